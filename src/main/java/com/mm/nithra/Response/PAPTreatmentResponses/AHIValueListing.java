package com.mm.nithra.Response.PAPTreatmentResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one AHI reading; ahi is kept as text, so sorting or charting needs parsing and a
 * guard against null or non-numeric values.
 */
public class AHIValueListing {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ahi")
    @Expose
    private String ahi;
    /**
     * The date is an unparsed string; ordering by it as text is correct only if the server format
     * sorts lexically.
     */
    @SerializedName("date")
    @Expose
    private String date;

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
     *     The ahi
     */
    public String getAhi() {
        return ahi;
    }

    /**
     * 
     * @param ahi
     *     The ahi
     */
    public void setAhi(String ahi) {
        this.ahi = ahi;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

}
