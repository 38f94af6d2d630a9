/*
 * Shows the lifestyle screening questions in a list, records one score per answered question, and
 * posts the scores with their total. onCreateView starts LifeStyleScreeningMethod, which fetches
 * the questions and gives them to the inner adapter. Each row's radio group writes into the
 * fragment's parallel lists, checked for question ids and checkedanswers for scores "0" to "3",
 * which stay index-aligned. The submit button runs SubmitLifeStyleScreeningMethod, which requires
 * ids "1" through "13", adds the scores into sum and sends ids, scores and total. On a "true"
 * status the total goes to AlertDialog, which maps it to a rating band and leads back to HomePage.
 */
package com.mm.nithra.Appointment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.LifeStyleScreeningResponses.LifeStyleScreeningListing;
import com.mm.nithra.Response.LifeStyleScreeningResponses.LifeStyleScreeningResponse;
import com.mm.nithra.Response.SleepDisorderScreeningQuestionnaire.AddSleepDisorderQuestionnaire;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LifeStyleScreeningQuestionnaire extends Fragment implements View.OnClickListener {
    /**
     * accesskey, read from shared preferences in onCreateView, is the key sent with both the
     * question request and the submission.
     */
    String accesskey, userid;
    /**
     * One dialog is shared by the load and the submit requests. It is shown before each request
     * and dismissed in each of their outcomes.
     */
    ProgressDialog progressDialog;
    ApiInterface apiInterface;
    private static final String TAG = LifeStyleScreeningQuestionnaire.class.getSimpleName();
    TextView img_plus, img_stock;
    ImageView img_back;
    RecyclerView recycler_view;
    Button btn_submit;
    /**
     * Ids of answered questions; checkedanswers holds the score for the id at the same index. The
     * adapter's listener removes a question's earlier pair before appending the new one, so an id
     * is added only once and the newest answer sits last.
     */
    public ArrayList<String> checked = new ArrayList<String>();
    public ArrayList<String> checkedanswers = new ArrayList<String>();
    /**
     * Comma-joined forms of checked and checkedanswers, rebuilt on each submit that has answers
     * and sent with the submission.
     */
    String totalselectedstring = "", totalselectedanswerstring = "";
    TextView tv_title, tv_nodata;
    /**
     * Total of the scores, reset and recomputed on each complete submit. It is kept as a field so
     * the response callback can show it in the result dialog.
     */
    int sum = 0;

    /**
     * True when the system reports an active network that is connected or connecting.
     * getActiveNetworkInfo gives null when there is no default network, and that counts as
     * offline. Whether the server itself can be reached is not tested here.
     */
    boolean internet_connection() {
        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // Check for network connections
        NetworkInfo info = connec.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Starts Crashlytics reporting through Fabric before the view is built.
        Fabric.with(getActivity(), new Crashlytics());
        View view = inflater.inflate(R.layout.activity_lifestylequestionare, container, false);
        // Applies the shared enter and exit animations to the host activity's transition.
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

        accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");
        userid = SharedPreference.getDefaults(getActivity(), "userid");

        apiInterface = Constants.getClient().create(ApiInterface.class);
        progressDialog = new ProgressDialog(getActivity());
        // The dialog stays up until the questionnaire request finishes, or no connection is
        // found. Every path in LifeStyleScreeningMethod dismisses it.
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");

        // tv_nodata takes the list's place when the load returns no listing or a non-200 code.
        tv_nodata = view.findViewById(R.id.tv_nodata);
        btn_submit = view.findViewById(R.id.btn_submit);
        img_plus = view.findViewById(R.id.img_plus);
        // The two header actions are hidden on this screen, leaving the navigation icon and the
        // title.
        img_plus.setVisibility(View.GONE);
        img_stock = view.findViewById(R.id.img_stock);
        img_stock.setVisibility(View.GONE);
        btn_submit.setOnClickListener(this);

        img_back = view.findViewById(R.id.img_navigation);
        img_back.setOnClickListener(this);
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.navigation_icon));
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("Lifestyle Screening Questionnaire");

        recycler_view = view.findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        recycler_view.setNestedScrollingEnabled(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The question request starts last, after the list, the empty-state view and the dialog
        // exist, because its callback uses all three.
        LifeStyleScreeningMethod(accesskey);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Submit passes the answers to SubmitLifeStyleScreeningMethod, which checks them before
        // anything is sent.
        switch (view.getId()) {
            case R.id.btn_submit:
                SubmitLifeStyleScreeningMethod(accesskey);
                break;
            case R.id.img_navigation:
                // Works on the static drawer of HomePage: a drawer open at the end edge is closed,
                // otherwise the start-edge drawer is opened.
                if (HomePage.drawerLayout.isDrawerOpen(Gravity.END)) {
                    HomePage.drawerLayout.closeDrawer(Gravity.END);
                } else {
                    HomePage.drawerLayout.openDrawer(Gravity.START);
                }
                break;

        }
    }

    /**
     * Shows the submitted total full screen with a rating word and an emoji, then leads back to
     * HomePage. The value must parse as an int; the caller passes String.valueOf(sum), which
     * always does.
     */
    public void AlertDialog(String lifeStylevalue) {
        final android.app.AlertDialog maindialog = new android.app.AlertDialog.Builder(getActivity()).create();
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View dialogLayout = layoutInflater.inflate(R.layout.lifestyle_smiley_dialog, null);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btn_graph = dialogLayout.findViewById(R.id.btn_graph);
        // The graph button of the shared dialog layout is not offered here.
        btn_graph.setVisibility(View.GONE);
        Button btn_submit = dialogLayout.findViewById(R.id.btn_submit);

        final TextView tv_totalpoint = dialogLayout.findViewById(R.id.tv_totalpoint);
        final ImageView img_emoji = dialogLayout.findViewById(R.id.img_emoji);
        TextView tv_action = dialogLayout.findViewById(R.id.tv_action);

        int score = Integer.parseInt(lifeStylevalue);

        // Bands are up to 10 Poor, 11 to 19 Fair, 20 to 29 Good and 30 to 39 Excellent. For
        // example, thirteen answers scoring 2 each give 26, shown as Good. A total of 40 or more
        // fits no band and leaves these views as the layout defines them.
        if (score <= 10) {
            img_emoji.setImageDrawable(getResources().getDrawable(R.drawable.needimproimg));
            tv_action.setText("Poor");
            tv_totalpoint.setText("Total Lifestyle Score : " + (lifeStylevalue));
        } else if (score >= 11 && score <= 19) {
            img_emoji.setImageDrawable(getResources().getDrawable(R.drawable.goodnew));
            tv_action.setText("Fair");
            tv_totalpoint.setText("Total Lifestyle Score : " + (lifeStylevalue));
        } else if (score >= 20 && score <= 29) {
            img_emoji.setImageDrawable(getResources().getDrawable(R.drawable.newimage));
            tv_action.setText("Good");
            tv_totalpoint.setText("Total Lifestyle Score : " + (lifeStylevalue));
        } else if (score >= 30 && score <= 39) {
            img_emoji.setImageDrawable(getResources().getDrawable(R.drawable.excellimage));
            tv_action.setText("Excellent");
            tv_totalpoint.setText("Total Lifestyle Score : " + (lifeStylevalue));
        }

        Log.e(TAG, "emojivalue ->" + lifeStylevalue);

        // The dialog's button dismisses it and opens HomePage with the same transition used on
        // entry. With cancelling turned off below, it is the only way to close the dialog from
        // within it.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
                Intent goto_home = new Intent(getActivity(), HomePage.class);
                startActivity(goto_home);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The window is sized to the whole display, in pixels from Display.getSize, so the
        // transparent background covers the screen.
        wmlp.width = size.x;
        wmlp.height = size.y;
        window.setAttributes(wmlp);
        // These replace the cancel settings made above, so neither the back key nor an outside
        // touch closes the dialog.
        maindialog.setCancelable(false);
        maindialog.setCanceledOnTouchOutside(false);
        // The no-title feature has to be requested before show; setTitle("") keeps any title area
        // empty.
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(dialogLayout);
        maindialog.setTitle("");
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();
    }


    /**
     * Binds each question to a row of four choices and writes the chosen score into the fragment's
     * checked and checkedanswers lists. Those lists outlive the rows, so scrolling does not lose
     * answers.
     */
    public class Adapter_LifeStyleScreeningQuestionnaire extends RecyclerView.Adapter<Adapter_LifeStyleScreeningQuestionnaire.MyViewHolder> {
        List<LifeStyleScreeningListing> lifeStyleScreeningListings;
        ImageIcon imageIcon;
        Fontutils fontutils;
        Animation animation;
        private Context activity;
        private final String TAG = Adapter_LifeStyleScreeningQuestionnaire.class.getSimpleName();
        /**
         * Scratch value for the score string being added or removed in the listener.
         */
        String checkedstring = "";

        /**
         * Keeps the caller's listing and context; the context supplies the tint colours and the
         * fonts.
         */
        public Adapter_LifeStyleScreeningQuestionnaire(List<LifeStyleScreeningListing> lifeStyleScreeningListings, Context activity) {
            this.lifeStyleScreeningListings = lifeStyleScreeningListings;
            this.activity = activity;

        }

        @Override
        public Adapter_LifeStyleScreeningQuestionnaire.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View itemView = layoutInflater.inflate(R.layout.card_lifestylescreening, parent, false);
            return new Adapter_LifeStyleScreeningQuestionnaire.MyViewHolder(itemView);
        }


        /**
         * Sets the title and tints the choices by question type. It then restores any recorded
         * answer without firing the listener, and attaches the listener that records new answers.
         */
        @Override
        public void onBindViewHolder(final Adapter_LifeStyleScreeningQuestionnaire.MyViewHolder holder, final int position) {

            Log.e(TAG, "getViewReference ->" + lifeStyleScreeningListings.get(position).getQuestion());
            // An empty question shows "-". Otherwise the id is prefixed, so id "4" gives "4. "
            // followed by the question text.
            if (lifeStyleScreeningListings.get(position).getQuestion().equals("") || lifeStyleScreeningListings.get(position).getQuestion().isEmpty()) {
                holder.tv_title.setText("-");
            } else {
                holder.tv_title.setText(lifeStyleScreeningListings.get(position).getQueId() + ". " + lifeStyleScreeningListings.get(position).getQuestion());
            }

            Log.e(TAG, "ff->" + lifeStyleScreeningListings.get(position).getQueType());
            // Tints follow the score rather than the label: red marks the choice that scores 0 and
            // blue the one that scores 3, so type "D" swaps the two ends. Rows of any other type
            // get no tint here.
            if (lifeStyleScreeningListings.get(position).getQueType().equals("A")) {

                holder.rd_never.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.redcolor)));
                holder.rd_sometime.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.orangecolor)));
                holder.rd_often.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.yellowcolor)));
                holder.rd_always.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.bluecolor)));

            } else if (lifeStyleScreeningListings.get(position).getQueType().equals("D")) {
                holder.rd_never.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.bluecolor)));
                holder.rd_sometime.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.orangecolor)));
                holder.rd_often.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.yellowcolor)));
                holder.rd_always.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.redcolor)));

            }

            // A recycled row shows the answer recorded for this question, or none, without
            // reporting it.
            holder.radio.setOnCheckedChangeListener(null);
            holder.radio.clearCheck();
            // Finds this question's id among the answered ones; the same index in checkedanswers
            // holds its score.
            int recorded = checked.indexOf(lifeStyleScreeningListings.get(position).getQueId());
            if (recorded >= 0) {
                int score = Integer.parseInt(checkedanswers.get(recorded));
                RadioButton[] choices = {holder.rd_never, holder.rd_sometime, holder.rd_often, holder.rd_always};
                // Maps the score back to a choice. Type A uses the score as the index, and type D
                // uses 3 minus the score. For a type D score of "1", index 2 checks rd_often, the
                // choice that recorded 1.
                choices[lifeStyleScreeningListings.get(position).getQueType().equals("A") ? score : 3 - score].setChecked(true);
            }
            // position is captured for this binding, and the new listener replaces the one left
            // from the row's previous binding.
            holder.radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // a changed answer replaces the question's earlier one
                    int earlier = checked.indexOf(lifeStyleScreeningListings.get(position).getQueId());
                    if (earlier >= 0) {
                        checked.remove(earlier);
                        checkedanswers.remove(earlier);
                    }

                    // type "A" scores never..always as 0..3, type "D" in reverse
                    if (lifeStyleScreeningListings.get(position).getQueType().equals("A")) {
                        // Here rd_never scores 0 and rd_always 3. The id and score are appended at
                        // the end of both lists, which keeps them index-aligned.
                        if (holder.rd_never.isChecked()) {
                            checked.add(lifeStyleScreeningListings.get(position).getQueId());

                            checkedstring = "0";
                            checkedanswers.add(checkedstring);
                        } else if (holder.rd_sometime.isChecked()) {
                            checked.add(lifeStyleScreeningListings.get(position).getQueId());
                            checkedstring = "1";
                            checkedanswers.add(checkedstring);
                        } else if (holder.rd_often.isChecked()) {
                            checked.add(lifeStyleScreeningListings.get(position).getQueId());

                            checkedstring = "2";
                            checkedanswers.add(checkedstring);
                        } else if (holder.rd_always.isChecked()) {
                            checked.add(lifeStyleScreeningListings.get(position).getQueId());

                            checkedstring = "3";
                            checkedanswers.add(checkedstring);
                        } else {
                            if (!holder.rd_never.isChecked()) {
                                checked.remove(lifeStyleScreeningListings.get(position).getQueId());
                                checkedstring = "0";

                                checkedanswers.remove(checkedstring);
                            } else if (!holder.rd_sometime.isChecked()) {
                                checked.remove(lifeStyleScreeningListings.get(position).getQueId());
                                checkedstring = "1";


                                checkedanswers.remove(checkedstring);
                            } else if (!holder.rd_often.isChecked()) {
                                checked.remove(lifeStyleScreeningListings.get(position).getQueId());
                                checkedstring = "2";


                                checkedanswers.remove(checkedstring);
                            } else if (!holder.rd_always.isChecked()) {
                                checked.remove(lifeStyleScreeningListings.get(position).getQueId());
                                checkedstring = "3";


                                checkedanswers.remove(checkedstring);
                            }
                        }
                    } else if (lifeStyleScreeningListings.get(position).getQueType().equals("D")) {
                        // Type D mirrors type A: rd_never scores 3 and rd_always scores 0, so the
                        // highest score still sits on the choice tinted blue.
                        if (holder.rd_never.isChecked()) {
                            checked.add(lifeStyleScreeningListings.get(position).getQueId());

                            checkedstring = "3";
                            checkedanswers.add(checkedstring);
                        } else if (holder.rd_sometime.isChecked()) {
                            checked.add(lifeStyleScreeningListings.get(position).getQueId());

                            checkedstring = "2";
                            checkedanswers.add(checkedstring);
                        } else if (holder.rd_often.isChecked()) {
                            checked.add(lifeStyleScreeningListings.get(position).getQueId());

                            checkedstring = "1";
                            checkedanswers.add(checkedstring);
                        } else if (holder.rd_always.isChecked()) {
                            checked.add(lifeStyleScreeningListings.get(position).getQueId());

                            checkedstring = "0";
                            checkedanswers.add(checkedstring);
                        } else {
                            if (!holder.rd_never.isChecked()) {
                                checked.remove(lifeStyleScreeningListings.get(position).getQueId());
                                checkedstring = "3";


                                checkedanswers.remove(checkedstring);
                            } else if (!holder.rd_sometime.isChecked()) {
                                checked.remove(lifeStyleScreeningListings.get(position).getQueId());
                                checkedstring = "2";


                                checkedanswers.remove(checkedstring);
                            } else if (!holder.rd_often.isChecked()) {
                                checked.remove(lifeStyleScreeningListings.get(position).getQueId());
                                checkedstring = "1";


                                checkedanswers.remove(checkedstring);
                            } else if (!holder.rd_always.isChecked()) {
                                checked.remove(lifeStyleScreeningListings.get(position).getQueId());
                                checkedstring = "0";

                                checkedanswers.remove(checkedstring);
                            }
                        }

                    } else {
                        // Any other type records no answer, but the removal above still runs, so
                        // such a question counts as unanswered on submit.
                        Log.e(TAG, "some error ->");
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null listing shows as an empty list.
            return (lifeStyleScreeningListings == null) ? 0 : lifeStyleScreeningListings.size();
        }

        /**
         * Holds the title and four choices of one row. Each new holder replaces the adapter's
         * shared fontutils with one built from the adapter's context, then applies its font to the
         * title and all four choices.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title;
            RadioGroup radio;
            RadioButton rd_never, rd_sometime, rd_often, rd_always;

            public MyViewHolder(View view) {
                super(view);
                fontutils = new Fontutils(activity);

                tv_title = view.findViewById(R.id.tv_title);
                radio = view.findViewById(R.id.radio);
                rd_never = view.findViewById(R.id.rd_never);
                rd_sometime = view.findViewById(R.id.rd_sometime);
                rd_often = view.findViewById(R.id.rd_often);
                rd_always = view.findViewById(R.id.rd_always);

                fontutils.changeFontOfTextView(view.findViewById(R.id.tv_title));
                fontutils.changeFontOfRadioButton(view.findViewById(R.id.rd_never));
                fontutils.changeFontOfRadioButton(view.findViewById(R.id.rd_sometime));
                fontutils.changeFontOfRadioButton(view.findViewById(R.id.rd_often));
                fontutils.changeFontOfRadioButton(view.findViewById(R.id.rd_always));
            }
        }
    }

    /**
     * Fetches the question listing with the access key and shows it, or shows the no-data text
     * when the reply code is not 200. Without a connection nothing is requested; the dialog is
     * dismissed and an error toast is shown.
     */
    public void LifeStyleScreeningMethod(String access_key) {
        if (internet_connection()) {
            try {
                apiInterface.doLifeStyleScreeningResponse(access_key).enqueue(new Callback<LifeStyleScreeningResponse>() {
                    @Override
                    public void onResponse(Call<LifeStyleScreeningResponse> call, Response<LifeStyleScreeningResponse> response) {
                        // A 200 reply with status "true" and a non-empty listing gets a new
                        // adapter built on that listing. An empty listing shows the no-data text
                        // instead.
                        if (response.code() == 200) {
                            progressDialog.dismiss();
                            LifeStyleScreeningResponse lifeStyleScreeningResponse = response.body();
                            if (lifeStyleScreeningResponse.getStatus().equals("true")) {
                                Log.e(TAG, "success->" + response.body().getMessage());

                                List<LifeStyleScreeningListing> lifeStyleScreeningListings = lifeStyleScreeningResponse.getListing();
                                if (lifeStyleScreeningListings.size() != 0) {
                                    if (lifeStyleScreeningListings.size() == 0) {
                                        recycler_view.setVisibility(View.GONE);
                                        tv_nodata.setVisibility(View.VISIBLE);
                                        progressDialog.dismiss();
                                    } else {
                                        progressDialog.dismiss();
                                        recycler_view.setVisibility(View.VISIBLE);
                                        tv_nodata.setVisibility(View.GONE);
                                        recycler_view.setAdapter(new Adapter_LifeStyleScreeningQuestionnaire(lifeStyleScreeningListings, getActivity()));
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    recycler_view.setVisibility(View.GONE);
                                    tv_nodata.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A status other than "true" shows the server's message and leaves
                                // the list's visibility as it was.
                                Toasty.error(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                                Log.e(TAG, "else1->" + response.body().getMessage());
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog.dismiss();
                            recycler_view.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            // Retrofit leaves body() null for replies outside the 2xx range, so
                            // the HTTP reason phrase from message() is shown in that case.
                            String message = response.body() != null ? response.body().getMessage() : response.message();
                            Toasty.error(getActivity(), "" + message, Toast.LENGTH_SHORT, true).show();
                            Log.e(TAG, "else2->" + message);
                        }
                    }

                    @Override
                    public void onFailure(Call<LifeStyleScreeningResponse> call, Throwable t) {
                        // Network and parsing failures arrive here, and the throwable's message
                        // becomes the toast text.
                        Toasty.error(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                        Log.e(TAG, "Throwable->" + t.getMessage());
                        progressDialog.dismiss();
                    }
                });
            } catch (Exception ex) {
                // Only exceptions raised while building or enqueuing the call land here; later
                // errors arrive in onFailure.
                progressDialog.dismiss();
                Toasty.error(getActivity(), "" + ex.getMessage(), Toast.LENGTH_SHORT, true).show();
                Log.e(TAG, "Exception->" + ex.getMessage());
            }
        } else {
            progressDialog.dismiss();
            Toasty.error(getActivity(), "No Internet Connection!!!", Toast.LENGTH_SHORT, true).show();
        }
    }

    /**
     * Joins the answers, checks that question ids 1 to 13 are all answered, totals the scores and
     * posts them. With no answers at all it shows a toast and sends nothing.
     */
    public void SubmitLifeStyleScreeningMethod(String access_key) {
        final StringBuilder sb = new StringBuilder();
        final StringBuilder sb_ans = new StringBuilder();
        if (checked.size() != 0 && checked != null) {
            // Rebuilds totalselectedstring from the ids. Each pass overwrites it with the text so
            // far, so it ends as the full list with a trailing comma.
            for (int i = 0; i < checked.size(); i++) {
                Log.e(TAG, "position ->" + checked.get(i).toString());
                sb.append(checked.get(i).toString() + ",");
                totalselectedstring = sb.toString();

                Log.e(TAG, "normorTrx ->" + totalselectedstring);
            }

            // Builds the score string the same way. The two strings line up entry by entry because
            // the lists are index-aligned.
            for (int x = 0; x < checkedanswers.size(); x++) {
                Log.e(TAG, "checkedanswers position ->" + checkedanswers.get(x).toString());
                sb_ans.append(checkedanswers.get(x).toString() + ",");
                totalselectedanswerstring = sb_ans.toString();

                Log.e(TAG, "totalselectedanswerstring ->" + totalselectedanswerstring);
            }

            // Each check looks for that question id among the answered ones. The first question
            // found missing is reported, and nothing is sent until all thirteen pass.
            if (!checked.contains("1")) {
                Toasty.error(getActivity(), "Please Answer 1st Question ", Toast.LENGTH_SHORT, true).show();
            } else if (!checked.contains("2")) {
                Toasty.error(getActivity(), "Please Answer 2nd Question ", Toast.LENGTH_SHORT, true).show();
            } else if (!checked.contains("3")) {
                Toasty.error(getActivity(), "Please Answer 3rd Question ", Toast.LENGTH_SHORT, true).show();
            } else if (!checked.contains("4")) {
                Toasty.error(getActivity(), "Please Answer 4th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (!checked.contains("5")) {
                Toasty.error(getActivity(), "Please Answer 5th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (!checked.contains("6")) {
                Toasty.error(getActivity(), "Please Answer 6th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (!checked.contains("7")) {
                Toasty.error(getActivity(), "Please Answer 7th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (!checked.contains("8")) {
                Toasty.error(getActivity(), "Please Answer 8th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (!checked.contains("9")) {
                Toasty.error(getActivity(), "Please Answer 9th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (!checked.contains("10")) {
                Toasty.error(getActivity(), "Please Answer 10th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (!checked.contains("11")) {
                Toasty.error(getActivity(), "Please Answer 11th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (!checked.contains("12")) {
                Toasty.error(getActivity(), "Please Answer 12th Question ", Toast.LENGTH_SHORT, true).show();
            } else if (!checked.contains("13")) {
                Toasty.error(getActivity(), "Please Answer 13th Question ", Toast.LENGTH_SHORT, true).show();
            } else {
                Log.e(TAG, "checkedanswerscheckedanswers->" + checkedanswers);
                // Parses the scores back to ints; a value that fails to parse is logged and left
                // out of the total.
                ArrayList<Integer> result = getIntegerArray(checkedanswers);
                Log.e(TAG, "resultList ->" + result);


                // sum is reset first because an earlier submit leaves its total in the field. With
                // exactly thirteen answers of 0 to 3 each, it lies between 0 and 39, the range the
                // dialog's bands cover.
                sum = 0;
                for (int i : result) {
                    sum = sum + i;
                }
                try {
                    // The shared dialog is shown again for the submission, and each outcome below
                    // dismisses it.
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait..");

                    // The question ids and their scores go as comma-joined lists in the same order,
                    // the order they were last changed, each followed by a trailing comma, for
                    // example "2,1,3," and "3,2,0,".
                    apiInterface.doAddLifeSleepDisorderQuestionnaireResponse(access_key, totalselectedstring, totalselectedanswerstring, String.valueOf(sum)).enqueue(new Callback<AddSleepDisorderQuestionnaire>() {
                        @Override
                        public void onResponse(Call<AddSleepDisorderQuestionnaire> call, Response<AddSleepDisorderQuestionnaire> response) {
                            if (response.code() == 200) {
                                progressDialog.dismiss();
                                // Once the fragment is detached, getActivity() is null, so the
                                // callback stops after dismissing the dialog and builds no toast.
                                if (getActivity() == null) return;
                                AddSleepDisorderQuestionnaire addSleepDisorderQuestionnaire = response.body();
                                // Only a "true" status opens the result dialog, which uses the sum
                                // computed before the request.
                                if (addSleepDisorderQuestionnaire.getStatus().equals("true")) {
                                    Toasty.success(getActivity(), "" + addSleepDisorderQuestionnaire.getMessage(), Toast.LENGTH_SHORT, true).show();

                                    Log.e(TAG, "success ->" + addSleepDisorderQuestionnaire.getMessage());
                                    AlertDialog(String.valueOf(sum));
                                } else {
                                    Toasty.error(getActivity(), "" + addSleepDisorderQuestionnaire.getMessage(), Toast.LENGTH_SHORT, true).show();
                                    Log.e(TAG, "else1 ->" + addSleepDisorderQuestionnaire.getMessage());
                                }
                            } else {
                                progressDialog.dismiss();
                                if (getActivity() == null) return;
                                String message = response.body() != null ? response.body().getMessage() : response.message();
                                Toasty.error(getActivity(), "" + message, Toast.LENGTH_SHORT, true).show();
                                Log.e(TAG, "else2 ->" + message);
                            }
                        }

                        @Override
                        public void onFailure(Call<AddSleepDisorderQuestionnaire> call, Throwable t) {
                            // A failed submission is only logged; the user sees the dialog close
                            // with no message.
                            Log.e(TAG, "Throwable ->" + t.getMessage());
                            progressDialog.dismiss();
                        }
                    });
                } catch (Exception ex) {
                    Log.e(TAG, "Exception ->" + ex.getMessage());
                    progressDialog.dismiss();
                }
            }
        } else {
            // Reached when no question has been answered yet.
            Log.e(TAG, "size is Zero ->");
            Toasty.error(getActivity(), "Please Select All Questions!!", Toast.LENGTH_SHORT, true).show();
        }


    }

    /**
     * Converts each string to an int in order and skips any that fail to parse, so the result can
     * be shorter than the input. An empty input gives an empty list.
     */
    private ArrayList<Integer> getIntegerArray(ArrayList<String> stringArray) {
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (String stringValue : stringArray) {
            try {
                //Convert String to Integer, and store it into integer array list.
                result.add(Integer.parseInt(stringValue));
            } catch (NumberFormatException nfe) {
                Log.e("NumberFormat", "Parsing failed! " + stringValue + " can not be an integer");
            }
        }
        return result;
    }

    /**
     * Copies the list in order into a new int array of the same size through its iterator. A null
     * element throws NullPointerException when it is unboxed.
     */
    public static int[] convertIntegers(List<Integer> integers) {
        int[] ret = new int[integers.size()];
        Iterator<Integer> iterator = integers.iterator();
        for (int i = 0; i < ret.length; i++) {
            ret[i] = iterator.next().intValue();
        }
        return ret;
    }
}
