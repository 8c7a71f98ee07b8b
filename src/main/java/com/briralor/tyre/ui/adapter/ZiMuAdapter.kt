/*
 * Paints one `ZiMuInfo` cell: it writes `en` as the text, then picks the background and text color
 * from the selection flag and the id.
 */
package com.briralor.tyre.ui.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briralor.tyre.R
import com.briralor.tyre.net.data.ZiMuInfo

class ZiMuAdapter (data: MutableList<ZiMuInfo>):
	BaseQuickAdapter<ZiMuInfo, BaseViewHolder>(R.layout.layout_item_search_default,  data) {

	override fun convert(holder: BaseViewHolder, item: ZiMuInfo) {
		holder.setIsRecyclable(false)
		val ll:RelativeLayout = holder.getView(R.id.item_search_default_group)
		val zm:TextView = holder.getView(R.id.tv_search_default_zm)
		zm.setText(item.en)
		// Selection is checked first, so a selected "-1" or "-2" entry gets the selected shape.
		// Unselected "-1" and "-2" entries share the blue background and white text.
		if (item.isSelect){
			ll.setBackgroundResource(R.drawable.shape)
			zm.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
		}else if (item.id == "-2"){
			ll.setBackgroundResource(R.drawable.shape_blue_bg)
			zm.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
		}else if (item.id == "-1"){
			ll.setBackgroundResource(R.drawable.shape_blue_bg)
			zm.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
		}else{
			// Other entries only change their text color; the background stays as the layout set
			// it or as an earlier bind of this holder left it.
			zm.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_333333))
		}

	}

}
