/*
 * Holds one record's five values as strings, which Gson fills from the JSON keys id, entrydt,
 * hadt, points and calculateduration through the @SerializedName annotations. The @Expose marks
 * only matter when the Gson instance excludes unannotated fields.
 */
package com.mm.nithra.Response.SleepHygieneResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SleepHygieneListing {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("entrydt")
    @Expose
    private String entrydt;
    @SerializedName("hadt")
    @Expose
    private String hadt;
    /**
     * Kept as a String even when it holds a number, so callers must parse it before doing any
     * arithmetic with it.
     */
    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("calculateduration")
    @Expose
    private String calculateduration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntrydt() {
        return entrydt;
    }

    public void setEntrydt(String entrydt) {
        this.entrydt = entrydt;
    }

    public String getHadt() {
        return hadt;
    }

    public void setHadt(String hadt) {
        this.hadt = hadt;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getCalculateduration() {
        return calculateduration;
    }

    public void setCalculateduration(String calculateduration) {
        this.calculateduration = calculateduration;
    }
}
