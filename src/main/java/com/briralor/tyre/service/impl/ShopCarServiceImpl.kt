/*
 * Handles reading and editing the cart by forwarding arguments to the injected ShopCarRepository
 * and passing its result through convert. The older methods address a cart line by product,
 * specification, warehouse id and order type. The v4 methods take cart ids instead. Every method
 * returns an Observable, and all but getShopCarList emit a String.
 */
package com.briralor.tyre.service.impl

import com.briralor.tyre.net.data.ShopCarInfo
import com.briralor.tyre.net.repository.ShopCarRepository
import com.briralor.tyre.rx.convert
import com.briralor.tyre.service.ShopCarService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ShopCarServiceImpl @Inject constructor(
) : ShopCarService {

    @Inject
    lateinit var shopCarRepository: ShopCarRepository

    override fun getShopCarList(token: String): Observable<ShopCarInfo> {
        return shopCarRepository.getShopCarList(token).convert()
    }

    override fun clearShopCar(token: String): Observable<String> {
        return shopCarRepository.clearShopCar(token).convert()
    }

    override fun productNumEdit(
        token: String,
        productId: String,
        specification: String,
        num: String,
        wareId: String,
        orderType: Int
    ): Observable<String> {
        // productId, specification, wareId and orderType together select the line to change. num
        // is sent as a String, not a number.
        return shopCarRepository.productNumEdit(token, productId, specification, num, wareId, orderType)
            .convert()
    }

    override fun v4ProductNumEdit(
        token: String,
        num: String,
        cartid: String
    ): Observable<String> {
        return shopCarRepository.v4ProductNumEdit(token, num, cartid).convert()
    }

    override fun productCheckEdit(
        token: String,
        ids: List<String>,
        checked: Int
    ): Observable<String> {
        // Note the argument order: ids come before checked here, but v4ProductCheckEdit takes
        // checked first and cartids second.
        return shopCarRepository.productCheckEdit(token, ids, checked).convert()
    }

    override fun v4ProductCheckEdit(
        token: String,
        checked: Int,
        cartids: List<String>
    ): Observable<String> {
        return shopCarRepository.v4ProductCheckEdit(token, checked, cartids).convert()
    }

    override fun deleteSingleProduct(
        token: String,
        productId: String,
        specId: String,
        wareid: String,
        orderType: Int
    ): Observable<String> {
        // Identifies the line with the same four fields as productNumEdit, here named specId and
        // wareid.
        return shopCarRepository.deleteSingleProduct(
            token,
            productId,
            specId,
            wareid,
            orderType
        ).convert()
    }

    override fun V4DeleteSingleProduct(
        token: String,
        cartids: String
    ): Observable<String> {
        // cartids is a single String here, whereas v4ProductCheckEdit takes a List<String>. The
        // method name starts with a capital V both in this class and in the repository.
        return shopCarRepository.V4DeleteSingleProduct(token, cartids).convert()
    }

    override fun getShopCarTotalPrice(token: String): Observable<String> {
        return shopCarRepository.getShopCarTotalPrice(token).convert()
    }
}
