/*
 * Builds a two-button prompt dialog entirely in code. The Builder collects the title, message,
 * button texts and listeners, and create lays them out in a white vertical LinearLayout: title,
 * message, a one-pixel rule, then a row of two equal-width buttons split by a one-pixel divider.
 * Sizes are given in dp and converted to pixels with the display density.
 */
package com.briralor.tyre.ui.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.briralor.tyre.R

/**
 * 提示dialog：标题、内容和左右两个按钮，用 Builder 创建
 */
class CustomDialog(context: Context) : Dialog(context) {

    /**
     * The positive button sits on the left, the negative one on the right. A tap only calls the
     * listener with BUTTON_POSITIVE / BUTTON_NEGATIVE; the listener dismisses.
     */
    class Builder(private val context: Context) {
        /**
         * Unset texts stay blank; create still adds the title, the message and both buttons.
         */
        private var title: String = ""
        private var message: String = ""
        private var positiveText: String = ""
        private var negativeText: String = ""
        /**
         * Stays null until its setter runs; tapping that button then does nothing and the dialog
         * stays open.
         */
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var negativeListener: DialogInterface.OnClickListener? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener): Builder {
            positiveText = text
            positiveListener = listener
            return this
        }

        fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener): Builder {
            negativeText = text
            negativeListener = listener
            return this
        }

        fun create(): Dialog {
            val dialog = CustomDialog(context)
            // Must be called before setContentView below, because Android refuses window features
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val density = context.resources.displayMetrics.density
            // With density 2.0, for example, the padding is 32 px, the minimum width 560 px and
            // each button 96 px tall.
            val pad = (16 * density).toInt()

            val root = LinearLayout(context)
            root.orientation = LinearLayout.VERTICAL
            root.setBackgroundColor(Color.WHITE)
            root.minimumWidth = (280 * density).toInt()

            val tvTitle = TextView(context)
            tvTitle.text = title
            tvTitle.textSize = 17f
            tvTitle.setTypeface(null, Typeface.BOLD)
            tvTitle.setTextColor(Color.parseColor("#333333"))
            tvTitle.gravity = Gravity.CENTER
            tvTitle.setPadding(pad, pad, pad, 0)
            root.addView(tvTitle)

            val tvMessage = TextView(context)
            tvMessage.text = message
            tvMessage.textSize = 15f
            tvMessage.setTextColor(Color.parseColor("#333333"))
            tvMessage.gravity = Gravity.CENTER
            tvMessage.setPadding(pad, pad, pad, pad)
            root.addView(tvMessage)

            val line = LinearLayout(context)
            line.setBackgroundColor(Color.parseColor("#E5E5E5"))
            // The height of 1 is in pixels, not dp, so the rule stays one pixel thick at any
            // density.
            root.addView(line, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))

            val buttons = LinearLayout(context)
            buttons.orientation = LinearLayout.HORIZONTAL
            buttons.addView(
                button(positiveText, Color.parseColor("#999999")) {
                    // The dialog itself is passed as the DialogInterface, so the listener can
                    // dismiss it.
                    positiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                },
                LinearLayout.LayoutParams(0, (48 * density).toInt(), 1f)
            )
            val divider = LinearLayout(context)
            divider.setBackgroundColor(Color.parseColor("#E5E5E5"))
            buttons.addView(divider, LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT))
            buttons.addView(
                button(negativeText, ContextCompat.getColor(context, R.color.colorPrimary)) {
                    negativeListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                },
                LinearLayout.LayoutParams(0, (48 * density).toInt(), 1f)
            )
            root.addView(buttons)

            dialog.setContentView(root)
            // The transparent window background hides the default frame, so only the white root
            // shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return dialog
        }

        private fun button(text: String, color: Int, click: () -> Unit): TextView {
            val tv = TextView(context)
            tv.text = text
            tv.textSize = 16f
            tv.setTextColor(color)
            tv.gravity = Gravity.CENTER
            tv.setOnClickListener { click() }
            return tv
        }
    }
}
