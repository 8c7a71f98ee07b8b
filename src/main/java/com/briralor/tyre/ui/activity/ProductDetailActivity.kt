/*
 * Shows one product's detail screen and sends the user's choice to the cart through the presenter.
 * initView reads the login token from shared preferences and the product id, batch (pici) and
 * order type from the launching intent, then asks the presenter for the product detail. Clicking a
 * specification sets the price text, the stock limit, specKey and the warehouse list, and clicking
 * a warehouse sets stockId. The add and buy buttons both call addShopCar with these values; is_buy
 * is set just before the call, and onSuccessAddShopCar reads it to decide whether to open order
 * confirmation. showChooseProductDialog builds a separate bottom dialog with its own adapters over
 * the same specification list and stockList.
 */
package com.briralor.tyre.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dou361.dialogui.DialogUIUtils
import com.briralor.tyre.R
import com.briralor.tyre.base.BaseMvpActivity
import com.briralor.tyre.inject.component.DaggerProductComponent
import com.briralor.tyre.iview.activity.ProductDetailView
import com.briralor.tyre.net.data.ProductDetail
import com.briralor.tyre.net.data.ProductDetailSpecifications
import com.briralor.tyre.net.data.ReceiverAddress
import com.briralor.tyre.net.data.Stock
import com.briralor.tyre.net.data.StockList
import com.briralor.tyre.presenter.activity.ProductDetailPresenter
import com.briralor.tyre.ui.adapter.DialogProductSpecAdapter
import com.briralor.tyre.ui.adapter.ProductDetailDialogListAdapter
import kotlinx.android.synthetic.main.activity_product_detail.*

class ProductDetailActivity : BaseMvpActivity<ProductDetailPresenter>(), ProductDetailView {
    // Read in initView from shared preferences under "token". It is lateinit, so any read before
    // initView throws.
    lateinit var token: String
    // Taken from the "product_id" extra and forced with !! in every presenter call, so launching
    // without that extra throws at the first call.
    var product_id: String? = null
    // Written only by the dialog's confirm button, which stores the last selected specification
    // found there.
    var specification: ProductDetailSpecifications? = null
    // Backing list shared by the screen's specAdapter and the dialog's adapter.
    // showChooseProductDialog does nothing while this list is empty.
    val specificationsListData: MutableList<ProductDetailSpecifications> = mutableListOf()
    // Written by the dialog's confirm button from its quantity text.
    var buy_num = 1
    // Holds the three warehouse lists a, b and c. Every read in the click listeners uses !!, so
    // those listeners throw while it is null, and showChooseProductDialog returns without showing
    // anything.
    var stockList: StockList? = null
    // Upper bound for the quantity add button. It stays 0 until a specification or a warehouse is
    // clicked, and with 0 the add button only shows a toast.
    var stock: Int = 0
    // Null and empty are both treated as no batch through StringUtils.isEmpty, and "" is then sent
    // in its place.
    var pici: String? = ""
    // The "order_type" extra, 0 when absent, passed to the presenter and on to
    // OrderConfirmActivity.
    var defaultType: Int = 0
    var is_buy = false
    // Id of the selected warehouse, sent by addShopCar. It is 0 until a specification or a
    // warehouse is clicked.
    var stockId: Int = 0
    // Backing list of dialogListAdapter. The specification listener clears it and refills it
    // through dialogListAdapter.data.
    val dialogListStockData: MutableList<Stock> = mutableListOf()
    lateinit var specAdapter: DialogProductSpecAdapter
    lateinit var dialogListAdapter: ProductDetailDialogListAdapter
    // Key of the clicked specification as text. It stays empty until a specification is clicked
    // and is sent as it is.
    var specKey: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_product_detail
    }

    override fun initView() {
        // The presenter gets its view before getProductDetail runs, so the results of that request
        // can reach this activity.
        mPresenter.mView = this
        ll_back.setOnClickListener { finish() }
        tv_title_tool_bar.text = "商品详情"
        token = SPUtils.getInstance().getString("token")
        product_id = intent.getStringExtra("product_id")
        pici = intent.getStringExtra("pici")
        defaultType = intent.getIntExtra("order_type", 0)

        // Both branches make the same request. The only difference is that an empty or null batch
        // is sent as "".
        if (!StringUtils.isEmpty(pici)) {
            mPresenter.getProductDetail(token, product_id!!, pici!!, defaultType)
        } else {
            mPresenter.getProductDetail(token, product_id!!, "", defaultType)
        }
        // Script, image loading and utf-8 text are enabled for the detail WebView, and every zoom
        // option is disabled.
        wv_product_detail.settings.javaScriptEnabled = true
        wv_product_detail.settings.useWideViewPort = false
        wv_product_detail.settings.loadWithOverviewMode = false
        wv_product_detail.settings.displayZoomControls = false
        wv_product_detail.settings.builtInZoomControls = false
        wv_product_detail.settings.setSupportZoom(false)
        wv_product_detail.settings.loadsImagesAutomatically = true
        wv_product_detail.settings.defaultTextEncodingName = "utf-8"
        ll_product_detail_shopping_group.setOnClickListener {
            startActivity(Intent(this, ShopCarActivity::class.java))
        }
        // Add and buy send the same request and differ only in is_buy. The quantity comes from the
        // text view as a string, not from buy_num.
        tv_product_detail_add.setOnClickListener {
            is_buy = false
            if (!StringUtils.isEmpty(pici)) {
                mPresenter.addShopCar(token, product_id!!, specKey, tv_dialog_product_detail_num.text.toString(), stockId, defaultType, pici!!)
            } else {
                mPresenter.addShopCar(token, product_id!!, specKey, tv_dialog_product_detail_num.text.toString(), stockId, defaultType, "")
            }

        }
        tv_product_detail_buy.setOnClickListener {
            is_buy = true
            if (!StringUtils.isEmpty(pici)) {
                mPresenter.addShopCar(token, product_id!!, specKey, tv_dialog_product_detail_num.text.toString(), stockId, defaultType, pici!!)
            } else {
                mPresenter.addShopCar(token, product_id!!, specKey, tv_dialog_product_detail_num.text.toString(), stockId, defaultType, "")
            }
        }

        // Warehouse rows scroll vertically. itemAnimator is null, so notifyDataSetChanged redraws
        // rows without change animations.
        val mLinearLayoutManager = LinearLayoutManager(this)
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        dialogListAdapter = ProductDetailDialogListAdapter(dialogListStockData)
        rlv_dialog_product_detail_stocks_list.layoutManager = mLinearLayoutManager
        rlv_dialog_product_detail_stocks_list.itemAnimator = null
        rlv_dialog_product_detail_stocks_list.adapter = dialogListAdapter

        val specLinearLayoutManager = LinearLayoutManager(this)
        specLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        specAdapter = DialogProductSpecAdapter(specificationsListData)
        dialog_product_detail_spec.layoutManager = specLinearLayoutManager
        dialog_product_detail_spec.itemAnimator = null
        dialog_product_detail_spec.adapter = specAdapter

        // Marks only the clicked item as selected. For example, a click on position 2 of three
        // items leaves isSelect as false, false, true. The price, stock, specKey and warehouse
        // list then follow that item.
        specAdapter.setOnItemClickListener { adapter, _, position ->
            LogUtils.d("position=$position")
            val data: List<ProductDetailSpecifications> = adapter.data as MutableList<ProductDetailSpecifications>
            val size = data.size
            if (size > 0) {
                for (i in 0 until size) {
                    val specifications = adapter.data[i] as ProductDetailSpecifications
                    specifications.isSelect = i == position
                    adapter.notifyDataSetChanged()
                }
            }
            val specifications = adapter.data[position] as ProductDetailSpecifications
            specKey = specifications.key.toString()
            stock = specifications.stock.toInt()
            // The currency sign is drawn at 12sp and the price at 20sp. The same span is built on
            // both price views.
            SpanUtils.with(tv_product_detail_price)
                    .append("￥")
                    .setFontSize(SizeUtils.sp2px(12f))
                    .append(specifications.price.toString())
                    .setFontSize(SizeUtils.sp2px(20f))
                    .create()
            SpanUtils.with(tv_product_detail_price_two)
                    .append("￥")
                    .setFontSize(SizeUtils.sp2px(12f))
                    .append(specifications.price.toString())
                    .setFontSize(SizeUtils.sp2px(20f))
                    .create()
            tv_product_detail_stock.text = specifications.stock.toString()
            // The list is cleared before the refill, so warehouses from an earlier specification
            // never stay behind.
            dialogListAdapter.data.clear()
            // The spec key picks the warehouse list: key 1 shows stockList.a, key 2 shows b, and
            // any other key shows c. Only the last entry with status 1, or the first entry when
            // none has it, is selected, and stockId is its id.
            if (specifications.key == 1) {
                if (stockList!!.a.size > 0) {
                    // For example, statuses [1, 0, 1] give pick 2. With statuses [0, 0],
                    // indexOfLast returns -1 and coerceAtLeast turns it into 0.
                    val pick = stockList!!.a.indexOfLast { it.status == 1 }.coerceAtLeast(0)
                    (0 until stockList!!.a.size).forEach {
                        stockList!!.a[it].isSelect = it == pick
                    }
                    stockId = stockList!!.a[pick].id.toInt()
                }
                dialogListAdapter.data.addAll(stockList!!.a)

            } else if (specifications.key == 2) {
                if (stockList!!.b.size > 0) {
                    val pick = stockList!!.b.indexOfLast { it.status == 1 }.coerceAtLeast(0)
                    (0 until stockList!!.b.size).forEach {
                        stockList!!.b[it].isSelect = it == pick
                    }
                    stockId = stockList!!.b[pick].id.toInt()
                }
                dialogListAdapter.data.addAll(stockList!!.b)

            } else {
                if (stockList!!.c.size > 0) {
                    val pick = stockList!!.c.indexOfLast { it.status == 1 }.coerceAtLeast(0)
                    (0 until stockList!!.c.size).forEach {
                        stockList!!.c[it].isSelect = it == pick
                    }
                    stockId = stockList!!.c[pick].id.toInt()
                }
                dialogListAdapter.data.addAll(stockList!!.c)
            }
            dialogListAdapter.notifyDataSetChanged()
        }

        // This fires on the first layout pass only and then removes itself, so later layout changes
        // keep the user's scroll position. Posting defers fullScroll until layout has finished,
        // so the content height is final when it scrolls to the bottom.
        nsl_product_default.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                nsl_product_default.viewTreeObserver.removeOnGlobalLayoutListener(this)
                nsl_product_default.post { nsl_product_default.fullScroll(View.FOCUS_DOWN) }
            }
        })
        // The quantity never drops below 1. For example, 1 becomes 0 and is then reset to 1.
        img_dialog_product_detail_minus_num.setOnClickListener {
            var num = tv_dialog_product_detail_num.text.toString().trim().toInt()
            num--
            if (num <= 1) {
                num = 1
            }
            tv_dialog_product_detail_num.text = "$num"
        }
        // For example, with stock 5 and quantity 5, num becomes 6, which is above the limit, so
        // the text is set to 5 and a toast appears. With stock 0 the text is not changed.
        img_dialog_product_detail_add_num.setOnClickListener {
            var num = tv_dialog_product_detail_num.text.toString().trim().toInt()
            num++
            if (num > stock) {
                if (stock > 0) tv_dialog_product_detail_num.text = stock.toString()
                ToastUtils.showShort("库存不足")
                return@setOnClickListener
            }
            tv_dialog_product_detail_num.text = "$num"
        }
        // Selection is cleared across all three warehouse lists before one row is marked. The
        // adapter holds the same Stock objects as stockList, because addAll copies references, so
        // a later specification switch shows only this choice.
        dialogListAdapter.setOnItemClickListener { adapter, _, position ->
            if (stockList!!.a.size > 0) {
                (0 until stockList!!.a.size).forEach {
                    stockList!!.a[it].isSelect = false
                }
            }
            if (stockList!!.b.size > 0) {
                (0 until stockList!!.b.size).forEach {
                    stockList!!.b[it].isSelect = false
                }
            }
            if (stockList!!.c.size > 0) {
                (0 until stockList!!.c.size).forEach {
                    stockList!!.c[it].isSelect = false
                }
            }
            val stock = adapter.data[position] as Stock
            // The local val shadows the field here, so this.stock is needed to write the field.
            // The clicked warehouse's stock becomes the new add-button limit.
            this.stock = stock.stock.toInt()
            val stockData = adapter.data[position] as Stock
            stockId = stockData.id.toInt()
            val data: List<Stock> = adapter.data as MutableList<Stock>
            val size = data.size
            if (size > 0) {
                for (i in 0 until size) {
                    val stockData = adapter.data[i] as Stock
                    stockData.isSelect = i == position
                }
            }
            // Only the clicked row keeps isSelect true. Its id becomes stockId for the next
            // addShopCar.
            LogUtils.d("选择的仓库ID是:$stockId")
            dialogListAdapter.notifyDataSetChanged()
        }
    }

    fun showChooseProductDialog() {
        if (stockList == null) {
            return
        }
        if (specificationsListData.size == 0) {
            return
        }
        // This local adapter hides the field of the same name. It wraps the same
        // specificationsListData objects, so isSelect changes made in the dialog also show on the
        // screen's list.
        val specAdapter = DialogProductSpecAdapter(specificationsListData)
        val inflate: View = layoutInflater.inflate(R.layout.dialog_product_detail_, null)
        val specRecycler = inflate.findViewById<RecyclerView>(R.id.dialog_product_detail_spec)
        val stocksListRecycler = inflate.findViewById<RecyclerView>(R.id.rlv_dialog_product_detail_stocks_list)
        val close = inflate.findViewById<ImageView>(R.id.img_dialog_product_detail_close)
        val buyNum = inflate.findViewById<TextView>(R.id.tv_dialog_product_detail_num)
        val minus = inflate.findViewById<ImageView>(R.id.img_dialog_product_detail_minus_num)
        val add = inflate.findViewById<ImageView>(R.id.img_dialog_product_detail_add_num)
        val confirmBtn = inflate.findViewById<Button>(R.id.btn_dialog_product_detail_confirm)
        val specLinearLayoutManager = LinearLayoutManager(inflate.context)
        specLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        specRecycler.layoutManager = specLinearLayoutManager
        specRecycler.adapter = specAdapter

        //仓库适配器
        //用来展示库存的列表
        val stocks: MutableList<Stock> = mutableListOf()
        // The warehouse list starts as list a, whichever specification is currently selected.
        stocks.addAll(stockList!!.a)
        val mLinearLayoutManager = LinearLayoutManager(this)
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val stockAdapter = ProductDetailDialogListAdapter(stocks)
        stocksListRecycler.layoutManager = mLinearLayoutManager
        stocksListRecycler.adapter = stockAdapter

        // Here the warehouse list follows the clicked position (0 gives a, 1 gives b, any other
        // gives c). The screen's listener follows the specification's key instead.
        specAdapter.setOnItemClickListener { adapter, _, position ->
            LogUtils.d("position=$position")
            val data: List<ProductDetailSpecifications> = adapter.data as MutableList<ProductDetailSpecifications>
            val size = data.size
            if (size > 0) {
                for (i in 0 until size) {
                    val specifications = adapter.data[i] as ProductDetailSpecifications
                    specifications.isSelect = i == position
                    adapter.notifyDataSetChanged()
                }
            }
            stockAdapter.data.clear()
            when (position) {
                0 -> stockAdapter.data.addAll(stockList!!.a)
                1 -> stockAdapter.data.addAll(stockList!!.b)
                else -> stockAdapter.data.addAll(stockList!!.c)
            }
            stockAdapter.notifyDataSetChanged()
        }

        // show() returns the displayed Dialog, and the confirm and close handlers below dismiss
        // it.
        val dialog: Dialog = DialogUIUtils.showCustomBottomAlert(this, inflate).show()


        // The loop keeps the last selected specification. If none is selected, specification keeps
        // its earlier value. key is computed from it but not used afterward.
        confirmBtn.setOnClickListener {
            var key: Int? = null
            for (i in 0 until specAdapter.data.size) {
                val specifications = specAdapter.data[i]
                if (specifications.isSelect) {
                    specification = specifications
                }
            }
            if (specification != null) {
                key = specification!!.key
            }
            // The dialog's quantity is copied into buy_num and the dialog is closed.
            buy_num = buyNum.text.toString().trim().toInt()
            dialog.dismiss()
        }
        minus.setOnClickListener {
            var num = buyNum.text.toString().trim().toInt()
            num--
            if (num <= 1) {
                num = 1
            }
            buyNum.text = num.toString()
        }
        // Unlike the screen's add button, this one has no stock limit.
        add.setOnClickListener {
            var num = buyNum.text.toString().trim().toInt()
            num++
            buyNum.text = num.toString()
        }
        close.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    override fun onSuccessProductDetail(data: ProductDetail) {
    }

    var addressId: String? = null
    // Request code that onActivityResult matches.
    val addressResult = 2

    // Only request code 2 with RESULT_OK is handled. The "address" extra is cast to
    // ReceiverAddress, and its id is stored as text in addressId.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == addressResult && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val address = data.getSerializableExtra("address") as ReceiverAddress
                addressId = address.id.toString()
            }
        }
    }

    override fun initActivityComponent() {
        // Builds the product component from the base activity's activityComponent and injects this
        // activity's fields.
        DaggerProductComponent.builder().activityComponent(activityComponent).build().inject(this)
    }

    // With a pici the result always opens order confirmation, whether "add" or "buy" was tapped.
    // Without one, only a buy (is_buy) navigates; a plain add just shows a toast. The returned
    // string is passed on as the cart ids.
    override fun onSuccessAddShopCar(data: String) {
        // The batch, when present, is forwarded together with the cart ids and order type.
        if (!StringUtils.isEmpty(pici)) {
            val intent = Intent(this, OrderConfirmActivity::class.java)
            intent.putExtra("cartids", data)
            intent.putExtra("pici", pici!!)
            intent.putExtra("order_type", defaultType)
            startActivity(intent)
            // finish() closes this screen, so pressing back on order confirmation does not return
            // here.
            finish()
        } else {
            if (is_buy) {
                val intent = Intent(this, OrderConfirmActivity::class.java)
                intent.putExtra("cartids", data)
                intent.putExtra("order_type", defaultType)
                startActivity(intent)
                finish()
            } else {
                // A plain add without a batch stays on this screen.
                ToastUtils.showShort("添加成功")
            }
        }

    }

}
