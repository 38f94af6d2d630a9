/*
 * Sends a password reset request for a typed email address, before login. The submit click checks
 * that the field is not empty and that it matches emailPattern. It then shows progress and chains
 * two requests: doTokenGet for a new access key, which is stored under "accessKey", and then
 * doForgetPasswordResponse with that key and the email. The progress dialog is hidden at each end
 * of the chain, and the screen stays open after success.
 */
package com.mm.nithra.Login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.R;
import com.mm.nithra.Response.AccessKeyResponse;
import com.mm.nithra.Response.ForgotPasswordResponse;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgot password, opened from the login screen: it fetches an access key, then sends the email
 * with doForgetPasswordResponse and shows the server's message.
 */
public class ForgotPassword extends Activity implements View.OnClickListener {

	private static final String TAG = ForgotPassword.class.getSimpleName();

	public ProgressDialog progressDialog;
	Fontutils fontutils;
	ImageView img_back;
	TextView tv_title;
	EditText ed_forgot_email;
	Button bt_submit;

	ApiInterface apiInterface;
	String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
			+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.activity_forgot_password);

		apiInterface = Constants.getClient().create(ApiInterface.class);
		progressDialog = new ProgressDialog(this);
		fontutils = new Fontutils(this);

		img_back = findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		tv_title = findViewById(R.id.tv_title);
		ed_forgot_email = findViewById(R.id.ed_forgot_email);
		bt_submit = findViewById(R.id.bt_submit);
		bt_submit.setOnClickListener(this);

		fontutils.changeFontOfTextView(tv_title);
		fontutils.changeFontOfEditText(ed_forgot_email);
		fontutils.changeFontOfButton(bt_submit);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			// Back closes only this screen.
			finish();
			break;

		case R.id.bt_submit:
			// The text is not trimmed, so an address with a trailing space fails the pattern and
			// shows "Enter Valid Email".
			if (ed_forgot_email.getText().toString().isEmpty()) {
				Toasty.error(this, "Enter  Email ", Toast.LENGTH_SHORT, true).show();
			} else if (!ed_forgot_email.getText().toString().matches(emailPattern)) {
				Toasty.error(this, "Enter Valid Email ", Toast.LENGTH_SHORT, true).show();
			} else {
				progressDialog.show();
				progressDialog.setMessage("Please Wait..");
				// A new key is fetched on each submit rather than reusing a stored one.
				onAccesskeyMethod();
			}
			break;

		default:
			break;
		}
	}

	/** Fetches an access key, stores it under "accessKey" and passes it to onForgotPasswordMethod. */
	public void onAccesskeyMethod() {
		apiInterface.doTokenGet().enqueue(new Callback<AccessKeyResponse>() {
			@Override
			public void onResponse(Call<AccessKeyResponse> call, Response<AccessKeyResponse> response) {
				// The key is used only with HTTP 200 and a status of "true"; otherwise the HTTP
				// reason is shown and no email is sent.
				if (response.code() == 200 && response.body().getStatus().equals("true")) {
					SharedPreference.setDefaults(getApplicationContext(), "accessKey", response.body().getKey());
					// The key is passed straight on rather than read back from preferences.
					onForgotPasswordMethod(response.body().getKey());
				} else {
					// hide() keeps the dialog object, so the next submit shows the same one again.
					progressDialog.hide();
					Toasty.error(ForgotPassword.this, "" + response.message(), Toast.LENGTH_SHORT, true).show();
				}
			}

			@Override
			public void onFailure(Call<AccessKeyResponse> call, Throwable t) {
				progressDialog.hide();
				Toasty.error(ForgotPassword.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
				Log.e(TAG, "Throwable=>" + t.getMessage());
			}
		});
	}

	/** Sends the email and shows the server's message. */
	public void onForgotPasswordMethod(String accesskey) {
		// The email is read from the field again when the key arrives, not at click time.
		apiInterface.doForgetPasswordResponse(accesskey, ed_forgot_email.getText().toString())
				.enqueue(new Callback<ForgotPasswordResponse>() {
					@Override
					public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
						progressDialog.hide();
						if (response.code() == 200) {
							if (response.body().getStatus().equals("true")) {
								// Success shows the server's message and leaves the screen and the
								// email field as they are.
								Toasty.success(ForgotPassword.this, response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
							} else {
								Toasty.error(ForgotPassword.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
							}
						} else {
							// Uses the parsed body's message when one exists, or else the HTTP
							// reason phrase.
							String error = response.body() != null ? response.body().getMessage() : response.message();
							Toasty.error(ForgotPassword.this, "" + error, Toast.LENGTH_SHORT, true).show();
						}
					}

					@Override
					public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
						progressDialog.hide();
						Toasty.error(ForgotPassword.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
						// The failure is logged as well as shown in a toast.
						Log.e(TAG, "Forgot password Throwable response-->" + t.getMessage());
					}
				});
	}
}
