/*
 * Shows a paged list of PAP treatment records loaded over Retrofit. Each row can open four detail
 * screens, and its date can be changed with a picker that posts the new date back to the server.
 * onCreateView reads the stored credentials, builds the ApiInterface client and attaches Endless
 * (load more) and a SwipeRefreshLayout to the RecyclerView, then asks for page 1. CpapMethod's
 * callback replaces the adapter data for page 1, appends it for later pages, and ends Endless's
 * loading state. The inner adapter's pickers call the fragment's onSubmitDate, and both request
 * paths share one progressDialog that is shown before a request and dismissed in its callbacks.
 */
package com.mm.nithra.Appointment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Activity.AhiActivity;
import com.mm.nithra.Activity.ComplianceActivity;
import com.mm.nithra.Activity.ComplianceGraph;
import com.mm.nithra.Activity.CpapGraph;
import com.mm.nithra.Endless.Endless;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.PAPTreatmentResponses.PAPAddDateResponse;
import com.mm.nithra.Response.PAPTreatmentResponses.PAPTreatmentListing;
import com.mm.nithra.Response.PAPTreatmentResponses.PAPTreatmentRespone;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener for its own header views: the navigation icon and the instruction
 * button. Row clicks are handled inside the adapter.
 */
public class Cpap extends Fragment implements View.OnClickListener {

    private static final String TAG = Medication.class.getSimpleName();
    Button btn_instruction;
    public static int page;
    ImageView img_navigation;
    Cpap_Adapter cpap_adapter;
    TextView tv_title, tv_nodata;
    /**
     * Static, so it holds the wrapper from the most recently created view of this fragment.
     * onCreateView replaces it each time it runs.
     */
    public static Endless endless = null;
    RecyclerView recycler_view;
    /**
     * Footer view handed to Endless.applyTo. It is static like endless and is re-inflated in each
     * onCreateView.
     */
    public static View loadingView;
    SwipeRefreshLayout swipe_refresh_layout;
    LinearLayout ll_bottom;
    /**
     * Shared by the list requests and the date submits. Each path shows it before calling the
     * server and dismisses it in its callbacks.
     */
    ProgressDialog progressDialog;
    Fontutils fontutils;
    View rootView;
    /**
     * Empty until onCreateView fills them from SharedPreference. The list request sends accesskey
     * and userid; onSubmitDate sends accesskey with a record id instead of userid.
     */
    String username = "", accesskey = "", userid = "";
    ApiInterface apiInterface;

    /**
     * Returns true only when an active network exists and is connected or connecting. A null
     * active network gives false. Calls getActivity(), so the fragment must be attached.
     */
    boolean internet_connection() {
        //Check if connected to internet, output accordingly
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Initialises Crashlytics through Fabric each time the view is created.
        Fabric.with(getActivity(), new Crashlytics());
        rootView = inflater.inflate(R.layout.activity_cpap, container, false);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        username = SharedPreference.getDefaults(getActivity(), "username");
        accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");
        userid = SharedPreference.getDefaults(getActivity(), "userid");
        apiInterface = Constants.getClient().create(ApiInterface.class);

        // Shown before the first CpapMethod call further down, so it covers the initial load.
        // Changing the message after show() still updates the visible dialog.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setMessage("Please Wait..");

        fontutils = new Fontutils(getActivity());

        img_navigation = rootView.findViewById(R.id.img_navigation);
        img_navigation.setOnClickListener(this);

        tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setSelected(true);
        tv_title.setText(R.string.cpap);

        btn_instruction = rootView.findViewById(R.id.btn_instruction);
        btn_instruction.setOnClickListener(this);

        swipe_refresh_layout = rootView.findViewById(R.id.swipe_refresh_layout);
        recycler_view = rootView.findViewById(R.id.recycler_view);
        ll_bottom = rootView.findViewById(R.id.ll_bottom);
        // A vertical, non-reversed list, one treatment record per row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);

        // Inflated with a null parent, so the layout params from the XML are dropped. That is why
        // width and height are set here by hand.
        loadingView = View.inflate(getActivity(), R.layout.layout_loading, null);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The adapter goes through endless rather than straight onto recycler_view, so the loading
        // footer is managed by the wrapper.
        endless = Endless.applyTo(recycler_view, loadingView);
        tv_nodata = rootView.findViewById(R.id.tv_nodata);
        cpap_adapter = new Cpap_Adapter();
        endless.setAdapter(cpap_adapter);
        // Endless supplies the page number. Any value other than 1 takes the append branch in
        // CpapMethod, which then calls loadMoreComplete.
        endless.setLoadMoreListener(new Endless.LoadMoreListener() {
            @Override
            public void onLoadMore(int newPage) {
                CpapMethod(newPage);
            }
        });
        swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_red_dark, android.R.color.holo_green_light);
        // Pull-to-refresh always asks for page 1. In CpapMethod that makes setData replace the
        // whole list instead of appending.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CpapMethod(1);
                ll_bottom.setVisibility(View.GONE);
            }
        });
        // Initial load. Later pages come only from the load-more listener.
        CpapMethod(1);
        Log.e(TAG, "hai");

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The ids not listed here fall through with no action.
        switch (v.getId()) {
            case R.id.btn_instruction:
                // Appends a fixed version query parameter to the document address. The PDF is then
                // opened by whatever app handles ACTION_VIEW for it.
                String PDFBASEURL = "http://www.app-host.example/docs/cpapinstruction.pdf" + "?v=" + 1;
                Log.e(TAG, "PDFBASEURL ->" + PDFBASEURL);
                Intent browserI = new Intent(Intent.ACTION_VIEW);
                browserI.setData(Uri.parse(PDFBASEURL));
                startActivity(browserI);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

                break;

            // Works on HomePage's static drawerLayout, so HomePage must have set it before this
            // click. If the end-side drawer is open it is closed; otherwise the start-side drawer
            // is opened.
            case R.id.img_navigation:
                if (HomePage.drawerLayout.isDrawerOpen(Gravity.END)) {
                    HomePage.drawerLayout.closeDrawer(Gravity.END);
                } else {
                    HomePage.drawerLayout.openDrawer(Gravity.START);
                }
                break;

        }

    }

    /**
     * Loads one page of treatment records. With no connection no request is made: the dialog is
     * dismissed, the refresh spinner stops and, for pages above 1, Endless is told the load ended
     * so it can ask again later.
     */
    public void CpapMethod(int pageNumber) {
        if (internet_connection()) {
            try {
                // The call is asynchronous and Retrofit on Android delivers the callbacks on the
                // main thread. The surrounding try only covers building and enqueueing the call,
                // not what runs inside the callbacks.
                apiInterface.doPAPtreatmentResponses(accesskey, userid, pageNumber).enqueue(new Callback<PAPTreatmentRespone>() {
                    @Override
                    public void onResponse(Call<PAPTreatmentRespone> call, Response<PAPTreatmentRespone> response) {
                        // If the fragment has been detached, the callback returns before touching
                        // any views, leaving the dialog as it is.
                        if (getActivity() == null) return;
                        // Only HTTP 200 counts as success here. Any other code, for example 201 or
                        // 500, goes to the else branch below.
                        if (response.code() == 200) {
                            progressDialog.dismiss();
                            // Status arrives as a string and is compared with "true". For a 200
                            // response the body is read without a null check.
                            if (response.body().getStatus().equals("true")) {
                                ll_bottom.setVisibility(View.GONE);
                                if (response.body().getListing() != null) {
                                    // An empty list means different things per page. On page 1 the
                                    // list is hidden and "No Data Found" is shown. On a later page
                                    // the rows already loaded stay and only the loading footer is
                                    // ended.
                                    if (response.body().getListing().size() == 0) {
                                        if (pageNumber == 1) {
                                            recycler_view.setVisibility(View.GONE);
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
                                        Log.e(TAG, "size0");

                                    } else {
                                        Log.e(TAG, "size not 0");
                                        // Any non-empty page makes the list visible again, which
                                        // undoes a previous "No Data Found" state.
                                        recycler_view.setVisibility(View.VISIBLE);
                                        tv_nodata.setVisibility(View.GONE);
                                        // Page 1, whether the first load or a refresh, replaces
                                        // the adapter contents through setData. The fragment's
                                        // activity and the value 4 are passed in.
                                        if (pageNumber == 1) {

                                            if (swipe_refresh_layout != null) {
                                                swipe_refresh_layout.setRefreshing(false);
                                                swipe_refresh_layout.destroyDrawingCache();
                                                swipe_refresh_layout.clearAnimation();
                                            }
                                            cpap_adapter.setData(response.body().getListing(), getActivity(), 4);

                                        } else {
                                            if (swipe_refresh_layout != null) {
                                                swipe_refresh_layout.setRefreshing(false);
                                                swipe_refresh_layout.destroyDrawingCache();
                                                swipe_refresh_layout.clearAnimation();
                                            }

                                            swipe_refresh_layout.setRefreshing(false);
                                            // Appends the new page to the list object kept from
                                            // the page-1 setData call. That call must have
                                            // happened first, because addData calls addAll on that
                                            // stored list.
                                            cpap_adapter.addData(response.body().getListing(), 4);
                                            endless.loadMoreComplete();
                                        }
                                    }
                                } else {
                                    // A null listing (as opposed to an empty one) shows "No Data"
                                    // and hides the list, even when rows from earlier pages were
                                    // shown.
                                    progressDialog.dismiss();
                                    recycler_view.setVisibility(View.GONE);
                                    tv_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata.setText("No Data");
                                    if (pageNumber != 1) endless.loadMoreComplete();
                                }
                            } else {
                                // Server answered 200 but with a status other than "true". The
                                // server's message is shown as a toast and the current rows are
                                // kept.
                                progressDialog.dismiss();
                                ll_bottom.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                if (pageNumber != 1) endless.loadMoreComplete();
                            }
                        } else {
                            // A non-200 response. The body may be null, so the message comes from
                            // the HTTP status text when there is no body.
                            progressDialog.dismiss();
                            ll_bottom.setVisibility(View.GONE);
                            // error responses usually come without a parsed body
                            String message = response.body() != null ? response.body().getMessage() : response.message();
                            Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                            swipe_refresh_layout.setRefreshing(false);
                            if (pageNumber != 1) endless.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<PAPTreatmentRespone> call, Throwable t) {
                        // The dialog is dismissed before the detach check, so it closes even when
                        // the fragment is gone.
                        progressDialog.dismiss();
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        swipe_refresh_layout.setRefreshing(false);
                        ll_bottom.setVisibility(View.GONE);
                        if (pageNumber != 1) endless.loadMoreComplete();

                    }
                });
            } catch (Exception e) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                swipe_refresh_layout.setRefreshing(false);
                ll_bottom.setVisibility(View.GONE);

            }
        } else {
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
            swipe_refresh_layout.setRefreshing(false);
            ll_bottom.setVisibility(View.GONE);
            if (pageNumber != 1) endless.loadMoreComplete();
        }

    }

    /**
     * Posts the date chosen in a row's picker for the record with that id. newDate comes in as
     * year-month-day with two-digit month and day. The outcome is only reported by a toast; the
     * list is not reloaded, and the row keeps the text the picker already set.
     */
    public void onSubmitDate(String newDate, String id) {
        try {
            apiInterface.doPAPAdddate(accesskey, id, newDate).enqueue(new Callback<PAPAddDateResponse>() {
                @Override
                public void onResponse(Call<PAPAddDateResponse> call, Response<PAPAddDateResponse> response) {
                    if (getActivity() == null) return;
                    // As in CpapMethod, only HTTP 200 is success, and the body's string status
                    // must equal "true".
                    if (response.code() == 200) {
                        progressDialog.dismiss();
                        PAPAddDateResponse addDateResponse = response.body();
                        if (addDateResponse.getStatus().equals("true")) {
                            Log.e(TAG,"date response -->"+addDateResponse.getStatus());
                            Toasty.success(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                        } else {
                            Toasty.error(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
                            Log.e(TAG,"date response error1-->"+addDateResponse.getMessage());

                        }
                    } else {
                        // A non-200 response. The message falls back to the HTTP status text when
                        // no body was parsed.
                        progressDialog.dismiss();
                        // error responses usually come without a parsed body
                        String message = response.body() != null ? response.body().getMessage() : response.message();
                        Toasty.error(getActivity(), "" + message, Toast.LENGTH_SHORT, true).show();
                        Log.e(TAG,"date response error1-->"+message);

                    }

                }

                @Override
                public void onFailure(Call<PAPAddDateResponse> call, Throwable t) {
                    // Dismisses the shared dialog before checking that the fragment is still
                    // attached.
                    progressDialog.dismiss();
                    if (getActivity() == null) return;
                    Toasty.error(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
                    Log.e(TAG,"Throwable-->"+t.getMessage());

                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            Toasty.error(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
            Log.e(TAG,"Exception-->"+e.getMessage());

        }

    }

    /**
     * Holds the record list and the activity, both set through setData. fromDay, fromMonth and
     * fromYear are shared by every row, so the last date picked in any row becomes the starting
     * date of the next picker opened in any row.
     */
    public class Cpap_Adapter extends RecyclerView.Adapter<Cpap_Adapter.MyViewHolder> {
        List<PAPTreatmentListing> papTreatmentListingList;
        private Activity activity;
        Fontutils fontutils;
        Animation animation;
        String fromDate, toDate;
        String[] size;
        private int mDay, mYear, mMonth, mHour, mMinute;
        DatePickerDialog datePickerDialog;
        int pageIdentify;
        /**
         * All three at 0 act as the "nothing picked yet" marker checked in the date click
         * handlers.
         */
        public int fromDay = 0, fromMonth = 0, fromYear = 0;

        /**
         * Keeps a reference to the given list rather than a copy, so the addData calls that follow
         * append to that same list object.
         */
        public void setData(List<PAPTreatmentListing> papTreatmentListingList, Activity activity, int pageIdentify) {
            this.papTreatmentListingList = papTreatmentListingList;
            this.activity = activity;
            this.pageIdentify = pageIdentify;
            notifyDataSetChanged();
        }

        /**
         * Needs a prior setData call, because it calls addAll on the stored list.
         * notifyDataSetChanged rebinds every row, including those already shown.
         */
        public void addData(List<PAPTreatmentListing> addpapTreatmentListingList, int pageIdentify) {
            this.pageIdentify = pageIdentify;
            papTreatmentListingList.addAll(addpapTreatmentListingList);
            notifyDataSetChanged();

        }

        /**
         * Each row is built from the adapter_cpap layout.
         */
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cpap, parent, false);
            return new MyViewHolder(view);
        }


        /**
         * Every bind sets fresh click listeners that capture this row's position. Each launch
         * passes the record id under the "cppid" extra, and the date views open a picker whose
         * result is sent through onSubmitDate.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The stock icon opens the CPAP graph for this record.
            holder.tv_stock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, CpapGraph.class);
                    intent.putExtra("cppid", papTreatmentListingList.get(position).getId());
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.enter, R.anim.exit);

                }
            });
            // The eye icon opens the AHI screen for this record.
            holder.tv_eye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, AhiActivity.class);
                    intent.putExtra("cppid", papTreatmentListingList.get(position).getId());
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.enter, R.anim.exit);

                }
            });

            // An empty product name is shown as a dash placeholder instead of blank text.
            if (papTreatmentListingList.get(position).getProduct().equals("")||papTreatmentListingList.get(position).getProduct().isEmpty()) {
                holder.tv_maskname.setText("-");
            } else {
                holder.tv_maskname.setText(papTreatmentListingList.get(position).getProduct());
            }

            // tv_date starts with the record's start date. A picked date overwrites it locally
            // until the row is bound again.
            if (papTreatmentListingList.get(position).getStartdt().equals("")|| papTreatmentListingList.get(position).getStartdt().isEmpty()) {
                holder.tv_date.setText("-");
            }
            else {
                holder.tv_date.setText(papTreatmentListingList.get(position).getStartdt());
            }
            if (papTreatmentListingList.get(position).getDate().equals("")|| papTreatmentListingList.get(position).getDate().isEmpty()) {
                holder.tv_datetext.setText("-");
            }
            else {
                holder.tv_datetext.setText(papTreatmentListingList.get(position).getDate());
            }

            // The compliance stock icon opens the compliance graph for this record.
            holder.tv_compliancestock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, ComplianceGraph.class);
                    intent.putExtra("cppid", papTreatmentListingList.get(position).getId());
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.enter, R.anim.exit);

                }
            });

            // The compliance eye icon opens the compliance screen for this record.
            holder.tv_complianceeye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, ComplianceActivity.class);
                    intent.putExtra("cppid", papTreatmentListingList.get(position).getId());
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.enter, R.anim.exit);

                }
            });

            // The date icon and the date text below run the same picker logic. Both write the
            // result to this row's tv_date.
            holder.tv_date_ico.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With nothing picked yet, the picker opens on today's date. Otherwise it
                    // opens on the last date picked in any row. Calendar.MONTH is zero-based,
                    // which matches the month argument DatePickerDialog expects.
                    if (fromDay == 0 && fromMonth == 0 && fromYear == 0) {
                        Log.e(TAG, "Empty --->");
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                        Log.e(TAG, "from year-->" + mYear);
                        Log.e(TAG, "from mMonth-->" + mMonth);
                        Log.e(TAG, "from mDay-->" + mDay);
                    } else {
                        Log.e(TAG, "Not Empty --->");
                        mYear = fromYear;
                        mMonth = fromMonth;
                        mDay = fromDay;
                        Log.e(TAG, "from fromYear-->" + fromYear);
                        Log.e(TAG, "from fromMonth-->" + fromMonth);
                        Log.e(TAG, "from fromDay-->" + fromDay);
                    }
                    // Uses the fragment's activity as the context, not the adapter's stored
                    // activity field.
                    datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // monthOfYear is zero-based and is stored unchanged, so it can
                                    // be passed straight back to the next picker.
                                    fromDay = dayOfMonth;
                                    fromMonth = monthOfYear;
                                    fromYear = year;
                                    String date;
                                    String month;
                                    // Zero-pads day and month. For example, monthOfYear 2 and
                                    // dayOfMonth 7 give month "03" and date "07".
                                    month = String.valueOf(monthOfYear + 1);
                                    date = String.valueOf(dayOfMonth);
                                    if (dayOfMonth < 10) {
                                        date = "0" + dayOfMonth;
                                    }
                                    if ((monthOfYear + 1) < 10) {
                                        month = "0" + (monthOfYear + 1);
                                    }
                                    // The row shows day-month-year. The request sent to the server
                                    // uses year-month-day, for example "07-03-<year>" on screen
                                    // and "<year>-03-07" in the request.
                                    holder.tv_date.setText(date + "-" + month + "-" + year);
                                    String newDate = year + "-" + month + "-" + date;
                                    // Shown here and dismissed in onSubmitDate's callbacks.
                                    progressDialog.show();
                                    progressDialog.setMessage("Please Wait...");
                                    onSubmitDate(newDate, papTreatmentListingList.get(position).getId());

                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                    // Set after show() and capped at the current time, so future dates cannot be
                    // picked.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                }
            });

            // Same flow as the icon handler above, started by tapping the date text itself.
            holder.tv_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fromDay == 0 && fromMonth == 0 && fromYear == 0) {
                        Log.e(TAG, "Empty --->");
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                        Log.e(TAG, "from year-->" + mYear);
                        Log.e(TAG, "from mMonth-->" + mMonth);
                        Log.e(TAG, "from mDay-->" + mDay);
                    } else {
                        Log.e(TAG, "Not Empty --->");
                        mYear = fromYear;
                        mMonth = fromMonth;
                        mDay = fromDay;
                        Log.e(TAG, "from fromYear-->" + fromYear);
                        Log.e(TAG, "from fromMonth-->" + fromMonth);
                        Log.e(TAG, "from fromDay-->" + fromDay);
                    }
                    datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // Same shared fields as the icon handler, so both entry points
                                    // feed the next picker's starting date.
                                    fromDay = dayOfMonth;
                                    fromMonth = monthOfYear;
                                    fromYear = year;
                                    String date;
                                    String month;
                                    month = String.valueOf(monthOfYear + 1);
                                    date = String.valueOf(dayOfMonth);
                                    // Same padding as above: a single-digit day or month gets a
                                    // leading zero.
                                    if (dayOfMonth < 10) {
                                        date = "0" + dayOfMonth;
                                    }
                                    if ((monthOfYear + 1) < 10) {
                                        month = "0" + (monthOfYear + 1);
                                    }


                                    holder.tv_date.setText(date + "-" + month + "-" + year);
                                    String newDate = year + "-" + month + "-" + date;
                                    // The shared dialog stays up until onSubmitDate's callback
                                    // dismisses it.
                                    progressDialog.show();
                                    progressDialog.setMessage("Please Wait...");
                                    onSubmitDate(newDate, papTreatmentListingList.get(position).getId());


                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                    // Blocks future dates, as in the icon handler.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                }
            });

        }

        @Override
        public int getItemCount() {
            // Reports no rows until setData has stored a list.
            return papTreatmentListingList == null ? 0 : papTreatmentListingList.size();
        }

        /**
         * Looks up the row views and applies fonts and icon glyphs once per holder. It reads the
         * adapter's activity field, which is set in time because holders are only created once
         * getItemCount is above zero, and that needs a prior setData.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_ahivalues;
            TextView tv_eye;
            TextView tv_maskname;
            TextView tv_datetext;
            TextView tv_usage;
            TextView tv_stock;
            TextView tv_complianceeye;
            TextView tv_compliancestock;
            TextView tv_compliancevalues;
            RelativeLayout linears;
            TextView tv_date_ico;
            TextView tv_date;

            public MyViewHolder(View view) {
                super(view);
                fontutils = new Fontutils(activity);
                tv_maskname = view.findViewById(R.id.tv_maskname);
                tv_datetext = view.findViewById(R.id.tv_datetext);
                tv_usage = view.findViewById(R.id.tv_usage);
                tv_ahivalues = view.findViewById(R.id.tv_ahivalues);
                tv_eye = view.findViewById(R.id.tv_eye);
                tv_stock = view.findViewById(R.id.tv_stock);
                tv_date_ico = view.findViewById(R.id.tv_date_ico);
                tv_date = view.findViewById(R.id.tv_date);
                tv_complianceeye = view.findViewById(R.id.tv_complianceeye);
                tv_compliancestock = view.findViewById(R.id.tv_compliancestock);
                tv_compliancevalues = view.findViewById(R.id.tv_compliancevalues);

                // The product name gets the bold font; the value texts below get the regular one.
                fontutils.boldChangeFontTextView(view.findViewById(R.id.tv_maskname));

                fontutils.changeFontOfTextView(view.findViewById(R.id.tv_datetext));
                fontutils.changeFontOfTextView(view.findViewById(R.id.tv_usage));
                fontutils.changeFontOfTextView(view.findViewById(R.id.tv_ahivalues));
                fontutils.changeFontOfTextView(view.findViewById(R.id.tv_compliancevalues));
                // Draws ImageIcon glyphs into the four clickable text views and the date icon.
                ImageIcon.imageLogonithraapp.apply(activity, tv_complianceeye);
                ImageIcon.imageLogonithraapp.apply(activity, tv_compliancestock);
                ImageIcon.imageLogonithraapp.apply(activity, tv_eye);
                ImageIcon.imageLogonithraapp.apply(activity, tv_stock);
                ImageIcon.dateLogonithraapp.apply(activity, tv_date_ico);

            }
        }
    }
}
