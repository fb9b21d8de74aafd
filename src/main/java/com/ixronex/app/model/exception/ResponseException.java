/*
 * An exception whose message is either plain text or the JSON form of an error response entity.
 */
package com.ixronex.app.model.exception;

import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.google.gson.Gson;

public class ResponseException extends Exception {

    public ResponseException() {
    }

    public ResponseException( String message) {
        super(message);
    }

    public ResponseException(ErrorResponseEntity message) {
        // getMessage then returns the entity as JSON text rather than readable prose.
        super(new Gson().toJson(message));
    }
}
