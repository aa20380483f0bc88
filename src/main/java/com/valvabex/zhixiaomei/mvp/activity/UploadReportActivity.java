package com.valvabex.zhixiaomei.mvp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ImageAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.InformBean;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.UploadReportContract;
import com.valvabex.zhixiaomei.mvp.presenter.UploadReportPresenter;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Report form: the item reported comes in "bean" and the chosen reason in "bean1"; the user adds a
 * description of up to 500 characters and up to 3 images, which the presenter sends on commit.
 */
public class UploadReportActivity extends BaseActivity<UploadReportContract.Presenter>
        implements UploadReportContract.View, MultiItemTypeAdapter.OnItemClickListener, View.OnTouchListener {

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.content_num)
    TextView contentNum;
    @BindView(R.id.rv_image)
    RecyclerView mRvImage;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private List<LocalMedia> mImages = new ArrayList<>();
    private ImageAdapter mAdapter;
    private JSShareBean mShareBean;
    private InformBean mInformBean;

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
        mShareBean = (JSShareBean) getIntent().getSerializableExtra("bean");
        mInformBean = (InformBean) getIntent().getSerializableExtra("bean1");
        tvReason.setText(mInformBean.getContent());
        mEtContent.setOnTouchListener(this);
        mEtContent.requestFocus();
        updateImgShowView();
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 500) {
                    // The delete calls this watcher again with the cut text.
                    editable.delete(500, editable.length());
                    return;
                }
                contentNum.setText(editable.length() + "/500");
                checkInfo();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        mPresenter.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code given to the picker in onItemClick.
        if (resultCode == RESULT_OK && requestCode == 188 && data != null) {
            mImages.clear();
            mImages.addAll(PictureSelector.obtainMultipleResult(data));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!v.isFocused()) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
        }
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (view.getId() == R.id.iv_image) {
            PictureSelectorUtils.getImageMultipleOption(this, mImages, 3, 188);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void updateImgShowView() {
        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter(this, mImages);
        mAdapter.setMax(3);
        mAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(mAdapter);
    }

    /**
     * Dark button once a description is typed; it does not block the commit.
     */
    private void checkInfo() {
        if (TextUtils.isEmpty(getContent())) {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
        } else {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
        }
    }

    @Override
    public String getContent() {
        return mEtContent.getText().toString().trim();
    }

    @Override
    public int getReasonId() {
        return mInformBean.getId();
    }

    @Override
    public JSShareBean getItemInfo() {
        return mShareBean;
    }

    @Override
    public List<LocalMedia> getPics() {
        return mImages;
    }

    @Override
    public void updatePic(List<LocalMedia> selectImages) {
        // The upload empties the list it is given as it goes, so it gets a copy and the screen
        // keeps showing the pictures. The uploaded records come back through upFileFinish.
        ossUpload(new ArrayList<>(selectImages), "image");
    }

    @Override
    protected void upFileFinish(List<UpPicBean> urls) {
        mPresenter.addProblemVO(urls);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        mPresenter.checkDate();
    }
}
