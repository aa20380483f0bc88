package com.valvabex.zhixiaomei.utils;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.valvabex.zhixiaomei.App;
import com.valvabex.zhixiaomei.Constant;

/**
 * Makes the OSS client that uploads pictures. Its endpoint is the API server's address
 * (Constant.getBaseUrl(), scheme, host and port), and it takes short-lived STS credentials from
 * the API server's media/oss/sts path, so no key is kept in the app.
 */
public class UploadHelper {
    /**
     * Path, under the API base url, that answers STS credentials as JSON: StatusCode (200),
     * AccessKeyId, AccessKeySecret, SecurityToken and Expiration.
     */
    private static final String STS_PATH = "media/oss/sts";

    /**
     * A new OSS client for the app's storage endpoint.
     */
    public static OSS getOSSClient() {
        Uri base = Uri.parse(Constant.getBaseUrl());
        String endpoint = base.getScheme() + "://" + base.getEncodedAuthority();
        // An endpoint given by IP address takes its Host header from the configuration.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(base.getEncodedAuthority());
        return new OSSClient(App.getInstance(), endpoint,
                new OSSAuthCredentialsProvider(Constant.getBaseUrl() + STS_PATH), conf);
    }
}
