/*
 * Home-screen feeds, each keyed by the session token. Recommended brands and the carousel come as
 * plain lists. Recommended and second-hand products come as PageData, with page choosing the page.
 */
package com.briralor.tyre.service

import com.briralor.tyre.net.data.HomeBrand
import com.briralor.tyre.net.data.HomeProduct
import com.briralor.tyre.net.data.HomeRecommend
import com.briralor.tyre.net.data.PageData

import io.reactivex.rxjava3.core.Observable

interface HomeService {

    //首页获取推荐品牌列表
    fun getHomeBrand(token:String):Observable<List<HomeBrand>>

    //首页获取推荐轮播列表
    fun getRecommendSwiper(token:String):Observable<List<HomeRecommend>>

    //首页获取推荐商品列表
    fun getRecommendProduct(token:String,page:Int):Observable<PageData<HomeProduct>>

    /**
     * 首页二手轮胎推荐列表
     */
    fun getHomeSecondHandProduct(token:String,page:Int):Observable<PageData<HomeProduct>>
}
