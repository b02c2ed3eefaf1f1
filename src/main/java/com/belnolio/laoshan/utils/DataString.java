/*
 * Today's date as the home screen shows it, e.g. "12月18日 星期五".
 */
package com.belnolio.laoshan.utils;

import java.util.Calendar;

public class DataString {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String StringData() {
        Calendar c = Calendar.getInstance();
        return (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日 "
                + WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
