/*
 * Shows a detection screen with the device brand and two images spinning in opposite directions,
 * then counts a percentage label from 0 to 100 and opens the phone offer screen. On Android M and
 * later, the count starts only after RxPermissions returns from asking for location and
 * phone-state permissions. Earlier versions start counting at once. Back is disabled, and
 * onDestroy drops any pending tick so that a closed screen does not navigate.
 */
package com.zaldavia.xdy.loan.detection;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityPhoneDetectionBinding;
import com.zaldavia.xdy.util.base.BaseActivity;
import com.zaldavia.xdy.util.utils.UIHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

public class PhoneDetectionActivity extends BaseActivity<PhoneDetectionPresenter, ActivityPhoneDetectionBinding> implements PhoneDetectionConstract.View {
    /**
     * Percent shown so far, from 0 to 100; only startProgress changes it.
     */
    private int progress = 0;
    /**
     * Created along with the activity, so it posts to the main thread's looper and each tick may
     * update views.
     */
    private final Handler handler = new Handler();

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_detection);
    }

    @Override
    protected void initView() {
        setTitle("智能检测");

        hideBackImg();

        String brand = android.os.Build.BRAND;
        mBindingView.tvBrand.setText(brand);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);


        // Uses the same centre pivot but turns from 360 to 0, so the second image spins the other
        // way.
        RotateAnimation rotateAnimation2 = new RotateAnimation(360, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        mBindingView.ivRotate.startAnimation(rotateAnimation);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        rotateAnimation2.setDuration(2000);
        rotateAnimation2.setInterpolator(new LinearInterpolator());
        mBindingView.ivRotate2.startAnimation(rotateAnimation2);
        rotateAnimation2.setRepeatMode(Animation.RESTART);
        rotateAnimation2.setRepeatCount(Animation.INFINITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions((BaseActivity) mContext);
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE)
                    .subscribe(aBoolean -> {
                        startProgress();
                    });
        } else {
            startProgress();
        }
    }


    /**
     * Re-posts itself every 25 ms, one percent per tick: 100 ticks plus the final check take about
     * 2.5 s. onDestroy removes the pending tick.
     */
    private void startProgress() {
        handler.postDelayed(() -> {
            // At 100 the label already shows 100% from the previous tick, so this tick only
            // navigates and closes the screen.
            if (progress >= 100) {
                UIHelper.gotoPhoneOfferActivity(mContext);
                finish();
            } else {
                progress++;
                mBindingView.tvProgress.setText(progress + "%");
                startProgress();
            }
        }, 25);
    }

    // 禁止返回
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
