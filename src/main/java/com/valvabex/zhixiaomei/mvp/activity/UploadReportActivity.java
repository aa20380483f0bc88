/*
 * Report form built on UploadFormActivity, capped at 3 pictures, that shows the chosen reason and
 * needs only the description for the dark button. The reported item, the reason id and, after the
 * upload, the uploaded records all go to the presenter. Commit goes to the presenter's checkDate.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.InformBean;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.UploadReportContract;
import com.valvabex.zhixiaomei.mvp.presenter.UploadReportPresenter;

import java.util.List;

/**
 * Report form: the item reported comes in "bean" and the chosen reason in "bean1"; the user adds a
 * description of up to 500 characters and up to 3 images, which the presenter sends on commit.
 * The submit button turns dark once a description is typed.
 */
public class UploadReportActivity extends UploadFormActivity<UploadReportContract.Presenter>
        implements UploadReportContract.View {

    @BindView(R.id.tv_reason)
    TextView tvReason;
    private JSShareBean mShareBean;
    private InformBean mInformBean;

    public UploadReportActivity() {
        super(3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_report;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initMVP() {
        mPresenter = new UploadReportPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("举报", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();
        // Both extras are read without checks. Without "bean1", mInformBean is null and the
        // getContent call two lines down throws. A missing "bean" only makes getItemInfo return
        // null.
        mShareBean = (JSShareBean) getIntent().getSerializableExtra("bean");
        mInformBean = (InformBean) getIntent().getSerializableExtra("bean1");
        tvReason.setText(mInformBean.getContent());
        // Focus goes to the description before initForm attaches its touch listener and its
        // counter.
        mEtContent.requestFocus();
        initForm();
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getReasonId() {
        // Reads the same InformBean, so it has the same non-null precondition.
        return mInformBean.getId();
    }

    @Override
    public JSShareBean getItemInfo() {
        return mShareBean;
    }

    @Override
    protected void upFileFinish(List<UpPicBean> urls) {
        mPresenter.addProblemVO(urls);
    }

    @Override
    protected boolean isFilled() {
        // getContent is trimmed, so a description of spaces alone keeps the button light.
        return !TextUtils.isEmpty(getContent());
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        mPresenter.checkDate();
    }
}
