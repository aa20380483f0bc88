package com.valvabex.zhixiaomei.mvp.activity;

import android.app.Activity;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ImageAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.UploadQuestContract;
import com.valvabex.zhixiaomei.mvp.presenter.UploadQuestPresenter;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for asking a question: a title, content, a subject and images. Images picked before
 * opening come in "bean". The submit button turns dark once title, content and subject are given.
 */
public class UploadQuestActivity extends BaseActivity<UploadQuestContract.Presenter> implements UploadQuestContract.View,
        MultiItemTypeAdapter.OnItemClickListener, View.OnTouchListener {

    private static final int REQUEST_SUBJECT_CODE = 1003;//选择项目

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.title_num)
    TextView titleNum;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.content_num)
    TextView contentNum;
    @BindView(R.id.rv_image)
    RecyclerView mRvImage;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private List<LocalMedia> mImages = new ArrayList<>();
    private ImageAdapter mAdapter;
    private ProjectBean selectSubject;

    @Override
    protected void initMVP() {
        mPresenter = new UploadQuestPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_quest;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initView() {
        setTitle("发布问题", getResources().getColor(R.color.black));
        setBackImage(R.mipmap.back_black);
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        List<LocalMedia> list = getIntent().getParcelableArrayListExtra("bean");
        if (list != null && list.size() > 0) {
            mImages.addAll(list);
        }
        mEtContent.setOnTouchListener(this);
        updateImgShowView();
        etTitle.addTextChangedListener(new LimitWatcher(titleNum, 50));
        mEtContent.addTextChangedListener(new LimitWatcher(contentNum, 500));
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
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The selector starts from the current list, so its result replaces the selection.
            mImages.clear();
            mImages.addAll(PictureSelector.obtainMultipleResult(data));
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_SUBJECT_CODE) {
            selectSubject = (ProjectBean) data.getSerializableExtra("bean");
            if (selectSubject != null) {
                tvSubject.setText(selectSubject.getName());
            }
            checkInfoIsAll();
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
            PictureSelectorUtils.getImageMultipleOption(this, mImages, 9, PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @OnClick({R.id.add_subject, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_subject:
                Intent intent = new Intent(mContext, ChoseSubjectSingleGridActivity.class);
                intent.putExtra("bean", selectSubject);
                startActivityForResult(intent, REQUEST_SUBJECT_CODE);
                break;
            case R.id.btn_commit:
                mPresenter.checkDate();
                break;
        }
    }

    @Override
    public String getContent() {
        return mEtContent.getText().toString().trim();
    }

    @Override
    public String getTitleTxt() {
        return etTitle.getText().toString().trim();
    }

    @Override
    public ProjectBean getProject() {
        return selectSubject;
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

    @Override
    public void updateImgShowView() {
        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter(this, mImages);
        mAdapter.setMax(9);
        mAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(mAdapter);
    }

    /**
     * Dark button once title, content and subject are given; light otherwise. It does not block
     * the submit, which the presenter checks.
     */
    private void checkInfoIsAll() {
        if (TextUtils.isEmpty(getTitleTxt()) || TextUtils.isEmpty(getContent()) || selectSubject == null) {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
        } else {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
        }
    }

    /**
     * Shows "n/max" for a field and drops the character typed past max.
     */
    private class LimitWatcher implements TextWatcher {
        private final TextView numView;
        private final int max;

        LimitWatcher(TextView numView, int max) {
            this.numView = numView;
            this.max = max;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > max) {
                // The delete calls this watcher again with the cut text.
                editable.delete(max, editable.length());
                return;
            }
            numView.setText(editable.length() + "/" + max);
            checkInfoIsAll();
        }
    }
}
