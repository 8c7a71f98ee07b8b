/*
 * Drives the browsing screens under Robolectric against the replacement shop server from AppTest.
 * Some cases change server.state() before a screen loads, and others read it afterwards to check
 * what the app sent. Screens are opened with launch(), so AppTest ends them after each case.
 * Navigation is followed with started(), which pops the next started intent and checks its target
 * class. Row helpers force a 1080×1920 layout so RecyclerView binds rows that can be clicked, and
 * list answers are awaited by setting a screen's SwipeRefreshLayout spinning and waiting until the
 * screen itself stops it.
 */
package com.briralor.tyre

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.briralor.tyre.common.ConstantEnum
import com.briralor.tyre.common.OrderType
import com.briralor.tyre.common.PageType
import com.briralor.tyre.common.UserType
import com.briralor.tyre.net.data.BradInfoList
import com.briralor.tyre.net.data.BrandInfo
import com.briralor.tyre.net.data.HomeProduct
import com.briralor.tyre.net.data.Product
import com.briralor.tyre.server.ShopState
import com.briralor.tyre.ui.activity.BuyAndSendActivity
import com.briralor.tyre.ui.activity.MainActivity
import com.briralor.tyre.ui.activity.MineCouponActivity
import com.briralor.tyre.ui.activity.NewProductDetailActivity
import com.briralor.tyre.ui.activity.OrderConfirmActivity
import com.briralor.tyre.ui.activity.PresaleActivity
import com.briralor.tyre.ui.activity.SearchActivity
import com.briralor.tyre.ui.activity.SearchDefaultActivity
import com.briralor.tyre.ui.activity.SecondProductDetailActivity
import com.briralor.tyre.ui.activity.SecondProductListActivity
import com.briralor.tyre.ui.activity.ShopCarActivity
import com.briralor.tyre.ui.activity.SpikeActivity
import com.briralor.tyre.ui.activity.WebActivity
import com.briralor.tyre.ui.fragment.HomeNewFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** Browsing: home tab, search and its filters, brand picker, product detail, second-hand list and detail. */
class BrowseTest : AppTest() {

    // ---- helpers ----

    /** Lays the window out and gives the view of row [i] of [rv]. */
    private fun row(rv: RecyclerView, i: Int): View {
        // Measuring and laying out the whole window, not just the list, gives the RecyclerView a
        // real size so it binds view holders. Without this step findViewHolderForAdapterPosition
        // would find nothing for a freshly launched screen.
        val root = rv.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Only rows that fit in the 1920-pixel height get a holder; asking for a row further down
        // fails here rather than clicking nothing.
        return rv.findViewHolderForAdapterPosition(i)?.itemView ?: throw AssertionError("row $i not laid out")
    }

    private fun tap(rv: RecyclerView, i: Int) {
        row(rv, i).performClick()
        // The click handlers may post their work, for example starting a screen; idling runs it so
        // the caller can check started() straight away.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The row is looked up again on every repeat because a counter tap may rebind the row, which
     * would leave an earlier view stale.
     */
    private fun tapIn(rv: RecyclerView, i: Int, id: Int, times: Int = 1) = repeat(times) {
        row(rv, i).findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Same as tap but for a view found by id in the activity, followed by one idle of the main
     * looper.
     */
    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs [action] and waits for the list's answer: both list screens stop the spinner on it. */
    private fun answered(a: Activity, srlId: Int, action: () -> Unit) {
        // The spinner is switched on before the action so the wait below cannot pass on a spinner
        // that was already off before the request went out.
        val srl = a.findViewById<SwipeRefreshLayout>(srlId)
        srl.isRefreshing = true
        action()
        // If the action sends no list request, nothing turns the spinner off, and waitUntil gives
        // up after AppTest's ten seconds with an AssertionError.
        waitUntil("list answer") { !srl.isRefreshing }
    }

    /**
     * Returns the ids the search adapter holds once the answer to [action] has arrived, in list
     * order.
     */
    private fun SearchActivity.answer(action: () -> Unit): List<String> {
        answered(this, R.id.srl_search_refresh, action)
        return ids(adapter)
    }

    /**
     * The same as the search variant, keyed to the second-hand list's own refresh layout.
     */
    private fun SecondProductListActivity.answer(action: () -> Unit): List<String> {
        answered(this, R.id.srl_second_product_list_refresh, action)
        return ids(adapter)
    }

    /** Picks [label] in the latest bottom sheet. */
    private fun pick(label: String) {
        // Only a dialog that is still showing counts, so a sheet dismissed by an earlier pick is
        // not searched again.
        fun sheet() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        waitUntil("sheet with $label") {
            // findViewsWithText matches on a part of the text, so this only waits for the sheet to
            // be shown; clickText below then insists on an exact label and fails if only a longer
            // text contains it.
            sheet()?.let { v -> ArrayList<View>().also { v.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } == true
        }
        clickText(sheet()!!, label)
    }

    /**
     * Products and home products are compared by their id; any other item falls back to toString,
     * so the lists the assertions compare are plain strings.
     */
    private fun ids(adapter: BaseQuickAdapter<*, *>) = adapter.data.map {
        when (it) { is Product -> it.id; is HomeProduct -> it.id; else -> it.toString() }
    }

    /**
     * The message is built once, when the wait starts, so on a timeout it shows the ids as they
     * stood at the start, not at the end.
     */
    private fun waitIds(adapter: BaseQuickAdapter<*, *>, vararg expected: String) =
        waitUntil("list ${expected.toList()}, has ${ids(adapter)}") { ids(adapter) == expected.toList() }

    private fun search(a: SearchActivity, kw: String) {
        // The search box is filled in and the IME search action is sent to the screen's editor
        // listener, as pressing the keyboard's search key would.
        val box = a.findViewById<EditText>(R.id.tv_home_search)
        box.setText(kw)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun home(): Pair<MainActivity, HomeNewFragment> {
        // The shop-user token is stored before MainActivity starts, so its first requests already
        // carry it.
        loggedIn()
        val main = launch<MainActivity>(Intent().putExtra("user_type", UserType.USERS.code))
        // The cast assumes the home tab is the fragment first placed in the container; another
        // fragment there would fail with a ClassCastException.
        return main to main.supportFragmentManager.findFragmentById(R.id.rl_main_container) as HomeNewFragment
    }

    /**
     * Reads the server's own cart, so the checks see what the app actually sent, filtered to user
     * 1's lines for one product.
     */
    private fun cartLines(productId: String) =
        server.state().cart.filter { it.user == 1 && it.productid == productId }

    // ---- the home tab ----

    @Test
    fun homeShowsConfigBannerBrandPagesAndBothProductTabs() {
        // seven featured brands fill two 2×3 pages
        server.state().brands.forEach { it.home = true }
        // Six seed brands set to featured plus this one make seven, which spills onto a second
        // page. AppTest's reset before each case puts the seed back, so the change stays within
        // this case.
        server.state().brands.add(ShopState.Brand().apply { id = "7"; name = "韩泰"; en = "H"; img = "img/b7.png"; home = true })
        val (main, home) = home()
        val v = home.requireView()
        // Each part of the home screen comes from its own answer, so each is waited for separately
        // rather than in one condition.
        waitUntil("title") { text(v, R.id.home_company_name) == "本地轮胎商城" }
        waitUntil("tiles") { home.classifyAdapter.data.size == 6 }
        waitUntil("banner") { home.bannerAdapter.realCount == 2 }
        waitUntil("brands") { home.homeBrandAdapter.data.size == 7 }
        waitUntil("products") { home.adapter.data.size == 10 }
        assertEquals(listOf("轿车胎", "SUV胎", "二手胎", "预售", "直播", "敬请期待"), home.classifyAdapter.data.map { it.name })

        // the arrows move the brand strip one page and stop at the last and the first
        val brands = v.findViewById<RecyclerView>(R.id.rlv_home_brand)
        // Laying the strip out first gives it a width, which the page arithmetic below needs.
        row(brands, 0)
        // The strip has two pages, so the second tap on the right arrow is already at the last
        // page. One second of looper time lets each smooth scroll finish before the next tap.
        repeat(2) {
            v.findViewById<View>(R.id.img_home_next).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // One page equals the strip's inner width. After two taps the offset stays at one page,
        // not two, because there is no third page.
        val pageWidth = brands.width - brands.paddingLeft - brands.paddingRight
        assertTrue(pageWidth > 0)
        assertEquals(pageWidth, brands.computeHorizontalScrollOffset())
        v.findViewById<View>(R.id.img_home_preview).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The left arrow scrolls the strip back to the first page.
        assertEquals(0, brands.computeHorizontalScrollOffset())

        // "二手" swaps in the recommended second-hand tyres; a tap opens one; "推荐" brings the products back
        val list = v.findViewById<RecyclerView>(R.id.rlv_home_product)
        v.findViewById<View>(R.id.rl_home_second_hand_group).performClick()
        waitIds(home.secondAdapter, "1", "2", "3")
        // The same RecyclerView is reused; the tab swaps its adapter instead of opening another
        // list.
        assertTrue(list.adapter === home.secondAdapter)
        tap(list, 1)
        val second = started<SecondProductDetailActivity>(main)
        // Row 1 of the second-hand list is second-hand item 2, which belongs to product 3. Both
        // ids are passed on to the detail screen.
        assertEquals("2", second.getStringExtra("second_id"))
        assertEquals("3", second.getStringExtra("product_id"))
        v.findViewById<View>(R.id.rl_home_selected_group).performClick()
        // Both conditions are needed: the products may already be loaded before the adapter is
        // swapped back.
        waitUntil("recommend list again") { home.adapter.data.size == 10 && list.adapter === home.adapter }
        tap(list, 0)
        assertEquals("1", started<NewProductDetailActivity>(main).getStringExtra("product_id"))
    }

    // ---- the home tiles and entries ----

    @Test
    fun homeTilesAndEntriesOpenTheirScreens() {
        val (main, home) = home()
        val v = home.requireView()
        // With the plain seed only four brands are featured.
        waitUntil("tiles") { home.classifyAdapter.data.size == 6 && home.homeBrandAdapter.data.size == 4 }
        val tiles = v.findViewById<RecyclerView>(R.id.rlv_home_classify)
        // The tile order follows the assertion in the previous case: 轿车胎, SUV胎, 二手胎, 预售, 直播, 敬请期待.
        tap(tiles, 0)
        started<SearchActivity>(main).let {
            assertEquals(1, it.getIntExtra("is_home", -1))
            assertEquals(0, it.getIntExtra("home_jump_other", -1))
        }
        tap(tiles, 2)
        started<SecondProductListActivity>(main)
        tap(tiles, 3)
        assertEquals(4, started<PresaleActivity>(main).getIntExtra("presale", -1))
        tap(tiles, 4)
        started<WebActivity>(main).let {
            // The live tile opens a page on the same server the app talks to, so the URL is built
            // from server.baseUrl().
            assertEquals(server.baseUrl() + "h5/live", it.getStringExtra("PAGE_URL"))
            assertEquals(PageType.LIVE_BROADCAST.code, it.getIntExtra("PAGE_TYPE", -1))
        }
        tap(tiles, 5)
        // The last tile starts nothing, so there is no intent for started() to pop.
        assertNull(shadowOf(main).nextStartedActivity)

        tap(v.findViewById(R.id.rlv_home_brand), 1)
        started<SearchActivity>(main).let {
            assertEquals("2", it.getStringExtra("brand_id"))
            assertEquals(0, it.getIntExtra("is_home", -1))
        }
        v.findViewById<View>(R.id.rl_search_view).performClick()
        // The search bar opens the search with no extras at all, unlike the tiles and brands.
        assertNull(started<SearchActivity>(main).extras)
        v.findViewById<View>(R.id.img_home_gwq).performClick()
        started<MineCouponActivity>(main)
        v.findViewById<View>(R.id.img_mai_song).performClick()
        started<BuyAndSendActivity>(main)
        v.findViewById<View>(R.id.img_miao_sha).performClick()
        started<SpikeActivity>(main)
    }

    // ---- search ----

    @Test
    fun searchPagesToTheEndAndATapOpensTheProduct() {
        loggedIn()
        val search = launch<SearchActivity>()
        waitUntil("first page") { search.adapter.data.size == 10 }
        // After the first page the load-more view waits for more: 10 of the 12 matching products
        // are shown.
        assertEquals(LoadMoreStatus.Complete, search.adapter.loadMoreModule.loadMoreStatus)
        search.answer { search.adapter.loadMoreModule.loadMoreToLoading() }
        // One load-more request fetches page 2, which holds the last 2 products, so the module
        // reports End.
        assertEquals(2, search.page)
        assertEquals(LoadMoreStatus.End, search.adapter.loadMoreModule.loadMoreStatus)
        assertEquals((1..12).map { it.toString() }, ids(search.adapter))
        // clearing starts again from the first page
        assertEquals((1..10).map { it.toString() }, search.answer { click(search, R.id.tv_search_clear) })

        // Clearing took the list back to ids 1 to 10, so row 2 is product 3.
        tap(search.findViewById(R.id.rlv_search_list), 2)
        assertEquals("3", started<NewProductDetailActivity>(search).getStringExtra("product_id"))
    }

    @Test
    fun searchFiltersNarrowTheListAndRefreshDropsThem() {
        loggedIn()
        // the home category "SUV胎" and a featured brand arrive as extras
        val cate = launch<SearchActivity>(Intent().putExtra("is_home", 2).putExtra("home_jump_other", 0))
        waitIds(cate.adapter, "7", "8", "9", "12")
        val brand = launch<SearchActivity>(Intent().putExtra("is_home", 0).putExtra("home_jump_other", 0).putExtra("brand_id", "1"))
        // A brand passed in as an extra narrows the first answer to that brand's products.
        waitIds(brand.adapter, "1", "7")
        // a keyword passed in ("同款", "查看新品") is searched at once
        val passed = launch<SearchActivity>(Intent().putExtra(ConstantEnum.KEYWORD.CODE, "205/55R16"))
        waitIds(passed.adapter, "1", "3", "10")

        val search = launch<SearchActivity>()
        waitUntil("all") { search.adapter.data.size == 10 }
        // Each answer narrows the same keyword result: rapid delivery keeps 1 and 10 out of 1, 3
        // and 10. The brand-more tab then gives 3, which is not in the previous answer, so the
        // rapid-delivery filter is no longer applied.
        assertEquals(listOf("1", "3", "10"), search.answer { search(search, "205/55R16") })
        assertEquals(listOf("1", "10"), search.answer { click(search, R.id.ll_rapid_delivery) })
        assertEquals(listOf("3"), search.answer { click(search, R.id.ll_brand_more) })
        // a second tap on a tab takes its filter off again
        assertEquals(listOf("1", "3", "10"), search.answer { click(search, R.id.ll_brand_more) })

        // the spec tab opens the sheet of the server's sizes; after 清除 the pick searches the empty box
        assertEquals(10, search.answer { click(search, R.id.tv_search_clear) }.size)
        // The spec is chosen in a bottom sheet filled from the server's sizes. Because the box was
        // cleared, the spec alone gives 4 and 11.
        assertEquals(listOf("4", "11"), search.answer {
            click(search, R.id.ll_search_specifications)
            pick("225/45R17")
        })

        // pull to refresh keeps the keyword and drops the spec, tabs and brands
        search.findViewById<EditText>(R.id.tv_home_search).setText("米其林")
        assertEquals(listOf("1", "7"), search.answer { pull(search.findViewById(R.id.srl_search_refresh)) })
        // spec_id back at 0 shows that the spec was dropped, not only hidden; the keyword still
        // narrows the list to 1 and 7.
        assertEquals(0, search.spec_id)

        // an unknown keyword: an empty list with the empty view, no more pages
        assertEquals(emptyList<String>(), search.answer { search(search, "不存在的轮胎") })
        // An empty answer shows the empty view and removes the load-more footer, so no further
        // page is requested.
        assertTrue(search.adapter.hasEmptyView())
        assertTrue(!search.adapter.loadMoreModule.hasLoadMoreView())
    }

    // ---- brand picker ----

    @Test
    fun brandPickerReturnsTheChosenBrandsAndTheListsNarrow() {
        loggedIn()
        val search = launch<SearchActivity>(Intent().putExtra("brand_id", "2"))
        // The screen opens already filtered to brand 2.
        waitIds(search.adapter, "2", "8")
        click(search, R.id.ll_search_brand)
        // The intent that was started is kept, because receiveResult below must be given the same
        // intent to reach the screen's result handler.
        val ask = started<SearchDefaultActivity>(search)

        val picker = launch<SearchDefaultActivity>(ask)
        waitUntil("letters") { picker.zimuAdapter.data.size == 7 }
        // Five letters come from the server's brands; 确定 and 清除 are the last two cells, at indices
        // 5 and 6.
        assertEquals(listOf("C", "D", "G", "M", "P", "确定", "清除"), picker.zimuAdapter.data.map { it.en })
        val letters = picker.findViewById<RecyclerView>(R.id.rlv_search_default_titile_list)
        val brands = picker.findViewById<RecyclerView>(R.id.rl_search_default_brand_list)
        tap(letters, 0)
        waitUntil("C brands") { picker.listAdapter.data.map { it.name } == listOf("朝阳") }
        // "清除" drops the letters and the brands shown
        tap(letters, 6)
        // Clearing empties the brand list and deselects every letter cell.
        assertTrue(picker.listAdapter.data.isEmpty() && picker.zimuAdapter.data.none { it.isSelect })
        tap(letters, 3)
        waitUntil("M brands") { picker.listAdapter.data.map { it.name } == listOf("米其林", "马牌") }
        // Row 1 under M is 马牌.
        tap(brands, 1)
        // 确定 closes the picker with RESULT_OK and the chosen brands as a BradInfoList extra named
        // brands.
        tap(letters, 5)
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(listOf("3"), (result.getSerializableExtra("brands") as BradInfoList).data.map { it.id })

        // the search adds the picked brand to the one it came with
        assertEquals(listOf("2", "3", "8", "9"), search.answer { shadowOf(search).receiveResult(ask, Activity.RESULT_OK, result) })

        // the second-hand list filters by it too
        val seconds = launch<SecondProductListActivity>()
        waitUntil("second-hand list") { seconds.adapter.data.size == 4 }
        click(seconds, R.id.ll_second_search_brand)
        val askSecond = started<SearchDefaultActivity>(seconds)
        // The second-hand list uses the same result and keeps only its own item of that brand.
        assertEquals(listOf("2"), seconds.answer { shadowOf(seconds).receiveResult(askSecond, Activity.RESULT_OK, result) })
        // a second pick replaces the first
        click(seconds, R.id.ll_second_search_brand)
        // The result is built by hand rather than through the picker; only the brands extra is
        // read from it.
        val other = Intent().putExtra("brands", BradInfoList(mutableListOf(BrandInfo("4", "固特异", "G", true))))
        assertEquals(listOf("4"), seconds.answer {
            // The list shows brand 4 alone, so the new pick replaced brand 3 rather than adding to
            // it.
            shadowOf(seconds).receiveResult(started<SearchDefaultActivity>(seconds), Activity.RESULT_OK, other)
        })
    }

    // ---- product detail, cart, buy now ----

    private fun detail(id: String): NewProductDetailActivity {
        loggedIn()
        val detail = launch<NewProductDetailActivity>(Intent().putExtra("product_id", id))
        // The adapter holds the stock points, so a non-empty list means the detail answer has
        // arrived.
        waitUntil("detail") { detail.adapter.data.isNotEmpty() }
        return detail
    }

    /** Inner counter list of stock point [ware]; row i + 1 holds key i (row 0 is the header). */
    private fun counters(detail: NewProductDetailActivity, ware: Int): RecyclerView =
        row(detail.findViewById(R.id.rlv_new_product_stock_list), ware).findViewById(R.id.rlv_stock_detail_list)

    @Test
    fun productDetailAddsToTheCartBuysAndOpensTheCart() {
        val detail = detail("1")
        assertEquals("米其林 浩悦4 205/55R16 91V", text(detail, R.id.tv_spike_product_name))
        assertEquals(listOf("城东服务点", "总仓"), detail.adapter.data.map { it.name })
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.web_group).visibility)
        // Product 1 has both a detail page and second-hand stock, so both groups are shown.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.rl_product_detail_second_group).visibility)

        // The cart may already hold lines for this product, so only lines added after this count
        // are checked.
        val before = cartLines("1").size
        click(detail, R.id.tv_product_detail_add)
        assertEquals("请选择商品数量", toast())
        // Two lines are chosen: two of one key at the first stock point and one at the second.
        // Each Triple is ware, key, num as stored by the server, in the order they were added.
        tapIn(counters(detail, 0), 2, R.id.item_btn_tv_new_product_stock_list_add, 2)
        tapIn(counters(detail, 1), 1, R.id.item_btn_tv_new_product_stock_list_add)
        click(detail, R.id.tv_product_detail_add)
        waitUntil("added") { toast() == "加入购物车成功,请在购物车查看订单" }
        val added = cartLines("1").drop(before)
        assertEquals(listOf(Triple(1, 2, 2), Triple(3, 1, 1)), added.map { Triple(it.ware, it.key, it.num) })

        click(detail, R.id.ll_product_detail_shopping_group)
        started<ShopCarActivity>(detail)

        click(detail, R.id.tv_product_detail_buy)
        // Buy now finishes the detail screen, and opening the order confirm screen is the sign
        // that its request came back.
        waitUntil("order confirm") { detail.isFinishing }
        val confirm = started<OrderConfirmActivity>(detail)
        assertEquals(OrderType.NORMAL.type, confirm.getIntExtra("order_type", -1))
        // Buy now sends its own two lines to the cart, after the two added before. Their ids,
        // joined by commas, go to the order confirm screen.
        assertEquals(cartLines("1").drop(before + 2).joinToString(",") { it.id }, confirm.getStringExtra("cartids"))

        // the second-hand entry lists used tyres of the same size
        val other = detail("1")
        click(other, R.id.tv_btn_check_second)
        assertEquals("205/55R16", started<SecondProductListActivity>(other).getStringExtra(ConstantEnum.KEYWORD.CODE))
    }

    @Test
    fun countersStayBetweenZeroAndTheStockAndTheServerRefusesMore() {
        // Product 4's first key at its first stock point holds 8 in stock.
        val detail = detail("4")
        val item = detail.adapter.data[0].product_key[0]
        val rows = counters(detail, 0)
        // Reducing at zero leaves the count at zero.
        tapIn(rows, 1, R.id.item_btn_tv_new_product_stock_list_reduce)
        assertEquals(0, item.num)
        // Nine taps stop at 8, the stock of that key; the row's number text follows the count.
        tapIn(rows, 1, R.id.item_btn_tv_new_product_stock_list_add, 9)
        assertEquals(8, item.num)
        assertEquals("8", text(row(rows, 1), R.id.item_btn_tv_new_product_stock_list_number))

        // stock sold meanwhile: the server refuses the line and the cart stays as it was
        server.state().product("4").stock[0].stock = 5
        val before = server.state().cart.size
        click(detail, R.id.tv_product_detail_add)
        waitUntil("refusal") { toast()?.contains("库存不足") == true }
        assertEquals(before, server.state().cart.size)

        // a sold-out product adds nothing
        val empty = detail("12")
        tapIn(counters(empty, 0), 1, R.id.item_btn_tv_new_product_stock_list_add)
        assertEquals(0, empty.adapter.data[0].product_key[0].num)
    }

    // ---- save a picture ----

    @Test
    fun longPressSavesThePictureOnceStorageIsGranted() {
        // A mounted external storage state lets the screen pick a place to write the file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val detail = detail("1")
        detail.findViewById<View>(R.id.img_spike_product_image).performLongClick()
        pick("保存图片")
        val perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Saving first asks for both storage permissions and does not write anything yet.
        assertEquals(perms.toList(), shadowOf(detail).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(detail.application).grantPermissions(*perms)
        // The grant is recorded on the application and the answer is handed to the screen, as the
        // system would after the user's choice.
        detail.onRequestPermissionsResult(1000, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        waitUntil("saved") { toast()?.startsWith("文件路径:") == true }
        // The toast carries the written file's path, and the file must hold data.
        assertTrue(java.io.File(toast()!!.removePrefix("文件路径:")).length() > 0)

        // the second-hand detail saves straight away once granted
        val second = launch<SecondProductDetailActivity>(Intent().putExtra("second_id", "1").putExtra("product_id", "1"))
        waitUntil("second detail") { second.adapter.data.isNotEmpty() }
        // The last toast is kept so the wait below can tell a new save from the one before.
        val first = toast()
        second.findViewById<View>(R.id.img_second_product_image).performLongClick()
        pick("保存图片")
        // The permissions were granted to the application above, so this save runs with no new
        // request.
        waitUntil("saved again") { toast() != first && toast()?.startsWith("文件路径:") == true }
    }

    // ---- second-hand list ----

    @Test
    fun secondHandListFiltersByYearSpecAndKeyword() {
        loggedIn()
        val list = launch<SecondProductListActivity>()
        waitIds(list.adapter, "1", "2", "3", "4")
        // All four second-hand items fit in one page.
        assertEquals(LoadMoreStatus.End, list.adapter.loadMoreModule.loadMoreStatus)
        // a row still shown until the answer comes is no longer tappable
        val stale = row(list.findViewById(R.id.rlv_second_product_list), 0)
        // The click on the old row happens after the pull and before the answer arrives; the list
        // that comes back is still the full four.
        assertEquals(listOf("1", "2", "3", "4"), list.answer { pull(list.findViewById(R.id.srl_second_product_list_refresh)); stale.performClick() })
        // The year sheet keeps items 1 and 4, and its label shows the chosen year.
        assertEquals(listOf("1", "4"), list.answer { click(list, R.id.ll_general_warehouse); pick("2022") })
        assertEquals("2022", text(list, R.id.tv_second_general_warehouse))
        // The spec is applied on top of the year, which leaves item 1.
        assertEquals(listOf("1"), list.answer { click(list, R.id.ll_second_rapid_delivery); pick("205/55R16") })
        // a spec nobody sells in that year: empty
        assertEquals(emptyList<String>(), list.answer { click(list, R.id.ll_second_rapid_delivery); pick("235/55R18") })
        // pull to refresh drops year and spec
        assertEquals(listOf("1", "2", "3", "4"), list.answer { pull(list.findViewById(R.id.srl_second_product_list_refresh)) })
        // Both labels go back to their default strings once the year and spec are dropped.
        assertEquals(list.getString(R.string.year), text(list, R.id.tv_second_general_warehouse))
        assertEquals(list.getString(R.string.specifications), text(list, R.id.tv_second_rapid_delivery))

        tap(list.findViewById(R.id.rlv_second_product_list), 2)
        started<SecondProductDetailActivity>(list).let {
            // Row 2 is second-hand item 3, which belongs to product 7.
            assertEquals("3", it.getStringExtra("second_id"))
            assertEquals("7", it.getStringExtra("product_id"))
        }

        val sized = launch<SecondProductListActivity>(Intent().putExtra(ConstantEnum.KEYWORD.CODE, "235/55R18"))
        // A keyword passed in as an extra is applied in the first request.
        waitIds(sized.adapter, "3")
    }

    // ---- second-hand detail ----

    @Test
    fun secondHandDetailShowsItsPageAndBuysWithinTheStock() {
        loggedIn()
        val detail = launch<SecondProductDetailActivity>(Intent().putExtra("second_id", "1").putExtra("product_id", "1"))
        waitUntil("detail") { detail.adapter.data.isNotEmpty() }
        assertEquals("二手 米其林 浩悦4 205/55R16", text(detail, R.id.tv_spike_product_name))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.second_web_group).visibility)
        assertEquals("<p>二手米其林，已检测。</p>",
            shadowOf(detail.findViewById<WebView>(R.id.wv_new_product_detail)).lastLoadDataWithBaseURL.data)

        click(detail, R.id.tv_second_product_now_buy)
        assertEquals("请选择商品量", toast())
        // Buying with nothing chosen shows a toast and starts no screen.
        assertNull(shadowOf(detail).nextStartedActivity)
        val rows = detail.findViewById<RecyclerView>(R.id.rlv_second_product_stock_list)
        assertEquals("八成新", text(row(rows, 0), R.id.item_tv_second_product_stock_list_new_or_old))
        tapIn(rows, 0, R.id.item_btn_tv_second_product_stock_list_reduce)
        assertEquals(0, detail.adapter.data[0].num)
        // Six taps stop at 4, the stock of that row, and this count is passed on as the number
        // extra.
        tapIn(rows, 0, R.id.item_btn_tv_second_product_stock_list_add, 6)
        assertEquals(4, detail.adapter.data[0].num)
        click(detail, R.id.tv_second_product_now_buy)
        started<OrderConfirmActivity>(detail).let {
            assertEquals(OrderType.SECOND.type, it.getIntExtra("order_type", -1))
            assertEquals("1", it.getStringExtra("second_id"))
            assertEquals("1", it.getStringExtra("product_id"))
            assertEquals(4, it.getIntExtra("number", -1))
        }

        click(detail, R.id.tv_btn_check_second)
        // The check-second entry opens the search with the product's size as the keyword.
        assertEquals("205/55R16", started<SearchActivity>(detail).getStringExtra(ConstantEnum.KEYWORD.CODE))
    }

    /**
     * Lets the checks read a text by id from an activity by going through its window's decor view.
     */
    private fun text(a: Activity, id: Int) = text(a.window.decorView, id)
}
