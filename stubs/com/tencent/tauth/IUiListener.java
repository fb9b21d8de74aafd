// Stand-in for the QQ open SDK's IUiListener: the callback a QQ request answers through.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
