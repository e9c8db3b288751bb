/*
 * Stand-in server routes for the settings screens: saving the user's address, the
 * user's chat messages and the user's favourite products. Computed from seed.json's users (their
 * favorites, shared with routes-core.js's add/remove), products and chats, and the addresses kept in db.addresses. Loaded by
 * server.js; see its header for api, db and h.
 */
'use strict';
module.exports = function (api, db, h) {
    db.addresses = db.addresses || [];

    // The point the user chose on the map; data is the new address's id (getAddressId, sent with orders).
    api.saveAddress = h.member((body, user) => {
        const lat = parseFloat(body.lat), lng = parseFloat(body.lng);
        if (isNaN(lat) || isNaN(lng)) return h.fail('Please choose a point on the map');
        const address = { id: h.nextId('address'), user_id: user.id, lat: lat, lng: lng, address: String(body.address || '') };
        db.addresses.push(address);
        return h.ok(address.id, 'Address saved');
    });

    // Module/Chat, oldest first: the user's own messages are "sent", the shop's "received".
    api.viewChats = h.member((body, user) => h.ok(db.chats.filter((c) => c.user_id === user.id)
            .sort((a, b) => String(a.date).localeCompare(String(b.date)))
            .map((c) => ({
                msg: c.msg, date: c.date, type: c.from === 'user' ? 'sent' : 'received',
                photo: c.from === 'user' ? h.photo(user.photo || 'user-' + user.id) : h.photo('help-desk')
            }))));

    // The user's favourites as product rows (Module/ProductHome), in the order they were added.
    api.viewFavorites = h.member((body, user) => h.ok((user.favorites || []).map((id) => db.products.find((p) => p.id === id))
            .filter((p) => p).map((p) => h.product(p, user))));
};
