/*
 * Lets the user add a new delivery address or edit or delete an existing one. The "int1" intent
 * extra picks the mode: 0 is add, and any other value is edit, which reads an AddressListBean from
 * the "bean" extra to prefill the fields. The presenter pulls the form through the getters, and it
 * pushes a region string back through setAddressStr and reports a finished delete through
 * deletefinish. One shared TextWatcher switches the commit button's background between the dark
 * and light drawables as fields fill or empty. Deleting runs from the menu, to a confirm dialog,
 * to dialogPositiveListener, to the presenter, and ends in deletefinish.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.AddressListBean;
import com.valvabex.zhixiaomei.mvp.contract.EditAddressContract;
import com.valvabex.zhixiaomei.mvp.presenter.EditAddressPresenter;
import com.valvabex.zhixiaomei.widget.MyEditTextGroup;
import com.suke.widget.SwitchButton;

public class EditAddressActivity extends BaseActivity<EditAddressContract.Presenter> implements EditAddressContract.View {
    private static final String TAG = "EditAddressActivity";
    @BindView(R.id.edit_name)
    MyEditTextGroup editName;
    @BindView(R.id.edit_phone)
    MyEditTextGroup editPhone;
    @BindView(R.id.vg_tv_left)
    TextView vgTvLeft;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.btn_location)
    LinearLayout btnLocation;
    @BindView(R.id.edit_address)
    MyEditTextGroup editAddress;
    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Set only in edit mode from the "bean" extra. getAddressId and dialogPositiveListener both
     * read its id, so those paths rely on edit mode having been entered with a bean.
     */
    private AddressListBean addressListBean;
    /**
     * 0 means add. Any other value means edit, which shows the delete menu and sends commit to
     * editAddress instead of addNewAddress.
     */
    private int type=0;
    @Override
    protected void initMVP() {
        mPresenter = new EditAddressPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initView() {
        type=getIntent().getIntExtra("int1",0);
        setBackImage(R.mipmap.back_black);
        if(type==0){
            setTitle("新增收货地址",getResources().getColor(R.color.black));
        }else{
            setTitle("编辑收货地址",getResources().getColor(R.color.black));
            setMenuText("删除",getResources().getColor(R.color.persimmon));
            addressListBean = (AddressListBean) getIntent().getSerializableExtra("bean");
            if(addressListBean!=null){
                editName.setTextRight(addressListBean.getName());
                editPhone.setTextRight(addressListBean.getPhone());
                // When province and city hold the same string, the city is left out, so the line
                // reads province+district rather than repeating the name. Otherwise all three
                // parts are joined with no separator.
                if(addressListBean.getProvince().equals(addressListBean.getCity())){
                    tvDistance.setText(addressListBean.getProvince()+addressListBean.getDistrict());
                }else{
                    tvDistance.setText(addressListBean.getProvince()+addressListBean.getCity()+addressListBean.getDistrict());
                }
                editAddress.setTextRight(addressListBean.getAddress());
            }
            switchBtn.setChecked(addressListBean.isIsDefault());
            // In edit mode the fields start filled, so the button starts dark before any text
            // change has run the watcher.
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
        }
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        // The same watcher goes on all four inputs, so editing any one of them re-checks all four.
        editName.getEditText().addTextChangedListener(textWatcher);
        editPhone.getEditText().addTextChangedListener(textWatcher);
        editAddress.getEditText().addTextChangedListener(textWatcher);
        tvDistance.addTextChangedListener(textWatcher);
        // LengthFilter(11) caps phone input at 11 characters.
        editPhone.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11){

        }});
    }

    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button is dark only when name, phone, detail address and region text are all
            // non-empty. One empty field switches it back to light. Only the background changes
            // here, so clicks still reach onViewClicked either way.
            if (!TextUtils.isEmpty(editName.getTextRight()) && !TextUtils.isEmpty(editPhone.getTextRight()) && !TextUtils.isEmpty(editAddress.getTextRight()) && !TextUtils.isEmpty(tvDistance.getText())) {
                btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
            } else {
                btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
            }
        }
    };

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        // Only asks for confirmation. Deletion happens in dialogPositiveListener, and cancelling
        // goes to dialogNegativeListener.
        showAlertDialog("提示", "是否确认删除此地址？", "取消", getResources().getColor(R.color.martini), "确定", getResources().getColor(R.color.persimmon));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_distance,R.id.btn_location,R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_distance:
                // Hides the keyboard for all three edit fields before asking the presenter for an
                // address. That result can come back through setAddressStr into tvDistance.
                hideInput(editName.getEditText());
                hideInput(editPhone.getEditText());
                hideInput(editAddress.getEditText());
                mPresenter.getAddress();
                break;
            case R.id.btn_location:
                AMapLocation loc= Constant.ADDRESS_INFO;
                 // A null fix, or one with an empty province, counts as no location. The user gets
                 // a toast and is sent to the system location-source settings screen.
                 if(loc==null|| TextUtils.isEmpty(loc.getProvince())){
                     ToastUtils.s(mContext,"请检查定位权限是否开启");
                     Intent mIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                     mContext.startActivity(mIntent);
                 }else{
                     mPresenter.setProvince(loc);
                     // The presenter gets the whole fix, while the label joins province, city and
                     // district with spaces.
                     tvDistance.setText(loc.getProvince()+" "+loc.getCity()+" "+loc.getDistrict());
                 }
                break;
            case R.id.btn_commit:
                if(type==0){
                    mPresenter.addNewAddress();
                }else{
                    mPresenter.editAddress();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void setAddressStr(String string) {
        tvDistance.setText(string);
    }

    @Override
    public String getName() {
        return editName.getTextRight();
    }

    @Override
    public String getPhone() {
        return editPhone.getTextRight();
    }

    @Override
    public String getAddress() {
        return editAddress.getTextRight();
    }

    @Override
    public String getDistance() {
        return tvDistance.getText().toString();
    }

    @Override
    public boolean getDefault() {
        return switchBtn.isChecked();
    }

    @Override
    public int getAddressId() {
        // Valid only in edit mode, when addressListBean was filled from the intent.
        return addressListBean.getId();
    }

    @Override
    public void deletefinish() {
    // The dialog is closed before the activity finishes.
    dismissDialog();
    finishActivity();
    }

    @Override
    public void updateItem(int position) {

    }

    @Override
    protected void dialogNegativeListener() {
        super.dialogNegativeListener();
        dismissDialog();
    }

    @Override
    protected void dialogPositiveListener() {
        super.dialogPositiveListener();
        // The id comes from the bean loaded in initView, so this path assumes edit mode.
        mPresenter.deleteAddress(addressListBean.getId());
    }
}
