/*
 * Declares the Retrofit endpoints for tyre products: search and brand lookup, home-page feeds,
 * detail pages, spec lists, adding to the cart, and the buy-one-get-one, presale and second-hand
 * listings. Each method is a form-encoded POST whose first field is the session token. Each
 * returns an RxJava Observable of BaseResponse around the parsed payload, which is a PageData page
 * for paged lists or a plain list otherwise. The v1 and v4 groups use parallel server paths:
 * getGoodsList and getV4GoodList take identical arguments, while the two detail calls and the two
 * cart-add calls send different field sets. No request is made until the returned Observable is
 * subscribed.
 */
package com.briralor.tyre.net.api

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.data.BrandInfo
import com.briralor.tyre.net.data.BuyAndSendBanner
import com.briralor.tyre.net.data.BuyAndSendProduct
import com.briralor.tyre.net.data.HomeBrand
import com.briralor.tyre.net.data.HomeProduct
import com.briralor.tyre.net.data.HomeRecommend
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.PreSaleDetailData
import com.briralor.tyre.net.data.PresaleProduct
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.ProductDetail
import com.briralor.tyre.net.data.SecondProduct
import com.briralor.tyre.net.data.SpecInfo
import com.briralor.tyre.net.data.ZiMuInfo
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every path starts with a slash, so it resolves from the host root of the configured base URL
 * rather than below any path that URL carries. A List argument on a field named with [] becomes
 * one form pair per element under that name: listOf("3", "7") for brandid[] sends brandid[]=3 and
 * brandid[]=7, and an empty list sends no brandid field. A null kw is left out of the body, and
 * Int values go as decimal text. Callers that omit the five flags of the two product-list calls
 * send 0 for each. Some wire names differ from parameters: getProductDetail posts order_type as
 * type, and addShopCar posts stockId as wareid.
 */
interface ProductApi {

    //商品搜索
    @POST("/home/v1.product/productlist")
    @FormUrlEncoded
    fun getGoodsList(
        @Field("token") token: String,
        @Field("kw") kw: String?,
        @Field("brandid[]") brandid: List<String>,
        @Field("p") page: Int,
        @Field("spec_id") spec_id: String,
        @Field("is_speed") is_speed: Int = 0,
        @Field("is_more") is_more: Int = 0,
        @Field("is_warehouse") is_warehouse: Int = 0,
        @Field("is_home") is_home: Int = 0,
        @Field("isbrand") isbrand: Int = 0,
    ): Observable<BaseResponse<PageData<Product>>>

    //品牌搜索
    @POST("/home/v1.brand/brandlist")
    @FormUrlEncoded
    fun getBrand(
        @Field("token") token: String,
        @Field("kw[]") kw: List<String>
    ): Observable<BaseResponse<List<BrandInfo>>>


    //品牌字母列表
    @POST("/home/v1.brand/zimu")
    @FormUrlEncoded
    fun getBrandZM(
        @Field("token") token: String,
    ): Observable<BaseResponse<List<ZiMuInfo>>>

    //首页商品
    @POST("/home/v1.home/recommend")
    @FormUrlEncoded
    fun getHomeProduct(
        @Field("token") token: String,
        @Field("p") page: Int,
    ): Observable<BaseResponse<PageData<HomeProduct>>>

    //首页二手商品
    @POST("/home/v4.home/secodeHandrecommend")
    @FormUrlEncoded
    fun getHomeSecondHandProduct(
        @Field("token") token: String,
        @Field("p") page: Int,
    ): Observable<BaseResponse<PageData<HomeProduct>>>

    //首页轮播内容
    @POST("/home/v1.home/swiper")
    @FormUrlEncoded
    fun getHomeSwiper(
        @Field("token") token: String,
    ): Observable<BaseResponse<List<HomeRecommend>>>

    //首页品牌列表
    @POST("/home/v1.home/brand")
    @FormUrlEncoded
    fun getHomeBrand(
        @Field("token") token: String,
    ): Observable<BaseResponse<List<HomeBrand>>>

    //商品详情
    @POST("/home/v1.product/detail")
    @FormUrlEncoded
    fun getProductDetail(
        @Field("token") token: String,
        @Field("productid") productid: String,
        @Field("pici") pici: String,
        @Field("type") order_type: Int,
    ): Observable<BaseResponse<ProductDetail>>

    //轮胎规格
    @POST("/home/v1.product/speclist")
    @FormUrlEncoded
    fun getSpec(
        @Field("token") token: String,
    ): Observable<BaseResponse<List<SpecInfo>>>

    //加入购物车
    @POST("/home/v1.cart/add")
    @FormUrlEncoded
    fun addShopCar(
        @Field("token") token: String,
        @Field("productid") productid: String,
        @Field("specification") specification: String,
        @Field("num") num: String,
        @Field("wareid") stockId: Int,
        @Field("order_type") order_type: Int,
        @Field("pici") pici: String,
    ): Observable<BaseResponse<String>>


    /***
     *  V4接口
     *      V4.product
     * */

    /**
     * 获取轮胎商品列表信息
     */
    @POST("/home/v4.product/productlist")
    @FormUrlEncoded
    fun getV4GoodList(
        @Field("token") token: String,
        @Field("kw") kw: String?,
        @Field("brandid[]") brandid: List<String>,
        @Field("p") page: Int,
        @Field("spec_id") spec_id: String,
        @Field("is_speed") is_speed: Int = 0,
        @Field("is_more") is_more: Int = 0,
        @Field("is_warehouse") is_warehouse: Int = 0,
        @Field("is_home") is_home: Int = 0,
        @Field("isbrand") isbrand: Int = 0,
    ): Observable<BaseResponse<PageData<Product>>>

    /**
     * Unlike getProductDetail, this call sends no pici. It carries the seckill and buy-one-get-one
     * context through miaoshaid and buy_product_id, adds memberid alongside the token, and takes
     * type as a String, yet both calls parse into the same ProductDetail. Every parameter is a
     * non-null String, so all six fields are always written to the body, and callers with no
     * activity context still have to pass a value for each.
     */
    @POST("/home/v4.product/detail")
    @FormUrlEncoded
    fun getV4ProductInfo(
        @Field("token") token: String,
        @Field("productid") productid: String,
        @Field("miaoshaid") miaoshaid: String,//秒杀活动
        @Field("type") type: String,
        @Field("memberid") memberid: String,//用户id
        @Field("buy_product_id") buy_product_id: String,//买一送购买的商品id
    ): Observable<BaseResponse<ProductDetail>>


    /**
     * 加入V4购物车
     */
    @POST("/home/v4.cart/add")
    @FormUrlEncoded
    fun addV4ShopCar(
        @Field("token") token: String,
        @Field("productid") productid: String,
        @Field("order_type") order_type: Int,
        @Field("miaoshaid") miaoshaid: String,//秒杀id
        @Field("buy_product_id") buy_product_id: String,   //买1送1的id
        @Field("data") data: String,
    ): Observable<BaseResponse<List<String>>>

    /**
     * 买一送一活动详情
     */
    @POST("/home/v4.buy/buydetail")
    @FormUrlEncoded
    fun getBuyAndSendProductDetail(
        @Field("token") token: String,
    ): Observable<BaseResponse<BuyAndSendBanner>>



    /**
     * 买一送一商品列表
     */
    @POST("/home/v4.buy/productlist")
    @FormUrlEncoded
    fun getBuyAndSendProductList(
        @Field("token") token: String,
        @Field("buyid") buyId: String,
        @Field("p") page: Int,
    ): Observable<BaseResponse<PageData<BuyAndSendProduct>>>


    /**
     * 预售商品列表
     */
    @POST("/home/v4.advance_booking_product/prodctList")
    @FormUrlEncoded
    fun getPreSaleProductList(
        @Field("token") token: String,
        @Field("keyword") keyword: String,
        @Field("p") page: Int,
    ): Observable<BaseResponse<PageData<PresaleProduct>>>

    /**
     * 预售商品详情
     */
    @POST("/home/v4.advance_booking_product/productdetail")
    @FormUrlEncoded
    fun getPreSaleProductDetail(
        @Field("token") token: String,
        @Field("id") id: String,
    ): Observable<BaseResponse<PreSaleDetailData>>



    /**
     * 二手商品列表
     */
    @POST("/home/v4.second_hand_product/productList")
    @FormUrlEncoded
    fun getSecondProductList(
        @Field("token") token: String,
        @Field("p") page: Int,
        @Field("kw") keyWord: String,
        @Field("brandid[]") branIds: List<String>,
        @Field("yearid") yearId: String,
        @Field("key") key: String,
    ): Observable<BaseResponse<PageData<HomeProduct>>>


    /**
     * 二手商品详情
     */
    @POST("/home/v4.second_hand_product/detail")
    @FormUrlEncoded
    fun getSecondProductDetail(
        @Field("token") token: String,
        @Field("id") id: String,
    ): Observable<BaseResponse<SecondProduct>>

}
