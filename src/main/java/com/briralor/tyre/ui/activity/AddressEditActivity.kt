/*
 * Lets the user create a new delivery address or change an existing one. Which of the two happens
 * depends on whether an address_id extra was passed. initView picks the mode and wires the
 * toolbar, the default-address row, the save button and the region picker. In edit mode it asks
 * the presenter for the stored address, which comes back through onSuccessAddressDetail and fills
 * the form. The three region ids are held as strings, written either by that callback or by the
 * picker dialog from showChooseAddress, and parsed to integers on save. The presenter reports a
 * finished add or edit through onAddSuccess or onEditSuccess, and both close the screen.
 */
package com.briralor.tyre.ui.activity

import android.text.SpannableStringBuilder

import chihane.jdaddressselector.AddressProvider
import chihane.jdaddressselector.AddressSelector
import chihane.jdaddressselector.BottomDialog
import chihane.jdaddressselector.model.City
import chihane.jdaddressselector.model.County
import chihane.jdaddressselector.model.Province
import chihane.jdaddressselector.model.Street

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerUserComponent
import com.briralor.tyre.iview.activity.AddressEditView
import com.briralor.tyre.net.RetrofitFactory
import com.briralor.tyre.net.api.AddressApi
import com.briralor.tyre.net.data.CityBean
import com.briralor.tyre.net.data.ReceiverAddress
import com.briralor.tyre.presenter.activity.AddressEditPresenter
import com.briralor.tyre.rx.BaseSubscriber
import com.briralor.tyre.rx.convert

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_edit_address.*

/**
 * 地址编辑（新增或修改）
 */
class AddressEditActivity : BaseMvpActivity<AddressEditPresenter>(),
    AddressEditView {
    //省份代码
    var provinceId = ""

    //城市代码
    var cityId = ""

    //区县代码
    var countyId = ""

    //表示当前是编辑收货地址还是新增收获地址
    var isEdit = false
    // Read in initView and sent with every presenter call and every area request made by the
    // picker, so initView has to run before the picker opens or save is tapped.
    lateinit var token: String
    // Assigned anew on each showChooseAddress call; the selection listener dismisses whichever
    // dialog was created last.
    lateinit var dialog: BottomDialog
    override fun getLayoutId(): Int = R.layout.activity_edit_address
    override fun initView() {
        // Registers this activity as the presenter's view before anything else, because the edit
        // branch below already calls the presenter.
        mPresenter.setMView(this)
        layout_toolbar.setBackgroundResource(R.color.colorPrimary)
        ll_back.setOnClickListener {
            finish()
        }
        token = SPUtils.getInstance().getString("token")
        // A null or empty extra means add mode. Any other value is treated as an integer id and
        // parsed with toInt here and again on save, so a non-numeric value throws
        // NumberFormatException.
        val addressId = intent.getStringExtra("address_id")
        //假设当前是新增地址
        if (StringUtils.isEmpty(addressId)) {
            isEdit = false
            tv_title_tool_bar.text = "添加地址"
        } else {
            //初始化地址信息
            tv_title_tool_bar.text = "编辑地址"
            isEdit = true
            LogUtils.d("编辑状态")
            // The reply arrives in onSuccessAddressDetail, which also sets the three region ids
            // that the save path needs.
            mPresenter.getAddressDetail(token, addressId!!.toInt())
        }

        //设置默认地址
        rl_is_default_group.setOnClickListener {
            // The whole row toggles the radio button so it behaves like a checkbox, since tapping
            // a checked RadioButton does not uncheck it.
            rb_is_default.isChecked = !rb_is_default.isChecked
        }
        //保存收货地址
        btn_address_edit_save.setOnClickListener {
            //收货人姓名
            val recipientName = et_address_edit_address.text.toString()
            //收货人电话号码
            val recipientPhone = et_address_edit_phone.text.toString()
            //收货地址省市区
            val chooseAddress = choose_address.text.toString()
            //收获详细地址
            val detailAddress = detail_address.text.toString()
            //是否是默认地址
            val isDefault = if (rb_is_default.isChecked) 1 else 0//0代表不是默认，1代表是默认
            // The checks run in this order and stop at the first failure, so each tap shows only
            // one toast. An empty phone and a malformed phone show the same message.
            if (StringUtils.isEmpty(recipientName)) {
                ToastUtils.showShort(R.string.please_enter_the_name_of_the_consignee)
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(recipientPhone)) {
                ToastUtils.showShort(R.string.please_enter_the_correct_mobile_phone_number)
                return@setOnClickListener
            }

            // The text is not trimmed before matching, so leading or trailing spaces make the
            // exact mobile-number pattern fail.
            if (!RegexUtils.isMobileExact(recipientPhone)) {
                ToastUtils.showShort(R.string.please_enter_the_correct_mobile_phone_number)
                return@setOnClickListener
            }

            // Only the displayed region text is checked, not the ids. In this class that text is
            // set only together with the ids, by the picker listener or by onSuccessAddressDetail,
            // which is what lets the toInt calls below receive numbers.
            if (StringUtils.isEmpty(chooseAddress)) {
                ToastUtils.showShort(R.string.please_select_your_region)
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(detailAddress)) {
                ToastUtils.showShort(R.string.please_enter_your_detailed_address)
                return@setOnClickListener
            }
            // Logs the flag as a boolean: isDefault 1 prints true, 0 prints false.
            LogUtils.d("当前的状态是:" + if (isDefault == 0) false else true)
            // Both calls send the region ids as Ints, so a provinceId of "11" becomes 11. Edit
            // additionally sends the parsed address id. The literal "0" is passed unchanged in
            // both calls.
            if (isEdit) {
                //编辑地址
                mPresenter.editAddress(
                    token,
                    addressId!!.toInt(),
                    "0",
                    recipientName,
                    recipientPhone,
                    provinceId.toInt(),
                    cityId.toInt(),
                    countyId.toInt(),
                    detailAddress,
                    isDefault
                )
            } else {
                //添加地址
                mPresenter.addAddress(
                    token,
                    "0",
                    recipientName,
                    recipientPhone,
                    provinceId.toInt(),
                    cityId.toInt(),
                    countyId.toInt(),
                    detailAddress,
                    isDefault
                )
            }
        }
        //寻找市区
        choose_address.setOnClickListener {
            showChooseAddress()
        }
    }

    override fun initActivityComponent() {
        // Builds the user component on top of the base activity's component and injects this
        // activity's fields.
        DaggerUserComponent.builder()
            .activityComponent(activityComponent)
            .build()
            .inject(this)
    }

    // Opens a bottom sheet that hosts the cascading selector, which asks the provider for a level
    // only after the user picks the level above it. Every level uses the same getArea request
    // keyed by the parent's code, and each result is observed on the main thread before it is
    // handed to the receiver.
    fun showChooseAddress() {

        dialog = BottomDialog(this@AddressEditActivity)
        val selector = AddressSelector(this)
        selector.setAddressProvider(object : AddressProvider {
            // Provinces are requested with an empty parent code, while the lower levels pass the
            // parent id as text.
            override fun provideProvinces(addressReceiver: AddressProvider.AddressReceiver<Province>?) {
                // 从网络加载省级地区,并使用 addressReceiver 回传数据
                RetrofitFactory.getInstance().create(AddressApi::class.java)
                    .getArea(token, "")
                    .convert().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSubscriber<List<CityBean>>(this@AddressEditActivity) {
                        override fun onNext(t: List<CityBean>) {
                            // An empty response leaves this list empty, and the empty list is
                            // still sent to the receiver.
                            var provinces = arrayListOf<Province>()
                            //动态插入
                            if (t.isNotEmpty()) {
                                for (i in t.indices) {
                                    val provinceBean = Province()
                                    // The server's code becomes the library id, and the selector
                                    // passes it back as provinceId when it asks for cities.
                                    provinceBean.id = t[i].code
                                    provinceBean.name = t[i].name
                                    provinces.add(provinceBean)
                                }
                            }
                            addressReceiver?.send(provinces)
                        }
                    })
            }

            override fun provideCitiesWith(
                provinceId: Int,
                addressReceiver: AddressProvider.AddressReceiver<City>?
            ) {
                LogUtils.i("provinceId:$provinceId")
                // 从网络加载 provinceId 下的市级地区,并使用 addressReceiver 回传数据
                RetrofitFactory.getInstance().create(AddressApi::class.java)
                    .getArea(token, provinceId.toString())
                    .convert().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSubscriber<List<CityBean>>(this@AddressEditActivity) {
                        override fun onNext(t: List<CityBean>) {
                            var cities = arrayListOf<City>()
                            //动态插入
                            if (t.isNotEmpty()) {
                                for (i in t.indices) {
                                    val cityBean = City()
                                    cityBean.id = t[i].code
                                    // The parent link comes from the provinceId argument, not from
                                    // the response.
                                    cityBean.province_id = provinceId
                                    cityBean.name = t[i].name
                                    cities.add(cityBean)
                                }
                            }
                            addressReceiver?.send(cities)
                        }
                    })

            }

            override fun provideCountiesWith(
                cityId: Int,
                addressReceiver: AddressProvider.AddressReceiver<County>?
            ) {
                // 从网络加载 cityId 下的县级地区,并使用 addressReceiver 回传数据
                RetrofitFactory.getInstance().create(AddressApi::class.java)
                    .getArea(token, cityId.toString())
                    .convert().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSubscriber<List<CityBean>>(this@AddressEditActivity) {
                        override fun onNext(t: List<CityBean>) {
                            var counties = arrayListOf<County>()
                            //动态插入
                            if (t.isNotEmpty()) {
                                for (i in t.indices) {
                                    val county = County()
                                    county.id = t[i].code
                                    // As with cities, the parent link is the cityId argument the
                                    // selector passed in.
                                    county.city_id = cityId
                                    county.name = t[i].name
                                    counties.add(county)
                                }
                            }
                            addressReceiver?.send(counties)
                        }
                    })

            }

            override fun provideStreetsWith(
                countyId: Int,
                addressReceiver: AddressProvider.AddressReceiver<Street>?
            ) {
                // 省市级所能获取的地区均到县级为止，返回 null ，SDK 内部会自动认为当前已经选择完毕
                // 如果需要选择街道，则此处从网络加载 countyId 下的街道级地区并回传数据即可
                addressReceiver?.send(null)
            }
        })
        // Receives the chosen levels and ignores street. The ids are stored as strings and parsed
        // back to Int on save. The visible text joins the three names with no separator, the same
        // format onSuccessAddressDetail writes.
        selector.setOnAddressSelectedListener { province, city, county, street ->
            // 选择完毕后的回调，同样的，如果没有选择街道，则 street 为 null
            LogUtils.i("省:" + province.name + ",市:" + city.name + ",县/区:" + county.name + ",街道:")
            provinceId = province.id.toString()
            cityId = city.id.toString()
            countyId = county.id.toString()
            choose_address.text = province.name + city.name + county.name
            dialog.dismiss()
        }
        dialog.setContentView(selector.view)
        dialog.show()
    }

    // Copies the stored ids first, so saving works even if the user never reopens the picker. The
    // editable fields are given SpannableStringBuilder because EditText.text takes an Editable.
    override fun onSuccessAddressDetail(data: ReceiverAddress) {
        provinceId = data.provinceid
        cityId = data.cityid
        countyId = data.districtid
        //收货人姓名
        et_address_edit_address.text = SpannableStringBuilder(data.username)
        //收货人电话号码
        et_address_edit_phone.text = SpannableStringBuilder(data.telephone)
        //收货地址省市区
        choose_address.text = data.province + data.city + data.district
        //收货详细地址
        detail_address.text = SpannableStringBuilder(data.address)
        //是否是默认地址
        if (data.isdefault == 1) {
            // Only ever sets the check; any value other than 1 leaves the radio button as the
            // layout defined it.
            rb_is_default.isChecked = true
        }
    }

    override fun onAddSuccess(data: String) {
        ToastUtils.showShort("地址添加成功")
        // Only the add path sets RESULT_OK; onEditSuccess finishes without calling setResult.
        setResult(RESULT_OK)
        finish()
    }

    override fun onEditSuccess(data: String) {
        ToastUtils.showShort("修改地址成功")
        finish()
    }

}
