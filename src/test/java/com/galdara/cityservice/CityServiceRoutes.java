package com.galdara.cityservice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.quadato.helppoor.AppDriver;
import com.quadato.helppoor.activity.MainActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/** Test helpers: reaching a city service as a person does, reading list rows, and replacing a server answer. */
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
        // Child 0 is the top row currently laid out, not adapter position 0 once the list has
        // scrolled.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /** The server's answers to paths ending in pathEnd ("" for every path) get this body instead, on top of the normal client. */
    static void answerWith(OkHttpClient normal, String pathEnd, String body) {
        // The replacement becomes OkGo's global client and stays until something sets one back, so
        // callers keep the normal client and restore it themselves. Building it from normal keeps
        // that client's own settings and interceptors.
        OkGo.getInstance().setOkHttpClient(normal.newBuilder().addInterceptor(chain -> {
            okhttp3.Response answer = chain.proceed(chain.request());
            // The real request still goes out. Only a matching answer's body is swapped, and its
            // status and headers are kept.
            return !chain.request().url().encodedPath().endsWith(pathEnd) ? answer
                    : answer.newBuilder().body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        }).build());
    }
}
