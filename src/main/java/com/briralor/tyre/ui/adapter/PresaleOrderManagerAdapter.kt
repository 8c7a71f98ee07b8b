/*
 * Binds each presale Order to a row of the order manager list: a nested list of its products, the
 * order number, time, warehouse, distance and duration, and buttons and labels that depend on the
 * order's state. convert first builds the nested list, then sets the text fields, then picks
 * button texts and visibility from status, isout and isaudit, and finally sets the delivery label
 * from isout and ptstatus. Tapping any product opens the order detail screen, and LoadMoreModule
 * adds paging support.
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

class PresaleOrderManagerAdapter(data: MutableList<Order>) :
    BaseQuickAdapter<Order, BaseViewHolder>(
        R.layout.layout_item_order_manager,
        data
    ),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Order) {
        // Keeps this holder out of the recycled pool, so the nested adapter, divider and
        // visibility changes set here are not reused for a different order's row.
        holder.setIsRecyclable(false)
        val products = item.products
        val rc = holder.getView<RecyclerView>(R.id.rlv_item_product)
        // A fresh layout manager and product adapter are built on every bind, wrapping this
        // order's own products list.
        rc.layoutManager = LinearLayoutManager(holder.itemView.context)
        val productAdapter = OrderManagerProductAdapter(products)
        rc.adapter = productAdapter
        rc.addItemDecoration(
            RecyclerViewDivider(
                holder.itemView.context,
                LinearLayoutManager.VERTICAL,
                SizeUtils.px2dp(4f),
                ContextCompat.getColor(holder.itemView.context, R.color.color_333333)
            )
        )
        // The tap opens the detail of the whole order, not of the tapped product: position is
        // ignored, and the extras carry only the presale order type and this order's id.
        productAdapter.setOnItemClickListener { adapter, _, position ->
            val id = item.id
            val intent = Intent(holder.itemView.context, OrderDetailActivity::class.java)
            intent.putExtra("order_type", OrderType.PRESALE.type)
            intent.putExtra("order_id", id)
            holder.itemView.context.startActivity(intent)
        }

        holder
            .setText(R.id.item_tv_order_manager_serial_number, item.orderno)//订单编号
            .setText(R.id.tv_item_order_manager_time, item.addtime)//时间
            .setText(R.id.tv_item_order_ware_name, item.warename)//仓库名称
            .setText(R.id.tv_item_order_distance_name, item.distance)//距离
            .setText(R.id.tv_item_order_duration_name, item.duration)//时长

        val tvAgain = holder.getView<TextView>(R.id.tv_item_order_manager_again)
        val tvCancel = holder.getView<TextView>(R.id.tv_item_order_manager_cancel)
        val tvState = holder.getView<TextView>(R.id.tv_item_order_manager_state)
        // An is_self_pickup of 1 shows the self-pickup tag; any other value removes it from the
        // layout.
        if (item.is_self_pickup == 1) {
            holder.setVisible(R.id.item_tv_order_manager_is_self, true)
        } else {
            holder.setGone(R.id.item_tv_order_manager_is_self, true)
        }
        val status: Int = item.status
        // Each known status sets the state text and decides the two buttons. Pending payment
        // offers pay and cancel, goods to be received offers confirm receipt only, and completed,
        // cancelled and refunded hide both. A status matching none of these leaves the three views
        // untouched.
        if (status == OrderStatus.PENDING_PAYMENT.status) {
            LogUtils.d("待支付订单的")
            tvAgain.setText(holder.itemView.context.resources.getString(R.string.payment))
            tvState.setText(holder.itemView.context.resources.getString(R.string.pending_payment))
            tvCancel.setText(holder.itemView.context.getString(R.string.cancel_order))
        } else if (status == OrderStatus.TO_BE_SHIPPED.status) {
            tvState.setText(holder.itemView.context.resources.getString(R.string.to_be_shipped))
            // Cancel stays while isout is 0 and is hidden once the order is out; the action button
            // shows the pay text only while isaudit is 0.
            if (item.isout == 0) {
                tvCancel.setText(holder.itemView.context.resources.getString(R.string.cancel_order))
            } else {
                tvCancel.visibility = View.GONE
            }

            if (item.isaudit == 0) {
                tvAgain.visibility = View.VISIBLE
                tvAgain.setText("去支付")//审核
            } else {
                tvAgain.visibility = View.GONE
            }
        } else if (status == OrderStatus.GOODS_TO_BE_RECEIVED.status) {
            tvCancel.visibility = View.GONE
            tvState.text = holder.itemView.context.resources.getString(R.string.goods_to_be_received)
            tvAgain.text = holder.itemView.context.resources.getString(R.string.confirm_receipt)
        } else if (status == OrderStatus.COMPLETED.status) {
            tvAgain.visibility = View.GONE
            tvState.setText(holder.itemView.context.resources.getString(R.string.completed))
            tvCancel.visibility = View.GONE
        } else if (status == OrderStatus.ORDER_CANCEL.status) {
            tvAgain.visibility = View.GONE
            tvCancel.visibility = View.GONE
            tvState.setText(holder.itemView.context.resources.getString(R.string.canceld))
        } else if (status == OrderStatus.REFUNDED.status) {
            tvAgain.visibility = View.GONE
            tvState.setText("已退款")
            tvCancel.visibility = View.GONE
        }

        // The distance and duration groups are shown when ptstatus is 1 or 2; other values leave
        // them as they are.
        if (item.ptstatus == 1 || item.ptstatus == 2) {
            holder.setVisible(R.id.ll_order_duration_group, true)
                .setVisible(R.id.ll_order_distance_group, true)
        }

        // With isout equal to 1, the delivery label shows a state for ptstatus 0 to 3 (awaiting
        // acceptance, in delivery, delivered, cancelled), and a ptstatus outside that range leaves
        // the label unchanged. Any other isout removes the label.
        if (item.isout == 1) {
            when (item.ptstatus) {
                0 -> {
                    holder.setVisible(R.id.tv_item_order_manager_pt_status, true)
                    holder.setText(R.id.tv_item_order_manager_pt_status, "配送状态:待接单")
                }
                1 -> {
                    holder.setVisible(R.id.tv_item_order_manager_pt_status, true)
                    holder.setText(R.id.tv_item_order_manager_pt_status, "配送状态:配送中")
                }

                2 -> {
                    holder.setVisible(R.id.tv_item_order_manager_pt_status, true)
                    holder.setText(R.id.tv_item_order_manager_pt_status, "配送状态:已送达")
                }
                3 -> {
                    holder.setVisible(R.id.tv_item_order_manager_pt_status, true)
                    holder.setText(R.id.tv_item_order_manager_pt_status, "配送状态:已取消")
                }
            }

        } else {
            holder.setGone(R.id.tv_item_order_manager_pt_status, true)
        }

    }


}
