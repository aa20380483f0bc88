/* Stand-in for TUIKit's PopActionClickListener (TUIKit is not available here). */
package com.tencent.qcloud.tim.uikit.component.action;

/**
 * Click on a pop menu action.
 */
public interface PopActionClickListener {
    /** The action was picked for the item at position holding data. */
    void onActionClick(int position, Object data);
}
