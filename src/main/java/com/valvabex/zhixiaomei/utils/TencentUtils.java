package com.valvabex.zhixiaomei.utils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valvabex.zhixiaomei.App;

/**
 * Holds the app's WeChat connection, registered once under the app's WeChat app id. The id is a
 * setting, not written here: the system property zhixiaomei.wxAppId (empty when unset).
 */
public class TencentUtils {
    private static TencentUtils instance;
    private final IWXAPI iwxapi;

    private TencentUtils() {
        String appId = System.getProperty("zhixiaomei.wxAppId", "");
        iwxapi = WXAPIFactory.createWXAPI(App.getInstance(), appId, true);
        iwxapi.registerApp(appId);
    }

    /**
     * The one connection, created and registered on first use.
     */
    public static synchronized TencentUtils getInstance() {
        if (instance == null) {
            instance = new TencentUtils();
        }
        return instance;
    }

    /**
     * The WeChat API to send requests (such as payments) with.
     */
    public IWXAPI getIWXAPI() {
        return iwxapi;
    }
}
