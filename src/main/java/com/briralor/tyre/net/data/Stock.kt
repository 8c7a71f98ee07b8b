package com.briralor.tyre.net.data

/**
 * 仓库库存信息
 * @property name 仓库
 * @property stock 现货
 * @property time 到货时间
 */
data class Stock(
    val id: String,
    val name: String,//	是	string		仓库
    val stock: String,//	是	string		现货
    val time: String,//	是	string		到货时间
    var isSelect: Boolean,
    var status: Int//，1:非视频门店没库存 2:视频门店没库存 3:显示时间显示罗盘 4：直接显示日期

)
