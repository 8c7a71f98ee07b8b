/*
 * Shows one product's detail screen: the id and page type come from the launching intent, the
 * presenter loads the product, and v4GetProductDetail fills the image, texts, prices, HTML body
 * and stock list. The add and buy buttons both gather every stock key with a positive quantity and
 * send it as JSON through addV4ShopCar. The shared is_buy flag, set before each request, decides
 * in v4AddShopCar whether to toast or open order confirmation. Long-pressing the image offers
 * saving it, which goes through a storage permission check before the presenter downloads it and
 * onDownloadSuccess reports the path.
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
import com.briralor.tyre.common.PageType
import com.briralor.tyre.inject.component.DaggerProductComponent
import com.briralor.tyre.iview.activity.NewProductDetailView
import com.briralor.tyre.net.data.ProductDetail
import com.briralor.tyre.net.data.V4Goods
import com.briralor.tyre.net.data.v4Stock
import com.briralor.tyre.presenter.activity.NewProductDetailPresenter
import com.briralor.tyre.ui.adapter.NewProductStockListAdapter
import kotlinx.android.synthetic.main.activity_new_product_detail.*
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

/**
 * @desc 汽配详情
 */
class NewProductDetailActivity : BaseMvpActivity<NewProductDetailPresenter>(), NewProductDetailView, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Wraps listData; both button handlers read the quantities the user entered back out of its
     * data.
     */
    lateinit var adapter: NewProductStockListAdapter
    /**
     * Set by whichever button was pressed last before the cart request, and read when the response
     * arrives to choose between a toast and order confirmation.
     */
    var is_buy: Boolean = false
    lateinit var token: String
    var productId: String? = ""
    val listData: MutableList<v4Stock> = mutableListOf()
    /**
     * Stays -1 when the intent has no PAGE_TYPE; only the BUY_AND_SEND code changes the request
     * parameters.
     */
    var pageType = -1
    /**
     * Read from the intent only on BUY_AND_SEND pages; if it is null there, the load and cart
     * requests are not sent at all.
     */
    var buyId: String? = ""
    /**
     * Filled from the product keywords when the detail arrives, so it is empty before that.
     */
    var keyWord = ""
    /**
     * Empty until the detail arrives; the long-press handler refuses to offer saving while it is
     * empty.
     */
    var imgUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 21 and up, content is laid out behind a fully transparent status bar; on API 19
        // and 20 only the translucent flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0 全透明实现
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the statusBarColor set next to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4 全透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_new_product_detail
    }

    override fun initView() {
        // The view is attached first so that presenter callbacks triggered by the requests below
        // can reach this activity.
        mPresenter.setMView(this)
        token = SPUtils.getInstance().getString("token")

        iv_new_product_back.setOnClickListener { finish() }

        productId = intent.getStringExtra("product_id")

        pageType = intent.getIntExtra("PAGE_TYPE", -1)

        // A null or empty id closes the screen before any view setup or request, which is what
        // lets the later productId!! calls hold.
        if (StringUtils.isEmpty(productId)) {
            ToastUtils.showShort(R.string.error_product_id)
            finish()
            return
        }

        wv_new_product_detail.settings.javaScriptEnabled = true
        // With wide viewport and overview mode off and zoom disabled, the HTML is laid out at the
        // WebView's own width and cannot be zoomed.
        wv_new_product_detail.settings.useWideViewPort = false
        wv_new_product_detail.settings.loadWithOverviewMode = false
        wv_new_product_detail.settings.displayZoomControls = false
        wv_new_product_detail.settings.builtInZoomControls = false
        wv_new_product_detail.settings.setSupportZoom(false)
        wv_new_product_detail.settings.loadsImagesAutomatically = true
        wv_new_product_detail.settings.defaultTextEncodingName = "utf-8"

        rlv_new_product_stock_list.layoutManager = LinearLayoutManager(this)
        rlv_new_product_stock_list.itemAnimator = null
        adapter = NewProductStockListAdapter(listData)
        rlv_new_product_stock_list.adapter = adapter


        // Buy-and-send pages pass the order type as text plus buyId as the last argument; other
        // pages send only the product id with empty strings.
        if (pageType == PageType.BUY_AND_SEND.code) {
            buyId = intent.getStringExtra("buyid")
            buyId?.let {
                mPresenter.getV4ProductInfo(token, productId!!, "", OrderType.BUY_AND_SEND.type.toString(), "", it)
            }
        } else {
            mPresenter.getV4ProductInfo(token, productId!!, "", "", "", "")
        }

        tv_product_detail_add.setOnClickListener {
            is_buy = false
            val stockList = mutableListOf<V4Goods>()
            // Example: row r1 with key A at 2 and key B at 0, and row r2 with key C at 1, give
            // [V4Goods(A,2,r1), V4Goods(C,1,r2)].
            for (item in adapter.data) {
                val stockId = item.id
                for (x in item.product_key) {
                    if (x.num > 0) {
                        stockList.add(V4Goods(x.key, x.num, stockId))
                    }
                }
            }

            // When nothing has a quantity, only a toast is shown and no request is sent.
            if (stockList.size == 0) {
                ToastUtils.showShort("请选择商品数量")
                return@setOnClickListener
            }

            if (pageType == PageType.BUY_AND_SEND.code) {
                buyId?.let {
                    // Here the order type goes as its raw type value, whereas the detail request
                    // passed it converted to a string.
                    mPresenter.addV4ShopCar(token, productId!!, OrderType.BUY_AND_SEND.type, "", it, GsonUtils.toJson(stockList))
                }
            } else {
                mPresenter.addV4ShopCar(token, productId!!, OrderType.NORMAL.type, "", "", GsonUtils.toJson(stockList))
            }

        }
        tv_product_detail_buy.setOnClickListener {
            // Same collection and request as the add button; only the flag differs, so the
            // response opens order confirmation instead.
            is_buy = true
            val stockList = mutableListOf<V4Goods>()
            for (item in adapter.data) {
                val stockId = item.id
                for (x in item.product_key) {
                    if (x.num > 0) {
                        stockList.add(V4Goods(x.key, x.num, stockId))
                    }
                }
            }

            if (stockList.size == 0) {
                ToastUtils.showShort("请选择商品数量")
                return@setOnClickListener
            }

            if (pageType == PageType.BUY_AND_SEND.code) {
                buyId?.let {
                    mPresenter.addV4ShopCar(token, productId!!, OrderType.BUY_AND_SEND.type, "", it, GsonUtils.toJson(stockList))
                }
            } else {
                mPresenter.addV4ShopCar(token, productId!!, OrderType.NORMAL.type, "", "", GsonUtils.toJson(stockList))
            }

        }

        /*跳转二手同款列表*/
        tv_btn_check_second.setOnClickListener {
            // Passes keyWord as it stands, which is empty if the detail has not arrived yet.
            val intent = Intent(this, SecondProductListActivity::class.java)
            intent.putExtra(ConstantEnum.KEYWORD.CODE, keyWord)
            startActivity(intent)
        }

        ll_product_detail_shopping_group.setOnClickListener {
            var intent = Intent(this, ShopCarActivity::class.java)
            startActivity(intent)
        }
        
        // Returns true on both paths so the long press is consumed.
        img_spike_product_image.setOnLongClickListener {
            if(StringUtils.isEmpty(imgUrl)){
                ToastUtils.showShort("获取图片地址失败")
                return@setOnLongClickListener true
            }
            showDownloadDialog()
            return@setOnLongClickListener true
        }

    }

    override fun initActivityComponent() {
        DaggerProductComponent
                .builder()
                .activityComponent(activityComponent)
                .build()
                .inject(this)
    }

    /**
     * Each view is null-guarded before use, and fields with empty text leave the layout's existing
     * text in place.
     */
    override fun v4GetProductDetail(data: ProductDetail) {

        // Stored before the image loads so the long-press save uses the same address.
        imgUrl = data.indexpic
        img_spike_product_image?.apply {
            Glide.with(img_spike_product_image)
                    .load(data.indexpic)
                    .into(img_spike_product_image)
        }

        tv_spike_product_name?.apply {
            if (!StringUtils.isEmpty(data.title)) {
                tv_spike_product_name.text = data.title
            }
        }

        tv_spike_product_desc?.apply {
            if (!StringUtils.isEmpty(data.keywords)) {
                tv_spike_product_desc.text = data.keywords
            }
        }

        // Renders a 14sp currency sign followed by the price at 34sp.
        tv_second_product_price?.apply {
            if (!StringUtils.isEmpty(data.price)) {
                SpanUtils.with(tv_second_product_price)
                        .append("￥").setFontSize(SizeUtils.sp2px(14f))
                        .append(data.price.toString()).setFontSize(SizeUtils.sp2px(34f))
                        .create()
            }
        }

        // Shown only when old_price_max is positive; min 100 and max 200 render as "￥100-200".
        if (data.old_price_max > 0) {
            tv_second_product_price_range?.apply {
                SpanUtils.with(tv_second_product_price_range)
                        .append("￥").setFontSize(SizeUtils.sp2px(14f))
                        .append(data.old_price_min.toString()).setFontSize(SizeUtils.sp2px(34f))
                        .append("-").setFontSize(SizeUtils.sp2px(34f))
                        .append(data.old_price_max.toString()).setFontSize(SizeUtils.sp2px(34f))
                        .create()
            }
        }

        // The group becomes visible only for non-empty content, but the WebView loads data.content
        // either way, with a null base URL.
        web_group?.apply {
            if (!StringUtils.isEmpty(data.content)) {
                web_group.visibility = View.VISIBLE
            }
            /*加载富文本*/
            wv_new_product_detail?.loadDataWithBaseURL(null, data.content, "text/html; charset=utf-8", "utf-8", null);
        }

        // addData appends to listData, so rows from an earlier response would remain.
        if (data.stocklist.size > 0) {
            adapter.addData(data.stocklist)
        }

        // 0 hides the second-hand entry; any other value shows it.
        if (data.is_old == 0) {
            rl_product_detail_second_group.visibility = View.GONE
        } else {
            rl_product_detail_second_group.visibility = View.VISIBLE
        }

        keyWord = data.keywords
    }

    /**
     * Receives the cart ids created by addV4ShopCar; an empty list on the buy path does nothing.
     */
    override fun v4AddShopCar(data: List<String>) {

        if (is_buy) {
            if (data.size > 0) {
                var cartids = ""
                data.forEach {
                    // ["11","12"] builds "11,12," here, and the trailing comma is cut below to
                    // give "11,12".
                    cartids = cartids.plus(it.plus(","))
                }
                // The non-empty check above guarantees at least one trailing comma to remove.
                cartids = cartids.substring(0, cartids.length - 1)
                var intent = Intent(this@NewProductDetailActivity, OrderConfirmActivity::class.java)
                // Order confirmation is always opened with the NORMAL order type.
                intent.putExtra("order_type", OrderType.NORMAL.type)
                intent.putExtra("cartids", cartids)
                startActivity(intent)
                // Finishing removes this screen, so returning from confirmation does not come back
                // here.
                finish()
            }
        } else {
            ToastUtils.showShort("加入购物车成功,请在购物车查看订单")
        }
    }

    override fun onDownloadSuccess(file: File?) {
        // A null or missing file produces no toast.
        if(FileUtils.isFileExists(file)){
            ToastUtils.showShort("文件路径:" + file?.absolutePath?.toString())
        }
    }

    fun showDownloadDialog(){
        val items: MutableList<TieBean> = ArrayList()
        // The sheet has a single entry, so position 0 is the only choice handled.
        items.add(TieBean("保存图片", 0))
        DialogUIUtils.showMdBottomSheet(this, true, "选项", items, 1,
                object : DialogUIItemListener() {
                    override fun onItemClick(text: CharSequence?, position: Int) {
                        if (position == 0) {
                            // Downloads at once when both storage permissions are already held;
                            // otherwise the request leads to onPermissionsGranted.
                            if(EasyPermissions.hasPermissions(this@NewProductDetailActivity,*permissions)){
                                mPresenter.downloadImg(imgUrl)
                            }else{
                                EasyPermissions.requestPermissions(this@NewProductDetailActivity, "保存图片需要读写外部存储",Constants.REQUIRE_PERMISSION_CODE, *permissions)
                            }
                        }
                    }
                }).show()
    }

    /**
     * A denial is ignored, so no message is shown and nothing is downloaded.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * Starts the download for any request code, using imgUrl as it was when the dialog was shown.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
          mPresenter.downloadImg(imgUrl)
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    /**
     * Read and write storage are checked and requested together, so both must be granted.
     */
    val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
