/*
 * A screen that lists the signed-in user's entries, one row per entry showing its date and points,
 * loaded a page at a time from the server through ApiInterface with the access key and user id
 * stored in SharedPreference. SleepHygieneMethod is the single loader: onCreateView, onResume and
 * pull-to-refresh ask it for page 1, and the Endless wrapper asks it for later pages as the list
 * is scrolled. Page 1 results replace the inner adapter's list and later pages are appended to it,
 * while the same callback toggles the no-data text and the graph button and stops the refresh and
 * load-more indicators. Each row's edit and view buttons store the entry's date and id in
 * SharedPreference and open a detail activity. Editing is allowed only when the row's date equals
 * the day string date1compare, computed once in onCreateView. On first display both onCreateView
 * and onResume request page 1, so two requests go out.
 */
package com.mm.nithra.Appointment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Activity.AddSleepDiaryEntry;
import com.mm.nithra.Activity.AddSleepHygiene;
import com.mm.nithra.Activity.SleepHygieneEntry;
import com.mm.nithra.Activity.SleepHygieneView;
import com.mm.nithra.Activity.Sleep_Hygiene_Graph;
import com.mm.nithra.Endless.Endless;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.SleepHygieneResponse.SleepHygieneListing;
import com.mm.nithra.Response.SleepHygieneResponse.SleepHygieneResponses;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SleepHygiene extends Fragment implements View.OnClickListener {

    private static final String TAG = SleepDiary.class.getSimpleName();
    ImageView img_navigation;
    LinearLayout ln_bottomtext, ll_bottom;
    TextView img_plus, tv_title, tv_date, tv_totalhrssleep, tv_action, tv_nodata, tv_name, tv_note;
    Fontutils fontutils;
    RecyclerView recycler_view;
    Sleep_Hygiene_Adapter sleep_hygiene_adapter;
    ApiInterface apiInterface;
    String accesskey, userid, username;
    ProgressDialog progressDialog;
    /**
     * date1compare holds the day string in dd-MM-yyyy set in onCreateView and compared against on
     * edit; date2compare is overwritten by each edit click with the clicked row's date.
     */
    String date1compare = "", date2compare = "";
    TextView img_stock;
    /**
     * These three are static, so they are shared by every instance of this fragment and stay set
     * after the view is gone; the callbacks guard only swipe_refresh_layout against null.
     */
    public static SwipeRefreshLayout swipe_refresh_layout;
    public static Endless endless;
    public static View loadingView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Starts crash reporting each time the view is built.
        Fabric.with(getActivity(), new Crashlytics());
        View view = inflater.inflate(R.layout.fragment_sleepdiary, container, false);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");
        userid = SharedPreference.getDefaults(getActivity(), "userid");
        username = SharedPreference.getDefaults(getActivity(), "username");
        apiInterface = Constants.getClient().create(ApiInterface.class);
        SharedPreference.setDefaults(getActivity(), "push_notification_type", "0");
        // The dialog is shown before any request is sent, and each branch of SleepHygieneMethod,
        // online or offline, success or failure, dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");
        fontutils = new Fontutils(getActivity());
        // The next steps reduce the current time to a day string: it is formatted as dd-MM-yyyy,
        // parsed back to midnight of that day, shifted by zero days and formatted again. For
        // example, 21:40 on some day gives that day's dd-MM-yyyy string, with the time dropped.
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat sdfcompare = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat simpleDateFormatcompare = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        sdfcompare.format(currentTime);
        String date1compare1 = simpleDateFormatcompare.format(currentTime);
        SimpleDateFormat sdfcomparess = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat sdfcomparesss = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date today = null;
        try {
            // Parsing the string just produced by the same pattern and locale should not fail. If
            // it did, today would stay null and c.setTime would throw.
            today = sdfcomparesss.parse(date1compare1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        c.add(Calendar.DATE, 0);
        date1compare = sdfcomparess.format(c.getTime());
        Log.e(TAG, "date1cpmapre ->" + date1compare);
        tv_name = view.findViewById(R.id.tv_name);
        tv_note = view.findViewById(R.id.tv_note);
        tv_name.setText(username);
        tv_name.setSelected(true);
        img_navigation = view.findViewById(R.id.img_navigation);
        tv_nodata = view.findViewById(R.id.tv_nodata);
        img_navigation.setOnClickListener(this);
        img_plus = view.findViewById(R.id.img_plus);
        img_stock = view.findViewById(R.id.img_stock);
        img_plus.setOnClickListener(this);
        img_stock.setOnClickListener(this);
        ln_bottomtext = view.findViewById(R.id.ln_bottomtext);
        ln_bottomtext.setVisibility(View.VISIBLE);
        tv_note.setText(getActivity().getResources().getString(R.string.sleephygienenote));
        tv_note.setSelected(true);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("Sleep Hygiene");
        tv_date = view.findViewById(R.id.tv_date);
        tv_totalhrssleep = view.findViewById(R.id.tv_totalhrssleep);
        tv_totalhrssleep.setText("Total Score");
        tv_action = view.findViewById(R.id.tv_action);
        recycler_view = view.findViewById(R.id.recycler_view);
        ll_bottom = view.findViewById(R.id.ll_bottom);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        // The loading view is the footer Endless shows while a later page is being fetched; it
        // spans the list's width.
        loadingView = View.inflate(getActivity(), R.layout.layout_loading, null);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        endless = Endless.applyTo(recycler_view, loadingView);
        // The request is asynchronous, and Retrofit on Android delivers its callback on the main
        // thread after onCreateView returns, so the adapter created on the next line exists before
        // the callback calls setData.
        SleepHygieneMethod(1);
        sleep_hygiene_adapter = new Sleep_Hygiene_Adapter();
        endless.setAdapter(sleep_hygiene_adapter);
        // Endless supplies the page number to fetch next; it goes straight to SleepHygieneMethod,
        // which appends that page.
        endless.setLoadMoreListener(new Endless.LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                SleepHygieneMethod(page);
            }
        });
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_dark,
                android.R.color.holo_red_dark,
                android.R.color.holo_green_light);
        // A pull-to-refresh reloads from page 1, which replaces the current rows rather than
        // adding to them.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SleepHygieneMethod(1);
                ll_bottom.setVisibility(View.GONE);
            }
        });
        // Applies the icon font to the two image buttons, so their text renders as icons.
        ImageIcon.imageLogonithraapp.apply(getActivity(), img_plus);
        ImageIcon.imageLogonithraapp.apply(getActivity(), img_stock);
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_title));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_date));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_totalhrssleep));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_action));
        return view;
    }

    @Override
    public void onClick(View view) {
        // The navigation button closes the drawer when its END side is open and otherwise opens
        // the START side; HomePage.drawerLayout is a static field, so HomePage must have set it
        // before this runs.
        switch (view.getId()) {
            case R.id.img_navigation:
                if (HomePage.drawerLayout.isDrawerOpen(Gravity.END)) {
                    HomePage.drawerLayout.closeDrawer(Gravity.END);
                } else {
                    HomePage.drawerLayout.openDrawer(Gravity.START);
                }
                break;
            // Opens the graph screen; the button is visible only after a non-empty page has loaded
            // or a later page came back empty.
            case R.id.img_stock:
                startActivity(new Intent(getActivity(), Sleep_Hygiene_Graph.class));
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.img_plus:
                // The extra "hygiene_entry" carries the title text "Add Sleep Hygiene" to the add
                // screen.
                startActivity(new Intent(getActivity(), AddSleepHygiene.class).putExtra("hygiene_entry", "Add Sleep Hygiene"));
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
        }
    }

    /**
     * Returns false when there is no active network. A connecting network counts as connected, so
     * a request can still be sent and end in onFailure.
     */
    boolean internet_connection() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Fetches the given page of the user's entries with the stored access key and user id. When
     * page is 1 the results replace the adapter data; for any other page they are appended and
     * endless is told the load finished. ll_bottom is hidden on every path.
     */
    public void SleepHygieneMethod(int page) {
        if (internet_connection()) {
            if (page == 1) {
                ll_bottom.setVisibility(View.GONE);
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
            // Each call sends the stored access key and user id with the requested page number;
            // both were read once in onCreateView.
            apiInterface.doSleepHygieneResponse(accesskey, userid, page).enqueue(new Callback<SleepHygieneResponses>() {
                @Override
                public void onResponse(Call<SleepHygieneResponses> call, Response<SleepHygieneResponses> response) {
                    Log.e(TAG, "" + response.code());
                    progressDialog.dismiss();
                    // The dialog is dismissed first, then the callback stops if the fragment is no
                    // longer attached, because the view updates below need the activity.
                    if (getActivity() == null) return;
                    ll_bottom.setVisibility(View.GONE);
                    // Only status 200 takes the success path. Any other code, including other 2xx
                    // codes, goes to the error branch at the bottom. On a 200 the body is
                    // dereferenced without a null check.
                    if (response.code() == 200) {
                        Log.e(TAG, "status ->" + response.body().getStatus());
                        ll_bottom.setVisibility(View.GONE);
                        if (response.body().getListing() != null) {
                            // An empty page 1 means the user has no entries, so the list and graph
                            // button are hidden. An empty later page only means paging has reached
                            // the end, so existing rows stay and the graph button remains visible.
                            if (response.body().getListing().size() == 0) {
                                if (page == 1) {
                                    recycler_view.setVisibility(View.GONE);
                                    tv_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata.setText("No Data Found");
                                } else {
                                    endless.loadMoreComplete();
                                }
                                if (swipe_refresh_layout != null) {
                                    swipe_refresh_layout.setRefreshing(false);
                                    swipe_refresh_layout.destroyDrawingCache();
                                    swipe_refresh_layout.clearAnimation();
                                }
                                swipe_refresh_layout.setRefreshing(false);
                                if (page == 1) {
                                    img_stock.setVisibility(View.GONE);
                                } else {
                                    img_stock.setVisibility(View.VISIBLE);
                                }
                                Log.e(TAG, "size0");
                            } else {
                                Log.e(TAG, "size not 0");
                                img_stock.setVisibility(View.VISIBLE);
                                recycler_view.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);
                                // Page 1 hands the whole list and the host activity to the
                                // adapter, which later uses that activity for toasts and for
                                // starting activities.
                                if (page == 1) {
                                    if (swipe_refresh_layout != null) {
                                        swipe_refresh_layout.setRefreshing(false);
                                        swipe_refresh_layout.destroyDrawingCache();
                                        swipe_refresh_layout.clearAnimation();
                                    }
                                    img_stock.setVisibility(View.VISIBLE);
                                    sleep_hygiene_adapter.setData(response.body().getListing(), getActivity(), 4);
                                } else {
                                    if (swipe_refresh_layout != null) {
                                        swipe_refresh_layout.setRefreshing(false);
                                        swipe_refresh_layout.destroyDrawingCache();
                                        swipe_refresh_layout.clearAnimation();
                                    }
                                    // addData appends to the list that setData stored, so a later
                                    // page only works after page 1 has loaded at least once.
                                    // Calling loadMoreComplete next lets Endless ask for the page
                                    // after it.
                                    sleep_hygiene_adapter.addData(response.body().getListing(), 4);
                                    endless.loadMoreComplete();
                                    img_stock.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A 200 with no listing at all shows "No Data" and hides the list. On
                            // later pages this hides the rows already shown.
                            progressDialog.dismiss();
                            recycler_view.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setText("No Data");
                            // For later pages Endless must be told the load ended on every path,
                            // or it would stay in its loading state; page 1 loads do not go
                            // through Endless.
                            if (page != 1) endless.loadMoreComplete();
                        }
                    } else {
                        progressDialog.dismiss();
                        ll_bottom.setVisibility(View.GONE);
                        Log.e(TAG, "server error -->");
                        // Error responses usually carry no parsed body
                        String message = response.body() != null ? response.body().getMessage() : response.message();
                        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                        swipe_refresh_layout.setRefreshing(false);
                        if (page != 1) endless.loadMoreComplete();
                    }
                }

                @Override
                public void onFailure(Call<SleepHygieneResponses> call, Throwable t) {
                    // On a network or parse failure the current rows are left as they are.
                    progressDialog.dismiss();
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    swipe_refresh_layout.setRefreshing(false);
                    ll_bottom.setVisibility(View.GONE);
                    if (page != 1) endless.loadMoreComplete();
                }
            });
        } else {
            // Offline, no request is made: the dialog and refresh spinner are stopped and an error
            // toast is shown, and the current rows stay as they are.
            progressDialog.dismiss();
            Toasty.error(getActivity(), "No Internet Connection!!!", Toast.LENGTH_SHORT, true).show();
            if (swipe_refresh_layout != null) swipe_refresh_layout.setRefreshing(false);
            if (page != 1) endless.loadMoreComplete();
        }
    }

    /**
     * Reloading page 1 on every resume means that returning from the add, edit or view screens
     * shows the server's current list.
     */
    @Override
    public void onResume() {
        super.onResume();
        SleepHygieneMethod(1);
    }

    /**
     * Binds each listing to a row. The list stays null until setData runs, and getItemCount
     * reports 0 until then.
     */
    public class Sleep_Hygiene_Adapter extends RecyclerView.Adapter<Sleep_Hygiene_Adapter.MyViewHolder> {
        private Activity context;
        List<SleepHygieneListing> sleepHygieneListings;
        Animation animation;
        int value, pageIdentify;
        Fontutils fontutils;
        ImageIcon imageIcon;

        /**
         * Stores the given list reference itself and the activity used by the rows' click
         * handlers, then redraws every row.
         */
        public void setData(List<SleepHygieneListing> sleepHygieneListings, Activity context, int pageIdentify) {
            this.sleepHygieneListings = sleepHygieneListings;
            this.context = context;
            this.pageIdentify = pageIdentify;
            notifyDataSetChanged();
        }

        /**
         * Adds the new page to the end of the stored list. If setData has never run, the stored
         * list is null and addAll throws NullPointerException.
         */
        public void addData(List<SleepHygieneListing> sleepHygieneListings, int pageIdentify) {
            this.pageIdentify = pageIdentify;
            this.sleepHygieneListings.addAll(sleepHygieneListings);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Sleep_Hygiene_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row view is inflated against the parent with attachToRoot false, as RecyclerView
            // attaches it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sleep_disorder, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Sleep_Hygiene_Adapter.MyViewHolder holder, final int position) {
            // Rows alternate colours by position: position 0 gets #FFFFFF, position 1 #e4edfa,
            // position 2 #FFFFFF again.
            if (position % 2 == 1) {
                holder.rl_layout.setBackgroundColor(Color.parseColor("#e4edfa"));
            } else {
                holder.rl_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            // An empty date shows "-". getHadt must not return null here, since equals is called
            // on its result; the same holds for getPoints below.
            if (!sleepHygieneListings.get(position).getHadt().equals("") && !sleepHygieneListings.get(position).getHadt().isEmpty()) {
                holder.tv_date.setText(sleepHygieneListings.get(position).getHadt());
            } else {
                holder.tv_date.setText("-");
            }
            if (!sleepHygieneListings.get(position).getPoints().equals("") && !sleepHygieneListings.get(position).getPoints().isEmpty()) {
                holder.tv_sleep_score.setText(sleepHygieneListings.get(position).getPoints());
            } else {
                holder.tv_sleep_score.setText("-");
            }
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only an entry dated today may be edited
                    SimpleDateFormat sdfcompare = new SimpleDateFormat("dd-MM-yyyy");
                    // date1compare is the day string from when this fragment's view was built, so
                    // "today" in this check is that day.
                    Date today = null;
                    try {
                        today = sdfcompare.parse(date1compare);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // position is the value captured when the row was bound, so the click reads
                    // whichever listing sits at that index at click time.
                    if (!sleepHygieneListings.get(position).getHadt().isEmpty() && !sleepHygieneListings.get(position).getHadt().equals("")) {
                        date2compare = sleepHygieneListings.get(position).getHadt();
                    } else {
                        date2compare = "";
                    }
                    Date entryDate = null;
                    try {
                        // If the row has no date, date2compare is empty, the parse fails, and
                        // entryDate stays null, which refuses the edit below.
                        entryDate = sdfcompare.parse(date2compare);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Prints both days to standard output for inspection. The null check keeps
                    // format from being called on a missing entry date.
                    System.out.println("1. " + sdfcompare.format(today).toUpperCase());
                    System.out.println("2. " + (entryDate == null ? "" : sdfcompare.format(entryDate).toUpperCase()));
                    // Both earlier and later dates, and no date, get the same refusal message, so
                    // only a comparison result of 0 (the same day) allows editing.
                    if (entryDate == null || AddSleepDiaryEntry.compareTo(today, entryDate) < 0) {
                        Toasty.error(context, "Sorry! Sleep Hygiene values cannot be edited 24 hrs after the entry", Toast.LENGTH_SHORT, true).show();
                    } else if (AddSleepDiaryEntry.compareTo(today, entryDate) > 0) {
                        Toasty.error(context, "Sorry! Sleep Hygiene values cannot be edited 24 hrs after the entry", Toast.LENGTH_SHORT, true).show();
                    } else {
                        // The edit screen is started first, but the two SharedPreference writes
                        // happen in the same main-thread turn, before the new activity can run.
                        // The stored date comes from getEntrydt, not from the getHadt value that
                        // is shown and compared.
                        Intent intent = new Intent(context, SleepHygieneEntry.class);
                        context.startActivity(intent);
                        SharedPreference.setDefaults(context, "hygienedate", sleepHygieneListings.get(position).getEntrydt());
                        SharedPreference.setDefaults(context, "hygieneid", sleepHygieneListings.get(position).getId());
                        context.overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                }
            });
            // Viewing has no date check: any row stores its entry date and id under the same keys
            // the edit path uses and opens the view screen.
            holder.tv_eye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SleepHygieneView.class);
                    context.startActivity(intent);
                    SharedPreference.setDefaults(context, "hygienedate", sleepHygieneListings.get(position).getEntrydt());
                    SharedPreference.setDefaults(context, "hygieneid", sleepHygieneListings.get(position).getId());
                    context.overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first setData, so no rows are bound and no holder is created
            // until data arrives.
            return sleepHygieneListings == null ? 0 : sleepHygieneListings.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_date, tv_sleep_score, tv_edit, tv_eye;
            RelativeLayout linears;
            RelativeLayout rl_layout;

            public MyViewHolder(View itemView) {
                super(itemView);
                linears = itemView.findViewById(R.id.linears);
                rl_layout = itemView.findViewById(R.id.rl_layout);
                // The holder assigns the adapter's shared fontutils using context. Holders are
                // only created once getItemCount is above 0, which means setData has already set
                // context.
                fontutils = new Fontutils(context);
                tv_date = itemView.findViewById(R.id.tv_date);
                tv_sleep_score = itemView.findViewById(R.id.tv_sleep_score);
                tv_edit = itemView.findViewById(R.id.tv_edit);
                tv_eye = itemView.findViewById(R.id.tv_eye);
                fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_date));
                fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_sleep_score));
                // Applies the icon font to the edit and view buttons, as the fragment does for its
                // header buttons.
                ImageIcon.imageLogonithraapp.apply(context, tv_edit);
                ImageIcon.imageLogonithraapp.apply(context, tv_eye);
            }
        }
    }
}
