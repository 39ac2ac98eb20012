/*
 * Holds one page of a leader board, where each entry has a user's avatar, nickname and knowledge
 * score, all kept as strings.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * One page of a leader board.
 */
public class Ranking {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * knowledge is a String, so sorting or adding up values such as "120" needs parsing first;
     * nothing here reorders the list.
     */
    public static class ContentBean {
        /** avatar : http://... */
        private String avatar;
        /** nickname : Tom */
        private String nickname;
        /** knowledge : 120 */
        private String knowledge;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getKnowledge() {
            return knowledge;
        }
    }
}
