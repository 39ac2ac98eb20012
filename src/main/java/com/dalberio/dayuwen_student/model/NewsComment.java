/*
 * Declares a subtype of BaseModel that adds no fields or behaviour of its own.
 */
package com.dalberio.dayuwen_student.model;

public class NewsComment extends BaseModel {
}
