/*
 * Lists the products of a subcategory through cateProduct. The class extends IndexUseCase rather
 * than MemberUseCase, so the call goes to indexRepository.
 */
package com.ixronex.app.domain.usecase.member;

import com.ixronex.app.domain.usecase.index.IndexUseCase;

import io.reactivex.Flowable;

public class CateProductListUsecase extends IndexUseCase {
    private String auth_code;
    private String subCategoryId;


    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return indexRepository.cateProduct(auth_code, subCategoryId);
    }
}
