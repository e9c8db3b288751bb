package com.zalteto.ecommerce.start;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalteto.ecommerce.TestSupport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The server of these tests: a MockWebServer that answers each call (by its method name) with the
 * reply the test set for it, and keeps the JSON bodies the app sent. Plus the JSON the start and
 * home screens read.
 */
final class Shop {
    final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> replies = new HashMap<>();
    private final List<String> methods = new ArrayList<>();
    private final List<JsonObject> bodies = new ArrayList<>();

    Shop() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public synchronized MockResponse dispatch(RecordedRequest request) {
                String method = request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
                methods.add(method);
                bodies.add(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject());
                MockResponse reply = replies.get(method);
                return reply != null ? reply : json(200, "{\"status\":false,\"msg\":\"no answer\"}");
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/api/").toString());
    }

    /** Answers every later call of method with {"status":true,"msg":msg,"data":data}. */
    Shop ok(String method, String msg, String data) {
        return answer(method, 200, "{\"status\":true,\"msg\":\"" + msg + "\",\"data\":" + data + "}");
    }

    Shop answer(String method, int code, String body) {
        replies.put(method, json(code, body));
        return this;
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }

    synchronized int count(String method) {
        int n = 0;
        for (String m : methods) if (m.equals(method)) n++;
        return n;
    }

    /** The body of the last call of method, or null. */
    synchronized JsonObject last(String method) {
        int i = methods.lastIndexOf(method);
        return i < 0 ? null : bodies.get(i);
    }

    void close() throws IOException {
        server.shutdown();
    }

    // --- the app's side ---

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.awaitCalls();
    }

    static Fragment shown(Activity activity, int containerId) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(containerId);
    }

    static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    // --- data ---

    static final String USER = "[{\"id\":\"7\",\"full_name\":\"Sara Ali\",\"email\":\"sara@shop.test\","
            + "\"phone\":\"966501234567\",\"token\":\"tok7\"}]";

    static String product(String id, int favorite) {
        return "{\"id\":\"" + id + "\",\"name\":\"Product " + id + "\",\"vendorName\":\"Vendor\",\"photo\":\"\","
                + "\"price\":\"10\",\"old_price\":\"12\",\"currency\":\"SAR\",\"avg\":\"4\",\"isFavorite\":" + favorite
                + ",\"type\":\"1\"}";
    }

    static String section(String title, String... items) {
        return "[{\"title\":\"" + title + "\",\"list\":[" + String.join(",", items) + "]}]";
    }

    /** Home view "1": a slide, a category, seen and most rated products; no offers, most requested or banners. */
    static final String HOME_PRODUCTS = "{\"homeView\":\"1\",\"ForCompany\":[],\"ForProduct\":[{"
            + "\"slider\":[{\"id\":\"1\",\"photo\":\"\",\"type\":\"product\",\"type_val\":\"1\"}],"
            + "\"category\":[{\"main_category\":{\"category_id\":\"1\",\"category_name\":\"Food\",\"category_photo\":\"\"}}],"
            + "\"banner1\":[],\"banner2\":[],"
            + "\"simelar_products\":" + section("Seen", product("1", 0)) + ","
            + "\"main_section1\":" + section("Rated", product("2", 0), product("3", 1)) + ","
            + "\"main_section2\":" + section("Requested") + ","
            + "\"offers_section\":" + section("Offers") + "}]}";

    /** Home view "2": last companies, best sellers, an offer and a banner; no slides or categories. */
    static final String HOME_COMPANIES = "{\"homeView\":\"2\",\"ForProduct\":[],\"ForCompany\":[{"
            + "\"slider\":[],\"category\":[],"
            + "\"banner1\":[{\"photo\":\"\",\"type\":\"company\",\"type_val\":\"3\"}],\"banner2\":[],"
            + "\"main_section1\":[{\"title\":\"Latest\",\"list\":[{\"vendor_id\":\"1\",\"vendorName\":\"Grocer\",\"vendorPhoto\":\"\"}]}],"
            + "\"main_section2\":[{\"title\":\"Best\",\"list\":[{\"vendor_id\":\"2\",\"vendorName\":\"Pizza\",\"vendorPhoto\":\"\"}]}],"
            + "\"offers_section\":" + section("Offers", product("5", 0)) + "}]}";

    /** The lookup data (key "6" the home page, "10" the order statuses) around a home page. */
    static String lookUp(String home) {
        return "{\"6\":{\"value\":" + home + "},\"10\":{\"value\":[\"New\",\"Accepted\",\"On the way\",\"Delivered\"]}}";
    }
}
