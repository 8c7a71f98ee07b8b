package com.briralor.tyre.net.data

/**
 * 秒杀商品
 */
data class SpikeProduct(
    val id :String,
    val productid :String,//	是	string		产品ID
    val num :Int,//	是	integer		商户产品ID
    val zk :String,//	是	string		折扣
    val title :String,//	是	string		标签
    val sn :String,//	是	string		车型款型拼接
    val indexpic :String,//	是	string		商品封面图
    val price1 :String,//	是	string		手机端价格
    val price :String,//	是	string		会员价
    val chengben :String,//	是	string		进货成本
    val lishi :String,//	是	string		市场价
    val price_differences :String,//	是	string		车主返现（手机端出现价格差）
    val is_jipei: Int//	是	integer		是否需要适配
)
