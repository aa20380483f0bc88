/*
 * Displays the face analysis list that the capture screen passes as the "list1" and "String1"
 * extras, using a FaceInfoListAdapter that also receives the photo path. The share menu draws the
 * entire scroll view into a bitmap and saves it as a PNG. It then uploads that file with
 * ossUpload; when the upload finishes, upFileFinish opens ShareDialogActivity with the first
 * returned URL. Both back paths open a new capture screen, because the capture activity finishes
 * itself whenever it is paused.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import butterknife.BindView;

import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.FaceInfoListAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.FaceBean;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.CeYiCeResultContract;
import com.valvabex.zhixiaomei.mvp.presenter.CeYiCeResultPresenter;
import com.valvabex.zhixiaomei.utils.BitmapUtil;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.widget.MyScrollView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CeYiCeResultActivity extends BaseListActivity<CeYiCeResultContract.Presenter> implements CeYiCeResultContract.View {
    @BindView(R.id.scollview)
    MyScrollView scollview;
    private List<FaceBean> mFaceInfo;
    private Intent intent;
    private String filePath;
    private FaceInfoListAdapter faceInfoListAdapter;


    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyc_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initMVP() {
        mPresenter = new CeYiCeResultPresenter(this);
        intent = getIntent();
        // Unchecked cast. The key names must match those CeYiCeActivity puts into the intent.
        mFaceInfo = (List<FaceBean>) intent.getSerializableExtra("list1");
        filePath=intent.getStringExtra("String1");

    }



    @Override
    protected void initView() {
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        setBackImage(R.mipmap.back_black);
        setTitle("测一测", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        setMenuIcon(R.mipmap.icon_share,0);

    }
    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // Builds the adapter from the fields initMVP reads out of the intent, so those extras must
        // be read before this runs.
        faceInfoListAdapter = new FaceInfoListAdapter(mContext, mFaceInfo,filePath);
        return faceInfoListAdapter;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The capture screen finished itself when this one opened, so going back needs a new
        // instance.
        startActivity(new Intent(mContext, CeYiCeActivity.class));
        finishActivity();
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
        startActivity(new Intent(mContext, CeYiCeActivity.class));
        finishActivity();
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        Bitmap bitmap = shotScrollView(scollview);
        List<LocalMedia> mediaList = new ArrayList<>();
        File file = BitmapUtil.saveBitmap("sharecyc.png", bitmap, mContext);
        // The upload is skipped if the save returned no file or the file cannot be found.
        if (null != file && FileUtils.isExists(file.getPath())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(file.getPath());
            mediaList.add(localMedia);
            ossUpload(mediaList, "image");
        }

    }
    @Override
    protected void upFileFinish(List<UpPicBean> urlList) {
        super.upFileFinish(urlList);
        // Only the first URL is used. An empty list or a blank URL opens no share dialog.
        if (urlList.size() > 0 && !TextUtils.isEmpty(urlList.get(0).getUrl())) {
            JSShareBean bean = new JSShareBean();
            bean.setImg(urlList.get(0).getUrl());
            bean.setTitle("测一测");
            bean.setContent("至小美测一测");
            Intent intent = new Intent(mContext, ShareDialogActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        }
    }

    /**
     * Sums the heights of all children, not just the visible area, so the image holds the full
     * content. For example, children 800 and 1200 px tall give a 2000 px bitmap at the scroll
     * view's width. Each child's background is replaced before drawing, and the change stays in
     * place afterwards. RGB_565 stores no alpha channel.
     */
    public static Bitmap shotScrollView(MyScrollView scrollView) {

        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundResource(R.drawable.shape_colorchange_cyc);
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);


        return bitmap;


    }


}
