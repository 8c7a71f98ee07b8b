package com.briralor.tyre.net.data

/**
 * 购物车列表数据.根据商家分组
 */
data class ShopInfo(
    val shopid: String,//商户id
    val name: String,//商户名称
    val items: List<Product>,//商户下的商品列表
    val num: String,//当前店铺下的商品数量
    val total: String,//当前店铺下的商品总价格
    val shipfee: String,//店铺达到多少免邮。
    val couponlist: List<CouponInfo>
)
