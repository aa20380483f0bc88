/*
 * Top consult page: a city label, a search box and a sort popup. It loads no list itself. Instead,
 * sendSearch posts a SearchCodeBean on RxBus that carries the current cityName, isGpsCity, sort
 * and searchStr for list screens subscribed to that event. The city label follows location events
 * only while isGpsCity is true. After the user picks a non-located city in ChoseCityActivity,
 * location updates stop changing the label. Search fires on the keyboard search action or when the
 * box is cleared. Sort changes come from a popup that is rebuilt on each open.
 */
package com.valvabex.zhixiaomei.mvp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.fragment.BaseViewPagerFragment;
import com.valvabex.zhixiaomei.bean.SearchCodeBean;
import com.valvabex.zhixiaomei.mvp.activity.ChoseCityActivity;
import com.valvabex.zhixiaomei.mvp.contract.ConsultFragmentContract;
import com.valvabex.zhixiaomei.mvp.presenter.ConsultFragmentPresenter;
import com.valvabex.zhixiaomei.rx.RxBus;

/**
 * 咨询界面（主页）
 */
public class ConsultFragment extends BaseViewPagerFragment<ConsultFragmentContract.Presenter>
        implements ConsultFragmentContract.View {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.btn_screen)
    ImageView btnScreen;
    /**
     * Request code that onActivityResult matches to recognise the city picker's result.
     */
    private static final int CHOSE_CITY_CODE = 100;
    private Intent intent;
    /**
     * 0 = overall, 1 = nearby, 2 = rating, as set by the three popup buttons. The popup highlights
     * the button for the current value.
     */
    private int sort = 0;//接收的筛选条件
    /**
     * Null until a location event or a city pick sets it; it is sent as-is in every search event.
     */
    private String cityName;
    private String searchStr;
    private boolean isGpsCity = true; // 记录定位城市 true为定位 false为非定位 默认为true
    private AMapLocation mapLocation;
    /**
     * Reassigned each time createScreenPup inflates a fresh popup view.
     */
    Button btnSynthesize;
    Button btnNear;
    Button btnScore;
    /**
     * Kept in a field so the button handlers can dismiss the popup they live in.
     */
    private QMUIPopup mNormalPopup;
    @BindView(R.id.search_edittext)
    EditText searchEdittext;


    @Override
    protected void initMVP() {
        mPresenter = new ConsultFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult;
    }

    @Override
    public String[] getTitles() {
        return null;
    }

    @Override
    public Fragment[] getFragments() {
        return null;
    }

    @Override
    protected void initView() {
        // 接收定位信息
        mDisposable = RxBus.getInstance().register(AMapLocation.class).subscribe(data -> {
            // Location updates only refresh the label and cityName; they post no search event.
            // When isGpsCity is false they are ignored, so a manually chosen city is not
            // overwritten.
            if (data != null && !TextUtils.isEmpty(data.getCity()) && isGpsCity) {
                tvCity.setText(data.getCity());
                cityName = data.getCity();
            }
        },  e -> {
        });
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed, so a box holding only spaces counts as empty. Clearing the box
                // sends a search at once; non-empty text waits for the keyboard search action.
                searchStr = searchEdittext.getText()
                        .toString()
                        .trim();
                if (TextUtils.isEmpty(searchStr)) {
                    //为空时返回全部数据
                    sendSearch();
                }
            }
        });
        //搜索
        searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean consume = false;
                // Only the search action is consumed; any other action returns false and keeps its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput
                            (0, InputMethodManager.HIDE_NOT_ALWAYS);
                    searchStr = searchEdittext.getText()
                            .toString()
                            .trim();
                    sendSearch();
                    consume = true;
                }
                return consume;
            }
        });
    }

    private void sendSearch() {
        // A new bean is built on each send, so subscribers get a snapshot of the filters at that
        // moment.
        SearchCodeBean searchCodeBean = new SearchCodeBean();
        searchCodeBean.setCityName(cityName);
        searchCodeBean.setResetCity(isGpsCity);
        searchCodeBean.setSort(sort);
        searchCodeBean.setSearchStr(searchStr);
        RxBus.getInstance().send(searchCodeBean);
    }

    @Override
    public int getModel() {
        return -1;
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.initData();
    }

    @OnClick({R.id.tv_city, R.id.btn_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // Opens the city picker; its answer comes back in onActivityResult under
                // CHOSE_CITY_CODE.
                intent = new Intent(mActivity, ChoseCityActivity.class);
                startActivityForResult(intent, CHOSE_CITY_CODE);
                break;
            case R.id.btn_screen:
                createScreenPup();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick falls through, leaving the city, label and isGpsCity unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOSE_CITY_CODE:
                    if (data != null) {
                        // 记录筛选后的位置
                        cityName = data.getStringExtra("String1");
                        // 记录城市是否是定位获取 true表示定位 false表示非定位
                        boolean isGps = data.getBooleanExtra("boolean1",false);
                        tvCity.setText(cityName);
                        // A missing extra reads as false, which also stops later location updates
                        // from replacing the label.
                        isGpsCity = isGps;
                        // A successful pick sends the new city straight away, with the current
                        // sort and search text.
                        sendSearch();
                    }
                    break;
            }
        }
    }

    /**
     * 筛选
     */
    private void createScreenPup() {
        // Inflated again on every open, so the highlighted button always matches the current sort.
        // A value outside 0 to 2 highlights none.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.screen_pop, null);
        btnSynthesize = contentView.findViewById(R.id.btn_synthesize);
        btnNear = contentView.findViewById(R.id.btn_near);
        btnScore = contentView.findViewById(R.id.btn_score);
        switch (sort) {
            case 0:
                //综合 synthesize
                btnSynthesize.setTextColor(mActivity.getResources()
                        .getColor(R.color.persimmon));
                break;
            case 1:
                //按附近 near
                btnNear.setTextColor(mActivity.getResources()
                        .getColor(R.color.persimmon));
                break;
            case 2:
                //好评分 score
                btnScore.setTextColor(mActivity.getResources()
                        .getColor(R.color.persimmon));
                break;
        }
        btnSynthesize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button stores its sort value, sends a search and then dismisses.
                // mNormalPopup is assigned further down, before show, so it is set by the time a
                // button can be clicked.
                sort = 0;
                sendSearch();
                mNormalPopup.dismiss();
            }
        });
        btnNear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = 1;
                sendSearch();
                mNormalPopup.dismiss();
            }
        });
        btnScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = 2;
                sendSearch();
                mNormalPopup.dismiss();
            }
        });
        // The width of 70dp is converted to pixels. The popup prefers to open below its anchor,
        // with a 20 px edge margin on each side.
        mNormalPopup = QMUIPopups.popup(getContext(), QMUIDisplayHelper.dp2px(getContext(), 70))
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)//定位方向
                .view(contentView)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))//监听皮肤
                .edgeProtection(20, 20, 20, 20)
                .offsetX(QMUIDisplayHelper.dp2px(getContext(), 0))
                .offsetYIfBottom(QMUIDisplayHelper.dp2px(getContext(), 0))
                .shadow(true)
                .arrow(true)
                .animStyle(QMUIPopup.ANIM_AUTO);
        mNormalPopup.onDismiss(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Anchored to the filter icon that opened it.
        mNormalPopup.show(btnScreen);
    }

}
