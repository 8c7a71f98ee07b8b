/*
 * Privacy consent dialog whose text embeds two blue, clickable links that open WebActivity on the
 * user agreement or privacy agreement page. The agree and disagree buttons only forward to an
 * OnAgreeOrNotListener, so deciding what happens next, including dismissing, is left to the
 * caller. Touches outside the dialog do not cancel it.
 */
package com.briralor.tyre.ui.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.SpanUtils
import com.briralor.tyre.R
import com.briralor.tyre.common.PageType
import com.briralor.tyre.ui.activity.WebActivity

class PrivateDialog(ctx: Context) : Dialog(ctx, R.style.Dialog) {

    private var privateContent: AppCompatTextView? = null
    private var privateAgreeBtn: AppCompatButton? = null
    private var privateNotAgreeBtn: AppCompatButton? = null
    /**
     * May be null; button clicks are then ignored, and the dialog stays open because nothing here
     * dismisses it.
     */
    private var onAgreeOrNotListener: OnAgreeOrNotListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        privateContent = findViewById(R.id.tv_dialog_privacy_content)
        privateAgreeBtn = findViewById(R.id.btn_dialog_privacy_agree)
        privateNotAgreeBtn = findViewById(R.id.btn_dialog_privacy_not_agree)
        // Builds a single styled text, in which each setClickSpan and setForegroundColor applies
        // to the segment appended just before it, so only the two agreement titles are clickable
        // and blue.
        SpanUtils.with(privateContent)
            .append("本应用尊重并保护所有用户的个人隐私权。为了给你提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读")
            .append("用户协议").setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(context, WebActivity::class.java)
                    // The PAGE_TYPE extra tells WebActivity which agreement to load; the second
                    // link differs only in passing PRIVACY_AGREEMENT.
                    intent.putExtra("PAGE_TYPE", PageType.USER_AGREEMENT.code)
                    context.startActivity(intent)
                }
            }).setForegroundColor(Color.BLUE)
            .append("和").append("隐私协议").setClickSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("PAGE_TYPE", PageType.PRIVACY_AGREEMENT.code)
                    context.startActivity(intent)
                }
            }).setForegroundColor(Color.BLUE)
            .create()

        privateAgreeBtn?.setOnClickListener {
            onAgreeOrNotListener?.onAgreeListener()
        }
        privateNotAgreeBtn?.setOnClickListener {
            onAgreeOrNotListener?.onNotAgreeListener()
        }
        // Only outside touches are blocked; the back key can still cancel the dialog.
        this.setCanceledOnTouchOutside(false)
    }

    /**
     * Can be called before or after show, because the listener is read only when a button is
     * clicked.
     */
    fun setOnAgreeOrNotListeners(onAgreeOrNotListener: OnAgreeOrNotListener) {
        this.onAgreeOrNotListener = onAgreeOrNotListener
    }

    interface OnAgreeOrNotListener {

        fun onAgreeListener()

        fun onNotAgreeListener()

    }
}
