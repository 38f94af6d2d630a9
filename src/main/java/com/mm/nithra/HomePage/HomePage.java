/*
 * Runs the app's main screen: a drawer-based activity that swaps fragments into one container and
 * checks the store for a newer release. onCreate reads the saved user details from
 * SharedPreference, connects every drawer label to onClick, and shows BookAppointmentNew2 first. A
 * stored push notification code may then replace that fragment. onClick colours the chosen drawer
 * entry with colorPrimary and every other entry with slide_bar1, then calls
 * displaySelectedFragment, the one place fragments are swapped. When a network is up, onCreate
 * runs VersionChecker, which on its result compares it with the installed versionName to
 * decide on an update dialog; onBackPressed adds a two-second double-press exit driven by the
 * doubleBackToExitPressedOnce flag.
 */
package com.mm.nithra.HomePage;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Activity.SleepDisorderQuationer;
import com.mm.nithra.Appointment.BookAppointmentNew;
import com.mm.nithra.Appointment.BookAppointmentNew2;
import com.mm.nithra.Appointment.Cpap;
import com.mm.nithra.Appointment.Feedback;
import com.mm.nithra.Appointment.Investigation;
import com.mm.nithra.Appointment.LifeStyleScreeningQuestionnaire;
import com.mm.nithra.Appointment.Medication;
import com.mm.nithra.Appointment.Notification;
import com.mm.nithra.Appointment.Profile;
import com.mm.nithra.Appointment.RelevantClinicalnotes;
import com.mm.nithra.Appointment.RelevantCombordibities;
import com.mm.nithra.Appointment.SleepDiary;
import com.mm.nithra.Appointment.SleepHygiene;
import com.mm.nithra.Appointment.WeightTracker;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.Login.ChangePassword;
import com.mm.nithra.R;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import io.fabric.sdk.android.Fabric;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * The activity is its own View.OnClickListener, so every header view, home entry and drawer label
 * given setOnClickListener(this) in onCreate reaches the one onClick method below. That method
 * tells the sources apart only by view id. A new clickable view therefore needs both a listener
 * registration in onCreate and a matching case in onClick, or its taps do nothing.
 */
public class HomePage extends AppCompatActivity implements View.OnClickListener {


    /**
     * API client built in onCreate from Constants.getClient(). It is null until onCreate runs. In
     * this class it is only handed to OnLogout when the logout label is tapped.
     */
    ApiInterface apiInterface;
    /**
     * Static so that code with no reference to this activity can still reach the drawer. It is
     * reassigned on every onCreate, so it always refers to the drawer of the most recently created
     * HomePage. The annotation turns off the lint warning about holding a view in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    public static DrawerLayout drawerLayout;
    /**
     * Static for the same reason as drawerLayout and reassigned on every onCreate. In this class
     * it is only used to install the menu item selection listener.
     */
    @SuppressLint("StaticFieldLeak")
    public static NavigationView navigationView;


    Toolbar toolbar;
    /**
     * Session key starts as an empty string until onCreate overwrites it with the "accessKey"
     * preference. Public, so other code holding this activity can read it. It is passed to
     * OnLogout when the user logs out.
     */
    public String accesskey = "";
    /**
     * Overwritten in onCreate with the "userid" preference; public like accesskey, so code holding
     * this activity can read it.
     */
    public String userid = "";
    /**
     * Created in onCreate with this activity as its context. It is used only to change the font of
     * the drawer label TextViews.
     */
    Fontutils fontutils;
    /**
     * Filled from the "username" preference and shown in tv_user_name in the drawer header.
     */
    String username = "";
    /**
     * Filled from the "usermail" preference (note the key differs from the field name) and shown
     * in tv_user_email.
     */
    String useremail = "";
    /**
     * Toolbar image looked up under the id img_back. Its click listener opens or closes the drawer
     * and switches between the navigation and back drawables.
     */
    ImageView hamburgericon;
    /**
     * Drawer entries come in pairs. The bare name, such as tv_profile, is the glyph view styled by
     * ImageIcon; its _text twin, such as tv_profile_text, is the clickable label styled by
     * Fontutils. Every navigation case in onClick recolours both halves of every pair. tv_title,
     * tv_user_name, tv_user_email and tv_user_edit belong to the toolbar and drawer header
     * instead. tv_home and tv_home_icon form the home pair, and both halves of that pair are
     * clickable.
     */
    TextView tv_profile, tv_lifestylescreen, tv_lifestylescreen_text, tv_sleep_diary, tv_hygiene_tips, tv_sleep_disorder, tv_user_name, tv_user_email, tv_user_edit, tv_title, tv_profile_text, tv_sleep_diary_text, tv_hygiene_tips_text, tv_sleep_disorder_text, tv_investigation, tv_comordibities, tv_clinicalnotes, tv_cpap, tv_medication, tv_weighttracker, tv_changepassword
            , tv_logout, tv_notification, tv_investigation_text, tv_comordibities_text, tv_clinicalnotes_text, tv_cpap_text, tv_medication_text, tv_weighttracker_text, tv_changepassword_text, tv_logout_text, tv_notification_text, tv_bookappoint, tv_bookappoint_text, tv_feedback, tv_feedback_text, tv_sleep_disorder_questioner, tv_sleep_disorder_questioner_text, tv_home, tv_home_icon;
    /**
     * Header image; a tap opens Profile, the same as tapping the name, the email or the edit
     * glyph.
     */
    ImageView img_view;
    /**
     * Code read from the "push_notification_type" preference. onCreate switches on it to open a
     * screen other than the home fragment at start.
     */
    String notificationtype = "";
    /**
     * versionName of the installed package, filled inside the connectivity check in onCreate. It
     * stays null when the package lookup fails, and a null value skips the whole store comparison.
     */
    String currentVersion;
    LinearLayout ln_home;


    /**
     * Log tag equal to the simple class name. Every Log.e call in the version check and in
     * VersionChecker uses it.
     */
    private static final String TAG = HomePage.class.getSimpleName();

    /**
     * Builds the screen in a fixed order: crash reporting, layout, saved user data, drawer views
     * and listeners, the start fragment, then the store version check. Every findViewById call
     * must stay after setContentView, or it returns null. The notification switch must run after
     * the home fragment is placed, so that its replace is the one left showing. The version check
     * holds this method until the store request returns or fails, so the activity finishes
     * creating only after that.
     */
    @TargetApi(Build.VERSION_CODES.O)
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        // The framework requires the super call before any other activity setup; skipping it makes
        // the activity fail at start.
        super.onCreate(savedInstanceState);

        // Crashlytics is started through Fabric before anything else, so that exceptions thrown
        // later in this method are already reported.
        Fabric.with(this, new Crashlytics());
        // Uses the enter and exit animation resources for the transition into this screen.
        overridePendingTransition(R.anim.enter, R.anim.exit);
        // Inflates the drawer layout; every view id looked up below must exist in this layout, or
        // findViewById returns null and the next call on that view throws.
        setContentView(R.layout.navigation_homepage);
        // Only OnLogout receives this client inside this class.
        apiInterface = Constants.getClient().create(ApiInterface.class);
        // All four user values come from SharedPreference.getDefaults under fixed keys, read with
        // this activity as the context.
        accesskey = SharedPreference.getDefaults(HomePage.this, "accessKey");
        username = SharedPreference.getDefaults(HomePage.this, "username");
        useremail = SharedPreference.getDefaults(HomePage.this, "usermail");
        userid = SharedPreference.getDefaults(HomePage.this, "userid");
        // Read through the application context rather than the activity. The switch further down
        // uses it to pick the start fragment.
        notificationtype = SharedPreference.getDefaults(getApplicationContext(), "push_notification_type");

        // Must exist before the font calls further down in this method.
        fontutils = new Fontutils(HomePage.this);

        drawerLayout = findViewById(R.id.drawerLayout);
        hamburgericon = findViewById(R.id.img_back);
        // The image starts with the navigation drawable; the click listener below swaps it as the
        // drawer opens and closes.
        hamburgericon.setImageDrawable(getResources().getDrawable(R.drawable.navigation_icon));
        navigationView = findViewById(R.id.navigationView);
        // This toggle is registered with addDrawerListener. A second toggle built further down is
        // installed with setDrawerListener, and only that one has syncState called on it.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.lbl_open, R.string.lbl_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // When the drawer docked at the END edge is open, a click closes it and shows the back
        // drawable. Otherwise the click opens the START drawer and shows the navigation drawable.
        hamburgericon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (drawerLayout.isDrawerOpen(GravityCompat.END))
                {
                    drawerLayout.closeDrawer(GravityCompat.END);
                    hamburgericon.setImageDrawable(getResources().getDrawable(R.drawable.back));
                }
                else
                {
                    drawerLayout.openDrawer(GravityCompat.START);
                    //changing the drawer icon to navigation icon
                    hamburgericon.setImageDrawable(getResources().getDrawable(R.drawable.navigation_icon));

            }
        }});


        tv_title = findViewById(R.id.tv_title);
        // Fixed title text; swapping fragments later does not change it from this class.
        tv_title.setText("HomePage");
        // Name, email, edit glyph and header image all route to the Profile fragment in onClick,
        // without recolouring the drawer entries.
        tv_user_edit = findViewById(R.id.tv_user_edit);
        tv_user_email = findViewById(R.id.tv_user_email);
        tv_user_edit.setOnClickListener(this);
        tv_user_email.setOnClickListener(this);
        // Shows the stored email in the header.
        tv_user_email.setText(useremail);

        // Header image joins the other header views in opening Profile.
        img_view = findViewById(R.id.img_view);
        img_view.setOnClickListener(this);

        // Glyph views are looked up but get no click listener. Only the _text labels, tv_home and
        // tv_home_icon respond to taps, so a tap on a glyph does nothing.
        tv_profile = findViewById(R.id.tv_profile);
        tv_lifestylescreen = findViewById(R.id.tv_lifestylescreen);
        tv_lifestylescreen_text = findViewById(R.id.tv_lifestylescreen_text);
        // The lifestyle label gets its listener here, earlier than the other labels; the order of
        // registration has no effect on behaviour.
        tv_lifestylescreen_text.setOnClickListener(this);
        tv_sleep_diary = findViewById(R.id.tv_sleep_diary);
        tv_hygiene_tips = findViewById(R.id.tv_hygiene_tips);
        tv_sleep_disorder = findViewById(R.id.tv_sleep_disorder);
        tv_investigation = findViewById(R.id.tv_investigation);
        tv_comordibities = findViewById(R.id.tv_comordibities);
        tv_clinicalnotes = findViewById(R.id.tv_clinicalnotes);
        tv_cpap = findViewById(R.id.tv_cpap);
        tv_medication = findViewById(R.id.tv_medication);
        tv_weighttracker = findViewById(R.id.tv_weighttracker);
        tv_notification = findViewById(R.id.tv_notifications);
        tv_bookappoint = findViewById(R.id.tv_bookappoint);
        tv_feedback = findViewById(R.id.tv_feedback);
        tv_sleep_disorder_questioner = findViewById(R.id.tv_sleep_disorder_questioner);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_name.setOnClickListener(this);
        tv_changepassword = findViewById(R.id.tv_changepassword);
        tv_logout = findViewById(R.id.tv_logout);
        // Shows the stored name in the drawer header.
        tv_user_name.setText(username);
        tv_profile_text = findViewById(R.id.tv_profile_text);
        tv_profile_text.setOnClickListener(this);
        tv_sleep_diary_text = findViewById(R.id.tv_sleep_diary_text);
        tv_sleep_diary_text.setOnClickListener(this);
        tv_hygiene_tips_text = findViewById(R.id.tv_hygiene_tips_text);
        tv_hygiene_tips_text.setOnClickListener(this);
        tv_sleep_disorder_text = findViewById(R.id.tv_sleep_disorder_text);
        tv_sleep_disorder_text.setOnClickListener(this);
        tv_sleep_disorder_questioner_text = findViewById(R.id.tv_sleep_disorder_questioner_text);
        tv_sleep_disorder_questioner_text.setOnClickListener(this);
        tv_investigation_text = findViewById(R.id.tv_investigation_text);
        tv_investigation_text.setOnClickListener(this);
        tv_comordibities_text = findViewById(R.id.tv_comordibities_text);
        tv_comordibities_text.setOnClickListener(this);
        tv_clinicalnotes_text = findViewById(R.id.tv_clinicalnotes_text);
        tv_clinicalnotes_text.setOnClickListener(this);
        tv_cpap_text = findViewById(R.id.tv_cpap_text);
        tv_cpap_text.setOnClickListener(this);
        tv_medication_text = findViewById(R.id.tv_medication_text);
        tv_medication_text.setOnClickListener(this);
        tv_weighttracker_text = findViewById(R.id.tv_weighttracker_text);
        tv_weighttracker_text.setOnClickListener(this);
        tv_notification_text = findViewById(R.id.tv_notification_text);
        tv_notification_text.setOnClickListener(this);
        tv_changepassword_text = findViewById(R.id.tv_changepassword_text);
        tv_changepassword_text.setOnClickListener(this);
        tv_logout_text = findViewById(R.id.tv_logout_text);
        tv_logout_text.setOnClickListener(this);
        tv_bookappoint_text = findViewById(R.id.tv_bookappoint_text);
        tv_bookappoint_text.setOnClickListener(this);
        tv_feedback_text = findViewById(R.id.tv_feedback_text);
        // tv_home and tv_home_icon are both clickable and lead to the same onClick behaviour, so
        // the whole home row responds to a tap.
        tv_home = findViewById(R.id.tv_home);
        tv_home_icon = findViewById(R.id.tv_home_icon);
        tv_feedback_text.setOnClickListener(this);
        tv_home_icon.setOnClickListener(this);
        tv_home.setOnClickListener(this);
        // Each glyph view gets ImageIcon.imageLogonithraapp applied with this activity as context.
        // tv_home_icon alone uses ImageIcon.icomoon_ further down, so a new glyph must be added to
        // the matching list.
        ImageIcon.imageLogonithraapp.apply(this, tv_user_edit);
        ImageIcon.imageLogonithraapp.apply(this, tv_notification);
        ImageIcon.imageLogonithraapp.apply(this, tv_profile);
        ImageIcon.imageLogonithraapp.apply(this, tv_sleep_diary);
        ImageIcon.imageLogonithraapp.apply(this, tv_hygiene_tips);
        ImageIcon.imageLogonithraapp.apply(this, tv_sleep_disorder);
        ImageIcon.imageLogonithraapp.apply(this, tv_investigation);
        ImageIcon.imageLogonithraapp.apply(this, tv_comordibities);
        ImageIcon.imageLogonithraapp.apply(this, tv_clinicalnotes);
        ImageIcon.imageLogonithraapp.apply(this, tv_cpap);
        ImageIcon.imageLogonithraapp.apply(this, tv_medication);
        ImageIcon.imageLogonithraapp.apply(this, tv_weighttracker);
        ImageIcon.imageLogonithraapp.apply(this, tv_changepassword);
        ImageIcon.imageLogonithraapp.apply(this, tv_logout);
        ImageIcon.imageLogonithraapp.apply(this, tv_bookappoint);
        ImageIcon.imageLogonithraapp.apply(this, tv_feedback);
        ImageIcon.imageLogonithraapp.apply(this, tv_sleep_disorder_questioner);
        ImageIcon.imageLogonithraapp.apply(this, tv_lifestylescreen);
        // The home glyph is the only view styled with icomoon_.
        ImageIcon.icomoon_.apply(this, tv_home_icon);
        // Labels are fetched again by id rather than through the fields. These are the same views,
        // so each drawer label gets the Fontutils font. A new label needs a line here to match the
        // others.
        fontutils.changeFontOfTextView(findViewById(R.id.tv_logout_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_changepassword_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_notification_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_weighttracker_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_medication_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_cpap_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_clinicalnotes_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_comordibities_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_investigation_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_sleep_disorder_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_hygiene_tips_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_sleep_diary_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_profile_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_bookappoint_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_feedback_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_sleep_disorder_questioner_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_lifestylescreen_text));

        // syncState sets the toggle's indicator to match whether the drawer is open right now.
        // setDrawerListener then makes this toggle the drawer's listener as well.
        ActionBarDrawerToggle drawerToggle1 = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.lbl_open, R.string.lbl_close);
        drawerToggle1.syncState();
        drawerLayout.setDrawerListener(drawerToggle1);
        // Handles selections from the NavigationView's menu. The item's title is captured only
        // when its id matches one of the listed cases, so any other item shows an empty toast. In
        // every case the item is marked checked and the drawers close. Returning true keeps the
        // item shown as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Stays empty for ids outside the switch, so the Toast then shows blank text.
                String s="";
                // Every case does the same thing: it reads the item's title into s.
                switch (menuItem.getItemId()) {
                    case R.id.tv_changepassword_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_logout_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_investigation_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_comordibities_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_clinicalnotes_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_cpap_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_medication_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_weighttracker_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_notification_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_sleep_disorder_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_profile_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_bookappoint_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_lifestylescreen_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_sleep_diary_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_hygiene_tips_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                    case R.id.tv_feedback_text: {
                        s = (String) menuItem.getTitle();
                        break;
                    }
                }
                // Runs for every item, whether or not the switch matched it.
                menuItem.setChecked(true);
                drawerLayout.closeDrawers();
                // Uses the application context, so the toast does not depend on this activity
                // staying alive.
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                return true;
            }
        });


        // The home fragment is placed first. For a matching notification code, the switch below
        // commits a second replace into the same container. Transactions apply in commit order, so
        // the later fragment is the one shown.
        displaySelectedFragment(new BookAppointmentNew2());
        // Codes CM, CL and CH all lead to Cpap, CW to WeightTracker, PR to Profile, SH to
        // SleepHygiene and SD to SleepDiary. Any other value, including an empty string, keeps the
        // home fragment. This method only reads the code; it does not change the stored
        // preference.
        switch (notificationtype) {
            case "CM":
                // Each branch closes the drawers before its replace, matching what onClick does
                // for the same fragments.
                drawerLayout.closeDrawers();
                displaySelectedFragment(new Cpap());
                break;
            case "CL":
                drawerLayout.closeDrawers();
                displaySelectedFragment(new Cpap());
                break;
            case "CH":
                drawerLayout.closeDrawers();
                displaySelectedFragment(new Cpap());
                break;
            case "CW":
                drawerLayout.closeDrawers();
                displaySelectedFragment(new WeightTracker());
                break;
            case "PR":
                drawerLayout.closeDrawers();
                displaySelectedFragment(new Profile());
                break;
            case "SH":
                drawerLayout.closeDrawers();
                displaySelectedFragment(new SleepHygiene());
                break;
            case "SD":
                drawerLayout.closeDrawers();
                displaySelectedFragment(new SleepDiary());
                break;
        }


        // The version check runs only when isConnected reports a connected mobile or Wi-Fi
        // network, so offline starts skip it entirely.
        if (isConnected(getApplicationContext())) {

            try {
                // Looks up this app's own package; flags 0 asks for no extra data, and only
                // versionName is read.
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                currentVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (currentVersion != null) {
                // VersionChecker fetches the store page off the main thread and hands the version
                // to onPostExecute below, on the main thread, so onCreate goes on at once. The
                // request itself has a 3000 ms jsoup timeout.
                VersionChecker latest = new VersionChecker() {
                    @Override
                    protected void onPostExecute(String latestVersion) {
                        super.onPostExecute(latestVersion);
                        // Both values are logged at error level, so they show in the log whatever the
                        // filter level is.
                        Log.e(TAG, "latestVersion " + latestVersion);
                        Log.e(TAG, "versionName " + currentVersion);

                        try {
                            // a version was read from the store page
                            if (latestVersion != null) {
                                // Both strings are parsed as floats, and the dialog is offered only
                                // when the installed number is lower. For example, installed 1.5
                                // against store 1.6 gives 1.5 >= 1.6 as false, so the dialog opens. A
                                // version string with more than one dot, such as 1.2.3, throws
                                // NumberFormatException, which is caught below, and no dialog appears.
                                // Equal or higher installed numbers only log "higher version".
                                if (!(Float.parseFloat(currentVersion) >= Float.parseFloat(latestVersion))) {
                                    //showing a dialog to update the app
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomePage.this);
                                    // Not cancelable, so neither a back press nor a tap outside can
                                    // dismiss it; only the two buttons close it.
                                    alertDialogBuilder.setMessage("A new update is available. Please download the latest version")
                                            .setCancelable(false).setTitle("New Update Available")
                                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // Cancel only dismisses the dialog; the check runs
                                                    // again on the next onCreate with a network.
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                                                // UPDATE leaves the dialog to close by default and
                                                // starts a view intent for this package's store
                                                // listing.
                                                public void onClick(DialogInterface dialog, int id) {

                                                    // Open URL

                                                    String app_package_name = getPackageName();
                                                    // Tries the market-scheme URI first, which a store
                                                    // app handles. When no activity can handle it, the
                                                    // ActivityNotFoundException branch opens the web
                                                    // store page for the same package instead.
                                                    try {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name)));
                                                    } catch (ActivityNotFoundException e) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_package_name)));
                                                    }
                                                }
                                            });
                                    // create alert dialog
                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    // show it
                                    alertDialog.show();
                                } else
                                    Log.e(TAG, "higher version");
                            }
                        } catch (NumberFormatException e) {
                            // Version strings that are not plain numbers end here and are only logged,
                            // so the user sees no dialog and onCreate goes on.
                            Log.e(TAG, "NumberFormatException " + e.getMessage());
                        } catch (NullPointerException e) {
                            // A null in the comparison or a failure while building or showing the
                            // dialog is logged the same way.
                            Log.e(TAG, "NullPointerException " + e.getMessage());
                        } catch (Exception e) {
                            Log.e(TAG, "Exception " + e.getMessage());
                        }
                    }
                };
                try {
                    latest.execute();
                } catch (Exception e) {
                    // Failures of execute() itself end up here and are only logged.
                    Log.e(TAG, e.getMessage());
                }
            }
        }


    }

    /**
     * Single handler for every view that has this activity as its listener. Navigation cases
     * follow one pattern: set every drawer glyph and label to slide_bar1, set the selected pair to
     * colorPrimary, close the drawers, then replace the fragment. The reset covers every pair, so
     * the previous highlight disappears no matter which entry was chosen before. A new entry means
     * adding its two views to every case, or an older highlight can stay lit.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The four header views share one behaviour: close the drawers and open a new Profile,
            // leaving the drawer colours as they were.
            case R.id.tv_user_name:
                drawerLayout.closeDrawers();
                displaySelectedFragment(new Profile());
                break;
            case R.id.tv_user_email:
                drawerLayout.closeDrawers();
                displaySelectedFragment(new Profile());
                break;
            case R.id.tv_user_edit:
                drawerLayout.closeDrawers();
                displaySelectedFragment(new Profile());
                break;
            case R.id.img_view:
                drawerLayout.closeDrawers();
                displaySelectedFragment(new Profile());
                break;
            // Profile label: after the full reset, tv_profile and tv_profile_text are set to
            // colorPrimary and a new Profile fragment is shown. Unlike the header cases, this one
            // updates the highlight.
            case R.id.tv_profile_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.colorPrimary));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                // The highlight is applied after the reset lines above, so the selected label ends
                // up colorPrimary. If the order were reversed, the reset would turn it back to
                // slide_bar1.
                tv_profile_text.setTextColor(getResources().getColor(R.color.colorPrimary));

                // The drawers close in the same tap, so the new fragment is visible without
                // another action.
                drawerLayout.closeDrawers();
                displaySelectedFragment(new Profile());
                break;
            // Home glyph and home label behave the same way. Both highlight the tv_home and
            // tv_home_icon pair and show BookAppointmentNew2, the same fragment that onCreate and
            // onBackPressed place.
            case R.id.tv_home_icon:
                tv_home_icon.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_home.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                drawerLayout.closeDrawers();
                // A fresh BookAppointmentNew2 replaces whatever is in the frame, even when home is
                // already showing.
                displaySelectedFragment(new BookAppointmentNew2());

                break;
            // Same effect as the tv_home_icon case; the two cases must stay in step, since either
            // view can be tapped.
            case R.id.tv_home:

                tv_home_icon.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_home.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                drawerLayout.closeDrawers();
                displaySelectedFragment(new BookAppointmentNew2());
                break;
            // Questionnaire label: after the reset, its own pair and also the tv_sleep_disorder
            // glyph are set to colorPrimary, then SleepDisorderQuationer is shown.
            case R.id.tv_sleep_disorder_questioner_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                // Closing the drawers before the replace follows the same order as every other
                // navigation case.
                drawerLayout.closeDrawers();
                displaySelectedFragment(new SleepDisorderQuationer());
                break;
            case R.id.tv_sleep_disorder_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                // The same questionnaire as the entry whose label it highlights.
                drawerLayout.closeDrawers();
                displaySelectedFragment(new SleepDisorderQuationer());
                break;
            // Sleep diary pair highlighted and SleepDiary shown; notification code SD opens the
            // same fragment from onCreate.
            case R.id.tv_sleep_diary_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                // A new SleepDiary instance is created on every tap, so its state is rebuilt each
                // time.
                drawerLayout.closeDrawers();
                displaySelectedFragment(new SleepDiary());
                break;

            // Hygiene tips pair highlighted and SleepHygiene shown; notification code SH opens the
            // same fragment at start.
            case R.id.tv_hygiene_tips_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                drawerLayout.closeDrawers();
                displaySelectedFragment(new SleepHygiene());
                break;
            // Investigation pair highlighted after the reset, then Investigation is shown.
            case R.id.tv_investigation_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                drawerLayout.closeDrawers();
                displaySelectedFragment(new Investigation());
                break;
            // Comorbidities pair highlighted, then RelevantCombordibities is shown.
            case R.id.tv_comordibities_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                drawerLayout.closeDrawers();
                displaySelectedFragment(new RelevantCombordibities());
                break;
            // Clinical notes pair highlighted, then RelevantClinicalnotes is shown.
            case R.id.tv_clinicalnotes_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                drawerLayout.closeDrawers();
                displaySelectedFragment(new RelevantClinicalnotes());
                break;
            // CPAP pair highlighted and Cpap shown; notification codes CM, CL and CH open the same
            // fragment from onCreate.
            case R.id.tv_cpap_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                drawerLayout.closeDrawers();
                displaySelectedFragment(new Cpap());
                break;
            // Medication pair highlighted, then Medication is shown.
            case R.id.tv_medication_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                drawerLayout.closeDrawers();
                displaySelectedFragment(new Medication());
                break;
            // Weight tracker pair highlighted and WeightTracker shown; notification code CW opens
            // the same fragment at start.
            case R.id.tv_weighttracker_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));


                drawerLayout.closeDrawers();
                displaySelectedFragment(new WeightTracker());
                break;
            // Book-appointment pair highlighted, then BookAppointmentNew is shown. This is a
            // different fragment from BookAppointmentNew2, which the home entries show.
            case R.id.tv_bookappoint_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));


                drawerLayout.closeDrawers();
                displaySelectedFragment(new BookAppointmentNew());

                break;

            // Feedback pair highlighted, then Feedback is shown.
            case R.id.tv_feedback_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                drawerLayout.closeDrawers();
                displaySelectedFragment(new Feedback());

                break;
            // The reset and highlight lines are in a different order here than in the other cases.
            // The lifestyle pair is set to colorPrimary once, and no later line resets it, so the
            // result matches the other cases. LifeStyleScreeningQuestionnaire is then shown.
            case R.id.tv_lifestylescreen_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                drawerLayout.closeDrawers();
                displaySelectedFragment(new LifeStyleScreeningQuestionnaire());
                break;

            // Logout does not recolour the entries or close the drawer. It constructs OnLogout
            // with this activity, the stored access key and the API client, and keeps no reference
            // to the instance.
            case R.id.tv_logout_text:
                new OnLogout(this, accesskey, apiInterface);
                break;
            // Change-password pair highlighted, then ChangePassword is shown.
            case R.id.tv_changepassword_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                drawerLayout.closeDrawers();
                displaySelectedFragment(new ChangePassword());
                break;
            // Notification pair highlighted, tv_notification included, then the Notification
            // fragment is shown.
            case R.id.tv_notification_text:
                tv_home_icon.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_home.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_profile.setTextColor(getResources().getColor(R.color.slide_bar1));

                tv_sleep_diary.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_changepassword.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_diary_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_hygiene_tips_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_sleep_disorder_questioner_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_investigation_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_comordibities_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_clinicalnotes_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_cpap_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_medication_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_lifestylescreen_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_weighttracker_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_notification_text.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_changepassword_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_logout_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_bookappoint_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_feedback_text.setTextColor(getResources().getColor(R.color.slide_bar1));
                tv_profile_text.setTextColor(getResources().getColor(R.color.slide_bar1));

                drawerLayout.closeDrawers();
                displaySelectedFragment(new Notification());
                break;

        }
    }




    /**
     * Returns true only when an active network exists, is connected, and either the mobile or the
     * Wi-Fi network reports connected; mobile is checked first. For example, an active Ethernet
     * link with Wi-Fi and mobile both down gives false. The method is static and takes a Context,
     * so it needs no HomePage instance; onCreate passes the application context.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no default connection, and the method returns false straight
        // away.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            if (activeNetInfo.isConnected()) {
                // Lookups by network type return null on devices without that radio, hence the
                // null checks before each isConnected call.
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobileInfo != null && mobileInfo.isConnected()) {
                    return true;
                } else return wifiInfo != null && wifiInfo.isConnected();
            } else return false;
        } else return false;
    }

    /*reads the published version of this app from its Play Store page using jsoup*/
    public class VersionChecker extends AsyncTask<String, String, String> {
        /**
         * Runs off the main thread, and its params are ignored. It fetches this package's store
         * page with a 3000 ms timeout and fixed user-agent and referrer headers. It then selects
         * the element at a fixed CSS path and returns that element's own text, excluding text from
         * child elements. Any failure, including a failed request or an empty selection, is logged
         * and returns null, which onCreate treats as no known version.
         */
        @Override
        protected String doInBackground(String... params) {
            // Stays null unless the selection succeeds.
            String newVersion = null;
            try {
                // VersionChecker is an inner class, not a static one, so HomePage.this supplies
                // the running app's package name for the store query. The store page's address is
                // the setting nithra.store.url, by default the Play Store's.
                Document doc = Jsoup.connect(System.getProperty("nithra.store.url", "https://play.google.com/store/apps/details?id=") + HomePage.this.getPackageName() + "&hl=it").timeout(3000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                // The result depends on the page markup matching this selector; when nothing
                // matches, the selection is empty.
                Elements versionElements = doc.select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)");

                // first() is null for an empty selection, so ownText throws and control passes to
                // the catch below.
                newVersion = versionElements.first().ownText();
                Log.e(TAG, "newVersion " + newVersion);

                return newVersion;
            } catch (Exception e) {
                // Every exception, including that null case and timeouts, is logged and turned
                // into a null result.
                Log.e(TAG, "newVersion " + e.getMessage());
                return null;
            }

        }

        /**
         * Runs on the main thread after doInBackground and logs the value; onCreate's VersionChecker
         * goes on from here to compare it.
         */
        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            Log.d("update", "playstore version " + onlineVersion);


        }

    }


    /**
     * Replaces whatever fragment is in R.id.frame with selectedFragment in one transaction. There
     * is no addToBackStack call, so the back key never returns to an earlier fragment;
     * onBackPressed handles back itself. commit schedules the change instead of running it at
     * once, so several calls in a row apply in order and the last one stays. Committing after the
     * activity has saved its state makes commit throw IllegalStateException.
     */
    public void displaySelectedFragment(Fragment selectedFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, selectedFragment);
        fragmentTransaction.commit();
    }

    /** Closes an open drawer; a second back press within two seconds exits the app*/
    @Override
    public void onBackPressed() {
        // An open END drawer is closed, but the method does not return, so the same press still
        // runs the exit logic below.
        if (drawerLayout.isDrawerOpen(GravityCompat.END))
        {
            drawerLayout.closeDrawer(GravityCompat.END);
        }

        // Second press while the flag is still set: super.onBackPressed finishes this activity,
        // and finishAffinity also finishes the activities below it in the task that share its
        // affinity. The method then returns before the flag can be set again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            finishAffinity();
            return;
        }

        // First press sets the flag, puts the home fragment back and shows the prompt. The flag is
        // set before the Handler is posted, so the delayed reset clears the flag this press set.
        this.doubleBackToExitPressedOnce = true;
        displaySelectedFragment(new BookAppointmentNew2());
        // The Snackbar is attached to the drawer layout, so it appears inside this screen for
        // LENGTH_LONG.
        Snackbar.make(drawerLayout,"Please click Back again to exit", Snackbar.LENGTH_LONG).show();


        // A Handler on the main looper clears the flag after 2000 ms. For example, presses at 0 ms
        // and 1500 ms exit the app, while presses at 0 ms and 2500 ms only show the prompt twice.
        // Each first press posts its own reset.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

    /**
     * Declared after the method that uses it, but it is false when the activity is constructed, so
     * the first back press never exits. Only onBackPressed and its delayed reset change it.
     */
    boolean doubleBackToExitPressedOnce = false;

}
