/*
 * Collects the phone number, service password and any image or SMS code for phone authorization,
 * passes them to the presenter and shows whichever step the presenter asks for next. Each button
 * tap sends the phone and password to phoneAuth, which decides from the last server reply whether
 * the code fields are read too. initView must create the wait dialog before any tap, and onDestroy
 * stops pending polling.
 */
package com.zaldavia.xdy.auth.phone;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import butterknife.OnClick;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.databinding.ActivityPhoneAuthBinding;
import com.zaldavia.xdy.util.base.BaseActivity;

public class PhoneAuthActivity extends BaseActivity<PhoneAuthActivityPresenter, ActivityPhoneAuthBinding> implements PhoneAuthActivityContract.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_auth);
    }

    @Override
    protected void initView() {
        setTitle("手机认证");
        mPresenter.initWaitDialog();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @OnClick({R.id.btn_auth_phone})
    public void onClink(View view) {
        switch (view.getId()) {
            case R.id.btn_auth_phone:
                String phones = mBindingView.edPhone.getText().toString();
                String pwds = mBindingView.edFuwupwd.getText().toString();
                mPresenter.phoneAuth(phones, pwds);
                break;
            default:
                break;
        }
    }

    // base64转图片
    public Bitmap stringToBitmap(String string) {
        // Returns null when the text is not valid Base64, since the decode exception is caught, or
        // when the bytes do not form a decodable image.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public String getPicStr() {
        return mBindingView.etPic.getText().toString();
    }

    @Override
    public String getAuthCode() {
        return mBindingView.edAuthenCode.getText().toString();
    }

    @Override
    public void showRlCode() {
        mBindingView.rlCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void cleanCodeEdt() {
        mBindingView.edAuthenCode.setText("");
    }

    @Override
    public void imageCodeResponse(String authCode) {
        // Makes the image row visible, shows the decoded captcha and clears the old entry, so a
        // fresh answer is typed for the new image.
        mBindingView.ivPhoImg.setVisibility(View.VISIBLE);
        mBindingView.rllImg.setVisibility(View.VISIBLE);
        mBindingView.ivPhoImg.setImageBitmap(stringToBitmap(authCode));
        mBindingView.etPic.setText("");
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the delayed status poll so that it sends no request after this screen is gone.
        mPresenter.cancelPoll();
    }

}
