// Stands in for the crawler-cloud service's logic: its users' accounts on each site, the login
// sessions kept per token (logTag), the SMS codes and captchas it sends, housing-fund cities.
package com.lorrevik.crawler.cloud.sdk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class CrawlerService {

    static final String OK = "CCOM1000";
    static final String LOGIN_SMS = "CCOM3069";
    static final String AUTH_SMS = "CCOM3014";
    static final String CAPTCHA = "CCOM3066";
    static final String EXTRA_DATA = "CCOM4211";
    static final String BAD_PARAM = "CCOM1001";
    static final String BAD_LOGIN = "CCOM3001";
    static final String BAD_CODE = "CCOM3002";
    static final String NO_CODE = "CCOM3003";
    static final String BAD_SESSION = "CCOM3004";
    static final String UNSUPPORTED = "CCOM3007";

    private static final Map<Integer, String> SERVICES = new HashMap<>();

    static {
        String[] names = {"email", "jd", "tb", "mno", "alipay", "chsi", null, null, "hfund", null,
                "maimai", "linkedin", "rhzx", "qq", "qqmail", "163mail", "126mail", "139mail",
                "sinamail", "sohumail", "alimail", "hotmail", "weibo", "didi", "zm"};
        for (int i = 1; i < names.length; i++) {
            if (names[i] != null) SERVICES.put(i, names[i]);
        }
    }

    /** An account on one site; phone gets its SMS codes. */
    static final class Account {
        final String user;
        String pwd;
        final String phone;
        final boolean loginSms;
        final boolean authSms;
        final String extra; // rhzx: identity code; mno: contacts a reset must name

        Account(String user, String pwd, String phone, boolean loginSms, boolean authSms, String extra) {
            this.user = user;
            this.pwd = pwd;
            this.phone = phone;
            this.loginSms = loginSms;
            this.authSms = authSms;
            this.extra = extra;
        }
    }

    /** A login in progress, reached by its token. */
    static final class Session {
        final String token = UUID.randomUUID().toString().replace("-", "");
        final String site;
        final Account account;
        String step; // LOGIN_SMS, AUTH_SMS, CAPTCHA, RESET or OK
        String code; // the SMS code or captcha sent for this step
        boolean finished;

        Session(String site, Account account, String step) {
            this.site = site;
            this.account = account;
            this.step = step;
        }
    }

    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Map<String, Object>> cities = new ArrayList<>();
    private final Map<String, Map<String, Object>> loginTypes = new HashMap<>();
    private String lastSmsCode;
    private String lastCaptcha;
    private int finishedTasks;

    CrawlerService(String baseUrl) {
        this.baseUrl = baseUrl;
        add("mno", new Account("13800000001", "111111", "13800000001", false, false, "13900000000,13700000000"));
        add("mno", new Account("13800000002", "222222", "13800000002", true, false, ""));
        add("mno", new Account("13800000003", "333333", "13800000003", false, true, ""));
        add("jd", new Account("jduser", "jdpass", "13800000004", true, false, null));
        add("tb", new Account("tbuser", "tbpass", "13800000005", true, false, null));
        add("maimai", new Account("mmuser", "mmpass", "13800000006", false, false, null));
        add("rhzx", new Account("zxuser", "zxpass", "13800000007", false, false, "a1b2c3"));
        add("hfund:110100:1", new Account("110101199001011234", "hf1234", null, false, false, null));
        add("hfund:110100:2", new Account("1100001234", "hf1234", null, false, false, null));
        add("hfund:310100:1", new Account("310101199001011234", "hf5678", null, false, false, null));
        // 北京 asks for a captcha on each login, 上海 does not.
        city("110100", "北京", "B", "beijing", "110000", "北京市", true,
                new String[]{"1", "身份证号登录", "idCard", "身份证号"}, new String[]{"2", "公积金账号登录", "account", "公积金账号"});
        city("310100", "上海", "S", "shanghai", "310000", "上海市", false,
                new String[]{"1", "身份证号登录", "idCard", "身份证号"});
    }

    private void add(String site, Account account) {
        accounts.put(site + ":" + account.user, account);
    }

    private void city(String code, String name, String letter, String spell, String province,
            String provinceDesc, boolean captcha, String[]... types) {
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("cityCode", code);
        city.put("cityCodeDesc", name);
        city.put("status", "1");
        city.put("firstLetter", letter);
        city.put("spell", spell);
        city.put("province", province);
        city.put("provinceDesc", provinceDesc);
        city.put("captcha", captcha);
        cities.add(city);
        List<Map<String, Object>> cmds = new ArrayList<>();
        for (String[] type : types) {
            Map<String, Object> cmd = new LinkedHashMap<>();
            cmd.put("loginType", type[0]);
            cmd.put("loginName", type[1]);
            cmd.put("loginFields", Arrays.asList(field(type[2], type[3]), field("password", "密码")));
            cmds.add(cmd);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("cityCode", code);
        info.put("cityCodeDesc", name);
        info.put("loginCmdFields", cmds);
        loginTypes.put(code, info);
    }

    private static Map<String, Object> field(String code, String name) {
        Map<String, Object> field = new LinkedHashMap<>();
        field.put("code", code);
        field.put("name", name);
        field.put("des", "请输入" + name);
        return field;
    }

    static Map<String, Object> reply(String code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    private static Map<String, Object> reply(String code, String message, Session session) {
        Map<String, Object> reply = reply(code, message);
        reply.put("logTag", session.token);
        return reply;
    }

    synchronized String lastSmsCode() {
        return lastSmsCode;
    }

    synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    synchronized int finishedTasks() {
        return finishedTasks;
    }

    /**
     * @return the reply to a request on path, or null for a path the service does not have
     */
    synchronized Map<String, Object> answer(String path, JsonObject body) {
        if (isEmpty(str(body, "partnerId"))) return reply(BAD_PARAM, "缺失参数partnerId");
        switch (path) {
            case "/clweb/api/common/config": return config(body);
            case "/clweb/api/common/loginreport":
                boolean known = SERVICES.containsKey(integer(body, "serviceId"));
                return known && integer(body, "status") >= 1 && integer(body, "status") <= 3
                        ? reply(OK, "上报成功") : reply(BAD_PARAM, "上报参数错误");
            case "/clweb/api/mno/login": return mnoLogin(body);
            case "/clweb/api/mno/sendloginsms": return sendSms(body, "mno", LOGIN_SMS);
            case "/clweb/api/mno/sendauthsms": return sendSms(body, "mno", AUTH_SMS);
            case "/clweb/api/mno/sendresetpwdsms": return sendSms(body, "mno", "RESET");
            case "/clweb/api/mno/verifyauthsms": return verifyAuthSms(body);
            case "/clweb/api/mno/resetpwd": return resetPwd(body);
            case "/clweb/api/jd/login": return smsLogin(body, "jd", "jd", true);
            case "/clweb/api/tb/login": return smsLogin(body, "tb", "tb", false);
            case "/clweb/api/tb/sendloginsms": return sendSms(body, "tb", LOGIN_SMS);
            case "/clweb/api/zm/login": return smsLogin(body, "zm", "tb", true);
            case "/clweb/api/zm/taskfinish": return taskFinish(body);
            case "/clweb/api/maimai/login": return plainLogin(body, "maimai");
            case "/clweb/api/rhzx/login": return plainLogin(body, "rhzx");
            case "/clweb/api/hfund/supportcity": return supportCity();
            case "/clweb/api/hfund/logintype": return loginType(body);
            case "/clweb/api/hfund/login": return hfundLogin(body);
            case "/clweb/api/hfund/getcaptcha": return getCaptcha(body);
            default: return null;
        }
    }

    private Map<String, Object> config(JsonObject body) {
        String site = SERVICES.get(integer(body, "serviceId"));
        if (site == null) return reply(UNSUPPORTED, "未知服务");
        String page = baseUrl + "/clweb/h5/" + site;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("url", page + "/login");
        info.put("loginUrl", page + "/auth");
        info.put("h5Url", page + "/h5");
        Map<String, Object> reply = reply(OK, "成功");
        reply.put("loginInfo", info);
        return reply;
    }

    /** 运营商登录: the password, then a login SMS code or an auth SMS code if the carrier asks. */
    private Map<String, Object> mnoLogin(JsonObject body) {
        Account account = accounts.get("mno:" + str(body, "mobile"));
        String smsCode = str(body, "smsCode");
        if (account == null || !account.pwd.equals(str(body, "pwd"))) return reply(BAD_LOGIN, "手机号或服务密码错误");
        Session session;
        if (!isEmpty(smsCode)) {
            session = session(body, "mno", LOGIN_SMS);
            Map<String, Object> failure = checkCode(session, smsCode);
            if (failure != null) return failure;
            if (session.account != account) return reply(BAD_SESSION, "非法操作");
        } else {
            session = newSession("mno", account, account.loginSms ? LOGIN_SMS : null);
            if (account.loginSms) return reply(LOGIN_SMS, "请输入登录短信验证码", session);
        }
        if (account.authSms) {
            advance(session, AUTH_SMS);
            return reply(AUTH_SMS, "需要输入授权验证码", session);
        }
        advance(session, OK);
        return reply(OK, "登录成功", session);
    }

    private Map<String, Object> verifyAuthSms(JsonObject body) {
        Session session = session(body, "mno", AUTH_SMS);
        Map<String, Object> failure = checkCode(session, str(body, "smsCode"));
        if (failure != null) return failure;
        advance(session, OK);
        return reply(OK, "授权成功", session);
    }

    /** 重置服务密码: first call names the data needed, the second brings it with the SMS code. */
    private Map<String, Object> resetPwd(JsonObject body) {
        if (isEmpty(str(body, "logTag"))) {
            Account account = accounts.get("mno:" + str(body, "mobile"));
            if (account == null) return reply(BAD_LOGIN, "该手机号暂不支持重置密码");
            Session session = newSession("mno", account, "RESET");
            boolean contacts = !account.extra.isEmpty();
            Map<String, Object> reply = reply(EXTRA_DATA,
                    contacts ? "请输入短信验证码、新服务密码和近期通话号码" : "请输入短信验证码和新服务密码", session);
            reply.put("extra1", "smsCode");
            reply.put("extra2", "pwd");
            if (contacts) reply.put("extra3", "callNumbers");
            return reply;
        }
        Session session = session(body, "mno", "RESET");
        Map<String, Object> failure = checkCode(session, str(body, "smsCode"));
        if (failure != null) return failure;
        String pwd = str(body, "pwd");
        if (pwd == null || !pwd.matches("\\d{6}")) return reply(BAD_PARAM, "服务密码须为6位数字");
        Account account = session.account;
        if (!account.extra.isEmpty()) {
            // The recent call numbers come as a JSON array.
            JsonElement given = body.get("callNumbers");
            List<String> numbers = new ArrayList<>();
            if (given != null && given.isJsonArray()) {
                for (JsonElement number : given.getAsJsonArray()) numbers.add(number.getAsString());
            }
            boolean valid = !numbers.isEmpty();
            for (String number : numbers) valid &= Arrays.asList(account.extra.split(",")).contains(number);
            if (!valid) return reply(BAD_PARAM, "通话号码不正确");
        }
        account.pwd = pwd;
        advance(session, OK);
        return reply(OK, "重置密码成功", session);
    }

    /**
     * 京东/淘宝/芝麻登录: account and password (淘宝 and 芝麻 also take the bound phone alone),
     * then the login SMS code if the account asks for one. autoSend: the SMS goes out with the
     * CCOM3069 reply; else the SDK asks for it (sendloginsms).
     */
    private Map<String, Object> smsLogin(JsonObject body, String site, String accountSite, boolean autoSend) {
        String smsCode = str(body, "smsCode");
        if (!isEmpty(smsCode)) {
            Session session = session(body, site, LOGIN_SMS);
            Map<String, Object> failure = checkCode(session, smsCode);
            if (failure != null) return failure;
            advance(session, OK);
            return reply(OK, "登录成功", session);
        }
        String user = str(body, "userName");
        boolean smsOnly = "2".equals(str(body, "type")) || "tbsms".equals(str(body, "loginType"));
        Account account = accounts.get(accountSite + ":" + user);
        if (account == null && smsOnly) {
            for (Account a : accounts.values()) {
                if (accounts.get(accountSite + ":" + a.user) == a && user != null && user.equals(a.phone)) account = a;
            }
        }
        if (account == null || (!smsOnly && !account.pwd.equals(str(body, "pwd")))) {
            return reply(BAD_LOGIN, "账号或密码错误");
        }
        if (!smsOnly && !account.loginSms) return reply(OK, "登录成功", newSession(site, account, OK));
        Session session = newSession(site, account, LOGIN_SMS);
        if (autoSend) sendCode(session);
        return reply(LOGIN_SMS, autoSend ? "短信验证码已发送至" + mask(account.phone) : "请获取短信验证码", session);
    }

    private Map<String, Object> sendSms(JsonObject body, String site, String step) {
        Session session = session(body, site, step);
        if (session == null) return reply(BAD_SESSION, "非法操作");
        sendCode(session);
        return reply(OK, "短信验证码已发送至" + mask(session.account.phone), session);
    }

    private Map<String, Object> taskFinish(JsonObject body) {
        Session session = session(body, "zm", OK);
        if (session == null) return reply(BAD_SESSION, "非法操作");
        session.finished = true;
        finishedTasks++;
        return reply(OK, "任务已结束");
    }

    /** 脉脉/人行征信: one step; 人行征信 also checks the identity code. */
    private Map<String, Object> plainLogin(JsonObject body, String site) {
        Account account = accounts.get(site + ":" + str(body, "userName"));
        if (account == null || !account.pwd.equals(str(body, "pwd"))) return reply(BAD_LOGIN, "账号或密码错误");
        if ("rhzx".equals(site) && !account.extra.equals(str(body, "codeId"))) {
            return reply(BAD_LOGIN, "身份验证码错误");
        }
        return reply(OK, "登录成功");
    }

    private Map<String, Object> supportCity() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("total", cities.size());
        info.put("cityInfoList", cities);
        Map<String, Object> reply = reply(OK, "成功");
        reply.put("supportCityInfo", info);
        return reply;
    }

    private Map<String, Object> loginType(JsonObject body) {
        Map<String, Object> info = loginTypes.get(str(body, "cityCode"));
        if (info == null) return reply(UNSUPPORTED, "暂不支持该城市");
        Map<String, Object> reply = reply(OK, "成功");
        reply.put("loginTypeInfo", info);
        return reply;
    }

    /** 公积金登录: the city's form fields; a city that asks for a captcha gets it checked first. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> hfundLogin(JsonObject body) {
        String cityCode = str(body, "cityCode");
        String loginType = str(body, "loginType");
        Map<String, Object> info = loginTypes.get(cityCode);
        if (info == null) return reply(UNSUPPORTED, "暂不支持该城市");
        Map<String, Object> cmd = null;
        for (Map<String, Object> c : (List<Map<String, Object>>) info.get("loginCmdFields")) {
            if (c.get("loginType").equals(loginType)) cmd = c;
        }
        if (cmd == null) return reply(BAD_PARAM, "登录类型无效");
        JsonObject extra = body.has("extraData") ? body.getAsJsonObject("extraData") : new JsonObject();
        List<Map<String, Object>> fields = (List<Map<String, Object>>) cmd.get("loginFields");
        for (Map<String, Object> field : fields) {
            if (isEmpty(str(extra, (String) field.get("code")))) return reply(BAD_PARAM, "请输入" + field.get("name"));
        }
        Account account = accounts.get("hfund:" + cityCode + ":" + loginType + ":"
                + str(extra, (String) fields.get(0).get("code")));
        boolean captcha = false;
        for (Map<String, Object> city : cities) {
            if (city.get("cityCode").equals(cityCode)) captcha = (Boolean) city.get("captcha");
        }
        String typed = str(body, "captcha");
        if (captcha && typed == null) {
            Session session = newSession("hfund", account, CAPTCHA);
            return captchaReply(CAPTCHA, "请输入图片验证码", session);
        }
        if (captcha) {
            Session session = session(body, "hfund", CAPTCHA);
            if (session == null) return reply(BAD_SESSION, "非法操作");
            if (!typed.equalsIgnoreCase(session.code)) return captchaReply(CAPTCHA, "验证码错误，请重新输入", session);
            advance(session, OK);
        }
        if (account == null || !account.pwd.equals(str(extra, "password"))) return reply(BAD_LOGIN, "账号或密码错误");
        return reply(OK, "登录成功");
    }

    private Map<String, Object> getCaptcha(JsonObject body) {
        Session session = session(body, "hfund", CAPTCHA);
        if (session == null) return reply(BAD_SESSION, "非法操作");
        return captchaReply(OK, "成功", session);
    }

    private Map<String, Object> captchaReply(String code, String message, Session session) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) text.append(random.nextInt(10));
        session.code = text.toString();
        lastCaptcha = session.code;
        Map<String, Object> reply = reply(code, message, session);
        reply.put("captchaData", Base64.getEncoder().encodeToString(CaptchaImage.png(session.code)));
        return reply;
    }

    private Session newSession(String site, Account account, String step) {
        Session session = new Session(site, account, step);
        sessions.put(session.token, session);
        return session;
    }

    /** The live session the body's token names, if it is at step on site. */
    private Session session(JsonObject body, String site, String step) {
        String tag = str(body, "logTag");
        Session session = tag == null ? null : sessions.get(tag);
        if (session == null || session.finished || !session.site.equals(site) || !step.equals(session.step)) {
            return null;
        }
        return session;
    }

    private Map<String, Object> checkCode(Session session, String code) {
        if (session == null) return reply(BAD_SESSION, "非法操作");
        if (session.code == null) return reply(NO_CODE, "请先获取短信验证码");
        if (isEmpty(code) || !code.equals(session.code)) return reply(BAD_CODE, "短信验证码错误");
        return null;
    }

    /** The session goes on to its next step; a code sent for the last one is used up. */
    private static void advance(Session session, String step) {
        session.step = step;
        session.code = null;
    }

    private void sendCode(Session session) {
        session.code = String.format("%06d", random.nextInt(1000000));
        lastSmsCode = session.code;
    }

    private static String mask(String phone) {
        return phone == null || phone.length() < 11 ? "" : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int integer(JsonObject body, String key) {
        try {
            return Integer.parseInt(str(body, key));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
