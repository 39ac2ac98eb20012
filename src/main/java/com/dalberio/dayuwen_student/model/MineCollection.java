package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * One page of the user's collected articles.
 */
public class MineCollection {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /** id : "12" */
        private String id;
        private String name;
        private String image;
        /** numbers : 35 (times read) */
        private int numbers;
        /** Local only: whether the row shows its check box (manage mode). */
        private boolean showCheckBox;
        /** Local only: whether the row is checked in manage mode. */
        private boolean checked;

        /**
         * id is text like "12", so compare it with equals.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getNumbers() {
            return numbers;
        }

        public boolean isShowCheckBox() {
            return showCheckBox;
        }

        /**
         * The two flags are independent. Setting showCheckBox to false does not clear checked, so
         * reset both when leaving manage mode.
         */
        public void setShowCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
