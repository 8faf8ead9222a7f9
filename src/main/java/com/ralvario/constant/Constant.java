package com.ralvario.constant;

public class Constant {
    /** Test environment, from the preference test_key at start. */
    public static boolean IS_TEST = false;
    /** Base URLs of the API and of its test environment (res/values api_url, api_test_url). */
    public static String URL = "";
    public static String TEST_URL = "";
    /** Which app this build is (res/values app_type): main, yijian, erjian or npdp. */
    public static String APP_TYPE = "main";
    public static String UM_CHANNEL = "official";

    public static String SUBJECT_CODE = "";
    public static String SUBJECT_NAME = "";
    public static int SUBJECT_ID = 0;
    public static String SUBJECT_CLASSIFY_ID = "";

    /** Set once the user accepts playing over mobile data. */
    public static boolean canNewFlow_LIVE = false;
    /** Whether the live's main window shows the document. */
    public static boolean LIVE_WINDOW_MAIN_DOC = true;
    public static final String SAVE_ZHIBO_PLATFORM_ID = "SAVE_ZHIBO_PLATFORM_ID";
    /** Banner position of the launch screen. */
    public static final int WELCOME_BANNER_POSITION = 201;

    /** Web pages, under the API's base URL. */
    public static final String ABOUT_PAGE = "h5/about.html";
    public static final String ZHUXIAO_PAGE = "h5/zhuxiao.html";
    public static final String USER_AGREEMENT_PAGE = "h5/agreement.html";
    public static final String PRIVACY_PAGE = "h5/privacy.html";

    public static String TOKEN_TAG() {
        return "token";
    }

    public static boolean isMain() {
        return "main".equals(APP_TYPE);
    }

    public static boolean isYiJian() {
        return "yijian".equals(APP_TYPE);
    }

    public static boolean isErJian() {
        return "erjian".equals(APP_TYPE);
    }

    public static boolean isNPDP() {
        return "npdp".equals(APP_TYPE);
    }

    /** This version files subjects by classify id. */
    public static boolean isNewVersion() {
        return true;
    }
}
