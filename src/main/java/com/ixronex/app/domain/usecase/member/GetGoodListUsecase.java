/*
 * Collects the filter, search, sort and paging values for the full points goods list and forwards
 * all eight in one repository call when the Flowable is built. Each value is read at build time,
 * so setters called after building do not change a request already made.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//获取全部积分列表
public class GetGoodListUsecase  extends MemberUseCase {
    private String auth_code;
    private String categoryId;
    private String productId;
    private String name;
    private String subCategoryId;
    private String sortField;
    private boolean asc;
    private int pageNo;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Arguments go in this order: auth_code, categoryId, productId, name, subCategoryId,
        // sortField, asc, pageNo. If a setter was never called, the string goes as null, asc as
        // false and pageNo as 0.
        return memberModuleRepository.getGoodList(auth_code,categoryId,productId,name,subCategoryId,sortField,asc,pageNo);
    }
}
