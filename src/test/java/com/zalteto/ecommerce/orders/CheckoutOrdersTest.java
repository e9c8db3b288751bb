/*
 * Runs the checkout steps, the orders tabs and order tracking under Robolectric, with the Shop
 * rule answering each named call as the test queued it (ok, refuse, drop or answer) and recording
 * the request, which last returns. setUp logs in, stores the lookup data, clears any order kept
 * for later and fills the cart, so each checkout starts from the same cart. toConfirmStep and
 * placeOrder chain the steps in the order the activity needs: save a location, fetch the vendor's
 * costs, confirm, then choose a payment and send. Started intents and toasts are read afterwards
 * from Robolectric's shadows.
 */
package com.zalteto.ecommerce.orders;

import static com.zalteto.ecommerce.TestSupport.NO_SERVER;
import static com.zalteto.ecommerce.TestSupport.addApplesToCart;
import static com.zalteto.ecommerce.TestSupport.dialogShowing;
import static com.zalteto.ecommerce.TestSupport.enter;
import static com.zalteto.ecommerce.TestSupport.logIn;
import static com.zalteto.ecommerce.TestSupport.row;
import static com.zalteto.ecommerce.TestSupport.saveLookUp;
import static com.zalteto.ecommerce.TestSupport.shown;
import static com.zalteto.ecommerce.TestSupport.tap;
import static com.zalteto.ecommerce.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.ChatsFragment;
import com.zalteto.ecommerce.Fragment.ChooseLocationFragment;
import com.zalteto.ecommerce.Fragment.ConfirmPaymentFragment;
import com.zalteto.ecommerce.Fragment.PaymentMethodsFragment;
import com.zalteto.ecommerce.Fragment.Tabs.OrdersFragment;
import com.zalteto.ecommerce.Fragment.TrackOrderFragment;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.Shop;
import com.zalteto.ecommerce.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Checkout in OrderStepsActivity, the orders tabs with their search, and an order's tracking. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutOrdersTest {
    /**
     * The five-entry list under "10" matches the five status steps the tracking test counts. The
     * second entry under "11" is named bill, and placeOrder taps that row at index 1 to pay by
     * bill.
     */
    private static final String LOOKUP = "{\"4\":{\"value\":\"0.15\"},\"5\":{\"value\":\"10\"},\"15\":{\"value\":\"SAR\"},"
            + "\"6\":{\"value\":{\"homeView\":\"1\",\"ForCompany\":[],\"ForProduct\":[{\"slider\":[],\"category\":[],"
            + "\"banner1\":[],\"banner2\":[],\"simelar_products\":[],\"main_section1\":" + Shop.section("") + ","
            + "\"main_section2\":" + Shop.section("") + ",\"offers_section\":" + Shop.section("") + "}]}},"
            + "\"10\":{\"value\":[\"New\",\"Accepted\",\"Preparing\",\"On the way\",\"Delivered\"]},"
            + "\"11\":{\"value\":[{\"name\":\"cash\"},{\"name\":\"bill\"}]}}";

    /**
     * JUnit builds a new test object for each test method, so each test gets its own Shop with no
     * replies or recorded calls left from another test.
     */
    @Rule
    public final Shop shop = new Shop();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The order object as the confirm step saved it on leaving. */
    private JsonObject savedOrder;

    @Before
    public void setUp() {
        logIn("tok1");
        saveLookUp(LOOKUP);
        // Clears any order kept from an earlier failure, so the order counts asserted later (0
        // after a placed order, 1 after a failed send) come from this test alone.
        new mSharedPreferences().deleteSharedPreferencesLaterOrder();
        // The asserted totals fit a 20 subtotal: 0.15 tax on 20 is the saved tax_value of 3.0.
        addApplesToCart(2, 20f);
    }

    /** Step 1 saved at the map's starting centre, step 2 shown with the vendor's delivery 8 and tax 0.15. */
    private OrderStepsActivity toConfirmStep() {
        // Queued before the tap on next that requests it; tapping next before img_save only shows
        // a toast and stays on the map step.
        shop.ok("lookUpDataVendor", "", "{\"delivery_cost\":\"8\",\"tax\":\"0.15\"}");
        OrderStepsActivity steps = shop.start(OrderStepsActivity.class, null);
        tap(steps, R.id.img_save);
        tap(steps, R.id.btn_next);
        return steps;
    }

    /**
     * Places the order from the confirm step. The first next only moves to the payment methods,
     * and the second next sends addOrder with the chosen payment_type. The reply is queued first
     * because it must be in place before that second tap.
     */
    private void placeOrder(OrderStepsActivity steps, String reply, boolean bill) {
        shop.ok("addOrder", "Order placed", reply);
        tap(steps, R.id.btn_next);
        assertTrue(shown(steps, R.id.order_container) instanceof PaymentMethodsFragment);
        // Read between the two taps, when the confirm step has just saved its order object under
        // ORDER_OBJECT in the "adi" preferences.
        savedOrder = JsonParser.parseString(app.getSharedPreferences("adi", Context.MODE_PRIVATE).getString("ORDER_OBJECT", "")).getAsJsonObject();
        if (bill) tap(((RecyclerView) steps.findViewById(R.id.payment_methods_recycle)).getChildAt(1));
        tap(steps, R.id.btn_next);
    }

    @Test
    public void checkoutNeedsALocationThenPlacesTheOrderWithItsDiscount() {
        OrderStepsActivity steps = shop.start(OrderStepsActivity.class, null);
        // The address field starts at the map's starting centre, written as "lat ,lon".
        assertEquals("24.7136 ,46.6753", text(steps, R.id.ed_address));
        // With no location saved yet, next shows the toast and the location step stays in the
        // container.
        tap(steps, R.id.btn_next);
        assertEquals("الرجاء اختيار موقع التوصيل وحفظه أولا", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(steps, R.id.order_container) instanceof ChooseLocationFragment);

        // Saving copies the map centre into the activity's lat and address, which the confirm step
        // later shows and addOrder sends.
        tap(steps, R.id.img_save);
        assertEquals(24.7136, steps.getLat(), 1e-9);
        assertEquals("24.7136 ,46.6753", steps.getAddress());

        shop.ok("lookUpDataVendor", "", "{\"delivery_cost\":\"8\",\"tax\":\"0.15\"}");
        tap(steps, R.id.btn_next);
        assertTrue(shown(steps, R.id.order_container) instanceof ConfirmPaymentFragment);
        assertEquals("1", shop.last("lookUpDataVendor").get("vendorId").getAsString());
        assertEquals("24.7136 ,46.6753", text(steps, R.id.tv_address));
        // 20 subtotal + 3.0 tax (0.15 × 20) + 8 delivery = 31.0, followed by the currency from the
        // lookup.
        assertEquals("31.0 SAR", text(steps, R.id.tv_total_payment));

        shop.ok("checkCoupon", "", "{\"coupon\":\"SAVE500\",\"discount\":\"5\"}");
        sendCoupon(steps.findViewById(R.id.ed_coupon), "SAVE500");
        assertEquals("SAVE500", shop.last("checkCoupon").get("coupon").getAsString());
        // A discount of 5 brings 31.0 down to 26.0; the tax stays 3.0, as the saved order shows.
        assertEquals("26.0 SAR", text(steps, R.id.tv_total_payment));

        // An empty bill_pay_url with cash payment, so no page should open after the order is
        // placed.
        placeOrder(steps, "[{\"order_num\":\"1001\",\"payment_type\":\"cash\",\"bill_pay_url\":\"\"}]", false);
        assertEquals("26.0", savedOrder.get("final_total").getAsString());
        assertEquals("3.0", savedOrder.get("tax_value").getAsString());
        assertEquals("8.0", savedOrder.get("delivery").getAsString());
        assertEquals("SAVE500", savedOrder.get("capone").getAsString());
        assertEquals("5", savedOrder.get("discount").getAsString());
        JsonObject order = shop.last("addOrder");
        assertEquals("cash", order.get("payment_type").getAsString());
        assertEquals(26.0, order.get("final_total").getAsDouble(), 1e-9);
        assertEquals("SAVE500", order.get("capone").getAsString());
        assertEquals(46.6753, order.get("lon").getAsDouble(), 1e-9);
        assertEquals("Order placed", ShadowToast.getTextOfLatestToast());
        // No order is kept for later once addOrder succeeds.
        assertEquals(0, new mSharedPreferences().getOrders(app).size());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1001", main.getStringExtra("order"));
        // Only MainActivity was started, carrying the new order number as its "order" extra.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aRefusedCouponKeepsTheTotalAndABillOpensItsPage() {
        OrderStepsActivity steps = toConfirmStep();
        // A refused coupon's message becomes the coupon field's error, and no discount is applied.
        shop.refuse("checkCoupon", "Not valid here");
        EditText coupon = steps.findViewById(R.id.ed_coupon);
        sendCoupon(coupon, "WRONG-CODE");
        assertEquals("Not valid here", String.valueOf(coupon.getError()));
        assertEquals("31.0 SAR", text(steps, R.id.tv_total_payment));

        // This reply carries a bill URL, so two activities start: MainActivity and a view of that
        // URL.
        placeOrder(steps, "[{\"order_num\":\"1002\",\"payment_type\":\"bill\",\"bill_pay_url\":\"http://pay.test/1002\"}]", true);
        assertEquals("bill", shop.last("addOrder").get("payment_type").getAsString());
        // the last started first: the bill's page opens over MainActivity
        Intent bill = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bill.getAction());
        assertEquals("http://pay.test/1002", bill.getDataString());
        // MainActivity was started first and so comes out second, still with order 1002 as its
        // extra.
        assertEquals("1002", shadowOf(app).getNextStartedActivity().getStringExtra("order"));
    }

    @Test
    public void failedCallsCloseTheLoadingAndSaySoAndACouponBeforeTheVendorLookupTakesTheCartTotal() {
        // With the vendor lookup dropped, next still moves to the confirm step, but without a
        // delivery cost or tax from the vendor.
        shop.drop("lookUpDataVendor");
        OrderStepsActivity steps = shop.start(OrderStepsActivity.class, null);
        tap(steps, R.id.img_save);
        tap(steps, R.id.btn_next);
        assertFalse(dialogShowing());
        assertEquals(NO_SERVER, ShadowToast.getTextOfLatestToast());

        shop.ok("checkCoupon", "", "{\"coupon\":\"SAVE500\",\"discount\":\"5\"}");
        sendCoupon(steps.findViewById(R.id.ed_coupon), "SAVE500");
        // With no vendor figures the total is the cart's 20 minus the discount of 5, giving 15.0.
        assertEquals("15.0 SAR", text(steps, R.id.tv_total_payment));
        shop.drop("checkCoupon");
        sendCoupon(steps.findViewById(R.id.ed_coupon), "SAVE600");
        // A dropped coupon check must also close its loading dialog.
        assertFalse(dialogShowing());

        shop.drop("addOrder");
        // This first next only reaches the payment methods; the dropped addOrder is sent by the
        // second.
        tap(steps, R.id.btn_next);
        // Cleared so the toast asserted next can only come from the failed addOrder.
        ShadowToast.reset();
        tap(steps, R.id.btn_next);
        assertFalse(dialogShowing());
        assertEquals(NO_SERVER, ShadowToast.getTextOfLatestToast());
        // The failed order is kept for later, so one order is saved.
        assertEquals(1, new mSharedPreferences().getOrders(app).size());
    }

    /** Types a code and sends it with the field's own keyboard action, as a user does. */
    private static void sendCoupon(EditText coupon, String code) {
        coupon.setText(code);
        // Masking the field's imeOptions gives the action the layout set, so the listener sees the
        // same action id a keyboard would send.
        coupon.onEditorAction(coupon.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // Lets the coupon call and its reply run before the total is read.
        TestSupport.awaitCalls();
    }

    /**
     * The status digit is also spliced into the date and the total, so order 11 with status 0
     * shows a total of 40 and each row is told apart.
     */
    private static String order(String num, String status) {
        return "{\"order_num\":\"" + num + "\",\"date\":\"2024-05-0" + status + "\",\"status\":\"" + status
                + "\",\"vendor\":\"Grocer\",\"photo\":\"\",\"total\":\"4" + status + "\"}";
    }

    /** The rows of the orders tab at position. */
    private static RecyclerView tab(OrdersFragment orders, int position) {
        ((TabLayout) orders.getView().findViewById(R.id.tab_layout)).getTabAt(position).select();
        // Lets the pager create the selected page's fragment before it is looked up.
        TestSupport.awaitCalls();
        // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id, which
        // by default is the position.
        return orders.getChildFragmentManager().findFragmentByTag("f" + position).getView().findViewById(R.id.orders_recycle);
    }

    @Test
    public void ordersSplitByStatusSearchByNumberAndOpenTracking() {
        // With the orders call dropped, opening the tab must close the loading dialog and show the
        // no-server toast.
        shop.drop("viewOrdersUser");
        MainActivity main = shop.start(MainActivity.class, null);
        tap(main, R.id.navigation_orders);
        assertFalse(dialogShowing());
        assertEquals(NO_SERVER, ShadowToast.getTextOfLatestToast());

        shop.ok("viewOrdersUser", "", "[" + order("11", "0") + "," + order("12", "2") + "," + order("13", "3") + ","
                + order("14", "4") + "," + order("15", "1") + "]");
        // Leaving and reopening the orders tab fetches the list again, this time with the five
        // orders queued below.
        tap(main, R.id.navigation_home);
        tap(main, R.id.navigation_orders);
        OrdersFragment orders = (OrdersFragment) shown(main, R.id.home);
        RecyclerView current = tab(orders, 0);
        // Three of the five orders land in the first tab and two in the second; order 11 with
        // status 0 is first.
        assertEquals(3, current.getAdapter().getItemCount());
        assertEquals("طلب رقم 11\n2024-05-00\nGrocer\nالإجمالي: 40", text(row(current, 0), R.id.tv_store_name));
        assertEquals(2, tab(orders, 1).getAdapter().getItemCount());

        shop.ok("searchOrdersApi", "", "[" + order("14", "4") + "]");
        enter(main, R.id.ed_search, "14");
        assertEquals("14", shop.last("searchOrdersApi").get("text").getAsString());
        assertEquals("9", shop.last("searchOrdersApi").get("filter").getAsString());
        // Search results replace both lists, so the first tab empties and order 14 (status 4) is
        // the only row, in the second tab.
        assertEquals(0, tab(orders, 0).getAdapter().getItemCount());
        RecyclerView archived = tab(orders, 1);
        assertEquals(1, archived.getAdapter().getItemCount());
        assertEquals("طلب رقم 14", text(row(archived, 0), R.id.tv_store_name).split("\n")[0]);

        // Tapping a row opens tracking and requests that order's details by its number.
        tap(row(archived, 0));
        assertTrue(shown(main, R.id.home) instanceof TrackOrderFragment);
        assertEquals("14", shop.last("orderDetails").get("order_num").getAsString());
    }

    @Test
    public void theOrderExtraOpensTrackingWhichShowsTheOrderItsStatusAndCallsChatsAndReturns() {
        // Status "2" drives the step checks below, and lat 24.7 and the vendor name drive the map
        // marker.
        shop.ok("orderDetails", "", "{\"order_num\":\"1001\",\"date\":\"2024-05-01 10:00\",\"final_total\":\"30.6\","
                + "\"status\":\"2\",\"vendorName\":\"Grocer\",\"vendorPhoto\":\"\",\"vendor_phone\":\"966511111111\","
                + "\"lat\":\"24.7\",\"lon\":\"46.6\"}");
        // Starting MainActivity with an "order" extra opens tracking directly and selects the
        // orders item.
        Intent intent = new Intent(app, MainActivity.class).putExtra("order", "1001");
        MainActivity main = shop.start(MainActivity.class, intent);
        assertTrue(shown(main, R.id.home) instanceof TrackOrderFragment);
        assertEquals(R.id.navigation_orders, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
        assertEquals("1001", shop.last("orderDetails").get("order_num").getAsString());
        assertEquals("طلب رقم 1001", text(main, R.id.tv_order_num));
        assertEquals("2024-05-01 10:00", text(main, R.id.tv_date));
        assertEquals("الإجمالي: 30.6 SAR", text(main, R.id.tv_total));
        assertEquals("Grocer", text(main, R.id.tv_vendro_name));

        RecyclerView statuses = main.findViewById(R.id.steps_recycle);
        assertEquals(5, statuses.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = statuses.getAdapter();
        // Each position is bound through the adapter directly, so all five steps are checked
        // whether or not they are laid out. With status 2, steps 0 to 2 show the inner circle and
        // only step 2 shows the line.
        for (int i = 0; i < 5; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(statuses, 0);
            adapter.bindViewHolder(holder, i);
            View step = holder.itemView;
            assertEquals(i <= 2, step.findViewById(R.id.inner_circle).getVisibility() == View.VISIBLE);
            assertEquals(i == 2, step.findViewById(R.id.h_line).getVisibility() == View.VISIBLE);
        }
        List<Marker> markers = new ArrayList<>();
        ((MapView) main.findViewById(R.id.mapView)).getMapAsync(map -> markers.addAll(map.getMarkers()));
        TestSupport.awaitCalls();
        assertEquals(24.7, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals("Grocer", markers.get(0).getTitle());

        // The call button dials the vendor_phone from the order details.
        tap(main, R.id.img_call);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:966511111111", dial.getDataString());

        tap(main, R.id.img_chat);
        assertTrue(shown(main, R.id.home) instanceof ChatsFragment);
        // Back from the chats returns to tracking; its own back button then leads to the orders
        // list.
        main.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.awaitCalls();
        tap(main, R.id.img_back);
        assertTrue(shown(main, R.id.home) instanceof OrdersFragment);
    }
}
