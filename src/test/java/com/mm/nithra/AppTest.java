package com.mm.nithra;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.nithra.URL.SharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh backend stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;

    @Before
    public void startBackend() throws IOException {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds: the backend answers on other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, for calls whose answer changes nothing that can be seen. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at that position once the list, at its own size, is scrolled to it. */
    protected static View scrolledTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A reply that the app can't read, so that the call ends in onFailure. */
    protected static final JsonObject UNREADABLE = new JsonParser().parse("{\"listing\":1}").getAsJsonObject();

    /** The user scrolls on at the end of the list, and the list settles. */
    protected static void scrollOn(RecyclerView list) {
        list.scrollBy(0, -20);
        list.scrollBy(0, 20);
        settle(300);
    }

    private static NetworkInfo network;

    /** Takes the device's network away, or gives back the one it had. */
    protected static void online(boolean on) {
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
    }

    /** A pull to refresh on the screen as the user makes it: the spinner shows, the listener runs. */
    protected static SwipeRefreshLayout pullDown(View screen) throws Exception {
        SwipeRefreshLayout pull = screen.findViewById(R.id.swipe_refresh_layout);
        pull.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        return pull;
    }

    /** The route, answering only once the latch is let go: the reply comes when the test says. */
    protected static Backend.Route heldBy(CountDownLatch latch, Backend.Route route) {
        return request -> {
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return route.handle(request);
        };
    }

    /**
     * A patient registered with the backend and signed in as the login screen leaves it: a key
     * bound to the user and the preferences that Login stores.
     */
    protected JsonObject signIn(String email) {
        JsonObject user = backend.userByEmail(email);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user", "Test Patient");
            user.addProperty("email", email);
            user.addProperty("password", "secret1");
            user.addProperty("mobile", "9876543210");
            user.addProperty("countrycode", "91");
            user.addProperty("gender", "Male");
            user.addProperty("dob", "15-06-1980");
            user.addProperty("occupation", "No Shift");
            user.addProperty("presentweight", "82");
            user.addProperty("targetweight", "72");
            user.addProperty("height", "175");
            user = backend.addUser(user);
        }
        Context context = context();
        SharedPreference.setDefaults(context, "accessKey", backend.signIn(email));
        SharedPreference.setDefaults(context, "userid", Backend.str(user, "userid"));
        SharedPreference.setDefaults(context, "username", Backend.str(user, "user"));
        SharedPreference.setDefaults(context, "usermail", Backend.str(user, "email"));
        SharedPreference.setDefaults(context, "usermobile", Backend.str(user, "mobile"));
        SharedPreference.setDefaults(context, "countrycode", Backend.str(user, "countrycode"));
        SharedPreference.setDefaults(context, "gender", Backend.str(user, "gender"));
        SharedPreference.setDefaults(context, "dob", Backend.str(user, "dob"));
        SharedPreference.setDefaults(context, "working", Backend.str(user, "occupation"));
        SharedPreference.setDefaults(context, "startweight", Backend.str(user, "presentweight"));
        SharedPreference.setDefaults(context, "targetweight", Backend.str(user, "targetweight"));
        SharedPreference.setDefaults(context, "height", Backend.str(user, "height"));
        return user;
    }
}
