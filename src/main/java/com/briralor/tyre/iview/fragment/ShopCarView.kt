/*
 * Cart callbacks: one delivers the whole cart, and the rest return server strings for edits,
 * checks, totals, clears and deletes, plus quantity or row position where needed.
 */
package com.briralor.tyre.iview.fragment

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.ShopCarInfo

interface ShopCarView:BaseView {
    fun onSuccessShopCarList(data: ShopCarInfo)
    fun onSuccessEditNum(data: String,num:String,position:Int)
    fun onSuccessTotalPrice(data: String)
    fun onSuccessChecked(data: String)
    fun onClearShopCar(data: String)
    fun onSuccessDelete(data: String,position:Int)
    fun onSuccessDeleteAll(data: String)
}
