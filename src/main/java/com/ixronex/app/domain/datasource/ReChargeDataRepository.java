package com.ixronex.app.domain.datasource;

import com.ixronex.app.model.entity.BalanceDataEntity;
import com.ixronex.app.model.net.api.ChargeModuleApi;
import com.ixronex.app.model.net.repository.ChargeModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;

import io.reactivex.Flowable;

/**
 * Singleton around one ChargeModuleApi, created in the private constructor.
 */
public class ReChargeDataRepository extends BaseDataRepository implements ChargeModuleRepository {
    private static volatile ChargeModuleRepository instance = null;

    /**
     * Double-checked locking. The volatile field ensures no thread reads a partly constructed
     * repository, and the local copy limits the fast path to one volatile read.
     */
    public static ChargeModuleRepository getInstance() {
        ChargeModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (ReChargeDataRepository.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    tempInstance = new ReChargeDataRepository();
                    instance = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    private ChargeModuleApi chargeModuleApi;

    private ReChargeDataRepository() {
        chargeModuleApi = createService(ChargeModuleApi.class);
    }

    @Override
    public Flowable<BalanceDataEntity> getBalance(String auth_code) {
        return RepositoryUtils.extractData(
                chargeModuleApi.getBalance("member.charge.get", auth_code), BalanceDataEntity.class);
    }
}
