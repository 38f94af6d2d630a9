/*
 * Shows the signed-in user's investigation list in a fragment and loads it from the server one
 * page at a time. onCreateView reads the stored access key, user id and user name, builds the
 * Retrofit ApiInterface, and attaches an Endless wrapper and a pull-to-refresh layout to the
 * RecyclerView before it requests page 1. Every load in this class goes through
 * InvestigationMethod: the first one, each swipe refresh (page 1) and each Endless load-more
 * request. Its asynchronous callback replaces the adapter's data for page 1 and appends it for
 * later pages, and it switches between the list and a no-data message.
 */
package com.mm.nithra.Appointment;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Adapter.InvestigationAdapter;
import com.mm.nithra.Endless.Endless;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;
import com.mm.nithra.Response.InvestigationRespones.InvestigationResponess;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener so the navigation icon can use the fragment itself as its listener;
 * onClick handles only that icon's id.
 */
public class Investigation extends Fragment implements View.OnClickListener {
    /**
     * These fields are static, so the Endless wrapper and its footer view are shared by every
     * instance of this fragment, and each onCreateView replaces them.
     */
    public static Endless endless;
    public static View loadingView;
    public static int page;
    private static final String TAG = Medication.class.getSimpleName();
    ImageView img_navigation;
    Fontutils fontutils;
    View rootView;
    ProgressDialog progressDialog;
    TextView tv_title;
    ApiInterface apiInterface;
    SwipeRefreshLayout swipe_refresh_layout;
    RecyclerView recycler_view;
    LinearLayout ll_bottom;
    InvestigationAdapter investigationAdapter;
    TextView tv_nodata;
    /**
     * Filled from SharedPreference in onCreateView; username is only displayed, while accesskey
     * and userid are sent with each list request.
     */
    String username = "";
    String accesskey = "";
    String userid = "";
    TextView tv_id_view_paname, tv_id_view_paname_text, tv_id_view_date,img_plus,img_stock;

    /**
     * Counts a connection that is still being set up as online, because of
     * isConnectedOrConnecting; getActiveNetworkInfo returns null when no network is active, and
     * that case is treated as offline.
     */
    boolean internet_connection() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Fabric.with(getActivity(), new Crashlytics());
        rootView = inflater.inflate(R.layout.activity_investigations, container, false);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        fontutils = new Fontutils(getActivity());
        Date c = Calendar.getInstance().getTime();
        // Today's date, shown as day, month and four-digit year joined by hyphens, in the device's
        // default locale and time zone.
        String formattedDate = new SimpleDateFormat("dd-MM-yyyy").format(c);

        username = SharedPreference.getDefaults(getActivity(), "username");
        accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");
        userid = SharedPreference.getDefaults(getActivity(), "userid");

        apiInterface = Constants.getClient().create(ApiInterface.class);


        // The dialog is shown only here and is dismissed by whichever outcome of the first request
        // arrives; later refreshes and page loads dismiss it again after it is already closed.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setMessage("Please Wait..");

        img_navigation = rootView.findViewById(R.id.img_navigation);
        img_navigation.setOnClickListener(this);

        tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText(R.string.investigation);

         img_stock = rootView.findViewById(R.id.img_stock);
        img_stock.setVisibility(View.GONE);

         img_plus = rootView.findViewById(R.id.img_plus);
        img_plus.setVisibility(View.GONE);

        tv_id_view_paname = rootView.findViewById(R.id.tv_id_view_paname);
        tv_id_view_paname_text = rootView.findViewById(R.id.tv_id_view_paname_text);
        tv_id_view_paname_text.setText(username);
        // Selecting the TextView lets a long name scroll as a marquee, if the layout sets marquee
        // ellipsizing.
        tv_id_view_paname_text.setSelected(true);
        tv_id_view_date = rootView.findViewById(R.id.tv_id_view_date);
        tv_id_view_date.setText(formattedDate);

        swipe_refresh_layout = rootView.findViewById(R.id.swipe_refresh_layout);
        recycler_view = rootView.findViewById(R.id.recycler_view);
        ll_bottom = rootView.findViewById(R.id.ll_bottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(linearLayoutManager);
        // Inflating with no parent drops the XML layout params, so full-width, wrap-height params
        // are set here before Endless receives the view as its loading view.
        loadingView = View.inflate(getActivity(), R.layout.layout_loading, null);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        endless = Endless.applyTo(recycler_view, loadingView);
        tv_nodata = rootView.findViewById(R.id.tv_nodata);
        // The adapter is kept in investigationAdapter so the callback can call setData and addData
        // on the same instance that Endless wraps.
        endless.setAdapter(investigationAdapter = new InvestigationAdapter());
        // Endless supplies the page number, and it is passed unchanged to InvestigationMethod.
        endless.setLoadMoreListener(new Endless.LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                InvestigationMethod(page);
            }
        });
        swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_red_dark, android.R.color.holo_green_light);
        // A pull reloads from page 1, and the page-1 success path replaces the adapter's contents
        // instead of appending to them.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                InvestigationMethod(1);
                ll_bottom.setVisibility(View.GONE);
            }
        });
        // The first load runs only after every view above is assigned, because the no-connection
        // branch runs synchronously and uses progressDialog and swipe_refresh_layout.
        InvestigationMethod(1);
        Log.e(TAG, "hai");
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_id_view_paname));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_id_view_paname_text));
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_navigation:
                // The drawer belongs to HomePage and is reached through its static field; if the
                // end-side drawer is open it is closed, otherwise the start-side drawer opens.
                if (HomePage.drawerLayout.isDrawerOpen(Gravity.END)) {
                    HomePage.drawerLayout.closeDrawer(Gravity.END);
                } else {
                    HomePage.drawerLayout.openDrawer(Gravity.START);
                }
                break;


        }
    }

    /**
     * The page value is captured by the callback and decides the result: 1 replaces the list, and
     * any other value appends to it and calls endless.loadMoreComplete in each branch that reaches
     * that point.
     */
    public void InvestigationMethod(int page) {
        if (internet_connection()) {
            try {
                apiInterface.doInvestigationResponses(accesskey, userid, page).enqueue(new Callback<InvestigationResponess>() {
                    @Override
                    public void onResponse(Call<InvestigationResponess> call, Response<InvestigationResponess> response) {
                        // The fragment may be detached before the reply arrives; getActivity is
                        // then null, and the views and Toast below need a live activity, so the
                        // reply is ignored.
                        if (getActivity() == null) return;
                        // Only exactly 200 counts as success; any other code, including another
                        // 2xx code, goes to the final else branch.
                        if (response.code() == 200) {
                            progressDialog.dismiss();
                            // The status field is a string, and only the text "true" is accepted;
                            // any other value shows the server's message as a toast.
                            if (response.body().getStatus().equals("true")) {
                                ll_bottom.setVisibility(View.GONE);
                                if (response.body().getListing() != null) {
                                    // An empty later page keeps the items already shown and ends
                                    // the footer loading state.
                                    if (response.body().getListing().size() == 0) {
                                        // An empty first page means the user has no
                                        // investigations, so the list is hidden and the message is
                                        // shown in its place.
                                        if (page == 1) {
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
                                        recycler_view.setVisibility(View.VISIBLE);
                                        tv_nodata.setVisibility(View.GONE);
                                        // Example: a refresh asks for page 1, and setData replaces
                                        // what was listed; a load-more for page 3 appends with
                                        // addData and then calls loadMoreComplete.
                                        if (page == 1) {
                                            if (swipe_refresh_layout != null) {
                                                swipe_refresh_layout.setRefreshing(false);
                                                swipe_refresh_layout.destroyDrawingCache();
                                                swipe_refresh_layout.clearAnimation();
                                            }
                                            investigationAdapter.setData(response.body().getListing(), getActivity(), 4);
                                        } else {
                                            if (swipe_refresh_layout != null) {
                                                swipe_refresh_layout.setRefreshing(false);
                                                swipe_refresh_layout.destroyDrawingCache();
                                                swipe_refresh_layout.clearAnimation();
                                            }
                                            investigationAdapter.addData(response.body().getListing(), 4);
                                            endless.loadMoreComplete();
                                        }
                                    }
                                } else {
                                    // A missing listing is handled like no data for every page
                                    // number, and a later page also ends the load-more state.
                                    progressDialog.dismiss();
                                    recycler_view.setVisibility(View.GONE);
                                    tv_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata.setText("No Data");
                                    if (page != 1) endless.loadMoreComplete();
                                }
                            } else {
                                progressDialog.dismiss();
                                ll_bottom.setVisibility(View.GONE);
                                Log.e(TAG, "server error -->");
                                Toast.makeText(getActivity(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                if (page != 1) endless.loadMoreComplete();
                            }
                        } else {
                            progressDialog.dismiss();
                            ll_bottom.setVisibility(View.GONE);
                            // error responses carry no parsed body
                            String message = response.body() != null ? response.body().getMessage() : response.message();
                            Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                            swipe_refresh_layout.setRefreshing(false);
                            if (page != 1) endless.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(Call<InvestigationResponess> call, Throwable t) {
                        // Retrofit calls this for network errors and for bodies that cannot be
                        // converted; here the dialog is dismissed before the detached-fragment
                        // check.
                        progressDialog.dismiss();
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                        swipe_refresh_layout.setRefreshing(false);
                        ll_bottom.setVisibility(View.GONE);
                        if (page != 1) endless.loadMoreComplete();
                    }
                });
            } catch (Exception e) {
                progressDialog.dismiss();
                Log.e(TAG, "Exception-->" + e.getMessage());
            }
        } else {
            // Without a connection no request is made, so the progress dialog is dismissed here.
            progressDialog.dismiss();
            // Toasty.error shows an error-styled toast, and the final true adds its icon.
            Toasty.error(getActivity(), "No Internet Connection!!!", Toast.LENGTH_SHORT, true).show();
            swipe_refresh_layout.setRefreshing(false);
            if (page != 1) endless.loadMoreComplete();
        }
    }
}
