/*
 * Brand picker screen that shows recommended brands in a wrapping grid header above the full brand
 * list. A letter sidebar jumps through the list. Tapping a brand in either list puts it in the
 * "brand" extra, sets RESULT_OK and finishes. onSuccessBrandList fills both lists, whose backing
 * collections are the same instances the adapters hold, so adding to them and notifying redraws
 * both. The search field only hides the keyboard on the search action.
 */
package com.briralor.tyre.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerProductComponent
import com.briralor.tyre.iview.activity.BrandView
import com.briralor.tyre.net.data.BrandInfo
import com.briralor.tyre.net.data.BrandListInfo
import com.briralor.tyre.presenter.activity.BrandPresenter
import com.briralor.tyre.ui.adapter.BrandAdapter
import com.briralor.tyre.ui.adapter.BrandHeaderAdapter
import com.briralor.tyre.ui.widget.RecyclerViewDivider
import com.briralor.tyre.ui.widget.SideBar

// TODO 当前界面暂时未做上拉刷新，下拉加载
class BrandActivity : BaseMvpActivity<BrandPresenter>(), BrandView {

    /**
     * Read from the "token" preference in initView.
     */
    lateinit var token: String

    lateinit var listAdapter: BrandAdapter
    lateinit var headerAdapter: BrandHeaderAdapter

    /**
     * Passed by reference to the adapters, so adding items here and then calling
     * notifyDataSetChanged is enough to show them; nothing in this class removes items.
     */
    val headerListData: MutableList<BrandInfo> = ArrayList()
    val listData: MutableList<BrandInfo> = ArrayList()

    var kw: String = ""

    /**
     * Keeps the soft keyboard hidden on entry and stops it from resizing or panning the layout; it
     * is applied before super.onCreate so the window already has this mode when creation
     * continues.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 页面隐藏软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onCreate(savedInstanceState)
    }
    override fun initView() {
        mPresenter.setMView(this)

        findViewById<RelativeLayout>(R.id.layout_toolbar).setBackgroundResource(R.color.colorPrimary)

        token = SPUtils.getInstance().getString("token")

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_title_tool_bar).text = "品牌"

        // Inflated without a parent; it is later added as the list adapter's header, so it scrolls
        // with the brand list and shifts every row by headerLayoutCount.
        val v = layoutInflater.inflate(R.layout.header_brand, null)

        listAdapter = BrandAdapter(listData)

        findViewById<RecyclerView>(R.id.brand_list).addItemDecoration(RecyclerViewDivider(this, LinearLayoutManager.VERTICAL))

        // 设置列表
        val manager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.brand_list).layoutManager = manager
        findViewById<RecyclerView>(R.id.brand_list).adapter = listAdapter

        // 初始化HeaderView
        val rlv = v.findViewById<RecyclerView>(R.id.rlv_header_brand_list)

        // ROW with WRAP lays the recommended brands out left to right and wraps them onto new
        // lines when a row fills up.
        val layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)

        headerAdapter = BrandHeaderAdapter(headerListData)

        rlv.layoutManager = layoutManager
        rlv.adapter = headerAdapter

        headerAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as BrandInfo

            val intent = Intent()
            // The selected BrandInfo goes back to the calling activity under the "brand" key.
            intent.putExtra("brand", data)
            setResult(Activity.RESULT_OK, intent)

            finish()
        }

        findViewById<SideBar>(R.id.brand_sidebar).setOnTouchingLetterChangedListener {
            // "#" scrolls to position 0, which is the header holding the recommended brands.
            if (it == "#") {
                findViewById<RecyclerView>(R.id.brand_list).scrollToPosition(0)
            } else {
                var idx = -1

                val listSize = listAdapter.data.size
                if (listSize > 0) {
                    // 获取当前的列表，看看哪个匹配上了
                    for (index in 0 until listSize) {
                        val data = listAdapter.data[index]
                        if (it.toLowerCase() == data.en.toLowerCase()) {
                            idx = index
                            break
                        }
                    }
                }

                LogUtils.d("获取的ListP = $idx")
                // A match scrolls its row, which sits after the header, to the top. No match
                // leaves the list where it is.
                if (idx >= 0) {
                    // 找到的情况下，滚动到该位置并置顶
                    manager.scrollToPositionWithOffset(idx + listAdapter.headerLayoutCount, 0)
                }
            }
        }

        // 添加HeaderView
        listAdapter.addHeaderView(v)

        // The position indexes adapter.data, and the result goes back the same way as a header
        // tap.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as BrandInfo

            val intent = Intent()
            intent.putExtra("brand", data)
            setResult(Activity.RESULT_OK, intent)

            finish()
        }

        // Single-line text with a search action key; the listener consumes only that action, by
        // hiding the keyboard, and returns false so the default handling runs for any other
        // action.
        findViewById<EditText>(R.id.tv_home_search).inputType = InputType.TYPE_CLASS_TEXT
        findViewById<EditText>(R.id.tv_home_search).imeOptions = EditorInfo.IME_ACTION_SEARCH
        findViewById<EditText>(R.id.tv_home_search).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v!!)
                    return true
                }
                return false
            }

        })
    }

    override fun initActivityComponent() {
        DaggerProductComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_brand
    }

    /**
     * Appends the full list and the recommended (tuijian) list to whatever the backing lists
     * already hold, then refreshes both adapters.
     */
    override fun onSuccessBrandList(data: BrandListInfo) {
        listData.addAll(data.list)
        headerListData.addAll(data.tuijian)

        listAdapter.notifyDataSetChanged()
        headerAdapter.notifyDataSetChanged()
    }
}
