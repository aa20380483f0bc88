/*
 * Lists man-category items through MainManAdapter, which combines the presenter's paged data, a
 * banner and a list of subject entries. getBanner and manProject are requested on the first load
 * and after each refresh, and their results arrive through initBanner and setManProject. A tap
 * opens the item's detail as type "man". A long press opens a share dialog, but only when the item
 * has a first picture with a URL. An inner item decoration adds horizontal spacing to every item
 * except the first.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.MainManAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.bean.MainManBean;
import com.valvabex.zhixiaomei.bean.MainManSubjectBean;
import com.valvabex.zhixiaomei.mvp.activity.ShareDialogActivity;
import com.valvabex.zhixiaomei.mvp.contract.MainManContract;
import com.valvabex.zhixiaomei.mvp.presenter.MainManPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainManFragment extends BaseListFragment<MainManContract.Presenter> implements MainManContract.View {
    private BannerBean bannerBean;
    private List<MainManSubjectBean> manSubjectList = new ArrayList<>();
    private MainManAdapter mainManAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new MainManPresenter(this);
    }

    @Override
    protected void initView() {
        // The 16 is in dp; the decoration converts it to pixels once, in its constructor.
        mRecyclerView.addItemDecoration(new HorizontalItemDecoration(16, mActivity));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_man;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        mainManAdapter = new MainManAdapter(mActivity, mPresenter.getDataList(), bannerBean, manSubjectList);
        mainManAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position >= 0) {
                    JumpUtils.gotoAllTypeActivity(mActivity, "man", mPresenter.getDataList().get(position).getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Sharing is offered only when the picture list is non-null and non-empty and its
                // first URL is non-empty; otherwise false is returned and the press is not
                // handled.
                MainManBean manBean = mPresenter.getDataList().get(position);
                if (manBean.getPic() != null && !manBean.getPic().isEmpty() && !TextUtils.isEmpty(manBean.getPic().get(0).getUrl())) {
                    JSShareBean jsShareBean = new JSShareBean();
                    jsShareBean.setTitle(manBean.getTitle());
                    jsShareBean.setContent(manBean.getContent());
                    jsShareBean.setImg(manBean.getPic().get(0).getUrl());
                    // The share link is the H5 base URL, then Constant.MAN_URL, then the item id,
                    // joined as text.
                    jsShareBean.setUrl(Constant.getBaseUrlH5() + Constant.MAN_URL + manBean.getId());
                    jsShareBean.setReport(true);
                    Intent intent = new Intent(mActivity, ShareDialogActivity.class);
                    intent.putExtra("bean", jsShareBean);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });

        return mainManAdapter;
    }


    @Override
    public void initBanner(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
        // The adapter was built with the earlier banner value, possibly null, so the new one is
        // set on it directly before updateList redraws.
        mainManAdapter.setmBannerBean(bannerBean);
        updateList();
    }

    @Override
    public void setManProject(List<MainManSubjectBean> manSubjectBeanList) {
        // clear and addAll keep the same list object that the adapter holds.
        this.manSubjectList.clear();
        this.manSubjectList.addAll(manSubjectBeanList);
        mainManAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        super.finishRefresh();
        // The same pair of requests as initData, sent after the base refresh finishes.
        mPresenter.getBanner();
        mPresenter.manProject();
    }

    /**
     * Pads the left and right of every item except adapter position 0 by the same amount. Example:
     * 16 dp at density 3.0 gives 48 px on each side for positions 1 and later, and none for
     * position 0.
     */
    class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public HorizontalItemDecoration(int space, Context context) {
            this.space = dip2px(space, context);
        }

        ;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A view being removed can report RecyclerView.NO_POSITION (-1); that value is not 0,
            // so such a view still gets padding.
            int position = parent.getChildAdapterPosition(view);
            if (position != 0) {
                outRect.left = space;
                outRect.right = space;
            }
        }

        /**
         * Rounds to the nearest pixel by adding 0.5 before the int cast, which truncates. Example:
         * 16 dp at density 2.625 gives 42.5, which becomes 42.
         */
        public int dip2px(float dpValue, Context context) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // The banner and the subject list are loaded alongside the base list's own first load.
        mPresenter.getBanner();
        mPresenter.manProject();
    }

}
