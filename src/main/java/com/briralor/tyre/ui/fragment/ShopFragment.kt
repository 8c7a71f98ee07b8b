/*
 * Shows the user's shopping cart and keeps it in step with the server through ShopCarPresenter,
 * which reports each result back through the ShopCarView callbacks here. initView fetches the
 * list, and onSuccessShopCarList appends the rows to listData, adds discount labels and sets the
 * total. Row edits change a row in place, redraw it and send one request, and their callbacks
 * fetch the total again. Any full reload (pull to refresh, a delete, an EventBus event with code
 * 1) first clears listData and the discount labels, because the list callback only appends. isEdit
 * and token are shared by all handlers, and token must be read before the first request.
 */
package com.briralor.tyre.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dou361.dialogui.DialogUIUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpFragment
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.inject.component.DaggerShopCarComponent
import com.briralor.tyre.iview.fragment.ShopCarView
import com.briralor.tyre.net.data.ShopCarInfo
import com.briralor.tyre.net.data.ShopCarProduct
import com.briralor.tyre.net.event.EventState
import com.briralor.tyre.presenter.fragment.ShopCarPresenter
import com.briralor.tyre.ui.activity.MainActivity
import com.briralor.tyre.ui.activity.OrderConfirmActivity
import com.briralor.tyre.ui.adapter.ShopCarAdapter
import kotlinx.android.synthetic.main.fragment_shop.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *@description: 购物车
 */
class ShopFragment :
    BaseMvpFragment<ShopCarPresenter>(), ShopCarView {

    /**
     * Edit mode: the toolbar subtitle toggles it, and onSuccessDeleteAll turns it off. While it is
     * true the order, continue and total views are hidden and the delete button is shown.
     */
    var isEdit: Boolean = false
    lateinit var adapter: ShopCarAdapter
    /**
     * Backing list handed to the adapter. It must be emptied before each reload, or the appended
     * response would duplicate rows.
     */
    val listData: MutableList<ShopCarProduct> = mutableListOf()
    /**
     * Read once in initView from SharedPreferences under the "token" key, and passed to every
     * presenter request.
     */
    lateinit var token: String

    var index: Int = -1
    var num: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop
    }

    override fun initView(view: View) {
        // The presenter gets its view before the list request below, so the request's callbacks
        // reach this fragment.
        mPresenter.setMView(this)
        //注册eventbus
        // A rebuilt view runs initView again while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        token = SPUtils.getInstance().getString("token")
        //先隐藏返回按钮
        ll_back.visibility = View.GONE

        tv_title_tool_bar.text = "购物车"
        // Visibility follows isEdit, so a rebuilt view keeps the current mode. On the first build
        // isEdit is false: order, continue and total are shown and delete is hidden.
        tv_subtitle_tool_bar.text = if (isEdit) "退出" else "编辑"

        btn_order.visibility = if (isEdit.not()) View.VISIBLE else View.GONE
        btn_continue.visibility = if (isEdit.not()) View.VISIBLE else View.GONE
        rl_total_price.visibility = if (isEdit.not()) View.VISIBLE else View.GONE
        btn_delete.visibility = if (isEdit.not()) View.GONE else View.VISIBLE

        // The response arrives in onSuccessShopCarList, which appends to listData and redraws
        // through adapter.
        mPresenter.getShopCarList(token)
        rlv_shop_car_list.layoutManager = LinearLayoutManager(activity)
        // With no item animator, notifyItemChanged redraws a row at once, with no change
        // animation.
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

        // Pull to refresh empties the rows and discount labels before fetching again, because the
        // list callback only adds to them.
        srl_shop_car_refresh.setOnRefreshListener {
            if (listData.size > 0) {
                listData.clear()
                adapter.notifyDataSetChanged()
                ll_full_minus_group.removeAllViews()
            }
            mPresenter.getShopCarList(token)
        }
        btn_order.setOnClickListener {
            var cartids: String = ""
            // Builds a comma list of the checked rows' cart ids, for example "12,15," becomes
            // "12,15" after the last comma is cut. With no checked row nothing is ordered.
            adapter.data.forEach {//拼接ID
                if (it.checked == 1) cartids += "${it.id},"
            }
            if (cartids.isEmpty()) return@setOnClickListener
            // Guarded by the isEmpty check above, so the string always has at least one trailing
            // comma to cut.
            cartids = cartids.substring(0, cartids.length - 1)//去掉最后一个逗号

            val intent = Intent(requireContext(), OrderConfirmActivity::class.java)
            intent.putExtra("cartids", cartids)
            // The order confirmation screen receives the comma-separated cart ids and the NORMAL
            // order type.
            intent.putExtra("order_type", OrderType.NORMAL.type)
            startActivity(intent)
        }
        adapter.addChildClickViewIds(
            R.id.cb_item_shop_car_is_select,
            R.id.img_item_shop_car_minus,
            R.id.img_item_shop_car_add,
            R.id.tv_delete_product
        )//绑定item子视图点击事件
        // Handles taps on the four child views bound above, for row i. Each branch changes the row
        // object first and redraws it, then tells the server.
        adapter.setOnItemChildClickListener({ baseQuickAdapter, view, i ->
            val thisData = baseQuickAdapter.data[i] as ShopCarProduct
            val productid = thisData.productid
            val specId = thisData.specification
            val wareid = thisData.wareid
            val id = thisData.id
            when (view.id) {
                // The checked flag is flipped locally, and a one-id list is sent with the new
                // value, 1 or 0. onSuccessChecked then fetches the new total.
                R.id.cb_item_shop_car_is_select -> {
                    //是否选中
                    if (thisData.checked == 1) {
                        thisData.checked = 0
                        val cartList = ArrayList<String>()
                        cartList.add(thisData.id)
                        mPresenter.v4ProductCheckEdit(token, 0, cartList)
                    } else {
                        thisData.checked = 1
                        val cartList = ArrayList<String>()
                        cartList.add(thisData.id)
                        mPresenter.v4ProductCheckEdit(token, 1, cartList)
                    }
                    baseQuickAdapter.notifyItemChanged(i)
                }
                // Rows priced exactly "0.00" ignore the quantity buttons. Otherwise the count
                // rises by one and is held to stock, which is parsed as an Int on each press.
                // Example: num 5 with stock "5" becomes 6, which is more than 5, so a toast shows,
                // num goes back to 5 and no request is sent.
                R.id.img_item_shop_car_add -> {
                    //添加数量
                    if (thisData.price == "0.00") {
                        return@setOnItemChildClickListener
                    }
                    thisData.num = thisData.num + 1
                    if (thisData.num > thisData.stock.toInt()) {
                        ToastUtils.showShort("库存不足")
                        thisData.num = thisData.stock.toInt()
                        baseQuickAdapter.notifyItemChanged(i)
                        return@setOnItemChildClickListener
                    }
                    baseQuickAdapter.notifyItemChanged(i)
                    // Row index i is passed through so onSuccessEditNum can redraw that row.
                    mPresenter.v4ProductNumEdit(token, thisData.num.toString(), id, i)
                }
                // The count never goes below 1. Pressing minus at 1 still redraws the row and
                // sends the request with 1.
                R.id.img_item_shop_car_minus -> {
                    //减少数量
                    if (thisData.price == "0.00") {
                        return@setOnItemChildClickListener
                    }
                    if (thisData.num == 1) {
                        thisData.num = 1
                    } else {
                        thisData.num = thisData.num - 1
                    }
                    baseQuickAdapter.notifyItemChanged(i)
                    mPresenter.v4ProductNumEdit(token, thisData.num.toString(), id, i)
                }
                R.id.tv_delete_product -> {
                    // Asks for confirmation. Confirming deletes this single cart id, and the
                    // result comes back in onSuccessDelete with position i.
                    showDeleteDialog(id, specId, i, wareid, thisData.order_type)
                }
            }
        })

        // The host activity must be MainActivity for this cast. Page 0 is selected there.
        tv_shop_car_browse_home.setOnClickListener {
            (activity as MainActivity).selectPage(0)
        }

        // The checkbox is toggled first, and its new state decides the flag. Every row is set to 1
        // or 0, and all ids go in a single request, so onSuccessChecked runs once for the whole
        // change.
        ll_select_all.setOnClickListener {
            iv_select_all.isChecked = !iv_select_all.isChecked
            val isCheck = iv_select_all.isChecked
            if (isCheck) {
                val cartList = mutableListOf<String>()
                for (i in 0 until adapter.data.size) {
                    adapter.data[i].checked = 1
                    cartList.add(adapter.data[i].id)
                }
                mPresenter.v4ProductCheckEdit(token, 1, cartList)
                adapter.notifyDataSetChanged()
            } else {
                val cartList = mutableListOf<String>()
                for (i in 0 until adapter.data.size) {
                    adapter.data[i].checked = 0
                    cartList.add(adapter.data[i].id)
                }
                mPresenter.v4ProductCheckEdit(token, 0, cartList)
                adapter.notifyDataSetChanged()
            }
        }

        btn_continue.setOnClickListener {
            //去首页
            (requireActivity() as MainActivity).selectPage(0)
        }
        // Switches between edit and normal mode. The bottom bar is swapped, and is_edit is set on
        // every row so the adapter can draw the row's edit state.
        tv_subtitle_tool_bar.setOnClickListener {
            //先切换状态
            isEdit = !isEdit
            if (isEdit) {
                tv_subtitle_tool_bar.text = "退出"
                btn_order.visibility = View.GONE
                btn_continue.visibility = View.GONE
                rl_total_price.visibility = View.GONE
                btn_delete.visibility = View.VISIBLE
                //遍历将每个条目的状态都设置为编辑
                for (item in adapter.data) {
                    item.is_edit = true
                }
                adapter.notifyDataSetChanged()
            } else {
                tv_subtitle_tool_bar.text = "编辑"
                btn_order.visibility = View.VISIBLE
                btn_continue.visibility = View.VISIBLE
                rl_total_price.visibility = View.VISIBLE
                btn_delete.visibility = View.GONE
                //遍历将每个条目的状态都设置为取消编辑
                for (item in adapter.data) {
                    item.is_edit = false
                }
                adapter.notifyDataSetChanged()
            }
        }

        btn_delete.setOnClickListener {
            var cartid: String = ""
            for (item in adapter.data) {
                if (item.checked == 1) cartid += "${item.id},"
            }
            // Same joining as for ordering: the checked rows' ids go into one comma list for the
            // bulk delete, and with none checked nothing is deleted.
            if (cartid.isEmpty()) return@setOnClickListener
            // For example, "3,8," becomes "3,8", and the confirmation dialog sends it to
            // V4DeleteAllProduct.
            cartid = cartid.substring(0, cartid.length - 1)//去掉最后一个逗号
            showDeleteDialog(cartid)
        }
    }

    /**
     * Builds a confirmation dialog from layout_message_dialog. Cancel shows a toast and closes it.
     * Confirm asks the presenter to delete one cart id at the given position, then closes it. Only
     * cartId and position are sent.
     */
    private fun showDeleteDialog(cartId: String, specId: String, position: Int, wareId: String, order_type: Int) {
        val dialog_view = layoutInflater.inflate(R.layout.layout_message_dialog, null)
        val dialog_view_msg = dialog_view.findViewById<TextView>(R.id.tv_msg)
        val dialog_btn_cancel = dialog_view.findViewById<RelativeLayout>(R.id.ll_res_cancel)
        val dialog_btn_confirm = dialog_view.findViewById<RelativeLayout>(R.id.ll_res_confirm)
        // The buttons close the dialog only when it is still showing.
        val dialog = DialogUIUtils.showCustomAlert(requireContext(), dialog_view).show()
        dialog_view_msg.text = "确定要删除选中的商品吗？"
        dialog_btn_cancel.setOnClickListener {
            ToastUtils.showShort("取消删除")
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog_btn_confirm.setOnClickListener {
            mPresenter.V4DeleteSingleProduct(token, cartId, position)
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * After a bulk delete the list and its labels are cleared and fetched again. If edit mode is
     * on, it is turned off and the buttons go back to their normal visibility.
     */
    override fun onSuccessDeleteAll(data: String) {
        // Both lists are cleared before the reload below, because onSuccessShopCarList appends to
        // listData.
        adapter.data.clear()
        listData.clear()
        //退出编辑状态
        if (isEdit) {
            isEdit = false
            // The ?. calls skip view updates when the layout's views are not present, for example
            // when the response arrives after the view is gone.
            tv_subtitle_tool_bar?.text = "编辑"
            btn_order?.visibility = View.VISIBLE
            btn_continue?.visibility = View.VISIBLE
            rl_total_price?.visibility = View.VISIBLE
            btn_delete?.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()
        ll_full_minus_group?.removeAllViews()
        // The reload also brings a fresh total and fresh discount labels, because the old labels
        // were removed just above.
        mPresenter.getShopCarList(token)
    }

    /**
     * Builds the Dagger component from the fragment component and injects this fragment, which
     * supplies mPresenter before initView uses it.
     */
    override fun initFragmentInject() {
        DaggerShopCarComponent.builder().fragmentComponent(fragmentComponent).build().inject(this)
    }

    /**
     * Stops the refresh spinner first, so it ends whether or not the cart has rows.
     */
    override fun onSuccessShopCarList(data: ShopCarInfo) {
        srl_shop_car_refresh?.run {
            if (srl_shop_car_refresh.isRefreshing) {
                srl_shop_car_refresh.isRefreshing = false
            }
        }
        // A non-empty cart shows the list and the order bar, while an empty one shows only the
        // empty view. The discount labels and the total are set in both cases.
        if (data.shoplist.size > 0) {
            //有商品
            listData.addAll(data.shoplist) //添加到集合
            adapter.notifyDataSetChanged()

            rl_shop_car_empty_view?.run {
                visibility = View.GONE
            }
            srl_shop_car_refresh?.run {
                visibility = View.VISIBLE
            }
            rl_shop_car_order?.run { visibility = View.VISIBLE }
        } else {
            //没有商品
            rl_shop_car_empty_view?.run {
                visibility = View.VISIBLE
            }
            srl_shop_car_refresh?.run {
                visibility = View.GONE
            }
            rl_shop_car_order?.run { visibility = View.GONE }
        }
        // Each discount name becomes a TextView added to ll_full_minus_group with an 8dp start
        // margin. Nothing here removes old labels; the handlers that reload the list do that.
        if (data.discount.size > 0) ll_full_minus_group?.run {
            //单独优惠活动
            for (index in (0 until data.discount.size)) {
                // Each discount entry contributes only its name. The label is inflated without a
                // parent, so its layout params are set here by hand.
                val giftItem = data.discount[index]
                val giftItemView = layoutInflater.inflate(R.layout.item_product_gift_text, null) as TextView
                giftItemView.text = giftItem.name
                val giftItemLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                giftItemLayoutParams.marginStart = SizeUtils.dp2px(8.0f)//设置左间距
                giftItemView.layoutParams = giftItemLayoutParams
                ll_full_minus_group?.run {
                    addView(giftItemView)
                }
            }
        }

        //设置合计金额
        tv_total_price?.run {
            // The total is shown as the server sends it, with a ￥ prefix. For example, "199.00"
            // becomes "￥199.00".
            text = "￥${data.total}"
        }
    }


    /**
     * Reached after a quantity change, a check change or a single delete. Only the total text is
     * updated, in the same ￥ format.
     */
    override fun onSuccessTotalPrice(data: String) {
        tv_total_price?.text = "￥$data"
    }


    /**
     * 更新购物车数量
     */
    override fun onSuccessEditNum(data: String, num: String, position: Int) {
        // position is the row index from the click handler. That row is redrawn, and then the
        // total is fetched again because the quantity changed.
        LogUtils.d("修改订单的数据量:${data},数量:${num},列表的条目ID:${position}")
        adapter.notifyItemChanged(position)
        //调取服务接口更新当前选中的购物车的价格
        mPresenter.getShopCarTotalPrice(token)
    }

    /**
     * 选中购物车条目
     */
    override fun onSuccessChecked(data: String) {
        //调取服务接口更新当前选中的购物车的价格
        mPresenter.getShopCarTotalPrice(token)
    }

    /**
     * All presenter errors are shown only as a short toast of the message, and the code is
     * ignored.
     */
    override fun onError(code: Int, msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, which the isRegistered check keeps to one
        // registration until this point.
        EventBus.getDefault().unregister(this)//解除eventbus
    }

    /**
     * Runs on the main thread so it can touch views. Only code 1 reloads the cart: the rows and
     * discount labels are cleared, then the list is fetched again. Any other code is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payStateEvent(data: EventState) {
        LogUtils.d("接收到的通知信息是:${GsonUtils.toJson(data)}")
        if (data.code == 1) {
            if (listData.size > 0) {
                listData.clear()
            }
            if (adapter.data.size > 0) {
                adapter.data.clear()
            }
            adapter.notifyDataSetChanged()
            ll_full_minus_group?.removeAllViews()
            mPresenter.getShopCarList(token)//刷新购物车界面
        }
    }

    /**
     * Bulk version of the confirmation dialog. Confirm sends the comma-separated cart ids to
     * V4DeleteAllProduct, and the result comes back in onSuccessDeleteAll.
     */
    private fun showDeleteDialog(cartId: String) {
        val dialog_view = layoutInflater.inflate(R.layout.layout_message_dialog, null)
        val dialog_view_msg = dialog_view.findViewById<TextView>(R.id.tv_msg)
        val dialog_btn_cancel = dialog_view.findViewById<RelativeLayout>(R.id.ll_res_cancel)
        val dialog_btn_confirm = dialog_view.findViewById<RelativeLayout>(R.id.ll_res_confirm)
        val dialog = DialogUIUtils.showCustomAlert(requireContext(), dialog_view).show()
        dialog_view_msg.text = "确定要删除选中的商品吗？"
        dialog_btn_cancel.setOnClickListener {
            ToastUtils.showShort("取消删除")
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog_btn_confirm.setOnClickListener {
            mPresenter.V4DeleteAllProduct(token, cartId)
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * After a single delete the list is cleared, fetched again and edit mode ends as after a bulk
     * delete, and the total price is asked for separately.
     */
    override fun onSuccessDelete(data: String, position: Int) {
        // The server's message is shown first. onSuccessDeleteAll then does the clearing, leaves
        // edit mode and reloads.
        ToastUtils.showShort(data)
        onSuccessDeleteAll(data)
        mPresenter.getShopCarTotalPrice(token)
    }

    /**
     * Only the rows are cleared here. The discount labels, the total text and the empty-view
     * visibility stay as they were, and no reload is requested.
     */
    override fun onClearShopCar(data: String) {
        ToastUtils.showShort(data)
        adapter.data.clear()
        listData.clear()
        adapter.notifyDataSetChanged()
    }

}
