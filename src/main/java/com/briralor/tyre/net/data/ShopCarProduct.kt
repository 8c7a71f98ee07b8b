package com.briralor.tyre.net.data

/**
 * 购物车商品信息
 */
data class ShopCarProduct(
    val id: String,
    val type: String,
    val memberid: String,
    val productid: String,
    val specification: String,
    var num: Int,//数量
    val title: String,
    val indexpic: String,
    val addtime: String,
    val price: String,//原价
    val price2: String,//特价 ，如果为0则不是特价。
    val ismulti: Int,
    val specificationvalue: String,
    val stock: String,
    val sn: String,
    var checked: Int,//0不勾选，1勾选。
    val shopid: String,
    var ismodify: Int,//是否可以修改尺寸,1 为可以修改，否则不能修改。0

    val wareid: String,
    val uid: String,
    val specnames: String,//车补，风险。。。
    var is_speed: Int,//是否可以修改尺寸 1  可以，其他不可以
    val text: String,//specnames=风险金  这里给出说明文字
    var order_type: Int,//商品是否可以下单 1 可以，否则不能下单
    var is_edit: Boolean//自定义，是否是编辑状态
)
