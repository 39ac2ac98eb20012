package com.dalberio.dayuwen_student.event;

/**
 * 更新班级主页的班级动态
 */

public class UpdateClassDynamicFragmentEvent {
}
