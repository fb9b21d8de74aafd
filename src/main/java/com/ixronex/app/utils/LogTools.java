package com.ixronex.app.utils;

import android.text.TextUtils;
import android.util.Log;

import com.ixronex.app.BuildConfig;

public class LogTools {

    private static final String SPECIAL_EMPTY = "　　";
    private static final char SPECIAL_CHAR_COMMA = ',';
    private static final char SPECIAL_CHAR_RIGHT_BRACE = '}';
    private static final char SPECIAL_CHAR_LEFT_BRACE = '{';
    private static final char SPECIAL_CHAR_RIGHT_BRACKET = ']';
    private static final char SPECIAL_CHAR_LEFT_BRACKET = '[';

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            msg = parseJsonText(TextUtils.isEmpty(msg) ? "" : msg);
            printMsg(tag, msg);
        }
    }

    private static void printMsg(String tag, String msg) {
        try {
            int index = msg.indexOf("\n");
            if (index > -1) {
                Log.d(tag, msg.substring(0, index));
                printMsg(tag, msg.substring(index + 1, msg.length()));
            } else {
                Log.d(tag, msg);
            }
        } catch (StackOverflowError e) {
            Log.d(tag, msg);
        } catch (OutOfMemoryError e) {
            Log.d(tag, msg);
        }
    }

    private static String parseJsonText(String text) {

        StringBuilder stringBuffer = new StringBuilder();

        String emptyBlank = "";

        for (int i = 0; i < text.length(); i++) {
            char next = getNextChar(text, i);
            char ch = text.charAt(i);
            stringBuffer.append(ch);
            if (isNeedLineFeed(ch, next)) {
                stringBuffer.append("\n");
                emptyBlank = getEmptyBlank(emptyBlank, ch, next);
                stringBuffer.append(emptyBlank);
            }
        }

        return stringBuffer.toString();
    }


    private static boolean isNeedLineFeed(char ch, char next) {
        boolean leftBraceOrBracket = ch == SPECIAL_CHAR_LEFT_BRACE && next != SPECIAL_CHAR_RIGHT_BRACE || ch == SPECIAL_CHAR_LEFT_BRACKET && next != SPECIAL_CHAR_RIGHT_BRACKET;
        boolean isEqualsComma = ch == SPECIAL_CHAR_COMMA;
        boolean isRightBraceOrBracket = next == SPECIAL_CHAR_RIGHT_BRACE && ch != SPECIAL_CHAR_LEFT_BRACE || next == SPECIAL_CHAR_RIGHT_BRACKET && ch != SPECIAL_CHAR_LEFT_BRACKET;
        return leftBraceOrBracket
                ||
                isEqualsComma
                ||
                isRightBraceOrBracket;
    }

    private static String getEmptyBlank(String emptyBlank, char ch, char next) {
        StringBuilder sb = new StringBuilder(emptyBlank);
        boolean leftBraceOrBracket = ch == SPECIAL_CHAR_LEFT_BRACE || ch == SPECIAL_CHAR_LEFT_BRACKET;
        boolean isRightBraceOrBracket = next == SPECIAL_CHAR_RIGHT_BRACE || next == SPECIAL_CHAR_RIGHT_BRACKET;
        if (leftBraceOrBracket) {
            sb.append(SPECIAL_EMPTY);
        } else if (isRightBraceOrBracket) {
            int tmpIndex = sb.length() - 1;
            if (tmpIndex - 2 >= 0 && tmpIndex >= 0) {
                sb.delete(tmpIndex - 2, tmpIndex);
            } else {
                sb = new StringBuilder();
            }
        }
        return sb.toString();
    }

    private static char getNextChar(String text, int currentIndex) {
        if (currentIndex < text.length() - 1) {
            return text.charAt(currentIndex + 1);
        } else {
            return '\u0000';
        }
    }

}
