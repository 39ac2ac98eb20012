/*
 * Single no-argument callback; implementers decide what happens when it fires.
 */
package com.dalberio.dayuwen_student.utils;

/**
 * 侧滑菜单打开监听器
 */

public interface OnOpenDrawerLayoutListener {
    void onOpenDrawerLayout();
}
