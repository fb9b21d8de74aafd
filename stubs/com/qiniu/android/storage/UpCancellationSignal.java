// Stands in for Qiniu's UpCancellationSignal (see UploadManager).
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
