/*
 * Page of battle entries; each entry holds an id, avatar, nickname, level name and time as
 * strings, with getters only.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class Battle {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String id;
        private String avatar;
        private String nickname;
        private String levelName;
        /**
         * Time stays a string here, so it is shown or parsed as received.
         */
        private String time;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getTime() {
            return time;
        }
    }
}
