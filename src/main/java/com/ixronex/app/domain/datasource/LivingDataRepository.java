/*
 * Wraps the two chat calls of LivingModuleApi in one shared repository. getInstance builds it
 * lazily, and the constructor gets the API proxy from the inherited createService. Each method
 * forwards its arguments to the matching API call and hands the returned Flowable to
 * RepositoryUtils.extractData with the entity class the caller expects.
 */
package com.ixronex.app.domain.datasource;

import com.ixronex.app.model.entity.ChatListDataEntity;
import com.ixronex.app.model.entity.LivingDataEntity;
import com.ixronex.app.model.net.api.LivingModuleApi;
import com.ixronex.app.model.net.repository.LivingModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;

import io.reactivex.Flowable;

public class LivingDataRepository extends BaseDataRepository implements LivingModuleRepository{
    /**
     * Volatile so a thread that sees a non-null instance also sees the API field the constructor
     * set.
     */
    private static volatile LivingModuleRepository instance = null;

    private LivingModuleApi livingModuleApi;

    public static LivingModuleRepository getInstance() {
        LivingModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (LivingDataRepository.class) {
                tempInstance = instance;
                // Rechecked under the class lock so two threads that both saw null do not each
                // build a repository.
                if (tempInstance == null) {
                    tempInstance = new LivingDataRepository();
                    instance = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    private LivingDataRepository() {
        livingModuleApi = createService(LivingModuleApi.class);
    }


    @Override
    public Flowable<ChatListDataEntity> getChatList(String auth_code,int id) {
        return RepositoryUtils.extractData(
                livingModuleApi.getChatList("", auth_code,id), ChatListDataEntity.class);
    }

    @Override
    public Flowable<LivingDataEntity> getChatDetail(String auth_code,int id) {
        return RepositoryUtils.extractData(
                livingModuleApi.getChatDetail("", auth_code,id),LivingDataEntity.class);
    }

}
