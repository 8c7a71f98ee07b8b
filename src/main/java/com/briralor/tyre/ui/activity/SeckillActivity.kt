/*
 * Shows one screen with three tabs: time-limited products grouped into up to four batches, a
 * coupon list, and a hot product list, all in one RecyclerView. The tab buttons, the search box
 * and the PAGE_TYPE extra all set pageType. pageType then decides which adapter is attached, which
 * presenter request runs, and what the load-more listener and product clicks do. Presenter results
 * come back through the SeckillView callbacks, which append to the shared lists. The batch
 * callback also sets defaultBatch and endTime. A one-second ticker started at the end of initView
 * counts endTime down into the hour, minute and second views until onDestroy disposes it.
 */
package com.briralor.tyre.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerSeckillCouponComponent
import com.briralor.tyre.iview.activity.SeckillView
import com.briralor.tyre.net.data.CouponInfo
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.SeckillBatchData
import com.briralor.tyre.presenter.activity.SeckillPresenter
import com.briralor.tyre.ui.adapter.SeckillBatchAdapter
import com.briralor.tyre.ui.adapter.SeckillCouponAdapter
import com.briralor.tyre.ui.adapter.SeckillProductAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 秒杀与优惠券
 */
class SeckillActivity : BaseMvpActivity<SeckillPresenter>(), SeckillView {

    /**
     * Read once in initView and passed unchanged to every presenter request, so it must be set
     * before any request below runs.
     */
    lateinit var token:String
    /**
     * Holds -1, -2 or -3 (see SECKILL_COUPON_TYPE), or whatever other number the PAGE_TYPE extra
     * carries until a tab is clicked.
     */
    var pageType = -1

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The !! throws if the presenter was not injected before initView. Registering this
        // activity as its view is what lets results arrive in the onSuccess methods below.
        mPresenter!!.mView = this
        token = SPUtils.getInstance().getString("token")
        pageType = intent.getIntExtra("PAGE_TYPE" ,-1)
        findViewById<TextView>(R.id.tv_title_tool_bar).text = "活动专区"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        // Each adapter is built over its own list, productListData or couponListData, which the
        // onSuccess callbacks append to.
        productAdapter=SeckillProductAdapter(productListData)
        couponAdapter = SeckillCouponAdapter(couponListData)

        // Each adapter gets its own inflated empty view, because one Android view cannot have two
        // parents.
        var emptyView = layoutInflater.inflate(R.layout.layout_empty_view, null)
        val couponEmptyView = layoutInflater.inflate(R.layout.layout_empty_view, null)
        productAdapter.setEmptyView(emptyView)
        couponAdapter.setEmptyView(couponEmptyView)


        // The coupon branch only restyles the tabs and attaches the coupon adapter. The coupon
        // data itself comes from the getCouponList call made after all the listeners are set up.
        if (pageType == SECKILL_COUPON_TYPE) {
            isHot = false
            pageType = SECKILL_COUPON_TYPE
            findViewById<LinearLayout>(R.id.ll_seckill_time_group).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_en_time_group).visibility = View.GONE
            findViewById<TextView>(R.id.tv_seckill).setBackgroundResource(R.drawable.shape_search_bg)
            findViewById<TextView>(R.id.tv_seckill).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            findViewById<TextView>(R.id.tv_coupon).setBackgroundResource(R.drawable.shape_seckill_select_bg)
            findViewById<TextView>(R.id.tv_coupon).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            findViewById<TextView>(R.id.tv_hot).setBackgroundResource(R.drawable.shape_search_bg)
            findViewById<TextView>(R.id.tv_hot).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            // Only clears the list and notifies when it holds items, so an empty list causes no
            // extra redraw.
            if (couponAdapter.data.size > 0) {
                couponAdapter.data.clear()
                couponAdapter.notifyDataSetChanged()
            }
            findViewById<RecyclerView>(R.id.rlv_seckill_list).adapter = couponAdapter
        } else if (pageType == SECKILL_HOT_TYPE) {
            isHot = true
            pageType = SECKILL_HOT_TYPE
            findViewById<LinearLayout>(R.id.ll_seckill_time_group).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_en_time_group).visibility = View.GONE
            findViewById<TextView>(R.id.tv_seckill).setBackgroundResource(R.drawable.shape_search_bg)
            findViewById<TextView>(R.id.tv_seckill).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            findViewById<TextView>(R.id.tv_coupon).setBackgroundResource(R.drawable.shape_search_bg)
            findViewById<TextView>(R.id.tv_coupon).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            findViewById<TextView>(R.id.tv_hot).setBackgroundResource(R.drawable.shape_seckill_select_bg)
            findViewById<TextView>(R.id.tv_hot).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            if (productAdapter.data.size > 0) {
                productAdapter.data.clear()
                productAdapter.notifyDataSetChanged()
            }
            findViewById<RecyclerView>(R.id.rlv_seckill_list).adapter=productAdapter
            if (productAdapter.data.size > 0) {
                productAdapter.data.clear()
                productAdapter.notifyDataSetChanged()
            }
            // Hot products belong to no batch, so the request goes out with an empty batch id and
            // starts at page 1.
            defaultBatch = ""
            page = 1
            mPresenter!!.getSeckillHotProduct(token, kw , defaultBatch , page)
        } else {
            isHot = false
            findViewById<RecyclerView>(R.id.rlv_seckill_list).adapter=productAdapter
            // Only the batches are requested here. onSuccessBatchList then requests the products
            // of the batch whose status is 1.
            mPresenter!!.getBatchList(token)
        }


        findViewById<EditText>(R.id.tv_home_search).isEnabled = true
        findViewById<EditText>(R.id.tv_home_search).imeOptions = EditorInfo.IME_ACTION_SEARCH
        findViewById<EditText>(R.id.tv_home_search).inputType = InputType.TYPE_CLASS_TEXT
        // Returning true consumes the IME search action, and any other action returns false so the
        // editor handles it. kw is stored, so later page loads and tab switches reuse the same
        // keyword.
        findViewById<EditText>(R.id.tv_home_search).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //1、隐藏软键盘
                KeyboardUtils.hideSoftInput(v!!)
                //2、查询接口
                kw = v.text.toString().trim()
                // In batch mode a search uses the first batch's id, not the one most recently
                // picked. If no batches have loaded yet, it keeps the current defaultBatch.
                if (pageType == -1) {
                    findViewById<RecyclerView>(R.id.rlv_seckill_list).adapter = productAdapter
                    if (batch.size > 0) {
                        defaultBatch = batch[0].id
                    }
                    if (productAdapter.data.size > 0) {
                        productAdapter.data.clear()
                        productAdapter.notifyDataSetChanged()
                    }
                    page = 1
                    // Results replace the cleared list because page is reset to 1 first.
                    mPresenter!!.getSeckillProductList(token, kw, defaultBatch, page)
                } else if (pageType == SECKILL_COUPON_TYPE) {

                } else if (pageType == SECKILL_HOT_TYPE) {
                    findViewById<RecyclerView>(R.id.rlv_seckill_list).adapter = productAdapter
                    if (productAdapter.data.size > 0) {
                        productAdapter.data.clear()
                        productAdapter.notifyDataSetChanged()
                    }
                    defaultBatch = ""
                    page = 1
                    mPresenter!!.getSeckillHotProduct(token, kw , defaultBatch , page)
                }
                true
            } else {
                false
            }
        }

        // The seckill tab shows the time groups again and refetches the batches, so product
        // loading goes through onSuccessBatchList as it does on first entry.
        findViewById<TextView>(R.id.tv_seckill).setOnClickListener {
            //秒杀商品列表
            isHot = false
            pageType = -1
            findViewById<LinearLayout>(R.id.ll_seckill_time_group).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_en_time_group).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_seckill).setBackgroundResource(R.drawable.shape_seckill_select_bg)
            findViewById<TextView>(R.id.tv_seckill).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            findViewById<TextView>(R.id.tv_coupon).setBackgroundResource(R.drawable.shape_search_bg)
            findViewById<TextView>(R.id.tv_coupon).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            findViewById<TextView>(R.id.tv_hot).setBackgroundResource(R.drawable.shape_search_bg)
            findViewById<TextView>(R.id.tv_hot).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            //清空数据后重新获取数据
            if (productAdapter.data.size > 0) {
                productAdapter.data.clear()
                productAdapter.notifyDataSetChanged()
            }
            findViewById<RecyclerView>(R.id.rlv_seckill_list).adapter=productAdapter
            mPresenter!!.getBatchList(token)
        }
        // The coupon list is cleared before the fetch because onSuccessCouponList only appends.
        // Without the clear, coupons would show twice.
        findViewById<TextView>(R.id.tv_coupon).setOnClickListener {
            //优惠券列表
            isHot = false
            pageType = SECKILL_COUPON_TYPE
            findViewById<LinearLayout>(R.id.ll_seckill_time_group).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_en_time_group).visibility = View.GONE
            findViewById<TextView>(R.id.tv_seckill).setBackgroundResource(R.drawable.shape_search_bg)
            findViewById<TextView>(R.id.tv_seckill).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            findViewById<TextView>(R.id.tv_coupon).setBackgroundResource(R.drawable.shape_seckill_select_bg)
            findViewById<TextView>(R.id.tv_coupon).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            findViewById<TextView>(R.id.tv_hot).setBackgroundResource(R.drawable.shape_search_bg)
            findViewById<TextView>(R.id.tv_hot).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            if (couponAdapter.data.size > 0) {
                couponAdapter.data.clear()
                couponAdapter.notifyDataSetChanged()
            }
            findViewById<RecyclerView>(R.id.rlv_seckill_list).adapter = couponAdapter
            mPresenter!!.getCouponList(token)
        }
        // Behaves the same as the PAGE_TYPE -3 branch of initView, but keeps any keyword already
        // typed.
        findViewById<TextView>(R.id.tv_hot).setOnClickListener {
            isHot = true
            pageType = SECKILL_HOT_TYPE
            findViewById<LinearLayout>(R.id.ll_seckill_time_group).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_en_time_group).visibility = View.GONE
            findViewById<TextView>(R.id.tv_seckill).setBackgroundResource(R.drawable.shape_search_bg)
            findViewById<TextView>(R.id.tv_seckill).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            findViewById<TextView>(R.id.tv_coupon).setBackgroundResource(R.drawable.shape_search_bg)
            findViewById<TextView>(R.id.tv_coupon).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            findViewById<TextView>(R.id.tv_hot).setBackgroundResource(R.drawable.shape_seckill_select_bg)
            findViewById<TextView>(R.id.tv_hot).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            if (productAdapter.data.size > 0) {
                productAdapter.data.clear()
                productAdapter.notifyDataSetChanged()
            }
            findViewById<RecyclerView>(R.id.rlv_seckill_list).adapter=productAdapter
            if (productAdapter.data.size > 0) {
                productAdapter.data.clear()
                productAdapter.notifyDataSetChanged()
            }
            defaultBatch = ""
            page = 1
            mPresenter!!.getSeckillHotProduct(token, kw , defaultBatch , page)

        }


        // Runs whatever the page type, so coupons are preloaded into couponListData even when
        // another tab shows first. The coupon tab clears them before refetching.
        mPresenter!!.getCouponList(token)
        batchAdapter = SeckillBatchAdapter(batchListData)


        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        val layoutManager2 = LinearLayoutManager(this)
        // Draws a 5-pixel strip in color_F2F2F2 under each visible child, across the list's padded
        // width. getItemOffsets reserves 5 pixels above every item, and that gap below the
        // previous item is where the strip lands.
        val divideTop = object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                val paint = Paint().apply {
                    color = ContextCompat.getColor(this@SeckillActivity, R.color.color_F2F2F2)// 分割线颜色
                }
                val divideHeight = 5f // 分割线的宽度
                val left = parent.paddingLeft.toFloat()// 分割线距左边起始点位置
                val right = (parent.width - parent.paddingRight).toFloat()// 分割线距右边起始点位置
                for (i in 0 until parent.childCount) {
                    val child: View = parent.getChildAt(i)
                    val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
                    // The strip starts at the child's bottom plus its bottom margin, so it sits
                    // just under the item. It spans from top to top + 5 in pixels.
                    val top = (child.bottom + params.bottomMargin).toFloat()
                    val bottom = top + divideHeight
                    c.drawRect(left, top, right, bottom, paint)
                }
            }

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = 5 // view的上偏移量
            }
        }
        findViewById<RecyclerView>(R.id.rlv_seckill_list).addItemDecoration(divideTop)
        findViewById<RecyclerView>(R.id.rlv_seckill_list).layoutManager = layoutManager2
        // The four time groups map to batch indexes 0 to 3. Each one returns early unless the list
        // has an entry at its index: with 3 batches, tapping the fourth group does nothing.
        findViewById<LinearLayout>(R.id.ll_seckill_one_time_group).setOnClickListener {
            //点击时间加载该时间段的产品
            if (batch.size <= 0) return@setOnClickListener
            defaultBatch = batch[0].id

            if (productAdapter.data.size > 0) {
                productAdapter.data.clear()
                productAdapter.notifyDataSetChanged()
            }
            page = 1
            mPresenter!!.getSeckillProductList(token, kw, defaultBatch, page)
            // Moves the countdown to this batch's end value. The ticker reads endTime on its next
            // tick.
            endTime = batch[0].end
        }
        // Same steps as the first group, for batch index 1.
        findViewById<LinearLayout>(R.id.ll_seckill_two_time_group).setOnClickListener {
            //点击时间加载该时间段的产品
            if (batch.size <= 1) return@setOnClickListener
            defaultBatch = batch[1].id

            if (productAdapter.data.size > 0) {
                productAdapter.data.clear()
                productAdapter.notifyDataSetChanged()
            }
            page = 1
            mPresenter!!.getSeckillProductList(token, kw, defaultBatch, page)
            endTime = batch[1].end
        }
        // Same steps as the first group, for batch index 2.
        findViewById<LinearLayout>(R.id.ll_seckill_three_time_group).setOnClickListener {
            //点击时间加载该时间段的产品
            if (batch.size <= 2) return@setOnClickListener
            defaultBatch = batch[2].id
            if (productAdapter.data.size > 0) {
                productAdapter.data.clear()
                productAdapter.notifyDataSetChanged()
            }
            page = 1
            mPresenter!!.getSeckillProductList(token, kw, defaultBatch, page)

            endTime = batch[2].end
        }
        // Same steps as the first group, for batch index 3.
        findViewById<LinearLayout>(R.id.ll_seckill_four_time_group).setOnClickListener {
            //点击时间加载该时间段的产品
            if (batch.size <= 3) return@setOnClickListener
            defaultBatch = batch[3].id
            if (productAdapter.data.size > 0) {
                productAdapter.data.clear()
                productAdapter.notifyDataSetChanged()
            }
            page = 1
            mPresenter!!.getSeckillProductList(token, kw, defaultBatch, page)
            endTime = batch[3].end
        }



        couponAdapter.addChildClickViewIds(R.id.tv_item_coupon_status_not_receive)
        // Only taps on the not-received button are routed here. They ask the presenter to receive
        // that coupon by its id, and onSuccessReceiveCoupon then refreshes the list.
        couponAdapter.setOnItemChildClickListener { adapter, view, position ->
            //列表中的子控件点击事件
            val couponItem = adapter.data[position] as CouponInfo
            if (view.id == R.id.tv_item_coupon_status_not_receive) {
                //领取优惠券
                mPresenter!!.receiveCoupon(token, couponItem.id)
            }
        }


        productAdapter.addChildClickViewIds(R.id.tv_item_order_manager_again)
        // The item cast to Product holds because this listener is registered on the product
        // adapter only.
        productAdapter.setOnItemChildClickListener { adapter, view, position ->
            //列表中的子控件点击事件
            //传递产品的id给产品详情，并且跳转页面
            val productItem = adapter.data[position] as Product
            if (view.id == R.id.tv_item_order_manager_again) {
                //跳转产品详情
                val intent = Intent(this, ProductDetailActivity::class.java)
                //跳转页面携带产品id、批次、类型（1.秒杀、2.热销）
                if (pageType == SECKILL_HOT_TYPE) {
                    intent.putExtra("product_id", productItem.productid)
                    intent.putExtra("pici", defaultBatch)
                    intent.putExtra("order_type", 2)
                    this.startActivity(intent)
                    this.finish()
                } else if (pageType == -1) {
                    intent.putExtra("product_id", productItem.productid)
                    intent.putExtra("pici", defaultBatch)
                    intent.putExtra("order_type", 1)
                    this.startActivity(intent)
                    this.finish()
                } else {
                    intent.putExtra("product_id", productItem.productid)
                    intent.putExtra("pici", defaultBatch)
                    intent.putExtra("order_type", 0)
                    this.startActivity(intent)
                    this.finish()
                }

            }
        }
        // page is incremented before the page type is checked. The hot and seckill branches
        // request that next page, and their answers are appended to the list.
        productAdapter.loadMoreModule.setOnLoadMoreListener {
            LogUtils.d("执行加载更多")
            page+=1
            // In coupon mode the incremented page is not used. The listener restyles the tabs,
            // clears the coupons and refetches the whole coupon list.
            if (pageType == SECKILL_COUPON_TYPE) {
                isHot = false
                pageType = SECKILL_COUPON_TYPE
                findViewById<LinearLayout>(R.id.ll_seckill_time_group).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_en_time_group).visibility = View.GONE
                findViewById<TextView>(R.id.tv_seckill).setBackgroundResource(R.drawable.shape_search_bg)
                findViewById<TextView>(R.id.tv_seckill).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                findViewById<TextView>(R.id.tv_coupon).setBackgroundResource(R.drawable.shape_seckill_select_bg)
                findViewById<TextView>(R.id.tv_coupon).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                findViewById<TextView>(R.id.tv_hot).setBackgroundResource(R.drawable.shape_search_bg)
                findViewById<TextView>(R.id.tv_hot).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                if (couponAdapter.data.size > 0) {
                    couponAdapter.data.clear()
                    couponAdapter.notifyDataSetChanged()
                }
                findViewById<RecyclerView>(R.id.rlv_seckill_list).adapter = couponAdapter
                mPresenter!!.getCouponList(token)
            } else if (pageType == SECKILL_HOT_TYPE) {
                isHot = true
                pageType = SECKILL_HOT_TYPE
                findViewById<LinearLayout>(R.id.ll_seckill_time_group).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_en_time_group).visibility = View.GONE
                findViewById<TextView>(R.id.tv_seckill).setBackgroundResource(R.drawable.shape_search_bg)
                findViewById<TextView>(R.id.tv_seckill).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                findViewById<TextView>(R.id.tv_coupon).setBackgroundResource(R.drawable.shape_search_bg)
                findViewById<TextView>(R.id.tv_coupon).setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                findViewById<TextView>(R.id.tv_hot).setBackgroundResource(R.drawable.shape_seckill_select_bg)
                findViewById<TextView>(R.id.tv_hot).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                findViewById<RecyclerView>(R.id.rlv_seckill_list).adapter=productAdapter
                // Keeps the hot list batch-free while using the already incremented page, so the
                // next page of hot products is appended.
                defaultBatch = ""
                mPresenter!!.getSeckillHotProduct(token, kw , defaultBatch , page)
            } else {
                isHot = false
                findViewById<RecyclerView>(R.id.rlv_seckill_list).adapter=productAdapter
                // Requests the next page of the batch stored in defaultBatch, keeping the current
                // keyword.
                mPresenter!!.getSeckillProductList(token, kw, defaultBatch, page)
            }


        }

        countDown()

    }



    /**
     * Injection through the Dagger component is what fills mPresenter, which initView and every
     * callback below dereference with !!.
     */
    override fun initActivityComponent() {
        DaggerSeckillCouponComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)

    }

    /**
     * Page types: -1 is the seckill list by batch, and is also the value when the PAGE_TYPE extra
     * is missing. -2 is the coupon list and -3 is the hot product list. The click handlers assign
     * -1 as a literal, so these values must stay as they are.
     */
    private val SECKILL_COUPON_TYPE = -2
    private val SECKILL_HOT_TYPE = -3

    val couponListData: MutableList<CouponInfo> = mutableListOf()
    lateinit var couponAdapter: SeckillCouponAdapter

    /**
     * An empty response leaves the list untouched. A non-empty one is appended, so callers clear
     * couponAdapter data first when they want a fresh list.
     */
    override fun onSuccessCouponList(data: List<CouponInfo>) {
        if (data.isNotEmpty()) {
            couponListData.addAll(data)
            couponAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Nothing in this file adds to batchListData or attaches batchAdapter. The time groups are
     * driven by the batch list instead.
     */
    val batchListData: MutableList<SeckillBatchData> = mutableListOf()
    /**
     * Batch id sent with every product request and passed to the detail page as "pici". It is
     * emptied for hot products and set from the running batch or a tapped time group.
     */
    var defaultBatch: String = ""
    lateinit var batchAdapter: SeckillBatchAdapter
    override fun onSuccessBatchList(data: List<SeckillBatchData>) {
        // An empty response changes nothing and starts no product fetch, so the previous batches,
        // highlight and defaultBatch stay.
        if (data.isNotEmpty()) {
            // A refetch replaces the batches, and the running batch's products start at page 1.
            batch.clear()
            batch.addAll(data)
            page = 1
            // Only the first four entries are drawn into the time groups, though every entry stays
            // in batch. Status 0 and 2 groups get grey text and a fixed status label, while a
            // status 1 group gets the highlight background and starts a product fetch.
            for ((index, datas) in data.withIndex()) {
                when (index) {
                    0 -> {
                        //默认就加载该时间段的数据
                        findViewById<TextView>(R.id.tv_seckill_one_time).text = datas.time
                        findViewById<TextView>(R.id.tv_seckill_one_time_status).text = datas.title
                        // Only the running batch (status 1) sets endTime, so the countdown shows
                        // its end. A click on a time group replaces it with that batch's end.
                        if (datas.status == 1) {
                            endTime = datas.end
                            findViewById<LinearLayout>(R.id.ll_seckill_one_time_group).setBackgroundResource(R.drawable.shape)
                            defaultBatch = datas.id
                            findViewById<TextView>(R.id.tv_seckill_one_time).setTextColor(Color.WHITE)
                            findViewById<TextView>(R.id.tv_seckill_one_time_status).setTextColor(Color.WHITE)
                            //加载产品列表
                            mPresenter!!.getSeckillProductList(token, kw, defaultBatch, page)
                        } else if (datas.status == 0) {
                            findViewById<TextView>(R.id.tv_seckill_one_time).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_333333
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_one_time_status).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_999999
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_one_time_status).text = "未开始"
                        } else if (datas.status == 2) {
                            findViewById<TextView>(R.id.tv_seckill_one_time).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_333333
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_one_time_status).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_999999
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_one_time_status).text = "已结束"
                        }
                    }
                    1 -> {
                        findViewById<TextView>(R.id.tv_seckill_two_time).text = datas.time
                        findViewById<TextView>(R.id.tv_seckill_two_time_status).text = datas.title
                        if (datas.status == 1) {
                            endTime = datas.end
                            defaultBatch = datas.id
                            findViewById<LinearLayout>(R.id.ll_seckill_two_time_group).setBackgroundResource(R.drawable.shape)
                            findViewById<TextView>(R.id.tv_seckill_two_time).setTextColor(Color.WHITE)
                            findViewById<TextView>(R.id.tv_seckill_two_time_status).setTextColor(Color.WHITE)
                            //加载产品列表
                            mPresenter!!.getSeckillProductList(token, kw, defaultBatch, page)
                        } else if (datas.status == 0) {
                            findViewById<TextView>(R.id.tv_seckill_two_time).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_333333
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_two_time_status).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_999999
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_two_time_status).text = "未开始"
                        } else if (datas.status == 2) {
                            findViewById<TextView>(R.id.tv_seckill_two_time).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_333333
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_two_time_status).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_999999
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_two_time_status).text = "已结束"
                        }
                    }
                    2 -> {
                        findViewById<TextView>(R.id.tv_seckill_three_time).text = datas.time
                        findViewById<TextView>(R.id.tv_seckill_three_time_status).text = datas.title
                        if (datas.status == 1) {
                            endTime = datas.end
                            findViewById<LinearLayout>(R.id.ll_seckill_three_time_group).setBackgroundResource(R.drawable.shape)
                            defaultBatch = datas.id
                            findViewById<TextView>(R.id.tv_seckill_three_time).setTextColor(Color.WHITE)
                            findViewById<TextView>(R.id.tv_seckill_three_time_status).setTextColor(
                                Color.WHITE
                            )
                            //加载产品列表
                            mPresenter!!.getSeckillProductList(token, kw, defaultBatch, page)
                        } else if (datas.status == 0) {
                            findViewById<TextView>(R.id.tv_seckill_three_time).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_333333
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_three_time_status).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_999999
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_three_time_status).text = "未开始"
                        } else if (datas.status == 2) {
                            findViewById<TextView>(R.id.tv_seckill_three_time).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_333333
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_three_time_status).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_999999
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_three_time_status).text = "已结束"
                        }
                    }
                    3 -> {
                        findViewById<TextView>(R.id.tv_seckill_four_time).text = datas.time
                        findViewById<TextView>(R.id.tv_seckill_four_time_status).text = datas.title
                        if (datas.status == 1) {
                            endTime = datas.end
                            findViewById<LinearLayout>(R.id.ll_seckill_four_time_group).setBackgroundResource(R.drawable.shape)
                            defaultBatch = datas.id
                            findViewById<TextView>(R.id.tv_seckill_four_time).setTextColor(Color.WHITE)
                            findViewById<TextView>(R.id.tv_seckill_four_time_status).setTextColor(
                                Color.WHITE
                            )
                            //加载产品列表
                            mPresenter!!.getSeckillProductList(token, kw, defaultBatch, page)
                        } else if (datas.status == 0) {
                            findViewById<TextView>(R.id.tv_seckill_four_time).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_333333
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_four_time_status).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_999999
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_four_time_status).text = "未开始"
                        } else if (datas.status == 2) {
                            findViewById<TextView>(R.id.tv_seckill_four_time).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_333333
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_four_time_status).setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_999999
                                )
                            )
                            findViewById<TextView>(R.id.tv_seckill_four_time_status).text = "已结束"
                        }
                    }
                }
            }
        }
    }

    val productListData: MutableList<Product> = mutableListOf()
    lateinit var productAdapter: SeckillProductAdapter
    var kw = ""
    /**
     * The batch list from the most recent non-empty batch response. The time-group clicks and the
     * search box read their batch ids from it by index.
     */
    val batch: MutableList<SeckillBatchData> = mutableListOf()
    /**
     * 1-based page number for product requests. It is reset to 1 before every fresh list and
     * incremented only by the load-more listener.
     */
    var page: Int = 1
    var defaultPici :String = ""

    /**
     * Appends the page and then decides whether load-more can fire again. For example, with
     * per_page 10, 7 items call loadMoreEnd(true) and stop paging, while 10 items call
     * loadMoreComplete and allow another page.
     */
    override fun onSuccessProductList(data: PageData<Product>) {
        productListData.addAll(data.data)
        productAdapter.notifyDataSetChanged()
        if (data.data.size < data.per_page) {
            productAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            productAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    var isHot = false

    override fun onSuccessHotProductList(data: PageData<Product>) {
        // Each hot product has its isHot flag set before it is appended. Paging then ends the same
        // way as in onSuccessProductList.
        for (product in data.data) {
            product.isHot = true
        }
        productListData.addAll(data.data)
        productAdapter.notifyDataSetChanged()
        //加载成功数据后设置数据加载完成
        if (data.data.size < data.per_page) {
            productAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            productAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Shows the server's message as a toast, then clears and reloads the coupons so the received
     * coupon's new state is shown.
     */
    override fun onSuccessReceiveCoupon(data: String) {
        ToastUtils.showShort(data)
        if (couponAdapter.data.size > 0) {
            couponAdapter.data.clear()
            couponAdapter.notifyDataSetChanged()
        }
        mPresenter!!.getCouponList(token)
    }

    /**
     * Treated as a count of seconds by second2Time. It is set from the running batch's end value
     * or from a tapped time group, and lowered by one on each tick.
     */
    var endTime: Long = 0

    @SuppressLint("SetTextI18n")
    fun countDown() {
        //秒杀时间倒计时
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                endTime -= 1
                val secondTime = second2Time(endTime)
                // second2Time always returns three colon-separated parts, so indexes 0 to 2 always
                // exist.
                findViewById<TextView>(R.id.tv_end_time_4_hour).text = secondTime.split(":")[0]
                findViewById<TextView>(R.id.tv_end_time_4_minute).text = secondTime.split(":")[1]
                findViewById<TextView>(R.id.tv_end_time_4_second).text = secondTime.split(":")[2]
            }, { e ->
                LogUtils.d("定时器发生错误" + e.message)
            })
    }

    /**
     * Splits a second count into hours, minutes and seconds, with each part padded to two digits.
     * For example, 3725 gives hour 1, minute 125 / 60 = 2 and second 5, which produce "01:02:05".
     * Hours are not capped, so 360000 gives "100:00:00".
     */
    fun second2Time(second: Long): String {
        if (second <= 0) {
            return "00:00:00"
        }

        val hour = second / 60 / 60
        val minute = (second % (60 * 60)) / 60
        val second1 = (second % (60 * 60)) % 60

        var sHour = ""
        // Hours of zero give "00:", and hours from 1 to 9 get a leading zero. The colon is
        // appended here, so the return line adds only the minute-to-second colon.
        sHour = if (hour > 0) {
            sHour = if (hour < 10) {
                "0$hour"
            } else {
                "$hour"
            }
            "$sHour:"
        } else {
            "00:"
        };

        var sMiniute = if (minute < 10) {
            "0$minute"
        } else {
            "$minute"
        }

        var sSecond = if (second1 < 10) {
            "0$second1"
        } else {
            "$second1"
        }

        return "$sHour$sMiniute:$sSecond"
    }

    /**
     * Holds the countdown subscription so onDestroy can stop it.
     */
    var disposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the ticker stops it from writing to the TextViews of a destroyed activity.
        disposable?.dispose()
    }

    /**
     * This layout must contain every view id looked up in this class, because each findViewById
     * result is used without a null check.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_seckill
    }
}
