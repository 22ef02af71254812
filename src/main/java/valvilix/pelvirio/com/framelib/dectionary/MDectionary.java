/*
 * Holds the fixed Chinese option lists used for pickers and filters, and converts each label to
 * and from an integer code. Option arrays are public static fields, and the get… list methods wrap
 * them with Arrays.asList, so each list is a view over the same array. Label-to-code methods
 * switch on the string, and code-to-label methods build a fresh HashMap on every call and look the
 * code up, so the two directions must be edited together to stay in step. Several categories come
 * in two variants, one with a "不限" or "面议" entry coded -1 and one without it.
 */
package valvilix.pelvirio.com.framelib.dectionary;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MDectionary {

    /**
     * Not final, so the field can be reassigned and getSex then wraps the new array; the labels
     * must stay "男" and "女" exactly, because getCodeBySex compares against those literals.
     */
    public static String[] sexs = {"男", "女"};

    /**
     * Position equals the code from getCodeByLevel and getLevelByCode: "入门" at index 0 is 0, up to
     * "精通" at index 3, which is 3.
     */
    public static String[] skilLevel = {"入门", "一般", "熟练", "精通"};

    /**
     * Labels must match getCodeFromAge's cases character for character; each code is index + 1,
     * e.g. "22~25岁" at index 2 gives 3.
     */
    public static String[] age = {"18岁以下", "18~21岁", "22~25岁", "26~30岁", "31~35岁", "36~40岁", "40~50岁", "50岁以上"};

    /**
     * Order puts "高中" before "中专/技校", matching codes 3 and 4, so here code = index + 2, e.g. "本科"
     * at index 4 is 6.
     */
    public static final String[] edu = {"初中", "高中", "中专/技校", "大专", "本科", "硕士", "博士"};
    /**
     * The leading "不限" maps to -1 in getCodeFromXueli, which shifts the rest so code = index + 1,
     * e.g. "初中" at index 1 is 2.
     */
    public static final String[] edu_ex = {"不限","初中", "高中", "中专/技校", "大专", "本科", "硕士", "博士"};
    public static final String[] skil_tag = {"销售经验", "文案编辑", "网店模特", "网页设计", "产品拍照", "PS"};
    /**
     * Codes from getCodeByScale are 1, 10, 15, … 40 rather than positions, so convert by label,
     * not by index.
     */
    public static final String[] scale = {"1-50人", "50-150人", "150-500人", "500-1000人", "1000-5000人", "5000-10000人", "10000-100000人", "100000人"};
    /**
     * The trailing comma is legal Java and adds no element; the array has 8 entries, and code =
     * index + 1 per getCodeByType.
     */
    public static final String[] companyType = {"私营企业", "合资企业", "国有企业", "三资企业", "社会团体", "事业单位", "股份制", "个人工作室",};
    public static final String[] character_tag = {"细心", "认真负责", "学习能力强", "内向", "积极沟通", "外向开朗"};
    /**
     * Codes from getCodeByJingyan follow the index for the first ten entries, but "十年以上" (index
     * 10) is 10 and "十五年以上" (index 11) is 15.
     */
    public static final String[] jinyang_base = {"应届毕业生", "一年", "两年", "三年", "四年", "五年", "六年", "七年", "八年", "九年", "十年以上", "十五年以上"};
    /**
     * Same as jinyang_base with "不限" in front, which converts to -1.
     */
    public static final String[] exp_array = {"不限","应届毕业生", "一年", "两年", "三年", "四年", "五年", "六年", "七年", "八年", "九年", "十年以上", "十五年以上"};
    public static final String[] welfares = {"全勤奖", "带薪年假", "五险", "股权激励", "住房补贴", "交通补贴", "五险一金", "优秀员工奖", "年底分红",
            "扁平化", "年轻化", "不加班", "工作氛围好"};

    public static final String[] work_type_base = {"兼职", "全职","实习"};
    public static final String[] salary_type_base = {"固定薪资", "底薪+提成"};
    /**
     * The range separator is the full-width "～", and getCodeFromSalary's cases use that same
     * character, so an ASCII tilde would not match. The 17 buckets share one code scale with the
     * K-labelled arrays below.
     */
    public static final String[] salary_base = {"0～1000元", "1000～1500元", "1500～2000元", "2000～2500元","2500～3000元","3000～3500元",
             "3500～4000元","4000～5000元", "5000～6000元", "6000～7000元", "7000～8000元", "8000～12000元", "12000～15000元",
            "15000～20000元", "20000～25000元", "25000～30000元", "30000元以上"};

    /**
     * Same 17 buckets as salary_base in K notation; getSmallSalaryFromCodeBase turns a shared code
     * back into these labels.
     */
    public static final String[] salary_small_k = {"0K-1K", "1K-1.5K", "1.5K-2K", "2K-2.5K","2.5K-3K","3K-3.5K",
            "3.5K-4K","4K-5K", "5K-6K", "6K-7K", "7K-8K", "8K-12K", "12K-15K",
            "15K-20K", "20K-25K", "25K-30K", "30K以上"};

    /**
     * Leading "不限" converts to -1 via getCodeFromSmallSalary.
     */
    public static final String[] salary_small_base = {"不限","0K-1K", "1K-1.5K", "1.5K-2K", "2K-2.5K","2.5K-3K","3K-3.5K",
            "3.5K-4K","4K-5K", "5K-6K", "6K-7K", "7K-8K", "8K-12K", "12K-15K",
            "15K-20K", "20K-25K", "25K-30K", "30K以上"};

    /**
     * Leading "面议" converts to -1 via getCodeFromSmallSalaryAll, and getSmallSalaryFromCode turns
     * both -1 and 0 back into "面议".
     */
    public static final String[] salary_small = {"面议","0K-1K", "1K-1.5K", "1.5K-2K", "2K-2.5K","2.5K-3K","3K-3.5K",
            "3.5K-4K","4K-5K", "5K-6K", "6K-7K", "7K-8K", "8K-12K", "12K-15K",
            "15K-20K", "20K-25K", "25K-30K", "30K以上"};

    public static final String[] hailed = {"请问在考虑新的工作机会吗？", "您好，看了您的简历，不知道是否可深入聊聊", "想与你沟通下我们在招的这个职位，现在方便吗？", "你好，最近在看新的工作机会吗？"};
    public static final String[] commond_language = {"方便约个面试吗？", "非常抱歉，您不大适合我这个职位", "抱歉，我们的岗位与您不太匹配，祝您找到理想的工作", "不好意思，我们已经招到合适的人了", "抱歉，就我目前了解到的信息，您和我们不太匹配，感谢关注~"};

    /**
     * Array order differs from the codes in getCodeByArrival: "离职-随时到岗" sits at index 0 but its
     * code is 2, so convert by label.
     */
    public static final String[] wangted_type = {"离职-随时到岗", "在职-月内到岗", "在职-考虑机会", "在职-暂不考虑"};

    public static final String[] singleMenu = {"最新", "当前位置附近"};
    public static final String[] headers = {"最新", "地点", "要求"};

    /**
     * Here "中专/技校" comes before "高中", the reverse of edu, so positions do not line up with
     * getCodeFromXueli codes (4 before 3).
     */
    public static final String[] xueliArrays = {"全部", "初中", "中专/技校", "高中", "大专", "本科", "硕士", "博士"};
    public static final String[] eduArrays = {"初中", "中专/技校", "高中", "大专", "本科", "硕士", "博士"};
    /**
     * No method in this class converts these experience ranges or the salary ranges below to
     * codes.
     */
    public static final String[] jingyanArrays = {"全部", "应届毕业生", "1年以内", "1-3年", "3-5年", "5-10年", "10年以上"};
    public static final String[] expArrays = {"应届毕业生", "1年以内", "1-3年", "3-5年", "5-10年", "10年以上"};
    public static final String[] xinziArrays = {"不限", "2000以下", "2000-4000", "4000-6000", "6000-8000", "8000-1万", "1-1.5万", "1.5-2万", "2-2.5万", "2.5-3万", "3万以上"};
    public static final String[] salaryArrays = {"2000以下", "2000-4000", "4000-6000", "6000-8000", "8000-1万", "1-1.5万", "1.5-2万", "2-2.5万", "2.5-3万", "3万以上"};

    public static final String[] womanHeadPic = {"http://pic.images.example/GfmDP4_1544598430369.png", "http://pic.images.example/pAcFDM_1544598469605.png", "http://pic.images.example/PJaGWS_1544598482402.png"};
    public static final String[] manHeadPic = {"http://pic.images.example/sha4DG_1544598585016.png", "http://pic.images.example/xSJstt_1544598572717.png", "http://pic.images.example/bjYisa_1544598561532.png"};

    public static final String[] hideReason = {"我已找到工作了","我不想被打扰"};
    public static final String[] reportReason = {"冒用公司信息","信息虚假","职介公司","公司信息错误","信息违法","其他信息"};

    /**
     * Formats with the default locale and time zone, so the same instant can give a different day
     * on another device. A null date fails at the log call, before any formatting.
     */
    public static String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array: set writes through to the shared
     * static array, while add or remove throw UnsupportedOperationException. The same holds for
     * every list getter below.
     */
    public static List<String> getHideReason(){
        return Arrays.asList(hideReason);
    }

    public static List<String> getEdu() {
        return Arrays.asList(edu);
    }

    /**
     * Includes "不限"; use getEdu for the list without it.
     */
    public static List<String> getEduEX() {
        return Arrays.asList(edu_ex);
    }

    public static List<String> getSex() {
        return Arrays.asList(sexs);
    }

    public static List<String> getScale() {
        return Arrays.asList(scale);
    }

    public static List<String> getCompanyTpe() {
        return Arrays.asList(companyType);
    }

    public static List<String> getHailed() {
        return Arrays.asList(hailed);
    }

    public static List<String> getWorkTyoe() {
        return Arrays.asList(work_type_base);
    }

    public static List<String> getSalaryType() {
        return Arrays.asList(salary_type_base);
    }

    /**
     * Returns the list without "不限"; getExp returns the one with it.
     */
    public static List<String> getJingyan() {
        return Arrays.asList(jinyang_base);
    }

    public static List<String> getExp() {
        return Arrays.asList(exp_array);
    }

    public static List<String> getLevel() {
        return Arrays.asList(skilLevel);
    }

    public static List<String> getCommondLanguage() {
        return Arrays.asList(commond_language);
    }

    public static List<String> getSalary() {
        return Arrays.asList(salary_base);
    }

    /**
     * K labels without a leading option; getSmallSalaryAll adds "面议" in front.
     */
    public static List<String> getSmallSalary() {
        return Arrays.asList(salary_small_k);
    }

    public static List<String> getSmallSalaryAll() {
        return Arrays.asList(salary_small);
    }

    public static List<String> getWantedType() {
        return Arrays.asList(wangted_type);
    }

    /**
     * Uses equals on the literals, so null or any other text yields -1 instead of throwing;
     * getSexFromCode is the inverse for 1 and 2.
     */
    public static int getCodeBySex(String sex) {
        if ("男".equals(sex)) {
            return 1;
        } else if ("女".equals(sex)) {
            return 2;
        }
        return -1;
    }

    /**
     * A switch on a null String throws NullPointerException. "不限" and any unknown label both
     * return -1, so a caller cannot tell them apart; getRecordFromCode maps -1 back to "不限".
     */
    public static int getCodeFromXueli(String content) {
        switch (content) {
            case "初中":
                return 2;
            case "高中":
                return 3;
            case "中专/技校":
                return 4;
            case "大专":
                return 5;
            case "本科":
                return 6;
            case "硕士":
                return 7;
            case "博士":
                return 8;
            case "不限":
                return -1;
        }
        return -1;
    }

    /**
     * Handles "不限" although the age array lacks it; it returns -1 like unknown text, and null
     * throws as in any string switch.
     */
    public static int getCodeFromAge(String content) {
        switch (content) {
            case "18岁以下":
                return 1;
            case "18~21岁":
                return 2;
            case "22~25岁":
                return 3;
            case "26~30岁":
                return 4;
            case "31~35岁":
                return 5;
            case "36~40岁":
                return 6;
            case "40~50岁":
                return 7;
            case "50岁以上":
                return 8;
            case "不限":
                return -1;
        }
        return -1;
    }

    /**
     * Inverse of getCodeByJingyan including -1 to "不限". Codes 11 to 14 and any other gaps return
     * null, e.g. 12 gives null while 10 gives "十年以上".
     */
    public static String getWorkYearWorkCode(int workYearCode) {
        Map<Integer, String> map = new HashMap<>();

        map.put(-1, "不限");
        map.put(0, "应届毕业生");
        map.put(1, "一年");
        map.put(2, "两年");
        map.put(3, "三年");
        map.put(4, "四年");
        map.put(5, "五年");
        map.put(6, "六年");
        map.put(7, "七年");
        map.put(8, "八年");
        map.put(9, "九年");
        map.put(10, "十年以上");
        map.put(15, "十五年以上");

        return map.get(workYearCode);
    }

    /**
     * Same table without -1, so -1 returns null here.
     */
    public static String getWorkYearWorkCodeBase(int workYearCode) {
        Map<Integer, String> map = new HashMap<>();

        map.put(0, "应届毕业生");
        map.put(1, "一年");
        map.put(2, "两年");
        map.put(3, "三年");
        map.put(4, "四年");
        map.put(5, "五年");
        map.put(6, "六年");
        map.put(7, "七年");
        map.put(8, "八年");
        map.put(9, "九年");
        map.put(10, "十年以上");
        map.put(15, "十五年以上");

        return map.get(workYearCode);
    }

    /**
     * Any code other than 1 or 2, including -1 from getCodeBySex, returns null.
     */
    public static String getSexFromCode(int code) {
        Map<Integer, String> map = new HashMap<>();
        map.put(1, "男");
        map.put(2, "女");
        return map.get(code);
    }

    /**
     * Inverse of getLevelByCode; unknown text gives -1 and null throws.
     */
    public static int getCodeByLevel(String level) {
        switch (level) {
            case "入门":
                return 0;
            case "一般":
                return 1;
            case "熟练":
                return 2;
            case "精通":
                return 3;
        }
        return -1;
    }

    /**
     * Inverse of getCodeByScale over the keys 1, 10, 15, … 40; a value between them, e.g. 12,
     * returns null.
     */
    public static String getScaleByCode(int code) {
        Map<Integer, String> map = new HashMap<>();
        map.put(1, "1-50人");
        map.put(10, "50-150人");
        map.put(15, "150-500人");
        map.put(20, "500-1000人");
        map.put(25, "1000-5000人");
        map.put(30, "5000-10000人");
        map.put(35, "10000-100000人");
        map.put(40, "100000人");
        return map.get(code);
    }

    /**
     * Returns -1 for labels not in the scale array.
     */
    public static int getCodeByScale(String scale) {
        switch (scale) {
            case "1-50人":
                return 1;
            case "50-150人":
                return 10;
            case "150-500人":
                return 15;
            case "500-1000人":
                return 20;
            case "1000-5000人":
                return 25;
            case "5000-10000人":
                return 30;
            case "10000-100000人":
                return 35;
            case "100000人":
                return 40;
        }
        return -1;
    }

    public static String getLevelByCode(int code) {
        Map<Integer, String> map = new HashMap<>();
        map.put(0, "入门");
        map.put(1, "一般");
        map.put(2, "熟练");
        map.put(3, "精通");
        return map.get(code);
    }

    /**
     * Codes follow getCodeByWorkType: 1, 2, 3. An unmapped code returns null from map.get.
     */
    public static String getWorkTypeFromCode(int code) {
        Map<Integer, String> map = new HashMap<>();
        map.put(1, "兼职");
        map.put(2, "全职");
        map.put(3, "实习");
        String result = "";
        try {
            result = map.get(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Inverse of getCodeFromXueli including -1 to "不限"; 1 and values above 8 return null.
     */
    public static String getRecordFromCode(int code) {
        Map<Integer, String> map = new HashMap<>();
        map.put(-1, "不限");
        map.put(2, "初中");
        map.put(3, "高中");
        map.put(4, "中专/技校");
        map.put(5, "大专");
        map.put(6, "本科");
        map.put(7, "硕士");
        map.put(8, "博士");
        return map.get(code);
    }

    /**
     * Same as getRecordFromCode without the -1 entry.
     */
    public static String getRecordFromCodeBase(int code) {
        Map<Integer, String> map = new HashMap<>();
        map.put(2, "初中");
        map.put(3, "高中");
        map.put(4, "中专/技校");
        map.put(5, "大专");
        map.put(6, "本科");
        map.put(7, "硕士");
        map.put(8, "博士");
        return map.get(code);
    }

    /**
     * Round-trips with getWorkYearWorkCode: "九年" gives 9 and 9 gives "九年" back. Unknown text
     * returns -1, the same as "不限".
     */
    public static int getCodeByJingyan(String jingyan) {
        switch (jingyan) {
            case "不限":
                return -1;
            case "应届毕业生":
                return 0;
            case "一年":
                return 1;
            case "两年":
                return 2;
            case "三年":
                return 3;
            case "四年":
                return 4;
            case "五年":
                return 5;
            case "六年":
                return 6;
            case "七年":
                return 7;
            case "八年":
                return 8;
            case "九年":
                return 9;
            case "十年以上":
                return 10;
            case "十五年以上":
                return 15;
        }
        return -1;
    }

    /**
     * Unknown text falls through to 0, which differs from the -1 given for "不限"; null throws.
     */
    public static int getCodeByWorkType(String worktype) {
        switch (worktype) {
            case "兼职":
                return 1;
            case "全职":
                return 2;
            case "实习":
                return 3;
            case "不限":
                return -1;
        }
        return 0;
    }

    /**
     * Inverse of getCodeByArrival; codes outside 0–3 return null.
     */
    public static String getArrivalByCode(int code) {
        Map<Integer, String> map = new HashMap<>();
        map.put(0, "在职-考虑机会");
        map.put(1, "在职-月内到岗");
        map.put(2, "离职-随时到岗");
        map.put(3, "在职-暂不考虑");
        return map.get(code);
    }

    /**
     * Unknown text returns 0, the same code as "在职-考虑机会"; null throws.
     */
    public static int getCodeByArrival(String arrival) {
        switch (arrival) {
            case "在职-考虑机会":
                return 0;
            case "在职-月内到岗":
                return 1;
            case "离职-随时到岗":
                return 2;
            case "在职-暂不考虑":
                return 3;
        }
        return 0;
    }

    /**
     * The codes for 0 to 5000 are consecutive (1–8). From 5000 upward they jump (10, 12, 14, 16,
     * 24, 30, 40, 50, 60), so "5000～6000元" gives 10, and getSmallSalaryFromCode(10) shows it as
     * "5K-6K". Unknown text returns 0, which getSalaryFromCode shows as "面议".
     */
    public static int getCodeFromSalary(String salary) {
        switch (salary) {
            case "0～1000元":
                return 1;
            case "1000～1500元":
                return 2;
            case "1500～2000元":
                return 3;
            case "2000～2500元":
                return 4;
            case "2500～3000元":
                return 5;
            case "3000～3500元":
                return 6;
            case "3500～4000元":
                return 7;
            case "4000～5000元":
                return 8;
            case "5000～6000元":
                return 10;
            case "6000～7000元":
                return 12;
            case "7000～8000元":
                return 14;
            case "8000～12000元":
                return 16;
            case "12000～15000元":
                return 24;
            case "15000～20000元":
                return 30;
            case "20000～25000元":
                return 40;
            case "25000～30000元":
                return 50;
            case "30000元以上":
                return 60;
        }
        return 0;
    }

    /**
     * Same codes as getCodeFromSalary, taking K labels; "不限" and unknown text both return -1.
     */
    public static int getCodeFromSmallSalary(String salary) {
        switch (salary) {
            case "不限":
                return -1;
            case "0K-1K":
                return 1;
            case "1K-1.5K":
                return 2;
            case "1.5K-2K":
                return 3;
            case "2K-2.5K":
                return 4;
            case "2.5K-3K":
                return 5;
            case "3K-3.5K":
                return 6;
            case "3.5K-4K":
                return 7;
            case "4K-5K":
                return 8;
            case "5K-6K":
                return 10;
            case "6K-7K":
                return 12;
            case "7K-8K":
                return 14;
            case "8K-12K":
                return 16;
            case "12K-15K":
                return 24;
            case "15K-20K":
                return 30;
            case "20K-25K":
                return 40;
            case "25K-30K":
                return 50;
            case "30K以上":
                return 60;
        }
        return -1;
    }

    /**
     * Same as getCodeFromSmallSalary, except -1 is labelled "面议" here instead of "不限".
     */
    public static int getCodeFromSmallSalaryAll(String salary) {
        switch (salary) {
            case "面议":
                return -1;
            case "0K-1K":
                return 1;
            case "1K-1.5K":
                return 2;
            case "1.5K-2K":
                return 3;
            case "2K-2.5K":
                return 4;
            case "2.5K-3K":
                return 5;
            case "3K-3.5K":
                return 6;
            case "3.5K-4K":
                return 7;
            case "4K-5K":
                return 8;
            case "5K-6K":
                return 10;
            case "6K-7K":
                return 12;
            case "7K-8K":
                return 14;
            case "8K-12K":
                return 16;
            case "12K-15K":
                return 24;
            case "15K-20K":
                return 30;
            case "20K-25K":
                return 40;
            case "25K-30K":
                return 50;
            case "30K以上":
                return 60;
        }
        return -1;
    }

    /**
     * Both -1 and 0 map to "面议", so the 0 from getCodeFromSalary and the -1 from the K converters
     * display alike. Codes missing from the scale, e.g. 9, return null.
     */
    public static String getSmallSalaryFromCode(int code) {
        Map<Integer, String> map = new HashMap<>();
        map.put(-1,"面议");
        map.put(0,"面议");
        map.put(1,"0K-1K");
        map.put(2,"1K-1.5K");
        map.put(3,"1.5K-2K");
        map.put(4,"2K-2.5K");
        map.put(5,"2.5K-3K");
        map.put(6,"3K-3.5K");
        map.put(7,"3.5K-4K");
        map.put(8,"4K-5K");
        map.put(10,"5K-6K");
        map.put(12,"6K-7K");
        map.put(14,"7K-8K");
        map.put(16,"8K-12K");
        map.put(24,"12K-15K");
        map.put(30,"15K-20K");
        map.put(40,"20K-25K");
        map.put(50,"25K-30K");
        map.put(60,"30K以上");
        return map.get(code);
    }

    /**
     * Without the "面议" entries, so -1 and 0 return null.
     */
    public static String getSmallSalaryFromCodeBase(int code) {
        Map<Integer, String> map = new HashMap<>();
        map.put(1,"0K-1K");
        map.put(2,"1K-1.5K");
        map.put(3,"1.5K-2K");
        map.put(4,"2K-2.5K");
        map.put(5,"2.5K-3K");
        map.put(6,"3K-3.5K");
        map.put(7,"3.5K-4K");
        map.put(8,"4K-5K");
        map.put(10,"5K-6K");
        map.put(12,"6K-7K");
        map.put(14,"7K-8K");
        map.put(16,"8K-12K");
        map.put(24,"12K-15K");
        map.put(30,"15K-20K");
        map.put(40,"20K-25K");
        map.put(50,"25K-30K");
        map.put(60,"30K以上");
        return map.get(code);
    }

    /**
     * Same keys as getSmallSalaryFromCode with the "元" labels; e.g. 16 gives "8000～12000元".
     */
    public static String getSalaryFromCode(int code) {
        Map<Integer, String> map = new HashMap<>();
        map.put(-1,"面议");
        map.put(0,"面议");
        map.put(1,"0～1000元");
        map.put(2,"1000～1500元");
        map.put(3,"1500～2000元");
        map.put(4,"2000～2500元");
        map.put(5,"2500～3000元");
        map.put(6,"3000～3500元");
        map.put(7,"3500～4000元");
        map.put(8,"4000～5000元");
        map.put(10,"5000～6000元");
        map.put(12,"6000～7000元");
        map.put(14,"7000～8000元");
        map.put(16,"8000～12000元");
        map.put(24,"12000～15000元");
        map.put(30,"15000～20000元");
        map.put(40,"20000～25000元");
        map.put(50,"25000～30000元");
        map.put(60,"30000元以上");
        return map.get(code);
    }

    /**
     * Without the "面议" entries, so -1 and 0 return null.
     */
    public static String getSalaryFromCodeBase(int code) {
        Map<Integer, String> map = new HashMap<>();
        map.put(1,"0～1000元");
        map.put(2,"1000～1500元");
        map.put(3,"1500～2000元");
        map.put(4,"2000～2500元");
        map.put(5,"2500～3000元");
        map.put(6,"3000～3500元");
        map.put(7,"3500～4000元");
        map.put(8,"4000～5000元");
        map.put(10,"5000～6000元");
        map.put(12,"6000～7000元");
        map.put(14,"7000～8000元");
        map.put(16,"8000～12000元");
        map.put(24,"12000～15000元");
        map.put(30,"15000～20000元");
        map.put(40,"20000～25000元");
        map.put(50,"25000～30000元");
        map.put(60,"30000元以上");
        return map.get(code);
    }

    /**
     * Inverse of getCodeByType; code = companyType index + 1, and codes outside 1–8 return null.
     */
    public static String getCompanyTypeByCode(int code) {
        Map<Integer, String> map = new HashMap<>();
        map.put(1, "私营企业");
        map.put(2, "合资企业");
        map.put(3, "国有企业");
        map.put(4, "三资企业");
        map.put(5, "社会团体");
        map.put(6, "事业单位");
        map.put(7, "股份制");
        map.put(8, "个人工作室");
        return map.get(code);
    }

    /**
     * Unknown text returns -1; null throws.
     */
    public static int getCodeByType(String type) {
        switch (type) {
            case "私营企业":
                return 1;
            case "合资企业":
                return 2;
            case "国有企业":
                return 3;
            case "三资企业":
                return 4;
            case "社会团体":
                return 5;
            case "事业单位":
                return 6;
            case "股份制":
                return 7;
            case "个人工作室":
                return 8;
        }
        return -1;
    }
    /**
     * Codes outside 0, 1, 2 and -1 fall through to the same label as -1, so the result is never
     * null.
     */
    public static String getCertifiByCode(int certifi){
        switch (certifi){
            case 0:
                return "未认证";

            case 1:
                return "审核中";

            case 2:
                return "已认证";

            case -1:
                return "未通过";

        }
        return "未通过";
    }

    /**
     * Codes other than 1 and 2, including 0, return the first label, so the result is never null.
     */
    public static String getResumeStatusByCode(int certifi){
        switch (certifi){
            case 0:
                return "简历公开";

            case 1:
                return "简历已隐藏";

            case 2:
                return "简历已关闭";

        }
        return "简历公开";
    }
}
