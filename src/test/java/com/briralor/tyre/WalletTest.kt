/*
 * Robolectric tests that drive the wallet screens (campaign coupons, my coupons, balance records,
 * paying and buying second-hand tyres, and second-hand orders) against the in-process server
 * state, checking both what the screens show and what `server.state()` holds afterwards. Each test
 * seeds or edits that state before it opens a screen, since the screens fetch their data when they
 * open. Screens are reached either by `launch` directly or by clicking in `MainActivity` and
 * launching the intent it started. The row helpers wait on the `BaseQuickAdapter` data behind a
 * `RecyclerView` and advance the main looper between checks, so asynchronous loads and load-more
 * pages have time to land.
 */
package com.briralor.tyre

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briralor.tyre.common.ConstantEnum
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.common.UserType
import com.briralor.tyre.server.ShopState
import com.briralor.tyre.ui.activity.BalanceActivity
import com.briralor.tyre.ui.activity.CouponActivity
import com.briralor.tyre.ui.activity.MainActivity
import com.briralor.tyre.ui.activity.MineCouponActivity
import com.briralor.tyre.ui.activity.OrderConfirmActivity
import com.briralor.tyre.ui.activity.OrderDetailActivity
import com.briralor.tyre.ui.activity.PayActivity
import com.briralor.tyre.ui.activity.SecondOrderManagerActivity
import com.briralor.tyre.ui.activity.SecondProductDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Coupons, the balance and second-hand orders. */
class WalletTest : AppTest() {

    /**
     * A getter, so each use looks the user up again in the current server state rather than
     * keeping an object from before the test changed it.
     */
    private val user1 get() = server.state().userByMobile("13800000001")

    /**
     * Advances the paused main looper by 50 ms, running every posted or delayed task due in that
     * window; the waits below call it between checks so answers and rebinds get delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The main screen as a shop user; [page] 2 is the Me tab, loaded. */
    private fun main(page: Int): MainActivity {
        loggedIn()
        val main = launch<MainActivity>(Intent().putExtra("user_type", UserType.USERS.code))
        main.selectPage(page)
        idle()
        // the layout shows "0" until the profile arrives; the balance then reads like "5000.00"
        if (page == 2) waitUntil("user info") { main.findViewById<TextView>(R.id.tv_balance).text.contains(".") }
        return main
    }

    /** Taps the Me tab row [id] and opens the screen it starts. */
    private inline fun <reified T : Activity> fromMe(id: Int): T {
        val main = main(2)
        main.findViewById<View>(id).performClick()
        // The click only records the intent that `main` started; `started` reads that intent and
        // `launch` builds the target screen from it, so `T` must match the activity the row
        // starts.
        return launch(started<T>(main))
    }

    private fun text(a: Activity, id: Int) = text(a.window.decorView, id)

    private fun list(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)

    /** Waits for [rv] to show [n] rows. */
    private fun rows(rv: RecyclerView, n: Int, scrolling: Boolean = false) {
        // The count is read from the adapter's data list, not from `itemCount`, so header or
        // load-more rows are not counted.
        val data = (rv.adapter as BaseQuickAdapter<*, *>).data
        try {
            waitUntil("$n rows") {
                // scrolling: the user keeps scrolling to the end, so the load-more row binds
                if (scrolling) rv.scrollToPosition(rv.adapter!!.itemCount - 1)
                idle()
                data.size == n
            }
        } catch (e: AssertionError) {
            // Adds the last count to the timeout message, so a failed wait reads like "13 rows, 10
            // shown".
            throw AssertionError("${e.message}, ${data.size} shown")
        }
    }

    private fun row(rv: RecyclerView, i: Int): View {
        // Scrolling first makes the list bind a holder for `i`; without it an off-screen position
        // has no holder and the `!!` below throws.
        rv.scrollToPosition(i)
        idle()
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun texts(rv: RecyclerView, id: Int): List<String> {
        idle()
        val n = (rv.adapter as BaseQuickAdapter<*, *>).data.size
        // Each row is scrolled into view in turn, so rows below the screen are read too, in
        // adapter order.
        return (0 until n).map { text(row(rv, it), id) }
    }

    /** Picks [label] in the bottom sheet the screen shows. */
    private fun pickInSheet(label: String) {
        // `getShownDialogs` also keeps dialogs shown earlier, so only those still showing and
        // holding the label count, and the last such one is taken.
        waitUntil("sheet with $label") { ShadowDialog.getShownDialogs().any { it.isShowing && has(it.window!!.decorView, label) } }
        clickText(ShadowDialog.getShownDialogs().last { it.isShowing && has(it.window!!.decorView, label) }.window!!.decorView, label)
    }

    private fun has(root: View, label: String) =
        ArrayList<View>().also { root.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    // ---- campaign coupons ----

    @Test
    fun claimingACampaignCouponRemovesItsRowAndRaisesTheMeCount() {
        val home = main(0)
        home.findViewById<View>(R.id.img_home_gwq).performClick()
        val screen = launch<MineCouponActivity>(started<MineCouponActivity>(home))
        val rv = list(screen, R.id.rlv_mine_coupon_list)
        rows(rv, 3)
        // `indexOf` gives -1 if the coupon is not listed, and `row` then fails on the missing
        // holder.
        val i = texts(rv, R.id.tv_coupon_name).indexOf("满1000减80")
        row(rv, i).findViewById<View>(R.id.rl_mine_coupon_receive_text_group).performClick()
        waitUntil("claimed") { toast() == "领取成功" }
        assertFalse(texts(rv, R.id.tv_coupon_name).contains("满1000减80"))
        assertTrue(server.state().userCoupons.any { it.user == user1.id && it.coupon == "2" && !it.used })
        // The not-used tab in `myCouponsByTabAndUseOneOpensTheMainScreen` lists one held coupon,
        // so after this claim the Me tab count goes from 1 to 2.
        assertEquals("2", text(main(2), R.id.tv_coupon_num))
    }

    // ---- my coupons ----

    @Test
    fun myCouponsByTabAndUseOneOpensTheMainScreen() {
        val screen = fromMe<CouponActivity>(R.id.tv_mine_coupon_group)
        val rv = list(screen, R.id.rlv_coupon_list)
        rows(rv, 1)
        assertEquals(listOf("满300减20"), texts(rv, R.id.tv_item_coupon_name))
        screen.findViewById<View>(R.id.rl_used).performClick()
        rows(rv, 1)
        assertEquals("新人券 满200减15", text(row(rv, 0), R.id.tv_item_coupon_name))
        assertEquals("已使用", text(row(rv, 0), R.id.tv_item_coupon_status_used))
        screen.findViewById<View>(R.id.rl_not_used).performClick()
        rows(rv, 1)
        assertEquals(View.GONE, row(rv, 0).findViewById<View>(R.id.tv_item_coupon_status_used).visibility)
        row(rv, 0).findViewById<View>(R.id.tv_item_coupon_status_not_receive).performClick()
        // The use button starts the main screen as a shop user and finishes the coupon list.
        assertEquals(UserType.USERS.code, started<MainActivity>(screen).getIntExtra("user_type", 0))
        assertTrue(screen.isFinishing)
    }

    // ---- balance records ----

    /** [n] top-ups of user 1, after the seeded records (or first, at [at] 0). */
    private fun addLedger(n: Int, year: Int = 2023, at: Int = server.state().ledger.size) = repeat(n) {
        server.state().ledger.add(at, ShopState.Ledger().apply {
            id = 1000 + it; user = user1.id; type = 3; info = "充值 $it"; price = 10.0; addtime = "$year-12-0${it + 1} 09:00:00"
        })
    }

    @Test
    fun balanceRecordsPageRefreshAndFilterByType() {
        addLedger(8) // 5 seeded + 8
        val screen = fromMe<BalanceActivity>(R.id.rl_mine_balance_group)
        assertEquals("5000.00", text(screen, R.id.my_balance_num))
        val rv = list(screen, R.id.my_balance_lis)
        // 5 seeded records plus 8 added make 13; `scrolling` keeps reaching the end so the second
        // page is requested.
        rows(rv, 13, scrolling = true) // two pages
        // Inserted at the ledger's head and dated 2026, so it is expected as the first row once
        // the refresh reloads.
        addLedger(1, 2026, 0)
        pull(screen.findViewById(R.id.my_balance_refresh))
        rows(rv, 14, scrolling = true)
        assertEquals("充值 0", text(row(rv, 0), R.id.item_tv_balance_desc_text))
        screen.findViewById<View>(R.id.my_balance_level_group).performClick()
        pickInSheet("消费")
        // Only the four "订单支付" records pass the 消费 filter.
        rows(rv, 4)
        assertEquals("消费", text(screen, R.id.my_balance_choose_title))
        assertTrue(texts(rv, R.id.item_tv_balance_desc_text).all { it.startsWith("订单支付") })
        screen.findViewById<View>(R.id.my_balance_level_group).performClick()
        pickInSheet("全部")
        rows(rv, 14, scrolling = true)
    }

    /** An unpaid second-hand order of user 1, as the server keeps it. */
    private fun unpaidSecondOrder(no: String, total: Double = 260.0): ShopState.Order {
        val seeded = server.state().orderByNo("S202401130001")
        val o = ShopState.Order().apply {
            // The id is 9000 plus the order count at the time, so ids stay distinct while orders
            // are only added; the items are copied from the seeded second-hand order.
            id = (9000 + server.state().orders.size).toString(); orderno = no; addtime = "2023-01-01 00:00:00"
            user = user1.id; kind = 2; status = 0; goods = total; this.total = total; items = seeded.items
        }
        server.state().orders.add(o)
        return o
    }

    @Test
    fun aBalancePaymentShowsUpAsABalanceRecord() {
        val o = unpaidSecondOrder("S900")
        loggedIn()
        val pay = launch<PayActivity>(Intent().putExtra(ConstantEnum.ORDER_NO.code, o.orderno)
            .putExtra("order_type", OrderType.SECOND.type).putExtra("order_id", o.id))
        waitUntil("amount") { text(pay, R.id.tv_pay_num) == "￥260.00" }
        pay.findViewById<CheckBox>(R.id.cb_saldozahlung_pay).isChecked = true
        pay.findViewById<View>(R.id.btn_pay).performClick()
        waitUntil("paid") { pay.isFinishing }
        assertEquals("余额支付成功", toast())
        val screen = fromMe<BalanceActivity>(R.id.rl_mine_balance_group)
        // 5000.00 less the 260.00 paid gives 4740.00.
        assertEquals("4740.00", text(screen, R.id.my_balance_num))
        val rv = list(screen, R.id.my_balance_lis)
        // 5 seeded records plus the new payment record, which is expected as the first row.
        rows(rv, 6)
        assertEquals("订单支付 S900", text(row(rv, 0), R.id.item_tv_balance_desc_text))
        assertEquals("-260.00", text(row(rv, 0), R.id.item_tv_balance_price_text))
    }

    // ---- buying second-hand ----

    @Test
    fun buyingASecondHandTyreConfirmsSubmitsAndOpensPay() {
        loggedIn()
        val detail = launch<SecondProductDetailActivity>(Intent().putExtra("second_id", "1").putExtra("product_id", "1"))
        val stock = list(detail, R.id.rlv_second_product_stock_list)
        rows(stock, 1)
        // Two taps on the add button select 2 units, which gives the ￥520.00 subtotal awaited
        // below.
        repeat(2) { row(stock, 0).findViewById<View>(R.id.item_btn_tv_second_product_stock_list_add).performClick() }
        detail.findViewById<View>(R.id.tv_second_product_now_buy).performClick()
        val confirm = launch<OrderConfirmActivity>(started<OrderConfirmActivity>(detail))
        waitUntil("summary") { text(confirm, R.id.tv_order_product_price_number) == "￥520.00" }
        // coupon 1 (满300减20) only: coupon 3 has expired, coupon 4 is used
        assertEquals("1个可用", text(confirm, R.id.tv_order_confirm_coupon))
        assertEquals(1, list(confirm, R.id.rlv_order_confirm_list).adapter!!.itemCount)
        confirm.findViewById<View>(R.id.tv_order_confirm_confirm_order).performClick()
        waitUntil("pay screen") { confirm.isFinishing }
        val pay = started<PayActivity>(confirm)
        val order = server.state().orderByNo(pay.getStringExtra(ConstantEnum.ORDER_NO.code))
        assertEquals(order.id, pay.getStringExtra("order_id"))
        assertEquals(OrderType.SECOND.type, pay.getIntExtra("order_type", 0))
        assertEquals(0, order.status)
        assertEquals(2, order.items.sumOf { it.num })
        // The server stock of the first stock row is 2 after the 2-unit order is submitted.
        assertEquals(2, server.state().second("1").stock[0].stock)
    }

    // ---- second-hand orders ----

    @Test
    fun secondHandOrdersByTabCancelReceiveAndOpen() {
        // `"S9%02d"` gives S901 to S910, ten unpaid orders.
        for (i in 1..10) unpaidSecondOrder("S9%02d".format(i))
        val screen = fromMe<SecondOrderManagerActivity>(R.id.rl_second_order_manager_group)
        val rv = list(screen, R.id.rlv_second_order_manager_list)
        // The ten new orders plus the seeded one, loaded over two pages.
        rows(rv, 11, scrolling = true)
        // to receive: the seeded order; receipt removes its row
        val stale = row(rv, 0)
        screen.findViewById<View>(R.id.rl_second_order_manager_received_group).performClick()
        // This taps a row view left over from the all list while the to-receive request is still
        // under way; the test then only needs the list to settle at the one seeded order.
        stale.findViewById<View>(R.id.tv_item_order_manager_again).performClick()   // old tab's row, before the answer
        rows(rv, 1)
        row(rv, 0).findViewById<View>(R.id.tv_item_order_manager_again).performClick()
        rows(rv, 0)
        // Receipt moves the seeded order to status 3, and it leaves the to-receive tab.
        assertEquals(3, server.state().orderByNo("S202401130001").status)
        // waiting for payment: cancel toasts and reloads
        screen.findViewById<View>(R.id.rl_second_order_manager_payment_group).performClick()
        rows(rv, 10)
        val no = text(row(rv, 0), R.id.item_tv_order_manager_serial_number)
        row(rv, 0).findViewById<View>(R.id.tv_item_order_manager_cancel).performClick()
        waitUntil("cancelled") { toast() == "订单已取消" }
        rows(rv, 9)
        // Cancelling moves the order to status 4, and it drops out of the waiting-for-payment
        // list.
        assertEquals(4, server.state().orderByNo(no).status)
        // pay opens the order's detail
        row(rv, 0).findViewById<View>(R.id.tv_item_order_manager_again).performClick()
        val open = started<OrderDetailActivity>(screen)
        // After the cancel, row 0 is the next unpaid order; its id must match the one passed to
        // the detail screen.
        assertEquals(server.state().orderByNo(text(row(rv, 0), R.id.item_tv_order_manager_serial_number)).id,
            open.getStringExtra("order_id"))
        assertEquals(OrderType.SECOND.type, open.getIntExtra("order_type", 0))
        // all, page 2 loaded: a cancel reloads from page 1
        screen.findViewById<View>(R.id.rlv_second_order_manager_all_group).performClick()
        rows(rv, 11, scrolling = true)
        row(rv, 2).findViewById<View>(R.id.tv_item_order_manager_cancel).performClick()
        // 11 rows needed two pages, so reloading from page 1 after the cancel shows 10.
        rows(rv, 10)
    }

    // ---- rules ----

    @Test
    fun aCouponIsClaimedOnceAndAnExpiredOneIsNeitherOfferedNorUsable() {
        loggedIn()
        val screen = launch<MineCouponActivity>()
        val rv = list(screen, R.id.rlv_mine_coupon_list)
        rows(rv, 3)
        val names = texts(rv, R.id.tv_coupon_name)
        assertFalse(names.any { it.contains("已过期") })
        val held = names.indexOf("满300减20")
        assertEquals("已领取", text(row(rv, held), R.id.tv_mine_coupon_receive_text))
        // the held coupon's row, rebound to an unclaimed coupon, offers 领取 again
        val vh = rv.findViewHolderForAdapterPosition(held) as BaseViewHolder
        // Rebinding the held coupon's holder to an unclaimed coupon (status 0) checks that the
        // label is set on every bind rather than kept from the earlier bind.
        screen.adapter.onBindViewHolder(vh, screen.adapter.data.indexOfFirst { it.status == 0 })
        assertEquals("领取", text(vh.itemView, R.id.tv_mine_coupon_receive_text))
        // Binds the holder back to the held coupon, so the click below targets the coupon already
        // claimed.
        screen.adapter.onBindViewHolder(vh, held)
        row(rv, held).findViewById<View>(R.id.rl_mine_coupon_receive_text_group).performClick()
        waitUntil("refusal") { toast() == "已领取" }
        assertEquals(3, (rv.adapter!!.itemCount))
        // The refused claim adds no second user coupon, and the list keeps all 3 rows.
        assertEquals(1, server.state().userCoupons.count { it.user == user1.id && it.coupon == "1" })
        // the expired one sits under 已过期 with no use button
        val mine = launch<CouponActivity>()
        val crv = list(mine, R.id.rlv_coupon_list)
        rows(crv, 1)
        mine.findViewById<View>(R.id.rl_be_overdue).performClick()
        rows(crv, 1)
        assertEquals("已过期", text(row(crv, 0), R.id.tv_item_coupon_status_used))
        // Expired coupons show the status label but hide the use button.
        assertEquals(View.GONE, row(crv, 0).findViewById<View>(R.id.tv_item_coupon_status_not_receive).visibility)
    }
}
