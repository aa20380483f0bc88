/*
 * Turns navigation requests into explicit Intents and starts the target screen from the given
 * Context: image preview, login, an in-app web view, a video player, an external map app or a
 * support chat. Most web pages go through gotoAllTypeActivity, which builds a URL from Constant's
 * H5 base plus a per-key path and hands it to gotoWebActivity. Extras use generic keys such as
 * "bean", "bean2", "int1" and "String1", so each receiving activity must read exactly these keys.
 */
package com.valvabex.zhixiaomei.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.luck.picture.lib.tools.ToastUtils;
import com.valvabex.zhixiaomei.Constant;
import com.valvabex.zhixiaomei.bean.GoodsListBean;
import com.valvabex.zhixiaomei.bean.VideoBean;
import com.valvabex.zhixiaomei.mvp.activity.ChatActivity;
import com.valvabex.zhixiaomei.mvp.activity.LoginActivity;
import com.valvabex.zhixiaomei.mvp.activity.PreviewImageActivity;
import com.valvabex.zhixiaomei.mvp.activity.WebX5Activity;
import com.valvabex.zhixiaomei.video.SuperVideoActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public class JumpUtils {
    /**
     * Both lists are cast to ArrayList for the extras, so callers must pass ArrayList instances or
     * the cast throws ClassCastException; position travels as the "int1" extra.
     */
    public static void gotoPreviewImageActivity(Context context, List<String> list, List<String> thumbList, int position) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putStringArrayListExtra("bean", (ArrayList<String>) list);
        intent.putStringArrayListExtra("bean2", (ArrayList<String>) thumbList);
        intent.putExtra("int1", position);
        context.startActivity(intent);
    }

    public static void gotoLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    //所有页面跳转
    //跳转到web界面
    public static void gotoAllTypeActivity(Context context, String key, int id) {
        String urlH5 = "";
        // Detail keys append id to the path, e.g. "doctor" with id 42 gives base + DOCTOR_URL +
        // "42"; fixed pages such as "about" ignore id. A key matching no case leaves urlH5 as the
        // empty string, which is still passed on, and a null key makes the switch throw
        // NullPointerException.
        switch (key) {
            case "userAgreement":
                urlH5 = Constant.getBaseUrlH5() + Constant.USERAGREEMENT_URL;
                break;
            case "privacyAgreement":
                urlH5 = Constant.getBaseUrlH5() + Constant.PRIVACY_URL;
                break;
            case "project":
                urlH5 = Constant.getBaseUrlH5() + Constant.PROJECT_URL + id;
                break;
            case "FAQ":
                urlH5 = Constant.getBaseUrlH5() + Constant.FAQ_URL;
                break;
            case "about":
                urlH5 = Constant.getBaseUrlH5() + Constant.ABOUT_URL;
                break;
            case "contact":
                urlH5 = Constant.getBaseUrlH5() + Constant.CONTACT_URL;
                break;
            case "invitationBind":
                urlH5 = Constant.getBaseUrlH5() + Constant.INVIT_URL;
                break;
            case "good":
                urlH5 = Constant.getBaseUrlH5() + Constant.GOOD_URL + id;
                break;
            case "doctor":
                urlH5 = Constant.getBaseUrlH5() + Constant.DOCTOR_URL + id;
                break;
            case "organ":
                urlH5 = Constant.getBaseUrlH5() + Constant.ORGAN_URL + id;
                break;
            case "man":
                urlH5 = Constant.getBaseUrlH5() + Constant.MAN_URL + id;
                break;
            case "problem":
                urlH5 = Constant.getBaseUrlH5() + Constant.QUEST_URL + id;
                break;
            case "book":
                urlH5 = Constant.getBaseUrlH5() + Constant.BOOK_URL + id;
                break;
            case "card":
                urlH5 = Constant.getBaseUrlH5() + Constant.POST_URL + id;
                break;
            case "talk":
                urlH5 = Constant.getBaseUrlH5() + Constant.TALK_URL + id;
                break;
            case "diary":
                urlH5 = Constant.getBaseUrlH5() + Constant.DIARY_URL + id;
                break;
        }
        gotoWebActivity(context, urlH5);

    }

    /**
     * The URL is logged at debug level and sent in the "String1" extra that WebX5Activity reads.
     */
    public static void gotoWebActivity(Context context, String urlH5) {
        Intent intent = new Intent(context, WebX5Activity.class);
        Log.d("跳转web", urlH5);
        intent.putExtra("String1", urlH5);
        context.startActivity(intent);

    }

    public static void gotoAllTypeActivity(Context context, String type, GoodsListBean bean) {
        String url = "";
        // Only "order" builds a URL, from the bean's number, so bean must be non-null there; any
        // other type leaves url empty. The bean also travels as the "bean" extra.
        switch (type) {
            case "order":
                url = Constant.getBaseUrlH5() + Constant.ORDER_URL + bean.getNumber();
                break;
        }
        Intent intent = new Intent(context, WebX5Activity.class);
        Log.d("跳转web", url);
        intent.putExtra("String1", url);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    public static void gotoVideoActivity(Context context, String name, String url) {
        Intent intent = new Intent(context, SuperVideoActivity.class);
        // Name and URL are wrapped in one VideoBean and sent as the "bean" extra.
        VideoBean videoBean = new VideoBean(name, url);
        intent.putExtra("bean", videoBean);
        context.startActivity(intent);
    }

    public static void gotoMap(Context context, double lat, double lon, String address) {
        // Map apps are tried in a fixed priority order and only the first installed one is opened
        // with the destination lat, lon and address; the 0, 0, null arguments go unchanged to each
        // AppUtils opener. If none is installed, a toast is shown instead.
        if (AppUtils.isInstallByread("com.autonavi.minimap")) {
            AppUtils.openGaoDeNavi(context, 0, 0, null, lat, lon, address);
        } else if (AppUtils.isInstallByread("com.tencent.map")) {
            AppUtils.openTencentMap(context, 0, 0, null, lat, lon, address);
        } else if (AppUtils.isInstallByread("com.baidu.BaiduMap")) {
            AppUtils.openBaiDuNavi(context, 0, 0, null, lat, lon, address);
        } else {
            ToastUtils.s(context, "未安装地图软件");
        }
    }

    public static void gotoCustomer(Context context) {
        ChatInfo chatInfo = new ChatInfo();
        // The chat target is a fixed account id, so every call opens the same conversation.
        chatInfo.setType(1);//直接启动c2c单聊窗口
        chatInfo.setId("2c44343f51783af963b0cb96b9ff0026");
        chatInfo.setChatName("在线客服");
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // NEW_TASK lets this start from a non-Activity Context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
