/*
 * Contract for fetching Gewara content as a typed entity, given an auth code.
 */
package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.GewaraDataEntity;

import io.reactivex.Flowable;

public interface GewaraModuleRepository {
    Flowable<GewaraDataEntity> getGewaraContent(String auth_code);
}
