/*
 * Contract for a looping pager view: its data can be given as a raw string, a list of string maps
 * or a LoopData, and the caller starts and stops auto-scrolling, with timing set through the
 * interval and the scroll duration.
 */
package com.ixronex.app.widget.loopview.internal;

import java.util.List;
import java.util.Map;

public interface ILoopView {
    //设置data
    void refreshData(String loopData);
    void refreshData(List<Map<String, String>> loopData);
    void refreshData(LoopData loopData);

    void setLoopViewPager(LoopData loopData);
    void setLoopViewPager(String loopData);
    void setLoopViewPager(List<Map<String, String>> loopData);

    LoopData getLoopData();

    //设置轮播的相关参数Interval滚动时间
    void setInterval(long interval);
    //设置轮播的相关参数scrollDuration，滚动刷新速度
    void setScrollDuration(long time);

    //释放资源
    void releaseResources();

    void setLoopLayout(int resId);

    void startAutoLoop();
    void startAutoLoop(long autoLoopTime);
    void stopAutoLoop();
}
