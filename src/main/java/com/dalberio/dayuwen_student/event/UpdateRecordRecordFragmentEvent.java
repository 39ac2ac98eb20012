package com.dalberio.dayuwen_student.event;

/**
 * 刷记录
 */

public class UpdateRecordRecordFragmentEvent {
}
