/*
 * Shows a paged, filterable product list and opens a detail screen when an item is tapped. The
 * activity holds all query state itself: page, keyWord, brandIs, yearId and key. Each trigger
 * (search key, pull-to-refresh, brand result, year or spec pick, load-more) updates that state and
 * then calls mPresenter.getSecondProductList with all of it. The presenter answers through
 * onSuccessSecondProduct, which replaces the list on page 1 and appends on later pages. The year
 * and spec tabs first ask the presenter for their choices and show a bottom sheet when those
 * arrive, while the brand tab starts SearchDefaultActivity and reads its result in
 * onActivityResult.
 */
package com.briralor.tyre.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dou361.dialogui.DialogUIUtils
import com.dou361.dialogui.bean.TieBean
import com.dou361.dialogui.listener.DialogUIItemListener
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.ConstantEnum
import com.briralor.tyre.common.Constants
import com.briralor.tyre.inject.component.DaggerProductComponent
import com.briralor.tyre.iview.activity.SecondProductList
import com.briralor.tyre.net.data.BradInfoList
import com.briralor.tyre.net.data.HomeProduct
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Specifications
import com.briralor.tyre.net.data.YearData
import com.briralor.tyre.presenter.activity.SecondProductListPresenter
import com.briralor.tyre.ui.adapter.SecondProductAdapter
import kotlinx.android.synthetic.main.activity_second_product_list.*

class SecondProductListActivity : BaseMvpActivity<SecondProductListPresenter>(), SecondProductList {
    // One-based page index. Every filter change resets it to 1 and load-more increments it, and
    // onSuccessSecondProduct reads it to choose between replacing and appending.
    var page = 1
    // Backing list handed to the adapter when it is built in initView.
    val listData = mutableListOf<HomeProduct>()
    lateinit var adapter: SecondProductAdapter
    // Read once from SPUtils in initView and sent with every presenter request; reading it before
    // initView throws because it is lateinit.
    lateinit var token: String
    // Starts from the optional intent extra and is replaced by the field text on each search
    // action.
    var keyWord: String = ""
    // Brand ids returned by the brand picker; each new result replaces the whole list.
    val brandIs = mutableListOf<String>()
    // Year filter id, empty until a year is picked in the bottom sheet; pull-to-refresh empties it
    // again.
    var yearId = ""
    // Specification filter id, set from the spec bottom sheet and emptied on pull-to-refresh.
    var key = ""

    // Builds the Dagger component and injects this activity, which supplies the mPresenter used by
    // every request below.
    override fun initActivityComponent() {
        DaggerProductComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    override fun initView() {
        // Without this, presenter callbacks such as onSuccessSecondProduct would have no view to
        // reach.
        mPresenter.mView = this
        tv_title_tool_bar.text = resources.getString(R.string.second_product_list)
        ll_back.setOnClickListener { finish() }
        tv_home_search?.let { it.isEnabled = true }
        layout_toolbar.setBackgroundResource(R.color.colorPrimary)
        token = SPUtils.getInstance().getString("token")
        // When the extra is absent, keyWord stays "" and the first load runs without a keyword.
        intent.getStringExtra(ConstantEnum.KEYWORD.CODE)?.let { keyWord = it }
        // Each of the four tabs highlights its own label and underline and greys the other three;
        // this one changes only the highlighting and sends no request.
        ll_second_search_all.setOnClickListener {
            tv_second_search_all.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            line_second_second_search.visibility = View.VISIBLE
            tv_second_search_brand.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_second_search_brand.visibility = View.GONE
            tv_second_general_warehouse.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_second_year.visibility = View.GONE
            tv_second_rapid_delivery.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_second_rapid_delivery.visibility = View.GONE
        }
        // The brand choice comes back through onActivityResult under CHOOSE_BRAND.
        ll_second_search_brand.setOnClickListener {
            tv_second_search_all.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_second_second_search.visibility = View.GONE
            tv_second_search_brand.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            line_second_search_brand.visibility = View.VISIBLE
            tv_second_general_warehouse.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_second_year.visibility = View.GONE
            tv_second_rapid_delivery.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_second_rapid_delivery.visibility = View.GONE
            val i = Intent(this, SearchDefaultActivity::class.java)
            startActivityForResult(i, Constants.CHOOSE_BRAND)
        }
        // Only fetches the year choices; the list reloads later, when a year is picked in
        // showYearList.
        ll_general_warehouse.setOnClickListener {
            tv_second_search_all.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_second_second_search.visibility = View.GONE
            tv_second_search_brand.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_second_search_brand.visibility = View.GONE
            tv_second_general_warehouse.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            line_second_year.visibility = View.VISIBLE
            tv_second_rapid_delivery.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_second_rapid_delivery.visibility = View.GONE
            mPresenter.getSecondProductYearList(token)
        }
        // Only fetches the spec choices; the reload happens when an item is picked in
        // showSpecificationsDialog.
        ll_second_rapid_delivery.setOnClickListener {
            tv_second_search_all.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_second_second_search.visibility = View.GONE
            tv_second_search_brand.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_second_search_brand.visibility = View.GONE
            tv_second_general_warehouse.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_second_year.visibility = View.GONE
            tv_second_rapid_delivery.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            line_second_rapid_delivery.visibility = View.VISIBLE
            mPresenter.getSecondProductSpecifications(token)
        }
        //设置EditText的输入类型为文本
        tv_home_search.inputType = InputType.TYPE_CLASS_TEXT
        //设置软件盘的搜索按键样式
        tv_home_search.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Runs a search from the keyboard's search key, using the current text together with the
        // brand, year and spec filters already set.
        tv_home_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v)
                    // Restarting at page 1 makes onSuccessSecondProduct replace the list rather
                    // than append to it.
                    if (page > 1) page = 1
                    if (listData.size > 0) {
                        listData.clear()
                    }
                    if (adapter.data.size > 0) {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }
                    // An empty field searches with keyWord "".
                    keyWord = v.text.toString()
                    mPresenter.getSecondProductList(token, page, keyWord, brandIs, yearId, key)
                    // Returning true consumes the search action; any other action returns false
                    // and falls through to default handling.
                    return true
                }
                return false
            }
        })
        // Disables item change animations for this list.
        rlv_second_product_list.itemAnimator = null
        // The adapter is built here, after the search listener is registered, but that listener
        // reads adapter only once the user acts.
        adapter = SecondProductAdapter(listData)
        rlv_second_product_list.layoutManager = LinearLayoutManager(this)
        rlv_second_product_list.adapter = adapter
        // Pull-to-refresh restarts from page 1 with the list emptied first.
        srl_second_product_list_refresh.setOnRefreshListener {
            if (page > 1) page = 1
            if (listData.size > 0) listData.clear()
            if (adapter.data.size > 0) adapter.data.clear()
            adapter.notifyDataSetChanged()
            // Pull-to-refresh drops the year and spec filters but keeps keyWord and brandIs, and
            // it resets the year and spec labels to their default texts.
            if (!StringUtils.isEmpty(yearId)) yearId = ""
            // Both labels go back to their default texts so the tabs do not show a filter that no
            // longer applies.
            if (!StringUtils.isEmpty(key)) key = ""
            tv_second_general_warehouse?.let { it.text = resources.getString(R.string.year) }
            tv_second_rapid_delivery?.let { it.text = resources.getString(R.string.specifications) }
            mPresenter.getSecondProductList(token, page, keyWord, brandIs, yearId, key)
        }
        // Incrementing before the request makes the response append. For example, from page 2 the
        // call asks for page 3, and onSuccessSecondProduct adds it because page is not 1.
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            mPresenter.getSecondProductList(token, page, keyWord, brandIs, yearId, key)
        }
        // The clicked item is cast to HomeProduct, and its id and productid are passed as extras
        // to the detail screen.
        adapter.setOnItemClickListener { adapter, view, position ->
            adapter.data[position].let {
                it as HomeProduct
                val intent = Intent(this, SecondProductDetailActivity::class.java)
                intent.putExtra("second_id", it.id)
                intent.putExtra("product_id", it.productid)
                startActivity(intent)
            }
        }
        // Initial load: page 1, the intent keyword, and no brand, year or spec filter yet.
        mPresenter.getSecondProductList(token, page, keyWord, brandIs, yearId, key)
    }

    // Handles every page result, whichever path made the request, and first stops the refresh
    // spinner if it is showing.
    override fun onSuccessSecondProduct(data: PageData<HomeProduct>) {
        val srl = srl_second_product_list_refresh
        if (null != srl) if (srl.isRefreshing) srl.isRefreshing = false
        // Page 1 replaces the shown rows, and any other page is added after them.
        if (page == 1) {
            adapter.setList(data.data)
        } else {
            adapter.addData(data.data)
        }
        // With last_page 3, page 2 re-enables load-more, while page 3 calls loadMoreEnd(true) and
        // stops further load requests.
        if (page < data.last_page) {//判断是否到头
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_second_product_list
    }

    // Only a CHOOSE_BRAND result with RESULT_OK is handled; a cancelled picker leaves brandIs and
    // the list unchanged.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            Constants.CHOOSE_BRAND -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.let {
                            // Expects the picker to return a BradInfoList under "brands"; the cast
                            // throws if the extra has another type or is missing.
                            val brandsList = (it.getSerializableExtra("brands") as BradInfoList)
                            // Each returned selection replaces the brand filter sent with every
                            // later request.
                            brandIs.clear()
                            // An empty selection leaves brandIs empty, so the reload is sent with
                            // no brand ids.
                            if (brandsList.data.size > 0) {
                                for (i in brandsList.data.indices) {
                                    brandIs.add((brandsList.data[i]).id)
                                }
                            }
                            if (adapter.data.size > 0) {
                                adapter.data.clear()
                                adapter.notifyDataSetChanged()
                            }
                            // Reloads from page 1 with the new brands while keyWord, yearId and
                            // key keep their values.
                            page = 1
                            mPresenter.getSecondProductList(token, page, keyWord, brandIs, yearId, key)
                        }
                    }
                }
            }
        }
    }

    override fun onSuccessSecondYearList(data: List<YearData>) {
        showYearList(data)
    }

    // Maps each YearData to a TieBean (name as title, yearid as id) so the picked position can be
    // read back in the item listener.
    fun showYearList(data: List<YearData>) {
        val yearList = mutableListOf<TieBean>()
        if (data.size > 0) {
            data.forEach { yearData ->
                yearList.add(TieBean(yearData.name, yearData.yearid))
            }
            // The list is captured by the listener, so the picked position indexes the same
            // entries that the sheet shows.
            DialogUIUtils.showMdBottomSheet(this, true, "选择年份时间", yearList, 1,
                    object : DialogUIItemListener() {
                        override fun onItemClick(text: CharSequence?, position: Int) {
                            if (adapter.data.size > 0) adapter.data.clear()
                            if (listData.size > 0) adapter.data.clear()
                            adapter.notifyDataSetChanged()
                            if (page > 1) page = 1
                            // The picked entry's id becomes the year filter, and the tab label
                            // then shows its title.
                            yearId = yearList[position].id.toString()
                            mPresenter.getSecondProductList(token, page, keyWord, brandIs, yearId, key)
                            tv_second_general_warehouse?.let { it.text = yearList[position].title }
                        }
                    }).show()
        } else ToastUtils.showShort("暂无更多年份轮胎，请等待服务商上传更多商品")
    }

    override fun onSuccessSecondProductSpecifications(data: List<Specifications>) {
        showSpecificationsDialog(data)
    }

    // Same flow as showYearList, but it sets key from the picked specification's id.
    fun showSpecificationsDialog(data: List<Specifications>) {
        val specificationsList = mutableListOf<TieBean>()
        if (data.size > 0) {
            data.forEach { specificationsData ->
                specificationsList.add(TieBean(specificationsData.name, specificationsData.id))
            }
            DialogUIUtils.showMdBottomSheet(this, true, "选择规格类型", specificationsList, 1,
                    object : DialogUIItemListener() {
                        override fun onItemClick(text: CharSequence?, position: Int) {
                            if (adapter.data.size > 0) adapter.data.clear()
                            if (listData.size > 0) adapter.data.clear()
                            adapter.notifyDataSetChanged()
                            if (page > 1) page = 1
                            // The picked spec id becomes key, the list reloads from page 1, and
                            // the tab label shows its title.
                            key = specificationsList[position].id.toString()
                            mPresenter.getSecondProductList(token, page, keyWord, brandIs, yearId, key)
                            tv_second_rapid_delivery?.let { it.text = specificationsList[position].title }
                        }
                    }).show()
        } else ToastUtils.showShort("暂无更多规格，请等待服务商上传更多商品")
    }

}
