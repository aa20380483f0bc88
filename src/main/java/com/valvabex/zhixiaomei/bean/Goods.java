package com.valvabex.zhixiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A shop item: a good (type 1) or a project (type 2), with prices in fen and its pictures.
 */
public class Goods implements Serializable {
    private static String EMPTY = "";

    private int id;
    /**
     * 1 for a good, 2 for a project.
     */
    private int type;
    private String name;
    private Integer price;
    /**
     * 0 when the item has no original price to strike through.
     */
    private Integer originalPrice;
    private Integer salesVolume;
    /**
     * Extra sales added to salesVolume for display.
     */
    private Integer salesVolumeExt;
    private List<PicBean> pic;

    /** Item id. */
    public int getId() {
        return id;
    }

    /** 1 for a good, 2 for a project. */
    public int getType() {
        return type;
    }

    /** Item name. */
    public String getName() {
        return name == null ? EMPTY : name;
    }

    /** Current price in fen; 0 when absent. */
    public Integer getPrice() {
        return price == null ? 0 : price;
    }

    /** Original price in fen; 0 when there is none. */
    public Integer getOriginalPrice() {
        return originalPrice == null ? 0 : originalPrice;
    }

    /** Units sold; 0 when absent. */
    public Integer getSalesVolume() {
        return salesVolume == null ? 0 : salesVolume;
    }

    /** Extra units shown as sold; 0 when absent. */
    public Integer getSalesVolumeExt() {
        return salesVolumeExt == null ? 0 : salesVolumeExt;
    }

    /** Pictures of the item; a new empty list when absent. */
    public List<PicBean> getPic() {
        return pic == null ? new ArrayList<>() : pic;
    }

    /**
     * A picture with its size in pixels, the record a hospital's pictures use.
     */
    public static class PicBean extends HospitalBean.PicBean {
    }
}
