/*
 * Presenter for the home screen shell: it checks for app updates, shows a popup ad, loads the
 * movie city list and hot movies, and logs out. checkForUpdate compares the installed version name
 * with the server's version. A newer server version goes to handleUpdate, which builds a
 * FileDownloader task for an APK named by version and chooses forced, Wi-Fi or mobile handling.
 * Otherwise the popup ad is requested once, guarded by a GlobalVariable flag. downLoad and
 * downLoadWithWifi both start the shared downloadTask built in handleUpdate, so handleUpdate must
 * run first.
 */
package com.ixronex.app.view.homemodule.mvp;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.ixronex.app.app.AppConstant;
import com.ixronex.app.app.DuApplicaiton;
import com.ixronex.app.app.GlobalVariable;
import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.index.AdUseCase;
import com.ixronex.app.domain.usecase.movie.GetHotMovieListUsecase;
import com.ixronex.app.domain.usecase.movie.GetMovieCityListUsecase;
import com.ixronex.app.domain.usecase.other.GetAppVersionUsecase;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.AppVersionDataEntity;
import com.ixronex.app.model.entity.CityListDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.FileUtils;
import com.ixronex.app.utils.NetWorkUtil;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.utils.Version;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.text.DecimalFormat;

/**
 * HomePresenter
 * 并发问题：不及时断开订阅连接可能在View已销毁时调用getView()方法，返回值为空指针。
 */
public class HomePresenter extends BasePresenter<HomeView> {

    private GetAppVersionUsecase getAppVersionUsecase;//版本更新
    private GetMovieCityListUsecase getMovieCityListUsecase;//电影城市列表
    private GetHotMovieListUsecase getHotMovieListUsecase;//首页电影列表

    /**
     * Built by handleUpdate for the server's version and reused by both download paths. It is null
     * until an update has been found.
     */
    private BaseDownloadTask downloadTask;

    private AppConfigManger appConfigManger;
    /**
     * Its show-ad flag limits the index popup ad to a single request until the flag is cleared
     * elsewhere.
     */
    private GlobalVariable globalVariable;

    private AdUseCase adUseCase;

    public HomePresenter() {
        getAppVersionUsecase = new GetAppVersionUsecase();
        getMovieCityListUsecase = new GetMovieCityListUsecase();
        getHotMovieListUsecase = new GetHotMovieListUsecase();
        appConfigManger = AppConfigManger.getInstance();
        adUseCase = new AdUseCase();

        globalVariable = GlobalVariable.getInstance();
    }

    //检查版本更新
    public void checkForUpdate() {
        getAppVersionUsecase.execute(new DefaultSubscriber<AppVersionDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // Errors only go to checkErrorEntity: no message is shown, and neither the update
                // nor the ad path runs.
                checkErrorEntity(errorResponseEntity);
            }

            @Override
            public void onNext(AppVersionDataEntity entity) {
                Version currentVersion = new Version(Utils.getVersionName(DuApplicaiton.getInstance()));
                Version newVersion = new Version(entity.getVersion());
                // Only a result of exactly -1 takes the update path; any other result falls
                // through to the ad check.
                if (currentVersion.compareTo(newVersion) == -1) {
                    handleUpdate(entity);
                } else {
                    // The flag is set before the request, so later update checks skip the ad even
                    // if this request fails.
                    if (!globalVariable.isShowAd()) {
                        globalVariable.setShowAd(true);
                        getAd("indexpopup");
                    }
                }
            }
        });
    }

    //获取广告
    public void getAd(String adType) {
        adUseCase.setType(adType);
        // The city code must parse as an int, or parseInt throws NumberFormatException before the
        // request is sent.
        adUseCase.setCitycode(Integer.parseInt(appConfigManger.getCityCode()));
        adUseCase.execute(new DefaultSubscriber<SlideDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(SlideDataEntity dataEntity) {
                getView().showAd(dataEntity);
            }
        });
    }

    //处理升级逻辑
    private void handleUpdate(AppVersionDataEntity entity) {
        Log.d("down", entity.getUrl());
        Log.d("down", "path   " + AppConstant.UPDATE_APK_PATH + "/ixronex_" + entity.getVersion() + ".apk");
        // The target path is UPDATE_APK_PATH plus ixronex_<version>.apk, the same name the Wi-Fi
        // branch and downLoad check for, so a file from an earlier download of that version is
        // found again.
        downloadTask = FileDownloader.getImpl().create(entity.getUrl())
                .setPath(AppConstant.UPDATE_APK_PATH + "/ixronex_" + entity.getVersion() + ".apk");
        if (entity.getForce()) {//强制升级
            getView().showForceUpdate(entity.getNote(), entity.getVersion());
        } else {
            //版本非强制升级，判断是否wifi
            if (NetWorkUtil.isWifi()) {
                //wifi
                if (FileUtils.isFileExists(new File(AppConstant.UPDATE_APK_PATH + "/ixronex_" + entity.getVersion() + ".apk"))) {
                    Log.d("down", "wifi======下载过直接安装");
                    // An APK already at the target path is offered for install with its path taken
                    // from the task.
                    getView().showUpdateDialogWithWifi(entity, downloadTask.getTargetFilePath());
                } else {
                    Log.d("down", "wifi======开始下载");
                    // On Wi-Fi a missing APK is downloaded in the background with no dialog. The
                    // dialog only appears on a later check that finds the file on disk.
                    downLoadWithWifi();
                }
            } else {
                //移动网络
                getView().showUpdateDialog(entity);
            }
        }
    }

    /**
     * Starts the shared task with a listener that only logs, so the view is not updated and
     * nothing is installed when it finishes.
     */
    private void downLoadWithWifi() {
        downloadTask.setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.d("down", "down pending    " + soFarBytes);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.d("down", "down 进度    " + soFarBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Log.d("down", "down completed    ");
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.d("down", "down paused    " + soFarBytes);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Log.d("down", "down error    " + e);
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        });
        downloadTask.start();
        Log.d("down", "down start");
    }


    //安装apk
    public void installApk(String path) {
        Log.d("down", "            " + path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(DuApplicaiton.getInstance(),
                    "com.ixronex.app.fileprovider", //与清单文件中的android:authorities="包名.fileprovider"保持一致
                    new File(path));
            Log.d("down", "-----------------" + apkUri);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + path),
                    "application/vnd.android.package-archive");
        }
        // FLAG_ACTIVITY_NEW_TASK is added on both branches because the activity is started from
        // the application context rather than an Activity.
        DuApplicaiton.getInstance().startActivity(intent);
    }

    //下载apk
    public void downLoad(String version) {
        // A version already on disk is installed at once. Its path comes from downloadTask, so
        // handleUpdate must have built the task for this same version.
        if (FileUtils.isFileExists(new File(AppConstant.UPDATE_APK_PATH + "/ixronex_" + version + ".apk"))) {
            Log.d("down", "======下载过直接安装");
            installApk(downloadTask.getTargetFilePath());
        } else {
            // This listener replaces any earlier one on the shared task, so a download started
            // here reports progress to the view.
            downloadTask.setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    Log.d("down", "down pending    " + soFarBytes);
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    Log.d("down", "down 进度    " + soFarBytes);
                    // A zero or unknown total would make the ratio non-finite, and parseInt would
                    // fail on its text. A detached view has nowhere to show progress.
                    if (totalBytes <= 0 || getView() == null) {
                        return;
                    }
                    // The ratio becomes a whole percent: for example, 512 of 2048 bytes gives
                    // 0.25, which pattern # formats as 25.
                    float baifen = (float) soFarBytes / totalBytes;
                    DecimalFormat df = new DecimalFormat("#");
                    String progress = df.format(baifen * 100);
                    getView().updateDownLoadprogress(Integer.parseInt(progress));
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    Log.d("down", "down completed    ");
                    if (getView() != null) {
                        getView().downloadSuccess();
                    }
                    // Install runs even after the view is gone, since it only needs the
                    // application context.
                    installApk(task.getTargetFilePath());
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    Log.d("down", "down paused    " + soFarBytes);
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    Log.d("down", "down error    " + e);
                    // The update dialog's button may start the task again.
                    task.reuse();
                    if (getView() != null) {
                        // Closes the progress dialog.
                        getView().downloadSuccess();
                        getView().showMessage("下载失败，请稍后再试");
                    }
                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            });
            downloadTask.start();
            Log.d("down", "down start");
            // Tells the view the download has begun; completed and error later call
            // downloadSuccess.
            getView().showStartDownLoad();
        }

    }

    //退出登录
    public void logout() {
        MemberManger.getInstance().logout();
    }

    //获取电影城市列表
    public void getMovieCity() {
        getMovieCityListUsecase.execute(new DefaultSubscriber<CityListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CityListDataEntity data) {
                // The city list is dropped with an error log if the view has already been
                // detached.
                if (getView() != null) {
                    getView().findCityCode(data);
                } else {
                    Log.e("MVP", "HomePresenter--getMovieCity__getView空指针");
                }

            }
        });
    }

    //电影列表
    public void getHotMovieList(String cityCode) {
        // Unlike the movie tab's list, the city code comes from the caller and no auth code is
        // set.
        getHotMovieListUsecase.setCitycode(cityCode);
        getHotMovieListUsecase.setCinemaid("");
        getHotMovieListUsecase.setPlaydate("");
        getHotMovieListUsecase.execute(new DefaultSubscriber<MovieListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieListDataEntity dataEntity) {
                getView().saveHotMovieList(dataEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The base detach runs first, and the four use-case subscriptions are cancelled
        // afterwards. The download task is left running, and its listener callbacks check
        // getView() for null before using it.
        super.detachView(retainInstance);
        getAppVersionUsecase.unsubscribe();
        getMovieCityListUsecase.unsubscribe();
        getHotMovieListUsecase.unsubscribe();
        adUseCase.unsubscribe();
    }
}
