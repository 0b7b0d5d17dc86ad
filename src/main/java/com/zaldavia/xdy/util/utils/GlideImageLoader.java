package com.zaldavia.xdy.util.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader {

    public void displayImage(Context context, Object path, ImageView imageView) {
        // path goes straight to Glide's load, so a URL string, a File or a Uri all work.
        Glide.with(context).load(path).crossFade().into(imageView);
    }
}
