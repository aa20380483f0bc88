/*
 * Shows a list of MainManBean items for one subject, with the subject's name as a black title on a
 * white bar. The presenter is built from the launching Intent and supplies both the subject bean
 * and the data list, which the adapter shares. A tap opens an item's detail with the type "man"
 * and the item's id. A long press opens ShareDialogActivity with a share bean, but only when the
 * item has a first picture with a non-empty URL. onResume sets the base flag mIsRefresh each time
 * the screen comes to the front.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MainManMoreAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.bean.MainManBean;
import com.valvabex.zhixiaomei.bean.MainManSubjectBean;
import com.valvabex.zhixiaomei.bean.MainResource;
import com.valvabex.zhixiaomei.mvp.contract.ManListContract;
import com.valvabex.zhixiaomei.mvp.presenter.ManListPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class ManListActivity extends BaseListActivity<ManListContract.Presenter> implements ManListContract.View {

    private static final String TAG = "ManListActivity";
    /**
     * Read from the presenter in initView, so initMVP must already have run.
     */
    private MainManSubjectBean mainImageCard;
    private List<MainResource> list4;

    @Override
    protected void initMVP() {
        // The presenter receives the launching Intent; getSubjectBean in initView depends on it.
        mPresenter = new ManListPresenter(this, getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_margin;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        // The flag is set before super.onResume so that the base class's resume handling sees it
        // as true on every return to this screen.
        mIsRefresh = true;
        super.onResume();
    }

    @Override
    protected void initView() {
        mainImageCard = mPresenter.getSubjectBean();
        setBackImage(R.mipmap.back_black);
        // mainImageCard must be non-null here, or getName throws.
        String title = mainImageCard.getName();
        // A null or empty name leaves the title unset.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title, getResources().getColor(R.color.black));
        }
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // Assigns the field declared further down; the adapter shares the presenter's list, so
        // positions index straight into it.
        mainManAdapter = new MainManMoreAdapter(mContext, mPresenter.getDataList());
        mainManAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                int id = ((MainManBean) mPresenter.getDataList().get(position)).getId();
                // The item id is passed along with the fixed type "man".
                JumpUtils.gotoAllTypeActivity(mContext, "man", id);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                MainManBean manBean = (MainManBean) mPresenter.getDataList().get(position);
                // For example, a pic list whose only entry has an empty URL fails this check, and
                // the long press returns false without opening anything.
                if (manBean.getPic() != null && !manBean.getPic().isEmpty()
                        && !TextUtils.isEmpty((manBean.getPic()).get(0).getUrl())) {
                    JSShareBean bean = new JSShareBean();
                    bean.setTitle(manBean.getTitle());
                    bean.setContent(manBean.getContent());
                    bean.setImg((manBean.getPic()).get(0).getUrl());
                    // The share link joins the H5 base, MAN_URL and the id as text; for example,
                    // id 42 ends the link with "42".
                    bean.setUrl(Constant.getBaseUrlH5() + Constant.MAN_URL + manBean.getId());
                    bean.setReport(false);

                    Intent intent = new Intent(mContext, ShareDialogActivity.class);
                    // The bean goes through the Intent as an extra, so ShareDialogActivity reads
                    // it back under the key "bean".
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        return mainManAdapter;
    }

    private MainManMoreAdapter mainManAdapter;

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }
}
