// Stands in for the shop's real server (which cannot be had): a local replacement for runs and tests.
// State: everything the server knows, read by Gson from the seed file shop-server-seed.json on the
// classpath and changed in memory by the handlers. Tests read and change it through ShopServer.state().
package com.briralor.tyre.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ShopState {

    public static final String SEED = "/shop-server-seed.json";

    // ---- model (field names are those of the seed file) ----

    public static final class User {
        public int id, shopid, type, isauth, wareid, authdays;
        public String role = "shop"; // "shop" or "salesman"
        public String mobile, password, name, company = "", address = "", grade = "", avatar = "", token = "";
        public double balance, huokuan, authmoney, authused;
        public int jifen;
        public List<Integer> members = new ArrayList<>(); // a salesman's members (user ids)
    }

    public static final class Province {
        public int provinceid;
        public String name;
        public List<Shop> shops = new ArrayList<>();
    }

    public static final class Shop {
        public int shopid;
        public String title;
    }

    public static final class Region {
        public int code;
        public String name;
        public List<Region> children = new ArrayList<>();
    }

    public static final class Brand {
        public String id, name, en, img;
        public boolean home;
    }

    /** Tyre size: SpecInfo (id as text) and Specifications (id as number). */
    public static final class Spec {
        public int id;
        public String name;
    }

    public static final class Year {
        public int yearid;
        public String name;
    }

    /** Stock point, also a pickup store when type == 0. */
    public static final class Ware {
        public int id, type;
        public String title, tel, address, times, lat = "", lon = "";
    }

    /** Spec key of a stock row (the price variant: plain, with risk fund …). */
    public static final class PriceKey {
        public int key;
        public String name, text = "";
    }

    public static final class StockRow {
        public int ware, key, stock;
        public double price;
    }

    public static final class Product {
        public String id, title, sn, brandid, keywords, description = "", content = "", img;
        public int specid, cate, is_speed, is_more, is_warehouse, is_jipei, recommend, shopid;
        public double price, price1, chengben, lishi;
        public List<StockRow> stock = new ArrayList<>();
    }

    public static final class SecondStock {
        public String year, key, key_name;
        public int stock;
        public double price;
    }

    public static final class SecondItem {
        public String id, productid, title, brandid, kw, description = "", content = "", img;
        public int yearid, specid, is_new, recommend;
        public double price, new_price;
        public List<SecondStock> stock = new ArrayList<>();
    }

    public static final class Presale {
        public String id, productid, title, sn, keywords, description = "", content = "", img, production_year,
                arrivaltime;
        public int num, minnum, surplus_num, status = 1;
        public double price, price1;
    }

    public static final class PromoItem {
        public String id, productid, zk = "", tag = "";
        public int num, buy_num, send_num;
        public double price;
    }

    public static final class Flash {
        public String id, title, start_date, content;
        public int days; // ends this many days after the server starts (end_date = yyyy-MM-dd)
        public List<PromoItem> products = new ArrayList<>();
    }

    public static final class BuySend {
        public String id, title, start_date, end_date, contract;
        public List<String> banners = new ArrayList<>();
        public List<PromoItem> products = new ArrayList<>();
    }

    /** Seckill time batch of today: from/to hours. */
    public static final class Batch {
        public String id, title;
        public int from, to;
        public List<PromoItem> products = new ArrayList<>();
    }

    /** Campaign coupon (what users claim). timefrom/timeto are seconds. */
    public static final class Coupon {
        public String id, title, remark = "", batchid = "", shopid = "";
        public int num, isauto;
        public double cost, amount;
        public long timefrom, timeto, addtime;
    }

    /** A coupon a user holds. */
    public static final class UserCoupon {
        public String id, no, coupon;
        public int user;
        public boolean used;
        public String gettime = "", usetime = "";
    }

    public static final class Address {
        public int id, user, isdefault;
        public String username, telephone, address, addtime = "";
        public int provinceid, cityid, districtid;
    }

    public static final class CartLine {
        public String id, productid, miaoshaid = "", buyid = "", addtime = "";
        public int user, key, ware, order_type, num, checked = 1;
    }

    public static final class OrderItem {
        public String productid, title, sn, img, specname = "";
        public int key, ware, num, type, buy_num, send_num, is_speed;
        public double price, price1;
    }

    public static final class Order {
        public String id, orderno, addtime, remark = "", couponnos = "";
        public int user, kind; // kind: 0 normal, 1 presale, 2 second-hand
        public int status, isaudit, isout, ptstatus, paymethod, self_pickup, pickup_ware;
        public String refid = ""; // presale or second-hand item id
        public double goods, discount, shipfee, total, usebalance;
        public String consignee_name = "", consignee_tel = "", distance = "", duration = "", paytime = "";
        public Address address; // copy at order time (null for pickup)
        public List<OrderItem> items = new ArrayList<>();
    }

    public static final class Ledger {
        public int id, user, type;
        public String info, addtime;
        public double price;
    }

    public static final class Kind {
        public int id;
        public String name, url;
    }

    public static final class Cate {
        public int id, data_type, type;
        public String img, appid = "", url = "", name;
    }

    public static final class Banner {
        public String id, img;
        public int type;
    }

    public static final class Page {
        public String title, content;
    }

    // ---- the state ----

    public int version = 1; // AppInfo.version: keep ≤ the app's versionCode (1), raise it to test updates
    public String appUrl, splash, statement, title, cartName;
    public double shipFee, freeShipFrom;
    public int nextId = 1000;
    public List<Cate> cates = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public Map<String, Page> pages;
    public Map<String, String> h5;
    public List<User> users = new ArrayList<>();
    public List<Province> provinces = new ArrayList<>();
    public List<Region> regions = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<Spec> specs = new ArrayList<>();
    public List<Year> years = new ArrayList<>();
    public List<Ware> wares = new ArrayList<>();
    public List<PriceKey> priceKeys = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<SecondItem> seconds = new ArrayList<>();
    public List<Presale> presales = new ArrayList<>();
    public Flash flash;
    public BuySend buySend;
    public List<Batch> batches = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<UserCoupon> userCoupons = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<CartLine> cart = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Ledger> ledger = new ArrayList<>();
    public List<String> fullMinus = new ArrayList<>();
    public List<Kind> payTypes = new ArrayList<>();
    public List<Kind> balanceTypes = new ArrayList<>();

    transient String base = "http://127.0.0.1/";
    transient long startMillis = System.currentTimeMillis();

    static ShopState seed() {
        InputStream in = ShopState.class.getResourceAsStream(SEED);
        if (in == null) throw new IllegalStateException(SEED + " is not on the classpath");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            ShopState st = ShopServer.GSON.fromJson(r, ShopState.class);
            st.startMillis = System.currentTimeMillis();
            return st;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- for tests ----

    public void setAppVersion(int v) {
        version = v;
    }

    // ---- look-ups ----

    String url(String rel) {
        return rel == null || rel.isEmpty() || rel.startsWith("http") ? (rel == null ? "" : rel) : base + rel;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public Product product(String id) {
        for (Product p : products) if (p.id.equals(id)) return p;
        return null;
    }

    Brand brand(String id) {
        for (Brand b : brands) if (b.id.equals(id)) return b;
        return null;
    }

    Ware ware(int id) {
        for (Ware w : wares) if (w.id == id) return w;
        return null;
    }

    PriceKey priceKey(int key) {
        for (PriceKey k : priceKeys) if (k.key == key) return k;
        PriceKey k = new PriceKey();
        k.key = key;
        k.name = "规格" + key;
        return k;
    }

    StockRow stockRow(Product p, int ware, int key) {
        for (StockRow r : p.stock) if (r.ware == ware && r.key == key) return r;
        return null;
    }

    int stockOf(Product p) {
        int n = 0;
        for (StockRow r : p.stock) n += r.stock;
        return n;
    }

    public SecondItem second(String id) {
        for (SecondItem s : seconds) if (s.id.equals(id)) return s;
        return null;
    }

    int stockOf(SecondItem s) {
        int n = 0;
        for (SecondStock r : s.stock) n += r.stock;
        return n;
    }

    public Presale presale(String id) {
        for (Presale p : presales) if (p.id.equals(id)) return p;
        return null;
    }

    PromoItem flashItem(String productid) {
        if (flash != null) for (PromoItem i : flash.products) if (i.productid.equals(productid)) return i;
        return null;
    }

    PromoItem buyItem(String id) {
        if (buySend != null) for (PromoItem i : buySend.products) if (i.id.equals(id)) return i;
        return null;
    }

    public Coupon coupon(String id) {
        for (Coupon c : coupons) if (c.id.equals(id)) return c;
        return null;
    }

    /** A user's coupons in state 1 unused, 2 used, 3 expired (timeto passed, not used). */
    List<UserCoupon> couponsOf(int user, int state) {
        long now = System.currentTimeMillis() / 1000;
        List<UserCoupon> out = new ArrayList<>();
        for (UserCoupon uc : userCoupons) {
            if (uc.user != user) continue;
            Coupon c = coupon(uc.coupon);
            int s = uc.used ? 2 : c.timeto < now ? 3 : 1;
            if (s == state) out.add(uc);
        }
        return out;
    }

    /** The user's addresses, default first. */
    List<Address> addressesOf(int user) {
        List<Address> out = new ArrayList<>();
        for (Address a : addresses) if (a.user == user) out.add(a.isdefault == 1 ? 0 : out.size(), a);
        return out;
    }

    Region region(int code) {
        return region(regions, code);
    }

    private static Region region(List<Region> in, int code) {
        for (Region r : in) {
            if (r.code == code) return r;
            Region c = region(r.children, code);
            if (c != null) return c;
        }
        return null;
    }

    String regionName(int code) {
        Region r = region(code);
        return r == null ? "" : r.name;
    }

    Shop shop(int shopid) {
        for (Province p : provinces) for (Shop s : p.shops) if (s.shopid == shopid) return s;
        return null;
    }

    public Order orderByNo(String orderno) {
        for (Order o : orders) if (o.orderno.equals(orderno)) return o;
        return null;
    }

    Order orderById(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    /** End date of the flash sale, yyyy-MM-dd. */
    String flashEnd() {
        int days = flash == null ? 7 : flash.days;
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(startMillis + days * 86400000L));
    }

    // ---- changes ----

    String newId() {
        return String.valueOf(nextId++);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Adds a ledger row; amount is signed (payments negative). The balance is changed by the caller. */
    void addLedger(User u, int type, String info, double amount) {
        Ledger l = new Ledger();
        l.id = nextId++;
        l.user = u.id;
        l.type = type;
        l.info = info;
        l.price = amount;
        l.addtime = now();
        ledger.add(0, l);
    }
}
