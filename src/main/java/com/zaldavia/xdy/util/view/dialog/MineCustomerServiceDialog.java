package com.zaldavia.xdy.util.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;

import com.zaldavia.xdy.R;

/**
 * 联系客服：显示客服电话，可直接拨打
 */
public class MineCustomerServiceDialog extends Dialog {

    public MineCustomerServiceDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_customer_service);
        findViewById(R.id.btn_service_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_service_call).setOnClickListener(v -> {
            dismiss();
            // ACTION_DIAL only fills the number into the dialer, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + context.getString(R.string.customer_service_phone)));
            // Starting an activity from a non-Activity context throws without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }
}
