/*
 * Supplies the home screen's data (swiper recommendations, a page of recommended products, a page
 * of second-hand products and brands) by delegating each call to an injected ProductRepository and
 * applying convert() to the result. Nothing is cached, so every call goes back to the repository.
 */
package com.briralor.tyre.service.impl

import com.briralor.tyre.net.data.HomeBrand
import com.briralor.tyre.net.data.HomeProduct
import com.briralor.tyre.net.data.HomeRecommend
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.repository.ProductRepository
import com.briralor.tyre.rx.convert
import com.briralor.tyre.service.HomeService

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class HomeServiceImpl @Inject constructor() : HomeService {

    /**
     * Injected after construction; lateinit, so it must be set before any method is called.
     */
    @Inject
    lateinit var productRepository: ProductRepository

    /**
     * Delegates to getHomeSwiper; the token is the only input, and the result is an unpaged list.
     */
    override fun getRecommendSwiper(token: String): Observable<List<HomeRecommend>> {
        return productRepository.getHomeSwiper(token).convert()
    }

    /**
     * Delegates to getHomeProduct. The page is passed through as given, so any page numbering rule
     * belongs to the repository.
     */
    override fun getRecommendProduct(token: String,page: Int): Observable<PageData<HomeProduct>> {
        return productRepository.getHomeProduct(token,page).convert()
    }

    override fun getHomeSecondHandProduct(token: String, page: Int): Observable<PageData<HomeProduct>> {
        return productRepository.getHomeSecondHandProduct(token, page).convert()
    }

    override fun getHomeBrand(token: String): Observable<List<HomeBrand>> {
        return productRepository.getHomeBrand(token).convert()
    }
}
