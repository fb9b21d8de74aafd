/*
 * Turns the torch on by opening the camera, setting torch flash mode and starting preview. It
 * turns it off by stopping preview and releasing the camera.
 */
package com.ixronex.app.utils;

import android.hardware.Camera;

/**
 * 模拟手电筒
 */

public class FlashlightUtil {

    private static FlashlightUtil instance;

    /**
     * This is non-null while the torch holds the camera. closeFlashlight sets it to null, so the
     * next open acquires the camera again.
     */
    private Camera mCamera;

    public static FlashlightUtil getInstance() {
        if (instance == null) {
            instance = new FlashlightUtil();
        }
        return instance;
    }

    // 开启手电筒
    public void openFlashlight() {
        if (mCamera == null) {
            mCamera = Camera.open();// 获取Camera对象
        }
        // Camera.open() returns null when the device has no back-facing camera.
        if (mCamera != null) {
            Camera.Parameters mParameters = mCamera.getParameters();// 获取参数
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);// 设置参数（闪光灯）
            mCamera.setParameters(mParameters); // 设置参数给Camera
            mCamera.startPreview();// 开启预览
        }
    }

    public void closeFlashlight() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
