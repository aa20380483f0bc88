/*
 * Shows the details of one recharge. initMVP hands the launching Intent to a
 * CrashRechargeInfoPresenter, and initData asks that presenter for the recharge detail. The result
 * comes back through setRechargeDetail, which fills the bound views. That method turns the stored
 * amount into a signed value, picks a channel icon and maps the trade state code to a Chinese
 * label.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.CrashRechargeInfo;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.contract.CrashRechargeInfoContract;
import com.valvabex.zhixiaomei.mvp.presenter.CrashRechargeInfoPresenter;

public class CrashRechargeInfoActivity extends BaseActivity<CrashRechargeInfoContract.Presenter>
    implements CrashRechargeInfoContract.View{

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.layout_reason)
    LinearLayout layoutReason;
    @BindView(R.id.iv_way)
    ImageView ivWay;
    @BindView(R.id.tv_way)
    TextView tvWay;


    String nowStatus = "";


    @Override
    protected void initMVP() {
        // The Intent is passed at construction, so the presenter has it before initData asks for
        // the detail.
        mPresenter = new CrashRechargeInfoPresenter(this,getIntent());
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("充值详情", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
    }

    @Override
    protected void initData() {
        // This call only starts the request, and the views are filled later in setRechargeDetail.
        mPresenter.getRechargeDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crash_recharge_info;
    }


    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    public void setRechargeDetail(CrashRechargeInfo info) {
        User user = User.load();
        // Divides the amount by 100 as a double. For example, an amount of 1250 shows as "+ 12.5",
        // and 100 shows as "+ 1.0".
        tvPrice.setText("+ "+Double.valueOf(info.getAmount())/100);
        tvTime.setText(info.getGmtCreate());
        // The address row shows the phone number of the locally stored user, not a field of the
        // recharge.
        tvAddress.setText(user.getPhone());
        tvWay.setText(info.getTradeChannel());
        // Only the exact channel names 支付宝 (Alipay) and 微信 (WeChat) get their own icons, and any
        // other value falls back to the app icon.
        if ("支付宝".equals(info.getTradeChannel())) {
            ivWay.setImageResource(R.mipmap.icon_zfb);
        } else if ("微信".equals(info.getTradeChannel())) {
            ivWay.setImageResource(R.mipmap.icon_wx);
        } else {
            ivWay.setImageResource(R.mipmap.icon);
        }
        // Each known trade state gets a Chinese label. An unknown or null state leaves tvStatue
        // showing whatever the layout had.
        if ("USERPAYING".equals(info.getTradeState())) {
            tvStatue.setText("待支付");
        } else if ("SUCCESS".equals(info.getTradeState())) {
            tvStatue.setText("充值成功");
        } else if ("REFUND".equals(info.getTradeState())) {
            tvStatue.setText("退款中");
        } else if ("NOTPAY".equals(info.getTradeState())) {
            tvStatue.setText("未支付");
        } else if ("CLOSED".equals(info.getTradeState())) {
            tvStatue.setText("已关闭");
        } else if ("PAYERROR".equals(info.getTradeState())) {
            tvStatue.setText("支付失败");
        }
    }




}
