package com.valvabex.zhixiaomei.bean;

/**
 * Search settings of the consult page, posted on RxBus to its doctor and institution tabs.
 */
public class SearchCodeBean {
    private String cityName;
    /**
     * Whether the city came from location rather than from the user's choice.
     */
    private boolean resetCity;
    private int sort;
    private String searchStr;

    /** City to search in. */
    public String getCityName() {
        return cityName;
    }

    /** Sets the city to search in. */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /** Sets whether the city came from location. */
    public void setResetCity(boolean resetCity) {
        this.resetCity = resetCity;
    }

    /** Sort order code. */
    public int getSort() {
        return sort;
    }

    /** Sets the sort order code. */
    public void setSort(int sort) {
        this.sort = sort;
    }

    /** Search keyword. */
    public String getSearchStr() {
        return searchStr;
    }

    /** Sets the search keyword. */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }
}
