/*
 * Lets the user enter a recharge amount and passes it to PayDialogActivity. A CashierInputFilter
 * limits what can be typed into etPrice. A TextWatcher switches the commit button between light
 * and dark backgrounds as the text changes. The click handler rejects empty or zero amounts before
 * starting the payment screen with the raw text. The toolbar menu opens RechargeRecordActivity.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.utils.CashierInputFilter;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_price)
    EditText etPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setMenuText("充值记录",getResources().getColor(R.color.martini));
        setTitle("充值", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();

        // setFilters replaces the whole filter array, so this filter is the only one on etPrice
        // after this line.
        InputFilter[] filter = { new CashierInputFilter() };
        etPrice.setFilters(filter);

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = etPrice.getText().toString();
                // Only an empty string or the exact text "0" gives the light background. Example:
                // "" or "0" is light; "5" or "0.5" is dark.
                if (TextUtils.isEmpty(str) || "0".equals(str)){
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                } else {
                    btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        startActivity(new Intent(mContext, RechargeRecordActivity.class));
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Empty text and any value that parses to zero both show t_mount_is_empty. Example: "0"
        // parses to 0.0 and is rejected, while "12.5" passes and opens the payment screen.
        if (!TextUtils.isEmpty(etPrice.getText().toString())){
            if (Float.valueOf(etPrice.getText().toString()) == 0){
                toast(R.string.t_mount_is_empty);
            }else {
                Intent intent = new Intent(mContext, PayDialogActivity.class);
                // The amount travels as the unparsed string under the key "String1", so the
                // receiver gets the text as typed.
                intent.putExtra("String1",etPrice.getText().toString());
                gotoActivity(intent);
            }
        }else {
            toast(R.string.t_mount_is_empty);
        }
    }
}
