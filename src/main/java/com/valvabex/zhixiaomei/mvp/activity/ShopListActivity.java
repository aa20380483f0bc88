/*
 * Shows a two-column staggered grid of goods for the list described by the launching Intent.
 * ShopListPresenter is built from that Intent and supplies both the current subject (getItem) and
 * the list backing the adapter (getDataList). initView and getAdapter both dereference mPresenter,
 * so initMVP must have run before either is called. Tapping a card opens the goods page through
 * JumpUtils with the type "good" and that item's id.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ShoppingCardAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.Goods;
import com.valvabex.zhixiaomei.bean.GoodsSubject;
import com.valvabex.zhixiaomei.mvp.contract.ShopListContract;
import com.valvabex.zhixiaomei.mvp.presenter.ShopListPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ShopListActivity extends BaseListActivity<ShopListContract.Presenter> implements ShopListContract.View {
    private static final String TAG = "ShopListActivity";
    private GoodsSubject goodsSubject;
    private ShoppingCardAdapter shoppingCardAdapter;

    @Override
    protected void initMVP() {
        // The Intent is handed over so the presenter can read the launch extras itself.
        mPresenter = new ShopListPresenter(this,getIntent());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        goodsSubject = mPresenter.getItem();
        setBackImage(R.mipmap.back_black);
        // The page title comes from the "String3" extra; if it is absent, getStringExtra yields
        // null.
        setTitle(getIntent()
                .getStringExtra("String3"),getResources().getColor(R.color.black));
        // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
        setBarBackgroundColor(-1);
        setActionBarHigh();
        // Two vertical columns; the staggered layout lets cards of different heights pack without
        // gaps.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        shoppingCardAdapter = new ShoppingCardAdapter(mContext,
                mPresenter.getDataList());

        shoppingCardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the same presenter list the adapter was built with, and the
                // cast requires every entry in it to be a Goods.
                JumpUtils.gotoAllTypeActivity(mContext, "good", ((Goods) mPresenter.getDataList().get(position)).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return shoppingCardAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_margin;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }
}
