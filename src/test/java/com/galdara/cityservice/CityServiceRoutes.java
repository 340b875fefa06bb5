package com.galdara.cityservice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quadato.helppoor.AppDriver;
import com.quadato.helppoor.activity.MainActivity;

/** Test helpers: reaching a city service as a person does, and reading list rows. */
final class CityServiceRoutes {

    private CityServiceRoutes() {
    }

    /** The main screen as the local entrance opens it, and a tap on the service in its city-service tab. */
    static AppDriver openService(String name) {
        AppDriver app = new AppDriver();
        app.open(new Intent(AppDriver.app(), MainActivity.class));
        app.tap(name);
        return app;
    }

    /** The text of the view with this id in the list's top row. */
    static String firstText(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
