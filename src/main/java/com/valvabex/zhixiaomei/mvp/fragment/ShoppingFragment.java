/*
 * Drives the shop home screen: a banner, a grid of subject categories, a row of hot search words,
 * one featured goods card and a paged two-column list of goods or projects. The presenter fetches
 * each section and calls back into the View methods, which refill the shared lists in place and
 * notify their adapters. The city shown at the top comes from the stored location at start, from
 * RxBus location events while isGpsCity is true, or from the city picker's result. That city is
 * passed as the "String1" extra to every screen opened here, and picking a city reloads the paged
 * list.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.minminaya.widget.GeneralRoundRelativeLayout;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.GoodsSubjectAdapter;
import com.valvabex.zhixiaomei.adapter.MainBannerAdapter;
import com.valvabex.zhixiaomei.adapter.ShopHotProjectAdapter;
import com.valvabex.zhixiaomei.adapter.ShoppingCardAdapter;
import com.valvabex.zhixiaomei.base.fragment.BaseListFragment;
import com.valvabex.zhixiaomei.bean.BannerBean;
import com.valvabex.zhixiaomei.bean.Goods;
import com.valvabex.zhixiaomei.bean.GoodsSubject;
import com.valvabex.zhixiaomei.bean.ShopHotSearchBean;
import com.valvabex.zhixiaomei.mvp.activity.ChoseCityActivity;
import com.valvabex.zhixiaomei.mvp.activity.ChoseSubjectSingleShopActivity;
import com.valvabex.zhixiaomei.mvp.activity.MoreShopActivity;
import com.valvabex.zhixiaomei.mvp.activity.SearchShopActivity;
import com.valvabex.zhixiaomei.mvp.activity.ShopListActivity;
import com.valvabex.zhixiaomei.mvp.contract.ShoppingContract;
import com.valvabex.zhixiaomei.mvp.presenter.ShoppingPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.utils.FileUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.utils.StringUtils;
import com.valvabex.zhixiaomei.widget.MyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingFragment extends BaseListFragment<ShoppingContract.Presenter> implements ShoppingContract.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.subject_rv)
    RecyclerView subjectRv;
    @BindView(R.id.hot_rv)
    RecyclerView hotRv;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.search_edittext)
    TextView searchEdittext;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.sold_num)
    TextView soldNum;
    @BindView(R.id.img_layout)
    FrameLayout imgLayout;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.now_price)
    TextView nowPrice;
    @BindView(R.id.old_price)
    TextView oldPrice;
    @BindView(R.id.card)
    GeneralRoundRelativeLayout card;
    @BindView(R.id.btn_item)
    LinearLayout btnItem;
    @BindView(R.id.scroll)
    MyScrollView scroll;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    private Intent intent;
    /**
     * Request code for the city picker; onActivityResult only acts on results that carry it.
     */
    private static final int CHOSE_CITY_CODE = 100;
    private String cityName;
    /**
     * While true, RxBus location events overwrite the city; a manual pick can set it false so a
     * later GPS fix does not replace the user's choice.
     */
    private boolean isGpsCity = true;//是否是gps选择的城市
    /**
     * This list instance is handed to goodsSubjectAdapter, so it is cleared and refilled in place,
     * never reassigned, or the adapter would keep drawing the old list.
     */
    private List<GoodsSubject> goodsSubjects;
    private GoodsSubjectAdapter goodsSubjectAdapter;
    private ShopHotProjectAdapter shopHotProjectAdapter;
    private List<ShopHotSearchBean> shopHotSearchBeans;
    private ShoppingCardAdapter shoppingCardAdapter;
    /**
     * Holds the first entry of the last non-empty setGoods list; the card's click listener reads
     * this field when clicked, not when set.
     */
    private Goods goodsHome;

    @Override
    protected void initMVP() {
        // initView passes these two lists to their adapters, so they have to exist before initView
        // runs.
        mPresenter = new ShoppingPresenter(this);
        goodsSubjects = new ArrayList<>();
        shopHotSearchBeans = new ArrayList<>();
    }

    /**
     * Subscription to location events, kept so onDestroyView can dispose it.
     */
    Disposable mDisposable;

    @Override
    protected void initView() {

        // The stored location may be null or have no city yet; tvCity and cityName then keep their
        // current values until a location event arrives.
        AMapLocation aMapLocation = Constant.ADDRESS_INFO;
        if (aMapLocation!=null){
            if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getCity())) {
                tvCity.setText(aMapLocation.getCity());
                cityName = aMapLocation.getCity();
            }
        }
        // The error handler does nothing, so a failing location stream just ends the subscription
        // with no visible effect.
        mDisposable = RxBus.getInstance().register(AMapLocation.class)
                .subscribe(aMapLocation1 -> {
                    if (isGpsCity) {
                        if (aMapLocation1 != null && !TextUtils.isEmpty(aMapLocation1.getCity())) {
                            tvCity.setText(aMapLocation1.getCity());
                            cityName = aMapLocation1.getCity();
                        }
                        Log.d("定位", String.valueOf(aMapLocation1.getCity()));
                    }
                }, throwable -> {
                });
        //首页banner
        banner.addBannerLifecycleObserver(this);
        //项目分类
        subjectRv.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        // Clicks are resolved against goodsSubjects, the same list setGoodsSubject refills.
        goodsSubjectAdapter = new GoodsSubjectAdapter(mActivity, goodsSubjects);
        goodsSubjectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //点击更多的跳转
                if (position == goodsSubjects.size() - 1) {
                    intent = new Intent(mActivity, ChoseSubjectSingleShopActivity.class);
                    intent.putExtra("String1", cityName);
                    startActivity(intent);
                } else {
                    intent = new Intent(mActivity, MoreShopActivity.class);
                    // goodsSubjects is an ArrayList, which lets it be sent as a Serializable
                    // extra.
                    intent.putExtra("list1", (Serializable) goodsSubjects);
                    intent.putExtra("int1", position);
                    intent.putExtra("boolean1", true);
                    intent.putExtra("String1", cityName);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        subjectRv.setAdapter(goodsSubjectAdapter);
        //热搜
        hotRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        shopHotProjectAdapter = new ShopHotProjectAdapter(mActivity, shopHotSearchBeans);
        shopHotProjectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped word goes out as "String2", next to the city in "String1", so the
                // search screen opens already filled in.
                intent = new Intent(mActivity, SearchShopActivity.class);
                intent.putExtra("String1", cityName);
                intent.putExtra("String2", shopHotSearchBeans.get(position).getSearchWord());
                startActivity(intent);
            }


            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        hotRv.setAdapter(shopHotProjectAdapter);
        //商家列表
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ///设置监听器
        scroll.setScrollStateListener(new MyScrollView.ScrollStateListener() {
            //开始滚动
            @Override
            public void scrollStart() {
                // The top bar turns opaque as soon as scrolling starts.
                layoutTop.setBackgroundColor(getResources().getColor(R.color.persimmon));
            }

            //停止滚动
            @Override
            public void scrollEnd() {
                //判断是否滚动到顶、
                if (scroll.getScrollY() == 0) {
                    layoutTop.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                View contentView = scroll.getChildAt(0);
                if (contentView != null) {
                    int contentHeight = contentView.getMeasuredHeight();
                    int scrollYHeight = scroll.getScrollY();
                    int mHight = scroll.getHeight();
                }
            }

            @Override
            public void scrollChanged(int scrollX, int scrollY) {
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping;
    }


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter wraps the presenter's own data list, so paging changes that list and this
        // adapter shows them.
        shoppingCardAdapter = new ShoppingCardAdapter(mActivity, ((ShoppingContract.Presenter) mPresenter).getDataList());
        shoppingCardAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Type 1 opens a goods detail and type 2 a project detail, both by id; any other
                // type does nothing on tap.
                int isType = ((ShoppingContract.Presenter) mPresenter).getDataList().get(position).getType();
                if (1 == isType){
                    JumpUtils.gotoAllTypeActivity(mActivity, "good", ((ShoppingContract.Presenter) mPresenter).getDataList().get(position).getId());
                }else if (2 == isType) {
                    JumpUtils.gotoAllTypeActivity(mActivity, "project", ((ShoppingContract.Presenter) mPresenter).getDataList().get(position).getId());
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
    public void initBanner(BannerBean bean) {
        banner.setAdapter(new MainBannerAdapter(bean.getRecords()))
                .setIndicator(new CircleIndicator(mActivity))
                .setOrientation(Banner.HORIZONTAL)
                .setOnBannerListener((data, position) -> {
                    // The click position indexes the same records list the adapter was built from;
                    // a record with an empty link is not opened.
                    String url = bean.getRecords().get(position).getLinkUrl();
                    if (!TextUtils.isEmpty(url)) {
                        JumpUtils.gotoWebActivity(mActivity, url);
                    }
                });
    }


    /**
     * All six ids route here; ButterKnife attaches the listeners, including for ids that have no
     * bound field.
     */
    @OnClick({R.id.tv_city, R.id.search_layout, R.id.btn_item, R.id.btn_new, R.id.btn_project, R.id.btn_optimization})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:

                intent = new Intent(mActivity, ChoseCityActivity.class);
                // Started for a result so the chosen city comes back through onActivityResult with
                // CHOSE_CITY_CODE.
                startActivityForResult(intent, CHOSE_CITY_CODE);
                break;
            case R.id.search_layout:
                intent = new Intent(mActivity, SearchShopActivity.class);
                intent.putExtra("String1", cityName);
                startActivity(intent);
                break;
            case R.id.btn_optimization:
                // The three list buttons all open ShopListActivity and differ in "int1" (1 here, 0
                // for new, 2 for project), an optional boolean flag and the "String3" label.
                intent = new Intent(mActivity, ShopListActivity.class);
                intent.putExtra("String1", cityName);
                intent.putExtra("boolean1", true);
                intent.putExtra("int1", 1);
                intent.putExtra("String3", "至小美优选");
                startActivity(intent);
                break;
            case R.id.btn_item:
                intent = new Intent(mActivity, ChoseSubjectSingleShopActivity.class);
                intent.putExtra("String1", cityName);
                startActivity(intent);
                break;
            case R.id.btn_new:
                intent = new Intent(mActivity, ShopListActivity.class);
                intent.putExtra("String1", cityName);
                intent.putExtra("int1", 0);
                intent.putExtra("boolean2", true);
                intent.putExtra("String3", "新品推荐");
                startActivity(intent);
                break;
            case R.id.btn_project:
                intent = new Intent(mActivity, ShopListActivity.class);
                intent.putExtra("String1", cityName);
                intent.putExtra("int1", 2);
                intent.putExtra("String3", "医疗项目");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setGoodsSubject(List<GoodsSubject> list) {
        // Clearing and adding into the same instance keeps the adapter bound to it; a null list
        // would make ArrayList.addAll throw.
        goodsSubjects.clear();
        goodsSubjects.addAll(list);
        goodsSubjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void setShopHotSearch(List<ShopHotSearchBean> list) {
        shopHotSearchBeans.clear();
        shopHotSearchBeans.addAll(list);
        shopHotProjectAdapter.notifyDataSetChanged();
    }


    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    protected void initData() {
        // The base class's own loading runs first, then the four section requests go out with no
        // ordering between their replies.
        super.initData();
        mPresenter.getBanner();
        mPresenter.getGoodsSubject();
        mPresenter.getHotSearch();
        mPresenter.getGoodsHomeList();
    }

    @Override
    public void finishRefresh() {
        // A pull-to-refresh sends the same four section requests again after the base refresh
        // handling.
        super.finishRefresh();
        mPresenter.getBanner();
        mPresenter.getGoodsSubject();
        mPresenter.getHotSearch();
        mPresenter.getGoodsHomeList();
    }

    @Override
    public void setGoods(List<Goods> list) {
        // A null or empty list hides the featured card entirely; only the first item is ever
        // shown.
        if (list == null || list.size() <= 0) {
            card.setVisibility(View.GONE);
            return;
        } else {
            card.setVisibility(View.VISIBLE);
            goodsHome = list.get(0);
            tvContent.setText(goodsHome.getName());
            // Sold count adds the real and extra sales: 120 plus 30 shows as 150.
            soldNum.setText("已售" + (goodsHome.getSalesVolume() + goodsHome.getSalesVolumeExt()) + "份");
            // An original price of 0 hides the old price line; otherwise the whole "original
            // price" string, label included, gets a strikethrough.
            if (goodsHome.getOriginalPrice() == 0) {
                oldPrice.setVisibility(View.GONE);
            } else {
                String str = "原价：¥" + StringUtils.getYuan(goodsHome.getOriginalPrice());
                SpannableString spannableString = new SpannableString(str);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan, 0, str.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                oldPrice.setText(spannableString);
                oldPrice.setVisibility(View.VISIBLE);
            }
            // The int value of the current price goes through the same formatter used for the
            // original price.
            nowPrice.setText(StringUtils.getYuan(goodsHome.getPrice().intValue()));
            // A missing picture list, a null first picture or one with zero width or height falls
            // back to a random local image; otherwise the first picture's URL loads with rounded
            // corners and R.mipmap.icon as placeholder.
            if (goodsHome.getPic() == null || goodsHome.getPic().size() == 0 || goodsHome.getPic().get(0) == null || goodsHome.getPic().get(0).getWidth() == 0 || goodsHome.getPic().get(0).getHeight() == 0) {
                ivPic.setImageResource(FileUtils.getRandomImage());
            } else {
                ImageManager.getInstance().loadRoundedCornersImage(mActivity, goodsHome.getPic().get(0).getUrl(), R.mipmap.icon, ivPic);
            }
            // The listener reads goodsHome when tapped, so after a later setGoods a tap opens the
            // newer item.
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == goodsHome.getType()){
                        JumpUtils.gotoAllTypeActivity(mActivity, "good", goodsHome.getId());
                    } else if (2 == goodsHome.getType()) {
                        JumpUtils.gotoAllTypeActivity(mActivity, "project", goodsHome.getId());
                    }
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        // Disposing first stops location events from writing to tvCity once the views are released
        // by the base teardown.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves the city and the GPS flag
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == CHOSE_CITY_CODE && data != null) {
                    cityName = data.getStringExtra("String1");
                    // A missing flag defaults to false, so a pick without it stops GPS updates
                    // from replacing the city.
                    boolean isGps = data.getBooleanExtra("boolean1", false);
                    tvCity.setText(cityName);
                    isGpsCity = isGps;
                    // Only the paged list is reloaded for the new city; the banner, subjects, hot
                    // searches and featured card are not fetched again here.
                    mPresenter.getPageData(true);
                }
                break;
        }
    }
}
