/*
 * Validates and submits a new diary book. checkDate reads the doctor, hospital, project, pictures,
 * operation time and title from the view and stops with a toast at the first failing check. When
 * every check passes, it asks the view to upload the pictures. addDiaryBookVO sends the uploaded
 * picture beans together with the selections cached by checkDate, then closes the screen on
 * success. It dereferences selectItem, selectHospitalItem and selectSubjecrtItem, so it relies on
 * a prior checkDate call that passed.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.DoctorBean;
import com.valvabex.zhixiaomei.bean.HospitalBean;
import com.valvabex.zhixiaomei.bean.ProjectBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.CreateDiaryBookContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class CreateDiaryBookPresenter extends CreateDiaryBookContract.Presenter {
    private static final String TAG = "CreateDiaryBook";
    /**
     * Reset to 0 at the start of each checkDate call.
     */
    private int imageIndex = 0;

    private DoctorBean selectItem;
    private HospitalBean selectHospitalItem;
    private ProjectBean selectSubjecrtItem;
    private List<LocalMedia> mImages;
    private String operationTime;
    private String title;
    private List<UpPicBean> upPicBeanList = new ArrayList<>();

    public CreateDiaryBookPresenter(CreateDiaryBookContract.View view) {
        super(view);
    }

    @Override
    public void checkDate() {
        // Each call re-reads every input from the view, so a retry after a failed check sees the
        // user's latest edits.
        imageIndex = 0;
        selectItem = mView.getDoctor();
        selectHospitalItem = mView.getHospital();
        selectSubjecrtItem = mView.getProject();
        mImages = mView.getPics();
        operationTime = mView.getOperationTime();
        title = mView.getTitleTxt();
        // Checks run in this order and only the first failure is toasted; for example, an empty
        // title with no pictures reports only the title.
        if (TextUtils.isEmpty(title)) {
            toast(R.string.t_title_is_empty);
            return;
        } else if (title.length() > 10) {
            toast(R.string.t_title_is_long);
            return;
        } else if (TextUtils.isEmpty(operationTime)) {
            toast(R.string.t_time_is_empty);
            return;
        } else if (selectItem == null) {
            toast(R.string.t_doctor_is_empty);
            return;
        } else if (selectHospitalItem == null) {
            toast(R.string.t_hospital_is_empty);
            return;
        } else if (selectSubjecrtItem == null) {
            toast(R.string.t_subject_is_empty);
            return;
        } else if (null == mImages || mImages.size() == 0) {
            toast(R.string.t_image_is_empty);
            return;
        }
        // Reached only when every check passed, so mImages holds at least one picture and the view
        // is asked to upload them.
        if (imageIndex < mImages.size()) {
            mView.updatePic(mImages);
        }
    }

    @Override
    public void addDiaryBookVO(List<UpPicBean> upPicBeanList) {
        // Uses the upPicBeanList argument rather than the field of the same name; the three ids,
        // the time and the title come from what checkDate cached.
        addRx2Destroy(new RxSubscriber<Object>(Api.addDiaryBookVO(selectItem.getId(), selectHospitalItem.getId(), operationTime, upPicBeanList, selectSubjecrtItem.getId(), title)) {
            @Override
            protected void _onNext(Object o) {
                Log.d(TAG, "成功");
                ToastUtils.s(mContext, "日记本创建成功");
                mView.finishActivity();
            }

            // An empty result is handled exactly like _onNext: log, success toast, close the
            // screen.
            @Override
            protected void _onNull(String msg) {
                super._onNull(msg);
                Log.d(TAG, "成功");
                ToastUtils.s(mContext, "日记本创建成功");
                mView.finishActivity();
            }
        });
    }


}
