/*
 * Downloads one file over HTTP on a background thread into the public Downloads folder and reports
 * to a DownloadListener. It first makes a separate request only to read the content length, then a
 * second request to stream the body, publishing a percent after each chunk. Progress reaches the
 * listener only when the percent rises. The result code chosen in the background selects onSuccess
 * or onFailure on the main thread.
 */
package com.dalberio.dayuwen_student.mvp.app_update;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// asyncTask<String, Integer, Integer> : params、percent、result
public class DownloadTask extends AsyncTask<String, Integer, Integer> {

    private static final int TYPE_SUCCESS = 0;
    private static final int TYPE_FAILURE = 1;

    /**
     * Highest percent already reported; it starts at 0, so a percent of 0 is never forwarded.
     */
    private int lastPercent = 0;

    private DownloadListener mDownloadListener;

    /**
     * Set in the background and read in onPostExecute to hand the written file to onSuccess.
     */
    private File mFile;

    public DownloadTask(DownloadListener downloadListener) {
        mDownloadListener = downloadListener;
    }

    // 后台线程执行下载动作
    @Override
    protected Integer doInBackground(String... params) {
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            String downloadUrl = params[0];
            // The name keeps its leading slash, e.g. a URL ending in /app.apk gives /app.apk,
            // which File joins under the directory. A URL with no slash makes substring throw, and
            // the catch turns that into failure.
            String fileName =  downloadUrl.substring(downloadUrl.lastIndexOf("/"));
            String directory = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            mFile = new File(directory, fileName);
            // Removes an earlier file with the same name so the write starts from empty.
            if (mFile.exists()) {
                mFile.delete();
            }
            long contentLength = getContentLength(downloadUrl);
            // Zero means the length request was unsuccessful or the body is empty; in either case
            // the download is abandoned.
            if (contentLength == 0) {
                return TYPE_FAILURE;
            }
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(downloadUrl).build();
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                inputStream = response.body().byteStream();
                fos = new FileOutputStream(mFile);
                long downloadLength = 0;
                byte[] buffer = new byte[100];
                int readCount;
                int percent;
                while ((readCount = inputStream.read(buffer)) != -1) {
                    downloadLength += readCount;
                    // A length of -1 means unknown, and then no percent is published; known
                    // lengths give, e.g., 512 of 2048 bytes as 25.
                    if (contentLength > 0) {
                        percent = (int) (downloadLength*100/contentLength);
                        publishProgress(percent);
                    }
                    fos.write(buffer, 0, readCount);
                }
                response.body().close();
                // Success needs the byte count to match the length, or the length to be unknown.
                if (contentLength < 0 || downloadLength == contentLength) {
                    return TYPE_SUCCESS;
                }
            }
        } catch (Exception e) {
            // Any exception, including a failed request, falls through to the failure result
            // below.
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether the loop finished or threw.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return TYPE_FAILURE;
    }

    @Override
    protected void onProgressUpdate(Integer... percent) {
        // With a 100-byte buffer, many chunks give the same percent; only a rise is passed on.
        int nowPercent = percent[0];
        if (nowPercent > lastPercent) {
            // 通知用户下载进度变化
            mDownloadListener.onProgress(nowPercent);
            lastPercent = nowPercent;
        }
    }

    // 处理doInBackground方法返回的结果, integer就是对应的type
    @Override
    protected void onPostExecute(Integer integer) {
        switch (integer) {
            case TYPE_SUCCESS:
                mDownloadListener.onSuccess(mFile);
                break;
            case TYPE_FAILURE:
                mDownloadListener.onFailure();
                break;
            default:
                break;
        }
    }

    /**
     * Makes a full GET only to read the declared length, then closes the body unread. OkHttp
     * reports an unknown length as -1, and an unsuccessful response gives 0 here.
     */
    private long getContentLength(String downloadUrl) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(downloadUrl).build();
        Response response = client.newCall(request).execute();
        if (response != null && response.isSuccessful()) {
            long contentLength = response.body().contentLength();
            response.body().close();
            return contentLength;
        }
        return 0;
    }
}
