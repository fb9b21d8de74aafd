package com.ixronex.app.domain;

import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ErrorWithDataResponseEntity;
import com.ixronex.app.model.exception.ResponseException;
import com.google.gson.Gson;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Turns ResponseException failures into parsed error entities handed to onErrorResponse, and
 * any other failure into one with a network message.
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
        if(e instanceof ResponseException){
            sendErrorMsg(e.getMessage());
            return;
        }
        // Any other throwable, such as a timeout or a reply that does not parse, reaches the
        // caller as an error with a network message.
        ErrorResponseEntity errorResponseEntity = new ErrorResponseEntity();
        errorResponseEntity.setError(new ErrorResponseEntity.Error());
        errorResponseEntity.getError().setDesp("网络有点问题，稍后再试");
        onErrorResponse(errorResponseEntity);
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
