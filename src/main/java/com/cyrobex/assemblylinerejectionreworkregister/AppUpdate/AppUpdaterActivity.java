/*
 * Opens an update screen that reads a download address from the launching intent's "AppUrl" extra
 * and passes it to DownloadApk once write-external-storage permission is held. Both onCreate and
 * the download button run the same permission check. If the permission is already granted, the
 * download starts at once. Otherwise the system is asked, and onRequestPermissionsResult either
 * starts the download or shows a toast.
 */
package com.cyrobex.assemblylinerejectionreworkregister.AppUpdate;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.cyrobex.assemblylinerejectionreworkregister.R;

public class AppUpdaterActivity extends AppCompatActivity {
     /**
      * Set in onCreate from the "AppUrl" extra, and null if the intent carries no such extra.
      */
     String LStrAppUrl= "";
    /**
     * Request code that onRequestPermissionsResult compares against to recognise the answer to
     * this activity's own request.
     */
    private static final int MY_PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = 1001;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_updater);
        LStrAppUrl  = getIntent().getStringExtra("AppUrl");
        // Runs straight after the layout is set, so the download can begin as soon as the screen
        // opens.
        checkWriteExternalStoragePermission();
    }


    private void checkWriteExternalStoragePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
              downloadTask();

        } else {
            requestWriteExternalStoragePermission();
        }
    }
    /**
     * Function request permission
     *
     */
    private void requestWriteExternalStoragePermission() {
        // Check whether the permission is already granted or not.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The user's answer is delivered later and asynchronously to
            // onRequestPermissionsResult, not returned here.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Exactly one result is expected because only one permission is requested, so an empty
        // grantResults array falls through to the toast.
        if (requestCode == MY_PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE && grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Check if the only required permission has been granted.
            downloadTask();
        } else {
            Toast.makeText(this, "Permission Not Granted.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Public with a single View parameter, the signature Android uses for layout click handlers;
     * it repeats the check so a user who refused earlier can be asked again.
     */
    public void download(View view) {
        checkWriteExternalStoragePermission();
    }

    /**
     * Each call builds a new DownloadApk bound to this activity as its context.
     */
    private void downloadTask() {
        DownloadApk downloadAndInstallAppPlugin = new DownloadApk(this);
        downloadAndInstallAppPlugin.startDownloadingApk(LStrAppUrl);
    }
}
