/*
 * Shows a paged product list that the user can narrow by search keyword, spec or brand, and opens
 * a product's detail screen on tap. Every request goes through the presenter's getGoodsList with
 * the token, keyword, brand ids, page, spec id and the five is_ flags, and replies land in
 * onSuccessGoodsList, which appends to listData, the list the adapter was built on. Refresh,
 * search, brand and spec choices each reset page to 1 and empty the list before asking again,
 * while load-more advances page and onError gives it back. Spec options arrive once through
 * onSuccessSpec and feed the bottom-sheet dialog; brand ids come back from SearchDefaultActivity
 * in onActivityResult.
 */
package com.briralor.tyre.ui.fragment

import android.content.Intent
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.dou361.dialogui.DialogUIUtils
import com.dou361.dialogui.bean.TieBean
import com.dou361.dialogui.listener.DialogUIItemListener
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpFragment
import com.briralor.tyre.common.Constants
import com.briralor.tyre.inject.component.DaggerGoodsFragmentComponent
import com.briralor.tyre.iview.fragment.GoodsFragmentView
import com.briralor.tyre.net.data.BradInfoList
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.SpecInfo
import com.briralor.tyre.presenter.fragment.GoodsPresenter
import com.briralor.tyre.ui.activity.ProductDetailActivity
import com.briralor.tyre.ui.activity.SearchDefaultActivity
import com.briralor.tyre.ui.adapter.GoodsFragmentAdapter
import com.briralor.tyre.ui.widget.RecyclerViewDivider
import kotlinx.android.synthetic.main.fragment_goods.*

/**
 * 商品列表
 */
class GoodsFragment : BaseMvpFragment<GoodsPresenter>(), GoodsFragmentView {
    override fun onError(code: Int, msg: String) {
        super.onError(code, msg)
        // The spinner is stopped on any failure, whether the request came from refresh, a filter
        // or load-more.
        srl_good_fresh?.isRefreshing = false
        // A failed load-more gives its page back, so a retry asks for the same page.
        if (adapter.loadMoreModule.isLoading) {
            page--
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_goods
    override fun initFragmentInject() {
        DaggerGoodsFragmentComponent.builder().fragmentComponent(fragmentComponent)
            .build().inject(this)
    }

    // Read from SPUtils in initView; as lateinit it must be set there before any getGoodsList
    // call.
    lateinit var token: String
    // Backing list handed to the adapter; onSuccessGoodsList only appends, so callers must clear
    // it before loading page 1.
    var listData: MutableList<Product> = mutableListOf()
    // Page number sent with each request: reset to 1 by every filter change, raised by load-more
    // and lowered again when that load fails.
    var page = 1
    var keyword = ""
    // Brand picks add to this list and only pull-to-refresh empties it, so ids from several picks
    // are all sent together.
    var branid: MutableList<String> = mutableListOf()
    // Set from the chosen spec's id; refresh clears it.
    var spec_id = ""

    lateinit var adapter: GoodsFragmentAdapter
    override fun initView(view: View) {
        mPresenter.setMView(this@GoodsFragment)
        ll_back.visibility = View.GONE
        tv_title_tool_bar.text = "商品"
        rl_search_view.setBackgroundResource(R.drawable.shape_search_white_bg)
        token = SPUtils.getInstance().getString("token")
        var manager = LinearLayoutManager(activity)
        adapter = GoodsFragmentAdapter(listData)
        rlv_good_list.addItemDecoration(RecyclerViewDivider(requireContext(), LinearLayoutManager.HORIZONTAL,
            SizeUtils.dp2px(5f), ContextCompat.getColor(requireContext(), R.color.color_f4f4f4)))
        rlv_good_list.layoutManager = manager
        rlv_good_list.adapter = adapter
        // Drops rows left from an earlier view so the first reply is not appended after them.
        if (listData.size > 0) {
            listData.clear()
        }
        // Refresh clears keyword, brands and spec but leaves the is_ flags as they are.
        srl_good_fresh.setOnRefreshListener {
            if (listData.size > 0) {
                listData.clear()
                adapter.notifyDataSetChanged()
            }
            page = 1
            keyword = ""
            branid.clear()
            spec_id = ""
            mPresenter.getGoodsList(token, keyword, branid, page, spec_id, is_speed, is_more, is_warehouse, is_home, is_brand)
        }
        // First load, using whatever filter state the fields hold.
        mPresenter.getGoodsList(token, keyword, branid, page, spec_id, is_speed, is_more, is_warehouse, is_home, is_brand)
        // Any refresh spinner is stopped so only the load-more footer shows; page is raised before
        // asking, e.g. 2 becomes 3, and onError sets it back to 2.
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (srl_good_fresh.isRefreshing) {
                srl_good_fresh.isRefreshing = false
            }
            page++
            mPresenter.getGoodsList(token, keyword, branid, page, spec_id, is_speed, is_more, is_warehouse, is_home, is_brand)
        }

        // The tapped row's Product id is passed to the detail screen under the key "product_id".
        adapter.setOnItemClickListener { adapter, view, position ->
            val productData = adapter.data[position] as Product
            val id = productData.id

            val intent = Intent(requireContext(), ProductDetailActivity::class.java).apply {
                putExtra("product_id", id)
            }
            startActivity(intent)
        }
        // Spec options are fetched only here; the dialog shows whatever chooseSpecData holds when
        // opened, which is nothing until this reply arrives.
        mPresenter.getSpec(token)
        // Marks the spec tab active and the brand tab inactive before the dialog opens.
        ll_goods_specifications.setOnClickListener {
            tv_goods_specifications.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            line_goods_specifications.visibility = View.VISIBLE
            tv_goods_brand.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
            line_goods_brand.visibility = View.GONE
            showChooseSpecDialog()
        }

        // Marks the brand tab active; the picked brands come back through onActivityResult under
        // request code CHOOSE_BRAND.
        ll_goods_brand.setOnClickListener {
            tv_goods_specifications.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.color_333333))
            line_goods_specifications.visibility = View.GONE
            tv_goods_brand.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            line_goods_brand.visibility = View.VISIBLE
            //选择品牌
            startActivityForResult(Intent(requireContext(), SearchDefaultActivity::class.java), Constants.CHOOSE_BRAND)
        }

        tv_home_search.setEnabled(true)
        tv_home_search.setInputType(InputType.TYPE_CLASS_TEXT)//设置输入文本类型
        tv_home_search.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Only the search action is handled and consumed; any other action returns false so the
        // default handling runs.
        tv_home_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        KeyboardUtils.hideSoftInput(v!!)
                        // Clearing before the request keeps results of the new keyword from being
                        // appended to the old ones.
                        if (adapter.data.size > 0) {
                            adapter.data.clear()
                            adapter.notifyDataSetChanged()
                        }
                        LogUtils.d("接收到的搜索文本是" + v.text.toString().trim())
                        keyword = v.text.toString()
                        page = 1
                        mPresenter.getGoodsList(token, keyword, branid, page, spec_id, is_speed, is_more, is_warehouse, is_home, is_brand)
                        return true
                    }
                }
                return false
            }
        })

    }

    // Ends the refresh spinner, appends the page, then decides whether paging goes on.
    override fun onSuccessGoodsList(data: PageData<Product>) {
        if (srl_good_fresh.isRefreshing) {
            srl_good_fresh.isRefreshing = false
        }
        listData.addAll(data.data)
        // A short page means the last one: with per_page 10, 7 rows end paging, while 10 rows
        // allow another request, which may return none and end it then.
        if (data.data.size < data.per_page) {
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        adapter.notifyDataSetChanged()
    }

    // Options are replaced on every onSuccessSpec call, so a rebuilt view lists each once.
    val chooseSpecData: MutableList<TieBean> = mutableListOf()

    // Rebuilds the dialog options from the server list, keeping each spec's name as label and its
    // id as the item id.
    override fun onSuccessSpec(data: MutableList<SpecInfo>) {
        chooseSpecData.clear()
        for (specInfo in data) {
            chooseSpecData.add(TieBean(specInfo.name, specInfo.id.toInt()))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    // 列表筛选标志，随每次请求一起传给接口
    var is_speed = 0
    var is_more = 0
    var is_warehouse = 0
    var is_home = 0
    var is_brand = 0

    // Only CHOOSE_BRAND with a non-null Intent is handled; the result code is not checked, so any
    // returned data is applied.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.CHOOSE_BRAND && data != null) {
            val brand = data.getSerializableExtra("brands") as BradInfoList
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            // Each picked brand id is added to branid without removing earlier ones.
            if (brand.data.size > 0) {
                for (i in 0 until brand.data.size) {
                    branid.add(brand.data[i].id)
                }
            }

            // Starts again from the first page with the widened brand list and the current keyword
            // and spec.
            page = 1
            mPresenter.getGoodsList(token, keyword, branid, page, spec_id, is_speed, is_more, is_warehouse, is_home, is_brand)
        }
    }

    // Opens a bottom sheet of chooseSpecData; the tapped position indexes that same list to find
    // the spec id.
    fun showChooseSpecDialog() {
        DialogUIUtils.showMdBottomSheet(requireContext(), true, "请选择规格", chooseSpecData, 1, object : DialogUIItemListener() {
            override fun onItemClick(text: CharSequence?, position: Int) {
                spec_id = chooseSpecData.get(position).id.toString()
                page = 1
                // Picking a spec drops the search keyword but keeps any chosen brands.
                keyword = ""
                if (adapter.data.size > 0) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }
                mPresenter.getGoodsList(token, keyword, branid, page, spec_id, is_speed, is_more, is_warehouse, is_home, is_brand)
            }
        }).show()
    }
}
