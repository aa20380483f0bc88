package com.valvabex.zhixiaomei.mvp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ImageAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.base.mvp.APresenter;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A form that sends a text of up to 500 characters with pictures, as asking a question and
 * reporting do: the text box with its count, a grid of the picked pictures whose add cell opens
 * the picture picker, and the submit button, dark once isFilled holds. The subclass's
 * _ViewBinding assigns the views.
 */
abstract class UploadFormActivity<P extends APresenter> extends BaseActivity<P>
        implements MultiItemTypeAdapter.OnItemClickListener, View.OnTouchListener {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.content_num)
    TextView contentNum;
    @BindView(R.id.rv_image)
    RecyclerView mRvImage;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private final List<LocalMedia> mImages = new ArrayList<>();
    private final int maxPictures;
    private ImageAdapter mAdapter;

    UploadFormActivity(int maxPictures) {
        this.maxPictures = maxPictures;
    }

    /**
     * Whether the form is filled enough for the dark submit button; it does not block the
     * submit, which the presenter checks.
     */
    protected abstract boolean isFilled();

    /**
     * Shows the grid of the pictures in getPics() and counts the text.
     */
    protected void initForm() {
        mEtContent.setOnTouchListener(this);
        updateImgShowView();
        mEtContent.addTextChangedListener(new LimitWatcher(contentNum, 500));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        mPresenter.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            // The selector starts from the current list, so its result replaces the selection.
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
            PictureSelectorUtils.getImageMultipleOption(this, mImages, maxPictures, PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    public String getContent() {
        return mEtContent.getText().toString().trim();
    }

    public List<LocalMedia> getPics() {
        return mImages;
    }

    /**
     * The upload empties the list it is given as it goes, so it gets a copy and the screen keeps
     * showing the pictures. The uploaded records come back through upFileFinish.
     */
    public void updatePic(List<LocalMedia> selectImages) {
        ossUpload(new ArrayList<>(selectImages), "image");
    }

    public void updateImgShowView() {
        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter(this, mImages);
        mAdapter.setMax(maxPictures);
        mAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(mAdapter);
    }

    /**
     * Tints the submit button by isFilled.
     */
    protected void checkInfo() {
        if (isFilled()) {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
        } else {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
        }
    }

    /**
     * Shows "n/max" for a field, drops the characters typed past max and tints the submit button.
     */
    protected class LimitWatcher implements TextWatcher {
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
            checkInfo();
        }
    }
}
