/*
 * Lists presale products page by page, with keyword search and pull-to-refresh. initView wires up
 * the search box, the list, the load-more hook and the refresh gesture, then requests page 1. Each
 * request goes through the presenter with the stored token, the current keyword and the current
 * page. onSuccessPreList replaces the rows when page is 1 and appends them otherwise, then
 * compares page with last_page to tell the load-more module whether more pages remain. page and
 * keword are shared by all paths: search and refresh reset page to 1 before fetching, and
 * load-more increments it before fetching.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerProductComponent
import com.briralor.tyre.iview.activity.PresaleView
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.PresaleProduct
import com.briralor.tyre.presenter.activity.PresalePresenter
import com.briralor.tyre.ui.adapter.PresaleProductAdapter
import com.briralor.tyre.ui.widget.RecyclerViewDivider

class PresaleActivity : BaseMvpActivity<PresalePresenter>(), PresaleView {

    lateinit var token:String
    val listData:MutableList<PresaleProduct> = ArrayList()
    lateinit var preSaleProductAdapter: PresaleProductAdapter
    /**
     * Page number of the latest request, starting at 1. onSuccessPreList reads it to choose
     * between replacing and appending, so it must be set before each request is sent.
     */
    var page = 1
    /**
     * Keyword sent with every page request; it is empty when the list is unfiltered.
     */
    var keword = ""

    /**
     * The window flags are set before super.onCreate, ahead of anything the base class does with
     * the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // transparent status bar with content laid out behind it
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 on, content is laid out behind a fully transparent status bar; on API 19
            // and 20 the bar is only made translucent.
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_presale
    }

    override fun initActivityComponent() {
        DaggerProductComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    override fun onSuccessPreList(data: PageData<PresaleProduct>) {
        // This stops the refresh spinner whether the response came from a pull, a search or a
        // load-more.
        findViewById<SwipeRefreshLayout>(R.id.srl_persale_refresh)?.let {
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }


        // The empty view depends on this response alone, so any page that returns zero rows shows
        // it and hides the list.
        if (data.data.size > 0) {
            findViewById<RelativeLayout>(R.id.rl_presale_empty_view).visibility = View.GONE
            findViewById<SwipeRefreshLayout>(R.id.srl_persale_refresh).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_presale_empty_view).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.srl_persale_refresh).visibility = View.GONE
        }

        // Page 1 replaces every row; later pages are appended to the rows already shown.
        if (page == 1) {
            preSaleProductAdapter.setList(data.data)
        } else {
            preSaleProductAdapter.addData(data.data)
        }
        // For example, page 2 with last_page 3 lets load-more fire again, while page 3 of 3 ends
        // further loading.
        if (page < data.last_page) {
            preSaleProductAdapter.loadMoreModule.loadMoreComplete()
        } else {
            preSaleProductAdapter.loadMoreModule.loadMoreEnd(true)
        }

    }


    override fun initView() {
        mPresenter.setMView(this)
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_title_tool_bar).text = resources.getString(R.string.presale_product)

        token = SPUtils.getInstance().getString("token")

        findViewById<EditText>(R.id.tv_home_search).isEnabled = true

        findViewById<EditText>(R.id.tv_home_search).inputType = InputType.TYPE_CLASS_TEXT
        findViewById<EditText>(R.id.tv_home_search).imeOptions = EditorInfo.IME_ACTION_SEARCH

        // On the keyboard's search action, this hides the keyboard, takes the typed text as the
        // keyword, clears the shown rows and fetches page 1. Any other action returns false so
        // that default handling continues.
        findViewById<EditText>(R.id.tv_home_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v!!)
                    keword = v.text.toString()
                    if (preSaleProductAdapter.data.size > 0) {
                        preSaleProductAdapter.data.clear()
                        preSaleProductAdapter.notifyDataSetChanged()
                    }
                    if (page > 1) {
                        page = 1
                    }
                    mPresenter.getPreSaleProductList(token, keword, page)
                    return true
                }
                return false
            }
        })



        // Adds a 10dp divider in color_fafafa between product rows.
        findViewById<RecyclerView>(R.id.rlv_presal_list).addItemDecoration(
                RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, SizeUtils.dp2px(10f), ContextCompat.getColor(this, R.color.color_fafafa))
        )

        val linear = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rlv_presal_list).layoutManager = linear
        preSaleProductAdapter = PresaleProductAdapter(listData)
        findViewById<RecyclerView>(R.id.rlv_presal_list).adapter = preSaleProductAdapter

        // The page is incremented before the request, so onSuccessPreList appends the response
        // rather than replacing the list.
        preSaleProductAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            mPresenter.getPreSaleProductList(token, keword, page)
        }

        // The buy button is registered here so that clicks on it reach the child-click listener
        // below.
        preSaleProductAdapter.addChildClickViewIds(R.id.item_tv_presale_product_now_buy)

        //给子view增加点击事件
        preSaleProductAdapter.setOnItemChildClickListener { adapter, view, position ->
            val presaleProduct = adapter.data[position] as PresaleProduct
            when(view.id){
                R.id.item_tv_presale_product_now_buy -> { //立即购买
                    // Opens the detail screen, passing the product id under the "presale" extra.
                    val intent = Intent(this, PresaleDetailActivity::class.java)
                    intent.putExtra("presale", presaleProduct.id)
                    startActivity(intent)
                }
            }
        }


        // Pull-to-refresh drops any keyword, empties the search box and the list, and reloads page
        // 1 without a filter.
        findViewById<SwipeRefreshLayout>(R.id.srl_persale_refresh).setOnRefreshListener {
            if (page > 1) {
                page = 1
            }

            if (!StringUtils.isEmpty(keword)) {
                keword = ""
            }

            findViewById<EditText>(R.id.tv_home_search).text = Editable.Factory.getInstance().newEditable(keword)
            if (preSaleProductAdapter.data.size > 0) {
                preSaleProductAdapter.data.clear()
                preSaleProductAdapter.notifyDataSetChanged()
            }
            mPresenter.getPreSaleProductList(token, keword, page)
        }



        // Initial load: page 1 with an empty keyword.
        mPresenter.getPreSaleProductList(token, keword, page)
    }
}
