package com.zalteto.ecommerce;

import android.app.Application;

import com.yariksoffice.lingver.Lingver;
import com.zalteto.ecommerce.DataBase.Session;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The device's language until the user picks one; Lingver keeps the choice across restarts.
        Lingver.init(this);
        Session.getInstanse().init(this);
    }
}
