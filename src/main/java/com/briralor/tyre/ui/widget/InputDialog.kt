/*
 * Dialog with a title and a text field, which reports either the typed text or a cancel to a
 * single OnClickListener. Its views are found in onCreate, so setTitle only takes effect once the
 * dialog has been created.
 */
package com.briralor.tyre.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.briralor.tyre.R

/**
 * 弹出editText
 */
class InputDialog(ctx: Context) : Dialog(ctx, R.style.Dialog) {
    var title: AppCompatTextView? = null
    var content: AppCompatEditText? = null
    var confirm: RelativeLayout? = null
    var cancel: RelativeLayout? = null
    /**
     * Read when a button is clicked rather than when onCreate runs, so it may be set before or
     * after the dialog is shown.
     */
    var listener: OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input)
        title = findViewById(R.id.dialog_input_title)
        content = findViewById(R.id.et_dialog)
        cancel = findViewById(R.id.rl_sure_group)
        confirm = findViewById(R.id.rl_cancel_group)
        confirm?.setOnClickListener {
            content?.let {
                // Passes the field's current text without trimming; an empty field gives an empty
                // string.
                listener?.onConfirmClick(it.text.toString())
            }
        }
        cancel?.setOnClickListener {
            listener?.onCancelClick()
        }
    }

    fun setTitle(title: String) {
        // Does nothing before onCreate, because title is still null until the layout is inflated.
        this.title?.text = title
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    interface OnClickListener {

        fun onConfirmClick(msg: String)

        fun onCancelClick()
    }
}
