/*
 * Wraps a MemberinfoDataEntity passed to the constructor, and its getter returns that same
 * reference; no setter replaces it.
 */
package com.ixronex.app.view.membermodule.event;

import com.ixronex.app.model.entity.MemberinfoDataEntity;

public class SetNickNameEvent {

    private MemberinfoDataEntity memberinfoDataEntity;

    public MemberinfoDataEntity getMemberinfoDataEntity() {
        return memberinfoDataEntity;
    }


    public SetNickNameEvent(MemberinfoDataEntity data) {
        this.memberinfoDataEntity = data;
    }
}
