package com.dalberio.dayuwen_student.event;

/**
 * 更新团队管理主页活动
 */

public class UpdateTeamActivityEvent {
}
