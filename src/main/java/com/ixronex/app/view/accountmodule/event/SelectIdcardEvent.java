/*
 * Carries the identity card record the user selected, as a public field.
 */
package com.ixronex.app.view.accountmodule.event;

import com.ixronex.app.model.entity.IdcardDataEntity;

/**
 * 选中身份证 event
 */
public class SelectIdcardEvent {
    public IdcardDataEntity.IdcardInfo selectData;
    public SelectIdcardEvent(IdcardDataEntity.IdcardInfo selectData) {
        this.selectData = selectData;
    }
}
