package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * The turntable: its prize cells in order and the user's energy (spins left).
 */
public class TurntableModel {
    /** energyNumber : 2 */
    private int energyNumber;
    /**
     * Order matters, because position in this list is position on the wheel. Match a result by id,
     * not by index.
     */
    private List<TurntableBodyList> turntableBodyList;

    public int getEnergyNumber() {
        return energyNumber;
    }

    public List<TurntableBodyList> getTurntableBodyList() {
        return turntableBodyList;
    }

    /**
     * One prize cell. Only the number that matches the type is meaningful.
     */
    public static class TurntableBodyList {
        /** id : 5 (matched against the spin result's id) */
        private int id;
        /** type : challenge, again, experienceValue, ingot, gold, silver or goods */
        private String type;
        private String icon;
        private String introduction;
        /**
         * Only the amount matching type is meaningful. For example, a gold cell with goldNumber 10
         * leaves the other amounts at 0 unless they are sent.
         */
        private int experienceValueNumber;
        private int ingotNumber;
        private int goldNumber;
        private int silverNumber;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getExperienceValueNumber() {
            return experienceValueNumber;
        }

        public int getIngotNumber() {
            return ingotNumber;
        }

        public int getGoldNumber() {
            return goldNumber;
        }

        public int getSilverNumber() {
            return silverNumber;
        }
    }
}
