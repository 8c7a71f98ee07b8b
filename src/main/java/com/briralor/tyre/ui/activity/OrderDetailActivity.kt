/*
 * Shows one order's status, number, pickup or delivery address, amounts and products, and lets an
 * unpaid order be paid. initView reads the token, order id and type, and loadOrder picks one of
 * three presenter detail calls. The pay button asks for pay types, onSuccessPayType offers a
 * single-choice dialog, and onSuccessPay sends the result to Alipay in WebActivity, to a WeChat
 * mini program, or treats it as a finished balance payment. For Alipay and WeChat, payingOrderNo
 * holds the order until onRestart asks for its state; a successful payment posts an EventState and
 * reloads the detail.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dou361.dialogui.DialogUIUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.Constants
import com.briralor.tyre.common.OrderStatus
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.common.PageType
import com.briralor.tyre.inject.component.DaggerOrderComponent
import com.briralor.tyre.iview.activity.OrderDetailView
import com.briralor.tyre.net.data.OrderDetailInfo
import com.briralor.tyre.net.data.PayData
import com.briralor.tyre.net.data.PayState
import com.briralor.tyre.net.data.PayType
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.event.EventState
import com.briralor.tyre.presenter.activity.OrderDetailPresenter
import com.briralor.tyre.ui.adapter.DialogPayTypeAdapter
import com.briralor.tyre.ui.adapter.OrderDetailProductAdapter
import org.greenrobot.eventbus.EventBus

/**
 * 订单详情: one normal, presale ("order_type" 1) or second-hand ("order_type" 5) order, by
 * "order_id". An unpaid order can be paid from here.
 */
class OrderDetailActivity : BaseMvpActivity<OrderDetailPresenter>(), OrderDetailView {

    /**
     * Set in initView, before loadOrder or any button can use it.
     */
    lateinit var token: String
    /**
     * Null when the "order_id" extra is missing; loadOrder then sends no request and the screen
     * stays empty.
     */
    var orderId: String? = null
    /**
     * Defaults to OrderType.NORMAL.type when the extra is absent, so loadOrder takes its else
     * branch.
     */
    var orderType = 0
    //订单编号, from the loaded detail
    var orderNo: String? = null
    // Order handed to Alipay or WeChat; its state is asked for when the user comes back.
    var payingOrderNo: String? = null
    val productList: MutableList<Product> = mutableListOf()
    lateinit var adapter: OrderDetailProductAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun initActivityComponent() {
        DaggerOrderComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    override fun initView() {
        // The view is attached before the first request is sent, so every callback has a target.
        mPresenter.mView = this
        findViewById<RelativeLayout>(R.id.layout_toolbar).setBackgroundResource(R.color.colorPrimary)
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title_tool_bar).text = "订单详情"

        token = SPUtils.getInstance().getString("token")
        orderId = intent.getStringExtra("order_id")
        orderType = intent.getIntExtra("order_type", OrderType.NORMAL.type)

        // The adapter starts on the empty productList; onSuccessOrderInfo fills it later through
        // setList.
        adapter = OrderDetailProductAdapter(productList)
        findViewById<RecyclerView>(R.id.rlv_order_detail_product_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rlv_order_detail_product_list).adapter = adapter

        findViewById<Button>(R.id.btn_order_detail_pay).setOnClickListener {
            // A tap does nothing until a detail has loaded, because orderNo is still null until
            // then.
            orderNo?.let { mPresenter.getPayType(token, it) }
        }
        loadOrder()
    }

    //按订单类型获取详情
    fun loadOrder() {
        orderId?.let {
            // For example, "order_type" 1 calls getPresaleOrderDetail and 5 calls
            // getSecondOrderDetail; any other value, including the default, calls
            // getOrderDetailInfo.
            when (orderType) {
                OrderType.PRESALE.type -> mPresenter.getPresaleOrderDetail(token, it)
                OrderType.SECOND.type -> mPresenter.getSecondOrderDetail(token, it)
                else -> mPresenter.getOrderDetailInfo(token, it)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        payingOrderNo?.let {
            // The field is cleared before the request is sent, so a later restart does not ask
            // about the same order again.
            payingOrderNo = null
            mPresenter.payState(token, it)
        }
    }

    override fun onSuccessOrderInfo(data: OrderDetailInfo) {
        // orderNo is replaced on every load, so the pay button always works with the last loaded
        // order.
        orderNo = data.info.orderno
        findViewById<TextView>(R.id.tv_order_detail_status).text =
            OrderStatus.values().find { it.status == data.status }?.desc ?: ""
        findViewById<TextView>(R.id.tv_order_detail_order_no).text =
            "订单编号:" + data.info.orderno + "\n下单时间:" + data.info.addtime + "\n支付方式:" + data.info.paymethod_name
        // 1 = picked up at the store by the named person, otherwise delivered to the address.
        findViewById<TextView>(R.id.tv_order_detail_address).text = if (data.is_self_pickup == 1) {
            "自提门店:" + data.wareaddress.title + "\n门店地址:" + data.wareaddress.address +
                "\n营业时间:" + data.wareaddress.times + " | 门店电话:" + data.wareaddress.tel +
                "\n提货人:" + data.wareaddress.consignee_name + " " + data.wareaddress.consignee_tel
        } else {
            "收货人:" + data.address.username + " " + data.address.telephone +
                "\n收货地址:" + data.address.province + data.address.city + data.address.area + data.address.address
        }
        findViewById<TextView>(R.id.tv_order_detail_money).text =
            "商品金额:￥" + data.goods_price + "\n优惠:-￥" + data.discount + "\n余额抵扣:-￥" + data.usebalance +
                "\n订单金额:￥" + data.order_price + "\n应付金额:￥" + data.amount
        adapter.setList(data.products)
        // Pending orders, and waiting-for-shipment orders not yet audited, can be paid here.
        val payable = data.status == OrderStatus.PENDING_PAYMENT.status ||
            (data.status == OrderStatus.TO_BE_SHIPPED.status && data.info.isaudit == 0)
        // Uses GONE for every other status, so the reload after a payment removes the button and
        // its space.
        findViewById<Button>(R.id.btn_order_detail_pay).visibility = if (payable) View.VISIBLE else View.GONE
    }

    //支付方式单选弹窗
    override fun onSuccessPayType(data: List<PayType>, orderNo: String) {
        // Reuses the coupon dialog layout, so the ids used below are the coupon ones.
        val customView = layoutInflater.inflate(R.layout.layout_dialog_coupon, null)
        val rlvPayType = customView.findViewById<RecyclerView>(R.id.rlv_dialog_choose_coupon)
        val dialog = DialogUIUtils.showCustomBottomAlert(this, customView).show()
        customView.findViewById<TextView>(R.id.tv_dialog_coupon_title).text = "请选择支付方式"
        rlvPayType.layoutManager = LinearLayoutManager(this)
        // With no item animator, redrawing every row on each tap plays no change animation.
        rlvPayType.itemAnimator = null
        val payTypeAdapter = DialogPayTypeAdapter(data.toMutableList())
        rlvPayType.adapter = payTypeAdapter
        // -1 means no row is chosen yet; confirm then shows a toast and leaves the dialog open.
        var paymethod = -1
        // Single choice: only the tapped row stays marked.
        payTypeAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.data.forEachIndexed { i, item -> (item as PayType).isSelect = i == position }
            // The row's id is passed unchanged to pay as the pay method.
            paymethod = (adapter.data[position] as PayType).id
            adapter.notifyDataSetChanged()
        }
        customView.findViewById<Button>(R.id.btn_dialog_order_confirm).setOnClickListener {
            if (paymethod == -1) {
                ToastUtils.showShort("请选择支付方式")
                return@setOnClickListener
            }
            mPresenter.pay(token, orderNo, paymethod)
            dialog.dismiss()
        }
        customView.findViewById<ImageView>(R.id.img_dialog_coupon_close).setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun onSuccessPay(data: PayData, orderNo: String, paymethod: Int) {
        // Branches on the paymethod in the server's reply, not on the paymethod argument.
        when (data.paymethod) {
            com.briralor.tyre.common.PayType.ALI_PAY.code -> {
                payingOrderNo = orderNo
                val intent = Intent(this, WebActivity::class.java)
                // WebActivity also receives orderNo, so it can check the pay state itself when it
                // restarts.
                intent.putExtra("PAGE_TYPE", PageType.ALIPAY.code)
                intent.putExtra("PAGE_URL", data.url)
                intent.putExtra("orderNo", orderNo)
                startActivity(intent)
            }
            //小程序支付
            com.briralor.tyre.common.PayType.WX_PAY.code -> {
                // Set before the mini program starts, so the next onRestart asks whether this
                // order was paid.
                payingOrderNo = orderNo
                val api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID)
                val req = WXLaunchMiniProgram.Req()
                req.userName = "YOUR_MINI_PROGRAM_ID" // 微信小程序原始id
                req.path = data.url
                req.miniprogramType = 0 // 正式版
                api.sendReq(req)
            }
            // Balance: the server has already taken the money.
            else -> {
                ToastUtils.showShort("支付成功")
                EventBus.getDefault().post(EventState(1, "支付成功"))
                // Reloading refreshes the status and hides the pay button once the order is no
                // longer payable.
                loadOrder()
            }
        }
    }

    /**
     * Reached when the state check made in onRestart succeeds; it shows the same toast, posts the
     * same event and reloads the same way as a balance payment.
     */
    override fun onSuccessPayFinish(data: PayState) {
        ToastUtils.showShort("支付成功")
        EventBus.getDefault().post(EventState(1, "支付成功"))
        loadOrder()
    }
}
