/*
 * Drives the Splash activity under Robolectric and checks where it leads: with no stored "userid"
 * it starts the Nithra login screen, with one it starts HomePage, and with no active network it
 * starts nothing and shows a "No Internet Connection" dialog. The two routing tests share a helper
 * that advances the main looper's clock in two steps, so they also check that the delay is five
 * seconds.
 */
package com.mm.nithra.account;

import android.content.Context;
import android.net.ConnectivityManager;

import com.mm.nithra.AppTest;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.Login.Nithra;
import com.mm.nithra.Splashscreen.Splash;
import com.mm.nithra.URL.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    /**
     * A start before 4.9 s fails the first check, and no finish by 5.0 s fails the second.
     * getNextStartedActivity consumes the recorded intent, unlike the peek before it.
     */
    private static String after5s(Splash splash) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutStoredUserOpensLoginAfterFiveSeconds() {
        assertEquals(Nithra.class.getName(), after5s(Robolectric.buildActivity(Splash.class).setup().get()));
    }

    @Test
    public void withStoredUserOpensHomePage() {
        // The preference is stored before the activity is built, so Splash can read it during
        // setup.
        SharedPreference.setDefaults(context(), "userid", "101");
        assertEquals(HomePage.class.getName(), after5s(Robolectric.buildActivity(Splash.class).setup().get()));
    }

    @Test
    public void withoutNetworkStaysAndSaysSo() {
        // Clearing the active network info before building the activity means Splash sees no
        // connection from its first lifecycle call.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Thirty seconds is well past the five-second delay, so any delayed start would already
        // have fired.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
