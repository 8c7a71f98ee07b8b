/*
 * Wraps the product endpoints of ProductApi for callers that receive this class by injection. Each
 * method passes its arguments unchanged and in the same order to one ProductApi method, and
 * returns that method's Observable as is. No method keeps state: the API object comes from
 * RetrofitFactory.getInstance().create(ProductApi::class.java) on every call, so any reuse of it
 * is up to RetrofitFactory. Nothing here subscribes, maps or handles errors, so the caller's
 * subscription decides when a request runs, on which thread, and how a failed BaseResponse is
 * treated.
 */
package com.briralor.tyre.net.repository

import com.briralor.tyre.base.BaseResponse
import com.briralor.tyre.net.RetrofitFactory
import com.briralor.tyre.net.api.ProductApi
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

import javax.inject.Inject

class ProductRepository @Inject constructor() {
    /**
     * Only the token is sent, and the whole list comes back in one response with no paging.
     */
    fun getHomeSwiper(token: String): Observable<BaseResponse<List<HomeRecommend>>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java)
            .getHomeSwiper(token)
    }

    /**
     * page is forwarded with no check or offset, so whether paging starts at 0 or 1 is settled
     * between the caller and the server.
     */
    fun getHomeProduct(token: String, page: Int): Observable<BaseResponse<PageData<HomeProduct>>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java)
            .getHomeProduct(token, page)
    }

    /**
     * Same shape as getHomeProduct but on a separate endpoint; it also returns HomeProduct pages.
     */
    fun getHomeSecondHandProduct(token: String, page: Int): Observable<BaseResponse<PageData<HomeProduct>>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java)
            .getHomeSecondHandProduct(token, page)
    }

    /**
     * kw is the one nullable argument and goes on as null when absent, and brandid goes as a list
     * even when empty. The five is_ flags are Ints rather than Booleans, so the caller must pick
     * the values the server expects.
     */
    fun getGoodsList(
        token: String,
        kw: String?,
        brandid: List<String>,
        page: Int,
        spec_id: String,
        is_speed: Int,
        is_more: Int,
        is_warehouse: Int,
        is_home: Int,
        is_brand: Int
    ): Observable<BaseResponse<PageData<Product>>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java).getGoodsList(
            token,
            kw,
            brandid,
            page,
            spec_id,
            is_speed,
            is_more,
            is_warehouse,
            is_home,
            is_brand
        )
    }

    /**
     * Takes exactly the same ten parameters and return type as getGoodsList but calls
     * ProductApi.getV4GoodList, so a caller can switch between the two by name alone.
     */
    fun getV4GoodsList(
        token: String,
        kw: String?,
        brandid: List<String>,
        page: Int,
        spec_id: String,
        is_speed: Int,
        is_more: Int,
        is_warehouse: Int,
        is_home: Int,
        is_brand: Int
    ): Observable<BaseResponse<PageData<Product>>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java).getV4GoodList(
            token,
            kw,
            brandid,
            page,
            spec_id,
            is_speed,
            is_more,
            is_warehouse,
            is_home,
            is_brand
        )
    }


    /**
     * pici and orderType are sent with productid; addShopCar takes the same pici and orderType, so
     * the values used here can be passed on when adding the item.
     */
    fun getProductDetail(
        token: String,
        productid: String,
        pici: String,
        orderType: Int
    ): Observable<BaseResponse<ProductDetail>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java)
            .getProductDetail(token, productid, pici, orderType)
    }

    /**
     * num and specification travel as Strings and stockId as an Int; no parsing or range check
     * happens here, so a zero or negative num reaches the server unchanged.
     */
    fun addShopCar(
        token: String,
        productId: String,
        specification: String,
        num: String,
        stockId: Int,
        orderType: Int,
        pici: String
    ): Observable<BaseResponse<String>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java)
            .addShopCar(token, productId, specification, num, stockId, orderType, pici)
    }

    /**
     * The kw list is handed unchanged to ProductApi.getBrand, which differs in name from this
     * method.
     */
    fun getBrandList(token: String, kw: List<String>): Observable<BaseResponse<List<BrandInfo>>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java).getBrand(token, kw)
    }


    fun getSpec(token: String): Observable<BaseResponse<List<SpecInfo>>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java).getSpec(token)
    }


    /**
     * Calls ProductApi.getBrandZM with the token only and returns its ZiMuInfo list.
     */
    fun getZiMu(token: String): Observable<BaseResponse<List<ZiMuInfo>>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java).getBrandZM(token)
    }

    fun getHomeBrand(token: String): Observable<BaseResponse<List<HomeBrand>>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java).getHomeBrand(token)
    }


    /**
     * All six arguments are Strings, including type and memberid; getProductDetail returns the
     * same ProductDetail type from a different endpoint, keyed by pici and orderType instead.
     */
    fun getV4ProductInfo(
        token: String,
        productid: String,
        miaoshaid: String,
        type: String,
        memberid: String,
        buy_product_id: String
    ): Observable<BaseResponse<ProductDetail>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java).getV4ProductInfo(
            token,
            productid,
            miaoshaid,
            type,
            memberid,
            buy_product_id
        )
    }

    /**
     * Unlike addShopCar, which returns one String, this returns a list of Strings; data is a
     * single String, so any structure in it must be encoded by the caller first.
     */
    fun addV4ShopCar(
        token: String,
        productid: String,
        order_type: Int,
        miaoshaid: String,
        buy_product_id: String,
        data: String
    ): Observable<BaseResponse<List<String>>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java).addV4ShopCar(
            token,
            productid,
            order_type,
            miaoshaid,
            buy_product_id,
            data
        )
    }

    /**
     * Maps to ProductApi.getSecondProductDetail with the id as given.
     */
    fun getSecondProduct(token: String, id: String): Observable<BaseResponse<SecondProduct>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java)
            .getSecondProductDetail(token, id)
    }

    /**
     * 买就送产品详情
     */
    fun getBuyAndSendProductDetail(token: String): Observable<BaseResponse<BuyAndSendBanner>> {
        // Only the token is sent, so no activity id is chosen here, unlike
        // getBuyAndSendProductList, which takes a buyId.
        return RetrofitFactory.getInstance().create(ProductApi::class.java)
            .getBuyAndSendProductDetail(token)
    }

    /**
     * buyId and page follow the token in that order.
     */
    fun getBuyAndSendProductList(
        token: String, buyId: String, page: Int
    ): Observable<BaseResponse<PageData<BuyAndSendProduct>>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java)
            .getBuyAndSendProductList(token, buyId, page)
    }

    /**
     * keyword is non-null, so a caller with no search term must pass a string rather than null,
     * unlike kw in getGoodsList.
     */
    fun getPreSaleProductList(
        token: String,
        keyword: String,
        page: Int
    ): Observable<BaseResponse<PageData<PresaleProduct>>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java)
            .getPreSaleProductList(token, keyword, page)
    }

    fun getPreSaleProductDetail(
        token: String,
        id: String
    ): Observable<BaseResponse<PreSaleDetailData>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java)
            .getPreSaleProductDetail(token, id)
    }

    /**
     * page comes second, before the keyword, matching ProductApi.getSecondProductList. branIds,
     * yearId and key are forwarded unchanged, and the result reuses HomeProduct pages like
     * getHomeSecondHandProduct.
     */
    fun getSecondProductList(
        token: String,
        page: Int,
        keyWord: String,
        branIds: List<String>,
        yearId: String,
        key: String
    ): Observable<BaseResponse<PageData<HomeProduct>>> {
        return RetrofitFactory.getInstance().create(ProductApi::class.java)
            .getSecondProductList(token, page, keyWord, branIds, yearId, key)
    }
}
