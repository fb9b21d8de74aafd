package com.ixronex.app.domain.usecase;

import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.exception.ResponseException;
import com.ixronex.app.model.executor.PostExecutionThread;
import com.ixronex.app.model.executor.UIThread;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of all use cases: the request runs on an io thread and its results arrive on the main
 * thread. Subscriptions are kept until unsubscribe, which cancels every pending one.
 */
public abstract class UseCase {

    private final PostExecutionThread postExecutionThread = new UIThread();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds the request from the values set so far; it is called once per execute.
     */
    protected abstract Flowable buildUseCaseObservable();

    @SuppressWarnings("unchecked")
    public <T> void execute(DefaultSubscriber<T> subscriber) {
        Flowable<T> flowable = buildUseCaseObservable();
        disposables.add(flowable
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(subscriber));
    }

    public void unsubscribe() {
        disposables.clear();
    }

    /**
     * For use cases the app's server offers no call for: the subscriber gets an error answer
     * saying the feature is unavailable.
     */
    protected Flowable unavailable() {
        ErrorResponseEntity.Error error = new ErrorResponseEntity.Error();
        error.setDesp("该功能暂不可用");
        ErrorResponseEntity errorResponseEntity = new ErrorResponseEntity();
        errorResponseEntity.setError(error);
        return Flowable.error(new ResponseException(errorResponseEntity));
    }
}
