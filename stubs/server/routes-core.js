/*
 * Part of the stand-in for the shop's backend (see server.js): lookup data, home page and
 * favourites, computed from the data in memory.
 *
 * seed.json's top-level keys (db.<key>), shared by every routes-*.js:
 *   settings        {home_view "1"|"2" (env HOME_VIEW wins), currency, tax (rate "0.15"), delivery,
 *                    privacy, terms, about, common_questions (page texts)}
 *   home_sections   titles of the home rows {seen, offers, section1, section2, companies1, companies2}
 *   users           [{id, fname, lname, username, email, password, phone, photo, status, date, userType,
 *                     token (latest), tokens [all valid], favorites [product ids]}]
 *   categories      [{id, name, photo, subcategories [{id, name, photo}]}]
 *   vendors         [{id, name, photo, phone, address, lat, lng, delivery_cost, tax, category_id, date}]
 *   products        [{id, name, desc, price, old_price, photo, vendor_id, category_id, subcategory_id,
 *                     avg (rating), sold (count; addOrder adds to it), date,
 *                     options [OptionOrder JSON: {option_type_id, option_type_name, isRequired "1"|"0",
 *                       isMultChoice "1"|"0", option_type_list [{id, name, price_added, isDefault}]}]}]
 *   coupons         [{code, vendor_id, type "percent"|"fixed", value}]
 *   sliders         [{id, type product|link|category|company, type_val, photo}] (a product slide's id is
 *                    the product id: HomeFragment opens slider.getId())
 *   banners         [{id, place "1"|"2", type, type_val, photo}]
 *   order_statuses  [names]: an order's status code is the index
 *   payment_types   [{id, name}] (name is what addOrder gets as payment_type; "bill" has a pay URL)
 *   orders          [] (filled by addOrder)
 *   past_orders     [orders in addOrder's stored shape, without id and order_num] (the first orders)
 *   chats           [{user_id, from "user"|"shop", msg, date}]
 *   ids             {kind: last id} for h.nextId(kind)
 * Photos are stored as names; h.photo(name) makes their URLs.
 */
'use strict';

module.exports = function (api, db, h) {
    const ROW = 8; // items per home row

    const by = (key) => (a, b) => parseFloat(b[key] || 0) - parseFloat(a[key] || 0);
    const top = (list, key) => list.slice().sort(by(key)).slice(0, ROW);
    const newest = (list) => list.slice().sort((a, b) => String(b.date).localeCompare(String(a.date))).slice(0, ROW);
    const slide = (s) => ({ id: s.id, photo: h.photo(s.photo), type: s.type, type_val: s.type_val });
    const banners = (place) => db.banners.filter((b) => b.place === place)
        .map((b) => ({ photo: h.photo(b.photo), type: b.type, type_val: b.type_val }));
    const vendorSold = (v) => db.products.filter((p) => p.vendor_id === v.id)
        .reduce((sum, p) => sum + (p.sold || 0), 0);
    const company = (v) => ({ vendor_id: v.id, vendorName: v.name, vendorPhoto: h.photo(v.photo) });

    // HomePageData: both layouts, every row computed from the stored data, hearts for this user
    function homeData(user) {
        const titles = db.home_sections;
        const products = db.products;
        const row = (title, list) => [{ title: title, list: list.map((p) => h.product(p, user)) }];
        const common = {
            slider: db.sliders.map(slide),
            category: db.categories.map(h.category),
            banner1: banners('1'),
            banner2: banners('2'),
            offers_section: row(titles.offers, products
                .filter((p) => parseFloat(p.old_price) > parseFloat(p.price)).slice(0, ROW))
        };
        const companies = db.vendors.map((v) => Object.assign({ sold: vendorSold(v) }, v));
        return {
            homeView: process.env.HOME_VIEW || db.settings.home_view,
            ForProduct: [Object.assign({}, common, {
                simelar_products: row(titles.seen, newest(products)),
                main_section1: row(titles.section1, top(products, 'avg')),
                main_section2: row(titles.section2, top(products, 'sold'))
            })],
            ForCompany: [Object.assign({}, common, {
                main_section1: [{ title: titles.companies1, list: newest(companies).map(company) }],
                main_section2: [{ title: titles.companies2, list: top(companies, 'sold').map(company) }]
            })]
        };
    }

    api.lookUpData = (body, user) => {
        const s = db.settings;
        return h.ok({
            '0': { value: db.categories.map(h.category) },
            '2': { value: s.privacy },
            '4': { value: s.tax },
            '5': { value: s.delivery },
            '6': { value: homeData(user) },
            '7': { value: s.common_questions },
            '8': { value: s.about },
            '9': { value: s.terms },
            '10': { value: db.order_statuses.slice() },
            '11': { value: db.payment_types.map((p) => ({ name: p.name })) },
            '15': { value: s.currency }
        }, '');
    };

    api.homePage = (body, user) => h.ok(homeData(user), '');

    function favoriteCall(body, user, add) {
        const p = db.products.find((x) => x.id === String(body.product_id || ''));
        if (!p) return h.fail('Product not found');
        user.favorites = user.favorites || [];
        const has = user.favorites.includes(p.id);
        if (add) {
            if (has) return h.ok(null, p.name + ' is already in your favourites');
            user.favorites.push(p.id);
            return h.ok(null, p.name + ' added to your favourites');
        }
        if (!has) return h.ok(null, p.name + ' is not in your favourites');
        user.favorites = user.favorites.filter((id) => id !== p.id);
        return h.ok(null, p.name + ' removed from your favourites');
    }

    api.addToFavorites = h.member((body, user) => favoriteCall(body, user, true));
    api.removeFromFavorites = h.member((body, user) => favoriteCall(body, user, false));
};
