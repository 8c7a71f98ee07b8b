package com.briralor.tyre.util

import androidx.recyclerview.widget.RecyclerView

/**
 * 让横向分页的 RecyclerView（HorizontalPageLayoutManager）整页滚动，并回报当前页（从 0 开始）。
 * A drag ends on the nearest page, a fling moves one page in its direction.
 */
class PagingScrollHelper {

    private var recyclerView: RecyclerView? = null

    private var onPageChangeListener: OnPageChangeListener? = null

    /**
     * The page last reported to the listener.
     */
    private var currentPage = 0

    /**
     * The page shown when the finger went down.
     */
    private var startPage = 0

    /**
     * Pages of the attached HorizontalPageLayoutManager, 0 while there are no items.
     */
    val pageCount: Int
        get() = (recyclerView?.layoutManager as? HorizontalPageLayoutManager)?.pageCount ?: 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> startPage = nearestPage()
                RecyclerView.SCROLL_STATE_IDLE -> snapTo(nearestPage())
            }
        }
    }

    private val flingListener = object : RecyclerView.OnFlingListener() {
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            val rv = recyclerView ?: return false
            val count = pageCount
            if (count == 0) return false
            var page = startPage
            if (velocityX > 0) page++ else if (velocityX < 0) page--
            page = Math.max(0, Math.min(page, count - 1))
            val dx = page * pageWidth(rv) - rv.computeHorizontalScrollOffset()
            // Nothing to move: let the RecyclerView go idle, which snaps and reports.
            if (dx == 0) return false
            rv.smoothScrollBy(dx, 0)
            return true
        }
    }

    /**
     * May be called before the layout manager is set.
     */
    fun setUpRecycleView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.onFlingListener = flingListener
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        onPageChangeListener = listener
    }

    /**
     * Call after setting a new layout manager: it starts on the first page.
     */
    fun updateLayoutManger() {
        currentPage = 0
        startPage = 0
    }

    /**
     * Scrolls to page [position], clamped to the existing pages (page 0 when there are none), and
     * reports the page it goes to.
     */
    fun scrollToPosition(position: Int) {
        val rv = recyclerView ?: return
        val count = pageCount
        val page = if (count == 0) 0 else Math.max(0, Math.min(position, count - 1))
        val dx = page * pageWidth(rv) - rv.computeHorizontalScrollOffset()
        if (dx != 0) rv.smoothScrollBy(dx, 0)
        currentPage = page
        onPageChangeListener?.onPageChange(page)
    }

    private fun pageWidth(rv: RecyclerView): Int = rv.width - rv.paddingLeft - rv.paddingRight

    private fun nearestPage(): Int {
        val rv = recyclerView ?: return 0
        val width = pageWidth(rv)
        if (width <= 0) return 0
        return (rv.computeHorizontalScrollOffset() + width / 2) / width
    }

    /**
     * Finishes a scroll on [page]; reports it once the scroll has come to rest there.
     */
    private fun snapTo(page: Int) {
        val rv = recyclerView ?: return
        val dx = page * pageWidth(rv) - rv.computeHorizontalScrollOffset()
        if (dx != 0) {
            rv.smoothScrollBy(dx, 0)
        } else if (page != currentPage) {
            currentPage = page
            onPageChangeListener?.onPageChange(page)
        }
    }

    fun interface OnPageChangeListener {
        fun onPageChange(index: Int)
    }
}
