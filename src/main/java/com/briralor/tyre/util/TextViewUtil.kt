/*
 * Tints a TextView's text with a horizontal gradient by putting a LinearGradient shader on its
 * Paint, and removes that gradient again. Each setter spans the gradient from x=0 to a text width
 * it derives, then invalidates so the view redraws; clearing sets the shader to null.
 */
package com.briralor.tyre.util

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.widget.TextView

class TextViewUtil {
    /** 渐变字体 */
    companion object {
        //设置文字的渐变色
        fun setTextColorGradient(textView: TextView?, startColor: Int, endColor: Int) {
            if (textView != null && textView.context != null) {
                val context: Context = textView.context
                val from = context.getResources().getColor(startColor)
                val to = context.getResources().getColor(endColor)
                // Width is text size times character count, not measured glyphs: 14px text of 5
                // characters gives a 70px span, and CLAMP fills anything past it with the end
                // color.
                val textWidth = textView.paint.textSize * textView.text.length
                val gradient = LinearGradient(
                    0f,
                    0f,
                    textWidth,
                    0f,
                    from,
                    to,
                    Shader.TileMode.CLAMP
                )
                textView.paint.shader = gradient
                textView.invalidate()
            }
        }

        //设置文字的渐变色
        fun setTextColorGradient(textView: TextView?, colors: IntArray?, positions: FloatArray?) {
            if (textView != null && textView.context != null) {
                val text = textView.text.toString()
                val bounds = Rect()
                textView.paint.getTextBounds(text, 0, text.length, bounds)
                val textWidth = bounds.width().toFloat()
                val gradient = LinearGradient(
                    0f,
                    0f,
                    textWidth,
                    0f,
                    colors!!,
                    positions,
                    Shader.TileMode.REPEAT
                )
                textView.paint.shader = gradient
                textView.invalidate()
            }
        }

        //取消当前文字的渐变色
        fun clearTextColorGradient(textView: TextView) {
            textView.paint.shader = null
            textView.invalidate()
        }
    }
}
