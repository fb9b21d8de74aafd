package com.ixronex.app.model.entity;

import com.google.gson.JsonElement;

/**
 * A failure envelope that also carries a "data" key; the payload is kept as it came.
 */
public class ErrorWithDataResponseEntity extends ErrorResponseEntity {

    private JsonElement data;

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
