/*
 * Lets the user pick a city and hands it back to the caller as an activity result. Provinces and
 * their cities come from a bundled address_data.json parsed into CityAddress objects; tapping a
 * province refills the shared city list and moves the selection flag. A hot-city grid is filled
 * later by the presenter through setHotCity. The location label starts from Constant.ADDRESS_INFO
 * and follows AMapLocation events on RxBus. Every result carries the name under "String1" and,
 * under "boolean1", true only when the location label was chosen.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.adapter.CityAdapter;
import com.valvabex.zhixiaomei.adapter.CityHotAdapter;
import com.valvabex.zhixiaomei.adapter.ProvinceAdapter;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.CityAddress;
import com.valvabex.zhixiaomei.bean.HotCity;
import com.valvabex.zhixiaomei.event.EventGetAddressResult;
import com.valvabex.zhixiaomei.mvp.contract.ChoseCityContract;
import com.valvabex.zhixiaomei.mvp.presenter.ChoseCityPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.utils.FileLocalUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChoseCityActivity extends BaseActivity<ChoseCityContract.Presenter> implements ChoseCityContract.View {
    private static final String TAG = "ChoseCityActivity";
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.p_rv)
    RecyclerView pRv;
    @BindView(R.id.c_rv)
    RecyclerView cRv;
    @BindView(R.id.hotcity_rv)
    RecyclerView hotcityRv;

    private List<CityAddress> cityAddressList; //解析本地省市区json的数据集合
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private CityHotAdapter cityHotAdapter;
    /**
     * The location subscription is kept so onDestroy can dispose it and stop the callback from
     * touching tvCity after the screen is gone.
     */
    Disposable mDisposable;
    /**
     * This is the list handed to cityAdapter; it is cleared and refilled in place, never
     * reassigned.
     */
    private List<CityAddress.CityListBean> cityListBeans = new ArrayList<>();
    private List<HotCity> hotCity;

    /**
     * Index of the highlighted province. It starts at 0 to match intiCity marking the first
     * province as selected.
     */
    private int selectProvince = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chosecity;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ChoseCityPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setBackImage(R.mipmap.back_black);
        setTitle("选择城市", getResources().getColor(R.color.black));
        setBarBackgroundColor(Color.WHITE);
        setActionBarHigh();

        // If a city is already stored, it is shown at once; otherwise tvCity keeps its layout text
        // until a location event arrives.
        AMapLocation location = Constant.ADDRESS_INFO;
        if (location != null && !TextUtils.isEmpty(location.getCity())) {
            tvCity.setText(location.getCity());
        }
        // Events without a city are ignored. The empty error consumer keeps a stream error from
        // reaching RxJava's default handler, which would otherwise raise it.
        mDisposable = RxBus.getInstance().register(AMapLocation.class)
                .subscribe(
                        amapLocation -> {
                            if (amapLocation != null && !TextUtils.isEmpty(amapLocation.getCity()))
                                tvCity.setText(amapLocation.getCity());
                        },
                        throwable -> {
                        });

        // Order matters here: the parsed list must exist before intiProvince and intiCity read it,
        // and the hot-city list and adapter must exist before the presenter is asked, so
        // setHotCity has something to fill.
        cityAddressList = getFileCityList();
        intiProvince();
        intiCity();
        intiHotCity();
        mPresenter.getHotCitys();
    }

    private void intiHotCity() {

        // Three columns. The list starts empty and is filled only through setHotCity.
        hotcityRv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        hotCity = new ArrayList<>();
        cityHotAdapter = new CityHotAdapter(mContext, hotCity);
        cityHotAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent();
                intent.putExtra("String1", hotCity.get(position).getName());
                // false marks a city picked from a list, as opposed to the location label.
                intent.putExtra("boolean1", false);
                setResult(RESULT_OK, intent);
                finishActivity();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        hotcityRv.setAdapter(cityHotAdapter);
    }

    private void intiCity() {
        // Requires at least one province in the parsed list. The first province is flagged as
        // selected and its cities fill the two-column grid, so the screen opens on province 0.
        cRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        cityAddressList.get(0).setSelect(true);
        cityListBeans.clear();
        cityListBeans.addAll(cityAddressList.get(0).getCityList());
        cityAdapter = new CityAdapter(mContext, cityListBeans);
        cityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                intent.putExtra("String1", cityListBeans.get(position).getName());
                intent.putExtra("boolean1", false);
                setResult(RESULT_OK, intent);
                finishActivity();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        cRv.setAdapter(cityAdapter);
    }

    private void intiProvince() {
        pRv.setLayoutManager(new LinearLayoutManager(mContext));
        provinceAdapter = new ProvinceAdapter(mContext, cityAddressList);
        provinceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Refills the shared list with the tapped province's cities; for example, tapping
                // position 3 replaces the grid with cityAddressList.get(3).getCityList().
                cityListBeans.clear();
                cityListBeans.addAll(cityAddressList.get(position).getCityList());
                cityAdapter.notifyDataSetChanged();

                // The old flag is cleared before the new one is set, so only one province stays
                // highlighted. selectProvince starts at 0 and only ever takes tapped positions, so
                // it is never negative here. Tapping the current province clears and then resets
                // the same flag.
                if (selectProvince >= 0) {
                    cityAddressList.get(selectProvince).setSelect(false);
                }

                cityAddressList.get(position).setSelect(true);
                provinceAdapter.notifyDataSetChanged();

                selectProvince = position;

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        pRv.setAdapter(provinceAdapter);
    }

    /**
     * 读取本地文件里面的省市区json
     */
    private List<CityAddress> getFileCityList() {
        // The rest of the screen relies on this parse producing a non-empty list, since intiCity
        // reads element 0.
        return FileLocalUtils.parseString2List(FileLocalUtils.readAddress(mContext, "address_data.json"), CityAddress.class);
    }

    @Override
    protected boolean isTranslucentWithToolBar() {
        return true;
    }

    @OnClick({R.id.tv_city, R.id.reset_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only posts an EventGetAddressResult on RxBus and keeps the screen open; tvCity
            // changes only if an AMapLocation event follows.
            case R.id.reset_address:
                RxBus.getInstance().send(new EventGetAddressResult());
                break;
            // Returns the trimmed label text with boolean1 true. If no city was ever set, this is
            // whatever text the layout gave tvCity.
            case R.id.tv_city:
                Intent intent = new Intent();
                intent.putExtra("String1", tvCity.getText().toString().trim());
                intent.putExtra("boolean1", true);
                setResult(RESULT_OK, intent);
                finishActivity();
                break;
        }
    }

    @Override
    public void setHotCity(List<HotCity> hotCitys) {
        // Refills the same list instance the adapter was built with. A null argument would throw
        // at addAll.
        hotCity.clear();
        hotCity.addAll(hotCitys);
        cityHotAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Disposes the location subscription before the base teardown runs.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
