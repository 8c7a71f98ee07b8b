/*
 * Gives every item, the last one included, a bottom gap of dividerHeight px and paints that gap
 * with a filled rect spanning the parent's width inside its horizontal padding. The offset and the
 * drawing use the same height, so the paint exactly fills the space.
 */
package com.briralor.tyre.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：每一项下面留出 dividerHeight 的空隙并涂上 dividerColor。
 * Callers pass either orientation for vertical lists, so both give the same gap below each item.
 * The two-argument form draws a thin grey line.
 */
class RecyclerViewDivider @Suppress("UNUSED_PARAMETER") constructor(
    context: Context,
    orientation: Int,
    private val dividerHeight: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = dividerColor
        paint.style = Paint.Style.FILL
    }

    /**
     * Height is half the density in px, truncated, but at least 1: density 1.0 gives 0.5 → 1,
     * density 3.0 gives 1.5 → 1, density 4.0 gives 2.
     */
    constructor(context: Context, orientation: Int) : this(
        context,
        orientation,
        Math.max(1, (context.resources.displayMetrics.density * 0.5f).toInt()),
        Color.parseColor("#E5E5E5")
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Adding translationY keeps the line under a child that is animating, instead of at
            // its laid-out bottom.
            val top = child.bottom + params.bottomMargin + Math.round(child.translationY)
            val bottom = top + dividerHeight
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }
}
