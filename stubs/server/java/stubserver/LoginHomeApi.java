/*
 * Stand-in for the backend's start-up, login and home-screen paths (ads, guide pages, SMS codes,
 * login and registration, WeChat binding, user info, token check, venue map and search, the
 * consumption QR code and heartbeat, scanning a pay code, signing in to a booking). Differs from
 * the real thing as StubServer says: SMS codes are printed, not sent; the venue gate is /gate/pass.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * Registers the start-up, login, account, map, favourites, gate and booking sign-in routes on a
 * StubServer, each as a lambda over the server's one Store. Its static helpers are also called
 * from the other API classes, for example VenueApi.
 */
final class LoginHomeApi {

    private LoginHomeApi() { }

    /**
     * Every route reads and changes the same Store st. State left by one call, such as a sent
     * code, an open gate session or a claimed order, is what later calls to other routes see.
     */
    static void register(StubServer s) {
        Store st = s.store;

        // ---------------------------------------------------------------- start-up images
        s.route("/common/advertising", r -> ok(images(r, st.advertising)));
        s.route("/common/guideImageList", r -> ok(images(r, st.guideImages)));
        s.route("/common/imageList", r -> ok(images(r, st.homeImages)));
        // Province and key match as prefixes in either direction, so a key "浙江省" matches
        // provinceName "浙江" and the reverse. A missing or empty provinceName gives an empty list.
        s.route("/common/listCity", r -> {
            String province = r.str("provinceName");
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : st.cities.entrySet()) {
                if (province != null && !province.isEmpty() && (e.getKey().startsWith(province) || province.startsWith(e.getKey()))) {
                    for (String c : e.getValue()) list.add(obj("cityName", c));
                }
            }
            return ok(list);
        });

        // ---------------------------------------------------------------- SMS and login
        s.route("/common/sendCode", r -> {
            st.sendCode(r.str("mobile"));
            return ok("短信发送成功", null);
        });
        // Login doubles as registration. The number is checked and the code used up, and an
        // unknown number gets a new account. created reaches the app as flag, which is true only
        // for that new account.
        s.route("/passport/lkStore/login", r -> {
            String mobile = r.str("mobile");
            Store.checkMobile(mobile);
            st.useCode(mobile, r.str("code"));
            Store.User u = st.userByMobile(mobile);
            boolean created = u == null;
            if (created) u = st.createUser(mobile);
            return ok("登录成功", login(st, u, created));
        });
        // Registration screen: with the code sent by /common/sendCode it opens the account with
        // the chosen password.
        s.route("/passport/login", r -> {
            String mobile = r.str("mobile");
            Store.checkMobile(mobile);
            // A number that is already registered is refused before useCode runs, so the code
            // stays unused after this error; the same holds when password is missing.
            if (st.userByMobile(mobile) != null) throw new ApiError("该手机号已注册，请直接登录");
            String password = r.need("password");
            st.useCode(mobile, r.str("code"));
            Store.User u = st.createUser(mobile);
            u.password = password;
            return ok("注册成功", login(st, u, true));
        });
        s.route("/passport/wechatLogin", r -> {
            // Either spelling of the parameter is accepted: openId first, then openid.
            String openId = r.str("openId") != null ? r.str("openId") : r.need("openid");
            for (Store.User u : st.users) {
                if (openId.equals(u.openId)) return ok("登录成功", login(st, u, false));
            }
            // The separate error code "40029" lets the caller tell an unbound WeChat account from
            // other failures.
            throw new ApiError("40029", "微信账号尚未绑定手机号");
        });
        // Both conflicts are checked before anything is written: this openId held by another
        // mobile, or this mobile bound to another openId. A new account takes the nickname unless
        // it is blank or the literal "null". unionId is replaced by whatever the request carries,
        // null included.
        s.route("/passport/wechatBindingLogin", r -> {
            String openId = r.need("openId");
            String mobile = r.str("mobile");
            Store.checkMobile(mobile);
            st.useCode(mobile, r.str("code"));
            for (Store.User u : st.users) {
                if (openId.equals(u.openId) && !mobile.equals(u.mobile)) throw new ApiError("该微信已绑定其他手机号");
            }
            Store.User u = st.userByMobile(mobile);
            if (u != null && u.openId != null && !u.openId.equals(openId)) throw new ApiError("该手机号已绑定其他微信");
            boolean created = u == null;
            if (created) {
                u = st.createUser(mobile);
                String nick = r.str("nickname");
                if (nick != null && !nick.trim().isEmpty() && !"null".equals(nick)) u.nickName = nick.trim();
            }
            u.openId = openId;
            u.unionId = r.str("unionId");
            return ok("登录成功", login(st, u, created));
        });

        // ---------------------------------------------------------------- account
        s.route("/u/info", r -> ok(info(r, st, r.user)));
        s.route("/u/validateToken", r -> ok("令牌有效", true));
        s.route("/u/vipBalance", r -> {
            // storeId defaults to the server's own store. A user without a card for that store
            // gets null data rather than zero amounts.
            Store.Card c = st.card(r.user, r.integer("storeId", st.storeId));
            return ok(c == null ? null : obj("giveAmount", c.giveAmount, "rechargeAmount", c.rechargeAmount));
        });

        // ---------------------------------------------------------------- map and search
        s.route("/venues/getList", r -> {
            // Coordinates default to 30.27, 120.15 when absent, and the sort, sportsType and area
            // filters default to off.
            double lat = r.dbl("latitude", 30.27), lng = r.dbl("longitude", 120.15);
            String keyword = r.str("keyword"), area = r.str("area");
            int sport = r.integer("sportsType", 0), order = r.integer("orderType", 0);
            List<Store.Venue> list = new ArrayList<>();
            for (Store.Venue v : st.venues) {
                // The trimmed keyword must occur in the name or the address. An empty area or
                // "所有地区" disables the area filter, and otherwise the area may equal either the
                // district or the city.
                if (keyword != null && !keyword.trim().isEmpty() && !v.name.contains(keyword.trim()) && !v.address.contains(keyword.trim())) continue;
                if (area != null && !area.isEmpty() && !"所有地区".equals(area) && !area.equals(v.area) && !area.equals(v.city)) continue;
                if (sport != 0 && !sports(v).contains(sport)) continue;
                list.add(v);
            }
            // 0 smart (distance, then popularity), 1 nearest, 2 most popular, 3 most people now
            Comparator<Store.Venue> byDistance = Comparator.comparingDouble(v -> distance(lat, lng, v));
            // Negated keys sort the largest first. The smart order puts venues into 5 km steps by
            // Math.round(d / 5000), so 2.4 km gives 0 and 2.6 km gives 1, and within a step sorts
            // by views, highest first.
            if (order == 2) list.sort(Comparator.comparingInt((Store.Venue v) -> -v.viewCount));
            else if (order == 3) list.sort(Comparator.comparingInt((Store.Venue v) -> -st.online(v)).thenComparing(byDistance));
            else if (order == 1) list.sort(byDistance);
            else list.sort(Comparator.comparingLong((Store.Venue v) -> Math.round(distance(lat, lng, v) / 5000)).thenComparingInt(v -> -v.viewCount));
            List<Object> out = new ArrayList<>();
            for (Store.Venue v : StubServer.page(r, list)) {
                Map<String, Object> m = venueBrief(r, st, v);
                // The distance is sent in kilometres with one decimal: 12,345 m gives
                // Math.round(123.45) = 123, which becomes 12.3.
                m.put("distance", Math.round(distance(lat, lng, v) / 100) / 10.0);
                out.add(m);
            }
            return ok(out);
        });
        s.route("/venues/list", r -> {
            List<Object> counts = new ArrayList<>();
            // For each sports type from 1 to 5 this counts the venues that have a court of that
            // type. A venue with several types is counted once under each of them.
            for (int t = 1; t <= 5; t++) {
                int n = 0;
                for (Store.Venue v : st.venues) if (sports(v).contains(t)) n++;
                counts.add(obj("venuesType", t, "sum", n));
            }
            return ok(obj("appVenuesCountResponseList", counts));
        });
        s.route("/venues/introduce", r -> {
            Store.Venue v = st.venueOrFail(r.str("venuesId"));
            // Opening the introduction raises viewCount, which drives the popularity sort in
            // /venues/getList and the choice in /venues/recommend.
            v.viewCount++;
            Map<String, Object> m = venueBrief(r, st, v);
            m.put("area", v.area);
            m.put("address", v.address);
            m.put("phone", v.phone);
            return ok(obj("venuesDomain", m));
        });
        s.route("/venues/recommend", r -> {
            // Sorting a copy leaves the order of st.venues as it was. At most six venues, those
            // with the most views, are returned.
            List<Store.Venue> list = new ArrayList<>(st.venues);
            list.sort(Comparator.comparingInt((Store.Venue v) -> -v.viewCount));
            List<Object> out = new ArrayList<>();
            for (Store.Venue v : list.subList(0, Math.min(6, list.size()))) out.add(obj("id", v.id, "name", v.name));
            return ok(out);
        });
        s.route("/u/whetherCollect", r -> {
            Store.Venue v = st.venueOrFail(r.str("venuesId"));
            int sum = 0;
            // sum is the number of users who have this venue in their favourites; flag tells
            // whether the caller is one of them.
            for (Store.User u : st.users) if (u.collects.contains(v.id)) sum++;
            return ok(obj("sum", sum, "flag", r.user.collects.contains(v.id)));
        });
        s.route("/u/createCollect", r -> {
            Store.Venue v = st.venueOrFail(r.str("venuesId"));
            if (r.user.collects.contains(v.id)) throw new ApiError("您已收藏该场馆");
            r.user.collects.add(v.id);
            return ok("收藏成功", null);
        });
        s.route("/u/cancelCollect", r -> {
            Store.Venue v = st.venueOrFail(r.str("venuesId"));
            // The cast makes this List.remove(Object), which removes the id itself; remove(int)
            // would treat the id as an index.
            if (!r.user.collects.remove((Integer) v.id)) throw new ApiError("您尚未收藏该场馆");
            return ok("取消收藏成功", null);
        });

        // ---------------------------------------------------------------- consumption QR and visits
        // The member's code for the gate; with orderId, the code of that booking (block_<code>), which
        // others scan to sign in, shown to its owner and to those signed in.
        s.route("/u/consumption/qrCode", r -> {
            // Without orderId the PNG encodes the member's current consumption code. With orderId,
            // only a kind-2 order with a signCode can be shown, and only to its owner or to a user
            // already signed in to it.
            if (r.str("orderId") == null) return new StubServer.Raw("image/png", StubServer.qrPng(st.consumeCode(r.user)));
            Store.Order o = st.order(r.str("orderId"));
            if (o == null || o.kind != 2 || o.signCode == null
                    || (!o.signed.contains(r.user.id) && !o.ownedBy(r.user))) throw new ApiError("订单不存在");
            return new StubServer.Raw("image/png", StubServer.qrPng("block_" + o.signCode));
        });
        s.route("/u/consumption/whetherSports", r -> {
            Store.Session ss = r.user.session;
            return ok(ss == null ? obj("type", 0, "title", "未在运动")
                    : obj("type", 1, "title", "运动中·" + st.venue(ss.venueId).name));
        });
        s.route("/u/consumption/sportsTime", r -> {
            Store.Session ss = r.user.session;
            // duration is in whole minutes, rounded down, since the session opened.
            return ok(ss == null ? null : obj("venuesName", st.venue(ss.venueId).name, "startTime", ss.startTime,
                    "duration", (int) ((System.currentTimeMillis() - ss.startTime) / 60_000)));
        });
        s.route("/u/consumption/sportsBalance", r -> {
            Store.Order last = null;
            // This picks the gate-visit order (kind 6, made by /gate/pass) with the latest
            // endTime.
            for (Store.Order o : st.ordersOf(r.user)) if (o.kind == 6 && (last == null || o.endTime > last.endTime)) last = o;
            return ok(last == null ? null : obj("tradeId", last.id, "venuesName", st.venue(last.venueId).name, "startTime", last.startTime,
                    "endTime", last.endTime, "duration", last.minutes, "amount", last.tradeAmount, "payStatus", last.status));
        });
        s.route("/u/consumption/forthwith", r -> {
            // Events are a queue: each poll removes and returns the oldest one, and an empty queue
            // gives type 0 with an empty message.
            if (r.user.events.isEmpty()) return ok(obj("type", 0, "message", ""));
            Store.Event e = r.user.events.remove(0);
            return ok(obj("type", e.type, "message", e.message));
        });
        // The venue's gate reading a member's code: the first pass enters, the next one leaves.
        s.route("/gate/pass", r -> {
            String code = r.need("code");
            Store.User u = null;
            // The loop matches both the current and the previous consumption code and does not
            // stop at a match, so if several users match, the last one wins.
            for (Store.User x : st.users) if (code.equals(x.consumeCode) || code.equals(x.oldConsumeCode)) u = x;
            if (u == null) throw new ApiError("二维码无效或已过期");
            Store.Card card = st.card(u, st.storeId);
            if (u.session == null) {
                Store.Venue v = st.venueOrFail(r.str("venuesId"));
                // Entry needs either a ticket used today at this venue or a card with a positive
                // balance. When entry is refused, an event of type 3 is queued for the member as
                // well as the error being returned.
                if (ticketInUse(st, u, v) == null && (card == null || card.balance() <= 0)) {
                    u.events.add(new Store.Event(3, "余额不足，请先充值"));
                    throw new ApiError("余额不足，请先充值");
                }
                u.session = new Store.Session();
                u.session.venueId = v.id;
                u.session.startTime = System.currentTimeMillis();
                u.events.add(new Store.Event(1, "入场成功"));
                return ok("入场成功", obj("action", "enter", "userName", u.nickName, "venuesName", v.name));
            }
            // A second pass closes the session as a kind-6 order that runs from the entry time to
            // now.
            Store.Venue v = st.venue(u.session.venueId);
            Store.Order o = st.newOrder(u, 6, v.id);
            o.startTime = u.session.startTime;
            o.endTime = System.currentTimeMillis();
            // Minutes round up and are at least 1: 61 s gives (61,000 + 59,999) / 60,000 = 2. As a
            // price example, 45 minutes at a hourPrice of 40 gives ceil(1.5) = 2 half hours, so 2
            // * 40 / 2 = 40.
            o.minutes = (int) Math.max(1, (o.endTime - o.startTime + 59_999) / 60_000);
            // billed by the started half hour; a ticket in use covers the visit
            o.tradeAmount = ticketInUse(st, u, v) != null ? 0 : Store.round(Math.ceil(o.minutes / 30.0) * v.hourPrice / 2);
            // The session is cleared here so that the member's next pass counts as an entry again.
            u.session = null;
            if (card != null) Store.charge(card, o.tradeAmount);
            // With a card, or when nothing is owed, the order counts as paid (status 2). Otherwise
            // it stays unpaid (status 1) with payAmount 0.
            o.payAmount = card != null || o.tradeAmount == 0 ? o.tradeAmount : 0;
            o.status = card != null || o.tradeAmount == 0 ? 2 : 1;
            if (o.status == 2) Store.paidAt(o, o.endTime);
            u.events.add(new Store.Event(2, "离场成功，本次消费" + o.tradeAmount + "元"));
            return ok("离场成功", obj("action", "leave", "userName", u.nickName, "venuesName", v.name, "amount", o.tradeAmount, "tradeId", o.id));
        });
        // A code shown at the counter: orderpay_/packagepay_ payloads name an unpaid order.
        s.route("/u/payQrCode", r -> {
            String code = r.need("qrCode");
            // The first order whose payCode matches is used. It must still be unpaid and either
            // unclaimed or already the caller's; the caller then claims it, and the contact
            // details are filled in only if none are set.
            for (Store.Order o : st.orders) {
                if (!code.equals(o.payCode)) continue;
                if (o.status != 1) throw new ApiError("该订单已支付或已取消");
                if (o.userId != null && !o.ownedBy(r.user)) throw new ApiError("该订单已被其他用户领取");
                o.userId = r.user.id;
                if (o.phone == null) { o.phone = r.user.mobile; o.name = r.user.nickName; }
                return ok(obj("tradeId", o.id));
            }
            throw new ApiError("二维码无效");
        });
        s.route("/u/confirmPage", r -> {
            // sum is the people already signed in plus the places left, which together make the
            // booking's full capacity as capacityLeft counts it.
            Store.Order o = bySignCode(st, r.need("qrCode"));
            Store.Venue v = st.venue(o.venueId);
            Map<String, Object> block = obj("title", blockTitle(o), "groundNo", "", "time", "");
            // Only the first block that is not cancelled fills in the field and time details.
            for (Store.Block b : o.blocks) if (!b.cancelled) { block.putAll(VenueApi.line(st, o, b, false)); break; }
            List<String> avatars = new ArrayList<>();
            for (Integer id : o.signed) {
                Store.User u = st.user(id);
                // A user without an avatar is shown with the image named "avatar-default".
                avatars.add(r.img(u.avatar != null ? u.avatar : "avatar-default"));
            }
            return ok(obj("orderId", o.id, "venuesName", v.name, "name", o.name, "phone", o.phone, "sum", o.signed.size() + capacityLeft(st, o),
                    "avatar", avatars, "blockOrderResponse", block));
        });
        s.route("/u/singIn", r -> {
            // Sign-in needs a kind-2 order with a signCode and status 2. The user must not be
            // signed in yet, and capacityLeft must still be above zero.
            Store.Order o = st.order(r.need("orderId"));
            if (o == null || o.kind != 2 || o.signCode == null) throw new ApiError("订单不存在");
            if (o.status != 2) throw new ApiError("该订单不可签到");
            if (o.signed.contains(r.user.id)) throw new ApiError("您已签到，请勿重复签到");
            if (capacityLeft(st, o) <= 0) throw new ApiError("当前人数已满，暂时无法签到");
            o.signed.add(r.user.id);
            return ok("签到成功", null);
        });
    }

    // ---------------------------------------------------------------- helpers shared with the other APIs

    /** The session a login opens; flag tells the app the account was created by it. */
    static Object login(Store st, Store.User u, boolean created) {
        // userName carries the mobile number, not the nickname.
        return obj("token", st.newToken(u), "userModel", obj("id", u.id, "userName", u.mobile, "flag", created));
    }

    /**
     * ticketSum counts the tickets that are unused and not yet expired in paid kind-3 orders.
     * identified needs all five identity fields to be set.
     */
    static Object info(StubServer.Req r, Store st, Store.User u) {
        Store.Card c = st.card(u, st.storeId);
        int tickets = 0;
        long now = System.currentTimeMillis();
        for (Store.Order o : st.ordersOf(u)) {
            if (o.kind == 3 && o.status == 2) {
                for (Store.TicketUse t : o.tickets) if (t.usedTime == 0 && t.end >= now) tickets++;
            }
        }
        boolean identified = u.realName != null && u.idcard != null && u.idcardFront != null && u.idcardOpposite != null && u.facePhoto != null;
        return obj("couponSum", st.couponsOf(u).size(), "ticketSum", tickets, "userInfoResponse", obj(
                "id", u.id, "nickName", u.nickName, "avatar", u.avatar == null ? null : r.img(u.avatar), "phone", u.mobile,
                "point", u.point, "identified", identified,
                "giveBalance", c == null ? 0.0 : c.giveAmount, "rechargeBalance", c == null ? 0.0 : c.rechargeAmount,
                "email", u.email, "address", u.address, "urgentContact", u.urgentContact, "urgentContactPhone", u.urgentContactPhone,
                "gender", u.gender, "birthday", u.birthday, "stature", u.stature, "weight", u.weight,
                "province", u.province, "city", u.city, "area", u.area));
    }

    static List<Object> images(StubServer.Req r, List<String> names) {
        List<Object> out = new ArrayList<>();
        for (String n : names) out.add(obj("image", r.imgJson(n)));
        return out;
    }

    static List<Integer> sports(Store.Venue v) {
        List<Integer> list = new ArrayList<>();
        // This gives the distinct sports types of the venue's courts in ascending order: courts of
        // types 3, 1 and 3 give [1, 3], and sportsText turns that into "1,3".
        for (Store.Court c : v.courts) if (!list.contains(c.sportsType)) list.add(c.sportsType);
        list.sort(null);
        return list;
    }

    static String sportsText(Store.Venue v) {
        StringBuilder b = new StringBuilder();
        for (Integer t : sports(v)) b.append(b.length() == 0 ? "" : ",").append(t);
        return b.toString();
    }

    /** 1 while the venue is open now, else 0. */
    static int status(Store.Venue v) {
        // Opening hours are half-open: with 9 and 22, 21:59 is open and 22:00 is closed. A
        // closeHour at or below openHour never reports open.
        int h = Store.hourOf(System.currentTimeMillis());
        return h >= v.openHour && h < v.closeHour ? 1 : 0;
    }

    static Map<String, Object> venueBrief(StubServer.Req r, Store st, Store.Venue v) {
        return obj("id", v.id, "storeId", st.storeId, "name", v.name, "status", status(v), "homeImage", r.imgJson(v.images),
                "province", v.province, "city", v.city, "area", v.area, "address", v.address, "latitude", v.latitude, "longitude", v.longitude,
                "viewCount", v.viewCount, "onlineNumber", st.online(v), "sportsType", sportsText(v));
    }

    /**
     * Haversine great-circle distance in metres, on a sphere with a 6,371 km radius.
     */
    static double distance(double lat, double lng, Store.Venue v) {
        double dLat = Math.toRadians(v.latitude - lat), dLng = Math.toRadians(v.longitude - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(v.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The ticket in use is one from a paid kind-3 order whose usedTime falls on or after the start
     * of today. When v is null, the order may be for any venue.
     */
    static Store.TicketUse ticketInUse(Store st, Store.User u, Store.Venue v) {
        long today = Store.dayStart(System.currentTimeMillis());
        for (Store.Order o : st.ordersOf(u)) {
            if (o.kind != 3 || o.status != 2 || (v != null && o.venueId != v.id)) continue;
            for (Store.TicketUse t : o.tickets) if (t.usedTime >= today) return t;
        }
        return null;
    }

    /**
     * This returns the first kind-2 order with this sign code and throws ApiError("二维码无效") when
     * there is none.
     */
    static Store.Order bySignCode(Store st, String code) {
        for (Store.Order o : st.orders) if (o.kind == 2 && code.equals(o.signCode)) return o;
        throw new ApiError("二维码无效");
    }

    /**
     * Each distinct unit that is not cancelled and is found in the venue is counted once. A unit
     * of type 0 adds its court's full capacity, and any other type adds half of it with integer
     * division, so 7 gives 3. The number of people signed in is then subtracted.
     */
    static int capacityLeft(Store st, Store.Order o) {
        Store.Venue v = st.venue(o.venueId);
        List<Integer> seen = new ArrayList<>();
        int cap = 0;
        for (Store.Block b : o.blocks) {
            Store.Unit u = st.unit(v, b.unit);
            if (b.cancelled || u == null || seen.contains(b.unit)) continue;
            seen.add(b.unit);
            cap += u.type == 0 ? u.court.capacity : u.court.capacity / 2;
        }
        return cap - o.signed.size();
    }

    static String blockTitle(Store.Order o) {
        // Store.SPORTS is indexed by the order's sportsType, and "半场" is added to the title for a
        // half-court booking.
        return Store.SPORTS[o.sportsType] + (o.half ? "半场" : "") + "场地预订";
    }
}
