package com.briralor.tyre.net.data

/**
 * 用户信息
 * @property username 用户名
 * @property userreal 真实姓名
 * @property authmoney 授信总额
 * @property authused 授信使用额度
 * @property coupon_num 钱包优惠券数量 */data class UserInfo(
    val username :String,//	是	string		用户名
    val userreal :String,//	是	string		真实姓名
    val authmoney :String,//	是	string		授信总额
    val authused :String,//	是	string		授信使用额度
    val type :Int,//	是	integer		0:个体 1:门店
    val avatar :String,//	是	string		头像
    val isauth :Int,//	是	integer		1:开通授信 0:没有开通
    val yuee :String,//	是	string		余额
    val huokuan :String,//	是	string		货款余额
    val jifen :String,//	是	string		商户的积分
    val coupon_num :Int,//	是	integer		未使用的优惠券
)
