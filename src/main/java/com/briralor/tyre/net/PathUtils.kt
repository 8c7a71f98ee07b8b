/*
 * Holds the relative server routes the network layer posts to, as string constants grouped by
 * feature. A first block holds v1 routes, and a later block holds paths that mostly carry a v4
 * segment. Retrofit interfaces name these constants in their @POST annotations, so each string
 * here decides which route those methods hit. There is no shared prefix constant, so each string
 * stands alone and must be edited whole. The Chinese comment above each constant labels the
 * feature it serves.
 */
package com.briralor.tyre.net

class PathUtils {
    companion object {

        //启动页图片
        const val SPLASH_IMG = "/home/v1.index/startLog"
        //分销员登录
        const val SALESMAN_LOGIN_URL = "/home/v1.login/jLogin"

        //用户登录
        const val USER_LOGIN_URL = "home/v1.login/mLogin"

        //用户注册
        const val USER_REGISTER="/home/v1.login/register"

        //修改密码
        const val UPDATE_PASS_WORD="/home/v1.login/updatePwd"

        //用户注销
        const val CANCEL_ACCOUNT="/home/v1.member/xiaohu"

        //获取用户信息
        const val USER_INFO_URL = "home/v1.login/info"
        //获取版本更新提示
        const val APP_UPDATE_URL = "/home/v1.index/version"

        //推荐轮播图片
        const val HOME_SWIPER_URL = "/home/v1.home/swiper"

        //推荐的品牌
        const val HOME_BRAND_LIST = "/home/v1.home/brand"

        //获取其他配置
        const val GET_CONFIG = "/home/v1.home/config"

        //获取其他配置V4
        const val GET_CONFIG_V4 = "/home/v4.home/config"

        //热销推荐
        const val HOME_RECOMMEND_PRODUCT_URL = "/home/v1.home/recommend"

        //获取二手轮胎列表
        const val HOME_SECOND_HAND_PRODUCT_URL = "/home/v4.home/secodeHandrecommend"

        // 商品列表
        const val GOODS_LIST = "/home/v1.product/productlist"



        // 商品详情
        const val GOODS_DETAIL = "/home/v1.product/detail"
        /**
         * Same route as GOODS_DETAIL except for the version segment, v4 instead of v1. Choosing
         * between the two constants is what picks the server version for product detail; nothing
         * else in the path differs.
         */
        const val V4_NEW_PRODUCT_DETAIL = "/home/v4.product/detail"

        //品牌信息列表
        const val BRAND_INFO_URL = "/home/v1.brand/brandlist"

        // 品牌字母列表
        const val BRAND_ZI_MU = "/home/v1.brand/zimu"
        //商品规格列表
        const val SPCE_LIST = "/home/v1.product/speclist"
        // 获取地区信息
        const val AREA_URL = "/home/v1.address/getArea"

        // 会员余额
        const val USER_SALDO="/home/v1.member/getMemberAmount"

        // 获取用户地址列表
        const val RECEIVING_ADDRESS_URL = "home/v1.address/addressList"

        // 收货地址-新增
        const val ADD_ADDRESS_URL = "/home/v1.address/add"

        // 地址删除
        const val DELETE_ADDRESS_URL = "/home/v1.address/delete"

        //获取地址详情
        const val ADDRESS_DETAIL_URL = "/home/v1.address/detail"

        // 编辑地址
        const val EDIT_ADDRESS_URL = "/home/v1.address/edit"

        //待使用的优惠卷列表
        const val MY_COUPON_URL = "/home/v1.coupon/usercouponlist"

        //活动优惠券列表
        const val ACTIVITY_COUPON_LIST="/home/v1.coupon/couponlist"

        //活动热销商品列表
        const val ACTIVITY_HOT_PRODUCT="/home/v1.buy/productlist"

        //领取优惠券
        const val ACTIVITY_RECEIVE_COUPON_URL="/home/v1.coupon/sendcoupon"

        //秒杀批次
        const val ACTIVITY_SECKILL_BATCH_URL="/home/v1.miaosha/pici"

        //获取秒杀商品列表api
        const val ACTIVITY_SECKILL_PRODUCT_LIST_URL="/home/v1.miaosha/productlist"

        //用户协议
        const val USER_AGREEMENT_URL="/home/v1.index/xieyi"

        //隐私协议
        const val PRIVACY_AGREEMENT_URL="/home/v1.index/yinsi"

        //关于我们
        const val ABOUT_US_URL="/home/v1.index/ambout"

        //新增购物车
        const val ADD_SHOP_CAR_URL= "/home/v1.cart/add"
        //购物车列表
        const val SHOP_CAR_LIST="/home/v1.cart/cartinfo"

        //订单确认
        const val ORDER_CONFIRM_URL="/home/v1.order/confirm"

        //提交订单
        const val ORDER_SUBMIT_URL="/home/v1.order/submit"

        //获取支付方式
        const val PAY_TYPE="/home/v1.order/paytype"

        //支付
        const val PAY_URL="/home/v1.order/pay"

        //获取支付状态
        const val PAY_STATE="/home/v1.order/checkPay"

        //商品详情删除购物车商品
        const val DELETE_SHOP_CAR_PRODUCT="/home/v1.cart/delete"

        //V4删除购物车商品
        const val V4_DELETE_SHOP_CAR_PRODUCT="/home/v1.cart/delete"

        //修改购物车中商品的数量
        const val ORDER_PRODUCT_NUM_EDIT_URL="/home/v1.cart/edit"
        //购物车商品选中与否
        const val SHOP_CAR_CHECKED="/home/v1.cart/checkcart"

        //清空购物车
        const val CLEAR_SHOP_CAR_URL="/home/v1.cart/cartemptyall"

        //购物车商品合计
        const val SHOP_CAR_TOTAL_PRICE="/home/v1.cart/sum"
        //取消订单
        const val CANCEL_ORDER="/home/v1.order/cancel"

        //确认收货
        const val CONFIRM_RECEIVER_URL="/home/v1.order/receive"

        //获取订单列表
        const val ORDER_LIST_URL="/home/v1.order/orderList"

        //订单详情
        const val ORDER_DETAIL_URL="/home/v1.order/detail"

        //分销员查看的会员列表
        const val MEMBER_LIST_URL="/home/v1.member/memberlist"
        /**********************V4接口**********************/

        //预售商品列表
        const val V4_PRESALE_PRODUCT_URL="/home/v4.advance_booking_product/prodctList"

        //预售商品详情
        const val V4_PRESALE_PRODUCT_DETAIL_URL="/home/v4.advance_booking_product/productdetail"

        //余额详情
        const val V4_BALANCE_DETAIL_URL="/home/v4.member/moneyList"

        //预售订单提交
        const val V4_PRESALE_ORDER_SUBMIT_URL="/home/v4.advance_booking_order/submit"

        //预售订单确认
        const val V4_PRESALE_ORDER_CONFIRM_URL="/home/v4.advance_booking_order/confrim"

        //V4购物车商品选中与否
        const val V4_SHOP_CAR_CHECKED="/home/v4.cart/checkcart"

        //V4新增购物车
        const val V4_ADD_SHOP_CAR= "/home/v4.cart/add"

        //V4删除购物车商品
        const val V4_SHOP_CAR_DELETE_URL="/home/v4.cart/delete"

        //获取余额类型列表
        const val V4_BALANCE_TYPE_URL="/home/v4.member/typeList"

        //修改购物车中商品的数量
        const val V4_ORDER_PRODUCT_NUM_EDIT_URL="/home/v4.cart/edit"

        //预售订单详情
        const val V4_PRESALE_ORDER_DETAIL_URL="/home/v4.advance_booking_order/detail"

        //预售订单收货
        const val V4_PRESALE_ORDER_RECEIVER_URL="/home/v4.advance_booking_order/receive"

        //订单支付
        const val V4_ORDER_PAY_URL="/home/v4.pay_order/pay"

        //预售订单取消
        const val V4_PRESALE_ORDER_CANCEL_URL="/home/v4.advance_booking_order/cancel"

        //预售订单列表
        const val V4_PRESALE_ORDER_LIST_URL="/home/v4.advance_booking_order/orderList"

        //秒杀商品列表
        const val V4_SPIKE_PRODUCT_LIST_URL="/home/v4.miaosha/productlist"

        //秒杀商品详情
        const val V4_SPIKE_DETAIL_URL="/home/v4.miaosha/getmiaosha"

        //买赠商品列表
        const val V4_BUY_AND_SEND_PRODUCT_LIST_URL="/home/v4.buy/productlist"

        //买赠商品详情
        const val V4_BUY_AND_SEND_PRODUCT_DETAIL_URL="/home/v4.buy/buydetail"

        //二手商品列表
        const val V4_SECOND_PRODUCT_LIST_URL="/home/v4.second_hand_product/productList"

        //商品列表
        const val V4_GOOD_LIST="/home/v4.product/productlist"

        //二手轮胎详情
        const val V4_SECOND_PRODUCT_DETAIL="/home/v4.second_hand_product/detail"

        //二手轮胎年份
        const val V4_SECOND_ORDER_YEAR_URL="/home/v4.second_hand_product/yearList"

        //获取省列表
        const val V4_GET_PROVINCE_LIST_URL="/home/v1.login/provinceList"

        //获取分销商公司
        const val V4_GET_COMPANY="/home/v1.login/shoplist"

        //提交订单
        const val V4_ORDER_SUBMIT_URL="/home/v4.order/submitNew"

        //获取用户信息
       const val V4_USER_INFO="/home/v4.member/info"

        //二手轮胎订单提交
       const val V4_SECOND_ORDER_SUBMIT_URL="/home/v4.second_hand_order/submit"
        //二手轮胎订单列表
        const val V4_SECOND_ORDER_LIST_URL="/home/v4.second_hand_order/orderList"
        //二手轮胎规格
        const val V4_SECOND_PRODUCT_SPECIFICATIONS_URL="/home/v4.second_hand_product/specList"
        //二手轮胎订单确认
        const val V4_SECOND_ORDER_CONFIRM_URL="/home/v4.second_hand_order/confrim"
        //二手轮胎订单详情
        const val V4_SECOND_ORDER_DETAIL_URL="/home/v4.second_hand_order/detail"
        //二手轮胎订单取消
        const val V4_SECOND_ORDER_CANCEL_URL="/home/v4.second_hand_order/cancel"
        //二手轮胎订单收货
        const val V4_SECOND_ORDER_RECEIVER_URL="/home/v4.second_hand_order/receive"
        //对账单H5
        const val V4_STATEMENT_OF_ACCOUNT_URL="/home/v4.member/toH5Url"
    }
}
