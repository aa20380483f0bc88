/*
 * Hands out TCVideoView slots from a list, binding each slot to a user ID and freeing slots by
 * user or all at once. Every method is synchronized on the manager, so checking and changing a
 * slot's isUsed and userID happen as one step with respect to the other methods. Slots are
 * searched in list order.
 */
package com.valvabex.zhixiaomei.Living.video;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class TCVideoViewMgr {

    /**
     * Each view is free while isUsed is false and belongs to its userID while isUsed is true.
     */
    private List<TCVideoView> mVideoViews = new ArrayList<>();  // 管理TCVideoView实例的集合

    public TCVideoViewMgr(Activity activity, TCVideoView.OnRoomViewListener listener) {
    }

///////////////////////////////////////////////////////////////////////////////////
//
//                       房间绑定与释放逻辑
//
///////////////////////////////////////////////////////////////////////////////////

    /*
     * 申请一个 videoview
     */
    public synchronized TCVideoView applyVideoView(String user) {
        // A null user never gets a view.
        if (user == null) return null;
        /*
         * 若该用户已占用videoView，直接返回它；
         * 否则取第一个空闲的videoView
         */
        for (TCVideoView item : mVideoViews) {
            // First pass: a user who already holds a view gets the same one back, so repeated
            // calls never take a second slot. For example, with A used by "u1" and B free,
            // apply("u1") returns A and apply("u2") returns B.
            if (item.isUsed && null != item.userID && item.userID.equals(user)) {
                item.setUsed(true);
                return item;
            }
        }
        // Second pass: binds the first free view in list order to the user.
        for (TCVideoView item : mVideoViews) {
            if (!item.isUsed) {
                item.setUsed(true);
                item.userID = user;
                return item;
            }
        }

        // Null means every view is in use.
        return null;
    }


    /*
     * 回收一个 videoview
     */
    public synchronized void recycleVideoView(String user) {
        for (TCVideoView item : mVideoViews) {
            // Frees every view bound to the user, not just the first; a null user matches none.
            if (null != item.userID && item.userID.equals(user)) {
                item.userID = null;
                item.setUsed(false);
            }
        }
    }

    public synchronized void recycleVideoView() {

        // Frees all views whatever their state.
        for (TCVideoView item : mVideoViews) {
            item.userID = null;
            item.setUsed(false);
        }
    }

    /*
     * 显示log
     */
    public synchronized void showLog(boolean bShow) {
        for (TCVideoView item : mVideoViews) {
            // Only views in use change their log display.
            if (item.isUsed) {
                item.videoView.showLog(bShow);
            }
        }
    }

    public synchronized TCVideoView getFirstRoomView() {
        // Returns the first view in list order whether or not it is used; ArrayList.get throws if
        // the list is empty.
        return mVideoViews.get(0);
    }
}
