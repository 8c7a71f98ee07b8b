/*
 * Callback contract for a goods screen: the presenter hands it one page of products and,
 * separately, the spec list.
 */
package com.briralor.tyre.iview.fragment

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.SpecInfo

interface GoodsFragmentView : BaseView {
    fun onSuccessGoodsList(data: PageData<Product>)
    fun onSuccessSpec(data: MutableList<SpecInfo>)

}
