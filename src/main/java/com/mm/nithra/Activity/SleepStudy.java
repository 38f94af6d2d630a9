/*
 * Shows the sleep study screen: a one-item list, footer links that dial, send email or open a
 * chat, and a booking form dialog that posts to the server. onCreate reads the stored profile and
 * access key once, turns the stored birth date into an Age, and checks whether the com.whatsapp
 * package is installed; onClick later reads all of those fields. Tapping the appointment link
 * opens onAlertBookAppointment prefilled with the profile. The form checks its fields, sends them
 * through ApiInterface with Retrofit and, on a successful reply, closes and shows the server's
 * message in the dialog built by onAlertDialog.
 */
package com.mm.nithra.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.mm.nithra.Adapter.SleepStudyAdapter;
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
 * Acts as its own click listener: each clickable view set up in onCreate is routed to onClick,
 * which branches on the view id.
 */
public class SleepStudy extends Activity implements View.OnClickListener {
    private static final String TAG = SleepStudy.class.getSimpleName();
    ImageView img_back;
    TextView tv_title,tv_callappointment, tv_footphone, tv_footphonenum, tv_footemail, tv_footskype, tv_message_icon, tv_footmobilenumber;
    Fontutils fontutils;
    RelativeLayout rel_layout;
    /**
     * Static, so it can be reached from other classes without a reference to this activity; it is
     * reassigned in every onCreate.
     */
    public static RecyclerView recyclerview;
    SleepStudyAdapter sleepStudyAdapter;
    private ListPopupWindow bookappointmentpopup;
    private String[] bookappointmentpopuplist;
    ApiInterface apiInterface;
    /**
     * Filled by checkWhatsappPackage; stays null when the com.whatsapp package is not installed, and
     * onClick uses that to choose between opening the chat and showing an error.
     */
    PackageInfo info;
    /**
     * One-element array handed to SleepStudyAdapter as its data.
     */
    String[] size = {"1"};
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Profile values copied from SharedPreference in onCreate; they are read once, so values
     * stored later are not seen until the activity is created again.
     */
    String name = "", email = "", mobile = "", dob = "", countrycode = "";
    String accesskey = "";
    /**
     * Stays null when the stored birth date is missing or does not parse; onClick then passes the
     * text "null" to the booking form.
     */
    Age age;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started first so that failures in the rest of the setup are recorded.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_sleep_study);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        fontutils = new Fontutils(SleepStudy.this);
        // One ApiInterface is built here and reused for every booking request made from this
        // screen.
        apiInterface = Constants.getClient().create(ApiInterface.class);
        // Each value is read by key; the keys must match those used where the profile values are
        // stored.
        name = SharedPreference.getDefaults(SleepStudy.this, "username");
        email = SharedPreference.getDefaults(SleepStudy.this, "usermail");
        mobile = SharedPreference.getDefaults(SleepStudy.this, "usermobile");
        dob = SharedPreference.getDefaults(SleepStudy.this, "dob");
        countrycode = SharedPreference.getDefaults(SleepStudy.this, "countrycode");
        accesskey = SharedPreference.getDefaults(SleepStudy.this, "accessKey");
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.back));
        tv_callappointment = findViewById(R.id.tv_callappointment);
        tv_callappointment.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(R.string.sleepstudy);
        fontutils.changeFontOfTextView(findViewById(R.id.tv_title));
        tv_title.setTextSize(16F);
        rel_layout = findViewById(R.id.rel_layout);
        tv_message_icon = findViewById(R.id.tv_message_icon);
        tv_footphone = findViewById(R.id.tv_footphone);
        tv_footphone.setOnClickListener(this);
        tv_footphonenum = findViewById(R.id.tv_footphonenum);
        tv_footphonenum.setOnClickListener(this);
        tv_footmobilenumber = findViewById(R.id.tv_footmobilenumber);
        tv_footskype = findViewById(R.id.tv_footskype);
        tv_footskype.setOnClickListener(this);
        tv_footemail = findViewById(R.id.tv_footemail);
        tv_footmobilenumber.setOnClickListener(this);
        tv_footemail.setOnClickListener(this);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip some layout passes.
        recyclerview = findViewById(R.id.recycler_view);
        recyclerview.setHasFixedSize(true);
        sleepStudyAdapter = new SleepStudyAdapter(size, SleepStudy.this);
        recyclerview.setAdapter(sleepStudyAdapter);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        ImageIcon.imageLogo.apply(this, tv_message_icon);
        fontutils.changeFontOfTextView(findViewById(R.id.tv_footmobilenumber));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_footphonenum));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_footemail));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_footskype));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_callappointment));
        // Must run before any footer tap, because it fills info, which the chat link checks.
        checkWhatsappPackage();
        // The stored birth date is expected as day, month and four-digit year separated by dashes.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date resultdate = null;
        try {
            // On a ParseException resultdate stays null and setup continues.
            resultdate = sdf.parse(dob);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // A null resultdate makes calculateAge throw when it reads the time; the catch below
            // only logs it, so age keeps its null.
            age = calculateAge(resultdate);
            Log.e(TAG, "aa ->" + age);
        } catch (Exception e) {
            Log.e(TAG, "Exception ->" + e.getMessage());
        }
    }

    // Age in whole years between the birth date and now
    private static Age calculateAge(Date birthDate) {
        int years;
        int months;
        int days;
        Calendar birthDay = Calendar.getInstance();
        birthDay.setTimeInMillis(birthDate.getTime());
        long currentTime = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentTime);
        // Starts from the difference in calendar years and lowers it by one when this year's
        // birthday has not come yet; the returned Age is built from this year count.
        years = now.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
        int currMonth = now.get(Calendar.MONTH) + 1;
        int birthMonth = birthDay.get(Calendar.MONTH) + 1;
        months = currMonth - birthMonth;
        // Birthday month still ahead this year. Example: birth month 8 day 15, today month 3 day
        // 10, year difference 34: months is -5, so years becomes 33, months becomes 12 - 8 + 3 =
        // 7, then 6 because day 10 is before day 15.
        if (months < 0) {
            years--;
            months = 12 - birthMonth + currMonth;
            if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
                months--;
            }
        } else if (months == 0 && now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            years--;
            months = 11;
        }
        if (now.get(Calendar.DATE) > birthDay.get(Calendar.DATE)) {
            int date1 = now.get(Calendar.DATE);
            int date2 = birthDay.get(Calendar.DATE);
        } else if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            days = now.get(Calendar.DATE);
            now.add(Calendar.MONTH, -1);
            days = now.getActualMaximum(Calendar.DAY_OF_MONTH);
            days -= birthDay.get(Calendar.DATE);
        } else if (months == 12) {
            years++;
        }
        return new Age(years);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.tv_callappointment:
                // String.valueOf on a null age gives "null", which the form shows as "0"; "SS" is
                // forwarded unchanged as the second argument of the booking call.
                onAlertBookAppointment(name, email, mobile, String.valueOf(age), accesskey, "SS");
                break;
            case R.id.tv_footphonenum:
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "+91 44 12345678"));
                startActivity(intent);
                break;
            case R.id.tv_footmobilenumber:
                Intent mobileintent = new Intent(Intent.ACTION_DIAL);
                mobileintent.setData(Uri.parse("tel:" + "+91 98765 43210"));
                startActivity(mobileintent);
                break;
            case R.id.tv_footemail:
                // ACTION_SENDTO with a mailto URI limits the choice to email apps; the chooser
                // lets the user pick one each time.
                Intent email_intent = new Intent(Intent.ACTION_SENDTO);
                email_intent.setData(Uri.parse("mailto:" + Uri.encode("support@clinic.example")));
                startActivity(Intent.createChooser(email_intent, "Send mail..."));
                break;
            case R.id.tv_footskype:
                // info was filled by checkWhatsappPackage during onCreate, so an app installed or removed
                // afterwards is not noticed until the activity is created again.
                if (info != null && !info.equals("")) {
                    try {
                        String mobileNumber = "+91 98765 43210";
                        // Spaces and the plus sign are removed so the chat id is the digits alone,
                        // country code first.
                        mobileNumber = mobileNumber.replace(" ", "").replace("+", "");
                        Intent msg = new Intent(Intent.ACTION_MAIN);
                        // Starts the conversation screen of the com.whatsapp package directly; if
                        // that component cannot be started, the exception is caught and only
                        // logged.
                        msg.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                        // The chat is chosen by the jid extra: the digit string followed by the
                        // @s.whatsapp.net suffix.
                        msg.putExtra("jid", PhoneNumberUtils.stripSeparators(mobileNumber) + "@s.whatsapp.net");
                        startActivity(msg);
                    } catch (Exception e) {
                        Log.e(TAG, "ERROR_OPEN_MESSANGER" + e.toString());
                    }
                } else {
                    Toasty.error(SleepStudy.this, "Whatsapp is not installed in your Mobile!!", Toast.LENGTH_SHORT, true).show();
                }
                break;
        }
    }

    /**
     * Returns true and stores the package info when com.whatsapp is installed; otherwise returns
     * false and leaves info as it was. The caller in onCreate ignores the return value and relies
     * on info.
     */
    public boolean checkWhatsappPackage() {

        PackageManager pm = getPackageManager();

        try {
            info = pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            Log.e(TAG, "info ->" + info);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "exception ->" + e.getMessage());
            Log.e(TAG, "infoinfo ->" + info);
        }
        return false;
    }
    /**
     * Builds the booking form prefilled from the arguments: name, email, mobile and age are copied
     * into the fields, while accesskey and appointmentype are sent with the request unchanged.
     */
    public void onAlertBookAppointment(String name, String email, String mobile, String age, String accesskey, String appointmentype) {
        final AlertDialog maindialog = new AlertDialog.Builder(SleepStudy.this).create();
        LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_appointment, null);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        // A transparent background, so only the inflated layout's own drawing shows.
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView img_close = view.findViewById(R.id.img_close);
        final CountryCodePicker countryCodePicker = view.findViewById(R.id.countryCodePicker);
        // The stored country code is a numeric dialling code parsed with Integer.parseInt; without
        // one the picker falls back to 91.
        if(countrycode != null && !countrycode.equals("")) {
            countryCodePicker.setCountryForPhoneCode(Integer.parseInt(countrycode));
        }else{
            countryCodePicker.setCountryForPhoneCode(91);
        }
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
            }
        });
        final EditText ed_book_name =  view.findViewById(R.id.ed_book_name);
        ed_book_name.setText(name);
        final EditText ed_book_age =  view.findViewById(R.id.ed_book_age);
        // Matches the text produced when age was null, so the field shows 0 instead.
        if(age.equals("null")){
            ed_book_age.setText("0");
        }else{
            ed_book_age.setText(age);
        }
        final EditText ed_book_email =  view.findViewById(R.id.ed_book_email);
        ed_book_email.setText(email);
        final EditText ed_book_phone =  view.findViewById(R.id.ed_book_phone);
        ed_book_phone.setText(mobile);
        final EditText ed_book_typeappointment =  view.findViewById(R.id.ed_book_typeappointment);
        ed_book_typeappointment.setHint("Type of Study");
        ed_book_typeappointment.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        // Not focusable, so a tap opens the list popup below instead of the keyboard.
        ed_book_typeappointment.setFocusable(false);
        final EditText ed_book_description =  view.findViewById(R.id.ed_book_description);
        ed_book_description.setHint(getResources().getString(R.string.descriptiontwo));
        ed_book_description.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        final Button button = view.findViewById(R.id.btn_submit);
        //typeface
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_name));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_age));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_email));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_phone));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_typeappointment));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_description));
        ed_book_typeappointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup and list are built on every tap and stored in the fields, replacing
                // any earlier ones.
                bookappointmentpopuplist = getResources().getStringArray(R.array.typeofstudy);
                bookappointmentpopup = new ListPopupWindow(SleepStudy.this);
                bookappointmentpopup.setAdapter(new ArrayAdapter<>(SleepStudy.this, R.layout.to_popupspinner, bookappointmentpopuplist));
                bookappointmentpopup.setAnchorView(ed_book_typeappointment);
                bookappointmentpopup.setModal(true);


                bookappointmentpopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes the same array the adapter shows, so the chosen text is
                        // the label the user tapped.
                        String itemValue = bookappointmentpopuplist[position];
                        ed_book_typeappointment.setText(itemValue);
                        bookappointmentpopup.dismiss();

                    }
                });
                bookappointmentpopup.show();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked top to bottom: name, age, email, phone, type of study,
                // description. The first empty one gets its own error toast and nothing is sent.
                // Text made only of spaces counts as filled, and email and phone are not checked
                // for format.
                if(!ed_book_name.getText().toString().isEmpty() && !ed_book_name.getText().toString().equals("")) {
                    if(!ed_book_age.getText().toString().isEmpty() && !ed_book_age.getText().toString().equals("")){
                        if(!ed_book_email.getText().toString().isEmpty() && !ed_book_email.getText().toString().equals("")){
                            if(!ed_book_phone.getText().toString().isEmpty() && !ed_book_phone.getText().toString().equals("")){
                                if(!ed_book_typeappointment.getText().toString().isEmpty() && !ed_book_typeappointment.getText().toString().equals("")){
                                    if(!ed_book_description.getText().toString().isEmpty() && !ed_book_description.getText().toString().equals("")){
                                        try {
                                            // Arguments go in the order access key, SS, name,
                                            // email, phone, description, type, age, with the
                                            // description before the type, and must stay aligned
                                            // with the ApiInterface method. enqueue runs the
                                            // request off the main thread and delivers the result
                                            // to the callback.
                                            apiInterface.doBookingResponses(accesskey, appointmentype, ed_book_name.getText().toString(), ed_book_email.getText().toString(),
                                                    ed_book_phone.getText().toString(), ed_book_description.getText().toString(),
                                                    ed_book_typeappointment.getText().toString(), ed_book_age.getText().toString()).enqueue(new Callback<BookingAppointmentResponse>() {
                                                @Override
                                                public void onResponse(Call<BookingAppointmentResponse> call, Response<BookingAppointmentResponse> response) {
                                                    // Success needs both HTTP 200 and a status equal to
                                                    // the string "true"; only then is the server's
                                                    // message shown in onAlertDialog and the form
                                                    // closed. Any other status keeps the form open with
                                                    // its entries, so the user can send again.
                                                    if (response.code() == 200) {
                                                        BookingAppointmentResponse bookingResponse = response.body();
                                                        if (bookingResponse.getStatus().equals("true")) {
                                                            Log.e(TAG, "success ->" + response.body().getMessage());
                                                            onAlertDialog(bookingResponse.getMessage());
                                                            maindialog.dismiss();
                                                        } else {
                                                            Toasty.error(SleepStudy.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                                                            Log.e(TAG, "error1=>" + response.body().getMessage());
                                                        }
                                                    } else {
                                                        // Non-200 replies carry no parsed body
                                                        String message = response.body() != null ? response.body().getMessage() : response.message();
                                                        Toasty.error(SleepStudy.this, "" + message, Toast.LENGTH_SHORT, true).show();
                                                        Log.e(TAG, "error2=>" + message);
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<BookingAppointmentResponse> call, Throwable t) {
                                                    // Reached on network errors or a reply that could
                                                    // not be read; the form stays open.
                                                    Toasty.error(SleepStudy.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                                                    Log.e(TAG, "Throwable=>" + t.getMessage());
                                                }
                                            });
                                        } catch (Exception e) {
                                            // Covers exceptions thrown while building or queuing
                                            // the call; failures of the request itself go to
                                            // onFailure instead.
                                            Toasty.error(SleepStudy.this, "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
                                            Log.e(TAG, "Exception=>" + e.getMessage());
                                        }
                                    }else{
                                        Toasty.error(SleepStudy.this, "Enter Primary Reason for Sleep Study ", Toast.LENGTH_SHORT, true).show();
                                    }
                                }else{
                                    Toasty.error(SleepStudy.this, "Enter Type of Study ", Toast.LENGTH_SHORT, true).show();
                                }
                            }else{
                                Toasty.error(SleepStudy.this, "Enter Phone Number ", Toast.LENGTH_SHORT, true).show();
                            }
                        }else{
                            Toasty.error(SleepStudy.this, "Enter Email ", Toast.LENGTH_SHORT, true).show();
                        }
                    }else{
                        Toasty.error(SleepStudy.this, "Enter Age ", Toast.LENGTH_SHORT, true).show();
                    }
                }else{
                    Toasty.error(SleepStudy.this, "Enter Name ", Toast.LENGTH_SHORT, true).show();
                }
            }
        });

        // A fresh LayoutParams with the display's width and height replaces the window's
        // attributes, so the dialog covers the whole screen, e.g. 1080 by 1920 pixels on a display
        // of that size.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        wmlp.width = size.x;
        wmlp.height = size.y;
        window.setAttributes(wmlp);
        maindialog.setCancelable(true);
        // The title feature has to be removed before the dialog's content is installed, which
        // happens at show, so this call comes before show.
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(view);
        maindialog.setTitle("");
        // The animation is set on the window attributes before show so that it applies when the
        // dialog appears.
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();
    }

    /**
     * Confirmation dialog shown after a successful booking, with the server's message as its title
     * text; both its close button and its submit button only dismiss it.
     */
    public void onAlertDialog(String message) {
        final AlertDialog maindialog = new AlertDialog.Builder(SleepStudy.this).create();
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_popupbookappointment, null);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button img_close = view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
            }
        });
        TextView tvTitle = view.findViewById(R.id.tv_title);
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_title));
        tvTitle.setText(message);
        Button button = view.findViewById(R.id.btn_submit);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
            }
        });

        // Sized and styled the same way as the booking form, filling the display.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        wmlp.width = size.x;
        wmlp.height = size.y;
        window.setAttributes(wmlp);
        maindialog.setCancelable(true);
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(view);
        maindialog.setTitle("");
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();
    }
}
