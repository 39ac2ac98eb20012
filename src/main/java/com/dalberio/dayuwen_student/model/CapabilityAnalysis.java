/*
 * Holds one capability result: title, description and icon text plus two int counts, right and
 * total, which read 0 when never set, all exposed through getters only.
 */
package com.dalberio.dayuwen_student.model;

public class CapabilityAnalysis {
    private String title;
    private String description;
    private String icon;
    private int right;
    private int total;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public int getRight() {
        return right;
    }

    public int getTotal() {
        return total;
    }
}
