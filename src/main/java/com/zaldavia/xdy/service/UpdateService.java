package com.zaldavia.xdy.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.UserApi;
import com.zaldavia.xdy.util.utils.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 下载 apkUrl 的新版本安装包，保存后打开安装界面
 */
public class UpdateService extends Service {

    private static final String APK_NAME = "xdy.apk";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one without apkUrl ends this start without downloading.
        String apkUrl = intent == null ? null : intent.getStringExtra("apkUrl");
        if (apkUrl == null) {
            // stopSelf(startId) stops the service only if no later start has arrived, so a newer
            // download keeps it running.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        CommonUtil.showToast("正在下载新版本...");
        RetrofitHelper.getRetrofit().create(UserApi.class)
                .downloadApk(apkUrl)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A non-2xx reply or an empty body takes the same catch path as a
                            // failed write, so the user sees one failure message.
                            if (!response.isSuccessful() || response.body() == null) {
                                throw new IOException("HTTP " + response.code());
                            }
                            install(save(response.body()));
                        } catch (IOException e) {
                            CommonUtil.showToast("下载失败，请稍后重试");
                        }
                        // Stops on both outcomes. Without this the service keeps running after the
                        // download.
                        stopSelf(startId);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        CommonUtil.showToast("下载失败，请稍后重试");
                        stopSelf(startId);
                    }
                });
        // If the process is killed, the service is not restarted and the download is not retried.
        return START_NOT_STICKY;
    }

    private File save(ResponseBody body) throws IOException {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The name is fixed, so each download overwrites the last one. Internal storage is used
        // when external storage is unavailable.
        File apk = new File(dir != null ? dir : getFilesDir(), APK_NAME);
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(body.bytes());
        }
        return apk;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a Service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
