/*
 * Holds a province-level entry with a selection flag, its own area list and its cities, each city
 * carrying its own area list in the nested CityListBean. Getters never return null: a missing name
 * comes back as the shared empty string and a missing list as a new empty ArrayList.
 */
package com.valvabex.zhixiaomei.bean;

import java.util.ArrayList;
import java.util.List;

/*地址信息*/
public class CityAddress {
    /**
     * Also read by the nested CityListBean, which reaches it through the enclosing class.
     */
    private static String EMPTY = "";
    private boolean select = false;                         //是否选中
    private String name;                                    //省份
    private List<String> areaList;                          //市所属全部区
    private List<CityListBean> cityList;                    //省份所有市

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name == null ? EMPTY : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * When the field is null, a fresh list is built on each call, so items added to the result are
     * not kept; call setAreaList to store a list.
     */
    public List<String> getAreaList() {
        return areaList == null ? new ArrayList<>() : areaList;
    }

    public void setAreaList(List<String> areaList) {
        this.areaList = areaList;
    }
    public List<CityListBean> getCityList() {
        return cityList == null ? new ArrayList<>() : cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityListBean {
        private String name;                                    //市
        private List<String> areaList;                          //市所属全部区

        public String getName() {
            return name == null ? EMPTY : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getAreaList() {
            return areaList == null ? new ArrayList<>() : areaList;
        }

        public void setAreaList(List<String> areaList) {
            this.areaList = areaList;
        }
    }
}
