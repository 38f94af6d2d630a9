/*
 * Holds the login reply that Gson fills from JSON, with one string field per key and plain getters
 * and setters. Each @SerializedName gives the JSON key for its field, so the Java names can differ
 * from the server's spelling, as with the capitalised Message key. The class does no checks of its
 * own: a key missing from the reply leaves its field null.
 */
package com.mm.nithra.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("user")
    @Expose
        private String user;
    /**
     * Typed as String, so a numeric id in the JSON is read as its digits; for example, 42 becomes
     * "42".
     */
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * dob is kept as the raw string sent; no date parsing happens in this class.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("occupation")
    @Expose
    private String occupation;
    /**
     * The weights and height are strings as well. Any arithmetic needs a parse by the caller,
     * which must also handle null when the key is absent.
     */
    @SerializedName("presentweight")
    @Expose
    private String presentweight;
    @SerializedName("targetweight")
    @Expose
    private String targetweight;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("countrycode")
    @Expose
    private String countrycode;
    /**
     * The notification keys from here down are kept as raw strings; this class gives no meaning to
     * their values.
     */
    @SerializedName("user_sleepdiary_notification")
    @Expose
    private String user_sleepdiary_notification;
    @SerializedName("user_sleephygiene_notification")
    @Expose
    private String user_sleephygiene_notification;
    @SerializedName("user_appointment_notification")
    @Expose
    private String user_appointment_notification;
    @SerializedName("user_changefilter_notification")
    @Expose
    private String user_changefilter_notification;
    @SerializedName("user_cleaningfilter_notification")
    @Expose
    private String user_cleaningfilter_notification;
    @SerializedName("user_checkweight_notification")
    @Expose
    private String user_checkweight_notification;
    @SerializedName("user_checkmask_notification")
    @Expose
    private String user_checkmask_notification;
    @SerializedName("user_bookfollowup_notification")
    @Expose
    private String user_bookfollowup_notification;
    @SerializedName("user_profile_notification")
    @Expose
    private String user_profile_notification;
    /**
     * The JSON key is capitalised while the field is not. Changing the annotation to lowercase
     * would leave this field null for the same reply.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * status is a string too, so checks against it must compare strings, not numbers or booleans.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The accessors only read and write the fields. None of them trims, defaults or validates, so
     * a null from a missing key passes straight through.
     */
    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getPresentweight() {
        return presentweight;
    }

    public void setPresentweight(String presentweight) {
        this.presentweight = presentweight;
    }

    public String getTargetweight() {
        return targetweight;
    }

    public void setTargetweight(String targetweight) {
        this.targetweight = targetweight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public String getUser_sleepdiary_notification() {
        return user_sleepdiary_notification;
    }

    public void setUser_sleepdiary_notification(String user_sleepdiary_notification) {
        this.user_sleepdiary_notification = user_sleepdiary_notification;
    }

    public String getUser_sleephygiene_notification() {
        return user_sleephygiene_notification;
    }

    public void setUser_sleephygiene_notification(String user_sleephygiene_notification) {
        this.user_sleephygiene_notification = user_sleephygiene_notification;
    }

    public String getUser_appointment_notification() {
        return user_appointment_notification;
    }

    public void setUser_appointment_notification(String user_appointment_notification) {
        this.user_appointment_notification = user_appointment_notification;
    }

    public String getUser_changefilter_notification() {
        return user_changefilter_notification;
    }

    public void setUser_changefilter_notification(String user_changefilter_notification) {
        this.user_changefilter_notification = user_changefilter_notification;
    }

    public String getUser_cleaningfilter_notification() {
        return user_cleaningfilter_notification;
    }

    public void setUser_cleaningfilter_notification(String user_cleaningfilter_notification) {
        this.user_cleaningfilter_notification = user_cleaningfilter_notification;
    }

    public String getUser_checkweight_notification() {
        return user_checkweight_notification;
    }

    public void setUser_checkweight_notification(String user_checkweight_notification) {
        this.user_checkweight_notification = user_checkweight_notification;
    }

    public String getUser_checkmask_notification() {
        return user_checkmask_notification;
    }

    public void setUser_checkmask_notification(String user_checkmask_notification) {
        this.user_checkmask_notification = user_checkmask_notification;
    }

    public String getUser_bookfollowup_notification() {
        return user_bookfollowup_notification;
    }

    public void setUser_bookfollowup_notification(String user_bookfollowup_notification) {
        this.user_bookfollowup_notification = user_bookfollowup_notification;
    }

    public String getUser_profile_notification() {
        return user_profile_notification;
    }

    public void setUser_profile_notification(String user_profile_notification) {
        this.user_profile_notification = user_profile_notification;
    }

    /**
     * Returns the value parsed from the capitalised Message key.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
