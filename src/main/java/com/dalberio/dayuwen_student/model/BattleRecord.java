/*
 * Page of battle results; each entry holds an avatar, nickname, pass flag, book and level names,
 * time, and silver and prestige amounts.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;
import java.util.List;

public class BattleRecord {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Entries are Serializable while the outer page is not, so a single record can be put into an
     * Intent extra.
     */
    public static class ContentBean implements Serializable {
        private String id;
        private String avatar;
        private String nickname;
        private boolean pass;
        private String bookName;
        private String levelName;
        private String time;
        /**
         * Silver and prestige arrive as text, so totalling them needs a parse first.
         */
        private String silver;
        private String prestigeValue;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isPass() {
            return pass;
        }

        public String getBookName() {
            return bookName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getTime() {
            return time;
        }

        public String getSilver() {
            return silver;
        }

        public String getPrestigeValue() {
            return prestigeValue;
        }
    }
}
