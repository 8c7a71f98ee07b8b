/*
 * Collects a phone number, password and profile fields, checks the phone and password on the
 * device, and hands them with the chosen shop id to the presenter. Province and company are chosen
 * in a chain. Tapping the province row asks the presenter for provinces, and onSuccessProvince
 * shows a single-choice dialog that sets provinceId. The company row only asks for companies once
 * a province is set, and onSuccessCompany sets shopId. A successful registration closes this
 * screen and opens LoginActivity.
 */
package com.briralor.tyre.ui.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerUserComponent
import com.briralor.tyre.iview.activity.RegisterView
import com.briralor.tyre.net.data.RegisterProvince
import com.briralor.tyre.net.data.RegisterShop
import com.briralor.tyre.net.data.SingleData
import com.briralor.tyre.presenter.activity.RegisterPresenter
import com.briralor.tyre.ui.widget.SingleDialog

/**
 * provinceId and shopId use -1 to mean nothing has been chosen yet.
 */
class RegisterActivity : BaseMvpActivity<RegisterPresenter>(), RegisterView {

    //省份
    var provinceId = -1

    //公司
    var shopId = -1


    override fun initView() {
        // The presenter needs this view before any click starts a request, so its results come
        // back to the onSuccess methods here.
        mPresenter.setMView(this)
        findViewById<TextView>(R.id.tv_title_tool_bar).text = resources.getString(R.string.register)
        //注册
        findViewById<Button>(R.id.btn_register).setOnClickListener {

            // The empty check trims the text but the format check uses the raw text, so a number
            // padded with spaces is rejected here.
            if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_register_phone_number).text.toString().trim()) || !RegexUtils.isMobileSimple(
                    findViewById<EditText>(R.id.et_register_phone_number).text.toString()
                )
            ) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }

            // Length is counted after trimming, so " 12345 " counts as 5 characters and is
            // refused.
            if (StringUtils.isEmpty(findViewById<EditText>(R.id.et_register_pass_word).text.toString().trim()) || findViewById<EditText>(
                    R.id.et_register_pass_word
                ).text.toString().trim().length < 6
            ) {
                ToastUtils.showShort("请输入不小于6位的密码")
                return@setOnClickListener
            }

            // shopId is sent as -1 if no company was picked; company name, name and address are
            // sent trimmed and may be empty.
            mPresenter.registerAccount(
                findViewById<EditText>(R.id.et_register_phone_number).text.toString().trim(),
                findViewById<EditText>(R.id.et_register_pass_word).text.toString().trim(),
                shopId,
                findViewById<EditText>(R.id.et_register_company_name).text.toString().trim(),
                findViewById<EditText>(R.id.et_register_name).text.toString().trim(),
                findViewById<EditText>(R.id.et_register_address).text.toString().trim(),
            )


        }
        //所属省份
        findViewById<RelativeLayout>(R.id.rl_choose_province_group).setOnClickListener {
            // The list comes back through onSuccessProvince.
            mPresenter.getProvinceList()
        }

        findViewById<RelativeLayout>(R.id.rl_choose_company).setOnClickListener {
            // Companies are fetched per province, so a province must be chosen first.
            if (provinceId == -1) {
                ToastUtils.showShort("请先选择省份")
                return@setOnClickListener
            }
            mPresenter.getCompanyList(provinceId)
        }

    }

    override fun initActivityComponent() {
        DaggerUserComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    override fun onSuccessRegister(data: String) {
        finish()
        startActivity(Intent(this, LoginActivity::class.java))
    }

    override fun onSuccessProvince(data: List<RegisterProvince>) {
        // A new dialog is built for each result, and it is shown before its title and items are
        // set.
        val dialog = SingleDialog(this)
        dialog.show()
        dialog.setDialogTitle("请选择注册的省份")
        val singleDataList = ArrayList<SingleData>()

        data.forEach {
            singleDataList.add(SingleData(it.provinceid, it.name, false))
        }
        dialog.setDialogData(singleDataList)
        dialog.setOnItemClickListener(object : SingleDialog.OnItemClickListener {
            override fun onItemClickListener(item: SingleData, position: Int) {
                // A company belongs to one province: another province drops the company picked.
                if (provinceId != item.id) {
                    shopId = -1
                    findViewById<TextView>(R.id.et_register_company)?.text = ""
                }
                // Example: with province 3 picked, choosing 3 again keeps the company, while
                // choosing 5 resets shopId to -1 and clears the company text.
                provinceId = item.id
                findViewById<TextView>(R.id.et_register_province)?.text = item.name
                dialog.dismiss()
            }

        })

    }

    override fun onSuccessCompany(data: List<RegisterShop>) {
        val dialog = SingleDialog(this)
        dialog.show()
        dialog.setDialogTitle("请选择注册的公司")
        val singleDataList = ArrayList<SingleData>()

        data.forEach {
            // shopid becomes the item id, which the click handler reads back as item.id.
            singleDataList.add(SingleData(it.shopid, it.title, false))
        }
        dialog.setDialogData(singleDataList)
        dialog.setOnItemClickListener(object : SingleDialog.OnItemClickListener {
            override fun onItemClickListener(item: SingleData, position: Int) {
                shopId = item.id
                findViewById<TextView>(R.id.et_register_company)?.text = item.name
                dialog.dismiss()
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

}
