/*
 * Shows a sleep-consultation screen that loads the user's saved details, offers two clinician
 * profile dialogs, contact shortcuts (WhatsApp chat, phone dialer, email) and a booking form sent
 * to the server through Retrofit. onCreate reads name, email, mobile, birth date, country code and
 * access key from SharedPreference into fields, derives an age from the birth date with
 * calculateAge, and checks once whether WhatsApp is installed, keeping the result in info. onClick
 * routes every tap by view id; the booking tap passes the stored values to onAlertBookAppointment,
 * which validates the form and, on a successful server reply, passes the server's message to
 * onAlertDialog. Every dialog is a full-screen AlertDialog built the same way and fully configured
 * before show().
 */
package com.mm.nithra.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.Display;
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
 * Registers itself as the click listener of every tappable view, so the single onClick switch is
 * the only dispatcher; a view whose id has no case there does nothing when tapped.
 */
public class BookAppointment extends Activity implements View.OnClickListener {
    ImageView img_one, img_two, img_back;
    String[] size = {"1"};
    /**
     * Filled by checkWhatsappPackage only when the com.whatsapp package is found and otherwise left null;
     * onClick uses null to choose between opening the chat and showing the not-installed error.
     */
    PackageInfo info;
    TextView tv_title, tv_callappointment, tv_footmobilenumber, tv_footemail, tv_footphone, tv_footphonenum, tv_footskype, tv_message_icon;
    Fontutils fontutils;
    /**
     * Start as empty strings but are overwritten in onCreate by whatever
     * SharedPreference.getDefaults returns for each key; name, email and mobile prefill the
     * booking form, and accesskey is passed with the request.
     */
    String name = "", email = "", mobile = "", dob = "", countrycode = "", accesskey = "";
    /**
     * Set in onCreate from the stored birth date and left null if parsing or calculateAge throws;
     * the booking form then shows an age of 0.
     */
    Age age;
    RelativeLayout rl_ram_details, rl_nileena_details;
    private static final String TAG = "BookAppointment";
    /**
     * Both are rebuilt on every tap of the appointment-type field; the item listener indexes the
     * array by the clicked position, so the adapter must be built from this same array in the same
     * order.
     */
    private ListPopupWindow bookappointmentpopup;
    private String[] bookappointmentpopuplist;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_book_appintment);
        // Replaces the default transition into this activity with the app's enter and exit
        // animations; it is called right after setContentView so it applies to this launch.
        overridePendingTransition(R.anim.enter, R.anim.exit);

        fontutils = new Fontutils(this);
        // One Retrofit service is created per activity and reused by every submit of the booking
        // form, so repeated submits share the same client.
        apiInterface = Constants.getClient().create(ApiInterface.class);
        // These reads must finish before any click can reach onClick, because the booking tap
        // passes the fields as they are at that moment and never reads the preferences again.
        name = SharedPreference.getDefaults(BookAppointment.this, "username");
        email = SharedPreference.getDefaults(BookAppointment.this, "usermail");
        mobile = SharedPreference.getDefaults(BookAppointment.this, "usermobile");
        dob = SharedPreference.getDefaults(BookAppointment.this, "dob");
        countrycode = SharedPreference.getDefaults(BookAppointment.this, "countrycode");
        accesskey = SharedPreference.getDefaults(BookAppointment.this, "accessKey");

        img_back = findViewById(R.id.img_back);
        img_one = findViewById(R.id.img_one);
        img_two = findViewById(R.id.img_two);
        rl_ram_details = findViewById(R.id.rl_ram_details);
        rl_nileena_details = findViewById(R.id.rl_nileena_details);

        img_back.setOnClickListener(this);
        img_one.setOnClickListener(this);
        img_two.setOnClickListener(this);
        rl_ram_details.setOnClickListener(this);
        rl_nileena_details.setOnClickListener(this);

        img_back.setImageDrawable(getResources().getDrawable(R.drawable.back));

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(R.string.sleepconsult);
        tv_title.setTextSize(16);

        tv_message_icon = findViewById(R.id.tv_message_icon);

        tv_callappointment = findViewById(R.id.tv_callappointment);
        tv_callappointment.setOnClickListener(this);

        tv_footskype = findViewById(R.id.tv_footskype);
        tv_footskype.setOnClickListener(this);

        tv_footphone = findViewById(R.id.tv_footphone);
        tv_footphone.setOnClickListener(this);

        tv_footphonenum = findViewById(R.id.tv_footphonenum);
        tv_footphonenum.setOnClickListener(this);

        tv_footmobilenumber = findViewById(R.id.tv_footmobilenumber);
        tv_footemail = findViewById(R.id.tv_footemail);
        tv_footmobilenumber.setOnClickListener(this);
        tv_footemail.setOnClickListener(this);

        ImageIcon.imageLogo.apply(this, tv_message_icon);
        fontutils.changeFontOfTextView(findViewById(R.id.tv_footmobilenumber));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_footphonenum));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_footemail));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_footskype));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_callappointment));

        // Must run before any tap on the chat footer because it fills info, which onClick checks;
        // it runs only here, so installing or removing the app while this screen stays open is not
        // noticed until the activity is created again.
        checkWhatsappPackage();

        // The stored birth date is read as day-month-year separated by dashes; a ParseException is
        // only printed and leaves date null, so no exception from parsing ends onCreate.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            date = formatter.parse(dob);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With a null date, calculateAge throws when it calls getTime; this catch logs it and age
        // stays null, which is how an unreadable birth date becomes an age of 0 in the booking
        // form.
        try {
            age = calculateAge(date);
            Log.e(TAG, "aa ->" + age);
        } catch (Exception e) {
            Log.e(TAG, "Exception ->" + e.getMessage());
        }

    }

    /**
     * Counts whole years from birthDate to now in the default time zone, first by calendar year,
     * then taking one back when this year's birthday month and day have not yet come; months and
     * days are also worked out but only years reach the Age constructor. Example: birth on day 20
     * of month 8, today day 5 of month 3 thirty calendar years later: years 30, months -5, so
     * years becomes 29, months 12 - 8 + 3 = 7, then 6 because day 5 is before day 20.
     */
    private static Age calculateAge(Date birthDate) {
        int years = 0;
        int months = 0;
        int days = 0;
        //create calendar object for birth day
        Calendar birthDay = Calendar.getInstance();
        birthDay.setTimeInMillis(birthDate.getTime());
        //create calendar object for current day
        long currentTime = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentTime);
        //Get difference between years
        years = now.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
        // Converts Calendar's zero-based months to 1 to 12; since both values get the same +1, the
        // differences and the 12 - birthMonth + currMonth formula give the same counts either way.
        int currMonth = now.get(Calendar.MONTH) + 1;
        int birthMonth = birthDay.get(Calendar.MONTH) + 1;
        //Get difference between months
        months = currMonth - birthMonth;
        //if month difference is in negative then reduce years by one
        //and calculate the number of months.
        if (months < 0) {
            years--;
            months = 12 - birthMonth + currMonth;
            if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE))
                months--;
        } else if (months == 0 && now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            // Same month as the birthday but an earlier day: the birthday is still ahead this
            // year, so one year is taken back and eleven whole months are counted instead of zero.
            years--;
            months = 11;
        }

        //Calculate the days
        if (now.get(Calendar.DATE) > birthDay.get(Calendar.DATE))
            days = now.get(Calendar.DATE) - birthDay.get(Calendar.DATE);
        else if (now.get(Calendar.DATE) < birthDay.get(Calendar.DATE)) {
            // Borrows the length of the previous month: with today day 5, birth day 20 and a
            // 28-day previous month, days = 28 - 20 + 5 = 13; now is moved back one month only for
            // this lookup and is not read afterwards.
            int today = now.get(Calendar.DAY_OF_MONTH);
            now.add(Calendar.MONTH, -1);
            days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - birthDay.get(Calendar.DAY_OF_MONTH) + today;
        } else {
            days = 0;
            if (months == 12) {
                years++;
                months = 0;
            }
        }
        //Create new Age object
        return new Age(years);
    }

    @Override
    public void onClick(View view) {
        // The header image and the details row of each clinician open the same dialog, so both
        // views of a pair always behave alike; the back image finishes through onBackPressed.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rl_ram_details:
                OnAlertRamaKrishnanProfile();
                break;
            case R.id.rl_nileena_details:
                onNileenaProfile();
                break;
            case R.id.img_one:
                OnAlertRamaKrishnanProfile();
                break;
            case R.id.img_two:
                onNileenaProfile();
                break;
            case R.id.tv_callappointment:
                // String.valueOf gives the text null when age was never set and otherwise whatever
                // the Age object's toString returns; the dialog turns the null text into 0.
                onAlertBookAppointment(name, email, mobile, String.valueOf(age),accesskey,"SC");
                break;
            case R.id.tv_footskype:
                // Decides only by whether checkWhatsappPackage found the com.whatsapp package during
                // onCreate; when it did not, the user gets the not-installed error and no intent
                // is started.
                if (info != null && !info.equals("")) {
                    try {
                        String contact = "+91 90000 00000";
                        // Spaces and the plus sign are removed so the jid extra built below is
                        // plain digits followed by the chat domain suffix.
                        contact = contact.replace(" ", "").replace("+", "");
                        Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
                        // Targets one activity class inside the app through ComponentName rather
                        // than letting the system choose; if it cannot be started, the catch only
                        // logs the error and the user sees no message.
                        whatsappIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                        whatsappIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(contact) + "@s.whatsapp.net");//phone number without "+" prefix
                        startActivity(whatsappIntent);
                    } catch (Exception e) {
                        Log.e(TAG, "ERROR_OPEN_MESSANGER" + e.toString());
                    }
                } else {
                    Toasty.error(this, "Whatsapp is not installed in your Mobile!!", Toast.LENGTH_SHORT, true).show();
                }
                break;
            case R.id.tv_footmobilenumber:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so the user confirms it and no call permission is needed.
                Intent iPhoneCall1 = new Intent(Intent.ACTION_DIAL);
                iPhoneCall1.setData(Uri.parse("tel:+91 9000000000"));
                startActivity(iPhoneCall1);
                break;
            case R.id.tv_footphonenum:
                Intent iPhoneCall = new Intent(Intent.ACTION_DIAL);
                iPhoneCall.setData(Uri.parse("tel:+91 44 40000000"));
                startActivity(iPhoneCall);
                break;
            case R.id.tv_footemail:
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
                // addresses; the address is URI-encoded before it is appended to the scheme.
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                mailIntent.setData(Uri.parse("mailto:" + Uri.encode("admin@sleep-institute.example")));
                startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                break;
        }
    }


    /**
     * Builds and shows the full-screen booking form prefilled from the arguments; its submit
     * button checks every field and posts them with doBookingResponses. Inside the listeners,
     * accesskey means this parameter, which hides the field of the same name, and the request's
     * type argument is the literal SC.
     */
    public void onAlertBookAppointment(String name, String Email, String Phone, String age,String accesskey,String appointmentype) {
        final AlertDialog maindialog = new AlertDialog.Builder(this).create();
        final View view = getLayoutInflater().inflate(R.layout.dialog_appointment, null);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        // A fully transparent ColorDrawable, so the inflated layout's own background shows
        // instead of the default dialog frame.
        maindialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        ImageView img_close = view.findViewById(R.id.img_close);
        CountryCodePicker countryCodePicker = view.findViewById(R.id.countryCodePicker);

        // Uses phone code 91 when no country code was stored; a stored value is parsed as an
        // integer and handed to the picker as a phone code.
        if (countrycode != null && !countrycode.equals(""))
            countryCodePicker.setCountryForPhoneCode(Integer.parseInt(countrycode));
        else
            countryCodePicker.setCountryForPhoneCode(91);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maindialog.dismiss();
            }
        });

        EditText ed_book_name = view.findViewById(R.id.ed_book_name);
        ed_book_name.setText(name);
        EditText ed_book_age = view.findViewById(R.id.ed_book_age);
        // String.valueOf on a null Age yields the word null, which is replaced by 0 so the age
        // field never shows that word.
        if (age.equals("null")) {
            ed_book_age.setText("0");
        } else {
            ed_book_age.setText(age);
        }
        EditText ed_book_email = view.findViewById(R.id.ed_book_email);
        ed_book_email.setText(Email);
        EditText ed_book_phone = view.findViewById(R.id.ed_book_phone);
        ed_book_phone.setText(Phone);
        EditText ed_book_typeappointment = view.findViewById(R.id.ed_book_typeappointment);
        // Not focusable, so a tap opens the list popup instead of the keyboard; the field's text
        // can only come from a popup choice.
        ed_book_typeappointment.setFocusable(false);
        ed_book_typeappointment.setHint("Type of appointment");
        ed_book_typeappointment.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        EditText ed_book_description = view.findViewById(R.id.ed_book_description);
        ed_book_description.setHint(getResources().getString(R.string.descriptionone));
        Button btn_submit = view.findViewById(R.id.btn_submit);

        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_name));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_age));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_email));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_phone));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_typeappointment));
        fontutils.changeFontOfEditText(view.findViewById(R.id.ed_book_description));


        ed_book_typeappointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bookappointmentpopuplist = getResources().getStringArray(R.array.typeofappointment);
                bookappointmentpopup = new ListPopupWindow(BookAppointment.this);

                bookappointmentpopup.setAdapter
                        (new ArrayAdapter<>(BookAppointment.this, R.layout.to_popupspinner, bookappointmentpopuplist));
                // Anchoring to the field places the list next to it; a modal popup takes touches
                // outside itself, so the form behind cannot be tapped while the list is open.
                bookappointmentpopup.setAnchorView(ed_book_typeappointment);
                bookappointmentpopup.setModal(true);
                bookappointmentpopup.setOnItemClickListener
                        (new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The chosen string is copied into the field, which is the only
                                // way the type check in the submit listener can pass.
                                String spinone = bookappointmentpopuplist[position];
                                ed_book_typeappointment.setText(spinone);
                                bookappointmentpopup.dismiss();
                            }
                        });
                bookappointmentpopup.show();
            }
        });

        View.OnClickListener submit = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in form order: name, age, email, phone, type, description;
                // the first empty one shows its own error and nothing is sent. isEmpty and the
                // equals check test the same condition, so text made only of spaces passes, and
                // age is checked only for being non-empty.
                if (!ed_book_name.getText().toString().isEmpty() && !ed_book_name.getText().toString().equals("")) {
                    if (!ed_book_age.getText().toString().isEmpty() && !ed_book_age.getText().toString().equals("")) {
                        if (!ed_book_email.getText().toString().isEmpty() && !ed_book_email.getText().toString().equals("")) {
                            if (!ed_book_phone.getText().toString().isEmpty() && !ed_book_phone.getText().toString().equals("")) {
                                if (!ed_book_typeappointment.getText().toString().isEmpty() && !ed_book_typeappointment.getText().toString().equals("")) {
                                    if (!ed_book_description.getText().toString().isEmpty() && !ed_book_description.getText().toString().equals("")) {
                                        try {
                                            // enqueue sends the request off the main thread and
                                            // runs the callbacks back on it; the arguments must
                                            // stay in doBookingResponses' order: access key, type
                                            // code, name, email, phone, description, appointment
                                            // type, age.
                                            apiInterface.doBookingResponses(accesskey,"SC",ed_book_name.getText().toString(),ed_book_email.getText().toString(),ed_book_phone.getText().toString(),
                                                    ed_book_description.getText().toString(),ed_book_typeappointment.getText().toString(),ed_book_age.getText().toString()).enqueue(new Callback<BookingAppointmentResponse>() {
                                                @Override
                                                public void onResponse(Call<BookingAppointmentResponse> call, Response<BookingAppointmentResponse> response) {
                                                    // Only an HTTP 200 whose status field is the text
                                                    // true counts as a booking; for any other status the
                                                    // form stays open with the entered text so the user
                                                    // can correct it and send again.
                                                    if (response.code() == 200) {
                                                        final BookingAppointmentResponse bookingResponse = response.body();

                                                        if (bookingResponse.getStatus().equals("true")) {
                                                            Log.e(TAG, "success ->" + response.body().getMessage());
                                                            // The confirmation dialog is shown with the server's
                                                            // message before the form is dismissed, so the
                                                            // form's fields are lost only once a booking has
                                                            // succeeded.
                                                            onAlertDialog(bookingResponse.getMessage());
                                                            maindialog.dismiss();
                                                        } else {
                                                            Toasty.error(BookAppointment.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                                                            Log.e(TAG, "error1=>" + response.body().getMessage());
                                                        }
                                                    } else {
                                                        // Non-200 replies reach this branch with no parsed
                                                        // body and show the HTTP status message as a toast;
                                                        // the form stays open.
                                                        String message = response.body() != null ? response.body().getMessage() : response.message();
                                                        Toasty.error(BookAppointment.this, "" + message, Toast.LENGTH_SHORT, true).show();
                                                        Log.e(TAG, "error2=>" + message);
                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<BookingAppointmentResponse> call, Throwable t) {
                                                    // Network errors and replies that cannot be
                                                    // converted arrive here; only the throwable's
                                                    // message is shown and the form stays open for
                                                    // another try.
                                                    Toasty.error(BookAppointment.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                                                    Log.e(TAG, "Throwable=>" + t.getMessage());
                                                }
                                            });
                                        } catch (Exception e) {
                                            // Catches exceptions raised while building or
                                            // enqueuing the call; errors in the reply itself
                                            // arrive through the callbacks above, never here.
                                            Toasty.error(BookAppointment.this, "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
                                            Log.e(TAG, "Exception=>" + e.getMessage());
                                        }
                                    } else {
                                        Toasty.error(BookAppointment.this, "Enter Primary Reason for Sleep Consultation", Toast.LENGTH_SHORT, true).show();
                                    }
                                } else {
                                    Toasty.error(BookAppointment.this, "Enter Type of Appointment ", Toast.LENGTH_SHORT, true).show();
                                }
                            } else {
                                Toasty.error(BookAppointment.this, "Enter Phone Number ", Toast.LENGTH_SHORT, true).show();
                            }
                        } else {
                            Toasty.error(BookAppointment.this, "Enter Email ", Toast.LENGTH_SHORT, true).show();
                        }
                    } else {
                        Toasty.error(BookAppointment.this, "Enter Age ", Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    Toasty.error(BookAppointment.this, "Enter Name ", Toast.LENGTH_SHORT, true).show();
                }
            }
        };
        btn_submit.setOnClickListener(submit);

        // Sizes the dialog window to the full display in pixels; it is set before show so the
        // dialog opens at that size rather than the default dialog width.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        android.graphics.Point size = new android.graphics.Point();
        display.getSize(size);
        lp.width = size.x;
        lp.height = size.y;
        window.setAttributes(lp);


        maindialog.setCancelable(true);
        // requestWindowFeature must run before the dialog's content is created, which happens on
        // show, so it stays ahead of setView and show.
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        maindialog.setView(view);
        maindialog.setTitle("");
        // The animation is set on the window's attributes before show, so opening and closing both
        // use the bottom-dialog style.
        maindialog.getWindow().getAttributes().windowAnimations =
                R.style.BottomDialogsAnimation;
        maindialog.show();
    }

    /**
     * Shows the booking confirmation with Title as its text; the close and submit buttons both
     * only dismiss it, so it leads to no further action.
     */
    public void onAlertDialog(String Title) {
        final AlertDialog maindialog = new AlertDialog.Builder(this).create();
        final View view = getLayoutInflater().inflate(R.layout.dialog_popupbookappointment, null);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        maindialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        Button img_close = view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
            }
        });

        TextView tv_title = view.findViewById(R.id.tv_title);
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_title));
        tv_title.setText(Title);
        Button btn_submit = view.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        android.graphics.Point size = new android.graphics.Point();
        display.getSize(size);
        lp.width = size.x;
        lp.height = size.y;
        window.setAttributes(lp);

        maindialog.setCancelable(true);
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(view);
        maindialog.setTitle("");
        maindialog.getWindow().getAttributes().windowAnimations =
                R.style.BottomDialogsAnimation;
        maindialog.show();
    }


    /**
     * Shows the first clinician's profile in a full-screen dialog with a fixed title, image and
     * five text blocks in the app font; the second profile dialog inflates this same layout.
     */
    public void OnAlertRamaKrishnanProfile() {
        final AlertDialog maindialog = new AlertDialog.Builder(this).create();
        final View view = getLayoutInflater().inflate(R.layout.dialo_profile_ramakrishnan, null);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        maindialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        // A local Fontutils hides the activity field inside this method; it is built from the same
        // activity, so the fonts applied are created the same way.
        Fontutils fontutils = new Fontutils(this);

        Button img_close = view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maindialog.dismiss();
            }
        });

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("Dr.S.Venkatesan ");
        ImageView img_profile = view.findViewById(R.id.img_profile);
        img_profile.setImageDrawable(getResources().getDrawable(R.drawable.ramakrishnan));

        TextView tv_text1 = view.findViewById(R.id.tv_text1);
        tv_text1.setText("Dr.S.Venkatesan is an American Board Certified Specialist in Internal Medicine, Critical Care Medicine , Sleep Medicine & Obesity Medicine and also has a Master’s degree in Medical Management from University of Southern California. He is currently the Director of Critical Care Services at Apollo Hospitals, Chennai and is a Senior Consultant in Critical Care and Sleep Medicine. He is also an honorary Adjunct Professor at The Tamilnadu Dr. MGR Medical University and Apollo Hospitals Education and Research Foundation.");

        TextView tv_text2 = view.findViewById(R.id.tv_text2);
        tv_text2.setText("Dr.S.Venkatesan graduated from Stanley Medical College, Chennai and subsequently worked in United Kingdom and USA for over 13 years. He returned to India in 2003 as he was keen on ‘making a difference’. He has been instrumental in developing Chennai Critical Care Consultants (www.icu-group.example), a private practice group of critical care specialists. Specialized, innovative Tele ICU services are also provided to serve critically ill patients anywhere, anytime. The group has also successfully established TACT Academy for Clinical Training (www.training-centre.example) which is India’s first simulation based healthcare training center and has won an award for innovative concept in healthcare education and also listed for this distinction in Limca Book of Records.");


        TextView tv_text3 = view.findViewById(R.id.tv_text3);
        tv_text3.setText("Dr.S.Venkatesan is the first Board Certified Sleep Specialist to practise in India and was a past president of Indian Sleep disorders Association. He established Nithra Institute of Sleep Sciences (www.sleep-institute.example) in 2004. Nithra Institute of Sleep Sciences has the distinction of being the first institution to offer a post-doctoral fellowship in Sleep Medicine affiliated to The Tamil Nadu Dr.M.G.R Medical University and also the first sleep center in India to be accredited by National Accreditation Board of Hospitals and Healthcare Organizations (NABH).");

        TextView tv_text4 = view.findViewById(R.id.tv_text4);
        tv_text4.setText("He has been honored with fellowships by American College of Physicians, American College of Chest Physicians, American College of Critical Care Medicine, American Academy of Sleep Medicine, Indian College of Critical Care Medicine and Indian Sleep Disorders Association. He has also received prestigious awards including ‘Best Doctor Award’ from Tamilnadu Dr. MGR Medical University, ‘Young Achiever Award’ from Vaishnav Group of Institutions and ‘Vocational Excellence Award’ from Rotary Club.");

        TextView tv_text5 = view.findViewById(R.id.tv_text5);
        tv_text5.setText("He is a respected teacher and an invited speaker in several national and international medical conferences and has several original research publications and invited articles to his credit. He has also served Indian College of Critical Care Medicine as Vice Chancellor. He has also authored four books in Tamil for the public, addressing issues relating to ICU, sleep and organ donation. He has received several accolades from medical professional societies and was also invited to meet the honorable ex-president of India, Dr.A.P.J Abdul Kalam who appreciated his contributions in the field of Critical Care and Sleep Medicine.");

        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_title));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text1));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text2));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text3));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text4));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text5));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        android.graphics.Point size = new android.graphics.Point();
        display.getSize(size);
        lp.width = size.x;
        lp.height = size.y;
        window.setAttributes(lp);

        maindialog.setCancelable(true);
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(view);
        maindialog.setTitle("");
        maindialog.getWindow().getAttributes().windowAnimations =
                R.style.BottomDialogsAnimation;
        maindialog.show();
    }

    /**
     * Fills the same profile layout as the first dialog but with a different title, image and only
     * four text blocks; closing works the same way through the layout's close button.
     */
    public void onNileenaProfile() {

        final AlertDialog maindialog = new AlertDialog.Builder(this).create();
        final View view = getLayoutInflater().inflate(R.layout.dialo_profile_ramakrishnan, null);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        maindialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        Fontutils fontutils = new Fontutils(this);

        Button img_close = view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maindialog.dismiss();
            }
        });

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("Dr.Kavya RSP, M.D., F.S.M");
        ImageView img_profile = view.findViewById(R.id.img_profile);
        img_profile.setImageDrawable(getResources().getDrawable(R.drawable.nileenaimage));

        TextView tv_text1 = view.findViewById(R.id.tv_text1);
        tv_text1.setText("Dr.Kavya R.S.P. is a specialist in Psychiatry and Sleep Medicine having strong background working with low-income populations. She is currently working as an Associate Consultant at Nithra Institute of Sleep Sciences which is India's first free standing comprehensive sleep centre.");

        TextView tv_text2 = view.findViewById(R.id.tv_text2);
        tv_text2.setText("She graduated from Government Medical College Kottayam (Kerala) and then pursued her specialization in Psychiatry from Government Stanley Medical College, Chennai. During her residency training, she developed a special interest in Sleep Medicine and completed her fellowship at Nithra Institute of Sleep Sciences, under the mentorship of Dr.S.Venkatesan. She is a Life Member of Indian Sleep Disorders Association. She is also affiliated to the multi-speciality team organized by Dr.Lakshmi Menon, which focuses primarily on promoting women’s health.");


        TextView tv_text3 = view.findViewById(R.id.tv_text3);
        tv_text3.setText("She is a disciplined physician and is comfortable working with patients ailing from major mental illnesses. She has excellent interpersonal and communication skills. She also has an extensive understanding on brain chemistry and psychopharmacology so as to make sound decisions pertaining to medication. She employs her knowledge in psychiatry and sleep medicine to understand the sleep disorders better and thereby guides the patients holistically");

        TextView tv_text4 = view.findViewById(R.id.tv_text4);
        tv_text4.setText("She has been involved in delivering training programmes for medical professionals including doctors, dentists, and sleep technicians. She also has a keen interest in research and has authored various publications at the institute. She has been a key member of the team in various awareness and out-reach programmes like walkathons, television shows, radio shows and health awareness campaigns for people from various walks of life.");

        TextView tv_text5 = view.findViewById(R.id.tv_text5);
        // GONE rather than empty text so the unused fifth block takes no space below the fourth;
        // its font is still set below, which has no visible effect.
        tv_text5.setVisibility(View.GONE);

        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_title));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text1));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text2));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text3));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text4));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text5));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        android.graphics.Point size = new android.graphics.Point();
        display.getSize(size);
        lp.width = size.x;
        lp.height = size.y;
        window.setAttributes(lp);

        maindialog.setCancelable(true);
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(view);
        maindialog.setTitle("");
        maindialog.getWindow().getAttributes().windowAnimations =
                R.style.BottomDialogsAnimation;
        maindialog.show();

    }

    /**
     * Looks up the com.whatsapp package and returns whether it was found; getPackageInfo throws
     * NameNotFoundException when it is absent, which is the false path. The return value is not
     * read in onCreate; what matters is info, filled on success and left as it was on failure.
     */
    public boolean checkWhatsappPackage() {
        boolean app_installed = false;
        PackageManager pm = getPackageManager();
        try {
            // GET_META_DATA only asks for extra meta-data in the result; finding the package at
            // all is what sets app_installed to true.
            info = pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            app_installed = true;
            Log.e(TAG, "info ->" + info);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "exception ->" + e.getMessage());
            Log.e(TAG, "infoinfo ->" + info);
            app_installed = false;
        }
        return app_installed;
    }
}
