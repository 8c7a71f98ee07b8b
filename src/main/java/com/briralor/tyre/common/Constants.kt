/*
 * Holds app-wide constants in a companion object: const string keys, the WeChat app id, the server
 * base URL, and Int codes for API results, paging and screen request codes.
 */
package com.briralor.tyre.common

class Constants {
    companion object {

        /**
         * 微信APPID
         */
        const val WX_APP_ID = "YOUR_WX_APP_ID"

        /**
         * 正式地址，用于上线
         */
        const val BASER_SERVER_URL = "https://app.shop-server.example/" // 生产环境

        /**
         * 授权用户登录后返回的token
         */
        const val TOKEN = "token"

        /**
         * 用户账户密码
         */
        const val PASSWORD = "password"

        /**
         * 用户账号
         */
        const val USERNAME = "username"

        /**
         * 第一次启动app
         */
        const val IS_FIRST = "is_first"

        /**
         * 用户是否登录
         */
        const val IS_AUTO_LOGIN = "auto_login"

        const val USER_TYPE = "user_type"

        /**
         * 首页跳转到其他界面
         */
        const val HOME_JUMP_OTHER = "home_jump_other"

        const val BUYID = "buyid" // 买送活动id

        const val MIAOSHAID = "miaoshaid" // 秒杀商品Id

        const val COUPONNO = "couponno" // 优惠券No

        const val CARTIDS = "cartids" // 购物车Id

        const val COUPONIDS = "couponIds" // 选择的优惠券Ids

        const val PRESALEID = "presale" // 预售商品Id

        const val ISAUTH = "isauth" // 是否获取预售价，是否授权

        const val BALANCE = "balance" // 余额

        // 接口返回的成功和失败code
        const val success_number = 1
        /**
         * faild_number and ERROR_CODE below are both 0, so a zero code matches either check and
         * cannot tell the two cases apart.
         */
        const val faild_number = 0

        /**
         * "orderNo" differs from ConstantEnum.ORDER_NO's code "ORDER_NO", so a value stored under
         * one key cannot be read back with the other.
         */
        const val ORDERNO = "orderNo"
        const val WebData = "web_data"

        const val PAGE = "p"
        const val ERROR_CODE = 0 // 请求出错

        const val BRAND_ID = "brand_id"
        const val BRAND_NAME = "brand_name"

        const val PAGE_SIZE = 10

        const val PAGE_TYPE = "PAGE_TYPE" // 界面标志

        const val KEYWORDS = "keywords"

        /**
         * 1000 lies outside the 10 to 12 request codes below, so a permission callback and a
         * screen result never share a number.
         */
        const val REQUIRE_PERMISSION_CODE = 1000

        const val ORDER_ID = "order_id" // 订单Id

        const val ORDER_TYPE = "order_type"

        const val SECOND_ID = "second_id" // 二手商品ID

        /**
         * 10, 11 and 12 must stay distinct so that one result handler can tell address choice,
         * brand choice and new address apart.
         */
        const val CHOOSE_ADDRESS = 10 // 选择地址的Code

        const val CHOOSE_BRAND = 11 // 品牌--为了返回上级界面选择的品牌

        const val CREATE_ADDRESS = 12 // 新增地址

        const val PRODUCT_ID = "product_id"

        const val NUMBER = "number"

        const val NUM = "num"

        const val PI_CI = "pici" // 二手商品类型

        // 跳转到Web界面的地址
        const val PAGE_URL = "PAGE_URL"

        const val STATUS = "status"

        const val order_data = "order"

        const val COUPON_ID = "coupon_id"
    }
}
