/*
 * Stand-in for the shop's backend server, which can't be had. A small HTTP server on Node's
 * built-in http module (no framework, no npm dependencies) that answers the app's calls from
 * seed.json held in memory, doing the work itself (users, tokens, favourites, orders...).
 *
 *   node stubs/server/server.js   (env PORT, default 8080; HOST, default 127.0.0.1; HOME_VIEW "1"|"2"
 *                                  overrides seed.json's home view; BASE_URL, default http://localhost:PORT)
 *
 * Every call is POST /api/<methodName> with a JSON body. The handler
 * api[methodName](body, user) runs with user = the user whose token is body.token (or null) and
 * returns h.ok(data, msg) -> 200 {status:true,msg,data}, h.fail(msg) -> 200 {status:false,msg,data:null}
 * or h.error(code, msg) -> code {msg} (the app's ErrorModel reads "msg"). Unknown method -> 404.
 * Handlers live in routes-*.js, each `module.exports = function (api, db, h) {...}`, loaded in
 * sorted order after seed.json (its keys are listed at the top of routes-core.js). Helpers h:
 * ok, fail, error, member(handler) (the handler for logged-in users only, 401 for a guest),
 * photo(name) (URL of GET /images/<name>.png, a placeholder of one solid colour derived from the
 * name), newToken(), nextId(kind), text(value) (trimmed string), vendor(id), baseUrl, and the
 * shared JSON shapes customer(user) (Module/Customer), product(p, user)
 * (Module/SeenProducts/ProductHome), category(c) (Module/Category), subcategory(s).
 */
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const zlib = require('zlib');
const crypto = require('crypto');

const PORT = parseInt(process.env.PORT || '8080', 10);
const HOST = process.env.HOST || '127.0.0.1';
// where the app reaches this server (used in photo URLs); env BASE_URL overrides
const baseUrl = (process.env.BASE_URL || ('http://localhost:' + PORT)).replace(/\/+$/, '');

const db = JSON.parse(fs.readFileSync(path.join(__dirname, 'seed.json'), 'utf8'));
const api = {};

const h = {
    baseUrl: baseUrl,
    ok: (data, msg) => ({ code: 200, body: { status: true, msg: msg || '', data: data === undefined ? null : data } }),
    fail: (msg) => ({ code: 200, body: { status: false, msg: msg || '', data: null } }),
    error: (code, msg) => ({ code: code, body: { msg: msg } }),
    member: (handler) => (body, user) => user ? handler(body, user) : h.error(401, 'Please log in first'),
    photo: (name) => baseUrl + '/images/' + encodeURIComponent(String(name)) + '.png',
    newToken: () => crypto.randomBytes(16).toString('hex'),
    text: (v) => (v === undefined || v === null ? '' : String(v).trim()),
    vendor: (id) => db.vendors.find((v) => v.id === h.text(id)),
    // next free numeric id (as a string) of a kind, kept in db.ids
    nextId: (kind) => {
        db.ids[kind] = (db.ids[kind] || 0) + 1;
        return String(db.ids[kind]);
    },
    // the Customer JSON (Module/Customer.java) of a stored user, without the password
    customer: (u) => ({
        id: u.id, fname: u.fname, lname: u.lname, username: u.username, email: u.email,
        photo: h.photo(u.photo || 'user-' + u.id), status: u.status || '1', date: u.date || '',
        phone: u.phone || '', token: u.token || '', userType: u.userType || '1',
        full_name: ((u.fname || '') + ' ' + (u.lname || '')).trim()
    }),
    // a stored product as a list item (Module/SeenProducts; ProductHome reads the same keys but
    // old_price), isFavorite for this user (null = guest)
    product: (p, user) => ({
        id: p.id, name: p.name, vendorName: (h.vendor(p.vendor_id) || {}).name || '',
        photo: h.photo(p.photo), price: p.price, old_price: p.old_price || p.price,
        currency: db.settings.currency, avg: p.avg || '0', type: 'product',
        isFavorite: user && (user.favorites || []).includes(p.id) ? 1 : 0
    }),
    // a stored category as Module/Category ({"main_category": MainCategory with its SubCategory list})
    category: (c) => ({
        main_category: {
            category_id: c.id, category_name: c.name, category_photo: h.photo(c.photo),
            sub_categories: (c.subcategories || []).map(h.subcategory)
        }
    }),
    subcategory: (s) => ({ id: s.id, name: s.name, photo: h.photo(s.photo) })
};

fs.readdirSync(__dirname).filter((f) => /^routes-.*\.js$/.test(f)).sort()
    .forEach((f) => require(path.join(__dirname, f))(api, db, h));

// --- placeholder PNG: one solid colour derived from the name ---
const crcTable = [];
for (let n = 0; n < 256; n++) {
    let c = n;
    for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
    crcTable[n] = c >>> 0;
}
function crc32(buf) {
    let c = 0xffffffff;
    for (const b of buf) c = crcTable[(c ^ b) & 0xff] ^ (c >>> 8);
    return (c ^ 0xffffffff) >>> 0;
}
function chunk(type, data) {
    const len = Buffer.alloc(4); len.writeUInt32BE(data.length);
    const td = Buffer.concat([Buffer.from(type, 'ascii'), data]);
    const crc = Buffer.alloc(4); crc.writeUInt32BE(crc32(td));
    return Buffer.concat([len, td, crc]);
}
const pngCache = {};
function png(name) {
    if (pngCache[name]) return pngCache[name];
    const hash = crypto.createHash('md5').update(name).digest();
    const rgb = [64 + (hash[0] % 160), 64 + (hash[1] % 160), 64 + (hash[2] % 160)];
    const w = 96, hgt = 96;
    const row = Buffer.alloc(1 + w * 3);
    for (let x = 0; x < w; x++) row.set(rgb, 1 + x * 3);
    const raw = Buffer.concat(new Array(hgt).fill(row));
    const ihdr = Buffer.alloc(13);
    ihdr.writeUInt32BE(w, 0); ihdr.writeUInt32BE(hgt, 4);
    ihdr[8] = 8; ihdr[9] = 2; // 8-bit RGB
    return (pngCache[name] = Buffer.concat([
        Buffer.from([0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a]),
        chunk('IHDR', ihdr), chunk('IDAT', zlib.deflateSync(raw)), chunk('IEND', Buffer.alloc(0))]));
}

function send(res, code, type, data) {
    res.writeHead(code, { 'Content-Type': type, 'Content-Length': data.length });
    res.end(data);
}

const server = http.createServer((req, res) => {
    const chunks = [];
    req.on('data', (c) => chunks.push(c));
    req.on('end', () => {
        const url = new URL(req.url, baseUrl);
        let out;
        const img = /^\/images\/([^/]+)\.png$/.exec(url.pathname);
        const call = /^\/api\/([A-Za-z0-9_]+)$/.exec(url.pathname);
        if (req.method === 'GET' && img) {
            console.log(req.method, req.url, 200);
            return send(res, 200, 'image/png', png(decodeURIComponent(img[1])));
        }
        if (req.method !== 'POST' || !call) {
            out = h.error(404, 'Not found: ' + req.method + ' ' + url.pathname);
        } else if (!Object.prototype.hasOwnProperty.call(api, call[1])) {
            out = h.error(404, 'Unknown method: ' + call[1]);
        } else {
            let body;
            try {
                const text = Buffer.concat(chunks).toString('utf8');
                body = text ? JSON.parse(text) : {};
            } catch (e) {
                out = h.error(400, 'Bad request body: ' + e.message);
            }
            if (!out) {
                body = body && typeof body === 'object' ? body : {};
                const token = body.token ? String(body.token) : '';
                const user = token ? db.users.find((u) => (u.tokens || []).includes(token)) || null : null;
                try {
                    out = api[call[1]](body, user);
                } catch (e) {
                    console.error(e);
                    out = h.error(500, 'Server error: ' + e.message);
                }
            }
        }
        console.log(req.method, req.url, out.code, out.code === 200 ? (out.body.status ? 'ok' : 'fail: ' + out.body.msg) : out.body.msg);
        send(res, out.code, 'application/json; charset=utf-8', Buffer.from(JSON.stringify(out.body)));
    });
});

server.listen(PORT, HOST, () => console.log('Stand-in shop server on ' + baseUrl + ' (api at ' + baseUrl + '/api/)'));
