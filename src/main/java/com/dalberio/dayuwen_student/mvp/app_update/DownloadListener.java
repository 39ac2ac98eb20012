/*
 * Callbacks a download reports through: progress percent, finished file, or failure.
 */
package com.dalberio.dayuwen_student.mvp.app_update;

import java.io.File;

public interface DownloadListener {

    void onProgress(int percent);

    void onSuccess(File file);

    void onFailure();
}
