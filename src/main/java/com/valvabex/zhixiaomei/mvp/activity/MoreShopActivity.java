/*
 * Shows goods in a two-column staggered grid under a horizontal strip of goods subjects supplied
 * by the caller. initView reads the subject list, the selected index and the city name from the
 * launching intent, then marks the chosen subject and keeps it in goodsSubject. The presenter
 * reads that subject and the city back through getSubject and getCityName. Tapping a subject
 * updates the selection, the presenter's subject id and goodsSubject before reloading. Tapping a
 * card opens a goods or project page depending on the card's type.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.ShopSubjectAdapter;
import com.valvabex.zhixiaomei.adapter.ShoppingCardAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseListActivity;
import com.valvabex.zhixiaomei.bean.Goods;
import com.valvabex.zhixiaomei.bean.GoodsSubject;
import com.valvabex.zhixiaomei.mvp.contract.MoreShopContract;
import com.valvabex.zhixiaomei.mvp.presenter.MoreShopPresenter;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多商品
 */

public class MoreShopActivity extends BaseListActivity<MoreShopContract.Presenter> implements MoreShopContract.View {
    @BindView(R.id.subject_rv)
    RecyclerView subject_rv;
    private ShoppingCardAdapter shoppingCardAdapter;

    private ShopSubjectAdapter shopSubjectAdapter;
    private List<GoodsSubject> goodsSubjectList;
    /**
     * Index of the subject selected at start, taken from the intent.
     */
    private int index = 0;
    private GoodsSubject goodsSubject;
    /**
     * City passed in by the caller and handed unchanged to the presenter through getCityName.
     */
    private String cityName;

    @Override
    protected void initMVP() {
        mPresenter = new MoreShopPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // Shares the diary screen's layout, which supplies the subject_rv strip bound to this
        // activity.
        return R.layout.activity_more_diary;
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @Override
    protected void initView() {
        goodsSubjectList = new ArrayList<GoodsSubject>();
        Intent intent = getIntent();
        // The caller's list arrives as a serializable extra under "list1".
        goodsSubjectList = (List<GoodsSubject>) intent.getSerializableExtra("list1");
        // When "boolean1" is true or absent and the list is not empty, its last entry is dropped;
        // for example, five subjects become four, and the first four are shown.
        if (intent.getBooleanExtra("boolean1", true) && goodsSubjectList.size() > 0) {
            goodsSubjectList.remove(goodsSubjectList.size() - 1);
        }
        // The "int1" index, default 0, must fall within the list after trimming, since get throws
        // otherwise; with four subjects left, valid values are 0 to 3.
        index = intent.getIntExtra("int1", 0);
        goodsSubjectList.get(index).setSelect(true);
        cityName = intent.getStringExtra("String1");
        // Stored so getSubject returns the selected subject even before any tap.
        goodsSubject = goodsSubjectList.get(index);
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        setBackImage(R.mipmap.back_black);
        setTitle("商品", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();
        subject_rv.setFocusable(false);
        subject_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        subject_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        shopSubjectAdapter = new ShopSubjectAdapter(mContext, goodsSubjectList);
        shopSubjectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clears every subject before marking the tapped one, so a single subject stays
                // selected.
                for (int i = 0; i < goodsSubjectList.size(); i++) {
                    goodsSubjectList.get(i).setSelect(false);
                }
                goodsSubjectList.get(position).setSelect(true);
                shopSubjectAdapter.notifyDataSetChanged();
                mPresenter.setSubjectID(goodsSubjectList.get(position).getId());
                // Updated together with the presenter's id so getSubject and the id refer to the
                // same subject.
                goodsSubject = goodsSubjectList.get(position);
                // The new subject starts from its first page, so the end of the last one is cleared.
                isNoMoreData(false);
                mPresenter.getPageData(true);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        subject_rv.setAdapter(shopSubjectAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        shoppingCardAdapter = new ShoppingCardAdapter(mContext, mPresenter.getDataList());
        shoppingCardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Type 1 opens a "good" page and type 2 a "project" page; a card of any other type
                // does nothing when tapped.
                int type = ((Goods) mPresenter.getDataList().get(position)).getType();
                if (1 == type) {
                    JumpUtils.gotoAllTypeActivity(mContext, "good", ((Goods) mPresenter.getDataList().get(position)).getId());
                } else if (2 == type) {
                    JumpUtils.gotoAllTypeActivity(mContext, "project", ((Goods) mPresenter.getDataList().get(position)).getId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return shoppingCardAdapter;
    }

    @Override
    public String getCityName() {
        // Null when the intent carried no "String1" extra.
        return cityName;
    }

    @Override
    public GoodsSubject getSubject() {
        return goodsSubject;
    }
}
