package com.valvabex.zhixiaomei.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.valvabex.zhixiaomei.App;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.activity.LoginThirdActivity;

/**
 * App and device facts (version, device id, location switch, installed apps) and the jumps to
 * other apps (market, map navigation).
 */
public class AppUtils {

    /**
     * Whether a user is logged in; when not, opens the login screen and returns false.
     */
    public static boolean checkLogin(Context context) {
        if (User.load().getIsLogin()) {
            return true;
        }
        context.startActivity(new Intent(context, LoginThirdActivity.class));
        return false;
    }

    /**
     * The device id: the IMEI where the system still gives it (phone-state permission, before
     * Android 10), else the Android id; the phone number when neither is known.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context, String phone) {
        String id;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } else {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return TextUtils.isEmpty(id) ? phone : id;
    }

    /**
     * Opens this app's page in an app market so the user can rate it; a toast when no market is
     * installed.
     */
    public static void startMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            T.showShort(context, "未安装应用市场");
        }
    }

    /**
     * The installed version name, e.g. "1.2.0".
     */
    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    /**
     * The installed version code.
     */
    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /**
     * Whether the system location switch is on (GPS or network provider).
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isInstallByread(String packageName) {
        try {
            App.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts driving navigation in Gaode (Amap). Coordinates are GCJ-02; with no start name the
     * route starts at the user's position.
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        if (sname != null) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(Uri.encode(sname));
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(Uri.encode(dname)).append("&dev=0&t=0");
        openMap(context, uri.toString(), "com.autonavi.minimap");
    }

    /**
     * Starts driving navigation in Tencent Map. Coordinates are GCJ-02; with no start name the
     * route starts at the user's position.
     */
    public static void openTencentMap(Context context, double slat, double slon, String sname,
                                      double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (sname != null) {
            uri.append("&from=").append(Uri.encode(sname)).append("&fromcoord=").append(slat).append(",").append(slon);
        }
        uri.append("&to=").append(Uri.encode(dname)).append("&tocoord=").append(dlat).append(",").append(dlon)
                .append("&referer=").append(context.getPackageName());
        openMap(context, uri.toString(), "com.tencent.map");
    }

    /**
     * Starts driving navigation in Baidu Map, telling it the coordinates are GCJ-02; with no start
     * name the route starts at the user's position.
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=gcj02");
        if (sname != null) {
            uri.append("&origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(Uri.encode(sname));
        }
        uri.append("&destination=latlng:").append(dlat).append(",").append(dlon).append("|name:").append(Uri.encode(dname))
                .append("&src=").append(context.getPackageName());
        openMap(context, uri.toString(), "com.baidu.BaiduMap");
    }

    private static void openMap(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
