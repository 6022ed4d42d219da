/*
 * Keeps the app's live activities in one stack, held by a single eagerly created instance. Screens
 * push themselves with addActivity, currentActivity reads the newest entry, and the two finish
 * methods close screens and drop them from the stack.
 */
package com.selviro.maoxin.weight;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈管理：BaseActivity 创建时入栈、销毁时出栈
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    //添加页面到栈顶
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    //当前页面（最后入栈的），栈为空时返回null
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    //结束指定页面并移出栈
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // The activity leaves the stack first. The isFinishing check keeps finish from being
            // called a second time on a screen that is already closing.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    //结束所有页面
    public void finishAllActivity() {
        // The loop runs over a copy, so an activity that leaves the stack during the loop cannot
        // disturb the iteration. The stack itself is emptied afterwards.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
