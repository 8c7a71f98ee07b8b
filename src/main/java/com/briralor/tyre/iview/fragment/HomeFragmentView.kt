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
     * The presenter passes the config the server sent, never null.
     */
    fun onSuccessConfig(data: HomeConfig)

    /**
     * The presenter passes the page the server sent, never null.
     */
    fun onSuccessProduct(data: PageData<HomeProduct>)

}
