/*
 * Centered, full-width message dialog whose cancel button only dismisses it, while the confirm
 * button runs a callback and then dismisses. The views are looked up in onCreate, so setMessage
 * and setOnConfirmClick must be called after the dialog has been created.
 */
package com.briralor.tyre.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.ListPopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.briralor.tyre.R

/**
 * 显示信息dialog
 */
class MessageDialog(context: Context) : Dialog(context) {
    var tv_msg: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_message_dialog)
        window!!.setGravity(Gravity.CENTER)
        // Stretches the window to the screen width and sizes its height to the content.
        window!!.setLayout(ListPopupWindow.MATCH_PARENT, ListPopupWindow.WRAP_CONTENT)
        findViewById<RelativeLayout>(R.id.rl_msg_cancel_group).setOnClickListener {
            dismiss()
        }
        tv_msg = findViewById(R.id.tv_msg)
    }

    @SuppressLint("SetTextI18n")
    fun setMessage(msg: String) {
        // Before onCreate tv_msg is null and the message is silently dropped.
        tv_msg?.text = msg
    }

    fun setOnConfirmClick(click: OnConfirmClick) {
        // Looks the button up at call time, so calling this before the layout has been set finds
        // no view.
        findViewById<RelativeLayout>(R.id.rl_msg_confirm_group).setOnClickListener {
            click.onConfirmClick()
            dismiss()
        }
    }

    interface OnConfirmClick {

        fun onConfirmClick()

    }

}
