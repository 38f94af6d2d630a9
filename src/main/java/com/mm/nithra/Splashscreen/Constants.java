package com.mm.nithra.Splashscreen;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit client of the clinic's REST backend. */
public class Constants {

    /** The backend's address; the setting (system property) "nithra.api.url" points it elsewhere. */
    public static final String BASE_URL = "http://api.example/jsonapi/";

    public static Retrofit getClient() {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("nithra.api.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                // the replies reach the screens on the main thread, as on a device
                .callbackExecutor(mainThread::post)
                .build();
    }
}
