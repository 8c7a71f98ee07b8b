/*
 * Holds one order with its products, warehouse and delivery fields.
 */
package com.briralor.tyre.net.data

/**
 * Only status, isaudit, isout and the products list can change after construction.
 */
data class Order(
    val id: String,
    val orderno: String, // 订单编号
    val addtime: String, // 创建时间
    var status: Int,
    var isaudit: Int,
    var isout: Int,
    val products: MutableList<Product>,
    val wareid: Int, // 仓库id
    val warename: String, // 仓库名称
    val ptstatus: Int, // 配送状态
    val distance: String,
    val duration: String,
    val is_self_pickup: Int, // 是否自提
)
