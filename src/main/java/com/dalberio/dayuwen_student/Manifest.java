/*
 * Holds the app's custom permission name as a string constant.
 */
package com.dalberio.dayuwen_student;

public final class Manifest {
  public static final class permission {
    public static final String dayuwen_student = "getui.permission.GetuiService.com.dalberio.dayuwen_student";
  }
}
