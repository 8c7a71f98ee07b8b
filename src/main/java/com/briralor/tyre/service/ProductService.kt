/*
 * Product browsing and cart-adding calls: brand lists and the brand letter index, specs, filtered
 * product lists, and detail lookups for normal, presale, second-hand and buy-and-send items. Each
 * takes the session token first and returns an Observable. addV4ShopCar is the only method here
 * with Retrofit annotations, a form-encoded POST whose field names come from its @Field values,
 * and it returns a list of Strings.
 */
package com.briralor.tyre.service

import com.briralor.tyre.net.data.BrandInfo
import com.briralor.tyre.net.data.BuyAndSendBanner
import com.briralor.tyre.net.data.BuyAndSendProduct
import com.briralor.tyre.net.data.HomeProduct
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
 * In getGoodsList and getV4GoodsList the filter flags is_speed, is_more, is_warehouse, is_home and
 * is_brand are Ints, spec_id is a String, and brandid is a list of Strings.
 */
interface ProductService {
    /**
     * Takes kw as a list of Strings rather than a single keyword.
     */
    fun getBrandList(token:String,kw:List<String>):Observable<List<BrandInfo>>

    /**
     * 获取品牌字母
     */
    fun getBrandZiMu(token:String):Observable<List<ZiMuInfo>>

    /**
     * 获取目前可用的产品规格
     */
    fun getSpec(token:String):Observable<List<SpecInfo>>

    /**
     * 获取的商品详情
     */
    fun getProductDetail(token:String,productid:String,
                         pici:String,
                        orderType:Int):Observable<ProductDetail>

    /**
     * 获取的商品详情
     */
    fun getSecondProduct(token:String,
                        id:String):Observable<SecondProduct>

    /**
     * 获取的商品列表
     */
    fun getGoodsList(token:String, kw:String?,
                     brandid:List<String>, page:Int,
                     spec_id:String,is_speed:Int,
                     is_more:Int,is_warehouse:Int,
                     is_home:Int,is_brand:Int) : Observable<PageData<Product>>

    /**
     * Same parameters and result as getGoodsList. kw may be null in both, while brandid must be a
     * list, which can be empty.
     */
    fun getV4GoodsList(token:String, kw:String?,
                     brandid:List<String>, page:Int,
                     spec_id:String,is_speed:Int,
                     is_more:Int,is_warehouse:Int,
                     is_home:Int,is_brand:Int) : Observable<PageData<Product>>

    /**
     * 获取预售的商品列表
     */
    fun getPreSaleProductList(token:String, keyword:String,
                     page:Int) : Observable<PageData<PresaleProduct>>

    /**
     * 获取预售的商品详情
     */
    fun getPreSaleProductDetail(token:String, id:String) : Observable<PreSaleDetailData>

    /**
     * Takes only the token, with no product id, and returns a single BuyAndSendBanner.
     */
    fun getBuyAndSendProductDetail(token:String) : Observable<BuyAndSendBanner>

    /**
     * 获取二手轮胎商品列表
     */
    fun getSecondProductList(token:String, page:Int,keyWord:String,
                     branIds:List<String>,yearId:String,key:String) : Observable<PageData<HomeProduct>>

    /**
     * 获取款赠商品列表
     */
    fun getBuyAndSendProductList(token:String,
                                 buyId:String,
                                 page:Int) : Observable<PageData<BuyAndSendProduct>>

    /**
     * 加入购物车
     */
    fun addShopCar(token: String, productId:String, specification:String,
                   num:String,stockId:Int,
                   orderType:Int,pici:String):Observable<String>

    /**
     * 加入购物车（v4）
     */
    @FormUrlEncoded
    @POST("/home/v4.cart/add")
    fun addV4ShopCar(@Field("token")token: String,
                     @Field("productid")productid:String,
                     @Field("order_type")order_type:Int,
                     @Field("miaoshaid")miaoshaid:String,
                     @Field("buy_product_id")buy_product_id:String,
                     @Field("data")data:String):Observable<List<String>>

    /**
     * 获取商品信息
     */
    fun getV4ProductInfo(token:String,productid:String,
      miaoshaid:String,type:String,memberid:String,
      buy_product_id:String,
      ):Observable<ProductDetail>

}
