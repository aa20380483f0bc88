/*
 * Backs the add and edit shipping-address screens: it validates fields read from the view and
 * sends them, with the region held in the province, mCity and dist fields, to the address API,
 * closing the screen on success. The region comes from setProvince, which copies a location fix,
 * or from the three-level picker that getAddress builds. getAddress parses a bundled JSON file
 * into three parallel lists, which the picker's callback reads.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.mvp.contract.EditAddressContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.FileLocalUtils;
import com.valvabex.zhixiaomei.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditAddressPresenter extends EditAddressContract.Presenter{

    private List<Menu> mMenus = new ArrayList<>();
    private List<String> dateList = new ArrayList<>();

    public static final String MENU_NIKE_NAME = "昵称";
    public static final String MENU_SEX = "性别";
    public static final String MENU_BIRTHDAY = "生日";
    public static final String MENU_lIVE_ADDRESS = "居住地";
    public static final String MENU_WECHAT = "微信号";
    public static final String MENU_INTRODUCTION = "简介";

    private String dist;
    private String province;
    private String mCity;

    public EditAddressPresenter(EditAddressContract.View view) {
        super(view);
    }

    @Override
    public void getAddress() {
        //解析JSON
        String JsonData = FileLocalUtils.readAddress(mContext, "address_data.json");
        // Clearing first keeps a second call from appending every province again. All three lists
        // are cleared together so their indexes stay aligned.
        provinceBeanList.clear();
        cityList.clear();
        districtList.clear();
        parseJson(JsonData);
        showAddressPickerView();
    }

    @Override
    public void addNewAddress() {
        // Checks run in a fixed order and only the first failure shows a toast. For example, a
        // one-character name stops at the length check, where 2 to 12 characters pass, even if the
        // phone is also empty.
        String name = mView.getName();
        String address = mView.getAddress();
        String distance = mView.getDistance();
        String phone = mView.getPhone();
        boolean isDefaltAddss = mView.getDefault();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.t_name_is_empty);
        } else if (name.length() < 2 || name.length() > 12) {
            toast(R.string.t_name_is_long);
        } else if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
        } else if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.t_phone_format_error);
        } else if (TextUtils.isEmpty(address)) {
            toast(R.string.t_address_is_empty);
        } else if (address.length() < 5 || address.length() > 120) {
            toast(R.string.t_address_is_long);
        } else if (TextUtils.isEmpty(distance)) {
            toast(R.string.t_distance_is_empty);
        } else {
            RxSubscriber<Boolean> subscriber = new RxSubscriber<Boolean>(Api.addNewAddress(name, phone, province, mCity, dist, address, isDefaltAddss)) {
                @Override
                protected void _onNext(Boolean aBoolean) {
                    toast("新增收货地址成功");
                    mView.finishActivity();
                }
            };
            addRx2Destroy(subscriber);
        }
    }

    @Override
    public void editAddress() {
        String name = mView.getName();
        String address = mView.getAddress();
        String distance = mView.getDistance();
        String phone = mView.getPhone();
        int addressId = mView.getAddressId();
        boolean isDefaltAddss = mView.getDefault();

        // Runs the same emptiness and phone checks as addNewAddress, then updates the record with
        // the address id taken from the view.
        if (TextUtils.isEmpty(name)) {
            toast(R.string.t_name_is_empty);
        } else if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
        } else if (!RegexUtils.isMobilePhoneNumber(phone)) {
            toast(R.string.t_phone_format_error);
        } else if (TextUtils.isEmpty(address)) {
            toast(R.string.t_address_is_empty);
        } else if (TextUtils.isEmpty(distance)) {
            toast(R.string.t_distance_is_empty);
        } else {
            RxSubscriber<Boolean> subscriber = new RxSubscriber<Boolean>(Api.editAddress(addressId, name, phone, province, mCity, dist, address, isDefaltAddss)) {
                @Override
                protected void _onNext(Boolean aBoolean) {
                    toast("修改收货地址成功");
                    mView.finishActivity();
                }
            };
            addRx2Destroy(subscriber);
        }
    }

    @Override
    public void deleteAddress(int addressId) {
        // The view gets deletefinish on both success and error, so it hears back either way; only
        // the toast text differs.
        RxSubscriber<Boolean> subscriber = new RxSubscriber<Boolean>(Api.deleteAddress(addressId)) {

            @Override
            protected void _onNext(Boolean aBoolean) {
                toast("删除收货地址成功");
                mView.deletefinish();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                toast("删除收货地址失败");
                mView.deletefinish();
            }
        };
        addRx2Destroy(subscriber);
    }

    @Override
    public void setProvince(AMapLocation aMapLoaction) {
        province = aMapLoaction.getProvince();
        mCity = aMapLoaction.getCity();
        dist = aMapLoaction.getDistrict();
    }


    private void showAddressPickerView() {//弹出选择器（省市区三级联动）

        // A new picker is built on each call and opens at the first entry of each column. The
        // callback's three indexes read straight into the parallel lists.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                //直辖市和特别行政区不显示城市一级
                if ("北京".equals(provinceBeanList.get(options1)) || "上海".equals(provinceBeanList.get(options1)) || "天津".equals(provinceBeanList.get(options1))
                        || "重庆".equals(provinceBeanList.get(options1)) || "澳门".equals(provinceBeanList.get(options1)) || "香港".equals(provinceBeanList.get(options1))) {
                    // Municipalities and the special regions leave the city out of the text, and
                    // the city field is set to the province name. Picking 上海 with district X
                    // yields the text "上海 X", with province and city both 上海.
                    String tx = provinceBeanList.get(options1)
                            + " "
                            + districtList.get(options1).get(options2).get(options3);

                    province = provinceBeanList.get(options1);
                    mCity = provinceBeanList.get(options1);
                    dist = districtList.get(options1).get(options2).get(options3);
                    mView.setAddressStr(tx);
                } else {
                    // Other provinces show all three columns, so province P, city C and district D
                    // give "P C D", each stored in its own field.
                    String tx = provinceBeanList.get(options1)
                            + " "
                            + cityList.get(options1).get(options2)
                            + " "
                            + districtList.get(options1).get(options2).get(options3);

                    province = provinceBeanList.get(options1);
                    mCity = cityList.get(options1).get(options2);
                    dist = districtList.get(options1).get(options2).get(options3);
                    mView.setAddressStr(tx);
                }
            }
        })
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击背景不取消
                .setCyclic(false, false, false)//循环与否
                .setTitleText("选择城市")
                .build();
        //——————————————加载选择器数据——————————————————//
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
        pvOptions.show();
    }


    /**
     * Index i of provinceBeanList names a province, cityList.get(i) holds its cities, and
     * districtList.get(i).get(j) holds the districts of its city j. The picker and onOptionsSelect
     * depend on these indexes lining up.
     */
    ArrayList<String> provinceBeanList = new ArrayList<>();
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<List<String>>> districtList = new ArrayList<>();


    /**
     * Scratch references for parseJson. Each pass assigns a fresh list, so every province and city
     * owns its own list inside the parallel lists.
     */
    ArrayList<String> cities;

    ArrayList<String> district;
    ArrayList<List<String>> districts;

    /**
     * Expects an array of provinces, each with a name and a cityList of cities, each city with a
     * name and an optional areaList of district strings. Entries named 全国 are skipped at every
     * level before anything is added. A JSONException ends the parse early and is only printed,
     * leaving whatever was added before it.
     */
    public void parseJson(String JsonData) {
        try {
            JSONArray jsonArray = new JSONArray(JsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                String pName = jsonObject.getString("name");
                if("全国".equals(pName)){
                    continue;
                }
                provinceBeanList.add(pName);
                //解析城市
                JSONArray cityArray = jsonObject.optJSONArray("cityList");

                cities = new ArrayList<>();
                districts = new ArrayList<>();
                for (int i1 = 0; i1 < cityArray.length(); i1++) {
                    JSONObject cityObject = cityArray.optJSONObject(i1);
                    String city = cityObject.optString("name");
                    if("全国".equals(city)){
                        continue;
                    }
                    cities.add(city);

                    //解析区县
                    district = new ArrayList<>();
                    JSONArray array = cityObject.optJSONArray("areaList");
                    // A city with no areaList, or an empty one, still gets an empty district list,
                    // which keeps districts aligned with cities.
                    if (array != null && array.length() > 0) {
                        for (int i2 = 0; i2 < array.length(); i2++) {
                            String d = array.getString(i2);
                            if ("全国".equals(d)) {
                                continue;
                            }
                            district.add(d);
                        }
                    }
                    districts.add(district);
                }

                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
