/*
 * Shows the user's second-hand tyre orders in a paged list filtered by one order status, which is
 * chosen through four tab groups. initView wires the tabs, pull-to-refresh, load-more and the row
 * buttons. Each of them calls the presenter with the stored token, the current page and
 * orderStatus, and the results come back through the SecondOrderView callbacks at the bottom. The
 * fields page, orderStatus, listData and adapter are state shared by all these paths. Every fresh
 * query first sets page to 1 and empties the rows, and onSuccessSecondOrderList then replaces or
 * appends rows depending on page. Cancelling an order reloads the whole filter, while confirming
 * receipt removes only the clicked row.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.OrderStatus
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.inject.component.DaggerOrderComponent
import com.briralor.tyre.iview.activity.SecondOrderView
import com.briralor.tyre.net.data.Order
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.presenter.activity.SecondOrderPresenter
import com.briralor.tyre.ui.adapter.SecondOrderManagerAdapter
import kotlinx.android.synthetic.main.activity_second_order_manager.*

/**
 * 二手轮胎订单
 */
class SecondOrderManagerActivity : BaseMvpActivity<SecondOrderPresenter>(), SecondOrderView {
    // One-based page index sent with every list request. It is reset to 1 by tab clicks,
    // pull-to-refresh and cancellation, and raised by one on each load-more.
    var page: Int = 1
    val listData: MutableList<Order> = ArrayList()
    // Status filter sent with every list request. Refresh and load-more reuse whatever value the
    // last tab click stored here.
    var orderStatus: Int = OrderStatus.PENDING_PAYMENT.status
    lateinit var adapter: SecondOrderManagerAdapter
    // Read once from SPUtils under the key "token" in initView and passed to every presenter call.
    lateinit var token: String
    override fun initView() {
        // Registers this activity with the presenter before any request is made, so the callbacks
        // below have a view to report to.
        mPresenter.setMView(this)
        ll_back.setOnClickListener { finish() }
        layout_toolbar.setBackgroundResource(R.color.colorPrimary)
        tv_title_tool_bar.text = resources.getString(R.string.second_order_manger)
        token = SPUtils.getInstance().getString("token")

        // Each of the four tab groups repeats the same steps. It colours its own label with
        // colorPrimary and shows its underline, greys and hides the other three, clears paging and
        // rows, stores its status and requests page 1.
        rlv_second_order_manager_all_group.setOnClickListener {
            tv_second_order_manager_all.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            v_second_order_manager_all_line.visibility = View.VISIBLE
            tv_second_order_manager_pending_payment.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_second_order_manager_payment_line.visibility = View.GONE
            tv_second_order_manager_goods_received.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_second_order_manager_received_line.visibility = View.GONE
            tv_second_order_manager_order_completed.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_second_order_manager_completed_line.visibility = View.GONE

            // For a positive page this is the same as assigning 1. Page 1 makes
            // onSuccessSecondOrderList replace the list instead of appending to it.
            if (page > 1) {
                page = 1
            }
            // Clears the rows shown right away, so old orders from the previous filter do not stay
            // visible while the new request is pending.
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            if (listData.size > 0) {
                listData.clear()
            }
            // The status stored here is reused later by refresh, load-more and the reload after a
            // cancel.
            orderStatus = OrderStatus.PENDING_PAYMENT.status
            mPresenter.getV4SecondOrderList(token, page, orderStatus)
        }

        rl_second_order_manager_payment_group.setOnClickListener {
            tv_second_order_manager_all.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_second_order_manager_all_line.visibility = View.GONE
            tv_second_order_manager_pending_payment.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            v_second_order_manager_payment_line.visibility = View.VISIBLE
            tv_second_order_manager_goods_received.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_second_order_manager_received_line.visibility = View.GONE
            tv_second_order_manager_order_completed.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_second_order_manager_completed_line.visibility = View.GONE

            if (page > 1) {
                page = 1
            }
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            if (listData.size > 0) {
                listData.clear()
            }
            orderStatus = OrderStatus.TO_BE_SHIPPED.status
            mPresenter.getV4SecondOrderList(token, page, orderStatus)
        }

        rl_second_order_manager_received_group.setOnClickListener {
            tv_second_order_manager_all.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_second_order_manager_all_line.visibility = View.GONE
            tv_second_order_manager_pending_payment.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_second_order_manager_payment_line.visibility = View.GONE
            tv_second_order_manager_goods_received.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            v_second_order_manager_received_line.visibility = View.VISIBLE
            tv_second_order_manager_order_completed.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_second_order_manager_completed_line.visibility = View.GONE

            if (page > 1) {
                page = 1
            }
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            if (listData.size > 0) {
                listData.clear()
            }
            orderStatus = OrderStatus.GOODS_TO_BE_RECEIVED.status
            mPresenter.getV4SecondOrderList(token, page, orderStatus)
        }

        rl_second_order_manager_completed_group.setOnClickListener {
            tv_second_order_manager_all.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_second_order_manager_all_line.visibility = View.GONE
            tv_second_order_manager_pending_payment.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_second_order_manager_payment_line.visibility = View.GONE
            tv_second_order_manager_goods_received.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            v_second_order_manager_received_line.visibility = View.GONE
            tv_second_order_manager_order_completed.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            v_second_order_manager_completed_line.visibility = View.VISIBLE

            if (page > 1) {
                page = 1
            }
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            if (listData.size > 0) {
                listData.clear()
            }
            orderStatus = OrderStatus.COMPLETED.status
            mPresenter.getV4SecondOrderList(token, page, orderStatus)
        }

        // With no item animator, the notifyDataSetChanged calls and the single-row removals redraw
        // without animation.
        rlv_second_order_manager_list.itemAnimator = null
        // The adapter is built over listData, which is why the reset blocks clear both
        // adapter.data and listData.
        adapter = SecondOrderManagerAdapter(listData)
        val layoutManager = LinearLayoutManager(this)
        rlv_second_order_manager_list.layoutManager = layoutManager
        rlv_second_order_manager_list.adapter = adapter
        // Pull-to-refresh keeps the current orderStatus and restarts from page 1. The spinner is
        // stopped in onSuccessSecondOrderList.
        srl_second_order_manager_refresh.setOnRefreshListener {
            if (page > 1) {
                page = 1
            }
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            if (listData.size > 0) {
                listData.clear()
            }
            mPresenter.getV4SecondOrderList(token, page, orderStatus)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page number goes up before the request, so the response arrives with page
            // greater than 1 and is appended.
            page++
            mPresenter.getV4SecondOrderList(token, page, orderStatus)
        }
        // Only these three child ids are reported to the child-click listener below.
        adapter.addChildClickViewIds(R.id.tv_item_order_manager_again, R.id.tv_item_order_manager_cancel, R.id.tv_item_order_manager_pt_status)
        adapter.setOnItemChildClickListener { _, view, position ->
            val status = adapter.data[position].status
            val orderno = adapter.data[position].orderno
            val id = adapter.data[position].id
            val isaudit = adapter.data[position].isaudit
            val isout = adapter.data[position].isout
            val ptstatus = adapter.data[position].ptstatus
            when (view.id) {
                // The same button acts differently by status. GOODS_TO_BE_RECEIVED confirms
                // receipt and passes the position along for later removal. PENDING_PAYMENT opens
                // the order detail. TO_BE_SHIPPED opens it only when isaudit is 0. Any other
                // status does nothing.
                R.id.tv_item_order_manager_again -> {
                    if (status == OrderStatus.GOODS_TO_BE_RECEIVED.status) {
                        LogUtils.d("点击了确认订单")
                        mPresenter.secondOrderReceiver(token, orderno, position)
                    } else if (status == OrderStatus.PENDING_PAYMENT.status) {
                        val intent = Intent(this, OrderDetailActivity::class.java)
                        intent.putExtra("order_id", id)
                        // OrderType.SECOND tells the detail screen which kind of order the id
                        // refers to.
                        intent.putExtra("order_type", OrderType.SECOND.type)
                        startActivity(intent)
                    } else if (status == OrderStatus.TO_BE_SHIPPED.status && isaudit == 0) {
                        val intent = Intent(this, OrderDetailActivity::class.java)
                        intent.putExtra("order_id", id)
                        intent.putExtra("order_type", OrderType.SECOND.type)
                        startActivity(intent)
                    }
                }
                // Cancelling is requested straight away for PENDING_PAYMENT. For TO_BE_SHIPPED it
                // is requested only while isout is 0; otherwise only a toast is shown. Any other
                // status does nothing.
                R.id.tv_item_order_manager_cancel -> {
                    if (status == OrderStatus.PENDING_PAYMENT.status) {
                        ToastUtils.showShort("取消订单")
                        mPresenter.secondOrderCancel(token, orderno, position)
                    } else if (status == OrderStatus.TO_BE_SHIPPED.status) {
                        if (isout == 0) {//未出库
                            mPresenter.secondOrderCancel(token, orderno, position)
                        } else {
                            ToastUtils.showShort("订单已出库")//已出库
                        }
                    }
                }
                else -> {
                }
            }
        }
        // First load uses page 1 and the initial PENDING_PAYMENT filter, and no tab styling is
        // changed here.
        mPresenter.getV4SecondOrderList(token, page, orderStatus)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_second_order_manager
    }

    override fun initActivityComponent() {
        // Builds the order component from activityComponent and injects this activity, which
        // supplies the mPresenter used throughout.
        DaggerOrderComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    override fun onSuccessSecondOrderList(data: PageData<Order>) {
        // Looks the refresh layout up by id and checks it for null before stopping the spinner.
        // The spinner is turned off after any successful list load, not only after a pull.
        val srlSecondOrderManagerRefresh: SwipeRefreshLayout? = findViewById(R.id.srl_second_order_manager_refresh)
        if (srlSecondOrderManagerRefresh != null && srlSecondOrderManagerRefresh.isRefreshing) {
            srlSecondOrderManagerRefresh.isRefreshing = false
        }
        // Page 1 replaces the whole list, and later pages are appended. So resetting page before a
        // request decides whether old rows are kept.
        if (page == 1) {
            adapter.setList(data.data)
        } else {
            adapter.addData(data.data)
        }
        // With last_page equal to 3, a response for page 2 calls loadMoreComplete, so scrolling
        // can trigger page 3. The response for page 3 calls loadMoreEnd(true) instead, which stops
        // further load-more callbacks.
        if (page < data.last_page) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    //取消
    override fun onSuccessCancelSecondOrder(data: String) {
        // Shows the message string returned by the presenter.
        ToastUtils.showShort(data)
        // Unlike a confirmed receipt, a cancellation does not remove a single row. It clears the
        // rows and refetches from page 1 with the current status filter.
        page = 1
        // Same clearing as the tab and refresh handlers, so the refetched page 1 lands on an empty
        // list.
        if (adapter.data.size > 0) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        if (listData.size > 0) {
            listData.clear()
        }
        mPresenter.getV4SecondOrderList(token, page, orderStatus)
    }

    //确认
    override fun onSuccessReceiverOrder(data: String, position: Int) {
        // Shows the returned message, then drops the row at the position captured when the button
        // was clicked, without refetching.
        ToastUtils.showShort(data)
        adapter.removeAt(position)
    }
}
