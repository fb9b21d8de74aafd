// Stands in for TakePhoto's TakePhotoImpl: no camera, crop or compression here; it hands back the image file it is given (the capture's output file, or the file a gallery app returns).
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

public class TakePhotoImpl implements TakePhoto {
    /** Request code of the gallery pick. */
    static final int REQUEST_PICK = 0x5101;

    private final Activity activity;
    private final TakeResultListener listener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Nothing to restore: a pick in progress is known by its request code alone. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        // A camera that has not written the output file counts as cancelled.
        if (outPutUri.getPath() != null && new File(outPutUri.getPath()).exists()) {
            deliver(outPutUri);
        } else {
            listener.takeCancel();
        }
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        onPickFromCapture(outPutUri);
    }

    /** Picks one image from the gallery, as onPickFromGallery. */
    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        onPickFromGallery();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            listener.takeCancel();
            return;
        }
        deliver(data.getData());
    }

    private void deliver(Uri uri) {
        String path = uri.getPath();
        TResult result = TResult.of(new TImage(path));
        if ("file".equals(uri.getScheme()) && new File(path).exists()) {
            listener.takeSuccess(result);
        } else {
            listener.takeFail(result, "no image file at " + uri);
        }
    }
}
