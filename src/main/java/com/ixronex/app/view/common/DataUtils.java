/*
 * Turns lists of Gson JsonObjects into BaseCellEntity lists of the same length and order. Each
 * element is first checked for emptiness by stripping braces from its text form. An empty object
 * becomes a bare BaseCellEntity placeholder, and any other object is round-tripped through JSON
 * into BaseCellEntity or BigCellEntity. The three list converters differ only in which elements
 * count as big and in whether the type is set to scene.
 */
package com.ixronex.app.view.common;

import android.text.TextUtils;

import com.ixronex.app.entity.BaseCellEntity;
import com.ixronex.app.entity.BigCellEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: JsonObject 列表转换为 BaseCellEntity 列表，空对象转换为空的 BaseCellEntity
 */
public class DataUtils {


    public static List<BaseCellEntity> covertv4(List<JsonObject> data) {
        List<BaseCellEntity> newDataList = new ArrayList<> ();
        for ( int i = 0 ; i < data.size () ; i++ ) {
            JsonObject entity = data.get ( i );
            // An empty object serializes to "{}", which strips to "" and takes the placeholder
            // branch. A nested object keeps its other characters, so it counts as non-empty.
            String replace = entity.toString ().replace ( "{" , "" ).replace ( "}" , "" ).trim ();
            if ( !TextUtils.isEmpty ( replace ) ) {
                boolean isBig = false;
                BaseCellEntity newEntity = covert ( entity , isBig );
                // Only this converter tags its cells with the scene type. Placeholders keep their
                // default type.
                newEntity.setType ( "scene" );
                newDataList.add ( newEntity );
            } else {
                // A placeholder is added rather than skipping the element, so output indexes match
                // input indexes.
                newDataList.add ( new BaseCellEntity () );
            }
        }
        return newDataList;
    }

    public static List<BaseCellEntity> covertv3(List<JsonObject> data) {
        List<BaseCellEntity> newDataList = new ArrayList<> ();
        for ( int i = 0 ; i < data.size () ; i++ ) {
            JsonObject entity = data.get ( i );
            String replace = entity.toString ().replace ( "{" , "" ).replace ( "}" , "" ).trim ();
            if ( !TextUtils.isEmpty ( replace ) ) {
                boolean isBig = false;
                BaseCellEntity newEntity = covert ( entity , isBig );
                newDataList.add ( newEntity );
            } else {
                newDataList.add ( new BaseCellEntity () );
            }
        }
        return newDataList;
    }

    public static List<BaseCellEntity> covert(List<JsonObject> data) {
        List<BaseCellEntity> newDataList = new ArrayList<> ();
        for ( int i = 0 ; i < data.size () ; i++ ) {
            JsonObject entity = data.get ( i );
            String replace = entity.toString ().replace ( "{" , "" ).replace ( "}" , "" ).trim ();
            if ( !TextUtils.isEmpty ( replace ) ) {
                // Within each run of five, positions 3 and 4 become big cells. For example, i = 0
                // to 4 gives small, small, small, big, big, and i = 8 gives 8 % 5 = 3, which is
                // big. Empty elements still count toward i.
                boolean isBig = i % 5 > 2;
                BaseCellEntity newEntity = covert ( entity , isBig );
                newDataList.add ( newEntity );
            } else {
                newDataList.add ( new BaseCellEntity () );
            }
        }
        return newDataList;
    }

    /**
     * Serializes the input and parses it back into the chosen class, so the fields are mapped by
     * JSON name. A new Gson is built on each call, with nulls kept and dates formatted as
     * yyyy-MM-dd.
     */
    public static BaseCellEntity covert(Object entity , boolean isBig) {
        final Gson mGson = new GsonBuilder ()
                .serializeNulls ()
                .setDateFormat ( "yyyy-MM-dd" )
                .create ();

        String dataString = mGson.toJson ( entity );
        if ( isBig ) {
            return mGson.fromJson ( dataString , BigCellEntity.class );
        } else {
            return mGson.fromJson ( dataString , BaseCellEntity.class );
        }
    }

}
