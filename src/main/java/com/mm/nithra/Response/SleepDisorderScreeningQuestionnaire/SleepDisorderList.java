/*
 * Holds one row of the flattened questionnaire as a plain mutable object. It has no Gson
 * annotations, so it isn't read from JSON directly. It is filled through its setters and read
 * through its getters. Which fields a row carries depends on its viewReference.
 */
package com.mm.nithra.Response.SleepDisorderScreeningQuestionnaire;

/**
 * One row of the flattened sleep disorder questionnaire: viewReference 1 is a category header,
 * 2 a question of the category id, 3 the category's description.
 */
public class SleepDisorderList {

    /**
     * 1 marks a category header, 2 a question and 3 a description row, and other values aren't
     * given a meaning here.
     */
    private int viewReference;
    /**
     * The id of the category that a header, question or description row belongs to.
     */
    private String id;
    private String category;
    private String description;
    /**
     * The question id and its text (ques_desc) belong to question rows, viewReference 2.
     */
    private String ques_id;
    private String ques_desc;

    public int getViewReference() {
        return viewReference;
    }

    public void setViewReference(int viewReference) {
        this.viewReference = viewReference;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQues_id() {
        return ques_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    public String getQues_desc() {
        return ques_desc;
    }

    public void setQues_desc(String ques_desc) {
        this.ques_desc = ques_desc;
    }
}
