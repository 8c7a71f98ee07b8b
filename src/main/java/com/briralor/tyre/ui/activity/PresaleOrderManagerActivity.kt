/*
 * Shows a paged list of presale orders, filtered by order status, and lets the user act on each
 * order. Tab clicks, pull-to-refresh and load-more all call
 * PresaleOrderManagerPresenter.getPresaleOrderList with the shared token, page and orderStatus
 * fields. The presenter answers through the PresaleOrderManagerView callbacks. onSuccessOrderList
 * replaces or appends rows depending on page, and onSuccessCancel and onSuccessReceiver update the
 * row at the position that was passed along with the cancel or receive request. initView must run
 * before any callback, because the callbacks use adapter, token and the presenter's view binding,
 * which are all set up there.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.OrderStatus
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.inject.component.DaggerOrderComponent
import com.briralor.tyre.iview.activity.PresaleOrderManagerView
import com.briralor.tyre.net.data.Order
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.presenter.activity.PresaleOrderManagerPresenter
import com.briralor.tyre.ui.adapter.PresaleOrderManagerAdapter

/**
 * Tab listeners, the refresh listener and the load-more listener all read and write the same page
 * and orderStatus fields, so the next request always uses whichever tab was chosen most recently.
 */
class PresaleOrderManagerActivity : BaseMvpActivity<PresaleOrderManagerPresenter>(), PresaleOrderManagerView {
    /**
     * Stays 0 until a tab is clicked, so the first request in initView is sent with status 0.
     */
    var orderStatus: Int = 0
    /**
     * Page numbers start at 1. Load-more increments this, and tab switches and refreshes set it
     * back to 1.
     */
    var page = 1
    /**
     * Read once from SPUtils in initView and then sent unchanged with every presenter request.
     */
    lateinit var token: String
    /**
     * Passed to the adapter as its initial backing list. The tab handlers also clear it, together
     * with adapter.data.
     */
    val listData = mutableListOf<Order>()
    lateinit var adapter: PresaleOrderManagerAdapter

    override fun initView() {
        // The view is bound first, so the presenter has a target for the callbacks triggered by
        // the requests made further down.
        mPresenter.setMView(this)
        token = SPUtils.getInstance().getString("token")
        findViewById<RelativeLayout>(R.id.layout_toolbar).setBackgroundResource(R.color.colorPrimary)
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title_tool_bar).text = "预售订单"
        //全部
        findViewById<RelativeLayout>(R.id.rlv_presale_order_manager_all_group).setOnClickListener {
            // Each of the four tab handlers highlights its own title and underline and greys out
            // the other three. It then empties the list and reloads from page 1 with that tab's
            // status.
            findViewById<TextView>(R.id.tv_presale_order_manager_all).setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
            findViewById<View>(R.id.v_presale_order_manager_all_line).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_presale_order_manager_pending_payment).setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            findViewById<View>(R.id.v_presale_order_manager_payment_line).visibility = View.GONE

            findViewById<TextView>(R.id.tv_presale_order_manager_goods_received).setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            findViewById<View>(R.id.v_presale_order_manager_received_line).visibility = View.GONE

            findViewById<TextView>(R.id.tv_presale_order_manager_order_completed).setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            findViewById<View>(R.id.v_presale_order_manager_completed_line).visibility = View.GONE
            // Page never drops below 1 in this class, so this check always leaves page at 1.
            if (page > 1) {
                page = 1
            }
            // Clearing the rows and calling notifyDataSetChanged blanks the list right away. This
            // stops rows from the previous filter showing while the new request is pending.
            if (adapter.data.size>0){
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            if (listData.size>0){
                listData.clear()
            }
            // This tab sends OrderStatus.PENDING_PAYMENT.status as its filter. The other three
            // tabs send TO_BE_SHIPPED, GOODS_TO_BE_RECEIVED and COMPLETED.
            orderStatus = OrderStatus.PENDING_PAYMENT.status
            // Page is 1 at this point, so onSuccessOrderList replaces the list instead of
            // appending to it.
            mPresenter.getPresaleOrderList(token, page, orderStatus)
        }
        //待发货
        findViewById<RelativeLayout>(R.id.rl_presale_order_manager_payment_group).setOnClickListener {
            findViewById<TextView>(R.id.tv_presale_order_manager_all).setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            findViewById<View>(R.id.v_presale_order_manager_all_line).visibility = View.GONE
            findViewById<TextView>(R.id.tv_presale_order_manager_pending_payment).setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
            findViewById<View>(R.id.v_presale_order_manager_payment_line).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tv_presale_order_manager_goods_received).setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            findViewById<View>(R.id.v_presale_order_manager_received_line).visibility = View.GONE

            findViewById<TextView>(R.id.tv_presale_order_manager_order_completed).setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            findViewById<View>(R.id.v_presale_order_manager_completed_line).visibility = View.GONE
            if (page > 1) {
                page = 1
            }
            if (adapter.data.size>0){
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            if (listData.size>0){
                listData.clear()
            }
            orderStatus = OrderStatus.TO_BE_SHIPPED.status
            mPresenter.getPresaleOrderList(token, page, orderStatus)
        }
        //待收货
        findViewById<RelativeLayout>(R.id.rl_presale_order_manager_received_group).setOnClickListener {
            findViewById<TextView>(R.id.tv_presale_order_manager_all).setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            findViewById<View>(R.id.v_presale_order_manager_all_line).visibility = View.GONE
            findViewById<TextView>(R.id.tv_presale_order_manager_pending_payment).setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            findViewById<View>(R.id.v_presale_order_manager_payment_line).visibility = View.GONE

            findViewById<TextView>(R.id.tv_presale_order_manager_goods_received).setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
            findViewById<View>(R.id.v_presale_order_manager_received_line).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tv_presale_order_manager_order_completed).setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            findViewById<View>(R.id.v_presale_order_manager_completed_line).visibility = View.GONE
            if (page > 1) {
                page = 1
            }
            if (adapter.data.size>0){
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            if (listData.size>0){
                listData.clear()
            }
            orderStatus = OrderStatus.GOODS_TO_BE_RECEIVED.status
            mPresenter.getPresaleOrderList(token, page, orderStatus)
        }
        //已完成
        findViewById<RelativeLayout>(R.id.rl_presale_order_manager_completed_group).setOnClickListener {
            findViewById<TextView>(R.id.tv_presale_order_manager_all).setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            findViewById<View>(R.id.v_presale_order_manager_all_line).visibility = View.GONE
            findViewById<TextView>(R.id.tv_presale_order_manager_pending_payment).setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            findViewById<View>(R.id.v_presale_order_manager_payment_line).visibility = View.GONE

            findViewById<TextView>(R.id.tv_presale_order_manager_goods_received).setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            findViewById<View>(R.id.v_presale_order_manager_received_line).visibility = View.GONE

            findViewById<TextView>(R.id.tv_presale_order_manager_order_completed).setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
            findViewById<View>(R.id.v_presale_order_manager_completed_line).visibility = View.VISIBLE
            if (page > 1) {
                page = 1
            }
            if (adapter.data.size>0){
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            if (listData.size>0){
                listData.clear()
            }
            orderStatus = OrderStatus.COMPLETED.status
            mPresenter.getPresaleOrderList(token, page, orderStatus)
        }
        //请求数据
        mPresenter.getPresaleOrderList(token, page, orderStatus)
        findViewById<SwipeRefreshLayout>(R.id.srl_presale_order_manager_refresh).setOnRefreshListener {
            // A refresh keeps the current orderStatus and only resets the page. The new data
            // replaces the list in onSuccessOrderList, and that callback also stops the spinner.
            if (page > 1) {
                page = 1
            }
            mPresenter.getPresaleOrderList(token, page, orderStatus)
        }
        // The empty view is inflated without a parent. The adapter shows it whenever the list has
        // no rows.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_view, null)
        adapter = PresaleOrderManagerAdapter(listData)
        adapter.setEmptyView(emptyView)
        findViewById<RecyclerView>(R.id.rlv_presale_order_manager_list).itemAnimator = null//关闭动画
        findViewById<RecyclerView>(R.id.rlv_presale_order_manager_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rlv_presale_order_manager_list).adapter = adapter
        // onSuccessOrderList reports to the adapter's load-more module whether more pages remain,
        // and that report decides whether this listener can fire again.
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Page is advanced before the request is sent. For example, going from 2 to 3 makes
            // onSuccessOrderList append the rows because page is no longer 1.
            page++
            mPresenter.getPresaleOrderList(token, page, orderStatus)
        }
        // Only these three child views in each row send clicks to the listener below. The
        // pt_status view is registered, but the when block has no branch for it.
        adapter.addChildClickViewIds(R.id.tv_item_order_manager_again, R.id.tv_item_order_manager_cancel,
            R.id.tv_item_order_manager_pt_status)
        adapter.setOnItemChildClickListener { _, view, position ->
            val status = adapter.data[position].status
            val orderno = adapter.data[position].orderno
            val id = adapter.data[position].id
            val isaudit = adapter.data[position].isaudit
            val isout = adapter.data[position].isout
            val ptStatus = adapter.data[position].ptstatus
            when(view.id) {
                R.id.tv_item_order_manager_again -> {
                    // The same "again" button does a different thing for each status.
                    // Pending-payment orders and unaudited to-be-shipped orders open the detail
                    // screen, and orders awaiting receipt trigger a confirm-receipt request. Other
                    // statuses do nothing.
                    if (status == OrderStatus.PENDING_PAYMENT.status) { //待付款 跳转详情
                        val intent = Intent(this, OrderDetailActivity::class.java)
                        intent.putExtra("order_id", id)
                        intent.putExtra("order_type", OrderType.PRESALE.type)
                        startActivity(intent)
                    } else if (status == OrderStatus.TO_BE_SHIPPED.status) { //待发货
                        // When isaudit is anything other than 0, the click is ignored.
                        if (isaudit == 0) { //未审核 跳转详情
                            val intent = Intent(this, OrderDetailActivity::class.java)
                            intent.putExtra("order_type", OrderType.PRESALE.type)
                            intent.putExtra("order_id", id)
                            startActivity(intent)
                        }
                    } else if (status == OrderStatus.GOODS_TO_BE_RECEIVED.status) { //待收货 确认收货
                        LogUtils.d("点击了确认订单")
                        // The position is sent to the presenter and returned in onSuccessReceiver,
                        // which uses it to remove the row.
                        mPresenter.presaleOrderRecevier(token, orderno, position)
                    }
                }
                R.id.tv_item_order_manager_cancel -> { //取消订单
                    if (status == OrderStatus.PENDING_PAYMENT.status) { //待付款 取消订单
                        ToastUtils.showShort("取消订单")
                        // Cancel is allowed for pending-payment orders, and for to-be-shipped
                        // orders only when isout is 0. On success, onSuccessCancel uses the
                        // returned position to change the row's status.
                        mPresenter.presaleOrderCancel(token, orderno, position)
                    } else if (status == OrderStatus.TO_BE_SHIPPED.status) { //待发货
                        if (isout == 0) { //未出库 取消订单
                            mPresenter.presaleOrderCancel(token, orderno, position)
                        } else { //已出库
                            ToastUtils.showShort("订单已出库")
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_presale_order_manager

    override fun initActivityComponent() {
        // Dagger inject(this) fills in mPresenter, which initView uses straight away. The base
        // class must therefore call this before initView.
        DaggerOrderComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    override fun onSuccessOrderList(data: PageData<Order>) {
        // The safe call covers a missing refresh layout. The spinner is turned off after every
        // successful load, whether a refresh, a tab switch or a load-more triggered it.
        findViewById<SwipeRefreshLayout>(R.id.srl_presale_order_manager_refresh)?.let {
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }
        // Page 1 replaces the whole list with setList, and later pages are appended with addData.
        if (page == 1) {
            adapter.setList(data.data)
        } else {
            adapter.addData(data.data)
        }
        // Paging continues only while the current page is below last_page. With last_page 3, pages
        // 1 and 2 call loadMoreComplete so more can load, and page 3 calls loadMoreEnd(true) so no
        // further load-more requests are made.
        if (page < data.last_page) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun onSuccessCancel(data: String, position: Int) {
        ToastUtils.showShort(data)
        // The cancelled row stays in the list with its status set to ORDER_CANCEL, and only that
        // item is redrawn. The position must still point at the same order as when the request was
        // sent.
        adapter.data[position].status = OrderStatus.ORDER_CANCEL.status
        adapter.notifyItemChanged(position)
    }

    override fun onSuccessReceiver(data: String, position: Int) {
        ToastUtils.showShort(data)
        // A confirmed receipt removes the row entirely, unlike a cancel. The message returned by
        // the server is shown as a toast first.
        adapter.removeAt(position)
    }
}
