package com.dalberio.dayuwen_student.event;

/**
 * 更新好友列表界面
 */

public class UpdateFriendFragmentEvent {
}
