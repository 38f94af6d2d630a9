/*
 * Shows the signed-in user's sleep diary as a paged list fetched over Retrofit, using the access
 * key and user id kept in shared preferences. onCreateView wires the RecyclerView to the Endless
 * helper. Its load-more callback and the swipe-to-refresh gesture both go through
 * SleepDiaryMethod: page 1 replaces the adapter's rows through setData, and later pages append
 * through addData. While the fragment is still attached, each reply path dismisses the progress
 * dialog and stops the refresh spinner, and on later pages it calls loadMoreComplete so paging can
 * go on. Row buttons copy an entry's fields into shared preferences and open SleepDiaryEntry in
 * view or edit mode; edit mode is allowed only on the entry's own day.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Activity.AddSleepDiaryEntry;
import com.mm.nithra.Activity.SleepDiaryEntry;
import com.mm.nithra.Activity.SleepDiaryGraph;
import com.mm.nithra.Endless.Endless;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.SleepDiaryResponses.SleepDiarListing;
import com.mm.nithra.Response.SleepDiaryResponses.SleepDiaryResponse;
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

/**
 * Fragment that is also the click listener for the navigation, add and graph icons; onClick tells
 * them apart by view id.
 */
public class SleepDiary extends Fragment implements View.OnClickListener {
    ImageView img_navigation;
    TextView tv_name, tv_title, tv_totalhrssleep, tv_action, img_plus, img_stock, tv_note, tv_nodata;
    /**
     * Static, so each newly created instance overwrites the single refresh layout, Endless helper
     * and loading footer that all code in the class sees.
     */
    public static SwipeRefreshLayout swipe_refresh_layout;
    Fontutils fontutils;
    public String username = "", sleeptips = "";
    public String userid;
    ProgressDialog progressDialog;
    public String accesskey = "";
    ApiInterface apiInterface;
    RecyclerView recyclerview;
    LinearLayout ll_bottom;
    Sleep_diary_Adapter sleep_diary_adapter;
    /**
     * date1compare holds today's date as dd-MM-yyyy, set in onCreateView; date2compare is
     * overwritten with the tapped row's date on each edit tap.
     */
    String date1compare = "", date2compare = "";
    private static final String TAG = SleepDiary.class.getSimpleName();
    public static int page;
    public static Endless endless;
    public static View loadingView;
    int finalCount = 0;

    /**
     * True when an active network exists and is connected or connecting; needs an attached
     * activity, since getActivity() supplies the system service.
     */
    boolean internet_connection() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Fabric.with(getActivity(), new Crashlytics());
        View view = inflater.inflate(R.layout.fragment_sleepdiary, container, false);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        // Credentials and the tips flag are read again each time the view is built; accesskey and
        // userid go with each diary request.
        accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");
        username = SharedPreference.getDefaults(getActivity(), "username");
        userid = SharedPreference.getDefaults(getActivity(), "userid");
        sleeptips = SharedPreference.getDefaults(getActivity(), "tips");
        Log.e(TAG, "sleeptips ->" + sleeptips);
        apiInterface = Constants.getClient().create(ApiInterface.class);
        fontutils = new Fontutils(getActivity());
        SharedPreference.setDefaults(getActivity(), "push_notification_type", "0");

        // Today's date is formatted and parsed back with the same dd-MM-yyyy pattern, which drops
        // the time of day, then formatted again into date1compare; the adapter's edit check
        // compares row dates against this string.
        Date cDate = Calendar.getInstance().getTime();
        SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy");
        String dateObj = curFormater.format(cDate);

        SimpleDateFormat dateFormatters = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        Date currdateobj = null;
        try {
            currdateobj = dateFormatter.parse((dateObj));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(currdateobj);
        cal1.add(Calendar.DATE, 0);

        date1compare = dateFormatters.format(cal1.getTime());

        Log.e(TAG, "date1cpmapre ->" + date1compare);

        img_navigation = view.findViewById(R.id.img_navigation);
        tv_name = view.findViewById(R.id.tv_name);
        tv_name.setSelected(true);
        img_navigation.setOnClickListener(this);
        img_plus = view.findViewById(R.id.img_plus);
        img_plus.setOnClickListener(this);
        img_stock = view.findViewById(R.id.img_stock);
        img_stock.setOnClickListener(this);
        tv_title = view.findViewById(R.id.tv_title);
        tv_action = view.findViewById(R.id.tv_action);
        tv_totalhrssleep = view.findViewById(R.id.tv_totalhrssleep);
        tv_name.setText(username);
        tv_note = view.findViewById(R.id.tv_note);
        tv_note.setSelected(true);
        // Shown before the first request; the response, failure and offline paths each dismiss it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setMessage("Please Wait..");
        recyclerview = view.findViewById(R.id.recycler_view);
        ll_bottom = view.findViewById(R.id.ll_bottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);

        loadingView = View.inflate(getActivity(), R.layout.layout_loading, null);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_nodata = view.findViewById(R.id.tv_nodata);
        // The adapter is set through Endless rather than directly on the RecyclerView, together
        // with the full-width loading footer inflated above.
        endless = Endless.applyTo(recyclerview, loadingView);
        sleep_diary_adapter = new Sleep_diary_Adapter();
        endless.setAdapter(sleep_diary_adapter);
        // Endless passes the page number to fetch, which goes straight to SleepDiaryMethod and is
        // sent as the request's page value.
        endless.setLoadMoreListener(new Endless.LoadMoreListener() {
            @Override
            public void onLoadMore(int pageNumber) {
                SleepDiaryMethod(pageNumber);
            }
        });
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_red_dark,
                android.R.color.holo_green_light);
        // A pull always reloads from page 1, which replaces the adapter's list through setData
        // instead of appending to it.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SleepDiaryMethod(1);
                ll_bottom.setVisibility(View.GONE);
            }
        });

        // Initial load; onResume runs right after this on first display and also requests page 1,
        // and when offline that call dismisses the dialog.
        if (HomePage.isConnected(getActivity())) {
            SleepDiaryMethod(1);
        } else {
            Toasty.error(getActivity(), "No Internet Connection!!!", Toast.LENGTH_SHORT, true).show();
        }
        ImageIcon.imageLogonithraapp.apply(getActivity(), img_plus);
        ImageIcon.imageLogonithraapp.apply(getActivity(), img_stock);

        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_title));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_action));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_totalhrssleep));
        fontutils.changeFontOfTextView(view.findViewById(R.id.tv_note));

        return view;

    }

    /**
     * The navigation icon closes the end-edge drawer of HomePage's shared drawer layout when it is
     * open, otherwise opens the start-edge one. Opening the graph also stores "0" under tips,
     * which onResume reads back into sleeptips.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.img_navigation:
                if (HomePage.drawerLayout.isDrawerOpen(Gravity.END)) {
                    HomePage.drawerLayout.closeDrawer(Gravity.END);
                } else {
                    HomePage.drawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.img_plus:
                startActivity(new Intent(getActivity(), AddSleepDiaryEntry.class));
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.img_stock:
                startActivity(new Intent(getActivity(), SleepDiaryGraph.class));
                SharedPreference.setDefaults(getActivity(), "tips", "0");
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                break;

        }
    }

    /**
     * Fetches one page of diary rows for userid and routes the reply by HTTP code and list
     * contents: page 1 resets the list or shows the empty message, and any higher page appends.
     * The network check comes first, so offline calls still clear the dialog and spinner and
     * release Endless.
     */
    public void SleepDiaryMethod(final int page) {
        Log.e(TAG, "page limit ->" + page);
        Log.e(TAG, "page limit url->http://api.example/jsonapi/Sleepdiary?accesskey=***&userid="+userid+"&limit="+page);
        if (internet_connection()) {
            if (page == 1) {
                ll_bottom.setVisibility(View.GONE);
            } else {
                ll_bottom.setVisibility(View.GONE);

            }
            // The callback runs once the request finishes, possibly after the fragment has
            // detached, so getActivity() is checked before any view or toast is touched.
            apiInterface.doSleepDiaryResponse(accesskey, userid, page).enqueue(new Callback<SleepDiaryResponse>() {
                @Override
                public void onResponse(Call<SleepDiaryResponse> call, Response<SleepDiaryResponse> response) {
                    Log.e(TAG, String.valueOf(response.code()));
                    progressDialog.dismiss();
                    if (getActivity() == null) return;
                    // Only HTTP 200 is read as a diary reply; any other code goes to the error
                    // branch.
                    if (response.code() == 200) {
                        Log.e(TAG, "status ->" + response.body().getStatus());
                        ll_bottom.setVisibility(View.GONE);
                        if (response.body().getListing() != null) {

                            // An empty list on page 1 means the user has no entries: the list
                            // hides, the no-data text shows and the graph icon hides. On a later
                            // page it only means paging has reached the end, so the loaded rows
                            // and the graph icon stay.
                            if (response.body().getListing().size() == 0) {
                                if (page == 1) {
                                    recyclerview.setVisibility(View.GONE);
                                    tv_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata.setText("No Data Found");
                                } else {
                                    endless.loadMoreComplete();
                                }

                                swipe_refresh_layout.setRefreshing(false);
                                if (swipe_refresh_layout != null) {
                                    swipe_refresh_layout.setRefreshing(false);
                                    swipe_refresh_layout.destroyDrawingCache();
                                    swipe_refresh_layout.clearAnimation();
                                }
                                if (page == 1) {
                                    img_stock.setVisibility(View.GONE);
                                } else {
                                    img_stock.setVisibility(View.VISIBLE);
                                }


                                Log.e(TAG, "size" + "0");
                            } else {

                                Log.e(TAG, "size not 0");
                                img_stock.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);

                                // Page 1 hands the reply's list to setData, making it the
                                // adapter's backing list; later pages are added into that same
                                // list object.
                                if (page == 1) {
                                    if (swipe_refresh_layout != null) {
                                        swipe_refresh_layout.setRefreshing(false);
                                        swipe_refresh_layout.destroyDrawingCache();
                                        swipe_refresh_layout.clearAnimation();
                                    }
                                    img_stock.setVisibility(View.VISIBLE);

                                    // The adapter gets its context only here, so this must run
                                    // before any row is created or addData is called.
                                    sleep_diary_adapter.setData(response.body().getListing(), getActivity(), 4);
                                } else {
                                    if (swipe_refresh_layout != null) {
                                        swipe_refresh_layout.setRefreshing(false);
                                        swipe_refresh_layout.destroyDrawingCache();
                                        swipe_refresh_layout.clearAnimation();
                                    }
                                    sleep_diary_adapter.addData(response.body().getListing(), 4);
                                    // Every reply to a later page signals load-more completion, so
                                    // the endless scroller can request the next page after rows
                                    // are added, or the same page again after none came.
                                    endless.loadMoreComplete();
                                    img_stock.setVisibility(View.VISIBLE);

                                }


                            }
                        } else {
                            // A null list, unlike an empty one, shows "No Data" on any page and
                            // hides rows that were already loaded.
                            if (swipe_refresh_layout != null) {
                                swipe_refresh_layout.setRefreshing(false);
                                swipe_refresh_layout.destroyDrawingCache();
                                swipe_refresh_layout.clearAnimation();
                            }
                            progressDialog.dismiss();
                            recyclerview.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setText("No Data");
                            if (page != 1) endless.loadMoreComplete();

                        }
                    } else {
                        progressDialog.dismiss();
                        if (swipe_refresh_layout != null) {
                            swipe_refresh_layout.setRefreshing(false);
                            swipe_refresh_layout.destroyDrawingCache();
                            swipe_refresh_layout.clearAnimation();
                        }
                        ll_bottom.setVisibility(View.GONE);
                        // Error responses usually carry no parsed body
                        String message = response.body() != null ? response.body().getMessage() : response.message();
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of failing.
                        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                        if (page != 1) endless.loadMoreComplete();

                    }
                }

                // Network and parsing failures land here: the throwable's message is toasted and
                // the same cleanup as for an error code runs.
                @Override
                public void onFailure(Call<SleepDiaryResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    if (swipe_refresh_layout != null) {
                        swipe_refresh_layout.setRefreshing(false);
                        swipe_refresh_layout.destroyDrawingCache();
                        swipe_refresh_layout.clearAnimation();
                    }
                    ll_bottom.setVisibility(View.GONE);
                    if (page != 1) endless.loadMoreComplete();

                }
            });
        } else {
            progressDialog.dismiss();
            Toasty.error(getActivity(), "No Internet Connection!!!", Toast.LENGTH_SHORT, true).show();
            if (swipe_refresh_layout != null) {
                swipe_refresh_layout.setRefreshing(false);
                swipe_refresh_layout.destroyDrawingCache();
                swipe_refresh_layout.clearAnimation();
            }
            if (page != 1) endless.loadMoreComplete();
        }
    }

    /**
     * Reloads page 1 each time the fragment resumes, for example after returning from the add,
     * edit or graph screens, so changes show without a pull; then reads the tips flag again.
     */
    @Override
    public void onResume() {
        super.onResume();
        SleepDiaryMethod(1);
        sleeptips = SharedPreference.getDefaults(getActivity(), "tips");
    }


    /**
     * Keeps a reference to the list it was given, not a copy, so addData grows the reply list from
     * page 1 in place.
     */
    public class Sleep_diary_Adapter extends RecyclerView.Adapter<Sleep_diary_Adapter.MyViewHolder> {
        List<SleepDiarListing> sleepDiarListings;
        private Activity context;
        Fontutils fontutils;
        int pageIdentify;

        /**
         * Looks up the row views once per holder and applies fonts and icon glyphs. It reads the
         * adapter's context, which setData has set by the time any holder exists, because
         * getItemCount is 0 until then.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout linears, rl_layout;
            TextView tv_date, tv_sleep_hrs, tv_edit, tv_eye;

            public MyViewHolder(View view) {
                super(view);

                linears = view.findViewById(R.id.linears);
                rl_layout = view.findViewById(R.id.rl_layout);
                fontutils = new Fontutils(context);
                tv_date = view.findViewById(R.id.tv_date);
                tv_sleep_hrs = view.findViewById(R.id.tv_sleep_hrs);
                tv_edit = view.findViewById(R.id.tv_edit);
                tv_eye = view.findViewById(R.id.tv_eye);
                fontutils.changeFontOfTextView(view.findViewById(R.id.tv_date));
                fontutils.changeFontOfTextView(view.findViewById(R.id.tv_sleep_hrs));

                ImageIcon.imageLogonithraapp.apply(context, tv_edit);
                ImageIcon.imageLogonithraapp.apply(context, tv_eye);

            }
        }


        /**
         * Replaces the whole list and the context and redraws the rows; pageIdentify is stored as
         * given, which is 4 from this fragment.
         */
        public void setData(List<SleepDiarListing> sleepDiarListings, Activity context, int pageIdentify) {

            this.sleepDiarListings = sleepDiarListings;
            this.context = context;
            this.pageIdentify = pageIdentify;
            notifyDataSetChanged();
        }

        /**
         * Appends after the existing rows, so for example 10 rows plus a page of 10 give 20, with
         * positions 10 to 19 new. sleepDiarListings must already be set by setData, since addAll
         * is called on it directly.
         */
        public void addData(List<SleepDiarListing> listings, int pageIdentify) {
            this.pageIdentify = pageIdentify;
            this.sleepDiarListings.addAll(listings);
            notifyDataSetChanged();
        }

        @Override
        public SleepDiary.Sleep_diary_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_sleep_diary, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SleepDiary.Sleep_diary_Adapter.MyViewHolder holder, final int position) {
            // Alternating backgrounds by absolute position: positions 0, 1, 2, 3 show white, tint,
            // white, tint, and appended rows carry on the same pattern.
            if (position % 2 == 1) {
                holder.rl_layout.setBackgroundColor(Color.parseColor("#e4edfa"));
            } else {
                holder.rl_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            // An empty date shows a dash; getSddt() must be non-null, since isEmpty() is called on
            // it.
            if (!sleepDiarListings.get(position).getSddt().isEmpty() && !sleepDiarListings.get(position).getSddt().equals("")) {
                holder.tv_date.setText(sleepDiarListings.get(position).getSddt());
            } else {
                holder.tv_date.setText("-");
            }

            // The hours cell needs a non-empty sleep duration and a non-empty calculated duration,
            // and shows the calculated one with " hrs" added, so "7.5" becomes "7.5 hrs";
            // otherwise it shows a dash.
            if (!sleepDiarListings.get(position).getSleepduration().isEmpty() && !sleepDiarListings.get(position).getCalculateduration().equals("")) {
                holder.tv_sleep_hrs.setText(sleepDiarListings.get(position).getCalculateduration()+" hrs");
            } else {
                holder.tv_sleep_hrs.setText("-");
            }
            // The position is captured at bind time; setData and addData call
            // notifyDataSetChanged, which rebinds the rows so the listeners follow list changes.
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Today and the row date are parsed with the same dd-MM-yyyy pattern. A row
                    // date in any other shape fails to parse, leaves d2 null and is refused.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    Date d1 = null, d2 = null;
                    try {
                        d1 = sdf.parse(date1compare);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (!sleepDiarListings.get(position).getSddt().isEmpty() && !sleepDiarListings.get(position).getSddt().equals("")) {
                        date2compare = sleepDiarListings.get(position).getSddt();
                    } else {
                        date2compare = "";
                    }
                    try {
                        d2 = sdf.parse(date2compare);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Prints both dates to standard output; d2 is guarded because an unparsed row
                    // date stays null.
                    System.out.println("1. " + sdf.format(d1).toUpperCase());
                    System.out.println("2. " + (d2 == null ? "" : sdf.format(d2).toUpperCase()));
                    // Any non-zero result, whether the entry is older or newer than today, blocks
                    // editing with the same message, as does a row without a date; only an exact
                    // day match reaches the edit screen.
                    if (d2 == null || AddSleepDiaryEntry.compareTo(d1, d2) < 0) {
                        Toasty.error(context, "Sorry! Sleep diary values cannot be edited 24 hrs after the entry", Toast.LENGTH_SHORT, true).show();

                    } else if (AddSleepDiaryEntry.compareTo(d1, d2) > 0) {
                        Toasty.error(context, "Sorry! Sleep diary values cannot be edited 24 hrs after the entry", Toast.LENGTH_SHORT, true).show();

                    } else {
                        // Edit mode: only the mode string travels in the intent. The row's fields
                        // and its id are written to shared preferences under fixed keys.
                        context.startActivity(new Intent(context, SleepDiaryEntry.class).putExtra("sleep_darly", "Edit Sleep Dairy"));
                        SharedPreference.setDefaults(context, "entrydate", sleepDiarListings.get(position).getEntrydt());
                        SharedPreference.setDefaults(context, "daytimenaps", sleepDiarListings.get(position).getDaytimenaps());
                        SharedPreference.setDefaults(context, "sleeptime", sleepDiarListings.get(position).getSlepttime());
                        SharedPreference.setDefaults(context, "wakeuptime", sleepDiarListings.get(position).getWakeuptime());
                        SharedPreference.setDefaults(context, "nightwakeup", sleepDiarListings.get(position).getNightwakeup());
                        SharedPreference.setDefaults(context, "sleepduration", sleepDiarListings.get(position).getSleepduration());
                        SharedPreference.setDefaults(context, "wassleep", sleepDiarListings.get(position).getWassleep());
                        SharedPreference.setDefaults(context, "tablettaken", sleepDiarListings.get(position).getTablettaken());
                        SharedPreference.setDefaults(context, "dosechange", sleepDiarListings.get(position).getDosechange());
                        SharedPreference.setDefaults(context, "id", sleepDiarListings.get(position).getId());
                    }


                }
            });
            // View mode writes the same keys as edit mode but has no date check, so any row can be
            // opened read-only.
            holder.tv_eye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, SleepDiaryEntry.class).putExtra("sleep_darly", "View Sleep Dairy"));
                    SharedPreference.setDefaults(context, "entrydate", sleepDiarListings.get(position).getEntrydt());
                    SharedPreference.setDefaults(context, "daytimenaps", sleepDiarListings.get(position).getDaytimenaps());
                    SharedPreference.setDefaults(context, "sleeptime", sleepDiarListings.get(position).getSlepttime());
                    SharedPreference.setDefaults(context, "wakeuptime", sleepDiarListings.get(position).getWakeuptime());
                    SharedPreference.setDefaults(context, "nightwakeup", sleepDiarListings.get(position).getNightwakeup());
                    SharedPreference.setDefaults(context, "sleepduration", sleepDiarListings.get(position).getSleepduration());
                    SharedPreference.setDefaults(context, "wassleep", sleepDiarListings.get(position).getWassleep());
                    SharedPreference.setDefaults(context, "tablettaken", sleepDiarListings.get(position).getTablettaken());
                    SharedPreference.setDefaults(context, "dosechange", sleepDiarListings.get(position).getDosechange());
                    SharedPreference.setDefaults(context, "id", sleepDiarListings.get(position).getId());
                }
            });


        }

        /**
         * Zero until the first setData, so no rows or holders exist before the first page arrives.
         */
        @Override
        public int getItemCount() {
            if (sleepDiarListings == null) {
                return 0;
            } else {
                return sleepDiarListings.size();
            }
        }


    }
}
