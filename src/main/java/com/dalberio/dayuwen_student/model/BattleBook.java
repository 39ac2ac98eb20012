/*
 * Battle book bean with three parts: an icon, a member, and a list of books, where each book holds
 * its own list of levels. Every value is read-only through getters, so callers walk the nested
 * lists as returned, book first and then its bookList of levels.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class BattleBook {
    private String icon;
    private MemberBean member;
    private List<ListBean> list;

    public String getIcon() {
        return icon;
    }

    public MemberBean getMember() {
        return member;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String bookName;
        private List<BookListBean> bookList;

        public String getBookName() {
            return bookName;
        }

        public List<BookListBean> getBookList() {
            return bookList;
        }

        public static class BookListBean {
            /**
             * levelId is a string here, whereas AnswerQuestion keeps levelId as an int.
             */
            private String levelId;
            private String levelName;
            private String time;

            public String getLevelId() {
                return levelId;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getTime() {
                return time;
            }
        }
    }

    public static class MemberBean {
        private String avatar;
        private String nickname;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }
    }
}
