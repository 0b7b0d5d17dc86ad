package com.zaldavia.xdy.loan.uploadphoto;

import android.app.Activity;
import android.graphics.Bitmap;

import com.zaldavia.xdy.util.network.BaseCallBack;
import com.zaldavia.xdy.util.network.BaseResponse;
import com.zaldavia.xdy.util.network.RetrofitHelper;
import com.zaldavia.xdy.util.network.api.UserApi;
import com.zaldavia.xdy.util.utils.CommonUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

public class UploadPhotoPresenter extends UploadPhotoContract.Presenter {

    /**
     * 上传选中的照片(为空的不传)
     */
    @Override
    public void startSubmit(Bitmap picOne, Bitmap picTwo, Bitmap picThree) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        Bitmap[] pics = {picOne, picTwo, picThree};
        // A photo keeps its slot number in its file name. For example, if only picTwo is set, one
        // part named photo2.jpg is sent.
        for (int i = 0; i < pics.length; i++) {
            if (pics[i] != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Encoded as JPEG at quality 80, whatever the source format was.
                pics[i].compress(Bitmap.CompressFormat.JPEG, 80, out);
                // Every part uses the same form field, "file".
                parts.add(MultipartBody.Part.createFormData("file", "photo" + (i + 1) + ".jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray())));
            }
        }
        // Also reached when every decode failed, since all three arrive as null.
        if (parts.isEmpty()) {
            CommonUtil.showToast("请选择图片");
            return;
        }
        RetrofitHelper.getRetrofit()
                .create(UserApi.class)
                .upLoadImages(parts)
                .enqueue(new BaseCallBack<BaseResponse<List<String>>>(mContext) {
                    @Override
                    public void onSuccess(Call<BaseResponse<List<String>>> call, Response<BaseResponse<List<String>>> response) {
                        if (response.body().isSuccess()) {
                            // The count shown is the size of the returned list, not the number of
                            // parts sent.
                            CommonUtil.showToast(String.format("上传成功，共%s张", response.body().getData().size()));
                            ((Activity) mContext).finish();
                        } else {
                            CommonUtil.showToast(response.body().getMsg());
                        }
                    }
                });
    }
}
