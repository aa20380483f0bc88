/*
 * Edits the user's profile. getMenus builds a list of rows at fixed positions from the locally
 * saved user. normalMenuClicked opens a text editor, an option picker, a date picker or an address
 * picker, and the picker writes its choice back into the matching row. updateUserPic checks the
 * rows by position before asking the view to upload the head image. updateUserinfo then sends the
 * image URL, the rows and province/mCity/dist to the server. getUserinfo reloads and saves the
 * user, and can close the screen. getMenus must run first, because clicks and validation index
 * into mMenus.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.bean.Menu;
import com.valvabex.zhixiaomei.bean.UpPicBean;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.event.EventLoginResult;
import com.valvabex.zhixiaomei.mvp.contract.PersonInfoContract;
import com.valvabex.zhixiaomei.rx.Api;
import com.valvabex.zhixiaomei.rx.RxBus;
import com.valvabex.zhixiaomei.rx.RxSubscriber;
import com.valvabex.zhixiaomei.utils.FileLocalUtils;
import com.valvabex.zhixiaomei.utils.ImageManager;
import com.valvabex.zhixiaomei.utils.MyDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoPresenter extends PersonInfoContract.Presenter {

    private static final String TAG = "PersonInfoPresenter";
    public final static String MENU_NIKE_NAME = "昵称";
    public final static String MENU_SEX = "性别";
    public final static String MENU_BIRTHDAY = "生日";
    public final static String MENU_INTRODUCTION = "简介";
    public final static String MENU_lIVE_ADDRESS = "居住地";
    public final static String MENU_WECHAT = "微信号";


    /**
     * Labelled rows sit at even positions: nickname 0, sex 2, birthday 4, address 6, introduction
     * 8, WeChat 10. Validation and the pickers index these positions directly.
     */
    private List<Menu> mMenus = new ArrayList<>();

    private List<String> dateList = new ArrayList<>();
    private User user;
    /**
     * Holds the head-image URL from the last upload or the last getUserinfo, so an update without
     * a new upload can reuse it.
     */
    private String newHeadImage;
    private String province;
    private String mCity;
    private String dist;


    public PersonInfoPresenter(PersonInfoContract.View v) {
        super(v);
    }

    @Override
    public List<Menu> getMenus() {

        // Province, city and district are reset from the saved user on every call, which drops any
        // address picked but not yet submitted.
        user = User.load();
        province = user.getUserinfoVO().getProvince();
        mCity = user.getUserinfoVO().getCity();
        dist = user.getUserinfoVO().getDistrict();
        // Cleared so that repeated calls rebuild the list instead of appending duplicate rows.
        mMenus.clear();
        mMenus.add(new Menu(MENU_NIKE_NAME, user.getNickname(), true));
        // A Menu(4) row follows each labelled row, which is what pushes the labelled rows onto
        // even indices.
        mMenus.add(new Menu(4));
        if(!TextUtils.isEmpty(user.getGender())){
            mMenus.add(new Menu(MENU_SEX, user.getGender(), true));
        }else{
            mMenus.add(new Menu(MENU_SEX, "请选择", true));
        }
        mMenus.add(new Menu(4));
        if( !TextUtils.isEmpty(user.getBirthday())){
            mMenus.add(new Menu(MENU_BIRTHDAY,user.getBirthday(), true));
        }else{
            mMenus.add(new Menu(MENU_BIRTHDAY,"设置", true));
        }
        mMenus.add(new Menu(4));
        // The saved address is shown only when a district exists. Its parts are joined with no
        // spaces, while the address picker writes them with spaces.
        if(!TextUtils.isEmpty(user.getUserinfoVO().getDistrict())){
            mMenus.add(new Menu(MENU_lIVE_ADDRESS, user.getUserinfoVO().getProvince()+user.getUserinfoVO().getCity()+user.getUserinfoVO().getDistrict(), true));
        }else{
            mMenus.add(new Menu(MENU_lIVE_ADDRESS, "设置", true));
        }
        mMenus.add(new Menu(4));
        if(!TextUtils.isEmpty(user.getDescription())){
            mMenus.add(new Menu(MENU_INTRODUCTION, user.getDescription(), true));
        }else{
            mMenus.add(new Menu(MENU_INTRODUCTION, "填写简介，让大家更好地认识你", true));
        }
        mMenus.add(new Menu(4));
        if(user.isRealName()){
            mMenus.add(new Menu(MENU_WECHAT, "已绑定", true));
        }else{
            mMenus.add(new Menu(MENU_WECHAT, "未绑定", true));
        }

        // Showing the head picture is a side effect of building the menus.
        if(!TextUtils.isEmpty(user.getHeadImage())){
            mView.setHeadPic(user.getHeadImage());
        }
        mMenus.add(new Menu(4));


        return mMenus;
    }

    @Override
    public void normalMenuClicked(int position) {
        // There is no branch for the WeChat row, so tapping it does nothing.
        String text = mMenus.get(position).getText();
        if (text.contains(MENU_NIKE_NAME)) {
            mView.jumpForResult(0);
        } else if (text.contains(MENU_SEX)) {
            // The shared list is cleared before refilling so its three options don't pile up. The
            // chosen string goes into row 2.
            dateList.clear();
            dateList.add("保密");
            dateList.add("男");
            dateList.add("女");
            showPickerView(dateList,2);
        } else if (text.contains(MENU_BIRTHDAY)) {
            showTimeChose(4);
        } else if (text.contains(MENU_lIVE_ADDRESS)) {
            // The address file is read and parsed again on every tap, rebuilding the three
            // parallel lists before the picker gets them.
            String jsonStr = FileLocalUtils.readAddress(mContext,"address_data.json");
            parseJson(jsonStr);
            showAddressPickerView(6);
        } else if (text.contains(MENU_INTRODUCTION)) {
            mView.jumpForResult(1);
        }
    }


    @Override
    public void getUserinfo(final boolean needFinish) {
        User u = User.load();
        if(!TextUtils.isEmpty(u.getUuid())){
            addRx2Destroy(new RxSubscriber<User>(
                    Api.getUserinfo(u.getUuid())){
                @Override
                protected void _onNext(User user) {
                    User u = User.load();
                    user.setCode(u.getCode());
                    user.setAccess_token(u.getAccess_token());
                    user.save();
                    newHeadImage = user.getHeadImage();
                    mView.dismissDialog();
                    if(needFinish){
                        RxBus.getInstance().send(new EventLoginResult());
                        mView.finishActivity();
                    }
                }
            });
        }

    }

    @Override
    public void updateUserPic(List<LocalMedia> images, String content) {
        String cameraPath = ImageManager.getInstance().getLocalMediaPath(images.get(0));
        if (TextUtils.isEmpty(cameraPath)) {
            ToastUtils.s(mContext,"请选择头像");
            return;
        }
        if(TextUtils.isEmpty(mMenus.get(0).getValue())){
            ToastUtils.s(mContext,"请输入昵称");
            return;
        }
        if(TextUtils.isEmpty(mMenus.get(4).getValue())||"设置".equals(mMenus.get(4).getValue())){
            ToastUtils.s(mContext,"请选择生日");
            return;
        }
        if(TextUtils.isEmpty(mMenus.get(6).getValue())||"设置".equals(mMenus.get(6).getValue())){
            ToastUtils.s(mContext,"请设置居住地");
            return;
        }
        if(TextUtils.isEmpty(mMenus.get(8).getValue())||"设置".equals(mMenus.get(8).getValue())
                ||"填写简介，让大家更好地认识你".equals(mMenus.get(8).getValue())){
            ToastUtils.s(mContext,"请输入简介");
            return;
        }
        mView.updatePic(images);
    }

    @Override
    public void updateUserinfo(List<UpPicBean> uploadPicsResultList) {
        if (uploadPicsResultList != null && uploadPicsResultList.size() > 0) {
            newHeadImage = uploadPicsResultList.get(0).getUrl();
        }
        if (TextUtils.isEmpty(newHeadImage)) {
            ToastUtils.s(mContext,"请选择头像");
            return;
        }
        addRx2Destroy(new RxSubscriber<Object>(
                Api.updateUserinfo(newHeadImage,mMenus,province,mCity,dist)) {
            @Override
            protected void _onNext(Object o) {
                ToastUtils.s(mContext,"用户资料修改成功");
                getUserinfo(true);

            }

            // A response that reaches _onNull is handled like _onNext: it shows the success toast
            // and reloads the user with needFinish true.
            @Override
            protected void _onNull(String message) {
                super._onNull(message);
                ToastUtils.s(mContext,"用户资料修改成功");
                getUserinfo(true);
            }
        });
    }

    @Override
    public List<Menu> getMenusList() {
        return mMenus;
    }

    /**
     * Writes datas[options1] into the row at menuPosition and refreshes only that row. The picker
     * opens on the first option, and tapping outside does not cancel it.
     */
    private void showPickerView(List<String> datas,final int menuPosition) {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mMenus.get(menuPosition).setValue(datas.get(options1));
                mView.updateItem( menuPosition);
            }
        }).setSelectOptions(0).setOutSideCancelable(false).build();

        pvOptions.setPicker(datas);
        pvOptions.show();
    }


    private void showTimeChose(final int menuPosition) {//时间选择器
        // Starts on today. The allowed range runs from the start set below up to today.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Calendar months are zero-based, so 0 here is January, and the end month subtracts one
        // from MyDateUtils.getMonth().
        startDate.set(1950,0,1);
        endDate.set(MyDateUtils.getYear(),MyDateUtils.getMonth()-1,MyDateUtils.getDay());

        // 时间选择器
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The picked date is formatted by MyDateUtils and written into the birthday row.
                mMenus.get(menuPosition).setValue(MyDateUtils.dateToString(date));
                mView.updateItem(menuPosition);

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("选择时间")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(mContext.getResources().getColor(R.color.persimmon))
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();

        pvTime.show();

    }

    /**
     * Parallel lists: provinceBeanList[i] is a province, cityList[i] holds its cities, and
     * districtList[i][k] holds the districts of city k. cities, district and districts are scratch
     * lists that parseJson replaces for each province and city.
     */
    ArrayList<String> provinceBeanList = new ArrayList<>();
    ArrayList<String> cities;
    ArrayList<String> district;
    ArrayList<List<String>> districts;
    ArrayList<List<String>> cityList = new ArrayList<>();
    ArrayList<List<List<String>>> districtList = new ArrayList<>();

    private void showAddressPickerView(final int menuPosition) {//地址选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String city = "";
                // A city with no areaList has an empty district list, so area becomes "" and
                // options3 is not used.
                List<String> areas = districtList.get(options1).get(options2);
                String area = areas.isEmpty() ? "" : areas.get(options3);
                // For these six names the province also serves as the city. The row shows province
                // and area only, and mCity is set to the province name. For example, choosing 上海
                // gives mCity "上海" and the row "上海 " followed by the area.
                if("北京".equals(provinceBeanList.get(options1))
                        ||"上海".equals(provinceBeanList.get(options1))
                        ||"天津".equals(provinceBeanList.get(options1))
                        ||"重庆".equals(provinceBeanList.get(options1))
                        ||"澳门".equals(provinceBeanList.get(options1))
                        ||"香港".equals(provinceBeanList.get(options1))){
                    city = provinceBeanList.get(options1) + " "
                            + area;
                    mCity = provinceBeanList.get(options1);
                }else{
                    // For other provinces the row reads "province city area" separated by spaces,
                    // and mCity is the chosen city.
                    city = provinceBeanList.get(options1) + " "
                            + cityList.get(options1).get(options2) + " "
                            + area;
                    mCity = cityList.get(options1).get(options2);
                }

                // These values are kept for the next updateUserinfo call.
                province = provinceBeanList.get(options1);
                dist = area;
                mMenus.get(menuPosition).setValue(city);
                mView.updateItem(menuPosition);
            }
        })
                .setSelectOptions(0,0,0)
                .setOutSideCancelable(false)
                .setCyclic(false, false, false)
                .setTitleText("选择城市")
                .build();
        // The three lists must have matching indices, which parseJson keeps by adding cities and
        // districts together after each province.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
        pvOptions.show();
    }

    /**
     * Entries named "全国" are skipped at every level, so list indices don't match the JSON array
     * indices. On a JSONException the stack trace is printed and the lists keep whatever was added
     * before the failure.
     */
    public void parseJson(String jsonStr) {

        try {
            provinceBeanList.clear();
            cityList.clear();
            districtList.clear();
            JSONArray addressObject = new JSONArray(jsonStr);

            for (int i = 0; i < addressObject.length(); i++) {
                JSONObject provinceObj = addressObject.optJSONObject(i);
                String provinceName = provinceObj.getString("name");
                if("全国".equals(provinceName)) continue;
                provinceBeanList.add(provinceName);


                JSONArray cityArray = provinceObj.optJSONArray("cityList");
                cities = new ArrayList<>();
                districts = new ArrayList<>();
                for (int k = 0; k < cityArray.length(); k++) {
                    JSONObject cityObj = cityArray.optJSONObject(k);
                    String cityName = cityObj.optString("name");
                    if("全国".equals(cityName)) continue;
                    cities.add(cityName);

                    district = new ArrayList<>();

                    JSONArray districtArray = cityObj.optJSONArray("areaList");
                    // A missing or empty areaList still adds an empty district list, which keeps
                    // district indices aligned with cities.
                    if (districtArray != null && districtArray.length() > 0) {
                        for (int m = 0; m < districtArray.length(); m++) {
                            String districtName = districtArray.getString(m);
                            if("全国".equals(districtName)) continue;
                            district.add(districtName);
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
