/*
 * Lazily creates one repository holding a Retrofit StartModuleApi and turns its splash call into a
 * Flowable of SplashDataEntity. The lock is taken only while no instance exists.
 */
package com.ixronex.app.domain.datasource;

import com.ixronex.app.model.entity.SplashDataEntity;
import com.ixronex.app.model.net.api.StartModuleApi;
import com.ixronex.app.model.net.repository.StartModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;

import io.reactivex.Flowable;

/**
 * Singleton around one StartModuleApi, with the same double-checked locking as the other
 * repositories.
 */
public class StartDataRepository extends BaseDataRepository implements StartModuleRepository {

    private static volatile StartModuleRepository instance = null;

    public static StartModuleRepository getInstance() {
        // A local copy, so the fast path after creation reads the volatile field once.
        StartModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (StartDataRepository.class) {
                // Read again under the lock, because another thread may have created the instance
                // between the first check and entering the block.
                tempInstance = instance;
                if (tempInstance == null) {
                    tempInstance = new StartDataRepository();
                    instance = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    private StartModuleApi startModuleApi;

    private StartDataRepository() {
        startModuleApi = createService(StartModuleApi.class);
    }

    @Override
    public Flowable<SplashDataEntity> getSplashData() {
        // RepositoryUtils.extractData maps the raw answer to a SplashDataEntity stream.
        return RepositoryUtils.extractData(startModuleApi.getSplashData(""), SplashDataEntity.class);
    }
}
