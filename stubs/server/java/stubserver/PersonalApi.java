/*
 * Stand-in for the backend's personal-center paths: balance and recharge, cards, coupons, tickets,
 * packages, often-visited and collected venues, orders of every kind (list, detail, cancel, pay a
 * goods order), after-sales, real-name data, profile, image upload, changing the mobile, feedback.
 * Differs from the real thing as StubServer says: a recharge is only credited when /pay/notify
 * (the WeChat pay notification) is called for it, and the venue's till that rings up goods orders
 * is the plain call /till/goodsOrder.
 */
package stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

final class PersonalApi {

    private PersonalApi() { }

    static void register(StubServer s) {
        Store st = s.store;

        // ---------------------------------------------------------------- balance and recharge
        s.route("/common/moneyList", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Money m : st.moneyList) list.add(obj("id", m.id, "rechargeAmount", m.rechargeAmount, "giveAmount", m.giveAmount));
            return ok(list);
        });
        s.route("/u/pay", r -> {
            Store.Money option = null;
            for (Store.Money m : st.moneyList) if (m.id == Store.idOf(r.str("id"))) option = m;
            if (option == null) throw new ApiError("充值金额不存在");
            Store.Recharge c = new Store.Recharge();
            c.id = ++st.nextId;
            c.userId = r.user.id;
            c.amount = option.rechargeAmount;
            c.give = option.giveAmount;
            c.createTime = System.currentTimeMillis();
            c.outTradeNo = "RC" + Store.fmt("yyyyMMddHHmmss", c.createTime) + c.id;
            st.recharges.add(c);
            Map<String, String> pay = new LinkedHashMap<>();
            pay.put("appid", st.wechatAppId);
            pay.put("noncestr", Long.toHexString(st.random.nextLong()));
            pay.put("package", "Sign=WXPay");
            pay.put("partnerid", st.wechatPartnerId);
            // The prepayid is made up here from the recharge's trade number. In WeChat Pay it is
            // returned by the unified-order call to WeChat, and this route makes no such call.
            pay.put("prepayid", "wx" + c.outTradeNo);
            pay.put("timestamp", String.valueOf(c.createTime / 1000));
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : pay.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            // Upper-case MD5 over the key=value pairs in key order, with key= appended, as WeChat
            // Pay signs. WeChat Pay uses the merchant's own API key as that final key; this stub
            // uses a fixed one.
            pay.put("sign", md5(text + "key=stub-server-key").toUpperCase());
            pay.put("out_trade_no", c.outTradeNo);
            return ok(pay);
        });
        // WeChat's payment notification: credits the recharge (and opens a card on the first one).
        s.route("/pay/notify", r -> {
            // Only out_trade_no is read, and no sign, return_code or result_code is checked. A
            // WeChat Pay notification arrives as an XML body carrying those fields.
            String no = r.need("out_trade_no");
            for (Store.Recharge c : st.recharges) {
                if (!no.equals(c.outTradeNo)) continue;
                if (c.status == 1) return ok("已处理", null);
                Store.User u = st.user(c.userId);
                Store.Card card = st.card(u, st.storeId);
                if (card == null) {
                    card = new Store.Card();
                    card.storeId = st.storeId;
                    card.cardNo = "VIP" + (100000 + u.id);
                    card.name = "普通会员";
                    card.discount = 1.0;
                    u.cards.add(card);
                }
                card.rechargeAmount = Store.round(card.rechargeAmount + c.amount);
                card.giveAmount = Store.round(card.giveAmount + c.give);
                c.status = 1;
                c.createTime = System.currentTimeMillis();
                return ok("充值成功", null);
            }
            throw new ApiError("充值订单不存在");
        });
        s.route("/u/vipRechargeList", r -> {
            List<Store.Recharge> list = new ArrayList<>();
            for (Store.Recharge c : st.recharges) if (c.userId == r.user.id && c.status == 1) list.add(c);
            list.sort(Comparator.comparingLong((Store.Recharge c) -> -c.createTime));
            List<Object> out = new ArrayList<>();
            for (Store.Recharge c : StubServer.page(r, list)) out.add(obj("createTime", c.createTime, "amount", c.amount, "giveAmount", c.give));
            return ok(out);
        });
        s.route("/u/vipCardList", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Card c : r.user.cards) {
                out.add(obj("name", c.name, "amount", Store.round(c.balance()), "cardNo", c.cardNo, "discount", c.discount));
            }
            return ok(StubServer.page(r, out));
        });

        // ---------------------------------------------------------------- coupons, tickets, packages
        s.route("/u/couponList", r -> {
            List<Store.Coupon> list = st.couponsOf(r.user);
            list.sort(Comparator.comparingLong(c -> c.overdueTime));
            List<Object> out = new ArrayList<>();
            for (Store.Coupon c : StubServer.page(r, list)) out.add(VenueApi.coupon(st, c));
            return ok(out);
        });
        s.route("/u/ticketList", r -> {
            long now = System.currentTimeMillis();
            Store.TicketUse inUse = LoginHomeApi.ticketInUse(st, r.user, null);
            List<Object> list = new ArrayList<>();
            for (Store.Order o : st.ordersOf(r.user)) {
                if (o.kind != 3 || o.status != 2) continue;
                for (Store.TicketUse t : o.tickets) {
                    if (t != inUse && (t.usedTime != 0 || t.end < now)) continue;
                    list.add(obj("orderId", t.id, "ticketName", o.ticketName, "venuesName", st.venue(o.venueId).name, "startTime", t.start,
                            "endTime", t.end, "price", st.venueTicket(o).price, "inUse", t == inUse));
                }
            }
            return ok(obj("flag", inUse != null, "venuesTicketOrderModelList", StubServer.page(r, list)));
        });
        s.route("/u/ticketEmploy", r -> {
            long id = Store.idOf(r.need("orderId"));
            long now = System.currentTimeMillis();
            for (Store.Order o : st.ordersOf(r.user)) {
                if (o.kind != 3 || o.status != 2) continue;
                for (Store.TicketUse t : o.tickets) {
                    if (t.id != id) continue;
                    if (t.usedTime != 0) throw new ApiError("该入场券已使用");
                    if (t.end < now) throw new ApiError("该入场券已过期");
                    if (LoginHomeApi.ticketInUse(st, r.user, null) != null) throw new ApiError("已有入场券正在使用中");
                    t.usedTime = now;
                    return ok("入场券已启用，请出示二维码入场", null);
                }
            }
            throw new ApiError("入场券不存在");
        });
        s.route("/u/packageList", r -> {
            Map<Integer, List<Object>> byVenue = new LinkedHashMap<>();
            for (Store.Order o : st.ordersOf(r.user)) {
                if (o.kind == 5 && o.status >= 2 && o.status < 6) {
                    byVenue.computeIfAbsent(o.venueId, k -> new ArrayList<>()).add(obj("name", o.packageName, "tradeId", o.id));
                }
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> e : byVenue.entrySet()) {
                out.add(obj("storeName", st.venue(e.getKey()).name, "myPackageModelList", e.getValue()));
            }
            return ok(out);
        });
        s.route("/u/order/packageDetail", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 5);
            Map<String, Object> m = detail(st, o);
            m.put("tradeTitle", st.venue(o.venueId).name);
            m.put("storeName", st.venue(o.venueId).name);
            m.put("packageName", o.packageName);
            m.put("venuesPackageOrderModel", VenueApi.packageModel(st, o));
            return ok(m);
        });

        // ---------------------------------------------------------------- my venues
        s.route("/u/venuesList", r -> {
            Map<Integer, Integer> visits = new LinkedHashMap<>();
            for (Store.Order o : st.ordersOf(r.user)) if (o.status >= 2) visits.merge(o.venueId, 1, Integer::sum);
            List<Map.Entry<Integer, Integer>> list = new ArrayList<>(visits.entrySet());
            list.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : StubServer.page(r, list)) {
                Map<String, Object> m = LoginHomeApi.venueBrief(r, st, st.venue(e.getKey()));
                m.put("visitCount", e.getValue());
                out.add(m);
            }
            return ok(out);
        });
        s.route("/u/collectList", r -> {
            List<Object> out = new ArrayList<>();
            for (Integer id : StubServer.page(r, r.user.collects)) out.add(LoginHomeApi.venueBrief(r, st, st.venue(id)));
            return ok(out);
        });

        // ---------------------------------------------------------------- orders
        s.route("/u/order/list", r -> {
            String status = r.str("orderStatus");
            List<Store.Order> list = new ArrayList<>();
            for (Store.Order o : st.ordersOf(r.user)) {
                if (status == null || status.isEmpty()
                        || ("1".equals(status) && o.status == 1)
                        || ("2".equals(status) && o.status >= 2)
                        || ("0".equals(status) && o.status < 0)) list.add(o);
            }
            list.sort(Comparator.comparingLong((Store.Order o) -> -o.createTime));
            List<Object> out = new ArrayList<>();
            for (Store.Order o : StubServer.page(r, list)) out.add(listItem(r, st, o));
            return ok(out);
        });
        // The venue's till: rings up goods as an unpaid order and prints its pay code, which the
        // user scans to claim the order (/u/payQrCode). items = "name:price:num;…".
        s.route("/till/goodsOrder", r -> {
            Store.Venue v = st.venueOrFail(r.str("venuesId"));
            List<Store.Item> items = new ArrayList<>();
            for (String line : r.need("items").split(";")) {
                String[] f = line.split(":");
                Store.Item i = new Store.Item();
                i.name = f[0].trim();
                i.image = "goods-" + i.name.hashCode();
                i.price = f.length > 1 ? Double.parseDouble(f[1]) : 0;
                i.num = f.length > 2 ? Integer.parseInt(f[2]) : 1;
                if (i.name.isEmpty() || i.price <= 0 || i.num <= 0) throw new ApiError("商品信息不正确");
                items.add(i);
            }
            Store.Order o = st.newOrder(1, v.id);
            o.payCode = "G" + o.id;
            for (Store.Item i : items) {
                i.id = (int) ++st.nextId;
                o.items.add(i);
                o.tradeAmount = Store.round(o.tradeAmount + i.price * i.num);
            }
            return ok(obj("tradeId", o.id, "payCode", "orderpay_" + o.payCode));
        });
        s.route("/u/order/cancel", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 0);
            if (o.status != 1) throw new ApiError("只有待支付的订单可以取消");
            o.status = -1;
            if (o.kind == 3) st.venueTicket(o).stock += o.tickets.size();
            return ok("订单已取消", null);
        });
        s.route("/u/order/orderConfirm", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 1);
            Store.Venue v = st.venue(o.venueId);
            List<Object> items = new ArrayList<>();
            for (Store.Item i : o.items) {
                items.add(obj("tradeId", String.valueOf(o.id), "orderId", i.id, "name", i.name, "price", i.price, "num", i.num,
                        "thumb", r.imgJson(i.image)));
            }
            Map<String, Object> m = obj("id", o.id, "venuesId", v.id, "venuesName", v.name, "tradeTitle", goodsTitle(o), "tradeAmount", o.tradeAmount,
                    "createTime", Store.fmt("yyyy-MM-dd HH:mm:ss", o.createTime), "orderNo", o.orderNo, "payStatus", o.status, "orderModelList", items);
            VenueApi.payFields(st, r.user, m);
            return ok(m);
        });
        s.route("/u/order/payOrder", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 1);
            st.pay(r.user, o, r.str("resultId"));
            return ok("支付成功", String.valueOf(o.id));
        });
        s.route("/u/order/orderDetail", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 1);
            Map<String, Object> m = detail(st, o);
            List<Object> types = new ArrayList<>();
            if (o.memberOff > 0) types.add(obj("name", "店内优惠", "amount", o.memberOff));
            if (o.couponOff > 0) types.add(obj("name", "优惠券优惠", "amount", o.couponOff));
            m.put("typeJson", StubServer.GSON.toJson(types));
            List<Object> items = new ArrayList<>();
            for (Store.Item i : o.items) {
                items.add(obj("orderId", i.id, "name", i.name, "price", i.price, "num", i.num, "thumb", r.imgJson(i.image)));
            }
            m.put("orderModelList", items);
            return ok(m);
        });
        s.route("/u/order/blockDetail", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 2);
            Map<String, Object> m = detail(st, o);
            boolean cancellable = false;
            long now = System.currentTimeMillis();
            for (Store.Block b : o.blocks) cancellable |= o.status == 2 && !b.cancelled && b.start > now;
            m.put("canCancel", cancellable);
            m.put("sportsType", o.sportsType);
            m.put("blockList", VenueApi.blockList(st, o, true));
            return ok(m);
        });
        s.route("/u/order/ticketDetail", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 3);
            Map<String, Object> m = detail(st, o);
            m.put("tradeTitle", o.ticketName);
            m.put("venuesTicketOrderDomainList", VenueApi.ticketLines(st, o));
            return ok(m);
        });
        s.route("/u/order/timeDetail", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 6);
            Map<String, Object> m = detail(st, o);
            m.put("isViolations", o.isViolations);
            m.put("venuesTimeOrderDomainList", java.util.Collections.singletonList(obj("userName", r.user.nickName, "userPhone", r.user.mobile,
                    "startTime", o.startTime, "endTime", o.endTime, "minutes", o.minutes, "totalAmount", String.format("%.2f", o.tradeAmount),
                    "payAmount", String.format("%.2f", o.payAmount), "tradeId", o.orderNo)));
            return ok(m);
        });

        // ---------------------------------------------------------------- after-sales
        s.route("/u/order/applicationRefund", r -> {
            Store.Order o = st.myOrder(r.user, r.need("tradeId"), 1);
            if (o.status != 2) throw new ApiError("该订单不可申请售后");
            String reason = r.str("reason") != null ? r.str("reason") : r.str("refundDesc") != null ? r.str("refundDesc") : r.str("content");
            if (reason == null || reason.trim().isEmpty()) throw new ApiError("请填写退款原因");
            Store.Refund f = st.newRefund(r.user, o, 1, o.payAmount, 1, reason.trim(), reason.trim());
            o.status = 6;
            return ok("售后申请已提交", String.valueOf(f.id));
        });
        s.route("/u/service/list", r -> {
            List<Store.Refund> list = new ArrayList<>();
            for (Store.Refund f : st.refunds) if (f.userId == r.user.id) list.add(f);
            list.sort(Comparator.comparingLong((Store.Refund f) -> -f.createTime));
            List<Object> out = new ArrayList<>();
            for (Store.Refund f : StubServer.page(r, list)) {
                Store.Order o = st.order(String.valueOf(f.orderId));
                Store.Venue v = st.venue(o.venueId);
                Store.Block b = null;
                for (Store.Block x : o.blocks) if (x.id == f.blockId) b = x;
                Store.Item item = o.items.isEmpty() ? null : o.items.get(0);
                Store.Unit unit = b == null ? null : st.unit(v, b.unit);
                out.add(obj("refundId", f.id, "orderType", f.kind, "name", v.name, "reason", f.reason, "status", f.status,
                        "orderModel", obj("name", item != null ? item.name : unit != null ? unit.name() : "", "thumb",
                                item != null ? r.imgJson(item.image) : "",
                                "price", item != null ? item.price : b != null ? b.price : 0.0, "payAmount", f.amount,
                                "num", item != null ? item.num : 1, "refund", f.status),
                        "refundBlockModel", obj("startTime", b == null ? 0 : b.start, "endTime", b == null ? 0 : b.end, "venuesName", v.name,
                                "blockName", unit == null ? "" : unit.name())));
            }
            return ok(out);
        });
        s.route("/u/service/detail", r -> {
            for (Store.Refund f : st.refunds) {
                if (f.id == Store.idOf(r.str("refundId")) && f.userId == r.user.id) {
                    return ok(obj("id", f.id, "totalAmount", f.amount, "updateTime", f.updateTime, "createTime", f.createTime,
                            "refundDesc", f.desc, "userName", r.user.nickName, "status", f.status));
                }
            }
            throw new ApiError("售后记录不存在");
        });

        // ---------------------------------------------------------------- identity and profile
        s.route("/u/identify", r -> ok(obj("realName", r.user.realName, "idcard", r.user.idcard, "idcardFront", r.user.idcardFront,
                "idcardOpposite", r.user.idcardOpposite, "facePhoto", r.user.facePhoto)));
        s.route("/u/updateIdentify", r -> {
            Store.User u = r.user;
            if (r.str("realName") != null) {
                if (!r.str("realName").trim().matches("[\\u4e00-\\u9fa5·A-Za-z ]{2,20}")) throw new ApiError("请输入正确的真实姓名");
                u.realName = r.str("realName").trim();
            } else if (r.str("idcard") != null) {
                if (!idCardValid(r.str("idcard").trim())) throw new ApiError("请输入正确身份证信息");
                u.idcard = r.str("idcard").trim().toUpperCase();
            } else if (r.str("idcardFront") != null || r.str("idcardOpposite") != null) {
                if (empty(r.str("idcardFront")) || empty(r.str("idcardOpposite"))) throw new ApiError("请上传身份证正反面图片");
                u.idcardFront = r.str("idcardFront").trim();
                u.idcardOpposite = r.str("idcardOpposite").trim();
            } else if (r.str("facePhoto") != null) {
                if (empty(r.str("facePhoto"))) throw new ApiError("请上传正脸照片");
                u.facePhoto = r.str("facePhoto").trim();
            } else {
                throw new ApiError("没有要修改的信息");
            }
            return ok("修改成功", null);
        });
        s.route("/u/updateAccount", r -> {
            Store.User u = r.user;
            boolean changed = false;
            for (String k : new String[]{"avatar", "nickName", "email", "urgentContact", "urgentContactPhone", "address", "province", "city", "area"}) {
                String v = r.str(k);
                if (v == null) continue;
                v = v.trim();
                if (k.equals("nickName") && (v.isEmpty() || v.length() > 20)) throw new ApiError("昵称长度应为1-20个字");
                if (k.equals("email") && !v.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new ApiError("请输入正确邮箱");
                if (k.equals("urgentContactPhone") && !v.matches("1\\d{10}")) throw new ApiError("紧急联系人手机格式不正确");
                if ((k.equals("urgentContact") || k.equals("address")) && v.isEmpty()) throw new ApiError("内容不能为空");
                setField(u, k, v);
                changed = true;
            }
            if (r.str("province") != null && r.str("area") == null) u.area = null;
            if (r.str("gender") != null) {
                int g = r.integer("gender", 0);
                if (g < 0 || g > 2) throw new ApiError("性别不正确");
                u.gender = g;
                changed = true;
            }
            if (r.str("birthday") != null) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                    f.setLenient(false);
                    u.birthday = f.parse(r.str("birthday").trim()).getTime();
                } catch (ParseException e) {
                    throw new ApiError("生日格式不正确");
                }
                if (u.birthday > System.currentTimeMillis()) throw new ApiError("生日不能晚于今天");
                changed = true;
            }
            if (r.str("stature") != null) { u.stature = range(r.dbl("stature", 0), 50, 250, "身高"); changed = true; }
            if (r.str("weight") != null) { u.weight = range(r.dbl("weight", 0), 20, 300, "体重"); changed = true; }
            if (!changed) throw new ApiError("没有要修改的信息");
            return ok("修改成功", null);
        });
        // UEditor-style image upload: the reply carries the file's path on this server at top level
        // (relative, as the screens prefix their host to show it and save it as it is).
        s.route("/api/jsp/controller.jsp", r -> {
            // The action parameter is never read, so every call is handled as an upload. UEditor's
            // controller.jsp dispatches on action (config, uploadimage and others), and its upload
            // reply also carries a type field that this reply lacks.
            if (r.file == null || r.file.length == 0) return obj("state", "未上传文件", "url", null);
            String name = r.fileName == null ? "upload.jpg" : r.fileName;
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
            String path = "/uploads/" + (++st.nextId) + ext;
            st.uploads.put(path, r.file);
            return obj("state", "SUCCESS", "url", path, "title", name, "original", name, "size", r.file.length);
        });
        s.route("/u/validate", r -> {
            if (!r.user.mobile.equals(r.str("mobile"))) throw new ApiError("手机号与当前账号不一致");
            st.useCode(r.user.mobile, r.str("code"));
            r.user.validatedUntil = System.currentTimeMillis() + 10 * 60_000L;
            return ok("验证成功", null);
        });
        s.route("/u/updateBind", r -> {
            String mobile = r.str("mobile");
            Store.checkMobile(mobile);
            if (r.user.validatedUntil < System.currentTimeMillis()) throw new ApiError("请先验证原手机号");
            if (mobile.equals(r.user.mobile)) throw new ApiError("新手机号与原手机号相同");
            if (st.userByMobile(mobile) != null) throw new ApiError("该手机号已被其他账号绑定");
            st.useCode(mobile, r.str("code"));
            r.user.mobile = mobile;
            r.user.validatedUntil = 0;
            return ok("绑定成功", null);
        });
        s.route("/u/feedback", r -> {
            String content = r.str("content");
            if (content == null || content.trim().isEmpty()) throw new ApiError("请输入意见反馈内容");
            if (content.length() > 200) throw new ApiError("反馈内容不能超过200字");
            Store.Feedback f = new Store.Feedback();
            f.userId = r.user.id;
            f.content = content.trim();
            st.feedback.add(f);
            return ok("意见提交成功", null);
        });
    }

    // ---------------------------------------------------------------- helpers

    /** Fields every order detail shares. */
    static Map<String, Object> detail(Store st, Store.Order o) {
        Store.Venue v = st.venue(o.venueId);
        return obj("id", o.id, "payStatus", o.status, "name", o.name, "phone", o.phone, "venuesName", v.name, "venuesId", v.id,
                "tradeAmount", o.tradeAmount, "discountAmount", Store.round(o.tradeAmount - (o.status >= 2 ? o.payAmount : o.tradeAmount)),
                "payAmount", o.payAmount, "payType", o.status >= 2 ? "会员卡支付" : "未支付", "orderNo", o.orderNo, "recordNo", o.recordNo,
                "createTime", Store.fmt("yyyy-MM-dd HH:mm:ss", o.createTime), "payTime", o.payTime);
    }

    /** One row of /u/order/list: every list is present (empty when it does not apply). */
    static Map<String, Object> listItem(StubServer.Req r, Store st, Store.Order o) {
        List<Object> goods = new ArrayList<>(), blocks = new ArrayList<>(), tickets = new ArrayList<>(), packages = new ArrayList<>(), times = new ArrayList<>();
        String id = String.valueOf(o.id);
        for (Store.Item i : o.items) {
            goods.add(obj("thumb", r.imgJson(i.image), "name", i.name, "price", i.price, "num", i.num));
        }
        if (o.kind == 2) blocks.add(obj("tradeId", id, "tradeAmount", o.tradeAmount, "blockList", VenueApi.blockList(st, o, true)));
        if (o.kind == 3) {
            for (Store.TicketUse t : o.tickets) {
                tickets.add(obj("tradeId", id, "title", o.ticketName, "price", o.tradeAmount, "effectTime", t.start, "overdueTime", t.end));
            }
        }
        if (o.kind == 5) {
            Map<String, Object> pm = VenueApi.packageModel(st, o);
            packages.add(obj("tradeId", id, "name", o.packageName, "price", o.tradeAmount, "effectTime", pm.get("effectTime"),
                    "overdueTime", pm.get("overdueTime"), "validTime", o.validTime, "sportType", o.sportType, "packageType", o.packageType,
                    "groundData", pm.get("groundData")));
        }
        if (o.kind == 6) {
            times.add(obj("tradeId", id, "startTime", o.startTime, "endTime", o.endTime, "tradeAmount", o.tradeAmount,
                    "discountAmount", Store.round(o.tradeAmount - o.payAmount), "payAmount", o.payAmount, "isViolations", o.isViolations));
        }
        return obj("tradeId", id, "orderType", o.kind, "status", o.status, "name", st.venue(o.venueId).name, "createTime", o.createTime,
                "orderModelList", obj("tradeId", id, "totalAmount", o.tradeAmount, "orderModelList", goods),
                "appBlockOrderModelList", blocks, "appTicketOrderModelList", tickets, "appPackageOrderModelList", packages,
                "appTimeOrderModelList", times);
    }

    static String goodsTitle(Store.Order o) {
        return o.items.isEmpty() ? "" : o.items.get(0).name + (o.items.size() > 1 ? "等" + o.items.size() + "件" : "");
    }

    private static void setField(Store.User u, String k, String v) {
        try {
            Store.User.class.getDeclaredField(k).set(u, v);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean empty(String s) { return s == null || s.trim().isEmpty() || "null".equals(s.trim()); }

    private static double range(double v, double min, double max, String what) {
        if (v < min || v > max) throw new ApiError(what + "不在合理范围内");
        return v;
    }

    /** 18 characters with the GB 11643 check digit. */
    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
