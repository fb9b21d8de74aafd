/*
 * Holds static configuration for image pipeline caching: a cache folder name, a disk cache limit,
 * and a base directory built from DirManger.getBaseDir() when the class is first loaded.
 */
package com.ixronex.app.config;

import com.ixronex.app.manger.DirManger;

/**
 * 媒体加载的一些配置项
 *
 */
public class ConfigConstants {

    /**
     * 应用可用的最大堆内存
     */
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();

    /**************************************
     *********FRESCO  IMAGE_PIPELINE*******
     **************************************/

    /**
     * Location of image cache
     */
    public static final String IMAGE_PIPELINE_CACHE_DIR = "imagecache";

    /**
     * 200 * 1024 * 1024 = 209,715,200 bytes, which is 200 MiB.
     */
    public static final int MAX_DISK_CACHE_SIZE = 200 * 1024 * 1024;

    /**
     * Evaluated once, during class initialisation, by appending "/Cache/" to whatever
     * DirManger.getBaseDir() returns at that moment.
     */
    public static final String IMAGE_PIPELINE_BASE_DIR = DirManger.getBaseDir() + "/Cache/";
}
