package com.zaldavia.xdy.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.util.utils.UIHelper;

/**
 * 登录过期提示：显示 TOKEN_TIP，点"重新登录"打开带 logout 标记的首页(UIHelper.gotoLoginActivityWithLogOut)
 */
public class DialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Outside touches do not close it and back is ignored, so the re-login button is the only
        // way out.
        setFinishOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_dialog_tip)).setText(getIntent().getStringExtra("TOKEN_TIP"));
        findViewById(R.id.btn_dialog_login).setOnClickListener(v -> {
            UIHelper.gotoLoginActivityWithLogOut(this);
            // Finished after the login screen is started, so it is not returned to.
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // 必须重新登录
    }
}
