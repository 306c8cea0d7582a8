// Stand-in for the repair app's servers, on loopback only: the backend API (ConnUrl.SERVER,
// http://app.repair.example/index.php/api/...), the STS credential URL (ConnUrl.AUTHSERVERURL), the
// object storage the OSS SDK uploads to (repair-bucket.oss.repair.example, oss.repair.example), the web
// pages SettingActivity / PolicyDialog open, device pages and document files.
// The app reaches it through http(s).proxyHost/http(s).proxyPort, so requests come in absolute form and are
// routed by host and path; an HTTPS request arrives as a CONNECT, whose TLS ends here with the self-signed
// certificate of stubs/standin.p12 (the JVM trusts it by javax.net.ssl.trustStore). API bodies are the
// DESede-encrypted form field `bodys`; answers go back encrypted the same way
// (com.zcx.helper.secret.SecretAESDESede). Data: Db, read from the seed file (system property
// stubserver.seed, default stubs/seed.json) on every start.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zcx.helper.secret.SecretAESDESede;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Serves as the app's whole remote side from one loopback process, with the data in Db. start
 * loads Db from the seed JSON and builds a TLS context from standin.p12 in the seed's folder. It
 * then opens an HttpServer on a free loopback port and a second listening socket on the given
 * port. accept hands each connection on that socket to relay, which pipes it into the HttpServer,
 * ending TLS first when the request is a CONNECT. handle routes each request by host and path to
 * objectStore, api, a credential JSON, seeded pages, generated device pages or seeded files. api
 * decrypts the bodys field and runs call under a lock on db. call shares the user, mem and cid
 * fields with the helpers: it first checks the login and company membership, then answers the path
 * and changes Db in place. The answer is encrypted the same way as the request.
 */
public class RepairServer {

    static final String BUCKET = "repair-bucket";
    static final String OSS_ENDPOINT = "oss.repair.example";
    static final String OSS_URL = "http://" + BUCKET + "." + OSS_ENDPOINT + "/";
    static final String APP = "http://app.repair.example";
    static final Set<String> APP_HOSTS = Set.of("app.repair.example", "app.fixservice.example", "app.example", "localhost", "127.0.0.1");
    /** Actions an experience account may not take (answered with code 301). */
    static final Set<String> WRITES = Set.of("api/Repairs/index", "api/Repairs/affirm", "api/Orderdispose/allocation",
            "api/Orderdispose/transfer", "api/Orderdispose/receiving", "api/Orderdispose/repairs", "api/Orderdispose/maintain",
            "api/Mycenter/avatar", "api/Mycenter/psw_edit", "api/Mycenter/feedback", "api/Higher/maintain_grade", "api/Higher/repairs_grade");
    /** Answered without a logged-in user. */
    static final Set<String> OPEN = Set.of("api/Login/index", "api/Login/find_psw", "api/Login/apply", "api/Login/contact_us",
            "api/Message/message", "api/Mycenter/versions", "api/Oss/param");
    static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int PAGE = 10;

    public final Db db;
    private final File seedDir;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecretAESDESede cipher = new SecretAESDESede("YOUR_DESEDE_KEY", "YOUR_DESEDE_IV", "DESede/CBC/PKCS7Padding");
    private final Random random = new Random();
    private HttpServer server;
    private ServerSocket proxy;
    private SSLContext tls;
    private ExecutorService executor;

    private RepairServer(Db db, File seedDir) {
        this.db = db;
        this.seedDir = seedDir;
    }

    public static RepairServer start(int port) throws IOException {
        File seed = new File(System.getProperty("stubserver.seed", "stubs/seed.json"));
        Db db;
        try (Reader r = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            db = new Gson().fromJson(r, Db.class);
        }
        RepairServer s = new RepairServer(db, seed.getAbsoluteFile().getParentFile());
        char[] password = "standin".toCharArray();
        try (InputStream in = new FileInputStream(new File(s.seedDir, "standin.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            s.tls = SSLContext.getInstance("TLS");
            s.tls.init(kmf.getKeyManagers(), null, null);
        } catch (Exception e) {
            throw new IOException(e);
        }
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.executor = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        s.server.start();
        s.proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        s.executor.execute(s::accept);
        return s;
    }

    public int port() {
        return proxy.getLocalPort();
    }

    public void stop() {
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        RepairServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.port());
    }

    // ---------------------------------------------------------------- HTTP

    private void accept() {
        while (true) {
            try {
                Socket client = proxy.accept();
                executor.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * One connection to the proxy port, relayed to the HTTP server: a plain request as it came; a CONNECT is
     * answered, its TLS ended here, and the requests inside the tunnel go on decrypted.
     */
    private void relay(Socket client) {
        try (Socket c = client; Socket inner = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            String line = readLine(c.getInputStream());
            Socket from = c;
            if (line.startsWith("CONNECT ")) {
                while (!readLine(c.getInputStream()).isEmpty()) ;
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                SSLSocket s = (SSLSocket) tls.getSocketFactory().createSocket(c, "localhost", c.getPort(), true);
                s.setUseClientMode(false);
                from = s;
            } else {
                inner.getOutputStream().write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            }
            Socket f = from;
            executor.execute(() -> {
                try {
                    f.getInputStream().transferTo(inner.getOutputStream());
                    inner.shutdownOutput();
                } catch (IOException ignored) {
                }
            });
            inner.getInputStream().transferTo(from.getOutputStream());
            from.close();
        } catch (IOException ignored) {
        }
    }

    /** A header line read byte by byte, so that nothing after it is taken from the socket. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0 && b != '\n'; ) if (b != '\r') line.write(b);
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (host.equals(OSS_ENDPOINT) || host.endsWith("." + OSS_ENDPOINT)) {
                objectStore(ex, method, host, path, body);
            } else if (!APP_HOSTS.contains(host)) {
                send(ex, 404, "text/plain", "unknown host".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/index.php/api/") && method.equals("POST")) {
                api(ex, path.substring("/index.php/".length()), new String(body, StandardCharsets.UTF_8), uri.getRawQuery());
            } else if (path.equals("/sts-server/sts-server/sts.php")) {
                String exp = LocalDateTime.now(ZoneOffset.UTC).plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
                send(ex, 200, "application/json", gson.toJson(m("StatusCode", 200, "AccessKeyId", "STS.standin",
                        "AccessKeySecret", "standin-secret", "SecurityToken", "standin-token", "Expiration", exp)).getBytes(StandardCharsets.UTF_8));
            } else if (db.pages.containsKey(path)) {
                send(ex, 200, "text/html; charset=utf-8", db.pages.get(path).getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/goods/\\d+\\.html") && device(Integer.parseInt(path.replaceAll("\\D", ""))) != null) {
                Db.Device d = device(Integer.parseInt(path.replaceAll("\\D", "")));
                String html = "<html><head><meta charset=\"utf-8\"><title>" + d.title + "</title></head><body><h3>" + d.title
                        + "</h3>" + d.html + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && (db.docs.stream().anyMatch(d -> path.equals("/files/" + d.file))
                    || db.versions.stream().anyMatch(v -> v.app_link.equals(APP + path)))) {
                send(ex, 200, contentType(path), Files.readAllBytes(new File(seedDir, path.substring(7)).toPath()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void objectStore(HttpExchange ex, String method, String host, String path, byte[] body) throws IOException {
        String key = path.startsWith("/") ? path.substring(1) : path;
        if (host.equals(OSS_ENDPOINT) && key.startsWith(BUCKET + "/")) key = key.substring(BUCKET.length() + 1);
        // A PUT is stored whatever its Authorization header holds, unlike the object storage
        // service, which rejects a write to a private bucket whose request signature does not
        // match.
        if (method.equals("PUT")) {
            synchronized (db) {
                db.objects.put(key, body);
            }
            String etag;
            try {
                StringBuilder sb = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(body)) sb.append(String.format("%02X", b));
                etag = sb.toString();
            } catch (Exception e) {
                etag = Integer.toHexString(Arrays.hashCode(body));
            }
            ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        // Every method other than PUT, DELETE included, is answered as a read of the key, so an
        // object is never removed; the object storage service deletes the object on DELETE.
        byte[] data;
        synchronized (db) {
            data = db.objects.get(key);
        }
        if (data == null) {
            send(ex, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Key>" + key
                    + "</Key></Error>").getBytes(StandardCharsets.UTF_8));
        } else {
            // The content type comes from the key's extension, not from the one sent with the PUT,
            // unlike the object storage service, which returns the type stored at upload. A Range
            // header is ignored, so the whole object is always sent.
            send(ex, 200, contentType(key), data);
        }
    }

    private void api(HttpExchange ex, String path, String form, String query) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (String s : new String[]{query, form}) {
            if (s == null || s.isEmpty()) continue;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        Map<String, String> q = new HashMap<>();
        Map<String, Object> answer;
        try {
            if (params.containsKey("bodys")) {
                db.lastBody = cipher.decrypt(params.get("bodys"));
                JsonObject o = JsonParser.parseString(db.lastBody).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (!e.getValue().isJsonNull())
                        q.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
            synchronized (db) {
                answer = call(path, q);
            }
        } catch (Fail f) {
            answer = m("code", f.code, "message", f.getMessage());
        }
        send(ex, 200, "text/plain; charset=utf-8", cipher.encrypt(gson.toJson(answer)).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : data.length == 0 ? -1 : data.length);
        if (!head && data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".amr")) return "audio/amr";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".aac") || n.endsWith(".m4a")) return "audio/aac";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- API

    /** A refused request: answered as {"code": code, "message": message}. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(String message) {
        return new Fail("400", message);
    }

    // state of the current call (calls run one at a time, under synchronized(db))
    private Db.User user;
    private Db.Member mem;
    private int cid;

    private Map<String, Object> call(String path, Map<String, String> q) {
        user = null;
        mem = null;
        cid = 0;
        if (!OPEN.contains(path)) {
            user = userById(num(q.get("uid")));
            if (user == null) throw new Fail("300", "登录信息已失效，请重新登录");
            int want = num(q.get("cid"));
            for (Db.Member mm : user.companies) if (mem == null || mm.cid == want) mem = mm;
            if (mem == null) throw new Fail("300", "您已不属于任何企业，请重新登录");
            if (mem.cid != want && want != 0 && !path.equals("api/Login/c_list")) {
                if (path.equals("api/Login/company_list")) throw fail("您不属于该企业");
                throw new Fail("300", "您已不属于该企业，请重新登录");
            }
            cid = mem.cid;
            if (user.experience && WRITES.contains(path)) throw new Fail("301", "体验账号不能进行此操作，请申请正式账号");
        }
        switch (path) {
            // ---- login, account
            case "api/Login/index": {
                Db.User u = userByMobile(q.get("mobile"));
                if (u == null) throw fail("该手机号未注册");
                if (!u.password.equals(q.get("password"))) throw fail("密码错误");
                if (u.companies.isEmpty()) throw fail("您还未加入任何企业");
                Map<String, Object> r = ok("登录成功", companiesOf(u));
                r.put("is_expe", u.experience ? "1" : "0");
                return r;
            }
            case "api/Login/c_list":
                return ok("", companiesOf(user));
            case "api/Login/company_list":
                return ok("", m("uid", "" + user.id, "cid", "" + cid, "is_incharge", mem.is_incharge, "is_safety", mem.is_safety, "typeid", mem.typeid));
            case "api/Login/order_quantity":
                return ok("", m("is_incharge", mem.is_incharge, "is_safety", mem.is_safety, "typeid", mem.typeid,
                        // the open-order pools count only for those who may take orders
                        "one", isFixer(mem) ? count(o -> o.type.equals("1") && o.status == 1) : "0",
                        "two", isFixer(mem) ? count(o -> !o.type.equals("1") && o.status == 1) : "0",
                        "three", count(o -> o.wx_id == user.id && o.status >= 2 && o.status <= 4),
                        "four", count(o -> o.type.equals("1") && o.sq.equals("2") && o.safety_id == 0),
                        "five", count(o -> o.status == 6)));
            case "api/Login/apply": {
                if (blank(q.get("name")) || blank(q.get("mobile"))) throw fail("请填写姓名和手机号");
                Db.Application a = new Db.Application();
                a.name = q.get("name");
                a.company = str(q.get("company"));
                a.mobile = q.get("mobile");
                a.email = str(q.get("email"));
                a.add_time = now();
                db.applications.add(a);
                return ok("申请已提交，我们会尽快与您联系", null);
            }
            case "api/Login/contact_us":
                return ok("", m("content", db.contact));
            case "api/Message/message": {
                String mobile = str(q.get("mobile"));
                if (!mobile.matches("1\\d{10}")) throw fail("请输入11位手机号码");
                if (userByMobile(mobile) == null) throw fail("该手机号未注册");
                db.smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
                return ok("验证码已发送", null);
            }
            case "api/Login/find_psw": {
                String mobile = str(q.get("mobile"));
                Db.User u = userByMobile(mobile);
                if (u == null) throw fail("该手机号未注册");
                if (blank(q.get("code")) || !q.get("code").equals(db.smsCodes.get(mobile))) throw fail("验证码错误");
                setPassword(u, q.get("password"), q.get("password1"));
                db.smsCodes.remove(mobile);
                return ok("密码重置成功，请登录", null);
            }
            case "api/Mycenter/psw_edit":
                if (!user.password.equals(q.get("old_password"))) throw fail("原密码错误");
                setPassword(user, q.get("password"), q.get("password1"));
                return ok("密码修改成功，请重新登录", null);
            case "api/Mycenter/index":
                return ok("", m("username", user.username, "avatar", url(user.avatar), "mobile", user.mobile, "job_name", mem.job_name,
                        "group_name", mem.group_name, "address_name", mem.address_name, "is_incharge", mem.is_incharge, "is_safety", mem.is_safety));
            case "api/Mycenter/avatar":
                if (blank(q.get("avatar"))) throw fail("请选择头像");
                user.avatar = q.get("avatar");
                return ok("头像修改成功", null);
            case "api/Oss/param":
                return ok("", m("endpoint", "https://" + OSS_ENDPOINT, "bucket", BUCKET));
            case "api/Mycenter/versions": {
                for (Db.Version v : db.versions) {
                    if (String.valueOf(v.app_id).equals(q.getOrDefault("app_id", "1")))
                        return ok("", m("audit_versions_id", "" + v.version_id, "version_id", v.version_id, "version_name", v.version_name,
                                "update_note", v.update_note, "app_link", v.app_link, "is_required", v.is_required, "file_md", v.file_md));
                }
                throw fail("暂无版本信息");
            }
            case "api/Mycenter/help_center": {
                List<Object> rows = new ArrayList<>();
                db.helps.stream().sorted(Comparator.comparingInt(h -> h.is_top))
                        .forEach(h -> rows.add(m("is_top", h.is_top, "issue", h.issue, "answer", h.answer)));
                return page(rows, "1");
            }
            case "api/Mycenter/feedback_type": {
                List<Object> rows = new ArrayList<>();
                for (Db.FeedbackType t : db.feedbackTypes) rows.add(m("typeid", t.typeid, "title", t.title));
                return ok("", rows);
            }
            case "api/Mycenter/feedback": {
                if (db.feedbackTypes.stream().noneMatch(t -> String.valueOf(t.typeid).equals(q.get("typeid")))) throw fail("请选择反馈类型");
                if (blank(q.get("content"))) throw fail("请输入您的建议和意见");
                Db.Feedback f = new Db.Feedback();
                f.uid = user.id;
                f.cid = cid;
                f.typeid = q.get("typeid");
                f.content = q.get("content");
                f.add_time = now();
                db.feedbacks.add(f);
                return ok("提交成功，感谢您的反馈", null);
            }
            // ---- points and rankings
            case "api/Mycenter/info": {
                StringBuilder sb = new StringBuilder(db.info);
                for (Db.Level l : db.levels) sb.append("\n工单评级“").append(l.title).append("”：+").append(l.integral).append("分");
                return ok("", m("content", sb.toString()));
            }
            case "api/Mycenter/my_integral": {
                int add = 0, sub = 0;
                Map<String, List<Db.Point>> months = new LinkedHashMap<>();
                List<Db.Point> mine = new ArrayList<>();
                for (Db.Point p : db.points) if (p.uid == user.id && p.cid == cid) mine.add(p);
                mine.sort(Comparator.comparing((Db.Point p) -> p.addtime).reversed());
                for (Db.Point p : mine) {
                    if (p.type.equals("1")) add += p.integral; else sub += p.integral;
                    months.computeIfAbsent(p.addtime.substring(0, 4) + "年" + p.addtime.substring(5, 7) + "月", k -> new ArrayList<>()).add(p);
                }
                List<Object> groups = new ArrayList<>();
                for (Map.Entry<String, List<Db.Point>> e : months.entrySet()) {
                    int a = 0, s = 0;
                    List<Object> items = new ArrayList<>();
                    for (Db.Point p : e.getValue()) {
                        if (p.type.equals("1")) a += p.integral; else s += p.integral;
                        items.add(m("addtime", show(p.addtime), "title", p.title, "type", p.type, "integral", "" + p.integral));
                    }
                    groups.add(m("time", e.getKey(), "formatInfo", "（获得" + a + "分，支出" + s + "分）", "list", items));
                }
                Map<String, Object> r = page(groups, q.get("page"));
                r.put("data", m("integral", "" + (add - sub), "integral_add", "" + add, "integral_subtract", "" + sub, "integral_list", r.get("data")));
                return r;
            }
            case "api/Mycenter/rank": {
                String kind = "2".equals(q.get("type")) ? "report" : "3".equals(q.get("type")) ? "fix" : null;
                List<Db.User> people = new ArrayList<>();
                Map<Integer, Integer> score = new HashMap<>();
                for (Db.User u : db.users) {
                    if (u.companies.stream().noneMatch(mm -> mm.cid == cid)) continue;
                    people.add(u);
                    int sc = 0;
                    for (Db.Point p : db.points)
                        if (p.uid == u.id && p.cid == cid && (kind == null || kind.equals(p.kind))) sc += p.type.equals("1") ? p.integral : -p.integral;
                    score.put(u.id, sc);
                }
                people.sort(Comparator.comparingInt((Db.User u) -> -score.get(u.id)).thenComparingInt(u -> u.id));
                List<Object> rows = new ArrayList<>();
                Object own = null;
                for (int i = 0; i < people.size(); i++) {
                    Db.User u = people.get(i);
                    Map<String, Object> row = m("px", i + 1, "avatar", url(u.avatar), "username", u.username, "integral", "" + score.get(u.id));
                    rows.add(row);
                    if (u.id == user.id) own = row;
                }
                // MycenterRankJson (me=1): the user's own row first, then everyone; MycenterRankAllJson: pages.
                if (!"1".equals(q.get("me")) && q.containsKey("page")) return page(rows, q.get("page"));
                rows.add(0, own);
                return ok("", rows);
            }
            // ---- devices
            case "api/Goodsdetails/qrcode": {
                String code = str(q.get("code")).trim();
                Db.Device d = db.devices.stream().filter(x -> x.code.equals(code)).findFirst().orElse(null);
                if (d == null) throw fail("未识别的二维码，请扫描设备上的二维码");
                if (d.cid != cid) throw fail("该设备不属于当前企业");
                return ok("", m("id", "" + d.id, "head", locText(d.location) + " " + d.title));
            }
            case "api/Goodsdetails/index": {
                Db.Device d = companyDevice(q.get("id"));
                return ok("", m("typeid", locText(d.location), "title", d.title, "serial", d.serial, "web", APP + "/goods/" + d.id + ".html"));
            }
            case "api/Goodsdetails/goods_record": {
                Db.Device d = companyDevice(q.get("id"));
                String type = str(q.get("type"));
                List<Object> rows = new ArrayList<>();
                for (Db.Order o : sorted(o -> o.gid == d.id && o.status >= 5
                        && (type.equals("1") ? o.type.equals("1") : !type.equals("2") || !o.type.equals("1")))) {
                    rows.add(m("id", "" + o.id, "wx_content", o.wx_content, "end_time", show(o.end_time), "wx_id", "" + o.wx_id,
                            "type", o.type, "avatar", avatar(o.wx_id), "username", name(o.wx_id)));
                }
                return page(rows, q.get("page"));
            }
            case "api/Goodsdetails/goods_file": {
                Db.Device d = companyDevice(q.get("id"));
                List<Object> rows = new ArrayList<>();
                for (Db.Doc doc : db.docs) if (doc.gid == d.id) rows.add(m("title", doc.title, "file_url", APP + "/files/" + doc.file));
                return page(rows, q.get("page"));
            }
            case "api/Repairs/goodstype": {
                List<Object> rows = new ArrayList<>();
                for (Db.Location top : db.locations) {
                    if (top.cid != cid || top.pid != 0) continue;
                    List<Object> list = new ArrayList<>();
                    for (Db.Location l : db.locations) if (l.pid == top.id) list.add(m("pid", "" + top.id, "id", "" + l.id, "title", l.title));
                    rows.add(m("id", "" + top.id, "title", top.title, "list", list));
                }
                return ok("", rows);
            }
            case "api/Repairs/faulttype": {
                List<Object> rows = new ArrayList<>();
                for (Db.FaultType t : db.faultTypes) if (t.cid == cid) rows.add(m("id", "" + t.id, "title", t.title));
                return ok("", rows);
            }
            // ---- reports
            case "api/Repairs/index": {
                Db.Order o = new Db.Order();
                if (blank(q.get("bx_tel"))) throw fail("请输入联系电话");
                Db.FaultType ft = db.faultTypes.stream().filter(t -> t.cid == cid && String.valueOf(t.id).equals(q.get("fault_type"))).findFirst().orElse(null);
                if (ft == null) throw fail("请选择故障类别");
                if ("1".equals(q.get("bx_type"))) {
                    Db.Device d = companyDevice(q.get("gid"));
                    o.gid = d.id;
                    o.location = d.location;
                    o.equ_title = d.title;
                    o.equ_num = d.serial;
                } else {
                    String[] gt = str(q.get("gt_id")).split(",");
                    Db.Location l = location(num(gt[gt.length - 1]));
                    if (l == null || l.cid != cid || l.pid == 0) throw fail("请选择设备地址");
                    if (blank(q.get("equ_title"))) throw fail("请输入设备名称");
                    o.location = l.id;
                    o.equ_title = q.get("equ_title");
                    o.equ_num = str(q.get("equ_num"));
                }
                if (blank(q.get("content")) && blank(q.get("picture")) && blank(q.get("video")) && blank(q.get("voice")))
                    throw fail("文字，语音，图片，视频请至少输入一项");
                o.id = db.orders.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                o.cid = cid;
                o.type = "1";
                o.bx_type = str(q.get("bx_type"));
                o.bx_id = user.id;
                o.bx_tel = q.get("bx_tel");
                o.fault_type = "" + ft.id;
                o.sq = "2".equals(q.get("sq")) ? "2" : "1";
                o.content = str(q.get("content"));
                o.picture = str(q.get("picture"));
                o.video = str(q.get("video"));
                o.voice = str(q.get("voice"));
                o.length = o.voice.isEmpty() ? "" : q.getOrDefault("length", "0");
                o.add_time = now();
                o.order_num = "BX" + o.add_time.substring(0, 10).replace("-", "") + String.format("%04d", o.id);
                db.orders.add(o);
                addPoint(user.id, "report", "提交报修 " + o.order_num, 1);
                return ok("报修成功，工单编号" + o.order_num, null);
            }
            case "api/Repairs/orderlist": {
                String type = str(q.get("type")), title = str(q.get("title"));
                Predicate<Db.Order> mine = o -> o.type.equals("1") && o.bx_id == user.id && match(o, title);
                List<Predicate<Db.Order>> tabs = Arrays.asList(o -> o.status == 1, o -> o.status >= 2 && o.status <= 4,
                        o -> o.status >= 5, o -> o.sq.equals("2") || o.safety_id != 0);
                int t = num(type);
                Predicate<Db.Order> tab = t >= 1 && t <= 4 ? tabs.get(t - 1) : o -> true;
                List<Object> rows = new ArrayList<>();
                for (Db.Order o : sorted(mine.and(tab))) {
                    rows.add(m("add_time", show(o.add_time), "equ_address", locText(o.location) + " ", "equ_title", o.equ_title, "id", "" + o.id,
                            "order_num", o.order_num, "fault_type", fault(o), "pj_id", "" + o.pj_id, "safety_id", "" + o.safety_id, "status", "" + o.status));
                }
                return page(rows, q.get("page"), count(mine.and(tabs.get(0))), count(mine.and(tabs.get(1))),
                        count(mine.and(tabs.get(2))), count(mine.and(tabs.get(3))));
            }
            case "api/Repairs/orderdetails":
                return ok("", detail(order(q.get("id"))));
            case "api/Repairs/affirm": {
                Db.Order o = order(q.get("id"));
                if (o.bx_id != user.id) throw fail("只能确认自己的报修单");
                if (o.status != 5) throw fail("该报修单当前不能确认");
                o.status = 6;
                return ok("确认成功", null);
            }
            // ---- order handling
            case "api/Orderdispose/repairs_order": {
                String ft = str(q.get("fault_type")), title = str(q.get("title"));
                List<Object> rows = new ArrayList<>();
                for (Db.Order o : sorted(o -> o.type.equals("1") && o.status == 1 && (ft.isEmpty() || ft.equals(o.fault_type)) && match(o, title))) {
                    rows.add(m("add_time", show(o.add_time), "bx_type", o.bx_type, "equ_address", locText(o.location) + " ", "equ_title", o.equ_title,
                            "gid", o.gid == 0 ? "" : "" + o.gid, "id", "" + o.id, "order_num", o.order_num, "fault_type", fault(o)));
                }
                return page(rows, q.get("page"));
            }
            case "api/Orderdispose/maintain_order": { // both maintenance pools show `type` as the category (M21)
                String title = str(q.get("title"));
                List<Object> rows = new ArrayList<>();
                for (Db.Order o : sorted(o -> !o.type.equals("1") && o.status == 1 && match(o, title))) {
                    rows.add(m("order_num", o.order_num, "add_time", show(o.add_time), "equ_address", locText(o.location) + " ",
                            "equ_title", o.equ_title, "type", typeName(o), "type_name", typeName(o), "id", "" + o.id));
                }
                return page(rows, q.get("page"));
            }
            case "api/Orderdispose/myorder": {
                Predicate<Db.Order> mine = o -> o.wx_id == user.id;
                List<Predicate<Db.Order>> tabs = Arrays.asList(o -> o.type.equals("1") && o.status >= 2 && o.status <= 4,
                        o -> !o.type.equals("1") && o.status >= 2 && o.status <= 4, o -> o.status == 5, o -> o.status == 6);
                int t = Math.max(1, Math.min(4, num(q.get("type"))));
                List<Object> rows = new ArrayList<>();
                for (Db.Order o : sorted(mine.and(tabs.get(t - 1)))) {
                    rows.add(m("add_time", show(o.add_time), "bx_type", o.bx_type, "equ_address", locText(o.location) + " ", "equ_title", o.equ_title,
                            "gid", o.gid == 0 ? "" : "" + o.gid, "id", "" + o.id, "order_num", o.order_num, "fault_type", fault(o),
                            "zg_id", id(o.zg_id), "zd_id", id(o.zd_id), "status", "" + o.status, "zg_num", "" + o.zg_num, "zd_num", "" + o.zd_num,
                            "pj_id", "" + o.pj_id, "safety_id", "" + o.safety_id, "type", o.type, "type_name", typeName(o)));
                }
                return page(rows, q.get("page"), count(mine.and(tabs.get(0))), count(mine.and(tabs.get(1))),
                        count(mine.and(tabs.get(2))), count(mine.and(tabs.get(3))));
            }
            case "api/Orderdispose/personnel": {
                String kw = str(q.get("keyword"));
                List<Object> rows = new ArrayList<>();
                for (Db.User u : db.users) {
                    Db.Member mm = memberOf(u, cid);
                    if (u.id == user.id || u.experience || mm == null || !isFixer(mm)) continue;
                    if (!kw.isEmpty() && !u.username.contains(kw) && !mm.group_name.contains(kw) && !mm.job_name.contains(kw)) continue;
                    rows.add(m("id", "" + u.id, "username", u.username, "avatar", url(u.avatar), "group", mm.group_name + " " + mm.job_name));
                }
                return page(rows, q.get("page"));
            }
            case "api/Orderdispose/receiving": {
                Db.Order o = order(q.get("id"));
                if (!isFixer(mem)) throw fail("您没有接单权限");
                if (o.status != 1) throw fail("该工单已被接取");
                o.wx_id = user.id;
                o.wx_time = now();
                o.status = 2;
                return ok("接单成功", null);
            }
            case "api/Orderdispose/allocation": {
                Db.Order o = order(q.get("id"));
                if (!"1".equals(mem.is_incharge)) throw fail("只有主管可以分配工单");
                if (o.status > 3 || o.zg_num <= 0) throw fail("该工单已无分配机会");
                Db.User w = worker(q.get("wx_id"));
                o.wx_id = w.id;
                o.wx_time = now();
                o.zg_id = user.id;
                o.zg_time = o.wx_time;
                o.zg_num--;
                o.status = 3;
                return ok("已分配给" + w.username, null);
            }
            case "api/Orderdispose/transfer": {
                Db.Order o = order(q.get("id"));
                if (o.wx_id != user.id && !"1".equals(mem.is_incharge)) throw fail("这不是您的工单");
                if (o.status < 2 || o.status > 4) throw fail("该工单当前不能转单");
                if (o.zd_num <= 0) throw fail("该工单已无转单机会");
                Db.User w = worker(q.get("wx_id"));
                if (w.id == o.wx_id) throw fail("不能转给当前维修人");
                Db.Transfer tr = new Db.Transfer();
                tr.id = db.transfers.size() + 1;
                tr.oid = o.id;
                tr.from_uid = o.wx_id;
                tr.to_uid = w.id;
                tr.add_time = now();
                db.transfers.add(tr);
                o.wx_id = w.id;
                o.wx_time = tr.add_time;
                o.zd_id = user.id;
                o.zd_time = tr.add_time;
                o.zd_num--;
                o.status = 4;
                return ok("已转单给" + w.username, null);
            }
            case "api/Orderdispose/repairs": {
                Db.Order o = order(q.get("id"));
                if (!o.type.equals("1")) throw fail("维护单请使用维护提交");
                if (o.wx_id != user.id && !"1".equals(mem.is_incharge)) throw fail("这不是您的工单");
                if (o.status >= 2 && o.status <= 4) {
                    if (blank(q.get("wx_content"))) throw fail("请输入维修内容");
                    o.wx_content = q.get("wx_content");
                    o.end_time = now();
                    o.status = 5;
                    return ok("维修完成，等待报修人确认", null);
                }
                if (o.status == 5) {
                    if (blank(q.get("bc_content"))) throw fail("请输入补充内容");
                    o.bc_content = q.get("bc_content");
                    return ok("补充成功", null);
                }
                throw fail("该工单当前不能提交维修");
            }
            case "api/Orderdispose/maintain": {
                Db.Order o = order(q.get("id"));
                if (o.type.equals("1")) throw fail("报修单请使用维修提交");
                if (o.wx_id != user.id && !"1".equals(mem.is_incharge)) throw fail("这不是您的工单");
                if (o.status < 2 || o.status > 4) throw fail("该维护单当前不能提交");
                if (blank(q.get("wx_content"))) throw fail("请输入维护内容");
                o.wx_content = q.get("wx_content");
                o.wx_content1 = str(q.get("wx_content1"));
                o.wx_content2 = str(q.get("wx_content2"));
                o.end_time = now();
                o.status = 6;
                return ok("维护完成", null);
            }
            case "api/Mycenter/my_order": {
                boolean reports = "1".equals(q.get("type"));
                List<Object> rows = new ArrayList<>();
                for (Db.Order o : sorted(reports ? o -> o.type.equals("1") && o.bx_id == user.id && o.status >= 6 : o -> o.wx_id == user.id && o.status == 7)) {
                    rows.add(m("fault_name", fault(o), "equ_num", o.equ_num, "equ_title", o.equ_title, "id", "" + o.id, "type", o.type,
                            "add_time", show(o.add_time), "order_num", o.order_num, "equ_address", locText(o.location) + " ", "type_name", typeName(o)));
                }
                return page(rows, q.get("page"));
            }
            // ---- management
            case "api/Higher/integral_set": {
                List<Object> rows = new ArrayList<>();
                for (Db.Level l : db.levels) rows.add(m("id", "" + l.id, "title", l.title, "integral", "" + l.integral));
                return ok("", rows);
            }
            case "api/Higher/maintain_grade": {
                if (!"1".equals(mem.is_incharge)) throw fail("只有主管可以评级");
                Db.Order o = order(q.get("oid"));
                if (o.status != 6) throw fail("该工单当前不能评级");
                Db.Level l = db.levels.stream().filter(x -> String.valueOf(x.id).equals(q.get("is_id"))).findFirst().orElse(null);
                if (l == null) throw fail("请选择级别");
                o.is_id = l.id;
                o.pj_id = user.id;
                o.pj_time = now();
                o.pj_content = l.title;
                o.status = 7;
                if (l.integral > 0) addPoint(o.wx_id, "fix", "工单评级“" + l.title + "” " + o.order_num, l.integral);
                return ok("评级成功", null);
            }
            case "api/Higher/repairs_grade": {
                if (!"1".equals(mem.is_safety)) throw fail("只有安全员可以评分");
                Db.Order o = order(q.get("oid"));
                if (!o.type.equals("1") || o.safety_id != 0 || !o.sq.equals("2")) throw fail("该报修单无需评分");
                boolean agree = "2".equals(q.get("sq"));
                o.sq = agree ? "2" : "1";
                o.safety_id = user.id;
                o.safety_time = now();
                o.safety_content = agree ? "同意，属于安全隐患" : "拒绝，不属于安全隐患";
                if (agree) addPoint(o.bx_id, "report", "安全隐患上报奖励 " + o.order_num, 5);
                return ok("评分成功", null);
            }
            case "api/Higher/repairs_list": {
                List<Predicate<Db.Order>> tabs = Arrays.asList(o -> o.type.equals("1") && o.sq.equals("2") && o.safety_id == 0, o -> o.safety_id != 0);
                List<Object> rows = new ArrayList<>();
                for (Db.Order o : sorted("2".equals(q.get("type")) ? tabs.get(1) : tabs.get(0))) {
                    rows.add(m("add_time", show(o.add_time), "order_num", o.order_num, "address_name", locText(o.location) + " ", "fault_name", fault(o),
                            "equ_num", o.equ_num, "equ_title", o.equ_title, "oid", o.id, "safety_id", o.safety_id, "status", o.status,
                            "safety_name", name(o.safety_id), "safety_avatar", avatar(o.safety_id), "safety_content", o.safety_content,
                            "safety_time", show(o.safety_time)));
                }
                return page(rows, q.get("page"), count(tabs.get(0)), count(tabs.get(1)), null, null);
            }
            case "api/Higher/maintain_list": {
                List<Object> rows = new ArrayList<>();
                for (Db.Order o : sorted("2".equals(q.get("type")) ? o -> o.status == 7 : o -> o.status == 6)) {
                    rows.add(m("oid", "" + o.id, "address_name", locText(o.location) + " ", "id", "" + o.id, "type", o.type, "add_time", show(o.add_time),
                            "order_num", o.order_num, "equ_address", locText(o.location) + " ", "fault_name", fault(o), "equ_num", o.equ_num,
                            "equ_title", o.equ_title, "wx_id", "" + o.wx_id, "wx_name", name(o.wx_id), "wx_avatar", avatar(o.wx_id),
                            "pj_content", o.pj_content, "type_name", typeName(o)));
                }
                return page(rows, q.get("page"), count(o -> o.status == 6), count(o -> o.status == 7), null, null);
            }
            case "api/Higher/transfer_list": {
                boolean all = "1".equals(mem.is_incharge);
                List<Object> rows = new ArrayList<>();
                for (int i = db.transfers.size() - 1; i >= 0; i--) {
                    Db.Transfer tr = db.transfers.get(i);
                    Db.Order o = db.orders.stream().filter(x -> x.id == tr.oid).findFirst().orElse(null);
                    if (o == null || o.cid != cid || !(all || tr.from_uid == user.id || tr.to_uid == user.id)) continue;
                    rows.add(m("add_time", show(o.add_time), "order_num", o.order_num, "gt_name", locText(o.location) + " ", "equ_title", o.equ_title,
                            "wx_username", name(tr.to_uid), "id", "" + o.id));
                }
                return page(rows, q.get("page"));
            }
            default:
                throw fail("接口不存在：" + path);
        }
    }

    private Map<String, Object> detail(Db.Order o) {
        List<String> pics = new ArrayList<>();
        for (String p : o.picture.split(",")) if (!p.trim().isEmpty()) pics.add(url(p.trim()));
        String time = o.end_time.isEmpty() || o.wx_time.isEmpty() ? "" : "" + Math.max(0, epoch(o.end_time) - epoch(o.wx_time));
        return m("id", "" + o.id, "type", o.type, "gid", o.gid == 0 ? "" : "" + o.gid, "order_num", o.order_num, "bx_id", id(o.bx_id),
                "bx_tel", o.bx_tel, "add_time", show(o.add_time), "end_time", show(o.end_time), "wx_id", id(o.wx_id), "wx_time", show(o.wx_time),
                "status", "" + o.status, "wx_content", o.wx_content, "content", o.content, "bc_content", o.bc_content, "video", url(o.video),
                "voice", url(o.voice), "length", o.voice.isEmpty() ? o.length : o.length.isEmpty() ? "0" : o.length,
                "wx_username", name(o.wx_id), "wx_avatar", avatar(o.wx_id), "time", time, "fault_type", fault(o),
                "bx_username", name(o.bx_id), "bx_avatar", avatar(o.bx_id), "equ_num", o.equ_num, "equ_title", o.equ_title, "gt_id", locText(o.location),
                "safety_id", id(o.safety_id), "safety_time", show(o.safety_time), "safety_content", o.safety_content,
                "safety_username", name(o.safety_id), "safety_avatar", avatar(o.safety_id), "last_time", show(o.last_time), "sq", o.sq,
                "pj_id", id(o.pj_id), "pj_username", name(o.pj_id), "pj_avatar", avatar(o.pj_id), "pj_content", o.pj_content, "pj_time", show(o.pj_time),
                "zd_id", id(o.zd_id), "zg_id", id(o.zg_id), "zd_time", o.zd_time.isEmpty() ? "" : "" + epoch(o.zd_time),
                "zg_time", o.zg_time.isEmpty() ? "" : "" + epoch(o.zg_time), "wx_content1", o.wx_content1, "wx_content2", o.wx_content2,
                "zd_username", name(o.zd_id), "zd_avatar", avatar(o.zd_id), "zg_num", "" + o.zg_num, "zd_num", "" + o.zd_num, "picture", pics);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> r = m("code", "200", "message", message);
        if (data != null) r.put("data", data);
        return r;
    }

    /** A list answer: 10 rows a page, with the tab badges list.one..four when given. */
    static Map<String, Object> page(List<Object> rows, String pageText, String... badges) {
        int total = Math.max(1, (rows.size() + PAGE - 1) / PAGE);
        int page = Math.max(1, num(pageText));
        int from = Math.min(rows.size(), (page - 1) * PAGE);
        Map<String, Object> r = ok("", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE))));
        r.put("page", "" + page);
        r.put("total_page", "" + total);
        if (badges.length > 0)
            r.put("list", m("one", badges[0] == null ? "0" : badges[0], "two", badges[1] == null ? "0" : badges[1],
                    "three", badges[2] == null ? "0" : badges[2], "four", badges[3] == null ? "0" : badges[3]));
        return r;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static String id(int id) {
        return id == 0 ? "" : "" + id;
    }

    static String now() {
        return LocalDateTime.now().format(TF);
    }

    static String show(String t) {
        return t == null ? "" : t.length() > 16 ? t.substring(0, 16) : t;
    }

    static long epoch(String t) {
        return LocalDateTime.parse(t.length() == 16 ? t + ":00" : t, TF).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    static String url(String key) {
        return key == null || key.isEmpty() || key.startsWith("http") ? str(key) : OSS_URL + key;
    }

    static boolean isFixer(Db.Member mm) {
        return !mm.typeid.isEmpty() || "1".equals(mm.is_incharge);
    }

    static String typeName(Db.Order o) {
        return o.type.equals("1") ? "维修" : o.type.equals("2") ? "巡检" : "保养";
    }

    private static void setPassword(Db.User u, String password, String password1) {
        if (blank(password) || password.length() < 6) throw fail("请输入不少于6位的新密码");
        if (!password.equals(password1)) throw fail("两次密码输入不一致");
        u.password = password;
    }

    private List<Object> companiesOf(Db.User u) {
        List<Object> rows = new ArrayList<>();
        for (Db.Member mm : u.companies) {
            Db.Company c = db.companies.stream().filter(x -> x.id == mm.cid).findFirst().orElse(null);
            if (c != null) rows.add(m("uid", u.id, "cid", c.id, "title", c.title, "picurl", url(c.picurl)));
        }
        return rows;
    }

    private Db.User userById(int id) {
        return db.users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    private Db.User userByMobile(String mobile) {
        return db.users.stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private static Db.Member memberOf(Db.User u, int cid) {
        return u.companies.stream().filter(mm -> mm.cid == cid).findFirst().orElse(null);
    }

    private String name(int uid) {
        Db.User u = userById(uid);
        return u == null ? "" : u.username;
    }

    private String avatar(int uid) {
        Db.User u = userById(uid);
        return u == null ? "" : url(u.avatar);
    }

    private Db.Location location(int id) {
        return db.locations.stream().filter(l -> l.id == id).findFirst().orElse(null);
    }

    /** "building place" for a location id. */
    private String locText(int id) {
        Db.Location l = location(id);
        if (l == null) return "";
        Db.Location p = location(l.pid);
        return p == null ? l.title : p.title + " " + l.title;
    }

    private String fault(Db.Order o) {
        return db.faultTypes.stream().filter(t -> String.valueOf(t.id).equals(o.fault_type)).map(t -> t.title).findFirst().orElse("");
    }

    private Db.Device device(int id) {
        return db.devices.stream().filter(d -> d.id == id).findFirst().orElse(null);
    }

    private Db.Device companyDevice(String id) {
        Db.Device d = device(num(id));
        if (d == null || d.cid != cid) throw fail("设备不存在");
        return d;
    }

    private Db.Order order(String id) {
        Db.Order o = db.orders.stream().filter(x -> x.id == num(id) && x.cid == cid).findFirst().orElse(null);
        if (o == null) throw fail("工单不存在");
        return o;
    }

    private Db.User worker(String id) {
        Db.User w = userById(num(id));
        Db.Member mm = w == null ? null : memberOf(w, cid);
        if (mm == null || !isFixer(mm)) throw fail("请选择维修人员");
        return w;
    }

    /** Orders of the current company that pass the test, newest first. */
    private List<Db.Order> sorted(Predicate<Db.Order> test) {
        List<Db.Order> r = new ArrayList<>();
        for (Db.Order o : db.orders) if (o.cid == cid && test.test(o)) r.add(o);
        r.sort(Comparator.comparing((Db.Order o) -> o.add_time).thenComparingInt(o -> o.id).reversed());
        return r;
    }

    private String count(Predicate<Db.Order> test) {
        return "" + sorted(test).size();
    }

    private boolean match(Db.Order o, String keyword) {
        return keyword.isEmpty() || o.order_num.contains(keyword) || o.equ_title.contains(keyword) || o.equ_num.contains(keyword)
                || o.content.contains(keyword) || locText(o.location).contains(keyword) || fault(o).contains(keyword);
    }

    private void addPoint(int uid, String kind, String title, int integral) {
        Db.Point p = new Db.Point();
        p.uid = uid;
        p.cid = cid;
        p.kind = kind;
        p.title = title;
        p.type = "1";
        p.integral = integral;
        p.addtime = now();
        db.points.add(p);
    }
}
