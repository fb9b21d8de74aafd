/*
 * Immutable EventBus payload that carries an edit flag and the message tab index it is meant for.
 */
package com.ixronex.app.view.messagemodule.entity;

public class EditCancleEvent {
    private boolean canEdit;
    private int fragmentPosition;

    public EditCancleEvent(boolean canEdit,int fragmentPosition){
        this.canEdit = canEdit;
        this.fragmentPosition = fragmentPosition;
    }

    public boolean getCanEdit(){
        return canEdit;
    }
    public int getFragmentPosition(){
        return fragmentPosition;
    }
}
