package com.pelvirio.job91.util;

/**
 * The older version's choice lists and the codes the server uses for them. The publish screen
 * turns a chosen index into a code (education: 0 is -1, i is i+1; experience: 0..10 is index-1,
 * 11 is 90, 12 is 95; salary: 0..9 is index-1, then 10, 12, 14, 16, 24); the index helpers turn a
 * code back into its index, 0 ("不限") for a code not in the list.
 */
public class HXUtil {

    public static final String[] xueli = { "不限", "中技", "中专", "大专", "本科", "研究生", "博士生", "硕士生", "EMBA" };
    public static final String[] xueli_bas = { "学历不限", "中技", "中专", "大专", "本科", "研究生", "博士生", "硕士生", "EMBA" };
    private static final int[] xueli_code = { -1, 2, 3, 4, 5, 6, 7, 8, 9 };

    public static final String[] jinyang = { "不限", "应届生", "1年", "2年", "3年", "4年", "5年", "6年", "7年",
            "8年", "9年", "10年以上", "20年以上" };
    private static final int[] jinyang_code = { -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 90, 95 };

    public static final String[] xinshui_small = { "不限", "1千以下", "1千-2千", "2千-3千", "3千-4千", "4千-5千",
            "5千-6千", "6千-7千", "7千-8千", "8千-1万", "1万-1.2万", "1.2万-1.4万", "1.4万-1.6万", "1.6万-2.4万",
            "2.4万以上" };
    private static final int[] xinshui_code = { -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 10, 12, 14, 16, 24 };

    /** The areas a company registers in (no "不限"), and their codes at the same index. */
    public static final String[] gongzuoarea_simple = { "义乌市", "慈溪市", "金华市", "永康市", "东阳市", "浦江市", "余姚市" };
    public static final String[] gongzuoarea_code = { "20070800", "20021100", "20070000", "20071000", "20070900",
            "20070500", "20021000" };

    public static int xueliIndex(int code) {
        return indexOf(xueli_code, code);
    }

    public static int jingyanIndex(int code) {
        return indexOf(jinyang_code, code);
    }

    public static int xinshuiIndex(int code) {
        return indexOf(xinshui_code, code);
    }

    private static int indexOf(int[] codes, int code) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == code) {
                return i;
            }
        }
        return 0;
    }
}
