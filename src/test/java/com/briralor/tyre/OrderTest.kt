package com.briralor.tyre

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.briralor.tyre.common.PageType
import com.briralor.tyre.common.UserType
import com.briralor.tyre.net.data.ShopCarInfo
import com.briralor.tyre.net.event.EventState
import com.briralor.tyre.server.ShopState
import com.briralor.tyre.ui.activity.AddressActivity
import com.briralor.tyre.ui.activity.AddressEditActivity
import com.briralor.tyre.ui.activity.ChooseCouponActivity
import com.briralor.tyre.ui.activity.MainActivity
import com.briralor.tyre.ui.activity.OrderConfirmActivity
import com.briralor.tyre.ui.activity.OrderDetailActivity
import com.briralor.tyre.ui.activity.OrderManagerActivity
import com.briralor.tyre.ui.activity.PayActivity
import com.briralor.tyre.ui.activity.ShopCarActivity
import com.briralor.tyre.ui.activity.WebActivity
import com.briralor.tyre.ui.fragment.HomeNewFragment
import com.briralor.tyre.ui.fragment.ShopFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Ordering: cart, order confirm with address and coupons, addresses, pay, order list and detail. */
class OrderTest : AppTest() {

    /**
     * Collects every EventState posted on the default EventBus while it is registered, so a test
     * can check which codes a screen sent; the pay test registers it before launch and unregisters
     * it in finally, so later tests are not fed events.
     */
    class Events {
        val got = mutableListOf<EventState>()

        /**
         * EventBus delivers only to methods carrying Subscribe, and register throws for a class
         * that has none.
         */
        @Subscribe
        fun on(e: EventState) {
            got.add(e)
        }
    }

    /**
     * A getter, so every use asks the server for its state afresh rather than keeping one
     * snapshot; tests both read it and edit its lists and fields before screens load them.
     */
    private val st get() = server.state()

    /**
     * Robolectric queues main-thread work posted by clicks and dialogs; idling runs that work so
     * the following assertions see the result.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Row [i] of the list, laid out tall enough to hold every row. */
    private fun RecyclerView.row(i: Int): View {
        // An exact width and an AT_MOST height of 20000 let the list size itself to all its rows,
        // so each row has a view holder; in an unmeasured list, findViewHolderForAdapterPosition
        // gives null for rows never laid out, and the !! would throw.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Clicks the whole row when id is null, otherwise the child with that id inside the row, then
     * runs the looper so the row's handler has finished.
     */
    private fun RecyclerView.tap(i: Int, id: Int? = null) {
        (if (id == null) row(i) else row(i).findViewById(id)).performClick()
        idle()
    }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
    private fun Activity.rows(id: Int) = list(id).adapter!!.itemCount
    /**
     * Looks the view up in the dialog window's decor view and idles after the click, like the
     * activity version.
     */
    private fun Dialog.click(id: Int) = window!!.decorView.findViewById<View>(id).performClick().also { idle() }

    /**
     * Depth-first search that returns the first ListView in the tree, or null; it tells the region
     * picker apart from other dialogs shown at the same time.
     */
    private fun View.listView(): ListView? = when (this) {
        is ListView -> this
        is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).listView() }.firstOrNull()
        else -> null
    }

    /** An unpaid normal order of user 1, newest of all, for [amount]. */
    private fun pendingOrder(no: String = "N900", amount: Double = 860.0, status: Int = 0) = ShopState.Order().apply {
        // The id is the order number minus its first character, so "N900" gives "900", which is
        // what the pay and detail screens are opened with.
        id = no.substring(1); orderno = no; addtime = "2024-02-01 10:00:00"; user = 1; kind = 0
        // Borrows the first stored address and the first stored order's items instead of building
        // new ones; callers pass status 1, the status a balance payment leaves, to get an order
        // that is paid but not shipped.
        this.status = status; goods = amount; total = amount; address = st.addresses[0]; items = st.orders[0].items
    }.also { st.orders.add(it) }

    private fun order(no: String) = st.orderByNo(no)!!
    /**
     * The user is looked up by mobile number; tests read its balance after payments and refunds.
     */
    private fun user1() = st.userByMobile("13800000001")

    private fun cartFragment(): ShopFragment {
        loggedIn()
        // The user type extra opens the main screen for ordinary users; page 1 of that screen puts
        // the cart fragment in rl_main_container, hence the cast.
        val main = launch<MainActivity>(Intent().putExtra("user_type", UserType.USERS.code))
        main.selectPage(1)
        idle()
        return main.supportFragmentManager.findFragmentById(R.id.rl_main_container) as ShopFragment
    }

    // ---- the cart tab ----

    @Test
    fun cartTabTicksChangesQuantityDeletesAndChecksOut() {
        val f = cartFragment()
        val v = f.requireView()
        val list = v.findViewById<RecyclerView>(R.id.rlv_shop_car_list)
        fun total() = text(v, R.id.tv_total_price)
        waitUntil("cart lines") { list.adapter!!.itemCount == 2 && total() == "￥860.00" }
        list.tap(1, R.id.cb_item_shop_car_is_select)   // line 2: 4 × 320 ticked
        waitUntil("total with line 2") { total() == "￥2140.00" }
        list.tap(0, R.id.img_item_shop_car_add)        // line 1: 2 → 3 × 430
        waitUntil("total after +") { total() == "￥2570.00" }
        assertEquals(3, st.cart[0].num)
        v.findViewById<View>(R.id.btn_order).performClick()
        val confirm = started<OrderConfirmActivity>(f.requireActivity())
        // Both lines are ticked now, so both cart ids go to the confirm screen; order type 0 is
        // the cart order.
        assertEquals("1,2", confirm.getStringExtra("cartids"))
        assertEquals(0, confirm.getIntExtra("order_type", -1))
        // edit mode: one line's delete, confirmed
        v.findViewById<View>(R.id.tv_subtitle_tool_bar).performClick()
        // In edit mode the toolbar text switches to exit; after the delete it returns to edit, as
        // the last check shows.
        assertEquals("退出", text(v, R.id.tv_subtitle_tool_bar))
        list.tap(0, R.id.tv_delete_product)
        ShadowDialog.getLatestDialog().click(R.id.ll_res_confirm)
        waitUntil("line 1 gone") { st.cart.size == 1 && list.adapter!!.itemCount == 1 }
        assertEquals("2", st.cart[0].id)
        assertEquals("编辑", text(v, R.id.tv_subtitle_tool_bar))
    }

    @Test
    fun cartTabOrdersAndDeletesOnlyTheTickedLines() {
        val f = cartFragment()
        val v = f.requireView()
        val list = v.findViewById<RecyclerView>(R.id.rlv_shop_car_list)
        fun tap(id: Int) = v.findViewById<View>(id).performClick().also { idle() }
        fun shown(id: Int) = v.findViewById<View>(id).visibility == View.VISIBLE
        waitUntil("cart lines") { list.adapter!!.itemCount == 2 }
        tap(R.id.btn_order)   // line 1 is ticked, line 2 is not
        assertEquals("1", started<OrderConfirmActivity>(f.requireActivity()).getStringExtra("cartids"))
        tap(R.id.tv_subtitle_tool_bar)
        tap(R.id.btn_delete)
        ShadowDialog.getLatestDialog().click(R.id.ll_res_confirm)
        waitUntil("line 2 kept") { st.cart.map { it.id } == listOf("2") && list.adapter!!.itemCount == 1 }
        tap(R.id.btn_order)   // nothing ticked: nothing to order or delete
        // With no line ticked, the order button starts nothing.
        assertNull(shadowOf(f.requireActivity()).nextStartedActivity)
        tap(R.id.tv_subtitle_tool_bar)
        tap(R.id.btn_delete)
        // An empty selection in edit mode shows no confirm dialog, so the latest dialog is still
        // the one confirmed before, now closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        list.tap(0, R.id.cb_item_shop_car_is_select)
        tap(R.id.btn_delete)
        ShadowDialog.getLatestDialog().click(R.id.ll_res_confirm)
        // Deleting the last line swaps the list for the empty view, hides the order bar and drops
        // the total to zero.
        waitUntil("cart empty") { st.cart.isEmpty() && shown(R.id.rl_shop_car_empty_view) }
        assertFalse(shown(R.id.rl_shop_car_order))
        assertEquals("￥0.00", text(v, R.id.tv_total_price))
        // a paid order reloads the cart; a line there brings the order bar back
        st.cart.add(ShopState.CartLine().apply { id = "9"; user = 1; productid = "3"; key = 1; ware = 3; num = 1 })
        // Code 1 is the event the balance payment posts, as the pay test checks; the fragment
        // reloads from the store and finds the added line.
        EventBus.getDefault().post(EventState(1, ""))
        waitUntil("order bar") { list.adapter!!.itemCount == 1 && shown(R.id.rl_shop_car_order) }
    }

    @Test
    fun cartAnswersAfterLeavingTheTabLeaveHomeShown() {
        val f = cartFragment()
        val main = f.requireActivity() as MainActivity
        fun list() = f.requireView().findViewById<RecyclerView>(R.id.rlv_shop_car_list)
        /** Runs [action] on the cart tab, shows Home before the main looper runs, then takes the
         *  cart's answer; had it thrown, the answer would never be taken. */
        fun leaveThenAnswer(action: () -> Unit) {
            // Only answers recorded after this point count, so an earlier cart load cannot satisfy
            // the wait.
            val before = answers.size
            action()
            main.selectPage(0)
            // Runs the tab switch at once, so the cart's view is replaced before its answer is
            // delivered.
            main.supportFragmentManager.executePendingTransactions()
            waitUntil("late cart answer") { answers.drop(before).any { it is ShopCarInfo } }
            assertTrue(main.supportFragmentManager.findFragmentById(R.id.rl_main_container) is HomeNewFragment)
        }
        waitUntil("cart lines") { list().adapter!!.itemCount == 2 }
        // First case: a pull-to-refresh of the cart.
        leaveThenAnswer { pull(f.requireView().findViewById(R.id.srl_shop_car_refresh)) }
        main.selectPage(1)
        idle()
        waitUntil("cart lines again") { list().adapter!!.itemCount == 2 }
        f.requireView().findViewById<View>(R.id.tv_subtitle_tool_bar).performClick()
        f.requireView().findViewById<View>(R.id.btn_delete).performClick()
        idle()
        leaveThenAnswer { ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.ll_res_confirm).performClick() }
        assertEquals(listOf("2"), st.cart.map { it.id })
    }

    @Test
    fun cartScreenSelectsAllDeletesOneThenAllAndCloses() {
        loggedIn()
        val car = launch<ShopCarActivity>()
        fun total() = text(car.window.decorView, R.id.tv_total_price)
        waitUntil("cart lines") { car.rows(R.id.rlv_shop_car_list) == 2 }
        car.click(R.id.ll_select_all)
        // Select all ticks both lines: 2 × 430 + 4 × 320 = 2140.
        waitUntil("all ticked") { total() == "￥2140.00" }
        // one line's delete: the other line and its total stay shown
        car.click(R.id.tv_subtitle_tool_bar)
        car.list(R.id.rlv_shop_car_list).tap(0, R.id.tv_delete_product)
        ShadowDialog.getLatestDialog().click(R.id.rl_dialog_confirm)
        waitUntil("line 1 gone") { st.cart.size == 1 && car.rows(R.id.rlv_shop_car_list) == 1 && total() == "￥1280.00" }
        car.click(R.id.ll_select_all)
        // A second select-all unticks every line, and the stored checked flags follow.
        waitUntil("none ticked") { total() == "￥0.00" }
        assertTrue(st.cart.all { it.checked == 0 })
        car.click(R.id.tv_subtitle_tool_bar)
        car.list(R.id.rlv_shop_car_list).tap(0, R.id.cb_item_shop_car_is_select)
        car.click(R.id.btn_delete)
        ShadowDialog.getLatestDialog().click(R.id.rl_dialog_confirm)
        waitUntil("cart emptied") { st.cart.isEmpty() && car.rows(R.id.rlv_shop_car_list) == 0 }
        // Emptying the cart leaves edit mode; the order button stays visible but starts nothing
        // with no lines.
        assertEquals("编辑", text(car.window.decorView, R.id.tv_subtitle_tool_bar))
        assertEquals(View.VISIBLE, car.findViewById<View>(R.id.btn_order).visibility)
        car.click(R.id.btn_order)   // nothing left to order
        assertNull(shadowOf(car).nextStartedActivity)
        car.click(R.id.btn_continue)
        // btn_continue closes the cart screen.
        assertTrue(car.isFinishing)
    }

    @Test
    fun cartScreenDeletesOnlyTheTickedLines() {
        loggedIn()
        val car = launch<ShopCarActivity>()
        waitUntil("cart lines") { car.rows(R.id.rlv_shop_car_list) == 2 }
        car.click(R.id.tv_subtitle_tool_bar)
        car.click(R.id.btn_delete)   // the seed ticks line 1 only
        ShadowDialog.getLatestDialog().click(R.id.rl_dialog_confirm)
        waitUntil("line 1 gone") { st.cart.map { it.id } == listOf("2") && car.rows(R.id.rlv_shop_car_list) == 1 }
    }

    // ---- confirm an order from the cart ----

    @Test
    fun confirmShowsTheOrderTakesAnotherAddressAndCouponAndSubmits() {
        loggedIn()
        val confirm = launch<OrderConfirmActivity>(Intent().putExtra("cartids", "1,2").putExtra("order_type", 0))
        val root = confirm.window.decorView
        waitUntil("preview") { text(root, R.id.tv_order_confirm_total_price) == "￥860.00" }
        // Two cart ids are passed, but only the ticked line is previewed.
        assertEquals(1, confirm.rows(R.id.rlv_order_confirm_list))          // only the ticked line
        assertEquals("1个可用", text(root, R.id.tv_order_confirm_coupon))
        assertEquals("建国路1号", text(root, R.id.tv_order_confirm_address_detail))
        assertEquals("城东服务点", text(root, R.id.tv_order_confirm_is_self_name_detail))
        // another address, picked in the address list
        confirm.click(R.id.ll_item_address_info_group)
        val pick = started<AddressActivity>(confirm)
        val book = launch<AddressActivity>(pick)
        waitUntil("addresses") { book.rows(R.id.rlv_address_list) == 2 }
        book.list(R.id.rlv_address_list).tap(1, R.id.ll_item_address_choose_group)
        assertTrue(book.isFinishing)
        // The address book's finish does not reach the confirm screen on its own, so its result is
        // handed over by hand; the second address's detail then shows.
        shadowOf(confirm).receiveResult(pick, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        assertEquals("广东省广州市天河区天河路100号", text(root, R.id.tv_order_confirm_address_detail))
        // a coupon, picked in the coupon list: the re-priced order keeps the picked address
        confirm.click(R.id.rl_order_confirm_choose_coupon)
        val choose = started<ChooseCouponActivity>(confirm)
        val coupons = launch<ChooseCouponActivity>(choose)
        // Ticking the first coupon and pressing the toolbar action returns its number in
        // couponIds.
        coupons.list(R.id.rlv_choose_coupon_list).tap(0)
        coupons.click(R.id.tv_subtitle_tool_bar)
        assertEquals("CP100001", shadowOf(coupons).resultIntent.getStringExtra("couponIds"))
        shadowOf(confirm).receiveResult(choose, Activity.RESULT_OK, shadowOf(coupons).resultIntent)
        // The coupon takes 20 off: 860 − 20 = 840.
        waitUntil("coupon price") { text(root, R.id.tv_order_confirm_total_price) == "￥840.00" }
        assertEquals("广东省广州市天河区天河路100号", text(root, R.id.tv_order_confirm_address_detail))
        // a remark, typed in its dialog and confirmed
        confirm.click(R.id.rl_order_confirm_remark_group)
        val remark = ShadowDialog.getLatestDialog().window!!.decorView
        remark.findViewById<EditText>(R.id.et_dialog).setText("周末送货")
        remark.findViewById<View>(R.id.rl_cancel_group).performClick()   // the button labelled 确定
        assertEquals("周末送货", text(root, R.id.et_order_confirm_remarks_title))
        // submit: the ticked line becomes an order, paid on the next screen
        confirm.click(R.id.tv_order_confirm_confirm_order)
        var pay: Intent? = null
        // nextStartedActivity consumes the intent, so it is kept in pay while polling.
        waitUntil("pay screen") { shadowOf(confirm).nextStartedActivity?.also { pay = it } != null }
        assertEquals(PayActivity::class.java.name, pay!!.component!!.className)
        val o = order(pay!!.getStringExtra("ORDER_NO")!!)
        assertEquals(o.id, pay!!.getStringExtra("order_id"))
        assertEquals(2, o.address.id)
        assertEquals(840.0, o.total, 0.001)
        assertEquals("CP100001", o.couponnos)
        assertEquals("周末送货", o.remark)
        assertEquals(listOf("2"), st.cart.map { it.id })
        assertTrue(confirm.isFinishing)
    }

    // ---- the address book ----

    @Test
    fun addressBookDeletesOpensForEditAndAdd() {
        loggedIn()
        val book = launch<AddressActivity>()
        val list = book.list(R.id.rlv_address_list)
        waitUntil("addresses") { book.rows(R.id.rlv_address_list) == 2 }
        list.tap(1, R.id.img_item_address_edit)
        // The edit icon passes the row's address id; the add button passes none.
        assertEquals("2", started<AddressEditActivity>(book).getStringExtra("address_id"))
        book.click(R.id.btn_address_edit_add)
        assertNull(started<AddressEditActivity>(book).getStringExtra("address_id"))
        list.tap(1, R.id.ll_item_address_delete_group)
        // iv_done_btn confirms the delete: the second listed address, id 2, is removed, and
        // address 3 stays in the store although the book never lists it.
        ShadowDialog.getLatestDialog().click(R.id.iv_done_btn)
        waitUntil("deleted") { toast() == "删除成功" }
        assertEquals(1, book.rows(R.id.rlv_address_list))
        assertEquals(listOf(1, 3), st.addresses.map { it.id })
    }

    // ---- add and edit an address ----

    @Test
    fun addressFormAddsWithTheRegionPickerAndEdits() {
        loggedIn()
        val book = launch<AddressActivity>()
        waitUntil("addresses") { book.rows(R.id.rlv_address_list) == 2 }
        book.click(R.id.btn_address_edit_add)
        val add = shadowOf(book).nextStartedActivity
        val form = launch<AddressEditActivity>(add)
        form.findViewById<EditText>(R.id.et_address_edit_address).setText("李雷")
        form.findViewById<EditText>(R.id.et_address_edit_phone).setText("13912345678")
        form.findViewById<EditText>(R.id.detail_address).setText("体育西路5号")
        form.click(R.id.choose_address)
        // Several dialogs may be showing; the region picker is the last one holding a ListView.
        val picker = ShadowDialog.getShownDialogs().last { it.window!!.decorView.listView() != null }
        val rows = picker.window!!.decorView.listView()!!
        for (name in listOf("广东省", "广州市", "天河区")) {
            // Each level loads after the previous pick, so the test waits for the name to appear
            // before clicking its position.
            waitUntil(name) { (0 until rows.count).any { nameAt(rows, it) == name } }
            rows.performItemClick(null, (0 until rows.count).first { nameAt(rows, it) == name }, 0)
            idle()
        }
        waitUntil("region chosen") { text(form.window.decorView, R.id.choose_address) == "广东省广州市天河区" }
        // Sets the default flag, stored as isdefault 1.
        form.click(R.id.rl_is_default_group)
        form.click(R.id.btn_address_edit_save)
        waitUntil("added") { form.isFinishing }
        assertEquals("地址添加成功", toast())
        val a = st.addresses.last()
        assertEquals(listOf("李雷", "13912345678", "体育西路5号"), listOf(a.username, a.telephone, a.address))
        // The picked names map to the province, city and district ids stored on the new address.
        assertEquals(listOf(440000, 440100, 440106, 1), listOf(a.provinceid, a.cityid, a.districtid, a.isdefault))
        // No data intent is passed; the book reloads on the result and shows the new row: 2 + 1 =
        // 3.
        shadowOf(book).receiveResult(add, shadowOf(form).resultCode, null)
        waitUntil("list reloaded") { book.rows(R.id.rlv_address_list) == 3 }
        // edit the second seeded address: the form is filled from the server
        val edit = launch<AddressEditActivity>(Intent().putExtra("address_id", "2"))
        waitUntil("detail") { text(edit.window.decorView, R.id.choose_address) == "广东省广州市天河区" }
        edit.findViewById<EditText>(R.id.detail_address).setText("天河路200号")
        edit.click(R.id.btn_address_edit_save)
        waitUntil("edited") { edit.isFinishing }
        assertEquals("天河路200号", st.addresses.first { it.id == 2 }.address)
        // Only the detail text changes; the district loaded into the form is saved back unchanged.
        assertEquals(440106, st.addresses.first { it.id == 2 }.districtid)
    }

    /**
     * The picker's item class is not named here, so its public name field is read by reflection;
     * an item without that field throws NoSuchFieldException.
     */
    private fun nameAt(rows: ListView, i: Int): String {
        val item = rows.adapter.getItem(i)
        return item.javaClass.getField("name").get(item) as String
    }

    // ---- pay by balance ----

    @Test
    fun payByBalanceCompletesTheOrder() {
        loggedIn()
        pendingOrder()
        // Registered before the pay screen opens so its event is caught.
        val events = Events().also { EventBus.getDefault().register(it) }
        try {
            val pay = launch<PayActivity>(Intent().putExtra("ORDER_NO", "N900").putExtra("order_id", "900")
                .putExtra("order_type", 0))
            val root = pay.window.decorView
            // The screen shows the order amount, the user's balance and three pay methods.
            waitUntil("amount, balance, methods") {
                text(root, R.id.tv_pay_num) == "￥860.00" && text(root, R.id.tv_pay_saldo_value) == "￥5000.00" &&
                    pay.rows(R.id.rlv_pay_type_list) == 3
            }
            // Chooses balance payment.
            pay.click(R.id.rl_pay_saldozahlung_group)
            pay.click(R.id.btn_pay)
            waitUntil("paid") { pay.isFinishing }
            assertEquals("余额支付成功", toast())
            assertEquals(listOf(1), events.got.map { it.code })
            assertEquals(1, order("N900").status)
            // One event with code 1 is posted, the order moves to status 1, and the balance drops
            // by the amount: 5000 − 860 = 4140.
            assertEquals(4140.0, user1().balance, 0.001)
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }

    // ---- the order list ----

    @Test
    fun orderListTabsLogisticsDetailReceiptAndCancel() {
        loggedIn()
        pendingOrder()
        val om = launch<OrderManagerActivity>()
        val list = om.list(R.id.rlv_order_manager_list)
        // Two stored orders of user 1 plus the pending one make three rows.
        waitUntil("all orders") { om.rows(R.id.rlv_order_manager_list) == 3 }
        // row 1: N202401150001, shipped and on its way
        assertEquals("配送状态:配送中", text(list.row(1), R.id.tv_item_order_manager_pt_status))
        // Tapping the delivery status opens a web page of the map type, keyed by the order number.
        list.tap(1, R.id.tv_item_order_manager_pt_status)
        val web = started<WebActivity>(om)
        assertEquals("https://app.shop.example/index/download/map?orderno=N202401150001", web.getStringExtra("PAGE_URL"))
        assertEquals(PageType.SHOW_LOCALTION.code, web.getIntExtra("PAGE_TYPE", -1))
        // Tapping the row itself opens the order detail with its id and number.
        list.tap(1)
        val detail = started<OrderDetailActivity>(om)
        assertEquals("1", detail.getStringExtra("order_id"))
        assertEquals("N202401150001", detail.getStringExtra("ORDER_NO"))
        assertEquals("确认收货", text(list.row(1), R.id.tv_item_order_manager_again))
        // On a shipped order this button confirms receipt: the order moves to status 3 and leaves
        // the list, so 3 rows become 2.
        list.tap(1, R.id.tv_item_order_manager_again)
        waitUntil("received") { om.rows(R.id.rlv_order_manager_list) == 2 }
        assertEquals("确认收货成功", toast())
        assertEquals(3, order("N202401150001").status)
        // unpaid tab: cancel
        om.click(R.id.rl_order_manager_payment_group)
        waitUntil("unpaid tab") { om.rows(R.id.rlv_order_manager_list) == 1 }
        list.tap(0, R.id.tv_item_order_manager_cancel)
        waitUntil("cancelled") { toast() == "取消订单成功" }
        waitUntil("unpaid tab empty") { om.rows(R.id.rlv_order_manager_list) == 0 }
        assertEquals(4, order("N900").status)
        om.click(R.id.rl_order_manager_completed_group)
        waitUntil("done tab") { om.rows(R.id.rlv_order_manager_list) == 2 }
    }

    // ---- one order ----

    @Test
    fun orderDetailShowsEachKindAndPaysAPendingOne() {
        loggedIn()
        // The order type is put only when given, so open("2") launches without it.
        fun open(id: String, type: Int? = null): OrderDetailActivity {
            val d = launch<OrderDetailActivity>(Intent().putExtra("order_id", id).apply { type?.let { putExtra("order_type", it) } })
            waitUntil("detail $id") { text(d.window.decorView, R.id.tv_order_detail_status).isNotEmpty() }
            return d
        }
        // Order 2 is a finished pickup order: the address block names the pickup point and the
        // person, and no pay button shows.
        val pickup = open("2")
        val r = pickup.window.decorView
        assertEquals("已完成", text(r, R.id.tv_order_detail_status))
        assertTrue(text(r, R.id.tv_order_detail_address).startsWith("自提门店:城东服务点"))
        assertTrue(text(r, R.id.tv_order_detail_address).endsWith("提货人:张三 13800000001"))
        assertTrue(text(r, R.id.tv_order_detail_money).endsWith("应付金额:￥640.00"))
        assertEquals(1, pickup.rows(R.id.rlv_order_detail_product_list))
        assertEquals(View.GONE, pickup.findViewById<View>(R.id.btn_order_detail_pay).visibility)
        // Order 3, opened with type 1, waits to ship and shows the delivery address; order 4,
        // opened with type 5, waits for receipt.
        val presale = open("3", 1)
        assertEquals("待发货", text(presale.window.decorView, R.id.tv_order_detail_status))
        assertEquals("收货人:张三 13800000001\n收货地址:北京市北京市朝阳区建国路1号",
            text(presale.window.decorView, R.id.tv_order_detail_address))
        assertEquals("待收货", text(open("4", 5).window.decorView, R.id.tv_order_detail_status))
        // a pending order: pay by balance from the pay-method sheet
        pendingOrder()
        val d = open("900")
        assertEquals("待付款", text(d.window.decorView, R.id.tv_order_detail_status))
        d.click(R.id.btn_order_detail_pay)
        // The pay sheet reuses rlv_dialog_choose_coupon for its list of methods.
        waitUntil("pay methods") { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<View>(R.id.rlv_dialog_choose_coupon) != null }
        val sheet = ShadowDialog.getLatestDialog()
        val methods = sheet.window!!.decorView.findViewById<RecyclerView>(R.id.rlv_dialog_choose_coupon)
        waitUntil("3 methods") { methods.adapter!!.itemCount == 3 }
        // After the third method is tapped and confirmed, the order becomes status 1, its status
        // text changes and the pay button hides.
        methods.tap(2)
        sheet.click(R.id.btn_dialog_order_confirm)
        waitUntil("paid") { text(d.window.decorView, R.id.tv_order_detail_status) == "待发货" }
        assertEquals(1, order("N900").status)
        assertEquals(View.GONE, d.findViewById<View>(R.id.btn_order_detail_pay).visibility)
    }

    // ---- rules ----

    @Test
    fun confirmPricesFollowQuantityFreightAndCouponAndCheckoutRefusals() {
        loggedIn()
        st.cart[0].num = 1                     // 430: under the 500 free-freight line
        val confirm = launch<OrderConfirmActivity>(Intent().putExtra("cartids", "1,2").putExtra("order_type", 0))
        val root = confirm.window.decorView
        // 430 is under the free-freight line, so freight of 10 is added: 430 + 10 = 440.
        waitUntil("preview") { text(root, R.id.tv_order_confirm_total_price) == "￥440.00" }
        assertEquals("￥10", text(root, R.id.tv_order_confirm_freight_number))
        confirm.click(R.id.rl_order_confirm_choose_coupon)
        shadowOf(confirm).receiveResult(started<ChooseCouponActivity>(confirm), Activity.RESULT_OK,
            Intent().putExtra("couponIds", "CP100001,CP100002,CP100003"))  // used and expired ones count for nothing
        // Only one coupon counts, taking 20 off: 440 − 20 = 420.
        waitUntil("coupon price") { text(root, R.id.tv_order_confirm_total_price) == "￥420.00" }
        // pickup needs the person's name and phone
        confirm.click(R.id.tv_order_confim_self_pickup)
        confirm.click(R.id.tv_order_confirm_confirm_order)
        assertEquals("请输入提货人姓名", toast())
        confirm.findViewById<EditText>(R.id.et_order_confirm_people_name).setText("韩梅梅")
        confirm.click(R.id.tv_order_confirm_confirm_order)
        assertEquals("请输入提货人电话", toast())
        confirm.findViewById<EditText>(R.id.et_order_confirm_people_phone).setText("13700000000")
        confirm.click(R.id.tv_order_confirm_confirm_order)
        waitUntil("submitted") { confirm.isFinishing }
        val o = st.orders.last()
        // A pickup order stores self_pickup 1, pickup warehouse 1 and no address.
        assertEquals(listOf(1, 1, 0), listOf(o.self_pickup, o.pickup_ware, if (o.address == null) 0 else 1))
        assertEquals(listOf("韩梅梅", "13700000000"), listOf(o.consignee_name, o.consignee_tel))
        assertEquals(410.0, o.total, 0.001)  // no freight for pickup
        // nothing ticked: the server refuses the preview
        st.cart.forEach { it.checked = 0 }
        launch<OrderConfirmActivity>(Intent().putExtra("cartids", "2").putExtra("order_type", 0))
        waitUntil("refusal") { toast() == "请选择要结算的商品" }
    }

    @Test
    fun paymentsThatDoNotCompleteLeaveTheOrderUnpaid() {
        loggedIn()
        pendingOrder()
        fun payScreen(): PayActivity {
            // Opened without an order type extra.
            val pay = launch<PayActivity>(Intent().putExtra("ORDER_NO", "N900").putExtra("order_id", "900"))
            waitUntil("methods") { pay.rows(R.id.rlv_pay_type_list) == 3 && text(pay.window.decorView, R.id.tv_pay_num) == "￥860.00" }
            return pay
        }
        // balance too small
        user1().balance = 100.0
        // 100 is less than 860, so balance payment is refused and no money is taken.
        val short = payScreen()
        short.click(R.id.rl_pay_saldozahlung_group)
        short.click(R.id.btn_pay)
        waitUntil("refusal") { toast() == "余额不足" }
        assertFalse(short.isFinishing)
        assertEquals(100.0, user1().balance, 0.001)
        // Alipay: the server's pay URL goes to a browser intent
        val ali = payScreen()
        // Row 1 is Alipay: the pay URL carries the order number, and the screen closes after
        // handing it to a view intent.
        ali.list(R.id.rlv_pay_type_list).tap(1)
        ali.click(R.id.btn_pay)
        waitUntil("alipay hand-off") { ali.isFinishing }
        val view = shadowOf(ali).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=${server.baseUrl()}h5/alipay?orderno=N900",
            view.dataString)
        // WeChat (the first method): handed to the WeChat SDK, nothing started here
        val wx = payScreen()
        // No row is tapped, so the first method is used.
        wx.click(R.id.btn_pay)
        waitUntil("wechat hand-off") { wx.isFinishing }
        assertNull(shadowOf(wx).nextStartedActivity)
        // None of the three attempts changes the order's status.
        assertEquals(0, order("N900").status)
        // opened with only the order id, a tap before its number arrives (network held) pays nothing
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        launch<PayActivity>(Intent().putExtra("order_id", "900")).click(R.id.btn_pay)
        RxJavaPlugins.setIoSchedulerHandler(null)
        assertEquals(0, order("N900").status)
    }

    @Test
    fun cancelIsRefusedOnceOutAndRefundsAPaidOrder() {
        loggedIn()
        // Adds paid orders of 500 and 300; N901 records 500 taken from the balance.
        pendingOrder("N901", 500.0, 1).usebalance = 500.0
        // A later addtime makes N902 the newest, so it heads the list.
        pendingOrder("N902", 300.0, 1).addtime = "2024-02-02 10:00:00"
        val om = launch<OrderManagerActivity>()
        val list = om.list(R.id.rlv_order_manager_list)
        // Two stored orders plus the two new ones make four.
        waitUntil("orders") { om.rows(R.id.rlv_order_manager_list) == 4 }
        om.click(R.id.rl_order_manager_received_group)
        // The to-receive tab holds the two new orders and the shipped stored one, with N902 first.
        waitUntil("to receive") { om.rows(R.id.rlv_order_manager_list) == 3 }
        // N902 leaves the warehouse while the list shows it: the server refuses the cancel
        assertEquals("N902", text(list.row(0), R.id.item_tv_order_manager_serial_number))
        // Set after the list has loaded, so the row still offers cancel, but the server sees the
        // order is out.
        order("N902").isout = 1
        list.tap(0, R.id.tv_item_order_manager_cancel)
        waitUntil("refusal") { toast() == "订单已出库" }
        assertEquals(1, order("N902").status)
        // shipped (status 2) offers no cancel
        assertEquals(View.GONE, list.row(2).findViewById<View>(R.id.tv_item_order_manager_cancel).visibility)
        // N901 paid from the balance, not out yet: cancelled, money back
        list.tap(1, R.id.tv_item_order_manager_cancel)
        waitUntil("cancelled") { toast() == "取消订单成功" }
        waitUntil("to receive reloaded") { om.rows(R.id.rlv_order_manager_list) == 2 }
        assertEquals(4, order("N901").status)
        // The 500 taken from the balance is returned: 5000 + 500 = 5500.
        assertEquals(5500.0, user1().balance, 0.001)
    }

    @Test
    fun pagingStopsAtTheLastPage() {
        loggedIn()
        for (i in 1..10) st.addresses.add(ShopState.Address().apply {
            id = 100 + i; user = 1; username = "收货人$i"; telephone = "13800000001"; address = "路$i 号"
            provinceid = 110000; cityid = 110100; districtid = 110105
        })
        // The format gives N801 to N811, so the ids run from 801 to 811.
        for (i in 1..11) pendingOrder("N8%02d".format(i))
        val book = launch<AddressActivity>()
        val addresses = book.list(R.id.rlv_address_list).adapter as BaseQuickAdapter<*, *>
        // Pages hold ten rows; the user's twelve addresses, two stored plus ten, need two pages.
        waitUntil("address page 1") { addresses.data.size == 10 }
        val more = addresses.loadMoreModule
        // Complete after a full first page means more may follow.
        assertEquals(LoadMoreStatus.Complete, more.loadMoreStatus)
        more.loadMoreToLoading()
        waitUntil("address page 2") { addresses.data.size == 12 }
        // The second page brings two rows, fewer than ten, so loading ends.
        assertEquals(LoadMoreStatus.End, more.loadMoreStatus)
        val om = launch<OrderManagerActivity>()
        val orders = om.list(R.id.rlv_order_manager_list).adapter as BaseQuickAdapter<*, *>
        // Two stored plus eleven new orders make 13: a page of ten, then three.
        waitUntil("order page 1") { orders.data.size == 10 }
        assertTrue(orders.loadMoreModule.isEnableLoadMore)
        orders.loadMoreModule.loadMoreToLoading()
        waitUntil("order page 2") { orders.data.size == 13 }
        // After the short page, load more is switched off.
        assertFalse(orders.loadMoreModule.isEnableLoadMore)
    }

    @Test
    fun addressFormRefusesEmptyFields() {
        loggedIn()
        val form = launch<AddressEditActivity>()
        // Clicks save and returns the toast that followed.
        fun save(): String? = form.click(R.id.btn_address_edit_save).let { toast() }
        assertEquals(form.getString(R.string.please_enter_the_name_of_the_consignee), save())
        form.findViewById<EditText>(R.id.et_address_edit_address).setText("李雷")
        // The phone check refuses both an empty number and a five-digit one with the same message.
        assertEquals(form.getString(R.string.please_enter_the_correct_mobile_phone_number), save())
        form.findViewById<EditText>(R.id.et_address_edit_phone).setText("12345")
        assertEquals(form.getString(R.string.please_enter_the_correct_mobile_phone_number), save())
        form.findViewById<EditText>(R.id.et_address_edit_phone).setText("13912345678")
        assertEquals(form.getString(R.string.please_select_your_region), save())
        // The region text is set directly instead of through the picker.
        form.findViewById<android.widget.TextView>(R.id.choose_address).text = "北京市北京市朝阳区"
        assertEquals(form.getString(R.string.please_enter_your_detailed_address), save())
        assertFalse(form.isFinishing)
        // Nothing was saved: the store still holds its three addresses.
        assertEquals(3, st.addresses.size)
    }
}
