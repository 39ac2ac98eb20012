/*
 * Pairs a knowledge entry, with icon and name, and a member entry holding one knowledgeValue
 * string; either part is null if never set.
 */
package com.dalberio.dayuwen_student.model;

public class KnowledgeValueModel {
    private KnowledgeBean knowledge;
    private MemberBean member;

    public KnowledgeBean getKnowledge() {
        return knowledge;
    }

    public MemberBean getMember() {
        return member;
    }

    public static class KnowledgeBean {
        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

    public static class MemberBean {
        /**
         * Kept as a string, so numeric use needs parsing.
         */
        private String knowledgeValue;

        public String getKnowledgeValue() {
            return knowledgeValue;
        }
    }
}
