/*
 * Stands in for the app's backend: the server behind UserApi and LoanApi (base URL = system property
 * xdy.server). A JDK HttpServer on 127.0.0.1 with a port chosen at start, holding one user's data in
 * memory. Tests and the host read and set that state through the public fields below.
 */
package com.zaldavia.xdy.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {

    // ---------------------------------------------------------------- the user
    public int userId = 1;
    public String phone = "13800138000";
    public String name = "张三";
    public String idCard = "310101199001011234";
    /** Pay password; null while none is set (checkPayPwdIsExist answers msg "false"). */
    public String payPwd = null;

    /** Auth state per step: "0" not done, "3" in review, "1" passed, "2" refused. */
    public String baseAuth = "0";
    public String identityAuth = "0";
    public String phoneAuth = "0";
    public String bankAuth = "0";
    public String zmAuth = "1";
    public String zhifubaoAuth = "0";

    /**
     * Operator (phone) auth: the service password the login accepts and the codes the later steps accept.
     * The login answers "100" (still logging in) for this many polls first; the third wrong password in a
     * row locks the account ("124"). While phoneAuth is "3" (in review) both steps refuse; once it is "1"
     * the first step answers "2007" (done).
     */
    public String servicePassword = "123456";
    public int operatorLoginPolls = 1;
    public String operatorPictureCode = "8K3D";
    public String operatorSmsCode = "666666";

    /** Bound bank cards; authBindCardRequest adds to it. */
    public final List<Card> cards = new ArrayList<>();

    // ---------------------------------------------------------------- catalogue
    /** Initial price by phone brand (Build.BRAND, matched ignoring case). */
    public final Map<String, Price> prices = new LinkedHashMap<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Model> models = new ArrayList<>();
    public final List<String> banners = new ArrayList<>();

    // ---------------------------------------------------------------- orders and the rest
    public final List<Evaluation> evaluations = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Agreement> agreements = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    /** Version checkUpdate names; the app (1.0.0) offers an update when it is higher. */
    public String currentVersion = "1.0.0";
    /** Card payment: authCardPayConfirm answers unpaid (errorcode TZ03) until a test sets this. */
    public boolean cardPaid = false;
    /** Files served under the base URL by path: the named images, uploads, the APK. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Paths of uploaded files, in order. */
    public final List<String> uploads = new ArrayList<>();

    public static class Card {
        public String bankCardNo, cardtop, cardlast, cardname, bankcode, requestno;
    }

    public static class Price {
        public String initialPrice;
        public boolean isclick;

        public Price(String initialPrice, boolean isclick) {
            this.initialPrice = initialPrice;
            this.isclick = isclick;
        }
    }

    public static class Category {
        public long id;
        public String name, picUrl;
    }

    public static class Model {
        public long id, categoryId;
        public String name, picUrl, initialPrice, recyclingNum;
    }

    public static class Evaluation {
        public int id;
        public String name, evaluationPrice, rentMoney, payMoney, dayRent, status = "已评估";
        public String storageCapacity = "64G", color = "黑色", screenShow = "屏幕完好", serviceHistory = "无维修";
        public String assessMoney, cashPledge = "0.1";
    }

    public static class Order {
        public int id;
        /** 待签约 → (submitRent) 审核中; 待付租, 已付租, 已欠租, 已完结 */
        public String status;
        public String orderNumber, requestno, gmtDatetime, uptDatetime, refundTime;
        public String oweRentTime, oweRentMoney, overtimeMoney, oweTotalMoney;
        public String couponPrice;
        /** Rent paid so far (the detail's "totalwing"). */
        public String paidMoney = "0.00";
        /** "未签署" until the signing service reports "签署完成". */
        public String contractStatus;
        public String blackBox;
        public Evaluation evaluation;
        public String cardNo = "6222021234567890123", cardName = "工商银行";
        /** A payment started (submitPay / payRent) and not yet confirmed. */
        public Payment pending;
    }

    public static class Payment {
        public int days;
        public String money, way;
    }

    public static class Agreement {
        public int id;
        public String type, title, content;
    }

    public static class Message {
        public int id;
        public String title, content, gmtDatetime;
        /** "0" unread, "1" read. */
        public String status = "0";
    }

    // ---------------------------------------------------------------- server
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private HttpServer http;
    private boolean expireNext;
    private int seq = 100;
    private String taskId, taskStage;
    private int loginPolls, wrongPasswords;

    public static BackendServer start() throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.http.createContext("/interface/", s::handle);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/interface/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The next API reply says the login has expired (code 401), whatever was asked. */
    public synchronized void expireLogin() {
        expireNext = true;
    }

    public synchronized Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    public synchronized int unreadCount() {
        int n = 0;
        for (Message m : messages) if ("0".equals(m.status)) n++;
        return n;
    }

    public synchronized Message addMessage(String title, String content) {
        Message m = new Message();
        m.id = ++seq;
        m.title = title;
        m.content = content;
        m.gmtDatetime = now();
        messages.add(0, m);
        return m;
    }

    /** A card as the user binds it: BIN decides the bank. */
    public synchronized Card addCard(String number) {
        Card c = new Card();
        c.bankCardNo = number;
        c.cardtop = number.substring(0, 6);
        c.cardlast = number.substring(number.length() - 4);
        c.bankcode = "UNIONPAY";
        c.cardname = "银联卡";
        for (String[] bin : BINS) {
            if (number.startsWith(bin[0])) {
                c.bankcode = bin[1];
                c.cardname = bin[2];
            }
        }
        c.requestno = "r-" + UUID.randomUUID().toString().replace("-", "");
        cards.add(c);
        return c;
    }

    /** Valuation of a phone at its initial price: rent-back money 80%, day rent 1% of it, five days' rent held back. */
    public synchronized Evaluation addEvaluation(String name, String price) {
        Evaluation e = new Evaluation();
        e.id = ++seq;
        e.name = name;
        e.evaluationPrice = price;
        e.assessMoney = money(new BigDecimal(price).multiply(new BigDecimal("0.9")));
        BigDecimal rent = new BigDecimal(price).multiply(new BigDecimal("0.8"));
        BigDecimal day = rent.multiply(new BigDecimal("0.01"));
        e.rentMoney = money(rent);
        e.dayRent = money(day);
        e.payMoney = money(rent.subtract(day.multiply(new BigDecimal(5))));
        evaluations.add(e);
        return e;
    }

    public synchronized Order addOrder(String status, Evaluation e) {
        Order o = new Order();
        o.id = orders.isEmpty() ? 1 : orders.get(orders.size() - 1).id + 1;
        o.status = status;
        o.evaluation = e;
        o.orderNumber = String.format("XDY20180601%05d", o.id);
        o.requestno = String.format("r-order-%05d", o.id);
        o.gmtDatetime = now();
        o.uptDatetime = o.gmtDatetime;
        o.refundTime = day(5);
        o.contractStatus = "待签约".equals(status) ? "未签署" : "签署完成";
        orders.add(o);
        return o;
    }

    private static final String[][] BINS = {
            {"622202", "ICBC", "工商银行"}, {"621700", "CCB", "建设银行"}, {"622848", "ABC", "农业银行"},
            {"621661", "BOC", "中国银行"}, {"622588", "CMB", "招商银行"}};

    private BackendServer() {
        seedData();
        routes();
    }

    private void seedData() {
        prices.put("Apple", new Price("3000", true));
        prices.put("HUAWEI", new Price("1500", true));
        prices.put("Xiaomi", new Price("1200", true));
        prices.put("OPPO", new Price("800", false));
        // the brand a Robolectric device reports
        prices.put("robolectric", new Price("1000", true));

        String[][] cats = {{"苹果", "iPhone X:3000:1280", "iPhone 8 Plus:2600:986", "iPhone 8:2200:1533", "iPhone 7:1500:2410"},
                {"华为", "Mate 10:2000:764", "P20:2300:532", "nova 3:1400:389"},
                {"小米", "小米 8:1800:1021", "小米 MIX 2:1600:455", "红米 Note 5:700:1876"}};
        for (String[] c : cats) {
            Category cat = new Category();
            cat.id = categories.size() + 1;
            cat.name = c[0];
            cat.picUrl = image("upload/category/" + cat.id + ".png");
            categories.add(cat);
            for (int i = 1; i < c.length; i++) {
                String[] m = c[i].split(":");
                Model model = new Model();
                model.id = models.size() + 1;
                model.categoryId = cat.id;
                model.name = m[0];
                model.initialPrice = m[1];
                model.recyclingNum = m[2];
                model.picUrl = image("upload/phone/" + model.id + ".png");
                models.add(model);
            }
        }
        banners.add(image("upload/banner/1.png"));
        banners.add(image("upload/banner/2.png"));

        String[][] agr = {{"1", "注册协议", "注册即表示您同意本平台的服务条款。"},
                {"4", "手机回租合同", "甲方将手机出售给乙方并租回使用，按日支付租金，租期届满可停租还机。"},
                {"5", "手机租赁价格费用说明", "租金按日计算，每5天为一期；逾期按日收取滞纳金。"}};
        for (String[] a : agr) {
            Agreement agreement = new Agreement();
            agreement.id = Integer.parseInt(a[0]);
            agreement.type = a[0];
            agreement.title = a[1];
            agreement.content = a[2];
            agreements.add(agreement);
        }

        addOrder("待付租", addEvaluation("iPhone X", "2500"));
        Order paid = addOrder("已付租", addEvaluation("Mate 10", "2000"));
        paid.paidMoney = "80.00";
        paid.couponPrice = "10.00";
        Order owing = addOrder("已欠租", addEvaluation("小米 8", "1500"));
        owing.oweRentTime = "3";
        owing.oweRentMoney = "36.00";
        owing.overtimeMoney = "3.60";
        owing.oweTotalMoney = "39.60";
        owing.refundTime = day(-3);
        Order done = addOrder("已完结", addEvaluation("iPhone 7", "1500"));
        done.paidMoney = "60.00";
        addOrder("待签约", addEvaluation("P20", "2300"));

        addMessage("系统消息", "欢迎使用手机回租服务");
        addMessage("租金提醒", "您的订单" + orders.get(0).orderNumber + "待付租，请及时支付");
    }

    // ---------------------------------------------------------------- endpoints
    private void routes() {
        // catalogue
        routes.put("api/category/selectList", r -> categories);
        routes.put("api/phone/selectIndexList", r -> page(models, r));
        routes.put("api/phone/selectListByCategory", r -> {
            List<Model> in = new ArrayList<>();
            for (Model m : models) if (String.valueOf(m.categoryId).equals(r.get("categoryId"))) in.add(m);
            return page(in, r);
        });
        routes.put("api/phone/selectInitialPrice", r -> {
            for (Map.Entry<String, Price> e : prices.entrySet()) {
                if (e.getKey().equalsIgnoreCase(r.get("brand"))) return e.getValue();
            }
            throw new Fail("暂不支持该品牌的估价");
        });
        routes.put("api/eachPicture/selectList", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) list.add(map("id", i + 1, "imgUrl", banners.get(i), "linkUrl", ""));
            return list;
        });
        routes.put("api/dictionaryData/selectByDictName", r -> {
            int top = 0, served = 0;
            for (Model m : models) {
                top = Math.max(top, Integer.parseInt(m.initialPrice));
                served += Integer.parseInt(m.recyclingNum);
            }
            return map("titleText", "手机回租", "priceText", "￥" + top, "buttonText", "立即估价",
                    "leftTitleText", "已服务" + served + "人", "rightTitleText", "共" + models.size() + "款机型");
        });

        // the user
        routes.put("api/user/findLoginUser", r -> map("id", userId, "phone", phone, "name", name, "idCard", idCard));
        routes.put("api/user/payPwdIsExist", r -> new Reply(String.valueOf(payPwd != null), null));
        routes.put("api/authentication/selectMyAuthentication", r -> map("id", userId, "userId", userId,
                "userBaseMsgAuth", baseAuth, "identityAuth", identityAuth, "phoneRecordAuth", phoneAuth,
                "bankCardAuth", bankAuth, "zmAuth", zmAuth, "zhifubaoAuth", zhifubaoAuth, "status", "0"));
        // the identity-check vendor's notice of a finished check
        routes.put("api/authentication/youdunNotify", r -> {
            JsonObject notice = r.json();
            identityAuth = notice.has("result_auth") && "T".equals(notice.get("result_auth").getAsString()) ? "1" : "2";
            return null;
        });
        routes.put("api/userZm/selectThreeElements", r -> map("name", name, "idCard", idCard, "phone", phone));
        routes.put("api/userZhifubao/add", r -> {
            if (isEmpty(r.get("taskId"))) throw new Fail("认证任务不存在");
            zhifubaoAuth = "1";
            return null;
        });
        routes.put("api/yibao/authListquery", r -> {
            if (cards.isEmpty()) return "";
            List<Object> list = new ArrayList<>();
            for (Card c : cards) list.add(map("cardtop", c.cardtop, "cardlast", c.cardlast, "cardname", c.cardname, "bankcode", c.bankcode));
            return gson.toJson(list);
        });
        routes.put("api/yibao/authBindCardRequest", r -> {
            String no = r.get("bankCardNo") == null ? "" : r.get("bankCardNo").replace(" ", "");
            if (!no.matches("\\d{16,19}")) return bankReply(r.get("requestId"), "TZ01", "银行卡号格式不正确");
            for (Card c : cards) if (c.bankCardNo.equals(no)) return bankReply(c.requestno, "TZ02", "该银行卡已绑定");
            Card c = addCard(no);
            bankAuth = "1";
            return bankReply(c.requestno, null, null);
        });

        // operator auth
        routes.put("api/operator/authOne", r -> {
            if ("3".equals(phoneAuth)) throw new Fail("运营商认证正在审核，请稍后刷新");
            if ("1".equals(phoneAuth)) return operator("2007", "运营商已认证", null);
            taskId = "task-" + (++seq);
            taskStage = "LOGIN";
            loginPolls = 0;
            return operator("100", "正在登录运营商", null);
        });
        routes.put("api/operator/authTwo", r -> {
            if ("3".equals(phoneAuth)) throw new Fail("运营商认证正在审核，请稍后刷新");
            if (taskId == null || !taskId.equals(r.get("taskId"))) return operator("112", "认证任务已失效，请重新认证", null);
            String txt = r.get("txt");
            switch (taskStage) {
                case "LOGIN":
                    if (loginPolls++ < operatorLoginPolls) return operator("100", "正在登录运营商", null);
                    if (!phone.equals(r.get("phone"))) return endTask("112", "请使用本人注册手机号认证");
                    if (!servicePassword.equals(r.get("password"))) {
                        return ++wrongPasswords >= 3 ? endTask("124", "服务密码错误次数过多，请明日再试") : endTask("112", "服务密码错误");
                    }
                    wrongPasswords = 0;
                    return askPicture();
                case "PICTURE":
                    if (isEmpty(txt)) return askPicture();
                    if (!operatorPictureCode.equalsIgnoreCase(txt)) return endTask("112", "图片验证码错误");
                    return askSms();
                case "SMS":
                    if (isEmpty(txt)) return askSms();
                    if (!operatorSmsCode.equals(txt)) return endTask("112", "短信验证码错误");
                    phoneAuth = "1";
                    taskStage = "DONE";
                    return operator("137", "认证成功", null);
                default:
                    return operator("137", "认证成功", null);
            }
        });

        // valuation and orders
        routes.put("api/evaluation/addEvaluation", r -> {
            JsonObject body = r.json();
            String price = body.has("evaluationPrice") ? body.get("evaluationPrice").getAsString() : null;
            if (!body.has("name") || isEmpty(price)) throw new Fail("估价信息不完整");
            return evaluation(addEvaluation(body.get("name").getAsString(), price));
        });
        routes.put("api/evaluation/findMyEvaluation", r -> evaluations.isEmpty() ? null : evaluation(evaluations.get(evaluations.size() - 1)));
        routes.put("api/order/findOrderStatus", r -> {
            for (Order o : orders) if ("审核中".equals(o.status)) throw new Fail("您的租赁申请正在审核中");
            return null;
        });
        routes.put("api/order/findOrderDetails", r -> {
            Order o = orderOf(r.get("orderId"));
            return map("order", orderJson(o), "totalwing", o.paidMoney);
        });
        routes.put("api/protocol/selectOneByType", r -> {
            for (Agreement a : agreements) if (a.type.equals(r.get("type")) || a.title.equals(r.get("type"))) return a;
            throw new Fail("协议不存在");
        });
        routes.put("api/contract/selectStatus", r -> orderOf(r.get("orderId")).contractStatus);
        routes.put("api/order/submitRent", r -> {
            Order o = orderOf(r.get("orderId"));
            Agreement contract = null;
            for (Agreement a : agreements) if ("4".equals(a.type)) contract = a;
            if (contract == null || !String.valueOf(contract.id).equals(r.get("contractId"))) throw new Fail("合同协议不存在");
            if (isEmpty(r.get("blackBox"))) throw new Fail("设备信息获取失败");
            if (!"待签约".equals(o.status)) throw new Fail("该订单已提交");
            o.status = "审核中";
            o.blackBox = r.get("blackBox");
            o.uptDatetime = now();
            addMessage("申请提交", "您的订单" + o.orderNumber + "已提交，请等待审核");
            return null;
        });

        // rent payment
        routes.put("api/order/payRent", r -> {
            Order o = payable(r, "YOUR_RENT_PAY_SALT");
            o.pending = payment(r, "1".equals(r.get("paytype")) ? "alipay" : "wechat");
            if ("alipay".equals(o.pending.way)) {
                String biz = "{\"out_trade_no\":\"" + o.requestno + "\",\"total_amount\":\"" + r.get("money") + "\",\"subject\":\"租金\"}";
                return map("alipay", "app_id=2018000000000000&method=alipay.trade.app.pay&biz_content=" + biz
                        + "&sign=" + md5(biz));
            }
            String prepay = "wx" + System.currentTimeMillis() + (++seq);
            String nonce = md5(prepay).substring(0, 16);
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            return map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000000", "prepayid", prepay, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", time, "sign", md5(prepay + nonce + time).toUpperCase());
        });
        routes.put("api/lianlian/payRent", r -> {
            Order o = orderOf(r.get("orderId"));
            o.pending = payment(r, "lianlian");
            String risk = gson.toJson(map("user_info_full_name", name, "user_info_id_no", idCard, "user_info_bind_phone", phone));
            return map("oidPartner", "201800000000", "userId", String.valueOf(userId), "signType", "MD5",
                    "sign", md5(o.requestno + r.get("money") + risk), "riskItem", risk);
        });
        routes.put("api/yibao/cardPay", r -> {
            Order o = payable(r, "YOUR_CARD_PAY_SALT");
            boolean bound = false;
            for (Card c : cards) bound |= c.cardtop.equals(r.get("cardTop")) && c.cardlast.equals(r.get("cardLast"));
            if (!bound) return bankReply(null, "TZ05", "该银行卡未绑定");
            o.pending = payment(r, "card");
            return bankReply(o.requestno, null, null);
        });
        routes.put("api/yibao/cardPayConfirm", r -> {
            Order o = null;
            for (Order x : orders) if (x.requestno.equals(r.get("requestId")) && x.pending != null) o = x;
            if (o == null) return bankReply(r.get("requestId"), "TZ04", "没有待确认的支付");
            if (!cardPaid) return bankReply(o.requestno, "TZ03", "支付未完成");
            settle(o);
            return bankReply(o.requestno, null, null);
        });

        // messages, version, uploads
        routes.put("api/userMessage/selectCount", r -> map("count", unreadCount()));
        routes.put("api/userMessage/selectList", r -> readAll());
        routes.put("api/version/selectCurrentVersion", r -> {
            String path = "download/xdy-" + currentVersion + ".apk";
            files.put(path, apk(currentVersion));
            return map("code", currentVersion, "link", baseUrl() + path, "content", "新版本 " + currentVersion);
        });
        routes.put("api/attachment/uploadFiles", r -> {
            List<String> urls = new ArrayList<>();
            for (byte[][] part : r.files()) {
                String path = "upload/user/" + (++seq) + new String(part[0], StandardCharsets.UTF_8);
                files.put(path, part[1]);
                uploads.add(path);
                urls.add(baseUrl() + path);
            }
            if (urls.isEmpty()) throw new Fail("请选择图片");
            return urls;
        });
    }

    private Object page(List<Model> all, Req r) {
        // current is the 1-based number of the first record, size the records per page
        int current = Math.max(1, Integer.parseInt(r.get("current")));
        int size = Integer.parseInt(r.get("size"));
        List<Object> records = new ArrayList<>();
        for (int i = current - 1; i < Math.min(all.size(), current - 1 + size); i++) {
            Model m = all.get(i);
            String classify = "";
            for (Category c : categories) if (c.id == m.categoryId) classify = c.name;
            records.add(map("id", m.id, "name", m.name, "picUrl", m.picUrl, "initialPrice", m.initialPrice,
                    "recyclingNum", m.recyclingNum, "classify", map("id", m.categoryId, "name", classify)));
        }
        return map("total", all.size(), "size", size, "current", current, "records", records);
    }

    private Object operator(String code, String message, String authCode) {
        return map("code", code, "message", message, "taskId", taskId, "nextStage", taskStage, "authCode", authCode);
    }

    private Object askPicture() {
        taskStage = "PICTURE";
        return operator("101", "请输入图片验证码", Base64.getEncoder().encodeToString(png(new Color(0x9E9E9E))));
    }

    private Object askSms() {
        taskStage = "SMS";
        return operator("105", "短信验证码已发送至" + phone, null);
    }

    private Object endTask(String code, String message) {
        Object reply = operator(code, message, null);
        taskId = null;
        taskStage = null;
        return reply;
    }

    private Object bankReply(String requestno, String errorcode, String errormsg) {
        return map("requestno", requestno, "errorcode", errorcode, "errormsg", errormsg);
    }

    private Object evaluation(Evaluation e) {
        return map("id", e.id, "name", e.name, "evaluationPrice", e.evaluationPrice, "rentMoney", e.rentMoney,
                "payMoney", e.payMoney, "dayRent", e.dayRent, "status", e.status);
    }

    private Object orderJson(Order o) {
        Evaluation e = o.evaluation;
        Map<String, Object> ev = map("name", e.name, "evaluationPrice", e.evaluationPrice, "rentMoney", e.rentMoney,
                "payMoney", e.payMoney, "storageCapacity", e.storageCapacity, "color", e.color, "screenShow", e.screenShow,
                "serviceHistory", e.serviceHistory, "paramSetting", map("assessMoney", e.assessMoney, "cashPledge", e.cashPledge),
                "bankCard", map("bankCardNo", o.cardNo, "bankCardName", o.cardName));
        return map("id", String.valueOf(o.id), "orderNumber", o.orderNumber, "status", o.status, "dayRent", e.dayRent,
                "requestno", o.requestno, "gmtDatetime", o.gmtDatetime, "uptDatetime", o.uptDatetime, "refundTime", o.refundTime,
                "oweRentTime", o.oweRentTime, "oweRentMoney", o.oweRentMoney, "overtimeMoney", o.overtimeMoney,
                "oweTotalMoney", o.oweTotalMoney, "userCoupon", o.couponPrice == null ? null : map("price", o.couponPrice),
                "evaluation", ev);
    }

    private Order orderOf(String id) {
        try {
            Order o = order(Integer.parseInt(id));
            if (o != null) return o;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("订单不存在");
    }

    /** An order that can take rent: signed secret = MD5(days + money + salt), a positive amount. */
    private Order payable(Req r, String salt) {
        Order o = orderOf(r.get("orderId"));
        if (!md5(r.get("days") + r.get("money") + salt).equalsIgnoreCase(r.get("secret"))) throw new Fail("签名校验失败");
        if (!"待付租".equals(o.status) && !"已付租".equals(o.status) && !"已欠租".equals(o.status)) {
            throw new Fail("该订单当前不能支付租金");
        }
        return o;
    }

    private Payment payment(Req r, String way) {
        Payment p = new Payment();
        p.days = Integer.parseInt(r.get("days"));
        p.money = r.get("money");
        p.way = way;
        if (new BigDecimal(p.money).signum() <= 0) throw new Fail("支付金额有误");
        return p;
    }

    /** Applies a confirmed payment: days -1 stops the rent (order ends), 0 pays the arrears, more pays days ahead. */
    private void settle(Order o) {
        Payment p = o.pending;
        o.pending = null;
        o.paidMoney = money(new BigDecimal(o.paidMoney).add(new BigDecimal(p.money)));
        o.oweRentTime = o.oweRentMoney = o.overtimeMoney = o.oweTotalMoney = null;
        o.status = p.days == -1 ? "已完结" : "已付租";
        if (p.days > 0) o.refundTime = day(p.days);
        o.uptDatetime = now();
        addMessage("支付成功", "订单" + o.orderNumber + "已支付" + p.money + "元");
    }

    private List<Message> readAll() {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            Message copy = gson.fromJson(gson.toJson(m), Message.class);
            list.add(copy);
            m.status = "1";
        }
        return list;
    }

    // ---------------------------------------------------------------- HTTP
    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/interface/".length());
            Function<Req, Object> route = routes.get(path);
            if (route == null) {
                byte[] file = files.get(path);
                send(ex, file == null ? 404 : 200, path.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : "image/png", file == null ? new byte[0] : file);
                return;
            }
            Map<String, Object> reply;
            if (expireNext) {
                expireNext = false;
                reply = map("code", 401, "msg", "登录已过期，请重新登录", "data", null);
            } else {
                try {
                    Object data = route.apply(new Req(ex));
                    String msg = "成功";
                    if (data instanceof Reply) {
                        msg = ((Reply) data).msg;
                        data = ((Reply) data).data;
                    }
                    reply = map("code", 200, "msg", msg, "data", data);
                } catch (Fail f) {
                    reply = map("code", 500, "msg", f.getMessage(), "data", null);
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A failed reply (code 500) with this message. */
    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** A successful reply whose msg carries the answer. */
    private static class Reply {
        final String msg;
        final Object data;

        Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** Query and form parameters, and the body, of one request. */
    private static class Req {
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        final String type;

        Req(HttpExchange ex) throws IOException {
            body = ex.getRequestBody().readAllBytes();
            type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            parse(ex.getRequestURI().getRawQuery());
            if (type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String get(String key) {
            return params.get(key);
        }

        JsonObject json() {
            JsonObject o = new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            return o == null ? new JsonObject() : o;
        }

        /** The file parts of a multipart body: {extension, content}. */
        List<byte[][]> files() {
            List<byte[][]> out = new ArrayList<>();
            int b = type.indexOf("boundary=");
            if (b < 0) return out;
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0];
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
                String headers = part.substring(0, head);
                String file = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String ext = file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".png";
                String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                out.add(new byte[][]{ext.getBytes(StandardCharsets.UTF_8), content.getBytes(StandardCharsets.ISO_8859_1)});
            }
            return out;
        }
    }

    // ---------------------------------------------------------------- helpers
    /** Serves a plain image at this path (relative to the base URL) and returns the path. */
    public synchronized String image(String path) {
        files.put(path, png(new Color(0x40 + Math.abs(path.hashCode()) % 0x80, 0x90, 0xC0)));
        return path;
    }

    /** A small plain image of one colour. */
    static byte[] png(Color color) {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The package checkUpdate links to: a zip holding a manifest that names the version. */
    private static byte[] apk(String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.zaldavia.xdy\" android:versionName=\"" + version + "\"/>")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.DOWN).toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String day(int fromToday) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * 86_400_000L));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
