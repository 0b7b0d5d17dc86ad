/*
 * Wraps Glide loads into an ImageView. load takes any source Glide accepts and cross-fades it in.
 * loadCircle loads a URL with a 500 ms fade and crops the image to a circle.
 */
package com.zaldavia.xdy.util.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zyf.fwms.commonlibrary.utils.GlideCircleTransform;

public class ImageUtil {

    public static void load(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path)
                .crossFade()
                .into(imageView);
    }

    public static void loadCircle(ImageView imageView, String imageUrl) {
        // Takes the Context from the view itself, so callers pass only the view and the URL.
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .crossFade(500)
                .transform(new GlideCircleTransform(imageView.getContext()))
                .into(imageView);
    }
}
