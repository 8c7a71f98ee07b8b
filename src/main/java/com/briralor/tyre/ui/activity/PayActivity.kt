/*
 * Shows a checkout screen for one order and starts its payment. initView reads the stored token
 * and the order id, order number and order type from the intent. It then asks the presenter for
 * the user's balance, the order detail that matches the type, and the payment methods on offer.
 * The presenter answers through getUserSaldo, orderDetail and onSuccessPayType, which fill the
 * views and the method list. Tapping pay sends the order number, the chosen method code and the
 * balance checkbox state to orderPay, and onPay then hands off to an external payment app or
 * reports success and closes.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.ConstantEnum
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.inject.component.DaggerOrderComponent
import com.briralor.tyre.iview.activity.PayView
import com.briralor.tyre.net.data.OrderDetailInfo
import com.briralor.tyre.net.data.PayData
import com.briralor.tyre.net.data.PayType
import com.briralor.tyre.net.data.UserSaldo
import com.briralor.tyre.net.event.EventState
import com.briralor.tyre.presenter.activity.PayPresenter
import com.briralor.tyre.ui.adapter.DialogPayTypeAdapter

import org.greenrobot.eventbus.EventBus

class PayActivity : BaseMvpActivity<PayPresenter>(), PayView {

    var orderId:String? = null
    var orderNo:String? = null
    /**
     * Order type code, passed as a string to getV4PayType and orderPay; it is 0 when the intent
     * has no "order_type" extra.
     */
    var orderType = 0

    lateinit var token:String
    /**
     * Code of the chosen payment method. It is -1 only until initView sets the WeChat default, and
     * after that it takes the id of whichever list entry is tapped.
     */
    var payType:Int = -1
    /**
     * Balance as received from getUserSaldo, kept as text in the same form it is displayed.
     */
    var saldo:String = "0.00"
    val payTypeData:MutableList<PayType> = ArrayList()
    lateinit var payTypeAdapter:DialogPayTypeAdapter

    /**
     * onPay appends the returned payment url to this prefix and opens the result as a deep link
     * for the Alipay method.
     */
    var alipayUrlPrefix : String = "alipays://platformapi/startapp?saId=10000007&qrcode="


    override fun getLayoutId(): Int {
        return R.layout.activity_pay
    }

    override fun initActivityComponent() {
        DaggerOrderComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    override fun initView() {
        mPresenter.setMView(this)
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title_tool_bar).text = "收银台"

        token = SPUtils.getInstance().getString("token")
        orderId = intent.getStringExtra("order_id")
        orderNo = intent.getStringExtra(ConstantEnum.ORDER_NO.CODE)
        orderType = intent.getIntExtra("order_type", 0)

        findViewById<RelativeLayout>(R.id.layout_toolbar).setBackgroundResource(R.color.colorPrimary)

        // The balance, order detail and pay-type requests are all issued here, and the matching
        // view callbacks fill the screen when results come back.
        mPresenter.getUserSaldo(token)

        // With no order id, no detail is fetched, so the amount stays empty and orderNo keeps
        // whatever value the intent gave.
        orderId?.let {
            when (orderType) {
                OrderType.PRESALE.type -> {
                    mPresenter.getPresaleOrderDetail(token, it)
                }
                OrderType.SECOND.type -> {
                    mPresenter.getSecondOrderDetail(token, it)
                    orderType = 2
                }
                else -> {
                    mPresenter.getOrderDetail(token,  it)
                }
            }
        }

        // Pay types are requested only when the intent itself carried an order number; a number
        // that arrives later through orderDetail does not repeat this call.
        orderNo?.let {
            mPresenter.getV4PayType(token, it, "", orderType.toString())
        }

        // WeChat is the default method, although no list entry shows as selected until the user
        // taps one.
        payType = com.briralor.tyre.common.PayType.WX_PAY.code


        // Tapping anywhere in the balance row toggles its checkbox.
        findViewById<RelativeLayout>(R.id.rl_pay_saldozahlung_group)?.let {
            it.setOnClickListener {
                findViewById<CheckBox>(R.id.cb_saldozahlung_pay).apply {
                    isChecked = !isChecked
                }
            }
        }

        // With the item animator removed, the full rebind after each selection redraws rows
        // without change animations.
        findViewById<RecyclerView>(R.id.rlv_pay_type_list).itemAnimator = null
        val linear = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rlv_pay_type_list).layoutManager = linear
        payTypeAdapter = DialogPayTypeAdapter(payTypeData)
        findViewById<RecyclerView>(R.id.rlv_pay_type_list).adapter = payTypeAdapter

        // Single-choice selection: payType takes the tapped entry's id, and isSelect is true only
        // at the tapped position. For example, tapping position 2 of 4 leaves only entry 2 marked;
        // the whole list is then rebound.
        payTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as PayType
            payType = data.id
            val count = adapter.data.size
            if (count > 0) {
                for (i in 0 until count) {
                    val temp = adapter.data[i] as PayType
                    temp.isSelect = i == position
                }
            }
            adapter.notifyDataSetChanged()
        }

        findViewById<Button>(R.id.btn_pay).setOnClickListener {
            // A screen opened with only the order id has no number until orderDetail arrives.
            if (orderNo == null) return@setOnClickListener
            findViewById<CheckBox>(R.id.cb_saldozahlung_pay).let {
                if (it.isChecked) {
                    // The fourth argument is "1" when the balance box is checked and "0" when it
                    // is not; both branches send the same number, method code and type.
                    mPresenter.orderPay(token, orderNo!!, payType.toString(), "1", orderType.toString())
                } else {
                    mPresenter.orderPay(token, orderNo!!, payType.toString(), "0", orderType.toString())
                }
            }
        }
    }

    override fun onPay(payData: PayData) {
        // This switches on the method the server returns, not on the local payType.
        when(payData.paymethod){
            com.briralor.tyre.common.PayType.ALI_PAY.code -> {
                val ali = Intent()
                ali.action = Intent.ACTION_VIEW
                ali.data = Uri.parse(alipayUrlPrefix + payData.url)
                // The screen finishes right after launching the external app, so the payment
                // result is not awaited here.
                startActivity(ali)
                finish()
            }
            com.briralor.tyre.common.PayType.WX_PAY.code -> {
                // Opens a WeChat mini program at the returned url path. The value returned by
                // sendReq is not checked, and the screen closes either way.
                val api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
                val miniProgramReq = WXLaunchMiniProgram.Req()
                //小程序原始id
                miniProgramReq.userName = "MINI_PROGRAM_ID_PLACEHOLDER"
                miniProgramReq.path = payData.url

                //拉起小程序版本。0-正式版，1-测试版，2-体验版
                miniProgramReq.miniprogramType = 0
                api.sendReq(miniProgramReq)
                finish()
            }
            com.briralor.tyre.common.PayType.SALDO.code -> {
                ToastUtils.showShort("余额支付成功")
                // Balance payments and any other returned method post EventState with code 1 on
                // the default EventBus so that subscribers can react, and then close the screen.
                EventBus.getDefault().post(EventState(1, "支付成功"))
                finish()
            }
            else ->{
                ToastUtils.showShort("支付成功")
                EventBus.getDefault().post(EventState(1, "支付成功"))
                finish()
            }
        }
    }

    override fun orderDetail(orderDetailInfo: OrderDetailInfo) {
        // The amount is shown with a yuan sign. The order number stored below is what lets the pay
        // button act when the intent carried only an id.
        findViewById<TextView>(R.id.tv_pay_num).text = "￥" + orderDetailInfo.amount.toString()
        orderNo = orderDetailInfo.info.orderno
    }

    override fun getUserSaldo(data: UserSaldo) {
        findViewById<AppCompatTextView>(R.id.tv_pay_saldo_value).text = "￥" + data.amount
        saldo = data.amount
    }

    override fun onSuccessPayType(data: List<PayType>, orderNo: String, type: String) {
        // An empty list leaves the adapter as it is; otherwise the methods are appended after any
        // rows already present.
        if (data.size > 0) {
            payTypeAdapter.addData(data)
        }
    }

}
