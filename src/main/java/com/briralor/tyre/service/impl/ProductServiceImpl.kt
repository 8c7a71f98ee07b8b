/*
 * Exposes product browsing, detail and cart-adding calls to callers of ProductService. Each call
 * forwards its arguments unchanged to the injected ProductRepository and passes the repository's
 * result through the convert extension from the rx package. No method keeps state or checks its
 * input, so handling of empty values and errors is left to the repository and convert. The
 * productRepository field is the only shared state and must be injected before any method runs.
 * Plain and V4 endpoints sit side by side: the V4 ones take different identifiers and, for cart
 * adding, return a different type.
 */
package com.briralor.tyre.service.impl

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
import com.briralor.tyre.net.repository.ProductRepository
import com.briralor.tyre.rx.convert
import com.briralor.tyre.service.ProductService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ProductServiceImpl @Inject constructor(
) : ProductService {

    @Inject
    lateinit var productRepository: ProductRepository

    override fun getGoodsList(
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
    ): Observable<PageData<Product>> {
        // Arguments are positional, and five of them are Int flags in a row, so their order must
        // match the repository signature exactly. A swap still compiles but sends a flag to the
        // wrong parameter. A null kw is passed on as null.
        return productRepository.getGoodsList(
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
        ).convert()
    }

    override fun getV4GoodsList(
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
    ): Observable<PageData<Product>> {
        // Takes the same parameter list as getGoodsList but is served by the repository's
        // getV4GoodsList. The two methods differ only in which repository call they use.
        return productRepository.getV4GoodsList(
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
        ).convert()
    }

    override fun getProductDetail(
        token: String,
        productid: String,
        pici: String,
        orderType: Int
    ): Observable<ProductDetail> {
        return productRepository.getProductDetail(token, productid, pici, orderType).convert()
    }

    override fun addShopCar(
        token: String,
        productId: String,
        specification: String,
        num: String,
        stockId: Int,
        orderType: Int,
        pici: String
    ): Observable<String> {
        // Returns a single String, whereas addV4ShopCar returns a list of Strings. stockId and
        // orderType are Ints, while num stays a String as the repository signature expects.
        return productRepository.addShopCar(
            token,
            productId,
            specification,
            num,
            stockId,
            orderType,
            pici
        ).convert()
    }

    override fun getBrandList(token: String, kw: List<String>): Observable<List<BrandInfo>> {
        return productRepository.getBrandList(token, kw).convert()
    }

    override fun getSpec(token: String): Observable<List<SpecInfo>> {
        return productRepository.getSpec(token).convert()
    }

    override fun getBrandZiMu(token: String): Observable<List<ZiMuInfo>> {
        // The service method name and the repository method name differ here; the repository call
        // is getZiMu.
        return productRepository.getZiMu(token).convert()
    }

    override fun getV4ProductInfo(
        token: String,
        productid: String,
        miaoshaid: String,
        type: String,
        memberid: String,
        buy_product_id: String
    ): Observable<ProductDetail> {
        return productRepository.getV4ProductInfo(
            token,
            productid,
            miaoshaid,
            type,
            memberid,
            buy_product_id
        ).convert()
    }

    override fun addV4ShopCar(
        token: String,
        productid: String,
        order_type: Int,
        miaoshaid: String,
        buy_product_id: String,
        data: String
    ): Observable<List<String>> {
        // Unlike addShopCar, this identifies the item by productid together with miaoshaid and
        // buy_product_id, and sends the remaining details as one data String. Its result is a
        // List<String>.
        return productRepository.addV4ShopCar(
            token,
            productid,
            order_type,
            miaoshaid,
            buy_product_id,
            data
        ).convert()
    }

    override fun getSecondProduct(token: String, id: String): Observable<SecondProduct> {
        return productRepository.getSecondProduct(token, id).convert()
    }

    override fun getBuyAndSendProductDetail(token: String): Observable<BuyAndSendBanner> {
        return productRepository.getBuyAndSendProductDetail(token).convert()
    }

    override fun getBuyAndSendProductList(
        token: String,
        buyId: String,
        page: Int
    ): Observable<PageData<BuyAndSendProduct>> {
        return productRepository.getBuyAndSendProductList(token, buyId, page).convert()
    }

    override fun getPreSaleProductList(
        token: String,
        keyword: String,
        page: Int
    ): Observable<PageData<PresaleProduct>> {
        return productRepository.getPreSaleProductList(token, keyword, page).convert()
    }

    override fun getPreSaleProductDetail(
        token: String,
        id: String
    ): Observable<PreSaleDetailData> {
        return productRepository.getPreSaleProductDetail(token, id).convert()
    }

    override fun getSecondProductList(
        token: String,
        page: Int,
        keyWord: String,
        branIds: List<String>,
        yearId: String,
        key: String
    ): Observable<PageData<HomeProduct>> {
        // branIds is passed on as a whole list, and the result pages HomeProduct items rather than
        // Product.
        return productRepository.getSecondProductList(token, page, keyWord, branIds, yearId, key).convert()
    }
}
