/*
 * Holds the app's shared string keys, two arrays of default avatar drawables, and a few location
 * and account fields, all as public static members. Other classes read these fields by name
 * instead of repeating the literals, so a writer and a reader agree on a key only by both using
 * the same field. The fields carry no logic and need no call order.
 */
package com.pelvirio.job91company.util;

import com.pelvirio.job91company.R;

/**
 * Every member is static and none is final, so an assignment from any class replaces the value for
 * the whole process, and every later reader sees the new value.
 */
public class Const {
    public static String INTENT_KEY_SEARCH = "pelvirio_intent_keywords";
    public static String INTENT_WELFARE_STRING = "pelvirio_inten_welfare_string";
    //工作地点的地址
    public static String INTENT_WORK_ADDRESS = "pelvirio_intent_work_address";
    //下一页工作地点信息对应的bean
    public static String INTENT_WORK_STRING = "pelvirio_inten_work_string";
    //下一页固定微信直聘薪资待遇对应的bean
    public static String INTENT_KEY_SALARY = "pelvirio_intent_salary";
    //下一页微信直聘职位对应的bean
    public static String INTENT_KEY_POSITION = "pelvirio_intent_position";
    //下一页固定微信直聘职位的职位名称
    public static String INTENT_KEY_POSITION_NAME = "pelvirio_intent_position_name";
    //下一页固定微信直聘的完整职位名称
    public static String INTENT_KEY_SHOW_CATEGORY_NAME = "pelvirio_inten_show_category_name";
    //下一页固定微信直聘的职位名称的ID
    public static String INTENT_KEY_ID = "pelvirio_intent_id";
    //下一页微信直聘薪资待遇的最低期望薪资
    public static String INTENT_KEY_MINSALARY = "pelvirio_intent_min_salary";
    //职位一级类别名称
    public static String INTENT_KET_CATEGORY_NAME = "pelvirio_intent_category_name";
    //职位二级类别名称
    public static String INTENT_KET_PARENT_CATEGORY_NAME = "pelvirio_intent_parent_category_name";
    //职位三级类别名称
    public static String INTENT_KET_GRANDPARENT_CATEGORY_NAME = "pelvirio_intent_grandparent_category_name";
    //职位类别ID
    public static String INTENT_KET_CATEGORY_ID = "pelvirio_intent_category_id";
    //默认头像部分
    public static int[] defManRes = new int[]{R.drawable.ic_hx_def_boy01_55, R.drawable.ic_hx_def_boy02_55};
    /**
     * Pairs with the male array above. Each holds two drawable resource ids from the generated R
     * class, so a valid index is 0 or 1. A caller picking by a number must reduce it modulo the
     * array length; for example, 5 % 2 gives 1.
     */
    public static int[] defWomanRes = new int[]{R.drawable.ic_hx_def_girl01_55, R.drawable.ic_hx_def_girl02_55};
    public static String INTENT_EDIT_PICS = "pelvirio_edit_pics";
    public static String INTENT_PREVIEW_PICS = "pelvirio_preview_pics";
    public static String INTENT_PREVIEW_PICS_POSITION = "pelvirio_preview_pics_position";
    // 赋值sp的name
    public static String SHARED_P_NAME_SEARCH = "pelvirio_search";
    /**
     * The name above and this key work as a pair: one names the store and this names the entry
     * inside it, so the writer and the reader must use both.
     */
    public static String KEY_SEARCH = "pelvirio_search_keys";

    public static String INTENT_KEY_WORK_CONTENT = "pelvirio_inten_work_content";
    public static String INTENT_KEY_WORK_REQUIRE = "pelvirio_inten_work_require";
    public static String INTENT_KEY_WORK_COMPANY_DESC = "pelvirio_inten_company_desc";
    public static String INTENT_KEY_REMARK = "pelvirio_intent_remark";
    public static String KEY_COMMOND_LANGUAGE = "pelvirio_commond_language_keys";
    public static String KEY_WELFARE_LIST = "pelvirio_welfare_list";
    public static String INTENT_KEY_WORK_EDIT_TYPE = "pelvirio_inten_work_edit_type";

    public static String START_GUIDE = "pelvirio_guide_start";
    public static String RESUME_DETAIL_GUIDE = "pelvirio_guide_resume_detail";
    /**
     * Changing any of these strings leaves anything saved under the old value unreachable through
     * the new one.
     */
    public static String RECEIVE_RESUME_GUIDE = "pelvirio_guide_receive_resume_05";
    public static String KEY_HAILED = "pelvirio_hailed_keys";// 存放被招聘注册用户数据的keys

    public static String INTENT_KEY_EDIT_WELFARE_TITLE = "pelvirio_intent_edit_welfare_title";

    public static String INTENT_ADVERT_HREF = "pelvirio_advert_href";
    public static String INTENT_ADVERT_SRC = "pelvirio_advert_src";
    public static String ADDRESS = "";// 模拟假数据地址
    /**
     * Starts at 0.0, as the latitude below does. A reader that runs before anything assigns them
     * gets the point 0.0, 0.0 and no error.
     */
    public static double LONGITUDE = 0.0;//经度
    public static double LATITUDE =  0.0;//纬度
    public static String INTENT_KEY_AUTO_SEND = "pelvirio_intent_auto_send";
    public static String KEY_BOOLEAN_AUTO_SEND = "pelvirio_auto_send";

    /**
     * These per-part address keys sit next to the single combined work address key near the top. A
     * value stored under one is not found under the others.
     */
    public static String INTENT_WORK_PROVINCE = "pelvirio_inten_work_province";
    public static String INTENT_WORK_CITY = "pelvirio_intent_work_city";
    public static String INTENT_WORK_DISTRICT = "pelvirio_intent_work_district";
    public static String INTENT_WORK_STREET = "pelvirio_intent_work_street";
    public static String INTENT_WORK_LAT = "pelvirio_intent_work_lat";
    public static String INTENT_WORK_LONG = "pelvirio_intent_work_long";
    public static String INTENT_POSITION_NAME = "pelvirio_position_name";
    public static String INTENT_POSITION_ID = "pelvirio_position_id";
    /**
     * 对应账号信息里面的 mobile
     */
    public static String HX_MOBILE = "pelvirio_mobile";
    /**
     * Every key value here is distinct, and a new entry must keep it so. Two pieces of data put
     * under the same key string in one bundle or store overwrite each other.
     */
    public static String KEY_SAVE_POSITION_STEP_BY_SETP = "pelvirio_save_position_step_by_setp";
    public static String INTENT_KEY_REMARKID = "pelvirio_intent_remarkid";
    public static String INTENT_KEY_RESUMEID = "pelvirio_intent_resumeid";

    /**
     * Read as plain strings like the rest of the class; nothing here checks or loads them.
     */
    public static String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    public static String XIAOMI_APP_SECRET = "YOUR_XIAOMI_APP_SECRET";
}
