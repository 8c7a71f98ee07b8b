/*
 * Callbacks for a second product list screen: year options and specifications arrive as unpaged
 * lists of YearData and Specifications, while the products arrive paged as PageData of
 * HomeProduct, so only the product callback carries paging information.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.HomeProduct
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Specifications
import com.briralor.tyre.net.data.YearData

interface SecondProductList : BaseView {

    /**
     * 获取二手车年限成功
     * @param data 年限列表
     */
    fun onSuccessSecondYearList(data: List<YearData>)

    /**
     * 获取二手车列表成功
     * @param data 二手车列表
     */
    fun onSuccessSecondProduct(data: PageData<HomeProduct>)

    /**
     * 获取二手车规格成功
     * @param data 二手车规格
     */
    fun onSuccessSecondProductSpecifications(data: List<Specifications>)
}
