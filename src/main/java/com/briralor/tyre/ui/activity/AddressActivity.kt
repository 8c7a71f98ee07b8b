/*
 * Manages the user's shipping addresses as a paged list loaded through the presenter with the
 * stored token. The page counter is shared by three paths: the first load, load-more (which
 * increments it) and pull-to-refresh or a returned new address (which clear the shown items and
 * reset it to 1). Every response goes to onSuccessAddressList, which appends to addressData and
 * updates the load-more state. The toolbar subtitle toggles edit mode by flipping isEdit on every
 * item. Each item can be edited, deleted after a confirmation dialog, or chosen, which returns it
 * as this activity's result.
 */
package com.briralor.tyre.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dou361.dialogui.DialogUIUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.Constants
import com.briralor.tyre.inject.component.DaggerUserComponent
import com.briralor.tyre.iview.activity.AddressView
import com.briralor.tyre.net.data.PageData
import com.briralor.tyre.net.data.ReceiverAddress
import com.briralor.tyre.presenter.activity.AddressPresenter
import com.briralor.tyre.ui.adapter.AddressListAdapter
import com.briralor.tyre.ui.widget.RecyclerViewDivider
import kotlinx.android.synthetic.main.activity_address.*

/**
 * 收货地址管理
 */
class AddressActivity : BaseMvpActivity<AddressPresenter>(), AddressView {

    lateinit var token: String
    lateinit var adapter: AddressListAdapter

    // 是否编辑状态（非编辑状态）
    var isManager = false

    // Backing list given to the adapter. Each loaded page is appended here rather than replacing
    // it.
    val addressData = mutableListOf<ReceiverAddress>()

    // One-based page number sent with every list request.
    var page = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_address
    }

    override fun initView() {
        mPresenter.setMView(this)
        findViewById<TextView>(R.id.tv_title_tool_bar).text = "收货地址管理"

        findViewById<RelativeLayout>(R.id.layout_toolbar).setBackgroundResource(R.color.colorPrimary)

        token = SPUtils.getInstance().getString("token")

        // Every list request in this class passes 0 as the second argument.
        mPresenter.getAddressList(token, 0, page)

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }

        rlv_address_list.layoutManager = LinearLayoutManager(this)
        rlv_address_list.addItemDecoration(
            RecyclerViewDivider(
                this, LinearLayoutManager.HORIZONTAL, SizeUtils.dp2px(8f),
                ContextCompat.getColor(this, R.color.color_fafafa)
            )
        )
        adapter = AddressListAdapter(addressData)
        rlv_address_list.adapter = adapter
        // The id registered here must match the when branch below, or clicks on that child reach
        // no branch.
        adapter.addChildClickViewIds(R.id.img_item_address_edit, R.id.ll_item_address_delete_group,R.id.ll_item_address_choose_group)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when (view.id) {
                R.id.img_item_address_edit -> {
                    LogUtils.d("点击了编辑页面")
                    // The edit screen is started without a request code, so returning from it does
                    // not trigger the reload in onActivityResult.
                    val address_id = (baseQuickAdapter.data[position] as ReceiverAddress).id
                    startActivity(Intent(this,AddressEditActivity::class.java).apply{
                        putExtra("address_id",address_id.toString())
                    })
                }
                R.id.ll_item_address_delete_group -> {
                    LogUtils.d("点击了列表的删除按钮")
                    val address_id = (baseQuickAdapter.data[position] as ReceiverAddress).id
                    // Deletion waits for the user to confirm in showMessageDialog.
                    showMessageDialog(address_id, position)
                }
                R.id.ll_item_address_choose_group ->{
                    // Choosing an address returns it to the caller under the "address" key with
                    // RESULT_OK and closes this screen.
                    val address = baseQuickAdapter.data[position] as ReceiverAddress
                    val intent = Intent()
                    intent.putExtra("address",address)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            }
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is incremented before the request, so the response is appended as the next
            // page.
            page++
            mPresenter.getAddressList(token, 0, page)
        }

        srl_address_refresh.setOnRefreshListener {
            // Shown items are cleared before reloading page 1 so that the fresh page does not
            // duplicate the old rows.
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            page = 1
            mPresenter.getAddressList(token, 0, page)
        }

        findViewById<TextView>(R.id.tv_subtitle_tool_bar).setOnClickListener {

            // Pressing the subtitle toggles edit mode. From normal mode, every item gets isEdit 1
            // and the label changes to "完成". From edit mode, every item gets isEdit 0 and the
            // label changes back to "管理". The flag flips after the items are updated.
            if (isManager) {
                findViewById<TextView>(R.id.tv_subtitle_tool_bar).text = "管理"
                for (i in 0 until adapter.data.size) {
                    adapter.data[i].isEdit = 0
                }
                adapter.notifyDataSetChanged()
            } else {
                findViewById<TextView>(R.id.tv_subtitle_tool_bar).text = "完成"
                for (i in 0 until adapter.data.size) {
                    adapter.data[i].isEdit = 1
                }
                adapter.notifyDataSetChanged()
            }

            isManager = !isManager

        }


        findViewById<Button>(R.id.btn_address_edit_add).setOnClickListener {
            // Opened for a result with CREATE_ADDRESS, so a successful add reloads the list in
            // onActivityResult.
            startActivityForResult(Intent(this, AddressEditActivity::class.java),Constants.CREATE_ADDRESS)
        }


    }

    override fun initActivityComponent() {
        DaggerUserComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    override fun onSuccessAddressList(data: PageData<ReceiverAddress>) {
        // For example, page 2 of last_page 3 allows further loading, while page 3 of 3 ends it.
        // The else-if condition is the exact complement, so one of the two branches always runs.
        if (page < data.last_page) {
            adapter.loadMoreModule.loadMoreComplete()
        } else if (page >= data.last_page) {
            adapter.loadMoreModule.loadMoreEnd(true)
        }

        // An empty page adds nothing, but the list is still notified and the refresh spinner is
        // still stopped.
        if (data.data.size > 0) {
            addressData.addAll(data.data)
        }

        if (srl_address_refresh!!.isRefreshing) {
            srl_address_refresh!!.isRefreshing = false
        }

        adapter.notifyDataSetChanged()


    }

    /**
     * 显示删除dialog
     */
    fun showMessageDialog(address_id: Int, position: Int) {
        // This reads the token from preferences again instead of using the field.
        val token = SPUtils.getInstance().getString("token")
        val view =
            layoutInflater.inflate(R.layout.layout_message_dialog, null)// 布局view
        view.findViewById<TextView>(R.id.tv_msg).text =
            resources.getString(R.string.are_you_sure_you_want_to_delete_this_address)
        val cancel = view.findViewById<RelativeLayout>(R.id.iv_cancel_btn)
        val done = view.findViewById<RelativeLayout>(R.id.iv_done_btn)
        val dialog = DialogUIUtils.showCustomAlert(this, view).show()
        cancel.setOnClickListener {
            if (dialog.isShowing)
                dialog.dismiss()
        }
        // The row is removed from the adapter as soon as the request is issued, without waiting
        // for the response. onDeleteSuccess only shows a toast.
        done.setOnClickListener {
            // 删除网络地址
            mPresenter.deleteAddress(token, address_id)
            // 刷新Adapter
            adapter.removeAt(position)
            if (dialog.isShowing)
                dialog.dismiss()

        }
    }

    // Shows the string returned by the delete request as a short toast.
    override fun onDeleteSuccess(data: String) {
        ToastUtils.showShort(data)
    }

    /**
     * 添加收货地址后刷新列表之类
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            Constants.CREATE_ADDRESS ->{
                // Only a RESULT_OK return from the add screen reloads from page 1. A cancelled
                // result leaves the list as it is.
                if (resultCode == Activity.RESULT_OK){
                    if (adapter.data.size > 0) {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }
                    page = 1
                    mPresenter.getAddressList(token, 0, page)
                }
            }
        }
    }
}
