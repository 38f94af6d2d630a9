/*
 * Holds one question entry that Gson parses from a JSON object, binding the key "fq_id" to fqId
 * and "question" to question. Both values stay as strings and are null when their key is missing.
 * Setters store whatever they are given, with no checks.
 */
package com.mm.nithra.Response.FeedbackResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackQuestion {

    @SerializedName("fq_id")
    @Expose
    private String fqId;
    @SerializedName("question")
    @Expose
    private String question;

    /**
     * 
     * @return
     *     The fqId
     */
    public String getFqId() {
        return fqId;
    }

    /**
     * 
     * @param fqId
     *     The fq_id
     */
    public void setFqId(String fqId) {
        this.fqId = fqId;
    }

    /**
     * 
     * @return
     *     The question
     */
    public String getQuestion() {
        return question;
    }

    /**
     * 
     * @param question
     *     The question
     */
    public void setQuestion(String question) {
        this.question = question;
    }

}
