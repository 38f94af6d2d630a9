/*
 * Shows nine notification switches and keeps them in step with local preferences and the server.
 * When the view is built, each setting's stored Y or N value is read from SharedPreference and
 * applied to its switch, and only then are change listeners attached. Flipping a switch passes its
 * two-letter code and the new Y or N to onNotificationSettingMethod. On an accepted answer, that
 * method writes all nine values the server returns back into preferences and into the matching
 * fields. The fields are read only while building the view, so the switches show the server's
 * values the next time the view is created.
 */
package com.mm.nithra.Appointment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;
import com.mm.nithra.Response.NotificationResponse.NotificationResponses;
import com.mm.nithra.Response.NotificationResponse.NotificationUser;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that is also the click listener for the navigation image. The switch listeners are
 * anonymous classes that each call back into onNotificationSettingMethod.
 */
public class Notification extends Fragment implements View.OnClickListener {

    /**
     * Tag for the Log.e calls below. Its text comes from the class named here, not from this
     * fragment.
     */
    private static final String TAG = Medication.class.getSimpleName();
    Fontutils fontutils;
    Switch switch_sleep, switch_hygine, switch_appointment, swich_cleanfilter, swich_changefilter, switch_checkweight, switch_changemask, switch_followup, switch_profile;
    ImageView img_navigation;
    TextView tv_title, img_plus, img_stock;
    TextView tv_sleepdiary, tv_hygine, tv_cpap, tv_checkweight, tv_appointment, tv_changefilter, tv_changemask, tv_followup, tv_profile;
    /**
     * Cached setting values, each compared against "Y" or "N". They start as empty strings, are
     * filled in onCreateView, and are replaced after each accepted server answer.
     */
    String notification_sleepdiary = "";
    String notification_sleephygiene = "";
    String notification_appointment = "";
    String notification_cleaningfilter = "";
    String notification_changefilter = "";
    String notification_checkweight = "";
    String notification_checkmask = "";
    String notification_bookfollwup = "";
    String notification_profile = "";
    ApiInterface apiInterface;
    /**
     * Read from preferences in onCreateView and sent with every settings request, so a later
     * change is only seen once the view is rebuilt.
     */
    String userid = "", accesskey = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registers Crashlytics with Fabric using the host activity each time the view is created.
        Fabric.with(getActivity(), new Crashlytics());
        View v = inflater.inflate(R.layout.activity_notification, container, false);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        fontutils = new Fontutils(getActivity());
        // The Retrofit service has to exist before any switch listener can fire, because every
        // request goes through it.
        apiInterface = Constants.getClient().create(ApiInterface.class);
        accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");
        userid = SharedPreference.getDefaults(getActivity(), "userid");
        // Each preference key read here is written again under the same name in onResponse, so
        // renaming a key means changing it in both places.
        notification_sleepdiary = SharedPreference.getDefaults(getActivity(), "notificationsleepdiary");
        notification_sleephygiene = SharedPreference.getDefaults(getActivity(), "notificationsleephygiene");
        notification_appointment = SharedPreference.getDefaults(getActivity(), "notificationappointment");
        notification_cleaningfilter = SharedPreference.getDefaults(getActivity(), "notificationcleaningfilter");
        notification_changefilter = SharedPreference.getDefaults(getActivity(), "notificationchangefilter");
        notification_checkweight = SharedPreference.getDefaults(getActivity(), "notificationcheckweight");
        notification_checkmask = SharedPreference.getDefaults(getActivity(), "notificationcheckmask");
        notification_bookfollwup = SharedPreference.getDefaults(getActivity(), "notificationbookfollowup");
        notification_profile = SharedPreference.getDefaults(getActivity(), "notificationprofile");
        Log.e(TAG, "notification_sleepdiary ->" + notification_sleepdiary);
        img_navigation = v.findViewById(R.id.img_navigation);
        img_navigation.setOnClickListener(this);
        tv_title = v.findViewById(R.id.tv_title);
        tv_title.setText(R.string.notification);
        img_stock = v.findViewById(R.id.img_stock);
        // The add and stock controls of the shared toolbar layout are hidden because this screen
        // has no use for them.
        img_stock.setVisibility(View.GONE);
        img_plus = v.findViewById(R.id.img_plus);
        img_plus.setVisibility(View.GONE);
        tv_sleepdiary = v.findViewById(R.id.tv_sleepdiary);
        tv_hygine = v.findViewById(R.id.tv_hygine);
        tv_cpap = v.findViewById(R.id.tv_cpap);
        tv_checkweight = v.findViewById(R.id.tv_checkweight);
        tv_appointment = v.findViewById(R.id.tv_appointment);
        tv_changefilter = v.findViewById(R.id.tv_changefilter);
        tv_changemask = v.findViewById(R.id.tv_changemask);
        tv_followup = v.findViewById(R.id.tv_followup);
        tv_profile = v.findViewById(R.id.tv_profile);
        switch_sleep = v.findViewById(R.id.switch_sleep);
        switch_hygine = v.findViewById(R.id.switch_hygine);
        switch_appointment = v.findViewById(R.id.switch_appointment);
        swich_cleanfilter = v.findViewById(R.id.swich_cleanfilter);
        swich_changefilter = v.findViewById(R.id.swich_changefilter);
        switch_checkweight = v.findViewById(R.id.switch_checkweight);
        switch_changemask = v.findViewById(R.id.switch_changemask);
        switch_followup = v.findViewById(R.id.switch_followup);
        switch_profile = v.findViewById(R.id.switch_profile);
        // Only the exact strings Y and N change a switch. Any other stored value, for example "y"
        // or an empty string, leaves the switch in whatever state the layout gives it.
        if (notification_sleepdiary.equals("Y")) {
            switch_sleep.setChecked(true);
        } else if (notification_sleepdiary.equals("N")) {
            switch_sleep.setChecked(false);
        }
        if (notification_sleephygiene.equals("Y")) {
            switch_hygine.setChecked(true);
        } else if (notification_sleephygiene.equals("N")) {
            switch_hygine.setChecked(false);
        }
        if (notification_appointment.equals("Y")) {
            switch_appointment.setChecked(true);
        } else if (notification_appointment.equals("N")) {
            switch_appointment.setChecked(false);
        }
        if (notification_cleaningfilter.equals("Y")) {
            swich_cleanfilter.setChecked(true);
        } else if (notification_cleaningfilter.equals("N")) {
            swich_cleanfilter.setChecked(false);
        }
        if (notification_changefilter.equals("Y")) {
            swich_changefilter.setChecked(true);
        } else if (notification_changefilter.equals("N")) {
            swich_changefilter.setChecked(false);
        }
        if (notification_checkweight.equals("Y")) {
            switch_checkweight.setChecked(true);
        } else if (notification_checkweight.equals("N")) {
            switch_checkweight.setChecked(false);
        }
        if (notification_checkmask.equals("Y")) {
            switch_changemask.setChecked(true);
        } else if (notification_checkmask.equals("N")) {
            switch_changemask.setChecked(false);
        }
        if (notification_bookfollwup.equals("Y")) {
            switch_followup.setChecked(true);
        } else if (notification_bookfollwup.equals("N")) {
            switch_followup.setChecked(false);
        }
        if (notification_profile.equals("Y")) {
            switch_profile.setChecked(true);
        } else if (notification_profile.equals("N")) {
            switch_profile.setChecked(false);
        }
        // Listeners are attached only after all the setChecked calls above, so restoring the
        // stored state sends no requests. Moving this block earlier would send one request for
        // each switch whose state changes during restore.
        switch_sleep.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the switch's own state, which matches the isChecked argument here. Checked
                // sends SD with Y, and unchecked sends SD with N.
                if (switch_sleep.isChecked()) {
                    onNotificationSettingMethod("SD", "Y");
                } else if (!switch_sleep.isChecked()) {
                    onNotificationSettingMethod("SD", "N");
                }
            }
        });
        // Same pattern as the switch above, sending code SH.
        switch_hygine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_hygine.isChecked()) {
                    onNotificationSettingMethod("SH", "Y");
                } else if (!switch_hygine.isChecked()) {
                    onNotificationSettingMethod("SH", "N");
                }
            }
        });
        // Sends code AP with the new state.
        switch_appointment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_appointment.isChecked()) {
                    onNotificationSettingMethod("AP", "Y");
                } else if (!switch_appointment.isChecked()) {
                    onNotificationSettingMethod("AP", "N");
                }
            }
        });
        // Sends code CL with the new state.
        swich_cleanfilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (swich_cleanfilter.isChecked()) {
                    onNotificationSettingMethod("CL", "Y");
                } else if (!swich_cleanfilter.isChecked()) {
                    onNotificationSettingMethod("CL", "N");
                }
            }
        });
        // Sends code CH with the new state.
        swich_changefilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (swich_changefilter.isChecked()) {
                    onNotificationSettingMethod("CH", "Y");
                } else if (!swich_changefilter.isChecked()) {
                    onNotificationSettingMethod("CH", "N");
                }
            }
        });
        // Sends code CW with the new state.
        switch_checkweight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_checkweight.isChecked()) {
                    onNotificationSettingMethod("CW", "Y");
                } else if (!switch_checkweight.isChecked()) {
                    onNotificationSettingMethod("CW", "N");
                }
            }
        });
        // Sends code CM with the new state.
        switch_changemask.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_changemask.isChecked()) {
                    onNotificationSettingMethod("CM", "Y");
                } else if (!switch_changemask.isChecked()) {
                    onNotificationSettingMethod("CM", "N");
                }
            }
        });
        // Sends code BF with the new state.
        switch_followup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_followup.isChecked()) {
                    onNotificationSettingMethod("BF", "Y");
                } else if (!switch_followup.isChecked()) {
                    onNotificationSettingMethod("BF", "N");
                }
            }
        });
        // Sends code PR with the new state.
        switch_profile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_profile.isChecked()) {
                    onNotificationSettingMethod("PR", "Y");
                } else if (!switch_profile.isChecked()) {
                    onNotificationSettingMethod("PR", "N");
                }
            }
        });
        // Applies the custom font to the nine labels by looking each one up again by id. These are
        // the same views held in the tv_ fields.
        fontutils.changeFontOfTextView(v.findViewById(R.id.tv_sleepdiary));
        fontutils.changeFontOfTextView(v.findViewById(R.id.tv_hygine));
        fontutils.changeFontOfTextView(v.findViewById(R.id.tv_cpap));
        fontutils.changeFontOfTextView(v.findViewById(R.id.tv_checkweight));
        fontutils.changeFontOfTextView(v.findViewById(R.id.tv_appointment));
        fontutils.changeFontOfTextView(v.findViewById(R.id.tv_changefilter));
        fontutils.changeFontOfTextView(v.findViewById(R.id.tv_changemask));
        fontutils.changeFontOfTextView(v.findViewById(R.id.tv_followup));
        fontutils.changeFontOfTextView(v.findViewById(R.id.tv_profile));
        return v;
    }

    /**
     * Only the navigation image is registered with this listener. If the drawer is open at the END
     * edge it is closed; otherwise the drawer is opened from the START edge.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_navigation) {
            // Works through the static drawer layout held by HomePage, so this fragment depends on
            // that activity having set it up.
            if (HomePage.drawerLayout.isDrawerOpen(Gravity.END)) {
                HomePage.drawerLayout.closeDrawer(Gravity.END);
            } else {
                HomePage.drawerLayout.openDrawer(Gravity.START);
            }
        }
    }

    /**
     * Sends one setting change and, when the server accepts it, takes the server's full set of
     * nine values as the new local state. setName is one of the two-letter codes the listeners
     * use, and setValue is Y or N. enqueue makes the request asynchronous, so this returns at
     * once. The switch already shows the user's choice whether or not the server later accepts it.
     */
    public void onNotificationSettingMethod(String setName, String setValue) {
        try {
            // The try/catch only covers building and queueing the call. Errors inside the
            // callbacks are not caught here. The values the server accepted are stored through
            // the activity taken here, even when the answer comes after the screen was left.
            final Context context = getActivity();
            // With Retrofit on Android, enqueue runs the request in the background and delivers
            // both callbacks on the main thread. That is why the callbacks can show toasts
            // directly.
            apiInterface.doNotificationSettingsResponse(accesskey, userid, setName, setValue).enqueue(new Callback<NotificationResponses>() {
                @Override
                public void onResponse(Call<NotificationResponses> call, Response<NotificationResponses> response) {
                    // Only HTTP 200 counts as success here. Any other code, including other 2xx
                    // codes, takes the error branch.
                    if (response.code() == 200) {
                        NotificationResponses nr = response.body();
                        // The status is compared as the string "true". Any other value stores
                        // nothing and shows no toast.
                        if (nr.getStatus().equals("true")) {
                            Log.e(TAG, "message ->" + nr.getMessage());
                            // The user object carries all nine settings, not just the one changed.
                            // Each store below overwrites the local copy with the server's value,
                            // so settings changed elsewhere are picked up too.
                            NotificationUser nu = nr.getUser();

                            // Each value is written to preferences through the context captured
                            // before the call, then copied into its field. The switches themselves
                            // are not touched here.
                            SharedPreference.setDefaults(context, "notificationsleepdiary", nu.getUserSleepdiaryNotification());
                            notification_sleepdiary = nu.getUserSleepdiaryNotification();

                            // Logs the stored sleep diary value as a check after the write.
                            Log.e(TAG, "response ->" + notification_sleepdiary);
                            SharedPreference.setDefaults(context, "notificationsleephygiene", nu.getUserSleephygieneNotification());
                            notification_sleephygiene = nu.getUserSleephygieneNotification();
                            SharedPreference.setDefaults(context, "notificationappointment", nu.getUserAppointmentNotification());
                            notification_appointment = nu.getUserAppointmentNotification();
                            SharedPreference.setDefaults(context, "notificationcleaningfilter", nu.getUserCleaningfilterNotification());
                            notification_cleaningfilter = nu.getUserCleaningfilterNotification();
                            SharedPreference.setDefaults(context, "notificationchangefilter", nu.getUserChangefilterNotification());
                            notification_changefilter = nu.getUserChangefilterNotification();
                            SharedPreference.setDefaults(context, "notificationcheckweight", nu.getUserCheckweightNotification());
                            notification_checkweight = nu.getUserCheckweightNotification();
                            SharedPreference.setDefaults(context, "notificationcheckmask", nu.getUserCheckmaskNotification());
                            notification_checkmask = nu.getUserCheckmaskNotification();
                            SharedPreference.setDefaults(context, "notificationbookfollowup", nu.getUserBookfollowupNotification());
                            notification_bookfollwup = nu.getUserBookfollowupNotification();
                            SharedPreference.setDefaults(context, "notificationprofile", nu.getUserProfileNotification());
                            notification_profile = nu.getUserProfileNotification();
                            // The preference and field updates above run even if the fragment has
                            // been detached. Only the toast needs an attached activity, so the
                            // check comes after them.
                            if (getActivity() == null) return;
                            // Shows the server's message as a success toast. Prefixing with an
                            // empty string turns a null message into the text "null" instead of
                            // passing null.
                            Toasty.success(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        // Non-200 responses carry no parsed body
                        String message = response.body() != null ? response.body().getMessage() : response.message();
                        // Skips the error toast when the fragment is no longer attached to an
                        // activity.
                        if (getActivity() == null) return;
                        Toasty.error(getActivity(), "" + message, Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(Call<NotificationResponses> call, Throwable t) {
                    // Retrofit calls this on network errors or when the body cannot be converted.
                    // Nothing is stored, and the switch keeps the state the user set.
                    if (getActivity() == null) return;
                    Toasty.error(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                }
            });
        } catch (Exception ex) {
            // The exception message is shown as an error toast. If the message is null, the
            // empty-string prefix makes it print as "null".
            Toasty.error(getActivity(), "" + ex.getMessage(), Toast.LENGTH_SHORT, true).show();
        }
    }
}
