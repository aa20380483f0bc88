/* Stand-in for TUIKit's PopMenuAction (TUIKit is not available here): one entry of a pop menu. */
package com.tencent.qcloud.tim.uikit.component.action;

/**
 * A named pop menu entry with its click listener.
 */
public class PopMenuAction {
    private String mActionName;
    private PopActionClickListener mActionClickListener;

    /** The text shown for the entry. */
    public String getActionName() {
        return mActionName;
    }

    /** Sets the text shown for the entry. */
    public void setActionName(String actionName) {
        mActionName = actionName;
    }

    /** The listener run when the entry is picked. */
    public PopActionClickListener getActionClickListener() {
        return mActionClickListener;
    }

    /** Sets the listener run when the entry is picked. */
    public void setActionClickListener(PopActionClickListener actionClickListener) {
        mActionClickListener = actionClickListener;
    }
}
