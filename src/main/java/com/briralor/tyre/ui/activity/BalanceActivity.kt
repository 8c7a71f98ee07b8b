/*
 * Shows the account balance detail list with paged loading, pull-to-refresh and a type filter.
 * initView wires the views and sends the first getBalanceList(token, page, type) request. The
 * presenter answers through onSuccessBalanceList, which replaces or appends rows and sets the
 * load-more state. The page and type fields are shared state: load-more, refresh and the filter
 * dialog each change them before sending a request. Tapping the filter group asks for the type
 * list, and onSuccessBalanceType then opens a bottom sheet whose choice restarts the list from
 * page 1.
 */
package com.briralor.tyre.ui.activity

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.dou361.dialogui.DialogUIUtils
import com.dou361.dialogui.bean.TieBean
import com.dou361.dialogui.listener.DialogUIItemListener
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerUserComponent
import com.briralor.tyre.iview.activity.BalanceView
import com.briralor.tyre.net.data.BalanceData
import com.briralor.tyre.net.data.BalanceType
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.presenter.activity.BalancePresenter
import com.briralor.tyre.ui.adapter.BalanceAdapter
import com.briralor.tyre.ui.widget.RecyclerViewDivider

class BalanceActivity : BaseMvpActivity<BalancePresenter>(), BalanceView {

    /**
     * Read from the "token" preference in initView; every presenter request sends it.
     */
    lateinit var token: String
    /**
     * One-based page number sent with each request. Load-more increments it, and refresh and
     * filtering reset it to 1; onSuccessBalanceList compares against it to choose between
     * replacing and appending rows.
     */
    var page = 1
    val listData: MutableList<BalanceData> = ArrayList()
    lateinit var adapter: BalanceAdapter
    /**
     * Filter id as text, where an empty value means no filter; the "-1" id of the all option is
     * always mapped to empty before a request.
     */
    var type = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_balance
    }

    override fun initActivityComponent() {
        DaggerUserComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    override fun initView() {
        // Attaches this view to the presenter before the first getBalanceList call further down.
        mPresenter.setMView(this)
        findViewById<TextView>(R.id.tv_title_tool_bar).text = resources.getString(R.string.my_balance)
        token = SPUtils.getInstance().getString("token")
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.layout_toolbar).setBackgroundResource(R.color.colorPrimary)

        val balance = intent.getStringExtra("balance")

        // The balance extra is shown only when it is non-empty; otherwise the layout's own text
        // stays.
        findViewById<AppCompatTextView>(R.id.my_balance_num)?.apply {
            if (StringUtils.isEmpty(balance)){
                return@apply
            }
            text = balance
        }

        findViewById<RecyclerView>(R.id.my_balance_lis).addItemDecoration(RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, SizeUtils.dp2px(10f), ContextCompat.getColor(this, R.color.color_fafafa) ))
        val manager = LinearLayoutManager(this)

        adapter = BalanceAdapter(listData)

        findViewById<RecyclerView>(R.id.my_balance_lis).layoutManager = manager
        findViewById<RecyclerView>(R.id.my_balance_lis).adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request, so the reply takes the append branch of
            // onSuccessBalanceList; for example, page 1 becomes 2 and the new rows follow the old
            // ones.
            page++
            mPresenter.getBalanceList(token, page, type)
        }

        // 设置下拉刷新事件
        findViewById<SwipeRefreshLayout>(R.id.my_balance_refresh).setOnRefreshListener {
            // Back to page 1 so the reply replaces the whole list through setList.
            if (page > 1) {
                page = 1
            }

            if (adapter.data.size > 0) {
                adapter.data.clear()
            }

             if (type == "-1"){
                 type = ""
            }

            mPresenter.getBalanceList(token, page, type)
        }

        // 默认先获取一波数据
        mPresenter.getBalanceList(token, page, type)

        findViewById<LinearLayout>(R.id.my_balance_level_group).setOnClickListener {
            // 获取类型的列表
            mPresenter.getBalanceTypeList(token)
        }
    }

    /**
     * 获取了账户明细列表
     *
     *
     */
    override fun onSuccessBalanceList(data: PageData<BalanceData>) {
        // Stops the spinner for any reply, whether or not it came from a pull-to-refresh.
        findViewById<SwipeRefreshLayout>(R.id.my_balance_refresh)?.apply {
            if (isRefreshing) {
                isRefreshing = false
            }
        }

        if (page == 1) {
            adapter.setList(data.data)
        } else {
            adapter.addData(data.data)
        }

        // With last_page 3, a reply for page 2 calls loadMoreComplete so more can load, while page
        // 3 calls loadMoreEnd and loading stops.
        if (page < data.last_page) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * 获取了账户类型列表
     *
     * @param data
     */
    override fun onSuccessBalanceType(data: List<BalanceType>) {
        showChooseTypeDialog(data)
    }

    /**
     * 显示选择类型列表
     *
     * @param data
     */
    fun showChooseTypeDialog(data: List<BalanceType>) {
        // Entries keep the order of data, so the position from the sheet indexes straight into
        // tieData.
        val tieData = ArrayList<TieBean>()

        for (item in data) {
            tieData.add(TieBean(item.name, item.id))
        }

        DialogUIUtils.showMdBottomSheet(
            this,
            true,
            "选择筛选类型",
            tieData,
            1,
            object : DialogUIItemListener() {
                override fun onItemClick(text: CharSequence?, position: Int) {
                    // 筛选类型
                    //指定的是全部ID，设置的是空的
                    type =
                        if (tieData[position].id.toString() == "-1") "" else tieData[position].id.toString()

                    findViewById<AppCompatTextView>(R.id.my_balance_choose_title)?.apply {
                        // The chosen entry's text becomes the filter title.
                        this.text = text!!
                    }

                    if (adapter.data.size > 0) {
                        adapter.data.clear()
                    }


                    // Resets paging so the filtered reply replaces the list rather than appending.
                    if (page > 1) {
                        page = 1
                    }

                    // 发起查询
                    mPresenter.getBalanceList(token, page, type)
                }
            }).show()
    }

}
