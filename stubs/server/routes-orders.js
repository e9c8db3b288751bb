/*
 * Stand-in server routes for checkout and orders: a store's delivery cost and tax,
 * coupons per store, placing an order from the cart, the user's orders, their search by number
 * (filter "9") and an order's details. Computed from seed.json's vendors, products, coupons,
 * order_statuses and payment_types, and the orders kept in db.orders (seed.json's past_orders first). Loaded by server.js; see its
 * header for api, db and h.
 */
'use strict';
module.exports = function (api, db, h) {
    const text = h.text, vendor = h.vendor;
    const money = (n) => String(Math.round(n * 100) / 100);

    // The "cart" param: a JSON string (or list) of AddOrder {product_id, quantity, options [{type_id, type_list_id}]}.
    function cartOf(body) {
        let cart = body.cart;
        if (typeof cart === 'string') {
            try { cart = JSON.parse(cart); } catch (e) { cart = []; }
        }
        return Array.isArray(cart) ? cart : [];
    }

    // A line's price: the product's price plus its chosen options' price_added, times the quantity.
    function lineTotal(line) {
        const p = db.products.find((x) => x.id === text(line.product_id));
        if (!p) return NaN;
        const added = (line.options || []).reduce((sum, o) => {
            const type = (p.options || []).find((t) => t.option_type_id === text(o.type_id)) || {};
            const item = (type.option_type_list || []).find((i) => i.id === text(o.type_list_id)) || {};
            return sum + parseFloat(item.price_added || 0);
        }, 0);
        return (parseFloat(p.price) + added) * (parseInt(line.quantity, 10) || 1);
    }

    const cartTotal = (cart) => cart.reduce((sum, line) => sum + lineTotal(line), 0);

    // An order's number follows its id.
    const numbered = (order) => Object.assign(order, { order_num: String(1000 + Number(order.id)) });
    // seed.json's past_orders (the stored shape of addOrder's orders) are the first orders.
    db.past_orders.forEach((o) => db.orders.push(numbered(Object.assign({ id: h.nextId('order') }, o))));

    api.lookUpDataVendor = (body) => {
        const v = vendor(body.vendorId);
        return v ? h.ok({ delivery_cost: v.delivery_cost, tax: v.tax }) : h.fail('Store not found');
    };

    // A code of this store gives its discount on the cart (a percentage of it, or a fixed amount up to it).
    api.checkCoupon = (body) => {
        const code = text(body.coupon).toUpperCase();
        const c = db.coupons.find((x) => x.code === code && x.vendor_id === text(body.vendor_id));
        if (!c) return h.fail('This coupon is not valid for this store');
        const total = cartTotal(cartOf(body));
        if (!(total > 0)) return h.fail('The cart is empty');
        const value = parseFloat(c.value);
        return h.ok({ coupon: c.code, discount: money(c.type === 'percent' ? total * value / 100 : Math.min(value, total)) });
    };

    // Places the cart as a new order of the store of its products: status "0", the amounts as sent.
    api.addOrder = h.member((body, user) => {
        const cart = cartOf(body);
        if (!cart.length || isNaN(cartTotal(cart))) return h.fail('The cart is empty');
        const paymentType = text(body.payment_type);
        if (!db.payment_types.some((p) => p.name === paymentType)) return h.fail('Please choose a payment type');
        const product = db.products.find((p) => p.id === text(cart[0].product_id));
        const now = new Date();
        const order = {
            id: h.nextId('order'), user_id: user.id, vendor_id: product.vendor_id, address_id: text(body.address_id),
            lat: text(body.lat), lon: text(body.lon), cart: cart, tax_value: text(body.tax_value),
            delivery: text(body.delivery), capone: text(body.capone), discount: text(body.discount),
            final_total: text(body.final_total), payment_type: paymentType, status: '0', is_paid: '0', is_rated: '0',
            day: now.toLocaleDateString('en-US', { weekday: 'long' }),
            date: now.toISOString().slice(0, 16).replace('T', ' ')
        };
        numbered(order).bill_pay_url = paymentType === 'bill' ? h.baseUrl + '/pay/' + order.order_num : '';
        db.orders.push(order);
        cart.forEach((line) => {
            const p = db.products.find((x) => x.id === text(line.product_id));
            if (p) p.sold = (p.sold || 0) + (parseInt(line.quantity, 10) || 1);
        });
        return h.ok([{ order_num: order.order_num, payment_type: order.payment_type, bill_pay_url: order.bill_pay_url }],
            'Your order ' + order.order_num + ' was placed');
    });

    const ordersOf = (user) => db.orders.filter((o) => o.user_id === user.id).reverse();
    // An order as the app's Order row.
    const row = (o) => {
        const v = vendor(o.vendor_id) || {};
        return {
            id: o.id, order_num: o.order_num, day: o.day, date: o.date, status: o.status, vendor: v.name,
            photo: h.photo(v.photo), is_paid: o.is_paid, is_rated: o.is_rated, rate_data: [], total: o.final_total
        };
    };

    api.viewOrdersUser = h.member((body, user) => h.ok(ordersOf(user).map(row)));

    api.searchOrdersApi = h.member((body, user) => text(body.filter) !== '9' ? h.fail('Unknown search')
        : h.ok(ordersOf(user).filter((o) => o.order_num.includes(text(body.text))).map(row)));

    // lat/lon are the store's location (the tracking screen's map shows where the order comes from).
    api.orderDetails = h.member((body, user) => {
        const o = ordersOf(user).find((x) => x.order_num === text(body.order_num));
        if (!o) return h.fail('Order not found');
        const v = vendor(o.vendor_id) || {};
        return h.ok({
            id: o.id, order_num: o.order_num, user_id: o.user_id, address_id: o.address_id, lat: v.lat, lon: v.lng,
            tax_value: o.tax_value, delivery: o.delivery, capone: o.capone, discount: o.discount,
            final_total: o.final_total, payment_type: o.payment_type, status: o.status,
            statusName: db.order_statuses[Number(o.status)], date: o.date, vendorName: v.name,
            vendorPhoto: h.photo(v.photo), vendor_id: o.vendor_id, vendor_phone: v.phone, is_rated: o.is_rated,
            is_paid: o.is_paid, bill_pay_url: o.bill_pay_url, rate_data: [], cart: o.cart
        });
    });
};
