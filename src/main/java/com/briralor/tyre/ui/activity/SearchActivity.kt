/*
 * Lists products for a search screen, filtered by a keyword, brand ids, a spec id and three tab
 * filters that exclude one another, fetching them page by page through SearchPresenter. initView
 * wires every control. Each handler first updates the shared fields page, spec_id, branid and the
 * is_* flags, then passes them all to getV4GoodsList. The presenter answers through
 * onSuccessSearch, which replaces the rows on page 1 and appends them on any later page. Spec
 * names come from getSpec through onSuccessSpec and fill the bottom sheet, and brand ids come back
 * from the picker screen through onActivityResult.
 */
package com.briralor.tyre.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.dou361.dialogui.DialogUIUtils
import com.dou361.dialogui.bean.TieBean
import com.dou361.dialogui.listener.DialogUIItemListener
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.ConstantEnum
import com.briralor.tyre.common.Constants
import com.briralor.tyre.inject.component.DaggerProductComponent
import com.briralor.tyre.iview.activity.SearchView
import com.briralor.tyre.net.data.BradInfoList
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.net.data.SpecInfo
import com.briralor.tyre.presenter.activity.SearchPresenter
import com.briralor.tyre.ui.adapter.GoodsFragmentAdapter
import com.briralor.tyre.ui.adapter.SearchDialogAdapter
import com.briralor.tyre.ui.widget.RecyclerViewDivider
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : BaseMvpActivity<SearchPresenter>(), SearchView {

    // The layout for this screen; its views are reached by id through the synthetic import of
    // activity_search.
    override fun getLayoutId(): Int = R.layout.activity_search

    // Handed to the adapter as its first data set. The pull-to-refresh handler clears this list,
    // while the other handlers clear adapter.data.
    val listData = mutableListOf<Product>()
    lateinit var adapter: GoodsFragmentAdapter
    // Page index starting at 1. Every handler that starts a new query sets it back to 1, and
    // load-more adds one; onSuccessSearch checks page == 1 to choose between replacing and
    // appending rows.
    var page = 1
    // Written only by the keyboard search action and by the brand picker result.
    var keyword: String? = ""
    // 0 means no spec filter and is sent as the string "0". The spec sheet sets it; the three
    // filter tabs, the brand result and pull-to-refresh set it back to 0.
    var spec_id: Int = 0
    // Brand ids sent with each request. The intent's brand_id seeds it and each picker result
    // appends to it without clearing first, so picks add up, e.g. ["3"] then a pick of 5 and 7
    // gives ["3","5","7"]; only pull-to-refresh empties it.
    var branid = mutableListOf<String>()
    // Request flag, 0 or 1. Selecting one of the three tabs zeroes the other two flags, so at most
    // one of is_more, is_speed and is_warehouse is 1 at a time.
    var is_more = 0
    var is_speed = 0
    // Read from SPUtils in initView before the first request; every request sends it.
    lateinit var token: String
    // Taken from the "home_jump_other" extra; the clear button sets it to 0 and nothing shown sets
    // it back.
    var is_brand: Int = 0
    // Taken from the "is_home" extra; it is zeroed together with is_brand by the clear button.
    var is_home: Int = 0

    // Assigned only inside showChooseCouponDialog.
    lateinit var searchDialogAdapter: SearchDialogAdapter

    //用于记录是否筛选过  true 已选择
    var bool_more = false
    // Toggle state for a tab: when true, the next tap on that tab deselects it and reloads with
    // every flag at 0.
    var bool_speed = false
    var bool_warehouse = false
    // Request flag for the warehouse tab, 0 or 1, kept in step with bool_warehouse by its handler.
    var is_warehouse = 0

    // Injects mPresenter from a product component built on the base activity's activityComponent.
    override fun initActivityComponent() {
        DaggerProductComponent
            .builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    override fun initView() {
        // The presenter reports results through mView, so it has to be set before the first
        // request below.
        mPresenter.mView = this  //初始化view

        ll_back.setOnClickListener { finish() }
        layout_toolbar.setBackgroundResource(R.color.colorPrimary)
        tv_title_tool_bar.text = "搜索"
        // The stored login token.
        token = SPUtils.getInstance().getString("token")

        // May be null; StringUtils.isEmpty below treats null and "" alike, so only a real id is
        // added.
        val brand_id = intent.getStringExtra("brand_id")
        is_home = intent.getIntExtra("is_home", 0)
        is_brand = intent.getIntExtra("home_jump_other", 0)

        // Later overwritten with TYPE_CLASS_NUMBER, so the box starts in number mode.
        tv_home_search.inputType = InputType.TYPE_CLASS_TEXT

        // This pre-fills the box. The first request below sends whatever the box holds.
        intent.getStringExtra(ConstantEnum.KEYWORD.CODE)?.let {
            tv_home_search.text =
                Editable.Factory.getInstance().newEditable(it)
        }

        // The !! is safe to reach only because isEmpty returned false, which rules out null.
        if (!StringUtils.isEmpty(brand_id)) {
            branid.add(brand_id!!)
        }

        // Brand tab: it highlights itself, dims the others and opens the brand picker. The zeroed
        // flags are sent with the request made when the picker returns.
        ll_search_brand.setOnClickListener {
            tv_search_specifications.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_search_specifications.visibility = View.GONE

            tv_search_brand.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            line_search_brand.visibility = View.VISIBLE
            line_search_brand.visibility = View.VISIBLE

            tv_search_specifications.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_rapid_delivery.visibility = View.GONE

            tv_general_warehouse.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_general_warehouse.visibility = View.GONE

            tv_rapid_delivery.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_brand_more.visibility = View.GONE

            tv_brand_more.setTextColor(ContextCompat.getColor(this, R.color.color_333333))

            // CHOOSE_BRAND is the request code that onActivityResult matches.
            startActivityForResult(
                Intent(this, SearchDefaultActivity::class.java),
                Constants.CHOOSE_BRAND
            )

            is_more = 0
            is_speed = 0
            is_warehouse = 0
        }

        // Fetched once; the reply fills chooseSpecData. If the spec tab is tapped before the reply
        // arrives, the sheet shows whatever items have arrived so far, possibly none.
        mPresenter.getSpec(token)

        //筛选规格
        ll_search_specifications.setOnClickListener {
            tv_search_specifications.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            line_search_specifications.visibility = View.VISIBLE

            tv_search_brand.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_search_brand.visibility = View.GONE
            line_rapid_delivery.visibility = View.GONE

            tv_general_warehouse.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_general_warehouse.visibility = View.GONE

            tv_rapid_delivery.setTextColor(ContextCompat.getColor(this, R.color.color_333333))

            line_brand_more.visibility = View.GONE
            tv_brand_more.setTextColor(ContextCompat.getColor(this, R.color.color_333333))

            KeyboardUtils.hideSoftInput(this)
            // Flips the box between text and number input. The box starts in number mode, so the
            // first tap switches to text and sets the label to specifications; a second tap goes
            // back to number mode with the key_word label.
            if (tv_home_search.inputType == InputType.TYPE_CLASS_TEXT) {
                tv_search_specifications.text =
                    resources.getString(R.string.key_word)
                tv_home_search.inputType = InputType.TYPE_CLASS_NUMBER
            } else if (tv_home_search.inputType == InputType.TYPE_CLASS_NUMBER) {
                tv_search_specifications.text =
                    resources.getString(R.string.specifications)
                tv_home_search.inputType = InputType.TYPE_CLASS_TEXT
            }

            KeyboardUtils.showSoftInput(tv_home_search)
            tv_home_search.requestFocus()
            // The sheet's item handler sends its own request using the spec that was picked.
            showChooseSpecDialog()

            // This tab sends no request itself. The zeroed flags take effect with the spec picked
            // in the sheet, or the next search, scroll or filter request.
            is_more = 0
            is_speed = 0
            is_warehouse = 0
        }

        //筛选普通仓
        ll_general_warehouse.setOnClickListener {
            LogUtils.d("bool_warehouse:${bool_warehouse}")
            if (bool_warehouse) {
                bool_warehouse = false
                tv_general_warehouse.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                )
                line_general_warehouse.visibility = View.GONE

                is_warehouse = 0

                is_speed = 0
                is_more = 0

                // Page 1 makes onSuccessSearch replace the rows instead of appending them.
                page = 1

                spec_id = 0
                //清空列表
                if (adapter.data.size > 0) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }

                mPresenter.getV4GoodsList(
                    token,
                    tv_home_search.text.toString().trim(),
                    branid,
                    page,
                    spec_id.toString(),
                    is_speed,
                    is_more,
                    is_warehouse,
                    is_home,
                    is_brand
                )
            } else {
                bool_warehouse = true

                is_speed = 0
                is_warehouse = 1
                is_more = 0

                // Clears the other two toggles so a later tap on either of them selects it instead
                // of deselecting it.
                bool_more = false
                bool_speed = false

                line_rapid_delivery.visibility = View.GONE
                tv_general_warehouse.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                line_general_warehouse.visibility = View.VISIBLE

                tv_rapid_delivery.setTextColor(ContextCompat.getColor(this, R.color.color_333333))

                line_brand_more.visibility = View.GONE
                tv_brand_more.setTextColor(ContextCompat.getColor(this, R.color.color_333333))

                page = 1

                spec_id = 0
                //清空列表
                if (adapter.data.size > 0) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }
                mPresenter.getV4GoodsList(
                    token,
                    tv_home_search.text.toString().trim(),
                    branid,
                    page,
                    spec_id.toString(),
                    is_speed,
                    is_more,
                    is_warehouse,
                    is_home,
                    is_brand
                )
            }
        }

        //筛选急速达
        ll_rapid_delivery.setOnClickListener {
            //选择急速达
            if (bool_speed) {
                bool_speed = false
                is_speed = 0

                is_more = 0
                is_warehouse = 0

                tv_rapid_delivery.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                )
                line_rapid_delivery.visibility = View.GONE

                page = 1

                spec_id = 0
                //清空列表
                if (adapter.data.size > 0) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }

                mPresenter.getV4GoodsList(
                    token,
                    tv_home_search.text.toString().trim(),
                    branid,
                    page,
                    spec_id.toString(),
                    is_speed,
                    is_more,
                    is_warehouse,
                    is_home,
                    is_brand
                )
            } else {
                // Selecting this tab sets only is_speed and zeroes the other two flags.
                bool_speed = true
                is_speed = 1
                is_more = 0
                is_warehouse = 0

                //点击该选项 其他选项重置
                bool_more = false
                bool_warehouse = false

                line_rapid_delivery.visibility = View.VISIBLE
                tv_general_warehouse.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                )
                line_general_warehouse.visibility = View.GONE

                tv_rapid_delivery.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )

                line_brand_more.visibility = View.GONE
                tv_brand_more.setTextColor(ContextCompat.getColor(this, R.color.color_333333))

                page = 1

                spec_id = 0
                //清空列表
                if (adapter.data.size > 0) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }
                mPresenter.getV4GoodsList(
                    token,
                    tv_home_search.text.toString().trim(),
                    branid,
                    page,
                    spec_id.toString(),
                    is_speed,
                    is_more,
                    is_warehouse,
                    is_home,
                    is_brand
                )
            }
        }

        //筛选品牌更多
        ll_brand_more.setOnClickListener {
            if (bool_more) {
                bool_more = false

                is_speed = 0
                is_more = 0
                is_warehouse = 0

                tv_brand_more.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                )
                line_brand_more.visibility = View.GONE

                page = 1

                spec_id = 0
                //清空列表
                if (adapter.data.size > 0) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }

                mPresenter.getV4GoodsList(
                    token,
                    tv_home_search.text.toString().trim(),
                    branid,
                    page,
                    spec_id.toString(),
                    is_speed,
                    is_more,
                    is_warehouse,
                    is_home,
                    is_brand
                )
            } else {
                // Selecting this tab sets only is_more; the other two toggles and flags are
                // cleared below.
                bool_more = true
                is_speed = 0
                is_more = 1
                is_warehouse = 0
                //点击该选项 其他选项重置
                bool_warehouse = false
                bool_speed = false

                line_rapid_delivery.visibility = View.GONE
                tv_rapid_delivery.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                )

                line_brand_more.visibility = View.VISIBLE
                tv_general_warehouse.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                line_general_warehouse.visibility = View.GONE
                tv_brand_more.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )

                page = 1

                spec_id = 0
                //清空列表
                if (adapter.data.size > 0) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }

                mPresenter.getV4GoodsList(
                    token,
                    tv_home_search.text.toString().trim(),
                    branid,
                    page,
                    spec_id.toString(),
                    is_speed,
                    is_more,
                    is_warehouse,
                    is_home,
                    is_brand
                )
            }
        }

        //清空输入框
        tv_search_clear.visibility = View.VISIBLE
        // Clears the box and reloads with an empty keyword. It keeps branid, spec_id and the tab
        // flags, and turns is_home and is_brand off for the rest of the screen's life.
        tv_search_clear.setOnClickListener {
            tv_home_search.text =
                Editable.Factory.getInstance().newEditable("")
            is_brand = 0
            is_home = 0
            page = 1
            KeyboardUtils.hideSoftInput(this)

            //清空列表
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }

            mPresenter.getV4GoodsList(
                token,
                tv_home_search.text.toString().trim(),
                branid,
                page,
                spec_id.toString(),
                is_speed,
                is_more,
                is_warehouse,
                is_home,
                is_brand
            )
        }

        //设置搜索框内数字键盘
        tv_home_search.isEnabled = true

        // Makes the keyboard show a search key, which triggers the listener below.
        tv_home_search.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Overrides the text type set earlier, so the box opens in number mode and the spec tab's
        // toggle starts from this state.
        tv_home_search.inputType = InputType.TYPE_CLASS_NUMBER
        tv_home_search.requestFocus()


        // Handles only the search key. Any other editor action returns false so the system handles
        // it.
        tv_home_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Has the same effect as setting page to 1.
                if (page > 1) {
                    page = 1
                }

                KeyboardUtils.hideSoftInput(v)

                //清空列表
                if (adapter.data.size > 0) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }

                // keyword keeps the last submitted keyword. The brand picker result sets it from the box;
                // the other handlers read the box directly.
                keyword = v.text.toString().trim()

                mPresenter.getV4GoodsList(
                    token,
                    keyword,
                    branid,
                    page,
                    spec_id.toString(),
                    is_speed,
                    is_more,
                    is_warehouse,
                    is_home,
                    is_brand
                )
                // Returning true consumes the action.
                true
            } else {
                false
            }
        }

        // The first load sends the box's keyword with page 1 and the brand id, if any, that came
        // with the intent.
        mPresenter.getV4GoodsList(
            token,
            tv_home_search.text.toString().trim(),
            branid,
            page,
            spec_id.toString(),
            is_speed,
            is_more,
            is_warehouse,
            is_home,
            is_brand
        )

        // Starts with listData.
        adapter = GoodsFragmentAdapter(listData)
        adapter.addChildClickViewIds(R.id.tv_item_order_manager_again)

        adapter.addChildClickViewIds(R.id.tv_item_order_manager_again)


        val manager = LinearLayoutManager(this)
        // A 5dp gap in color_f4f4f4 between rows.
        rlv_search_list.addItemDecoration(
            RecyclerViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL,
                SizeUtils.dp2px(5f),
                ContextCompat.getColor(this, R.color.color_f4f4f4)
            )
        )

        val emptyView = layoutInflater.inflate(R.layout.layout_empty_view, null)

        // Shown when the adapter has no rows, including just after a handler clears the list.
        adapter.setEmptyView(emptyView)


        rlv_search_list.layoutManager = manager
        rlv_search_list.adapter = adapter

        // Pull-to-refresh resets the tabs, flags, spec and brand ids, and reloads page 1 with the
        // box's current text. is_home and is_brand are left as they are. The spinner is stopped in
        // onSuccessSearch.
        srl_search_refresh.setOnRefreshListener {
            if (listData.size > 0) {
                listData.clear()
                adapter.notifyDataSetChanged()
            }
            is_more = 0
            is_warehouse = 0
            is_speed = 0
            page = 1

            spec_id = 0

            // The only place branid is emptied, so this also drops the brand id that came with the
            // intent.
            branid.clear()

            tv_search_brand.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_search_brand.visibility = View.GONE

            tv_general_warehouse.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_general_warehouse.visibility = View.GONE

            tv_rapid_delivery.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_rapid_delivery.visibility = View.GONE


            tv_brand_more.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            line_brand_more.visibility = View.GONE

            bool_more = false
            bool_speed = false
            bool_warehouse = false

            mPresenter.getV4GoodsList(
                token,
                tv_home_search.text.toString().trim(),
                branid,
                page,
                spec_id.toString(),
                is_speed,
                is_more,
                is_warehouse,
                is_home,
                is_brand
            )
        }


        // Opens the product detail screen with the tapped row's id.
        adapter.setOnItemClickListener { adapter, view, position ->
            val product = adapter.data[position] as Product
            //跳转到商品详情
            startActivity(
                Intent(this, NewProductDetailActivity::class.java).putExtra(
                    "product_id",
                    product.id
                )
            )
        }

        // Asks for the next page with the current filters. It sends the box's current text, not
        // the keyword field, so text typed but not submitted is used. Because page is now above 1,
        // onSuccessSearch appends the rows.
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            LogUtils.d("搜索执行加载更多")
            page += 1
            mPresenter.getV4GoodsList(
                token,
                tv_home_search.text.toString().trim(),
                branid,
                page,
                spec_id.toString(),
                is_speed,
                is_more,
                is_warehouse,
                is_home,
                is_brand
            )
        }
    }

    // Stops the refresh spinner, then replaces or appends rows depending on page. A page shorter
    // than PAGE_SIZE ends paging: if PAGE_SIZE were 10, a reply with 7 items calls loadMoreEnd and
    // no more pages are requested, while exactly 10 calls loadMoreComplete and allows another
    // load.
    override fun onSuccessSearch(pageData: PageData<Product>) {
        if (srl_search_refresh.isRefreshing) {
            srl_search_refresh.isRefreshing = false
        }
        if (page == 1) {
            adapter.setList(pageData.data)
        } else {
            adapter.addData(pageData.data)
        }

        if (pageData.data.size < Constants.PAGE_SIZE) {
            adapter.loadMoreModule.loadMoreEnd(true)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }


    // Appends each spec as a TieBean of name and id. The list is never cleared here, so a second
    // reply would add the specs again.
    override fun onSuccessSpec(data: List<SpecInfo>) {
        data.forEach {
            chooseSpecData.add(TieBean(it.name, it.id.toInt()))
        }
    }

    // Handles only a CHOOSE_BRAND result that came back with RESULT_OK. The picked ids are
    // appended to branid, page and spec_id are reset while the tab flags are kept, and keyword is
    // stored from the box before a new query is sent.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.CHOOSE_BRAND && resultCode == Activity.RESULT_OK) {
            data?.apply {
                val result = this.getSerializableExtra("brands") as BradInfoList

                if (result.data.isNotEmpty()) {
                    for (i in 0 until result.data.size) {
                        branid.add(result.data[i].id)
                    }
                }

                //清空列表
                if (adapter.data.size > 0) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }

                page = 1

                spec_id = 0

                keyword = tv_home_search.text.toString().trim()

                mPresenter.getV4GoodsList(
                    token,
                    keyword,
                    branid,
                    page,
                    spec_id.toString(),
                    is_speed,
                    is_more,
                    is_warehouse,
                    is_home,
                    is_brand
                )
            }
        }
    }

    // Items for the spec bottom sheet. Position i in the sheet maps to chooseSpecData[i], which
    // showChooseSpecDialog reads to get the id.
    val chooseSpecData: MutableList<TieBean> = arrayListOf()

    @SuppressLint("MissingInflatedId")
    private fun showChooseCouponDialog() {
        val couponDialog = layoutInflater.inflate(R.layout.layout_dialog_coupon, null)
        val rlvDialogChooseCoupon =
            couponDialog.findViewById<RecyclerView>(R.id.rlv_dialog_choose_coupon)
        val imgDialogCouponClose = couponDialog.findViewById<ImageView>(R.id.img_dialog_coupon_close)
        val couponChooseDialog =
            DialogUIUtils.showCustomBottomAlert(this, couponDialog).show()

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL

        rlvDialogChooseCoupon.layoutManager = manager

        rlvDialogChooseCoupon.addItemDecoration(
            RecyclerViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                SizeUtils.px2dp(16f),
                this.resources.getColor(R.color.color_333333)
            )
        )

        val chooseCouponArray: MutableList<Product> = arrayListOf()

        searchDialogAdapter =
            SearchDialogAdapter(specList)

        rlvDialogChooseCoupon.adapter = searchDialogAdapter
        searchDialogAdapter.notifyDataSetChanged()

        // Unlike the other handlers, this one does not clear the list first.
        searchDialogAdapter.setOnItemClickListener { adapter, view, position ->
            val specInfo = adapter.data[position] as SpecInfo
            spec_id = specInfo.id.toInt()
            page = 1

            mPresenter.getV4GoodsList(
                token,
                null,
                arrayListOf(),
                page,
                spec_id.toString(),
                is_speed,
                is_more,
                is_warehouse,
                is_home,
                is_brand
            )
        }

        imgDialogCouponClose.setOnClickListener {
            if (couponChooseDialog.isShowing) {
                couponChooseDialog.dismiss()
            }
        }
    }

    // Source list for SearchDialogAdapter in the alert above.
    var specList = mutableListOf<SpecInfo>()
    // Shows chooseSpecData in a bottom sheet. A pick sets spec_id from the same index, resets page
    // to 1, clears the rows and requests with the box text, branid and the current flags.
    fun showChooseSpecDialog() {
        DialogUIUtils.showMdBottomSheet(
            this, true, "请选择规格", chooseSpecData,
            1, object : DialogUIItemListener() {
                override fun onItemClick(text: CharSequence, position: Int) {
                    spec_id = chooseSpecData[position].id
                    page = 1

                    //清空列表
                    if (adapter.data.size > 0) {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }

                    mPresenter.getV4GoodsList(
                        token,
                        tv_home_search.text.toString().trim(),
                        branid,
                        page,
                        spec_id.toString(),
                        is_speed,
                        is_more,
                        is_warehouse,
                        is_home,
                        is_brand
                    )
                }
            }

        ).show()
    }
}
