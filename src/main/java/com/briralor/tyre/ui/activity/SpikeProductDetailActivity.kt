/*
 * Shows one flash-sale product and lets the user add its stock to the cart or buy it at once. It
 * reads the token from SPUtils and the product and flash-sale ids from the intent, then asks the
 * presenter for the detail. onSuccessProductDetail fills the views and the stock list, then starts
 * a countdown to the end of the sale. Both buttons collect the quantities above zero into JSON for
 * addV4ShopCar. The is_buy flag, set just before that call, decides in v4AddShopCar whether to
 * show a toast or open order confirmation. Long-pressing the image downloads it through the
 * presenter once storage permission is held.
 */
package com.briralor.tyre.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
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
import com.briralor.tyre.iview.activity.SpikeProductDetailView
import com.briralor.tyre.net.data.ProductDetail
import com.briralor.tyre.net.data.V4Goods
import com.briralor.tyre.net.data.v4Stock
import com.briralor.tyre.presenter.activity.SpikeProductDetailPresenter
import com.briralor.tyre.ui.adapter.NewProductStockListAdapter
import java.io.File
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.android.synthetic.main.activity_spike_product_detail.*
import pub.devrel.easypermissions.EasyPermissions

class SpikeProductDetailActivity :BaseMvpActivity<SpikeProductDetailPresenter>(), SpikeProductDetailView,EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Only created after both ids are present, so it stays uninitialized when initView returns
     * early.
     */
    lateinit var adapter: NewProductStockListAdapter
    /**
     * Created only in onSuccessProductDetail, which is why onDestroy checks isInitialized.
     */
    lateinit var countDownTimer:CountDownTimer
    /**
     * Written by the cart and buy click handlers right before their shared addV4ShopCar call, and
     * read in v4AddShopCar to pick toast or checkout.
     */
    var is_buy=false//是否点击的立即购买
    lateinit var token:String
    var productId:String?=""
    var miaoshaID:String?=""
    /**
     * Backing list handed to the adapter; stock rows are appended to it when the detail arrives.
     */
    val listData:MutableList<v4Stock> = mutableListOf()
    /**
     * Falls back to -1 when the extra is missing; the requests below pass OrderType.SECKIL rather
     * than this value.
     */
    var orderType = -1//订单类型
    /**
     * Stays empty until the detail arrives; the long-press handler refuses to download while it is
     * empty.
     */
    var imgUrl=""//保存图片的url
    var keyWord=""//查看二手时搜索的关键词

    /**
     * The window flags are set before super.onCreate. On Lollipop and above the status bar is
     * transparent and content is laid out under it; on KitKat the translucent flag is used
     * instead; older versions are left unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = window
            //顶部的状态按 透明显示
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            //顶部的状态按 透明显示
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_spike_product_detail

    }

    override fun initView() {
        mPresenter.setMView(this)
        iv_new_product_back.setOnClickListener { finish() }

        // Reads the saved token stored under "token"; every presenter request in this activity
        // sends it.
        token=SPUtils.getInstance().getString("token")
        productId=intent.getStringExtra("product_id")
        miaoshaID=intent.getStringExtra("miaoshaid")
        orderType=intent.getIntExtra("order_type",-1)

        //网页内容的设置
        wv_spike_product_detail.run {
            // The detail body is later loaded as an HTML string, so scripts may run and zoom is
            // fully disabled.
            settings.javaScriptEnabled = true //允许JavaScript执行
            settings.useWideViewPort = false //不使用宽视口
            settings.loadWithOverviewMode = false //不按概览模式加载
            settings.displayZoomControls = false //隐藏webview缩放按钮
            settings.builtInZoomControls = false // 设置内置的缩放控件。 若为false，则该WebView不可缩放
            settings.setSupportZoom(false) //不支持缩放
            settings.loadsImagesAutomatically = true //支持自动加载图片
            settings.defaultTextEncodingName = "utf-8"
        }

        //缺少商品id或秒杀id时不加载
        if (StringUtils.isEmpty(productId)) return
        // With either id missing, no request is made and no list or button handlers are set, so
        // only the back button works.
        if (StringUtils.isEmpty(miaoshaID)) return

        //跳转查找二手商品的搜索列表
        tv_btn_check_second.setOnClickListener {
            // keyWord is empty until the detail has loaded, so an early tap searches with an empty
            // keyword.
            val intent = Intent(this, SecondProductListActivity::class.java)
            intent.putExtra(ConstantEnum.KEYWORD.CODE, keyWord)
            startActivity(intent)
        }

        //加载商品库存的列表
        val layoutManager = LinearLayoutManager(this)
        rlv_spike_product_stock_list.layoutManager=layoutManager
        adapter= NewProductStockListAdapter(listData)
        rlv_spike_product_stock_list.adapter=adapter

        // Asks for the flash-sale detail; the answer arrives in onSuccessProductDetail.
        mPresenter.getV4SpikeProductDetail(token,productId!!,miaoshaID!!,OrderType.SECKIL.type.toString(),"","")

        //加入购物车
        tv_product_detail_add.setOnClickListener {
            is_buy=false
            val cartList = mutableListOf<V4Goods>()
            // Flattens stock rows into cart entries: each product_key entry with num above zero
            // becomes V4Goods(key, num, row id). For example, row s1 with keys A=2 and B=0 gives a
            // single V4Goods(A, 2, s1).
            adapter.data.forEach {
                val stockId=it.id
                val key = it.product_key
                key.forEach { item ->
                    if (item.num>0){
                        cartList.add(V4Goods(item.key,item.num,stockId))
                    }
                }
            }
            // With no quantity chosen, only a toast is shown and no request is sent.
            if (cartList.size==0) {
                ToastUtils.showShort("请选择商品数量")
                return@setOnClickListener
            }
            mPresenter.addV4ShopCar(token,productId!!, OrderType.SECKIL.type,miaoshaID.toString(),"",GsonUtils.toJson(cartList))
        }

        //立即购买
        tv_spike_product_detail_buy.setOnClickListener {
            // Same cart building as the add button. The only difference is is_buy=true, which
            // makes v4AddShopCar go on to checkout.
            is_buy=true
            val cartList = mutableListOf<V4Goods>()
            adapter.data.forEach {
                val stockId=it.id
                val key = it.product_key
                key.forEach { item ->
                    if (item.num>0){
                        cartList.add(V4Goods(item.key,item.num,stockId))
                    }
                }
            }
            if (cartList.size==0) {
                ToastUtils.showShort("请选择商品数量")
                return@setOnClickListener
            }
            mPresenter.addV4ShopCar(token,productId!!, OrderType.SECKIL.type,miaoshaID.toString(),"",GsonUtils.toJson(cartList))
        }

        // Returns true in both branches so the long press is consumed.
        img_spike_product_image.setOnLongClickListener {
            if (StringUtils.isEmpty(imgUrl)) {
                ToastUtils.showShort("获取图片地址失败")
                return@setOnLongClickListener true
            }
            showDownloadDialog()
            true
        }
    }

    /**
     * Builds the Dagger component that injects mPresenter into this activity.
     */
    override fun initActivityComponent() {
        DaggerProductComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    /**
     * 秒杀详情请求成功的回调
     */
    override fun onSuccessProductDetail(data: ProductDetail) {

        // Kept for the long-press download and the second-hand search button.
        imgUrl=data.indexpic
        keyWord=data.keywords
        //图片的展示
        img_spike_product_image?.also {
            // The null-safe calls let this callback skip any view that is no longer there.
            Glide.with(it).load(data.indexpic).into(it)
        }
        //第一行的商品名称
        tv_spike_product_name?.also {
            // The title is only replaced when it is non-empty, so the layout's own text stays
            // otherwise.
            if (!StringUtils.isEmpty(data.title)) {
                it.text = data.title
            }
        }

        //第二行的描述信息
        tv_spike_product_desc?.also {
            if (!StringUtils.isEmpty(data.description)) {
                it.text = data.description
            }
        }

        //第三行的秒杀价格
        tv_spike_product_price?.also {
            it.text=data.price
        }

        //网页信息的内容
        web_spike_group?.also {
            //web表格内的内容
            if (!StringUtils.isEmpty(data.content)) {
                // Visibility is only raised here, while the content is loaded into the WebView
                // even when it is empty.
                it.visibility = View.VISIBLE
            }
            wv_spike_product_detail?.also { webView ->
                webView.loadDataWithBaseURL(null,data.content, "text/html; charset=utf-8", "utf-8", null)
            }
        }

        //原价的范围
        tv_second_product_price_range?.also {
            // Builds a range such as "￥100-200", with the currency sign at 12sp and the numbers
            // and dash at 30sp.
            SpanUtils.with(it).append("￥").setFontSize(SizeUtils.sp2px(12f))
                .append(data.old_price_min.toString()).setFontSize(SizeUtils.sp2px(30f))
                .append("-").setFontSize(SizeUtils.sp2px(30f))
                .append(data.old_price_max.toString()).setFontSize(SizeUtils.sp2px(30f))
                .create()
        }

        //商品库存信息的列表
        if (data.stocklist.size>0) {
            // addData appends to the existing rows instead of replacing them.
            adapter.addData(data.stocklist)
        }

        //不是二手商品时隐藏原价
        if (data.is_old==0) rl_spike_price_group?.also {
            // Runs only when is_old is 0; otherwise the group keeps its layout visibility.
            it.visibility=View.GONE
        }

        //计算距秒杀结束的剩余时间
        val nowTime:LocalDateTime= LocalDateTime.now()
        // Expects three dash-separated numbers: year, month, day. The sale counts as ending at
        // midnight after that day.
        val endDate= data.miaosha_end_date.split("-")
        val endTime=LocalDateTime.of(endDate[0].toInt(),endDate[1].toInt(),endDate[2].toInt(),0,0,0).plusDays(1)
        // Whole seconds converted to milliseconds. For example, at 22:00 on the end day the timer
        // gets 7,200,000 ms.
        val remainingTime = Duration.between(nowTime, endTime).seconds *1000

        //申明一个倒数计时
        countDownTimer = object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Breaks the remainder into units. For example, 90,061 s gives 1 day, 1 hour, 1
                // minute and 1 second.
                val allSecond = millisUntilFinished/1000
                val day = allSecond / (24*60*60)
                val hour = allSecond % (24*60*60) /(60*60)
                val minute = allSecond % (60*60) /60
                val second = allSecond % 60

                tv_spike_product_day?.also {
                    it.text=day.toString()+"天"
                }
                tv_spike_product_hour?.also {
                    it.text=hour.toString()
                }
                tv_spike_product_minute?.also {
                    it.text=minute.toString()
                }
                tv_spike_product_second?.also {
                    it.text=second.toString()
                }
            }

            // Nothing happens when time runs out; the views keep what the last tick wrote.
            override fun onFinish() {

            }

        }
        countDownTimer.start()

    }


    /**
     * data holds the created cart ids. Add-to-cart only shows a toast, while buy-now passes the
     * ids on to checkout.
     */
    override fun v4AddShopCar(data: List<String>) {

        if (!is_buy) ToastUtils.showShort("加入购物车成功,请在购物车查看订单")
        //立即购买的时候跳转至支付页面
        else{
            if (data.size>0){
                //将购物车id用逗号拼接

                var dataStr = ""

                data.forEach {
                    // Joins the ids with a trailing comma, so ["1","2"] becomes "1,2,".
                    dataStr=dataStr+ it +","
                }

                // Drops that trailing comma; this is only reached when data has at least one id.
                dataStr=dataStr.substring(0,dataStr.length-1)

                val intent = Intent(this,OrderConfirmActivity::class.java)
                // Checkout opens with NORMAL order type, the flash-sale id and the cart ids, and
                // this page then closes.
                intent.putExtra("order_type",OrderType.NORMAL.type)
                intent.putExtra("miaoshaid",miaoshaID)
                intent.putExtra("cartids",dataStr)
                startActivity(intent)
                finish()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // The guard is needed because the timer only exists once the detail has loaded.
        if (::countDownTimer.isInitialized) {
            //结束调用onFinish
            countDownTimer.onFinish()
            countDownTimer?.cancel()
        }

    }

    override fun onDownloadSuccess(file: File?) {

        // The saved path is shown only when FileUtils finds the file.
        if (FileUtils.isFileExists(file))
            ToastUtils.showShort("文件路径:" + file?.absolutePath?.toString())

    }

    /**
     * 保存图片的弹窗
     */
    fun showDownloadDialog() {

        // A single option at index 0, which the position == 0 check below matches.
        val listBean: MutableList<TieBean> = ArrayList()
        listBean.add(TieBean("保存图片", 0))

        val dialogUIItemListener: DialogUIItemListener = object : DialogUIItemListener() {
            override fun onItemClick(text: CharSequence?, position: Int) {

                if (position == 0) {
                    //向服务器请求下载图片
                    if (EasyPermissions.hasPermissions(
                            this@SpikeProductDetailActivity,
                            *permissions
                        )
                    ) {
                        // With the permissions already held, the download starts straight away.
                        // Otherwise onPermissionsGranted starts it once they are granted.
                        mPresenter.downloadImg(imgUrl)
                    } else {
                        //要申请的权限
                        EasyPermissions.requestPermissions(
                            this@SpikeProductDetailActivity,
                            "保存图片需要读写外部存储", Constants.REQUIRE_PERMISSION_CODE,
                            *permissions
                        )
                    }


                }
            }
        }
        val dialog = DialogUIUtils.showMdBottomSheet(
            this,
            true,
            "选项",
            listBean,
            1,
            dialogUIItemListener
        )
        dialog.show()
    }


    /**
     * The same array is used both to check and to request permission.
     */
    val permissions =  arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE )

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Ignores requestCode and starts the download for any grant.
        mPresenter.downloadImg(imgUrl)
    }

    /**
     * On denial nothing is downloaded and nothing is shown.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

}
