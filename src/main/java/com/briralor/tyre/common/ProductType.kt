package com.briralor.tyre.common

/**
 * 商品标签。NORMAL, SECKILL and BUYGIFT are compared with Product.type, ISSPEED with
 * Product.is_speed, so ISSPEED may share a code with a type; desc is the tag text.
 */
enum class ProductType(val code: Int, val desc: String) {
    NORMAL(0, "普通"),
    SECKILL(1, "秒杀"),
    BUYGIFT(2, "买送"),
    ISSPEED(1, "急配"),
}
