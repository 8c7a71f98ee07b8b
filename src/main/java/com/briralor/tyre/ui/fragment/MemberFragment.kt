/*
 * Shows a searchable, paged member list in a RecyclerView, requesting each page from the presenter
 * and appending the results to dataList, which the adapter is built on. Pull-to-refresh and the
 * keyboard search action both reset the page counter p to 1, clear the shown rows and request page
 * 1 with the current search text. Load-more instead advances p and requests the next page with the
 * same text. onSuccessMemberList stops the refresh spinner, appends the page and tells the
 * load-more module whether more pages remain.
 */
package com.briralor.tyre.ui.fragment

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpFragment
import com.briralor.tyre.inject.component.DaggerUserComponent
import com.briralor.tyre.iview.fragment.MemberView
import com.briralor.tyre.net.data.Member
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.presenter.fragment.MemberPresenter
import com.briralor.tyre.ui.activity.MainActivity
import com.briralor.tyre.ui.adapter.MemberAdapter

import kotlinx.android.synthetic.main.fragment_member.*

class MemberFragment : BaseMvpFragment<MemberPresenter>(), MemberView {

    lateinit var adapter: MemberAdapter
    lateinit var token: String
    private val dataList: MutableList<Member> = ArrayList()
    lateinit var layoutManager: LinearLayoutManager
    // Page number sent with every request; it starts at 1 and is shared by refresh, search and
    // load-more, so each path must set it before calling the presenter.
    var p: Int = 1
    override fun getLayoutId(): Int = R.layout.fragment_member

    override fun initView(view: View) {
        mPresenter.setMView(this)
        ll_back.visibility = View.GONE
        token = SPUtils.getInstance().getString("token")
        tv_home_search.hint = requireActivity().resources.getString(R.string.search)
        srl_member_refresh.setOnRefreshListener {
            // 下拉刷新
            if (p > 1) {
                p = 1
            }
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            // The search text is reused here, so refreshing keeps the current filter rather than
            // listing all members.
            mPresenter.getMemberList(token, tv_home_search.text.toString().trim(), p)
        }
        layoutManager = LinearLayoutManager(requireContext())
        rlv_member_list.layoutManager = layoutManager
        mPresenter.getMemberList(token, "", p)

        adapter = MemberAdapter(dataList)
        rlv_member_list.adapter = adapter

        tv_home_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(v!!)
                    if (p > 1) {
                        p = 1
                    }
                    if (adapter.data.size > 0) {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }
                    // Sends page 1 with the trimmed text; an empty box sends an empty keyword, as
                    // the first load does.
                    mPresenter.getMemberList(token, v.text.toString().trim(), p)
                    return true
                }
                return false
            }

        })

        // 上拉加载更多
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Advances the page before the request, so after pages 1 and 2 have loaded the next
            // request asks for page 3 with the same search text.
            p += 1
            mPresenter.getMemberList(token, tv_home_search.text.toString().trim(), p)
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            LogUtils.d("点击服务商条目进入商品详情页")
        }
    }

    override fun onSuccessMemberList(data: PageData<Member>) {
        // The synthetic view can be null if the response arrives after the view has gone, so it is
        // checked before the spinner is touched.
        if (srl_member_refresh != null) {
            if (srl_member_refresh.isRefreshing) {
                srl_member_refresh.isRefreshing = false
            }
        }
        // Reaching last_page ends load-more so the listener stops firing; for example, with p = 3
        // and last_page = 3 the list is marked complete, while with p = 2 loadMoreComplete lets
        // the next scroll request page 3.
        if (p >= data.last_page) {
            //加载完成
            dataList.addAll(data.data)
            adapter.notifyDataSetChanged()
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            dataList.addAll(data.data)
            adapter.notifyDataSetChanged()
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun initFragmentInject() {
        DaggerUserComponent.builder()
            .activityComponent((requireActivity() as MainActivity).activityComponent)
            .build()
            .inject(this)
    }
}
