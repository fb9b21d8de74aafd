/*
 * Parses a key=value summary of a movie ticket into a MovieEntity.
 */
package com.ixronex.app.utils;

import android.support.annotation.NonNull;

import com.ixronex.app.entity.MovieEntity;

public class DataUtils {

    public static MovieEntity covertToMovieEntity(@NonNull String data) {
        // Drops the first and last characters, splits on ", " and strips each label. The seven
        // entries must come in this order, so "{语言=国语, 影片=X, ...}" gives language 国语 and name X.
        // Fewer than seven parts throws an exception.
        String newData = data.substring(1, data.length() - 1);
        String[] datas = newData.split(", ");
        MovieEntity movieEntity = new MovieEntity();
        movieEntity.setLanguage(datas[0].replace("语言=", ""));
        movieEntity.setName(datas[1].replace("影片=", ""));
        movieEntity.setType(datas[2].replace("版本=", ""));
        movieEntity.setSeat(datas[3].replace("影票=", ""));
        movieEntity.setCinema(datas[4].replace("影院=", ""));
        movieEntity.setScreenings(datas[5].replace("场次=", ""));
        movieEntity.setYingting(datas[6].replace("影厅=", ""));
        return movieEntity;
    }
}
