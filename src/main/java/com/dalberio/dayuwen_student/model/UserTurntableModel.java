/*
 * Holds two int counts, physicalValue and energyNumber, through plain accessors. Both default to
 * 0, and no range is enforced.
 */
package com.dalberio.dayuwen_student.model;

public class UserTurntableModel {
    /**
     * physicalValue : 0
     * energyNumber : 0
     */

    private int physicalValue;
    private int energyNumber;

    public int getPhysicalValue() {
        return physicalValue;
    }

    public void setPhysicalValue(int physicalValue) {
        this.physicalValue = physicalValue;
    }

    public int getEnergyNumber() {
        return energyNumber;
    }

    public void setEnergyNumber(int energyNumber) {
        this.energyNumber = energyNumber;
    }
}
