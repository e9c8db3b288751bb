package com.zalteto.ecommerce.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalteto.ecommerce.Activity.MainActivity;
import com.zalteto.ecommerce.Activity.OrderStepsActivity;
import com.zalteto.ecommerce.DataBase.Session;
import com.zalteto.ecommerce.DataBase.mSharedPreferences;
import com.zalteto.ecommerce.Fragment.ChatsFragment;
import com.zalteto.ecommerce.Fragment.ChooseLocationFragment;
import com.zalteto.ecommerce.Fragment.ConfirmPaymentFragment;
import com.zalteto.ecommerce.Fragment.PaymentMethodsFragment;
import com.zalteto.ecommerce.Fragment.Tabs.OrdersFragment;
import com.zalteto.ecommerce.Fragment.TrackOrderFragment;
import com.zalteto.ecommerce.Module.AddOrder;
import com.zalteto.ecommerce.Module.CartModel;
import com.zalteto.ecommerce.Module.Customer;
import com.zalteto.ecommerce.Module.LookUpData;
import com.zalteto.ecommerce.R;
import com.zalteto.ecommerce.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Issue 5: checkout in OrderStepsActivity, the orders tabs with their search, and an order's tracking. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutOrdersTest {
    private static final String EMPTY = "[{\"title\":\"\",\"list\":[]}]";
    private static final String LOOKUP = "{\"4\":{\"value\":\"0.15\"},\"5\":{\"value\":\"10\"},\"15\":{\"value\":\"SAR\"},"
            + "\"6\":{\"value\":{\"homeView\":\"1\",\"ForCompany\":[],\"ForProduct\":[{\"slider\":[],\"category\":[],"
            + "\"banner1\":[],\"banner2\":[],\"simelar_products\":[],\"main_section1\":" + EMPTY + ",\"main_section2\":" + EMPTY + ","
            + "\"offers_section\":" + EMPTY + "}]}},"
            + "\"10\":{\"value\":[\"New\",\"Accepted\",\"Preparing\",\"On the way\",\"Delivered\"]},"
            + "\"11\":{\"value\":[{\"name\":\"cash\"},{\"name\":\"bill\"}]}}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new HashMap<>();
    private final Map<String, JsonObject> sent = new HashMap<>();
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public synchronized MockResponse dispatch(RecordedRequest request) {
                String method = request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
                sent.put(method, JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject());
                String reply = replies.getOrDefault(method, "{\"status\":false,\"msg\":\"no answer\"}");
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(reply);
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/api/").toString());
        Session.getInstanse().loginUser(new Gson().fromJson("{\"id\":\"1\",\"token\":\"tok1\"}", Customer.class));
        mSharedPreferences prefs = new mSharedPreferences();
        prefs.saveLookUpData(app, new Gson().fromJson(LOOKUP, LookUpData.class));
        prefs.deleteSharedPreferencesLaterOrder();
        prefs.addToCart(app, new CartModel("Apples", 2, "SAR", 20f), new AddOrder("1", 2, new ArrayList<>()), "1");
    }

    @After
    public void tearDown() throws Exception {
        // the fragments' EventBus registrations outlive a test unless their activities stop
        for (ActivityController<? extends Activity> controller : started) controller.pause().stop().destroy();
        server.shutdown();
    }

    private void ok(String method, String msg, String data) {
        replies.put(method, "{\"status\":true,\"msg\":\"" + msg + "\",\"data\":" + data + "}");
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        TestSupport.awaitCalls();
        return controller.get();
    }

    private static void tap(View view) {
        view.performClick();
        TestSupport.awaitCalls();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Fragment shown(Activity activity, int containerId) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(containerId);
    }

    /** Step 1 saved at the map's starting centre, step 2 shown with the vendor's delivery 8 and tax 0.15. */
    private OrderStepsActivity toConfirmStep() {
        ok("lookUpDataVendor", "", "{\"delivery_cost\":\"8\",\"tax\":\"0.15\"}");
        OrderStepsActivity steps = start(OrderStepsActivity.class, null);
        tap(steps.findViewById(R.id.img_save));
        tap(steps.findViewById(R.id.btn_next));
        return steps;
    }

    private void placeOrder(OrderStepsActivity steps, String reply, boolean bill) {
        ok("addOrder", "Order placed", reply);
        tap(steps.findViewById(R.id.btn_next));
        assertTrue(shown(steps, R.id.order_container) instanceof PaymentMethodsFragment);
        if (bill) tap(((RecyclerView) steps.findViewById(R.id.payment_methods_recycle)).getChildAt(1));
        tap(steps.findViewById(R.id.btn_next));
    }

    @Test
    public void checkoutNeedsALocationThenPlacesTheOrderWithItsDiscount() {
        OrderStepsActivity steps = start(OrderStepsActivity.class, null);
        assertEquals("24.7136 ,46.6753", text(steps, R.id.ed_address));
        tap(steps.findViewById(R.id.btn_next));
        assertEquals("الرجاء اختيار موقع التوصيل وحفظه أولا", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(steps, R.id.order_container) instanceof ChooseLocationFragment);

        tap(steps.findViewById(R.id.img_save));
        assertEquals(24.7136, steps.getLat(), 1e-9);
        assertEquals("24.7136 ,46.6753", steps.getAddress());

        ok("lookUpDataVendor", "", "{\"delivery_cost\":\"8\",\"tax\":\"0.15\"}");
        tap(steps.findViewById(R.id.btn_next));
        assertTrue(shown(steps, R.id.order_container) instanceof ConfirmPaymentFragment);
        assertEquals("1", sent.get("lookUpDataVendor").get("vendorId").getAsString());
        assertEquals("24.7136 ,46.6753", text(steps, R.id.tv_address));
        assertEquals("31.0 SAR", text(steps, R.id.tv_total_payment));

        ok("checkCoupon", "", "{\"coupon\":\"SAVE500\",\"discount\":\"5\"}");
        sendCoupon(steps.findViewById(R.id.ed_coupon), "SAVE500");
        assertEquals("SAVE500", sent.get("checkCoupon").get("coupon").getAsString());
        assertEquals("26.0 SAR", text(steps, R.id.tv_total_payment));

        placeOrder(steps, "[{\"order_num\":\"1001\",\"payment_type\":\"cash\",\"bill_pay_url\":\"\"}]", false);
        JsonObject order = sent.get("addOrder");
        assertEquals("cash", order.get("payment_type").getAsString());
        assertEquals(26.0, order.get("final_total").getAsDouble(), 1e-9);
        assertEquals("SAVE500", order.get("capone").getAsString());
        assertEquals(46.6753, order.get("lon").getAsDouble(), 1e-9);
        assertEquals("Order placed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new mSharedPreferences().getOrders(app).size());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1001", main.getStringExtra("order"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aRefusedCouponKeepsTheTotalAndABillOpensItsPage() {
        OrderStepsActivity steps = toConfirmStep();
        replies.put("checkCoupon", "{\"status\":false,\"msg\":\"Not valid here\"}");
        EditText coupon = steps.findViewById(R.id.ed_coupon);
        sendCoupon(coupon, "WRONG-CODE");
        assertEquals("Not valid here", String.valueOf(coupon.getError()));
        assertEquals("31.0 SAR", text(steps, R.id.tv_total_payment));

        placeOrder(steps, "[{\"order_num\":\"1002\",\"payment_type\":\"bill\",\"bill_pay_url\":\"http://pay.test/1002\"}]", true);
        assertEquals("bill", sent.get("addOrder").get("payment_type").getAsString());
        // the last started first: the bill's page opens over MainActivity
        Intent bill = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bill.getAction());
        assertEquals("http://pay.test/1002", bill.getDataString());
        assertEquals("1002", shadowOf(app).getNextStartedActivity().getStringExtra("order"));
    }

    /** Types a code and sends it with the field's own keyboard action, as a user does. */
    private static void sendCoupon(EditText coupon, String code) {
        coupon.setText(code);
        coupon.onEditorAction(coupon.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        TestSupport.awaitCalls();
    }

    private static String order(String num, String status) {
        return "{\"order_num\":\"" + num + "\",\"date\":\"2024-05-0" + status + "\",\"status\":\"" + status
                + "\",\"vendor\":\"Grocer\",\"photo\":\"\",\"total\":\"4" + status + "\"}";
    }

    /** The rows of the orders tab at position. */
    private static RecyclerView tab(OrdersFragment orders, int position) {
        ((TabLayout) orders.getView().findViewById(R.id.tab_layout)).getTabAt(position).select();
        TestSupport.awaitCalls();
        return orders.getChildFragmentManager().findFragmentByTag("f" + position).getView().findViewById(R.id.orders_recycle);
    }

    private static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_store_name)).getText().toString();
    }

    @Test
    public void ordersSplitByStatusSearchByNumberAndOpenTracking() {
        ok("viewOrdersUser", "", "[" + order("11", "0") + "," + order("12", "2") + "," + order("13", "3") + ","
                + order("14", "4") + "," + order("15", "1") + "]");
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.navigation_orders).performClick();
        TestSupport.awaitCalls();
        OrdersFragment orders = (OrdersFragment) shown(main, R.id.home);
        RecyclerView current = tab(orders, 0);
        assertEquals(3, current.getAdapter().getItemCount());
        assertEquals("طلب رقم 11\n2024-05-00\nGrocer\nالإجمالي: 40", row(current, 0));
        assertEquals(2, tab(orders, 1).getAdapter().getItemCount());

        ok("searchOrdersApi", "", "[" + order("14", "4") + "]");
        EditText search = main.findViewById(R.id.ed_search);
        search.setText("14");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestSupport.awaitCalls();
        assertEquals("14", sent.get("searchOrdersApi").get("text").getAsString());
        assertEquals("9", sent.get("searchOrdersApi").get("filter").getAsString());
        assertEquals(0, tab(orders, 0).getAdapter().getItemCount());
        RecyclerView archived = tab(orders, 1);
        assertEquals(1, archived.getAdapter().getItemCount());
        assertEquals("طلب رقم 14", row(archived, 0).split("\n")[0]);

        tap(archived.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(shown(main, R.id.home) instanceof TrackOrderFragment);
        assertEquals("14", sent.get("orderDetails").get("order_num").getAsString());
    }

    @Test
    public void trackingShowsTheOrderItsStatusAndCallsChatsAndReturns() {
        ok("orderDetails", "", "{\"order_num\":\"1001\",\"date\":\"2024-05-01 10:00\",\"final_total\":\"30.6\","
                + "\"status\":\"2\",\"vendorName\":\"Grocer\",\"vendorPhoto\":\"\",\"vendor_phone\":\"966511111111\","
                + "\"lat\":\"24.7\",\"lon\":\"46.6\"}");
        Intent intent = new Intent(app, MainActivity.class).putExtra("order", "1001");
        MainActivity main = start(MainActivity.class, intent);
        assertTrue(shown(main, R.id.home) instanceof TrackOrderFragment);
        assertEquals("1001", sent.get("orderDetails").get("order_num").getAsString());
        assertEquals("طلب رقم 1001", text(main, R.id.tv_order_num));
        assertEquals("2024-05-01 10:00", text(main, R.id.tv_date));
        assertEquals("الإجمالي: 30.6 SAR", text(main, R.id.tv_total));
        assertEquals("Grocer", text(main, R.id.tv_vendro_name));

        RecyclerView statuses = main.findViewById(R.id.steps_recycle);
        assertEquals(5, statuses.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = statuses.getAdapter();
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

        tap(main.findViewById(R.id.img_call));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:966511111111", dial.getDataString());

        tap(main.findViewById(R.id.img_chat));
        assertTrue(shown(main, R.id.home) instanceof ChatsFragment);
        main.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.awaitCalls();
        tap(main.findViewById(R.id.img_back));
        assertTrue(shown(main, R.id.home) instanceof OrdersFragment);
    }
}
