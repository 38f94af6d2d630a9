/*
 * Shows a feedback form, checks that it is complete, posts it and reports an average score. The
 * question list is fetched with the stored access key. It is flattened into category header rows
 * and question rows inside a RecyclerView. Each rating bar writes the question id and rating into
 * the shared lists checked and checkedanswers, kept paired by index. On submit, onAddFeedback
 * reads those lists and requires question ids 1 to 12. It then posts the ids, the ratings and
 * their sum, and on success opens a dialog whose star count is the sum divided by 12.
 */
package com.mm.nithra.Appointment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;
import com.mm.nithra.Response.FeedbackResponses.AddFeedbackResponse;
import com.mm.nithra.Response.FeedbackResponses.FeedbackListing;
import com.mm.nithra.Response.FeedbackResponses.FeedbackModeList;
import com.mm.nithra.Response.FeedbackResponses.FeedbackQuestion;
import com.mm.nithra.Response.FeedbackResponses.FeedbackResponse;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Feedback extends Fragment implements View.OnClickListener {
    private static final String TAG = "Feedback";
    ImageView img_navigation;
    TextView tv_title, img_plus, img_stock;
    ProgressDialog progressDialog;
    Button btn_submit;
    RecyclerView recyclerview;
    String accesskey = "", userid = "";
    ApiInterface apiInterface;
    Fontutils fontutils;
    /**
     * Overwritten with each category's questions while the list is flattened, so after a fetch it
     * holds only the last category's questions.
     */
    List<FeedbackQuestion> feedbackQuestionList;
    /**
     * The flat row list that the adapter reads directly; it is cleared and refilled on each
     * successful fetch rather than replaced.
     */
    List<FeedbackModeList> feedbackModeLists = new ArrayList<>();
    /**
     * Question ids in the order they were last rated, each id at most once; the adapter writes it
     * and onAddFeedback reads it.
     */
    public ArrayList<String> checked = new ArrayList<String>();
    /**
     * Ratings as strings, at the same index as their question id in checked.
     */
    public ArrayList<String> checkedanswers = new ArrayList<String>();
    /**
     * Comma-joined forms of checked and checkedanswers, each with a trailing comma, built in
     * onAddFeedback and sent as request fields.
     */
    String selectedstring = "",selectedanswer = "";
    /**
     * Total of the parsed ratings from the last valid submit, sent to the server and divided by 12
     * for the result dialog.
     */
    int sum = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Fabric.with(getActivity(), new Crashlytics());
        View rootView = inflater.inflate(R.layout.activity_feedback, container, false);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        fontutils = new Fontutils(getActivity());
        // The same access key is passed to both the question fetch and the feedback submit.
        accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");
        apiInterface = Constants.getClient().create(ApiInterface.class);

        img_navigation = rootView.findViewById(R.id.img_navigation);
        img_navigation.setOnClickListener(this);

        tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText(R.string.feedback);

        img_stock = rootView.findViewById(R.id.img_stock);
        img_stock.setVisibility(View.GONE);

        img_plus = rootView.findViewById(R.id.img_plus);
        img_plus.setVisibility(View.GONE);

        btn_submit = rootView.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        // The dialog stays up until a fetch callback or the catch block in FeedbackMethod
        // dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");

        recyclerview = rootView.findViewById(R.id.recycler_view);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Called last so the RecyclerView already has its layout manager when the callback
        // attaches the adapter.
        FeedbackMethod(accesskey);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_navigation:
                // If the drawer is open at the end edge it is closed; in every other case the
                // start-edge drawer is opened.
                if (HomePage.drawerLayout.isDrawerOpen(Gravity.END)) {
                    HomePage.drawerLayout.closeDrawer(Gravity.END);
                } else {
                    HomePage.drawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.btn_submit:
                // Shown here and dismissed at the end of onAddFeedback.
                progressDialog.show();
                progressDialog.setMessage("Please Wait...");
                onAddFeedback();
                break;
        }
    }

    /**
     * Fetches the categories and questions asynchronously and, on a 200 reply with status "true",
     * builds the flat row list and attaches a new adapter. Any other status, a non-200 code or a
     * network failure hides the list and dismisses the progress dialog.
     */
    public void FeedbackMethod(String accesskey) {
        try {
            Log.e(TAG, "Feedback ->http://api.example/jsonapi/Feedbackquestions?accesskey=");
            Call<FeedbackResponse> call = apiInterface.doFeedbackResponse(accesskey);
            call.enqueue(new Callback<FeedbackResponse>() {
                @Override
                public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {
                    if (response.code() == 200) {
                        progressDialog.dismiss();
                        FeedbackResponse feedbackResponse = response.body();
                        if (feedbackResponse.getStatus().equals("true")) {
                            List<FeedbackListing> listing = feedbackResponse.getListing();
                            Log.e(TAG, "feedbackResponse --->"+feedbackResponse.getListing());
                            if (listing.size() != 0) {
                                if (listing.size() == 0) {
                                    recyclerview.setVisibility(View.GONE);
                                } else {
                                    // Cleared first so a repeated fetch does not append a second
                                    // copy of every row.
                                    feedbackModeLists.clear();
                                    recyclerview.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < listing.size(); i++) {
                                        // view reference 1: category header row
                                        FeedbackModeList feedbackModeList = new FeedbackModeList();
                                        // Rows are emitted in display order: each category header,
                                        // then its questions. For example, categories with 3 and 2
                                        // questions give seven rows: header, three questions,
                                        // header, two questions.
                                        feedbackModeList.setViewReference(1);
                                        feedbackModeList.setId(listing.get(i).getId());
                                        feedbackModeList.setCategory(listing.get(i).getCategory());
                                        feedbackModeList.setQuestion("");
                                        feedbackModeList.setFq_id("");
                                        feedbackModeList.setQuestions("");
                                        feedbackModeLists.add(feedbackModeList);
                                        feedbackQuestionList = listing.get(i).getQuestions();
                                        for (int j = 0; j < feedbackQuestionList.size(); j++) {
                                            // view reference 2: question row with a rating bar
                                            FeedbackModeList feedbackModeListquestion = new FeedbackModeList();
                                            // Question rows carry the question id and text; the
                                            // adapter binds these and uses the id as the key into
                                            // checked.
                                            feedbackModeListquestion.setViewReference(2);
                                            feedbackModeListquestion.setId("");
                                            feedbackModeListquestion.setCategory("214356");
                                            feedbackModeListquestion.setQuestion("45678");
                                            feedbackModeListquestion.setFq_id(feedbackQuestionList.get(j).getFqId());
                                            feedbackModeListquestion.setQuestions(feedbackQuestionList.get(j).getQuestion());
                                            feedbackModeLists.add(feedbackModeListquestion);
                                        }
                                    }
                                    // The adapter shares the feedbackModeLists instance, so later
                                    // changes to that list are visible to it.
                                    FeedbackAdapter feedbackAdapter = new FeedbackAdapter(getActivity(), feedbackModeLists);
                                    recyclerview.setAdapter(feedbackAdapter);
                                }
                            }
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            recyclerview.setVisibility(View.GONE);
                        }
                    } else {
                        progressDialog.dismiss();
                        recyclerview.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<FeedbackResponse> call, Throwable t) {
                    // Hiding the list leaves the user with no questions to rate, so a later submit
                    // fails validation.
                    progressDialog.dismiss();
                    Log.e(TAG, "Throwable -->"+t.getMessage());
                    recyclerview.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            // Only errors raised while building or enqueueing the call reach here; errors inside
            // the callbacks do not.
            Log.e(TAG, "ExceptionException -->"+e.getMessage());
            progressDialog.dismiss();
        }
    }

    /**
     * Joins the recorded ids and ratings, checks that ids "1" to "12" each have a rating, and then
     * posts them with their sum. An empty checked list gets a general message, and a gap gets a
     * message naming the first missing question. On success the result dialog opens with the
     * integer average.
     */
    public void onAddFeedback() {
        StringBuilder checkedquestions = new StringBuilder();
        StringBuilder checkedanswersstrings = new StringBuilder();
        if (checked.size() != 0 && checked!=null) {
            for (int i = 0; i < checked.size(); i++) {
                checkedquestions.append(checked.get(i).toString() + ",");
                // For example, checked ["1","2","3"] gives "1,2,3,"; the ratings are joined the
                // same way, so the two strings stay aligned position by position.
                selectedstring = checkedquestions.toString();
            }

            for (int i = 0; i < checkedanswers.size(); i++) {
                checkedanswersstrings.append(checkedanswers.get(i).toString() + ",");
                selectedanswer = checkedanswersstrings.toString();
            }

            // Each check looks for that question id among the rated ones.
            if (!checked.contains("1")) {
                Toasty.error(getActivity(), "Please Answer 1st Question ", Toast.LENGTH_SHORT, false).show();
            } else if (!checked.contains("2")) {
                Toasty.error(getActivity(), "Please Answer 2nd Question ", Toast.LENGTH_SHORT, false).show();
            } else if (!checked.contains("3")) {
                Toasty.error(getActivity(), "Please Answer 3rd Question ", Toast.LENGTH_SHORT, false).show();
            } else if (!checked.contains("4")) {
                Toasty.error(getActivity(), "Please Answer 4th Question ", Toast.LENGTH_SHORT, false).show();
            } else if (!checked.contains("5")) {
                Toasty.error(getActivity(), "Please Answer 5th Question ", Toast.LENGTH_SHORT, false).show();
            } else if (!checked.contains("6")) {
                Toasty.error(getActivity(), "Please Answer 6th Question ", Toast.LENGTH_SHORT, false).show();
            } else if (!checked.contains("7")) {
                Toasty.error(getActivity(), "Please Answer 7th Question ", Toast.LENGTH_SHORT, false).show();
            } else if (!checked.contains("8")) {
                Toasty.error(getActivity(), "Please Answer 8th Question ", Toast.LENGTH_SHORT, false).show();
            } else if (!checked.contains("9")) {
                Toasty.error(getActivity(), "Please Answer 9th Question ", Toast.LENGTH_SHORT, false).show();
            } else if (!checked.contains("10")) {
                Toasty.error(getActivity(), "Please Answer 10th Question ", Toast.LENGTH_SHORT, false).show();
            } else if (!checked.contains("11")) {
                Toasty.error(getActivity(), "Please Answer 11th Question ", Toast.LENGTH_SHORT, false).show();
            } else if (!checked.contains("12")) {
                Toasty.error(getActivity(), "Please Answer 12th Question ", Toast.LENGTH_SHORT, false).show();
            } else if (!checked.contains("1")) {
                Toasty.error(getActivity(), "Please Answer 12th Question ", Toast.LENGTH_SHORT, false).show();
            } else {
                // Values that do not parse as integers are logged and skipped, so they add nothing
                // to the sum.
                ArrayList<Integer> resultList = getIntegerArray(checkedanswers);
                Log.e(TAG, "resultList ->" + resultList);
                // The sum is reset first, so a repeated submit does not add onto the last total.
                sum = 0;
                for (int rating : resultList) {
                    sum += rating;
                }
                Log.e(TAG, "sumsum ->" + sum);
                // Integer division by 12, matching the twelve ids checked above. Ratings summing
                // to 42 give 3, and a sum of 47 also gives 3.
                int divideval = sum / 12;
                Log.e(TAG, "divide sum ->" + divideval);

                try {

                    // The full sum is sent as a string; divideval is used only for the dialog.
                    Call<AddFeedbackResponse> call = apiInterface.doAddFeedbackResponse(accesskey, selectedstring, selectedanswer,  String.valueOf(sum));
                    call.enqueue(new Callback<AddFeedbackResponse>() {
                        @Override
                        public void onResponse(Call<AddFeedbackResponse> call, Response<AddFeedbackResponse> response) {
                            // The fragment may have been detached while the request was running;
                            // without this check, the toasts and the dialog below would get no
                            // Activity.
                            if (getActivity() == null) return;
                            if (response.code() == 200) {
                                final AddFeedbackResponse addFeedbackResponse = response.body();
                                if (addFeedbackResponse.getStatus().equals("true")) {
                                    Log.e(TAG, "status ->" + addFeedbackResponse.getStatus());
                                    Toasty.success(getActivity(), "" + addFeedbackResponse.getMessage(), Toast.LENGTH_SHORT, false).show();
                                    // The dialog's button leaves for HomePage, so a successful
                                    // submit ends the form.
                                    AlertDialog(divideval);
                                } else {
                                    Log.e(TAG, "status error1->" + addFeedbackResponse.getStatus());
                                    Toasty.error(getActivity(), "" + addFeedbackResponse.getMessage(), Toast.LENGTH_SHORT, false).show();
                                }
                            } else {
                                // A non-200 reply usually has no parsed body, so the HTTP status
                                // message is used instead.
                                String message = response.body() != null ? response.body().getMessage() : response.message();
                                Log.e(TAG, "status ->" + message);
                                Toasty.error(getActivity(), "" + message, Toast.LENGTH_SHORT, false).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<AddFeedbackResponse> call, Throwable t) {
                            Log.e(TAG, "Throwable ->"+t.getMessage());
                            if (getActivity() == null) return;
                            Toasty.error(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT, false).show();

                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "Exception ->" + e.getMessage());
                    Toasty.error(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT, false).show();
                }
            }
        } else {
            Log.e(TAG, "size is Zero ->");
            Toasty.error(getActivity(), "Please Answer All Questions!!", Toast.LENGTH_SHORT, false).show();

        }
        // enqueue returns at once, so this dismisses the progress dialog on every path, including
        // before a submitted request gets its reply.
        progressDialog.dismiss();
    }

    /**
     * Parses each string in turn and skips, with a log entry, any that are not integers. The
     * result can therefore be shorter than the input: "4","x","5" gives [4,5].
     */
    private ArrayList<Integer> getIntegerArray(ArrayList<String> stringArray) {
        ArrayList<Integer> result = new ArrayList<>();
        for (String stringValue : stringArray) {
            try {
                result.add(Integer.parseInt(stringValue));
            } catch (NumberFormatException nfe) {
                Log.e("NumberFormat", "Parsing failed! " + stringValue + " can not be an integer");
            }
        }
        return result;
    }

    /**
     * Binds both row kinds with a single layout and switches on the view reference to show either
     * the header title or the rating section.
     */
    public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.MyViewHolder> {
        List<FeedbackModeList> feedbackModeLists;
        private Activity activity;

        public FeedbackAdapter(Activity activity, List<FeedbackModeList> feedbackModeLists) {
            this.feedbackModeLists = feedbackModeLists;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both row kinds use card_feedback; binding sets the visibility of its parts for each
            // row.
            View cardfeedbackolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_feedback, parent, false);
            return new MyViewHolder(cardfeedbackolder);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            Log.e(TAG, "getViewReference ->" + feedbackModeLists.get(position).getViewReference());
            // Case 1 is a category header and case 2 a rated question. Any other value changes
            // nothing, so the row keeps whatever the recycled holder showed last.
            switch (feedbackModeLists.get(position).getViewReference()) {
                case 1:
                    holder.ln_ratingbar.setVisibility(View.GONE);
                    holder.tv_title.setVisibility(View.VISIBLE);
                    // An empty category is shown as "-" instead of a blank header.
                    if (feedbackModeLists.get(position).getCategory().equals("")) {
                        holder.tv_title.setText("-");
                    } else {
                        holder.tv_title.setText(feedbackModeLists.get(position).getCategory());
                    }
                    Log.e(TAG, "screeningList.get(position).getCategory() ->" + feedbackModeLists.get(position).getCategory());
                    break;
                case 2:
                    holder.ln_ratingbar.setVisibility(View.VISIBLE);
                    holder.tv_title.setVisibility(View.GONE);
                    holder.tv_text.setVisibility(View.VISIBLE);
                    if (feedbackModeLists.get(position).getQuestions().equals("")) {
                        holder.tv_text.setText("-");
                    } else {
                        holder.tv_text.setText(feedbackModeLists.get(position).getQuestions());
                    }
                    if (feedbackModeLists.get(position).getFq_id().equals("")) {
                        holder.tv_action.setText("-");
                    } else {
                        // The question id doubles as its on-screen number, for example "3.".
                        holder.tv_action.setText(feedbackModeLists.get(position).getFq_id() + ".");
                    }
                    // A recycled row shows the rating recorded for this question, or none, without
                    // reporting it.
                    holder.rating_bar.setOnRatingBarChangeListener(null);
                    // The old listener is removed first so that setting the recorded rating does
                    // not run it and record the same value again.
                    int recorded = checked.indexOf(feedbackModeLists.get(position).getFq_id());
                    // A question rated 4 earlier shows four stars when scrolled back into view; an
                    // unrated one shows zero.
                    holder.rating_bar.setRating(recorded < 0 ? 0 : Integer.parseInt(checkedanswers.get(recorded)));
                    holder.rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                            Log.e(TAG, "id-->"+feedbackModeLists.get(position).getFq_id());
                            // Math.round maps fractional ratings to whole numbers, for example 3.5
                            // becomes 4 and 2.4 becomes 2.
                            int rating_value = Math.round(rating);
                            Log.e(TAG, "rating values ->" + rating_value);
                            // A changed rating replaces the question's earlier one, so each
                            // question appears once. The two lists stay paired by index because
                            // both are changed together here and nowhere else.
                            int earlier = checked.indexOf(feedbackModeLists.get(position).getFq_id());
                            if (earlier >= 0) {
                                checked.remove(earlier);
                                checkedanswers.remove(earlier);
                            }
                            // A new or changed rating always goes to the end. For example, rating
                            // question 1 with 4, question 2 with 3, then question 1 with 5 leaves
                            // checked ["2","1"] and checkedanswers ["3","5"].
                            checked.add(feedbackModeLists.get(position).getFq_id());
                            checkedanswers.add(String.valueOf(rating_value));
                            Log.e(TAG, "checkedanswers ->" + checkedanswers);
                            Log.e(TAG, "checkedquestions ->" + checked);
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // With no list it reports zero rows.
            return (feedbackModeLists == null) ? 0 : feedbackModeLists.size();
        }

        /**
         * Holds the views of one card; ln_ratingbar wraps the rating section that question rows
         * show and header rows hide.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title, tv_action, tv_text;
            RatingBar rating_bar;
            LinearLayout ln_ratingbar;

            public MyViewHolder(View cardfeedbackolder) {
                super(cardfeedbackolder);
                tv_title = cardfeedbackolder.findViewById(R.id.tv_title);
                tv_action = cardfeedbackolder.findViewById(R.id.tv_action);
                tv_text = cardfeedbackolder.findViewById(R.id.tv_text);
                ln_ratingbar = cardfeedbackolder.findViewById(R.id.ln_radio);
                rating_bar = cardfeedbackolder.findViewById(R.id.rating_bar);
            }
        }
    }

    /**
     * Shows a full-screen dialog whose rating bar has divideval stars. Its button closes the
     * dialog and starts HomePage with the same transition used when the form opened.
     */
    public void AlertDialog(int divideval) {
        final AlertDialog maindialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_feedbacksubmit, null);
        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_text = dialogLayout.findViewById(R.id.tv_text);
        Button btn_submit = dialogLayout.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
                Intent intent = new Intent(getActivity(), HomePage.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        RatingBar rating_bar = dialogLayout.findViewById(R.id.rating_bar);
        // The star count is the computed average itself, so an average of 3 draws three stars.
        rating_bar.setNumStars(divideval);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The window is sized to the whole display in pixels, as reported by getSize.
        wmlp.width = size.x;
        wmlp.height = size.y;
        window.setAttributes(wmlp);
        // Called before setView and show, because window features must be requested before the
        // dialog's content is set.
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(dialogLayout);
        maindialog.setTitle("");
        // The animation style is set on the window before show so the dialog opens with it.
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();
    }

}
