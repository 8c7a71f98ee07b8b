package com.briralor.tyre.common

/**
 * 界面标志，作为 "PAGE_TYPE" 传给 WebActivity（BUY_AND_SEND 传给 NewProductDetailActivity）。
 * Codes are distinct and never -1, the value receivers use for "not passed".
 */
enum class PageType(val code: Int) {
    USER_AGREEMENT(1), // 用户协议
    PRIVACY_AGREEMENT(2), // 隐私政策
    ALIPAY(3), // 支付宝支付页
    BUY_AND_SEND(4), // 买送商品
    SPIKE_RULE(5), // 秒杀规则
    SHOW_LOCALTION(6), // 物流位置
    LIVE_BROADCAST(7), // 直播
    STATEMENTOFACCOUNT(8), // 对账单
}
