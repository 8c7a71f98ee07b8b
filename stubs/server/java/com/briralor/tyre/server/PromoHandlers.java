// Stands in for the shop's real server (which cannot be had): a local replacement for runs and tests.
// Promotions: flash sale, buy-and-send, presale, presale and second-hand order lists, coupons,
// balance ledger, v1 seckill batches and hot products.
package com.briralor.tyre.server;

import com.briralor.tyre.server.ShopServer.Req;
import com.briralor.tyre.server.ShopState.Batch;
import com.briralor.tyre.server.ShopState.Coupon;
import com.briralor.tyre.server.ShopState.Ledger;
import com.briralor.tyre.server.ShopState.Presale;
import com.briralor.tyre.server.ShopState.Product;
import com.briralor.tyre.server.ShopState.PromoItem;
import com.briralor.tyre.server.ShopState.User;
import com.briralor.tyre.server.ShopState.UserCoupon;

import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.briralor.tyre.server.ShopServer.fail;
import static com.briralor.tyre.server.ShopServer.matches;
import static com.briralor.tyre.server.ShopServer.money;
import static com.briralor.tyre.server.ShopServer.obj;
import static com.briralor.tyre.server.ShopServer.page;

final class PromoHandlers {

    private PromoHandlers() {
    }

    static void register(ShopServer s) {
        // flash sale
        s.on("/home/v4.miaosha/getmiaosha", r -> {
            r.user();
            ShopState.Flash f = r.st.flash;
            if (f == null) throw fail("暂无秒杀活动");
            if (!flashOn(r.st)) throw fail("秒杀活动已结束");
            return obj("id", f.id, "end_date", r.st.flashEnd(), "start_date", f.start_date, "content", f.content,
                    "title", f.title);
        });
        s.on("/home/v4.miaosha/productlist", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            if (flashOn(r.st) && r.st.flash.id.equals(r.str("miaoshaid"))) {
                for (PromoItem i : r.st.flash.products) {
                    Product p = r.st.product(i.productid);
                    out.add(obj("id", i.id, "productid", p.id, "num", i.num, "zk", i.zk, "title", p.title, "sn", p.sn,
                            "indexpic", r.st.url(p.img), "price1", money(p.price1), "price", money(i.price),
                            "chengben", money(p.chengben), "lishi", money(p.lishi),
                            "price_differences", money(p.price1 - i.price), "is_jipei", p.is_jipei));
                }
            }
            return page(out, r.page());
        });

        // buy-and-send
        s.on("/home/v4.buy/buydetail", r -> {
            r.user();
            ShopState.BuySend b = r.st.buySend;
            if (b == null) throw fail("暂无买送活动");
            List<String> urls = new ArrayList<>();
            for (String u : b.banners) urls.add(r.st.url(u));
            return obj("id", b.id, "title", b.title, "start_date", b.start_date, "end_date", b.end_date,
                    "contract", b.contract, "contract_url", urls);
        });
        s.on("/home/v4.buy/productlist", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            if (r.st.buySend != null && r.st.buySend.id.equals(r.str("buyid"))) {
                for (PromoItem i : r.st.buySend.products) {
                    Product p = r.st.product(i.productid);
                    out.add(obj("id", i.id, "productid", p.id, "buy_num", i.buy_num, "send_num", i.send_num,
                            "title", p.title, "sn", p.sn, "indexpic", r.st.url(p.img), "price", money(i.price),
                            "price1", money(p.price1), "stock", r.st.stockOf(p), "tag", i.tag));
                }
            }
            return page(out, r.page());
        });

        // presale
        s.on("/home/v4.advance_booking_product/prodctList", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Presale p : r.st.presales) {
                if (!matches(r.str("keyword"), p.title, p.sn, p.keywords)) continue;
                out.add(obj("id", p.id, "num", p.surplus_num, "price", money(p.price), "title", p.title,
                        "productid", p.productid, "indexpic", r.st.url(p.img), "price1", money(p.price1)));
            }
            return page(out, r.page());
        });
        s.on("/home/v4.advance_booking_product/productdetail", r -> {
            r.user();
            Presale p = r.st.presale(r.str("id"));
            if (p == null) throw fail("预售商品不存在");
            return obj("productid", p.productid, "title", p.title, "sn", p.sn, "indexpic", r.st.url(p.img),
                    "keywords", p.keywords, "description", p.description, "content", p.content, "status", p.status,
                    "price1", money(p.price1), "id", p.id, "price", money(p.price), "num", p.num,
                    "stock", p.surplus_num, "minnum", p.minnum, "production_year", p.production_year,
                    "surplus_num", p.surplus_num, "arrivaltime", p.arrivaltime);
        });

        // presale and second-hand orders
        s.on("/home/v4.advance_booking_order/orderList", r -> OrderHandlers.orderList(r, OrderHandlers.PRESALE));
        s.on("/home/v4.advance_booking_order/cancel", r -> OrderHandlers.cancel(r, OrderHandlers.PRESALE));
        s.on("/home/v4.advance_booking_order/receive", r -> OrderHandlers.receive(r, OrderHandlers.PRESALE));
        s.on("/home/v4.second_hand_order/orderList", r -> OrderHandlers.orderList(r, OrderHandlers.SECOND));
        s.on("/home/v4.second_hand_order/cancel", r -> OrderHandlers.cancel(r, OrderHandlers.SECOND));
        s.on("/home/v4.second_hand_order/receive", r -> OrderHandlers.receive(r, OrderHandlers.SECOND));

        // coupons
        s.on("/home/v1.coupon/couponlist", PromoHandlers::campaignCoupons);
        s.on("/home/v1.coupon/sendcoupon", PromoHandlers::claim);
        s.on("/home/v1.coupon/usercouponlist", r -> {
            User u = r.user();
            int type = r.num("type", 1);
            List<Object> out = new ArrayList<>();
            for (UserCoupon uc : r.st.couponsOf(u.id, type)) out.add(OrderHandlers.couponView(r.st, uc, type));
            return out;
        });

        // balance ledger
        s.on("/home/v4.member/typeList", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (ShopState.Kind k : r.st.balanceTypes) out.add(obj("id", k.id, "name", k.name, "url", r.st.url(k.url)));
            return out;
        });
        s.on("/home/v4.member/moneyList", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Ledger l : r.st.ledger) {
                if (l.user != u.id || (!r.str("type").isEmpty() && r.num("type", -1) != l.type)) continue;
                ShopState.Kind k = kind(r.st, l.type);
                out.add(obj("id", l.id, "type", l.type, "info", l.info, "price", (l.price > 0 ? "+" : "") + money(l.price),
                        "addtime", l.addtime, "type_name", k == null ? "" : k.name, "url", k == null ? "" : r.st.url(k.url)));
            }
            return page(out, r.page());
        });

        // v1 seckill area
        s.on("/home/v1.miaosha/pici", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Batch b : r.st.batches) {
                int left = 0;
                for (PromoItem i : b.products) left += i.num;
                long[] se = batchState(b);
                out.add(obj("id", b.id, "time", String.format("%02d:00", b.from), "status", (int) se[0],
                        "shengyu", String.valueOf(left), "isSelect", false, "end", se[1], "title", b.title));
            }
            return out;
        });
        s.on("/home/v1.miaosha/productlist", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Batch b : r.st.batches) {
                if (!b.id.equals(r.str("pici"))) continue;
                for (PromoItem i : b.products) {
                    Product p = r.st.product(i.productid);
                    if (!matches(r.str("kw"), p.title, p.sn, p.keywords)) continue;
                    Map<String, Object> row = BrowseHandlers.productRow(r.st, p);
                    row.put("price", money(i.price));
                    row.put("num", i.num);
                    row.put("type", 1);
                    out.add(row);
                }
            }
            return page(out, r.page());
        });
        s.on("/home/v1.buy/productlist", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            if (r.st.buySend != null) {
                for (PromoItem i : r.st.buySend.products) {
                    Product p = r.st.product(i.productid);
                    if (!matches(r.str("kw"), p.title, p.sn, p.keywords)) continue;
                    Map<String, Object> row = BrowseHandlers.productRow(r.st, p);
                    row.put("price", money(i.price));
                    row.put("num", r.st.stockOf(p));
                    row.put("type", 2);
                    row.put("buy_num", i.buy_num);
                    row.put("send_num", i.send_num);
                    row.put("isHot", true);
                    out.add(row);
                }
            }
            return page(out, r.page());
        });
    }

    /** The flash sale runs from its start_date through its end date (both yyyy-MM-dd, whole days). */
    static boolean flashOn(ShopState st) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return st.flash != null && st.flash.start_date.compareTo(today) <= 0 && st.flashEnd().compareTo(today) >= 0;
    }

    /** A flash-sale line (cart add, order preview, submit): the running session, its product, its quota left. */
    static void checkFlash(ShopState st, Product p, String miaoshaid, int num) {
        PromoItem i = st.flashItem(p.id);
        if (!flashOn(st) || !st.flash.id.equals(miaoshaid) || i == null) throw fail("秒杀活动已结束");
        if (i.num <= 0) throw fail(p.title + " 已抢完");
        if (num > i.num) throw fail(p.title + " 秒杀剩余" + i.num + "件");
    }

    /** Stock shown for a stock row: in the flash sale (type 1) no more than the quota left. */
    static int shownStock(ShopState st, Product p, int type, int stock) {
        PromoItem i = type == 1 ? st.flashItem(p.id) : null;
        return i == null ? stock : Math.min(stock, Math.max(0, i.num));
    }

    private static ShopState.Kind kind(ShopState st, int id) {
        for (ShopState.Kind k : st.balanceTypes) if (k.id == id) return k;
        return null;
    }

    /** {status (0 not started, 1 running, 2 over), seconds left (to the start when not started)} of today's batch. */
    private static long[] batchState(Batch b) {
        Calendar c = Calendar.getInstance();
        long sec = c.get(Calendar.HOUR_OF_DAY) * 3600L + c.get(Calendar.MINUTE) * 60L + c.get(Calendar.SECOND);
        if (sec < b.from * 3600L) return new long[]{0, b.from * 3600L - sec};
        if (sec < b.to * 3600L) return new long[]{1, b.to * 3600L - sec};
        return new long[]{2, 0};
    }

    private static boolean claimed(ShopState st, User u, Coupon c) {
        for (UserCoupon uc : st.userCoupons) if (uc.user == u.id && uc.coupon.equals(c.id)) return true;
        return false;
    }

    /** Running campaigns, status 1 when this user already holds one. */
    private static Object campaignCoupons(Req r) {
        User u = r.user();
        long now = System.currentTimeMillis() / 1000;
        List<Object> out = new ArrayList<>();
        for (Coupon c : r.st.coupons) {
            if (c.timeto < now) continue;
            int taken = 0;
            for (UserCoupon uc : r.st.userCoupons) if (uc.coupon.equals(c.id)) taken++;
            out.add(obj("id", c.id, "no", "", "title", c.title, "addtime", OrderHandlers.date(c.addtime), "num", c.num,
                    "cost", money(c.cost), "amount", money(c.amount), "memberid", "", "timefrom", String.valueOf(c.timefrom),
                    "timeto", String.valueOf(c.timeto), "num1", taken, "gettime", "", "num2", c.num - taken,
                    "remark", c.remark, "isauto", String.valueOf(c.isauto), "usetime", "", "batchid", c.batchid,
                    "shopid", c.shopid, "status", claimed(r.st, u, c) ? 1 : 0, "isSelect", false));
        }
        return out;
    }

    /** Gives the user the campaign coupon once. */
    private static Object claim(Req r) {
        User u = r.user();
        Coupon c = r.st.coupon(r.str("coupon_id"));
        if (c == null) throw fail("优惠券不存在");
        if (c.timeto < System.currentTimeMillis() / 1000) throw fail("优惠券已过期");
        if (claimed(r.st, u, c)) throw fail("已领取");
        UserCoupon uc = new UserCoupon();
        uc.id = r.st.newId();
        uc.no = "CP" + uc.id;
        uc.coupon = c.id;
        uc.user = u.id;
        uc.gettime = ShopState.now();
        r.st.userCoupons.add(uc);
        return "领取成功";
    }
}
