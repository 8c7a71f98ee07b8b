package com.briralor.tyre.common

/**
 * 支付方式。The codes are the server's pay-type ids and PayData.paymethod values.
 */
enum class PayType(val code: Int) {
    WX_PAY(1), // 微信支付
    ALI_PAY(2), // 支付宝支付
    SALDO(3), // 余额支付
}
