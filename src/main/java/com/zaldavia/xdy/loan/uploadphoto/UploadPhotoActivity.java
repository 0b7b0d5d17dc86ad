package com.zaldavia.xdy.loan.uploadphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.adapter.PhotoSelectAdapter;
import com.zaldavia.xdy.databinding.ActivityUploadPhotoBinding;
import com.zaldavia.xdy.util.base.BaseActivity;
import com.zaldavia.xdy.util.utils.CommonUtil;
import com.zaldavia.xdy.util.view.photochooser.ChoosePhotoModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传照片：最多 3 张，第一格是"添加照片"占位
 */
public class UploadPhotoActivity extends BaseActivity<UploadPhotoPresenter, ActivityUploadPhotoBinding> implements UploadPhotoContract.View {

    /**
     * Request code for the gallery pick. onActivityResult ignores any other code.
     */
    private static final int REQUEST_PICK = 3;
    private static final int MAX_PHOTOS = 3;

    private PhotoSelectAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        setTitle("上传照片");
        adapter = new PhotoSelectAdapter(this);
        List<ChoosePhotoModel> photos = new ArrayList<>();
        // This item has no url. A click opens the picker only on an item without a url.
        photos.add(new ChoosePhotoModel());
        adapter.setData(photos);
        adapter.setOnItemClickListener((view, position) -> {
            if (!TextUtils.isEmpty(adapter.getData().get(position).url)) {
                return;
            }
            // The count includes the placeholder, so more than 3 means 3 photos are already
            // chosen.
            if (adapter.getItemCount() > MAX_PHOTOS) {
                CommonUtil.showToast("最多上传3张照片");
            } else {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK);
            }
        });
        mBindingView.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBindingView.recyclerView.setAdapter(adapter);
        mBindingView.btnSubmit.setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            ChoosePhotoModel photo = new ChoosePhotoModel();
            // Only the uri string is kept. decode reads the image at submit time.
            photo.url = data.getData().toString();
            adapter.addData(photo);
        }
    }

    private void submit() {
        List<Bitmap> pics = new ArrayList<>();
        for (ChoosePhotoModel photo : adapter.getData()) {
            if (!TextUtils.isEmpty(photo.url)) {
                // decode returns null when the uri can't be read, and the presenter skips nulls.
                pics.add(decode(photo.url));
            }
        }
        // Pads the list to three so the three get calls below stay in range. Empty slots are sent
        // as null.
        while (pics.size() < MAX_PHOTOS) {
            pics.add(null);
        }
        mPresenter.startSubmit(pics.get(0), pics.get(1), pics.get(2));
    }

    private Bitmap decode(String url) {
        // try-with-resources closes the stream. Any failure gives null instead of throwing.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(url))) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
