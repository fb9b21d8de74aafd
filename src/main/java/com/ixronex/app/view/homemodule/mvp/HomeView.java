/*
 * A Mosby MVP view contract for the home screen: a presenter calls these methods to show messages,
 * an ad slide, update prompts and download progress, and to hand back city, hot-movie and
 * push-registration results.
 */
package com.ixronex.app.view.homemodule.mvp;

import com.ixronex.app.model.entity.AppVersionDataEntity;
import com.ixronex.app.model.entity.CityListDataEntity;
import com.ixronex.app.model.entity.JpushRegEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface HomeView extends MvpView {

    void showMessage(String message);

    void showAd(SlideDataEntity entity);

    void showUpdateDialog(AppVersionDataEntity version);
    /**
     * Each WithWifi variant takes an extra size string alongside its other data, and the
     * force-update variants take a bare url instead of a version entity.
     */
    void showUpdateDialogWithWifi(AppVersionDataEntity version,String size);
    void showForceUpdate(String url,String size);
    void showForceUpdateWithWifi(String url, String title, String size);


    void showStartDownLoad();

    void updateDownLoadprogress(int progress);

    void downloadSuccess();

    /**
     * These three pass fetched data back to the view instead of asking it to draw something.
     */
    void findCityCode(CityListDataEntity param);

    void saveHotMovieList(MovieListDataEntity param);

    void jpushBind(JpushRegEntity param);

}
