/*
 * Carries one record from a JSON listing: Gson binds each @SerializedName key to its private
 * field, and the getters and setters give plain read and write access. Every field is a String, so
 * numeric or date-like values arrive as the exact text sent and any parsing is left to the caller.
 * A key missing from the JSON leaves its field null, and nothing here checks, trims or converts a
 * value. No field depends on another, so accessors can be called in any order.
 */
package com.mm.nithra.Response.InvestigationRespones;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-argument one; a caller can create an
 * empty record this way and fill it through the setters.
 */
public class InvestigationListing {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Stored as raw text rather than a number or enum, so any comparison against it is a string
     * comparison and is case-sensitive.
     */
    @SerializedName("inv_type")
    @Expose
    private String invType;
    @SerializedName("inv_apnea")
    @Expose
    private String invApnea;
    @SerializedName("inv_lowestoxygen")
    @Expose
    private String invLowestoxygen;
    @SerializedName("inv_prolongedevents")
    @Expose
    private String invProlongedevents;
    @SerializedName("inv_meansleep")
    @Expose
    private String invMeansleep;
    @SerializedName("inv_sleeponset")
    @Expose
    private String invSleeponset;
    @SerializedName("inv_sleeplatency")
    @Expose
    private String invSleeplatency;
    @SerializedName("inv_remlatency")
    @Expose
    private String invRemlatency;
    @SerializedName("inv_sleepefficiency")
    @Expose
    private String invSleepefficiency;
    /**
     * The three keys "inv_n1", "inv_n2" and "inv_n3" map to separate fields with no link between
     * them; a response may fill any subset of them.
     */
    @SerializedName("inv_n1")
    @Expose
    private String invN1;
    @SerializedName("inv_n2")
    @Expose
    private String invN2;
    @SerializedName("inv_n3")
    @Expose
    private String invN3;
    @SerializedName("inv_rem")
    @Expose
    private String invRem;
    /**
     * The field name follows the key "inv_weakfulness" letter for letter; the binding depends only
     * on the annotation string.
     */
    @SerializedName("inv_weakfulness")
    @Expose
    private String invWeakfulness;
    @SerializedName("inv_respiratory")
    @Expose
    private String invRespiratory;
    @SerializedName("inv_remrelatedrdi")
    @Expose
    private String invRemrelatedrdi;
    @SerializedName("inv_periodiclimb")
    @Expose
    private String invPeriodiclimb;
    @SerializedName("inv_sleepstudy")
    @Expose
    private String invSleepstudy;
    @SerializedName("inv_investigation")
    @Expose
    private String invInvestigation;

    /**
     * "dt" binds exactly like the keys above it and stays null when the response leaves it out.
     */
    @SerializedName("dt")
    @Expose
    private String dt;

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        // Returns the stored reference as is, which is null until Gson fills it or setId is
        // called.
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        // Accepts null or an empty string without complaint, and getId later returns exactly that
        // value.
        this.id = id;
    }

    /**
     *
     * @return
     * The date
     */
    public String getDate() {
        // The date is kept as text, so sorting records by this value is lexicographic and only
        // matches chronological order if the server sends a fixed-width, year-first format.
        return date;
    }

    /**
     *
     * @param date
     * The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     *
     * @return
     * The invType
     */
    public String getInvType() {
        return invType;
    }

    /**
     *
     * @param invType
     * The inv_type
     */
    public void setInvType(String invType) {
        this.invType = invType;
    }

    /**
     *
     * @return
     * The invApnea
     */
    public String getInvApnea() {
        return invApnea;
    }

    /**
     *
     * @param invApnea
     * The inv_apnea
     */
    public void setInvApnea(String invApnea) {
        // Overwrites any value Gson parsed earlier; nothing keeps the old one.
        this.invApnea = invApnea;
    }

    /**
     *
     * @return
     * The invLowestoxygen
     */
    public String getInvLowestoxygen() {
        return invLowestoxygen;
    }

    /**
     *
     * @param invLowestoxygen
     * The inv_lowestoxygen
     */
    public void setInvLowestoxygen(String invLowestoxygen) {
        this.invLowestoxygen = invLowestoxygen;
    }

    /**
     *
     * @return
     * The invProlongedevents
     */
    public String getInvProlongedevents() {
        return invProlongedevents;
    }

    /**
     *
     * @param invProlongedevents
     * The inv_prolongedevents
     */
    public void setInvProlongedevents(String invProlongedevents) {
        this.invProlongedevents = invProlongedevents;
    }

    /**
     *
     * @return
     * The invMeansleep
     */
    public String getInvMeansleep() {
        return invMeansleep;
    }

    /**
     *
     * @param invMeansleep
     * The inv_meansleep
     */
    public void setInvMeansleep(String invMeansleep) {
        this.invMeansleep = invMeansleep;
    }

    /**
     *
     * @return
     * The invSleeponset
     */
    public String getInvSleeponset() {
        return invSleeponset;
    }

    /**
     *
     * @param invSleeponset
     * The inv_sleeponset
     */
    public void setInvSleeponset(String invSleeponset) {
        this.invSleeponset = invSleeponset;
    }

    /**
     *
     * @return
     * The invSleeplatency
     */
    public String getInvSleeplatency() {
        return invSleeplatency;
    }

    /**
     *
     * @param invSleeplatency
     * The inv_sleeplatency
     */
    public void setInvSleeplatency(String invSleeplatency) {
        this.invSleeplatency = invSleeplatency;
    }

    /**
     *
     * @return
     * The invRemlatency
     */
    public String getInvRemlatency() {
        return invRemlatency;
    }

    /**
     *
     * @param invRemlatency
     * The inv_remlatency
     */
    public void setInvRemlatency(String invRemlatency) {
        this.invRemlatency = invRemlatency;
    }

    /**
     *
     * @return
     * The invSleepefficiency
     */
    public String getInvSleepefficiency() {
        return invSleepefficiency;
    }

    /**
     *
     * @param invSleepefficiency
     * The inv_sleepefficiency
     */
    public void setInvSleepefficiency(String invSleepefficiency) {
        this.invSleepefficiency = invSleepefficiency;
    }

    /**
     *
     * @return
     * The invN1
     */
    public String getInvN1() {
        return invN1;
    }

    /**
     *
     * @param invN1
     * The inv_n1
     */
    public void setInvN1(String invN1) {
        // Like every setter here, this writes a single field and leaves the others untouched.
        this.invN1 = invN1;
    }

    /**
     *
     * @return
     * The invN2
     */
    public String getInvN2() {
        return invN2;
    }

    /**
     *
     * @param invN2
     * The inv_n2
     */
    public void setInvN2(String invN2) {
        this.invN2 = invN2;
    }

    /**
     *
     * @return
     * The invN3
     */
    public String getInvN3() {
        return invN3;
    }

    /**
     *
     * @param invN3
     * The inv_n3
     */
    public void setInvN3(String invN3) {
        this.invN3 = invN3;
    }

    /**
     *
     * @return
     * The invRem
     */
    public String getInvRem() {
        return invRem;
    }

    /**
     *
     * @param invRem
     * The inv_rem
     */
    public void setInvRem(String invRem) {
        this.invRem = invRem;
    }

    /**
     *
     * @return
     * The invWeakfulness
     */
    public String getInvWeakfulness() {
        // The getter keeps the same spelling as the field and key, so callers must use
        // getInvWeakfulness.
        return invWeakfulness;
    }

    /**
     *
     * @param invWeakfulness
     * The inv_weakfulness
     */
    public void setInvWeakfulness(String invWeakfulness) {
        this.invWeakfulness = invWeakfulness;
    }

    /**
     *
     * @return
     * The invRespiratory
     */
    public String getInvRespiratory() {
        return invRespiratory;
    }

    /**
     *
     * @param invRespiratory
     * The inv_respiratory
     */
    public void setInvRespiratory(String invRespiratory) {
        this.invRespiratory = invRespiratory;
    }

    /**
     *
     * @return
     * The invRemrelatedrdi
     */
    public String getInvRemrelatedrdi() {
        return invRemrelatedrdi;
    }

    /**
     *
     * @param invRemrelatedrdi
     * The inv_remrelatedrdi
     */
    public void setInvRemrelatedrdi(String invRemrelatedrdi) {
        this.invRemrelatedrdi = invRemrelatedrdi;
    }

    /**
     *
     * @return
     * The invPeriodiclimb
     */
    public String getInvPeriodiclimb() {
        return invPeriodiclimb;
    }

    /**
     *
     * @param invPeriodiclimb
     * The inv_periodiclimb
     */
    public void setInvPeriodiclimb(String invPeriodiclimb) {
        this.invPeriodiclimb = invPeriodiclimb;
    }

    /**
     *
     * @return
     * The invSleepstudy
     */
    public String getInvSleepstudy() {
        return invSleepstudy;
    }

    /**
     *
     * @param invSleepstudy
     * The inv_sleepstudy
     */
    public void setInvSleepstudy(String invSleepstudy) {
        this.invSleepstudy = invSleepstudy;
    }

    /**
     *
     * @return
     * The invInvestigation
     */
    public String getInvInvestigation() {
        return invInvestigation;
    }

    /**
     *
     * @param invInvestigation
     * The inv_investigation
     */
    public void setInvInvestigation(String invInvestigation) {
        this.invInvestigation = invInvestigation;
    }

    public String getDt() {
        // Returns the raw "dt" text, which may be null when the key was absent.
        return dt;
    }

    public void setDt(String dt) {
        // Stores the value directly with no format check, so later reads return whatever string
        // was passed.
        this.dt= dt;
    }
}
