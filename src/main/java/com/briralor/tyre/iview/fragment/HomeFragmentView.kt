package com.briralor.tyre.iview.fragment

import com.briralor.tyre.base.BaseView
import com.briralor.tyre.net.data.HomeBrand
import com.briralor.tyre.net.data.HomeConfig
import com.briralor.tyre.net.data.HomeProduct
import com.briralor.tyre.net.data.HomeRecommend
import com.briralor.tyre.net.data.PageData

/**
 * Callbacks for the home screen, one for each home request.
 */
interface HomeFragmentView : BaseView {

    fun onSuccessSwiper(data: List<HomeRecommend>)

    fun onSuccessBrand(data: List<HomeBrand>)

    /**
     * The config may be null, so implementers must handle a missing config.
     */
    fun onSuccessConfig(data: HomeConfig?)

    /**
     * The page of products may be null, so check it before reading its items.
     */
    fun onSuccessProduct(data: PageData<HomeProduct>?)

}
