package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * A province with its cities, as the area picker lists them.
 */
public class ProvinceModel {
    private int id;
    private String name;
    /**
     * Stays null unless the response sets it; check before indexing into the cities.
     */
    private List<CityModel> childrenTree;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getChildrenTree() {
        return childrenTree;
    }
}
