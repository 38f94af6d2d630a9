/*
 * Changes the logged-in user's password from a fragment shown inside HomePage. onCreateView reads
 * the access key and wires the views. A click on the button runs three checks in order: the
 * current password is not empty, the new one is not empty, and the new one equals the
 * confirmation. Only then does it show progress and call onChangePasswordMethod, which sends the
 * key, the current password and the new one. The reply clears the three fields on success or
 * toasts the server's message. The navigation icon works HomePage's static drawer.
 */
package com.mm.nithra.Login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;
import com.mm.nithra.Response.ChangePasswordResponse;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Change password, shown in HomePage's frame: the current password, the new one and its
 * confirmation, which must match, sent with the stored access key through doChangePasswordResponse.
 */
public class ChangePassword extends Fragment implements View.OnClickListener {

	private static final String TAG = ChangePassword.class.getSimpleName();

	ProgressDialog progressDialog;
	Fontutils fontutils;
	ImageView img_navigation;
	TextView tv_title;
	EditText ed_current_password, ed_new_password, ed_confirm_password;
	Button bt_change_password;
	ApiInterface apiInterface;
	/**
	 * Stays "" until onCreateView reads the stored key.
	 */
	String accesskey = "";

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_change_password, container, false);
		apiInterface = Constants.getClient().create(ApiInterface.class);
		// The key is read once, when the view is created, so a key stored later is not seen until
		// the view is built again.
		accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");
		progressDialog = new ProgressDialog(getActivity());
		fontutils = new Fontutils(getActivity());

		img_navigation = v.findViewById(R.id.img_navigation);
		img_navigation.setOnClickListener(this);
		tv_title = v.findViewById(R.id.tv_title);
		ed_current_password = v.findViewById(R.id.ed_current_password);
		ed_new_password = v.findViewById(R.id.ed_new_password);
		ed_confirm_password = v.findViewById(R.id.ed_confirm_password);
		bt_change_password = v.findViewById(R.id.bt_change_password);
		bt_change_password.setOnClickListener(this);

		fontutils.changeFontOfTextView(tv_title);
		fontutils.changeFontOfEditText(ed_current_password);
		fontutils.changeFontOfEditText(ed_new_password);
		fontutils.changeFontOfEditText(ed_confirm_password);
		fontutils.changeFontOfButton(bt_change_password);
		return v;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_navigation:
			if (HomePage.drawerLayout.isDrawerOpen(Gravity.END)) {
				HomePage.drawerLayout.closeDrawer(Gravity.END);
			} else {
				HomePage.drawerLayout.openDrawer(Gravity.START);
			}
			break;

		case R.id.bt_change_password:
			// The raw text is used with no trimming, so a single space passes the empty check and
			// is sent as part of the password.
			String current = ed_current_password.getText().toString();
			String newpass = ed_new_password.getText().toString();
			if (current.isEmpty()) {
				Toasty.error(getActivity(), "Enter Current Password", Toast.LENGTH_SHORT, true).show();
			} else if (newpass.isEmpty()) {
				Toasty.error(getActivity(), "Enter New Password", Toast.LENGTH_SHORT, true).show();
			} else if (!newpass.equals(ed_confirm_password.getText().toString())) {
				Toasty.error(getActivity(), "Passwords Do Not Match", Toast.LENGTH_SHORT, true).show();
			} else {
				// The progress dialog appears only after all three checks pass, and both callbacks
				// dismiss it.
				progressDialog.show();
				progressDialog.setMessage("Please Wait..");
				// Only the current and new passwords are sent; the confirmation is used on this
				// screen alone.
				onChangePasswordMethod(current, newpass);
			}
			break;

		default:
			break;
		}
	}

	/** Sends the change; a "true" status shows the server's message and clears the fields. */
	public void onChangePasswordMethod(String current, String newpass) {
		apiInterface.doChangePasswordResponse(accesskey, current, newpass).enqueue(new Callback<ChangePasswordResponse>() {
			@Override
			public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
				progressDialog.dismiss();
				if (response.code() == 200) {
					// A 200 reply can still refuse the change; a status other than "true" shows
					// the server's message instead.
					if (response.body().getStatus().equals("true")) {
						Toasty.success(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
						// The fields are cleared only on success, so after a refusal the user can
						// correct what was typed.
						ed_current_password.setText("");
						ed_new_password.setText("");
						ed_confirm_password.setText("");
					} else {
						Toasty.error(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
					}
				} else {
					// Uses the parsed body's message when one exists, or else the HTTP reason
					// phrase.
					String error = response.body() != null ? response.body().getMessage() : response.message();
					Toasty.error(getActivity(), "" + error, Toast.LENGTH_SHORT, true).show();
				}
			}

			@Override
			public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
				progressDialog.dismiss();
				// The failure is logged as well as shown in a toast.
				Toasty.error(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
				Log.e(TAG, "Change password Throwable response-->" + t.getMessage());
			}
		});
	}
}
