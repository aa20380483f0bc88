/* Stand-in for TUIKit's IUIKitCallBack (TUIKit is not available here): the result of a kit call. */
package com.tencent.qcloud.tim.uikit.base;

/**
 * Outcome of an asynchronous kit call.
 */
public interface IUIKitCallBack {
    /** The call succeeded; data may be null. */
    void onSuccess(Object data);

    /** The call failed in module with errCode and errMsg. */
    void onError(String module, int errCode, String errMsg);
}
