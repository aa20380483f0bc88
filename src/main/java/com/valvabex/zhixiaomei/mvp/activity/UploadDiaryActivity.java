/*
 * Lets the user write a diary entry: a title of up to 50 characters, content of up to 500, up to
 * three images, and a diary book chosen in a bottom dialog. Images arrive either from the launch
 * Intent's "bean" extra or from PictureSelector results, and every change to title, content,
 * images or book calls checkInfoIsAll, which toggles the commit button between a light and a dark
 * background. Commit hands validation to the presenter through checkDate, and the presenter reads
 * the entry back through getTitleTxt, getContent, getPics and getBook. updatePic starts an upload
 * through the base class, and upFileFinish forwards the uploaded pictures to the presenter's
 * addDiaryBookVO.
 */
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valvabex.zhixiaomei.bean.AllTypeBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.UploadDiaryContract;
import com.valvabex.zhixiaomei.mvp.dialog.DiaryBookBottomDialog;
import com.valvabex.zhixiaomei.mvp.presenter.UploadDiaryPresenter;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class UploadDiaryActivity extends BaseActivity<UploadDiaryContract.Presenter> implements UploadDiaryContract.View, MultiItemTypeAdapter.OnItemClickListener, View.OnTouchListener {

    private static final String TAG = "UploadImageActivity";
    @BindView(R.id.rv_image)
    protected RecyclerView mRvImage;
    @BindView(R.id.et_title)
    protected EditText et_title;
    @BindView(R.id.et_content)
    protected EditText mEtContent;
    @BindView(R.id.title_num)
    TextView titleNum;
    @BindView(R.id.content_num)
    TextView contentNum;
    @BindView(R.id.btn_diary)
    LinearLayout btnDiary;
    @BindView(R.id.tv_diary)
    TextView tvDiary;
    @BindView(R.id.iv_book_icon)
    ImageView ivBookIcon;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * The same list instance is shared with ImageAdapter; it is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing the current selection.
     */
    private List<LocalMedia> mImages = new ArrayList<>();

    private ImageAdapter mAdapter;
    private DiaryBookBottomDialog diaryBookBottomDialog;
    private AllTypeBean selectBook;
    /**
     * -1 means no book is chosen yet; it is passed to the dialog as the preselected id.
     */
    private int selectBookID=-1;

    @Override
    protected void initMVP() {
        mPresenter = new UploadDiaryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_diary;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        // The "日记规则" menu item opens the tips screen.
        startActivity(new Intent(mContext, TipsActivity.class));
    }

    @Override
    protected void initView() {
        setMenuText("日记规则",Color.BLACK);
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setActionBarHigh();
        // Images handed over by the launcher are copied into mImages, not assigned, so the list
        // shared with the adapter keeps its identity.
        List<LocalMedia> data = getIntent().getParcelableArrayListExtra("bean");
        if (data != null && data.size() > 0) {
            mImages.clear();
            mImages.addAll(data);
        }
        // The touch listener restores focusability on the content field before the field handles
        // the touch.
        mEtContent.setOnTouchListener(this);
        mEtContent.requestFocus();
        // The adapter is built only after any handed-over images are in mImages.
        updateImgShowView();

        et_title.addTextChangedListener(new TextWatcher() {

            // wordNum keeps the text from onTextChanged so that afterTextChanged can check its
            // length.
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();

                // The counter shows the current length, e.g. "12/50" for twelve characters.
                titleNum.setText( length + "/50");
                selectionStart = et_title.getSelectionStart();
                selectionEnd = et_title.getSelectionEnd();
                // Past 50 characters, the character before the cursor is deleted and the text is
                // set again; both the deletion and setText re-run this watcher, so the counter and
                // the checks are redone on the shortened text.
                if (wordNum.length() > 50) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;

                    et_title.setText(s);
                    et_title.setSelection(tempSelection);

                }
                // Re-evaluated after every edit so the commit button's look follows the field.
                checkInfoIsAll();
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();

                // Same scheme as the title, with a limit of 500 characters.
                contentNum.setText( length + "/500");
                selectionStart = mEtContent.getSelectionStart();
                selectionEnd = mEtContent.getSelectionEnd();
                if (wordNum.length() > 500) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;

                    mEtContent.setText(s);
                    mEtContent.setSelection(tempSelection);
                }
                checkInfoIsAll();
            }
        });

    }

    /**
     * Dark only when the trimmed title and content are non-empty, at least one image is chosen and
     * a book is selected. The first failing check sets the light background and returns, so a
     * title of "   " alone keeps the button light.
     */
    private void checkInfoIsAll() {
        if (TextUtils.isEmpty(getTitleTxt())) {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
            return;
        }

        if (TextUtils.isEmpty(getContent())) {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
            return;
        }
        if (mImages == null || mImages.size() == 0) {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
            return;
        }
        if (selectBook == null) {
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);

            return;
        }
        btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // When a dialog is cancelled, the presenter is also told to stop.
        mPresenter.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as leaving the picker, keeps the current images.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    // The picker's result replaces the whole list rather than being appended to
                    // it.
                    mImages.clear();
                    mImages.addAll(PictureSelector.obtainMultipleResult(data));
                    mAdapter.notifyDataSetChanged();
                    checkInfoIsAll();
                }
                break;
        }
    }

    @OnClick({R.id.btn_diary, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_diary:
                // The presenter fetches the user's books and answers through setAllTypeBean.
                mPresenter.getUserBooks();
                break;
            case R.id.btn_commit:
                // The button is clickable whatever its background, so completeness is checked by
                // the presenter here.
                mPresenter.checkDate();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!v.isFocused()) {
            //允许获得焦点
            v.setFocusable(true);
            //允许在触摸模式下获得焦点
            v.setFocusableInTouchMode(true);
        }
        // Returning false lets the EditText still handle the touch itself, for cursor placement
        // and the keyboard.
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        switch (view.getId()) {
            // This only rechecks completeness; mImages is not changed in this method.
            case R.id.iv_delete://删除
                checkInfoIsAll();
                break;
            case R.id.iv_image:
                // Opens the picker with the current selection and a limit of three; the result
                // comes back in onActivityResult under CHOOSE_REQUEST.
                PictureSelectorUtils.getImageMultipleOption(this, mImages, 3, PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void updateImgShowView() {
        // Three columns match the adapter's maximum of three images.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter(this, mImages);
        mAdapter.setMax(3);
        mAdapter.setOnItemClickListener(this);

        mRvImage.setAdapter(mAdapter);
    }

    @Override
    public void setAllTypeBean(List<AllTypeBean> allTypeBeans) {
        // The dialog is built lazily and set to null after a choice, so the next call builds a new
        // one with the current selectBookID and book list.
        if (diaryBookBottomDialog == null) {
            diaryBookBottomDialog = new DiaryBookBottomDialog(this, selectBookID, allTypeBeans, new DiaryBookBottomDialog.FinishListener() {
                @Override
                public void choseTopic(int id) {

                    diaryBookBottomDialog.dismiss();
                    diaryBookBottomDialog = null;
                    // -1 means nothing was chosen and the previous book stays. Choosing id 7 sets
                    // selectBookID to 7, and the loop then selects the bean whose id is 7.
                    if (id != -1) {
                        selectBookID = id;
                        // Linear search by id; if no bean matches, selectBookID changes but
                        // selectBook keeps its previous value.
                        for (int i = 0; i < allTypeBeans.size(); i++) {
                            if (allTypeBeans.get(i).getId() == selectBookID) {
                                selectBook = allTypeBeans.get(i);
                                tvDiary.setText(selectBook.getTitle());
                                tvDiary.setTextColor(getResources().getColor(R.color.cornflower_blue));
                                // The icon is loaded only when the first picture has a non-empty
                                // URL; otherwise the previous icon stays.
                                if (selectBook.getPic() != null && selectBook.getPic().size()>0&& !TextUtils.isEmpty(selectBook.getPic().get(0).getUrl())) {
                                    ImageManager.getInstance().loadRoundedCornersImage(mContext,selectBook.getPic().get(0).getUrl(),ivBookIcon);
                                }

                            }
                        }
                    }
                    // Runs whether or not a book was picked.
                    checkInfoIsAll();
                }
            });
        }
        diaryBookBottomDialog.show();
    }

    @Override
    public String getContent() {
        // Trimmed, so content made only of whitespace counts as empty.
        return mEtContent.getText().toString().trim();
    }

    @Override
    public String getTitleTxt() {
        return et_title.getText().toString().trim();
    }


    @Override
    public List<LocalMedia> getPics() {
        // Returns the live list shared with the adapter, not a copy.
        return mImages;
    }

    @Override
    public AllTypeBean getBook() {
        return selectBook;
    }

    @Override
    public void updatePic(List<LocalMedia> picList) {
        // Uploads through the base class with the type "image".
        ossUpload(picList, "image");
    }

    @Override
    protected void upFileFinish(List<UpPicBean> upPics) {
        // Called once the base class's upload finishes, with the uploaded pictures.
        mPresenter.addDiaryBookVO(upPics);
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }
}
