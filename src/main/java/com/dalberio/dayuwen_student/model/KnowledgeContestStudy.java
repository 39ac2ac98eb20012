/*
 * Holds a count and a rank, both kept as strings.
 */
package com.dalberio.dayuwen_student.model;

public class KnowledgeContestStudy {
    private String count;
    private String rank;

    public String getCount() {
        return count;
    }

    public String getRank() {
        return rank;
    }
}
