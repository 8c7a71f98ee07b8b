/*
 * Runs the order confirmation screen for three order kinds: presale, normal (cart) and second,
 * chosen by the "order_type" extra. initView reads the extras and asks the presenter for a priced
 * summary, and the presenter answers through onSuccessInfo or onSuccessPresaleInfo, which fill the
 * views and record the first address and pickup warehouse. The address and coupon screens answer
 * through onActivityResult, and a new coupon triggers a fresh summary request. The confirm button
 * checks the delivery or pickup inputs and submits; the submit callbacks open PayActivity and
 * close this screen. The pay type dialog and onSuccessPay hold the payment path, sharing paymethod
 * with the submit calls.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dou361.dialogui.DialogUIUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.ConstantEnum
import com.briralor.tyre.common.Constants
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.common.PageType
import com.briralor.tyre.common.RequestType
import com.briralor.tyre.inject.component.DaggerOrderComponent
import com.briralor.tyre.iview.activity.OrderConfirmView
import com.briralor.tyre.net.data.ConfirmOrder
import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.net.data.OrderResult
import com.briralor.tyre.net.data.PayData
import com.briralor.tyre.net.data.PayType
import com.briralor.tyre.net.data.PresaleProductConfirmData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.ReceiverAddress
import com.briralor.tyre.net.data.WareAddress
import com.briralor.tyre.presenter.activity.OrderConfirmPresenter
import com.briralor.tyre.ui.adapter.DialogCouponAdapter
import com.briralor.tyre.ui.adapter.DialogPayTypeAdapter
import com.briralor.tyre.ui.adapter.OrderDetailProductAdapter
import com.briralor.tyre.ui.widget.InputDialog
import com.briralor.tyre.ui.widget.RecyclerViewDivider
import kotlinx.android.synthetic.main.activity_order_confirm.*

class OrderConfirmActivity : BaseMvpActivity<OrderConfirmPresenter>(), OrderConfirmView {
    // Read from SPUtils in initView and passed to every presenter call; being lateinit, any use
    // before initView throws UninitializedPropertyAccessException.
    lateinit var token: String
    // Created in initView over listData; both summary callbacks replace its rows through setList.
    lateinit var adapter: OrderDetailProductAdapter
    lateinit var dialogCouPonAdapter: DialogCouponAdapter

    // Backing list handed to the adapter at creation; this class never edits it directly.
    val listData: MutableList<Product> = mutableListOf()
    //是否自提
    var is_self: Boolean = false
    var couponListData: MutableList<CouponInfo> = mutableListOf<CouponInfo>()

    //地址ID
    var addressId  = -1
    //优惠券编号
    var couponNo: String = ""
    //支付方式
    var paymethod = -1
    //购物车id
    var cartIds: String? = ""
    //优惠券信息列表json
    var couponListJson: String = ""
    //是否显示优惠券弹窗
    var is_show_coupon_dialog: Boolean = false
    //订单类型
    var orderType: Int = 0
    //商品数量
    var productNumber: Int = 0
    //预售ID
    var presaleId: String? = ""
    //自提仓id
    var wareHouseId: Int = -1
    // Read from the "miaoshaid" extra for normal orders only; before a normal submit an empty or
    // null value is turned into "" so the following !! cannot throw.
    var miaoshaId: String? = ""
    // Read from the "second_id" extra; initView and the first summary request dereference it with
    // !!, while later re-pricing and submits quietly do nothing when it is null.
    var secondId: String? = ""
    var productId: String? = ""
    var cartNum = 0

    // Window flags are set before super.onCreate so they are in place before the base activity
    // builds the screen. On API 21 and up the translucent flag is dropped, content is laid out
    // behind the status bar and the bar is painted transparent; on 19 and 20 the translucent flag
    // is used instead; below 19 nothing changes.
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= 21) {
            //>= 安卓5.0
            val window: Window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //更改状态栏颜色
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            //>= 安卓4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        super.onCreate(savedInstanceState)
    }
    // Wires every click handler and sends exactly one summary request matching the order type; the
    // answer arrives later through a summary callback.
    override fun initView() {
        // Registers this activity so the presenter's callbacks land in the OrderConfirmView
        // methods below.
        mPresenter.setMView(this)
        token = SPUtils.getInstance().getString("token")
        ll_back.setOnClickListener {
            finish()
        }
        tv_title_tool_bar.text = "确认订单"
        //收货快递按钮点击事件
        tv_order_confim_send.setOnClickListener {
            // Delivery and pickup buttons work as a two-state toggle: each one swaps both
            // backgrounds and text colours, shows its own info group and sets is_self, which the
            // confirm handler reads to choose the pickup or delivery branch.
            tv_order_confim_send.setBackgroundResource(R.drawable.zuoc)
            tv_order_confim_self_pickup.setBackgroundResource(R.drawable.mdzt_d)
            tv_order_confim_send.setTextColor(ContextCompat.getColor(this, R.color.white))
            tv_order_confim_self_pickup.setTextColor(ContextCompat.getColor(this, R.color.black))
            ll_item_address_info_group.visibility = View.VISIBLE
            rl_item_is_self_address_info_group.visibility = View.GONE
            is_self = false
        }
        //门店自提按钮点击事件
        tv_order_confim_self_pickup.setOnClickListener {
            tv_order_confim_send.setBackgroundResource(R.drawable.shsm_d)
            tv_order_confim_self_pickup.setBackgroundResource(R.drawable.mdzt)
            tv_order_confim_send.setTextColor(ContextCompat.getColor(this, R.color.black))
            tv_order_confim_self_pickup.setTextColor(ContextCompat.getColor(this, R.color.white))
            ll_item_address_info_group.visibility = View.GONE
            rl_item_is_self_address_info_group.visibility = View.VISIBLE
            is_self = true
        }
        //选择收货地址, answered in onActivityResult (request 10)
        ll_item_address_info_group.setOnClickListener { startActivityForResult(Intent(this, AddressActivity::class.java), Constants.CHOOSE_ADDRESS) }
        //获取订单类型
        orderType = intent.getIntExtra("order_type", -1)
        // -1 marks a missing extra, but only the presale branch checks it; second orders pass it
        // on as "-1" when absent.
        productNumber = intent.getIntExtra("number", -1)
        presaleId = intent.getStringExtra("presale")
        // finish() only schedules closing, so the rest of initView (list and click setup) still
        // runs after the toast.
        if (orderType == -1) {
            ToastUtils.showShort("订单类型不正确,请联系管理员")
            finish()
        } else {
            // A presale needs both a quantity and a presale id before the first summary request;
            // either one missing closes the screen with a toast.
            if (orderType == OrderType.PRESALE.getType()) {
                if (productNumber == -1) {
                    ToastUtils.showShort("订单数量不正确,请联系管理员")
                    finish()
                } else if (StringUtils.isEmpty(presaleId)) {
                    ToastUtils.showShort("预售信息不正确,请联系管理员")
                    finish()
                } else {
                    // The last argument is the coupon number; the first load sends "" for no
                    // coupon, and a coupon pick later repeats this call with couponNo.
                    mPresenter.getPresaleOrderInfo(token, presaleId!!, productNumber.toString(), "")
                }
            } else if (orderType == OrderType.NORMAL.getType()) {
                cartIds = intent.getStringExtra("cartids")
                miaoshaId = intent.getStringExtra("miaoshaid")
                LogUtils.d("获取到的订单ID是:$cartIds")
                // couponNo is still "" at this point; cartIds!! throws if the "cartids" extra is
                // missing.
                mPresenter.orderConfirm(token, "", couponNo, cartIds!!,orderType,"")
            } else if (orderType == OrderType.SECOND.getType()) {
                secondId = intent.getStringExtra("second_id")
                productId = intent.getStringExtra("product_id")
                // An order type outside the three known ones sends no request and shows no
                // message, leaving an empty screen.
                mPresenter.getSecondConfirmInfo(token, secondId!!, productNumber.toString(), couponNo)
            }
        }
        // Vertical list of the order's products, filled by setList from the summary callbacks.
        val lm = LinearLayoutManager(this)
        adapter = OrderDetailProductAdapter(listData)
        rlv_order_confirm_list.layoutManager = lm
        rlv_order_confirm_list.adapter = adapter
        // couponListJson stays empty until a summary arrives, so the toast only shows before that;
        // GsonUtils turns an empty coupon list into "[]", so after loading the chooser opens even
        // with zero coupons.
        rl_order_confirm_choose_coupon.setOnClickListener {
            if (StringUtils.isEmpty(couponListJson)) {
                ToastUtils.showShort("暂无优惠券")
                return@setOnClickListener
            }
            LogUtils.d(couponListJson)
            val intent = Intent(this, ChooseCouponActivity::class.java)
            intent.putExtra("coupon_id", couponListJson)
            // The chosen coupon comes back in onActivityResult under the same request code and
            // triggers re-pricing.
            startActivityForResult(intent, RequestType.CHOOSECOUPON.code)
        }
        //备注
        rl_order_confirm_remark_group.setOnClickListener {
            // The dialog writes into the remarks field that the confirm handler reads as the order
            // message.
            showRemarkDialog()
        }
        //确认订单
        tv_order_confirm_confirm_order.setOnClickListener {
            //留言
            val remarks = et_order_confirm_remarks_title.text.toString()
            // Each order type checks its own inputs and submits with a self-pickup flag: "1" sends
            // the pickup name, phone and warehouse id, while "0" sends empty strings in their
            // place. For example, a presale delivery order before any address has loaded stops
            // with a toast and sends nothing.
            if (orderType == OrderType.PRESALE.getType()) {
                //是否使用自提仓
                if (is_self) {
                    // -1 means no summary ever supplied a warehouse, so presale pickup cannot go
                    // ahead without one.
                    if (wareHouseId == -1) {
                        ToastUtils.showShort("自提仓库信息获取失败，请联系管理员")
                        return@setOnClickListener
                    }
                    //联系电话
                    val phone = et_order_confirm_people_phone.text
                    //姓名
                    val name = et_order_confirm_people_name.text
                    // StringUtils.isEmpty only rejects null or zero length, so a name or phone
                    // made only of spaces passes.
                    if (StringUtils.isEmpty(name)) {
                        ToastUtils.showShort("请输入提货人姓名")
                        return@setOnClickListener
                    }
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.showShort("请输入提货人电话")
                        return@setOnClickListener
                    }
                    //提交预售订单
                    mPresenter.submitPresaleOrder(
                        token,
                        addressId.toString(),
                        couponNo,
                        paymethod.toString(),
                        remarks,
                        presaleId.toString(),
                        productNumber.toString(), "1",
                        phone.toString(), name.toString(),
                        wareHouseId.toString()
                    )
                } else {
                    // Presale delivery needs an address id from the summary list or from the
                    // address screen; the normal and second branches do not check it and may send
                    // "-1".
                    if (addressId == -1) {
                        ToastUtils.showShort("配送地址获取失败，请联系管理员")
                        return@setOnClickListener
                    }
                    //提交预售订单
                    mPresenter.submitPresaleOrder(
                        token,
                        addressId.toString(),
                        couponNo,
                        paymethod.toString(),
                        remarks,
                        presaleId.toString(),
                        productNumber.toString(),"0", "","",""
                    )
                }

            } else if (orderType == OrderType.NORMAL.getType()) {
                //是否使用自提仓
                if (is_self) {
                    //联系电话
                    val phone = et_order_confirm_people_phone.text
                    //姓名
                    val name = et_order_confirm_people_name.text
                    // Normal pickup repeats the name and phone checks but, unlike presale, does
                    // not test wareHouseId, so "-1" can be sent.
                    if (StringUtils.isEmpty(name)) {
                        ToastUtils.showShort("请输入提货人姓名")
                        return@setOnClickListener
                    }
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.showShort("请输入提货人电话")
                        return@setOnClickListener
                    }
                    LogUtils.d("orderId:" + cartIds + ",miaoshaId:" + miaoshaId + ",收货人姓名：" + phone.toString()+",收货人电话:"+name.toString())
                    // Guarantees a non-null value for the miaoshaId!! argument below.
                    if (ObjectUtils.isEmpty(miaoshaId)) {
                        miaoshaId = ""
                    }
                    // When the "cartids" extra was absent the tap does nothing at all, with no
                    // toast.
                    if (cartIds != null) {
                        //提交普通订单
                        mPresenter.submitNormalOrder(
                            token,
                            addressId.toString(),
                            couponNo,
                            paymethod.toString(),
                            remarks,
                            cartIds!!,
                            miaoshaId!!,"","1",
                            name.toString(), phone.toString(),
                            wareHouseId.toString()
                        )
                    }
                } else {
                    if (ObjectUtils.isEmpty(miaoshaId)) {
                        miaoshaId = ""
                    }
                    if (ObjectUtils.isEmpty(miaoshaId)) {
                        miaoshaId = ""
                    }
                    if (cartIds != null) {
                        //提交普通订单
                        mPresenter.submitNormalOrder(
                            token,
                            addressId.toString(),
                            couponNo,
                            paymethod.toString(),
                            remarks,
                            cartIds!!,
                            miaoshaId!!, "","0", "","",""
                        )
                    }
                }
            }else if(orderType==OrderType.SECOND.getType()){
                // Second orders follow the same pickup and delivery split, but neither branch
                // checks the address or warehouse id.
                if(is_self){
                    //联系电话
                    val phone = et_order_confirm_people_phone.text
                    //姓名
                    val name = et_order_confirm_people_name.text
                    if (StringUtils.isEmpty(name)) {
                        ToastUtils.showShort("请输入提货人姓名")
                        return@setOnClickListener
                    }
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.showShort("请输入提货人电话")
                        return@setOnClickListener
                    }
                    // A null secondId skips submission silently here and in the delivery branch.
                    if (secondId != null) {
                        //二手商品下单
                        mPresenter.submitSecondProductOrder(
                            token, secondId!!,
                            productNumber.toString(), addressId.toString(),
                            remarks, paymethod.toString(),
                            couponNo, "1",
                            name.toString(), phone.toString(), wareHouseId.toString()
                        )
                    }
                }else{
                    if (secondId != null) {
                        //二手商品下单
                        mPresenter.submitSecondProductOrder(
                            token, secondId!!,
                            productNumber.toString(), addressId.toString(),
                            remarks, paymethod.toString(),
                            couponNo, "0",
                            "", "",""
                        )
                    }
                }
            }
        }

    }

    // Layout whose views the synthetic properties used throughout this class refer to.
    override fun getLayoutId(): Int {
        return R.layout.activity_order_confirm
    }

    // Builds the order component on top of the base activity's component and injects this
    // activity, which supplies mPresenter used from initView onward.
    override fun initActivityComponent() {
        DaggerOrderComponent
            .builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    //设置普通订单Model
    override fun onSuccessInfo(data: ConfirmOrder) {
        // Saves the coupon list as JSON so the coupon button can hand it to ChooseCouponActivity;
        // each new summary overwrites it.
        couponListJson = GsonUtils.toJson(data.cart.shoplist.couponlist)
        // Values are shown as the server sends them with a "￥" prefix, with no local formatting or
        // rounding.
        tv_order_confirm_total_price?.text = "￥" + data.total
        tv_order_confirm_freight_number?.text = "￥" + data.shipfee
        // The label shows the coupon count, for example 3 coupons gives "3个可用".
        tv_order_confirm_coupon?.text = data.cart.shoplist.couponlist.size.toString()+"个可用"
        // An empty item list leaves the rows of an earlier summary in place rather than clearing
        // them.
        if (data.cart.shoplist.items.size > 0) {
            adapter.setList(data.cart.shoplist.items)
        }
        tv_order_product_price_number?.text = "￥" + data.cart.total.toString()
        tv_order_pay_product_price_number?.text = "￥" + data.total.toString()
        // The first address in the list is treated as the chosen one while none is chosen, so a
        // pick from the address screen survives a re-priced answer.
        if (data.addresslist.size > 0 && addressId == -1) {
            val receiverAddress: ReceiverAddress? = data.addresslist[0]
            addressId = receiverAddress!!.id
            tv_order_confirm_address_detail?.text = (receiverAddress.address)
            tv_order_confirm_address_name?.text = (receiverAddress.username)
            tv_order_confirm_address_phone?.text = (receiverAddress.telephone)
        }
        // The pickup warehouse is always the first entry of each new summary; an empty list keeps
        // the earlier value, which stays -1 if none ever arrived.
        if (data.wareaddresslist.size > 0) {
            val wareAddress: WareAddress? = data.wareaddresslist[0]
            wareHouseId = wareAddress!!.id
            tv_order_confirm_is_self_name_detail?.text = wareAddress.title
            tv_order_confirm_is_self_address_detail?.text = wareAddress.address
            // Opening hours and shop phone are joined into one line with a " | " separator.
            tv_business_hour_and_phone_number?.text = "营业时间:" +
                wareAddress.times + " | 门店电话:" +
                wareAddress.tel
        }
    }

    // Only logs; the order-specific submit callbacks below are the ones that move on to payment.
    override fun onSuccessSubmit(data: String) {
        LogUtils.d("下单成功")
    }

    //返回选择优惠券的列表信息
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Setting addressId here makes the -1 guard in the summary callbacks skip their default,
        // so re-pricing after a coupon pick keeps this address. The detail line joins province,
        // city, district and street with no separators, while the summary callbacks show only the
        // street field.
        if (requestCode == Constants.CHOOSE_ADDRESS && resultCode == RESULT_OK) {
            if (data != null) {
                //获取选择的地址信息
                val address: ReceiverAddress? =
                    data.getSerializableExtra("address") as ReceiverAddress?
                //地址ID
                addressId = address!!.id
                //获取收货人姓名
                tv_order_confirm_address_name?.text = (address.username)
                //手机号
                tv_order_confirm_address_phone?.text = (address.telephone)
                //是否默认地址
                if (address.isdefault == 1) {
                    // The default-address badge is only updated here, never by the summary
                    // callbacks.
                    tv_order_confirm_address_is_default.visibility = View.VISIBLE
                } else {
                    tv_order_confirm_address_is_default.visibility = View.GONE
                }
                tv_order_confirm_address_detail?.text = (address.province +
                        address.city +
                        address.district +
                        address.address)
            }
        } else if (requestCode == RequestType.CHOOSECOUPON.code && resultCode == RESULT_OK) {
            // A cancelled chooser or missing data leaves couponNo unchanged; a null couponIds
            // extra also changes nothing.
            LogUtils.d("获取的订单ID是:$orderType")
            if (data != null) {
                // The chosen coupon replaces couponNo, and the summary request for the current
                // order type is repeated so totals and coupon text refresh through the same
                // callbacks.
                val couponIds: String? = data.getStringExtra("couponIds")
                if (couponIds != null) {
                    LogUtils.d("获取的优惠券编号是:$couponIds")
                    // The same couponNo is later sent with the order submission.
                    couponNo = couponIds
                    if (orderType == OrderType.PRESALE.getType()) {
                        mPresenter.getPresaleOrderInfo(
                            token,
                            presaleId!!,
                            productNumber.toString(), couponNo
                        )
                    } else if (orderType == OrderType.NORMAL.getType()) {
                        if (cartIds != null) {
                            //普通商品订单确认信息
                            mPresenter.orderConfirm(token, "", couponNo, cartIds!!,orderType,"")
                        }
                    } else if (orderType == OrderType.SECOND.getType()) {
                        if (secondId != null) {
                            mPresenter.getSecondConfirmInfo(
                                token, secondId!!,
                                productNumber.toString(), couponNo
                            )
                        }
                    } else {
                        // Reached only for an order type outside the three known ones.
                        ToastUtils.showShort("订单类型错误")
                    }
                }
            }
        }
    }

    // Compares against the app's own pay type codes, not the PayType list items. Ali pay opens
    // WebActivity on the returned url with the order number; WeChat launches a mini program with
    // the url as its page path. Both then close this screen, and any other code leaves the screen
    // open with nothing done.
    override fun onSuccessPay(data: PayData, orderNo: String) {
        LogUtils.d("支付接收到的信息是:" + GsonUtils.toJson(data))
        //跳转支付宝
        if (data.paymethod == com.briralor.tyre.common.PayType.ALI_PAY.code) {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("PAGE_TYPE", PageType.ALIPAY.code)
            intent.putExtra("PAGE_URL", data.url)
            intent.putExtra("orderNo", orderNo)
            startActivity(intent)
            finish()
            //小程序支付
        } else if (data.paymethod == com.briralor.tyre.common.PayType.WX_PAY.code) {
            // The API object is built per call and is not registered or kept; the request carries
            // only the mini program name, path and type.
            val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID" // 填写微信小程序原始id
            req.path = data.url // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = 0 // 可选打开 开发版，体验版和正式版
            // The result of sendReq is ignored; the screen closes whether or not the launch went
            // through.
            api.sendReq(req)
            finish()
        }
    }

    //预售商品确认订单
    override fun onSuccessPresaleInfo(data: PresaleProductConfirmData) {
        couponListJson = GsonUtils.toJson(data.product.shoplist.couponlist)
        tv_order_confirm_total_price?.text = "￥" + data.total
        tv_order_confirm_freight_number?.text = "￥" + data.shipfee
        tv_order_confirm_coupon?.text = (data.product.shoplist.couponlist.size.toString()+"个可用")
        if (data.product.shoplist.items.size > 0) {
            adapter.setList(data.product.shoplist.items)
        }
        tv_order_product_price_number?.text = ("￥" + data.product.total.toString())
        tv_order_pay_product_price_number?.text = ("￥" + data.total.toString())
        // As with normal orders, a first address is filled in only while none has been chosen.
        if (data.addresslist.size > 0 && addressId == -1) {
            val receiverAddress: ReceiverAddress? = data.addresslist[0]
            addressId = receiverAddress!!.id
            tv_order_confirm_address_detail?.text = (receiverAddress.address)
            tv_order_confirm_address_name?.text = (receiverAddress.username)
            tv_order_confirm_address_phone?.text = (receiverAddress.telephone)
        }
        if (data.wareaddresslist.size > 0) {
            val wareAddress: WareAddress? = data.wareaddresslist[0]
            wareHouseId = wareAddress!!.id
            tv_order_confirm_is_self_name_detail?.text = wareAddress.title
            tv_order_confirm_is_self_address_detail?.text = (wareAddress.address)
            tv_business_hour_and_phone_number?.text = ("营业时间:" +
                    wareAddress.times
                    + " | 门店电话:" + wareAddress.tel)
        }
    }

    // Each of the three submit callbacks passes the order number, the order id and this screen's
    // order type to PayActivity and then finishes, so Back from payment does not return to this
    // confirmation.
    override fun onSuccessPresaleSubmit(data: OrderResult) {
        //跳转支付页面
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra(ConstantEnum.ORDER_NO.code, data.orderno)
        intent.putExtra("order_type", orderType)
        intent.putExtra("order_id", data.orderid)
        startActivity(intent)
        finish()
    }

    //提交普通订单回调
    override fun onSuccessSubmitNormalOrder(data: OrderResult) {
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra(ConstantEnum.ORDER_NO.code, data.orderno)
        intent.putExtra("order_id", data.orderid)
        intent.putExtra("order_type", orderType)
        startActivity(intent)
        finish()
    }

    //提交二手商品订单回调
    override fun onSuccessSubmitSecondOrder(data: OrderResult) {
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra(ConstantEnum.ORDER_NO.code, data.orderno)
        intent.putExtra("order_type", orderType)
        intent.putExtra("order_id", data.orderid)
        startActivity(intent)
        finish()
    }

    //获取支付类型信息成功回调
    override fun onSuccessPayType(data: List<PayType>, orderNo: String,type :String) {
        // Copied into a mutable list because the dialog adapter takes one.
        showPayTypeDialog(data.toMutableList(),orderNo,type)
    }
    //显示选择支付类型的自定义对话框
    fun showPayTypeDialog(payTypeList: MutableList<PayType>, orderNo: String,type :String) {
        val customView = layoutInflater.inflate(R.layout.layout_dialog_coupon, null)
        val rlvCoupon = customView.findViewById<RecyclerView>(R.id.rlv_dialog_choose_coupon)
        val tvCoupon = customView.findViewById<TextView>(R.id.tv_dialog_coupon_title)
        val imgClose = customView.findViewById<ImageView>(R.id.img_dialog_coupon_close)
        val btnConfirmOrder = customView.findViewById<Button>(R.id.btn_dialog_order_confirm)
        // show() returns the dialog object that the confirm and close handlers dismiss.
        val dialogPlus = DialogUIUtils.showCustomBottomAlert(this, customView).show()
        tvCoupon.text = "请选择支付方式"
        val lm = LinearLayoutManager(this)
        rlvCoupon.itemAnimator = null
        lm.orientation = RecyclerView.VERTICAL
        rlvCoupon.layoutManager = lm
        rlvCoupon.itemAnimator = null
        // px2dp converts 16 px by screen density, for example density 2.0 gives 8.
        rlvCoupon.addItemDecoration(
            RecyclerViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                SizeUtils.px2dp(16f),
                resources.getColor(R.color.color_333333)
            )
        )
        val dialogPayTypeAdapter = DialogPayTypeAdapter(payTypeList)
        rlvCoupon.adapter = dialogPayTypeAdapter
        // Keeps exactly one entry selected: every flag is cleared and only the tapped position is
        // set, so with three types a tap on position 1 gives false, true, false, and the whole
        // list is redrawn.
        dialogPayTypeAdapter.setOnItemClickListener { adapter, _, position ->
                val payTypeCount = adapter.data.size
                if (payTypeCount > 0) {
                    for (i in 0 until payTypeCount) {
                        val payType: PayType? = adapter.data[i] as PayType
                        payType?.isSelect = false;
                        if (i == position) {
                            payType?.isSelect = true
                        } else {
                            payType?.isSelect = false;
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
        btnConfirmOrder.setOnClickListener {
            val payTypeCount = dialogPayTypeAdapter.data.size
            if (payTypeCount > 0) {
                for (i in 0 until payTypeCount) {
                    val payType: PayType? = dialogPayTypeAdapter.data[i]
                    // Should several entries be selected, the last one in list order wins; with
                    // none selected, paymethod keeps its earlier value (initially -1) and that is
                    // what orderPay receives.
                    if (payType!!.isSelect) {
                        paymethod = payType.id
                    }
                }
            }
            // Runs even when the list is empty, sending the current paymethod as a string.
            mPresenter.orderPay(token,orderNo, paymethod.toString(),"0",type)
            if (dialogPlus.isShowing) {
                dialogPlus.dismiss()
            }
        }
        // Closing sends no payment request and leaves paymethod as it was.
        imgClose.setOnClickListener {
            if (dialogPlus.isShowing) {
                dialogPlus.dismiss()
            }
        }
    }

    //显示备注自定义Dialog
    fun showRemarkDialog() {
        // Shows an input dialog whose confirmed text goes into the remarks field that the confirm
        // handler sends as the order message.
        val dialog = InputDialog(this)
        dialog.show()
        dialog.setTitle("备注信息")
        dialog.setOnClickListener(object : InputDialog.OnClickListener {
            override fun onConfirmClick(msg: String) {
                // The dialog is dismissed only when the remarks view is found; otherwise it stays
                // open after confirm.
                val ettRemarkContent = findViewById<TextView>(R.id.et_order_confirm_remarks_title)
                if (ettRemarkContent != null) {
                    ettRemarkContent.text = msg
                    dialog.dismiss()
                }
            }

            override fun onCancelClick() {
                dialog.dismiss()
            }
        })
    }

    fun pay(orderNo: String) {
    }
}
