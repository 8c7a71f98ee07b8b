/*
 * Cart screen callbacks: the cart arrives as ShopCarInfo, and each cart operation reports a String
 * result. Quantity edits also pass back a num String and the row position, and single deletes pass
 * back the position.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.ShopCarInfo

interface ShopCarAvView:BaseView {

    /**
     * 获取购物车列表成功
     */
    fun onSuccessShopCarList(data: ShopCarInfo)

    /**
     * 选中商品
     */
    fun onSuccessChecked(data: String)

    /**
     * 获取总价成功
     */
    fun onSuccessTotalPrice(data: String)

    /**
     * 修改商品数量成功
     */
    fun onSuccessEditNum(data: String, num: String, position: Int)

    /**
     * 商品删除
     */
    fun onSuccessDeleteAll(data: String)

    /**
     * 清空购物车
     */
    fun onClearShopCar(data: String)

    /**
     * 单个删除
     */
    fun onSuccessDelete(data: String, position: Int)
}
