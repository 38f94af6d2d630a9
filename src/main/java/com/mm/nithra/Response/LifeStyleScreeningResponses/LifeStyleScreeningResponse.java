/*
 * Gson fills the lifestyle screening reply, and each LifeStyleScreeningListing in its list carries
 * a question's id, text and scoring type.
 */
package com.mm.nithra.Response.LifeStyleScreeningResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the lifestyle screening questions: status, message and the questions. */
public class LifeStyleScreeningResponse {

    /**
     * Kept as text, so a status is tested by string comparison rather than as a boolean.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "listing" key, for example in a reply that carries only a status
     * and message.
     */
    @SerializedName("listing")
    @Expose
    private List<LifeStyleScreeningListing> listing;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LifeStyleScreeningListing> getListing() {
        return listing;
    }
}
