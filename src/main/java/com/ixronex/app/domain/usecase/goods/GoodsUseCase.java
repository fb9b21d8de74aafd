/*
 * Base for the goods use cases, holding the protected GoodsModuleRepository that each subclass
 * calls when it builds its stream.
 */
package com.ixronex.app.domain.usecase.goods;

import com.ixronex.app.domain.datasource.GoodsDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.GoodsModuleRepository;

public abstract class GoodsUseCase extends UseCase{

    protected GoodsModuleRepository goodsModuleRepository;

    public GoodsUseCase(GoodsModuleRepository goodsModuleRepository) {
        this.goodsModuleRepository = goodsModuleRepository;
    }

    public GoodsUseCase() {
        // The no-argument form falls back to the shared GoodsDataRepository instance; the other
        // constructor takes any repository instead.
        this(GoodsDataRepository.getInstance());
    }
}
