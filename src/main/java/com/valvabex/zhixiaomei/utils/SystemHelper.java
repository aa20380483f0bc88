/*
 * Queries the package and activity managers to tell whether a package is installed and whether
 * this app's process is in the foreground, and brings this app's task to the front when it is not.
 */
package com.valvabex.zhixiaomei.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class SystemHelper {

    /**
     * 检测App是否存在
     *
     * @param ctx         上下文对象
     * @param packageName 应用包名
     * @return Boolean 存在带则为true，否则false
     */
    public static boolean appIsExist(Context ctx, String packageName) {
        // A blank name returns false without querying, and a null name throws on trim.
        // GET_UNINSTALLED_PACKAGES also lists packages removed with data kept; the scan stops at
        // the first exact match.
        Boolean isExist = false;
        if (!"".equals(packageName.trim())) {
            PackageManager packageManager = ctx.getPackageManager();
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
            for (PackageInfo info : pinfo) {
                if (info.packageName.equals(packageName)) {
                    isExist = true;
                    return isExist;
                }
            }
        }
        return isExist;
    }

    // 将自己的app切换到最前台
    public static void setTopApp(Context mContext) {
        // Already in the foreground means nothing to move.
        if (isRunningForeground(mContext)) {
            return;
        }
        //  获取ActivityManager
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        //  获得当前运行的task
        List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
        // At most 100 running tasks are examined; only the first whose top activity belongs to
        // this package is moved to the front.
        for (ActivityManager.RunningTaskInfo rti : taskList) {
            //找到当前应用的task，并启动task的栈顶activity，达到程序切换到前台
            if (rti.topActivity.getPackageName().equals(mContext.getPackageName())) {
                activityManager.moveTaskToFront(rti.id, 0);
                return;
            }
        }
    }

    /* 判断程序是否在前台运行 */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = am.getRunningAppProcesses();
        // True only when a foreground-importance process has the same name as this app's main
        // process.
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfos) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
