package com.zyf.fwms.commonlibrary.pickerview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * Picker dialogs.
 */
public class PickCityUtil {

    /**
     * Shows a dialog titled title with one choice per item; picking one closes it and hands the
     * position and text to the listener. Closing it otherwise picks nothing.
     */
    public static AlertDialog showSinglePickView(Context context, List<String> items, String title,
                                                 ChoosePositionListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new CharSequence[0]), (dialog, which) -> {
                    // The dialog is dismissed before the listener runs, so the listener can open
                    // another dialog.
                    dialog.dismiss();
                    // A null listener just closes the dialog.
                    if (listener != null) {
                        listener.choosePosition(which, items.get(which));
                    }
                })
                .show();
    }

    public interface ChoosePositionListener {
        void choosePosition(int position, String text);
    }
}
