/*
 * Wrapper for the JSON object holding a single courseRegistration entry.
 */
package com.dalberio.dayuwen_student.model;

/**
 * Describe:进入课程的实体类
  */

public class CoursesRegistration {

    /**
     * courseRegistration : {"id":0,"memberId":0,"registrationTime":null}
     */

    private CourseRegistrationBean courseRegistration;

    public CourseRegistrationBean getCourseRegistration() {
        return courseRegistration;
    }

    public void setCourseRegistration(CourseRegistrationBean courseRegistration) {
        this.courseRegistration = courseRegistration;
    }

    /**
     * Every field is Object, so Gson yields a Double for numbers (id 0 becomes 0.0), a String for
     * text and null for JSON null, as for registrationTime in the sample.
     */
    public static class CourseRegistrationBean {
        /**
         * id : 0
         * memberId : 0
         * registrationTime : null
         */

        private Object id;
        private Object memberId;
        private Object registrationTime;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getRegistrationTime() {
            return registrationTime;
        }

        public void setRegistrationTime(Object registrationTime) {
            this.registrationTime = registrationTime;
        }

        public Object getMemberId() {
            return memberId;
        }

        public void setMemberId(Object memberId) {
            this.memberId = memberId;
        }
    }
}
