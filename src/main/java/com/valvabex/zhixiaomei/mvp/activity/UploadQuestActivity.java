/*
 * Question form built on UploadFormActivity that adds a 50-character title and a single subject
 * choice to the shared text box and picture grid, capped at 9 pictures. Pictures handed over by
 * the opener are added before the grid is built. A subject picked on another screen comes back
 * through onActivityResult. Commit goes to the presenter's checkDate, and after the upload
 * upFileFinish passes the uploaded records to the presenter.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.UploadQuestContract;
import com.valvabex.zhixiaomei.mvp.presenter.UploadQuestPresenter;

import java.util.List;

/**
 * Screen for asking a question: a title, content, a subject and up to 9 images. Images picked
 * before opening come in "bean". The submit button turns dark once title, content and subject are
 * given.
 */
public class UploadQuestActivity extends UploadFormActivity<UploadQuestContract.Presenter> implements UploadQuestContract.View {

    /**
     * Must differ from the picture picker's request code, because both results arrive in
     * onActivityResult and are told apart only by this number.
     */
    private static final int REQUEST_SUBJECT_CODE = 1003;//选择项目

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.title_num)
    TextView titleNum;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    /**
     * Null until a subject comes back; isFilled and getProject both read it.
     */
    private ProjectBean selectSubject;

    public UploadQuestActivity() {
        super(9);
    }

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
        // Added before initForm, so the grid built there shows these pictures at once; a missing
        // extra leaves the selection empty.
        List<LocalMedia> list = getIntent().getParcelableArrayListExtra("bean");
        if (list != null) {
            getPics().addAll(list);
        }
        initForm();
        // The title gets its own counter and 50-character cut, and its watcher also calls
        // checkInfo, so the button follows title edits too.
        etTitle.addTextChangedListener(new LimitWatcher(titleNum, 50));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the picture result first; only the subject result is handled
        // below.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SUBJECT_CODE && data != null) {
            selectSubject = (ProjectBean) data.getSerializableExtra("bean");
            if (selectSubject != null) {
                tvSubject.setText(selectSubject.getName());
            }
            // No text watcher fires for the subject, so the button is tinted here. A null result
            // leaves selectSubject null, and the button turns light.
            checkInfo();
        }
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
    public String getTitleTxt() {
        return etTitle.getText().toString().trim();
    }

    @Override
    public ProjectBean getProject() {
        return selectSubject;
    }

    @Override
    protected void upFileFinish(List<UpPicBean> urls) {
        mPresenter.addProblemVO(urls);
    }

    @Override
    protected boolean isFilled() {
        // Both texts are trimmed, so a title of only spaces counts as empty: "  " becomes "" and
        // the button stays light.
        return !TextUtils.isEmpty(getTitleTxt()) && !TextUtils.isEmpty(getContent()) && selectSubject != null;
    }
}
