/*
 * Shows the form for creating a new diary book. The user enters a title of at most 10 characters,
 * picks a hospital, a doctor from that hospital, a project and an operation date, and chooses up
 * to three pictures. The pickers are separate activities started for a result, and their choices
 * come back in onActivityResult into the select fields and the form rows. The date comes from a
 * lazily built wheel picker, and the pictures from PictureSelector into mImages. Commit hands over
 * to the presenter, which reads the form through the getters. It later calls updatePic, and the
 * uploads then end in upFileFinish, which creates the diary book.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ImageAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.bean.HospitalBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.CreateDiaryBookContract;
import com.valvabex.zhixiaomei.mvp.presenter.CreateDiaryBookPresenter;
import com.valvabex.zhixiaomei.utils.MyDateUtils;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;
import com.valvabex.zhixiaomei.widget.MyEditTextGroup;
import com.valvabex.zhixiaomei.widget.MyTextViewGroup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CreateDiaryBookActivity extends BaseActivity<CreateDiaryBookContract.Presenter>
        implements CreateDiaryBookContract.View, MultiItemTypeAdapter.OnItemClickListener, View.OnTouchListener {

    private static final String TAG = "CreateDiaryBookActivity";
    @BindView(R.id.et_title)
    MyEditTextGroup etTitle;
    @BindView(R.id.et_doctor)
    MyTextViewGroup etDoctor;
    @BindView(R.id.et_subject)
    MyTextViewGroup etSubject;
    @BindView(R.id.et_hospital)
    MyTextViewGroup etHospital;
    @BindView(R.id.et_time)
    MyTextViewGroup etTime;
    @BindView(R.id.image_rv)
    RecyclerView mRvImage;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Holds the chosen pictures. The adapter shares this same list, so the picker result replaces
     * its contents in place instead of assigning a new list.
     */
    private List<LocalMedia> mImages = new ArrayList<>();
    /**
     * The three request codes tell the picker results apart in onActivityResult. They must stay
     * different from each other and from PictureConfig.CHOOSE_REQUEST.
     */
    private static final int REQUEST_DOCTOR_CODE = 1000;
    private static final int REQUEST_HOSPITAL_CODE = 1001;
    private static final int REQUEST_SUBJECT_CODE = 1002;
    private Intent intent;
    /**
     * The selected doctor belongs to selectHospitalItem and is cleared whenever a new hospital
     * comes back.
     */
    private DoctorBean selectItem;
    private HospitalBean selectHospitalItem;
    private ProjectBean selectSubjecrtItem;
    private TimePickerView pvTime;
    /**
     * Created the first time the date picker opens. Each confirmed pick updates it, and it becomes
     * the picker's start date next time.
     */
    private Calendar selectedDate; //当前选择的日期
    private ImageAdapter mAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new CreateDiaryBookPresenter(this);
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("创建新日记本", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        // Builds the picture grid once at start-up with three columns and a maximum of three
        // images.
        updateImgShowView();
        // A LengthFilter(10) cuts input and pasted text to 10 characters, and setSingleLine keeps
        // the title on one line.
        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        etTitle.getEditText().setFilters(filters);
        etTitle.getEditText().setSingleLine();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_diary_book;
    }

    @Override
    public void updatePic(List<LocalMedia> list) {
        // The presenter calls this with the pictures to upload. The base upload reports back
        // through upFileFinish.
        ossUpload(list, "image");
    }

    @Override
    protected void upFileFinish(List<UpPicBean> list) {
        //创建日记本生成
        mPresenter.addDiaryBookVO(list);
    }

    @Override
    public void updateImgShowView() {
        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter(this, mImages);
        mAdapter.setMax(3);
        mAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(mAdapter);
    }


    @Override
    public DoctorBean getDoctor() {
        return selectItem;
    }

    @Override
    public HospitalBean getHospital() {
        return selectHospitalItem;
    }

    @Override
    public ProjectBean getProject() {
        return selectSubjecrtItem;
    }

    @Override
    public List<LocalMedia> getPics() {
        return mImages;
    }

    @Override
    public String getOperationTime() {
        // The form rows return trimmed text, so a value of only spaces reads as empty.
        return etTime.getTextRight().trim();
    }

    @Override
    public String getTitleTxt() {
        return etTitle.getTextRight().trim();
    }

    /**
     * Each picker passes its current choice under "bean", so the next screen can show what is
     * already selected.
     */
    @OnClick({R.id.et_doctor, R.id.et_hospital, R.id.et_subject, R.id.et_time, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_doctor:
                // A doctor can be chosen only after a hospital, and the hospital goes along as
                // "bean1" so the doctor list can be limited to it.
                if(selectHospitalItem == null){
                    ToastUtils.s(mContext, "请先选择医院");
                }else {
                    intent = new Intent(mContext, ChoseDoctorActivity.class);
                    intent.putExtra("bean", selectItem);
                    intent.putExtra("bean1", selectHospitalItem);
                    startActivityForResult(intent, REQUEST_DOCTOR_CODE);
                }
                // The keyboard is hidden on every branch, including when the toast stops the
                // doctor picker.
                hideInput(etTitle.getEditText());
                break;
            case R.id.et_hospital:
                intent = new Intent(mContext, ChoseHospitalActivity.class);
                intent.putExtra("bean", selectHospitalItem);
                startActivityForResult(intent, REQUEST_HOSPITAL_CODE);
                hideInput(etTitle.getEditText());
                break;
            case R.id.et_subject:
                intent = new Intent(mContext, ChoseSubjectSingleGridActivity.class);
                intent.putExtra("bean", selectSubjecrtItem);
                startActivityForResult(intent, REQUEST_SUBJECT_CODE);
                hideInput(etTitle.getEditText());
                break;
            case R.id.et_time:
                showTimeChose();
                hideInput(etTitle.getEditText());
                break;
            case R.id.btn_commit:
                // Commit does not upload anything here. The presenter checks the form first and
                // decides whether to continue.
                mPresenter.checkDate();
                break;
        }
    }

    private void showTimeChose() {
        // The picker is built only on the first open and reused afterwards, so its range and style
        // are set once.
        if (pvTime == null) {
            selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();

            // The picker allows dates from 1 January 1950 to today. The month gets 1 subtracted
            // because Calendar months count from 0.
            startDate.set(1950, 0, 1);
            endDate.set(MyDateUtils.getYear(), MyDateUtils.getMonth() - 1, MyDateUtils.getDay());

            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The row shows the picked date as text, and the year, month and day are
                    // copied into selectedDate so the next open starts there.
                    etTime.setTextRight(MyDateUtils.dateToString(date));
                    Calendar ca = Calendar.getInstance();
                    ca.setTime(date);
                    int year = ca.get(Calendar.YEAR);
                    int month = ca.get(Calendar.MONTH);
                    int day = ca.get(Calendar.DAY_OF_MONTH);
                    selectedDate.set(year, month, day);
                }
            }).setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tv_submit = v.findViewById(R.id.btnSubmit);
                            TextView tv_cancel = v.findViewById(R.id.btnCancel);
                            tv_submit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // returnData sends the current wheel values to onTimeSelect
                                    // before the picker is closed. Cancel only closes it, so
                                    // nothing changes.
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvTime.dismiss();
                                }
                            });
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("完成")//确认按钮文字
                    .setContentTextSize(18)//滚轮文字大小

                    .setTitleSize(20)//标题文字大小
                    .setTitleText("选择时间")//标题文字

                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(getResources().getColor(R.color.persimmon))//确定按钮文字颜色
                    .setCancelColor(Color.BLACK)//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                    .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode

                    .setDate(selectedDate)// 如果不设置的话，默认是系统时间

                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .build();
        }
        // Moves the reused picker back to the last confirmed date, because wheel positions from a
        // cancelled visit would otherwise remain.
        if (selectedDate != null) {
            pvTime.setDate(selectedDate);
        }
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, so the earlier choices and rows stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_DOCTOR_CODE && data != null) {
            selectItem = (DoctorBean) data.getSerializableExtra("bean");
            etDoctor.setTextRight(selectItem.getName());
        }
        if (requestCode == REQUEST_HOSPITAL_CODE && data != null) {
            selectHospitalItem = (HospitalBean) data.getSerializableExtra("bean");
            // A new hospital drops the doctor choice and clears its row, because the doctor
            // belonged to the old hospital.
            selectItem = null;
            etHospital.setTextRight(selectHospitalItem.getName());
            etDoctor.setTextRight("");
        }
        if (requestCode == REQUEST_SUBJECT_CODE && data != null) {
            selectSubjecrtItem = (ProjectBean) data.getSerializableExtra("bean");
            etSubject.setTextRight(selectSubjecrtItem.getName());
        }
        //图片选择结果
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            // The picker returns the whole selection, so the list is replaced rather than
            // appended. For example, picking 2 images after having 3 leaves 2.
            mImages.clear();
            mImages.addAll(PictureSelector.obtainMultipleResult(data));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Makes a view focusable on its first touch. Returning false lets the normal touch
        // handling go on.
        if (!v.isFocused()) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
        }
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        switch (view.getId()) {
            case R.id.iv_image:
                // Tapping an image opens the multi-image picker with the current images and a
                // limit of 3. The result comes back under PictureConfig.CHOOSE_REQUEST.
                PictureSelectorUtils.getImageMultipleOption(mContext, mImages, 3, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_delete:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Long presses are not consumed, so they keep their default behaviour.
        return false;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

}
