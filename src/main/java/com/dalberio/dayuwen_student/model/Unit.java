package com.dalberio.dayuwen_student.model;

/**
 * One level of a book unit on the level map.
 */
public class Unit {
    /** id : "41" (level id) */
    private String id;
    private String name;
    private String icon;
    /** orders : "3" (level number as shown) */
    private String orders;
    /** star : "0" unplayed, otherwise the stars earned */
    private String star;
    /** boss : true for a boss level */
    private boolean boss;
    private String introduction;
    /** show : whether the level's introduction is shown before it starts */
    private boolean show;

    /**
     * The id is a numeric string, e.g. "41"; parse it where a number is needed.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getOrders() {
        return orders;
    }

    /**
     * Stars come as a string, and "0" marks an unplayed level, so compare the text or parse it
     * rather than testing for empty.
     */
    public String getStar() {
        return star;
    }

    public boolean isBoss() {
        return boss;
    }

    public String getIntroduction() {
        return introduction;
    }

    public boolean isShow() {
        return show;
    }
}
