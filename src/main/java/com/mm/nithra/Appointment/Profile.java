/*
 * Shows the user's stored profile in editable fields, lets the user pick gender and shift from
 * popup lists and a birth date from a date picker, checks the fields, and sends them to the server
 * through the Retrofit ApiInterface. The initial values come from SharedPreference in
 * onCreateView, and clicks on every interactive view go to the single onClick switch. A successful
 * update writes the server's returned user values back to both preferences and fields, so the
 * screen and the stored copy match the server. Logout is confirmed in a dialog, then calls the
 * logout endpoint, removes the login keys and starts Splash.
 */
package com.mm.nithra.Appointment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.hbb20.CountryCodePicker;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.LogoutResponse;
import com.mm.nithra.Response.UpdateProfile.UpdateProfileResponse;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.Splashscreen.Splash;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Profile extends Fragment implements View.OnClickListener {
    /**
     * Filled from preferences in onCreateView and sent as the first argument of both the update
     * and the logout request, so it stays empty if either request is built before the view exists.
     */
    String accesskey = "";
    Fontutils fontutils;
    ImageView img_navigation;
    Button btn_submit, btn_instruction;
    ImageView camera_icon;
    ApiInterface apiInterface;
    ProgressDialog progressDialog;
    private static final String TAG = Profile.class.getSimpleName();
    CountryCodePicker countryCodePicker;
    //popup
    private ListPopupWindow shiftpopup;
    /**
     * Reloaded from the resource array on every click of the shift field; the popup's item index
     * is read back from this same array, so the text put in the field is always the item shown.
     */
    private String shiftpopuplist[];
    private ListPopupWindow genderpopup;
    private String genderpopuplist[];
    //editext
    EditText ed_up_name, ed_up_email, ed_up_mobile, ed_up_dob, ed_up_startweight, ed_up_target,
            ed_up_height, ed_up_gender, ed_up_shift;
    //TextInputLayout
    TextInputLayout input_layout_name, input_layout_email, input_layout_mobile, input_layout_dob;
    //String
    String name, email, mobile, dob, startweight, targetweight, height, gender, working,
            usercountrycode;
    /**
     * Read from preferences in onCreateView and passed to the update call as the second argument,
     * right after the access key.
     */
    String userid = "";
    TextView tv_title, tv_logout_text;
    DatePickerDialog datePickerDialog;
    /**
     * Set only by onDateSet, with a zero-based month (0 is January) as the DatePicker reports it.
     * All three being zero means no date has been picked yet. Because they are static, a pick
     * survives fragment recreation and is shared by every Profile instance in the process.
     */
    public static int fromDay, fromMonth, fromYear;
    /**
     * Starting date handed to DatePickerDialog; CalendarDialog fills these just before it builds
     * the dialog.
     */
    private int mYear, mMonth, mDay;

    public static boolean isValidmail(String email) {
        Pattern p = Pattern
                .compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        // Crashlytics reporting is started with the host activity before the layout is inflated,
        // and this is repeated each time the view is created.
        Fabric.with(getActivity(), new Crashlytics());
        View v = inflater.inflate(R.layout.activity_profile, container, false);

        // With ADJUST_PAN the window slides up instead of resizing when the keyboard opens, so the
        // focused field stays visible over this long form.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        //getting preference details
        accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");
        // gender and working are compared with equals below without a null check, so getDefaults
        // must return a string for those keys.
        userid = SharedPreference.getDefaults(getActivity(), "userid");
        dob = SharedPreference.getDefaults(getActivity(), "dob");
        working = SharedPreference.getDefaults(getActivity(), "working");//shift
        startweight = SharedPreference.getDefaults(getActivity(), "startweight");
        targetweight = SharedPreference.getDefaults(getActivity(), "targetweight");
        height = SharedPreference.getDefaults(getActivity(), "height");
        name = SharedPreference.getDefaults(getActivity(), "username");
        email = SharedPreference.getDefaults(getActivity(), "usermail");
        mobile = SharedPreference.getDefaults(getActivity(), "usermobile");
        gender = SharedPreference.getDefaults(getActivity(), "gender");
        usercountrycode = SharedPreference.getDefaults(getActivity(), "countrycode");

        // One Retrofit service object serves both the profile update and the logout request.
        apiInterface = Constants.getClient().create(ApiInterface.class);

        fontutils = new Fontutils(getActivity());

        // Shown when a valid form is submitted; each outcome of the update request dismisses it.
        progressDialog = new ProgressDialog(getActivity());

        img_navigation = v.findViewById(R.id.img_navigation);
        img_navigation.setOnClickListener(this);

        tv_title = v.findViewById(R.id.tv_title);
        tv_title.setText(R.string.myprofile);

        btn_instruction = v.findViewById(R.id.btn_instruction);
        // The Logout button gets a label and a listener but is hidden; logout is reached through
        // tv_logout_text, which is made visible further down.
        btn_instruction.setText("Logout");
        btn_instruction.setOnClickListener(this);
        btn_instruction.setVisibility(View.GONE);

        ed_up_gender = v.findViewById(R.id.ed_up_gender);
        ed_up_gender.setOnClickListener(this);
        // Not focusable, so a tap opens no keyboard and goes straight to onClick, where the gender
        // popup is shown; the shift field below behaves the same way.
        ed_up_gender.setFocusable(false);
        ed_up_shift = v.findViewById(R.id.ed_up_shift);
        ed_up_shift.setOnClickListener(this);
        ed_up_shift.setFocusable(false);

        // Only these three exact values are copied; any other stored text, for example "male" in
        // lower case, leaves the field at its layout default.
        if (gender.equals("Male")) {
            ed_up_gender.setText("Male");
        } else if (gender.equals("Female")) {
            ed_up_gender.setText("Female");
        } else if (gender.equals("Third")) {
            ed_up_gender.setText("Third");
        }
        // As with gender, only "Shift" or "No Shift" is shown; other stored values leave the field
        // unchanged.
        if (working.equals("Shift")) {
            ed_up_shift.setText("Shift");
        } else if (working.equals("No Shift")) {
            ed_up_shift.setText("No Shift");
        }
        //country code picker
        countryCodePicker = v.findViewById(R.id.countryCodePicker);
        // A missing or empty code falls back to phone code 91. Otherwise the stored text must be
        // digits, because Integer.parseInt throws NumberFormatException on anything else.
        if (usercountrycode == null || usercountrycode.equals("")) {
            countryCodePicker.setCountryForPhoneCode(91);
        } else {
            countryCodePicker.setCountryForPhoneCode(Integer.parseInt(usercountrycode));
        }

        tv_logout_text = v.findViewById(R.id.tv_logout_text);
        tv_logout_text.setVisibility(View.VISIBLE);
        tv_logout_text.setOnClickListener(this);

        ed_up_name = v.findViewById(R.id.ed_up_name);
        ed_up_name.setText(name);

        ed_up_email = v.findViewById(R.id.ed_up_email);
        ed_up_email.setText(email);

        ed_up_mobile = v.findViewById(R.id.ed_up_mobile);
        ed_up_mobile.setText(mobile);

        ed_up_dob = v.findViewById(R.id.ed_up_dob);
        ed_up_dob.setText(dob);

        // The birth date is not typed: the field is not focusable and a tap opens CalendarDialog,
        // which writes the text in dd-MM-yyyy form.
        ed_up_dob.setFocusable(false);
        ed_up_dob.setOnClickListener(this);

        ed_up_startweight = v.findViewById(R.id.ed_up_startweight);
        ed_up_startweight.setText(startweight);

        ed_up_target = v.findViewById(R.id.ed_up_target);
        ed_up_target.setText(targetweight);

        ed_up_height = v.findViewById(R.id.ed_up_height);
        ed_up_height.setText(height);

        input_layout_name = v.findViewById(R.id.input_layout_name);
        input_layout_email = v.findViewById(R.id.input_layout_email);
        input_layout_mobile = v.findViewById(R.id.input_layout_mobile);
        input_layout_dob = v.findViewById(R.id.input_layout_dob);
        btn_submit = v.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        ImageIcon.icomoon_r.apply(getContext(), tv_logout_text);

        // Fontutils is applied to the two buttons and the name, email, mobile and birth date
        // fields and layouts; the weight, height, gender and shift fields keep the layout's font.
        fontutils.changeFontOfButton(v.findViewById(R.id.btn_instruction));
        fontutils.changeFontOfButton(v.findViewById(R.id.btn_submit));
        fontutils.changeFontOfEditText(v.findViewById(R.id.ed_up_name));
        fontutils.changeFontOfEditText(v.findViewById(R.id.ed_up_email));
        fontutils.changeFontOfEditText(v.findViewById(R.id.ed_up_mobile));
        fontutils.changeFontOfEditText(v.findViewById(R.id.ed_up_dob));
        fontutils.changeFontOfTextInputLayout(v.findViewById(R.id.input_layout_name));
        fontutils.changeFontOfTextInputLayout(v.findViewById(R.id.input_layout_email));
        fontutils.changeFontOfTextInputLayout(v.findViewById(R.id.input_layout_mobile));
        fontutils.changeFontOfTextInputLayout(v.findViewById(R.id.input_layout_dob));

        return v;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The checks run in order and stop at the first failure, which shows one error
                // toast. Only an empty string fails, so text of just spaces passes. Gender and
                // shift are not checked, so they can be sent empty.
                if (ed_up_name.getText().toString().isEmpty() || ed_up_name.getText().toString().equals("")) { //Name empty Checking
                    Toasty.error(getActivity(), "Name is Empty", Toast.LENGTH_SHORT, true).show();
                } else if (ed_up_email.getText().toString().isEmpty() || ed_up_email.getText().toString().equals("")) { //Email empty Checking
                    Toasty.error(getActivity(), "Email is Empty", Toast.LENGTH_SHORT, true).show();
                } else if (!isValidmail(ed_up_email.getText().toString())) {    //Email Format Checking
                    Toasty.error(getActivity(), "Enter Valid Emailid", Toast.LENGTH_SHORT, true).show();
                } else if (ed_up_mobile.getText().toString().isEmpty() || ed_up_mobile.getText().toString().equals("")) { //Mobile empty Checking
                    Toasty.error(getActivity(), "Enter Mobile Number", Toast.LENGTH_SHORT, true).show();
                } else if (ed_up_dob.getText().toString().isEmpty() || ed_up_dob.getText().toString().equals("")) { //Dob empty Checking
                    Toasty.error(getActivity(), "Enter Date of Birth", Toast.LENGTH_SHORT, true).show();
                } else if (ed_up_startweight.getText().toString().isEmpty() || ed_up_startweight.getText().toString().equals("")) { //startweight empty Checking
                    Toasty.error(getActivity(), "Start Weight is Empty", Toast.LENGTH_SHORT, true).show();
                } else if (ed_up_target.getText().toString().isEmpty() || ed_up_target.getText().toString().equals("")) { //targetweight empty Checking
                    Toasty.error(getActivity(), "Target Weight is Empty", Toast.LENGTH_SHORT, true).show();
                } else if (ed_up_height.getText().toString().isEmpty() || ed_up_height.getText().toString().equals("")) { //Height empty Checking
                    Toasty.error(getActivity(), "Height is Empty", Toast.LENGTH_SHORT, true).show();
                } else {
                    // The progress dialog is shown before the request starts; OnUploadProfile's
                    // callbacks or its catch block close it.
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait..");
                    OnUploadProfile();
                }
                break;
            case R.id.ed_up_gender:
                // A new popup and adapter are built on each click from the genderpopup array, and
                // the item listener indexes the same array.
                genderpopuplist = getResources().getStringArray(R.array.genderpopup);
                genderpopup = new ListPopupWindow(getActivity());
                genderpopup.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.to_popupspinner, genderpopuplist));
                genderpopup.setAnchorView(ed_up_gender);
                // Modal, so touches outside are taken by the popup and close it instead of
                // reaching the form.
                genderpopup.setModal(true);
                genderpopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String genderselection = genderpopuplist[position];
                        ed_up_gender.setText(genderselection);
                        genderpopup.dismiss();
                    }
                });
                genderpopup.show();
                break;
            case R.id.ed_up_shift:
                shiftpopuplist = getResources().getStringArray(R.array.shiftpopup);
                shiftpopup = new ListPopupWindow(getActivity());
                shiftpopup.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.to_popupspinner, shiftpopuplist));
                shiftpopup.setAnchorView(ed_up_shift);
                shiftpopup.setModal(true);
                shiftpopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                        String shiftselection = shiftpopuplist[i];
                        ed_up_shift.setText(shiftselection);
                        shiftpopup.dismiss();
                    }
                });
                shiftpopup.show();
                break;
            case R.id.img_navigation:
                // HomePage.drawerLayout is a static field, so HomePage must have set it before
                // this fragment's navigation icon is tapped.
                if (HomePage.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    HomePage.drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    HomePage.drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.tv_logout_text:
                // Builds a confirmation dialog from dialog_logout: Yes runs the logout request,
                // while No and the close icon only dismiss it.
                final AlertDialog maindialog = new AlertDialog.Builder(getActivity()).create();
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_logout, null);

                maindialog.setCanceledOnTouchOutside(true);
                maindialog.setCancelable(true);

                // Transparent window background, so only the inflated layout's own background is
                // drawn.
                maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Button bt_yes = dialogView.findViewById(R.id.bt_yes);
                bt_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed first, so it is gone while the asynchronous logout
                        // request runs.
                        maindialog.dismiss();
                        onLogoutMethod();
                    }
                });

                Button bt_no = dialogView.findViewById(R.id.bt_no);
                bt_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        maindialog.dismiss();
                    }
                });
                ImageView img_close = dialogView.findViewById(R.id.img_close);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        maindialog.dismiss();
                    }
                });
                //size the dialog to the full screen
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                // The dialog window is given the display's full pixel size, for example 1080 by
                // 1920 on such a screen, so the layout fills the screen.
                WindowManager wm = getActivity().getWindowManager();
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                lp.width = size.x;
                lp.height = size.y;
                maindialog.getWindow().setAttributes(lp);

                // Requested before setView and show, since a window feature can only be requested
                // before the dialog installs its content.
                maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                maindialog.setView(dialogView);
                maindialog.setTitle("");
                // The animation style is set on the window attributes before show, so it already
                // applies when the dialog enters.
                maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
                maindialog.show();
                break;
            case R.id.ed_up_dob:
                CalendarDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the access key and the stored Firebase registration id to the logout endpoint; only a
     * 200 reply whose status is the text "true" clears the session and opens Splash.
     */
    public void onLogoutMethod() {
        // Read from the "ecommerce_firebase" preferences file rather than through
        // SharedPreference; when no "regId" is stored, null is passed to the request as is.
        final SharedPreferences prefs = getActivity().getSharedPreferences(
                "ecommerce_firebase", Context.MODE_PRIVATE);
        String regId = prefs.getString("regId", null);
        Log.e(TAG, "Logout Firebase reg id present: " + (regId != null));

        Call<LogoutResponse> logoutResponseCall = apiInterface.doLogoutResponse(accesskey, regId);
        logoutResponseCall.enqueue(new Callback<LogoutResponse>() {

            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                Log.e(TAG, "logoutResponseCall Respone --> " + response.code());
                // Any code other than 200 gets the fixed "Try Again Later" toast, and the session
                // is kept.
                if (response.code() == 200) {

                    LogoutResponse logoutBody = response.body();

                    Log.e(TAG, logoutBody.getStatus());

                    // Status is compared as the string "true"; any other value shows the server's
                    // message and keeps the session.
                    if (logoutBody.getStatus().equals("true")) {

                        // Seven keys are removed: access key, name, id, mail, image, location and
                        // mobile. Keys such as dob, gender, weights, height, working and
                        // countrycode stay in preferences.
                        Intent n = new Intent(getActivity(), Splash.class);
                        SharedPreference.removeDefaults("accessKey", getActivity());
                        SharedPreference.removeDefaults("username", getActivity());
                        SharedPreference.removeDefaults("userid", getActivity());
                        SharedPreference.removeDefaults("usermail", getActivity());
                        SharedPreference.removeDefaults("userimage", getActivity());
                        SharedPreference.removeDefaults("userlocation", getActivity());
                        SharedPreference.removeDefaults("usermobile", getActivity());
                        startActivity(n);
                        Toasty.success(getActivity(), "" + logoutBody.getMessage(), Toast.LENGTH_SHORT, false).show();
                    } else {
                        Toasty.error(getActivity(), "" + logoutBody.getMessage(), Toast.LENGTH_SHORT, false).show();
                    }
                } else {
                    Toasty.error(getActivity(), "Try Again Later", Toast.LENGTH_SHORT, false).show();
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                // A transport failure, such as no network, shows the throwable's message; the
                // empty-string prefix turns a null message into the text "null" instead of
                // throwing.
                Toasty.error(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT, false).show();
            }
        });
    }

    /**
     * Opens a date picker seeded with the last date picked in this process, or today if none, and
     * writes the choice into the birth date field.
     */
    public void CalendarDialog() {
        // Any non-zero field counts as a previous pick. A real pick always has a day of at least
        // 1, so picking 5 January 1990 (fromMonth 0) still reopens at that date. The date already
        // shown in the field from preferences is not used as the seed.
        if (fromDay != 0 || fromMonth != 0 || fromYear != 0) {

            Log.e(TAG, "Not Empty --->");

            mYear = fromYear;
            mMonth = fromMonth;
            mDay = fromDay;


            Log.e(TAG, "from fromYear-->" + fromYear);
            Log.e(TAG, "from fromMonth-->" + fromMonth);
            Log.e(TAG, "from fromDay-->" + fromDay);

        } else {

            Log.e(TAG, "Empty --->");

            // No earlier pick, so the picker opens on the current date from the device clock.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            Log.e(TAG, "from year-->" + mYear);
            Log.e(TAG, "from mMonth-->" + mMonth);
            Log.e(TAG, "from mDay-->" + mDay);
        }
        // The picker is shown with the Holo light theme; the three values after the listener are
        // its starting year, zero-based month and day.
        datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // The static fields are updated first, so the next CalendarDialog call
                        // reopens on this date.
                        fromDay = dayOfMonth;
                        fromMonth = monthOfYear;
                        fromYear = year;

                        // The day is zero-padded to two digits.
                        String dday = String.valueOf(dayOfMonth);
                        // DatePicker months are zero-based, so 1 is added; picking 5 March 2000
                        // gives monthOfYear 2 and the text "05-03-2000".
                        String dmonth = String.valueOf((monthOfYear + 1));

                        if (dayOfMonth < 10) {
                            dday = "0" + dayOfMonth;
                        }
                        if ((monthOfYear + 1) < 10) {
                            dmonth = "0" + (monthOfYear + 1);
                        }
                        // The dd-MM-yyyy text must match the input pattern in OnUploadProfile,
                        // which parses it back before sending.
                        ed_up_dob.setText(dday + "-" + dmonth + "-" + year);

                        TextView tv_popup = new TextView(getActivity());
                        tv_popup.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        tv_popup.setPadding(10, 10, 10, 10);
                        tv_popup.setGravity(Gravity.CENTER);
                        tv_popup.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                        tv_popup.setText("Date of Birth");
                        tv_popup.setTextColor(Color.parseColor("#ff0000"));
                        tv_popup.setBackgroundColor(Color.parseColor("#FFD2DAA7"));
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // Sets the newest selectable date to now, after show, so a future birth date cannot be
        // picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    /**
     * Builds the update request from the fields and enqueues it. On a 200 reply with status
     * "true", each returned user value is stored and shown; every other outcome only shows a
     * message and closes the progress dialog.
     */
    public void OnUploadProfile() {

        // Converts the field from dd-MM-yyyy to yyyy-MM-dd, for example "05-03-2000" to
        // "2000-03-05". Text the input pattern cannot parse raises ParseException, which is caught
        // here, leaving parsed null, and null is then sent as the date.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");


        Date date;

        String parsed = null;

        try {
            date = inputFormat.parse(ed_up_dob.getText().toString());
            parsed = outputFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Gender text is sent exactly as shown in the field, so it may be empty.
        String value = ed_up_gender.getText().toString();

        try {


            String shift_type = ed_up_shift.getText().toString();
            String countrycode = countryCodePicker.getSelectedCountryCode();

            // Retrofit matches these arguments by position, so their order must follow the
            // parameter order declared for doUpdateProfile.
            Call<UpdateProfileResponse> updateProfileCall = apiInterface.doUpdateProfile(
                    accesskey,

                    userid,
                    ed_up_name.getText().toString(),
                    ed_up_email.getText().toString(),
                    ed_up_mobile.getText().toString(),
                    value, countrycode, parsed,
                    shift_type,
                    ed_up_startweight.getText().toString(),
                    ed_up_target.getText().toString(),
                    ed_up_height.getText().toString());

            // What the server stored is kept through the activity taken here, even when the answer
            // comes after the screen was left.
            final Context context = getActivity();
            // enqueue runs the request in the background and delivers the callbacks later on the
            // main thread, after this method has returned.
            updateProfileCall.enqueue(new Callback<UpdateProfileResponse>() {
                @Override
                public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {


                    // Only 200 counts as a server answer to read; other codes go to the error
                    // branch below.
                    if (response.code() == 200) {
                        // Dismissed as soon as a 200 reply arrives, before the body is examined.
                        progressDialog.dismiss();

                        // The body's status is compared as the text "true"; any other value takes
                        // the error branch and shows the server's message.
                        if (response.body().getStatus().equals("true")) {

                            Log.e(TAG, "status->" + response.body().getStatus());

                            // The toast is shown only while the fragment is still attached; the
                            // preference writes below use the captured context instead.
                            if (getActivity() != null) Toasty.success(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();

                            // Each returned value is stored first and then shown, so the field and
                            // its preference key hold the same text.
                            SharedPreference.setDefaults(context, "dob", response.body().getUser().getDob());
                            ed_up_dob.setText(response.body().getUser().getDob());

                            SharedPreference.setDefaults(context, "height", response.body().getUser().getHeight());
                            ed_up_height.setText(response.body().getUser().getHeight());

                            SharedPreference.setDefaults(context, "gender", response.body().getUser().getGender());
                            ed_up_gender.setText(response.body().getUser().getGender());

                            SharedPreference.setDefaults(context, "targetweight", response.body().getUser().getTargetweight());
                            ed_up_target.setText(response.body().getUser().getTargetweight());

                            // The "startweight" key is filled from the server's present weight, so
                            // after an update the start weight field shows that value.
                            SharedPreference.setDefaults(context, "startweight", response.body().getUser().getPresentweight());
                            ed_up_startweight.setText(response.body().getUser().getPresentweight());

                            // The "working" key, shown in the shift field, is filled from the
                            // server's occupation value.
                            SharedPreference.setDefaults(context, "working", response.body().getUser().getOccupation());
                            ed_up_shift.setText(response.body().getUser().getOccupation());

                            SharedPreference.setDefaults(context, "usermail", response.body().getUser().getEmail());
                            ed_up_email.setText(response.body().getUser().getEmail());

                            SharedPreference.setDefaults(context, "usermobile", response.body().getUser().getMobile());
                            ed_up_mobile.setText(response.body().getUser().getMobile());

                            SharedPreference.setDefaults(context, "username", response.body().getUser().getUsername());
                            ed_up_name.setText(response.body().getUser().getUsername());

                            Log.e(TAG, "response.body().getUser().getUsername() ->" + response.body().getUser().getUsername());

                            // The country code is stored, then the picker is reset with the same
                            // rule as in onCreateView: empty or null gives phone code 91, anything
                            // else is parsed as an integer.
                            SharedPreference.setDefaults(context, "countrycode", response.body().getUser().getCountrycode());

                            Log.e(TAG, "response.body().getUser().getCountrycode() ->" + response.body().getUser().getCountrycode());

                            if (response.body().getUser().getCountrycode() == null || response.body().getUser().getCountrycode().equals("")) {
                                countryCodePicker.setCountryForPhoneCode(91);
                            } else {
                                countryCodePicker.setCountryForPhoneCode(Integer.parseInt(response.body().getUser().getCountrycode()));
                            }

                        } else {
                            // Closes the progress dialog first, then returns without a toast if
                            // the fragment is detached.
                            progressDialog.dismiss();
                            if (getActivity() == null) return;

                            Log.e(TAG, "status->" + response.body().getMessage());

                            Toasty.error(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        // error responses usually carry no parsed body
                        String message = response.body() != null ? response.body().getMessage() : response.message();
                        // The message comes from the body when one was parsed, or from the HTTP
                        // status message otherwise.
                        Log.e(TAG, "erroe1->" + message);
                        progressDialog.dismiss();
                        if (getActivity() == null) return;
                        Toasty.error(getActivity(), "" + message, Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                    // Returns early when the fragment is detached, so the toast is never built
                    // without an activity.
                    if (getActivity() == null) return;
                    Toasty.error(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                    Log.e(TAG, "erroe2->" + t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while the request is built or enqueued. The callbacks run
            // later, outside this try block, so errors inside them are not caught here.
            progressDialog.dismiss();
            Toasty.error(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
            Log.e(TAG, "Exception->" + e.getMessage());
        }

    }
}
