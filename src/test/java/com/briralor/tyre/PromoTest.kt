/*
 * Robolectric tests drive the promotion screens (flash sale, seckill area, presale list, detail
 * and orders, buy-and-send) against the in-process shop state that server.state() exposes and
 * changes. Each test logs in, seeds or edits that state, launches a screen and waits for its
 * adapter to fill. It then acts through clicks, load-more and pull-to-refresh. Results are checked
 * both on the views and on the state the requests changed, such as cart lines, orders, quotas and
 * claimed coupons. The private helpers lay lists out so rows exist, click and drain the main
 * looper, and catch the next started activity; a screen opened through an intent is launched again
 * from that intent to go on.
 */
package com.briralor.tyre

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.briralor.tyre.common.ConstantEnum
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.common.PageType
import com.briralor.tyre.net.data.SeckillBatchData
import com.briralor.tyre.server.ShopState
import com.briralor.tyre.ui.activity.BuyAndSendActivity
import com.briralor.tyre.ui.activity.NewProductDetailActivity
import com.briralor.tyre.ui.activity.OrderConfirmActivity
import com.briralor.tyre.ui.activity.OrderDetailActivity
import com.briralor.tyre.ui.activity.PayActivity
import com.briralor.tyre.ui.activity.PresaleActivity
import com.briralor.tyre.ui.activity.PresaleDetailActivity
import com.briralor.tyre.ui.activity.PresaleOrderManagerActivity
import com.briralor.tyre.ui.activity.ProductDetailActivity
import com.briralor.tyre.ui.activity.SeckillActivity
import com.briralor.tyre.ui.activity.SecondProductListActivity
import com.briralor.tyre.ui.activity.SpikeActivity
import com.briralor.tyre.ui.activity.SpikeProductDetailActivity
import com.briralor.tyre.ui.activity.WebActivity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Calendar

/** Promotions: flash sale, seckill area, presale and its orders, buy-and-send. */
class PromoTest : AppTest() {

    /**
     * Read through a getter on each use, so every intent built below takes the application of the
     * running test.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    /**
     * Explicit intent for T; the reified type lets the class be named without passing it in.
     */
    private inline fun <reified T : Activity> intent() = Intent(ctx, T::class.java)

    /** Lays the list out (tall enough for every row) and answers the row at adapter position [pos]. */
    private fun row(list: RecyclerView, pos: Int): View {
        // An exact 1080 by 20000 pixel measure makes the list bind rows far past a phone-sized
        // screen, so findViewHolderForAdapterPosition finds positions such as 10 or 11 after
        // load-more; with a short height those rows would have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Failing with AssertionError names the missing position in the test report instead of a
        // bare null dereference.
        return list.findViewHolderForAdapterPosition(pos)?.itemView ?: throw AssertionError("no row $pos")
    }

    private fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        // Runs the tasks the click posted to the main looper, so whatever the handler changes is
        // visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps "+" [times] times on the first price row of the first stock point of a product detail. */
    private fun addCount(stockList: RecyclerView, times: Int = 1) {
        val inner = row(stockList, 0).findViewById<RecyclerView>(R.id.rlv_stock_detail_list)
        // row(inner, 1) is looked up on every tap rather than once, so each click goes to the
        // holder bound at position 1 at that moment.
        repeat(times) { click(row(inner, 1), R.id.item_btn_tv_new_product_stock_list_add) } // 0 is the header
    }

    /**
     * Unlike started, polls until an intent with a component appears; nextStartedActivity removes
     * each intent it returns, so component-less ones are dropped on the way.
     */
    private inline fun <reified T : Activity> waitStarted(from: Activity): Intent {
        var next: Intent? = null
        waitUntil("${T::class.java.simpleName} started") { // skips the storage permission request of "save picture"
            shadowOf(from).nextStartedActivity?.takeIf { it.component != null }?.also { next = it } != null
        }
        // Only the first intent with a component is checked, so a different screen opening first
        // fails here rather than being skipped.
        assertEquals(T::class.java.name, next!!.component!!.className)
        return next!!
    }

    /**
     * first throws NoSuchElementException when the flash list has no item for productid.
     */
    private fun flashItem(productid: String) = server.state().flash.products.first { it.productid == productid }

    /**
     * Builds a promotion entry whose id is "9" before the product id, e.g. product "3" gives id
     * "93", with num 5, buy_num 2, send_num 1 and price 100.0; callers add it to the flash or
     * buy-and-send list.
     */
    private fun promoItem(productid: String) = ShopState.PromoItem().apply {
        id = "9$productid"; this.productid = productid; num = 5; buy_num = 2; send_num = 1; price = 100.0
    }

    /**
     * Opens flash product "10" of flash sale "1" as a seckill order and returns once its detail
     * data has loaded, so stock rows can be tapped at once.
     */
    private fun spikeDetail() = launch<SpikeProductDetailActivity>(intent<SpikeProductDetailActivity>()
        .putExtra("product_id", "10").putExtra("miaoshaid", "1").putExtra("order_type", OrderType.SECKIL.type))
        .also { d -> waitUntil("flash product") { d.adapter.data.isNotEmpty() } }

    @Test
    fun flashSaleShowsSessionCountdownRulesAndOpensAProduct() {
        loggedIn()
        // Nine items are added; the first page holds 10 rows and the second brings it to 12, so
        // the list serves 12 in total.
        server.state().flash.products.addAll(listOf("1", "2", "3", "4", "7", "8", "9", "11", "12").map { promoItem(it) })
        val spike = launch<SpikeActivity>()
        waitUntil("flash products") { spike.adapter.data.size == 10 }
        // Products 5, 6 and 10, none of the nine added, lead the list.
        assertEquals(listOf("5", "6", "10"), spike.adapter.data.take(3).map { it.productid })
        // the row of a product without rapid delivery, rebound to one with it, shows the tag
        val sl = spike.findViewById<RecyclerView>(R.id.rlv_spike_list)
        val vh = sl.getChildViewHolder(row(sl, 0)) as BaseViewHolder
        spike.adapter.onBindViewHolder(vh, spike.adapter.data.indexOfFirst { it.is_jipei == 1 })
        assertEquals(View.VISIBLE, vh.getView<View>(R.id.tv_spike_product_status).visibility)
        // Requests the next page directly through the load-more module instead of scrolling to the
        // end.
        spike.adapter.loadMoreModule.loadMoreToLoading()
        waitUntil("page 2") { spike.adapter.data.size == 12 }
        // A pull-to-refresh drops back to page 1, so the count returns from 12 to 10.
        pull(spike.findViewById(R.id.srl_spike_refresh))
        waitUntil("refreshed") { spike.adapter.data.size == 10 }
        // Advancing the clock one second lets the countdown tick, after which its group is shown
        // and the day field filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, spike.findViewById<View>(R.id.spike_countdown_time_group).visibility)
        assertEquals("7", text(spike.window.decorView, R.id.tv_spike_day_num)) // ends at the close of the 7th day

        click(spike.window.decorView, R.id.iv_spike_rule)
        // The rule icon opens WebActivity with SPIKE_RULE as PAGE_TYPE; launching that intent
        // shows the page loads the flash sale's content string as data.
        val rules = started<WebActivity>(spike)
        assertEquals(PageType.SPIKE_RULE.code, rules.getIntExtra("PAGE_TYPE", -1))
        val web = launch<WebActivity>(rules)
        assertEquals(server.state().flash.content, shadowOf(web.webView).lastLoadDataWithBaseURL.data)

        // Position 2 is product 10, the third of the leading rows checked above, so its detail
        // opens for flash sale 1.
        row(spike.findViewById(R.id.rlv_spike_list), 2).performClick()
        val open = started<SpikeProductDetailActivity>(spike)
        assertEquals("10", open.getStringExtra("product_id"))
        assertEquals("1", open.getStringExtra("miaoshaid"))
        assertEquals(OrderType.SECKIL.type, open.getIntExtra("order_type", -1))
        // Opening the product also finishes the flash list.
        assertTrue(spike.isFinishing)
    }

    @Test
    fun flashProductSavesItsPictureAndIsBoughtAtTheFlashPrice() {
        loggedIn()
        val detail = spikeDetail()
        // The detail shows the flash price with two decimals.
        assertEquals("405.00", text(detail.window.decorView, R.id.tv_spike_product_price))
        click(detail.window.decorView, R.id.tv_btn_check_second)
        // The check button opens the product list searched by the spec in the keyword extra.
        assertEquals("205/55R16", started<SecondProductListActivity>(detail).getStringExtra(ConstantEnum.KEYWORD.CODE))

        // A long press on the picture opens a sheet whose save entry asks for storage access; the
        // grant is set on the shadow app and the result delivered by hand with request code 1000,
        // since no system dialog answers under Robolectric.
        detail.findViewById<View>(R.id.img_spike_product_image).performLongClick()
        val sheet = ShadowDialog.getLatestDialog() ?: throw AssertionError("no save sheet")
        clickText(sheet.window!!.decorView, "保存图片")
        val perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(detail.application).grantPermissions(*perms)
        detail.onRequestPermissionsResult(1000, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // The toast after saving carries the saved file's path after its prefix; that file must
        // exist and be non-empty.
        waitUntil("picture saved") { toast()?.startsWith("文件路径:") == true }
        assertTrue(File(toast()!!.removePrefix("文件路径:")).length() > 0)

        // Two taps on "+" give a count of 2, which the cart line carries as num.
        addCount(detail.findViewById(R.id.rlv_spike_product_stock_list), 2)
        click(detail.window.decorView, R.id.tv_spike_product_detail_buy)
        val toConfirm = waitStarted<OrderConfirmActivity>(detail)
        val line = server.state().cart.last()
        // The cart line is an order of type 1 in flash sale 1 with 2 pieces.
        assertEquals(listOf(1, "1", 2), listOf(line.order_type, line.miaoshaid, line.num))
        // The confirm screen is opened as a normal order but keeps the flash sale id and the cart
        // line id as cartids.
        assertEquals(OrderType.NORMAL.type, toConfirm.getIntExtra("order_type", -1))
        assertEquals("1", toConfirm.getStringExtra("miaoshaid"))
        assertEquals(line.id, toConfirm.getStringExtra("cartids"))

        val confirm = launch<OrderConfirmActivity>(toConfirm)
        waitUntil("preview") { confirm.adapter.data.isNotEmpty() }
        click(confirm.window.decorView, R.id.tv_order_confirm_confirm_order)
        val toPay = waitStarted<PayActivity>(confirm)
        val pay = launch<PayActivity>(toPay)
        // Selects this group's pay option before paying; the pay screen finishes once payment
        // succeeds.
        click(pay.window.decorView, R.id.rl_pay_saldozahlung_group)
        click(pay.window.decorView, R.id.btn_pay)
        waitUntil("paid") { pay.isFinishing }
        val order = server.state().orders.last()
        // The order is status 1 with goods 810.0, the flash price 405.00 times the 2 pieces.
        assertEquals(listOf(1, 810.0), listOf(order.status, order.goods))
        // The flash quota left for product 10 reads 18 after the order.
        assertEquals(18, flashItem("10").num)
    }

    @Test
    fun seckillAreaListsBatchesHotProductsAndCouponsAndClaimsOne() {
        loggedIn()
        // The buy-and-send list is filled with eight added entries before the seckill area opens.
        server.state().buySend.products.addAll(listOf("1", "3", "4", "5", "6", "7", "8", "10").map { promoItem(it) })
        val seckill = launch<SeckillActivity>(intent<SeckillActivity>().putExtra("PAGE_TYPE", -1))
        val root = seckill.window.decorView
        val list = seckill.findViewById<RecyclerView>(R.id.rlv_seckill_list)
        // Four batches and a non-empty coupon list come with the first load.
        waitUntil("batches and coupons") { seckill.batch.size == 4 && seckill.couponAdapter.data.isNotEmpty() }
        // The first batch's start time shows as 08:00.
        assertEquals("08:00", text(root, R.id.tv_seckill_one_time))
        // the countdown runs to the end of the running batch
        seckill.batch.firstOrNull { it.status == 1 }?.let { assertTrue(Math.abs(seckill.endTime - it.end) <= 5) }
        // Whether a batch runs depends on the wall clock: the current hour must be at least its
        // from and below its to. At hour 9 a batch from 8 to 10 runs; at hour 10 it does not, and
        // the wait below is skipped.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val running = server.state().batches.any { hour >= it.from && hour < it.to }
        if (running) { // the running batch loads by itself
            waitUntil("running batch") { seckill.productAdapter.data.isNotEmpty() }
        }
        click(root, R.id.ll_seckill_one_time_group)
        // The first batch holds product 5 alone.
        waitUntil("first batch") { seckill.productAdapter.data.map { it.productid } == listOf("5") }
        // load-more asks for the batch's next page (none here) and ends
        seckill.productAdapter.loadMoreModule.loadMoreToLoading()
        waitUntil("batch page 2") { seckill.productAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // the seckill tab again: the batches are replaced and the running one loads from page 1
        val n = answers.size
        click(root, R.id.tv_seckill)
        // A list whose first element is SeckillBatchData marks the batches being fetched again.
        waitUntil("batches again") { answers.drop(n).any { it is List<*> && it.firstOrNull() is SeckillBatchData } }
        assertEquals(4, seckill.batch.size)
        if (running) waitUntil("running batch again") { seckill.productAdapter.data.isNotEmpty() }
        click(root, R.id.ll_seckill_one_time_group)
        waitUntil("first batch again") { seckill.productAdapter.data.map { it.productid } == listOf("5") }
        // The row's button opens the plain product detail for product 5, with batch "1" as pici
        // and order type 1.
        click(row(list, 0), R.id.tv_item_order_manager_again)
        val open = started<ProductDetailActivity>(seckill)
        assertEquals(listOf("5", "1", 1), listOf(open.getStringExtra("product_id"), open.getStringExtra("pici"),
            open.getIntExtra("order_type", -1)))

        click(root, R.id.tv_hot)
        // The hot tab fills 10 rows, and its second page adds one more, all marked hot.
        waitUntil("hot products") { seckill.productAdapter.data.size == 10 }
        seckill.productAdapter.loadMoreModule.loadMoreToLoading()
        waitUntil("hot page 2") { seckill.productAdapter.data.size == 11 }
        assertTrue(seckill.productAdapter.data.all { it.isHot })

        click(root, R.id.tv_coupon)
        waitUntil("coupons") { seckill.couponAdapter.data.size == 3 }
        // Three coupons are listed; pos is the first one not yet claimed (status 0), while status
        // 1 marks a claimed one.
        val pos = seckill.couponAdapter.data.indexOfFirst { it.status == 0 }
        val id = seckill.couponAdapter.data[pos].id
        // a row that showed a claimed coupon offers the claim button again when rebound to this one
        val vh = list.getChildViewHolder(row(list, pos)) as BaseViewHolder
        seckill.couponAdapter.onBindViewHolder(vh, seckill.couponAdapter.data.indexOfFirst { it.status == 1 })
        seckill.couponAdapter.onBindViewHolder(vh, pos)
        // After the rebind the claim button shows and the received mark is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.tv_item_coupon_status_not_receive,
            R.id.img_item_coupon_received).map { vh.getView<View>(it).visibility })
        click(row(list, pos), R.id.tv_item_coupon_status_not_receive)
        // Claiming shows the success toast and reloads the list, where the coupon now has status
        // 1.
        waitUntil("claimed") { toast() == "领取成功" }
        waitUntil("list reloaded") { seckill.couponAdapter.data.any { it.id == id && it.status == 1 } }
        // The state records the claim for user 1 and this coupon id.
        assertTrue(server.state().userCoupons.any { it.user == 1 && it.coupon == id })
    }

    @Test
    fun presaleListSearchesAndOpensAProduct() {
        loggedIn()
        // Eight presales with ids 91 to 98, all for product 3 with the same keywords; only the
        // eighth has no picture.
        server.state().presales.addAll((1..8).map { i -> ShopState.Presale().apply {
            id = "9$i"; productid = "3"; title = "预售 马牌 $i"; sn = ""; keywords = "205/55R16"; img = if (i < 8) "img/ps1.png" else ""
            production_year = "2024"; arrivaltime = "2099-09-01"; num = 10; minnum = 1; surplus_num = 10; price = 400.0
        } })
        // The list is opened with a presale extra of "5".
        val presale = launch<PresaleActivity>(intent<PresaleActivity>().putExtra("presale", "5"))
        // 10 rows on the first page and 11 after the second, so 11 presales are served in all.
        waitUntil("presale products") { presale.preSaleProductAdapter.data.size == 10 }
        presale.preSaleProductAdapter.loadMoreModule.loadMoreToLoading()
        waitUntil("page 2") { presale.preSaleProductAdapter.data.size == 11 }
        // a row rebound to a product without a picture drops the one it showed
        val list = presale.findViewById<RecyclerView>(R.id.rlv_presal_list)
        val pic = row(list, 0).findViewById<ImageView>(R.id.item_presale_img_product)
        // Waits for the picture of row 0 to load before the rebind.
        waitUntil("picture") { pic.drawable != null }
        // Binding by hand to the index found, not to position 0, puts the picture-less item into
        // the holder whose image has already loaded.
        presale.preSaleProductAdapter.run { onBindViewHolder(list.findViewHolderForAdapterPosition(0) as BaseViewHolder, data.indexOfFirst { it.indexpic.isEmpty() }) }
        assertNull(pic.drawable)
        val search = presale.findViewById<EditText>(R.id.tv_home_search)
        search.setText("215/60R16")
        // The search runs on the IME search action with the typed spec and leaves the presale with
        // id "2" alone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("search result") { presale.preSaleProductAdapter.data.map { it.id } == listOf("2") }
        // Its buy button opens the presale detail with that id.
        click(row(presale.findViewById(R.id.rlv_presal_list), 0), R.id.item_tv_presale_product_now_buy)
        assertEquals("2", started<PresaleDetailActivity>(presale).getStringExtra("presale"))
    }

    @Test
    fun presaleProductIsOrderedForPickupAndGoesToPay() {
        loggedIn()
        val detail = launch<PresaleDetailActivity>(intent<PresaleDetailActivity>().putExtra("presale", "1"))
        val root = detail.window.decorView
        waitUntil("presale detail") { text(root, R.id.tv_presale_product_detail_num) == "2" } // minnum
        // One "+" raises the count from 2 to 3, which the order intent carries as number.
        click(root, R.id.tv_presale_product_detail_plus)
        click(root, R.id.tv_second_product_now_buy)
        val toConfirm = started<OrderConfirmActivity>(detail)
        assertEquals(listOf(OrderType.PRESALE.type, "1", 3), listOf(toConfirm.getIntExtra("order_type", -1),
            toConfirm.getStringExtra("presale"), toConfirm.getIntExtra("number", -1)))

        val confirm = launch<OrderConfirmActivity>(toConfirm)
        val c = confirm.window.decorView
        waitUntil("presale preview") { confirm.adapter.data.isNotEmpty() }
        // Self pickup is chosen, with the contact name and phone filled below.
        click(c, R.id.tv_order_confim_self_pickup)
        c.findViewById<EditText>(R.id.et_order_confirm_people_name).setText("王五")
        c.findViewById<EditText>(R.id.et_order_confirm_people_phone).setText("13700000000")
        click(c, R.id.tv_order_confirm_confirm_order)
        // Confirming creates the order and opens payment with its id and the presale order type.
        val toPay = waitStarted<PayActivity>(confirm)
        val order = server.state().orders.last()
        assertEquals(order.id, toPay.getStringExtra("order_id"))
        assertEquals(OrderType.PRESALE.type, toPay.getIntExtra("order_type", -1))
        // The order is kind 1, marked for self pickup, with the entered contact and 3 pieces.
        assertEquals(listOf(1, 1, "王五", "13700000000", 3), listOf(order.kind, order.self_pickup,
            order.consignee_name, order.consignee_tel, order.items[0].num))
        // The presale's remaining count reads 57 after this order.
        assertEquals(57, server.state().presale("1").surplus_num)
        // opened without the presale's id: refused and closed
        val bare = launch<OrderConfirmActivity>(Intent().putExtra("order_type", OrderType.PRESALE.type).putExtra("number", 3))
        assertTrue(bare.isFinishing)
        assertEquals("预售信息不正确,请联系管理员", toast())
    }

    /** Adds a presale order of user 1 in [status], shaped like the seeded one. */
    private fun presaleOrder(status: Int, time: String? = null): ShopState.Order {
        val st = server.state()
        val seeded = st.orderByNo("P202401120001")
        return ShopState.Order().apply {
            // Takes the seeded order's add time unless time is given, and its items. The id comes
            // from nextId, which is then incremented, so with nextId 40 the order gets id "40" and
            // orderno "PT40"; this.status is written out because the parameter has the same name.
            id = (st.nextId++).toString(); orderno = "PT$id"; addtime = time ?: seeded.addtime; user = 1; kind = 1
            this.status = status; items = seeded.items
            // Adding to orders makes the new order part of what the presale order screen loads.
            st.orders.add(this)
        }
    }

    /**
     * Opens the presale order list and waits for its first page.
     */
    private fun presaleOrders(): PresaleOrderManagerActivity =
        launch<PresaleOrderManagerActivity>().also { a -> waitUntil("presale orders") { a.adapter.data.isNotEmpty() } }

    @Test
    fun presaleOrdersByTabConfirmCancelAndOpen() {
        loggedIn()
        val toReceive = presaleOrder(2)
        val unpaid = presaleOrder(0)
        val orders = presaleOrders()
        val root = orders.window.decorView
        val list = orders.findViewById<RecyclerView>(R.id.rlv_presale_order_manager_list)
        // The seeded order plus the two added make three rows under the first tab.
        assertEquals(3, orders.adapter.data.size)

        click(root, R.id.rl_presale_order_manager_received_group)
        // The to-receive tab lists orders with status 1 and 2.
        waitUntil("to receive") { orders.adapter.data.map { it.status }.sorted() == listOf(1, 2) }
        val pos = orders.adapter.data.indexOfFirst { it.orderno == toReceive.orderno }
        // On the status 2 row this button confirms receipt; the order moves to status 3 and leaves
        // the tab.
        click(row(list, pos), R.id.tv_item_order_manager_again)
        waitUntil("received") { orders.adapter.data.size == 1 }
        assertEquals(3, toReceive.status)

        click(root, R.id.rl_presale_order_manager_payment_group)
        // The unpaid tab lists only the status 0 order added here.
        waitUntil("unpaid") { orders.adapter.data.map { it.orderno } == listOf(unpaid.orderno) }
        click(row(list, 0), R.id.tv_item_order_manager_cancel)
        // Cancelling sets status 4; the row stays and its state label reads the cancelled string.
        waitUntil("cancelled") { text(row(list, 0), R.id.tv_item_order_manager_state) == orders.getString(R.string.canceld) }
        assertEquals(4, unpaid.status)

        // A click on the first product row inside the order opens its order detail as a presale
        // order.
        row(row(list, 0).findViewById(R.id.rlv_item_product), 0).performClick()
        val open = started<OrderDetailActivity>(orders)
        assertEquals(listOf(unpaid.id, OrderType.PRESALE.type), listOf(open.getStringExtra("order_id"),
            open.getIntExtra("order_type", -1)))
    }

    @Test
    fun buyAndSendShowsTheCampaignAndCartsWithItsBuyId() {
        loggedIn()
        // Eight entries are added; the campaign shows 10 rows, then 11 after the second page.
        server.state().buySend.products.addAll(listOf("1", "3", "4", "5", "6", "7", "8", "10").map { promoItem(it) })
        val buy = launch<BuyAndSendActivity>()
        waitUntil("campaign products") { buy.productAdapter.data.size == 10 }
        buy.productAdapter.loadMoreModule.loadMoreToLoading()
        waitUntil("page 2") { buy.productAdapter.data.size == 11 }
        // The banner holds two real pages.
        assertEquals(2, buy.bannerAdapter.realCount)
        row(buy.findViewById(R.id.rlv_buy_and_send_list), 0).performClick()
        val open = started<NewProductDetailActivity>(buy)
        // The first row is product 2, opened with the buy-and-send page type and campaign id "1"
        // as buyid.
        assertEquals(listOf("2", PageType.BUY_AND_SEND.code, "1"), listOf(open.getStringExtra("product_id"),
            open.getIntExtra("PAGE_TYPE", -1), open.getStringExtra("buyid")))

        val detail = launch<NewProductDetailActivity>(open)
        waitUntil("product") { detail.adapter.data.isNotEmpty() }
        val lines = server.state().cart.size
        addCount(detail.findViewById(R.id.rlv_new_product_stock_list))
        // One "+" tap and an add-to-cart tap add one cart line.
        click(detail.window.decorView, R.id.tv_product_detail_add)
        waitUntil("added") { server.state().cart.size == lines + 1 }
        val line = server.state().cart.last()
        // That line is an order of type 2 carrying buyid "1" for product 2.
        assertEquals(listOf(2, "1", "2"), listOf(line.order_type, line.buyid, line.productid))
    }

    // ---- rules ----

    @Test
    fun anEndedFlashSaleShowsNothingAndRefusesItsProducts() {
        loggedIn()
        val detail = spikeDetail() // opened while the sale runs
        server.state().flash.days = -1 // ended yesterday
        val spike = launch<SpikeActivity>()
        // With days at -1 the list refuses with a toast; the countdown hides and no rows load.
        waitUntil("refusal") { toast() == "秒杀活动已结束" }
        assertEquals(View.GONE, spike.findViewById<View>(R.id.spike_countdown_time_group).visibility)
        assertTrue(spike.adapter.data.isEmpty())

        val lines = server.state().cart.size
        // The detail opened earlier still lets a count be set.
        addCount(detail.findViewById(R.id.rlv_spike_product_stock_list))
        // Clears earlier toasts, so the wait below matches only a toast from the add tap.
        ShadowToast.reset()
        click(detail.window.decorView, R.id.tv_product_detail_add)
        waitUntil("cart refusal") { toast() == "秒杀活动已结束" }
        // No cart line is added.
        assertEquals(lines, server.state().cart.size)
    }

    @Test
    fun flashQuotaCapsTheCountAndASoldOutItemIsNotOrdered() {
        loggedIn()
        // A quota of 1 for product 10.
        flashItem("10").num = 1
        val detail = spikeDetail()
        val stockList = detail.findViewById<RecyclerView>(R.id.rlv_spike_product_stock_list)
        // Three taps on "+" still leave the count within the quota.
        addCount(stockList, 3)
        assertEquals(1, detail.adapter.data[0].product_key[0].num) // stock shown = quota left
        click(detail.window.decorView, R.id.tv_spike_product_detail_buy)
        val confirm = launch<OrderConfirmActivity>(waitStarted<OrderConfirmActivity>(detail))
        waitUntil("preview") { confirm.adapter.data.isNotEmpty() }
        flashItem("10").num = 0 // someone else got the last one
        val orders = server.state().orders.size
        click(confirm.window.decorView, R.id.tv_order_confirm_confirm_order)
        // Confirming with the quota at 0 toasts a message ending in the sold-out text; no order is
        // created and no pay screen opens.
        waitUntil("sold out") { toast()?.endsWith("已抢完") == true }
        assertEquals(orders, server.state().orders.size)
        assertNull(shadowOf(confirm).nextStartedActivity)

        val again = spikeDetail()
        // A freshly opened detail shows stock 0.
        assertEquals(0, again.adapter.data[0].product_key[0].stock)
    }

    @Test
    fun presaleCountStaysWithinMinimumAndWhatIsLeft() {
        loggedIn()
        server.state().presale("1").surplus_num = 3 // minnum 2
        val detail = launch<PresaleDetailActivity>(intent<PresaleDetailActivity>().putExtra("presale", "1"))
        val root = detail.window.decorView
        waitUntil("presale detail") { text(root, R.id.tv_presale_product_detail_num) == "2" }
        // "-" at the minimum of 2 leaves the count at 2.
        click(root, R.id.tv_presale_product_detail_min)
        assertEquals("2", text(root, R.id.tv_presale_product_detail_num))
        // Two "+" taps stop at 3, the remaining count set above.
        repeat(2) { click(root, R.id.tv_presale_product_detail_plus) }
        assertEquals("3", text(root, R.id.tv_presale_product_detail_num))

        click(root, R.id.tv_second_product_now_buy)
        val confirm = launch<OrderConfirmActivity>(started<OrderConfirmActivity>(detail))
        waitUntil("presale preview") { confirm.adapter.data.isNotEmpty() }
        server.state().presale("1").surplus_num = 2 // sold meanwhile
        val orders = server.state().orders.size
        click(confirm.window.decorView, R.id.tv_order_confirm_confirm_order) // delivery to the default address
        // With 2 left against the 3 asked for, the refusal quotes the count left; no order is made
        // and no pay screen opens.
        waitUntil("refusal") { toast() == "预售剩余2件" }
        assertEquals(orders, server.state().orders.size)
        assertNull(shadowOf(confirm).nextStartedActivity)
    }

    @Test
    fun presaleOrdersPageAndRefreshKeepsTheSelectedTab() {
        loggedIn()
        repeat(11) { presaleOrder(0, "2000-01-01 00:00:00") } // older than the seeded paid one, which leads "all"
        val orders = presaleOrders()
        // Eleven added orders plus the seeded one make 12; the first page shows 10 and the second
        // the other 2.
        assertEquals(10, orders.adapter.data.size)
        orders.adapter.loadMoreModule.loadMoreToLoading()
        waitUntil("page 2") { orders.adapter.data.size == 12 }

        click(orders.window.decorView, R.id.rl_presale_order_manager_payment_group)
        // The unpaid tab holds the 11 added orders: 10 on the first page, 11 after load-more.
        waitUntil("unpaid tab") { orders.adapter.data.size == 10 && orders.adapter.data.all { it.status == 0 } }
        orders.adapter.loadMoreModule.loadMoreToLoading()
        waitUntil("unpaid page 2") { orders.adapter.data.size == 11 }
        pull(orders.findViewById(R.id.srl_presale_order_manager_refresh))
        // A refresh returns to page 1 of the same tab: 10 rows.
        waitUntil("refreshed") { orders.adapter.data.size == 10 }
        // One more second on the clock lets any delayed reload run before the tab is checked
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(orders.adapter.data.all { it.status == 0 })
        // The seeded paid order is absent, so the refresh kept the unpaid filter instead of going
        // back to the first tab.
        assertFalse(orders.adapter.data.any { it.orderno == "P202401120001" })
    }
}
