/*
 * Models the failure reply as a success flag plus a nested Error that carries a numeric code and
 * the user message; ErrorWithDataResponseEntity extends it to keep an extra data payload.
 */
package com.ixronex.app.model.entity;

/**
 * The failure envelope: {"success": false, "error": {"code": ..., "desp": "..."}}.
 */
public class ErrorResponseEntity {

    private boolean success;
    /**
     * Null until set, so check getError() for null before calling getCode or getDesp.
     */
    private Error error;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public static class Error {
        /**
         * A primitive, so an unset code reads as 0.
         */
        private int code;
        /**
         * The message shown to the user.
         */
        private String desp;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDesp() {
            return desp;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }
    }
}
