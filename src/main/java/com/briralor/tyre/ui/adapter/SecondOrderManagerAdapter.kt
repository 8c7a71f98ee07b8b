/*
 * Binds one order row in a paged list. `convert` fills the header texts and builds a nested
 * product list whose taps open the order detail screen. It then sets the state label and the two
 * action buttons from `status`, and the delivery label from `isout` and `ptstatus`. Most branches
 * set visibility one way only rather than resetting it first, and the holder is marked
 * non-recyclable so each row keeps what its own order set. A status that matches no case leaves
 * the action and state texts as the layout has them.
 */
package com.briralor.tyre.ui.adapter

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.common.OrderStatus
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.net.data.Order
import com.briralor.tyre.ui.activity.OrderDetailActivity
import com.briralor.tyre.ui.widget.RecyclerViewDivider

class SecondOrderManagerAdapter(data: MutableList<Order>):
    BaseQuickAdapter<Order, BaseViewHolder>(R.layout.layout_item_order_manager,data),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Order) {
        // Marking the holder non-recyclable keeps RecyclerView from placing it in the shared pool,
        // so a view set GONE for one order is not handed to a row bound for another order.
        holder.setIsRecyclable(false)
        val productList = item.products
        val rlv = holder.getView<RecyclerView>(R.id.rlv_item_product)
        val layoutManager = LinearLayoutManager(holder.itemView.context)
        rlv.layoutManager = layoutManager
        // A fresh nested adapter and layout manager are built on every bind, from this order's
        // `products` list.
        val productAdapter = OrderManagerProductAdapter(productList)
        rlv.adapter = productAdapter
        rlv.addItemDecoration(RecyclerViewDivider(holder.itemView.context, LinearLayoutManager.VERTICAL
                , SizeUtils.px2dp(4F),ContextCompat.getColor(holder.itemView.context,R.color.color_333333)))
        // Every product row in the nested list opens the same detail screen, keyed by the
        // enclosing order's id and the SECOND order type. Which product was tapped is ignored.
        productAdapter.setOnItemClickListener { adapter, view, position ->
            val orderId = item.id
            val intent =  Intent(holder.itemView?.context,OrderDetailActivity::class.java)
            intent.putExtra("order_type",OrderType.SECOND.type)
            intent.putExtra("order_id", orderId)
            holder.itemView?.context?.startActivity(intent)

        }
        // Distance and duration are written for every order, but their groups are only made
        // visible further down, when `ptstatus` is 1 or 2.
        holder.setText(R.id.item_tv_order_manager_serial_number,item.orderno)
                .setText(R.id.tv_item_order_manager_time,item.addtime)
                .setText(R.id.tv_item_order_ware_name,item.warename)
                .setText(R.id.tv_item_order_distance_name,item.distance)
                .setText(R.id.tv_item_order_duration_name,item.duration)
        val tvAgain= holder.getView<TextView>(R.id.tv_item_order_manager_again)
        val tvCancel=holder.getView<TextView>(R.id.tv_item_order_manager_cancel)
        val tvState= holder.getView<TextView>(R.id.tv_item_order_manager_state)

        // Only `is_self_pickup` equal to 1 shows the self-pickup tag. A value of 0, or any other
        // value, removes the tag from the layout.
        if (item.is_self_pickup==1){
            holder.setVisible(R.id.item_tv_order_manager_is_self,true)
        }else{
            holder.setGone(R.id.item_tv_order_manager_is_self,true)
        }
        val status = item.status

        // Each branch sets the state label and decides the two action buttons. A status matching
        // none of the cases leaves all three views untouched.
        when (status) {
            OrderStatus.PENDING_PAYMENT.status -> { //待支付订单的
                LogUtils.d("待支付订单的")
                tvAgain.text = holder.itemView.context.resources.getString(R.string.payment)
                tvState.text = holder.itemView.context.resources.getString(R.string.pending_payment)
                tvCancel.text = holder.itemView.context.getString(R.string.cancel_order)
            }
            OrderStatus.TO_BE_SHIPPED.status -> { //待发货订单
                tvState.text = holder.itemView.context.resources.getString(R.string.to_be_shipped)
                //isaudit 是否审核 0：否 1：是
                if (item.isout==0){
                    tvCancel.text = holder.itemView.context.resources.getString(R.string.cancel_order)
                }else{
                    tvCancel.visibility = View.GONE
                }
                // Together with the `isout` check above, this gives four combinations. For
                // example, `isout` 1 with `isaudit` 0 hides cancel and shows the pay button.
                if (item.isaudit==0)
                {
                    tvAgain.visibility=View.VISIBLE
                    tvAgain.text="去支付"
                }else{
                    tvAgain.visibility=View.GONE
                }
            }
            OrderStatus.GOODS_TO_BE_RECEIVED.status -> { //待收货
                tvCancel.visibility = View.GONE
                tvState.text = holder.itemView.context.resources.getString(R.string.goods_to_be_received)
                tvAgain.text = holder.itemView.context.resources.getString(R.string.confirm_receipt)
            }
            OrderStatus.COMPLETED.status -> {
                tvAgain.visibility = View.GONE
                tvState.text = holder.itemView.context.resources.getString(R.string.completed)
                tvCancel.visibility = View.GONE

            }
            OrderStatus.ORDER_CANCEL.status ->{
                tvAgain.visibility = View.GONE
                tvCancel.visibility = View.GONE
                tvState.text = holder.itemView.context.resources.getString(R.string.canceld)
            }
            // This status uses an inline literal for its label instead of a string resource.
            OrderStatus.REFUNDED.status ->{
                tvAgain.visibility = View.GONE
                tvState.text = "已退款"
                tvCancel.visibility = View.GONE

            }
        }

        //下面是配送时的状态
        //配送状态 0待接单 1配送中 2配送完成 3配送已取消
        if (item.ptstatus==1 || item.ptstatus==2){
            // The groups are only ever turned visible here. For `ptstatus` 0, 3 or any other value
            // they keep the visibility the layout gives them.
            holder.setVisible(R.id.ll_order_duration_group,true)
                    .setVisible(R.id.ll_order_distance_group,true)
        }

        // Only orders with `isout` equal to 1 get a delivery label, picked from `ptstatus` 0 to 3.
        // A `ptstatus` outside that range falls to the else branch, which leaves the label as it
        // was.
        if (item.isout==1){ //配送 订单
            when(item.ptstatus){
                0 -> holder.setVisible(R.id.tv_item_order_manager_pt_status,true).setText(R.id.tv_item_order_manager_pt_status,"配送状态:待接单")
                1 -> holder.setVisible(R.id.tv_item_order_manager_pt_status,true).setText(R.id.tv_item_order_manager_pt_status,"配送状态:配送中")
                2 -> holder.setVisible(R.id.tv_item_order_manager_pt_status,true).setText(R.id.tv_item_order_manager_pt_status,"配送状态:已送达")
                3 -> holder.setVisible(R.id.tv_item_order_manager_pt_status,true).setText(R.id.tv_item_order_manager_pt_status,"配送状态:已取消")
                else -> null
            }
        }else{
            // Orders with `isout` other than 1 hide the delivery label entirely.
            holder.setGone(R.id.tv_item_order_manager_pt_status,true)
        }

    }
}
