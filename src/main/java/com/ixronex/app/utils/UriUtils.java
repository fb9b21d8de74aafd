/*
 * Builds partner H5 page URLs from stored user credentials. The movie-ticket URL carries the
 * user's appkey and content as query values, and the order, buy and seat variants append flags to
 * it. The three index URLs load the stored user from UserDaoImpl, add its auth_code beside a fixed
 * appkey, and pick the page through the hash fragment.
 */
package com.ixronex.app.utils;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;

public class UriUtils {

    /**
     * 拼接电影票相关链接
     *
     * @param userTable
     * @return
     */
    public static String getGewaraMovieUrl(UserTable userTable) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://m.gewara.com/partner2/h5/openlogin/index.xhtml?");
        // Values are appended as they are, so appkey K and content C give ...?appkey=K&content=C.
        stringBuffer.append("appkey=" + userTable.appkey + "&content=" + userTable.content);
        return stringBuffer.toString();
    }

    /**
     * 获取肯德基Url
     *
     * @return
     */
    public static String getKFCIndexUrl() {
        // If getUser returns null, reading auth_code throws NullPointerException.
        UserTable userTable = UserDaoImpl.getInstance().getUser();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://wap.mayiufu.com/duwap/index.html?");
        stringBuffer.append("appkey=APP_KEY_PLACEHOLDER&auth_code=" + userTable.auth_code + "#/kfcIndex");
        return stringBuffer.toString();
    }

    /**
     * 获取生活Url
     *
     * @return
     */
    public static String getLifeIndexUrl() {
        UserTable userTable = UserDaoImpl.getInstance().getUser();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://wap.mayiufu.com/duwap/index.html?");
        stringBuffer.append("appkey=APP_KEY_PLACEHOLDER&auth_code=" + userTable.auth_code + "#/lifeIndex");
        return stringBuffer.toString();
    }

    /**
     * 获取XBK首页Url
     *
     * @return
     */
    public static String getXBKIndexUrl() {
        UserTable userTable = UserDaoImpl.getInstance().getUser();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://wap.mayiufu.com/duwap/index.html?");
        stringBuffer.append("appkey=APP_KEY_PLACEHOLDER&auth_code=" + userTable.auth_code + "#/xbkIndex");
        return stringBuffer.toString();
    }

    /**
     * 获得我的订单Url
     *
     * @param userTable
     * @return
     */
    public static String getMyOrderUrl(UserTable userTable) {
        // Adds isOrder=1 after the content value, giving ...&content=C&isOrder=1.
        return getGewaraMovieUrl(userTable) + "&isOrder=1";
    }

    /**
     * 直接购买电影完整链接
     *
     * @param userTable
     * @return
     */
    public static String getBuyMovieUrl(UserTable userTable) {
        // Ends with movieId= left open, so the movie id can be appended straight after it.
        return getGewaraMovieUrl(userTable) + "&isMovie=1&movieId=";
    }

    /**
     * 我已经选择的座位
     *
     * @param userTable
     * @return
     */
    public static String getMySelectSeatUrl(UserTable userTable) {
        // Like getBuyMovieUrl, this leaves mpid= at the end for the id to follow.
        return getGewaraMovieUrl(userTable) + "&isSeat=1&mpid=";
    }
}
