/*
 * Holds app-wide string constants: preference keys, Intent extra names, RxBus event values, grade
 * codes, the API base address, the WeChat app id and a cache path. MainActivity reads the login
 * keys through SPUtil, and it compares posted bus strings against FONT_SCALE. Most values are
 * plain literals; BASE_URL and PATH_DATA are computed when the class is initialized.
 */
package com.dalberio.dayuwen_student;

import java.io.File;

/*
 全局通用参数
 */
public class Constants {
    public static final String INTENT_IS_CAN_CONTINUE = "intent_is_can_continue";

    public static final String IS_OPEN_SOUND = "IS_OPEN_SOUND";

    // 等级
    public static final String GRADE_C_1 = "c_1";
    public static final String GRADE_C_2 = "c_2";
    public static final String GRADE_C_3 = "c_3";

    /**
     * Each grade group shares a letter prefix and is numbered from 1: three levels for c and g,
     * six for x.
     */
    public static final String GRADE_G_1 = "g_1";
    public static final String GRADE_G_2 = "g_2";
    public static final String GRADE_G_3 = "g_3";

    public static final String GRADE_X_1 = "x_1";
    public static final String GRADE_X_2 = "x_2";
    public static final String GRADE_X_3 = "x_3";
    public static final String GRADE_X_4 = "x_4";
    public static final String GRADE_X_5 = "x_5";
    public static final String GRADE_X_6 = "x_6";

    /**
     * Base address for API calls; relative paths are appended to it, so it keeps its trailing
     * slash. The system property dayuwen.base_url points it elsewhere (the stand-in API).
     */
    public static final String BASE_URL = System.getProperty("dayuwen.base_url", "http://api.example/");

    /**
     * The literal constants are inlined at compile time. Reading BASE_URL or PATH_DATA instead
     * triggers class initialization, which runs this App.getContext() call, so the app context
     * must exist by then. The value is the cache directory plus a "data" folder, for example
     * <cacheDir>/data, and it is fixed for the process.
     */
    public static final String PATH_DATA = App.getContext().getCacheDir().getAbsolutePath() + File.separator + "data";

    //微信申请的APP_ID
    public static final String WX_ID = "YOUR_WX_APP_ID";

    //注册登录
    public static final String REGISTER_LOGIN_USER_TOKEN = "register_login_user_token";

    /**
     * MainActivity.initSideBarData reads these login keys. It reads gender as a String and
     * compares it with "female". It casts knowledge, prestige and badge to int, so those must be
     * stored as Integer.
     */
    public static final String REGISTER_LOGIN_USER_GENDER = "register_login_user_gender";

    public static final String REGISTER_LOGIN_USER_TOKEN_EXPIRE = "register_login_token_expire";

    public static final String REGISTER_LOGIN_USER_AVATAR = "register_login_user_avatar";

    public static final String REGISTER_LOGIN_USER_NICK_NAME = "register_login_user_nick_name";

    public static final String REGISTER_LOGIN_USER_KNOWLEDGE_VALUE = "register_login_user_knowledge_value";

    public static final String REGISTER_LOGIN_USER_PRESTIGE_VALUE = "register_login_user_prestige_value";

    public static final String REGISTER_LOGIN_USER_BADGE_NUMBER = "register_login_user_badge_number";

    public static final String GE_TUI_CLIENTID = "GE_TUI_CLIENTID";

    public static final String NOTICE_MESSAGE = "notice_message";

    public static final String ACTIVITY_MESSAGE = "activity_message";

    public static final String SYSTEM_MESSAGE = "system_message";

    public static final String ACTIVITY_MESSAGE_TYPE = "activity_message_type";

    /**
     * Also an RxBus event value: when this exact string is posted, MainActivity records the font
     * change and restarts itself.
     */
    public static final String FONT_SCALE = "FONT_SCALE";

    public static final String IS_LOGIN = "IS_LOGIN";

    public static final String TOOLBAR_NAME = "toolbar_name";

    public static final String FILE_NAME = "dida_open_book_sp";

    public static final String INTENT_IS_FROM_DYNAMIC = "intent_is_from_dynamic";

    public static final String Intent_GOODS_ID = "intent_goods_id";

    public static final String Intent_CLASS_ID = "intent_class_id";

    public static final String CHOOSE_BOOK_TO_READ = "choose_book_to_read";

    public static final String INTENT_SCHOOL_NAME = "intent_school_name";

    public static final String CURRENT_TEAM_ID = "current_team_id";

    public static final String IS_ALL_LEADER_BOARD = "is_all_leader_board";

    public static final String Intent_NEW_FRIEND_NAME = "intent_new_friend_name";

    //是否修改了字体
    public static final String IS_TEXT_SIZE_CHANGED = "IS_TEXT_SIZE_CHANGED";

    public static final String IS_FIRST_INSTALL = "IS_FIRST_INSTALL";

    public static final String IS_TURN_ON_PUSH = "IS_TURN_ON_PUSH";

    public static final String USER_ID = "USER_ID";

    public static final String VIP_ID = "vip_id";

    public static final String IS_BOSS_LEVEL = "IS_BOSS_LEVEL";

    public static final String USER_BIRTHDAY = "user_birthday";

    public static final String USER_VIP = "user_vip"; // 是否是系统VIP

    public static final String VIP_LEVEL = "VIP_LEVEL"; // 会员等级
}
