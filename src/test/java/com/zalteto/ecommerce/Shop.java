package com.zalteto.ecommerce;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * The server of the tests, as a rule: a MockWebServer, set as the app's api.base.url, that answers
 * each call (by its method name) with the reply the test set for it and keeps the JSON bodies the
 * app sent; it also serves the photos that withPhoto names. The activities a test starts through
 * it are stopped and destroyed after the test, so their EventBus registrations don't reach the
 * next one. Plus the JSON the screens read.
 */
public final class Shop extends ExternalResource {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    private final List<String> methods = new ArrayList<>();
    private final List<JsonObject> bodies = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/photo/")) return photo(request.getPath().split("/"));
                String method = request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
                synchronized (Shop.this) {
                    methods.add(method);
                    bodies.add(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject());
                }
                MockResponse reply = replies.get(method);
                return reply != null ? reply : json(200, "{\"status\":false,\"msg\":\"no answer\"}");
            }
        });
        server.start();
        System.setProperty("api.base.url", server.url("/api/").toString());
    }

    @Override
    protected void after() {
        for (ActivityController<? extends Activity> controller : started) controller.pause().stop().destroy();
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity (intent may be null) and lets its calls finish. */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        TestSupport.awaitCalls();
        return controller.get();
    }

    /** Answers every later call of method with {"status":true,"msg":msg,"data":data}. */
    public Shop ok(String method, String msg, String data) {
        return answer(method, 200, "{\"status\":true,\"msg\":\"" + msg + "\",\"data\":" + data + "}");
    }

    /** Answers every later call of method with {"status":false,"msg":msg}. */
    public Shop refuse(String method, String msg) {
        return answer(method, 200, "{\"status\":false,\"msg\":\"" + msg + "\"}");
    }

    /** Answers every later call of method by dropping the connection, as when the network fails. */
    public Shop drop(String method) {
        replies.put(method, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        return this;
    }

    public Shop answer(String method, int code, String body) {
        replies.put(method, json(code, body));
        return this;
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }

    /** item (a product's or a company's JSON) with a photo of this server: a PNG width pixels wide, a late one a second late. */
    public String withPhoto(String item, int width, boolean late) {
        return item.replaceFirst("hoto\":\"\"", "hoto\":\"" + server.url("/photo/" + width + (late ? "/late" : "")) + "\"");
    }

    private static MockResponse photo(String[] path) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(Integer.parseInt(path[2]), 10, BufferedImage.TYPE_INT_RGB), "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        MockResponse reply = new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
        return path.length > 3 ? reply.setHeadersDelay(1, TimeUnit.SECONDS) : reply;
    }

    public synchronized int count(String method) {
        int n = 0;
        for (String m : methods) if (m.equals(method)) n++;
        return n;
    }

    /** The body of the last call of method, or null. */
    public synchronized JsonObject last(String method) {
        int i = methods.lastIndexOf(method);
        return i < 0 ? null : bodies.get(i);
    }

    // --- data ---

    public static final String USER = "[{\"id\":\"7\",\"full_name\":\"Sara Ali\",\"email\":\"sara@shop.test\","
            + "\"phone\":\"966501234567\",\"token\":\"tok7\"}]";

    public static String product(String id, int favorite) {
        return "{\"id\":\"" + id + "\",\"name\":\"Product " + id + "\",\"vendorName\":\"Vendor\",\"photo\":\"\","
                + "\"price\":\"10\",\"old_price\":\"12\",\"currency\":\"SAR\",\"avg\":\"4\",\"isFavorite\":" + favorite
                + ",\"type\":\"1\"}";
    }

    /** A home section: its title and its items. */
    public static String section(String title, String... items) {
        return "[{\"title\":\"" + title + "\",\"list\":[" + String.join(",", items) + "]}]";
    }

    /** Home view "1": a slide, a category, seen and most rated products; no offers, most requested or banners. */
    public static final String HOME_PRODUCTS = "{\"homeView\":\"1\",\"ForCompany\":[],\"ForProduct\":[{"
            + "\"slider\":[{\"id\":\"1\",\"photo\":\"\",\"type\":\"product\",\"type_val\":\"1\"}],"
            + "\"category\":[{\"main_category\":{\"category_id\":\"1\",\"category_name\":\"Food\",\"category_photo\":\"\"}}],"
            + "\"banner1\":[],\"banner2\":[],"
            + "\"simelar_products\":" + section("Seen", product("1", 0)) + ","
            + "\"main_section1\":" + section("Rated", product("2", 0), product("3", 1)) + ","
            + "\"main_section2\":" + section("Requested") + ","
            + "\"offers_section\":" + section("Offers") + "}]}";

    /** Home view "2": last companies, best sellers, an offer and a banner; no slides or categories. */
    public static final String HOME_COMPANIES = "{\"homeView\":\"2\",\"ForProduct\":[],\"ForCompany\":[{"
            + "\"slider\":[],\"category\":[],"
            + "\"banner1\":[{\"photo\":\"\",\"type\":\"company\",\"type_val\":\"3\"}],\"banner2\":[],"
            + "\"main_section1\":" + section("Latest", "{\"vendor_id\":\"1\",\"vendorName\":\"Grocer\",\"vendorPhoto\":\"\"}") + ","
            + "\"main_section2\":" + section("Best", "{\"vendor_id\":\"2\",\"vendorName\":\"Pizza\",\"vendorPhoto\":\"\"}") + ","
            + "\"offers_section\":" + section("Offers", product("5", 0)) + "}]}";

    /** The lookup data (key "6" the home page, "10" the order statuses) around a home page. */
    public static String lookUp(String home) {
        return "{\"6\":{\"value\":" + home + "},\"10\":{\"value\":[\"New\",\"Accepted\",\"On the way\",\"Delivered\"]}}";
    }
}
