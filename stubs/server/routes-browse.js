/*
 * Stand-in server routes for browsing: product search, the products of a
 * subcategory or category, stores and their search (filter "1"), the search of a category's
 * subcategories (filter "4"), a seller's products and a product's details with its options.
 * Everything is computed from seed.json's categories, vendors and products. Loaded by server.js;
 * see its header for api, db and h.
 */
'use strict';
module.exports = function (api, db, h) {
    const has = (name, text) => String(name).toLowerCase().includes(String(text || '').trim().toLowerCase());
    const store = (v) => ({ id: v.id, name: v.name, photo: h.photo(v.photo) });

    // Products whose name holds the text (all of them for an empty text).
    api.searchProductsApi = (body, user) =>
        h.ok(db.products.filter((p) => has(p.name, body.text)).map((p) => h.product(p, user)));

    // The products of a subcategory, else of a category. The app sends only the id, so an id that
    // names both is taken as the subcategory: seed.json's ids should keep the two apart.
    api.viewProducts = (body, user) => {
        const id = String(body.id || '');
        const sub = db.categories.some((c) => c.subcategories.some((s) => s.id === id));
        return h.ok(db.products.filter((p) => (sub ? p.subcategory_id : p.category_id) === id)
            .map((p) => h.product(p, user)));
    };

    api.stores = () => h.ok(db.vendors.map(store));

    api.searchStoresApi = (body) => body.filter === '1'
        ? h.ok(db.vendors.filter((v) => has(v.name, body.text)).map(store))
        : h.fail('Unknown search filter');

    api.searchSubCategorysApi = (body) => {
        if (body.filter !== '4') return h.fail('Unknown search filter');
        const category = db.categories.find((c) => c.id === String(body.category_id));
        if (!category) return h.fail('No such category');
        return h.ok(category.subcategories.filter((s) => has(s.name, body.text))
            .map(h.subcategory));
    };

    // A seller's name and products.
    api.viewSellerProducts = (body, user) => {
        const v = h.vendor(body.vendor_id);
        if (!v) return h.fail('No such store');
        return h.ok({ id: v.id, name: v.name, photo: h.photo(v.photo),
            products: db.products.filter((p) => p.vendor_id === v.id).map((p) => h.product(p, user)) });
    };

    // A product with its vendor and its option groups.
    api.viewProductDetails = (body, user) => {
        const p = db.products.find((x) => x.id === String(body.product_id));
        if (!p) return h.fail('No such product');
        return h.ok(Object.assign(h.product(p, user), {
            vendor_id: p.vendor_id,
            options: (p.options || []).map((o) => Object.assign({}, o, {
                option_type_list: o.option_type_list.map((t) =>
                    Object.assign({ id_option_type: o.option_type_id, product_id: p.id }, t))
            }))
        }));
    };
};
