package com.briralor.tyre.util

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 倒计时：每隔 countDownInterval 把剩余秒数写进 textView，millisInFuture 结束时回调 finish listener。
 * Note the argument order: the tick comes before the total, so (tv, 1000, 3000) counts 3 s in 1 s
 * steps, unlike CountDownTimer's own (total, tick).
 */
class CountDownTimerUtils(
    private val textView: TextView?,
    countDownInterval: Long,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    private var finishListener: OnFinishListener? = null

    /**
     * May be set after start(); only onFinish reads it.
     */
    fun setFinishListener(listener: OnFinishListener) {
        finishListener = listener
    }

    override fun onTick(millisUntilFinished: Long) {
        // Rounded up, so a 3000 ms count shows 3, 2, 1.
        textView?.text = "${(millisUntilFinished + 999) / 1000}s"
    }

    override fun onFinish() {
        finishListener?.onFinish()
    }

    fun interface OnFinishListener {
        fun onFinish()
    }
}
