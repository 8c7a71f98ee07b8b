// Stands in for the shop's real server (which cannot be had): a local replacement for runs and tests.
// Ordering: cart, order previews and submits (normal, presale, second-hand), payment, the
// normal order list with cancel/receive, addresses and regions.
package com.briralor.tyre.server;

import com.briralor.tyre.server.ShopServer.Req;
import com.briralor.tyre.server.ShopState.Address;
import com.briralor.tyre.server.ShopState.CartLine;
import com.briralor.tyre.server.ShopState.Coupon;
import com.briralor.tyre.server.ShopState.Order;
import com.briralor.tyre.server.ShopState.OrderItem;
import com.briralor.tyre.server.ShopState.Presale;
import com.briralor.tyre.server.ShopState.Product;
import com.briralor.tyre.server.ShopState.SecondItem;
import com.briralor.tyre.server.ShopState.SecondStock;
import com.briralor.tyre.server.ShopState.StockRow;
import com.briralor.tyre.server.ShopState.User;
import com.briralor.tyre.server.ShopState.UserCoupon;
import com.briralor.tyre.server.ShopState.Ware;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.briralor.tyre.server.ShopServer.fail;
import static com.briralor.tyre.server.ShopServer.money;
import static com.briralor.tyre.server.ShopServer.obj;
import static com.briralor.tyre.server.ShopServer.page;
import static com.briralor.tyre.server.ShopServer.round;
import static com.briralor.tyre.server.ShopServer.splitComma;

final class OrderHandlers {

    static final int NORMAL = 0, PRESALE = 1, SECOND = 2; // Order.kind

    private OrderHandlers() {
    }

    static void register(ShopServer s) {
        // cart
        s.on("/home/v1.cart/cartinfo", OrderHandlers::cartInfo);
        s.on("/home/v1.cart/sum", r -> money(checkedTotal(r.st, r.user())));
        s.on("/home/v4.cart/checkcart", r -> check(r, r.list("cartids[]")));
        s.on("/home/v1.cart/checkcart", r -> check(r, r.list("ids[]")));
        s.on("/home/v4.cart/edit", r -> setNum(r, ownLine(r, r.str("cartid"))));
        s.on("/home/v1.cart/edit", r -> setNum(r, v1Line(r)));
        s.on("/home/v4.cart/delete", r -> {
            User u = r.user();
            List<String> ids = splitComma(r.str("cartid"));
            for (Iterator<CartLine> it = r.st.cart.iterator(); it.hasNext(); ) {
                CartLine l = it.next();
                if (l.user == u.id && ids.contains(l.id)) it.remove();
            }
            return "删除成功";
        });
        s.on("/home/v1.cart/delete", r -> {
            r.st.cart.remove(v1Line(r));
            return "删除成功";
        });
        s.on("/home/v1.cart/cartemptyall", r -> {
            User u = r.user();
            for (Iterator<CartLine> it = r.st.cart.iterator(); it.hasNext(); ) if (it.next().user == u.id) it.remove();
            return "购物车已清空";
        });

        // previews and submits
        s.on("/home/v1.order/confirm", OrderHandlers::confirm);
        s.on("/home/v4.advance_booking_order/confrim", r -> {
            User u = r.user();
            Presale p = presale(r);
            return preview(r, u, presaleItem(r.st, p, r.num("num", 0)), p.title);
        });
        s.on("/home/v4.second_hand_order/confrim", r -> {
            User u = r.user();
            SecondItem i = second(r);
            return preview(r, u, secondItem(r.st, i, r.num("num", 0)), i.title);
        });
        s.on("/home/v4.order/submitNew", r -> submitCart(r));
        s.on("/home/v1.order/submit", r -> submitCart(r).get("orderno"));
        s.on("/home/v4.advance_booking_order/submit", r -> {
            User u = r.user();
            Presale p = presale(r);
            OrderItem item = presaleItem(r.st, p, r.num("num", 0));
            Order o = create(r, u, PRESALE, p.id, listOf(item));
            p.surplus_num -= item.num;
            return result(o);
        });
        s.on("/home/v4.second_hand_order/submit", r -> {
            User u = r.user();
            SecondItem i = second(r);
            OrderItem item = secondItem(r.st, i, r.num("num", 0));
            Order o = create(r, u, SECOND, i.id, listOf(item));
            int left = item.num;
            for (SecondStock row : i.stock) {
                int take = Math.min(left, row.stock);
                row.stock -= take;
                left -= take;
            }
            return result(o);
        });

        // payment
        s.on("/home/v1.member/getMemberAmount", r -> {
            User u = r.user();
            return obj("id", u.id, "amount", money(u.balance));
        });
        s.on("/home/v1.order/paytype", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (ShopState.Kind k : r.st.payTypes) {
                out.add(obj("id", k.id, "name", k.name, "url", r.st.url(k.url), "isSelect", false));
            }
            return out;
        });
        s.on("/home/v4.pay_order/pay", OrderHandlers::pay);
        s.on("/home/v1.order/pay", OrderHandlers::pay);
        s.on("/home/v1.order/checkPay", r -> {
            Order o = ownOrder(r, -1);
            if (o.paytime.isEmpty()) throw fail("订单未支付");
            return obj("orderno", o.orderno, "amount", o.total);
        });

        // normal orders
        s.on("/home/v1.order/orderList", r -> orderList(r, NORMAL));
        s.on("/home/v1.order/detail", OrderHandlers::detail);
        s.on("/home/v4.advance_booking_order/detail", OrderHandlers::detail);
        s.on("/home/v4.second_hand_order/detail", OrderHandlers::detail);
        s.on("/home/v1.order/cancel", r -> cancel(r, NORMAL));
        s.on("/home/v1.order/receive", r -> receive(r, NORMAL));

        // addresses
        s.on("home/v1.address/addressList", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Address a : r.st.addressesOf(u.id)) out.add(addressView(r.st, a));
            return page(out, r.page());
        });
        s.on("/home/v1.address/getArea", r -> {
            r.user();
            List<ShopState.Region> list = r.st.regions;
            if (!r.str("code").isEmpty()) {
                ShopState.Region parent = r.st.region(r.num("code", -1));
                list = parent == null ? new ArrayList<ShopState.Region>() : parent.children;
            }
            List<Object> out = new ArrayList<>();
            for (ShopState.Region g : list) out.add(obj("code", g.code, "name", g.name));
            return out;
        });
        s.on("/home/v1.address/add", r -> {
            User u = r.user();
            Address a = new Address();
            a.id = r.st.nextId++;
            a.user = u.id;
            a.addtime = ShopState.now();
            fillAddress(r, a);
            r.st.addresses.add(a);
            return "添加成功";
        });
        s.on("/home/v1.address/detail", r -> addressView(r.st, ownAddress(r, r.num("id", -1))));
        s.on("/home/v1.address/edit", r -> {
            fillAddress(r, ownAddress(r, r.num("id", -1)));
            return "修改成功";
        });
        s.on("/home/v1.address/delete", r -> {
            r.st.addresses.remove(ownAddress(r, r.num("id", -1)));
            return "删除成功";
        });
    }

    // ---- cart ----

    private static CartLine ownLine(Req r, String id) {
        User u = r.user();
        for (CartLine l : r.st.cart) if (l.user == u.id && l.id.equals(id)) return l;
        throw fail("购物车商品不存在");
    }

    /** The v1 calls name a line by product, spec key, stock point and order type. */
    private static CartLine v1Line(Req r) {
        User u = r.user();
        for (CartLine l : r.st.cart) {
            if (l.user == u.id && l.productid.equals(r.str("productid")) && l.key == r.num("specification", -1)
                    && l.ware == r.num("wareid", -1) && l.order_type == r.num("order_type", 0)) {
                return l;
            }
        }
        throw fail("购物车商品不存在");
    }

    private static Object setNum(Req r, CartLine l) {
        int num = r.num("num", 0);
        StockRow row = row(r.st, l);
        if (num < 1) throw fail("数量至少为1");
        if (num > row.stock) throw fail("库存不足，最多" + row.stock + "件");
        l.num = num;
        return "修改成功";
    }

    private static Object check(Req r, List<String> ids) {
        User u = r.user();
        int checked = r.num("checked", 0) == 1 ? 1 : 0;
        for (CartLine l : r.st.cart) if (l.user == u.id && ids.contains(l.id)) l.checked = checked;
        return "操作成功";
    }

    private static StockRow row(ShopState st, CartLine l) {
        StockRow row = st.stockRow(st.product(l.productid), l.ware, l.key);
        if (row == null) throw fail("商品已下架");
        return row;
    }

    private static double unitPrice(ShopState st, CartLine l) {
        return BrowseHandlers.price(st, st.product(l.productid), row(st, l), l.order_type, l.buyid);
    }

    private static List<CartLine> linesOf(ShopState st, User u) {
        List<CartLine> out = new ArrayList<>();
        for (CartLine l : st.cart) if (l.user == u.id) out.add(l);
        return out;
    }

    private static double checkedTotal(ShopState st, User u) {
        double t = 0;
        for (CartLine l : linesOf(st, u)) if (l.checked == 1) t += unitPrice(st, l) * l.num;
        return round(t);
    }

    private static Object cartInfo(Req r) {
        User u = r.user();
        List<Object> rows = new ArrayList<>();
        int qty = 0, checkedAll = 1;
        for (CartLine l : linesOf(r.st, u)) {
            Product p = r.st.product(l.productid);
            StockRow row = row(r.st, l);
            double unit = unitPrice(r.st, l);
            ShopState.PriceKey k = r.st.priceKey(l.key);
            qty += l.num;
            if (l.checked != 1) checkedAll = 0;
            rows.add(obj("id", l.id, "type", String.valueOf(l.order_type), "memberid", String.valueOf(u.id),
                    "productid", p.id, "specification", String.valueOf(l.key), "num", l.num, "title", p.title,
                    "indexpic", r.st.url(p.img), "addtime", l.addtime, "price", money(row.price),
                    "price2", unit != row.price ? money(unit) : "0", "ismulti", 0, "specificationvalue", k.name,
                    "stock", String.valueOf(row.stock), "sn", p.sn, "checked", l.checked,
                    "shopid", String.valueOf(p.shopid), "ismodify", 0, "wareid", String.valueOf(l.ware),
                    "uid", String.valueOf(u.id), "specnames", k.name, "is_speed", p.is_speed, "text", k.text,
                    "order_type", l.order_type, "is_edit", false));
        }
        List<Object> labels = new ArrayList<>();
        for (String name : r.st.fullMinus) labels.add(obj("name", name));
        return obj("cart_name", r.st.cartName, "cartnum", rows.size(), "productnum", qty,
                "total", money(checkedTotal(r.st, u)), "checkedall", rows.isEmpty() ? 0 : checkedAll,
                "shoplist", rows, "discount", labels);
    }

    // ---- items of an order to be ----

    /** The checked lines among the listed cart ids (the cart sends all its ids). */
    private static List<CartLine> chosenLines(Req r, User u, String ids) {
        List<String> list = splitComma(ids);
        List<CartLine> out = new ArrayList<>();
        for (CartLine l : r.st.cart) if (l.user == u.id && l.checked == 1 && list.contains(l.id)) out.add(l);
        if (out.isEmpty()) throw fail("请选择要结算的商品");
        return out;
    }

    private static OrderItem cartItem(ShopState st, CartLine l) {
        Product p = st.product(l.productid);
        StockRow row = row(st, l);
        if (row.stock < l.num) throw fail(p.title + " 库存不足");
        if (l.order_type == 1) PromoHandlers.checkFlash(st, p, l.miaoshaid, l.num);
        OrderItem i = new OrderItem();
        i.productid = p.id;
        i.title = p.title;
        i.sn = p.sn;
        i.img = p.img;
        i.specname = st.priceKey(l.key).name;
        i.key = l.key;
        i.ware = l.ware;
        i.num = l.num;
        i.type = l.order_type;
        i.is_speed = p.is_speed;
        i.price = unitPrice(st, l);
        i.price1 = p.price1;
        ShopState.PromoItem b = l.order_type == 2 ? st.buyItem(l.buyid) : null;
        if (b != null) {
            i.buy_num = b.buy_num;
            i.send_num = b.send_num;
        }
        return i;
    }

    private static Presale presale(Req r) {
        Presale p = r.st.presale(r.str("id"));
        if (p == null) throw fail("预售商品不存在");
        return p;
    }

    private static OrderItem presaleItem(ShopState st, Presale p, int num) {
        if (num < p.minnum) throw fail("最少购买" + p.minnum + "件");
        if (num > p.surplus_num) throw fail("预售剩余" + p.surplus_num + "件");
        OrderItem i = new OrderItem();
        i.productid = p.productid;
        i.title = p.title;
        i.sn = p.sn;
        i.img = p.img;
        i.specname = p.production_year;
        i.num = num;
        i.type = 1;
        i.price = p.price;
        i.price1 = p.price1;
        return i;
    }

    private static SecondItem second(Req r) {
        SecondItem i = r.st.second(r.str("second_hand_product_id"));
        if (i == null) throw fail("二手商品不存在");
        return i;
    }

    private static OrderItem secondItem(ShopState st, SecondItem s, int num) {
        if (num < 1) throw fail("请选择商品数量");
        if (num > st.stockOf(s)) throw fail("库存不足，最多" + st.stockOf(s) + "件");
        OrderItem i = new OrderItem();
        i.productid = s.productid;
        i.title = s.title;
        i.sn = BrowseHandlers.specName(st, s.specid);
        i.img = s.img;
        i.specname = s.stock.isEmpty() ? "" : s.stock.get(0).key_name;
        i.num = num;
        i.type = 2;
        i.price = s.price;
        i.price1 = s.new_price;
        return i;
    }

    private static List<OrderItem> listOf(OrderItem i) {
        List<OrderItem> l = new ArrayList<>();
        l.add(i);
        return l;
    }

    private static double goods(List<OrderItem> items) {
        double g = 0;
        for (OrderItem i : items) g += i.price * i.num;
        return round(g);
    }

    private static int qty(List<OrderItem> items) {
        int n = 0;
        for (OrderItem i : items) n += i.num;
        return n;
    }

    private static double ship(ShopState st, double goods) {
        return goods <= 0 || goods >= st.freeShipFrom ? 0 : st.shipFee;
    }

    // ---- coupons ----

    /** The user's unused, unexpired coupons whose threshold the goods total reaches. */
    static List<UserCoupon> usable(ShopState st, User u, double goods) {
        List<UserCoupon> out = new ArrayList<>();
        for (UserCoupon uc : st.couponsOf(u.id, 1)) if (st.coupon(uc.coupon).cost <= goods) out.add(uc);
        return out;
    }

    /** The usable coupons named (by `no`) in the comma list. */
    private static List<UserCoupon> chosen(ShopState st, User u, double goods, String nos) {
        List<String> list = splitComma(nos);
        List<UserCoupon> out = new ArrayList<>();
        for (UserCoupon uc : usable(st, u, goods)) if (list.contains(uc.no)) out.add(uc);
        return out;
    }

    private static double discount(ShopState st, List<UserCoupon> coupons, double goods) {
        double d = 0;
        for (UserCoupon uc : coupons) d += st.coupon(uc.coupon).amount;
        return round(Math.min(d, goods));
    }

    /** A held coupon as CouponInfo; status 1 unused, 2 used, 3 expired. */
    static Map<String, Object> couponView(ShopState st, UserCoupon uc, int status) {
        Coupon c = st.coupon(uc.coupon);
        return obj("id", uc.id, "no", uc.no, "title", c.title, "addtime", date(c.addtime), "num", 1,
                "cost", money(c.cost), "amount", money(c.amount), "memberid", String.valueOf(uc.user),
                "timefrom", String.valueOf(c.timefrom), "timeto", String.valueOf(c.timeto), "num1", 0,
                "gettime", uc.gettime, "num2", 0, "remark", c.remark, "isauto", String.valueOf(c.isauto),
                "usetime", uc.usetime, "batchid", c.batchid, "shopid", c.shopid, "status", status, "isSelect", false);
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static List<Object> couponViews(ShopState st, List<UserCoupon> list) {
        List<Object> out = new ArrayList<>();
        for (UserCoupon uc : list) out.add(couponView(st, uc, 1));
        return out;
    }

    // ---- previews ----

    private static List<Object> addressList(ShopState st, User u) {
        List<Object> out = new ArrayList<>();
        for (Address a : st.addressesOf(u.id)) out.add(addressView(st, a));
        return out;
    }

    private static List<Object> pickupStores(ShopState st) {
        List<Object> out = new ArrayList<>();
        for (Ware w : st.wares) {
            if (w.type == 0) out.add(obj("id", w.id, "title", w.title, "tel", w.tel, "address", w.address, "times", w.times));
        }
        return out;
    }

    private static List<Object> itemViews(ShopState st, List<OrderItem> items, String id, String orderno) {
        List<Object> out = new ArrayList<>();
        for (OrderItem i : items) out.add(itemView(st, i, id, orderno));
        return out;
    }

    /** An order item (or line to be ordered) as net.data.Product. */
    static Map<String, Object> itemView(ShopState st, OrderItem i, String id, String orderno) {
        Product p = st.product(i.productid);
        return obj("id", id, "orderno", orderno, "productid", i.productid, "specification", i.specname,
                "title", i.title, "price", money(i.price), "num", i.num, "indexpic", st.url(i.img), "type", i.type,
                "sn", i.sn, "price1", money(i.price1), "buy_num", i.buy_num, "send_num", i.send_num, "isHot", false,
                "is_speed", i.is_speed, "stock", p == null ? 0 : st.stockOf(p), "keywords", p == null ? "" : p.keywords);
    }

    /** Preview of the chosen cart lines. Changes nothing. */
    private static Object confirm(Req r) {
        User u = r.user();
        List<CartLine> lines = chosenLines(r, u, r.str("cartid"));
        List<Object> items = new ArrayList<>();
        List<OrderItem> orderItems = new ArrayList<>();
        for (CartLine l : lines) {
            OrderItem i = cartItem(r.st, l);
            orderItems.add(i);
            items.add(itemView(r.st, i, l.id, ""));
        }
        double goods = goods(orderItems), ship = ship(r.st, goods);
        double disc = discount(r.st, chosen(r.st, u, goods, r.str("couponno")), goods);
        int qty = qty(orderItems);
        ShopState.Shop shop = r.st.shop(u.shopid);
        Map<String, Object> shopInfo = obj("shopid", String.valueOf(u.shopid), "name", shop == null ? r.st.cartName : shop.title,
                "items", items, "num", String.valueOf(qty), "total", money(goods), "shipfee", money(r.st.freeShipFrom),
                "couponlist", couponViews(r.st, usable(r.st, u, goods)));
        Map<String, Object> cart = obj("shoplist", shopInfo, "cart_name", r.st.cartName, "shipfee", (int) ship,
                "cartnum", lines.size(), "productnum", String.valueOf(qty), "total", money(goods),
                "amount", money(disc), "checkedall", 1);
        return obj("shipfee", (int) ship, "addresslist", addressList(r.st, u), "cart", cart,
                "total", money(goods - disc + ship), "title", r.st.title, "uid", String.valueOf(u.id), "num", qty,
                "couponamount", money(disc), "wareaddresslist", pickupStores(r.st));
    }

    /** Preview of one presale or second-hand item × num. */
    private static Object preview(Req r, User u, OrderItem item, String title) {
        List<OrderItem> items = listOf(item);
        double goods = goods(items), ship = ship(r.st, goods);
        double disc = discount(r.st, chosen(r.st, u, goods, r.str("couponno")), goods);
        ShopState.Shop shop = r.st.shop(u.shopid);
        Map<String, Object> shopInfo = obj("shopid", u.shopid, "shopname", shop == null ? r.st.cartName : shop.title,
                "num", item.num, "total", money(goods), "couponlist", couponViews(r.st, usable(r.st, u, goods)),
                "items", itemViews(r.st, items, r.str("id").isEmpty() ? r.str("second_hand_product_id") : r.str("id"), ""));
        Map<String, Object> product = obj("shoplist", shopInfo, "productnum", item.num, "total", money(goods),
                "amount", money(disc), "shipfee", money(ship));
        return obj("num", item.num, "shipfee", money(ship), "couponamount", money(disc),
                "addresslist", addressList(r.st, u), "product", product, "total", money(goods - disc + ship),
                "title", title, "wareaddresslist", pickupStores(r.st));
    }

    // ---- submits ----

    /** A normal order from the chosen cart lines; stock down, lines out of the cart. */
    private static Map<String, Object> submitCart(Req r) {
        User u = r.user();
        List<CartLine> lines = chosenLines(r, u, r.str("cart_id"));
        List<OrderItem> items = new ArrayList<>();
        for (CartLine l : lines) items.add(cartItem(r.st, l));
        Order o = create(r, u, NORMAL, "", items);
        for (CartLine l : lines) {
            row(r.st, l).stock -= l.num;
            if (l.order_type == 1) r.st.flashItem(l.productid).num -= l.num;
            r.st.cart.remove(l);
        }
        return result(o);
    }

    /** A new unpaid order: delivery (address or pickup store + person), coupons used, totals. */
    private static Order create(Req r, User u, int kind, String refid, List<OrderItem> items) {
        ShopState st = r.st;
        Order o = new Order();
        if ("1".equals(r.str("is_self_pickup"))) {
            Ware w = st.ware(r.num("consignee_wareid", -1));
            if (w == null || w.type != 0) throw fail("请选择自提门店");
            o.self_pickup = 1;
            o.pickup_ware = w.id;
            o.consignee_name = r.str("consignee_name");
            o.consignee_tel = r.str("consignee_tel");
        } else {
            Address a = null;
            for (Address x : st.addressesOf(u.id)) if (x.id == r.num("address_id", -1)) a = x;
            if (a == null) throw fail("请选择收货地址");
            o.address = ShopServer.GSON.fromJson(ShopServer.GSON.toJson(a), Address.class); // as it was
        }
        o.goods = goods(items);
        List<UserCoupon> coupons = chosen(st, u, o.goods, r.str("couponno"));
        o.discount = discount(st, coupons, o.goods);
        o.shipfee = o.self_pickup == 1 ? 0 : ship(st, o.goods);
        o.total = round(o.goods - o.discount + o.shipfee);
        StringBuilder nos = new StringBuilder();
        for (UserCoupon uc : coupons) {
            uc.used = true;
            uc.usetime = ShopState.now();
            nos.append(nos.length() == 0 ? "" : ",").append(uc.no);
        }
        o.couponnos = nos.toString();
        o.id = st.newId();
        o.orderno = "NPS".charAt(kind) + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.user = u.id;
        o.kind = kind;
        o.refid = refid;
        o.remark = r.str("remark");
        o.addtime = ShopState.now();
        o.items = items;
        st.orders.add(o);
        return o;
    }

    private static Map<String, Object> result(Order o) {
        return obj("orderno", o.orderno, "orderid", o.id);
    }

    // ---- payment ----

    /** Balance (money "1" or paymethod 3) is paid at once; WeChat/Alipay answer pay data only. */
    private static Object pay(Req r) {
        User u = r.user();
        Order o = ownOrder(r, -1);
        if (o.status != 0) throw fail("订单不是待付款状态");
        int method = r.num("paymethod", 1);
        if (method == 3 || "1".equals(r.str("money"))) {
            if (u.balance < o.total) throw fail("余额不足");
            u.balance = round(u.balance - o.total);
            r.st.addLedger(u, 1, "订单支付 " + o.orderno, -o.total);
            o.status = 1;
            o.isaudit = 1;
            o.paymethod = 3;
            o.usebalance = o.total;
            o.paytime = ShopState.now();
            return obj("paymethod", 3, "url", "", "data", obj("data", "余额支付成功"));
        }
        if (method != 1 && method != 2) throw fail("请选择支付方式");
        // This stub calls neither WeChat Pay nor Alipay, although a real payment through either
        // needs order data signed by that service. For methods 1 and 2 it only answers a URL and a
        // plain "orderno=…&amount=…" string. It sets neither status nor paytime, so checkPay keeps
        // failing for such an order unless something else marks it paid.
        String url = method == 2 ? r.st.url("h5/alipay") + "?orderno=" + o.orderno : "pages/pay/index?orderno=" + o.orderno;
        return obj("paymethod", method, "url", url,
                "data", obj("data", "orderno=" + o.orderno + "&amount=" + money(o.total)));
    }

    // ---- orders (shared with PromoHandlers) ----

    /** The user's order named by `orderno` (of that kind unless kind < 0). */
    static Order ownOrder(Req r, int kind) {
        User u = r.user();
        Order o = r.st.orderByNo(r.str("orderno"));
        if (o == null || o.user != u.id || (kind >= 0 && o.kind != kind)) throw fail("订单不存在");
        return o;
    }

    /** Tab: 0 all, 1 waiting for payment, 2 to receive (paid or shipped), 3 done. */
    private static boolean inTab(int tab, int status) {
        switch (tab) {
            case 1: return status == 0;
            case 2: return status == 1 || status == 2;
            case 3: return status == 3;
            default: return true;
        }
    }

    static Object orderList(Req r, int kind) {
        User u = r.user();
        List<Order> mine = new ArrayList<>();
        for (Order o : r.st.orders) if (o.user == u.id && o.kind == kind && inTab(r.num("status", 0), o.status)) mine.add(o);
        mine.sort((a, b) -> a.addtime.equals(b.addtime) ? Integer.parseInt(b.id) - Integer.parseInt(a.id)
                : b.addtime.compareTo(a.addtime));
        List<Object> out = new ArrayList<>();
        for (Order o : mine) {
            Ware w = r.st.ware(o.self_pickup == 1 ? o.pickup_ware : o.items.isEmpty() ? 0 : o.items.get(0).ware);
            out.add(obj("id", o.id, "orderno", o.orderno, "addtime", o.addtime, "status", o.status, "isaudit", o.isaudit,
                    "isout", o.isout, "products", itemViews(r.st, o.items, o.id, o.orderno), "wareid", w == null ? 0 : w.id,
                    "warename", w == null ? "" : w.title, "ptstatus", o.ptstatus, "distance", o.distance,
                    "duration", o.duration, "is_self_pickup", o.self_pickup));
        }
        return page(out, r.page());
    }

    /** One order by id. */
    private static Object detail(Req r) {
        User u = r.user();
        Order o = r.st.orderById(r.str("id"));
        if (o == null || o.user != u.id) throw fail("订单不存在");
        ShopState st = r.st;
        String payName = "未支付";
        for (ShopState.Kind k : st.payTypes) if (k.id == o.paymethod) payName = k.name;
        Ware w = st.ware(o.self_pickup == 1 ? o.pickup_ware : o.items.isEmpty() ? 0 : o.items.get(0).ware);
        Address a = o.address;
        Map<String, Object> info = obj("orderno", o.orderno, "addtime", o.addtime, "paymethod", String.valueOf(o.paymethod),
                "paymethod_name", payName, "isaudit", o.isaudit, "start_late", w == null ? "" : w.lat,
                "start_lon", w == null ? "" : w.lon, "end_late", "", "end_lon", "", "send_type", o.self_pickup,
                "ptstatus", o.ptstatus);
        Map<String, Object> address = obj("shiptime", "", "username", a == null ? o.consignee_name : a.username,
                "telephone", a == null ? o.consignee_tel : a.telephone, "address", a == null ? "" : a.address,
                "province", a == null ? "" : st.regionName(a.provinceid), "city", a == null ? "" : st.regionName(a.cityid),
                "area", a == null ? "" : st.regionName(a.districtid));
        Ware pick = o.self_pickup == 1 ? w : null;
        Map<String, Object> ware = obj("id", pick == null ? "" : String.valueOf(pick.id), "title", pick == null ? "" : pick.title,
                "tel", pick == null ? "" : pick.tel, "address", pick == null ? "" : pick.address,
                "consignee_tel", o.consignee_tel, "consignee_name", o.consignee_name, "times", pick == null ? "" : pick.times);
        return obj("products", itemViews(st, o.items, o.id, o.orderno), "info", info, "address", address,
                "coupon", obj("no", o.couponnos, "title", o.couponnos.isEmpty() ? "" : "优惠券", "amount", money(o.discount)),
                "goods_price", money(o.goods), "order_price", money(o.goods + o.shipfee), "amount", money(o.total),
                "discount", money(o.discount), "status", o.status, "usebalance", money(o.usebalance),
                "wareaddress", ware, "is_self_pickup", o.self_pickup);
    }

    /** Status 0, or 1 not yet out → 4; a balance payment goes back to the balance. */
    static Object cancel(Req r, int kind) {
        Order o = ownOrder(r, kind);
        if (o.status == 1 && o.isout == 1) throw fail("订单已出库");
        if (o.status != 0 && o.status != 1) throw fail("订单当前状态不能取消");
        if (o.status == 1 && o.usebalance > 0) {
            User u = r.user();
            u.balance = round(u.balance + o.usebalance);
            r.st.addLedger(u, 2, "订单退款 " + o.orderno, o.usebalance);
        }
        o.status = 4;
        return "订单已取消";
    }

    /** Status 2 → 3. */
    static Object receive(Req r, int kind) {
        Order o = ownOrder(r, kind);
        if (o.status != 2) throw fail("订单不是待收货状态");
        o.status = 3;
        o.ptstatus = 2;
        return "确认收货成功";
    }

    // ---- addresses ----

    private static Address ownAddress(Req r, int id) {
        User u = r.user();
        for (Address a : r.st.addresses) if (a.user == u.id && a.id == id) return a;
        throw fail("地址不存在");
    }

    private static void fillAddress(Req r, Address a) {
        a.username = r.str("username");
        a.telephone = r.str("telephone");
        a.provinceid = r.num("provinceid", 0);
        a.cityid = r.num("cityid", 0);
        a.districtid = r.num("districtid", 0);
        a.address = r.str("address");
        a.isdefault = r.num("isdefault", 0) == 1 ? 1 : 0;
        if (a.isdefault == 1) for (Address x : r.st.addresses) if (x.user == a.user && x != a) x.isdefault = 0;
    }

    static Map<String, Object> addressView(ShopState st, Address a) {
        User u = st.user(a.user);
        String p = st.regionName(a.provinceid), c = st.regionName(a.cityid), d = st.regionName(a.districtid);
        return obj("id", a.id, "addtime", a.addtime, "isdefault", a.isdefault, "username", a.username,
                "telephone", a.telephone, "districtid", String.valueOf(a.districtid), "address", a.address,
                "memberid", a.user, "provinceid", String.valueOf(a.provinceid), "cityid", String.valueOf(a.cityid),
                "shopid", u == null ? 0 : u.shopid, "longitude", 0.0, "latitude", 0.0, "isManager", 0,
                "province", p, "city", c, "district", d, "isEdit", 1, "zipcode", "", "region", p + " " + c + " " + d);
    }
}
