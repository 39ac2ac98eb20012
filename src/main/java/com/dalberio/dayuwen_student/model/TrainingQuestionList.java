package com.dalberio.dayuwen_student.model;

/**
 * A training question bank.
 */
public class TrainingQuestionList {
    /** id : 3 (bank id) */
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
