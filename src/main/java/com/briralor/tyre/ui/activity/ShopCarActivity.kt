/*
 * Shows the user's shopping cart: the presenter fetches the cart lines with the token saved in
 * SPUtils, and this screen lists them, lets the user tick lines, change quantities and delete
 * lines, and opens order confirmation. User actions change the row data on screen first and then
 * send a presenter request. The presenter answers through the ShopCarAvView callbacks: a tick or
 * quantity change is followed by a total-price request, and a delete or payment event clears the
 * list and reloads the cart. The isEdit flag switches the bottom bar between ordering buttons and
 * a delete button. The cart list and the discount labels are only ever appended to, so every
 * reload path empties both first.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dou361.dialogui.DialogUIUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.inject.component.DaggerShopCarAvComponent
import com.briralor.tyre.iview.activity.ShopCarAvView
import com.briralor.tyre.net.data.ShopCarInfo
import com.briralor.tyre.net.data.ShopCarProduct
import com.briralor.tyre.net.event.EventState
import com.briralor.tyre.presenter.activity.ShopCarAvPresenter
import com.briralor.tyre.ui.adapter.ShopCarAdapter
import kotlinx.android.synthetic.main.fragment_shop.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 购物车
 */
class ShopCarActivity : BaseMvpActivity<ShopCarAvPresenter>(), ShopCarAvView {


    /**
     * The window flags are set before super.onCreate runs. On API 21 and up the layout extends
     * under a transparent status bar; on API 19 and 20 the bar is only made translucent; below 19
     * nothing changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //设置状态栏与背景一直，沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop
    }

    lateinit var adapter: ShopCarAdapter
    lateinit var token: String

    val listData: MutableList<ShopCarProduct> = ArrayList()

    override fun initView() {
        // The presenter gets its view before any request is made, because every answer comes back
        // through this activity's callbacks.
        mPresenter.mView = this
        // This registration is matched by the unregister call in onDestroy; payStateEvent only
        // receives events between the two.
        EventBus.getDefault().register(this)
        token = SPUtils.getInstance().getString("token")
        ll_back.setOnClickListener { finish() }
        tv_title_tool_bar.text = "购物车"

        // isEdit is declared with the value false, so on first setup this takes the else branch
        // and shows the ordering buttons; the same two layouts are repeated in the toolbar toggle
        // and in onSuccessDeleteAll, so keep all three in step.
        if (isEdit) {//true删除状态
            tv_subtitle_tool_bar.text = "退出"
            btn_order.visibility = View.GONE
            btn_continue.visibility = View.GONE
            rl_total_price.visibility = View.GONE
            btn_delete.visibility = View.VISIBLE
        } else {//false编辑状态
            tv_subtitle_tool_bar.text = "编辑"
            btn_order.visibility = View.VISIBLE
            btn_continue.visibility = View.VISIBLE
            rl_total_price.visibility = View.VISIBLE
            btn_delete.visibility = View.GONE
        }

        // The answer arrives in onSuccessShopCarList, which appends to listData and redraws
        // through adapter.
        mPresenter.getShopCarList(token)
        rlv_shop_car_list.layoutManager = LinearLayoutManager(this)
        // With no item animator, the notifyItemChanged calls made on every tick or quantity tap
        // redraw the row without a change animation.
        rlv_shop_car_list.itemAnimator = null
        adapter = ShopCarAdapter(listData)
        adapter.setHasStableIds(true)
        rlv_shop_car_list.adapter = adapter

        img_shop_car_full_minus_more.setOnClickListener {
            ToastUtils.showShort("显示更多优惠")

        }

        if (listData.size > 0) {
            listData.clear()
        }

        // The list and discount labels are emptied before reloading because onSuccessShopCarList
        // adds to them instead of replacing them; without this a refresh would show every line
        // twice.
        srl_shop_car_refresh.setOnRefreshListener {
            if (listData.size > 0) {
                listData.clear()
                adapter.notifyDataSetChanged()
                ll_full_minus_group.removeAllViews()
            }
            mPresenter.getShopCarList(token)
        }

        btn_order.setOnClickListener {
            var cartIds = ""
            // Every line in the cart is joined, ticked or not; lines with ids 3 and 8 give "3,8,"
            // and the trailing comma is cut below to give "3,8".
            adapter.data.forEach {
                cartIds = cartIds + it.id + ","
            }
            //cartids:1,2：1,2为id
            // An emptied list, between a delete answer and the reload, has nothing to order.
            if (cartIds.isEmpty()) return@setOnClickListener
            cartIds = cartIds.substring(0, cartIds.length - 1)
            val intent = Intent(this, OrderConfirmActivity::class.java)
            intent.putExtra("cartids", cartIds)
            intent.putExtra("order_type", OrderType.NORMAL.type)
            startActivity(intent)
        }
        // Only clicks on these four child views reach the listener below.
        adapter.addChildClickViewIds(R.id.cb_item_shop_car_is_select
                , R.id.img_item_shop_car_minus,
                R.id.img_item_shop_car_add,
                R.id.tv_delete_product)
        adapter.setOnItemChildClickListener { adapter, view, position ->

            val data = adapter.data[position] as ShopCarProduct
            val id = data.productid
            val spec = data.specification
            val wareid = data.wareid
            val cartid = data.id

            when (view.id) {
                // The tick is flipped locally and redrawn at once; the server call only sends the
                // new state for this one id, and onSuccessChecked then asks for the new total.
                R.id.cb_item_shop_car_is_select -> {
                    //选中与取消选中
                    if (1 == data.checked) {
                        //取消选中
                        data.checked = 0
                        val checkList = ArrayList<String>()
                        checkList.add(data.id)
                        mPresenter.v4ProductCheckEdit(token, 0, checkList)

                    } else {
                        //选中
                        data.checked = 1
                        val checkList = ArrayList<String>()
                        checkList.add(data.id)
                        mPresenter.v4ProductCheckEdit(token, 1, checkList)
                    }
                    adapter.notifyItemChanged(position)
                }
                R.id.img_item_shop_car_add -> {
                    //如果是赠品，则不可修改数量
                    if ("0.00" == data.price) {
                        return@setOnItemChildClickListener
                    }
                    // The count is raised first and then checked against stock: with stock "5" and
                    // num 5, num becomes 6, exceeds 5, is set back to 5 with a toast, and no
                    // request is sent.
                    data.num = data.num + 1
                    if (data.num > Integer.parseInt(data.stock)) {
                        ToastUtils.showShort("库存不足")
                        data.num = Integer.parseInt(data.stock)
                        adapter.notifyItemChanged(position)
                        return@setOnItemChildClickListener
                    } else {
                        adapter.notifyItemChanged(position)
                        mPresenter.v4ProductNumEdit(token, data.num.toString(), cartid, position)

                    }
                }
                R.id.img_item_shop_car_minus -> {
                    if ("0.00" == data.price) {
                        return@setOnItemChildClickListener
                    }
                    // The count never drops below 1, but a request is still sent at 1, so a tap on
                    // minus at 1 re-sends "1".
                    if (data.num == 1) {
                        data.num = 1
                    } else {
                        data.num = data.num - 1
                    }
                    adapter.notifyItemChanged(position)
                    mPresenter.v4ProductNumEdit(token, data.num.toString(), cartid, position)
                }
                R.id.tv_delete_product -> {
                    // The dialog receives several fields of the row, but its confirm button sends
                    // only cartid, to the same endpoint as the multi-line delete.
                    showDeleteDialog(cartid, spec, position, wareid, data.order_type)
                }
            }
        }

        tv_shop_car_browse_home.setOnClickListener { finish() }

        // The checkbox is toggled by the surrounding layout's click, and then every row takes the
        // new state; all ids go in one request, so three rows send a list of three ids.
        ll_select_all.setOnClickListener {
            iv_select_all.isChecked = !iv_select_all.isChecked
            if (iv_select_all.isChecked) {
                //全选
                val ids = ArrayList<String>()
                for (i in 0 until adapter.data.size) {
                    adapter.data[i].checked = 1
                    ids.add(adapter.data[i].id)
                }
                mPresenter.v4ProductCheckEdit(token, 1, ids)
                adapter.notifyDataSetChanged()
            } else {
                //取消全选
                val ids = ArrayList<String>()
                for (i in 0 until adapter.data.size) {
                    adapter.data[i].checked = 0
                    ids.add(adapter.data[i].id)
                }
                mPresenter.v4ProductCheckEdit(token, 0, ids)
                adapter.notifyDataSetChanged()
            }
        }

        btn_continue.setOnClickListener {
            finish()
        }

        //编辑和退出状态切换
        tv_subtitle_tool_bar.setOnClickListener {
            // Besides the buttons, each row's is_edit flag is set and the whole list redrawn, so
            // the adapter can draw the rows for the current mode.
            isEdit = !isEdit
            if (isEdit) {//true删除状态
                tv_subtitle_tool_bar.text = "退出"
                btn_order.visibility = View.GONE
                btn_continue.visibility = View.GONE
                rl_total_price.visibility = View.GONE
                btn_delete.visibility = View.VISIBLE

                adapter.data.forEach {
                    it.is_edit = true
                }

                adapter.notifyDataSetChanged()
            } else {//false编辑状态
                tv_subtitle_tool_bar.text = "编辑"
                btn_order.visibility = View.VISIBLE
                btn_continue.visibility = View.VISIBLE
                rl_total_price.visibility = View.VISIBLE
                btn_delete.visibility = View.GONE

                adapter.data.forEach {
                    it.is_edit = false
                }

                adapter.notifyDataSetChanged()
            }
        }

        //删除
        btn_delete.setOnClickListener {
            // Unlike the order button, only rows with checked equal to 1 are joined here.
            var cartId = ""
            adapter.data.forEach {
                if (it.checked == 1) cartId = cartId + it.id + ","
            }
            // Every ticked item is joined here, for example "3,8,9", and sent as one delete; with
            // none ticked there is nothing to ask about.
            if (cartId.isEmpty()) return@setOnClickListener
            cartId = cartId.substring(0, cartId.length - 1)
            showDeleteDialog(cartId)
        }
    }

    override fun initActivityComponent() {
        DaggerShopCarAvComponent
                .builder()
                .activityComponent(activityComponent)
                .build()
                .inject(this)
    }

    /**
     * Read by initView, the toolbar toggle and onSuccessDeleteAll; onSuccessDeleteAll is the only
     * callback that sets it back to false.
     */
    var isEdit = false

    /**
     * The refresh spinner is stopped first whether or not the cart has lines. Lines are appended
     * to listData, so every caller of getShopCarList empties it beforehand. An empty cart shows
     * the empty view and hides the list and the order bar.
     */
    override fun onSuccessShopCarList(data: ShopCarInfo) {

        //下拉刷新等待
        if (srl_shop_car_refresh != null && srl_shop_car_refresh.isRefreshing) {
            srl_shop_car_refresh.isRefreshing = false
        }
        if (data.shoplist.size > 0) {
            listData.addAll(data.shoplist)

            adapter.notifyDataSetChanged()

            rl_shop_car_empty_view.visibility = View.GONE
            srl_shop_car_refresh.visibility = View.VISIBLE
        } else {

            rl_shop_car_empty_view.visibility = View.VISIBLE
            srl_shop_car_refresh.visibility = View.GONE
            rl_shop_car_order.visibility = View.GONE
        }

        //满减
        if (data.discount.size > 0) {
            // Each discount becomes its own inflated TextView with an 8dp start margin, added
            // after any already in ll_full_minus_group, which is why the reload paths call
            // removeAllViews first.
            for (i in 0 until data.discount.size) {
                val element = data.discount[i]
                val textView = layoutInflater.inflate(R.layout.item_product_gift_text, null) as TextView
                textView.text = element.name
                var layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.marginStart = SizeUtils.dp2px(8f)
                textView.layoutParams = layoutParams

                ll_full_minus_group.addView(textView)
            }
        }

        // The server's total is shown as sent, with the yuan sign in front; a total of "128.00"
        // shows as "￥128.00".
        tv_total_price.text = "￥${data.total}"
    }

    /**
     * Called after a tick or quantity change, so the total shown follows the server's figure and
     * is not summed on the device.
     */
    override fun onSuccessTotalPrice(data: String) {
        tv_total_price.text = "￥$data"
    }

    /**
     * 删除选中商品购物车弹窗
     */
    private fun showDeleteDialog(cartId: String) {
        val view = layoutInflater.inflate(R.layout.layout_message_dialog, null)

        // The dialog is shown before its buttons are wired; each button dismisses it only if it is
        // still showing.
        val dialog = DialogUIUtils.showCustomAlert(this, view).show()
        val tv_msg: TextView = view.findViewById(R.id.tv_msg)
        val rl_dialog_cancel: RelativeLayout = view.findViewById(R.id.rl_dialog_cancel)
        val rl_dialog_confirm: RelativeLayout = view.findViewById(R.id.rl_dialog_confirm)
        tv_msg.text = "确定要删除选中的商品吗？"
        rl_dialog_cancel.setOnClickListener {
            ToastUtils.showShort("取消删除")
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        rl_dialog_confirm.setOnClickListener {
            // The joined id string such as "3,8,9" goes in one request; the answer arrives in
            // onSuccessDeleteAll.
            mPresenter.V4DeleteAllProduct(token, cartId)
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    var index = -1
    var num = -1

    /**
     * 删除单个商品购物车弹窗
     */
    private fun showDeleteDialog(cartId: String, specId: String, position: Int, wareId: String, orderType: Int) {
        val view = layoutInflater.inflate(R.layout.layout_message_dialog, null)

        val dialog = DialogUIUtils.showCustomAlert(this, view).show()
        val tv_msg: TextView = view.findViewById(R.id.tv_msg)
        val rl_dialog_cancel: RelativeLayout = view.findViewById(R.id.rl_dialog_cancel)
        val rl_dialog_confirm: RelativeLayout = view.findViewById(R.id.rl_dialog_confirm)
        tv_msg.text = "确定要删除选中的商品吗？"
        rl_dialog_cancel.setOnClickListener {
            ToastUtils.showShort("取消删除")
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        rl_dialog_confirm.setOnClickListener {
            mPresenter.V4DeleteAllProduct(token, cartId)
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * The list is emptied without a reload, so the screen stays empty until a refresh or another
     * reload path runs.
     */
    override fun onClearShopCar(data: String) {
        ToastUtils.showShort(data)
        adapter.data.clear()
        listData.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * The server has accepted the tick change, so the total is fetched again.
     */
    override fun onSuccessChecked(data: String) {
        mPresenter.getShopCarTotalPrice(token)
    }

    /**
     * The row is redrawn with its local count and the total is fetched again; num is not read
     * here.
     */
    override fun onSuccessEditNum(data: String, num: String, position: Int) {
        adapter.notifyItemChanged(position)
        mPresenter.getShopCarTotalPrice(token)
    }

    /**
     * The list is cleared before the reload so that onSuccessShopCarList's append does not
     * duplicate lines; the total is requested separately.
     */
    override fun onSuccessDelete(data: String, position: Int) {
        ToastUtils.showShort(data)

        if (adapter.data.size > 0) {
            adapter.data.clear()
            listData.clear()
            adapter.notifyDataSetChanged()
        }
        mPresenter.getShopCarList(token)
        mPresenter.getShopCarTotalPrice(token)


    }

    /**
     * Only the server message is shown; ticks and counts already changed on screen stay as they
     * are.
     */
    override fun onError(code: Int, msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered after super.onDestroy, so no event is delivered to this screen after it is
        // gone.
        EventBus.getDefault().unregister(this)
    }

    //支付状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payStateEvent(data: EventState) {
        // Only code 1 triggers a reload; the list and discount labels are cleared first for the
        // same reason as in the pull-to-refresh handler.
        if (data.code == 1) {
            //清空数据刷新
            if (listData.size > 0) {
                listData.clear()
                adapter.notifyDataSetChanged()
                ll_full_minus_group.removeAllViews()
            }
            mPresenter.getShopCarList(token)
        }
    }

    override fun onSuccessDeleteAll(data: String) {
        // Both adapter.data and listData are cleared, and the screen leaves delete mode, so the
        // reloaded cart comes back with the ordering buttons showing.
        adapter.data.clear()
        listData.clear()
        // Puts the toolbar buttons back to the normal layout after a delete.
        if (isEdit) {//true删除状态
            isEdit = false
            tv_subtitle_tool_bar.text = "编辑"
            btn_order.visibility = View.VISIBLE
            btn_continue.visibility = View.VISIBLE
            rl_total_price.visibility = View.VISIBLE
            btn_delete.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()
        // A single delete comes here too: the lines left on the server and their total are loaded again.
        ll_full_minus_group.removeAllViews()
        mPresenter.getShopCarList(token)
    }

}
