package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.FansListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 *Describe 粉丝动态
 */

public interface FansView extends MvpView{


    /**
     * 显示刷新的的数据
     * @param dataEntity
     */
    void showRefreshData(FansListDataEntity dataEntity);


    /**
     * 显示更多的数据
     *
     */
    void showMoreData(FansListDataEntity dataEntity);


    /**
     * 显示弹框
     */
    void showDialog();


    /**
     * 关闭弹框
     */
    void dismissDialog();


    /**
     * 显示信息
     * @param errorMsg
     */
    void showMessage(String errorMsg);
}
