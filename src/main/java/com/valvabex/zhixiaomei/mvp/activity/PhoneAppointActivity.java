/*
 * Appointment form for one doctor. The user picks phone (type 1) or in-person (type 2), enters a
 * phone number, chooses a subject on another screen, and for type 2 picks a date and hourly slot.
 * The date picker covers the next 30 days and offers seven slots per day. Every input change calls
 * checkInfoIsAll, which only recolors the commit button. Commit makes the button unclickable and
 * calls presenter phoneOrder, which reads the form back through the getters. orderSucess opens the
 * success page with the doctor and closes this screen, and orderError re-enables the button. The
 * presenter is built from the launching intent and fills the header through setDoctorInfo.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.bean.OrderDate;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.mvp.contract.PhoneAppointContract;
import com.valvabex.zhixiaomei.mvp.presenter.PhoneAppointPresenter;
import com.valvabex.zhixiaomei.utils.ImageManager;

import java.util.ArrayList;
import java.util.Calendar;

public class PhoneAppointActivity extends BaseActivity<PhoneAppointContract.Presenter> implements PhoneAppointContract.View{
    /**
     * Request code that identifies the subject chooser's result in onActivityResult.
     */
    private static final int REQUEST_SUBJECT_CODE = 1003;

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_statue)
    ImageView tvStatue;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_hospitalname)
    TextView tvHospitalname;
    @BindView(R.id.btn_phone_order)
    TextView btnPhoneOrder;
    @BindView(R.id.btn_face_order)
    TextView btnFaceOrder;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * The current subject is passed to the chooser so it can show the selection, and the chooser's
     * result replaces it.
     */
    private ProjectBean selectSubject;

    private Intent intent;

    /**
     * 1电话
     * 2面诊
     */
    private int type = 1;
    /*选择的时间*/
    private OrderDate selectOrderDate;
    /**
     * A slot string from timeList. It is set only together with selectOrderDate, by the picker,
     * and both are cleared together when phone mode is chosen.
     */
    private  String selectTime;
    /*30天日期*/
    private ArrayList<OrderDate> dateList=new ArrayList<>();
    /*日期 周*/
    private ArrayList<String> dateStrList=new ArrayList<>();
    /*时间*/
    private ArrayList<String> timeList=new ArrayList<>();

    /**
     * Scratch values reused on each pass of the 30-day loop in initView.
     */
    private int mYear,mMonth,mDay,mWay;

    private OrderDate orderDate;
    /**
     * Two-level picker: the first column is dateStrList and the second is timeList.
     */
    private OptionsPickerView pvOptions;

    private DoctorBean mDoctorBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_appoint;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initMVP() {
        // The launching intent goes to the presenter, which presumably reads the doctor from it
        // before calling setDoctorInfo.
        mPresenter = new PhoneAppointPresenter(this,getIntent());
    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("预约面诊",getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();

        // The button color is rechecked after every edit of the phone field.
        tvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInfoIsAll();
            }
        });

        // Starts from the current day. The loop below builds 30 consecutive days, moving the
        // calendar forward one day after each entry.
        Calendar calendar = Calendar.getInstance();
        String week="";
        for (int i=0;i<30;i++) {
            mYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to get the month as displayed.
            mMonth = calendar.get(Calendar.MONTH) + 1;
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            mWay = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK starts at 1 for Sunday
            switch (mWay - 1){
                case 0:
                    week="日";
                    break;
                case 1:
                    week="一";
                    break;
                case 2:
                    week="二";
                    break;
                case 3:
                    week="三";
                    break;
                case 4:
                    week="四";
                    break;
                case 5:
                    week="五";
                    break;
                case 6:
                    week="六";
                    break;
            }
            // Suppose the day is the 5th of month 3 and a Monday. The entry then holds "3月5日",
            // "year/3/5" and "星期一".
            orderDate=new OrderDate(mMonth+"月"+mDay+"日","" +
                    ""+mYear+"/"+mMonth+"/"+mDay,"星期"+week);
            calendar.add(Calendar.DATE, 1);
            dateList.add(orderDate);
        }

        int size = dateList.size();

        // Seven one-hour slots from 09:00 to 16:00. Every date offers the same slots.
        timeList.add("09:00-10:00");
        timeList.add("10:00-11:00");
        timeList.add("11:00-12:00");
        timeList.add("12:00-13:00");
        timeList.add("13:00-14:00");
        timeList.add("14:00-15:00");
        timeList.add("15:00-16:00");

        // Labels are added in dateList order, so the picker's first index points to the same day
        // in both lists.
        for (int i=0;i<dateList.size();i++){
            dateStrList.add(dateList.get(i).getChoseTime()+" "+dateList.get(i).getWeek());
        }

        /**
         * 第一级 选择日期
         * 第二级 选择时间段
         */
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String time = dateList.get(options1).getChoseTime() + " " + timeList.get(option2);
                // If the picker returns options1 = 2 and option2 = 0, the label is the third day's
                // choseTime plus " 09:00-10:00".
                tvTime.setText(time);
                selectOrderDate=dateList.get(options1);
                selectTime=timeList.get(option2);
            }
        }).build();

        //日期与时间段两级选择
        pvOptions.setNPicker(dateStrList, timeList, null);
    }

    @OnClick({R.id.btn_phone_order, R.id.btn_face_order, R.id.btn_commit, R.id.tv_time,R.id.tv_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**
             * 需要更改样式
             * 1、背景
             * 2、显示与不显示
             */
            case R.id.btn_phone_order:
                // Choosing a mode only records the type and restyles the buttons. The presenter
                // reads the type later through getType.
                type=1;
                changeBtn();
                break;
            case R.id.btn_face_order:
                type=2;
                changeBtn();
                break;
            /**
             * 提交预约，成功后跳转结果页
             */
            case R.id.btn_commit:
                // The button stays unclickable until orderSucess or orderError runs, so repeated
                // taps send no duplicate order. Nothing here checks that the form is complete.
                btnCommit.setClickable(false);
                mPresenter.phoneOrder();
                break;
            case R.id.tv_time:
                // The picker is built once in initView and shown again on each tap.
                pvOptions.show();
                break;
            case R.id.tv_subject:
                intent=new Intent(mContext, ChoseSubjectSingleGridActivity.class);
                // Passes the current subject to the chooser, or null if none has been picked yet.
                intent.putExtra("bean",selectSubject);
                startActivityForResult(intent,REQUEST_SUBJECT_CODE);
                break;
        }
    }

    private void changeBtn() {
        //initial
        btnPhoneOrder.setBackgroundResource(R.drawable.shape_grey_18);
        btnFaceOrder.setBackgroundResource(R.drawable.shape_grey_18);
        //change
        if (1 == type) {
            btnPhoneOrder.setBackgroundResource(R.drawable.shape_pink_line_18);
            // Phone mode hides the time row and resets its text together with selectOrderDate and
            // selectTime.
            layoutTime.setVisibility(View.GONE);
            tvTime.setText("请选择时间");
            selectOrderDate=null;
            selectTime=null;
        } else if (2 == type){
            btnFaceOrder.setBackgroundResource(R.drawable.shape_pink_line_18);
            // Switching back to in-person mode shows the time row. Any earlier time choice was
            // already cleared by phone mode, so the user must pick again.
            layoutTime.setVisibility(View.VISIBLE);
        }
        // The mode change alters whether a time is required, so the button color is recomputed.
        checkInfoIsAll();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled chooser leaves the subject and the button unchanged.
        if (resultCode!= Activity.RESULT_OK){
            return;
        }

        if (requestCode==REQUEST_SUBJECT_CODE&&data!=null){
            ProjectBean bean = (ProjectBean)data.getSerializableExtra("bean");
            selectSubject=bean;
            if (selectSubject!=null){
                tvSubject.setText(bean.getName());
            }

            // The check runs even when no bean came back, so the button color follows the new null
            // subject.
            checkInfoIsAll();
        }

    }

    /**
     * Changes only the commit button's background: light when the phone is blank, no subject is
     * chosen, or type 2 has no chosen time, dark otherwise. The button itself is not disabled
     * here.
     */
    private void checkInfoIsAll() {
        //电话
        if (TextUtils.isEmpty(tvPhone.getText().toString().trim())){
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
            return;
        }

        //检查项目
        if (selectSubject==null){
            btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
            return;
        }

        //面诊时间
        if (2==type){
            // Tests the picked date and slot, not tvTime's text, which may hold a placeholder.
            if (selectOrderDate==null||selectTime==null){
                btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_light);
                return;
            }
        }
        // Reached only when the phone number is non-blank, a subject is set, and for type 2 both
        // the date and the slot are set.
        btnCommit.setBackgroundResource(R.drawable.shape_colorchange_20_dark);


    }

    @Override
    public void setDoctorInfo(DoctorBean bean) {
        // The doctor is kept so orderSucess can pass it to the success page.
        mDoctorBean=bean;
        tvName.setText(bean.getName());
        if (!TextUtils.isEmpty(bean.getAutheninfo())){
            // Only the exact "资深专家" title gets the senior badge. Any other non-empty title gets
            // the other badge, and an empty one leaves the image unchanged.
            if ("资深专家".equals(bean.getAutheninfo())){
                tvStatue.setImageResource(R.mipmap.icon_zszj);
            }else {
                tvStatue.setImageResource(R.mipmap.icon_xrys);
            }
        }
        if (!TextUtils.isEmpty(bean.getWorkYear())){
            // The work-year text is shown after a fixed "从业" prefix.
            tvDuration.setText("从业"+bean.getWorkYear());
        }
        if (!TextUtils.isEmpty(bean.getHeadImage())){
            // The icon_header resource is passed along with the URL, presumably as a placeholder
            // or fallback image.
            ImageManager.getInstance().loadCircleImage(mContext,bean.getHeadImage(),R.mipmap.icon_header,ivHeader);
        }
        if (bean.getHospital()!=null){
            if (!TextUtils.isEmpty(bean.getHospital().getName())){
                tvHospitalname.setText(bean.getHospital().getName());
            }

        }
    }

    @Override
    public String getPhone() {

        // The number is trimmed, the same way checkInfoIsAll trims it before testing for blank.
        return tvPhone.getText().toString().trim();
    }

    /**
     * 选中的检测项目
     *
     * @return
     */
    @Override
    public ProjectBean getProject() {
        return selectSubject;
    }

    /**
     * 面诊类型
     *
     * @return
     */
    @Override
    public int getType() {
        return type;
    }

    /**
     * 选中的面诊时间
     *
     * @return
     */
    @Override
    public OrderDate getOrderDate() {
        return selectOrderDate;
    }

    @Override
    public String getSelectTime() {
        return selectTime;
    }

    @Override
    public void orderSucess() {
        // Makes the commit button clickable again, undoing the block set when the order was sent.
        btnCommit.setClickable(true);
        startActivity(new Intent(mContext,OrderSuccessActivity.class)
                .putExtra("bean",mDoctorBean));
        // Closes the form, so pressing back from the success page does not return to it.
        finishActivity();
    }

    @Override
    public void orderError() {
        // A failed order only makes the button clickable again. All form values stay as entered,
        // so the user can retry.
        btnCommit.setClickable(true);
    }
}
