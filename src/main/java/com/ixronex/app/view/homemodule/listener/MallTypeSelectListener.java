/*
 * Callback for picking a mall type or opening the full shop list.
 */
package com.ixronex.app.view.homemodule.listener;

public interface MallTypeSelectListener {
    void selectType(String type);

    void lauchMoreShopAc();
}
