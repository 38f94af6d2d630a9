/*
 * Shows a clinic booking screen with contact shortcuts, two staff profile popups and an
 * appointment request form that is submitted through Retrofit. onCreate loads the saved user
 * details, wires every clickable view to the single onClick dispatcher, checks whether the
 * com.whatsapp package is installed, and works out the user's age in whole years from the stored
 * birth date. onClick then routes each tap to a dial, mail or chat intent, to a profile dialog, or
 * to onAlertBookAppointment. That form is pre-filled from the fields set in onCreate. It validates
 * its inputs, enqueues the booking call, and on success replaces itself with the confirmation
 * dialog from onAlertDialog.
 */
package com.mm.nithra.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.hbb20.CountryCodePicker;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.Age;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.BookAppointment.BookingAppointmentResponse;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener, so every view registered in onCreate is handled by the view-id
 * switch in onClick. A view that is given this listener but has no matching case is silently
 * ignored.
 */
public class UthopianBookAppointment extends Activity implements View.OnClickListener  {
    private static final String TAG = UthopianBookAppointment.class.getSimpleName();
    /**
     * img_one and img_two open the same two profile dialogs as the layouts rl_bhu_details and
     * rl_hema_details, so either the photo or its detail row can be tapped.
     */
    ImageView img_back, img_one,img_two;
    TextView tv_title, tv_message_icon,tv_footphone,tv_footskype,tv_callappointment,tv_footphonenum,tv_footmobilenumber,
    tv_footemail;
    /**
     * Rebuilt on every tap of the appointment-type field, and read back inside its own item
     * listener to close itself after a choice.
     */
    private ListPopupWindow  bookappointmentpopup;
    Fontutils fontutils;
    /**
     * Filled from R.array.typeofappointment when the popup opens; the item listener indexes it by
     * the clicked position, so it must match the adapter's data.
     */
    private String[] bookappointmentpopuplist;
    ApiInterface apiInterface;
    /**
     * Copied from SharedPreference once in onCreate and not reloaded, so changes saved elsewhere
     * while this screen is open are not seen. The initial empty strings are overwritten by
     * whatever getDefaults returns.
     */
    String name = "",email = "",mobile = "",dob = "",countrycode = "",accesskey = "";
    /**
     * Stays null when the birth date cannot be parsed or the age calculation throws; onClick
     * passes String.valueOf(age), so a null here reaches the form as the text "null".
     */
    Age age;
    /**
     * Set only by checkWhatsappPackage in onCreate; it remains null when the package is missing, and the
     * chat footer uses that null to decide whether to show an error instead of launching.
     */
    PackageInfo info;
    RelativeLayout rl_bhu_details,rl_hema_details;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started before the layout is inflated, so errors raised during the
        // rest of setup are also captured.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_book_appointment_utopian);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        fontutils = new Fontutils(this);
        // A single Retrofit service instance is created here and reused by every booking
        // submission from the form dialog.
        apiInterface = Constants.getClient().create(ApiInterface.class);
        name = SharedPreference.getDefaults(UthopianBookAppointment.this, "username");
        email = SharedPreference.getDefaults(UthopianBookAppointment.this, "usermail");
        mobile = SharedPreference.getDefaults(UthopianBookAppointment.this, "usermobile");
        dob = SharedPreference.getDefaults(UthopianBookAppointment.this, "dob");
        countrycode = SharedPreference.getDefaults(UthopianBookAppointment.this, "countrycode");
        // The access key is sent as the first argument of every booking request made by this
        // screen.
        accesskey = SharedPreference.getDefaults(UthopianBookAppointment.this, "accessKey");
        img_back = findViewById(R.id.img_back);
        img_one = findViewById(R.id.img_one);
        img_two = findViewById(R.id.img_two);
        rl_bhu_details = findViewById(R.id.rl_bhuv_details);
        rl_hema_details = findViewById(R.id.rl_hema_details);
        img_back.setOnClickListener(this);
        img_one.setOnClickListener(this);
        img_two.setOnClickListener(this);
        rl_bhu_details.setOnClickListener(this);
        rl_hema_details.setOnClickListener(this);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.back));
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(R.string.uthopian);
        fontutils.changeFontOfTextView(findViewById(R.id.tv_title));
        tv_title.setTextSize(16.0f);
        tv_message_icon = findViewById(R.id.tv_message_icon);
        tv_callappointment = findViewById(R.id.tv_callappointment);
        tv_callappointment.setOnClickListener(this);
        tv_footphone = findViewById(R.id.tv_footphone);
        tv_footphone.setOnClickListener(this);
        tv_footskype = findViewById(R.id.tv_footskype);
        tv_footskype.setOnClickListener(this);
        tv_footphonenum = findViewById(R.id.tv_footphonenum);
        tv_footphonenum.setOnClickListener(this);
        tv_footmobilenumber = findViewById(R.id.tv_footmobilenumber);
        tv_footemail = findViewById(R.id.tv_footemail);
        tv_footmobilenumber.setOnClickListener(this);
        tv_footemail.setOnClickListener(this);
        // Puts the icon-font glyph into the message icon view; the footer labels below get the
        // custom font from Fontutils instead.
        ImageIcon.imageLogo.apply(this, tv_message_icon);
        fontutils.changeFontOfTextView(findViewById(R.id.tv_footmobilenumber));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_footphonenum));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_footemail));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_footskype));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_callappointment));
        // The boolean result is not used here; the call runs for its side effect of filling the
        // info field that the chat footer checks later.
        checkWhatsappPackage();
        // The stored birth date is expected as day-month-year with dashes, for example 15-08-1990;
        // any other shape raises ParseException, which is logged, and d stays null.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        Date d = null;
        try {
            d = format.parse(dob);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With d null, calculateAge throws on birthDate.getTime(); the exception is caught and
        // only logged, so age keeps its null value and the form later shows 0.
        try {
            age = calculateAge(d);
            Log.e(TAG,"aa ->"+age);
        } catch (Exception e) {
            Log.e(TAG,"Exception ->"+e.getMessage());
        }
    }

    /**
     * Computes completed years between birthDate and the current time, borrowing a year when this
     * year's birthday has not yet come. Example: born 15-08-1990, today 10-03-2024 gives year 34
     * and month 3 - 8 = -5, so year drops to 33. Only the year reaches the returned Age. A null
     * birthDate throws NullPointerException.
     */
    private static Age calculateAge(Date birthDate) {


        Calendar dob = Calendar.getInstance();

        dob.setTimeInMillis(birthDate.getTime());

        long ts = System.currentTimeMillis();

        Calendar today = Calendar.getInstance();

        today.setTimeInMillis(ts);

        // Starts from the raw calendar-year difference; the branches below take one year off when
        // the birthday is still ahead in the current year.
        int year = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        // Both months are shifted by one because Calendar.MONTH is zero-based; the shift cancels
        // out in the difference, so March minus August is still -5.
        int month = (today.get(Calendar.MONTH) + 1) - (dob.get(Calendar.MONTH) + 1);

        int day;

        // A negative month difference means the birth month is later in the year than the current
        // month, so the birthday has not happened yet and a full year has not passed.
        if (month < 0) {

            year--;

            // Turns the negative gap into the months elapsed since the last birthday. For August
            // birth and a March today this is 12 - 8 + 3 = 7, then 6 if today's day of month is
            // still before the birth day.
            month = 12 - (dob.get(Calendar.MONTH) + 1) + (today.get(Calendar.MONTH) + 1);

            if (today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
                month--;
            }

        } else if (month == 0 && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {

            year--;

            month = 11;

        }
        if (today.get(Calendar.DAY_OF_MONTH) > dob.get(Calendar.DAY_OF_MONTH)) {

            day = today.get(Calendar.DAY_OF_MONTH) - dob.get(Calendar.DAY_OF_MONTH);

        } else if (today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {

            int today_day = today.get(Calendar.DAY_OF_MONTH);

            // Moves the copy of today back one month so that getActualMaximum returns the length
            // of the previous month, including 28 or 29 for February.
            today.add(Calendar.MONTH, -1);

            // Borrows the previous month's length. For today 10 March 2024 and a birth day of 15,
            // this gives 29 - 15 + 10 = 24.
            day = today.getActualMaximum(Calendar.DAY_OF_MONTH) - dob.get(Calendar.DAY_OF_MONTH) + today_day;

        } else {

            day = 0;

            if (month == 12) {

                year++;


            }

        }
        // Only the adjusted year count is passed to Age; the month and day values worked out above
        // do not reach the caller.
        Age age = new Age(year);

        return age;

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_callappointment:
                // Opens the booking form pre-filled with the stored profile. The age goes in as
                // text and "DC" as the value that is later sent as the request's type argument.
                onAlertBookAppointment(name,email,mobile,String.valueOf(age),accesskey,"DC");
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_one:
                OnAlertBhuvaneshwariProfile();
                break;
            case R.id.img_two:
                OnAlertHemaProfile();
                break;
            case R.id.rl_bhuv_details:
                OnAlertBhuvaneshwariProfile();
                break;
            case R.id.rl_hema_details:
                OnAlertHemaProfile();
                break;
            case R.id.tv_footmobilenumber:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed without the user and no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:+91 90000 00001"));
                startActivity(callIntent);
                break;
            case R.id.tv_footphonenum:
                Intent callIntent1 = new Intent(Intent.ACTION_DIAL);
                callIntent1.setData(Uri.parse("tel:+91 44 40000000"));
                startActivity(callIntent1);
                break;
            case R.id.tv_footemail:
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // The address is URI-encoded before it goes after mailto:, and the chooser lets
                // the user pick among installed mail apps instead of relying on a default.
                intent.setData(Uri.parse("mailto:" + Uri.encode("info@clinic.example")));
                startActivity(Intent.createChooser(intent, "Send mail..."));
                break;
            case R.id.tv_footskype:
                // Opens a WhatsApp conversation with the clinic number when WhatsApp is installed
                if (info != null && !info.equals("")) {
                    try {
                        String mobile = "+91 90000 00001";
                        // Spaces and the plus sign are removed, so "+91 90000 00001" becomes
                        // 919000000001 before it is used as the chat id.
                        mobile = mobile.replace(" ", "");
                        mobile = mobile.replace("+", "");
                        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                        // An explicit component targets the conversation activity directly; if
                        // that activity cannot be started, the exception is logged by the catch
                        // below and nothing is shown to the user.
                        sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                        // The chat id is the digits-only number followed by @s.whatsapp.net;
                        // stripSeparators removes any dial separators that are still left.
                        sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(mobile) + "@s.whatsapp.net");
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Log.e(TAG,"ERROR_OPEN_MESSANGER" + e.toString());
                    }
                } else {
                    Toasty.error(UthopianBookAppointment.this, "Whatsapp is not installed in your Mobile!!", Toast.LENGTH_SHORT, true).show();
                }
                break;
        }
    }

    /**
     * Looks up the com.whatsapp package and stores its PackageInfo in info, returning true when
     * found. NameNotFoundException is the only failure handled; it leaves info unchanged, which is
     * null on the first call.
     */
    public boolean checkWhatsappPackage() {
        boolean app_installed = false;
        PackageManager pm = getPackageManager();
        try {
            info = pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            Log.e(TAG,"info ->"+info);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG,"exception ->"+e.getMessage());
            app_installed = false;
            Log.e(TAG,"infoinfo ->"+info);

        }
        return app_installed;
    }
    /**
     * The parameters shadow the same-named fields, so the form is filled from the values passed
     * in, while countrycode and the fields read in the callbacks come from the activity. Each call
     * builds a new full-screen dialog, so repeated taps stack separate forms.
     */
    public void onAlertBookAppointment(String name,String email,String mobile,String age,String accesskey,String appointmentype) {

        final AlertDialog maindialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_appointment, null);
        // The dialog can be closed by the back key, by tapping outside it, or by the close icon,
        // and typed input is lost in each case.
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_background);
        relativeLayout.setBackground(getResources().getDrawable(R.drawable.uthopianbookbackground));
        ImageView imgclose = view.findViewById(R.id.img_close);
        CountryCodePicker ccp = view.findViewById(R.id.countryCodePicker);
        // A stored code is parsed as an integer dialling code, for example "91" selects India; a
        // non-numeric value throws NumberFormatException. When the stored value is empty, 91 is
        // used as the default.
        if (!countrycode.equals("") && countrycode != null) {
            ccp.setCountryForPhoneCode(Integer.parseInt(countrycode));
        } else {
            ccp.setCountryForPhoneCode(91);
        }
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maindialog.dismiss();
            }
        });
        final EditText ed_book_name = view.findViewById(R.id.ed_book_name);
        ed_book_name.setText(name);
        final EditText ed_book_age = view.findViewById(R.id.ed_book_age);
        // Matches the text String.valueOf gives for a null age, so a failed birth-date parse shows
        // 0 rather than the word null.
        if (age.equals("null")) {
            ed_book_age.setText("0");
        } else {
            ed_book_age.setText(age);
        }
        final EditText ed_book_email = view.findViewById(R.id.ed_book_email);
        ed_book_email.setText(email);
        final EditText ed_book_phone = view.findViewById(R.id.ed_book_phone);
        ed_book_phone.setText(mobile);
        final EditText ed_book_typeappointment = view.findViewById(R.id.ed_book_typeappointment);
        // The field cannot take focus, so the keyboard never opens and the value can only come
        // from the popup list set up below.
        ed_book_typeappointment.setFocusable(false);
        ed_book_typeappointment.setHint("Type of appointment");
        ed_book_typeappointment.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        final EditText ed_book_description = view.findViewById(R.id.ed_book_description);
        ed_book_description.setHint(getResources().getString(R.string.descriptionthree));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_name));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_age));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_email));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_phone));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_typeappointment));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_description));
        final Button btnsubmit = view.findViewById(R.id.btn_submit);


        // Builds a fresh modal list popup anchored under the field on every tap; choosing an entry
        // copies its text into the field and closes the popup.
        ed_book_typeappointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bookappointmentpopuplist = getResources().getStringArray(R.array.typeofappointment);
                bookappointmentpopup = new ListPopupWindow(UthopianBookAppointment.this);
                bookappointmentpopup.setAdapter(new ArrayAdapter<String>(
                        UthopianBookAppointment.this,  R.layout.to_popupspinner, bookappointmentpopuplist));
                bookappointmentpopup.setAnchorView(ed_book_typeappointment);
                bookappointmentpopup.setModal(true);
                bookappointmentpopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes the same array that was handed to the adapter, so the
                        // chosen text always matches the row that was tapped.
                        String typeofappointmentcategory = bookappointmentpopuplist[position];
                        ed_book_typeappointment.setText(typeofappointmentcategory);
                        bookappointmentpopup.dismiss();
                    }
                });
                bookappointmentpopup.show();
            }
        });

        // Checks the fields in the order name, age, email, phone, type and description, and shows
        // an error toast for the first empty one without sending anything. Text is not trimmed, so
        // a field holding only spaces passes the check.
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ed_book_name.getText().toString().isEmpty() && !ed_book_name.getText().toString().equals("")) {
                    if (!ed_book_age.getText().toString().isEmpty() && !ed_book_age.getText().toString().equals("")) {
                        if (!ed_book_email.getText().toString().isEmpty() && !ed_book_email.getText().toString().equals("")) {
                            if (!ed_book_phone.getText().toString().isEmpty() && !ed_book_phone.getText().toString().equals("")) {
                                    if (!ed_book_typeappointment.getText().toString().isEmpty() && !ed_book_typeappointment.getText().toString().equals("")) {
                                        if (!ed_book_description.getText().toString().isEmpty() && !ed_book_description.getText().toString().equals("")) {
                                            try {
                                                // The request is enqueued asynchronously, and
                                                // Retrofit on Android delivers the callbacks on the
                                                // main thread, so they can touch the dialogs
                                                // directly. The form stays open and usable while the
                                                // request is in flight, so a second tap sends a
                                                // second request.
                                                apiInterface.doBookingResponses(accesskey,appointmentype,ed_book_name.getText().toString(),ed_book_email.getText().toString(),
                                                        ed_book_phone.getText().toString(),ed_book_description.getText().toString(),ed_book_typeappointment.getText().toString(),ed_book_age.getText().toString()).enqueue(new Callback<BookingAppointmentResponse>() {
                                                    @Override
                                                    public void onResponse(Call<BookingAppointmentResponse> call, Response<BookingAppointmentResponse> response) {
                                                        if(response.code() == 200)
                                                        {
                                                            // The server reports success as the string "true" in
                                                            // its status field; any other value keeps the form
                                                            // open and shows the server's message, so the user
                                                            // can edit the form and submit again.
                                                            if(response.body().getStatus().equals("true"))
                                                            {
                                                                    Log.e(TAG,"success ->"+response.body().getMessage());
                                                                    // The confirmation dialog is shown before the form
                                                                    // is dismissed, so the form does not close on a
                                                                    // reply that did not succeed.
                                                                    onAlertDialog(response.body().getMessage());
                                                                    maindialog.dismiss();
                                                            }
                                                            else
                                                            {
                                                                Toasty.error(UthopianBookAppointment.this,""+response.body().getMessage(),Toast.LENGTH_SHORT,true).show();
                                                                Log.e(TAG,"error1=>"+response.body().getMessage());
                                                            }
                                                        }
                                                        else
                                                        {
                                                            // Error responses usually carry no parsed body
                                                            String errorMessage = response.body() != null ? response.body().getMessage() : response.message();
                                                            Toasty.error(UthopianBookAppointment.this,""+errorMessage,Toast.LENGTH_SHORT,true).show();
                                                            Log.e(TAG,"error2=>"+errorMessage);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<BookingAppointmentResponse> call, Throwable t) {
                                                        // Covers network or conversion failures where no
                                                        // HTTP response was parsed; the form stays open for
                                                        // another attempt.
                                                        Toasty.error(UthopianBookAppointment.this,""+t.getMessage(),Toast.LENGTH_SHORT,true).show();
                                                        Log.e(TAG,"Throwable=>"+t.getMessage());
                                                    }
                                                });
                                            } catch (Exception e) {
                                                Toasty.error(UthopianBookAppointment.this,""+e.getMessage(),Toast.LENGTH_SHORT,true).show();
                                                Log.e(TAG,"Exception=>"+e.getMessage());
                                            }
                                        } else {
                                            Toasty.error(UthopianBookAppointment.this, "Enter Primary Reason for Diet Consultation", Toast.LENGTH_SHORT, true).show();
                                        }
                                    } else {
                                        Toasty.error(UthopianBookAppointment.this, "Enter Type of Appointment ", Toast.LENGTH_SHORT, true).show();
                                    }

                            } else {
                                Toasty.error(UthopianBookAppointment.this, "Enter Phone Number ", Toast.LENGTH_SHORT, true).show();
                            }
                        } else {
                            Toasty.error(UthopianBookAppointment.this, "Enter Email ", Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(UthopianBookAppointment.this, "Enter Age ", Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    Toasty.error(UthopianBookAppointment.this, "Enter Name ", Toast.LENGTH_SHORT, true).show();
                }

            }
        });
        // Fresh LayoutParams sized to the default display's full width and height replace the
        // window's attributes, so the dialog fills the screen. The background made transparent
        // above lets the layout's own background show through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        maindialog.setCancelable(true);
        // The title feature has to be requested before the dialog is shown, which is why it is
        // called before show at the end of this sequence.
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(view);
        maindialog.setTitle("");
        // The slide animation is set on the attributes object now held by the window, after
        // setAttributes, so the change is not overwritten by the replacement.
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();
    }

    /**
     * Shows the server's message in a full-screen confirmation dialog; the close button and the
     * submit button both only dismiss it.
     */
    public void onAlertDialog(String message) {
        final AlertDialog maindialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_popupbookappointment, null);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final Button imgclose = view.findViewById(R.id.img_close);

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maindialog.dismiss();
            }
        });

        TextView tv_title = view.findViewById(R.id.tv_title);
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_title));
        tv_title.setText(message);
        final Button btnsubmit = view.findViewById(R.id.btn_submit);

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maindialog.dismiss();

            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        maindialog.setCancelable(true);
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(view);
        maindialog.setTitle("");
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();
    }

    /**
     * Fills the shared profile layout with the first staff member's name, photo and two
     * paragraphs. It hides the remaining three text views and uses the same full-screen sizing and
     * animation as the form.
     */
    public void OnAlertBhuvaneshwariProfile() {
        final AlertDialog maindialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialo_profile_ramakrishnan, null);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // A local Fontutils shadows the field; it only applies fonts to views in this dialog.
        Fontutils fontutils = new Fontutils(this);
        Button imgclose = view.findViewById(R.id.img_close);

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maindialog.dismiss();
            }
        });
        TextView tv_profile_title = view.findViewById(R.id.tv_title);
        tv_profile_title.setText("Dr.Asha Varma Ph.D, R.D");
        ImageView img_profile = view.findViewById(R.id.img_profile);
        img_profile.setImageDrawable(getResources().getDrawable(R.drawable.bhuveshwari));
        TextView tv_text1 = view.findViewById(R.id.tv_text1);
        tv_text1.setText("Asha Varma is an inspirational dietetics leader. She has specialized in Critical Care Nutrition for her Doctorate degree and is passionate about staying in the forefront of clinical nutrition.");
        TextView tv_text2 = view.findViewById(R.id.tv_text2);
        tv_text2.setText("She has over 36 years\u2019 experience as a dietitian. She was heading Apollo Hospital chain with over 200 plus RDs in India. She has served as a member of Nutrition Board of Government of India and was an Advisory Board member of nutrition bodies. As a member she was involved in creating consensus statements in critical care nutrition in India.");
        TextView tv_text3 = view.findViewById(R.id.tv_text3);
        // The layout holds five paragraph slots; only two are used here, so the rest are removed
        // from layout rather than left as empty space.
        tv_text3.setVisibility(View.GONE);
        TextView tv_text4 = view.findViewById(R.id.tv_text4);
        tv_text4.setVisibility(View.GONE);
        TextView tv_text5 = view.findViewById(R.id.tv_text5);
        tv_text5.setVisibility(View.GONE);
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_title));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text1));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text2));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text3));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text4));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text5));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        maindialog.setCancelable(true);
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(view);
        maindialog.setTitle("");
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();
    }

    /**
     * Uses the same layout and steps as the first profile dialog, with the second staff member's
     * name, photo and two paragraphs; tv_text3 to tv_text5 are hidden in the same way.
     */
    public void OnAlertHemaProfile() {
        final AlertDialog maindialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        // The same layout resource as the first profile, so any view id change in that layout
        // affects both dialogs.
        View view = inflater.inflate(R.layout.dialo_profile_ramakrishnan, null);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Fontutils fontutils = new Fontutils(this);
        Button imgclose = view.findViewById(R.id.img_close);

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maindialog.dismiss();
            }
        });
        TextView tv_profile_title = view.findViewById(R.id.tv_title);
        tv_profile_title.setText("Ms.Meena Kannan M.H.Sc ");
        ImageView img_profile = view.findViewById(R.id.img_profile);
        img_profile.setImageDrawable(getResources().getDrawable(R.drawable.hema));
        TextView tv_text1 = view.findViewById(R.id.tv_text1);
        tv_text1.setText("M.H.Sc (Masters in Health Science, Applied Nutrition, Annamalai University, Chidambaram).");
        TextView tv_text2 = view.findViewById(R.id.tv_text2);
        tv_text2.setText("Dt. Meena Kannan has a passion in creating strong foundation for healthy nutrition, has the ability to communicate precise information about dietary matters in an understandable form to patients, therefore successful in promoting healthy habits by analyzing their eating habits, outlining areas of improvement and helping them to make practical choices of food and health.");
        TextView tv_text3 = view.findViewById(R.id.tv_text3);
        tv_text3.setVisibility(View.GONE);
        TextView tv_text4 = view.findViewById(R.id.tv_text4);
        tv_text4.setVisibility(View.GONE);
        TextView tv_text5 = view.findViewById(R.id.tv_text5);
        // Fonts are still applied to the hidden views below; this has no visible effect while they
        // stay gone, but they would be styled if shown again.
        tv_text5.setVisibility(View.GONE);
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_title));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text1));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text2));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text3));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text4));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text5));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        maindialog.setCancelable(true);
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(view);
        maindialog.setTitle("");
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();
    }

}
