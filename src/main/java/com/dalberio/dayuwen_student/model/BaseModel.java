package com.dalberio.dayuwen_student.model;

/**
 * The base of the reply beans that extend it (NewsComment); no caller reads a member of it.
 */
public class BaseModel {
}
