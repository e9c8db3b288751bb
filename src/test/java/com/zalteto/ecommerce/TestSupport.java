package com.zalteto.ecommerce;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/**
 * Lets the app's network calls finish under Robolectric's paused main looper: OkHttp runs each call
 * on a thread named "OkHttp " plus the URL, and Retrofit posts the callback to the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until no call has been in flight for a few rounds (at most 15 s). */
    public static void awaitCalls() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = callsInFlight() ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean callsInFlight() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (name.startsWith("OkHttp http")) return true;
        }
        return false;
    }
}
