package com.mm.nithra.Response.FeedbackResponses;

/**
 * One row of the flattened feedback form: viewReference 1 is a category header, 2 a question
 * (its fq_id and text in questions) with a rating bar.
 */
public class FeedbackModeList {

    private int viewReference;
    private String id;
    private String category;
    private String question;
    private String fq_id;
    private String questions;

    public int getViewReference() {
        return viewReference;
    }

    public void setViewReference(int viewReference) {
        this.viewReference = viewReference;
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

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getFq_id() {
        return fq_id;
    }

    public void setFq_id(String fq_id) {
        this.fq_id = fq_id;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }
}
