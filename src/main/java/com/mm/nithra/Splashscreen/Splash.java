/*
 * Runs as a full-screen launch screen that sets up crash reporting, styles three text views and
 * reads the stored "userid" preference. If a network is available, it waits Delaytime milliseconds
 * and then opens either Nithra (no stored user id) or HomePage (user id present), finishing itself
 * in both cases. With no network it hands off to NetworkConnection.noInternet and schedules no
 * navigation.
 */
package com.mm.nithra.Splashscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.Login.Nithra;
import com.mm.nithra.NetworkConnection.NetworkConnection;
import com.mm.nithra.R;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import io.fabric.sdk.android.Fabric;

public class Splash extends Activity {

    private static final String TAG = Splash.class.getSimpleName();
    TextView tv_splash_nithra;
    TextView tv_splash_nithra_text1, tv_splash_nithra_text2;
    Fontutils fontutils;
    /**
     * Delay in milliseconds before the routing Runnable runs, so 5000 keeps the splash on screen
     * for five seconds.
     */
    int Delaytime = 5000;
    ApiInterface apiInterface;
    public String Userid = "";

    /**
     * Returns true only when a default network exists and is connected or connecting;
     * getActiveNetworkInfo returns null when there is none, which the null check turns into false.
     */
    boolean internet_connection() {
        //Check if connected to internet, output accordingly
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting starts first, so a failure in the remaining setup is already reported.
        Fabric.with(this, new Crashlytics());
        // Window features must be requested before setContentView, so this call and the fullscreen
        // flags have to come ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        apiInterface = Constants.getClient().create(ApiInterface.class);
        Userid = SharedPreference.getDefaults(Splash.this, "userid");


        fontutils = new Fontutils(Splash.this);
        tv_splash_nithra = findViewById(R.id.tv_splash_nithra);
        tv_splash_nithra_text1 = findViewById(R.id.tv_splash_nithra_text1);
        tv_splash_nithra_text2 = findViewById(R.id.tv_splash_nithra_text2);

        fontutils.changeFontOfTextView(findViewById(R.id.tv_splash_nithra));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_splash_nithra_text1));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_splash_nithra_text2));

        if (internet_connection()) {

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {



                    // An empty stored user id is the only case treated as no saved login, which
                    // routes to Nithra.
                    if (Userid.equals("")) {
                        Intent intent = new Intent(Splash.this, Nithra.class);
                        overridePendingTransition(R.anim.enter, R.anim.exit);

                        startActivity(intent);
                        // Finishing removes the splash from the back stack, so Back from the next
                        // screen does not return here.
                        finish();
                    } else {

                        startActivity(new Intent(Splash.this, HomePage.class));
                        overridePendingTransition(R.anim.enter, R.anim.exit);

                        finish();
                    }

                }

            }, Delaytime);
        } else {
            // No delayed Runnable is posted on this path, so the splash never moves on by itself.
            NetworkConnection.noInternet(Splash.this);
        }

    }


}
