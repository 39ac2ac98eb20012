package com.dalberio.dayuwen_student.event;

/**
 * 主界面的历程
 */

public class UpdateRecordFragmentEvent {

}
