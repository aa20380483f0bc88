/*
 * Validates registration input in a fixed order and stops at the first failing field with a toast.
 * Once name, phone, ID card and relation code all pass, it shows a registering toast.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.mvp.contract.RegisterContract;
import com.valvabex.zhixiaomei.utils.RegexUtils;

public class RegisterPresenter extends RegisterContract.Presenter {
    private static final String TAG = "RegisterPresenter";

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void register(String username, String phone, String idCard, String code, String inviter) {
        // The order is name, phone present, phone format, ID present, ID format, code, and each
        // check returns on failure, so one call shows at most one error toast.
        if (TextUtils.isEmpty(username)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            // The empty check runs before the regex check, so a blank phone gets the empty-phone
            // message rather than the wrong-format one; the ID card checks follow the same order.
            toast(R.string.toast_phone_empty);
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.toast_phone_error);
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            toast(R.string.toast_id_card_empty);
            return;
        }
        if (!RegexUtils.isIdCardPwd(idCard)) {
            toast(R.string.toast_id_card_error);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请选择关系");
            return;
        }
        ToastUtils.s(mContext, "正在注册...");
    }
}
