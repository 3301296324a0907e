// Stand-in for the app's backend: drives the stub's real HTTP endpoints the way the app and a register would.
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private final HttpClient client = HttpClient.newHttpClient();
    private Path dataDir;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        dataDir = Files.createTempDirectory("stub-server-test");
        server = StubServer.start(0, dataDir);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerChargePayAndSeeHistory() throws Exception {
        assertEquals("A70", tag(post("/authApi/apif1520", "nope", null, "MAIL_ADDRESS", "a@b.example"), "SYORI_STS"));
        String mail = "user@mail.example";
        post("/authApi/apif1520", token("A0004"), null, "MAIL_ADDRESS", mail);
        List<String> box = Files.readAllLines(dataDir.resolve("mailbox.txt"));
        String code = box.get(box.size() - 1).split(" ")[1];
        assertTrue(code.matches("\\d{6}"));
        String t5 = token("A0005");
        String[] register = {"MAIL_ADDR", mail, "AT_CODE", "x", "NINSYO_PASSWD", "pw1", "MAIL_MAGAZINE_ADMIT_FLG1", "1"};
        assertEquals("142", tag(post("/authApi/aif1100", t5, null, register), "SYORI_STS"));
        register[3] = code;
        String wallet = tag(post("/authApi/aif1100", t5, null, register), "WALLET_CD");
        String t = token("A0002", "CARD_NO", wallet, "NINSYO_PASSWD", "pw1");

        assertEquals("Q301", tag(post("/authApi/apif1090", token("A0006"), null, "VALUE_CD", "TESTFUTURE001000", "TUKA_ID", "001"), "SYORI_STS"));
        String[] charge = {"IDOMOTO_VALUE_CD", "TESTVALUE0003000", "IDOSAKI_CARD_NO", wallet, "SHORI_KBN", "01", "TUKA_ID", "001"};
        assertEquals("000", tag(post("/authApi/apif1070", t, null, charge), "SYORI_STS"));
        assertEquals("117", tag(post("/authApi/apif1070", t, null, charge), "SYORI_STS"));
        String values = post("/authApi/apif1080", t, null, "CARD_NO", wallet, "TUKA_ID", "001", "SELECT_JOKEN", "1");
        assertEquals("3000", tag(values, "KIKAN_ZNDK_KOBETU"));
        assertEquals("6", tag(values, "VALUE_STS"));

        String barcode = tag(post("/authApi/apif1040", t, null, "CARD_NO", wallet, "TUKA_ID", "001"), "BARCODE");
        LocalDateTime from = LocalDateTime.now(Backend.ZONE).minusHours(1);
        String[] check = {"CARD_NO", wallet, "KENSU", "999", "SORT_JOKEN", "1",
                "TORIHIKI_BI_FROM", from.format(Backend.DAY), "TORIHIKI_TIME_FROM", from.format(Backend.TIME)};
        assertEquals(1, count(post("/app/payment-check", t, null, check), "PT_RIREKI")); // the charge row
        String paid = post("/register/pay", null, null, "BARCODE", barcode, "AMOUNT", "1200");
        assertEquals("1800", tag(paid, "ZANDAKA"));
        assertEquals("031", tag(post("/register/pay", null, null, "BARCODE", barcode, "AMOUNT", "1"), "SYORI_STS"));
        String seen = post("/app/payment-check", t, null, check);
        assertEquals(2, count(seen, "PT_RIREKI"));
        assertEquals("10", tag(seen, "JIYU_CD")); // newest first
        assertEquals("1200", tag(seen, "RIYO_PT"));
        String history = post("/authApi/apif0400", t, null, "CARD_NO", wallet, "KENSU", "999", "SORT_JOKEN", "1");
        assertEquals(2, count(history, "PT_RIREKI"));
    }

    @Test
    public void campaignsTopicsAndForcedUpdate() throws Exception {
        String mail = "c@mail.example";
        post("/authApi/apif1520", token("A0004"), null, "MAIL_ADDRESS", mail);
        List<String> box = Files.readAllLines(dataDir.resolve("mailbox.txt"));
        String wallet = tag(post("/authApi/aif1100", token("A0005"), null, "MAIL_ADDR", mail,
                "AT_CODE", box.get(box.size() - 1).split(" ")[1], "NINSYO_PASSWD", "pw"), "WALLET_CD");
        String t = token("A0002", "CARD_NO", wallet, "NINSYO_PASSWD", "pw");

        assertTrue(get("/campaigns/unified", t, wallet).contains("<ENTRY_STATUS>NoEntry</ENTRY_STATUS>"));
        assertEquals("Q402", tag(post("/campaigns/entry", t, wallet, "campaignId", "C1001"), "SYORI_STS"));
        assertEquals("000", tag(post("/user", t, wallet, "birthYear", "1990", "gender", "Woman", "postalCode", "1000001"), "SYORI_STS"));
        String won = tag(post("/campaigns/entry", t, wallet, "campaignId", "C1001"), "WON");
        assertTrue(get("/campaigns/unified", t, wallet).contains(won.equals("true") ? ">Win<" : ">Lose<"));
        assertEquals("Q401", tag(post("/campaigns/entry", t, wallet, "campaignId", "C1001"), "SYORI_STS"));

        String topics = post("/authApi/apif1210", t, null, "CARD_NO", wallet, "OSIRASE_TUTI_JOKEN", "1", "OSIRASE_TUTI_KENSU", "99");
        assertEquals(2, count(topics, "OSIRASE"));
        assertEquals("1", tag(post("/authApi/apif1220", t, null, "CARD_NO", wallet, "OSIRASE_NO", "1"), "OSIRASE_NAIYO_SBT"));
        assertTrue(post("/authApi/apif1210", t, null, "CARD_NO", wallet, "OSIRASE_TUTI_JOKEN", "0").contains("<OSIRASE_NO>1</OSIRASE_NO><OSIRASE_TITLE>Welcome to the wallet</OSIRASE_TITLE><KIDOKU_FLG>1"));

        post("/admin/force-update", null, null, "mode", "on");
        assertEquals("A77", tag(post("/authApi/apif0100", t, null, "CARD_NO", wallet), "SYORI_STS"));
        post("/admin/force-update", null, null, "mode", "off");
        post("/authApi/apif1550", t, null, "MAIL_ADDRESS", "new@mail.example", "CARD_NO", wallet, "MAIL_ADDRESS_SBT", "1");
        box = Files.readAllLines(dataDir.resolve("mailbox.txt"));
        assertEquals("000", tag(post("/authApi/apif1560", t, null, "MAIL_ADDRESS", "new@mail.example",
                "NINSYO_CODE", box.get(box.size() - 1).split(" ")[1], "CARD_NO", wallet), "SYORI_STS"));
        assertEquals("new@mail.example", tag(post("/authApi/apif0100", t, null, "CARD_NO", wallet), "MAIL_ADDRESS_PC"));
    }

    private String token(String kind, String... more) throws Exception {
        String[] form = new String[more.length + 2];
        form[0] = "AT_KIND";
        form[1] = kind;
        System.arraycopy(more, 0, form, 2, more.length);
        String token = tag(post("/authApi/aif1000", "", null, form), "ACC_TOKEN");
        assertTrue(!token.isEmpty());
        return token;
    }

    private String post(String path, String token, String wallet, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest.Builder b = request(path, token, wallet)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString()));
        return send(b);
    }

    private String get(String path, String token, String wallet) throws Exception {
        return send(request(path, token, wallet).GET());
    }

    private HttpRequest.Builder request(String path, String token, String wallet) {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + path));
        if (token != null) b.header("Authorization", "Bearer " + token);
        if (wallet != null) b.header("X-Wallet-Code", wallet);
        return b;
    }

    private String send(HttpRequest.Builder b) throws Exception {
        HttpResponse<String> r = client.send(b.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, r.statusCode());
        assertTrue(r.body().contains("<RESPONSE><SYORI_STS>"));
        return r.body();
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    private static int count(String xml, String name) {
        return xml.split("<" + name + ">", -1).length - 1;
    }
}
