package com.ixronex.app.view.moviemodule.event;

/**
 * 愉影上映，影片排期，影片详情城市切换刷新事件
 */

public class RefreshHotMovieEvent {
}
