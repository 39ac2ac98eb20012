/*
 * One page of leaderboard rows, each holding an avatar, a nickname and a points value.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class AllLeaderBoard {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String avatar;
        private String nickname;
        /**
         * Points arrive as text, so sorting or arithmetic needs an explicit parse first.
         */
        private String points;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPoints() {
            return points;
        }
    }
}
