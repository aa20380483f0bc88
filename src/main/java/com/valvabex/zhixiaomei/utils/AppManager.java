package com.valvabex.zhixiaomei.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of open screens. Base activities push themselves in onCreate and pop in onDestroy,
 * so the last element is the screen on top.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * The one manager of the app.
     */
    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the activity is the top of the stack, that is, no other screen of the app is above it.
     */
    public static boolean isForeground(Activity activity) {
        Stack<Activity> stack = INSTANCE.activityStack;
        return !stack.isEmpty() && stack.peek() == activity;
    }

    /**
     * Adds a newly created screen on top.
     */
    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes a destroyed screen.
     */
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Whether a screen of this class is open.
     */
    public boolean checkActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every open screen of this class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * Finishes every open screen except those of the given class.
     */
    public void finishAllActivityExceptAppoint(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * Closes the app: finishes every screen, then ends the process.
     */
    public void exit() {
        List<Activity> all = new ArrayList<>(activityStack);
        for (Activity activity : all) {
            finish(activity);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void finish(Activity activity) {
        activityStack.remove(activity);
        activity.finish();
    }
}
