package com.zaldavia.xdy.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zaldavia.xdy.R;

/**
 * 登录过期提示：显示 TOKEN_TIP，点"重新登录"回到应用入口并带上 logout 标记
 */
public class DialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        setFinishOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_dialog_tip)).setText(getIntent().getStringExtra("TOKEN_TIP"));
        findViewById(R.id.btn_dialog_login).setOnClickListener(v -> {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                intent.putExtra("logout", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // 必须重新登录
    }
}
