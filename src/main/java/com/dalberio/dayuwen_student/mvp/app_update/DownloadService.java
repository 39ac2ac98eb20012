/*
 * Runs an app update download as a bound service. A client binds, gets the DownloadBinder, calls
 * setParams and initNotify, then startDownload, which hands the URL to a DownloadTask that reports
 * back to this service as its DownloadListener. Each progress callback updates the dialog and a
 * progress notification. Success or failure dismisses the dialog, removes the notification, shows
 * a toast and stops the service, and success also opens the installer. The callbacks read the
 * dialog and builder held by the binder, so setParams and initNotify must come before
 * startDownload.
 */
package com.dalberio.dayuwen_student.mvp.app_update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.dialog.DownloadDialog;

import java.io.File;

public class DownloadService extends Service implements DownloadListener {

    /**
     * startDownload must not run again until onSuccess or onFailure clears this field, because an
     * AsyncTask can be executed only once.
     */
    private DownloadTask mDownloadTask;
    private final DownloadBinder mDownloadBinder = new DownloadBinder();
    /**
     * Notification id shared by every notify and cancel call, so each one replaces or removes the
     * same entry.
     */
    private static final int APP_UPDATE = 1;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mDownloadBinder;
    }

    public class DownloadBinder extends Binder {
        DownloadDialog mDownloadDialog;
        NotificationCompat.Builder mBuilder;
        String mDownloadUrl;

        /**
         * Stores the dialog and URL that startDownload and the callbacks read, and returns this so
         * the calls can be chained.
         */
        public DownloadBinder setParams(DownloadDialog downloadDialog, String downloadUrl) {
            mDownloadDialog = downloadDialog;
            mDownloadUrl = downloadUrl;
            return this;
        }

        // 执行下载动作
        public DownloadBinder startDownload() {
            if (mDownloadTask == null) {
                mDownloadTask = new DownloadTask(DownloadService.this);
            }
            mDownloadTask.execute(mDownloadUrl);
            return this;
        }

        /**
         * Creates the builder that updateNotification changes; until this runs, getBuilder returns
         * null.
         */
        public DownloadBinder initNotify(){
            mBuilder = getNotificationBuilder();
            return this;
        }

        public DownloadDialog getDownloadDialog() {
            return mDownloadDialog;
        }

        public NotificationCompat.Builder getBuilder() {
            return mBuilder;
        }
    }

    /**
     * Tapping the notification opens MainActivity; the builder uses the channel id AppUpdate.
     */
    private NotificationCompat.Builder getNotificationBuilder() {
        PendingIntent pi = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), 0);
        return new NotificationCompat.Builder(this, "AppUpdate")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentIntent(pi);
    }

    @Override
    public void onProgress(int percent) {
        mDownloadBinder.getDownloadDialog().setProgress(percent);
        getNotificationManager().notify(APP_UPDATE, updateNotification("", percent));
    }

    @Override
    public void onSuccess(File file) {
        mDownloadTask = null;
        mDownloadBinder.getDownloadDialog().dismiss();
        // The final text is posted and then cancelled at once, so the notification is removed
        // rather than left on screen.
        getNotificationManager().notify(APP_UPDATE, updateNotification("点击立即安装", 0));
        getNotificationManager().cancel(APP_UPDATE);
        Toast.makeText(this, "下载成功", Toast.LENGTH_SHORT).show();
        if (file != null) {
            installApp(file);
        }
        stopSelf();
    }

    @Override
    public void onFailure() {
        mDownloadTask = null;
        mDownloadBinder.getDownloadDialog().dismiss();
        getNotificationManager().notify(APP_UPDATE, updateNotification("下载失败", 0));
        getNotificationManager().cancel(APP_UPDATE);
        Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
        stopSelf();
    }

    /**
     * A positive progress shows the content followed by the percent, with a bar out of 100; for
     * example empty content and 42 give 42%. Zero shows only the content and hides the bar by
     * passing a max of 0.
     */
    private Notification updateNotification(String content, int progress) {
        if (progress > 0) {
            mDownloadBinder.getBuilder().setContentText(content+progress+"%");
            mDownloadBinder.getBuilder().setProgress(100, progress, false);
        } else {
            mDownloadBinder.getBuilder().setContentText(content);
            mDownloadBinder.getBuilder().setProgress(0, 0, false);
        }
        return mDownloadBinder.getBuilder().build();
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // 安装应用
    private void installApp(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file URI is paired with the APK MIME type; FLAG_ACTIVITY_NEW_TASK is required
        // because a service starts the activity outside any task.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
