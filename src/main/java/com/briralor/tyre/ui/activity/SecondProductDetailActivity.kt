/*
 * Shows a product detail screen and turns the user's chosen quantities into an order. initView
 * reads the ids from the intent and the token from SPUtils, then asks the presenter for the
 * product. The presenter answers through onSuccessProductDetail, which fills the image, title,
 * prices, HTML content and stock rows. Rows are adjusted through adapter child buttons, and the
 * buy button opens OrderConfirmActivity with the summed quantity. A long press on the image offers
 * to save it: the presenter's downloadImg runs once storage permission is held, and it reports
 * back through onDownloadSuccess.
 */
package com.briralor.tyre.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dou361.dialogui.DialogUIUtils
import com.dou361.dialogui.bean.TieBean
import com.dou361.dialogui.listener.DialogUIItemListener
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.common.ConstantEnum
import com.briralor.tyre.common.Constants
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.inject.component.DaggerProductComponent
import com.briralor.tyre.iview.activity.SecondProductDetailView
import com.briralor.tyre.net.data.SecondProduct
import com.briralor.tyre.net.data.SecondProductStock
import com.briralor.tyre.presenter.activity.SecondProductDetailPresenter
import com.briralor.tyre.ui.adapter.SecondProductStockAdapter
import java.io.File
import kotlinx.android.synthetic.main.activity_second_product_detail.*
import pub.devrel.easypermissions.EasyPermissions

class SecondProductDetailActivity : BaseMvpActivity<SecondProductDetailPresenter>(),
    SecondProductDetailView, EasyPermissions.RationaleCallbacks, EasyPermissions.PermissionCallbacks {

    /**
     * Created in initView over listData, so it must not be touched before initView runs.
     */
    lateinit var adapter: SecondProductStockAdapter
    lateinit var token: String
    /**
     * Same list instance the adapter displays; stock rows from the presenter are appended to it
     * through the adapter.
     */
    var listData: MutableList<SecondProductStock> = ArrayList()
    var secondProductId: String? = ""
    var secondId: String? = ""
    /**
     * Filled from the product's kw; while empty, the search button does nothing.
     */
    var keyWords: String = ""
    /**
     * Filled from the product's indexpic; while empty, a long press on the image only shows an
     * error toast.
     */
    var imgUrl: String = ""
    /**
     * Both must be granted before downloadImg is called from the save dialog.
     */
    val permissions =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun getLayoutId(): Int {
        return R.layout.activity_second_product_detail
    }

    /**
     * On Lollipop and above, content is laid out behind a transparent status bar; on KitKat the
     * status bar is only made translucent. The window flags are set before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // The view is attached before getSecondProduct is called, so the presenter's callbacks
        // have a target.
        mPresenter.mView = this
        img_second_product_image.setOnClickListener {
            finish()
        }
        token = SPUtils.getInstance().getString("token")
        secondProductId = intent.getStringExtra("product_id")
        secondId = intent.getStringExtra("second_id")
        wv_new_product_detail.settings.javaScriptEnabled = true
        wv_new_product_detail.settings.useWideViewPort = false
        wv_new_product_detail.settings.loadWithOverviewMode = false
        wv_new_product_detail.settings.displayZoomControls = false
        wv_new_product_detail.settings.builtInZoomControls = false
        wv_new_product_detail.settings.setSupportZoom(false)
        wv_new_product_detail.settings.loadsImagesAutomatically = true
        wv_new_product_detail.settings.defaultTextEncodingName = "utf-8"
        // With no item animator, notifyItemChanged after each tap redraws the row without a change
        // animation.
        rlv_second_product_stock_list.itemAnimator = null
        rlv_second_product_stock_list.layoutManager = LinearLayoutManager(this)
        adapter = SecondProductStockAdapter(listData)
        rlv_second_product_stock_list.adapter = adapter
        // The product is requested only when the second_id extra is non-empty; otherwise the
        // screen keeps its layout defaults.
        if (!StringUtils.isEmpty(secondId)) {
            mPresenter.getSecondProduct(token, secondId!!)
        }
        adapter.addChildClickViewIds(R.id.item_btn_tv_second_product_stock_list_reduce,R.id.item_btn_tv_second_product_stock_list_add)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val secondProductStock = adapter.data[position] as SecondProductStock
            when (view.id) {
                R.id.item_btn_tv_second_product_stock_list_reduce -> {
                    // Quantity is clamped at zero: num 0 becomes -1 and is reset to 0.
                    secondProductStock.num--
                    if (secondProductStock.num <= 0) {
                        secondProductStock.num = 0
                    }
                }
                R.id.item_btn_tv_second_product_stock_list_add -> {
                    val stock = secondProductStock.stock
                    // Quantity is clamped at the row's stock: with stock 5, num 5 becomes 6 and is
                    // reset to 5; with stock 0, num stays 0.
                    secondProductStock.num++
                    if (secondProductStock.num >= stock) {
                        secondProductStock.num = stock
                    }
                }
            }
            // Only the tapped row is rebound to show its new num.
            adapter.notifyItemChanged(position)
        }
        tv_second_product_now_buy.setOnClickListener {
            //获取列表中的数据
            var totalMumber = 0
            // Sums num over every row. For example, rows holding 2 and 3 give 5. Only this total
            // goes to the order screen, not the per-row split.
            adapter.data.forEach {
                totalMumber += it.num
            }
            // A zero total shows a toast and stops before any intent is built.
            if (totalMumber == 0) {
                ToastUtils.showShort("请选择商品量")
                return@setOnClickListener
            }
            val intent = Intent(this, OrderConfirmActivity::class.java)
            intent.putExtra("order_type", OrderType.SECOND.type)
            intent.putExtra("second_id", secondId)
            intent.putExtra("product_id", secondProductId)
            intent.putExtra("number", totalMumber)
            startActivity(intent)
        }
        tv_btn_check_second.setOnClickListener {
            if (!StringUtils.isEmpty(keyWords)) {
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra(ConstantEnum.KEYWORD.code, keyWords)
                startActivity(intent)
            }

        }
        // Returning true consumes the long press in both branches, so no plain click follows it.
        img_second_product_image.setOnLongClickListener {
            if (StringUtils.isEmpty(imgUrl)) {
                ToastUtils.showShort("图片地址错误")
                return@setOnLongClickListener true
            }
            showDownloadDialog()
            true
        }
    }

    override fun initActivityComponent() {
        DaggerProductComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    override fun onSuccessProductDetail(data: SecondProduct) {
        // These are stored before the views are updated, so a later long press or search uses this
        // product's values.
        imgUrl = data.indexpic
        keyWords = data.kw
        // Each let block runs only if its view is non-null. An empty indexpic loads the launcher
        // icon instead of a URL.
        img_second_product_image?.let {
            if (StringUtils.isEmpty(data.indexpic)) {
                Glide.with(it).load(R.mipmap.ic_launcher2).into(it)
            } else {
                Glide.with(it).load(data.indexpic).into(it)
            }
        }
        tv_spike_product_name?.let {
            if (StringUtils.isEmpty(data.title)) {
                // Fallback text shown when the title is empty.
                it.text = "测试商品名称"
            } else {
                it.text = data.title
            }
        }
        // An empty description leaves the view's existing text unchanged.
        tv_spike_product_desc?.let {
            if (!StringUtils.isEmpty(data.description)) {
                it.text = data.description
            }
        }
        tv_second_product_price?.let {
            if (StringUtils.isEmpty(data.price)) {
                return@let
            }
            // The currency sign is drawn at 14sp and the amount at 34sp. An empty price returns
            // early and leaves the text as it was.
            SpanUtils.with(it)
                .append("￥")
                .setFontSize(SizeUtils.sp2px(14f))
                .append(data.price)
                .setFontSize(SizeUtils.sp2px(34f))
                .create()
        }

        // The HTML is loaded with a null base URL, and its group is made visible only when content
        // is non-empty.
        if (!StringUtils.isEmpty(data.content)) {
            second_web_group?.visibility = View.VISIBLE
            wv_new_product_detail.loadDataWithBaseURL(null, data.content, "text/html; charset=utf-8", "utf-8", null)
        }

        if (data.stocklist.size>0) {
            // Appends the rows through the adapter, which also refreshes the list.
            adapter.addData(data.stocklist)
        }

        //价格区间
        rl_second_new_product_price_group?.let {
            // The price-range group is shown only when is_new is 1. Any other value hides
            // it.
            if (data.is_new == 1) {
                it.visibility = View.VISIBLE
                //价格设置
                tv_second_product_price_range?.let {
                    // An empty new_price leaves the range text untouched, although the group
                    // itself is still shown.
                    if (StringUtils.isEmpty(data.new_price)) {
                        return@let
                    }
                    SpanUtils.with(it)
                        .append("￥")
                        .setFontSize(SizeUtils.sp2px(14f))
                        .append(data.new_price)
                        .setFontSize(SizeUtils.sp2px(34f))
                        .create()
                }
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * A non-empty list is serialized to a JSON array and its outer brackets are cut off. For
     * example, ["12","34"] becomes "12","34" with the quotes kept. That string goes out as
     * order_id with the NORMAL order type. An empty list does nothing.
     */
    override fun v4AddShopCar(data: List<String>) {
        if (data.size > 0) {
            val json = GsonUtils.toJson(data)
            val srt = json.substring(1, json.length - 1)
            val intent = Intent(this, OrderConfirmActivity::class.java)
            intent.putExtra("order_type", OrderType.NORMAL.type)
            intent.putExtra("order_id", srt)
            startActivity(intent)
        }
    }

    /**
     * Shows a bottom sheet with a single entry at position 0. Tapping it downloads at once if both
     * permissions are held; otherwise it requests them with a rationale, and the grant path
     * continues in onPermissionsGranted.
     */
    fun showDownloadDialog() {
        val items = ArrayList<TieBean>()
        items.add(TieBean("保存图片", 0))
        DialogUIUtils.showMdBottomSheet(this, true, "选项", items, 1, object : DialogUIItemListener() {
            override fun onItemClick(text: CharSequence, position: Int) {
                if (position == 0) {
                    if (EasyPermissions.hasPermissions(this@SecondProductDetailActivity, *permissions)) {
                        mPresenter.downloadImg(imgUrl)
                    } else {
                        EasyPermissions.requestPermissions(
                            this@SecondProductDetailActivity,
                            "保存图片需要读写外部存储",
                            Constants.REQUIRE_PERMISSION_CODE,
                            *permissions
                        )
                    }

                }
            }

        }).show()

    }

    /**
     * The path toast appears only when the file exists; a null or missing file shows nothing.
     */
    override fun onDownloadSuccess(file: File?) {
        if (FileUtils.isFileExists(file)) {
            ToastUtils.showShort("文件路径:" + file?.absolutePath?.toString())
        }
    }

    /**
     * Starts the download for imgUrl without checking requestCode or which permissions were
     * granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        mPresenter.downloadImg(imgUrl)
    }

    /**
     * A denial is ignored, so the save action silently does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }


    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {
    }
}
