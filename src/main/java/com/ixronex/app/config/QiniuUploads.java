package com.ixronex.app.config;

import com.ixronex.app.domain.datasource.BaseDataRepository;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.net.URI;

/**
 * The UploadManager of the image uploads: Qiniu's default zones, unless the system property
 * "ixronex.baseUrl" (BaseDataRepository's) names a server, whose host and port then take the form
 * uploads (over http, the SDK's default).
 */
public class QiniuUploads {

    public static UploadManager newManager() {
        String baseUrl = System.getProperty(BaseDataRepository.BASE_URL_PROPERTY);
        return baseUrl == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{URI.create(baseUrl).getAuthority()})).build());
    }
}
