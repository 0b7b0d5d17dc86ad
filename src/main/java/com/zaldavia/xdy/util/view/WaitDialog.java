package com.zaldavia.xdy.util.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.zaldavia.xdy.R;

/**
 * 等待对话框：转圈 + 提示文字
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wait);
        // Only touches outside are ignored. The back key still cancels the dialog, because it
        // stays cancelable.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_wait_message)).setText(message);
    }
}
