/*
 * Common control for image and video ads: load a source, set a duration, pause, resume and attach
 * a listener.
 */
package com.ixronex.app.widget.ad;

public interface Ad {

    void resume();

    void pause();
    //设置监听
    void setAdListener(ADListener adListener);

    void setUp(String src);

    //设置广告时长
    void setDuration(double time);

    double getDurations();
}
