/*
 * Collects a feedback text of at most 500 characters and up to three images, then leaves the
 * sending to the presenter. Images can arrive preselected in the "bean" parcelable list extra.
 * They show in a three-column grid and are replaced as a whole when the picture selector returns.
 * Each text change and each selector result re-runs checkInfo, which colours the commit button by
 * whether both inputs are present. A commit calls the presenter's sendPost, and getContent and
 * getImages expose the input for it to read. updatePic starts the upload through the base
 * activity, and upFileFinish hands the uploaded results to startSendPost.
 */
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
import com.luck.picture.lib.config.PictureConfig;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ImageAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.OpinionContract;
import com.valvabex.zhixiaomei.mvp.dialog.DiaryBookBottomDialog;
import com.valvabex.zhixiaomei.mvp.presenter.OpinionPresenter;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class OpinionActivity extends BaseActivity<OpinionContract.Presenter>
        implements OpinionContract.View, MultiItemTypeAdapter.OnItemClickListener, View.OnTouchListener {

    private static final String TAG = "OpinionActivity";
    @BindView(R.id.et_content)
    protected EditText mEtContent;
    @BindView(R.id.rv_image)
    protected RecyclerView mRvImage;
    @BindView(R.id.content_num)
    TextView contentNum;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Filled in place with clear and addAll and never reassigned. The same object is handed to the
     * adapter, to the picture selector as its current selection, and to the presenter through
     * getImages.
     */
    private List<LocalMedia> mImages = new ArrayList<>();
    private DiaryBookBottomDialog diaryBookBottomDialog;
    private ImageAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_opinion;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initMVP() {
        mPresenter = new OpinionPresenter(this);
    }

    /**
     * Runs the base menu handling first, then opens TipsActivity.
     */
    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        startActivity(new Intent(mContext, TipsActivity.class));
    }

    @Override
    protected void initView() {
        setTitle("意见反馈", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();
        // A missing or empty extra leaves the list as it is, so the grid starts with no images.
        List<LocalMedia> getMedia = getIntent().getParcelableArrayListExtra("bean");
        if (getMedia != null && getMedia.size() > 0) {
            mImages.clear();
            mImages.addAll(getMedia);
        }
        mEtContent.setOnTouchListener(this);
        mEtContent.requestFocus();
        // Runs after the intent's images are copied in, so the first layout already shows them.
        // mAdapter stays null until this call, and onActivityResult relies on it being set.
        updateImgShowView();
        mEtContent.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Holds the latest text so that afterTextChanged can check its length.
                this.wordNum = s;

            }

            @Override
            public void afterTextChanged(Editable etd) {
                // The counter is the current length against the cap, for example 12 characters
                // shows "12/500".
                int num = etd.length();
                contentNum.setText(num + "/500");

                selectionStart = mEtContent.getSelectionStart();
                selectionEnd = mEtContent.getSelectionEnd();
                // Trims one character before the cursor once the text passes 500. For example,
                // with 501 characters and the cursor at 501, delete(500, 501) leaves 500
                // characters, and the cursor is then restored.
                if (wordNum.length() > 500) {
                    etd.delete(selectionStart - 1, selectionEnd);
                    // the delete re-enters this watcher and updates selectionEnd
                    int tempSelection = selectionEnd;
                    mEtContent.setText(etd);
                    mEtContent.setSelection(tempSelection);
                }
                // Runs on every edit, including the trimmed one, so the button colour follows the
                // final text.
                checkInfo();

            }
        });
    }

    /**
     * When a dialog run by the base activity is cancelled, the presenter is also told to stop its
     * work.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        mPresenter.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed selector results are ignored, and the current images stay as they
        // are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Must match the request code passed to PictureSelectorUtils in onItemClick.
                // The result replaces the whole list, because the current list is given to the
                // selector as its starting selection.
                case PictureConfig.CHOOSE_REQUEST:
                    // A successful result without data leaves the current list untouched.
                    if (data == null) break;
                    mImages.clear();
                    mImages.addAll(PictureSelector.obtainMultipleResult(data));
                    mAdapter.notifyDataSetChanged();
                    checkInfo();
                    break;
            }
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Makes the field focusable on first touch. Returning false lets the EditText still handle the
     * touch itself, for cursor placement and the keyboard.
     */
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
        int id = view.getId();
        // This branch does not remove anything itself. It only re-evaluates the button after the
        // adapter's delete tap.
        if (id == R.id.iv_delete) {
            checkInfo();
        } else if (id == R.id.iv_image) {
            // Opens the selector with the current list as its starting selection, capped at 3
            // images, under the request code that onActivityResult checks.
            PictureSelectorUtils.getImageMultipleOption(this, mImages, 3, PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * Creates a fresh adapter over mImages on each call. Its limit of 3 matches the selector cap.
     */
    public void updateImgShowView() {
        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter(this, mImages);
        mAdapter.setMax(3);
        mAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(mAdapter);
    }

    /**
     * Changes only the button background and never disables the button. For example, text "abc"
     * with no images gives the light shape, and the same text with one image gives the dark shape.
     */
    private void checkInfo() {
        if (!TextUtils.isEmpty(mEtContent.getText().toString())
                && mImages.size() > 0) {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);
        } else {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
        }
    }

    @Override
    public String getContent() {
        return mEtContent.getText().toString();
    }

    @Override
    public List<LocalMedia> getImages() {
        return mImages;
    }

    @Override
    public void updatePic(final List<LocalMedia> list) {
        // Uploads through the base activity's ossUpload under the "image" type. Completion arrives
        // in upFileFinish.
        ossUpload(list, "image");
    }

    @Override
    protected void upFileFinish(List<UpPicBean> fileUrls) {
        mPresenter.startSendPost(fileUrls);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        mPresenter.sendPost();
    }
}
