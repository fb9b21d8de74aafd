/*
 * Serves video lookups as a lazily created singleton over VideoModuleApi. It sends an empty method
 * name with each call and hands the call to RepositoryUtils.extractData. getVideoById adds a map
 * step that turns the raw ad JSON on the returned entity into an AdvertisementEntity before
 * subscribers receive it. getVideoList returns the extracted list unchanged.
 */
package com.ixronex.app.domain.datasource;

import android.util.Log;

import com.ixronex.app.model.entity.AdvertisementEntity;
import com.ixronex.app.model.entity.SceneListEntity;
import com.ixronex.app.model.entity.VideoDataEntity;
import com.ixronex.app.model.net.api.VideoModuleApi;
import com.ixronex.app.model.net.repository.VideoModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class VideoDataRepository extends BaseDataRepository implements VideoModuleRepository {
    private volatile static VideoModuleRepository instance = null;

    private VideoModuleApi videoModuleApi = super.createService(VideoModuleApi.class);

    private VideoDataRepository(){
    }

    /**
     * Double-checked lazy creation; the volatile field makes the unsynchronized first read see a
     * fully built instance.
     */
    public static VideoModuleRepository getInstance() {
        VideoModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (VideoDataRepository.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    instance = tempInstance = new VideoDataRepository();
                }
            }
        }
        return tempInstance;
    }



    @Override
    public Flowable<VideoDataEntity> getVideoById(String auth_code, int id) {
        return RepositoryUtils.extractData(videoModuleApi.getVideoById("", auth_code, id), VideoDataEntity.class).map(new Function<VideoDataEntity, VideoDataEntity>() {

            @Override
            public VideoDataEntity apply(VideoDataEntity videoDataEntity) throws Exception {

                // The ad arrives as an untyped JsonObject; when it is null, the entity passes
                // through with no AdvertisementEntity attached.
                JsonObject jsonStr = videoDataEntity.getAd();
                // Logs the raw ad JSON at debug level before the null check, so a missing ad logs
                // as null.
                Log.d("sunger","json"+jsonStr);
                if(jsonStr == null){
                    return videoDataEntity;
                }else {
                    AdvertisementEntity ad = new AdvertisementEntity();
                    // Each of the five keys is read without a presence check and converted
                    // directly, so the ad object is expected to carry action, target, type,
                    // duration and src as primitive values.
                    ad.setAction(jsonStr.get("action").getAsString());
                    ad.setTarget(jsonStr.get("target").getAsString());
                    ad.setType(jsonStr.get("type").getAsString());
                    ad.setDuration(jsonStr.get("duration").getAsDouble());
                    ad.setSrc(jsonStr.get("src").getAsString());
                    // video ads have no fixed display duration
                    if (ad.getType().equals("video")){
                        ad.setDuration(0);
                    }
                    videoDataEntity.setAdvertisementEntity(ad);
                    return videoDataEntity;
                }
            }
        });
    }

    @Override
    public Flowable<SceneListEntity> getVideoList(String auth_code, int page_no, int per) {
        // Here page_no comes before per, the reverse of the paging order in
        // ShowDataRepository.getShowList.
        return RepositoryUtils.extractData(videoModuleApi.getVideoList("", auth_code, page_no, per), SceneListEntity.class);
    }
}
