// Stand-in for the app's backend server and the Baidu geocoder: the in-memory state and one handler per call.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * State seeded from seed.json and the handlers of the app's calls. Handlers throw Fail for a business error; call()
 * wraps every answer in the envelope (ok, success, code, msg).
 */
class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
    private static final DateTimeFormatter NUMBER_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    // 不需要登录的接口（带了失效的token也按游客处理）
    private static final Set<String> PUBLIC = Set.of("login/doLogin", "login/register", "login/retSetPwd",
            "login/wechatAuthLogin", "common/sendCaptcha", "page/start", "page/popup", "card/list", "card/getType",
            "card/getByType", "card/getByName", "card/popularSearch", "card/recomCard", "card/cardBySeller",
            "card/recomSeller", "card/popularCard", "card/newestCard", "card/transfer", "card/findById",
            "coupons/classify1", "coupons/classify2", "pay/notify");

    private final Gson gson = new Gson();
    private final Random random = new SecureRandom();
    private final Map<String, byte[]> files = new HashMap<>();
    /**
     * Tokens, like all other state here, live only in memory, so every login ends when the process
     * stops.
     */
    private final Map<String, Integer> tokens = new HashMap<>();
    // phone#type -> 验证码
    private final Map<String, String> captchas = new HashMap<>();
    private int nextId = 1000;

    private final Seed db;

    /**
     * Each start builds the same state from seed.json, and the seeded paid orders go through
     * paid(), so their user cards, bills and seller balances come out as a payment here would make
     * them.
     */
    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            db = gson.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Seeded covers are 64x64 solid-colour PNGs made here rather than real pictures.
        db.covers.forEach((path, colour) -> files.put(path, png(colour)));
        for (Message m : db.messages) {
            m.id = nextId++;
        }
        for (SeedOrder s : db.paidOrders) {
            Order o = newOrder(s.userId, 1);
            s.items.forEach((cardId, number) -> addDetail(o, card(Integer.parseInt(cardId)), number));
            db.orders.add(o);
            paid(o, s.payType);
        }
    }

    byte[] file(String path) {
        synchronized (this) {
            return files.get(path);
        }
    }

    /** Answers one call by its path, or null when there is no such call. */
    synchronized JsonObject call(String path, Req r) {
        Function<Req, JsonObject> handler = handler(path);
        if (handler == null) {
            return null;
        }
        Integer userId = r.token == null ? null : tokens.get(r.token);
        r.u = userId == null ? null : find(db.users, u -> u.id == userId);
        JsonObject answer;
        try {
            if (r.u == null && !PUBLIC.contains(path)) {
                throw new Fail("10002", "登录已失效，请重新登录");
            }
            if (path.startsWith("seller") && !path.startsWith("sellerAuth") && sellerStatus(r.u) != 2) {
                throw new Fail("10003", "请先完成商家认证");
            }
            answer = handler.apply(r);
            answer.addProperty("ok", true);
            answer.addProperty("success", true);
            answer.addProperty("code", "0");
            answer.addProperty("msg", "操作成功");
        } catch (Fail f) {
            answer = failure(f.code, f.getMessage());
        } catch (RuntimeException e) {
            System.err.println("[backend] " + path + ": " + e);
            answer = failure("10004", "参数错误");
        }
        return answer;
    }

    private static JsonObject failure(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", false);
        o.addProperty("success", false);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private Function<Req, JsonObject> handler(String path) {
        return switch (path) {
            case "login/doLogin" -> this::login;
            case "login/logOut" -> this::logout;
            case "login/updatePwd" -> this::updatePwd;
            case "login/register" -> this::register;
            case "login/retSetPwd" -> this::resetPwd;
            case "login/wechatAuthLogin" -> this::wechatLogin;
            case "common/sendCaptcha" -> this::captcha;
            case "upload/uploadImg" -> this::upload;
            case "page/start", "page/popup" -> r -> with("list", list(db.boot, b -> gson.toJsonTree(b)));
            case "card/list" -> r -> page(r, cards(c -> cityOf(c, r.s("city"))), this::cardView);
            case "card/getType" -> r -> with("list", list(db.types, t -> gson.toJsonTree(t)));
            case "card/getByType" -> r -> with("list", list(cards(c -> c.type == r.i("type")), this::cardView));
            case "coupons/classify1" -> r -> page(r, db.types, t -> gson.toJsonTree(t));
            case "coupons/classify2" -> r -> page(r, cards(c -> c.type == r.i("id")), this::cardView);
            case "card/getByName" -> this::search;
            case "card/popularSearch" -> this::hotWords;
            case "card/recomCard" -> r -> with("list", list(cards(c -> c.recommend), this::cardView));
            case "card/cardBySeller" -> r -> with("list", list(cards(c -> c.sellerUserId == r.i("sellerUserId")), this::cardView));
            case "card/recomSeller" -> this::recommendSellers;
            case "card/popularCard" -> r -> with("list", list(cards(c -> true).stream()
                    .sorted(Comparator.comparingInt((Card c) -> -c.sales)).limit(r.i("count", 10)).toList(), this::cardView));
            case "card/newestCard" -> r -> with("list", list(cards(c -> true).stream().limit(r.i("count", 10)).toList(), this::cardView));
            case "card/transfer" -> this::transfers;
            case "card/findById" -> this::cardDetail;
            case "collect/list" -> r -> page(r, mine(db.collects, r), this::collectView);
            case "collect/update" -> this::toggleCollect;
            case "collect/getByCard" -> r -> with("status", new JsonPrimitive(find(db.collects, c -> c.userId == r.u.id && c.cardId == r.i("cardId")) != null));
            case "browseRecord/list" -> r -> page(r, mine(db.browses, r), this::collectView);
            case "browseRecord/del" -> r -> {
                check(db.browses.removeIf(b -> b.userId == r.u.id && b.id == r.i("id")), "浏览记录不存在");
                return new JsonObject();
            };
            case "browseRecord/empty" -> r -> {
                db.browses.removeIf(b -> b.userId == r.u.id);
                return new JsonObject();
            };
            case "shopCart/list" -> r -> with("list", list(mine(db.carts, r), this::collectView));
            case "shopCart/add" -> this::addToCart;
            case "shopCart/reduce" -> this::reduceFromCart;
            case "shopCart/del" -> this::deleteFromCart;
            case "order/reserve" -> this::reserve;
            case "transfer/reserve" -> this::reserveTransfer;
            case "order/toPay" -> r -> with("id", new JsonPrimitive(unpaid(r, r.i("orderId")).id));
            case "pay/aliPay" -> this::aliPay;
            case "pay/wechatPay" -> this::wechatPay;
            case "pay/notify" -> this::payNotify;
            case "order/close" -> r -> {
                unpaid(r, r.i("id")).status = 2;
                return new JsonObject();
            };
            case "order/list" -> r -> page(r, mine(db.orders, r), this::orderView);
            case "order/payWait" -> r -> with("list", list(filter(mine(db.orders, r), o -> o.status == 0), this::orderView));
            case "userCard/list" -> this::userCards;
            case "userCard/getIdCode" -> this::idCode;
            case "userCard/consume" -> this::consume;
            case "userCard/transferable" -> r -> with("list", list(filter(mine(db.userCards, r), this::usable), this::transferableView));
            case "userCard/transfer", "userCard/transferToSomeone" -> this::transfer;
            case "user/updateNickName", "user/updatePersonal", "user/updateCover", "user/updateAddress",
                    "user/updateCompany" -> this::updateProfile;
            case "user/bindPhone" -> this::bindPhone;
            case "user/isSeller" -> r -> with("status", new JsonPrimitive(sellerStatus(r.u)));
            case "feedback/add" -> this::addFeedback;
            case "feedback/list" -> r -> page(r, mine(db.feedbacks, r), f -> gson.toJsonTree(f));
            case "feedback/getById" -> r -> with("data", gson.toJsonTree(feedback(r)));
            case "feedback/reply" -> this::replyFeedback;
            case "info/list" -> r -> page(r, mine(db.messages, r), m -> gson.toJsonTree(m));
            case "info/update" -> r -> {
                found(find(db.messages, m -> m.userId == r.u.id && m.id == r.i("id")), "消息不存在").status = 2;
                return new JsonObject();
            };
            case "sellerAuth/auth" -> this::sellerAuth;
            case "sellerCard/list" -> r -> page(r, filter(sellerCards(r), c -> has(r.s("name"), c.name)), this::cardView);
            case "sellerCard/add", "sellerCard/update" -> this::saveCard;
            case "sellerCard/del" -> this::deleteCard;
            case "sellerCard/findCardById" -> r -> with("card", cardView(sellerCard(r)));
            case "sellerCardOrder/list" -> this::sellerOrders;
            case "sellerConsumeOrder/list" -> this::consumeRecords;
            case "sellerRmbBills/list" -> this::bills;
            case "sellerCash/getBalance" -> r -> with("data", new JsonPrimitive(seller(r.u.id).balance));
            case "sellerCash/cash" -> this::cash;
            case "sellerCash/list" -> r -> page(r, filter(mine(db.cashes, r), c -> inDays(r, c.createTime)), c -> gson.toJsonTree(c));
            case "sellerOperation/list" -> r -> page(r, mine(db.logs, r), l -> gson.toJsonTree(l));
            case "sellerOperation/getById" -> r -> with("operationLog",
                    gson.toJsonTree(found(find(db.logs, l -> l.userId == r.u.id && l.id == r.i("id")), "日志不存在")));
            default -> null;
        };
    }

    // region 登录注册

    private JsonObject login(Req r) {
        String phone = r.str("phone");
        User u = find(db.users, x -> phone.equals(x.phone) || phone.equals(x.userName));
        check(u != null, "账号不存在");
        check(!u.password.isEmpty() && u.password.equals(r.s("password")), "账号或密码错误");
        return with("user", userView(u, newToken(u)));
    }

    private JsonObject logout(Req r) {
        tokens.remove(r.token);
        return new JsonObject();
    }

    private JsonObject updatePwd(Req r) {
        check(r.u.password.equals(r.s("oldPassword")), "原密码错误");
        setPassword(r.u, r.str("newPassword"), r.s("checkPwd"));
        return new JsonObject();
    }

    private JsonObject register(Req r) {
        String phone = r.str("phone");
        check(phone.matches("\\d{11}"), "手机号格式错误");
        check(userByPhone(phone) == null, "该手机号已注册");
        useCaptcha(phone, 1, r.s("captcha"));
        User u = new User();
        u.id = nextId++;
        u.phone = phone;
        u.userName = phone;
        u.nickName = phone.substring(0, 3) + "****" + phone.substring(7);
        u.createTime = now();
        setPassword(u, r.str("password"), r.s("password"));
        db.users.add(u);
        return new JsonObject();
    }

    private JsonObject resetPwd(Req r) {
        User u = found(userByPhone(r.str("phone")), "账号不存在");
        useCaptcha(u.phone, 2, r.s("captcha"));
        setPassword(u, r.str("password"), r.s("checkPwd"));
        return new JsonObject();
    }

    // 没有微信服务器可换取openid，授权码本身当作openid
    private JsonObject wechatLogin(Req r) {
        String openId = r.str("code");
        User u = find(db.users, x -> openId.equals(x.wechat));
        if (u == null) {
            u = new User();
            u.id = nextId++;
            u.wechat = openId;
            u.nickName = "微信用户" + u.id;
            u.createTime = now();
            db.users.add(u);
        }
        return with("user", userView(u, newToken(u)));
    }

    private void setPassword(User u, String password, String confirm) {
        check(password.equals(confirm), "两次密码不一致");
        check(password.length() >= 6 && password.length() <= 32 && !password.contains(" "), "密码须为6-32位且不含空格");
        u.password = password;
        tokens.values().removeIf(id -> id == u.id);
    }

    private String newToken(User u) {
        tokens.values().removeIf(id -> id == u.id);
        String token = hex(16);
        tokens.put(token, u.id);
        return token;
    }

    private JsonObject userView(User u, String token) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.remove("wechat");
        o.addProperty("accessToken", token);
        o.addProperty("codeX", u.code);
        o.addProperty("sellerStatus", sellerStatus(u));
        return o;
    }

    // endregion

    // region 验证码、上传

    private JsonObject captcha(Req r) {
        String phone = r.str("phone");
        int type = r.i("type");
        if (r.s("captcha") != null) {
            check(captchaMatches(phone, type, r.s("captcha")), "验证码错误");
            return new JsonObject();
        }
        check(phone.matches("\\d{11}"), "手机号格式错误");
        User owner = userByPhone(phone);
        if (type == 1) {
            check(owner == null, "该手机号已注册");
        } else if (type == 2) {
            check(owner != null, "该手机号未注册");
        } else if (type == 3 && r.u == null) {
            throw new Fail("10002", "登录已失效，请重新登录");
        } else if (type == 4) {
            check(owner == null || owner == r.u, "该手机号已绑定其他账号");
        }
        // No SMS service is called: the code is kept under phone#type and only reported through
        // BackendServer.captchaSent.
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(phone + "#" + type, code);
        BackendServer.captchaSent(phone, type, code);
        return new JsonObject();
    }

    private boolean captchaMatches(String phone, int type, String given) {
        String code = captchas.get(phone + "#" + type);
        return code != null && given != null && code.equals(given.trim());
    }

    private void useCaptcha(String phone, int type, String given) {
        check(captchaMatches(phone, type, given), "验证码错误");
        captchas.remove(phone + "#" + type);
    }

    private JsonObject upload(Req r) {
        check(r.file != null && r.file.length > 0, "请选择图片");
        String name = r.fileName == null ? "" : r.fileName.toLowerCase();
        String ext = name.matches(".*\\.(png|jpe?g|gif|webp)") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "/upload/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/" + hex(8) + ext;
        // Uploads stay in the files map only, so their URLs stop resolving after a restart.
        files.put(path, r.file);
        JsonObject file = new JsonObject();
        file.addProperty("url", path);
        file.addProperty("name", r.fileName);
        file.addProperty("size", r.file.length);
        return with("file", file);
    }

    // endregion

    // region 卡券浏览

    /** Cards on sale (not deleted, not expired), newest first. */
    private List<Card> cards(Predicate<Card> p) {
        return filter(db.cards, c -> !c.deleted && !expired(c) && p.test(c)).stream()
                .sorted(Comparator.comparingInt((Card c) -> -c.id)).toList();
    }

    private boolean cityOf(Card c, String city) {
        Seller s = seller(c.sellerUserId);
        return city == null || city.isEmpty() || s != null && (city.equals(s.city) || (city + "市").equals(s.city));
    }

    private JsonObject search(Req r) {
        String name = r.s("name") == null ? "" : r.s("name").trim();
        if (!name.isEmpty()) {
            db.searches.merge(name, 1, Integer::sum);
        }
        return page(r, cards(c -> has(name, c.name, typeName(c.type), seller(c.sellerUserId).name)), this::cardView);
    }

    private JsonObject hotWords(Req r) {
        List<String> words = new ArrayList<>(db.searches.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).map(Map.Entry::getKey).toList());
        cards(c -> true).stream().sorted(Comparator.comparingInt((Card c) -> -c.sales))
                .map(c -> c.name).filter(n -> !words.contains(n)).forEach(words::add);
        return with("list", list(words.stream().limit(r.i("num", 6)).toList(), w -> with("name", new JsonPrimitive(w))));
    }

    private JsonObject recommendSellers(Req r) {
        return with("list", list(filter(db.sellers, s -> s.status == 2 && s.recommend), s -> {
            JsonObject o = gson.toJsonTree(s).getAsJsonObject();
            for (String secret : new String[] {"license", "idFront", "idBack", "balance"}) {
                o.remove(secret);
            }
            o.addProperty("id", s.userId);
            return o;
        }));
    }

    private JsonObject transfers(Req r) {
        List<Transfer> list = filter(db.transfers, t -> t.status == 0 && userCard(t.userCardId).status == 3
                && !expired(card(userCard(t.userCardId).cardId))
                && (t.toPhone == null || r.u != null && t.toPhone.equals(r.u.phone))
                && (r.u == null || t.fromUserId != r.u.id));
        return page(r, reversed(list), t -> {
            JsonObject o = gson.toJsonTree(t).getAsJsonObject();
            o.add("card", cardView(card(userCard(t.userCardId).cardId)));
            o.addProperty("nickName", user(t.fromUserId).nickName);
            return o;
        });
    }

    private JsonObject cardDetail(Req r) {
        Card c = found(find(db.cards, x -> x.id == r.i("id") && !x.deleted), "卡券不存在");
        if (r.u != null) {
            db.browses.removeIf(b -> b.userId == r.u.id && b.cardId == c.id);
            Mark b = new Mark();
            b.id = nextId++;
            b.userId = r.u.id;
            b.cardId = c.id;
            b.createTime = now();
            db.browses.add(b);
        }
        return with("card", cardView(c));
    }

    private JsonObject cardView(Card c) {
        JsonObject o = gson.toJsonTree(c).getAsJsonObject();
        Seller s = seller(c.sellerUserId);
        o.addProperty("typeName", typeName(c.type));
        o.addProperty("sellerName", s == null ? "" : s.name);
        o.addProperty("city", s == null ? "" : s.city);
        return o;
    }

    // endregion

    // region 收藏、足迹、提券篮

    private JsonObject collectView(Mark m) {
        JsonObject o = gson.toJsonTree(m).getAsJsonObject();
        o.addProperty("check", false);
        o.add("card", cardView(card(m.cardId)));
        return o;
    }

    private JsonObject toggleCollect(Req r) {
        Card c = found(find(db.cards, x -> x.id == r.i("cardId") && !x.deleted), "卡券不存在");
        boolean collected = !db.collects.removeIf(m -> m.userId == r.u.id && m.cardId == c.id);
        if (collected) {
            db.collects.add(mark(r.u.id, c.id, 0));
        }
        return with("status", new JsonPrimitive(collected));
    }

    private JsonObject addToCart(Req r) {
        Card c = found(find(cards(x -> true), x -> x.id == r.i("cardId")), "卡券已下架或已过期");
        int number = r.i("number", 1);
        check(number >= 1, "数量错误");
        Mark m = find(db.carts, x -> x.userId == r.u.id && x.cardId == c.id);
        if (m == null) {
            db.carts.add(mark(r.u.id, c.id, number));
        } else {
            m.number = Math.min(99, m.number + number);
        }
        return new JsonObject();
    }

    private JsonObject reduceFromCart(Req r) {
        Mark m = found(find(db.carts, x -> x.userId == r.u.id && x.cardId == r.i("cardId")), "提券篮中没有该卡券");
        check(m.number > 1, "数量不能小于1");
        m.number--;
        return new JsonObject();
    }

    private JsonObject deleteFromCart(Req r) {
        List<String> ids = List.of(r.str("cardIds").split(","));
        db.carts.removeIf(m -> m.userId == r.u.id && ids.contains(String.valueOf(m.cardId)));
        return new JsonObject();
    }

    private Mark mark(int userId, int cardId, int number) {
        Mark m = new Mark();
        m.id = nextId++;
        m.userId = userId;
        m.cardId = cardId;
        m.number = number;
        m.createTime = now();
        return m;
    }

    // endregion

    // region 订单与支付

    private JsonObject reserve(Req r) {
        JsonObject items = new JsonParser().parse(r.str("data")).getAsJsonObject();
        check(!items.entrySet().isEmpty(), "请选择卡券");
        Order o = newOrder(r.u.id, 1);
        for (Map.Entry<String, JsonElement> e : items.entrySet()) {
            int cardId = Integer.parseInt(e.getKey());
            int number = e.getValue().getAsInt();
            Card c = found(find(cards(x -> true), x -> x.id == cardId), "卡券已下架或已过期");
            check(number >= 1, "数量错误");
            addDetail(o, c, number);
        }
        db.orders.add(o);
        return with("id", new JsonPrimitive(o.id));
    }

    private JsonObject reserveTransfer(Req r) {
        Transfer t = found(find(db.transfers, x -> x.id == r.i("id") && x.status == 0), "该转让券已售出");
        check(t.fromUserId != r.u.id, "不能购买自己转让的卡券");
        check(t.toPhone == null || t.toPhone.equals(r.u.phone), "该卡券不是转让给您的");
        check(find(db.orders, o -> o.transferId == t.id && o.status == 0) == null, "该转让券已被他人下单");
        Order o = newOrder(r.u.id, 2);
        o.transferId = t.id;
        addDetail(o, card(userCard(t.userCardId).cardId), 1);
        o.details.get(0).price = t.price;
        o.details.get(0).sellerUserId = t.fromUserId;
        o.money = t.price;
        db.orders.add(o);
        return with("id", new JsonPrimitive(o.id));
    }

    private Order newOrder(int userId, int type) {
        Order o = new Order();
        o.id = nextId++;
        o.userId = userId;
        o.type = type;
        o.createTime = now();
        do {
            o.orderNumber = LocalDateTime.now().format(NUMBER_TIME) + (1000 + random.nextInt(9000));
        } while (find(db.orders, x -> x.orderNumber.equals(o.orderNumber)) != null);
        return o;
    }

    private void addDetail(Order o, Card c, int number) {
        Detail d = new Detail();
        d.cardId = c.id;
        d.sellerUserId = c.sellerUserId;
        d.number = number;
        d.price = c.price;
        o.details.add(d);
        o.money = money(o.money + c.price * number);
    }

    private Order unpaid(Req r, int id) {
        Order o = found(find(db.orders, x -> x.id == id && x.userId == r.u.id), "订单不存在");
        check(o.status == 0, o.status == 1 ? "订单已支付" : "订单已关闭");
        return o;
    }

    private JsonObject aliPay(Req r) {
        Order o = unpaid(r, r.i("orderTempId"));
        // The string is unsigned and lacks the app_id, biz_content and sign fields the Alipay app
        // SDK expects from a server, so the order here becomes paid only through pay/notify.
        String data = "method=alipay.trade.app.pay&out_trade_no=" + o.orderNumber + "&total_amount=" + o.money
                + "&subject=" + card(o.details.get(0).cardId).name + "&notify_url=http://203.0.113.10:10001/pay/notify";
        return with("data", new JsonPrimitive(data));
    }

    private JsonObject wechatPay(Req r) {
        Order o = unpaid(r, r.i("orderTempId"));
        JsonObject req = new JsonObject();
        req.addProperty("appid", "YOUR_WECHAT_APP_ID");
        req.addProperty("partnerid", "1900000109");
        // prepayid is made from the order number and sign is random hex, not a prepay id from
        // WeChat Pay's order call nor a signature over these fields; with the WXAPIFactory stub
        // the payment always ends as ERR_USER_CANCEL.
        req.addProperty("prepayid", "wx" + o.orderNumber);
        req.addProperty("package", "Sign=WXPay");
        req.addProperty("noncestr", hex(16));
        req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.addProperty("sign", hex(16).toUpperCase());
        return with("data", new JsonPrimitive(req.toString()));
    }

    // 支付平台的异步通知，订单只有在这里才会变为已支付
    private JsonObject payNotify(Req r) {
        Order o = found(find(db.orders, x -> x.orderNumber.equals(r.str("orderNumber"))), "订单不存在");
        check(o.status == 0, "订单不是待支付状态");
        paid(o, r.i("payType", 2));
        return with("id", new JsonPrimitive(o.id));
    }

    private void paid(Order o, int payType) {
        o.status = 1;
        o.payType = payType;
        o.payTime = now();
        if (o.type == 2) {
            Transfer t = transfer(o.transferId);
            t.status = 1;
            t.buyerUserId = o.userId;
            userCard(t.userCardId).status = 4;
            newUserCard(o, o.details.get(0), 2);
        } else {
            Map<Integer, Double> shares = new LinkedHashMap<>();
            for (Detail d : o.details) {
                for (int n = 0; n < d.number; n++) {
                    newUserCard(o, d, 1);
                }
                card(d.cardId).sales += d.number;
                shares.merge(d.sellerUserId, d.price * d.number, Double::sum);
            }
            shares.forEach((sellerUserId, amount) -> {
                Bill b = new Bill();
                b.id = nextId++;
                b.userId = sellerUserId;
                b.orderId = o.id;
                b.orderNumber = o.orderNumber;
                b.amount = money(amount);
                b.createTime = o.payTime;
                db.bills.add(b);
                seller(sellerUserId).balance = money(seller(sellerUserId).balance + amount);
            });
        }
        message(o.userId, "订单支付成功", "您的订单" + o.orderNumber + "已支付成功，卡券已放入您的账户。");
    }

    private void newUserCard(Order o, Detail d, int type) {
        UserCard uc = new UserCard();
        uc.id = nextId++;
        uc.userId = o.userId;
        uc.cardId = d.cardId;
        uc.orderId = o.id;
        uc.orderNumber = o.orderNumber;
        uc.type = type;
        uc.price = d.price;
        uc.status = 1;
        uc.createTime = o.payTime;
        db.userCards.add(uc);
    }

    private JsonObject orderView(Order o) {
        JsonObject v = gson.toJsonTree(o).getAsJsonObject();
        v.add("details", list(o.details, this::detailView));
        List<UserCard> made = filter(db.userCards, uc -> uc.orderId == o.id);
        int state = -1;
        for (int s : new int[] {0, 2, 4, 3, 1}) {
            if (made.stream().anyMatch(uc -> cardState(uc) == s)) {
                state = s;
            }
        }
        v.addProperty("userCard", state);
        return v;
    }

    private JsonObject detailView(Detail d) {
        JsonObject v = gson.toJsonTree(d).getAsJsonObject();
        v.add("card", cardView(card(d.cardId)));
        return v;
    }

    // 已过期的未消费卡券按 2 计
    private int cardState(UserCard uc) {
        return uc.status == 1 && expired(card(uc.cardId)) ? 2 : uc.status;
    }

    // endregion

    // region 我的卡券与转让

    private JsonObject userCards(Req r) {
        int status = r.i("status");
        return with("list", list(filter(mine(db.userCards, r), uc -> status == 0 ? uc.status == 0 : uc.status != 0), uc -> {
            JsonObject v = gson.toJsonTree(uc).getAsJsonObject();
            v.add("card", cardView(card(uc.cardId)));
            return v;
        }));
    }

    private boolean usable(UserCard uc) {
        return uc.status == 1 && !expired(card(uc.cardId));
    }

    private UserCard myUsableCard(Req r, int id) {
        UserCard uc = found(find(db.userCards, x -> x.id == id && x.userId == r.u.id), "卡券不存在");
        check(uc.status != 0, "该卡券已消费过");
        check(uc.status != 3, "该卡券转让中，不可使用");
        check(uc.status == 1, "该卡券已转让");
        check(!expired(card(uc.cardId)), "该卡券已过期");
        return uc;
    }

    private JsonObject idCode(Req r) {
        UserCard uc = myUsableCard(r, r.i("id"));
        while (uc.idCode == null) {
            String code = String.valueOf(100000 + random.nextInt(900000)) + (100000 + random.nextInt(900000));
            if (find(db.userCards, x -> code.equals(x.idCode)) == null) {
                uc.idCode = code;
            }
        }
        return with("data", with("idCode", new JsonPrimitive(uc.idCode)));
    }

    private JsonObject consume(Req r) {
        UserCard found = found(find(db.userCards, x -> r.str("idCode").equals(x.idCode) && x.userId == r.u.id), "识别码无效");
        UserCard uc = myUsableCard(r, found.id);
        uc.status = 0;
        uc.consumeTime = now();
        Consume c = new Consume();
        c.id = nextId++;
        c.userId = card(uc.cardId).sellerUserId;
        c.buyerUserId = r.u.id;
        c.userCardId = uc.id;
        c.cardId = uc.cardId;
        c.orderNumber = uc.orderNumber;
        c.createTime = uc.consumeTime;
        db.consumes.add(c);
        return new JsonObject();
    }

    private JsonObject transferableView(UserCard uc) {
        Card c = card(uc.cardId);
        JsonObject v = new JsonObject();
        v.addProperty("id", uc.id);
        v.addProperty("cardId", c.id);
        v.addProperty("cardName", c.name);
        v.addProperty("cardType", typeName(c.type));
        v.addProperty("cover", c.cover);
        v.addProperty("price", uc.price);
        return v;
    }

    private JsonObject transfer(Req r) {
        UserCard uc = myUsableCard(r, r.i("id"));
        double price = r.d("price");
        check(price > 0 && price == money(price), "请输入正确的转让价格");
        Transfer t = new Transfer();
        t.id = nextId++;
        t.userCardId = uc.id;
        t.fromUserId = r.u.id;
        t.price = price;
        t.createTime = now();
        if (r.s("phone") != null) {
            t.toPhone = r.str("phone");
            t.toNickName = r.s("nickName");
            check(t.toPhone.matches("\\d{11}"), "手机号格式错误");
            check(!t.toPhone.equals(r.u.phone), "不能转让给自己");
            User to = userByPhone(t.toPhone);
            if (to != null) {
                message(to.id, "收到转让卡券", r.u.nickName + "向您转让了一张卡券：" + card(uc.cardId).name + "，请在首页个人券中购买。");
            }
        }
        uc.status = 3;
        db.transfers.add(t);
        return new JsonObject();
    }

    // endregion

    // region 个人资料、反馈、消息

    private JsonObject updateProfile(Req r) {
        User u = r.u;
        switch (r.path) {
            case "user/updateNickName" -> {
                String nickName = r.str("nickName").trim();
                check(!nickName.isEmpty() && nickName.length() <= 10, "昵称须为1-10个字符");
                u.nickName = nickName;
            }
            case "user/updatePersonal" -> {
                if (r.s("birthday") != null) {
                    u.birthday = r.s("birthday");
                }
                if (r.i("sex", 0) == 1 || r.i("sex", 0) == 2) {
                    u.sex = r.i("sex");
                }
            }
            case "user/updateCover" -> u.cover = r.str("cover");
            case "user/updateAddress" -> {
                u.receiveName = r.str("receiveName");
                u.receivePhone = r.str("receivePhone");
                u.province = Objects.toString(r.s("province"), "");
                u.city = Objects.toString(r.s("city"), "");
                u.address = r.str("address");
                u.code = Objects.toString(r.s("code"), "");
            }
            default -> {
                u.company = r.str("company");
                u.companyProvince = Objects.toString(r.s("companyProvince"), "");
                u.companyCity = Objects.toString(r.s("companyCity"), "");
                u.companyAddress = Objects.toString(r.s("companyAddress"), "");
            }
        }
        return with("user", userView(u, r.token));
    }

    private JsonObject bindPhone(Req r) {
        String phone = r.str("phone");
        User owner = userByPhone(phone);
        check(owner == null || owner == r.u, "该手机号已绑定其他账号");
        useCaptcha(phone, 4, r.s("captcha"));
        r.u.phone = phone;
        if (r.u.userName.isEmpty()) {
            r.u.userName = phone;
        }
        return new JsonObject();
    }

    private JsonObject addFeedback(Req r) {
        Feedback f = new Feedback();
        f.id = nextId++;
        f.userId = r.u.id;
        f.type = r.str("type");
        f.content = r.str("content");
        f.cover = Objects.toString(r.s("cover"), "");
        f.createTime = now();
        db.feedbacks.add(f);
        return new JsonObject();
    }

    private Feedback feedback(Req r) {
        int id = r.i(r.s("feedbackId") != null ? "feedbackId" : "id");
        return found(find(db.feedbacks, f -> f.id == id && f.userId == r.u.id), "反馈不存在");
    }

    private JsonObject replyFeedback(Req r) {
        Feedback f = feedback(r);
        Reply reply = new Reply();
        reply.feedbackId = f.id;
        reply.name = r.u.nickName;
        reply.content = r.str("content");
        reply.createTime = now();
        f.list.add(reply);
        return new JsonObject();
    }

    private void message(int userId, String title, String content) {
        Message m = new Message();
        m.id = nextId++;
        m.userId = userId;
        m.title = title;
        m.content = content;
        m.status = 1;
        m.createTime = now();
        db.messages.add(m);
    }

    // endregion

    // region 商家

    private int sellerStatus(User u) {
        Seller s = u == null ? null : seller(u.id);
        return s == null ? 0 : s.status;
    }

    private JsonObject sellerAuth(Req r) {
        Seller s = seller(r.u.id);
        check(s == null || s.status != 2, "已认证");
        check(s == null || s.status != 1, "审核中，请耐心等待");
        if (s == null) {
            s = new Seller();
            s.userId = r.u.id;
            db.sellers.add(s);
        }
        s.type = r.str("type");
        s.name = r.str("name");
        s.license = r.str("license");
        s.idFront = r.str("idFront");
        s.idBack = r.str("idBack");
        s.contacts = r.str("contacts");
        s.phone = r.str("phone");
        s.province = r.str("province");
        s.city = r.str("city");
        s.address = r.str("address");
        s.cover = r.u.cover;
        s.content = s.name;
        // No call here moves a seller from 1 to 2, so only sellers seeded with status 2 pass the
        // seller check in call().
        s.status = 1;
        return new JsonObject();
    }

    private List<Card> sellerCards(Req r) {
        return reversed(filter(db.cards, c -> c.sellerUserId == r.u.id && !c.deleted));
    }

    private Card sellerCard(Req r) {
        return found(find(sellerCards(r), c -> c.id == r.i("id")), "卡券不存在");
    }

    private JsonObject saveCard(Req r) {
        boolean add = r.path.endsWith("add");
        Card c = add ? new Card() : sellerCard(r);
        int type = r.i("type");
        check(find(db.types, t -> t.id == type) != null, "请选择卡券类型");
        String name = r.str("name");
        double money = r.d("money");
        double price = r.d("price");
        check(money > 0 && price > 0, "请输入正确的金额");
        LocalDateTime start = time(r.str("startTime"), false);
        LocalDateTime end = time(r.str("endTime"), true);
        check(!start.isAfter(end), "开始时间不能晚于结束时间");
        check(end.isAfter(LocalDateTime.now()), "结束时间已过");
        c.name = name;
        c.cover = Objects.toString(r.s("cover"), "");
        c.type = type;
        c.money = money(money);
        c.price = money(price);
        c.content = Objects.toString(r.s("content"), "");
        c.startTime = start.format(TIME);
        c.endTime = end.format(TIME);
        if (add) {
            c.id = nextId++;
            c.sellerUserId = r.u.id;
            c.createTime = now();
            db.cards.add(c);
        }
        log(r, (add ? "新增卡券 " : "修改卡券 ") + name);
        return new JsonObject();
    }

    private JsonObject deleteCard(Req r) {
        Card c = sellerCard(r);
        c.deleted = true;
        db.carts.removeIf(m -> m.cardId == c.id);
        db.collects.removeIf(m -> m.cardId == c.id);
        log(r, "删除卡券 " + c.name);
        return new JsonObject();
    }

    private void log(Req r, String content) {
        Log l = new Log();
        l.id = nextId++;
        l.userId = r.u.id;
        l.sellerUserName = seller(r.u.id).name;
        l.ip = r.ip;
        l.content = content;
        l.createTime = now();
        db.logs.add(l);
    }

    /** A paid shop order as one seller sees it: only that seller's cards. */
    private JsonObject sellerOrderView(Order o, int sellerUserId) {
        User buyer = user(o.userId);
        List<Detail> mine = filter(o.details, d -> d.sellerUserId == sellerUserId);
        JsonObject v = new JsonObject();
        v.addProperty("id", o.id);
        v.addProperty("orderNumber", o.orderNumber);
        v.addProperty("userName", buyer.nickName);
        v.addProperty("phone", buyer.phone);
        v.addProperty("money", money(mine.stream().mapToDouble(d -> d.price * d.number).sum()));
        v.addProperty("createTime", o.createTime);
        v.addProperty("payTime", o.payTime);
        v.addProperty("payType", o.payType);
        v.add("detaile", list(mine, this::detailView));
        return v;
    }

    private boolean orderMatches(Req r, Order o) {
        User buyer = user(o.userId);
        List<Card> mine = filter(o.details, d -> d.sellerUserId == r.u.id).stream().map(d -> card(d.cardId)).toList();
        return has(r.s("orderNumber"), o.orderNumber) && has(r.s("userName"), buyer.userName, buyer.nickName, buyer.phone)
                && mine.stream().anyMatch(c -> has(r.s("cardName"), c.name))
                && mine.stream().anyMatch(c -> has(r.s("cardType"), typeName(c.type)) || String.valueOf(c.type).equals(r.s("cardType")));
    }

    private JsonObject sellerOrders(Req r) {
        List<Order> list = filter(db.orders, o -> o.status == 1 && o.type == 1 && orderMatches(r, o));
        list.sort(Comparator.comparing((Order o) -> o.payTime).thenComparingInt(o -> o.id).reversed());
        return page(r, list, o -> sellerOrderView(o, r.u.id));
    }

    private JsonObject consumeRecords(Req r) {
        List<Consume> list = filter(mine(db.consumes, r), c -> {
            User buyer = user(c.buyerUserId);
            Card card = card(c.cardId);
            return has(r.s("orderNumber"), c.orderNumber) && has(r.s("userName"), buyer.userName, buyer.nickName, buyer.phone)
                    && has(r.s("cardName"), card.name) && (has(r.s("cardType"), typeName(card.type)) || String.valueOf(card.type).equals(r.s("cardType")));
        });
        return page(r, list, c -> {
            User buyer = user(c.buyerUserId);
            Card card = card(c.cardId);
            JsonObject v = gson.toJsonTree(c).getAsJsonObject();
            v.addProperty("userName", buyer.nickName);
            v.addProperty("phone", buyer.phone);
            v.addProperty("cardName", card.name);
            v.addProperty("cardType", typeName(card.type));
            v.addProperty("money", card.money);
            v.addProperty("price", userCard(c.userCardId).price);
            return v;
        });
    }

    private JsonObject bills(Req r) {
        List<Bill> list = filter(mine(db.bills, r), b -> inDays(r, b.createTime) && has(r.s("orderNumber"), b.orderNumber)
                && find(db.orders, o -> o.id == b.orderId).details.stream()
                .anyMatch(d -> d.sellerUserId == r.u.id && has(r.s("cardName"), card(d.cardId).name)));
        return page(r, list, b -> {
            JsonObject v = gson.toJsonTree(b).getAsJsonObject();
            v.add("order", sellerOrderView(find(db.orders, o -> o.id == b.orderId), r.u.id));
            return v;
        });
    }

    private boolean inDays(Req r, String createTime) {
        LocalDateTime t = LocalDateTime.parse(createTime, TIME);
        return (r.s("startTime") == null || !t.isBefore(time(r.s("startTime"), false)))
                && (r.s("endTime") == null || !t.isAfter(time(r.s("endTime"), true)));
    }

    private JsonObject cash(Req r) {
        Seller s = seller(r.u.id);
        String phone = r.str("phone");
        useCaptcha(phone, 3, r.s("captcha"));
        double amount = money(r.d("amount"));
        check(amount > 0, "请输入提现金额");
        check(amount <= s.balance, "余额不足");
        // No money is paid out here: the balance drops and a Cash row is kept, whose status no
        // call changes.
        s.balance = money(s.balance - amount);
        Cash c = new Cash();
        c.id = nextId++;
        c.userId = r.u.id;
        c.money = amount;
        c.tax = Objects.toString(r.s("tax"), "");
        c.bank = r.str("bank");
        c.remark = Objects.toString(r.s("remark"), "");
        c.phone = phone;
        c.createTime = now();
        db.cashes.add(c);
        log(r, "申请提现 ¥" + amount);
        return new JsonObject();
    }

    // endregion

    // region 百度地址解析

    /** The legacy Baidu geocoder's answer for "lat,lng": the nearest city of the table. */
    synchronized JsonObject geocode(String location) {
        JsonObject o = new JsonObject();
        String[] parts = location == null ? new String[0] : location.split(",");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            o.addProperty("status", "INVALID_PARAMETERS");
            return o;
        }
        // The nearest seeded city stands in for Baidu's reverse geocoding, so the district and
        // street fields are always empty, where Baidu fills them for the point.
        City city = db.cities.stream().min(Comparator.comparingDouble(c -> Math.pow(c.lat - lat, 2)
                + Math.pow((c.lng - lng) * Math.cos(Math.toRadians(lat)), 2))).orElseThrow();
        JsonObject point = new JsonObject();
        point.addProperty("lng", lng);
        point.addProperty("lat", lat);
        JsonObject address = new JsonObject();
        address.addProperty("province", city.province);
        address.addProperty("city", city.city);
        address.addProperty("district", "");
        address.addProperty("street", "");
        address.addProperty("street_number", "");
        JsonObject result = new JsonObject();
        result.add("location", point);
        result.addProperty("formatted_address", city.province.equals(city.city) ? city.city : city.province + city.city);
        result.addProperty("business", "");
        result.add("addressComponent", address);
        o.addProperty("status", "OK");
        o.add("result", result);
        return o;
    }

    // endregion

    // region 工具

    private static JsonObject with(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static <T> JsonArray list(List<T> items, Function<T, JsonElement> view) {
        JsonArray a = new JsonArray();
        items.forEach(item -> a.add(view.apply(item)));
        return a;
    }

    /** One page of items (pageNumber from 1, pageSize 10 by default) under "page". */
    private static <T> JsonObject page(Req r, List<T> items, Function<T, JsonElement> view) {
        int number = Math.max(1, r.i("pageNumber", 1));
        int size = r.i("pageSize", 10) > 0 ? r.i("pageSize", 10) : 10;
        int pages = (items.size() + size - 1) / size;
        JsonArray list = list(items.stream().skip((long) (number - 1) * size).limit(size).toList(), view);
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("isLastPage", number >= pages || list.size() == 0);
        page.addProperty("lastPage", number >= pages || list.size() == 0);
        page.addProperty("pageNumber", number);
        page.addProperty("pageSize", size);
        page.addProperty("total", items.size());
        page.addProperty("pages", pages);
        return with("page", page);
    }

    private static <T> List<T> filter(List<T> items, Predicate<T> p) {
        return items.stream().filter(p).collect(Collectors.toList());
    }

    private static <T> T find(List<T> items, Predicate<T> p) {
        return items.stream().filter(p).findFirst().orElse(null);
    }

    private static <T> T found(T item, String msg) {
        check(item != null, msg);
        return item;
    }

    private static <T> List<T> reversed(List<T> items) {
        List<T> copy = new ArrayList<>(items);
        Collections.reverse(copy);
        return copy;
    }

    /** The caller's rows, newest first. */
    private static <T extends Owned> List<T> mine(List<T> items, Req r) {
        return reversed(filter(items, x -> x.userId == r.u.id));
    }

    /** True when filter is empty or one of the values contains it (ignoring case). */
    private static boolean has(String filter, String... values) {
        if (filter == null || filter.trim().isEmpty()) {
            return true;
        }
        for (String v : values) {
            if (v != null && v.toLowerCase().contains(filter.trim().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new Fail("10001", msg);
        }
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" or a bare day ("yyyy-M-d", "yyyy.M.d") at the start or the end of that day. */
    private static LocalDateTime time(String s, boolean endOfDay) {
        s = s.trim();
        if (s.contains(" ")) {
            return LocalDateTime.parse(s, TIME);
        }
        LocalDate day = LocalDate.parse(s.replace('.', '-'), DAY);
        return endOfDay ? day.atTime(23, 59, 59) : day.atStartOfDay();
    }

    private static boolean expired(Card c) {
        return LocalDateTime.parse(c.endTime, TIME).isBefore(LocalDateTime.now());
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    /** A small solid-colour PNG (colour as "rrggbb"). */
    private static byte[] png(String colour) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(colour, 16)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private User user(int id) {
        return find(db.users, u -> u.id == id);
    }

    private User userByPhone(String phone) {
        return find(db.users, u -> phone.equals(u.phone));
    }

    private Seller seller(int userId) {
        return find(db.sellers, s -> s.userId == userId);
    }

    private Card card(int id) {
        return find(db.cards, c -> c.id == id);
    }

    private UserCard userCard(int id) {
        return find(db.userCards, uc -> uc.id == id);
    }

    private Transfer transfer(int id) {
        return find(db.transfers, t -> t.id == id);
    }

    private String typeName(int type) {
        CardType t = find(db.types, x -> x.id == type);
        return t == null ? "" : t.name;
    }

    // endregion

    /** A business error: answered as ok=false with this code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** One request: its path, form and query fields, the uploaded file, the token and the caller. */
    static class Req {
        final String path;
        final Map<String, String> p;
        final String token;
        final String ip;
        byte[] file;
        String fileName;
        User u;

        Req(String path, Map<String, String> p, String token, String ip) {
            this.path = path;
            this.p = p;
            this.token = token == null || token.isEmpty() ? null : token;
            this.ip = ip;
        }

        String s(String key) {
            return p.get(key);
        }

        String str(String key) {
            String v = p.get(key);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail("10004", "请填写完整信息");
            }
            return v;
        }

        int i(String key) {
            return Integer.parseInt(str(key).trim());
        }

        int i(String key, int def) {
            return p.get(key) == null || p.get(key).isEmpty() ? def : i(key);
        }

        double d(String key) {
            return Double.parseDouble(str(key).trim());
        }
    }

    // region 数据

    static class Owned {
        int id, userId;
    }

    static class CardType {
        int id;
        String name;
    }

    static class User {
        int id, sex;
        String phone = "", userName = "", password = "", wechat, nickName = "", cover = "", birthday = "";
        String receiveName = "", receivePhone = "", province = "", city = "", address = "", code = "";
        String company = "", companyProvince = "", companyCity = "", companyAddress = "", createTime = "";
    }

    static class Seller {
        int userId, status;
        String type, name, license = "", idFront = "", idBack = "", contacts, phone, province, city, address;
        String cover = "", content = "";
        boolean recommend;
        double balance;
    }

    static class Card {
        int id, sellerUserId, type, sales;
        String name, cover = "", content = "", startTime, endTime, createTime;
        double money, price;
        boolean recommend, deleted;
    }

    /** A collect, a browse record or a cart row. */
    static class Mark extends Owned {
        int cardId, number;
        String createTime;
    }

    static class Order extends Owned {
        int type, transferId, status, payType;
        String orderNumber, createTime, payTime;
        double money;
        List<Detail> details = new ArrayList<>();
    }

    static class Detail {
        int cardId, sellerUserId, number;
        double price;
    }

    static class UserCard extends Owned {
        int cardId, orderId, type, status;
        String orderNumber, idCode, createTime, consumeTime;
        double price;
    }

    static class Transfer {
        int id, userCardId, fromUserId, status, buyerUserId;
        String toNickName, toPhone, createTime;
        double price;
    }

    /** A seller's bill: userId is the seller. */
    static class Bill extends Owned {
        int orderId;
        String orderNumber, createTime;
        double amount;
    }

    /** A withdrawal request: userId is the seller. */
    static class Cash extends Owned {
        int status;
        String tax, bank, remark, phone, createTime;
        double money;
    }

    /** A consume record: userId is the seller. */
    static class Consume extends Owned {
        int buyerUserId, userCardId, cardId;
        String orderNumber, createTime;
    }

    /** An operation log: userId is the seller. */
    static class Log extends Owned {
        String sellerUserName, ip, content, createTime;
    }

    static class Feedback extends Owned {
        String type, content, cover, createTime;
        List<Reply> list = new ArrayList<>();
    }

    static class Reply {
        int feedbackId;
        String name, content, createTime;
    }

    static class Message extends Owned {
        int status;
        String title, content, createTime;
    }

    static class Boot {
        int id;
        String cover;
    }

    static class City {
        String province, city;
        double lat, lng;
    }

    static class SeedOrder {
        int userId, payType;
        Map<String, Integer> items;
    }

    /** The whole state; seed.json fills the first part. */
    static class Seed {
        Map<String, String> covers;
        Map<String, Integer> searches;
        List<Boot> boot;
        List<CardType> types;
        List<User> users;
        List<Seller> sellers;
        List<Card> cards;
        List<SeedOrder> paidOrders;
        List<Message> messages;
        List<City> cities;
        List<Order> orders = new ArrayList<>();
        List<Mark> collects = new ArrayList<>(), browses = new ArrayList<>(), carts = new ArrayList<>();
        List<UserCard> userCards = new ArrayList<>();
        List<Transfer> transfers = new ArrayList<>();
        List<Bill> bills = new ArrayList<>();
        List<Cash> cashes = new ArrayList<>();
        List<Consume> consumes = new ArrayList<>();
        List<Log> logs = new ArrayList<>();
        List<Feedback> feedbacks = new ArrayList<>();
    }

    // endregion
}
