/*
 * Checks the registration form one field at a time and sends it as two chained Retrofit calls. A
 * tap on the register button first runs the field checks in onClick. When they pass, it shows the
 * progress dialog and calls onAccesskeyMethod. That method's success callback calls
 * onRegisterMethod with the new key, so the key request must finish before the register request
 * starts. The progress dialog is the shared state, and whichever callback ends the chain hides it.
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
import com.hbb20.CountryCodePicker;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.R;
import com.mm.nithra.Response.AccessKeyResponse;
import com.mm.nithra.Response.RegisterResponse;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Account registration, opened from the login screen: name, email, country code, mobile and
 * password. Like the login it fetches an access key first, then sends doRegister; on success it
 * returns to the login screen.
 */
public class Register extends Activity implements View.OnClickListener {

	/**
	 * Log tag for the messages written when either request fails.
	 */
	private static final String TAG = Register.class.getSimpleName();

	/**
	 * Stays on screen from the moment the form passes its checks until the register reply or a
	 * failure, because the key request's success path doesn't hide it.
	 */
	public ProgressDialog progressDialog;
	Fontutils fontutils;
	ImageView img_back;
	TextView tv_title;
	EditText ed_reg_name, ed_reg_email, ed_reg_mobile, ed_reg_password;
	CountryCodePicker ccp;
	Button bt_register;

	ApiInterface apiInterface;
	String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
			+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.activity_register);

		// Retrofit builds the ApiInterface implementation on the shared client, and both requests
		// on this screen go through it.
		apiInterface = Constants.getClient().create(ApiInterface.class);
		progressDialog = new ProgressDialog(this);
		fontutils = new Fontutils(this);

		img_back = findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		tv_title = findViewById(R.id.tv_title);
		ed_reg_name = findViewById(R.id.ed_reg_name);
		ed_reg_email = findViewById(R.id.ed_reg_email);
		ed_reg_mobile = findViewById(R.id.ed_reg_mobile);
		ed_reg_password = findViewById(R.id.ed_reg_password);
		ccp = findViewById(R.id.ccp);
		bt_register = findViewById(R.id.bt_register);
		// The back image and the register button share this listener and are told apart by view id
		// in onClick.
		bt_register.setOnClickListener(this);

		fontutils.changeFontOfTextView(tv_title);
		fontutils.changeFontOfEditText(ed_reg_name);
		fontutils.changeFontOfEditText(ed_reg_email);
		fontutils.changeFontOfEditText(ed_reg_mobile);
		fontutils.changeFontOfEditText(ed_reg_password);
		fontutils.changeFontOfButton(bt_register);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;

		case R.id.bt_register:
			// One error toast per tap, in the order of the fields.
			if (ed_reg_name.getText().toString().trim().isEmpty()) {
				Toasty.error(this, "Enter Name ", Toast.LENGTH_SHORT, true).show();
			} else if (ed_reg_email.getText().toString().isEmpty()) {
				Toasty.error(this, "Enter  Email ", Toast.LENGTH_SHORT, true).show();
			} else if (!ed_reg_email.getText().toString().matches(emailPattern)) {
				Toasty.error(this, "Enter Valid Email ", Toast.LENGTH_SHORT, true).show();
			} else if (ed_reg_mobile.getText().toString().isEmpty()) {
				Toasty.error(this, "Enter Mobile Number ", Toast.LENGTH_SHORT, true).show();
			} else if (ed_reg_password.getText().toString().isEmpty()) {
				Toasty.error(this, "Enter Password ", Toast.LENGTH_SHORT, true).show();
			} else {
				// The request starts only after all five fields pass, so an empty or invalid field
				// never reaches the network.
				progressDialog.show();
				progressDialog.setMessage("Please Wait..");
				onAccesskeyMethod();
			}
			break;

		default:
			break;
		}
	}

	/** Fetches an access key, stores it under "accessKey" and passes it to onRegisterMethod. */
	public void onAccesskeyMethod() {
		apiInterface.doTokenGet().enqueue(new Callback<AccessKeyResponse>() {
			@Override
			public void onResponse(Call<AccessKeyResponse> call, Response<AccessKeyResponse> response) {
				// Success needs both HTTP 200 and the text status "true", and any other reply
				// takes the error branch.
				if (response.code() == 200 && response.body().getStatus().equals("true")) {
					SharedPreference.setDefaults(getApplicationContext(), "accessKey", response.body().getKey());
					onRegisterMethod(response.body().getKey());
				} else {
					// response.message() is the HTTP reason phrase, not the server's JSON message.
					progressDialog.hide();
					Toasty.error(Register.this, "" + response.message(), Toast.LENGTH_SHORT, true).show();
				}
			}

			@Override
			public void onFailure(Call<AccessKeyResponse> call, Throwable t) {
				// Retrofit calls onFailure for network errors and for bodies it can't convert, so
				// the key is never stored on this path.
				progressDialog.hide();
				Toasty.error(Register.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
				Log.e(TAG, "Throwable=>" + t.getMessage());
			}
		});
	}

	/** Sends the form; a "true" status shows the server's message and returns to the login. */
	public void onRegisterMethod(String accesskey) {
		// The name is trimmed, while the email, mobile and password are sent exactly as typed,
		// together with the code chosen in the country picker.
		apiInterface.doRegister(accesskey, ed_reg_name.getText().toString().trim(),
				ed_reg_email.getText().toString(), ccp.getSelectedCountryCode(),
				ed_reg_mobile.getText().toString(), ed_reg_password.getText().toString())
				.enqueue(new Callback<RegisterResponse>() {
					@Override
					public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
						// The dialog is hidden before any branch runs, so every reply ends the
						// wait.
						progressDialog.hide();
						if (response.code() == 200) {
							if (response.body().getStatus().equals("true")) {
								Toasty.success(Register.this, response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
								// finish closes this screen and returns to the activity below it,
								// and the enter and exit animations replace the default
								// transition.
								finish();
								overridePendingTransition(R.anim.enter, R.anim.exit);
							} else {
								Toasty.error(Register.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
							}
						} else {
							// Retrofit fills body() only for 2xx codes, so a 4xx or 5xx reply
							// shows the HTTP reason phrase, while a 2xx other than 200 shows the
							// server's message.
							String error = response.body() != null ? response.body().getMessage() : response.message();
							Toasty.error(Register.this, "" + error, Toast.LENGTH_SHORT, true).show();
						}
					}

					@Override
					public void onFailure(Call<RegisterResponse> call, Throwable t) {
						progressDialog.hide();
						Toasty.error(Register.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
						Log.e(TAG, "Register Throwable response-->" + t.getMessage());
					}
				});
	}
}
