/*
 * Stand-in for com.yariksoffice.lingver.Lingver (the library is not served here). It stores the
 * language the app picks and applies it to the app's configuration and to every activity created
 * after that, so the choice holds across a restart.
 */
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * Keeps the chosen language code in private shared preferences; init, each activity creation and
 * setLocale read it back, make it the default Locale and rewrite the given context's resource
 * configuration with it, doing nothing while no language has been stored.
 */
public class Lingver {

    private static final String PREFERENCES = "lingver_preference";
    private static final String LANGUAGE = "language_key";
    private static Lingver instance;

    private final SharedPreferences preferences;

    private Lingver(Application application) {
        preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Applies the stored language, if any, now and to each activity as it is created.
     */
    public static Lingver init(Application application) {
        instance = new Lingver(application);
        instance.apply(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                instance.apply(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return instance;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        return instance;
    }

    public void setLocale(Context context, String language) {
        preferences.edit().putString(LANGUAGE, language).apply();
        apply(context.getApplicationContext());
        apply(context);
    }

    private void apply(Context context) {
        String language = preferences.getString(LANGUAGE, null);
        if (language == null) return;
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
