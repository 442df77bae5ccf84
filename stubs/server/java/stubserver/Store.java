/*
 * Stand-in for the backend's database: the state of the stub server (accounts, SMS codes, tokens,
 * venues, courts, orders, coupons, balances, refunds), loaded from /stubserver/seed.json and kept
 * in memory only. Unlike the real thing there is no persistence, one store (the seed's storeId),
 * and the SMS gateway, the WeChat pay notification and the venue gate are plain calls.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {

    static final String[] SPORTS = {"", "篮球", "羽毛球", "足球", "网球", "排球"};
    static final String LOW_BALANCE = "账户余额不足，请充值后再支付";
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    // ---- seed ----
    int storeId;
    String storeName;
    String wechatAppId, wechatPartnerId;
    List<String> advertising, guideImages, homeImages;
    Map<String, List<String>> cities;
    List<Money> moneyList;
    List<Venue> venues;
    List<User> users;
    List<Order> orders;
    List<Coupon> coupons;
    List<Recharge> recharges;

    // ---- runtime ----
    transient List<Refund> refunds = new ArrayList<>();
    transient List<Feedback> feedback = new ArrayList<>();
    transient Map<String, Sms> sms = new HashMap<>();
    transient Map<String, Integer> tokens = new HashMap<>();
    transient Map<String, byte[]> uploads = new HashMap<>();
    transient long nextId = 5000;
    final transient Random random = new Random();

    static class Money { int id; double rechargeAmount, giveAmount; }

    static class Sms { String code; long time; boolean used; }

    static class Card {
        int storeId; String cardNo, name; double discount, rechargeAmount, giveAmount;
        double balance() { return rechargeAmount + giveAmount; }
    }

    static class Event { int type; String message; Event(int t, String m) { type = t; message = m; } }

    static class Session { int venueId; long startTime; int minutesAgo; }

    static class User {
        int id; String mobile, password, nickName, avatar; int gender; long birthday; double stature, weight;
        String province, city, area, email, address, urgentContact, urgentContactPhone;
        int point; String realName, idcard, idcardFront, idcardOpposite, facePhoto, openId, unionId;
        List<Integer> collects = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        Session session;
        transient List<Event> events = new ArrayList<>();
        String consumeCode, oldConsumeCode; long consumeCodeTime;
        long validatedUntil, createTime;
    }

    static class Announcement { String title, body; int daysAgo; long createTime; }

    static class VipType { String name, body; int enumType; }

    static class Ticket { int id; String name; double price; int validDays, stock, personLimit; }

    static class Court { int id; String name; int sportsType, capacity; double price, eveningPrice; boolean halves; }

    static class Venue {
        int id; String name, province, city, area, address, phone; double latitude, longitude;
        int viewCount, openHour, closeHour; double hourPrice;
        List<String> images, planeImages; String introduce, services, installation;
        Announcement announcement; List<VipType> vipType = new ArrayList<>();
        List<Ticket> tickets = new ArrayList<>(); List<Court> courts = new ArrayList<>();
    }

    static class Item { int id; String name, image; double price; int num; }

    static class Block {
        int id, unit; long start, end; double price, payAmount; boolean cancelled;
        int day, from, to; // seed: day offset from today, hours
    }

    static class TicketUse {
        int id; long start, end, usedTime;
        /** Good from the time bought to the end of the ticket's last valid day. */
        void boughtAt(long time, Ticket t) { start = time; end = dayStart(time) + (t.validDays + 1) * DAY - 1; }
    }

    static class GroundEntry { int unit, week; String from, to; }

    static class Order {
        long id; String orderNo, recordNo; int kind, status; Integer userId; int venueId;
        long createTime, payTime; double tradeAmount, payAmount, memberOff, couponOff; int couponId;
        String name, phone, payCode; int daysAgo;
        List<Item> items = new ArrayList<>();                                   // 1 goods
        int sportsType; boolean half; List<Block> blocks = new ArrayList<>();   // 2 block
        String signCode; List<Integer> signed = new ArrayList<>();
        int ticketId; String ticketName; List<TicketUse> tickets = new ArrayList<>(); // 3 ticket
        String packageName; int packageType, validTime, validDays, sportType;      // 5 package
        long effectTime, overdueTime; List<GroundEntry> groundData = new ArrayList<>();
        long startTime, endTime; int isViolations; int minutes;                  // 6 time

        boolean ownedBy(User u) { return userId != null && userId == u.id; }
    }

    static class Coupon {
        int id, userId; String couponName; int venueId, consumeType, sportType, type;
        double amount, discount, priceLimt; long effectTime, overdueTime, usedOrder; int validDays;
    }

    static class Recharge { long id; int userId; double amount, give; int status; long createTime; String outTradeNo; int daysAgo; }

    static class Refund {
        long id, orderId; int userId, kind, status, blockId; String reason, desc; double amount; long createTime, updateTime;
    }

    static class Feedback { int userId; String content; }

    // ---------------------------------------------------------------- loading

    static Store load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(in, Store.class);
            s.init();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /stubserver/seed.json", e);
        }
    }

    /** Turns the seed's relative days and hours into times around now. */
    private void init() {
        long today = dayStart(System.currentTimeMillis());
        for (Venue v : venues) {
            if (v.announcement != null) v.announcement.createTime = today - v.announcement.daysAgo * DAY + 9 * HOUR;
        }
        for (User u : users) {
            u.events = new ArrayList<>();
            u.createTime = today - 100 * DAY;
            if (u.session != null) u.session.startTime = System.currentTimeMillis() - u.session.minutesAgo * 60_000L;
        }
        for (Order o : orders) {
            o.createTime = System.currentTimeMillis() - o.daysAgo * DAY - HOUR;
            if (o.orderNo == null) o.orderNo = orderNo(o.id, o.createTime);
            if (o.status >= 2) {
                paidAt(o, o.createTime + 60_000);
                if (o.payAmount == 0 && o.tradeAmount > 0) o.payAmount = o.tradeAmount;
            }
            for (Block b : o.blocks) {
                b.start = today + b.day * DAY + b.from * HOUR;
                b.end = today + b.day * DAY + b.to * HOUR;
                if (o.status >= 2 && b.payAmount == 0) b.payAmount = b.price;
            }
            for (TicketUse t : o.tickets) t.boughtAt(o.createTime, venueTicket(o));
            if (o.kind == 6) {
                o.startTime = o.createTime;
                o.endTime = o.createTime + o.minutes * 60_000L;
            }
        }
        for (Coupon c : coupons) {
            c.effectTime = today - DAY;
            c.overdueTime = today + c.validDays * DAY - 1;
        }
        for (Recharge r : recharges) r.createTime = System.currentTimeMillis() - r.daysAgo * DAY;
    }

    // ---------------------------------------------------------------- lookups

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    User user(Integer id) {
        if (id == null) return null;
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    Venue venue(int id) {
        for (Venue v : venues) if (v.id == id) return v;
        return null;
    }

    /** An id sent back by the app: "12", or "12.0" when its model kept the number as a double; -1 if neither. */
    static long idOf(String s) {
        if (s == null) return -1;
        s = s.trim();
        if (s.endsWith(".0")) s = s.substring(0, s.length() - 2);
        try { return Long.parseLong(s); } catch (NumberFormatException e) { return -1; }
    }

    Venue venueOrFail(String id) {
        Venue v = venue((int) idOf(id));
        if (v == null) throw new ApiError("场馆不存在");
        return v;
    }

    /** Finds an order by trade id or by order number (the app sends either as tradeId). */
    Order order(String tradeId) {
        if (tradeId == null) return null;
        for (Order o : orders) if (o.id == idOf(tradeId) || o.orderNo.equals(tradeId.trim())) return o;
        return null;
    }

    Order myOrder(User u, String tradeId, int kind) {
        Order o = order(tradeId);
        if (o == null || !o.ownedBy(u) || (kind != 0 && o.kind != kind)) throw new ApiError("订单不存在");
        return o;
    }

    List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (o.ownedBy(u)) list.add(o);
        return list;
    }

    Ticket ticket(long id) {
        for (Venue v : venues) for (Ticket t : v.tickets) if (t.id == id) return t;
        return null;
    }

    Ticket venueTicket(Order o) { return ticket(o.ticketId); }

    Card card(User u, int store) {
        for (Card c : u.cards) if (c.storeId == store) return c;
        return null;
    }

    Coupon coupon(int id) {
        for (Coupon c : coupons) if (c.id == id) return c;
        return null;
    }

    // ---------------------------------------------------------------- SMS and tokens

    String sendCode(String mobile) {
        checkMobile(mobile);
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1_000_000));
        s.time = System.currentTimeMillis();
        sms.put(mobile, s);
        System.out.println("[stub-sms] " + mobile + " <- 验证码 " + s.code);
        return s.code;
    }

    /** A code is good for one use within 5 minutes of being sent; a newer code replaces it. */
    void useCode(String mobile, String code) {
        Sms s = sms.get(mobile);
        if (code == null || code.trim().isEmpty()) throw new ApiError("请输入验证码");
        if (s == null || s.used || !s.code.equals(code.trim())) throw new ApiError("验证码错误");
        if (System.currentTimeMillis() - s.time > 5 * 60_000L) throw new ApiError("验证码已过期，请重新获取");
        s.used = true;
    }

    static void checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
    }

    String newToken(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(t, u.id);
        return t;
    }

    User createUser(String mobile) {
        User u = new User();
        u.id = users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.mobile = mobile;
        u.nickName = "用户" + mobile.substring(7);
        u.createTime = System.currentTimeMillis();
        users.add(u);
        return u;
    }

    // ---------------------------------------------------------------- courts and blocks

    /** Bookable unit: a whole court (type 0) or one half of it (type 1 / 2); id = court*10 + type. */
    static class Unit { Court court; int type; Unit(Court c, int t) { court = c; type = t; }
        int id() { return court.id * 10 + type; }
        String name() { return type == 0 ? court.name : court.name + (type == 1 ? "A半场" : "B半场"); }
        double price(long start) {
            double p = hourOf(start) >= 18 && court.eveningPrice > 0 ? court.eveningPrice : court.price;
            return type == 0 ? p : round(p / 2);
        }
        boolean overlaps(Unit o) { return court.id == o.court.id && (type == 0 || o.type == 0 || type == o.type); }
    }

    List<Unit> units(Venue v, int sportsType, boolean half) {
        List<Unit> list = new ArrayList<>();
        for (Court c : v.courts) {
            if (c.sportsType != sportsType) continue;
            if (half && c.halves) { list.add(new Unit(c, 1)); list.add(new Unit(c, 2)); } else list.add(new Unit(c, 0));
        }
        return list;
    }

    Unit unit(Venue v, int id) {
        for (Court c : v.courts) if (c.id == id / 10 && (id % 10 == 0 || (c.halves && id % 10 <= 2))) return new Unit(c, id % 10);
        return null;
    }

    /** True when a live booking or a paid private package holds any part of the unit in [start, end). */
    boolean taken(Venue v, Unit u, long start, long end) {
        for (Order o : orders) {
            if (o.venueId != v.id || o.status < 1 || o.status == 7) continue;
            if (o.kind == 2) {
                for (Block b : o.blocks) {
                    Unit bu = unit(v, b.unit);
                    if (!b.cancelled && bu != null && bu.overlaps(u) && b.start < end && start < b.end) return true;
                }
            } else if (o.kind == 5 && o.status >= 2 && o.packageType == 2 && start >= o.effectTime && start <= o.overdueTime) {
                for (GroundEntry g : o.groundData) {
                    Unit gu = unit(v, g.unit);
                    long day = dayStart(start);
                    if (gu != null && gu.overlaps(u) && g.week == weekOf(start)
                            && day + minutes(g.from) * 60_000L < end && start < day + minutes(g.to) * 60_000L) return true;
                }
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- money

    /** Amount due after the member rate of the user's card and an optional coupon: {pay, memberOff, couponOff}. */
    double[] price(User u, Order o, Coupon c) {
        Card card = card(u, storeId);
        double total = o.tradeAmount;
        double member = card != null ? round(total * card.discount) : total;
        double off = 0;
        if (c != null) off = c.type == 1 ? c.amount : round(member * (1 - c.discount));
        double pay = Math.max(0, round(member - off));
        return new double[]{pay, round(total - member), round(member - pay)};
    }

    /** The coupon chosen for the order (resultId; none when empty or "0"), if the user holds it and it fits. */
    Coupon usableCoupon(User u, Order o, String resultId) {
        if (resultId == null || resultId.trim().isEmpty() || "0".equals(resultId.trim())) return null;
        Coupon c = coupon((int) idOf(resultId));
        if (c == null || c.userId != u.id || !fits(c, o)) throw new ApiError("优惠券不可用");
        return c;
    }

    /** The user's coupons that fit the order. */
    List<Coupon> couponsFor(User u, Order o) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons) if (c.userId == u.id && fits(c, o)) list.add(c);
        return list;
    }

    /** The user's coupons neither used nor expired. */
    List<Coupon> couponsOf(User u) {
        List<Coupon> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Coupon c : coupons) if (c.userId == u.id && c.usedOrder == 0 && c.overdueTime >= now) list.add(c);
        return list;
    }

    boolean fits(Coupon c, Order o) {
        long now = System.currentTimeMillis();
        int consume = o.kind == 1 ? 1 : 2;
        int sport = o.kind == 2 ? o.sportsType : o.kind == 5 ? o.sportType : 0;
        return c.usedOrder == 0 && c.effectTime <= now && now <= c.overdueTime
                && (c.venueId == 0 || c.venueId == o.venueId)
                && (c.consumeType == 0 || c.consumeType == consume)
                && (c.sportType == 0 || sport == 0 || c.sportType == sport)
                && c.priceLimt <= o.tradeAmount;
    }

    /** Pays a pending order of the user from the store card, with the coupon chosen (resultId) if any; throws LOW_BALANCE when it can't. */
    void pay(User u, Order o, String resultId) {
        if (o.status != 1) throw new ApiError(o.status < 0 ? "订单已取消" : "订单已支付");
        Coupon c = usableCoupon(u, o, resultId);
        double[] p = price(u, o, c);
        Card card = card(u, storeId);
        if (card == null || card.balance() < p[0] - 1e-9) throw new ApiError(LOW_BALANCE);
        charge(card, p[0]);
        o.payAmount = p[0];
        o.memberOff = p[1];
        o.couponOff = p[2];
        if (c != null) { c.usedOrder = o.id; o.couponId = c.id; }
        o.status = 2;
        paidAt(o, System.currentTimeMillis());
        u.point += (int) p[0];
        for (Block b : o.blocks) b.payAmount = o.tradeAmount == 0 ? 0 : round(b.price * p[0] / o.tradeAmount);
        if (o.kind == 2) o.signCode = Long.toHexString(random.nextLong()).substring(0, 10);
    }

    /** Records a payment made at the time: its record number and, for a package, the days it runs. */
    static void paidAt(Order o, long time) {
        o.payTime = time;
        o.recordNo = "PAY" + o.orderNo.substring(2);
        if (o.kind == 5) {
            o.effectTime = dayStart(time);
            o.overdueTime = o.effectTime + o.validDays * DAY - 1;
        }
    }

    /** Takes the amount from the recharged part first, then the gift part; may go below 0. */
    static void charge(Card card, double amount) {
        double fromRecharge = Math.min(Math.max(card.rechargeAmount, 0), amount);
        card.rechargeAmount = round(card.rechargeAmount - fromRecharge);
        card.giveAmount = round(card.giveAmount - (amount - fromRecharge));
    }

    Order newOrder(User u, int kind, int venueId) {
        Order o = newOrder(kind, venueId);
        o.userId = u.id;
        o.name = u.realName != null ? u.realName : u.nickName;
        o.phone = u.mobile;
        return o;
    }

    /** A pending order of no one yet (rung up at the venue's till). */
    Order newOrder(int kind, int venueId) {
        Order o = new Order();
        o.id = ++nextId;
        o.kind = kind;
        o.status = 1;
        o.venueId = venueId;
        o.createTime = System.currentTimeMillis();
        o.orderNo = orderNo(o.id, o.createTime);
        orders.add(o);
        return o;
    }

    /** A refund of the user's order, recorded now. */
    Refund newRefund(User u, Order o, int kind, double amount, int status, String reason, String desc) {
        Refund f = new Refund();
        f.id = ++nextId;
        f.orderId = o.id;
        f.userId = u.id;
        f.kind = kind;
        f.amount = amount;
        f.status = status;
        f.reason = reason;
        f.desc = desc;
        f.createTime = f.updateTime = System.currentTimeMillis();
        refunds.add(f);
        return f;
    }

    // ---------------------------------------------------------------- sessions (venue gate)

    String consumeCode(User u) {
        long now = System.currentTimeMillis();
        if (u.consumeCode == null || now - u.consumeCodeTime > 60_000L) {
            u.oldConsumeCode = u.consumeCode;
            u.consumeCode = "member_" + u.id + "_" + Long.toHexString(random.nextLong()).substring(0, 8);
            u.consumeCodeTime = now;
        }
        return u.consumeCode;
    }

    int online(Venue v) {
        int n = 0;
        for (User u : users) if (u.session != null && u.session.venueId == v.id) n++;
        return n;
    }

    // ---------------------------------------------------------------- formats

    static double round(double d) { return Math.round(d * 100) / 100.0; }

    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static int hourOf(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /** 1 = Monday … 7 = Sunday. */
    static int weekOf(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    static String fmt(String pattern, long t) { return new SimpleDateFormat(pattern).format(new Date(t)); }

    static String orderNo(long id, long time) { return "NO" + fmt("yyyyMMdd", time) + id; }
}
