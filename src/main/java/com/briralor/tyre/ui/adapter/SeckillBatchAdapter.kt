/*
 * Binds each seckill batch to a row showing its time and a status word.
 */
package com.briralor.tyre.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.SeckillBatchData

class SeckillBatchAdapter(data: MutableList<SeckillBatchData>) :
    BaseQuickAdapter<SeckillBatchData, BaseViewHolder>(R.layout.layout_item_seckill_batch_list, data) {

    override fun convert(holder: BaseViewHolder, item: SeckillBatchData) {
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_seckill_time, item.time)
        // Status 0 shows not started, 1 in progress and 2 ended; any other value leaves the label
        // unchanged.
        when(item.status){
            1 -> {
                holder.setText(R.id.tv_seckill_status,"进行中")
            }
            2 -> {
                holder.setText(R.id.tv_seckill_status,"已结束")
            }
            0 -> {
                holder.setText(R.id.tv_seckill_status,"未开始")
            }
        }

    }
}
