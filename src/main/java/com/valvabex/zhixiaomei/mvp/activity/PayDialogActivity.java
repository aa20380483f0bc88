/*
 * Runs the recharge payment sheet. initView makes the window a full-width bottom sheet, reads the
 * amount and marks the default pay way. Clicks either switch payType or hand the amount and
 * payType to the presenter. The presenter answers through paySucceed or payError; both close the
 * waiting dialog, but only success notifies other screens and closes the sheet.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.event.EventMoneyChange;
import com.valvabex.zhixiaomei.mvp.contract.PayDialogContract;
import com.valvabex.zhixiaomei.mvp.presenter.PayDialogPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;

/**
 * Bottom-anchored dialog that pays a balance recharge. The amount comes as text in "String1"; the
 * user picks Alipay or WeChat and pays. A successful payment posts EventMoneyChange and closes.
 */
public class PayDialogActivity extends BaseActivity<PayDialogContract.Presenter> implements PayDialogContract.View {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    /**
     * Kept as the received text so the label shows it unchanged; it is parsed to a float only when
     * paying.
     */
    private String amount;
    /**
     * The pay way label the presenter understands: "支付宝" or "微信".
     */
    private String payType = "支付宝";

    @Override
    protected void initMVP() {
        mPresenter = new PayDialogPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_dialog;
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        //让Activity显示到窗口底部
        getWindow().setGravity(Gravity.BOTTOM);
        // MATCH_PARENT width and WRAP_CONTENT height make the sheet span the screen and only as
        // tall as its content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed parameters take effect once they are set back on the window.
        getWindow().setAttributes(params);
        // A touch outside the sheet finishes the activity, like tapping close.
        setFinishOnTouchOutside(true);

        // The amount shown and the amount paid both come from this one extra.
        amount = getIntent().getStringExtra("String1");
        tvPrice.setText("¥" + amount);
        // Marks the default "支付宝" before any click.
        showPayType();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.close, R.id.layout_zfb, R.id.layout_wx, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finishActivity();
                break;
            case R.id.layout_zfb:
                payType = "支付宝";
                showPayType();
                break;
            case R.id.layout_wx:
                payType = "微信";
                showPayType();
                break;
            case R.id.btn_pay:
                // Float.valueOf parses the text, so "12.50" is sent as 12.5f, and payType is
                // passed as its label.
                mPresenter.balanceRecharge(Float.valueOf(amount), payType);
                break;
        }
    }

    /**
     * Marks the chosen pay way; only one mark shows.
     */
    private void showPayType() {
        // payType only ever takes these two labels in this class, so exactly one mark is visible.
        ivZfb.setVisibility("支付宝".equals(payType) ? View.VISIBLE : View.GONE);
        ivWx.setVisibility("微信".equals(payType) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void paySucceed() {
        dismissDialog();
        // The wallet screens reload their balance on this event.
        RxBus.getInstance().send(new EventMoneyChange());
        finishActivity();
    }

    @Override
    public void payError() {
        // Only the waiting dialog closes, which leaves the sheet open so the user can try again.
        dismissDialog();
    }
}
