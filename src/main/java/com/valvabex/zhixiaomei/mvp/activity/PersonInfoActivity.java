/*
 * Profile editing screen: a presenter-built menu list is shown in a RecyclerView, and an avatar
 * image opens a single-image crop picker. Tapping a row goes to the presenter, which may call
 * jumpForResult to open the nickname or intro editor. Their results are written into the
 * presenter's menu list at index 0 or 8 and redrawn. The Save menu saves in one of two ways. If a
 * picked avatar has a local path, updateUserPic runs first, updatePic starts ossUpload, and
 * upFileFinish passes the uploaded list to updateUserinfo. Otherwise updateUserinfo is called with
 * null.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MyMenuAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.mvp.contract.PersonInfoContract;
import com.valvabex.zhixiaomei.mvp.presenter.PersonInfoPresenter;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.PictureSelectorUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoActivity extends BaseActivity<PersonInfoContract.Presenter> implements PersonInfoContract.View{
    private static final String TAG = "PersonInfoActivity";
    /**
     * Request codes that tell nickname and intro results apart in onActivityResult.
     */
    public static final int MENU_NIKE_CODE= 100;
    public static final int MENU_INTRO_CODE = 101;

    @BindView(R.id.rv)
    protected RecyclerView mRecyclerView;

    private MyMenuAdapter mAdapter;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    /**
     * Holds the latest picker result. A non-empty list with a usable first path means the avatar
     * was changed and must be uploaded on save.
     */
    private List<LocalMedia> mImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personinfo;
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
        // initView reads mPresenter at once, so the presenter has to exist before initView runs.
        mPresenter = new PersonInfoPresenter(this);
    }

    @Override
    protected void initView() {

        setTitle("个人信息",getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setBackImage(R.mipmap.back_black);
        setMenuText("保存",getResources().getColor(R.color.persimmon));
        setActionBarHigh();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<Menu> menus = mPresenter.getMenus();
        mAdapter = new MyMenuAdapter(this,menus);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the row position is passed on. The presenter decides which row opens an
                // editor through jumpForResult.
                mPresenter.normalMenuClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // The profile is requested after the adapter is attached, so presenter callbacks such as
        // updateItem and setHeadPic have views to update.
        mPresenter.getUserinfo(false);
    }

    @Override
    public void updateItem(int i) {
        // Guards against a presenter callback that arrives before initView has created the
        // adapter.
        if (mAdapter!=null){
            mAdapter.notifyItemChanged(i);
        }
    }

    @Override
    public void setHeadPic(String url) {
        ImageManager.getInstance().loadCircleImage(mContext,url,ivPhoto);
    }

    @Override
    public void jumpForResult(int whichIndex) {
        // Only index 0 (nickname) and index 1 (intro) launch an editor. Any other index does
        // nothing.
        Intent intent=null;
        if (whichIndex==0){
            intent=new Intent(mContext, NickActivity.class);
            startActivityForResult(intent,MENU_NIKE_CODE);
        }else if (whichIndex==1){
            intent=new Intent(mContext, IntroActivity.class);
            startActivityForResult(intent,MENU_INTRO_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or picker changes nothing, including any avatar already chosen.
        if (resultCode!=RESULT_OK){
            return;
        }
        if (requestCode== MENU_NIKE_CODE&&data!= null){
            String string1 = data.getStringExtra("String1");
            // The nickname always lands in menu entry 0 and the intro in entry 8, so the
            // presenter's list needs at least nine entries.
            mPresenter.getMenusList().get(0).setValue(string1);
            updateItem(0);
        }
        if (requestCode==MENU_INTRO_CODE&&data!=null){
            String string1 = data.getStringExtra("String1");
            mPresenter.getMenusList().get(8).setValue(string1);
            updateItem(8);
        }
        if (requestCode== PictureConfig.CHOOSE_REQUEST&&data!=null){

            // Clearing first makes a new pick replace the old one instead of adding to it. Only
            // the first item is ever shown or uploaded.
            mImages.clear();
            mImages.addAll(PictureSelector.obtainMultipleResult(data));
            //裁剪需要的参数 path realpath其中一个不为空就可以，
            if (!TextUtils.isEmpty(ImageManager.getInstance().getLocalMediaPath(mImages.get(0)))){
                ImageManager.getInstance().loadCircleImage(mContext,ImageManager.getInstance().getLocalMediaPath(mImages.get(0)),ivPhoto);
            }
        }

    }

    @OnClick(R.id.iv_photo)
    public void onViewClicked() {
        // Opens the single-image crop picker, whose result comes back under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelectorUtils.getImageSingleCutOption(mContext,PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();

        //判断头像是否更换
        if (mImages.size()>0){
            if (!TextUtils.isEmpty(ImageManager.getInstance().getLocalMediaPath(mImages.get(0)))){
                mPresenter.updateUserPic(mImages,"image");
            }else {
                mPresenter.updateUserinfo(null);
            }
        }else {
            mPresenter.updateUserinfo(null);
        }
    }

    @Override
    public void updatePic(List<LocalMedia> images) {
        // Uploads the given images under the "image" kind. When the upload finishes, upFileFinish
        // receives the resulting list.
        ossUpload(images,"image");
    }

    @Override
    protected void upFileFinish(List<UpPicBean> list) {
        // Passes the uploaded file list so the profile update can include the new avatar.
        mPresenter.updateUserinfo(list);
    }
}
