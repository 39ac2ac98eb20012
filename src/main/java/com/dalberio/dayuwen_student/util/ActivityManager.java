package com.dalberio.dayuwen_student.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in the order they were created, so screens can be closed in bulk.
 * The base activities add themselves when created and remove themselves when destroyed.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Entries are kept in creation order. An activity stays listed until it is removed, either by
     * removeActivity or by one of the finish methods below.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager get() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public int getStackSize() {
        return mActivities.size();
    }

    /**
     * Finishes every open activity of this class.
     */
    public void finishActivity(Class<?> cls) {
        // The loop walks a copy, because removing from mActivities while iterating it would throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Only the exact class matches; subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                // The activity is dropped from the list at once, even though it is destroyed
                // later.
                mActivities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity except those of the target class.
     */
    public void finishActivitiesWithoutTarget(Class<?> cls) {
        // The loop walks a copy, for the same reason as in finishActivity.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.getClass().equals(cls)) {
                mActivities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // Every activity is finished first, then the list is emptied in one step.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
