package com.dalberio.dayuwen_student.event;

/**
 * 商城界面的历程
 */

public class UpdateRecordGoodsFragmentEvent {

}
