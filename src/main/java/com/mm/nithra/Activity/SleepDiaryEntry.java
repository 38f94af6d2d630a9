/*
 * Shows one stored sleep-diary entry and, unless the title passed in the Intent is exactly "View
 * Sleep Dairy", lets the user edit it and send it back to the server. onCreate reads the entry's
 * fields from SharedPreference, turns the stored hour codes into labels such as "10PM", and
 * decides between read-only and editable layouts. onClick then opens date pickers and list popups
 * that write straight into the value TextViews, and it checks the radio groups and the sleep/wake
 * order before submitting. onSubmitEditMethod reads those same TextViews back, turns the labels
 * into hour codes and the date into yyyy-MM-dd, and posts them with Retrofit. The on-screen text
 * is the only store of edited values, so every step that submits reads the views rather than the
 * fields loaded at start.
 */
package com.mm.nithra.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.SleepDiaryResponses.EditSleepDiaryResponse;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One Activity serves as the click listener for every tappable view, and onClick dispatches on the
 * view id. A view only reacts if onCreate registered this listener on it and onClick has a case
 * for its id.
 */
public class SleepDiaryEntry extends Activity implements View.OnClickListener {
    /**
     * Tag used by every Log call in this class, taken from the simple class name.
     */
    private static final String TAG = SleepDiaryEntry.class.getSimpleName();
    /**
     * Shared by several popup cases in onClick. Each case reassigns both the popup and its string
     * list before showing it, so an item listener always indexes the list that backs the popup it
     * belongs to.
     */
    private ListPopupWindow durationoflappopup;
    private String[] durationoflappopuplist;
    /**
     * Textview
     */
    TextView tv_id_view_date, img_eyes, img_stock, tv_title;
    /**
     * Bound to R.id.tv_id_view_date. The font calls in onCreate look that id up again with
     * findViewById instead of using this field.
     */
    TextView tv_id_view_dates;
    /**
     * Holds the entry date as dd-MM-yyyy. onSubmitEditMethod parses this exact pattern, so any
     * code that writes to this view must keep that format.
     */
    TextView tv_id_view_date_text;
    /**
     * String data Types
     */
    String entrydate = "", daytimenaps = "", sleeptime = "", wakeuptime = "", nightwakeuptime = "", sleepduration = "", wassleep = "", tablettaken = "", dosechange = "";
    /**
     * Read from SharedPreference in onCreate. accesskey and id are the first two arguments of the
     * edit request; userid is only logged, and username is only displayed.
     */
    String accesskey = "", userid = "", username = "", id = "";
    /**
     * Views named tv_dropdown* are the icon views that open the pickers. The matching
     * tv_dropdown_text* views hold the chosen values. The remaining *_text views here are labels
     * that only receive a font.
     */
    TextView tv_dropdown, tv_dropdowntwo, tv_dropdownthree, tv_dropdownfour, tv_dropdownfive, tv_tabletstaken_text, tv_wassleepgood_text, tv_howmaytime_text, tv_wakeuptime_text, tv_timeslept_text, tv_laps_text, tv_youfeelslept_text;

    /**
     * Applies the app font to the label TextViews listed in onCreate.
     */
    Fontutils fontutils;

    /**
     * Imageview
     */
    ImageView img_back;
    /**
     * Checked state is used three times: to restore the stored answers in onCreate, to check that
     * an answer is chosen before submitting, and to build the Good/Bad and Yes/No strings in
     * onSubmitEditMethod.
     */
    RadioButton wassleepgoodradio, wassleepbadradio, rb_changedoseyes, rb_changedoseno;
    RadioButton rb_tablettakenyes, rb_tablettakenno;

    /**
     * Value views. tv_dropdown_text holds daytime naps, texttwo the sleep-time label, texthree the
     * wake-up label, textfour night wake-ups, and textfive sleep duration. Submission reads these
     * views directly.
     */
    TextView tv_dropdown_text, tv_dropdown_texttwo, tv_dropdown_texthree, tv_dropdown_textfour, tv_dropdown_textfive;
    TextView tv_id_view_paname;
    TextView tv_id_view_paname_text;
    /**
     * Bound to R.id.tv_id_view, the date icon. The onClick case for that id opens the date picker
     * that rewrites tv_id_view_date_text.
     */
    TextView tv_id_view_date_icon;
    /**
     * Only rb_tablet_takes gets a listener here. It shows or hides the dose-change row whenever
     * the tablet-taken choice changes.
     */
    RadioGroup rb_good_bad, rb_tablet_take, rb_tablet_takes;
    /**
     * Kept so onCreate can read the "sleep_darly" title extra.
     */
    Intent intent;


    /**
     * LinearLayout
     */

    LinearLayout ln_didyouchangedose, ln_drop_one, ln_drop_two, ln_drop_three, ln_drop_four, ln_drop_five;
    Calendar calendar;
    /**
     * Static, so the last date picked in either date-picker callback stays visible through the
     * class, not just this instance. Only written in this class.
     */
    public static int fromYear;
    public static int fromMonth;
    public static int fromDay;

    /**
     * Created once in onCreate and shown just before onSubmitEditMethod is called. Every path
     * through the response, failure and exception handlers dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Retrofit service built from the client that Constants supplies. onSubmitEditMethod uses it
     * for the edit call.
     */
    ApiInterface apiInterface;
    /**
     * Backing list and popup for the sleep-duration picker. The item listener reads
     * youfeltselppopuplist by the clicked index, so the list must be the same array that was given
     * to the adapter.
     */
    private String youfeltselppopuplist[];
    private ListPopupWindow youfeltsleeppopup;
    /**
     * Used only by the ln_drop_four case. The tv_dropdownfour case fills the same view through the
     * shared durationoflappopup instead.
     */
    private ListPopupWindow howmanytimepopup;
    private String howmanytimepopuplist[];

    /**
     * Builds the screen in a fixed order. It sets the layout, reads the stored entry, binds views,
     * shows the stored values, then picks read-only or edit mode. The mode check reads tv_title,
     * so the title must be set before that point.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the enter/exit animation used for this screen. The same pair is reused when leaving
        // through the graph screen or after a successful save.
        overridePendingTransition(R.anim.enter, R.anim.exit);
        // Starts Crashlytics through Fabric before any view work, so crashes later in onCreate are
        // reported.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_sleep_diary_entry);
        // A single dialog reused for every submit attempt. It is never shown in onCreate.
        progressDialog = new ProgressDialog(this);
        // All network calls in this screen go through this one ApiInterface instance.
        apiInterface = Constants.getClient().create(ApiInterface.class);

        // Session values saved elsewhere under these keys. The access key is passed unchanged as
        // the first argument of the edit request.
        accesskey = SharedPreference.getDefaults(SleepDiaryEntry.this, "accessKey");
        userid = SharedPreference.getDefaults(SleepDiaryEntry.this, "userid");
        username = SharedPreference.getDefaults(SleepDiaryEntry.this, "username");

        /**
         * stored values of the diary entry being viewed or edited
         */
        entrydate = SharedPreference.getDefaults(SleepDiaryEntry.this, "entrydate");
        // Each field comes from its own preference key. Stored times are hour codes, such as "22"
        // for 10PM, and are turned into labels further down.
        daytimenaps = SharedPreference.getDefaults(SleepDiaryEntry.this, "daytimenaps");
        sleeptime = SharedPreference.getDefaults(SleepDiaryEntry.this, "sleeptime");
        wakeuptime = SharedPreference.getDefaults(SleepDiaryEntry.this, "wakeuptime");
        // The key is "nightwakeup", not the field name, so a renamed key on the writing side would
        // leave this field with whatever getDefaults returns for a missing key.
        nightwakeuptime = SharedPreference.getDefaults(SleepDiaryEntry.this, "nightwakeup");
        sleepduration = SharedPreference.getDefaults(SleepDiaryEntry.this, "sleepduration");
        wassleep = SharedPreference.getDefaults(SleepDiaryEntry.this, "wassleep");
        tablettaken = SharedPreference.getDefaults(SleepDiaryEntry.this, "tablettaken");
        dosechange = SharedPreference.getDefaults(SleepDiaryEntry.this, "dosechange");
        // Server id of the entry being edited. It is sent as the second argument, so the edit
        // targets that record.
        id = SharedPreference.getDefaults(SleepDiaryEntry.this, "id");


        calendar = Calendar.getInstance();


        // Kept for the title lookup below. No other extra is read.
        intent = getIntent();

        fontutils = new Fontutils(SleepDiaryEntry.this);

        img_stock = findViewById(R.id.img_stock);
        tv_title = findViewById(R.id.tv_title);
        img_eyes = findViewById(R.id.img_eyes);
        img_back = findViewById(R.id.img_back);
        rb_good_bad = findViewById(R.id.rb_good_bad);
        rb_tablet_take = findViewById(R.id.rb_tablet_take);
        rb_tablet_takes = findViewById(R.id.rb_tablet_takes);
        ln_didyouchangedose = findViewById(R.id.ln_didyouchangedose);
        // Hidden by default. It is shown just below only when the stored tablettaken is "Yes", or
        // later when the user checks the tablet-yes radio.
        ln_didyouchangedose.setVisibility(View.GONE);

        // Back closes the screen; img_stock opens the graph screen through onClick.
        img_back.setOnClickListener(this);
        img_stock.setOnClickListener(this);

        /**
         * Button
         */
        (findViewById(R.id.bt_sleep_daily)).setOnClickListener(this);

        /**
         *
         * sleep_darly
         */
        try {

            // The title text also selects the mode: at the end of onCreate an exact match with
            // "View Sleep Dairy" switches the screen to read-only.
            tv_title.setText(intent.getStringExtra("sleep_darly"));


        } catch (Exception e) {
            // Fallback title used only if reading the extra throws. The text does not match the
            // read-only string, so this path leaves the screen editable.
            tv_title.setText("Sleep Dairy");
        }


        /**
         * Id
         */
        tv_id_view_date_icon = findViewById(R.id.tv_id_view);
        // Bound here only so the font call below can find it by id.
        tv_youfeelslept_text = findViewById(R.id.tv_youfeelslept_text);
        /**
         * drop downs
         */

        tv_dropdown = findViewById(R.id.tv_dropdown);
        // Each icon gets this Activity as its listener. Whether its popup can open in practice
        // depends on the mode chosen at the end of onCreate, which hides the icons in read-only
        // mode.
        tv_dropdown.setOnClickListener(SleepDiaryEntry.this);
        tv_dropdowntwo = findViewById(R.id.tv_dropdowntwo);
        tv_dropdowntwo.setOnClickListener(SleepDiaryEntry.this);
        tv_dropdownthree = findViewById(R.id.tv_dropdownthree);
        tv_dropdownthree.setOnClickListener(SleepDiaryEntry.this);
        tv_dropdownfour = findViewById(R.id.tv_dropdownfour);
        tv_dropdownfour.setOnClickListener(SleepDiaryEntry.this);
        tv_dropdownfive = findViewById(R.id.tv_dropdownfive);
        tv_dropdownfive.setOnClickListener(SleepDiaryEntry.this);

        // These radios are not grouped in code. Each is read on its own, both when restoring the
        // stored answers and when submitting.
        wassleepgoodradio = findViewById(R.id.wassleepgoodradio);
        wassleepbadradio = findViewById(R.id.wassleepbadradio);
        rb_tablettakenyes = findViewById(R.id.rb_tablettakenyes);
        rb_tablettakenno = findViewById(R.id.rb_tablettakenno);
        rb_changedoseyes = findViewById(R.id.rb_changedoseyes);
        rb_changedoseno = findViewById(R.id.rb_changedoseno);


        /**
         *
         * textviews
         */
        tv_id_view_paname = findViewById(R.id.tv_id_view_paname);
        tv_id_view_paname_text = findViewById(R.id.tv_id_view_paname_text);
        // Selecting the view lets a TextView scroll its text as a marquee when the layout sets
        // that ellipsize mode, so long user names can scroll.
        tv_id_view_paname_text.setSelected(true);
        tv_id_view_dates = findViewById(R.id.tv_id_view_date);
        tv_id_view_date_text = findViewById(R.id.tv_id_view_date_text);
        tv_tabletstaken_text = findViewById(R.id.tv_tabletstaken_text);
        tv_wassleepgood_text = findViewById(R.id.tv_wassleepgood_text);
        tv_howmaytime_text = findViewById(R.id.tv_howmaytime_text);
        tv_wakeuptime_text = findViewById(R.id.tv_wakeuptime_text);
        tv_timeslept_text = findViewById(R.id.tv_timeslept_text);
        tv_laps_text = findViewById(R.id.tv_laps_text);
        tv_dropdown_textfive = findViewById(R.id.tv_dropdown_textfive);
        tv_dropdown_text = findViewById(R.id.tv_dropdown_text);
        tv_dropdown_texttwo = findViewById(R.id.tv_dropdown_texttwo);
        tv_dropdown_texthree = findViewById(R.id.tv_dropdown_textthree);
        tv_dropdown_textfour = findViewById(R.id.tv_dropdown_textfour);


        // Shows the stored values as they are. The date string is later parsed as dd-MM-yyyy, so
        // the stored entrydate is expected in that format for an unchanged save.
        tv_id_view_paname_text.setText(username);
        tv_id_view_date_text.setText(entrydate);
        tv_dropdown_text.setText(daytimenaps);

        // Turns the stored 24-hour code into a label: "20" to "23" become 8PM to 11PM, "24"
        // becomes 12AM and "1" to "11" become 1AM to 11AM. For example "24" shows as "12AM". A
        // code outside this set leaves the label from the layout.
        if (!sleeptime.isEmpty() && !sleeptime.equals("")) {
            Log.e(TAG, "sleeptime=>" + sleeptime);
            switch (sleeptime) {
                case "20":
                    tv_dropdown_texttwo.setText("8PM");
                    break;
                case "21":
                    tv_dropdown_texttwo.setText("9PM");
                    break;
                case "22":
                    tv_dropdown_texttwo.setText("10PM");
                    break;
                case "23":
                    tv_dropdown_texttwo.setText("11PM");
                    break;
                case "24":
                    tv_dropdown_texttwo.setText("12AM");
                    break;
                case "1":
                    tv_dropdown_texttwo.setText("1AM");
                    break;
                case "2":
                    tv_dropdown_texttwo.setText("2AM");
                    break;
                case "3":
                    tv_dropdown_texttwo.setText("3AM");
                    break;
                case "4":
                    tv_dropdown_texttwo.setText("4AM");
                    break;
                case "5":
                    tv_dropdown_texttwo.setText("5AM");
                    break;
                case "6":
                    tv_dropdown_texttwo.setText("6AM");
                    break;
                case "7":
                    tv_dropdown_texttwo.setText("7AM");
                    break;
                case "8":
                    tv_dropdown_texttwo.setText("8AM");
                    break;
                case "9":
                    tv_dropdown_texttwo.setText("9AM");
                    break;
                case "10":
                    tv_dropdown_texttwo.setText("10AM");
                    break;
                case "11":
                    tv_dropdown_texttwo.setText("11AM");
                    break;
            }
        }

        // Same code-to-label table as for sleep time, applied to the wake-up label. Submission
        // only maps 12AM to 11AM back to codes, so a restored PM label is sent back as an empty
        // wake-up code.
        if (!wakeuptime.isEmpty() && !wakeuptime.equals("")) {

            Log.e(TAG, "wakeuptime=>" + wakeuptime);
            switch (wakeuptime) {
                case "20":
                    tv_dropdown_texthree.setText("8PM");
                    break;
                case "21":
                    tv_dropdown_texthree.setText("9PM");
                    break;
                case "22":
                    tv_dropdown_texthree.setText("10PM");
                    break;
                case "23":
                    tv_dropdown_texthree.setText("11PM");
                    break;
                case "24":
                    tv_dropdown_texthree.setText("12AM");
                    break;
                case "1":
                    tv_dropdown_texthree.setText("1AM");
                    break;
                case "2":
                    tv_dropdown_texthree.setText("2AM");
                    break;
                case "3":
                    tv_dropdown_texthree.setText("3AM");
                    break;
                case "4":
                    tv_dropdown_texthree.setText("4AM");
                    break;
                case "5":
                    tv_dropdown_texthree.setText("5AM");
                    break;
                case "6":
                    tv_dropdown_texthree.setText("6AM");
                    break;
                case "7":
                    tv_dropdown_texthree.setText("7AM");
                    break;
                case "8":
                    tv_dropdown_texthree.setText("8AM");
                    break;
                case "9":
                    tv_dropdown_texthree.setText("9AM");
                    break;
                case "10":
                    tv_dropdown_texthree.setText("10AM");
                    break;
                case "11":
                    tv_dropdown_texthree.setText("11AM");
                    break;
            }
        }

        // An empty stored value shows "-". Submission sends this text as it is, so an untouched
        // empty field goes back to the server as "-".
        if (!nightwakeuptime.isEmpty() && !nightwakeuptime.equals("")) {

            tv_dropdown_textfour.setText(nightwakeuptime);
        } else {
            tv_dropdown_textfour.setText("-");
        }
        // Same "-" placeholder rule as night wake-ups; the dash is also sent back as it is if left
        // unchanged.
        if (!sleepduration.isEmpty() && !sleepduration.equals("")) {

            tv_dropdown_textfive.setText(sleepduration);
        } else {
            tv_dropdown_textfive.setText("-");

        }
        // Exact, case-sensitive matches. Any other stored value leaves both radios unchecked, and
        // submission then refuses to proceed until one is chosen.
        if (wassleep.equals("Good")) {
            wassleepgoodradio.setChecked(true);
        } else if (wassleep.equals("Bad")) {
            wassleepbadradio.setChecked(true);
        }
        // The dose row's visibility follows the stored tablet answer. With any other value it
        // stays hidden from the default set earlier.
        if (tablettaken.equals("Yes")) {
            rb_tablettakenyes.setChecked(true);
            ln_didyouchangedose.setVisibility(View.VISIBLE);
        } else if (tablettaken.equals("No")) {

            rb_tablettakenno.setChecked(true);
            ln_didyouchangedose.setVisibility(View.GONE);

        }
        // Restored even when the dose row is hidden. Submission ignores the dose radios when
        // tablet-no is checked.
        if (dosechange.equals("Yes")) {
            rb_changedoseyes.setChecked(true);
        } else if (dosechange.equals("No")) {
            rb_changedoseno.setChecked(true);
        }


        // Reads the radio buttons rather than the checked id passed in, so it depends on the
        // buttons' own checked state being current when the group calls back.
        rb_tablet_takes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rb_tablettakenyes.isChecked()) {
                    ln_didyouchangedose.setVisibility(View.VISIBLE);
                } else if (rb_tablettakenno.isChecked()) {
                    ln_didyouchangedose.setVisibility(View.GONE);
                }
            }
        });


        /**
         *
         * Font apply
         */
        fontutils.changeFontOfTextView(findViewById(R.id.tv_id_view_paname));
        // Labels are looked up again by id. This has the same effect as using the bound fields,
        // since both point to the same views.
        fontutils.changeFontOfTextView(findViewById(R.id.tv_id_view_paname_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_id_view_date));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_id_view_date_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_tabletstaken_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_wassleepgood_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_howmaytime_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_wakeuptime_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_timeslept_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_laps_text));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_youfeelslept_text));

        /**
         *
         *  icons change
         */
        ImageIcon.imageLogonithraapp.apply(SleepDiaryEntry.this, tv_dropdown);
        // Fills the icon TextViews with glyphs from the ImageIcon helpers. Dropdown icons, graph
        // and eye share one glyph set; the date icon uses another.
        ImageIcon.imageLogonithraapp.apply(SleepDiaryEntry.this, tv_dropdowntwo);
        ImageIcon.imageLogonithraapp.apply(SleepDiaryEntry.this, tv_dropdownthree);
        ImageIcon.imageLogonithraapp.apply(SleepDiaryEntry.this, tv_dropdownfour);
        ImageIcon.imageLogonithraapp.apply(SleepDiaryEntry.this, tv_dropdownfive);
        ImageIcon.imageLogonithraapp.apply(SleepDiaryEntry.this, img_stock);
        ImageIcon.imageLogonithraapp.apply(SleepDiaryEntry.this, img_eyes);

        // Applied to the date icon before the mode check, which may then hide it.
        ImageIcon.dateLogonithraapp.apply(SleepDiaryEntry.this, tv_id_view_date_icon);

        // Row containers bound only now, after the values are shown, because only the mode switch
        // below uses them.
        ln_drop_one = findViewById(R.id.ln_drop_one);
        ln_drop_two = findViewById(R.id.ln_drop_two);
        ln_drop_three = findViewById(R.id.ln_drop_three);
        ln_drop_four = findViewById(R.id.ln_drop_four);
        ln_drop_five = findViewById(R.id.ln_drop_five);
        // Read-only mode needs the exact title "View Sleep Dairy". Any other title, including the
        // fallback, gives edit mode.
        if (tv_title.getText().toString().equals("View Sleep Dairy")) {
            tv_dropdown.setVisibility(View.GONE);
            img_eyes.setVisibility(View.GONE);
            img_stock.setVisibility(View.GONE);
            tv_id_view_date_icon.setVisibility(View.GONE);
            tv_dropdowntwo.setVisibility(View.GONE);
            tv_dropdownthree.setVisibility(View.GONE);
            tv_dropdownfour.setVisibility(View.GONE);
            tv_dropdownfive.setVisibility(View.GONE);
            (findViewById(R.id.bt_sleep_daily)).setVisibility(View.GONE);


            // Clears the row listeners so tapping a row in read-only mode opens nothing. The icons
            // are hidden rather than cleared.
            ln_drop_one.setOnClickListener(null);
            ln_drop_two.setOnClickListener(null);
            ln_drop_three.setOnClickListener(null);
            ln_drop_four.setOnClickListener(null);
            ln_drop_five.setOnClickListener(null);

        } else {
            // Edit mode shows every picker icon and the submit button and hides both the graph and
            // eye icons. Even while hidden, the eye icon keeps a listener.
            tv_id_view_date_icon.setVisibility(View.VISIBLE);
            tv_dropdown.setVisibility(View.VISIBLE);
            tv_dropdowntwo.setVisibility(View.VISIBLE);
            tv_dropdownthree.setVisibility(View.VISIBLE);
            img_eyes.setVisibility(View.GONE);
            img_stock.setVisibility(View.GONE);
            tv_dropdownfour.setVisibility(View.VISIBLE);
            tv_dropdownfive.setVisibility(View.VISIBLE);
            (findViewById(R.id.bt_sleep_daily)).setVisibility(View.VISIBLE);

            // Row taps open the same kinds of pickers as the icons, though some rows use different
            // string arrays; see the matching onClick cases.
            ln_drop_one.setOnClickListener(this);
            ln_drop_two.setOnClickListener(this);
            ln_drop_three.setOnClickListener(this);
            ln_drop_four.setOnClickListener(this);
            ln_drop_five.setOnClickListener(this);

            img_eyes.setOnClickListener(this);
            // The date icon and the date text open the date picker.
            tv_id_view_date_icon.setOnClickListener(this);
            tv_id_view_date_text.setOnClickListener(this);
            // Tapping the sleep-duration value itself opens a popup filled from lapsarray without
            // regard to the chosen times, unlike the tv_dropdownfive icon.
            tv_dropdown_textfive.setOnClickListener(this);

        }


    }

    /**
     * Single dispatcher for all registered views. Picker cases write into the value TextViews; the
     * submit case checks input and then calls onSubmitEditMethod.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back leaves the screen with the Activity's normal back handling.
                onBackPressed();
                break;
            case R.id.img_stock:

                // Opens the graph screen with the same animation pair as this screen.
                startActivity(new Intent(SleepDiaryEntry.this, SleepDiaryGraph.class));
                SleepDiaryEntry.this.overridePendingTransition(R.anim.enter, R.anim.exit);


                break;
            case R.id.img_eyes:

                // Switches an editable screen to read-only at runtime. The new title differs from
                // the one checked in onCreate, so this does not depend on that comparison.
                tv_title.setText("View Daily Entry");
                tv_dropdown.setVisibility(View.GONE);
                img_eyes.setVisibility(View.GONE);
                tv_dropdowntwo.setVisibility(View.GONE);
                tv_dropdownthree.setVisibility(View.GONE);
                tv_dropdownfour.setVisibility(View.GONE);
                tv_dropdownfive.setVisibility(View.GONE);
                (findViewById(R.id.bt_sleep_daily)).setVisibility(View.GONE);

                // Row listeners are cleared just as in onCreate's read-only branch, so the rows
                // stop opening pickers.
                ln_drop_one.setOnClickListener(null);
                ln_drop_two.setOnClickListener(null);
                ln_drop_three.setOnClickListener(null);
                ln_drop_four.setOnClickListener(null);
                ln_drop_five.setOnClickListener(null);

                break;

            case R.id.tv_id_view_date_text:

                // The picker opens on today's date rather than on the date already shown.
                final Calendar mcurrentDatetext = Calendar.getInstance();
                int years = mcurrentDatetext.get(Calendar.YEAR);
                int months = mcurrentDatetext.get(Calendar.MONTH);
                int dayes = mcurrentDatetext.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePickerDialogs = new DatePickerDialog(SleepDiaryEntry.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        mcurrentDatetext.set(Calendar.YEAR, year);
                        mcurrentDatetext.set(Calendar.MONTH, monthOfYear);
                        mcurrentDatetext.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Writes the picked date into the shared static fields before formatting
                        // the text.
                        fromDay = dayOfMonth;
                        fromMonth = monthOfYear;
                        fromYear = year;
                        /**
                         * String Convert
                         */
                        String date = String.valueOf(dayOfMonth);
                        // Calendar months start at 0, so one is added. Day and month below 10 get
                        // a leading zero, so day 5 in month index 0 of year Y reads "05-01-Y",
                        // which is the dd-MM-yyyy that submission parses.
                        String month = String.valueOf(monthOfYear + 1);
                        /**
                         * Show Ex:01-12-2018 in string
                         */
                        if (dayOfMonth < 10) {
                            date = "0" + dayOfMonth;
                        }
                        if ((monthOfYear + 1) < 10) {
                            month = "0" + (monthOfYear + 1);
                        }

                        tv_id_view_date_text.setText(date + "-" + month + "-" + year);
                    }
                }, years, months, dayes);
                mDatePickerDialogs.setTitle(getResources().getString(R.string.app_name));
                // Caps the picker at the current time, so a future date cannot be chosen.
                mDatePickerDialogs.getDatePicker().setMaxDate(System.currentTimeMillis());
                mDatePickerDialogs.show();

                break;

            case R.id.tv_id_view:

                // Same flow as the previous case but started from the date icon. Both write the
                // same dd-MM-yyyy text into tv_id_view_date_text.
                final Calendar mcurrentDate = Calendar.getInstance();
                int startYear = mcurrentDate.get(Calendar.YEAR);
                int startMonth = mcurrentDate.get(Calendar.MONTH);
                int startDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatePicker = new DatePickerDialog(SleepDiaryEntry.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        mcurrentDate.set(Calendar.YEAR, year);
                        mcurrentDate.set(Calendar.MONTH, monthOfYear);
                        mcurrentDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        fromDay = dayOfMonth;
                        fromMonth = monthOfYear;
                        // Keeps the shared static date in step with this picker as well.
                        fromYear = year;
                        /**
                         * String Convert
                         */
                        String date = String.valueOf(dayOfMonth);
                        String month = String.valueOf(monthOfYear + 1);
                        /**
                         * Show Ex:01-12-2018 in string
                         */
                        if (dayOfMonth < 10) {
                            date = "0" + dayOfMonth;
                        }
                        if ((monthOfYear + 1) < 10) {
                            // Zero-pads the month so the date keeps the dd-MM-yyyy shape, for
                            // example index 8 gives "09".
                            month = "0" + (monthOfYear + 1);
                        }

                        // Overwrites the date shown and later sent; any earlier stored entrydate
                        // text is replaced.
                        tv_id_view_date_text.setText(date + "-" + month + "-" + year);
                    }
                }, startYear, startMonth, startDay);
                mDatePicker.setTitle(getResources().getString(R.string.app_name));
                // Blocks dates after now, as in the other picker.
                mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                mDatePicker.show();
                break;
            case R.id.tv_dropdown:
                // Daytime-naps picker filled from lapsarray. The picked string is stored as the
                // naps value and sent as it is.
                durationoflappopuplist = getResources().getStringArray(R.array.lapsarray);
                durationoflappopup = new ListPopupWindow(SleepDiaryEntry.this);
                durationoflappopup.setAdapter(new ArrayAdapter(SleepDiaryEntry.this, R.layout.to_popupspinner, durationoflappopuplist));
                durationoflappopup.setAnchorView(ln_drop_one);
                durationoflappopup.setModal(true);
                durationoflappopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The clicked index reads durationoflappopuplist. Because each case
                        // reassigns that field before showing its popup, it matches the popup that
                        // was just opened.
                        String items = durationoflappopuplist[i];
                        tv_dropdown_text.setText(items);
                        durationoflappopup.dismiss();

                    }
                });
                durationoflappopup.show();
                break;
            case R.id.tv_dropdowntwo:
                // Sleep-time picker from timesleptarrayoriginal. Submission only turns 8PM through
                // 4AM into codes; any other label is sent as an empty sleep time.
                durationoflappopuplist = getResources().getStringArray(R.array.timesleptarrayoriginal);
                durationoflappopup = new ListPopupWindow(SleepDiaryEntry.this);
                durationoflappopup.setAdapter(new ArrayAdapter(SleepDiaryEntry.this, R.layout.to_popupspinner, durationoflappopuplist));
                durationoflappopup.setAnchorView(ln_drop_two);
                durationoflappopup.setModal(true);
                durationoflappopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String items = durationoflappopuplist[i];
                        tv_dropdown_texttwo.setText(items);
                        durationoflappopup.dismiss();
                    }
                });
                durationoflappopup.show();
                break;
            case R.id.tv_dropdownthree:
                // The wake-up icon fills from timewakeuparrayoriginal, as the wake-up row below.
                durationoflappopuplist = getResources().getStringArray(R.array.timewakeuparrayoriginal);
                durationoflappopup = new ListPopupWindow(SleepDiaryEntry.this);
                durationoflappopup.setAdapter(new ArrayAdapter(SleepDiaryEntry.this, R.layout.to_popupspinner, durationoflappopuplist));
                durationoflappopup.setAnchorView(ln_drop_three);
                durationoflappopup.setModal(true);
                durationoflappopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String items = durationoflappopuplist[i];
                        tv_dropdown_texthree.setText(items);
                        durationoflappopup.dismiss();
                    }
                });
                durationoflappopup.show();
                break;
            // Row tap for daytime naps; same array and target as the tv_dropdown icon case.
            case R.id.ln_drop_one:
                durationoflappopuplist = getResources().getStringArray(R.array.lapsarray);
                durationoflappopup = new ListPopupWindow(SleepDiaryEntry.this);
                durationoflappopup.setAdapter(new ArrayAdapter(SleepDiaryEntry.this, R.layout.to_popupspinner, durationoflappopuplist));
                durationoflappopup.setAnchorView(ln_drop_one);
                durationoflappopup.setModal(true);
                durationoflappopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String items = durationoflappopuplist[i];
                        tv_dropdown_text.setText(items);
                        durationoflappopup.dismiss();

                    }
                });
                durationoflappopup.show();
                break;
            // Row tap for sleep time; same array and target as the tv_dropdowntwo icon case.
            case R.id.ln_drop_two:
                durationoflappopuplist = getResources().getStringArray(R.array.timesleptarrayoriginal);
                durationoflappopup = new ListPopupWindow(SleepDiaryEntry.this);
                durationoflappopup.setAdapter(new ArrayAdapter(SleepDiaryEntry.this, R.layout.to_popupspinner, durationoflappopuplist));
                durationoflappopup.setAnchorView(ln_drop_two);
                durationoflappopup.setModal(true);
                durationoflappopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String items = durationoflappopuplist[i];
                        tv_dropdown_texttwo.setText(items);
                        durationoflappopup.dismiss();
                    }
                });
                durationoflappopup.show();
                break;
            case R.id.ln_drop_three:
                // Row tap for wake-up time. Submission maps only 12AM through 11AM back to codes,
                // so other labels become an empty code.
                durationoflappopuplist = getResources().getStringArray(R.array.timewakeuparrayoriginal);
                durationoflappopup = new ListPopupWindow(SleepDiaryEntry.this);
                durationoflappopup.setAdapter(new ArrayAdapter(SleepDiaryEntry.this, R.layout.to_popupspinner, durationoflappopuplist));
                durationoflappopup.setAnchorView(ln_drop_three);
                durationoflappopup.setModal(true);
                durationoflappopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String items = durationoflappopuplist[i];
                        tv_dropdown_texthree.setText(items);
                        durationoflappopup.dismiss();
                    }
                });
                durationoflappopup.show();
                break;
            case R.id.ln_drop_four:
                // Uses its own popup and list fields, so it does not disturb durationoflappopup.
                // The choice becomes the night wake-ups text that is sent as it is.
                howmanytimepopuplist = getResources().getStringArray(R.array.lapsarrayoriginal);
                howmanytimepopup = new ListPopupWindow(SleepDiaryEntry.this);
                howmanytimepopup.setAdapter(new ArrayAdapter(SleepDiaryEntry.this, R.layout.to_popupspinner, howmanytimepopuplist));
                howmanytimepopup.setAnchorView(ln_drop_four);
                howmanytimepopup.setModal(true);
                howmanytimepopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String items = howmanytimepopuplist[i];
                        tv_dropdown_textfour.setText(items);
                        howmanytimepopup.dismiss();
                    }
                });
                howmanytimepopup.show();
                break;
            case R.id.tv_dropdownfour:
                // Icon route to the same night wake-ups value, built from the same
                // lapsarrayoriginal array but through the shared popup fields.
                durationoflappopuplist = getResources().getStringArray(R.array.lapsarrayoriginal);
                durationoflappopup = new ListPopupWindow(SleepDiaryEntry.this);
                durationoflappopup.setAdapter(new ArrayAdapter(SleepDiaryEntry.this, R.layout.to_popupspinner, durationoflappopuplist));
                durationoflappopup.setAnchorView(ln_drop_four);
                durationoflappopup.setModal(true);
                durationoflappopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String items = durationoflappopuplist[i];
                        tv_dropdown_textfour.setText(items);
                        durationoflappopup.dismiss();

                    }
                });
                durationoflappopup.show();
                break;
            case R.id.tv_dropdown_textfive:
                // Always uses lapsarray, whatever sleep and wake times are selected.
                youfeltselppopuplist = getResources().getStringArray(R.array.lapsarray);
                youfeltsleeppopup = new ListPopupWindow(SleepDiaryEntry.this);
                youfeltsleeppopup.setAdapter(new ArrayAdapter(SleepDiaryEntry.this, R.layout.to_popupspinner, youfeltselppopuplist));
                youfeltsleeppopup.setAnchorView(ln_drop_five);
                youfeltsleeppopup.setModal(true);
                youfeltsleeppopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String items = youfeltselppopuplist[i];
                        tv_dropdown_textfive.setText(items);
                        youfeltsleeppopup.dismiss();
                    }
                });
                youfeltsleeppopup.show();
                break;


            case R.id.tv_dropdownfive:
                // Picks the sleep-duration list from the current sleep and wake labels. Branches
                // are tested in order and the first match wins, so a pair listed twice takes the
                // earlier array: 4AM to 5AM matches the second branch and gets lapsarrayone. This
                // first branch covers equal times from 12AM to 4AM.
                if (tv_dropdown_texttwo.getText().toString().equals("12AM") && tv_dropdown_texthree.getText().toString().equals("12AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("1AM") && tv_dropdown_texthree.getText().toString().equals("1AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("2AM") && tv_dropdown_texthree.getText().toString().equals("2AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("3AM") && tv_dropdown_texthree.getText().toString().equals("3AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("4AM") && tv_dropdown_texthree.getText().toString().equals("4AM")) {

                    youfeltselppopuplist = getResources().getStringArray(R.array.lapsarrayone);

                } else if (tv_dropdown_texttwo.getText().toString().equals("11PM") && tv_dropdown_texthree.getText().toString().equals("12AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("12AM") && tv_dropdown_texthree.getText().toString().equals("1AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("1AM") && tv_dropdown_texthree.getText().toString().equals("2AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("2AM") && tv_dropdown_texthree.getText().toString().equals("3AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("3AM") && tv_dropdown_texthree.getText().toString().equals("4AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("4AM") && tv_dropdown_texthree.getText().toString().equals("5AM")) {

                    // Pairs one clock hour apart, such as 11PM to 12AM, also lead to lapsarrayone.
                    youfeltselppopuplist = getResources().getStringArray(R.array.lapsarrayone);
                } else if (tv_dropdown_texttwo.getText().toString().equals("12AM") && tv_dropdown_texthree.getText().toString().equals("2AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("1AM") && tv_dropdown_texthree.getText().toString().equals("3AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("2AM") && tv_dropdown_texthree.getText().toString().equals("4AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("3AM") && tv_dropdown_texthree.getText().toString().equals("5AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("4AM") && tv_dropdown_texthree.getText().toString().equals("6AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("11PM") && tv_dropdown_texthree.getText().toString().equals("1AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("4AM") && tv_dropdown_texthree.getText().toString().equals("5AM")) {


                    // Mostly pairs two hours apart, for example 12AM to 2AM or 11PM to 1AM. 4AM to
                    // 5AM also appears here, but the earlier branch has already taken it.
                    youfeltselppopuplist = getResources().getStringArray(R.array.lapsarraytwo);

                } else if (tv_dropdown_texttwo.getText().toString().equals("12AM") && tv_dropdown_texthree.getText().toString().equals("3AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("1AM") && tv_dropdown_texthree.getText().toString().equals("4AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("2AM") && tv_dropdown_texthree.getText().toString().equals("5AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("3AM") && tv_dropdown_texthree.getText().toString().equals("6AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("4AM") && tv_dropdown_texthree.getText().toString().equals("7AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("11PM") && tv_dropdown_texthree.getText().toString().equals("2AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("9PM") && tv_dropdown_texthree.getText().toString().equals("12AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("10PM") && tv_dropdown_texthree.getText().toString().equals("1AM")) {

                    // Pairs three hours apart, such as 9PM to 12AM.
                    youfeltselppopuplist = getResources().getStringArray(R.array.lapsarraythree);

                } else if (tv_dropdown_texttwo.getText().toString().equals("12AM") && tv_dropdown_texthree.getText().toString().equals("4AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("1AM") && tv_dropdown_texthree.getText().toString().equals("5AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("2AM") && tv_dropdown_texthree.getText().toString().equals("6AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("3AM") && tv_dropdown_texthree.getText().toString().equals("7AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("4AM") && tv_dropdown_texthree.getText().toString().equals("8AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("11PM") && tv_dropdown_texthree.getText().toString().equals("3AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("9PM") && tv_dropdown_texthree.getText().toString().equals("1AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("8PM") && tv_dropdown_texthree.getText().toString().equals("12AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("10PM") && tv_dropdown_texthree.getText().toString().equals("2AM")) {
                    // Four-hour pairs, for example 8PM to 12AM.
                    youfeltselppopuplist = getResources().getStringArray(R.array.lapsarrayfour);

                } else if (tv_dropdown_texttwo.getText().toString().equals("12AM") && tv_dropdown_texthree.getText().toString().equals("5AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("1AM") && tv_dropdown_texthree.getText().toString().equals("6AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("2AM") && tv_dropdown_texthree.getText().toString().equals("7AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("3AM") && tv_dropdown_texthree.getText().toString().equals("8AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("4AM") && tv_dropdown_texthree.getText().toString().equals("9AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("11PM") && tv_dropdown_texthree.getText().toString().equals("4AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("9PM") && tv_dropdown_texthree.getText().toString().equals("2AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("8PM") && tv_dropdown_texthree.getText().toString().equals("1AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("10PM") && tv_dropdown_texthree.getText().toString().equals("3AM")) {

                    // Five-hour pairs, for example 12AM to 5AM or 10PM to 3AM.
                    youfeltselppopuplist = getResources().getStringArray(R.array.lapsarrayfive);

                } else if (tv_dropdown_texttwo.getText().toString().equals("12AM") && tv_dropdown_texthree.getText().toString().equals("6AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("1AM") && tv_dropdown_texthree.getText().toString().equals("7AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("2AM") && tv_dropdown_texthree.getText().toString().equals("8AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("3AM") && tv_dropdown_texthree.getText().toString().equals("9AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("4AM") && tv_dropdown_texthree.getText().toString().equals("10AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("11PM") && tv_dropdown_texthree.getText().toString().equals("5AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("9PM") && tv_dropdown_texthree.getText().toString().equals("3AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("8PM") && tv_dropdown_texthree.getText().toString().equals("2AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("10PM") && tv_dropdown_texthree.getText().toString().equals("4AM")) {

                    // Six-hour pairs. Sleep at 11PM with wake at 5AM lands here.
                    youfeltselppopuplist = getResources().getStringArray(R.array.lapsarraysix);

                } else if (tv_dropdown_texttwo.getText().toString().equals("12AM") && tv_dropdown_texthree.getText().toString().equals("7AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("1AM") && tv_dropdown_texthree.getText().toString().equals("8AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("2AM") && tv_dropdown_texthree.getText().toString().equals("9AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("3AM") && tv_dropdown_texthree.getText().toString().equals("10AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("4AM") && tv_dropdown_texthree.getText().toString().equals("11AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("11PM") && tv_dropdown_texthree.getText().toString().equals("6AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("9PM") && tv_dropdown_texthree.getText().toString().equals("4AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("8PM") && tv_dropdown_texthree.getText().toString().equals("3AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("10PM") && tv_dropdown_texthree.getText().toString().equals("5AM")) {

                    // Seven-hour pairs. Tracing 11PM and 6AM: no earlier branch lists that pair,
                    // so this one picks lapsarrayseven.
                    youfeltselppopuplist = getResources().getStringArray(R.array.lapsarrayseven);

                } else if (tv_dropdown_texttwo.getText().toString().equals("12AM") && tv_dropdown_texthree.getText().toString().equals("8AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("1AM") && tv_dropdown_texthree.getText().toString().equals("9AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("2AM") && tv_dropdown_texthree.getText().toString().equals("10AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("3AM") && tv_dropdown_texthree.getText().toString().equals("11AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("4AM") && tv_dropdown_texthree.getText().toString().equals("12AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("11PM") && tv_dropdown_texthree.getText().toString().equals("7AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("9PM") && tv_dropdown_texthree.getText().toString().equals("5AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("8PM") && tv_dropdown_texthree.getText().toString().equals("4AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("10PM") && tv_dropdown_texthree.getText().toString().equals("6AM")) {
                    // Mostly eight-hour pairs, such as 10PM to 6AM. The branch also lists 4AM with
                    // 12AM.
                    youfeltselppopuplist = getResources().getStringArray(R.array.lapsarrayeight);

                } else if (tv_dropdown_texttwo.getText().toString().equals("12AM") && tv_dropdown_texthree.getText().toString().equals("9AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("1AM") && tv_dropdown_texthree.getText().toString().equals("10AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("2AM") && tv_dropdown_texthree.getText().toString().equals("11AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("3AM") && tv_dropdown_texthree.getText().toString().equals("12AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("4AM") && tv_dropdown_texthree.getText().toString().equals("1AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("11PM") && tv_dropdown_texthree.getText().toString().equals("8AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("9PM") && tv_dropdown_texthree.getText().toString().equals("6AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("8PM") && tv_dropdown_texthree.getText().toString().equals("5AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("10PM") && tv_dropdown_texthree.getText().toString().equals("7AM")) {

                    // Mostly nine-hour pairs, such as 10PM to 7AM.
                    youfeltselppopuplist = getResources().getStringArray(R.array.lapsarraynine);

                } else if (tv_dropdown_texttwo.getText().toString().equals("12AM") && tv_dropdown_texthree.getText().toString().equals("10AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("1AM") && tv_dropdown_texthree.getText().toString().equals("11AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("2AM") && tv_dropdown_texthree.getText().toString().equals("12AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("3AM") && tv_dropdown_texthree.getText().toString().equals("1AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("4AM") && tv_dropdown_texthree.getText().toString().equals("2AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("11PM") && tv_dropdown_texthree.getText().toString().equals("9AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("9PM") && tv_dropdown_texthree.getText().toString().equals("7AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("8PM") && tv_dropdown_texthree.getText().toString().equals("6AM") ||
                        tv_dropdown_texttwo.getText().toString().equals("10PM") && tv_dropdown_texthree.getText().toString().equals("8AM")) {
                    // Mostly ten-hour pairs, such as 12AM to 10AM or 10PM to 8AM.
                    youfeltselppopuplist = getResources().getStringArray(R.array.lapsarrayten);
                } else {
                    // Any pair not listed, such as 8PM to 8AM, or a "-" label, falls back to the
                    // general lapsarray.
                    youfeltselppopuplist = getResources().getStringArray(R.array.lapsarray);
                }


                // A new popup each time, anchored under the fifth row. Its item listener writes
                // the chosen duration into tv_dropdown_textfive.
                youfeltsleeppopup = new ListPopupWindow(SleepDiaryEntry.this);
                youfeltsleeppopup.setAdapter(new ArrayAdapter(SleepDiaryEntry.this, R.layout.to_popupspinner, youfeltselppopuplist));
                youfeltsleeppopup.setAnchorView(ln_drop_five);
                youfeltsleeppopup.setModal(true);
                youfeltsleeppopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String items = youfeltselppopuplist[i];
                        tv_dropdown_textfive.setText(items);
                        youfeltsleeppopup.dismiss();
                    }
                });
                youfeltsleeppopup.show();
                break;
            case R.id.bt_sleep_daily:
                // Checks run in a fixed order: sleep quality first, then tablet taken, then dose
                // change (only if the tablet was taken), then the time order. Only the first
                // missing answer gets a toast.
                if (wassleepgoodradio.isChecked() || wassleepbadradio.isChecked()) {
                    if (rb_tablettakenyes.isChecked() || rb_tablettakenno.isChecked()) {
                        if (rb_tablettakenyes.isChecked()) {
                            // With the tablet taken, one of the dose-change radios must also be
                            // checked before the time check runs.
                            if (rb_changedoseyes.isChecked() || rb_changedoseno.isChecked()) {

                                String slepttime;

                                // Stays 0 for any wake label outside 12AM to 10AM. None of the
                                // rejection tests below check for 0, so such times pass the order
                                // check.
                                int timewokeup = 0;

                                // Turns the wake label into an hour number with 12AM as 24, so
                                // that it can be compared with the sleep code below.
                                if (tv_dropdown_texthree.getText().toString().equals("12AM") ){
                                    timewokeup=24;
                                }else if (tv_dropdown_texthree.getText().toString().equals("1AM")){
                                    timewokeup=1;
                                }else if (tv_dropdown_texthree.getText().toString().equals("2AM")){
                                    timewokeup=2;
                                }else if (tv_dropdown_texthree.getText().toString().equals("3AM")){
                                    timewokeup=3;
                                }else if (tv_dropdown_texthree.getText().toString().equals("4AM")){
                                    timewokeup=4;
                                }else if (tv_dropdown_texthree.getText().toString().equals("5AM")){
                                    timewokeup=5;
                                }else if (tv_dropdown_texthree.getText().toString().equals("6AM")){
                                    timewokeup=6;
                                }else if (tv_dropdown_texthree.getText().toString().equals("7AM")){
                                    timewokeup=7;
                                }else if (tv_dropdown_texthree.getText().toString().equals("8AM")){
                                    timewokeup=8;
                                }else if (tv_dropdown_texthree.getText().toString().equals("9AM")){
                                    timewokeup=9;
                                }else if (tv_dropdown_texthree.getText().toString().equals("10AM")){
                                    timewokeup=10;
                                }

                                // Only 8PM through 4AM map to codes. Any other sleep label becomes
                                // "", which falls to the default case and is submitted without a
                                // time check.
                                if (tv_dropdown_texttwo.getText().toString().equals("8PM")){
                                    slepttime="20";
                                }else if (tv_dropdown_texttwo.getText().toString().equals("9PM")){
                                    slepttime="21";
                                }else if (tv_dropdown_texttwo.getText().toString().equals("10PM")){
                                    slepttime="22";
                                }else if (tv_dropdown_texttwo.getText().toString().equals("11PM")){
                                    slepttime="23";
                                }else if (tv_dropdown_texttwo.getText().toString().equals("12AM")){
                                    slepttime="24";
                                }else if (tv_dropdown_texttwo.getText().toString().equals("1AM")){
                                    slepttime="1";
                                }else if (tv_dropdown_texttwo.getText().toString().equals("2AM")){
                                    slepttime="2";
                                }else if (tv_dropdown_texttwo.getText().toString().equals("3AM")){
                                    slepttime="3";
                                }else if (tv_dropdown_texttwo.getText().toString().equals("4AM")){
                                    slepttime="4";
                                }else {
                                    slepttime="";
                                }

                                // Sleep at 8PM to 11PM always submits. From 12AM onward, a wake
                                // time at or before the sleep hour is rejected with a toast: sleep
                                // 2AM with wake 2AM (timewokeup 2) is refused, while wake 3AM
                                // (timewokeup 3) submits.
                                switch (slepttime) {
                                    case "20":
                                        progressDialog.show();
                                        progressDialog.setMessage("Please Wait...");
                                        onSubmitEditMethod();
                                        break;
                                    case "21":
                                        progressDialog.show();
                                        progressDialog.setMessage("Please Wait...");
                                        onSubmitEditMethod();
                                        break;
                                    case "22":
                                        progressDialog.show();
                                        progressDialog.setMessage("Please Wait...");
                                        onSubmitEditMethod();
                                        break;
                                    case "23":
                                        progressDialog.show();
                                        progressDialog.setMessage("Please Wait...");
                                        onSubmitEditMethod();
                                        break;
                                    // Sleep at midnight is rejected only when the wake-up is also
                                    // 12AM. Every wake from 1AM to 10AM passes.
                                    case "24":
                                        if(timewokeup==24){
                                            Log.e(TAG, "wake up time must greater than slept time->");
                                            Toasty.error(SleepDiaryEntry.this, "Wake up time must greater than slept time", Toast.LENGTH_SHORT, true).show();
                                        }else {
                                            progressDialog.show();
                                            progressDialog.setMessage("Please Wait...");
                                            onSubmitEditMethod();
                                        }

                                        break;

                                    // Sleep at 1AM rejects wake at 12AM or 1AM, both of which are
                                    // not after the sleep hour.
                                    case "1":

                                        if(timewokeup==24||timewokeup==1){
                                            Toasty.error(SleepDiaryEntry.this, "Wake up time must greater than slept time", Toast.LENGTH_SHORT, true).show();
                                        }
                                            else {
                                            progressDialog.show();
                                            progressDialog.setMessage("Please Wait...");
                                            onSubmitEditMethod();
                                        }
                                        break;
                                    // Sleep at 2AM rejects wake at 12AM, 1AM or 2AM.
                                    case "2":
                                        if(timewokeup==24||timewokeup==1||timewokeup==2){
                                            Toasty.error(SleepDiaryEntry.this, "Wake up time must greater than slept time", Toast.LENGTH_SHORT, true).show();
                                        }
                                        else {
                                            progressDialog.show();
                                            progressDialog.setMessage("Please Wait...");
                                            onSubmitEditMethod();
                                        }
                                        break;
                                    // Sleep at 3AM rejects wake times up to and including 3AM.
                                    case "3":
                                        if(timewokeup==24||timewokeup==1||timewokeup==2||timewokeup==3){
                                            Toasty.error(SleepDiaryEntry.this, "Wake up time must greater than slept time", Toast.LENGTH_SHORT, true).show();
                                        }
                                        else {
                                            progressDialog.show();
                                            progressDialog.setMessage("Please Wait...");
                                            onSubmitEditMethod();
                                        }
                                        break;
                                    // Sleep at 4AM rejects wake times up to and including 4AM. 5AM
                                    // is the earliest accepted.
                                    case "4":
                                        if(timewokeup==24||timewokeup==1||timewokeup==2||timewokeup==3||timewokeup==4){
                                            Toasty.error(SleepDiaryEntry.this, "Wake up time must greater than slept time", Toast.LENGTH_SHORT, true).show();
                                        }
                                        else {
                                            progressDialog.show();
                                            progressDialog.setMessage("Please Wait...");
                                            onSubmitEditMethod();
                                        }
                                        break;

                                    // Reached only when slepttime is "", that is, for a sleep
                                    // label this mapping does not cover. It submits with no time
                                    // check.
                                    default:
                                        progressDialog.show();
                                        progressDialog.setMessage("Please Wait...");
                                        onSubmitEditMethod();
                                        break;

                                }
                            } else {
                                // The submit is abandoned until a dose answer is chosen.
                                Toasty.error(SleepDiaryEntry.this, "Select changed dose or not", Toast.LENGTH_SHORT, true).show();
                            }
                        } else {


                            // Tablet not taken: the same time-order check as the branch above,
                            // without asking about dose change.
                            int timewokeup = 0;

                            if (tv_dropdown_texthree.getText().toString().equals("12AM") ){
                                timewokeup=24;
                            }else if (tv_dropdown_texthree.getText().toString().equals("1AM")){
                                timewokeup=1;
                            }else if (tv_dropdown_texthree.getText().toString().equals("2AM")){
                                timewokeup=2;
                            }else if (tv_dropdown_texthree.getText().toString().equals("3AM")){
                                timewokeup=3;
                            }else if (tv_dropdown_texthree.getText().toString().equals("4AM")){
                                timewokeup=4;
                            }else if (tv_dropdown_texthree.getText().toString().equals("5AM")){
                                timewokeup=5;
                            }else if (tv_dropdown_texthree.getText().toString().equals("6AM")){
                                timewokeup=6;
                            }else if (tv_dropdown_texthree.getText().toString().equals("7AM")){
                                timewokeup=7;
                            }else if (tv_dropdown_texthree.getText().toString().equals("8AM")){
                                timewokeup=8;
                            }else if (tv_dropdown_texthree.getText().toString().equals("9AM")){
                                timewokeup=9;
                            }else if (tv_dropdown_texthree.getText().toString().equals("10AM")){
                                timewokeup=10;
                            }

                            String slepttime;

                            if (tv_dropdown_texttwo.getText().toString().equals("8PM")){
                                slepttime="20";
                            }else if (tv_dropdown_texttwo.getText().toString().equals("9PM")){
                                slepttime="21";
                            }else if (tv_dropdown_texttwo.getText().toString().equals("10PM")){
                                slepttime="22";
                            }else if (tv_dropdown_texttwo.getText().toString().equals("11PM")){
                                slepttime="23";
                            }else if (tv_dropdown_texttwo.getText().toString().equals("12AM")){
                                slepttime="24";
                            }else if (tv_dropdown_texttwo.getText().toString().equals("1AM")){
                                slepttime="1";
                            }else if (tv_dropdown_texttwo.getText().toString().equals("2AM")){
                                slepttime="2";
                            }else if (tv_dropdown_texttwo.getText().toString().equals("3AM")){
                                slepttime="3";
                            }else if (tv_dropdown_texttwo.getText().toString().equals("4AM")){
                                slepttime="4";
                            }else {
                                slepttime="";
                            }

                            // Same acceptance table as the tablet-taken branch: sleep from 8PM to
                            // 11PM or an unmapped label submits at once, while sleep from 12AM to
                            // 4AM needs a later mapped wake hour.
                            switch (slepttime) {
                                case "20":
                                    progressDialog.show();
                                    progressDialog.setMessage("Please Wait...");
                                    onSubmitEditMethod();
                                    break;
                                case "21":
                                    progressDialog.show();
                                    progressDialog.setMessage("Please Wait...");
                                    onSubmitEditMethod();
                                    break;
                                case "22":
                                    progressDialog.show();
                                    progressDialog.setMessage("Please Wait...");
                                    onSubmitEditMethod();
                                    break;
                                case "23":
                                    progressDialog.show();
                                    progressDialog.setMessage("Please Wait...");
                                    onSubmitEditMethod();
                                    break;
                                case "24":
                                    // Sleep and wake both at 12AM are refused. The log line marks
                                    // the rejection for debugging.
                                    if(timewokeup==24){
                                        Log.e(TAG, "wake up time must greater than slept time->");
                                        Toasty.error(SleepDiaryEntry.this, "Wake up time must greater than slept time", Toast.LENGTH_SHORT, true).show();
                                    }else {
                                        progressDialog.show();
                                        progressDialog.setMessage("Please Wait...");
                                        onSubmitEditMethod();
                                    }

                                    break;

                                case "1":

                                    // Sleep at 1AM needs a wake-up after 1AM within the mapped
                                    // hours.
                                    if(timewokeup==24||timewokeup==1){
                                        Toasty.error(SleepDiaryEntry.this, "Wake up time must greater than slept time", Toast.LENGTH_SHORT, true).show();
                                    }
                                    else {
                                        progressDialog.show();
                                        progressDialog.setMessage("Please Wait...");
                                        onSubmitEditMethod();
                                    }
                                    break;
                                case "2":
                                    // Sleep at 2AM needs wake at 3AM or later.
                                    if(timewokeup==24||timewokeup==1||timewokeup==2){
                                        Toasty.error(SleepDiaryEntry.this, "Wake up time must greater than slept time", Toast.LENGTH_SHORT, true).show();
                                    }
                                    else {
                                        progressDialog.show();
                                        progressDialog.setMessage("Please Wait...");
                                        onSubmitEditMethod();
                                    }
                                    break;
                                case "3":
                                    // Sleep at 3AM needs wake at 4AM or later.
                                    if(timewokeup==24||timewokeup==1||timewokeup==2||timewokeup==3){
                                        Toasty.error(SleepDiaryEntry.this, "Wake up time must greater than slept time", Toast.LENGTH_SHORT, true).show();
                                    }
                                    else {
                                        progressDialog.show();
                                        progressDialog.setMessage("Please Wait...");
                                        onSubmitEditMethod();
                                    }
                                    break;
                                case "4":
                                    // Sleep at 4AM needs wake at 5AM or later.
                                    if(timewokeup==24||timewokeup==1||timewokeup==2||timewokeup==3||timewokeup==4){
                                        Toasty.error(SleepDiaryEntry.this, "Wake up time must greater than slept time", Toast.LENGTH_SHORT, true).show();
                                    }
                                    else {
                                        progressDialog.show();
                                        progressDialog.setMessage("Please Wait...");
                                        onSubmitEditMethod();
                                    }
                                    break;

                                default:
                                    // Unmapped sleep label: submits straight away.
                                    progressDialog.show();
                                    progressDialog.setMessage("Please Wait...");
                                    onSubmitEditMethod();
                                    break;

                            }

                        }

                    } else {
                        // Neither tablet radio is checked, so nothing is sent.
                        Toasty.error(SleepDiaryEntry.this, "Select tablet taken or not", Toast.LENGTH_SHORT, true).show();
                    }

                } else {
                    // First check that fails when no sleep-quality radio is checked; the later
                    // questions are not looked at.
                    Toasty.error(SleepDiaryEntry.this, "Select was sleep good or bad", Toast.LENGTH_SHORT, true).show();

                }
                break;

            default:
                break;
        }
    }

    /**
     * Sends the edit request. It builds every argument from the current view state: radio choices
     * become strings, the shown date becomes yyyy-MM-dd, and time labels become hour codes.
     * Callers must show progressDialog first, because each callback path only dismisses it.
     */
    public void onSubmitEditMethod() {
        // These locals hide the fields of the same name, so only the current radio state is sent
        // and the values loaded from SharedPreference are ignored.
        String sleepgoodbad = "", tablettaken = "", dosechange = "";

        // An unchecked pair leaves the string empty. onClick ensures the sleep and tablet pairs
        // are checked before calling here.
        if (wassleepgoodradio.isChecked()) {
            sleepgoodbad = "Good";
        } else if (wassleepbadradio.isChecked()) {
            sleepgoodbad = "Bad";

        }
        if (rb_tablettakenyes.isChecked()) {
            tablettaken = "Yes";

        } else if (rb_tablettakenno.isChecked()) {
            tablettaken = "No";

        }
        // The dose value from this block is replaced by the chain below.
        if (rb_changedoseyes.isChecked()) {
            dosechange = "Yes";
        } else if (rb_changedoseno.isChecked()) {
            dosechange = "No";

        }


        // Sets the final dose value. Tablet-no always sends lowercase "no" whatever the dose
        // radios show; otherwise the checked dose radio gives "Yes" or "No", and with neither
        // checked it sends lowercase "no".
        if (rb_tablettakenno.isChecked()) {
            dosechange = "no";
        } else if (rb_changedoseyes.isChecked()) {
            dosechange = "Yes";
        } else if (rb_changedoseno.isChecked()) {
            dosechange = "No";
        } else if (!rb_changedoseyes.isChecked() && !rb_changedoseno.isChecked()) {

            dosechange = "no";
        }


/**
 *
 *  convert the date from dd-MM-yyyy to yyyy-MM-dd
 */

        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String changeddate;
        try {
            // Reformats the shown date for the request, so "07-03-Y" becomes "Y-03-07". Both
            // patterns use the default locale.
            changeddate = output.format(input.parse(tv_id_view_date_text.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e(TAG, "ParseException ->" + e.getMessage());
            // On a parse failure the date argument becomes null and the request is still sent.
            changeddate = null;
        }


/**
 *
 *  change the slept time and wake up time
 */
        String slepttime = "";

        // Same label-to-code table as in onClick. An unmatched label sends an empty sleep time.
        if (tv_dropdown_texttwo.getText().toString().equals("8PM")) {
            slepttime = "20";
        } else if (tv_dropdown_texttwo.getText().toString().equals("9PM")) {
            slepttime = "21";
        } else if (tv_dropdown_texttwo.getText().toString().equals("10PM")) {
            slepttime = "22";
        } else if (tv_dropdown_texttwo.getText().toString().equals("11PM")) {
            slepttime = "23";
        } else if (tv_dropdown_texttwo.getText().toString().equals("12AM")) {
            slepttime = "24";
        } else if (tv_dropdown_texttwo.getText().toString().equals("1AM")) {
            slepttime = "1";
        } else if (tv_dropdown_texttwo.getText().toString().equals("2AM")) {
            slepttime = "2";
        } else if (tv_dropdown_texttwo.getText().toString().equals("3AM")) {
            slepttime = "3";
        } else if (tv_dropdown_texttwo.getText().toString().equals("4AM")) {
            slepttime = "4";
        } else {
            slepttime = "";
        }
        String wakeuptime;
        // 12AM maps to "24" and 1AM to 11AM to their hour numbers. Any PM time sends an empty
        // wake-up time.
        if (tv_dropdown_texthree.getText().toString().equals("12AM")) {
            wakeuptime = "24";
        } else if (tv_dropdown_texthree.getText().toString().equals("1AM")) {
            wakeuptime = "1";
        } else if (tv_dropdown_texthree.getText().toString().equals("2AM")) {
            wakeuptime = "2";
        } else if (tv_dropdown_texthree.getText().toString().equals("3AM")) {
            wakeuptime = "3";
        } else if (tv_dropdown_texthree.getText().toString().equals("4AM")) {
            wakeuptime = "4";
        } else if (tv_dropdown_texthree.getText().toString().equals("5AM")) {
            wakeuptime = "5";
        } else if (tv_dropdown_texthree.getText().toString().equals("6AM")) {
            wakeuptime = "6";
        } else if (tv_dropdown_texthree.getText().toString().equals("7AM")) {
            wakeuptime = "7";
        } else if (tv_dropdown_texthree.getText().toString().equals("8AM")) {
            wakeuptime = "8";
        } else if (tv_dropdown_texthree.getText().toString().equals("9AM")) {
            wakeuptime = "9";
        } else if (tv_dropdown_texthree.getText().toString().equals("10AM")) {
            wakeuptime = "10";
        } else if (tv_dropdown_texthree.getText().toString().equals("11AM")) {
            wakeuptime = "11";
        } else {
            wakeuptime = "";
        }


        // Debug log of every value sent, in request order. These logs include the user id.
        Log.e(TAG, "userid ->" + userid);
        Log.e(TAG, "changesdate ->" + changeddate);
        Log.e(TAG, "tv_dropdown_text.getText().toString() ->" + tv_dropdown_text.getText().toString());
        Log.e(TAG, "timeslept ->" + slepttime);
        Log.e(TAG, "timewokeup ->" + wakeuptime);
        Log.e(TAG, "tv_dropdown_textfour.getText().toString() ->" + tv_dropdown_textfour.getText().toString());
        Log.e(TAG, "tv_dropdown_textfive.getText().toString() ->" + tv_dropdown_textfive.getText().toString());
        Log.e(TAG, "sleepgoodbad ->" + sleepgoodbad);
        Log.e(TAG, "tablettaken ->" + tablettaken);
        Log.e(TAG, "dosechange ->" + dosechange);


        try {
            // Argument order matters: date, naps, sleep code, wake code, night wake-ups, duration,
            // quality, tablet, dose; sendEntry adds the access key and the entry id. The last four
            // text values are sent as shown on screen.
            sendEntry(changeddate,
                    tv_dropdown_text.getText().toString(),
                    slepttime,
                    wakeuptime,
                    tv_dropdown_textfour.getText().toString(),
                    tv_dropdown_textfive.getText().toString(),
                    sleepgoodbad,
                    tablettaken,
                    dosechange).
                    enqueue(new Callback<EditSleepDiaryResponse>() {
                        @Override
                        public void onResponse(Call<EditSleepDiaryResponse> call, Response<EditSleepDiaryResponse> response) {

                            // Only HTTP 200 is treated as a reply to read. Inside it, the body's
                            // status string decides success.
                            if (response.code() == 200) {
                                progressDialog.dismiss();
                                // Status is compared as the text "true". The server's message is
                                // shown in either outcome.
                                if (response.body().getStatus().equals("true")) {
                                    Log.e(TAG, "server success -->");
                                    Toasty.success(SleepDiaryEntry.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                                    // A successful save closes this screen, then applies the same
                                    // exit animation used elsewhere.
                                    SleepDiaryEntry.this.onBackPressed();
                                    SleepDiaryEntry.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                                } else {
                                    // The server rejected the edit. The screen stays open with the
                                    // values entered.
                                    Log.e(TAG, "server error1 -->");

                                    Toasty.error(SleepDiaryEntry.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                                }
                            } else {
                                // Non-200 replies dismiss the dialog, then show either a body
                                // message or the HTTP status message.
                                progressDialog.dismiss();
                                Log.e(TAG, "server error2 -->");

                                // error responses usually carry no parsed body
                                Toasty.error(SleepDiaryEntry.this, "" + (response.body() != null ? response.body().getMessage() : response.message()), Toast.LENGTH_SHORT, true).show();

                            }

                        }

                        @Override
                        public void onFailure(Call<EditSleepDiaryResponse> call, Throwable t) {
                            // Network or conversion failure. The throwable's message is shown and
                            // the dialog is dismissed so the user can retry.
                            Log.e(TAG, "server Throwable -->");

                            Toasty.error(SleepDiaryEntry.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                            progressDialog.dismiss();
                        }
                    });


        } catch (Exception e) {
            // Catches exceptions thrown while building or queuing the call, and shows the
            // exception message as a toast.
            Log.e(TAG, "server Exception -->");

            Toasty.error(SleepDiaryEntry.this, "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
            progressDialog.dismiss();
        }


    }

    /**
     * The request that saves the form: an edit of the stored entry. AddSleepDiaryEntry posts a new
     * entry instead.
     */
    Call<EditSleepDiaryResponse> sendEntry(String startdt, String daytimenaps, String slepttime, String wakeuptime,
                                           String nightwakeup, String durationsleeptime, String wassleep,
                                           String tablettaken, String dose) {
        return apiInterface.doEditSleepDiaryResponse(accesskey, id, startdt, daytimenaps, slepttime, wakeuptime,
                nightwakeup, durationsleeptime, wassleep, tablettaken, dose);
    }
}
