/*
 * Holds a review of a finished exam: a long creation date, an int total time and one DetailBean
 * per question. Each DetailBean has a title, image, correct flag, the given answer, time,
 * explanation and its options; each option has a label, content, image and an isAnswer flag.
 * Nothing here is Serializable and every field is read-only.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class ExaminationRecordDetail {
    private long createDate;
    private int totalTime;
    private List<DetailBean> detail;

    public long getCreateDate() {
        return createDate;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String title;
        private String image;
        private boolean correct;
        private String answer;
        private int time;
        private String explains;
        private List<OptionsBean> options;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        /**
         * Boolean getters in this file are named getCorrect and getIsAnswer, not isX, unlike the
         * matching classes in LookRecord.
         */
        public boolean getCorrect() {
            return correct;
        }

        public String getAnswer() {
            return answer;
        }

        public int getTime() {
            return time;
        }

        public String getExplains() {
            return explains;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public static class OptionsBean {
            private String options;
            private String content;
            private String image;
            private boolean isAnswer;

            public String getOptions() {
                return options;
            }

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }

            public boolean getIsAnswer() {
                return isAnswer;
            }
        }
    }
}
