/*
 * Holds a city's int id and name with its child areas as an AreaModel list; the getter hands back
 * that same list, not a copy.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class CityModel {
    private int id;
    private String name;
    private List<AreaModel> childrenTree;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AreaModel> getChildrenTree() {
        return childrenTree;
    }
}
