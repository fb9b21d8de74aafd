/*
 * Turns server JSON envelopes into typed RxJava streams. Each method flatMaps a stream of
 * JsonObject and reads its boolean "success" member. On success it deserializes the "data" member
 * into clazz with the shared Gson. On failure it emits a ResponseException carrying the whole
 * envelope, parsed as ErrorWithDataResponseEntity when a "data" key exists and as
 * ErrorResponseEntity otherwise. The Observable and Flowable forms of extractData share that path
 * but differ in their fallbacks, and extractDataArray first wraps an array payload under a
 * "baseinfo" key so it can be parsed as an object.
 */
package com.ixronex.app.model.utils;

import android.text.TextUtils;
import android.util.Log;

import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ErrorWithDataResponseEntity;
import com.ixronex.app.model.exception.ResponseException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RepositoryUtils {

    /**
     * Shared by all three methods; Gson instances are thread-safe, and Date fields in payloads are
     * read with the yyyy-MM-dd pattern.
     */
    private static Gson mGson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd").create();

    public static <T> Observable<T> extractData(Observable<JsonObject> response, Class<T> clazz) {
        return response.flatMap(new Function<JsonObject, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(JsonObject response) throws Exception {
                if (response == null) {
                    return Observable.error(new ResponseException());
                }
                Log.i("json", "extractData clazz: "+clazz.getName());
                // A missing "success" member makes get return null, and the resulting
                // NullPointerException sits outside the try, so the stream ends with that error.
                JsonElement successCheck = response.get("success");
                boolean isSuccess = successCheck.getAsBoolean();
                if(isSuccess)
                {
                    final JsonElement data = response.get("data");
                    try {
                        if (data != null && !data.isJsonNull() && !TextUtils.isEmpty(data.toString().trim())) {
                            String dataResult = data.toString();
                            return Observable.just(mGson.fromJson(dataResult, clazz));
                        } else {
                            // With no usable data, the flag (always true here) is reparsed as
                            // clazz: Boolean yields true, while an object class makes Gson throw
                            // on "true" and lands in the catch.
                            return Observable.just(mGson.fromJson(mGson.toJson(isSuccess), clazz));
                        }
                    } catch (Exception ignore) {
                        // Parse failures give false to Boolean callers and a no-arg instance to
                        // others; if clazz has no accessible no-arg constructor, newInstance
                        // throws past this catch and the stream errors.
                        if (clazz == Boolean.class) {
                            return Observable.just(mGson.fromJson(mGson.toJson(false), clazz));
                        } else {
                            return Observable.just(clazz.newInstance());
                        }
                    }
                }
                else
                {
                    // has is true even when "data" is JSON null, so such failures take the
                    // with-data error entity.
                    boolean hasErrorData = response.has("data");
                    if(hasErrorData)
                    {
                        ErrorWithDataResponseEntity errorWithDataResponseBean = mGson.fromJson(response.toString(), ErrorWithDataResponseEntity.class);
                        return Observable.error(new ResponseException(errorWithDataResponseBean));
                    }
                    else
                    {
                        ErrorResponseEntity errorResponseBeann = mGson.fromJson(response.toString(), ErrorResponseEntity.class);
                        return Observable.error(new ResponseException(errorResponseBeann));
                    }
                }

            }
        });
    }

    /**
     * Handles the envelope like the Observable form, but a successful response without data maps
     * to true, and parse failures fall back differently.
     */
    public static <T> Flowable<T> extractData(Flowable<JsonObject> response, Class<T> clazz) {
        return response.flatMap(new Function<JsonObject, Flowable<T>>() {
            @Override
            public Flowable<T> apply(JsonObject response) throws Exception {
                if (response == null) {
                    return Flowable.error(new ResponseException());
                }
                Log.i("json", "Flowable clazz: "+clazz.getName());
                JsonElement successCheck = response.get("success");
                boolean isSuccess = successCheck.getAsBoolean();
                if(isSuccess)
                {
                    try {

                        final JsonElement data = response.get("data");
                        LogTools.d("jsonarray", ""+(data!=null?data.toString():"data is null"));
                        // Unlike the Observable form, JSON null data is not filtered out: "null"
                        // parses to null, Flowable.just(null) throws NullPointerException, and the
                        // catch takes over.
                        if (response.get("data") != null && !TextUtils.isEmpty(data.toString().trim())) {
                            String dataResult = data.toString();
                            return Flowable.just(mGson.fromJson(dataResult, clazz));
                        } else {
                            // The logging expression runs first; for a non-Boolean clazz, parsing
                            // "true" throws there, so the catch is reached before the return.
                            Log.d("RepositoryUtilsTAG", "Flowable.just(mGson.fromJson(mGson.toJson(isSuccess), clazz)="
                                + Flowable.just(mGson.fromJson(mGson.toJson(isSuccess), clazz)));
                            return Flowable.just(mGson.fromJson(mGson.toJson(true), clazz));
                        }
                    } catch (Exception ignore) {
                        // Boolean callers get true even after a failure, and others get the whole
                        // envelope parsed as clazz, which fills only fields named like top-level
                        // keys such as success or data.
                        if (clazz == Boolean.class) {
                            return Flowable.just(mGson.fromJson(mGson.toJson(true), clazz));
                        } else {
                            return Flowable.just(mGson.fromJson(response.toString(), clazz));
                        }
                    }
                } else {
                    boolean hasErrorData = response.has("data");
                    if (hasErrorData) {
                        ErrorWithDataResponseEntity errorWithDataResponseBean = mGson.fromJson(response.toString(), ErrorWithDataResponseEntity.class);
                        return Flowable.error(new ResponseException(errorWithDataResponseBean));
                    } else {
                        ErrorResponseEntity errorResponseBeann = mGson.fromJson(response.toString(), ErrorResponseEntity.class);
                        return Flowable.error(new ResponseException(errorResponseBeann));
                    }
                }
            }
        });
    }
    /**
     * Expects "data" to be a JSON array and wraps it so clazz can be an object with a baseinfo
     * list: [1,2] becomes {"baseinfo": [1,2]} after the first bracket is replaced, the last
     * character is dropped and "]}" is appended.
     */
    public static <T> Flowable<T> extractDataArray(Flowable<JsonObject> response, Class<T> clazz) {
        return response.flatMap(new Function<JsonObject, Flowable<T>>() {
            @Override
            public Flowable<T> apply(JsonObject response) throws Exception {
                if (response == null) {
                    return Flowable.error(new ResponseException());
                }
                Log.i("json", "extractDataArray clazz: "+clazz.getName());
                JsonElement successCheck = response.get("success");
                boolean isSuccess = successCheck.getAsBoolean();
                if (isSuccess) {
                    try {
                        JsonElement data = response.get("data");
                        // Absent data throws NullPointerException here, inside the try, so the
                        // catch returns false or a no-arg instance.
                        LogTools.d("jsonarray", data.toString() + "" );
                        // 把数组包装成 {"baseinfo": [...]} 对象
                        String data2 = data.toString().replaceFirst("\\[", "{\"baseinfo\": [");

                        // Dropping the last character assumes it is the array's closing bracket; a
                        // payload without "[" loses its own last character instead, giving invalid
                        // JSON that Gson rejects into the catch.
                        int count = data2.length();
                        data2 = data2.substring(0, count-1);
                        data2 += "]}";
                        data = mGson.fromJson(data2, JsonObject.class);
                        LogTools.d("jsonarraydata", "data: " + data.toString() + "");
                        if (data != null && !TextUtils.isEmpty(data.toString().trim())) {
                            String dataResult = data.toString();
                            return Flowable.just(mGson.fromJson(dataResult, clazz));
                        } else {
                            return Flowable.just(mGson.fromJson(mGson.toJson(isSuccess), clazz));
                        }
                    } catch (Exception ignore) {
                        if (clazz == Boolean.class) {
                            // Falls back as the Observable extractData does: false for Boolean, a
                            // no-arg instance otherwise.
                            return Flowable.just(mGson.fromJson(mGson.toJson(false), clazz));
                        } else {
                            return Flowable.just(clazz.newInstance());
                        }
                    }
                }
                else {
                    // Handles error envelopes exactly as both extractData methods do.
                    boolean hasErrorData = response.has("data");
                    if (hasErrorData) {
                        ErrorWithDataResponseEntity errorWithDataResponseBean = mGson.fromJson(response.toString(), ErrorWithDataResponseEntity.class);
                        return Flowable.error(new ResponseException(errorWithDataResponseBean));
                    } else {
                        ErrorResponseEntity errorResponseBeann = mGson.fromJson(response.toString(), ErrorResponseEntity.class);
                        return Flowable.error(new ResponseException(errorResponseBeann));
                    }
                }
            }
        });
    }
}
