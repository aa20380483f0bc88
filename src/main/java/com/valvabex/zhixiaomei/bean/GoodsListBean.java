package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One shop order: what was bought (goodsDetail with its chosen specification), where, how many,
 * the prices in fen, its status and, while unpaid, the payment data for Alipay or WeChat. The web
 * shop hands the same shape to the app when it asks to pay an order.
 */
public class GoodsListBean implements Serializable {
    private static String EMPTY = "";

    private String number;
    /**
     * 1 unpaid, 2/3 to receive, 4/5 unused, 6 to evaluate, 7 cancelled, 8 done.
     */
    private int status;
    /**
     * -1 when the order names no goods or no hospital.
     */
    private int goodsId = -1;
    private int hospitalId = -1;
    private int addressId;
    /**
     * 1 Alipay, 2 WeChat.
     */
    private int payType;
    private Integer num;
    private Integer unitPrice;
    private Integer totalPrice;
    private Integer paidPrice;
    private Integer currencyDeduction;
    private Integer postage;
    private GoodsDetailBean goodsDetail;
    private HospitalDetailBean hospitalDetail;
    private String logisticsName;
    private String logisticsNumber;
    private String alipayAppOrderResult;
    private OrderPayBean.WxPayAppOrderResultBean wxPayAppOrderResult;

    /** Order number. */
    public String getNumber() {
        return number == null ? EMPTY : number;
    }

    /** Order status code (1 unpaid ... 8 done). */
    public int getStatus() {
        return status;
    }

    /** Goods id; -1 when none. */
    public int getGoodsId() {
        return goodsId;
    }

    /** Hospital id; -1 when none. */
    public int getHospitalId() {
        return hospitalId;
    }

    /** Delivery address id. */
    public int getAddressId() {
        return addressId;
    }

    /** 1 for Alipay, 2 for WeChat. */
    public int getPayType() {
        return payType;
    }

    /** Quantity; 0 when absent. */
    public Integer getNum() {
        return num == null ? 0 : num;
    }

    /** Unit price in fen; 0 when absent. */
    public Integer getUnitPrice() {
        return unitPrice == null ? 0 : unitPrice;
    }

    /** Total price in fen; 0 when absent. */
    public Integer getTotalPrice() {
        return totalPrice == null ? 0 : totalPrice;
    }

    /** Amount actually paid in fen; 0 when absent. */
    public Integer getPaidPrice() {
        return paidPrice == null ? 0 : paidPrice;
    }

    /** PUL deduction in fen; 0 when absent. */
    public Integer getCurrencyDeduction() {
        return currencyDeduction == null ? 0 : currencyDeduction;
    }

    /** Postage in fen; 0 when absent. */
    public Integer getPostage() {
        return postage == null ? 0 : postage;
    }

    /** The goods bought; a new empty one (not stored) when absent. */
    public GoodsDetailBean getGoodsDetail() {
        return goodsDetail == null ? new GoodsDetailBean() : goodsDetail;
    }

    /** The selling hospital; a new empty one (not stored) when absent. */
    public HospitalDetailBean getHospitalDetail() {
        return hospitalDetail == null ? new HospitalDetailBean() : hospitalDetail;
    }

    /** Courier name. */
    public String getLogisticsName() {
        return logisticsName == null ? EMPTY : logisticsName;
    }

    /** Tracking number; empty when not shipped. */
    public String getLogisticsNumber() {
        return logisticsNumber == null ? EMPTY : logisticsNumber;
    }

    /** Alipay order string; empty when none. */
    public String getAlipayAppOrderResult() {
        return alipayAppOrderResult == null ? EMPTY : alipayAppOrderResult;
    }

    /** WeChat pay order, or null when none. */
    public OrderPayBean.WxPayAppOrderResultBean getWxPayAppOrderResult() {
        return wxPayAppOrderResult;
    }

    /**
     * The goods of an order: name, price in fen, pictures and the chosen specification
     * (goodsDetail).
     */
    public static class GoodsDetailBean implements Serializable {
        private String name;
        private Integer price;
        private List<PicBean> pic;
        private SkuBean goodsDetail;

        /** Goods name. */
        public String getName() {
            return name == null ? EMPTY : name;
        }

        /** Price in fen; 0 when absent. */
        public Integer getPrice() {
            return price == null ? 0 : price;
        }

        /** Pictures; a new empty list when absent. */
        public List<PicBean> getPic() {
            return pic == null ? new ArrayList<>() : pic;
        }

        /** The chosen specification; a new empty one (not stored) when absent. */
        public SkuBean getGoodsDetail() {
            return goodsDetail == null ? new SkuBean() : goodsDetail;
        }
    }

    /**
     * The chosen specification of the goods, by id, with its key/value pairs.
     */
    public static class SkuBean implements Serializable {
        private int id;
        private List<SpecificationBean> specifications;

        /** Specification id (goodsDetailId of a new order). */
        public int getId() {
            return id;
        }

        /** Key/value pairs; a new empty list when absent. */
        public List<SpecificationBean> getSpecifications() {
            return specifications == null ? new ArrayList<>() : specifications;
        }
    }

    /**
     * One specification pair, e.g. key "size" and value "L".
     */
    public static class SpecificationBean implements Serializable {
        private String key;
        private String value;

        /** Specification name. */
        public String getKey() {
            return key == null ? EMPTY : key;
        }

        /** Specification value. */
        public String getValue() {
            return value == null ? EMPTY : value;
        }
    }

    /**
     * A picture of the goods.
     */
    public static class PicBean implements Serializable {
        private String url;

        /** Picture URL. */
        public String getUrl() {
            return url == null ? EMPTY : url;
        }
    }

    /**
     * The hospital selling the goods.
     */
    public static class HospitalDetailBean implements Serializable {
        private String name;

        /** Hospital name. */
        public String getName() {
            return name == null ? EMPTY : name;
        }
    }
}
