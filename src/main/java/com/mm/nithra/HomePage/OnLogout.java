/*
 * Asks for confirmation in a full-screen dialog and, on "Yes", tells the server and clears the
 * stored session. The constructor builds and shows the dialog at once. Its final fields carry the
 * activity, key and interface into the later callback. onLogoutMethod sends the access key with
 * the push registration id read from the "ecommerce_firebase" preferences. Only a 200 reply with
 * status "true" removes the seven session keys and opens Splash; every other outcome shows a toast
 * and leaves the session in place.
 */
package com.mm.nithra.HomePage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.mm.nithra.R;
import com.mm.nithra.Response.LogoutResponse;
import com.mm.nithra.Splashscreen.Splash;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logout of the drawer and the home tiles. Its callers keep no reference, so the work starts
 * in the constructor, as Profile's logout does: the dialog_logout confirmation, then on "Yes" the
 * Logout call with the stored push token; on success the session preferences are removed and
 * Splash opens.
 */
public class OnLogout {

    private static final String TAG = OnLogout.class.getSimpleName();
    private final Activity activity;
    private final String accesskey;
    private final ApiInterface apiInterface;

    public OnLogout(Activity activity, String accesskey, ApiInterface apiInterface) {
        this.activity = activity;
        this.accesskey = accesskey;
        this.apiInterface = apiInterface;

        // The dialog belongs to the given activity, so that activity must still be showing when
        // the constructor runs.
        final AlertDialog maindialog = new AlertDialog.Builder(activity).create();
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_logout, null);
        // Touching outside or pressing back closes the dialog without logging out.
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        // The transparent window background lets the dialog_logout layout draw its own shape.
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button bt_yes = dialogView.findViewById(R.id.bt_yes);
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
                // The dialog is dismissed before the request starts, so the reply arrives with no
                // dialog on screen.
                onLogoutMethod();
            }
        });
        // One listener serves both the "No" button and the close icon.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maindialog.dismiss();
            }
        };
        Button bt_no = dialogView.findViewById(R.id.bt_no);
        bt_no.setOnClickListener(dismiss);
        ImageView img_close = dialogView.findViewById(R.id.img_close);
        img_close.setOnClickListener(dismiss);

        // the dialog takes the full screen, as Profile's does
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Point size = new Point();
        // Reads the default display's size in pixels, for example 1080 by 1920, which becomes the
        // dialog's width and height.
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        lp.width = size.x;
        lp.height = size.y;
        // These attributes are set before show(), and they replace the window's current attributes
        // with lp.
        maindialog.getWindow().setAttributes(lp);
        // The title feature is dropped before show(), because window features can be requested
        // only before the dialog's content is set.
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(dialogView);
        // The animation is set on the attributes after setAttributes, so lp does not overwrite it.
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();
    }

    /** The session keys are removed only after the server answers 200 with status "true". */
    private void onLogoutMethod() {
        // regId is null when no token was ever stored, and it is sent as it is.
        String regId = activity.getSharedPreferences("ecommerce_firebase", Context.MODE_PRIVATE).getString("regId", null);
        apiInterface.doLogoutResponse(accesskey, regId).enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                Log.e(TAG, "logoutResponseCall Respone --> " + response.code());
                // A code other than 200 gets a fixed "Try Again Later" text rather than the
                // server's message.
                if (response.code() == 200) {
                    LogoutResponse logoutBody = response.body();
                    if (logoutBody.getStatus().equals("true")) {
                        // Removes exactly these seven session keys; no other preference is touched
                        // here.
                        SharedPreference.removeDefaults("accessKey", activity);
                        SharedPreference.removeDefaults("username", activity);
                        SharedPreference.removeDefaults("userid", activity);
                        SharedPreference.removeDefaults("usermail", activity);
                        SharedPreference.removeDefaults("userimage", activity);
                        SharedPreference.removeDefaults("userlocation", activity);
                        SharedPreference.removeDefaults("usermobile", activity);
                        // Splash is started, and the current activity is not finished here.
                        activity.startActivity(new Intent(activity, Splash.class));
                        Toasty.success(activity, "" + logoutBody.getMessage(), Toast.LENGTH_SHORT, false).show();
                    } else {
                        Toasty.error(activity, "" + logoutBody.getMessage(), Toast.LENGTH_SHORT, false).show();
                    }
                } else {
                    Toasty.error(activity, "Try Again Later", Toast.LENGTH_SHORT, false).show();
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                // On a network failure the session stays, so the user can try again.
                Toasty.error(activity, "" + t.getMessage(), Toast.LENGTH_SHORT, false).show();
            }
        });
    }
}
