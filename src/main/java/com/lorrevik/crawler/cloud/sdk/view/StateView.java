package com.lorrevik.crawler.cloud.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载/重试状态页，内容显示时隐藏
 */
public class StateView extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private static final String DEFAULT_RETRY = "网络似乎有点问题，点击重试";

    private ProgressBar loadingView;
    private TextView retryView;
    private OnRetryClickListener retryClickListener;

    public StateView(Context context) {
        super(context);
        initViews(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context ctx) {
        setBackgroundColor(Color.WHITE);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingView = new ProgressBar(ctx);
        addView(loadingView, center);
        retryView = new TextView(ctx);
        retryView.setTextColor(Color.DKGRAY);
        retryView.setGravity(Gravity.CENTER);
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryClickListener != null) {
                    retryClickListener.onRetryClick();
                }
            }
        });
        // A copy of center, so the two children do not share one LayoutParams instance.
        addView(retryView, new LayoutParams(center));
        // Starts hidden. showLoading or showRetry makes it visible over the content.
        showContent();
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        // Each show method sets both children, so loading and retry never show together.
        retryView.setVisibility(GONE);
    }

    public void showRetry() {
        showRetry(DEFAULT_RETRY);
    }

    public void showRetry(String message) {
        setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        // A null or empty message falls back to DEFAULT_RETRY, so the retry text is never blank.
        retryView.setText(TextUtils.isEmpty(message) ? DEFAULT_RETRY : message);
        retryView.setVisibility(VISIBLE);
    }

    public void showContent() {
        // Hides the whole view. The children keep their last state until the next show call sets
        // them.
        setVisibility(GONE);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryClickListener = listener;
    }
}
