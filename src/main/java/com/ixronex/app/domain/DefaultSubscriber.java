package com.ixronex.app.domain;

import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ErrorWithDataResponseEntity;
import com.ixronex.app.model.exception.ResponseException;
import com.google.gson.Gson;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Turns ResponseException failures into parsed error entities handed to onErrorResponse.
 */
public abstract class DefaultSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // The cause is checked first, so a wrapped ResponseException is used before the outer
        // throwable.
        Throwable caseException = e.getCause();
        if (caseException instanceof ResponseException) {
            sendErrorMsg(caseException.getMessage());
            return;
        }
        // Any other throwable reaches no callback.
        if(e instanceof ResponseException){
            sendErrorMsg(e.getMessage());
        }
    }

    private void sendErrorMsg(String msg) {

        ErrorResponseEntity errorResponseEntity;
        // A message containing "data" anywhere is parsed as ErrorWithDataResponseEntity; either
        // way the message must be JSON.
        if (msg.contains("data")) {
            errorResponseEntity = new Gson().fromJson(msg, ErrorWithDataResponseEntity.class);
        } else {
            errorResponseEntity = new Gson().fromJson(msg, ErrorResponseEntity.class);
        }
        onErrorResponse(errorResponseEntity);
    }

    protected abstract void onErrorResponse(ErrorResponseEntity errorResponseEntity);
}
