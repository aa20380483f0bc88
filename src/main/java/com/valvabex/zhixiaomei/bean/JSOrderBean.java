/*
 * Holds the fields of one order request: remark, address, hospital, goods and detail ids, unit
 * price, quantity, deduction, postage and pay type. Wrapped numbers read as 0 when null, and
 * strings read as an empty string. The hospital and goods ids start at -1, while addressId and
 * payType start at 0.
 */
package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;

public class JSOrderBean implements Serializable {
    private static String EMPTY = "";
    private String remark;
    /**
     * Starts at 0, unlike hospitalId and goodsId, so 0 here cannot mark an unset address in the
     * same way -1 does for those ids.
     */
    private int addressId;
    /**
     * Starts at -1 so an order with no hospital chosen can be told apart from one set to id 0;
     * goodsId uses the same rule.
     */
    private int hospitalId = -1;
    private int goodsId = -1;
    private String goodsDetailId;
    /**
     * Wrapped Float; getUnitPrice returns 0f for null, so an unset price reads the same as a free
     * item.
     */
    private Float unitPrice;
    private Integer num;
    private Integer currencyDeduction;
    private Integer postage;
    private int payType;

    public String getRemark() {
        if (remark == null) return EMPTY;
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(int hospitalId) {
        this.hospitalId = hospitalId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Detail id is a String, unlike the int goods id, and reads as an empty string when null.
     */
    public String getGoodsDetailId() {
        if (goodsDetailId == null) return EMPTY;
        return goodsDetailId;
    }

    public void setGoodsDetailId(String goodsDetailId) {
        this.goodsDetailId = goodsDetailId;
    }

    public Float getUnitPrice() {
        if (unitPrice == null) return 0f;
        return unitPrice;
    }

    public void setUnitPrice(Float unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Null quantity, deduction and postage all come back as 0 from their getters.
     */
    public Integer getNum() {
        if (num == null) return 0;
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getCurrencyDeduction() {
        if (currencyDeduction == null) return 0;
        return currencyDeduction;
    }

    public void setCurrencyDeduction(Integer currencyDeduction) {
        this.currencyDeduction = currencyDeduction;
    }

    public Integer getPostage() {
        if (postage == null) return 0;
        return postage;
    }

    public void setPostage(Integer postage) {
        this.postage = postage;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    /**
     * Primitive, so it is 0 until setPayType is called.
     */
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
