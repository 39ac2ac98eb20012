/*
 * Holds one registration time, kept as a string.
 */
package com.dalberio.dayuwen_student.model;

public class IsRegistration {
    private String registrationTime;

    public String getRegistrationTime() {
        return registrationTime;
    }
}
