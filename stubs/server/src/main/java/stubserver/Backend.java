// Stand-in for the app's backend: the state (tokens, wallets, values, history, topics, campaigns) and every call's reply.
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

/**
 * All state lives in memory and every reply is computed from it. Calls are synchronized: the stand-in
 * serves one device, so one lock is enough.
 */
final class Backend {
    /** Zone for TORIHIKI_BI/TIME, dates and campaign times (the app reads them in the device's zone). */
    static final ZoneId ZONE = ZoneId.of(System.getProperty("stubserver.zone", ZoneId.systemDefault().getId()));
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HHmmss");
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /**
     * 17 digits, down to the millisecond.
     */
    static final DateTimeFormatter CHARGED = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

    /**
     * call() drops an expired token and answers A71, so the app has to get a new one from aif1000.
     */
    static final Duration TOKEN_TTL = Duration.ofMinutes(30);
    static final Duration AUTH_CODE_TTL = Duration.ofMinutes(30);
    static final Duration BARCODE_TTL = Duration.ofSeconds(300); // the app shows a barcode for 300 s
    /**
     * locked() reports the remaining time rounded up to whole hours.
     */
    static final Duration LOCK_TIME = Duration.ofHours(1);
    /**
     * The fifth wrong code locks the key; the first four each get 142.
     */
    static final int MAX_CODE_FAILURES = 5;

    /** The app's calls: api host paths and campaign host paths. */
    static final Set<String> APP_PATHS = Set.of(
            "/authApi/aif1000", "/authApi/aif1100", "/authApi/apif1520", "/authApi/apif0100", "/authApi/apif0120",
            "/authApi/apif1040", "/authApi/apif1080", "/authApi/apif1090", "/authApi/apif1070", "/authApi/apif0400",
            "/app/payment-check", "/authApi/apif1550", "/authApi/apif1560", "/authApi/apif1210", "/authApi/apif1220",
            "/campaigns/unified", "/campaigns/entry", "/user");
    /** Calls made before a wallet exists, with a token of kind A0004/A0005/A0006 (any valid token is taken). */
    private static final Set<String> NO_WALLET_PATHS = Set.of("/authApi/apif1520", "/authApi/aif1100", "/authApi/apif1090");
    /**
     * Only A0002 binds a wallet; the other kinds reach just NO_WALLET_PATHS.
     */
    private static final Set<String> TOKEN_KINDS = Set.of("A0001", "A0002", "A0004", "A0005", "A0006");
    private static final Set<String> GENDERS = Set.of("Man", "Woman", "NoAnswer", "NotSelected");

    /**
     * wallet is null for every kind but A0002.
     */
    record Token(String kind, String wallet, Instant expires) { }
    /**
     * failures is a one-slot array, so the count can change inside a record whose fields are
     * final.
     */
    record Pending(String mail, String code, Instant expires, int[] failures) { }
    /**
     * used is a one-slot array for the same reason; it turns true after one successful payment.
     */
    record Barcode(String code, String wallet, Instant expires, boolean[] used) { }
    record Row(LocalDateTime at, String jiyu, String detail, long granted, long used, String shop, String note) { }
    record Topic(String no, LocalDate start, LocalDate end, boolean html, String title, String body) { }
    record Campaign(String id, boolean instant, LocalDateTime start, LocalDateTime end, int winPercent,
                    String link, String image, String title, String description) { }
    record CampaignUser(String id, String birthYear, String gender, String postalCode) { }

    static final class Value {
        final String code, name, image;
        final long amount;
        final LocalDate start, end;
        String status; // 1 valid, 2 used, 4 expired, 5 suspended
        String chargedTo;
        String franchiseCode = "", franchiseName = ""; // set for a value that only one franchise's stores take

        Value(String code, long amount, LocalDate start, LocalDate end, String status, String image, String name) {
            this.code = code; this.amount = amount; this.start = start; this.end = end;
            this.status = status; this.image = image; this.name = name;
        }

        /** The value's management number (KANRI_CD), 16 digits taken from its code. */
        String kanri() {
            // The unsigned hash is at most 4294967295, and times 1000003 that is 4294980179901885,
            // still 16 digits, so the padding always gives exactly 16. A hash of 1 gives
            // 0000000001000003. Distinct codes can share a number.
            return String.format("%016d", Integer.toUnsignedLong(code.hashCode()) * 1000003L);
        }
    }

    static final class Held {
        final Value value;
        final LocalDateTime chargedAt;
        long balance;

        Held(Value value, LocalDateTime chargedAt) {
            this.value = value; this.chargedAt = chargedAt; this.balance = value.amount;
        }

        /** VALUE_STS of a value in a wallet: 6 charged, 2 used up, 4 expired. */
        String status(LocalDate today) {
            // Balance is checked first, so a used-up value that has also ended reads 2, not 4.
            if (balance <= 0) return "2";
            if (value.end.isBefore(today)) return "4";
            return "6";
        }
    }

    static final class Wallet {
        final String cd, password;
        String mail, pushToken = "";
        boolean magazine, active = true;
        String withdrawnOn;
        final List<Held> held = new ArrayList<>();
        final List<Row> history = new ArrayList<>();
        final Set<String> readTopics = new HashSet<>();
        final Map<String, Boolean> entries = new HashMap<>(); // campaign id -> won

        Wallet(String cd, String password, String mail) {
            this.cd = cd; this.password = password; this.mail = mail;
        }
    }

    private final Path dataDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Wallet> wallets = new LinkedHashMap<>();
    private final Map<String, Value> values = new LinkedHashMap<>();
    private final List<Topic> topics = new ArrayList<>();
    private final List<Campaign> campaigns = new ArrayList<>();
    private final Map<String, Pending> mailAuth = new HashMap<>();   // by lower-case address
    private final Map<String, Pending> mailUpdate = new HashMap<>(); // by wallet code
    private final Map<String, Instant> locks = new HashMap<>();      // address or "wallet:"+code
    private final Map<String, Barcode> barcodes = new HashMap<>();
    private final Map<String, CampaignUser> campaignUsers = new HashMap<>(); // by wallet code
    /**
     * Volatile because setForceUpdate and forceUpdate() run without the lock.
     */
    private volatile boolean forceUpdate;

    Backend(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        loadSeed();
    }

    // ---------------------------------------------------------------- dispatch

    synchronized Reply call(String path, Map<String, String> f, String authorization, String walletHeader) {
        // Checked before anything else, token issue included, so the app gets A77 on every call
        // while this is on.
        if (forceUpdate) return Reply.error("A77");
        if (path.equals("/authApi/aif1000")) return token(f);

        // A missing header becomes "", which matches no token, so the reply is A70.
        String bearer = authorization == null ? "" : authorization.replaceFirst("^Bearer", "").trim();
        Token t = tokens.get(bearer);
        if (t == null) return Reply.error("A70");
        if (Instant.now().isAfter(t.expires())) {
            tokens.remove(bearer);
            return Reply.error("A71");
        }
        // These three take any valid token kind, including A0002.
        switch (path) {
            case "/authApi/apif1520": return requestMailAuth(f);
            case "/authApi/aif1100": return confirmMailAuth(f);
            case "/authApi/apif1090": return findValue(f);
            default: break;
        }
        if (!"A0002".equals(t.kind())) return Reply.error("A70"); // wallet calls need a wallet token
        Wallet w = wallets.get(t.wallet());
        if (w == null || !w.active) return Reply.error("029");
        boolean campaignHost = path.startsWith("/campaigns/") || path.equals("/user");
        // Campaign calls carry the wallet in a header; a charge names it in IDOSAKI_CARD_NO; all
        // other calls use CARD_NO.
        String cardKey = campaignHost ? "X-Wallet-Code" : path.equals("/authApi/apif1070") ? "IDOSAKI_CARD_NO" : "CARD_NO";
        String card = campaignHost ? walletHeader : f.get(cardKey);
        if (blank(card)) return Reply.invalid("0001", cardKey);
        // The wallet named in the call must be the one the token was issued for.
        if (!card.equals(w.cd)) return Reply.error("002");

        switch (path) {
            case "/authApi/apif0100": return getUser(w);
            case "/authApi/apif0120": return updateUser(w, f);
            case "/authApi/apif1040": return createBarcode(w, f);
            case "/authApi/apif1080": return findValues(w, f);
            case "/authApi/apif1070": return charge(w, f);
            case "/authApi/apif0400":
            case "/app/payment-check": return history(w, f);
            case "/authApi/apif1550": return requestMailUpdate(w, f);
            case "/authApi/apif1560": return confirmMailUpdate(w, f);
            case "/authApi/apif1210": return topicList(w, f);
            case "/authApi/apif1220": return topicDetail(w, f);
            case "/campaigns/unified": return campaignList(w);
            case "/campaigns/entry": return enterCampaign(w, f);
            case "/user": return createCampaignUser(w, f);
            default: throw new IllegalArgumentException(path);
        }
    }

    // ---------------------------------------------------------------- tokens (aif1000)

    private Reply token(Map<String, String> f) {
        String kind = f.get("AT_KIND");
        if (blank(kind)) return Reply.invalid("0001", "AT_KIND");
        if (!TOKEN_KINDS.contains(kind)) return Reply.invalid("0002", "AT_KIND");
        String wallet = null;
        if (kind.equals("A0002")) {
            String cd = f.get("CARD_NO"), pw = f.get("NINSYO_PASSWD");
            if (blank(cd)) return Reply.invalid("0001", "CARD_NO");
            if (blank(pw)) return Reply.invalid("0001", "NINSYO_PASSWD");
            Wallet w = wallets.get(cd);
            if (w == null || !w.active) return Reply.error("001");
            if (!w.password.equals(pw)) return Reply.error("002");
            wallet = cd;
        }
        Instant now = Instant.now();
        // Expired tokens are purged on each issue, so the map holds only live ones and the one
        // being added.
        tokens.values().removeIf(x -> now.isAfter(x.expires()));
        String token = randomString("0123456789abcdef", 40);
        tokens.put(token, new Token(kind, wallet, now.plus(TOKEN_TTL)));
        return Reply.ok().el("ACC_TOKEN", token);
    }

    // ---------------------------------------------------------------- mail registration (apif1520, aif1100)

    private Reply requestMailAuth(Map<String, String> f) {
        String mail = f.get("MAIL_ADDRESS");
        Reply bad = checkMail(mail, "MAIL_ADDRESS");
        if (bad != null) return bad;
        // Addresses that differ only in case share one pending code and one lock.
        String key = mail.toLowerCase(Locale.ROOT);
        Reply locked = locked(key);
        if (locked != null) return locked;
        if (walletByMail(mail) != null) return Reply.error("014");
        String code = randomString("0123456789", 6);
        // A new request replaces any earlier code for the address and starts its failure count
        // again at zero.
        mailAuth.put(key, new Pending(mail, code, Instant.now().plus(AUTH_CODE_TTL), new int[1]));
        deliver(mail, code);
        return Reply.ok();
    }

    private Reply confirmMailAuth(Map<String, String> f) {
        String mail = f.get("MAIL_ADDR"), code = f.get("AT_CODE"), pw = f.get("NINSYO_PASSWD");
        Reply bad = checkMail(mail, "MAIL_ADDR");
        if (bad != null) return bad;
        if (blank(code)) return Reply.invalid("0001", "AT_CODE");
        if (blank(pw)) return Reply.invalid("0001", "NINSYO_PASSWD");
        String key = mail.toLowerCase(Locale.ROOT);
        Reply locked = locked(key);
        if (locked != null) return locked;
        Pending p = mailAuth.get(key);
        if (p == null || Instant.now().isAfter(p.expires())) {
            mailAuth.remove(key);
            return Reply.error("130");
        }
        // A wrong code counts toward the lock before the address is checked again.
        if (!p.code().equals(code)) return wrongCode(p, mailAuth, key, key);
        // Checked again because another wallet may have taken the address since the code was sent.
        if (walletByMail(mail) != null) return Reply.error("014");
        mailAuth.remove(key);
        String cd;
        // 16 digits, unique, with no leading zero.
        do { cd = randomString("0123456789", 16); } while (wallets.containsKey(cd) || cd.startsWith("0"));
        Wallet w = new Wallet(cd, pw, p.mail());
        // Without KAIIN_BIKO5 the push token stays "".
        if (f.containsKey("KAIIN_BIKO5")) keepPushToken(w, f);
        w.magazine = "1".equals(f.get("MAIL_MAGAZINE_ADMIT_FLG1"));
        wallets.put(cd, w);
        System.out.println("[stub] wallet " + cd + " created for " + w.mail);
        return Reply.ok().el("WALLET_CD", cd);
    }

    // ---------------------------------------------------------------- user (apif0100, apif0120)

    private Reply getUser(Wallet w) {
        String flag = w.magazine ? "1" : "0";
        // Both fields carry the same magazine flag.
        return Reply.ok().el("MAIL_ADDRESS_PC", w.mail).el("KAIIN_BIKO6", flag).el("MAIL_MAGAZINE_ADMIT_FLG1", flag);
    }

    private Reply updateUser(Wallet w, Map<String, String> f) {
        // The wallet stays in the map but turns inactive. walletByMail skips it, so its address
        // can be registered again.
        if ("1".equals(f.get("KAIIN_STS"))) { // withdrawal
            w.active = false;
            w.withdrawnOn = f.getOrDefault("TAIKAI_BI", LocalDate.now(ZONE).format(DAY));
            w.pushToken = "";
            // Its tokens and barcodes go, so the wallet can make no further call and no register
            // payment.
            tokens.values().removeIf(t -> w.cd.equals(t.wallet()));
            barcodes.values().removeIf(b -> w.cd.equals(b.wallet()));
            System.out.println("[stub] wallet " + w.cd + " withdrawn");
            return Reply.ok();
        }
        String flag = f.get("MAIL_MAGAZINE_ADMIT_FLG1");
        // Only 0 or 1; a missing flag leaves the setting as it is.
        if (flag != null && !flag.equals("0") && !flag.equals("1")) return Reply.invalid("0002", "MAIL_MAGAZINE_ADMIT_FLG1");
        if (flag != null) w.magazine = flag.equals("1");
        if (f.containsKey("KAIIN_BIKO5")) keepPushToken(w, f);
        return Reply.ok();
    }

    /** Keeps the device's push token that the call carries (KAIIN_BIKO5; empty removes it) for the wallet. */
    private static void keepPushToken(Wallet w, Map<String, String> f) {
        w.pushToken = f.get("KAIIN_BIKO5");
        if (!w.pushToken.isEmpty()) System.out.println("[stub] push token " + w.pushToken + " registered for wallet " + w.cd);
    }

    // ---------------------------------------------------------------- values (apif1090, apif1070, apif1080)

    private Reply findValue(Map<String, String> f) {
        // A lookup needs no wallet and changes nothing.
        Reply bad = checkCurrency(f);
        if (bad != null) return bad;
        String code = f.get("VALUE_CD");
        if (blank(code)) return Reply.invalid("0001", "VALUE_CD");
        Value v = values.get(code);
        Reply err = valueError(v);
        if (err != null) return err;
        return Reply.ok().el("KIKAN_ZNDK", v.amount).el("KIKAN_PT_KAISI_BI", v.start.format(DAY))
                .el("KIKAN_PT_SYURYO_BI", v.end.format(DAY)).el("VALUE_CD", v.code).el("VALUE_CD_NAME", v.name)
                .el("CARD_IMAGE_URL", v.image).el("MESSAGE", "").el("RIYO_KANOU_KMT_TR_CD", v.franchiseCode)
                .el("RIYO_KANOU_KMT_TR", v.franchiseName).el("KANRI_CD", v.kanri());
    }

    private Reply charge(Wallet w, Map<String, String> f) {
        Reply bad = checkCurrency(f);
        if (bad != null) return bad;
        String kbn = f.get("SHORI_KBN");
        if (blank(kbn)) return Reply.invalid("0001", "SHORI_KBN");
        // Only SHORI_KBN 01 is handled; any other kind answers 036.
        if (!kbn.equals("01")) return Reply.error("036");
        String code = f.get("IDOMOTO_VALUE_CD");
        if (blank(code)) return Reply.invalid("0001", "IDOMOTO_VALUE_CD");
        Value v = values.get(code);
        Reply err = valueError(v);
        if (err != null) return err;
        LocalDateTime now = LocalDateTime.now(ZONE);
        // chargedTo marks the code as taken, so a later lookup or charge from any wallet gets 117.
        // status stays 1.
        v.chargedTo = w.cd;
        w.held.add(new Held(v, now));
        w.history.add(new Row(now, "06", "8001", v.amount, 0, "", v.name));
        return Reply.ok();
    }

    /** The status a lookup or charge of this value gets, or null when it can be charged. */
    private static Reply valueError(Value v) {
        // Checked in this order: unknown 113, suspended 021, used or charged 117, ended 114, not
        // started Q301 with its start day.
        LocalDate today = LocalDate.now(ZONE);
        if (v == null) return Reply.error("113");
        if (v.status.equals("5")) return Reply.error("021");
        if (v.status.equals("2") || v.chargedTo != null) return Reply.error("117");
        // The end day itself can still be charged.
        if (v.status.equals("4") || v.end.isBefore(today)) return Reply.error("114");
        if (v.start.isAfter(today)) return Reply.error("Q301").el("KIKAN_PT_KAISI_BI", v.start.format(DAY));
        return null;
    }

    private Reply findValues(Wallet w, Map<String, String> f) {
        Reply bad = checkCurrency(f);
        if (bad != null) return bad;
        boolean usableOnly = "1".equals(f.get("SELECT_JOKEN")); // 1: only values that can pay, 0: all
        Integer limit = number(f.get("KENSU"), 9999);
        if (limit == null) return Reply.invalid("0004", "KENSU");
        LocalDate today = LocalDate.now(ZONE);
        List<Held> list = new ArrayList<>();
        for (Held h : w.held) if (!usableOnly || h.status(today).equals("6")) list.add(h);
        // Values that end first come first, then those charged earlier; pay() spends in the same
        // order.
        list.sort(Comparator.comparing((Held h) -> h.value.end).thenComparing(h -> h.chargedAt));
        Reply r = Reply.ok().open("TUKA_INF");
        for (Held h : list.subList(0, Math.min(limit, list.size()))) {
            // KIKAN_ZNDK_KOBETU is what is left and WALLET_CHARGE_ZANGAKU is the amount charged.
            r.open("KIKAN_INF").el("KIKAN_ZNDK_KOBETU", h.balance).el("KIKAN_PT_KAISI_BI", h.value.start.format(DAY))
                    .el("KIKAN_PT_SYURYO_BI", h.value.end.format(DAY)).el("VALUE_CD", h.value.code)
                    .el("VALUE_CD_NAME", h.value.name).el("VALUE_STS", h.status(today))
                    .el("WALLET_CHARGE_NITIJI", h.chargedAt.format(CHARGED)).el("WALLET_CHARGE_ZANGAKU", h.value.amount)
                    .el("CARD_IMAGE_URL", h.value.image).el("MESSAGE", "").el("RIYO_KANOU_KMT_TR_CD", h.value.franchiseCode)
                    .el("RIYO_KANOU_KMT_TR", h.value.franchiseName).el("KANRI_CD", h.value.kanri()).close("KIKAN_INF");
        }
        return r.close("TUKA_INF");
    }

    // ---------------------------------------------------------------- paying (apif1040, register, apif0400, payment-check)

    private Reply createBarcode(Wallet w, Map<String, String> f) {
        Reply bad = checkCurrency(f);
        if (bad != null) return bad;
        Instant now = Instant.now();
        // Expired barcodes are purged on each issue.
        barcodes.values().removeIf(b -> now.isAfter(b.expires()));
        String code;
        do { code = randomString("0123456789", 16); } while (barcodes.containsKey(code));
        barcodes.put(code, new Barcode(code, w.cd, now.plus(BARCODE_TTL), new boolean[1]));
        return Reply.ok().el("BARCODE", code);
    }

    /**
     * The register's side: takes AMOUNT from the wallet the barcode belongs to (values that end first
     * are used first) and records a pay row (JIYU_CD 10, 9001), which the app's payment polling sees.
     */
    synchronized Reply pay(String barcode, String amountText, String shop) {
        if (blank(barcode)) return Reply.invalid("0001", "BARCODE");
        Integer amount = number(amountText, null);
        if (amount == null || amount <= 0) return Reply.invalid("0004", "AMOUNT");
        Barcode b = barcodes.get(barcode);
        Wallet w = b == null ? null : wallets.get(b.wallet());
        // Unknown, used, expired and withdrawn all answer the same 031.
        if (b == null || b.used()[0] || Instant.now().isAfter(b.expires()) || w == null || !w.active) {
            return Reply.error("031");
        }
        LocalDate today = LocalDate.now(ZONE);
        List<Held> usable = new ArrayList<>();
        // Unlike findValues, a value whose start day has not come yet is not spent.
        for (Held h : w.held) if (h.status(today).equals("6") && !h.value.start.isAfter(today)) usable.add(h);
        usable.sort(Comparator.comparing((Held h) -> h.value.end).thenComparing(h -> h.chargedAt));
        long total = usable.stream().mapToLong(h -> h.balance).sum();
        // Nothing is taken when the usable total falls short, and the barcode stays unused.
        if (total < amount) return Reply.error("019").el("ZANDAKA", total);
        long rest = amount;
        // Balances of 300 (ending first) and 500 with an amount of 600 become 0 and 200.
        for (Held h : usable) {
            long take = Math.min(rest, h.balance);
            h.balance -= take;
            rest -= take;
        }
        // Marked only after a successful payment, so each barcode pays once.
        b.used()[0] = true;
        LocalDateTime now = LocalDateTime.now(ZONE);
        w.history.add(new Row(now, "10", "9001", 0, amount, blank(shop) ? "Stand-in register" : shop, ""));
        System.out.println("[stub] register took " + amount + " from wallet " + w.cd);
        // ZANDAKA counts only the usable values, not the ones that have not started.
        return Reply.ok().el("TORIHIKI_BI", now.format(DAY)).el("TORIHIKI_TIME", now.format(TIME))
                .el("RIYO_PT", amount).el("ZANDAKA", total - amount);
    }

    private Reply history(Wallet w, Map<String, String> f) {
        LocalDateTime from = null;
        String day = f.get("TORIHIKI_BI_FROM");
        if (!blank(day)) {
            String time = f.getOrDefault("TORIHIKI_TIME_FROM", "");
            try {
                // A missing time means the start of the day, and the two parts must make 14
                // digits.
                from = LocalDateTime.parse(day + (blank(time) ? "000000" : time), DAY_TIME);
            } catch (DateTimeParseException e) {
                return Reply.invalid("0004", "TORIHIKI_BI_FROM");
            }
        }
        Integer limit = number(f.get("KENSU"), 999);
        if (limit == null) return Reply.invalid("0004", "KENSU");
        List<Row> rows = new ArrayList<>();
        for (Row row : w.history) {
            // The row time is cut to whole seconds, so a row at 10:00:00.4 is kept when the call
            // asks from 10:00:00.
            if (from == null || !row.at().truncatedTo(ChronoUnit.SECONDS).isBefore(from)) rows.add(row);
        }
        Comparator<Row> byTime = Comparator.comparing(Row::at);
        // With no SORT_JOKEN the newest come first; any value other than 1 gives oldest first.
        rows.sort("1".equals(f.getOrDefault("SORT_JOKEN", "1")) ? byTime.reversed() : byTime); // 1: newest first
        Reply r = Reply.ok();
        for (Row row : rows.subList(0, Math.min(limit, rows.size()))) {
            r.open("PT_RIREKI").el("TORIHIKI_BI", row.at().format(DAY)).el("TORIHIKI_TIME", row.at().format(TIME))
                    .el("JIYU_CD", row.jiyu()).el("JIYU_DET_CD", row.detail()).el("FUYO_PT", row.granted())
                    .el("RIYO_PT", row.used());
            // Charge rows have no shop, so they carry no KMT_MEI.
            if (!row.shop().isEmpty()) r.el("KMT_MEI", row.shop());
            r.el("BIKO3", row.note()).close("PT_RIREKI");
        }
        return r;
    }

    // ---------------------------------------------------------------- mail address change (apif1550, apif1560)

    private Reply requestMailUpdate(Wallet w, Map<String, String> f) {
        String mail = f.get("MAIL_ADDRESS");
        Reply bad = checkMail(mail, "MAIL_ADDRESS");
        if (bad != null) return bad;
        // The lock for a change of address is per wallet, apart from the per-address lock of
        // registration.
        Reply locked = locked("wallet:" + w.cd);
        if (locked != null) return locked;
        // The wallet's own current address counts too, so asking for it answers 014.
        if (walletByMail(mail) != null) return Reply.error("014");
        String code = randomString("0123456789", 6);
        mailUpdate.put(w.cd, new Pending(mail, code, Instant.now().plus(AUTH_CODE_TTL), new int[1]));
        deliver(mail, code);
        return Reply.ok();
    }

    private Reply confirmMailUpdate(Wallet w, Map<String, String> f) {
        String mail = f.get("MAIL_ADDRESS"), code = f.get("NINSYO_CODE");
        Reply bad = checkMail(mail, "MAIL_ADDRESS");
        if (bad != null) return bad;
        if (blank(code)) return Reply.invalid("0001", "NINSYO_CODE");
        String lockKey = "wallet:" + w.cd;
        Reply locked = locked(lockKey);
        if (locked != null) return locked;
        Pending p = mailUpdate.get(w.cd);
        // The address must be the one requested, ignoring case. A mismatch answers 130 and does
        // not count as a failure.
        if (p == null || Instant.now().isAfter(p.expires()) || !p.mail().equalsIgnoreCase(mail)) return Reply.error("130");
        if (!p.code().equals(code)) return wrongCode(p, mailUpdate, w.cd, lockKey);
        if (walletByMail(mail) != null) return Reply.error("014");
        mailUpdate.remove(w.cd);
        // Keeps the address as it was written in the request.
        w.mail = p.mail();
        return Reply.ok();
    }

    // ---------------------------------------------------------------- topics (apif1210, apif1220)

    private Reply topicList(Wallet w, Map<String, String> f) {
        String cond = f.get("OSIRASE_TUTI_JOKEN"); // "0": also ended topics, "1": current ones only
        if (cond != null && !cond.equals("0") && !cond.equals("1")) return Reply.invalid("0002", "OSIRASE_TUTI_JOKEN");
        // With no condition, only current topics are listed.
        boolean includePast = "0".equals(cond);
        Integer limit = number(f.get("OSIRASE_TUTI_KENSU"), 99);
        if (limit == null) return Reply.invalid("0004", "OSIRASE_TUTI_KENSU");
        LocalDate today = LocalDate.now(ZONE);
        List<Topic> list = new ArrayList<>();
        for (Topic t : topics) {
            // A topic with no end never ends; the end day itself still counts as current.
            boolean ended = t.end() != null && t.end().isBefore(today);
            // Topics that have not started are never listed.
            if (!t.start().isAfter(today) && (includePast || !ended)) list.add(t);
        }
        // Newest start first; topics with the same start keep their seed order, since the sort is
        // stable.
        list.sort(Comparator.comparing(Topic::start).reversed());
        Reply r = Reply.ok();
        for (Topic t : list.subList(0, Math.min(limit, list.size()))) {
            r.open("OSIRASE").el("OSIRASE_NO", t.no()).el("OSIRASE_TITLE", t.title())
                    .el("KIDOKU_FLG", w.readTopics.contains(t.no()) ? "1" : "0").el("KAISI_BI", t.start().format(DAY));
            if (t.end() != null) r.el("SYURYO_BI", t.end().format(DAY));
            r.close("OSIRASE");
        }
        return r;
    }

    private Reply topicDetail(Wallet w, Map<String, String> f) {
        String no = f.get("OSIRASE_NO");
        if (blank(no)) return Reply.invalid("0001", "OSIRASE_NO");
        LocalDate today = LocalDate.now(ZONE);
        for (Topic t : topics) {
            // A topic that has ended can still be read. One that has not started answers 127, as
            // an unknown number does.
            if (t.no().equals(no) && !t.start().isAfter(today)) {
                w.readTopics.add(no);
                // 1 means an HTML body, 2 plain text.
                return Reply.ok().el("OSIRASE_NO", no).el("OSIRASE_NAIYO_SBT", t.html() ? "1" : "2").el("OSIRASE_NAIYO", t.body());
            }
        }
        return Reply.error("127");
    }

    // ---------------------------------------------------------------- campaigns (/campaigns/unified, /campaigns/entry, /user)

    private Reply campaignList(Wallet w) {
        LocalDateTime now = LocalDateTime.now(ZONE);
        Reply r = Reply.ok();
        for (Campaign c : campaigns) {
            // Campaigns that have not started are hidden; ended ones stay listed.
            if (c.start().isAfter(now)) continue;
            String kind = c.instant() ? "INSTANT_WIN" : "EXTERNAL";
            r.open("CAMPAIGN").open(kind).el("CAMPAIGN_ID", c.id()).el("TITLE", c.title()).el("DESCRIPTION", c.description())
                    .el("START_DATE_TIME", c.start().format(MINUTE)).el("END_DATE_TIME", c.end().format(MINUTE))
                    .el("IMAGE_URL", c.image());
            if (c.instant()) {
                Boolean won = w.entries.get(c.id());
                // An entry shows Win or Lose even after the end; without an entry an ended
                // campaign shows Close.
                r.el("ENTRY_STATUS", won != null ? (won ? "Win" : "Lose") : now.isAfter(c.end()) ? "Close" : "NoEntry");
            } else {
                r.el("EXTERNAL_LINK", c.link());
            }
            r.close(kind).close("CAMPAIGN");
        }
        return r;
    }

    private Reply enterCampaign(Wallet w, Map<String, String> f) {
        String id = f.get("campaignId");
        if (blank(id)) return Reply.invalid("0001", "campaignId");
        // Entering needs a campaign user made through /user first, else Q402.
        if (!campaignUsers.containsKey(w.cd)) return Reply.error("Q402");
        Campaign c = campaigns.stream().filter(x -> x.id().equals(id)).findFirst().orElse(null);
        LocalDateTime now = LocalDateTime.now(ZONE);
        // When several reasons apply, the first in this order is given.
        String reason = c == null ? "unknown campaign"
                : !c.instant() ? "not an instant-win campaign"
                : now.isBefore(c.start()) || now.isAfter(c.end()) ? "the campaign is not open"
                : w.entries.containsKey(id) ? "already entered" : null;
        if (reason != null) return Reply.error("Q401").el("ERROR_REASON", reason);
        // nextInt(100) gives 0 to 99, so a winPercent of 30 wins in 30 of 100 cases; 0 never wins
        // and 100 always does.
        boolean won = random.nextInt(100) < c.winPercent();
        w.entries.put(id, won);
        return Reply.ok().el("WON", won);
    }

    private Reply createCampaignUser(Wallet w, Map<String, String> f) {
        String year = f.get("birthYear"), gender = f.get("gender"), postal = f.getOrDefault("postalCode", "");
        if (blank(year)) return Reply.invalid("0001", "birthYear");
        // Four digits from 1900 up to the current year; the pattern check comes first, so parseInt
        // cannot fail.
        if (!year.matches("\\d{4}") || Integer.parseInt(year) < 1900 || Integer.parseInt(year) > LocalDate.now(ZONE).getYear()) {
            return Reply.invalid("0004", "birthYear");
        }
        if (blank(gender)) return Reply.invalid("0001", "gender");
        if (!GENDERS.contains(gender)) return Reply.invalid("0002", "gender");
        // Empty is allowed, and hyphens are ignored, so 123-4567 passes.
        if (!postal.replace("-", "").matches("\\d{7}|")) return Reply.invalid("0004", "postalCode");
        CampaignUser old = campaignUsers.get(w.cd);
        // Registering again keeps the user ID and replaces the other fields.
        String id = old != null ? old.id() : "U" + randomString("0123456789", 9);
        campaignUsers.put(w.cd, new CampaignUser(id, year, gender, postal));
        return Reply.ok().el("USER_ID", id);
    }

    // ---------------------------------------------------------------- admin

    void setForceUpdate(boolean on) {
        // While on, every call() answers A77; pay() is not affected.
        forceUpdate = on;
    }

    boolean forceUpdate() {
        return forceUpdate;
    }

    /** Adds a fresh valid value code (for trying charges again without a restart). */
    synchronized Reply issueValue(String amountText, String name) {
        Integer amount = number(amountText, null);
        if (amount == null || amount <= 0) return Reply.invalid("0004", "AMOUNT");
        String code;
        // 16 characters of A-Z and 0-9, the same form loadSeed requires of seed codes.
        do { code = randomString("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 16); } while (values.containsKey(code));
        LocalDate today = LocalDate.now(ZONE);
        // Valid from today for one year, status 1.
        values.put(code, new Value(code, amount, today, today.plusYears(1), "1", "",
                blank(name) ? "Value " + amount : name));
        return Reply.ok().el("VALUE_CD", code).el("KIKAN_ZNDK", amount);
    }

    // ---------------------------------------------------------------- helpers

    private Wallet walletByMail(String mail) {
        // Only active wallets count, and case is ignored.
        for (Wallet w : wallets.values()) if (w.active && w.mail.equalsIgnoreCase(mail)) return w;
        return null;
    }

    private Reply locked(String key) {
        Instant until = locks.get(key);
        if (until == null) return null;
        Duration left = Duration.between(Instant.now(), until);
        // An expired lock is removed when it is next looked at.
        if (left.isNegative()) {
            locks.remove(key);
            return null;
        }
        // Rounded up with at least 1: 61 minutes left gives 2, 30 seconds gives 1.
        long hours = Math.max(1, (left.toMinutes() + 59) / 60);
        return Reply.error("143").el("QUOAPI_LOCK_REMIND_TIME", hours);
    }

    /** A wrong code: 142, and after MAX_CODE_FAILURES wrong codes the key is locked (143). */
    private Reply wrongCode(Pending p, Map<String, Pending> pending, String pendingKey, String lockKey) {
        if (++p.failures()[0] < MAX_CODE_FAILURES) return Reply.error("142");
        // The pending code goes with the lock, so a new code must be requested once the lock ends.
        pending.remove(pendingKey);
        locks.put(lockKey, Instant.now().plus(LOCK_TIME));
        return locked(lockKey);
    }

    private static Reply checkMail(String mail, String key) {
        if (blank(mail)) return Reply.invalid("0001", key);
        // Needs one @ with a dot somewhere after it and no spaces.
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.invalid("0008", key);
        return null;
    }

    private static Reply checkCurrency(Map<String, String> f) {
        String id = f.get("TUKA_ID");
        if (blank(id)) return Reply.invalid("0001", "TUKA_ID");
        // Only currency 001; any other answers 016.
        return id.equals("001") ? null : Reply.error("016");
    }

    /** "Sends" a code: prints it and appends "address code" to dataDir/mailbox.txt. */
    private void deliver(String mail, String code) {
        System.out.println("[stub] mail to " + mail + ": code " + code);
        try {
            // A failed write is only logged; the call still succeeds.
            Files.createDirectories(dataDir);
            Files.writeString(dataDir.resolve("mailbox.txt"), mail + " " + code + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.out.println("[stub] could not write the mailbox: " + e);
        }
    }

    private String randomString(String alphabet, int length) {
        StringBuilder b = new StringBuilder(length);
        for (int i = 0; i < length; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    /** The number in text, fallback when text is blank, null when it is not a number. */
    private static Integer number(String text, Integer fallback) {
        if (blank(text)) return fallback;
        try {
            // Surrounding spaces are trimmed; a negative number passes here and is left to the
            // caller.
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- seed data

    /** Reads dataDir/seed.properties when present, else the seed that ships in the jar. */
    private void loadSeed() throws IOException {
        Properties p = new Properties();
        Path own = dataDir.resolve("seed.properties");
        try (InputStream in = Files.exists(own) ? Files.newInputStream(own) : Backend.class.getResourceAsStream("seed.properties");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            p.load(reader);
        }
        // Sorted keys, so topics and campaigns keep key order whatever the file order.
        for (String key : new TreeSet<>(p.stringPropertyNames())) {
            // The ID is everything after the first dot.
            String id = key.substring(key.indexOf('.') + 1);
            if (key.startsWith("value.")) {
                // amount|start|end|status|image|name, with an optional seventh field for the
                // franchise.
                String[] v = fields(p, key, p.getProperty(key).split("\\|").length > 6 ? 7 : 6);
                if (!id.matches("[A-Z0-9]{16}")) throw new IllegalArgumentException("seed: bad value code " + id);
                Value value = new Value(id, Long.parseLong(v[0]), LocalDate.parse(v[1], DAY), LocalDate.parse(v[2], DAY), v[3], v[4], v[5]);
                if (v.length > 6) {
                    // The seventh field must be code:name with a colon.
                    value.franchiseCode = v[6].substring(0, v[6].indexOf(':')).trim();
                    value.franchiseName = v[6].substring(v[6].indexOf(':') + 1).trim();
                }
                values.put(id, value);
            } else if (key.startsWith("topic.")) {
                String[] t = fields(p, key, 5);
                // start|end|kind|title|body; an empty end means none, and only the kind html marks
                // an HTML body.
                topics.add(new Topic(id, LocalDate.parse(t[0], DAY), t[1].isEmpty() ? null : LocalDate.parse(t[1], DAY),
                        t[2].equals("html"), t[3], t[4]));
            } else if (key.startsWith("campaign.")) {
                String[] c = fields(p, key, 7);
                boolean instant = c[0].equals("instant");
                // kind|start|end|win percent or link|image|title|description; only the kind
                // instant is an instant-win campaign.
                campaigns.add(new Campaign(id, instant, LocalDateTime.parse(c[1], MINUTE), LocalDateTime.parse(c[2], MINUTE),
                        instant ? Integer.parseInt(c[3]) : 0, instant ? "" : c[3], c[4], c[5], c[6]));
            }
        }
    }

    private static String[] fields(Properties p, String key, int count) {
        // The split is limited to count, so the last field may itself hold | and fewer fields
        // fail.
        String[] parts = p.getProperty(key).split("\\|", count);
        if (parts.length != count) throw new IllegalArgumentException("seed: " + key + " needs " + count + " fields");
        for (int i = 0; i < parts.length; i++) parts[i] = parts[i].trim();
        return parts;
    }
}
