// Stand-in for com.dou361.dialogui.bean.BuildBean (DialogUI library): a built dialog waiting to be shown.
package com.dou361.dialogui.bean;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

public class BuildBean {
    private final Dialog dialog;
    private final boolean fullWidth;

    public BuildBean(Dialog dialog, boolean fullWidth) {
        this.dialog = dialog;
        this.fullWidth = fullWidth;
    }

    /** Shows the dialog and hands it back. */
    public Dialog show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (fullWidth && window != null) {
            // After show(): the window's own wrap_content layout has been set by then.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
