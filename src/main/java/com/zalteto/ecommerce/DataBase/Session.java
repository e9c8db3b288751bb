package com.zalteto.ecommerce.DataBase;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalteto.ecommerce.Module.Customer;

/**
 * The logged-in customer, kept as Gson JSON in the SharedPreferences file "session" so that it
 * survives a restart. The App gives it the application context when it starts.
 */
public class Session {

    private static final String FILE = "session";
    private static final String USER = "USER";
    private static final Session instance = new Session();

    private final Gson gson = new Gson();
    private SharedPreferences preferences;
    private Customer user;

    private Session() {
    }

    public static Session getInstanse() {
        return instance;
    }

    /**
     * Reads the customer stored by an earlier run, if any.
     */
    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
        user = gson.fromJson(preferences.getString(USER, ""), Customer.class);
    }

    public Customer getUser() {
        return user;
    }

    public void loginUser(Customer customer) {
        user = customer;
        preferences.edit().putString(USER, gson.toJson(customer)).apply();
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public void logout() {
        user = null;
        preferences.edit().remove(USER).apply();
    }
}
