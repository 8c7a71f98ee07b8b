/*
 * Lets the user pick brands by initial letter and hands the picks back to the caller. initView
 * hooks the view to the presenter, asks it for the letters and sets up two grids. onSuccessZM
 * fills the letter grid and appends two control cells, and onSuccessBrand fills the brand grid.
 * Clicking a letter toggles it and requests brands again for the whole selected set. The control
 * cells either return the selected brands as an activity result or reset both grids.
 */
package com.briralor.tyre.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerProductComponent
import com.briralor.tyre.iview.activity.SearchDefaultView
import com.briralor.tyre.net.data.BradInfoList
import com.briralor.tyre.net.data.BrandInfo
import com.briralor.tyre.net.data.ZiMuInfo
import com.briralor.tyre.presenter.activity.SearchDefaultPresenter
import com.briralor.tyre.ui.adapter.BrandAdapter
import com.briralor.tyre.ui.adapter.ZiMuAdapter
import kotlinx.android.synthetic.main.activity_search_default.*

/**
 *  @Description: 全部品牌搜索
 */
class SearchDefaultActivity: BaseMvpActivity<SearchDefaultPresenter>(),SearchDefaultView {
    override fun getLayoutId(): Int {
        return R.layout.activity_search_default
    }

    // Builds the product component on top of activityComponent and injects this activity into it.
    override fun initActivityComponent() {
        DaggerProductComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    // Holds the server's letters plus the two control cells that onSuccessZM appends, and backs
    // zimuAdapter.
    val zimuData: MutableList<ZiMuInfo> = mutableListOf()
    lateinit var zimuAdapter: ZiMuAdapter
    lateinit var listAdapter: BrandAdapter
    val listData: MutableList<BrandInfo> = mutableListOf()
    // Read once in initView and then passed with every presenter request.
    lateinit var token: String
    override fun initView() {
        mPresenter.setMView(this)
        ll_back.setOnClickListener { finish() }
        layout_toolbar.setBackgroundResource(R.color.colorPrimary)
        tv_title_tool_bar.text = "品牌"
        token = SPUtils.getInstance().getString("token")
        // Scratch list reused by every letter click: it is cleared and rebuilt each time, so it
        // holds only the en values of the letters selected at that moment.
        var zmArr: MutableList<String> = mutableListOf()
        mPresenter.getBrandZiMu(token)
        var zimuManager= GridLayoutManager(this, 6)
        rlv_search_default_titile_list.layoutManager= zimuManager
        zimuAdapter = ZiMuAdapter(zimuData)
        rlv_search_default_titile_list.adapter = zimuAdapter
        zimuAdapter.setOnItemClickListener { adapter, view, position ->
            var info= adapter.data[position] as ZiMuInfo
            // -1 is the confirm cell. It collects every brand whose isSelect is true, so 2 ticked
            // out of 8 gives a list of 2. The list is wrapped in BradInfoList under the key brands
            // and returned with RESULT_OK.
            if(info.id == "-1"){
                //确定
                var intent = Intent()
                var selectedBrands = ArrayList<BrandInfo>()
                for(i in 0 until listAdapter.data.size){
                    var info = listAdapter.data[i]
                    if(info.isSelect){
                        selectedBrands.add(info)
                    }
                }
                intent.putExtra("brands",BradInfoList(selectedBrands))
                setResult(Activity.RESULT_OK,intent)
                finish()
            }else if(info.id == "-2"){
                for(i in 0 until zimuAdapter.data.size){
                    if(zimuAdapter.data[i].id != "-1" && zimuAdapter.data[i].id != "-2"){
                        zimuAdapter.data[i].isSelect = false
                    }
                }
                zimuAdapter.notifyDataSetChanged()
                if(listAdapter.data.size > 0) {
                    listData.clear()
                    listAdapter.data.clear()
                    listAdapter.notifyDataSetChanged()
                }
            }else{
                // Any other cell is a letter. It is toggled, and then the full selected set is
                // sent, not just this letter: with A and then B selected, the request carries [A,
                // B].
                info.isSelect = !info.isSelect
                adapter.notifyDataSetChanged()
                //获取选中的字母
                zmArr.clear()
                for(i in 0 until zimuAdapter.data.size){
                    var info = zimuAdapter.data[i]
                    if(info.isSelect){
                        //选中
                        zmArr.add(info.en)
                    }
                }

                // The brands already shown are dropped before the request so old results don't
                // stay visible. onSuccessBrand refills the grid.
                if(listAdapter.data.size > 0) {
                    listAdapter.data.clear()
                    listAdapter.notifyDataSetChanged()
                }
                mPresenter.getBrandList(token,zmArr)
            }

        }

        var manager= GridLayoutManager(this, 4)
        rl_search_default_brand_list.layoutManager= manager
        listAdapter = BrandAdapter(listData)
        rl_search_default_brand_list.adapter = listAdapter
        // A brand click only toggles isSelect. The selection is read when the confirm cell is
        // clicked.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            var info= adapter.data[position] as BrandInfo
            info.isSelect = !info.isSelect
            adapter.notifyDataSetChanged()
        }
    }

    override fun onSuccessZM(data: List<ZiMuInfo>) {
        // An empty reply adds nothing, so the control cells appear only when at least one letter
        // arrives. Each call appends, so a second non-empty reply would add the letters and both
        // control cells again.
        if(data.size > 0) {
            zimuData.addAll(data)
            zimuData.add(ZiMuInfo("-1", "确定", false))
            zimuData.add(ZiMuInfo("-2", "清除", false))
            zimuAdapter.notifyDataSetChanged()
        }
    }

    override fun onSuccessBrand(data: List<BrandInfo>) {
        if(data.size > 0) {
            // An empty result leaves the list as it is, which after a letter click means empty. A
            // result replaces the brands of an earlier one.
            listData.clear()
            listData.addAll(data)
            listAdapter.notifyDataSetChanged()
        }
    }

}
