/*
 * Lays items out page by page in a fixed grid and scrolls horizontally by a pixel offset. offsetX
 * is the only scroll state: onLayoutChildren clamps it to the pages that exist,
 * scrollHorizontallyBy moves it, and both call fill. fill scraps every attached view and adds back
 * only the cells that overlap the visible page width. The compute* methods report offsetX, one
 * page and all pages, so scrollbars and paging code can read the position.
 */
package com.briralor.tyre.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 横向分页的网格：每页 rows 行 columns 列，一页宽度等于 RecyclerView 的内容宽度。
 * Item i is on page i / (rows * columns), row (i % (rows * columns)) / columns, column i % columns.
 * Each cell gets exactly 1/columns of the width and 1/rows of the height.
 */
class HorizontalPageLayoutManager(private val rows: Int, private val columns: Int) :
    RecyclerView.LayoutManager() {

    private val onePageSize = rows * columns

    /**
     * Horizontal scroll position in px; page p starts at p * pageWidth.
     */
    private var offsetX = 0

    private val insets = Rect()

    /**
     * Number of pages for the current items, 0 when empty.
     */
    val pageCount: Int
        get() = (itemCount + onePageSize - 1) / onePageSize

    private val pageWidth: Int
        get() = width - paddingLeft - paddingRight

    private val pageHeight: Int
        get() = height - paddingTop - paddingBottom

    /**
     * Start of the last page: 3 pages of 1000 px allow offsets 0..2000; with one page or none the
     * limit is 0.
     */
    private fun maxOffset(): Int = Math.max(0, (pageCount - 1) * pageWidth)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    override fun canScrollHorizontally(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            offsetX = 0
            return
        }
        if (state.isPreLayout) return
        // Keeps the position valid after items are removed: going from 3 pages to 2 pulls an
        // offset of 2000 back to 1000.
        offsetX = Math.min(offsetX, maxOffset())
        fill(recycler, state)
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        if (childCount == 0 || dx == 0) return 0
        // consumed may be smaller than dx at either end; returning less than dx tells RecyclerView
        // the edge has been reached.
        val target = Math.max(0, Math.min(offsetX + dx, maxOffset()))
        val consumed = target - offsetX
        offsetX = target
        fill(recycler, state)
        // Views that scrolled out of sight go back to the pool.
        for (holder in recycler.scrapList.toList()) {
            recycler.recycleView(holder.itemView)
        }
        return consumed
    }

    /**
     * Lays out the items of the page(s) inside [offsetX, offsetX + pageWidth).
     */
    private fun fill(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val pw = pageWidth
        val ph = pageHeight
        // Before the RecyclerView has a size there is no page to divide, which also avoids
        // dividing by zero below.
        if (pw <= 0 || ph <= 0) return
        // Integer division: 1000 px over 3 columns gives 333 px cells, leaving 1 px unused at each
        // page's right.
        val itemWidth = pw / columns
        val itemHeight = ph / rows
        // Page width 1000 and offsetX 1500 give firstPage 1 and lastPage 2499 / 1000 = 2, so the
        // items of pages 1 and 2 are considered; at offsetX 2000 both are 2.
        val firstPage = offsetX / pw
        val lastPage = (offsetX + pw - 1) / pw
        val end = Math.min(state.itemCount, (lastPage + 1) * onePageSize)
        for (i in firstPage * onePageSize until end) {
            val page = i / onePageSize
            val row = (i % onePageSize) / columns
            val column = i % columns
            val left = paddingLeft + page * pw + column * itemWidth - offsetX
            // Cells lying wholly left or right of the visible width get no view.
            if (left + itemWidth <= paddingLeft || left >= paddingLeft + pw) continue
            val top = paddingTop + row * itemHeight

            val view = recycler.getViewForPosition(i)
            addView(view)
            measureCell(view, itemWidth, itemHeight)
            layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight)
        }
    }

    private fun measureCell(view: View, itemWidth: Int, itemHeight: Int) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        // Decoration insets and margins are taken out of the cell so the decorated view with its
        // margins fits it exactly; insets is reused for every child.
        calculateItemDecorationsForChild(view, insets)
        val w = itemWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin
        val h = itemHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin
        view.measure(
            View.MeasureSpec.makeMeasureSpec(Math.max(0, w), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(Math.max(0, h), View.MeasureSpec.EXACTLY)
        )
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int = offsetX

    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int = pageWidth

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int = pageCount * pageWidth
}
