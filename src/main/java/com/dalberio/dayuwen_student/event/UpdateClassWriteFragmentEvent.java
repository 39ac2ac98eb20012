package com.dalberio.dayuwen_student.event;

/**
 * 更新班级主页的班级作文
 */

public class UpdateClassWriteFragmentEvent {
}
