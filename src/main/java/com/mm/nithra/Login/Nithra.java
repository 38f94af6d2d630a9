/*
 * Drives a login screen: it checks the typed email and password, then runs three network calls in
 * a chain through the shared Retrofit interface, each one started only from the previous call's
 * success callback. A token request yields an access key, which is saved and passed to the login
 * request. A successful login stores the user's profile and notification flags in shared
 * preferences and then registers the device's Firebase id, and only a successful registration
 * opens HomePage. One progress dialog spans the chain, and failures end in an error toast. Other
 * taps open the forgot-password or register screens, and two back presses within two seconds close
 * the task.
 */
package com.mm.nithra.Login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.NetworkConnection.NetworkConnection;
import com.mm.nithra.R;
import com.mm.nithra.Response.AccessKeyResponse;
import com.mm.nithra.Response.GCMResgisterresponse;
import com.mm.nithra.Response.LoginResponse;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to its own clicks and to the show-password checkbox, so onClick tells its views apart by
 * id instead of using a separate listener for each view.
 */
public class Nithra extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Created once in onCreate and shared by every step of the chain; it is closed with hide(), so
	 * the same instance can be shown again on the next attempt.
	 */
	public ProgressDialog progressDialog;
	Fontutils fontutils;
	EditText ed_log_email, ed_log_password;
	TextView tv_forgotpass;
	Button bt_createanaccount, bt_login;
	CheckBox tv_checkbox;
	LinearLayout ln_login;

	ApiInterface apiInterface;
	String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
			+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
	TextInputLayout input_layout_email, input_layout_password;

	/**
	 * Filled from preferences in onCreate and afterwards only read for a log line; the chain uses
	 * the key taken from the fresh token response instead.
	 */
	public String storedAccesskey = "";

	private static final String TAG = Nithra.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Crash reporting is set up first, before any view setup.
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.activity_nithra);

		storedAccesskey = SharedPreference.getDefaults(this, "accessKey");

		// Built once here; all three requests go through this instance, so none of the request
		// methods may run before onCreate.
		apiInterface = Constants.getClient().create(ApiInterface.class);
		progressDialog = new ProgressDialog(this);
		fontutils = new Fontutils(this);

		ed_log_email = findViewById(R.id.ed_log_email);
		ed_log_password = findViewById(R.id.ed_log_password);

		tv_forgotpass = findViewById(R.id.tv_forgotpass);
		tv_forgotpass.setOnClickListener(this);

		bt_createanaccount = findViewById(R.id.bt_createanaccount);
		bt_createanaccount.setOnClickListener(this);

		bt_login = findViewById(R.id.bt_login);
		bt_login.setOnClickListener(this);

		tv_checkbox = findViewById(R.id.tv_checkbox);
		tv_checkbox.setOnCheckedChangeListener(this);

		input_layout_email = findViewById(R.id.input_layout_email);
		input_layout_password = findViewById(R.id.input_layout_password);
		ln_login = findViewById(R.id.ln_login);

		fontutils.changeFontOfEditText(findViewById(R.id.ed_log_email));
		fontutils.changeFontOfEditText(findViewById(R.id.ed_log_password));
		fontutils.changeFontOfTextView(findViewById(R.id.tv_forgotpass));
		fontutils.changeFontOfButton(findViewById(R.id.bt_createanaccount));
		fontutils.changeFontOfButton(findViewById(R.id.bt_login));
		fontutils.changeFontOfTextInputLayout(
				findViewById(R.id.input_layout_email));
		fontutils.changeFontOfTextInputLayout(
				findViewById(R.id.input_layout_password));
		fontutils.changeFontofCheckBox(findViewById(R.id.tv_checkbox));

		// Sets the success colour on the library-wide Toasty config, which the login success toast
		// uses later.
		Toasty.Config.getInstance()
				.setSuccessColor(getResources().getColor(R.color.colorPrimary))
				.apply();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_forgotpass:
			startActivity(new Intent(Nithra.this, ForgotPassword.class));
			overridePendingTransition(R.anim.enter, R.anim.exit);

			break;

		case R.id.bt_createanaccount:
			startActivity(new Intent(Nithra.this, Register.class));
			overridePendingTransition(R.anim.enter, R.anim.exit);

			break;

		case R.id.bt_login:
			// The checks run in the order email present, email format, password present, and only
			// the first one that fails is reported; for example, an empty email with an empty
			// password shows only the email error.
			if (ed_log_email.getText().toString().isEmpty()
					|| ed_log_email.getText().toString().equals("")) {
				Toasty.error(this, "Enter  Email " ,Toast.LENGTH_SHORT,true).show();
				
				}

			else {
				if (ed_log_email.getText().toString().matches(emailPattern)) {
					if (ed_log_password.getText().toString().isEmpty()
							|| ed_log_password.getText().toString().equals(""))
					{
						Toasty.error(this,"Enter Password ",Toast.LENGTH_SHORT,true).show();
					} else {
						// The dialog is shown before the first request and stays up across the
						// whole chain. It is hidden when the key request fails and on each login
						// outcome.
						progressDialog.show();
						progressDialog.setMessage("Please Wait..");
						onAccesskeyMethod();
					}
				} else {
					Toasty.error(this, "Enter Valid Email " ,Toast.LENGTH_SHORT,true).show();

				}
			}

			break;

		default:

			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Unchecked sets the text class together with the password variation, which masks the
		// input; checked sets the password variation flag alone, without the text class.
		if (!isChecked) {
			ed_log_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			ed_log_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}

	/**
	 * Set by the first back press and cleared by a delayed task 2000 ms later; a second press
	 * while it is still true exits.
	 */
	boolean doubleBackToExitPressedOnce = false;

	@Override
	public void onBackPressed() {

		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();
			// finishAffinity closes this activity and the ones below it in the same task, so
			// screens left open under the login are closed too.
			finishAffinity();
			return;
		}

		this.doubleBackToExitPressedOnce = true;
		Snackbar.make(ln_login, "Please click Back again to exit",
				Snackbar.LENGTH_LONG).show();

		// The Handler is created on the main thread, so the reset runs on the same thread as
		// onBackPressed.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				doubleBackToExitPressedOnce = false;

			}
		}, 2000);
	}

	public void onAccesskeyMethod() {
		try {
			
			// On Android, Retrofit's enqueue runs the call in the background and delivers
			// onResponse or onFailure on the main thread, which is why the callbacks can touch the
			// dialog and toasts directly; the catch below covers only exceptions thrown while
			// building or enqueueing the call.
			apiInterface.doTokenGet().enqueue(
					new Callback<AccessKeyResponse>() {
						@Override
						public void onResponse(
								Call<AccessKeyResponse> call,
								Response<AccessKeyResponse> response) {

							// Only an exact 200 counts; the status is then compared with the
							// string "true", so a 200 with any other status shows the server's
							// message and ends the chain.
							if (response.code() == 200) {
								
								if (response.body().getStatus().equals("true")) {
									
									Log.e(TAG,"dddaccess=> received");
									// The new key is stored under "accessKey" before the login
									// starts, so it is kept even if the login later fails;
									// storedAccesskey is not updated here.
									SharedPreference.setDefaults(
											getApplicationContext(),
											"accessKey",response.body().getKey());
									
									onLoginMethod(response.body().getKey());

								}else{
									Log.e(TAG,"access=> not granted");
									progressDialog.hide();
									Toasty.error(Nithra.this,"" + response.body().getMessage(),Toast.LENGTH_SHORT, true).show();
									
								}

							} else {

								// For codes outside 2xx Retrofit leaves body() null, so the HTTP
								// reason phrase from message() is shown instead.
								String error = response.body() != null ? response.body().getKey() : response.message();
								progressDialog.hide();
								Toasty.error(Nithra.this,"" + error,Toast.LENGTH_SHORT, true).show();
							}
						}

						@Override
						public void onFailure(Call<AccessKeyResponse> call,Throwable t) {
							// onFailure covers network and conversion errors, where no HTTP status
							// exists.
							progressDialog.hide();
							Toasty.error(Nithra.this,"" + t.getMessage(),Toast.LENGTH_SHORT,true).show();
							Log.e(TAG, "Throwable=>" + t.getMessage());
						}
					});

		} catch (Exception e) {
			
			progressDialog.hide();
			Toasty.error(this, "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
			Log.e(TAG, "Exception=>" + e.getMessage());
		}
	}

	/**
	 * Second step of the chain. It reads the email and password at call time, so edits made while
	 * the key request was in flight are what get sent. On success it saves the profile and
	 * notification settings, then hands over to sendFirebaseRegId.
	 */
	public void onLoginMethod(final String accesskey) {
		String user = ed_log_email.getText().toString();
		String password = ed_log_password.getText().toString();
		Log.e(TAG, "Login Accsess => received");
		Log.e(TAG, "Login AccsessAvailable =>" + (storedAccesskey != null));
		try {
			
			// The key, the email and the password are passed in that order.
			apiInterface.doLoginResponse(accesskey, user, password).enqueue(
					new Callback<LoginResponse>() {
						@Override
						public void onResponse(
							Call<LoginResponse> call,
								Response<LoginResponse> response) {
							if (response.code() == 200) {
								// The dialog is hidden as soon as a 200 arrives, before the status
								// check, so the Firebase step that follows runs with no dialog on
								// screen.
								progressDialog.hide();
								LoginResponse loginResponse = response.body();
								if (loginResponse.getStatus().equals("true"))
								{

									Toasty.success(Nithra.this, response.body().getMessage(), Toast.LENGTH_SHORT, true).show();
									Log.e(TAG,"Login response-->" + loginResponse.getMessage());
									// The profile values are saved before the Firebase step and
									// whatever its outcome, so they stay stored even if HomePage
									// is never opened.
									SharedPreference.setDefaults(Nithra.this,"username", response.body().getUser());
									SharedPreference.setDefaults(Nithra.this,"userid", response.body().getUserid());
									SharedPreference.setDefaults(Nithra.this,"working", response.body().getOccupation());
									SharedPreference.setDefaults(Nithra.this,"startweight", response.body().getPresentweight());
									SharedPreference.setDefaults(Nithra.this,"targetweight", response.body().getTargetweight());
									SharedPreference.setDefaults(Nithra.this,"height", response.body().getHeight());
									SharedPreference.setDefaults(Nithra.this,"usermail", response.body().getEmail());
									SharedPreference.setDefaults(Nithra.this,"usermobile", response.body().getMobile());
									SharedPreference.setDefaults(Nithra.this,"dob", response.body().getDob());
									SharedPreference.setDefaults(Nithra.this,"gender", response.body().getGender());

									SharedPreference.setDefaults(Nithra.this,"startweight", response.body().getPresentweight());
									SharedPreference.setDefaults(Nithra.this,"targetweight", response.body().getTargetweight());
									SharedPreference.setDefaults(Nithra.this,"notificationsleepdiary",response.body().getUser_sleepdiary_notification());
									SharedPreference.setDefaults(Nithra.this,"notificationsleephygiene", response.body().getUser_sleephygiene_notification());
									SharedPreference.setDefaults(Nithra.this,"notificationappointment", response.body().getUser_appointment_notification());
									SharedPreference.setDefaults(Nithra.this,"notificationcleaningfilter", response.body().getUser_cleaningfilter_notification());
									SharedPreference.setDefaults(Nithra.this,"notificationchangefilter", response.body().getUser_changefilter_notification());
									SharedPreference.setDefaults(Nithra.this,"notificationcheckweight", response.body().getUser_checkweight_notification());
									SharedPreference.setDefaults(Nithra.this,"notificationcheckmask", response.body().getUser_checkmask_notification());
									SharedPreference.setDefaults(Nithra.this,"notificationbookfollowup", response.body().getUser_bookfollowup_notification());
									SharedPreference.setDefaults(Nithra.this,"notificationprofile", response.body().getUser_profile_notification());
									SharedPreference.setDefaults(Nithra.this,"countrycode", response.body().getCountrycode());

									Log.e(TAG,"TAG_NOTIFICATION_SLEEP_DIARY---> "+ response.body().getUser_sleepdiary_notification());
									
									// The access key from the token step is reused for the device
									// registration.
									sendFirebaseRegId(accesskey);

								} else {
									
									progressDialog.hide();
									Toasty.error(Nithra.this,""+loginResponse.getMessage(),Toast.LENGTH_SHORT,true).show();
									Log.e(TAG, "Login error response-->"+loginResponse.getMessage());
								}
							} else {
								
								progressDialog.hide();
								String error = response.body() != null ? response.body().getMessage() : response.message();
								Toasty.error(Nithra.this,"" + error,Toast.LENGTH_SHORT,true).show();
								Log.e(TAG,"Login error1 response-->"+ error);

							}
						}

						@Override
						public void onFailure(
								Call<LoginResponse> call,
								Throwable t) {
							progressDialog.hide();
							Toasty.error(Nithra.this, "" + t.getMessage(),Toast.LENGTH_SHORT,true).show();
							Log.e(TAG, "Login Throwable response-->" + t.getMessage());
						}
					});

		} catch (Exception e) {
			
			progressDialog.hide();
			Toasty.error(this,""+ e.getMessage(),Toast.LENGTH_SHORT,true).show();
			Log.e(TAG, "Login Exception response-->"+ e.getMessage());

		}
	}

	public void sendFirebaseRegId(final String accesskey) {
		try {

			SharedPreferences pref = getSharedPreferences(
					"ecommerce_firebase", Context.MODE_PRIVATE);
			// regId is null when nothing was stored under "regId" in the "ecommerce_firebase"
			// file, and in that case it is sent as null.
			final String regId = pref.getString("regId", null);

			Log.e(TAG, "Firebase reg id: " + regId);

			// With no connection nothing is sent and no message is shown, so after the success
			// toast the user stays on this screen with the dialog already hidden.
			if (NetworkConnection.isConnected(getApplicationContext())) { // Gcm sent network connection if

				apiInterface.doGcmResponse(accesskey,regId,"A").enqueue(new Callback<GCMResgisterresponse>()
				{
					@Override
					public void onResponse(Call<GCMResgisterresponse> call,Response<GCMResgisterresponse> response)
					{
											
						Log.e(TAG, "gcmresponse Respone --> " + response.code());
						if (response.code() == 200)
						{
						
							GCMResgisterresponse gcmresponse=response.body();
							
							Log.e(TAG, gcmresponse.getStatus());
							if (gcmresponse.getStatus().equals("true"))
							{
								
								Log.e(TAG, "Gcm sent Successfully");
							
								// This activity is not finished, so it stays beneath HomePage in
								// the back stack.
								startActivity(new Intent(Nithra.this,HomePage.class));
								overridePendingTransition(R.anim.enter, R.anim.exit);							
								
							}
							else
							{
								Toasty.error(Nithra.this, "" + gcmresponse.getMessage(),Toast.LENGTH_SHORT, true).show();	
								Log.e(TAG,"gcmresponse.getMessage() error1 response-->" + gcmresponse.getMessage());									
							}
						}
						else
						{
							
							// Any code other than 200 shows a fixed message, and the body message
							// or reason phrase goes only to the log.
							Toasty.error(Nithra.this, "Server Error",Toast.LENGTH_SHORT, true).show();								
							Log.e(TAG,"gcmresponse.getMessage() error2 response-->" + (response.body() != null ? response.body().getMessage() : response.message()));				
						}
					}
					
					@Override
					public void onFailure(Call<GCMResgisterresponse> call,
							Throwable t) {

						// The profile saved by the login step stays stored, but the screen does
						// not change.
						Toasty.error(Nithra.this, "" + t.getMessage(),Toast.LENGTH_SHORT, true).show();
						Log.e(TAG, "Throwable response-->" + t.getMessage());
					}
				});
			}
		}
		catch (Exception e) {
			
			// Like the other steps, this catch only handles exceptions raised while reading
			// preferences or enqueueing the call, not errors reported later through the callbacks.
			Toasty.error(this, "" + e.getMessage(), Toast.LENGTH_SHORT, true).show();
			Log.e(TAG, "Exception response-->" + e.getMessage());
		}
	}

}
