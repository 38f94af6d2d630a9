/*
 * Holds one entry from a JSON listing, with Gson binding twelve keys such as "entrydt",
 * "slepttime" and "sddt" to matching String fields. All times, counts and durations arrive as raw
 * text, so any arithmetic or date parsing happens elsewhere. A key the response omits leaves its
 * field null. Accessors read and write single fields without checks, in any order.
 */
package com.mm.nithra.Response.SleepDiaryResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so the implicit no-argument one is used both by Gson and by
 * callers that build an entry through the setters.
 */
public class SleepDiarListing {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("entrydt")
    @Expose
    private String entrydt;
    @SerializedName("daytimenaps")
    @Expose
    private String daytimenaps;
    /**
     * The field and key are spelled "slepttime", and the getter and setter keep that spelling, so
     * the binding breaks if only one of them changes.
     */
    @SerializedName("slepttime")
    @Expose
    private String slepttime;
    @SerializedName("wakeuptime")
    @Expose
    private String wakeuptime;
    @SerializedName("nightwakeup")
    @Expose
    private String nightwakeup;
    /**
     * Both "sleepduration" and "calculateduration" are stored as given; nothing here derives
     * either of them from slepttime and wakeuptime, so the two can disagree.
     */
    @SerializedName("sleepduration")
    @Expose
    private String sleepduration;
    @SerializedName("wassleep")
    @Expose
    private String wassleep;
    /**
     * Kept as a String, so a caller checking whether a tablet was taken must compare against the
     * exact text the server sends.
     */
    @SerializedName("tablettaken")
    @Expose
    private String tablettaken;
    @SerializedName("dosechange")
    @Expose
    private String dosechange;
    @SerializedName("calculateduration")
    @Expose
    private String calculateduration;
    /**
     * "sddt" is a separate key from "entrydt", and the two fields are independent, so either one
     * can be null while the other is set.
     */
    @SerializedName("sddt")
    @Expose
    private String sddt;

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The entrydt
     */
    public String getEntrydt() {
        return entrydt;
    }

    /**
     * 
     * @param entrydt
     *     The entrydt
     */
    public void setEntrydt(String entrydt) {
        this.entrydt = entrydt;
    }

    /**
     * 
     * @return
     *     The daytimenaps
     */
    public String getDaytimenaps() {
        return daytimenaps;
    }

    /**
     * 
     * @param daytimenaps
     *     The daytimenaps
     */
    public void setDaytimenaps(String daytimenaps) {
        this.daytimenaps = daytimenaps;
    }

    /**
     * 
     * @return
     *     The slepttime
     */
    public String getSlepttime() {
        // Returns the raw time text, which may be null or in whatever format the server used.
        return slepttime;
    }

    /**
     * 
     * @param slepttime
     *     The slepttime
     */
    public void setSlepttime(String slepttime) {
        this.slepttime = slepttime;
    }

    /**
     * 
     * @return
     *     The wakeuptime
     */
    public String getWakeuptime() {
        return wakeuptime;
    }

    /**
     * 
     * @param wakeuptime
     *     The wakeuptime
     */
    public void setWakeuptime(String wakeuptime) {
        this.wakeuptime = wakeuptime;
    }

    /**
     * 
     * @return
     *     The nightwakeup
     */
    public String getNightwakeup() {
        return nightwakeup;
    }

    /**
     * 
     * @param nightwakeup
     *     The nightwakeup
     */
    public void setNightwakeup(String nightwakeup) {
        this.nightwakeup = nightwakeup;
    }

    /**
     * 
     * @return
     *     The sleepduration
     */
    public String getSleepduration() {
        return sleepduration;
    }

    /**
     * 
     * @param sleepduration
     *     The sleepduration
     */
    public void setSleepduration(String sleepduration) {
        // Stores the duration text directly, with no check that it parses as a number.
        this.sleepduration = sleepduration;
    }

    /**
     * 
     * @return
     *     The wassleep
     */
    public String getWassleep() {
        return wassleep;
    }

    /**
     * 
     * @param wassleep
     *     The wassleep
     */
    public void setWassleep(String wassleep) {
        this.wassleep = wassleep;
    }

    /**
     * 
     * @return
     *     The tablettaken
     */
    public String getTablettaken() {
        return tablettaken;
    }

    /**
     * 
     * @param tablettaken
     *     The tablettaken
     */
    public void setTablettaken(String tablettaken) {
        this.tablettaken = tablettaken;
    }

    /**
     * 
     * @return
     *     The dosechange
     */
    public String getDosechange() {
        return dosechange;
    }

    /**
     * 
     * @param dosechange
     *     The dosechange
     */
    public void setDosechange(String dosechange) {
        this.dosechange = dosechange;
    }

    /**
     * 
     * @return
     *     The calculateduration
     */
    public String getCalculateduration() {
        return calculateduration;
    }

    /**
     * 
     * @param calculateduration
     *     The calculateduration
     */
    public void setCalculateduration(String calculateduration) {
        // Overwrites the earlier value without any recalculation.
        this.calculateduration = calculateduration;
    }

    /**
     * 
     * @return
     *     The sddt
     */
    public String getSddt() {
        return sddt;
    }

    /**
     * 
     * @param sddt
     *     The sddt
     */
    public void setSddt(String sddt) {
        // Accepts null or an empty string, and getSddt later returns exactly that value.
        this.sddt = sddt;
    }

}
