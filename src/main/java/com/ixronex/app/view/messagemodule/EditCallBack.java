/*
 * Reports a count and a position; MyMessageActivity uses them to enable editing.
 */
package com.ixronex.app.view.messagemodule;

public interface EditCallBack {
    void callBackSize(int size,int position);
}
