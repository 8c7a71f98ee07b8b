/*
 * Draws 27 index labels, each centred in an equal slice of the view's height, and maps a touch
 * back to a slice by its y position. onTouchEvent sets choose and the tinted background, and
 * onDraw reads choose to colour and bolden that label. The listener hears only changes of letter,
 * never the release.
 */
package com.briralor.tyre.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.briralor.tyre.R

/**
 * 字母索引条："#"、A–Z 自上而下平分高度，手指按下或滑过时回调所在的字母
 */
class SideBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val letters = arrayOf(
        "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    )

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * The letter under the finger, or -1 when not touched.
     */
    private var choose = -1

    private var listener: OnTouchingLetterChangedListener? = null

    init {
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics
        )
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Float division keeps the slices equal when the height isn't a multiple of 27.
        val singleHeight = height.toFloat() / letters.size
        for (i in letters.indices) {
            paint.color = if (i == choose) {
                ContextCompat.getColor(context, R.color.colorPrimary)
            } else {
                Color.parseColor("#666666")
            }
            paint.isFakeBoldText = i == choose
            // ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // until the glyph's middle sits at the slice centre.
            val y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letters[i], width / 2f, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Height 540 and y 30 give 30 / 540 * 27 = 1.5, truncated to 1, which is "A"; a y at or
        // past the bottom gives 27 or more and is dropped by the range check below.
        val index = (event.y / height * letters.size).toInt()
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                choose = -1
                setBackgroundColor(Color.TRANSPARENT)
                invalidate()
            }
            else -> {
                setBackgroundColor(Color.parseColor("#1A000000"))
                // Repeated MOVE events within one slice fire nothing, since index then equals
                // choose.
                if (index != choose && index >= 0 && index < letters.size) {
                    choose = index
                    listener?.onTouchingLetterChanged(letters[index])
                    invalidate()
                }
            }
        }
        // Consuming DOWN is what makes this view receive the MOVE and UP events that follow.
        return true
    }

    fun interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(letter: String)
    }
}
