package com.mm.nithra.NetworkConnection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.mm.nithra.HomePage.HomePage;

/** Network checks and the app's plain message dialogs. */
public class NetworkConnection {

    /** Says that there is no network; the screen that calls it stays. */
    public static void noInternet(Activity activity) {
        Alert(activity, "No Internet Connection", "Please check your internet connection and try again.", 0);
    }

    public static boolean isConnected(Context context) {
        return HomePage.isConnected(context);
    }

    /** A dialog with the title and message and an OK button that closes it. */
    public static void Alert(Activity activity, String title, String message, int id) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
