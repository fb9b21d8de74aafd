// Stands in for Qiniu's UploadManager: Qiniu's cloud can't be reached here, so put() sends the file to the replacement backend (the system property "ixronex.baseUrl", as BaseDataRepository reads it), which keeps it under its key; the handlers run on the main thread, as the SDK's do.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class UploadManager {

    public UploadManager() {
    }

    public void put(final String filePath, final String key, final String token, final UpCompletionHandler complete,
                    final UploadOptions options) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ResponseInfo info;
            JSONObject response = null;
            try {
                if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                    throw new IllegalStateException("cancelled");
                }
                String body = "method=qiniu.put&token=" + URLEncoder.encode(token, "UTF-8")
                        + "&key=" + URLEncoder.encode(key, "UTF-8")
                        + "&file=" + URLEncoder.encode(Base64.encodeToString(read(new File(filePath)), Base64.NO_WRAP), "UTF-8");
                JSONObject reply = new JSONObject(post(System.getProperty("ixronex.baseUrl") + "route", body));
                if (!reply.getBoolean("success")) {
                    throw new IllegalStateException(reply.getJSONObject("error").getString("desp"));
                }
                response = reply.getJSONObject("data");
                info = new ResponseInfo(200, null);
            } catch (Exception e) {
                info = new ResponseInfo(-1, String.valueOf(e.getMessage()));
            }
            final ResponseInfo result = info;
            final JSONObject data = response;
            main.post(() -> {
                if (result.isOK() && options != null && options.progressHandler != null) {
                    options.progressHandler.progress(key, 1.0);
                }
                complete.complete(key, result, data);
            });
        }).start();
    }

    private static byte[] read(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), "UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
