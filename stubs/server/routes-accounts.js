/*
 * Stand-in server routes for the accounts screens (W-A): the forgotten password and the user's own
 * data. Loaded by server.js; see its header for api, db and h.
 */
'use strict';
module.exports = function (api, db, h) {
    // Finds the user by email; nothing is mailed, the answer says what a real server would do.
    api.forgetPassword = (body) => {
        const email = String(body.email || '').trim().toLowerCase();
        const user = (db.users || []).find((u) => String(u.email).toLowerCase() === email);
        return user ? h.ok(null, 'A link to reset your password was sent to ' + user.email)
            : h.fail('No account uses this email');
    };

    // The user's own data, as a one-item list (SettingFragment reads data.get(0)).
    api.viewUserData = (body, user) => user ? h.ok([h.customer(user)]) : h.error(401, 'Please log in first');
};
