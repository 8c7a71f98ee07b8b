// Stands in for the shop's real server (which cannot be had): a local replacement for runs and tests.
// Start-up and accounts: log-in, splash, version, profile, registration, password, account
// removal, statement, salesman's members, web pages.
package com.briralor.tyre.server;

import com.briralor.tyre.server.ShopServer.Req;
import com.briralor.tyre.server.ShopState.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.briralor.tyre.server.ShopServer.fail;
import static com.briralor.tyre.server.ShopServer.money;
import static com.briralor.tyre.server.ShopServer.obj;

final class AccountHandlers {

    /** Order status 0-4 as the app names them (common.OrderStatus). */
    private static final String[] STATUS = {"待付款", "待发货", "待收货", "已完成", "已取消"};

    private AccountHandlers() {
    }

    static void register(ShopServer s) {
        // start-up
        s.on("home/v1.login/mLogin", r -> login(r, "shop"));
        s.on("/home/v1.index/startLog", r -> obj("url", r.st.url(r.st.splash)));
        s.on("/home/v1.index/version", r -> obj("version", r.st.version, "app_url", r.st.url(r.st.appUrl)));
        s.on("/home/v4.member/info", AccountHandlers::info);

        // accounts
        s.on("/home/v1.login/jLogin", r -> login(r, "salesman"));
        s.on("/home/v1.login/provinceList", r -> {
            List<Object> out = new ArrayList<>();
            for (ShopState.Province p : r.st.provinces) out.add(obj("name", p.name, "provinceid", p.provinceid));
            return out;
        });
        s.on("/home/v1.login/shoplist", r -> {
            List<Object> out = new ArrayList<>();
            for (ShopState.Province p : r.st.provinces) {
                if (p.provinceid != r.num("provinceid", -1)) continue;
                for (ShopState.Shop sh : p.shops) out.add(obj("shopid", sh.shopid, "title", sh.title));
            }
            return out;
        });
        s.on("/home/v1.login/register", AccountHandlers::register);
        s.on("/home/v1.login/updatePwd", r -> {
            User u = r.user();
            if (!u.password.equals(r.str("oldpwd"))) throw fail("原密码错误");
            if (r.str("newpwd").length() < 6) throw fail("新密码至少6位");
            u.password = r.str("newpwd");
            return "密码修改成功";
        });
        s.on("/home/v1.member/xiaohu", r -> {
            User u = r.user();
            r.st.users.remove(u);
            for (User x : r.st.users) x.members.remove(Integer.valueOf(u.id));
            return "账号已注销";
        });
        s.on("/home/v4.member/toH5Url", r -> {
            r.user();
            return obj("url", r.st.url(r.st.statement) + "?token=" + r.str("token"));
        });
        s.on("/home/v1.member/memberlist", AccountHandlers::members);
        s.on("/home/v1.index/xieyi", r -> page(r, "xieyi"));
        s.on("/home/v1.index/yinsi", r -> page(r, "yinsi"));
        s.on("/home/v1.index/ambout", r -> page(r, "about"));
    }

    /** Phone + password of a user of that role; a new token replaces the old one. */
    private static Object login(Req r, String role) {
        User u = r.st.userByMobile(r.str("mobile"));
        if (u == null || !role.equals(u.role) || !u.password.equals(r.str("password"))) {
            throw fail("手机号或密码错误");
        }
        u.token = ShopState.newToken();
        return u.token;
    }

    private static Object info(Req r) {
        User u = r.user();
        return obj("username", u.mobile, "userreal", u.name, "authmoney", money(u.authmoney),
                "authused", money(u.authused), "type", u.type, "avatar", r.st.url(u.avatar), "isauth", u.isauth,
                "yuee", money(u.balance), "huokuan", money(u.huokuan), "jifen", String.valueOf(u.jifen),
                "coupon_num", r.st.couponsOf(u.id, 1).size());
    }

    private static Object register(Req r) {
        String phone = r.str("username");
        if (phone.isEmpty() || r.str("userpwd").length() < 6) throw fail("请填写手机号和至少6位的密码");
        if (r.st.userByMobile(phone) != null) throw fail("该手机号已注册");
        if (r.st.shop(r.num("shopid", -1)) == null) throw fail("请选择商家");
        User u = new User();
        u.id = r.st.nextId++;
        u.mobile = phone;
        u.password = r.str("userpwd");
        u.shopid = r.num("shopid", -1);
        u.company = r.str("company");
        u.name = r.str("userreal");
        u.address = r.str("address");
        u.type = 1;
        u.grade = "普通会员";
        r.st.users.add(u);
        return "注册成功";
    }

    /** The salesman's members whose name, phone or company contains kw. */
    private static Object members(Req r) {
        User sales = r.user();
        List<Object> out = new ArrayList<>();
        for (int id : sales.members) {
            User m = r.st.user(id);
            if (m == null || !ShopServer.matches(r.str("kw"), m.name, m.mobile, m.company)) continue;
            ShopState.Shop shop = r.st.shop(m.shopid);
            out.add(obj("id", m.id, "username", m.name, "telephone", m.mobile, "company", m.company,
                    "isauth", m.isauth, "wareid", m.wareid, "authmoney", money(m.authmoney),
                    "authused", money(m.authused), "authdays", m.authdays,
                    "title", shop == null ? "" : shop.title, "cname", m.grade));
        }
        return ShopServer.page(out, r.page());
    }

    /** The statement page (h5/statement?token=) of the user the token names: their orders and credit used. */
    static String statement(Req r) {
        User u = r.st.userByToken(r.str("token"));
        if (u == null) return "<h3>对账单</h3><p>请先登录</p>";
        StringBuilder rows = new StringBuilder();
        for (ShopState.Order o : r.st.orders) {
            if (o.user != u.id) continue;
            rows.append("<tr><td>").append(o.orderno).append("</td><td>").append(o.addtime).append("</td><td>")
                    .append(money(o.total)).append("</td><td>").append(STATUS[o.status]).append("</td></tr>");
        }
        return "<h3>对账单</h3><p>" + u.name.replace("&", "&amp;").replace("<", "&lt;") + "</p>"
                + (rows.length() == 0 ? "<p>本月无未结账款。</p>"
                        : "<table><tr><th>订单号</th><th>下单时间</th><th>金额</th><th>状态</th></tr>" + rows + "</table>")
                + "<p>已用授信: " + money(u.authused) + "</p>";
    }

    private static Map<String, Object> page(Req r, String name) {
        ShopState.Page p = r.st.pages.get(name);
        return obj("title", p.title, "content", p.content);
    }
}
