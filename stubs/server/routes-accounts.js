/*
 * Stand-in server routes for the accounts screens: sign-up, login, the forgotten password and the
 * user's own data. Loaded by server.js; see its header for api, db and h.
 */
'use strict';
module.exports = function (api, db, h) {
    const text = h.text;
    const findByEmail = (email) => db.users.find((u) => u.email.toLowerCase() === email.toLowerCase());

    // SignUpFragment sends name, email, password, phone (country code + number) and lang
    api.register = (body) => {
        const name = text(body.name), email = text(body.email), password = text(body.password), phone = text(body.phone);
        if (!name || !email || !password || !phone) return h.fail('Please fill in name, email, password and phone');
        if (!/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(email)) return h.fail('Please enter a valid email');
        if (findByEmail(email)) return h.fail('This email is already registered');
        const parts = name.split(/\s+/);
        const id = h.nextId('user');
        const u = {
            id: id, fname: parts[0], lname: parts.slice(1).join(' '), username: name, email: email,
            password: password, phone: phone, photo: 'user-' + id, status: '1',
            date: new Date().toISOString().slice(0, 10), userType: '1', token: '', tokens: [], favorites: []
        };
        db.users.push(u);
        return h.ok(h.customer(u), 'Account created, please log in');
    };

    api.login = (body) => {
        const email = text(body.email), password = text(body.password);
        if (!email || !password) return h.fail('Please enter your email and password');
        const u = findByEmail(email);
        if (!u) return h.fail('No account with this email');
        if (u.password !== password) return h.fail('Wrong password');
        u.token = h.newToken();
        u.tokens = (u.tokens || []).concat(u.token);
        return h.ok(h.customer(u), 'Welcome ' + u.fname);
    };

    // Finds the user by email; nothing is mailed, the answer says what a real server would do.
    api.forgetPassword = (body) => {
        const user = findByEmail(text(body.email));
        return user ? h.ok(null, 'A link to reset your password was sent to ' + user.email)
            : h.fail('No account uses this email');
    };

    // The user's own data, as a one-item list (SettingFragment reads data.get(0)).
    api.viewUserData = h.member((body, user) => h.ok([h.customer(user)]));
};
