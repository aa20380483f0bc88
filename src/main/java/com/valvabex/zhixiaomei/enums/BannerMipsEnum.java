package com.valvabex.zhixiaomei.enums;

import com.valvabex.zhixiaomei.R;

/**
 * Placeholder picture of a banner, by banner module. The constant names are the module names the
 * server sends ("man" banners use their own square placeholder and are not listed here).
 */
public enum BannerMipsEnum {
    card(R.mipmap.placeholder),
    find(R.mipmap.placeholder),
    shop(R.mipmap.placeholder);

    /**
     * Drawable id of the placeholder.
     */
    public final int statusCode;

    BannerMipsEnum(int statusCode) {
        this.statusCode = statusCode;
    }
}
