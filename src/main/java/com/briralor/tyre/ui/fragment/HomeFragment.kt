/*
 * Shows the home screen: a banner of recommendations above a paged product list, both fed by
 * HomeFragmentPresenter. initView wires the views and listeners, then asks the presenter for page
 * 1 of products and for the banner items. The presenter answers through onSuccessProduct,
 * onSuccessSwiper and onError, which append to homeData and swiperData, the lists the two adapters
 * display. The field page is shared by the first load, pull-to-refresh and load-more, and every
 * request reuses the token read once from SPUtils.
 */
package com.briralor.tyre.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.youth.banner.Banner
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpFragment
import com.briralor.tyre.inject.component.DaggerHomeComponent
import com.briralor.tyre.iview.fragment.HomeFragmentView
import com.briralor.tyre.net.data.HomeBrand
import com.briralor.tyre.net.data.HomeConfig
import com.briralor.tyre.net.data.HomeProduct
import com.briralor.tyre.net.data.HomeRecommend
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.presenter.fragment.HomeFragmentPresenter
import com.briralor.tyre.ui.activity.ProductDetailActivity
import com.briralor.tyre.ui.activity.SearchActivity
import com.briralor.tyre.ui.activity.SeckillActivity
import com.briralor.tyre.ui.adapter.BannerAdapter
import com.briralor.tyre.ui.adapter.HomeProductAdapter
import com.briralor.tyre.ui.widget.RecyclerViewDivider

class HomeFragment : BaseMvpFragment<HomeFragmentPresenter>(), HomeFragmentView {

    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * Backing list of HomeProductAdapter. Results are appended here, so it must be cleared before
     * a reload starts over at page 1.
     */
    private val homeData = mutableListOf<HomeProduct>()

    private val swiperData = mutableListOf<HomeRecommend>()

    lateinit var adapter: HomeProductAdapter

    lateinit var bannerAdapter: BannerAdapter

    lateinit var token: String

    lateinit var searchText: EditText

    /**
     * Last product page requested. Load-more raises it before asking, and onError lowers it again
     * if that request fails.
     */
    var page: Int = 1

    override fun initView(view: View) {
        mPresenter.setMView(this)
        requireView().findViewById<LinearLayout>(R.id.ll_back).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_title_tool_bar).text = "首页"
        token = SPUtils.getInstance().getString("token")
        val homeBanner = view.findViewById<Banner<HomeRecommend, BannerAdapter>>(R.id.home_banner)
        requireView().findViewById<RelativeLayout>(R.id.rl_root_search_view)
            .setBackgroundResource(R.drawable.shape_search_white_bg)
        bannerAdapter = BannerAdapter(swiperData)
        homeBanner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this)
            .setOnBannerListener { data, position ->
                run {
                    // The banner item is cast to HomeRecommend, and its type goes to
                    // SeckillActivity as the PAGE_TYPE extra.
                    val item = data as HomeRecommend
                    val type = item.type
                    val intent = Intent(activity, SeckillActivity::class.java)
                    intent.putExtra("PAGE_TYPE", type)
                    startActivity(intent)
                }
            }
        val lm = LinearLayoutManager(requireContext())
        adapter = HomeProductAdapter(homeData)
        requireView().findViewById<RecyclerView>(R.id.rlv_home_list).layoutManager = lm
        //分界线
        requireView().findViewById<RecyclerView>(R.id.rlv_home_list).addItemDecoration( RecyclerViewDivider(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                SizeUtils.dp2px(5F),
                ContextCompat.getColor(requireContext(), R.color.color_f4f4f4)
            ))
        requireView().findViewById<RecyclerView>(R.id.rlv_home_list).adapter = adapter
        //发送网络请求
        page=1
        // The requests are only issued here; the lists are filled later by the callbacks.
        mPresenter.getHomeProduct(token, page)
        mPresenter.getHomeSwiper(token)

        // The lists are fragment fields and may still hold items from an earlier view, so they are
        // emptied here and the adapters are told.
        if(swiperData.size>0){
            swiperData.clear()
            bannerAdapter.notifyDataSetChanged()
        }
        if(homeData.size>0){
            homeData.clear()
            adapter.notifyDataSetChanged()
        }

        // Pull-to-refresh restarts from page 1 with empty lists. The spinner is stopped by
        // whichever of onSuccessProduct, onSuccessSwiper or onError runs first.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_home_refresh).setOnRefreshListener {
            page=1
            if(swiperData.size>0){
                swiperData.clear()
                bannerAdapter.notifyDataSetChanged()
            }
            if(homeData.size>0){
                homeData.clear()
                adapter.notifyDataSetChanged()
            }
            mPresenter.getHomeProduct(token, page)
            mPresenter.getHomeSwiper(token)
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_root_search_view)
                .setOnClickListener ( View.OnClickListener{
                    val intent = Intent(requireContext(), SearchActivity::class.java)
                    startActivity(intent)
                })
        requireView().findViewById<TextView>(R.id.tv_search_text)
            .setOnClickListener ( View.OnClickListener{
                val intent = Intent(requireContext(), SearchActivity::class.java)
                startActivity(intent)
            })
        adapter.setOnItemClickListener{ quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            run {
                // position indexes the adapter's data, which is homeData, so each row maps to one
                // product whose id goes to ProductDetailActivity as product_id.
                val item = quickAdapter.data[position] as HomeProduct
                val productId = item.id
                val intent = Intent(requireContext(), ProductDetailActivity::class.java)
                intent.putExtra("product_id", productId)
                startActivity(intent)
            }
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page number advances before the request, and the results are appended in
            // onSuccessProduct.
            page += 1
            //发送网络请求
            mPresenter.getHomeProduct(token, page)
        }
    }

    override fun initFragmentInject() {
        // The component is built from the base class's fragmentComponent and injects into this
        // fragment.
        DaggerHomeComponent.builder()
            .fragmentComponent(fragmentComponent)
            .build()
            .inject(this)
    }

    override fun onSuccessSwiper(data: List<HomeRecommend>) {
        // Empty banner results leave swiperData unchanged. The refresh check uses view? because
        // the reply can arrive after the view is gone.
        if (data.size > 0) {
            swiperData.addAll(data)
            bannerAdapter.notifyDataSetChanged()
        }
        val srl = view?.findViewById<SwipeRefreshLayout>(R.id.srl_home_refresh)
        if (srl != null && srl.isRefreshing) {
            srl.isRefreshing = false
        }
    }

    override fun onSuccessBrand(data: List<HomeBrand>) {

    }

    override fun onSuccessConfig(data: HomeConfig) {

    }

    override fun onSuccessProduct(data: PageData<HomeProduct>) {
        // A short page means there is no more data. With per_page 10, a page of 7 items ends
        // load-more, while a full page of 10 lets the next scroll ask for page plus one.
        if(data.data.size<data.per_page){
            adapter.loadMoreModule.loadMoreEnd(true)
        }else{
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Items are appended, so a page-1 reply only replaces old data because callers clear
        // homeData first.
        homeData.addAll(data.data)
        adapter.notifyDataSetChanged()
        val srl = view?.findViewById<SwipeRefreshLayout>(R.id.srl_home_refresh)
        if (srl != null && srl.isRefreshing) {
            srl.isRefreshing = false
        }
    }

    override fun onError(code: Int, msg: String) {
        super.onError(code, msg)
        // The spinner is stopped whichever request failed.
        view?.findViewById<SwipeRefreshLayout>(R.id.srl_home_refresh)?.isRefreshing = false
        // A failed load-more gives its page back, so a retry asks for the same page.
        if (adapter.loadMoreModule.isLoading) {
            page -= 1
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume:"+page)
    }

    override fun onStart() {
        super.onStart()
        // Banner autoplay runs only while the fragment is started. requireView needs the view to
        // exist at this point.
        requireView().findViewById<Banner<HomeRecommend, BannerAdapter>>(R.id.home_banner).start()
        LogUtils.d("onStart:"+page)
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d("onStop:"+page)
        requireView().findViewById<Banner<HomeRecommend, BannerAdapter>>(R.id.home_banner).stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("onDestroy:"+page)
    }
}
