package com.valvabex.zhixiaomei;

import android.util.Base64;

import com.amap.api.location.AMapLocation;

import java.nio.charset.StandardCharsets;

/**
 * App-wide settings and state. The server addresses are not written here: they come from the
 * Java system properties zhixiaomei.baseUrl and zhixiaomei.baseUrlH5 that the start command sets.
 */
public class Constant {

    /**
     * The last location reported by the location client; null until the first fix.
     */
    public static AMapLocation ADDRESS_INFO;

    /**
     * Whether the live module is shown; set from the server's LIVE_MODULE_DISPLAY setting.
     */
    public static boolean SHOW_lIVE = false;

    /**
     * While true the splash screen stays put instead of going on to login or the main screen.
     */
    public static boolean IS_INVITE = false;

    /**
     * Whether one-key login was pre-verified and may be offered.
     */
    public static boolean SecVerify_OK = false;

    /*
     * H5 pages, relative to getBaseUrlH5(). Those ending in "=" take the item's id (or the order
     * number) appended.
     */
    public static final String USERAGREEMENT_URL = "userAgreement";
    public static final String PRIVACY_URL = "privacyAgreement";
    public static final String FAQ_URL = "faq";
    public static final String ABOUT_URL = "about";
    public static final String CONTACT_URL = "contact";
    public static final String INVIT_URL = "invitationBind";
    public static final String PROJECT_URL = "project?id=";
    public static final String GOOD_URL = "good?id=";
    public static final String DOCTOR_URL = "doctor?id=";
    public static final String ORGAN_URL = "organ?id=";
    public static final String MAN_URL = "man?id=";
    public static final String QUEST_URL = "problem?id=";
    public static final String BOOK_URL = "book?id=";
    public static final String POST_URL = "card?id=";
    public static final String TALK_URL = "talk?id=";
    public static final String DIARY_URL = "diary?id=";
    public static final String ORDER_URL = "order?number=";
    public static final String PLAYER_URL = "player?groupId=";

    /**
     * The API server's base URL (ending in "/"), from the system property zhixiaomei.baseUrl.
     */
    public static String getBaseUrl() {
        return System.getProperty("zhixiaomei.baseUrl");
    }

    /**
     * The H5 pages' base URL, from zhixiaomei.baseUrlH5; defaults to getBaseUrl() + "h5/".
     */
    public static String getBaseUrlH5() {
        return System.getProperty("zhixiaomei.baseUrlH5", getBaseUrl() + "h5/");
    }

    /**
     * The client-credential header sent before login: "Basic " and the Base64 of the client id
     * from the system property zhixiaomei.clientId (empty when unset).
     */
    public static String getAuthorization() {
        String clientId = System.getProperty("zhixiaomei.clientId", "");
        return "Basic " + Base64.encodeToString(clientId.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
