package com.zyf.fwms.commonlibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fits views drawn for a design width (in px, the manifest's meta-data "design_width") to the
 * screen width: sizes, margins, paddings and text sizes are scaled by screen width / design
 * width. Without a design width the views are left as they are.
 */
public class AutoUtils {

    /** Scales view and every view under it; call it once per inflated view (e.g. a list header). */
    public static void auto(View view) {
        // For example, a 1080 px screen with design_width 750 gives scale 1.44, so a 100 px width
        // becomes 144.
        float scale = scale(view.getContext());
        // A scale of 0 means there is no design width, and 1 would change nothing, so both skip
        // the walk.
        if (scale > 0 && scale != 1f) {
            auto(view, scale);
        }
    }

    private static float scale(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing or non-integer design_width reads as 0.
            int designWidth = info.metaData == null ? 0 : info.metaData.getInt("design_width", 0);
            return designWidth <= 0 ? 0 : context.getResources().getDisplayMetrics().widthPixels / (float) designWidth;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static void auto(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // Only real sizes are scaled. MATCH_PARENT and WRAP_CONTENT are negative, so they stay
            // as they are.
            if (lp.width > 0) {
                lp.width = Math.round(lp.width * scale);
            }
            if (lp.height > 0) {
                lp.height = Math.round(lp.height * scale);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(Math.round(mlp.leftMargin * scale), Math.round(mlp.topMargin * scale),
                        Math.round(mlp.rightMargin * scale), Math.round(mlp.bottomMargin * scale));
            }
        }
        // Padding and text size are scaled on every call, so calling this twice on the same view
        // scales it twice.
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // getTextSize is in px, so the new size is set in px too.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i), scale);
            }
        }
    }
}
