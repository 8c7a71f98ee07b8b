/*
 * Shows the signed-in user's orders in a paged, tabbed list and runs the per-order actions
 * (confirm receipt, cancel, open details, open the delivery map). Each tab click, pull-to-refresh
 * or cancel resets page to 1, empties listData and asks the presenter for a page filtered by
 * order_status, while load-more only increments page. The presenter answers through the
 * OrderManagerView callbacks: onSuccessOrderList appends the page and sets the load-more state,
 * and the confirm and cancel callbacks update the list. The token, status, page and list fields
 * are shared state that every request and callback reads, so a request must always be preceded by
 * resetting or advancing page.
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
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.ConstantEnum
import com.briralor.tyre.common.OrderStatus
import com.briralor.tyre.common.PageType
import com.briralor.tyre.inject.component.DaggerOrderComponent
import com.briralor.tyre.iview.activity.OrderManagerView
import com.briralor.tyre.net.data.Order
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.presenter.activity.OrderManagerPresenter
import com.briralor.tyre.ui.adapter.OrderManagerAdapter
import com.briralor.tyre.ui.widget.RecyclerViewDivider

/**
 * 订单管理
 */
class OrderManagerActivity : BaseMvpActivity<OrderManagerPresenter>(), OrderManagerView {


    /**
     * Assigned in initView from listData; the presenter callbacks and all listeners use it.
     */
    lateinit var adapter: OrderManagerAdapter
    /**
     * Status filter sent with every list request; the four tab listeners set it to 0, 1, 2 or 3,
     * and refresh, load-more and the cancel callback reuse the current value.
     */
    var order_status = 0 //订单状态
    /**
     * Read once in initView from SPUtils and passed to every presenter call.
     */
    lateinit var token: String
    /**
     * One-based page number of the next request; reset to 1 whenever the list is rebuilt and
     * incremented only by load-more.
     */
    var page = 1
    /**
     * Backing list handed to the adapter; filled only by onSuccessOrderList and emptied before
     * each reload.
     */
    val listData = mutableListOf<Order>()
    /**
     * Sent only by the cancel callback's reload, with a non-null assertion; the other requests
     * pass the literal "0".
     */
    var  memberId: String? ="0" //会员ID

    override fun onSuccessOrderList(order: PageData<Order>) {
        // Load-more stays enabled only while more pages exist, e.g. page 2 with last_page 3 keeps
        // it on, page 3 with last_page 3 turns it off.
        adapter.loadMoreModule.isEnableLoadMore = page < order.last_page
        // Stops the pull-to-refresh spinner that the refresh listener started.
        if (findViewById<SwipeRefreshLayout>(R.id.srl_order_manager_refresh).isRefreshing) {
            findViewById<SwipeRefreshLayout>(R.id.srl_order_manager_refresh).isRefreshing = false
        }
        // Appends rather than replaces, because load-more pages must follow earlier ones; callers
        // that want a fresh list clear it before requesting.
        listData.addAll(order.data)
        when {
            // A short page means it was the last one, e.g. per_page 10 and 4 rows returned ends
            // load-more; a full page only completes the current load so the next scroll can fetch
            // again.
            order.data.size < order.per_page ->//1.数据太少,不够一页
            {
                adapter.loadMoreModule.loadMoreEnd(false)
            }
            else ->//3.成功获取更多数据//获取更多数据成功-----------------------------------------------
                adapter.loadMoreModule.loadMoreComplete()
        }
        // Redraws all rows after the append.
        adapter.notifyDataSetChanged()
    }

    /**
     * The position is the row index captured at click time and carried through the presenter's
     * confirmOrder call.
     */
    override fun onSuccessConfirmReceiverOrder(data: String, position: Int) {
        ToastUtils.showShort(data)
        // Removes just the confirmed row instead of reloading the whole list.
        adapter.removeAt(position)
    }

    /**
     * After a cancel the whole list is reloaded from page 1 rather than removing one row.
     */
    override fun onSuccessCancelOrder(data: String, position: Int) {
        ToastUtils.showShort("取消订单成功")
        page = 1
        if (adapter.data.size > 0) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        // Re-requests the current tab so the list reflects the cancelled order's new state.
        mPresenter.getOrderList(token, memberId!!, order_status, page)
    }

    override fun getLayoutId(): Int = R.layout.activity_order_manager
    override fun initView() {
        // Gives the presenter this view before any request, so its callbacks can reach the
        // activity.
        mPresenter.mView = this
        // 设置头部背景
        findViewById<RelativeLayout>(R.id.layout_toolbar).setBackgroundResource(R.color.colorPrimary)
        // Token used by every order request and action below.
        token = SPUtils.getInstance().getString("token")
        findViewById<TextView>(R.id.tv_title_tool_bar).text = "订单管理"
        //请求网络-------------------------
        mPresenter.getOrderList(token, "0", order_status, page)
        //设置元素
        findViewById<RecyclerView>(R.id.rlv_order_manager_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rlv_order_manager_list).addItemDecoration(
            RecyclerViewDivider(this, LinearLayoutManager.VERTICAL,
                SizeUtils.px2dp(16f), resources.getColor(R.color.color_333333)
            )
        )
        // Removing the animator stops rows flashing when notifyDataSetChanged redraws them.
        findViewById<RecyclerView>(R.id.rlv_order_manager_list).itemAnimator = null //禁止闪烁
        // listData is passed in here, so later appends and clears in this class change the
        // adapter's rows.
        adapter = OrderManagerAdapter(listData)
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.animationEnable = false
        // Only clicks on these three child views reach the item-child listener set further down.
        adapter.addChildClickViewIds(
            R.id.tv_item_order_manager_again,
            R.id.tv_item_order_manager_cancel,
            R.id.tv_item_order_manager_pt_status
        )
        findViewById<RecyclerView>(R.id.rlv_order_manager_list).adapter = adapter
        // The toolbar back button closes the screen.
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }


        //全部
        findViewById<RelativeLayout>(R.id.rlv_order_manager_all_group).setOnClickListener {
            // Each of the four tab listeners follows the same order: set the status, reset to page
            // 1, clear the list, request, then restyle all four tabs; adding or changing a tab
            // means editing every block.
            order_status = 0
            page = 1
            if (listData.size > 0) {
                listData.clear()
                adapter.notifyDataSetChanged()
            }
            mPresenter.getOrderList(
                token,
                "0",
                order_status,
                page
            )
            // Highlights this tab with colorPrimary and its underline, and greys the other three
            // with their underlines hidden.
            findViewById<TextView>(R.id.tv_order_manager_all).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            findViewById<View>(R.id.v_order_manager_all_line).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.tv_order_manager_pending_payment).setTextColor(
                ContextCompat.getColor(this, R.color.color_333333)
            )
            findViewById<View>(R.id.v_order_manager_payment_line).visibility =
                View.GONE
            findViewById<TextView>(R.id.tv_order_manager_goods_received).setTextColor(
                ContextCompat.getColor(this, R.color.color_333333)
            )
            findViewById<View>(R.id.v_order_manager_received_line).visibility =
                View.GONE
            findViewById<TextView>(R.id.tv_order_manager_order_completed).setTextColor(
                ContextCompat.getColor(this, R.color.color_333333)
            )
            findViewById<View>(R.id.v_order_manager_completed_line).visibility =
                View.GONE
        }

        //待付款
        findViewById<RelativeLayout>(R.id.rl_order_manager_payment_group).setOnClickListener {
            // Pending-payment tab, status 1.
            order_status = 1
            page = 1
            if (listData.size > 0) {
                listData.clear()
                adapter.notifyDataSetChanged()
            }
            mPresenter.getOrderList(
                token,
                "0",
                order_status,
                page
            )
            findViewById<TextView>(R.id.tv_order_manager_all).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_333333
                )
            )
            findViewById<View>(R.id.v_order_manager_all_line).visibility =
                View.GONE
            findViewById<TextView>(R.id.tv_order_manager_pending_payment).setTextColor(
                ContextCompat.getColor(this, R.color.colorPrimary)
            )
            findViewById<View>(R.id.v_order_manager_payment_line).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.tv_order_manager_goods_received).setTextColor(
                ContextCompat.getColor(this, R.color.color_333333)
            )
            findViewById<View>(R.id.v_order_manager_received_line).visibility =
                View.GONE
            findViewById<TextView>(R.id.tv_order_manager_order_completed).setTextColor(
                ContextCompat.getColor(this, R.color.color_333333)
            )
            findViewById<View>(R.id.v_order_manager_completed_line).visibility =
                View.GONE

        }

        //待收货
        findViewById<RelativeLayout>(R.id.rl_order_manager_received_group).setOnClickListener {
            // Goods-received tab, status 2.
            order_status = 2
            page = 1
            if (listData.size > 0) {
                listData.clear()
                adapter.notifyDataSetChanged()
            }
            mPresenter.getOrderList(
                token,
                "0",
                order_status,
                page
            )
            findViewById<TextView>(R.id.tv_order_manager_all).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_333333
                )
            )
            findViewById<View>(R.id.v_order_manager_all_line).visibility =
                View.GONE
            findViewById<TextView>(R.id.tv_order_manager_pending_payment).setTextColor(
                ContextCompat.getColor(this, R.color.color_333333)
            )
            findViewById<View>(R.id.v_order_manager_payment_line).visibility =
                View.GONE
            findViewById<TextView>(R.id.tv_order_manager_goods_received).setTextColor(
                ContextCompat.getColor(this, R.color.colorPrimary)
            )
            findViewById<View>(R.id.v_order_manager_received_line).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.tv_order_manager_order_completed).setTextColor(
                ContextCompat.getColor(this, R.color.color_333333)
            )
            findViewById<View>(R.id.v_order_manager_completed_line).visibility =
                View.GONE

        }

        //已完成
        findViewById<RelativeLayout>(R.id.rl_order_manager_completed_group).setOnClickListener {
            // Completed tab, status 3.
            order_status = 3
            page = 1
            if (listData.size > 0) {
                listData.clear()
                adapter.notifyDataSetChanged()
            }
            mPresenter.getOrderList(
                token,
                "0",
                order_status,
                page
            )
            findViewById<TextView>(R.id.tv_order_manager_all).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_333333
                )
            )
            findViewById<View>(R.id.v_order_manager_all_line).visibility =
                View.GONE
            findViewById<TextView>(R.id.tv_order_manager_pending_payment).setTextColor(
                ContextCompat.getColor(this, R.color.color_333333)
            )
            findViewById<View>(R.id.v_order_manager_payment_line).visibility =
                View.GONE
            findViewById<TextView>(R.id.tv_order_manager_goods_received).setTextColor(
                ContextCompat.getColor(this, R.color.color_333333)
            )
            findViewById<View>(R.id.v_order_manager_received_line).visibility =
                View.GONE
            findViewById<TextView>(R.id.tv_order_manager_order_completed).setTextColor(
                ContextCompat.getColor(this, R.color.colorPrimary)
            )
            findViewById<View>(R.id.v_order_manager_completed_line).visibility =
                View.VISIBLE
        }

        // 刷新监听
        findViewById<SwipeRefreshLayout>(R.id.srl_order_manager_refresh).setOnRefreshListener {
            // A refresh reloads the current tab from page 1; the spinner is stopped in
            // onSuccessOrderList.
            page = 1
            if (listData.size > 0) {
                listData.clear()
                adapter.notifyDataSetChanged()
            }
            mPresenter.getOrderList(
                token,
                "0",
                order_status,
                page
            )
        }

        //加载更多
        adapter.loadMoreModule.setOnLoadMoreListener {
            //为了可以下拉刷新
            if (findViewById<SwipeRefreshLayout>(R.id.srl_order_manager_refresh).isRefreshing) {
                // Stops any refresh spinner so pull-to-refresh remains usable.
                findViewById<SwipeRefreshLayout>(R.id.srl_order_manager_refresh).isRefreshing =
                    false
            }
            // Advances to the next page, e.g. from 1 to 2, and onSuccessOrderList appends the
            // result.
            page ++
            mPresenter.getOrderList(
                token,
                "0",
                order_status,
                page
            )
        }


        //listItem的点击事件
        adapter.setOnItemClickListener { adapter, view, position ->

            val order = adapter.data[position] as Order
            // Opens the detail screen with both the order id and its order number.
            val id = order.id
            val intent = Intent(this, OrderDetailActivity::class.java)
            intent.putExtra("order_id",id)
            intent.putExtra(ConstantEnum.ORDER_NO.CODE, order.orderno)
            startActivity(intent)
        }
        //ListItem 子View 的点击事件
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val status = (adapter.data[position] as Order).status
            val orderno =  (adapter.data[position] as Order).orderno
            val id =  (adapter.data[position] as Order).id
            val isaudit =  (adapter.data[position] as Order).isaudit
            val isout =  (adapter.data[position] as Order).isout
            val ptstatus =  (adapter.data[position] as Order).ptstatus
            when (view.id) {
                // The same button does different things by status; any status not listed below
                // does nothing.
                R.id.tv_item_order_manager_again -> {
                    when (status) {
                        //待收货 去确认
                        OrderStatus.GOODS_TO_BE_RECEIVED.status -> {
                            LogUtils.d("点击了确认订单")
                            // Passes the row position so onSuccessConfirmReceiverOrder can remove
                            // that row.
                            mPresenter.confirmOrder(token, orderno,position)
                        }
                        //待支付
                        OrderStatus.PENDING_PAYMENT.status -> {
                            // Here only the order id is passed to the detail screen, not the order
                            // number.
                            val intent1 = Intent(this, OrderDetailActivity::class.java)
                            intent1.putExtra("order_id",id)
                            startActivity(intent1)
                        }
                        // 待发货 未审核时查看详情
                        OrderStatus.TO_BE_SHIPPED.status -> {
                            // For an order awaiting shipment, details open only while isaudit is
                            // 0; otherwise the click does nothing.
                            if (isaudit == 0){
                                val intent1 = Intent(this, OrderDetailActivity::class.java)
                                intent1.putExtra("order_id",id)
                                startActivity(intent1)
                            }

                        }


                    }


                }
                //取消订单
                R.id.tv_item_order_manager_cancel -> {
                    // Cancel applies only to pending-payment and awaiting-shipment orders; other
                    // statuses ignore the click.
                    when (status) {
                        //待支付 取消订单
                        OrderStatus.PENDING_PAYMENT.status -> {
                            ToastUtils.showShort("取消订单")
                            mPresenter.cancelOrder(token, orderno,position)
                        }

                        //待发货 取消订单
                        OrderStatus.TO_BE_SHIPPED.status -> {
                           // An order awaiting shipment can be cancelled only while isout is 0;
                           // otherwise a message is shown and no request is made.
                           if (isout == 0){
                               mPresenter.cancelOrder(token, orderno,position)
                           } else {
                               ToastUtils.showShort("订单已出库")
                           }
                        }
                    }

                }

                // The logistics button opens a web page only when ptstatus is 1; any other value
                // does nothing.
                R.id.tv_item_order_manager_pt_status -> {
                    //查看物流提示
                    if (ptstatus == 1){
                        // The page URL is built by appending the order number as a query
                        // parameter.
                        val url = "https://app.shop.example/index/download/map?orderno=" + orderno
                        LogUtils.d("拼接的URL$url")
                        val intent = Intent(this, WebActivity::class.java)
                        intent.putExtra("PAGE_URL", url) //跳转URL
                        // The page type tells WebActivity to show the delivery location.
                        intent.putExtra("PAGE_TYPE", PageType.SHOW_LOCALTION.code) //展示物流
                        startActivity(intent)
                    }
                }


            }
        }
    }

    override fun initActivityComponent() {
        // Builds the order component from the activity component and injects this activity's
        // fields.
        DaggerOrderComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    fun shouIsOutOrder(orderNo: String, position: Int) {
    }


}
