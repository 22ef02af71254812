package com.pelvirio.job91company.util;

import java.util.regex.Pattern;

/**
 * Checks on form input.
 */
public class RegexUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /** An 11-digit mainland mobile number starting 13 to 19. */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** The recruiter's name: 2 to 4 characters. */
    public static boolean checkHrNameLength(String name) {
        return lengthBetween(name, 2, 4);
    }

    /** The company's name: 5 to 50 characters. */
    public static boolean checkCompanyNameLength(String name) {
        return lengthBetween(name, 5, 50);
    }

    /** The company's short name: 4 to 12 characters. */
    public static boolean checkShortName(String name) {
        return lengthBetween(name, 4, 12);
    }

    private static boolean lengthBetween(String text, int min, int max) {
        if (text == null) {
            return false;
        }
        int length = text.trim().length();
        return length >= min && length <= max;
    }
}
