/*
 * Search callbacks: matching products arrive paged as PageData of Product, and spec options arrive
 * as an unpaged SpecInfo list.
 */
package com.briralor.tyre.iview.activity

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.SpecInfo

interface SearchView : BaseView {

    fun onSuccessSearch(pageData: PageData<Product>)

    fun onSuccessSpec(data: List<SpecInfo>)
}
