/*
 * Asks the server for the latest app release and, when it is newer, offers to download it.
 * checkUpdate sends the platform name and compares the returned version string with the installed
 * versionName in needUpdate. A newer version opens a dialog whose confirm button starts
 * UpdateService with the download link once storage permission is held. mContext must be a
 * BaseActivity, because the dialog casts it to one for the permission check and to close the app.
 */
package com.zaldavia.xdy.mainhome;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zaldavia.xdy.service.UpdateService;
import com.zaldavia.xdy.util.base.BaseActivity;
import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.UserApi;
import com.zaldavia.xdy.util.network.response.CheckUpdateResponse;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.utils.PermissionsUtil;
import com.zaldavia.xdy.util.view.CommonDialog;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivityPresenter extends MainActivityContract.Presenter {

    @Override
    public void checkUpdate() {
        UserApi api = RetrofitHelper.getRetrofit().create(UserApi.class);

        Call<BaseResponse<CheckUpdateResponse>> call = api.checkUpdate("android");
        call.enqueue(new BaseCallBack<BaseResponse<CheckUpdateResponse>>(mContext) {
            @Override
            public void onSuccess(Call<BaseResponse<CheckUpdateResponse>> call, Response<BaseResponse<CheckUpdateResponse>> response) {
                if (response.body().isSuccess()) {
                    // The code field of the returned data is read as the latest version name, and
                    // link as the download address.
                    if (needUpdate(response.body().getData().getCode())) {
                        showUpdateDialog(response.body().getData().getLink());
                    }
                } else {
                    CommonUtil.showToast(response.body().getMsg());
                }
            }
        });
    }

    private boolean needUpdate(String newVersionName) {
        String oldVersion;
        try {
            oldVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // Strips the debug suffix so debug builds compare like release builds; for example,
        // 1.2.3-debug becomes 1.2.3.
        if (oldVersion.contains("-debug")){
            oldVersion = oldVersion.replace("-debug", "");
        }
        String [] oldVersions = oldVersion.split("[.]");
        String [] newVersions = newVersionName.split("[.]");
        try {
            for (int i=0; i<oldVersions.length; i++){
                if (!oldVersions[i].equals(newVersions[i])) {
                    return Integer.parseInt(oldVersions[i]) < Integer.parseInt(newVersions[i]);
                }
            }
        } catch (Exception e){
            return false;
        }
        return false;
    }

    private void showUpdateDialog(final String downloadUrl) {
        CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
        builder.setTitle("升级提示");
        builder.setMessage("发现新版本，是否更新？");
        builder.setPositiveButton("立即更新", (DialogInterface dialog, int which) -> {
            // Without permission, the request is made and the dialog is not dismissed here, so the
            // user can tap again after granting.
            if (PermissionsUtil.checkVerifySDPermissions((BaseActivity)mContext)) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, UpdateService.class);
                intent.putExtra("apkUrl", downloadUrl);
                mContext.startService(intent);
            } else {
                PermissionsUtil.verifySDPermissions((BaseActivity)mContext);
            }
        });
        builder.setNegativeButton("退出应用", (DialogInterface dialog, int which) -> {
            ((BaseActivity)mContext).finish();
        });
        builder.create().show();
    }
}
