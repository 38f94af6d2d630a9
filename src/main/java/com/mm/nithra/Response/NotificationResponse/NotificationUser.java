/*
 * Holds a user's notification settings as parsed by Gson from a JSON object, with nine
 * "user_..._notification" keys each bound to its own String field. Values are kept as the exact
 * text received, so deciding whether a setting is on or off is left to the caller. Any key the
 * response omits leaves its field null. The getters and setters only read and write single fields,
 * with no validation and no link between fields.
 */
package com.mm.nithra.Response.NotificationResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit public no-argument one lets code create an empty
 * instance and fill it through the setters, for example before serializing it back to JSON.
 */
public class NotificationUser {

    @SerializedName("user_sleepdiary_notification")
    @Expose
    private String userSleepdiaryNotification;
    /**
     * Stored as a String instead of a boolean, so a caller checking this setting compares text and
     * must match the server's exact value, including case.
     */
    @SerializedName("user_sleephygiene_notification")
    @Expose
    private String userSleephygieneNotification;
    @SerializedName("user_appointment_notification")
    @Expose
    private String userAppointmentNotification;
    /**
     * The cleaning-filter and change-filter keys are independent fields; setting one has no effect
     * on the other.
     */
    @SerializedName("user_cleaningfilter_notification")
    @Expose
    private String userCleaningfilterNotification;
    @SerializedName("user_changefilter_notification")
    @Expose
    private String userChangefilterNotification;
    @SerializedName("user_checkweight_notification")
    @Expose
    private String userCheckweightNotification;
    @SerializedName("user_checkmask_notification")
    @Expose
    private String userCheckmaskNotification;
    @SerializedName("user_bookfollowup_notification")
    @Expose
    private String userBookfollowupNotification;
    @SerializedName("user_profile_notification")
    @Expose
    private String userProfileNotification;

    /**
     * 
     * @return
     *     The userSleepdiaryNotification
     */
    public String getUserSleepdiaryNotification() {
        // Returns null until a response containing "user_sleepdiary_notification" is parsed or the
        // setter is called.
        return userSleepdiaryNotification;
    }

    /**
     * 
     * @param userSleepdiaryNotification
     *     The user_sleepdiary_notification
     */
    public void setUserSleepdiaryNotification(String userSleepdiaryNotification) {
        // Stores the argument unchanged, including null, which later makes the getter return null.
        this.userSleepdiaryNotification = userSleepdiaryNotification;
    }

    /**
     * 
     * @return
     *     The userSleephygieneNotification
     */
    public String getUserSleephygieneNotification() {
        return userSleephygieneNotification;
    }

    /**
     * 
     * @param userSleephygieneNotification
     *     The user_sleephygiene_notification
     */
    public void setUserSleephygieneNotification(String userSleephygieneNotification) {
        this.userSleephygieneNotification = userSleephygieneNotification;
    }

    /**
     * 
     * @return
     *     The userAppointmentNotification
     */
    public String getUserAppointmentNotification() {
        return userAppointmentNotification;
    }

    /**
     * 
     * @param userAppointmentNotification
     *     The user_appointment_notification
     */
    public void setUserAppointmentNotification(String userAppointmentNotification) {
        // Replaces the earlier value outright; no copy of the previous setting is kept.
        this.userAppointmentNotification = userAppointmentNotification;
    }

    /**
     * 
     * @return
     *     The userCleaningfilterNotification
     */
    public String getUserCleaningfilterNotification() {
        return userCleaningfilterNotification;
    }

    /**
     * 
     * @param userCleaningfilterNotification
     *     The user_cleaningfilter_notification
     */
    public void setUserCleaningfilterNotification(String userCleaningfilterNotification) {
        this.userCleaningfilterNotification = userCleaningfilterNotification;
    }

    /**
     * 
     * @return
     *     The userChangefilterNotification
     */
    public String getUserChangefilterNotification() {
        return userChangefilterNotification;
    }

    /**
     * 
     * @param userChangefilterNotification
     *     The user_changefilter_notification
     */
    public void setUserChangefilterNotification(String userChangefilterNotification) {
        this.userChangefilterNotification = userChangefilterNotification;
    }

    /**
     * 
     * @return
     *     The userCheckweightNotification
     */
    public String getUserCheckweightNotification() {
        // Returns the raw text of the check-weight setting with no conversion.
        return userCheckweightNotification;
    }

    /**
     * 
     * @param userCheckweightNotification
     *     The user_checkweight_notification
     */
    public void setUserCheckweightNotification(String userCheckweightNotification) {
        this.userCheckweightNotification = userCheckweightNotification;
    }

    /**
     * 
     * @return
     *     The userCheckmaskNotification
     */
    public String getUserCheckmaskNotification() {
        return userCheckmaskNotification;
    }

    /**
     * 
     * @param userCheckmaskNotification
     *     The user_checkmask_notification
     */
    public void setUserCheckmaskNotification(String userCheckmaskNotification) {
        this.userCheckmaskNotification = userCheckmaskNotification;
    }

    /**
     * 
     * @return
     *     The userBookfollowupNotification
     */
    public String getUserBookfollowupNotification() {
        return userBookfollowupNotification;
    }

    /**
     * 
     * @param userBookfollowupNotification
     *     The user_bookfollowup_notification
     */
    public void setUserBookfollowupNotification(String userBookfollowupNotification) {
        // Writes only this field, leaving the other eight settings untouched.
        this.userBookfollowupNotification = userBookfollowupNotification;
    }

    /**
     * 
     * @return
     *     The userProfileNotification
     */
    public String getUserProfileNotification() {
        return userProfileNotification;
    }

    /**
     * 
     * @param userProfileNotification
     *     The user_profile_notification
     */
    public void setUserProfileNotification(String userProfileNotification) {
        // Like the other setters, this performs no check on the value, so any string, including an
        // empty one, is stored as given.
        this.userProfileNotification = userProfileNotification;
    }

}
