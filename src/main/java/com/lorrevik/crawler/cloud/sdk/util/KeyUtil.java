package com.lorrevik.crawler.cloud.sdk.util;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.lorrevik.crawler.cloud.sdk.BqsParams;

/**
 * 参数校验与图标着色
 */
public class KeyUtil {

    /**
     * 校验必要参数
     */
    public static void checkParams(BqsParams params) throws SdkException {
        // Fields are checked in order and only the first missing one is reported. With name and
        // mobile both empty, the message names only name.
        if (params == null) {
            throw new SdkException("缺失必要参数");
        }
        if (TextUtils.isEmpty(params.getPartnerId())) {
            throw new SdkException("缺失参数partnerId");
        }
        if (TextUtils.isEmpty(params.getName())) {
            throw new SdkException("缺失参数name");
        }
        if (TextUtils.isEmpty(params.getCertNo())) {
            throw new SdkException("缺失参数certNo");
        }
        if (TextUtils.isEmpty(params.getMobile())) {
            throw new SdkException("缺失参数mobile");
        }
    }

    /**
     * 图标着色，不改动原图
     */
    public static Drawable tintDrawable(Resources res, Drawable drawable, int color) {
        Drawable.ConstantState state = drawable.getConstantState();
        // newDrawable makes a separate instance and mutate unshares its state, so the tint does
        // not reach other users of the same resource. Without a constant state, the drawable
        // passed in is the one tinted.
        Drawable tinted = (state != null ? state.newDrawable(res) : drawable).mutate();
        tinted.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return tinted;
    }
}
