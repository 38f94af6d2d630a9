/*
 * Runs a sleep disorder screening questionnaire as a fragment. It fetches categories of questions
 * from the server, shows them as a checkbox list, uploads the ids of the ticked questions and then
 * opens a contact dialog. onCreateView reads the stored profile and access key, and
 * QusetionnaireMethod flattens each category into header, question and description rows that the
 * inner adapter binds. The adapter's checkbox listeners are the only writers of lstChk, the five
 * per-category position lists and ispopupview. onSubmitMethod reads that state to decide whether a
 * "Not Meeting Criteria" notice must be confirmed before the upload, and a successful upload opens
 * AlertDialog, whose booking link leads to onAlertBookAppointment.
 */
package com.mm.nithra.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.hbb20.CountryCodePicker;
import com.mm.nithra.Adapter.RadioButtonModel;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.Age;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.NetworkConnection.NetworkConnection;
import com.mm.nithra.R;
import com.mm.nithra.Response.BookAppointment.BookingAppointmentResponse;
import com.mm.nithra.Response.SleepDisorderScreeningQuestionnaire.AddSleepDisorderQuestionnaire;
import com.mm.nithra.Response.SleepDisorderScreeningQuestionnaire.Qusetion;
import com.mm.nithra.Response.SleepDisorderScreeningQuestionnaire.SleepDisorderList;
import com.mm.nithra.Response.SleepDisorderScreeningQuestionnaire.SleepDisorderResponse;
import com.mm.nithra.Response.SleepDisorderScreeningQuestionnaire.SleepDisorderScreeningListing;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SleepDisorderQuationer extends Fragment implements View.OnClickListener {

    public static final String TAG = "SleepDisorderQuationer";
    View rootView;
    /**
     * Set only by checkWhatsappPackage when the WhatsApp package is found, and null otherwise. The
     * consult dialog's WhatsApp link reads it to choose between launching the chat and showing an
     * error toast.
     */
    PackageInfo info;
    /**
     * Created and shown in onCreateView while the question list loads. The submit paths show it
     * again and later hide it rather than dismiss it, so one dialog object serves every request
     * made from this fragment.
     */
    ProgressDialog progressDialog;
    ApiInterface apiInterface;
    public TextView tv_title, tv_nodata;
    /**
     * Read from shared preferences in onCreateView and passed as the first argument of every API
     * call in this class.
     */
    String accesskey = "";
    String userid = "";
    public TextView img_plus;
    public Button btn_submit;
    public TextView img_stock;
    /**
     * Holds the question list of whichever category QusetionnaireMethod processed last; each pass
     * of the outer loop overwrites it.
     */
    List<Qusetion> qusetion;
    public LinearLayout lb_bottom_button;
    Fontutils fontutils;
    /**
     * Null until calculateAge succeeds in onCreateView. The booking form prefills its age field
     * from this value.
     */
    Age age;
    String size[] = {"1", "2", "3", "4", "5"};
    /**
     * Flattened row list handed to the adapter. QusetionnaireMethod clears and refills it, and the
     * adapter keeps a reference to this same list object.
     */
    List<SleepDisorderList> sleepDisorderList = new ArrayList<>();
    RecyclerView recycler_view;
    /**
     * Question ids of the currently ticked checkboxes, in tick order. onSubmitMethod joins them
     * into the upload string and refuses to submit while the list is empty.
     */
    public ArrayList<String> lstChk = new ArrayList<String>();
    /**
     * Adapter positions of ticked questions whose category id is "1". The lists for "2" to "5"
     * work the same way, and the size of each list is compared with that category's threshold to
     * decide when its alert appears.
     */
    public ArrayList<Integer> positionListone = new ArrayList<Integer>();
    public ArrayList<Integer> positionListtwo = new ArrayList<Integer>();
    public ArrayList<Integer> positionListthree = new ArrayList<Integer>();
    public ArrayList<Integer> positionListfour = new ArrayList<Integer>();
    public ArrayList<Integer> positionListfive = new ArrayList<Integer>();
    /**
     * Comma-terminated ids last built by onSubmitMethod. For example, ids "4" and "7" give "4,7,".
     */
    String totalselectedstring = "";
    /**
     * The popup is rebuilt each time the appointment type field is tapped. Its item listener reads
     * the array below by the clicked position.
     */
    private ListPopupWindow bookappointmentpopup;
    private String[] bookappointmentpopuplist;
    /**
     * Profile values from preferences that prefill the booking form. countrycode must be numeric
     * when present, because the form parses it as an int.
     */
    String name = "";
    String email = "";
    String mobile = "";
    String dob = "";
    String countrycode = "";
    /**
     * Becomes true when any category reaches its alert threshold. Nothing in this class sets it
     * back to false, so unticking answers afterwards does not bring back the "Not Meeting
     * Criteria" notice on submit.
     */
    public Boolean ispopupview = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Registers Crashlytics crash reporting through Fabric before the rest of the setup runs.
        Fabric.with(getActivity(), new Crashlytics());
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_sleepquestionare, container, false);

        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        // The preferences are read before QusetionnaireMethod runs below, because that request
        // needs the access key.
        accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");
        userid = SharedPreference.getDefaults(getActivity(), "userid");
        // Retrofit service built from the shared client configuration. The questionnaire, upload
        // and booking endpoints in this class all go through this one instance.
        apiInterface = Constants.getClient().create(ApiInterface.class);

        name = SharedPreference.getDefaults(getActivity(), "username");
        email = SharedPreference.getDefaults(getActivity(), "usermail");
        mobile = SharedPreference.getDefaults(getActivity(), "usermobile");
        dob = SharedPreference.getDefaults(getActivity(), "dob");
        countrycode = SharedPreference.getDefaults(getActivity(), "countrycode");

        fontutils = new Fontutils(getActivity());
        // Shown before the request starts. Every outcome of QusetionnaireMethod dismisses it: a
        // 200 reply, a non-200 reply, onFailure and the exception catch.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");

        tv_nodata = rootView.findViewById(R.id.tv_nodata);
        lb_bottom_button = rootView.findViewById(R.id.lb_bottom_button);
        img_stock = rootView.findViewById(R.id.img_stock);
        // The header's two extra controls are hidden on this screen.
        img_stock.setVisibility(View.GONE);
        img_plus = rootView.findViewById(R.id.img_plus);
        img_plus.setVisibility(View.GONE);
        btn_submit = rootView.findViewById(R.id.btn_submit);
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText("Sleep Disorder Questionnaire ");
        lb_bottom_button.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        recycler_view = rootView.findViewById(R.id.recycler_view);
        // Tells RecyclerView that changes to the items do not resize the list view itself, so it
        // can skip some relayouts.
        recycler_view.setHasFixedSize(true);
        recycler_view.setNestedScrollingEnabled(true);

        // Vertical, non-reversed linear layout, with one row below another in list order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);

        // The request is asynchronous, so the list stays empty until the callback sets the
        // adapter.
        QusetionnaireMethod(accesskey);
        // Runs during creation so that info is ready before the consult dialog can be opened after
        // a submit.
        checkWhatsappPackage();

        // Stored birth dates are expected as day-month-year with dashes, such as "05-11-1990". Any
        // other format raises ParseException, which is printed and leaves date null.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        Date date = null;
        try {
            date = sdf.parse(dob);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the whole years from calculateAge are kept. The booking form shows them through
        // String.valueOf(age). With a null date calculateAge throws; this catch logs it and age
        // stays null.
        try {
            age = calculateAge(date);
            Log.e(TAG, "aa ->" + age);
        } catch (Exception e) {
            Log.e(TAG, "Exception ->" + e.getMessage());
        }

        return rootView;
    }

    /**
     * Computes age in whole years by subtracting calendar years and stepping back one year when
     * this year's birthday has not yet come. Example: born 15-08-1990 with today 10-03-2024 gives
     * 2024 - 1990 = 34 and a month difference of 3 - 8 = -5, so the year count drops to 33. A null
     * birthDate fails at getTime, and onCreateView catches that exception.
     */
    private static Age calculateAge(Date birthDate) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(birthDate.getTime());
        long mils = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(mils);
        // Raw difference in calendar years, before the birthday adjustment below.
        int diff = now.get(Calendar.YEAR) - cal.get(Calendar.YEAR);
        // Both months are shifted from Calendar's zero-based values to 1 to 12. The shifts cancel
        // in the subtraction, so the result equals the difference of the raw values.
        int monthsDiff = (now.get(Calendar.MONTH) + 1) - (cal.get(Calendar.MONTH) + 1);

        // A negative month difference means the birth month is still ahead this year. The months
        // are then counted from the birth month round to the current one. In the example, 12 - 8 +
        // 3 = 7, reduced to 6 because day 10 comes before day 15.
        if (monthsDiff < 0) {
            diff--;
            monthsDiff = 12 - (cal.get(Calendar.MONTH) + 1) + (now.get(Calendar.MONTH) + 1);
            if (now.get(Calendar.DAY_OF_MONTH) < cal.get(Calendar.DAY_OF_MONTH)) {
                monthsDiff--;
            }
        } else if (monthsDiff == 0 && now.get(Calendar.DAY_OF_MONTH) < cal.get(Calendar.DAY_OF_MONTH)) {
            // Same month, but the birth day is still ahead. Born 20-03-1990 with today 10-03-2024
            // gives 33 years and a month count of 11.
            diff--;
            monthsDiff = 11;
        }


        // Days since the last monthly anniversary of the birth date, computed in the branches
        // below.
        int daysDiff = 0;

        if (now.get(Calendar.DAY_OF_MONTH) > cal.get(Calendar.DAY_OF_MONTH)) {
            daysDiff = now.get(Calendar.DAY_OF_MONTH) - cal.get(Calendar.DAY_OF_MONTH);
        } else if (now.get(Calendar.DAY_OF_MONTH) < cal.get(Calendar.DAY_OF_MONTH)) {

            // When today's day of month is before the birth day, the count borrows from the
            // previous month. From 10-03-2024 with birth day 20, now moves to 10-02-2024, whose
            // month has 29 days, so the day count is 10 + (29 - 20) = 19.
            now.add(Calendar.MONTH, -1); // Last Month

            daysDiff = now.get(Calendar.DAY_OF_MONTH)
                    + (now.getActualMaximum(Calendar.DATE)
                    - cal.get(Calendar.DAY_OF_MONTH));


        } else {

            // Reached only when the day of month matches the birth day. The year count rises by
            // one when the month count equals 12.
            if (monthsDiff == 12) {
                diff++;
            }
        }

        // Only the year difference goes into the returned Age.
        return new Age(diff);
    }

    /**
     * This listener is registered on both the submit button and lb_bottom_button, but only the
     * submit button's id leads to any action.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            onSubmitMethod(accesskey);
        }
    }

    /**
     * Builds and shows the full-screen consult dialog that follows a successful upload. Its links
     * open a WhatsApp chat, an email chooser or the phone dialer, and its close button starts
     * HomePage. Each call inflates a fresh layout and creates a new dialog.
     */
    public void AlertDialog() {
        final AlertDialog maindialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_consultdoctor, null);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Fontutils fontutils = new Fontutils(getActivity());

        final TextView ins_two = dialogLayout.findViewById(R.id.ins_two);
        final TextView tv_footskype = dialogLayout.findViewById(R.id.tv_footskype);
        final TextView tv_callappointment = dialogLayout.findViewById(R.id.tv_callappointment);
        final LinearLayout ln_callappointment = dialogLayout.findViewById(R.id.ln_callappointment);

        // The call-appointment row is hidden when this dialog opens.
        ln_callappointment.setVisibility(View.GONE);
        tv_footskype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info is only non-null when checkWhatsappPackage found the WhatsApp package.
                if (info != null && !info.equals("")) {
                    try {

                        String toNumber = "+91 90000 00000";

                        toNumber = toNumber.replace(" ", "").replace("+", "");

                        // WhatsApp expects the phone number without the + sign
                        Intent sendIntent = new Intent("android.intent.action.MAIN");
                        // The chat screen is launched by an explicit component. If that activity
                        // cannot be started, startActivity throws, and the catch below only logs
                        // the error.
                        sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                        // The chat id is the digits-only number with the WhatsApp network suffix
                        // appended; stripSeparators removes any dialing separators still present.
                        sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(toNumber) + "@s.whatsapp.net");

                        startActivity(sendIntent);

                    } catch (Exception e) {
                        Log.e(TAG, "ERROR_OPEN_MESSANGER" + e.toString());
                    }
                } else {
                    // Reached when info is null, meaning checkWhatsappPackage did not find the
                    // package when the fragment was created.
                    Toasty.error(getActivity(), "Whatsapp is not installed in your Mobile!!", Toast.LENGTH_SHORT, true).show();
                }
            }
        });
        // Opens the booking form prefilled with the profile values read in onCreateView.
        tv_callappointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAlertBookAppointment(name, email, mobile, String.valueOf(age), accesskey, "SC");
            }
        });

        final TextView tv_footemail = dialogLayout.findViewById(R.id.tv_footemail);
        tv_footemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                Intent Email = new Intent(Intent.ACTION_SENDTO);
                Email.setData(Uri.parse("mailto:" + Uri.encode("admin@clinic.example")));

                startActivity(Intent.createChooser(Email, "Send mail..."));
            }
        });
        final TextView tv_footmobilenumber = dialogLayout.findViewById(R.id.tv_footmobilenumber);
        tv_footmobilenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer, and the user still places the call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "+91 9000000000"));
                startActivity(intent);
            }
        });
        final TextView tv_footphonenum = dialogLayout.findViewById(R.id.tv_footphonenum);
        tv_footphonenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "+91 44 00000000"));
                startActivity(intent);
            }
        });

        final Button img_close = dialogLayout.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed and HomePage is started on top of the current activity,
                // which is not finished here.
                maindialog.dismiss();
                Intent i = new Intent(getActivity(), HomePage.class);
                getActivity().startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        // Only these four contact links get the app font; the other text views keep the layout's
        // font.
        fontutils.changeFontOfTextView(dialogLayout.findViewById(R.id.tv_footemail));
        fontutils.changeFontOfTextView(dialogLayout.findViewById(R.id.tv_footmobilenumber));
        fontutils.changeFontOfTextView(dialogLayout.findViewById(R.id.tv_footphonenum));
        fontutils.changeFontOfTextView(dialogLayout.findViewById(R.id.tv_footskype));


        // A fresh LayoutParams sized to the display replaces the window's attributes, which
        // stretches the dialog to the full screen width and height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        lp.width = size.x;
        lp.height = size.y;
        window.setAttributes(lp);
        // Overrides the earlier setCancelable(true), so the back key no longer closes this dialog
        // and the close button is the way out.
        maindialog.setCancelable(false);

        // Must run before the dialog is first shown, because window features cannot be requested
        // once the content is set.
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(dialogLayout);
        maindialog.setTitle("");

        // The animation style is set on the live window attributes right before show, after the
        // size has been applied.
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();

    }

    /**
     * Shows the appointment form prefilled with the given values and posts a booking request once
     * every field holds text. Each call builds a new dialog, and the accesskey argument goes into
     * the request.
     */
    public void onAlertBookAppointment(String name, String email, String mobile, String age, final String accesskey, final String filter) {
        final AlertDialog maindialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_appointment, null);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final ImageView img_close = dialogLayout.findViewById(R.id.img_close);
        final CountryCodePicker countryCodePicker = dialogLayout.findViewById(R.id.countryCodePicker);
        // A stored code must be a plain number, such as "91". A non-numeric value makes parseInt
        // throw NumberFormatException. Without a stored code, the picker falls back to 91.
        if (countrycode != null && !countrycode.equals("")) {
            countryCodePicker.setCountryForPhoneCode(Integer.parseInt(countrycode));
        } else {
            countryCodePicker.setCountryForPhoneCode(91);
        }

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
            }
        });

        final EditText ed_book_name = dialogLayout.findViewById(R.id.ed_book_name);
        ed_book_name.setText(name);

        final EditText ed_book_age = dialogLayout.findViewById(R.id.ed_book_age);
        ed_book_age.setText(age);

        final EditText ed_book_email = dialogLayout.findViewById(R.id.ed_book_email);
        ed_book_email.setText(email);

        final EditText ed_book_phone = dialogLayout.findViewById(R.id.ed_book_phone);
        ed_book_phone.setText(mobile);

        final EditText ed_book_typeappointment = dialogLayout.findViewById(R.id.ed_book_typeappointment);
        // Not focusable, so a tap does not raise the keyboard. The click listener below fills the
        // field from a fixed list instead.
        ed_book_typeappointment.setFocusable(false);
        ed_book_typeappointment.setHint("Type of appointment");
        ed_book_typeappointment.setHintTextColor(getResources().getColor(R.color.colorPrimary));

        final EditText ed_book_description = dialogLayout.findViewById(R.id.ed_book_description);

        final Button btn_submit = dialogLayout.findViewById(R.id.btn_submit);

        fontutils.changeFontOfEditText(dialogLayout.findViewById(R.id.ed_book_name));
        fontutils.changeFontOfEditText(dialogLayout.findViewById(R.id.ed_book_age));
        fontutils.changeFontOfEditText(dialogLayout.findViewById(R.id.ed_book_email));
        fontutils.changeFontOfEditText(dialogLayout.findViewById(R.id.ed_book_phone));
        fontutils.changeFontOfEditText(dialogLayout.findViewById(R.id.ed_book_typeappointment));
        fontutils.changeFontOfEditText(dialogLayout.findViewById(R.id.ed_book_description));


        ed_book_typeappointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choices come from the typeofappointment string array. The clicked entry's
                // text, not its index, is written into the field and later sent.
                bookappointmentpopuplist = getResources().getStringArray(R.array.typeofappointment);
                bookappointmentpopup = new ListPopupWindow(getActivity());
                bookappointmentpopup.setAdapter(
                        new ArrayAdapter<>(getActivity(), R.layout.to_popupspinner,
                                bookappointmentpopuplist));
                bookappointmentpopup.setAnchorView(ed_book_typeappointment);
                bookappointmentpopup.setModal(true);
                // Picking an entry writes its text into the field and closes the popup.
                bookappointmentpopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String filter = bookappointmentpopuplist[position];
                        ed_book_typeappointment.setText(filter);
                        bookappointmentpopup.dismiss();
                    }
                });

                bookappointmentpopup.show();
            }
        });


        // Fields are checked in form order, and only the first empty one is reported. The request
        // is sent only when all six fields hold text.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A field that holds only spaces counts as filled, because neither check trims the
                // text.
                if (ed_book_name.getText().toString().isEmpty() || ed_book_name.getText().toString().equals("")) {
                    Toasty.error(getActivity(), "Enter Name ", Toast.LENGTH_SHORT, true).show();
                }
                else if (ed_book_age.getText().toString().isEmpty() || ed_book_age.getText().toString().equals("")) {
                    Toasty.error(getActivity(), "Enter Age ", Toast.LENGTH_SHORT, true).show();
                }
                else if (ed_book_email.getText().toString().isEmpty() || ed_book_email.getText().toString().equals("")) {
                    Toasty.error(getActivity(), "Enter Email ", Toast.LENGTH_SHORT, true).show();
                }
                else if (ed_book_phone.getText().toString().isEmpty() || ed_book_phone.getText().toString().equals("")) {
                    Toasty.error(getActivity(), "Enter Phone Number ", Toast.LENGTH_SHORT, true).show();
                }
                else if (ed_book_typeappointment.getText().toString().isEmpty() || ed_book_typeappointment.getText().toString().equals("")) {
                    Toasty.error(getActivity(), "Enter Type of Appointment ", Toast.LENGTH_SHORT, true).show();
                }
                else if (ed_book_description.getText().toString().isEmpty() || ed_book_description.getText().toString().equals("")) {
                    Toasty.error(getActivity(), "Enter Description ", Toast.LENGTH_SHORT, true).show();
                } else {

                    try {
                        // The arguments are, in order: access key, type code, name, email, phone,
                        // description, appointment type and age. The call is asynchronous, and the
                        // form stays open until the response arrives.
                        apiInterface.doBookingResponses(accesskey, "SC", ed_book_name.getText().toString(), ed_book_email.getText().toString(), ed_book_phone.getText().toString(), ed_book_description.getText().toString(), ed_book_typeappointment.getText().toString(), ed_book_age.getText().toString()).enqueue(new Callback<BookingAppointmentResponse>() {
                            @Override
                            public void onResponse(Call<BookingAppointmentResponse> call, Response<BookingAppointmentResponse> response) {
                                // HTTP 200 with status "true" closes the form, with only a log
                                // line. Any other status keeps the form open and shows the
                                // server's message.
                                if (response.code() == 200) {

                                    if (response.body().getStatus().equals("true")) {
                                        Log.e(TAG, "success ->" + response.body().getMessage());
                                        maindialog.dismiss();

                                    } else {
                                        Toasty.error(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                                        Log.e(TAG, "error1=>" + response.body().getMessage());
                                    }
                                } else {
                                    // Retrofit leaves body() null for non-2xx replies, so the HTTP
                                    // reason phrase is the usual fallback here.
                                    String message = response.body() != null ? response.body().getMessage() : response.message();
                                    Toasty.error(getActivity(), "" + message, Toast.LENGTH_SHORT, true).show();
                                    Log.e(TAG, "error2=>" + message);
                                }
                            }

                            @Override
                            public void onFailure(Call<BookingAppointmentResponse> call, Throwable t) {
                                // Network and conversion failures land here. The form stays open,
                                // so the user can tap submit again.
                                Toasty.error(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                                Log.e(TAG, "Throwable=>" + t.getMessage());
                            }
                        });
                    } catch (Exception e) {
                        Toasty.error(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
                        Log.e(TAG, "Exception=>" + e.getMessage());
                    }

                }
            }

        });


        // Same full-screen sizing as the consult dialog. Unlike that dialog, this form stays
        // cancelable by the back key and by outside taps.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        lp.width = size.x;
        lp.height = size.y;
        window.setAttributes(lp);
        maindialog.setCancelable(true);

        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(dialogLayout);
        maindialog.setTitle("");

        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();

    }

    /**
     * Looks up the WhatsApp package. On success it stores the PackageInfo in info and returns
     * true; otherwise it logs and returns false, leaving info unchanged.
     */
    public boolean checkWhatsappPackage() {

        PackageManager pm = getActivity().getPackageManager();
        try {
            // Throws NameNotFoundException when no package with this name is installed.
            info = pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            Log.e(TAG, "info ->" + info);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "exception ->" + e.getMessage());
            Log.e(TAG, "infoinfo ->" + info);
            return false;
        }

    }

    /**
     * Loads the questionnaire and turns the nested response into one flat list. Each category
     * gives a header row (viewReference 1), one row per question (2) and a description row (3).
     * For example, two categories with 3 and 2 questions give 1+3+1 + 1+2+1 = 9 rows. Non-200
     * replies, statuses other than "true" and failures show the no-data text instead of the list.
     */
    public void QusetionnaireMethod(String accesskey) {
        try {
            apiInterface.doSleepDisorderScreeningResponse(accesskey).enqueue(new Callback<SleepDisorderResponse>() {
                @Override
                public void onResponse(Call<SleepDisorderResponse> call, Response<SleepDisorderResponse> response) {

                    // The progress dialog closes before the body is read.
                    if (response.code() == 200) {
                        progressDialog.dismiss();
                        SleepDisorderResponse sleepDisorderResponse = response.body();

                        // Status is compared with the string "true", not parsed as a boolean.
                        if (sleepDisorderResponse.getStatus().equals("true")) {
                            List<SleepDisorderScreeningListing> sleepDisorderScreeningListings = sleepDisorderResponse.getListing();
                            Log.e(TAG, "route ---> " + sleepDisorderResponse.getListing());

                            // An empty listing skips this whole block, so neither the list nor the
                            // no-data text changes visibility.
                            if (sleepDisorderScreeningListings.size() != 0) {
                                if (sleepDisorderScreeningListings.size() == 0) {

                                    recycler_view.setVisibility(View.GONE);
                                    tv_nodata.setVisibility(View.VISIBLE);

                                } else {
                                    // Cleared before the rebuild, so a repeated load does not
                                    // append a second copy of the rows.
                                    sleepDisorderList.clear();
                                    recycler_view.setVisibility(View.VISIBLE);
                                    tv_nodata.setVisibility(View.GONE);

                                    for (int index_parent = 0; index_parent < sleepDisorderScreeningListings.size(); index_parent++) {

                                        // Header row: it carries the category id and name, with
                                        // blank question and description fields.
                                        SleepDisorderList sleepDisorderListtitle = new SleepDisorderList();
                                        sleepDisorderListtitle.setViewReference(1);
                                        sleepDisorderListtitle.setId(sleepDisorderScreeningListings.get(index_parent).getId());
                                        sleepDisorderListtitle.setCategory(sleepDisorderScreeningListings.get(index_parent).getCategory());
                                        sleepDisorderListtitle.setDescription("");
                                        sleepDisorderListtitle.setQues_id("");
                                        sleepDisorderListtitle.setQues_desc("");
                                        sleepDisorderList.add(sleepDisorderListtitle);

                                        qusetion = sleepDisorderScreeningListings.get(index_parent).getQuestions();

                                        for (int index = 0; index < qusetion.size(); index++) {
                                            // Question rows keep their category's id, which the
                                            // adapter compares with "1" to "5" to pick a position
                                            // list. ques_id is the value collected into lstChk.
                                            // The category and description fields hold fixed
                                            // values that the adapter does not display for this
                                            // row type.
                                            SleepDisorderList sleepDisorderListQuestions = new SleepDisorderList();
                                            sleepDisorderListQuestions.setViewReference(2);
                                            sleepDisorderListQuestions.setId(sleepDisorderScreeningListings.get(index_parent).getId());
                                            sleepDisorderListQuestions.setCategory("214356");
                                            sleepDisorderListQuestions.setDescription("45678");
                                            sleepDisorderListQuestions.setQues_id(qusetion.get(index).getQueId());
                                            sleepDisorderListQuestions.setQues_desc(qusetion.get(index).getQuestion());
                                            sleepDisorderList.add(sleepDisorderListQuestions);
                                        }
                                        // Footer row holding the category's description, which the
                                        // adapter renders as HTML. Its id is blank, so it matches
                                        // no category id.
                                        SleepDisorderList sleepDisorderListDescription = new SleepDisorderList();
                                        sleepDisorderListDescription.setViewReference(3);
                                        sleepDisorderListDescription.setId("");
                                        sleepDisorderListDescription.setCategory("");
                                        sleepDisorderListDescription.setDescription(sleepDisorderScreeningListings.get(index_parent).getDescription());
                                        sleepDisorderListDescription.setQues_id("");
                                        sleepDisorderListDescription.setQues_desc("");
                                        sleepDisorderList.add(sleepDisorderListDescription);

                                    }

                                    // A new adapter wraps the shared list on each load.
                                    recycler_view.setAdapter(new SleepDisorderQuestionnaireAdapter(getActivity(), sleepDisorderList));

                                }
                            }
                        } else {
                            // A status other than "true" hides the list, shows the no-data text
                            // and shows the server's message.
                            recycler_view.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            Toasty.error(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT, false).show();
                        }
                    } else {
                        // A non-200 status hides the list without any toast.
                        progressDialog.dismiss();
                        recycler_view.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<SleepDisorderResponse> call, Throwable t) {
                    // The failure path hides the list, shows the no-data text and closes the
                    // progress dialog.
                    Log.e(TAG, "Throwable -->" + t.getMessage());
                    recycler_view.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();

                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the call reach this catch. Errors
            // during the request arrive through onFailure.
            progressDialog.dismiss();
            Log.e(TAG, "ExceptionException -->" + e.getMessage());
        }
    }

    /**
     * Uploads the ticked question ids as one comma-terminated string. With nothing ticked, it only
     * shows an error toast. While ispopupview is still false, a "Not Meeting Criteria" notice
     * appears first and the upload starts only from its OK button; otherwise the upload runs at
     * once. Both paths open AlertDialog after a success response.
     */
    public void onSubmitMethod(final String accesskey) {
        // Built once per call. Both submit paths append every ticked id followed by a comma, the
        // notice's OK after emptying it.
        final StringBuilder stringBuilder = new StringBuilder();
        // At least one ticked answer lets the submit go ahead; with none ticked, the toast below
        // asks the user to select questions.
        if (lstChk.size() != 0 && lstChk != null) {

            // False means no category reached its alert threshold while answers were being ticked.
            if (!ispopupview) {
                Fontutils fontutils = new Fontutils(getActivity());
                final AlertDialog maindialog = new AlertDialog.Builder(getActivity()).create();
                LayoutInflater inflater = getActivity().getLayoutInflater();
                // The notice cannot be closed by the back key or an outside tap. In this code,
                // only its OK view has a listener.
                View dialogLayout = inflater.inflate(R.layout.dialog_liefestylenocriteriapopup, null);
                maindialog.setCanceledOnTouchOutside(true);
                maindialog.setCancelable(true);
                maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final TextView ins_two = dialogLayout.findViewById(R.id.ins_two);
                ins_two.setText("It seems you have a few symptoms indicating sleep disorder but is not severe enough to seek medical attention. " + "For further queries contact us");

                final TextView tv_title = dialogLayout.findViewById(R.id.tv_title);
                final TextView tv_ok = dialogLayout.findViewById(R.id.tv_ok);

                tv_title.setText("Not Meeting Criteria");

                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // If OK is tapped again in the same dialog, the ids are built anew.
                        stringBuilder.setLength(0);
                        // Example: ticked ids "4" and "7" build "4,7,". The string is copied to
                        // totalselectedstring on every pass, so after the loop it holds the full
                        // list.
                        for (int index = 0; index < lstChk.size(); index++) {
                            Log.e(TAG, "position ->" + lstChk.get(index).toString());
                            stringBuilder.append(lstChk.get(index).toString() + ",");
                            totalselectedstring = stringBuilder.toString();
                            Log.e(TAG, "normorTrx ->" + totalselectedstring);

                        }
                        try {

                            progressDialog.show();
                            progressDialog.setMessage("Please Wait..");

                            // Sends the access key and the id string. The progress dialog is shown
                            // first and hidden in every callback path and in the catch.
                            apiInterface.doAddSleepDisorderQuestionnaireResponse(accesskey, totalselectedstring).enqueue(new Callback<AddSleepDisorderQuestionnaire>() {
                                @Override
                                public void onResponse(Call<AddSleepDisorderQuestionnaire> call, Response<AddSleepDisorderQuestionnaire> response) {

                                    // hide rather than dismiss keeps the dialog available for a
                                    // later show.
                                    progressDialog.hide();
                                    if (response.code() == 200) {
                                        // The notice closes only on HTTP 200. On other codes or on
                                        // failure it stays open, so OK can be tapped again.
                                        maindialog.dismiss();
                                        AddSleepDisorderQuestionnaire addSleepDisorderQuestionnaire = response.body();
                                        if (addSleepDisorderQuestionnaire.getStatus().equals("true")) {

                                            Toasty.success(getActivity(), "" + addSleepDisorderQuestionnaire.getMessage(), Toast.LENGTH_SHORT, true).show();
                                            Log.e(TAG, "success ->" + addSleepDisorderQuestionnaire.getMessage());
                                            // Opens the consult dialog after the success toast.
                                            AlertDialog();

                                        } else {

                                            Toasty.error(getActivity(), "" + addSleepDisorderQuestionnaire.getMessage(), Toast.LENGTH_SHORT, true).show();
                                            Log.e(TAG, "else1 ->" + addSleepDisorderQuestionnaire.getMessage());

                                        }
                                    } else {
                                        // Same fallback as in the booking form: the parsed message
                                        // if there is one, otherwise the HTTP reason phrase.
                                        String message = response.body() != null ? response.body().getMessage() : response.message();
                                        Toasty.error(getActivity(), "" + message, Toast.LENGTH_SHORT, true).show();
                                        Log.e(TAG, "else2 ->" + message);

                                    }
                                }

                                @Override
                                public void onFailure(Call<AddSleepDisorderQuestionnaire> call, Throwable t) {
                                    // A failure only logs and hides the progress dialog; no toast
                                    // is shown.
                                    Log.e(TAG, "Throwable ->" + t.getMessage());
                                    progressDialog.hide();
                                }
                            });

                        } catch (Exception e) {
                            Log.e(TAG, "Exception ->" + e.getMessage());
                            progressDialog.hide();

                        }
                    }
                });
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = maindialog.getWindow();
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                lp.width = size.x;
                lp.height = size.y;
                window.setAttributes(lp);
                maindialog.setCancelable(false);
                maindialog.setCanceledOnTouchOutside(false);

                maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                maindialog.setView(dialogLayout);
                maindialog.setTitle("");

                maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
                maindialog.show();
            } else {
                // A category alert has already been shown, so the upload starts without the
                // notice. The builder is new for this call, so nothing needs clearing first.
                for (int index = 0; index < lstChk.size(); index++) {
                    Log.e(TAG, "position ->" + lstChk.get(index).toString());
                    stringBuilder.append(lstChk.get(index).toString() + ",");
                    totalselectedstring = stringBuilder.toString();
                    Log.e(TAG, "normorTrx ->" + totalselectedstring);

                }
                try {

                    progressDialog.show();
                    progressDialog.setMessage("Please Wait..");

                    apiInterface.doAddSleepDisorderQuestionnaireResponse(accesskey, totalselectedstring).enqueue(new Callback<AddSleepDisorderQuestionnaire>() {
                        @Override
                        public void onResponse(Call<AddSleepDisorderQuestionnaire> call, Response<AddSleepDisorderQuestionnaire> response) {

                            // Same handling as the notice path, except that there is no notice to
                            // close.
                            progressDialog.hide();
                            if (response.code() == 200) {
                                AddSleepDisorderQuestionnaire addSleepDisorderQuestionnaire = response.body();
                                if (addSleepDisorderQuestionnaire.getStatus().equals("true")) {

                                    Toasty.success(getActivity(), "" + addSleepDisorderQuestionnaire.getMessage(), Toast.LENGTH_SHORT, true).show();
                                    Log.e(TAG, "success ->" + addSleepDisorderQuestionnaire.getMessage());
                                    AlertDialog();

                                } else {

                                    Toasty.error(getActivity(), "" + addSleepDisorderQuestionnaire.getMessage(), Toast.LENGTH_SHORT, true).show();
                                    Log.e(TAG, "else1 ->" + addSleepDisorderQuestionnaire.getMessage());

                                }
                            } else {
                                String message = response.body() != null ? response.body().getMessage() : response.message();
                                Toasty.error(getActivity(), "" + message, Toast.LENGTH_SHORT, true).show();
                                Log.e(TAG, "else2 ->" + message);

                            }
                        }

                        @Override
                        public void onFailure(Call<AddSleepDisorderQuestionnaire> call, Throwable t) {
                            Log.e(TAG, "Throwable ->" + t.getMessage());
                            progressDialog.hide();
                        }
                    });

                } catch (Exception e) {
                    Log.e(TAG, "Exception ->" + e.getMessage());
                    progressDialog.hide();

                }
            }

        } else {
            Log.e(TAG, "size is Zero ->");
            Toasty.error(getActivity(), "Please Select All Questions!!", Toast.LENGTH_SHORT, true).show();
        }

    }

    /**
     * Binds the flat row list to one shared layout and shows or hides its parts by viewReference,
     * rather than using separate view types. Its checkbox listeners write the enclosing fragment's
     * lstChk, position lists and ispopupview.
     */
    public class SleepDisorderQuestionnaireAdapter extends RecyclerView.Adapter<SleepDisorderQuestionnaireAdapter.MyViewHolder> {
        /**
         * The same list object as the fragment's sleepDisorderList, so changes made there show up
         * here.
         */
        List<SleepDisorderList> screeningList;
        public ArrayList<RadioButtonModel> imageModelArrayList;
        private Activity activity;

        Fontutils fontutils;
        private final String TAG = SleepDisorderQuestionnaireAdapter.class.getSimpleName();

        /**
         * The activity is kept only to build the font helper in each view holder.
         */
        public SleepDisorderQuestionnaireAdapter(Activity activity, List<SleepDisorderList> screeningList) {
            this.screeningList = screeningList;
            this.activity = activity;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv_title, tv_description;
            CheckBox ch_question;
            LinearLayout ln_one;
            RelativeLayout rl_layout, linears;
            View view_line;

            public MyViewHolder(View view) {
                super(view);

                // The adapter's fontutils field is replaced each time a holder is created. Only
                // the question checkbox gets the custom font.
                fontutils = new Fontutils(activity);

                tv_title = view.findViewById(R.id.tv_title);
                tv_description = view.findViewById(R.id.tv_description);
                ch_question = view.findViewById(R.id.ch_question);
                ln_one = view.findViewById(R.id.ln_one);
                view_line = view.findViewById(R.id.view_line);

                fontutils.changeFontOfTextView(view.findViewById(R.id.ch_question));
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates the same layout, because viewType is not used.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_sleepquestionareadapter, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            Log.e(TAG, "getViewReference ->" + screeningList.get(position).getDescription());
            // A row with a viewReference other than 1, 2 or 3 is bound without any visibility
            // change, so a recycled holder keeps what the previous row showed.
            switch (screeningList.get(position).getViewReference()) {
                case 1:
                    holder.ln_one.setVisibility(View.GONE);
                    holder.tv_title.setVisibility(View.VISIBLE);
                    holder.tv_description.setVisibility(View.GONE);
                    holder.view_line.setVisibility(View.GONE);

                    // An empty category name is shown as "-".
                    if (screeningList.get(position).getCategory().equals("")) {
                        holder.tv_title.setText("-");
                    } else {
                        holder.tv_title.setText(screeningList.get(position).getCategory());
                    }

                    Log.e(TAG, "screeningList.get(position).getCategory() ->" + screeningList.get(position).getCategory());
                    break;
                case 2:
                    holder.ln_one.setVisibility(View.VISIBLE);
                    holder.tv_title.setVisibility(View.GONE);
                    holder.tv_description.setVisibility(View.GONE);
                    holder.view_line.setVisibility(View.GONE);

                    // Empty question text is shown as "-".
                    if (screeningList.get(position).getQues_desc().equals("")) {
                        holder.ch_question.setText("-");
                    } else
                        holder.ch_question.setText(screeningList.get(position).getQues_desc());

                    // The tick is restored from the ticked question ids. The previous row's listener
                    // is taken off first, so restoring the state does not fire it.
                    holder.ch_question.setOnCheckedChangeListener(null);
                    holder.ch_question.setChecked(lstChk.contains(screeningList.get(position).getQues_id()));

                    // A new listener replaces the old one on each bind.
                    holder.ch_question.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            if (isChecked) {

                                // The position captured when the row was bound keys the
                                // per-category lists, and the row's category id chooses which
                                // list.
                                if (screeningList.get(position).getId().equals("1")) {
                                    positionListone.add(position);
                                    Log.e(TAG, "positionListone length->" + positionListone.size());
                                    // The alert fires when the count equals the threshold exactly:
                                    // the third tick in "1", the first in "2", the third in "3",
                                    // and the second in "4" and "5". A further tick passes the
                                    // threshold with no repeat. Unticking below it and ticking
                                    // again shows the alert again. The last argument to
                                    // NetworkConnection.Alert is the category number.
                                    if (positionListone.size() == 3) {
                                        NetworkConnection.Alert(getActivity(), "Sleep Disordered Breathing / Sleep Apnea", getResources().getString(R.string.sleep_disorder_popup), 1);
                                        ispopupview = true;
                                    }
                                } else if (screeningList.get(position).getId().equals("2")) {
                                    positionListtwo.add(position);
                                    Log.e(TAG, "positionListtwo length->" + positionListtwo.size());
                                    // A single ticked answer in category "2" is enough for its
                                    // alert.
                                    if (positionListtwo.size() == 1) {
                                        NetworkConnection.Alert(getActivity(), "Insmonia", getResources().getString(R.string.insomnia_popup), 2);
                                        ispopupview = true;
                                    }
                                } else if (screeningList.get(position).getId().equals("3")) {
                                    positionListthree.add(position);
                                    Log.e(TAG, "positionListhree length->" + positionListthree.size());
                                    if (positionListthree.size() == 3) {
                                        NetworkConnection.Alert(getActivity(), "Narcolepsy", getResources().getString(R.string.narcolepsy_popup), 3);
                                        ispopupview = true;
                                    }
                                } else if (screeningList.get(position).getId().equals("4")) {
                                    positionListfour.add(position);
                                    Log.e(TAG, "positionListhree length->" + positionListfour.size());
                                    if (positionListfour.size() == 2) {
                                        NetworkConnection.Alert(getActivity(), "Restless Leg Syndrome / Periodic Limb Movement Disorder", getResources().getString(R.string.restless_popup), 4);
                                        ispopupview = true;
                                    }
                                } else if (screeningList.get(position).getId().equals("5")) {
                                    positionListfive.add(position);
                                    Log.e(TAG, "positionListfive length->" + positionListfive.size());
                                    if (positionListfive.size() == 2) {
                                        NetworkConnection.Alert(getActivity(), "Circadian Rhythm Disorder", getResources().getString(R.string.circadian_popup), 5);
                                        ispopupview = true;
                                    }
                                }

                                // setSelected changes only the view's selected state for
                                // drawables; the tick itself is tracked in lstChk.
                                holder.ch_question.setSelected(true);
                                // The id is added whether or not the row matched one of the five
                                // categories, and submit sends everything in lstChk.
                                lstChk.add(screeningList.get(position).getQues_id());
                                Log.e(TAG, "one array added=>" + lstChk.toString());
                            } else {

                                // Removing the position keeps each list's size equal to the number
                                // of ticked questions in that category.
                                if (screeningList.get(position).getId().equals("1")) {
                                    // indexOf returns a primitive int, so remove takes the
                                    // by-index overload and drops the matching entry. Passing
                                    // position directly would remove the element at that index
                                    // instead.
                                    positionListone.remove(positionListone.indexOf(position));
                                } else if (screeningList.get(position).getId().equals("2")) {
                                    positionListtwo.remove(positionListtwo.indexOf(position));
                                } else if (screeningList.get(position).getId().equals("3")) {
                                    positionListthree.remove(positionListthree.indexOf(position));
                                } else if (screeningList.get(position).getId().equals("4")) {
                                    positionListfour.remove(positionListfour.indexOf(position));
                                } else if (screeningList.get(position).getId().equals("5")) {
                                    positionListfive.remove(positionListfive.indexOf(position));
                                }

                                holder.ch_question.setSelected(false);
                                // remove(Object) drops the first entry equal to this id, by value.
                                lstChk.remove(screeningList.get(position).getQues_id());
                                Log.e(TAG, "one array removed=>" + lstChk.toString());
                            }
                        }
                    });
                    break;
                // The description row shows the category text as HTML, plus the divider line that
                // closes each category block.
                case 3:
                    Log.e(TAG, "screeningList.get(position).getID 3->" + screeningList.get(position).getId());
                    holder.ln_one.setVisibility(View.GONE);
                    holder.tv_title.setVisibility(View.GONE);
                    holder.tv_description.setVisibility(View.VISIBLE);
                    holder.view_line.setVisibility(View.VISIBLE);
                    if (screeningList.get(position).getDescription().equals("")) {
                        holder.tv_description.setText("-");
                    } else
                        holder.tv_description.setText(Html.fromHtml(screeningList.get(position).getDescription()));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return screeningList == null ? 0 : screeningList.size();
        }

    }

}
