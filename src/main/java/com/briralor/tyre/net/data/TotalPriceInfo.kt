package com.briralor.tyre.net.data

/**
 * 购物车总价 */data class TotalPriceInfo(
    val cartnum :Int,//	int			加入购物车的商品的总数
    val total :String//	string			商品总额 或者 商品总积分
)
