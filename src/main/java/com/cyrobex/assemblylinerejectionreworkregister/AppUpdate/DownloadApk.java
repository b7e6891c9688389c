/*
 * Fetches an APK over HTTP on a new background thread and writes it to update.apk in the
 * app-specific external files directory. Each run overwrites the last file. Back on the UI thread
 * it launches the installer, or shows a toast on any IOException. Both outcomes are posted through
 * the Activity given to the constructor, so it should still be alive when the download ends.
 */
package com.cyrobex.assemblylinerejectionreworkregister.AppUpdate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the published APK into the app's storage on a worker thread, then hands it to the
 * package installer through the app's FileProvider.
 */
public class DownloadApk {
    /**
     * MIME type that makes the ACTION_VIEW intent resolve to the package installer rather than a
     * viewer.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private Activity activity;

    public DownloadApk(Activity activity) {
        this.activity = activity;
    }

    public void startDownloadingApk(final String url) {
        // Network access on Android's main thread throws NetworkOnMainThreadException, so only the
        // result is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File apk = download(url);
                    // Starting the installer and showing the Toast both happen on the UI thread;
                    // Toast.makeText needs a thread with a Looper.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            install(apk);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "Download Failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    private File download(String url) throws IOException {
        File apk = new File(activity.getExternalFilesDir(null), "update.apk");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200, such as a 404, becomes an IOException, so an error page
            // is never saved as the APK.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of stream; only the bytes actually read are written,
                // since the last chunk is usually shorter than 8192.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // Closing out flushes the file before the installer reads it.
                out.close();
                in.close();
            }
        } finally {
            // In the outer finally, so the connection is released even when the status check
            // throws.
            connection.disconnect();
        }
        return apk;
    }

    private void install(File apk) {
        // The authority must match the one the manifest declares for the FileProvider, here the
        // package name plus ".fileprovider"; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_TYPE);
        // The read grant lets the installer open the content URI. NEW_TASK starts the installer as
        // its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
