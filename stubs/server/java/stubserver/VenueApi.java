/*
 * Stand-in for the backend's venue and booking paths: venue tabs (introduction, announcement,
 * discounts, sports situation), court time blocks per date with prices, block orders, admission
 * tickets, packages, coupons for an order, paying from the member card and cancelling booked
 * blocks with a refund. Differs from the real thing as StubServer says (in-memory state; payment
 * only from the member card balance).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * Registers the venue and booking routes on a StubServer, each reading and changing the one shared
 * Store. Court bookings pass through runs, which turns the app's orderJson into whole-hour runs
 * inside opening hours, priced hour by hour. priceList only sums those runs. createBlcok also
 * rejects runs that are past, shorter than two hours, overlapping or already taken, then makes a
 * kind-2 order with one Block per run. Confirm and pay routes find the caller's order through
 * myOrder and leave payment to Store.pay. Cancelling marks blocks cancelled and credits their paid
 * sum to the store's card, while buying tickets checks stock and the per-person limit before
 * lowering stock.
 */
final class VenueApi {

    private VenueApi() { }

    private static final String[] WEEK = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(StubServer s) {
        Store st = s.store;

        // ---------------------------------------------------------------- venue tabs
        s.route("/venues/solitary", r -> {
            Store.Venue v = st.venueOrFail(r.str("venuesId"));
            return ok(obj("introduce", v.introduce, "planeImage", r.imgJson(v.planeImages), "services", v.services, "installation", v.installation));
        });
        s.route("/venues/announcement", r -> {
            Store.Announcement a = st.venueOrFail(r.str("venuesId")).announcement;
            return ok(a == null ? null : obj("createTime", a.createTime, "title", a.title, "body", a.body));
        });
        s.route("/venues/preferential", r -> {
            Store.Venue v = st.venueOrFail(r.str("venuesId"));
            List<Object> tickets = new ArrayList<>();
            for (Store.Ticket t : v.tickets) {
                tickets.add(obj("id", t.id, "name", t.name, "price", t.price, "venuesName", v.name, "validDays", t.validDays,
                        "venuesId", v.id, "surplusCount", t.stock, "personCount", t.personLimit));
            }
            List<Object> vip = new ArrayList<>();
            for (Store.VipType t : v.vipType) vip.add(obj("name", t.name, "body", t.body, "enumType", t.enumType));
            return ok(obj("vipType", vip, "venuesTicketDomainList", tickets));
        });
        s.route("/venues/movement", r -> {
            Store.Venue v = st.venueOrFail(r.str("venuesId"));
            Map<Integer, Integer> minutes = new LinkedHashMap<>();
            for (Store.Order o : st.orders) {
                if (o.kind == 6 && o.venueId == v.id && o.status >= 2 && o.userId != null) minutes.merge(o.userId, o.minutes, Integer::sum);
            }
            List<Map.Entry<Integer, Integer>> rank = new ArrayList<>(minutes.entrySet());
            rank.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : rank.subList(0, Math.min(10, rank.size()))) {
                Store.User u = st.user(e.getKey());
                list.add(obj("avatar", u.avatar == null ? null : r.img(u.avatar), "name", u.nickName, "time", Store.round(e.getValue() / 60.0)));
            }
            List<String> onGround = new ArrayList<>();
            for (Store.User u : st.users) {
                if (u.session != null && u.session.venueId == v.id) onGround.add(r.img(u.avatar != null ? u.avatar : "avatar-default"));
            }
            return ok(obj("userAppUserTimeModelList", list, "userAppOnGroundModel", obj("avatarList", onGround)));
        });

        // ---------------------------------------------------------------- courts and time blocks
        s.route("/block/date/list", r -> {
            st.venueOrFail(r.str("venuesId"));
            long today = Store.dayStart(System.currentTimeMillis());
            List<Object> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                long d = today + i * Store.DAY;
                days.add(obj("week", i == 0 ? "今天" : WEEK[Store.weekOf(d)], "dateStr", Store.fmt("MM-dd", d), "date", d));
            }
            return ok(days);
        });
        s.route("/block/sportsType/get", r -> {
            List<Object> list = new ArrayList<>();
            for (Integer t : LoginHomeApi.sports(st.venueOrFail(r.str("venuesId")))) list.add(obj("label", Store.SPORTS[t], "value", t));
            return ok(list);
        });
        s.route("/block/ground/list", r -> {
            Store.Venue v = st.venueOrFail(r.str("venuesId"));
            int sport = r.integer("sportsType", 1);
            boolean half = !"false".equals(r.str("isHalf"));
            long start = r.str("startTime") == null ? -1 : r.lng("startTime");
            long day = Store.dayStart(start < 0 ? System.currentTimeMillis() : start);
            List<Store.Unit> units = st.units(v, sport, half);
            if (units.isEmpty()) throw new ApiError("该场馆暂无" + Store.SPORTS[Math.max(0, Math.min(5, sport))] + "场地");
            List<Object> grounds = new ArrayList<>();
            for (Store.Unit u : units) grounds.add(obj("id", u.id(), "name", u.name()));
            List<Object> rows = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (int h = v.openHour; h < v.closeHour; h++) {
                long from = day + h * Store.HOUR, to = from + Store.HOUR;
                List<Object> cells = new ArrayList<>();
                for (Store.Unit u : units) {
                    boolean free = from > now && !st.taken(v, u, from, to);
                    cells.add(obj("status", free ? 1 : 0, "groundId", u.id(), "groundName", u.name(), "sportsType", sport,
                            "type", u.type, "price", u.price(from)));
                }
                rows.add(obj("startTime", from, "endTime", to, "blockModel", cells));
            }
            return ok(obj("groundModelList", grounds, "modelList", rows));
        });
        s.route("/block/status/priceList", r -> {
            Store.Venue v = st.venueOrFail(r.str("venuesId"));
            double total = 0;
            for (Run run : runs(st, v, r.need("orderJson"))) total += run.price;
            return ok(Store.round(total));
        });
        s.route("/u/order/createBlcok", r -> {
            Store.Venue v = st.venueOrFail(r.str("venuesId"));
            List<Run> runs = runs(st, v, r.need("orderJson"));
            long now = System.currentTimeMillis();
            for (int i = 0; i < runs.size(); i++) {
                Run run = runs.get(i);
                if (run.start <= now) throw new ApiError("所选时段已过，请重新选择");
                if (run.end - run.start < 2 * Store.HOUR) throw new ApiError("每个场地至少预订2小时");
                for (int j = 0; j < i; j++) {
                    Run o = runs.get(j);
                    if (o.unit.overlaps(run.unit) && o.start < run.end && run.start < o.end) throw new ApiError("所选时段重复");
                }
                for (long t = run.start; t < run.end; t += Store.HOUR) {
                    if (st.taken(v, run.unit, t, t + Store.HOUR)) throw new ApiError(run.unit.name() + " " + Store.fmt("HH:mm", t) + " 已被预订，请重新选择");
                }
            }
            Store.Order o = st.newOrder(r.user, 2, v.id);
            o.sportsType = runs.get(0).unit.court.sportsType;
            for (Run run : runs) {
                Store.Block b = new Store.Block();
                b.id = (int) ++st.nextId;
                b.unit = run.unit.id();
                b.start = run.start;
                b.end = run.end;
                b.price = run.price;
                o.blocks.add(b);
                o.half |= run.unit.type != 0;
                o.tradeAmount = Store.round(o.tradeAmount + run.price);
            }
            return ok("订单创建成功", String.valueOf(o.id));
        });
        s.route("/u/order/blockConfirm", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 2);
            Store.Venue v = st.venue(o.venueId);
            int fitting = st.couponsFor(r.user, o).size();
            Map<String, Object> m = obj("id", o.id, "venuesId", v.id, "sportsType", o.sportsType,
                    "couponName", o.couponId != 0 ? st.coupon(o.couponId).couponName : fitting > 0 ? fitting + "张可用" : "",
                    "tradeTitle", v.name, "createTime", Store.fmt("yyyy-MM-dd HH:mm:ss", o.createTime), "orderNo", o.orderNo,
                    "userName", o.name, "phone", o.phone, "tradeAmount", o.tradeAmount, "payStatus", o.status, "blockList", blockList(st, o, false));
            payFields(st, r.user, m);
            return ok(m);
        });
        s.route("/u/order/blockPay", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 2);
            String name = r.str("name");
            if (name == null || name.trim().isEmpty()) throw new ApiError("请填写用户的名称");
            String phone = r.str("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError("联系电话格式不正确");
            st.pay(r.user, o, r.str("resultId"));
            o.name = name.trim();
            o.phone = phone;
            return ok("支付成功", String.valueOf(o.id));
        });
        s.route("/u/order/paymentList", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Card c : r.user.cards) {
                if (c.storeId == r.integer("storeId", st.storeId)) {
                    list.add(obj("name", c.name, "amount", Store.round(c.balance()), "type", 1, "discount", c.discount));
                }
            }
            return ok(list);
        });
        s.route("/u/order/selectCoupon", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 0);
            List<Object> list = new ArrayList<>();
            for (Store.Coupon c : st.couponsFor(r.user, o)) list.add(coupon(st, c));
            return ok(StubServer.page(r, list));
        });
        s.route("/u/order/cancel/appointmentConfirm", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 2);
            if (o.status != 2) throw new ApiError("该订单不可取消预约");
            List<Object> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Store.Block b : o.blocks) {
                if (b.cancelled || b.start <= now) continue;
                Map<String, Object> block = new LinkedHashMap<>();
                block.put(LoginHomeApi.blockTitle(o), line(st, o, b, false));
                list.add(obj("orderId", b.id, "payAmount", String.format("%.2f", b.payAmount), "discountAmount", String.format("%.2f", b.price - b.payAmount),
                        "tradeAmount", String.format("%.2f", b.price), "block", block, "isBool", false));
            }
            return ok(list);
        });
        s.route("/u/order/cancelAppointment", r -> {
            Map<Store.Block, Store.Order> chosen = new LinkedHashMap<>();
            long now = System.currentTimeMillis();
            for (String id : r.need("orderIdString").split(",")) {
                if (id.trim().isEmpty()) continue;
                Store.Block found = null;
                Store.Order order = null;
                for (Store.Order o : st.ordersOf(r.user)) {
                    if (o.kind != 2) continue;
                    for (Store.Block b : o.blocks) if (b.id == Store.idOf(id)) { found = b; order = o; }
                }
                if (found == null) throw new ApiError("预约不存在");
                if (found.cancelled) throw new ApiError("该预约已取消");
                if (order.status != 2 || found.start <= now) throw new ApiError("已开场的预约不可取消");
                chosen.put(found, order);
            }
            if (chosen.isEmpty()) throw new ApiError("请选择要取消的预约");
            double refund = 0;
            Store.Card card = st.card(r.user, st.storeId);
            for (Map.Entry<Store.Block, Store.Order> e : chosen.entrySet()) {
                Store.Block b = e.getKey();
                b.cancelled = true;
                refund += b.payAmount;
                st.newRefund(r.user, e.getValue(), 2, b.payAmount, 3, "取消预约", "用户取消预约，退款原路退回会员卡").blockId = b.id;
            }
            if (card != null) card.rechargeAmount = Store.round(card.rechargeAmount + refund);
            for (Store.Order o : chosen.values()) {
                boolean all = true;
                for (Store.Block x : o.blocks) all &= x.cancelled;
                if (all) o.status = 7;
            }
            return ok("取消成功，已退款￥" + String.format("%.2f", refund), null);
        });

        // ---------------------------------------------------------------- tickets
        s.route("/u/judge", r -> ok(bought(st, r.user, ticket(st, r).id)));
        s.route("/u/shopCoupon", r -> {
            Store.Ticket t = ticket(st, r);
            Store.Venue v = venueOfTicket(st, t);
            int sum = r.integer("sum", 0);
            if (sum <= 0) throw new ApiError("请添加数量");
            if (t.stock < sum) throw new ApiError("库存不足");
            if (bought(st, r.user, t.id) + sum > t.personLimit) throw new ApiError("每人限购" + t.personLimit + "张");
            t.stock -= sum;
            Store.Order o = st.newOrder(r.user, 3, v.id);
            o.ticketId = t.id;
            o.ticketName = t.name;
            o.tradeAmount = Store.round(t.price * sum);
            for (int i = 0; i < sum; i++) {
                Store.TicketUse u = new Store.TicketUse();
                u.id = (int) ++st.nextId;
                u.boughtAt(o.createTime, t);
                o.tickets.add(u);
            }
            return ok("订单创建成功", obj("id", o.id));
        });
        s.route("/u/order/ticketConfirm", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 3);
            Map<String, Object> m = obj("id", o.id, "tradeAmount", o.tradeAmount, "venuesName", st.venue(o.venueId).name,
                    "createTime", Store.fmt("yyyy-MM-dd HH:mm:ss", o.createTime), "orderNo", o.orderNo, "tradeTitle", o.ticketName,
                    "payStatus", o.status, "venuesTicketOrderDomainList", ticketLines(st, o));
            payFields(st, r.user, m);
            return ok(m);
        });
        s.route("/u/order/ticketPay", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 3);
            st.pay(r.user, o, null);
            return ok("支付成功", String.valueOf(o.id));
        });

        // ---------------------------------------------------------------- packages
        s.route("/u/order/packageConfirm", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 5);
            Map<String, Object> m = obj("id", o.id, "venuesName", st.venue(o.venueId).name, "packageName", o.packageName,
                    "tradeAmount", o.tradeAmount, "createTime", Store.fmt("yyyy-MM-dd HH:mm:ss", o.createTime), "orderNo", o.orderNo,
                    "payStatus", o.status, "venuesPackageOrderModel", packageModel(st, o));
            payFields(st, r.user, m);
            return ok(m);
        });
        s.route("/u/order/packagePay", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 5);
            st.pay(r.user, o, r.str("resultId"));
            return ok("支付成功", String.valueOf(o.id));
        });
    }

    // ---------------------------------------------------------------- helpers

    /** One merged run of the app's orderJson, checked against the venue's courts and hours. */
    static final class Run { Store.Unit unit; long start, end; double price; }

    static List<Run> runs(Store st, Store.Venue v, String json) {
        JsonArray array;
        try {
            array = JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError("订单数据格式错误");
        }
        if (array.size() == 0) throw new ApiError("请选择预定位置");
        List<Run> runs = new ArrayList<>();
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            Run run = new Run();
            run.unit = o.has("groundId") ? st.unit(v, o.get("groundId").getAsInt()) : null;
            if (run.unit == null) throw new ApiError("场地不存在");
            run.start = o.has("startTime") ? o.get("startTime").getAsLong() : 0;
            run.end = o.has("endTime") ? o.get("endTime").getAsLong() : 0;
            long day = Store.dayStart(run.start);
            if (run.end <= run.start || (run.start - day) % Store.HOUR != 0 || (run.end - run.start) % Store.HOUR != 0
                    || run.start < day + v.openHour * Store.HOUR || run.end > day + v.closeHour * Store.HOUR) {
                throw new ApiError("预订时段不在营业时间内");
            }
            for (long t = run.start; t < run.end; t += Store.HOUR) run.price += run.unit.price(t);
            run.price = Store.round(run.price);
            runs.add(run);
        }
        return runs;
    }

    /** {title: [{groundNo, time, flag}]} — flag marks a cancelled block. */
    static Map<String, Object> blockList(Store st, Store.Order o, boolean withFlag) {
        List<Object> lines = new ArrayList<>();
        for (Store.Block b : o.blocks) {
            Map<String, Object> l = line(st, o, b, withFlag);
            if (withFlag || !b.cancelled) lines.add(l);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(LoginHomeApi.blockTitle(o), lines);
        return m;
    }

    static Map<String, Object> line(Store st, Store.Order o, Store.Block b, boolean withFlag) {
        Store.Unit u = st.unit(st.venue(o.venueId), b.unit);
        Map<String, Object> m = obj("groundNo", u == null ? "" : u.name(), "time", Store.fmt("MM-dd HH:mm", b.start) + "-" + Store.fmt("HH:mm", b.end));
        if (withFlag) m.put("flag", b.cancelled);
        return m;
    }

    static void payFields(Store st, Store.User u, Map<String, Object> m) {
        Store.Card c = st.card(u, st.storeId);
        m.put("payType", c != null ? "1" : "2");
        m.put("payTypeName", c != null ? c.name + "（余额￥" + String.format("%.2f", c.balance()) + "）" : "账户余额（未办理会员卡）");
        m.put("discount", c != null ? c.discount : 1.0);
    }

    static Map<String, Object> coupon(Store st, Store.Coupon c) {
        return obj("id", c.id, "couponName", c.couponName, "venuesName", c.venueId == 0 ? st.storeName : st.venue(c.venueId).name,
                "effectTime", c.effectTime, "overdueTime", c.overdueTime, "priceLimt", c.priceLimt, "type", c.type,
                "amount", c.amount, "discount", c.discount);
    }

    static List<Object> ticketLines(Store st, Store.Order o) {
        List<Object> list = new ArrayList<>();
        for (Store.TicketUse t : o.tickets) list.add(obj("orderId", t.id, "startTime", t.start, "endTime", t.end, "storeId", st.storeId, "used", t.usedTime != 0));
        return list;
    }

    static Map<String, Object> packageModel(Store st, Store.Order o) {
        long effect = o.status >= 2 ? o.effectTime : Store.dayStart(System.currentTimeMillis());
        long overdue = o.status >= 2 ? o.overdueTime : effect + o.validDays * Store.DAY - 1;
        Store.Venue v = st.venue(o.venueId);
        List<Object> grounds = new ArrayList<>();
        for (Store.GroundEntry g : o.groundData) {
            Store.Unit u = st.unit(v, g.unit);
            grounds.add(obj("effectTime", g.from, "overdueTime", g.to, "groundId", g.unit, "isHalf", u.type != 0, "name", u.name(),
                    "sportsType", u.court.sportsType, "type", u.type, "venuesId", v.id, "week", g.week));
        }
        Store.User u = st.user(o.userId);
        return obj("tradeId", o.id, "userName", o.name != null ? o.name : u == null ? "" : u.nickName, "userPhone", o.phone,
                "effectTime", effect, "overdueTime", overdue, "validTime", o.validTime, "sportTypeJson", Store.SPORTS[o.sportType],
                "packageType", o.packageType, "groundData", grounds.isEmpty() ? "" : StubServer.GSON.toJson(grounds));
    }

    static Store.Ticket ticket(Store st, StubServer.Req r) {
        Store.Ticket t = st.ticket(Store.idOf(r.str("ticketId")));
        if (t == null) throw new ApiError("入场券不存在");
        return t;
    }

    static Store.Venue venueOfTicket(Store st, Store.Ticket t) {
        for (Store.Venue v : st.venues) if (v.tickets.contains(t)) return v;
        throw new IllegalStateException();
    }

    /** Tickets of this kind the user holds in orders that are not cancelled. */
    static int bought(Store st, Store.User u, int ticketId) {
        int n = 0;
        for (Store.Order o : st.ordersOf(u)) if (o.kind == 3 && o.ticketId == ticketId && o.status >= 1) n += o.tickets.size();
        return n;
    }

}
