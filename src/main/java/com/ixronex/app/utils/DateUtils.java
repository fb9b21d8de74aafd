/*
 * Formats counts of seconds as minute/second strings in UTC, so no zone offset shifts them, and
 * gives today's date as yyyy-MM-dd.
 */
package com.ixronex.app.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期处理相关工具
 */

public class DateUtils {

    /**
     * 将秒数格式化为"mm分ss秒"
     * @param date 秒数
     * @return 格式化后的字符串
     */
    public static String  getDateFromSeconds(String date){
        // A null input yields a single space rather than null.
        if (date==null) {
            return " ";
        }else {
            Date dateFromSeconds=new Date();
            try {
                dateFromSeconds.setTime(Long.parseLong(date)*1000);
            }catch (NumberFormatException e){}
            // There is no hour field, so an hour or more is dropped: 3725 gives 02分05秒.
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("mm分ss秒");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date=simpleDateFormat.format(dateFromSeconds);
        }
        return date;
    }

    /**
     * 将秒数格式化为"mm分ss秒"，满一小时时为"HH时mm分ss秒"
     *
     * @param date 秒数
     * @return 格式化后的字符串
     */
    public static String getMMSSFromSeconds(String date) {

        if (date == null) {
            return " ";
        } else {
            // This is parsed outside the try, so a non-numeric input throws NumberFormatException
            // to the caller.
            long timeDate = Long.parseLong(date);
            Date dateFromSeconds = new Date();
            try {
                dateFromSeconds.setTime(timeDate * 1000);
            } catch (NumberFormatException e) {
            }
            String format = "mm分ss秒";
            // From 3600 seconds on, hours are shown: 3725 gives 01时02分05秒, while 125 gives 02分05秒.
            if (timeDate >= 60 * 60) {
                format = "HH时" + format;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            // 按时长格式化，不受本地时区偏移影响
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = simpleDateFormat.format(dateFromSeconds);
        }
        return date;
    }

    public static String getStringData() {
        Date currentTime = new Date();
        // Uses the device's default time zone, unlike the UTC formatting above.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        return dateString;
    }
}
