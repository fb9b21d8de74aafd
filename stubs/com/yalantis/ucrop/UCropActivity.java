// Stands in for uCrop's UCropActivity: copies the source image file to the output Uri unchanged and finishes with RESULT_OK, or with UCrop.RESULT_ERROR when the copy fails.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    /** Gesture choices for UCrop.Options.setAllowedGestures. */
    public static final int NONE = 0;
    public static final int SCALE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Intent result = new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output);
        try (InputStream in = new FileInputStream(source.getPath());
             OutputStream out = new FileOutputStream(output.getPath())) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            setResult(UCrop.RESULT_ERROR, result);
        }
        finish();
    }
}
