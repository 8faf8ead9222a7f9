/*
 * Formats a Date with a SimpleDateFormat pattern under Locale.CHINA, building a new formatter on
 * each call.
 */
package com.baseframework.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String DateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
