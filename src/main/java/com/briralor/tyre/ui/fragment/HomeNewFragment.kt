/*
 * Builds a home screen with a category grid, a banner, a paged brand strip and a product list that
 * switches between new and second-hand goods. initView wires every view and listener, then asks
 * the presenter for swiper, brand, product and config data. The presenter answers through the
 * HomeFragmentView callbacks, which append into the lists the adapters were built on. The two
 * product tabs share the page counter and the isSencondHand flag, which onSuccessProduct reads to
 * pick the receiving adapter, so a tab click must set the flag and reset page before it requests
 * data.
 */
package com.briralor.tyre.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.Banner
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpFragment
import com.briralor.tyre.common.HomeClassify
import com.briralor.tyre.common.PageType
import com.briralor.tyre.inject.component.DaggerHomeComponent
import com.briralor.tyre.iview.fragment.HomeFragmentView
import com.briralor.tyre.net.data.CateData
import com.briralor.tyre.net.data.HomeBrand
import com.briralor.tyre.net.data.HomeConfig
import com.briralor.tyre.net.data.HomeProduct
import com.briralor.tyre.net.data.HomeRecommend
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.presenter.fragment.HomeFragmentPresenter
import com.briralor.tyre.ui.activity.BuyAndSendActivity
import com.briralor.tyre.ui.activity.MineCouponActivity
import com.briralor.tyre.ui.activity.NewProductDetailActivity
import com.briralor.tyre.ui.activity.PresaleActivity
import com.briralor.tyre.ui.activity.SearchActivity
import com.briralor.tyre.ui.activity.SecondProductDetailActivity
import com.briralor.tyre.ui.activity.SecondProductListActivity
import com.briralor.tyre.ui.activity.SpikeActivity
import com.briralor.tyre.ui.activity.WebActivity
import com.briralor.tyre.ui.adapter.BannerAdapter
import com.briralor.tyre.ui.adapter.HomeBrandAdapter
import com.briralor.tyre.ui.adapter.HomeClassifyAdapter
import com.briralor.tyre.ui.adapter.HomeProductAdapter
import com.briralor.tyre.ui.adapter.HomeSecondAdapter
import com.briralor.tyre.ui.widget.RecyclerViewDivider
import com.briralor.tyre.util.HorizontalPageLayoutManager
import com.briralor.tyre.util.PagingScrollHelper
import com.briralor.tyre.util.TextViewUtil
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.android.synthetic.main.fragment_home_new.*

class HomeNewFragment : BaseMvpFragment<HomeFragmentPresenter>(), HomeFragmentView{

    override fun getLayoutId(): Int = R.layout.fragment_home_new

    // These are assigned in initView; a presenter callback that runs before its adapter is
    // assigned throws UninitializedPropertyAccessException.
    lateinit var bannerAdapter:BannerAdapter
    lateinit var homeBrandAdapter: HomeBrandAdapter
    lateinit var adapter: HomeProductAdapter
    lateinit var secondAdapter: HomeSecondAdapter

    lateinit var classifyAdapter: HomeClassifyAdapter
    lateinit var token:String

    // These lists and classify are fields, so they outlive a rebuilt view; the success callbacks
    // only append, so initView empties them first to avoid duplicated entries.
    private val swiperData = mutableListOf<HomeRecommend>()
    private val homeBrandData = mutableListOf<HomeBrand>()
    private val homeData = mutableListOf<HomeProduct>()

    // Page sent with product requests; onSuccessProduct treats 1 as a fresh list and any higher
    // value as a page to append.
    var page:Int = 1
    var classify = mutableListOf<CateData>()
    var isSencondHand = false
    // Zero-based index of the visible brand page, kept in step by the pager's page-change listener
    // and by the two arrow buttons.
    var brandpage:Int = 0

    override fun initView(view: View) {
        mPresenter.mView = this
        token = SPUtils.getInstance().getString("token")
        LogUtils.d("当前的页码是：$page")
        if (page!=1){
            page = 1
        }
        if (classify.size>0){
            classify.clear()
        }

        // 处理首页分类
        val layoutManager = GridLayoutManager(requireContext(),4)
        // The adapter is built on classify, which stays empty until onSuccessConfig adds catelist
        // and notifies.
        classifyAdapter = HomeClassifyAdapter(classify)
        rlv_home_classify.layoutManager = layoutManager
        rlv_home_classify.adapter = classifyAdapter

        classifyAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as CateData
            // The category's type picks the target: 0 opens the second-hand list, 3 launches a
            // mini program, 4 does nothing, 5 opens presale, 6 opens a web page, and anything else
            // opens search.
            if (item.type==0){
                //跳转二手页面
                startActivity(Intent(requireContext(), SecondProductListActivity::class.java))
            }else if (item.type == 3){
                //跳转小程序
                val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                // The released mini program is chosen by item.appid as its user name, and item.url
                // gives the page path inside it.
                val req = WXLaunchMiniProgram.Req()
                req.userName = item.appid // 填小程序原始id
                req.path = item.url.toString()                  //拉小程序的path
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
                api.sendReq(req)
            }else if (item.type==4){
                // 此类型不做处理
            }else if (item.type==5){
                val intent = Intent(requireContext(), PresaleActivity::class.java)
                // The category id is passed under the presale key.
                intent.putExtra("presale",item.id)
                startActivity(intent)
            }else if (item.type==6){
                val intent = Intent(requireContext(), WebActivity::class.java)
                intent.putExtra("PAGE_URL",item.url)
                // WebActivity gets the URL together with the live broadcast page type code.
                intent.putExtra("PAGE_TYPE",PageType.LIVE_BROADCAST.code)
                startActivity(intent)
            }else{
                // For every other type the category id goes under is_home, so search opens
                // filtered by that category.
                val intent = Intent(requireContext(),SearchActivity::class.java)
                intent.putExtra("is_home",item.id)
                intent.putExtra("home_jump_other",0)
                startActivity(intent)
            }
        }

        if (homeBrandData.size>0){
            homeBrandData.clear()
        }
        if (swiperData.size>0){
            swiperData.clear()
        }
        if (homeData.size>0){
            homeData.clear()
        }
        // All three requests use the stored token; product data starts from page 1 and goes to the
        // recommended tab, because isSencondHand is false at this point.
        mPresenter.getHomeSwiper(token)
        mPresenter.getHomeBrand(token)
        mPresenter.getHomeProduct(token,page)

        // The banner is given swiperData, which onSuccessSwiper fills and then passes back through
        // setDatas.
        bannerAdapter = BannerAdapter(swiperData)
        (findViewById(R.id.home_new_banner) as Banner<HomeRecommend, BannerAdapter>).setAdapter(bannerAdapter)

        home_new_refresh.setOnRefreshListener {
            if (home_new_refresh.isRefreshing){
                home_new_refresh.isRefreshing = false
            }
        }

        homeBrandAdapter = HomeBrandAdapter(homeBrandData)

        // The helper snaps rlv_home_brand one page at a time; updateLayoutManger runs only after
        // the layout manager and adapter are set, and scrollToPosition then restores brandpage,
        // which keeps its value when the view is rebuilt.
        var pager = PagingScrollHelper()
        val gridLayoutManager = HorizontalPageLayoutManager(2, 3)
        pager.setUpRecycleView(rlv_home_brand)
        pager.setOnPageChangeListener {
            brandpage = it
        }
        rlv_home_brand.layoutManager = gridLayoutManager
        rlv_home_brand.adapter = homeBrandAdapter
        pager.updateLayoutManger()
        pager.scrollToPosition(brandpage)
        rlv_home_brand.isHorizontalScrollBarEnabled = true

        homeBrandAdapter.setOnItemClickListener{adapter,vies,position->
            val item = adapter.data[position] as HomeBrand

            // Brand clicks send is_home 0 together with brand_id, so search filters by brand
            // instead of by category.
            val intent = Intent(requireContext(),SearchActivity::class.java)
            intent.putExtra("is_home",0)
            intent.putExtra("home_jump_other",0)
            intent.putExtra("brand_id",item.id)
            startActivity(intent)
        }

        img_home_preview.setOnClickListener {
            // The value is clamped at zero: from page 0 a click gives -1, which is reset to 0, so
            // the strip stays on its first page.
            brandpage -= 1
            if (brandpage <= 0){
                brandpage = 0
            }
            pager.scrollToPosition(brandpage)
        }
        img_home_next.setOnClickListener {
            // With pageCount 3 and brandpage 2, a click gives 3, which is clamped back to 2.
            brandpage += 1
            // The upper bound is the last page, pager.pageCount - 1.
            if (brandpage >= pager.pageCount){
                brandpage = pager.pageCount - 1
            }
            pager.scrollToPosition(brandpage )
        }

        val manager = LinearLayoutManager(requireContext())
        adapter = HomeProductAdapter(homeData)
        // Both adapters are built on homeData; rlv_home_product shows one at a time, and the tab
        // listeners swap which one.
        secondAdapter = HomeSecondAdapter(homeData)

        // Two dividers, vertical and horizontal, each 10dp wide and white.
        rlv_home_product.addItemDecoration(RecyclerViewDivider(requireContext(),RecyclerView.VERTICAL,SizeUtils.dp2px(10f),
        Color.WHITE))
        rlv_home_product.addItemDecoration(RecyclerViewDivider(requireContext(),RecyclerView.HORIZONTAL,SizeUtils.dp2px(10f),
            Color.WHITE))

        rlv_home_product.layoutManager=manager
        rlv_home_product.adapter = adapter


        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as HomeProduct
            val intent = Intent(requireContext(),NewProductDetailActivity::class.java)
            LogUtils.d("拿到的商品ID是:${item.id}")
            intent.putExtra("product_id",item.id)
            startActivity(intent)
        }

        secondAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as HomeProduct
            val intent = Intent(requireContext(), SecondProductDetailActivity::class.java)
            intent.putExtra("second_id",item.id)
            intent.putExtra("product_id",item.productid)
            startActivity(intent)
        }
        rl_search_view.setOnClickListener {
            startActivity(Intent(requireContext(),SearchActivity::class.java))
        }

        // The config response supplies the company title and the category list for the grid.
        mPresenter.getConfig(token)

        // The recommended tab starts highlighted, which matches isSencondHand being false.
        TextViewUtil.setTextColorGradient(requireView().findViewById(R.id.home_recommend_text),
            R.color.color_F41C0F,
            R.color.color_FF652E
        )

        rl_home_selected_group.setOnClickListener {
            isSencondHand = false
            TextViewUtil.setTextColorGradient(requireView().findViewById(R.id.home_recommend_text),
                R.color.color_F41C0F,
                R.color.color_FF652E
            )
            requireView().findViewById<ImageView>(R.id.home_recommend_line).visibility = View.VISIBLE
            // This if guards only the single gradient call under it; the line-visibility call
            // after it runs either way.
            if (context != null)
            TextViewUtil.setTextColorGradient(requireView().findViewById(R.id.home_second_hand_text),
                R.color.color_131313,
                R.color.color_131313
            )
            requireView().findViewById<ImageView>(R.id.home_second_hand_line)?.visibility = View.INVISIBLE

            // Both adapters' lists and homeData are emptied and page returns to 1, so the next
            // response replaces the list instead of adding to old rows.
            if (homeData.size>0){
                homeData.clear()
            }
            if (adapter.data.size>0){
                adapter.data.clear()
            }
            if (page>1){
                page = 1
            }
            if (secondAdapter.data.size>0){
                secondAdapter.data.clear()
            }
            // The flag is already false, so onSuccessProduct routes this response to adapter,
            // which is attached here.
            mPresenter.getHomeProduct(token,page)
            rlv_home_product.adapter = adapter
        }

        rl_home_second_hand_group.setOnClickListener {
            isSencondHand = true
            TextViewUtil.setTextColorGradient(requireView().findViewById(R.id.home_second_hand_text),
                R.color.color_F41C0F,
                R.color.color_FF652E
            )
            requireView().findViewById<ImageView>(R.id.home_second_hand_line)?.visibility = View.VISIBLE
            if (context != null)
            TextViewUtil.setTextColorGradient(requireView().findViewById(R.id.home_recommend_text),
                R.color.color_131313,
                R.color.color_131313
            )
            requireView().findViewById<ImageView>(R.id.home_recommend_line)?.visibility = View.INVISIBLE

            if (homeData.size > 0){
                homeData.clear()
            }
            if (adapter.data.size>0){
                adapter.data.clear()
            }
            if (secondAdapter.data.size>0){
                secondAdapter.data.clear()
            }

            if (page>1){
                page = 1
            }

            // The second-hand request is answered through onSuccessProduct as well, which routes
            // it to secondAdapter because isSencondHand is now true.
            mPresenter.getHomeSecondHandProduct(token,page)
            rlv_home_product.adapter = secondAdapter
        }

        img_home_gwq.setOnClickListener {
            startActivity(Intent(context,MineCouponActivity::class.java))
        }
        img_mai_song.setOnClickListener {
            startActivity(Intent(requireContext(),BuyAndSendActivity::class.java))
        }
        img_miao_sha.setOnClickListener {
            startActivity(Intent(requireContext(),SpikeActivity::class.java))
        }
    }

    /*设置分类*/
    private fun initClassifyData():List<HomeClassify>{
        // Eight fixed categories with labels and drawables, in display order.
        val data = mutableListOf<HomeClassify>()
        data.add(HomeClassify("轮胎",R.drawable.ic_trye))
        data.add(HomeClassify("蓄电池",R.drawable.ic_battery))
        data.add(HomeClassify("刹车片",R.drawable.ic_brake_pads))
        data.add(HomeClassify("润滑油",R.drawable.ic_lubricating_oil))
        data.add(HomeClassify("雨刷",R.drawable.ic_wiper))
        data.add(HomeClassify("车灯照明",R.drawable.ic_lighting))
        data.add(HomeClassify("消耗品",R.drawable.ic_consumables))
        data.add(HomeClassify("其他",R.drawable.ic_other))
        return data
    }

    /*设置首页按钮*/
    private fun initHomeBtnData():List<HomeClassify>{
        // Three fixed buttons with labels and drawables.
        val data = mutableListOf<HomeClassify>()
        data.add(HomeClassify("整点秒杀",R.drawable.ic_home_seckill))
        data.add(HomeClassify("你买我送",R.drawable.ic_buy_free))
        data.add(HomeClassify("优惠券",R.drawable.ic_coupon))
        return data
    }

    override fun initFragmentInject() {
       DaggerHomeComponent.builder().fragmentComponent(fragmentComponent).build().inject(this)
    }

    override fun onSuccessSwiper(data: List<HomeRecommend>) {
        // An empty response leaves the banner unchanged; otherwise the items are appended and
        // handed to the banner.
        if (data.size>0){
            swiperData.addAll(data)
            bannerAdapter.setDatas(swiperData)
        }
    }

    override fun onSuccessProduct(data: PageData<HomeProduct>) {
            // Example: on the second-hand tab with page 1, secondAdapter.setList replaces its
            // rows; with page 2, addData appends after them.
            if (isSencondHand){
                if (page == 1){
                    secondAdapter.setList(data.data)
                }else{
                    secondAdapter.addData(data.data)
                }
            }else{
                if (page == 1){
                    adapter.setList(data.data)
                }else{
                    adapter.addData(data.data)
                }
            }
           // The end check compares page with last_page: page 1 of 3 calls loadMoreComplete, while
           // page 3 of 3 calls loadMoreEnd(true).
           if (page < data.last_page){
               adapter.loadMoreModule.loadMoreComplete()
           }else{
               adapter.loadMoreModule.loadMoreEnd(true)
           }
    }

    override fun onSuccessBrand(data: List<HomeBrand>) {
        LogUtils.d("获取到首页品牌列表")
        if (data.size>0){
            // Rows go into homeBrandData, the list the brand adapter was built on, and then a full
            // refresh follows.
            homeBrandData.addAll(data)
            homeBrandAdapter.notifyDataSetChanged()
        }
    }

    override fun onSuccessConfig(data: HomeConfig) {
        // The view may already be gone when the response arrives, so the title is set only when
        // the TextView can still be found.
        if (view?.findViewById<TextView>(R.id.home_company_name)!=null){
            requireView().findViewById<TextView>(R.id.home_company_name).setText(data.title)
        }
        // Categories are appended to classify, which initView emptied, and the grid is refreshed.
        if (data.catelist.size>0){
            classify.addAll(data.catelist)
            classifyAdapter.notifyDataSetChanged()
        }
    }
}
