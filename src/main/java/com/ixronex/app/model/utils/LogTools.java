package com.ixronex.app.model.utils;

import android.util.Log;

/**
 * 日志output工具处理类 在log中输出json数据时对其进行格式化
 */

public class LogTools {
    //字符串转换为json数据 的特殊字符
    private static final char SPECIAL_CHAR_COMMA = ',';
    private static final char SPECIAL_CHAR_LEFT_BRACE = '{';
    private static final char SPECIAL_CHAR_RIGHT_BRACE = '}';
    private static final char SPECIAL_CHAR_LEFT_BRACKET = '[';
    private static final char SPECIAL_CHAR_RIGHT_BRACKET = ']';
    private static final String SPECIAL_EMPTY = "　　";

    // 输出已关闭
    public static void d(String tag, String data) {
    }

    private static  void printMsg(String tag, String msg) {
        try {
            int index = msg.indexOf("\n");
            if (index > -1) {
                Log.d(tag, msg.substring(0, msg.indexOf("\n")));
                printMsg(tag, msg.substring(index + 1, msg.length()));
            }
            else {
                Log.d(tag, msg);
            }
        } catch (StackOverflowError e) {
            Log.d(tag, msg);
        } catch (OutOfMemoryError e) {
            Log.d(tag, msg);
        }

    }

    /**
     * 格式化 json 数据的方法
     * @param inputText 要格式化的json字符串
     * @return 返回该json字符串的格式化结果
     */
    private static String parseJsonText(String inputText) {
        //存放格式化的json字符串
        StringBuilder stringBuffer = new StringBuilder();
        //当前的换行前空格
        String flag = "";
        for (int i = 0; i < inputText.length(); i++) {
            //获取下一个字符
            char after = getNextChar(inputText, i);
            // 获得i位置的字符
            char key = inputText.charAt(i);
            stringBuffer.append(key);
            // 判断是否需要换行
            if (isNeedLineFeed(key, after)) {
                stringBuffer.append("\n");
                //获取换行并且前后特殊字符正确后的空格（或制表符）
                flag = getEmptyBlank(flag, key, after);
                //前空格
                stringBuffer.append(flag);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 判断是否需要换行换行的条件 1.key为 { 并且 after 不为 } 2.key为 [ 并且 after 不为 ] 3.key为 , 4.after为 } 5.after为 ]
     */
    private static boolean isNeedLineFeed(char key, char after) {
        return key == SPECIAL_CHAR_LEFT_BRACE && after != SPECIAL_CHAR_RIGHT_BRACE
                || key == SPECIAL_CHAR_LEFT_BRACKET && after != SPECIAL_CHAR_RIGHT_BRACKET
                || key == SPECIAL_CHAR_COMMA
                || after == SPECIAL_CHAR_RIGHT_BRACE && key != SPECIAL_CHAR_LEFT_BRACE
                || after == SPECIAL_CHAR_RIGHT_BRACKET && key != SPECIAL_CHAR_LEFT_BRACKET;
    }

    /**
     * 获取换行后换行的前空格
     * @param flag 之前的换行前空格
     * @param key   当前的特殊字符
     * @param after 下一个特殊字符
     * @return 换行后前空格的结果空格
     */
    private static String getEmptyBlank(String flag, char key, char after) {
        StringBuilder stringBuilder = new StringBuilder(flag);
        // 当key为 {、[ 时候在后面加两个全角空格
        if (key == SPECIAL_CHAR_LEFT_BRACE || key == SPECIAL_CHAR_LEFT_BRACKET) {
            stringBuilder.append(SPECIAL_EMPTY);
        }
        //after为 }、]时减去两个全角空格
        else if (after == SPECIAL_CHAR_RIGHT_BRACE || after == SPECIAL_CHAR_RIGHT_BRACKET) {
            int length = stringBuilder.length() - 1;
            if(length - 2 >= 0 && length >= 0) {
                stringBuilder.delete(length - 2, length);
            } else {
                stringBuilder = new StringBuilder();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 获取下一个字符
     * @param inputText 要查找的json字符串
     * @param i        当前的字符所在位置的下标
     * @return 返回下一个字符的char值
     */
    private static char getNextChar(String inputText, int i) {
        char next = '\u0000';
        if (i < inputText.length() - 1) {
            next = inputText.charAt(i + 1);
        }
        return next;
    }

}
