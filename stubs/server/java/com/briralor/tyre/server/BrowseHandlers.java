// Stands in for the shop's real server (which cannot be had): a local replacement for runs and tests.
// Browsing: home page, product search and detail, brands and specs, second-hand tyres,
// adding to the cart.
package com.briralor.tyre.server;

import com.briralor.tyre.server.ShopServer.Req;
import com.briralor.tyre.server.ShopState.Brand;
import com.briralor.tyre.server.ShopState.CartLine;
import com.briralor.tyre.server.ShopState.Product;
import com.briralor.tyre.server.ShopState.PromoItem;
import com.briralor.tyre.server.ShopState.SecondItem;
import com.briralor.tyre.server.ShopState.SecondStock;
import com.briralor.tyre.server.ShopState.Spec;
import com.briralor.tyre.server.ShopState.StockRow;
import com.briralor.tyre.server.ShopState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static com.briralor.tyre.server.ShopServer.fail;
import static com.briralor.tyre.server.ShopServer.matches;
import static com.briralor.tyre.server.ShopServer.money;
import static com.briralor.tyre.server.ShopServer.obj;
import static com.briralor.tyre.server.ShopServer.page;

final class BrowseHandlers {

    private BrowseHandlers() {
    }

    static void register(ShopServer s) {
        s.on("/home/v4.home/config", r -> {
            r.user();
            List<Object> cates = new ArrayList<>();
            for (ShopState.Cate c : r.st.cates) {
                cates.add(obj("id", c.id, "img", r.st.url(c.img), "data_type", c.data_type, "appid", c.appid,
                        "url", r.st.url(c.url), "name", c.name, "type", c.type));
            }
            return obj("title", r.st.title, "catelist", cates);
        });
        s.on("/home/v1.home/swiper", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (ShopState.Banner b : r.st.banners) out.add(obj("id", b.id, "indexpic", r.st.url(b.img), "type", b.type));
            return out;
        });
        s.on("/home/v1.home/brand", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Brand b : r.st.brands) if (b.home) out.add(obj("id", b.id, "name", b.name, "img", r.st.url(b.img)));
            return out;
        });
        s.on("/home/v1.home/recommend", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Product p : r.st.products) if (p.recommend == 1) out.add(homeProduct(r.st, p));
            return page(out, r.page());
        });
        s.on("/home/v4.home/secodeHandrecommend", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (SecondItem i : r.st.seconds) if (i.recommend == 1) out.add(homeSecond(r.st, i));
            return page(out, r.page());
        });
        s.on("/home/v4.product/productlist", BrowseHandlers::search);
        s.on("/home/v1.product/productlist", BrowseHandlers::search);
        s.on("/home/v1.product/speclist", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Spec sp : r.st.specs) out.add(obj("id", String.valueOf(sp.id), "name", sp.name));
            return out;
        });
        s.on("/home/v1.brand/zimu", r -> {
            r.user();
            TreeSet<String> letters = new TreeSet<>();
            for (Brand b : r.st.brands) letters.add(b.en);
            List<Object> out = new ArrayList<>();
            for (String en : letters) out.add(obj("id", String.valueOf(out.size() + 1), "en", en, "isSelect", false));
            return out;
        });
        s.on("/home/v1.brand/brandlist", r -> {
            r.user();
            List<String> kw = r.list("kw[]");
            List<Object> out = new ArrayList<>();
            for (Brand b : r.st.brands) {
                if (kw.isEmpty() || kw.contains(b.en)) {
                    out.add(obj("id", b.id, "name", b.name, "en", b.en, "isSelect", false));
                }
            }
            return out;
        });
        s.on("/home/v4.product/detail", r -> {
            r.user();
            return detail(r.st, r.str("productid"), r.num("type", 0), r.str("buy_product_id"));
        });
        s.on("/home/v1.product/detail", r -> {
            r.user();
            return detail(r.st, r.str("productid"), r.num("type", 0), "");
        });
        s.on("/home/v4.cart/add", BrowseHandlers::addV4);
        s.on("/home/v1.cart/add", r -> {
            User u = r.user();
            Product p = product(r.st, r.str("productid"));
            CartLine l = line(r.st, u, p, r.num("specification", 0), r.num("wareid", 0), r.num("num", 0),
                    r.num("order_type", 0), "", "");
            r.st.cart.add(l);
            return l.id;
        });
        s.on("/home/v4.second_hand_product/productList", BrowseHandlers::seconds);
        s.on("/home/v4.second_hand_product/yearList", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (ShopState.Year y : r.st.years) out.add(obj("yearid", y.yearid, "name", y.name));
            return out;
        });
        s.on("/home/v4.second_hand_product/specList", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Spec sp : r.st.specs) out.add(obj("id", sp.id, "name", sp.name));
            return out;
        });
        s.on("/home/v4.second_hand_product/detail", r -> {
            r.user();
            SecondItem i = r.st.second(r.str("id"));
            if (i == null) throw fail("商品不存在");
            List<Object> rows = new ArrayList<>();
            for (SecondStock st : i.stock) {
                rows.add(obj("year", st.year, "key", st.key, "key_name", st.key_name, "stock", st.stock,
                        "price", money(st.price), "num", 0));
            }
            return obj("id", i.id, "title", i.title, "indexpic", r.st.url(i.img), "description", i.description,
                    "content", i.content, "price", money(i.price), "productid", i.productid,
                    "new_price", money(i.new_price), "kw", i.kw, "is_new", i.is_new, "stocklist", rows);
        });
    }

    // ---- search ----

    /** Keyword, brands, size, tab flags (急速达 / 品牌更多 / 普通仓) and home category. */
    private static Object search(Req r) {
        r.user();
        List<String> brands = r.list("brandid[]");
        int spec = r.num("spec_id", 0), cate = r.num("is_home", 0);
        List<Object> out = new ArrayList<>();
        for (Product p : r.st.products) {
            Brand b = r.st.brand(p.brandid);
            if (!matches(r.str("kw"), p.title, p.sn, p.keywords, b == null ? "" : b.name)) continue;
            if (!brands.isEmpty() && !brands.contains(p.brandid)) continue;
            if (spec != 0 && p.specid != spec) continue;
            if (cate != 0 && p.cate != cate) continue;
            if (r.num("is_speed", 0) == 1 && p.is_speed != 1) continue;
            if (r.num("is_more", 0) == 1 && p.is_more != 1) continue;
            if (r.num("is_warehouse", 0) == 1 && p.is_warehouse != 1) continue;
            out.add(productRow(r.st, p));
        }
        return page(out, r.page());
    }

    private static Object seconds(Req r) {
        r.user();
        List<String> brands = r.list("brandid[]");
        List<Object> out = new ArrayList<>();
        for (SecondItem i : r.st.seconds) {
            Brand b = r.st.brand(i.brandid);
            if (!matches(r.str("kw"), i.title, i.kw, b == null ? "" : b.name)) continue;
            if (!brands.isEmpty() && !brands.contains(i.brandid)) continue;
            if (!r.str("yearid").isEmpty() && r.num("yearid", 0) != i.yearid) continue;
            if (!r.str("key").isEmpty() && r.num("key", 0) != i.specid) continue;
            out.add(homeSecond(r.st, i));
        }
        return page(out, r.page());
    }

    // ---- views shared with the other areas ----

    static String specName(ShopState st, int id) {
        for (Spec sp : st.specs) if (sp.id == id) return sp.name;
        return "";
    }

    /** Product as a list row (net.data.Product). */
    static Map<String, Object> productRow(ShopState st, Product p) {
        return obj("id", p.id, "orderno", "", "productid", p.id, "specification", specName(st, p.specid),
                "title", p.title, "price", money(p.price), "num", 0, "indexpic", st.url(p.img), "type", 0,
                "sn", p.sn, "price1", money(p.price1), "buy_num", 0, "send_num", 0, "isHot", false,
                "is_speed", p.is_speed, "stock", st.stockOf(p), "keywords", p.keywords);
    }

    static Map<String, Object> homeProduct(ShopState st, Product p) {
        Brand b = st.brand(p.brandid);
        return obj("id", p.id, "sn", p.sn, "title", p.title, "productid", p.id, "indexpic", st.url(p.img),
                "price", money(p.price), "price1", money(p.price1), "stock", st.stockOf(p), "is_jipei", p.is_jipei,
                "keywords", Arrays.asList(specName(st, p.specid), b == null ? "" : b.name));
    }

    private static Map<String, Object> homeSecond(ShopState st, SecondItem i) {
        String year = "";
        for (ShopState.Year y : st.years) if (y.yearid == i.yearid) year = y.name;
        return obj("id", i.id, "sn", specName(st, i.specid), "title", i.title, "productid", i.productid,
                "indexpic", st.url(i.img), "price", money(i.price), "price1", money(i.new_price),
                "stock", st.stockOf(i), "is_jipei", 0, "keywords", Arrays.asList(year, specName(st, i.specid)));
    }

    static Product product(ShopState st, String id) {
        Product p = st.product(id);
        if (p == null) throw fail("商品不存在");
        return p;
    }

    /** Unit price of a stock row: the flash-sale price (type 1) or the campaign price (type 2) when given. */
    static double price(ShopState st, Product p, StockRow row, int type, String buyid) {
        if (type == 1) {
            PromoItem f = st.flashItem(p.id);
            if (f != null) return f.price;
        }
        if (type == 2) {
            PromoItem b = st.buyItem(buyid);
            if (b != null && b.productid.equals(p.id)) return b.price;
        }
        return row.price;
    }

    /** Product with its stock points × spec keys. */
    private static Object detail(ShopState st, String id, int type, String buyid) {
        Product p = product(st, id);
        Map<Integer, List<Object>> byWare = new LinkedHashMap<>();
        Map<Integer, Object[]> byKey = new LinkedHashMap<>(); // key → {price, stock}
        double shown = p.price;
        for (StockRow row : p.stock) {
            double price = price(st, p, row, type, buyid);
            if (type != 0) shown = price;
            List<Object> keys = byWare.get(row.ware);
            if (keys == null) byWare.put(row.ware, keys = new ArrayList<>());
            keys.add(obj("stock", PromoHandlers.shownStock(st, p, type, row.stock), "key", row.key, "key_name", st.priceKey(row.key).name,
                    "price", money(price), "num", 0));
            Object[] k = byKey.get(row.key);
            if (k == null) byKey.put(row.key, new Object[]{price, row.stock});
            else k[1] = (Integer) k[1] + row.stock;
        }
        List<Object> stocklist = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byWare.entrySet()) {
            ShopState.Ware w = st.ware(e.getKey());
            stocklist.add(obj("id", e.getKey(), "name", w == null ? "" : w.title, "shopid", p.shopid,
                    "type", w == null ? 1 : w.type, "date", w == null ? "" : w.times, "product_key", e.getValue()));
        }
        List<Object> specs = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (Map.Entry<Integer, Object[]> e : byKey.entrySet()) {
            ShopState.PriceKey k = st.priceKey(e.getKey());
            specs.add(obj("pricetype", k.name, "price", money((Double) e.getValue()[0]),
                    "stock", e.getValue()[1], "key", e.getKey(), "isSelect", false));
            if (!k.text.isEmpty()) text.append(text.length() == 0 ? "" : "；").append(k.text);
        }
        int oldMin = 0, oldMax = 0, old = 0;
        for (SecondItem i : st.seconds) {
            if (!i.productid.equals(p.id)) continue;
            int v = (int) Math.round(i.price);
            oldMin = old == 0 ? v : Math.min(oldMin, v);
            oldMax = old == 0 ? v : Math.max(oldMax, v);
            old = 1;
        }
        List<Object> discount = new ArrayList<>();
        if (!st.fullMinus.isEmpty()) discount.add(obj("name", "满减", "list", st.fullMinus));
        return obj("id", p.id, "title", p.title, "sn", p.sn, "indexpic", st.url(p.img), "keywords", p.keywords,
                "description", p.description, "content", p.content, "status", 1, "price", money(shown),
                "price1", money(p.price1), "stock", String.valueOf(st.stockOf(p)), "is_old", old,
                "old_price_max", oldMax, "old_price_min", oldMin, "kw", p.keywords, "chengben", money(p.chengben),
                "lishi", money(p.lishi), "stocklist", stocklist, "product", specs, "discount", discount,
                "text", text.toString(), "miaosha_end_date", st.flashEnd());
    }

    // ---- cart add ----

    /** One checked cart line per element of data; answers their ids. */
    private static Object addV4(Req r) {
        User u = r.user();
        Product p = product(r.st, r.str("productid"));
        JsonArray data;
        try {
            data = JsonParser.parseString(r.str("data")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("请选择商品数量");
        }
        List<CartLine> lines = new ArrayList<>();
        for (JsonElement el : data) {
            JsonObject o = el.getAsJsonObject();
            lines.add(line(r.st, u, p, o.get("specification").getAsInt(), o.get("wareid").getAsInt(),
                    o.get("num").getAsInt(), r.num("order_type", 0), r.str("miaoshaid"), r.str("buy_product_id")));
        }
        if (lines.isEmpty()) throw fail("请选择商品数量");
        List<String> ids = new ArrayList<>();
        for (CartLine l : lines) {
            r.st.cart.add(l);
            ids.add(l.id);
        }
        return ids;
    }

    /** A new cart line, refused when the stock row is missing or short. */
    private static CartLine line(ShopState st, User u, Product p, int key, int ware, int num, int type,
                                 String miaoshaid, String buyid) {
        StockRow row = st.stockRow(p, ware, key);
        if (row == null || row.stock <= 0) throw fail(p.title + " 库存不足");
        if (num < 1 || num > row.stock) throw fail(p.title + " 库存不足，最多" + row.stock + "件");
        if (type == 2 && st.buyItem(buyid) == null) throw fail("活动不存在");
        if (type == 1) PromoHandlers.checkFlash(st, p, miaoshaid, num);
        CartLine l = new CartLine();
        l.id = st.newId();
        l.user = u.id;
        l.productid = p.id;
        l.key = key;
        l.ware = ware;
        l.num = num;
        l.order_type = type;
        l.miaoshaid = type == 1 ? miaoshaid : "";
        l.buyid = type == 2 ? buyid : "";
        l.addtime = ShopState.now();
        return l;
    }
}
