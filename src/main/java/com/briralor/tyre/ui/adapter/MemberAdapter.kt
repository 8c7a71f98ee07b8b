/*
 * Binds Member records to item_member rows. Implementing LoadMoreModule lets the owner page in
 * more members through the library's load-more support.
 */
package com.briralor.tyre.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.Member

class MemberAdapter(data: MutableList<Member>) :
    BaseQuickAdapter<Member, BaseViewHolder>(R.layout.item_member, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Member) {
        // One chained call copies the name, grade, phone, limit and used-limit fields into their
        // views unchanged, with no formatting.
        holder.setText(R.id.item_tv_member_name, item.username)
            .setText(R.id.item_tv_member_grade_value, item.cname)
            .setText(R.id.item_tv_member_phone_value, item.telephone)
            .setText(R.id.item_tv_member_limit_value, item.authmoney)
            .setText(R.id.item_tv_member_used_limit_value,item.authused)
    }
}
