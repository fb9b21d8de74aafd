package com.ixronex.app.model.executor;

import java.util.concurrent.Executor;

/**
 * Executor implementation can be based on different frameworks or techniques of asynchronous
 * execution, but every implementation will execute the
 * intent in a background thread.
 */
public interface ThreadExecutor extends Executor {
}
