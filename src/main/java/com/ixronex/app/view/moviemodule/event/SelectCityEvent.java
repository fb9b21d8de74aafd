package com.ixronex.app.view.moviemodule.event;

/**
 * 城市选择事件
 */
public class SelectCityEvent {
}
