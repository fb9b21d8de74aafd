/*
 * Carries the identity card record the user checked, as a public field.
 */
package com.ixronex.app.view.accountmodule.event;

import com.ixronex.app.model.entity.IdcardDataEntity;

/**
 * 选中身份证 event
 */
public class CheckIdcardEvent {
    public IdcardDataEntity.IdcardInfo selectData;
    public CheckIdcardEvent(IdcardDataEntity.IdcardInfo selectData) {
        this.selectData = selectData;
    }
}
