package com.zaldavia.xdy.util.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zaldavia.xdy.R;

/**
 * 通用对话框：标题、内容、确定/取消按钮；按钮点击不会自动关闭对话框
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
        // This must come before setContentView, because Android refuses window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CommonDialog create() {
            // Title and message are set even when null, which leaves that text empty.
            CommonDialog dialog = new CommonDialog(context);
            ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(message);
            setButton(dialog, R.id.btn_dialog_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, R.id.btn_dialog_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private void setButton(CommonDialog dialog, int id, String text, DialogInterface.OnClickListener listener, int which) {
            TextView button = (TextView) dialog.findViewById(id);
            // A null text hides the button, but an empty string still shows it.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            // With a listener, closing the dialog is up to the listener; without one, the click
            // just dismisses it. which tells a shared listener which button was pressed.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
