/*
 * Shows a modal spinner: a ProgressBar alone on a transparent, title-less window that neither back
 * nor an outside touch can dismiss.
 */
package com.briralor.tyre.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * 加载中的dialog：只有一个转圈，不能取消，由 hideLoading 关闭
 */
class LoadingDialog(context: Context?) : Dialog(context!!) {

    init {
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(ProgressBar(context))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
