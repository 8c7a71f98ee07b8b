/*
 * Shows a page-loadable list of orders. Each row holds the order number, time, warehouse, distance
 * and duration, a nested product list, and buttons that change with the order's state. Every bind
 * builds a new OrderManagerProductAdapter over the order's products and sends a tap on any product
 * to OrderDetailActivity with that order's id. The state label and the again/cancel buttons come
 * from matching item.status against OrderStatus values. The fields isout, isaudit, is_self_pickup
 * and ptstatus decide which extra labels appear.
 */
package com.briralor.tyre.ui.adapter

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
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
import com.briralor.tyre.net.data.Order
import com.briralor.tyre.ui.activity.OrderDetailActivity
import com.briralor.tyre.ui.widget.RecyclerViewDivider

class OrderManagerAdapter(data: MutableList<Order>) :
    BaseQuickAdapter<Order, BaseViewHolder>(R.layout.layout_item_order_manager, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Order) {
        // Each holder stays bound to one row. Several branches below only hide views and never
        // show them again, so a recycled holder would carry a hidden button into another order's
        // row.
        holder.setIsRecyclable(false)
        val productList = item.products
        //商品列表
        val rlvProductList = holder.getView<RecyclerView>(R.id.rlv_item_product)
        rlvProductList.layoutManager = LinearLayoutManager(holder.itemView.context)
        // The nested adapter wraps item.products directly, and a new one is made on every bind.
        val orderManagerProductAdapter = OrderManagerProductAdapter(productList)
        rlvProductList.adapter = orderManagerProductAdapter
        rlvProductList.addItemDecoration(
            RecyclerViewDivider(
                holder.itemView.context,
                LinearLayout.VERTICAL,
                SizeUtils.px2dp(4f),
                ContextCompat.getColor(holder.itemView.context, R.color.color_333333)
            )
        )
        // Any product tap opens the detail screen for the whole order. The position is ignored,
        // and the extra "order_id" carries item.id.
        orderManagerProductAdapter.setOnItemClickListener { adapter, view, position ->
            val orderId = item.id
            val intent = Intent(holder.itemView.context, OrderDetailActivity::class.java)
            intent.putExtra("order_id",orderId)
            holder.itemView.context.startActivity(intent)
        }
        holder.setText(R.id.item_tv_order_manager_serial_number, item.orderno)
            .setText(R.id.tv_item_order_manager_time, item.addtime)
            .setText(R.id.tv_item_order_ware_name,item.warename)
            .setText(R.id.tv_item_order_distance_name,item.distance)
            .setText(R.id.tv_item_order_duration_name,item.duration)
        val tvItemOrderAgain = holder.getView<TextView>(R.id.tv_item_order_manager_again)
        val tvItemOrderCancel = holder.getView<TextView>(R.id.tv_item_order_manager_cancel)
        val tvItemOrderState = holder.getView<TextView>(R.id.tv_item_order_manager_state)
        // is_self_pickup 1 shows the self-pickup tag; any other value removes it from the layout.
        if (item.is_self_pickup == 1){
            holder.setVisible(R.id.item_tv_order_manager_is_self,true)
        }else{
            holder.setGone(R.id.item_tv_order_manager_is_self,true)
        }
        // A status that matches none of these OrderStatus branches sets no label or button, so the
        // layout's defaults remain.
        when (item.status) {
            OrderStatus.PENDING_PAYMENT.status -> {
                LogUtils.d("待支付订单的")
                tvItemOrderAgain.text = holder.itemView.context.resources.getString(R.string.payment)
                tvItemOrderState.text = holder.itemView.context.resources.getString(R.string.pending_payment)
                tvItemOrderCancel.text = holder.itemView.context.getString(R.string.cancel_order)
            }
            OrderStatus.TO_BE_SHIPPED.status -> {
                tvItemOrderState.text = holder.itemView.context.resources.getString(R.string.to_be_shipped)
                // A to-be-shipped order offers cancel only while isout is 0.
                if (item.isout == 0) {
                    tvItemOrderCancel.text = holder.itemView.context.resources .getString(R.string.cancel_order)
                } else {
                    tvItemOrderCancel.visibility = View.GONE
                }
                // isaudit 0 shows the action button relabelled 去支付; any other value hides it.
                if (item.isaudit == 0) {
                    tvItemOrderAgain.visibility = View.VISIBLE
                    tvItemOrderAgain.text = "去支付"
                } else {
                    tvItemOrderAgain.visibility = View.GONE
                }
            }
            // While awaiting receipt, cancel is hidden and the action button shows the
            // confirm-receipt text.
            OrderStatus.GOODS_TO_BE_RECEIVED.status -> {
                tvItemOrderCancel.visibility = View.GONE
                tvItemOrderState.text = holder.itemView.context.resources.getString(R.string.goods_to_be_received)
                tvItemOrderAgain.text = holder.itemView.context.resources.getString(R.string.confirm_receipt)
            }
            OrderStatus.COMPLETED.status -> {
                tvItemOrderAgain.visibility = View.GONE
                tvItemOrderState.text = holder.itemView.context.resources.getString(R.string.completed)
                tvItemOrderCancel.visibility = View.GONE
            }
            OrderStatus.ORDER_CANCEL.status -> {
                tvItemOrderAgain.visibility = View.GONE
                tvItemOrderCancel.visibility = View.GONE
                tvItemOrderState.text = holder.itemView.context.resources.getString(R.string.canceld)
            }
            // Refunded uses a literal label rather than a string resource and hides both buttons.
            OrderStatus.REFUNDED.status -> {
                tvItemOrderAgain.visibility = View.GONE
                tvItemOrderState.text = "已退款"
                tvItemOrderCancel.visibility = View.GONE
            }
        }
        //物流距离 物流时间
        if (item.ptstatus == 1 || item.ptstatus == 2){
            holder.setVisible(R.id.ll_order_duration_group,true)
                .setVisible(R.id.ll_order_distance_group,true)
        }
        //判断订单是否是配送订单  如果是则显示配送状态，配送状态为： 0 - 待接单 1 - 配送中 2 - 已送达 3 - 已取消
        if (item.isout == 1) {
            when (item.ptstatus) {
                //待接单
                0 -> {
                    holder.setVisible(R.id.tv_item_order_manager_pt_status,true)
                    holder.setText(R.id.tv_item_order_manager_pt_status,"配送状态:待接单")
                }
                //配送中
                1 -> {
                    holder.setVisible(R.id.tv_item_order_manager_pt_status,true)
                    holder.setText(R.id.tv_item_order_manager_pt_status,"配送状态:配送中")
                }
                //已送达
                2 -> {
                    holder.setVisible(R.id.tv_item_order_manager_pt_status,true)
                    holder.setText(R.id.tv_item_order_manager_pt_status,"配送状态:已送达")
                }
                //已取消
                3 -> {
                    holder.setVisible(R.id.tv_item_order_manager_pt_status,true)
                    holder.setText(R.id.tv_item_order_manager_pt_status,"配送状态:已取消")
                }

            }
        }else{
            // Orders that are not delivery orders drop the status line from the layout entirely.
            holder.setGone(R.id.tv_item_order_manager_pt_status,true)
        }
    }

}
