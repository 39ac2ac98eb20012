/*
 * Pairs a grade label with a checked flag. Both are set by the constructor, and there is no
 * no-argument constructor, so every instance needs both values up front.
 */
package com.dalberio.dayuwen_student.model;

public class ReadingRelatedTab {
    private boolean isChecked;
    private String grade;

    public ReadingRelatedTab(boolean isChecked, String grade) {
        this.isChecked = isChecked;
        this.grade = grade;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }
}
