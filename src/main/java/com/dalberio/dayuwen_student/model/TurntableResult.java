/*
 * Holds an int id and a myEnergy count, both 0 until set.
 */
package com.dalberio.dayuwen_student.model;

public class TurntableResult {
    private int id;
    private int myEnergy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMyEnergy() {
        return myEnergy;
    }

    public void setMyEnergy(int myEnergy) {
        this.myEnergy = myEnergy;
    }
}
