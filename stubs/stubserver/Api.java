// Stand-in for the app's backend, which cannot be had: the in-memory state of the stub server and
// its POST routes, one per ApiService method, with the wire keys of net/request and net/response.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import stubserver.Catalog.Template;
import stubserver.Catalog.Tier;

final class Api {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A refusal: the route answers this status (not 1) and msg. */
    static final class Refusal extends RuntimeException {
        final int status;
        Refusal(int status, String msg) { super(msg); this.status = status; }
    }

    record Call(JsonObject body, Account account, String token, Map<String, String> headers) {}

    interface Handler { Object handle(Call c); }

    /** A route: the envelope keys of its response type, and whether it works without an account. */
    record Route(String statusKey, String msgKey, String dataKey, boolean open, Handler handler) {}

    static final class Account {
        final long id; final int kind; final String key; // key: e-mail (0), Google sub (1), tourist signature (7)
        String email = "", name, avatar, password;
        double balance, totalRecharge;
        final Map<Integer, String> saved = new TreeMap<>();
        final List<Push> pushes = new ArrayList<>();
        final List<Rec> records = new ArrayList<>();
        final List<Chat> chat = new ArrayList<>();
        Account(long id, int kind, String key) { this.id = id; this.kind = kind; this.key = key; }
    }

    static final class Push { int id; String title, content, jumpParams; int jumpType, status; long time; }
    record Rec(int id, String amount, long time, String title) {}
    static final class Chat { int id, chatType; String content; List<String> attachments; long time; boolean read; }

    static final class Task {
        String uid; long account; Template template; int status = 1, modelId; Integer duration, quantity;
        String ratio; List<String> images, texts, result; long created; double cost; int debitRecord; boolean complained, complaintReviewed;
    }

    static final class Payment {
        String tradeNo; long account; Tier tier; int status; long created, finished; boolean credited;
    }

    final String origin;
    final byte[] placeholderMp4;
    final Map<String, Route> routes = new HashMap<>();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Map<Long, Long>> devices = new HashMap<>(); // device-id -> account id -> last login (ms)
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Boolean> uploadSlots = new HashMap<>();
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> received = new HashMap<>();
    final Map<String, Long> guests = new HashMap<>(); // appsflyer id -> guest id
    Map<String, Object> lastAttribution;
    String lastVersion = "1.0.2";
    boolean forceUpdate, delisted;
    final long orderTimeoutMillis = 15 * 60_000L;
    private int seq = 1;

    Api(String origin, byte[] placeholderMp4) {
        this.origin = origin;
        this.placeholderMp4 = placeholderMp4;
        // public routes
        on("itermjolfbxj", "xwuoeaxlvuyh", "zdiibjpyreau", "mdobhobkampo", true, c -> baseInfo());
        on("cjoasofumxln", "fjszalgnwgar", "tiaxykswmick", "apowozijhaob", true, c -> m("7s9G2kP8zQ1x", Catalog.REPORT_REASONS,
                "L5kF3sD9aR2b", false, "mZ8pE4sT7gH1", Catalog.EMAIL, "jK2dF9sA5gH6", Catalog.tabs()));
        on("gypbjgsqljvb", "fnrdqsubvegr", "pcnejijqiiav", "bmziakimmnnj", true, this::login);
        on("btxvvutvegdr", "fjszalgnwgar", "tiaxykswmick", "apowozijhaob", true, this::deviceHistory);
        on("btrjkmkqipsu", "epfgfcvzhpqy", "tiqxsijibxlk", "emnfknotinir", true, this::guestAccount);
        on("gqmwxbrtvnpz", "xclkdwrnvjqu", "bzfpiyltogwa", "wnsgkpyrbxhc", true, c -> lastAttribution);
        on("pziyegedeapm", "mkaskddtejog", "dcmorrbqfkmo", "zensjcizwmsv", true, c -> record("event", c, "pihrvzhvztaa"));
        on("kbkrlypfimfu", "ayojtazpryjq", "lhbhptiditga", "ysazymwxgwko", true, c -> record("behavior", c, null));
        on("panubenitneh", "mnjpaitdcmmb", "tcgegytqgtwd", "xbkdjsqsfvui", true, c -> record("log", c, "bkwjcnbzjrhn"));
        on("zfeekihseywj", "nuoauqenqurs", "ssqbrzfvtarv", "xsqhcoykicgv", true, this::categoryList);
        on("baenecmmxgde", "njqezinyumpc", "alnpmucrhyoo", "yzfcboqeevbe", true, this::templateList);
        on("sqsqfwadykdj", "ddljlnaxbjgb", "zeudqbxdpkmf", "xiouxpxemrjt", true, this::globalMessages);
        on("ilotkfxeapcm", "mvlaolftdpbg", "vcbxwjusvojw", "wltpszoccipw", true, c -> Catalog.tutorials(origin));
        on("rhekcyoxdzba", "hgxlpwobntsd", "ofympuimbkoe", "vbmdcrbmlecw", true, c -> Catalog.COMPLAINT_TYPES);
        on("qbfeondtkgxi", "cygzjrsbiord", "azlwauagaxku", "cpytoovhoaiu", true, c -> Catalog.channels(origin));
        on("yccaqztnvujx", "ezoaasdqcpch", "uqmwmbjsyygj", "famwgoxynuum", true, this::rechargeConfigs);
        // routes that need an account
        on("vjlxshrgijyw", "knbkltjaruhj", "pfjsirzcteoo", "greteumgfqsk", false, c -> tokens.remove(c.token()) != null);
        on("xxhdlzlitsol", "wjbdtilxusrs", "tpcxeagnahri", "kpeamrkfswfq", false, this::deleteAccount);
        on("qoznbduehoqz", "zcqbnpfhrjxc", "vapbnnjfisdv", "eqeaxyeiytob", false, this::userInfo);
        on("qgqkgdnhccsb", "cqxijrrjgphv", "ykupnkoavcfl", "ppnvevfcfnlm", false, this::saveUserInfo);
        on("sldpbfrmoctx", "ztnxbloubrro", "aafychpcakad", "qpostmkcbarw", false, this::accountInfo);
        on("ehjesaxcbudp", "dhuusbssmbhb", "gbcnnchcrnbs", "kemubcrdlsbq", false, c -> upload(c, "ybnigcmwuaje", "rejnerdsjrvf", "dssugldrwcsb"));
        on("hvebsnqbqqpk", "ubuhoidyawww", "jgfbnhoxinsx", "btyuvorjpfus", false, c -> upload(c, "eqepcizlgxbs", "lkjkjjekmktr", "qndlkehodmhm"));
        on("ksiqmfmdqial", "akfgvouvpcav", "igncildgcwkp", "qjmdjbuwvavt", false, this::createTask);
        on("hyrknpuxqjrv", "yvltqtxerlfu", "smllmxibapvf", "kjklgizwgcrl", false, this::taskStatus);
        on("xhoqbjhjdqdk", "qjgkwtwhonfv", "qisbxbgtwzxu", "dlcrdbjdsaes", false, this::history);
        on("izikvqiiecvp", "ddsnrfjmytqx", "orlsttmiogra", "izndwakhbdwk", false, c -> tasks.remove(task(c, "hojxeyojqieg").uid) != null);
        on("sikjgkhumvde", "dokknmbhgpwp", "asogqibshpvu", "hnmmvmkcwhzc", false, this::rate);
        on("npjknzmfzdsb", "vqzxghxdgtlu", "wvivdwnqkdes", "igjqgvoixkmz", false, this::complain);
        on("zoqpusakvdvd", "vmndjrsukkod", "qfewpmaldlvo", "mbgkbkclcwaq", false, this::complaintStatus);
        on("ytvvwbxrejwa", "yyqyompvfyxv", "gvmhjpgmhepf", "clfkmhrsuxkl", false, c -> record("report", c, "xgjitmulkixp"));
        on("zuuvkfbtjpfo", "dkswxvqzqism", "lgsrtiwafdva", "pbdsrqpwiqme", false, this::initPayment);
        on("hdlltjqkdmkm", "ztnxbloubrro", "aafychpcakad", "qpostmkcbarw", false, this::orderStatus);
        on("jetpkhegepau", "bkhxwxuhpdtd", "vlelypnbvukg", "xknsgyegrtub", false, this::verifyPayment);
        on("ohjbkxrajhhn", "fcinzaobxmqr", "mralkiykhibm", "rrcwnhilrwcv", false, this::transactions);
        on("lxllpgtjlsed", "qyqnskapqrch", "ebeeafjssubz", "nzufggnckztg", false, this::pushMessages);
        on("xrfxbasydgcq", "cxjulmibgtqh", "uktlhloyvwhg", "njmqlhprvmqt", false, this::setRead);
        on("yzygkuvvjhah", "kxojtcdqnfyk", "jhzfwyhcsjqp", "tgpvrnykosol", false,
                c -> m("epnbvcyrszkk", c.account().chat.stream().filter(x -> !x.read).count()));
        on("vonugactlagj", "kxhtdwzyjocf", "dhjrnqebplln", "amadscwhdhcf", false, this::chatHistory);
        on("njlofocqlbok", "mmdoztoutigc", "gudlqschyfjs", "jopnpgvaealu", false, this::sendChat);
        on("xnjxkwfbnqvk", "mdemfpiyrsro", "pmsrzaerxmex", "olykynregaas", false, c -> {
            c.account().chat.forEach(x -> x.read = true);
            return true;
        });
    }

    private void on(String path, String status, String msg, String data, boolean open, Handler h) {
        routes.put(path, new Route(status, msg, data, open, h));
    }

    // ---- accounts

    Account account(String token) {
        Long id = tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    private Account create(int kind, String key) {
        Account a = new Account(seq++, kind, key);
        Push p = new Push();
        p.id = seq++; p.title = "Welcome"; p.content = "Thanks for joining. Pick a template to make your first picture.";
        p.jumpType = 2; p.jumpParams = "{\"diwrnkhvbrzf\":\"Start\"}"; p.time = now() / 1000;
        a.pushes.add(p);
        accounts.put(a.id, a);
        return a;
    }

    private Account find(int kind, String key) {
        for (Account a : accounts.values()) if (a.kind == kind && a.key.equals(key)) return a;
        return null;
    }

    private Object login(Call c) {
        int type = i(c.body(), "cbmxwztsatog", 0);
        JsonObject third = obj(c.body(), "zqfudkbnhvqx");
        String token = s(third, "pytqwtzvdnlw"), user = s(third, "cetmdafbalhe"), email = s(third, "afbcetalhemd"),
                password = s(third, "xadafbclheme"), device = c.headers().get("device-id");
        int before = accounts.size();
        Account a;
        switch (type) {
            case 0 -> {
                if (blank(email) || blank(password)) throw new Refusal(0, "E-mail and password are required");
                email = email.trim().toLowerCase();
                if (!email.matches("[^@\\s]+@[^@\\s]+")) throw new Refusal(0, "Please enter a valid e-mail address");
                a = find(0, email);
                if (a == null) {
                    a = create(0, email);
                    a.email = email; a.password = password; a.name = email.substring(0, email.indexOf('@'));
                } else if (!a.password.equals(password)) {
                    throw new Refusal(0, "Wrong password for this e-mail");
                }
            }
            case 1 -> {
                JsonObject claims = googleClaims(token);
                if (claims == null) throw new Refusal(0, "Google sign-in failed: invalid ID token");
                a = find(1, s(claims, "sub"));
                if (a == null) a = create(1, s(claims, "sub"));
                a.email = blank(s(claims, "email")) ? "" : s(claims, "email");
                a.name = !blank(s(claims, "name")) ? s(claims, "name") : !blank(user) ? user : a.email;
            }
            case 6 -> {
                String who = !blank(email) ? email : !blank(user) ? user : token;
                if (blank(who)) throw new Refusal(0, "Choose an account to log in with");
                a = null;
                for (Map.Entry<String, Map<Long, Long>> d : devices.entrySet()) {
                    if (!blank(device) && !d.getKey().equals(device)) continue;
                    for (long id : d.getValue().keySet()) {
                        Account x = accounts.get(id);
                        if (x != null && (who.equalsIgnoreCase(x.email) || who.equals(String.valueOf(x.id)))) a = x;
                    }
                }
                if (a == null) throw new Refusal(0, "This account has not been used on this device");
            }
            case 7 -> {
                String sig = !blank(password) ? password : !blank(token) ? token : !blank(user) ? user
                        : s(obj(c.body(), "nfzfeuawryoi"), "opbbpnusuejc");
                if (blank(sig)) throw new Refusal(0, "A device signature is required");
                a = find(7, sig);
                if (a == null) {
                    a = create(7, sig);
                    a.name = "Guest " + a.id;
                }
            }
            default -> throw new Refusal(0, "This login type is not available");
        }
        String avatar = s(c.body(), "meahzaovkojq");
        if (!blank(avatar)) a.avatar = avatar;
        if (!blank(device)) devices.computeIfAbsent(device, k -> new LinkedHashMap<>()).put(a.id, now());
        String t = newToken();
        tokens.put(t, a.id);
        return m("cyygghongcud", accounts.size() > before, "sbvqtxunipng", t);
    }

    /** The payload of a JWT-shaped Google ID token (header.payload.signature), if it is one with a sub. */
    static JsonObject googleClaims(String idToken) {
        String[] p = idToken == null ? new String[0] : idToken.split("\\.", -1);
        if (p.length != 3 || p[0].isEmpty() || p[2].isEmpty()) return null;
        try {
            JsonObject o = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return blank(s(o, "sub")) ? null : o;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Object deviceHistory(Call c) {
        List<Map<String, Object>> items = new ArrayList<>();
        devices.getOrDefault(c.headers().getOrDefault("device-id", ""), Map.of()).entrySet().stream()
                .sorted(Map.Entry.<Long, Long>comparingByValue().reversed()).forEach(e -> {
                    Account a = accounts.get(e.getKey());
                    if (a != null) items.add(m("cgzydubqjmqb", a.email, "niwaujyaoqzb", a.id, "dtjsldyfrmcu", a.kind, "gzsoavvbvxix", e.getValue()));
                });
        return m("phltfoskutzl", items);
    }

    private Object deleteAccount(Call c) {
        long id = c.account().id;
        accounts.remove(id);
        tokens.values().removeIf(v -> v == id);
        devices.values().forEach(d -> d.remove(id));
        return true;
    }

    private Object guestAccount(Call c) {
        // The app may ask before AppsFlyer has given it an id: such guests share the blank key.
        String afId = blank(s(c.body(), "htahjapoydxb")) ? "" : s(c.body(), "htahjapoydxb");
        JsonObject attribution = null;
        try {
            attribution = JsonParser.parseString(s(c.body(), "gtbsurchjkqz")).getAsJsonObject();
        } catch (RuntimeException ignored) {
            // no attribution data (yet)
        }
        boolean attributed = attribution != null && ("non-organic".equalsIgnoreCase(s(attribution, "af_status"))
                || !blank(s(attribution, "media_source")));
        if (attribution != null) lastAttribution = m("qjydlfwkmazn", "appsflyer", "txovbqjwgcyl", attribution);
        record("guest", c, null);
        long id = c.account() != null ? c.account().id : guests.computeIfAbsent(afId, k -> (long) seq++);
        return m("uymzbllaudmy", id, "lfrbznyskcjo", !attributed, "zepgvpbmvngj", c.account() == null,
                "cvirnrlsrbeg", attributed ? 1 : 0);
    }

    private Object baseInfo() {
        return m("ouikqgzjkjlh", origin + "/api/pages/download.html", "iftaaeacuafz", lastVersion,
                "vhldlopollht", true, "sxjpzstgjcqu", "US", "hfqcnwxcvqvq", forceUpdate, "hjdlvvmiawlh", delisted,
                "gjisvqjenpnh", m("kxrcutcxecvh", origin + "/api/pages/privacy.html", "gnaujfjbqdvs", origin + "/api/pages/terms.html",
                        "jfumwqfttcwh", Catalog.EMAIL, "reajkxvmglle", origin + "/api/pages/faq.html"),
                "xacxrrdxrbzv", m("ltcanhntpqcl", List.of(0, 1, 7), "luvfhfzherlw", false));
    }

    private Object userInfo(Call c) {
        int type = i(c.body(), "gvbffnmijpif", 0);
        String content = c.account().saved.get(type);
        return content == null ? List.of() : List.of(m("skcwqvycpkmb", type, "iranglrcoqgt", content));
    }

    private Object saveUserInfo(Call c) {
        String content = s(c.body(), "qrtdfflwranb");
        if (content == null) throw new Refusal(0, "content is required");
        c.account().saved.put(i(c.body(), "dotiitrslgbj", 0), content);
        return true;
    }

    private Object accountInfo(Call c) {
        Account a = c.account();
        return m("nlzqtzzkpshd", a.name, "uwdanyuokkdp", 0, "bbesebuwebiw", 0, "qoexugbhsxre", a.avatar,
                "ncbaaeknttio", m("gbyvnekyfmht", a.balance, "ohuifijgevfk", a.totalRecharge,
                        "ncbaaeknttio", blank(a.email) ? null : a.email));
    }

    // ---- catalogue

    private Object categoryList(Call c) {
        Catalog.Tab tab = Catalog.tab(i(c.body(), "rpozmbkqyrzm", 0));
        if (tab == null) throw new Refusal(0, "Unknown category");
        List<Map<String, Object>> lists = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (Catalog.Category cat : tab.categories())
            for (Catalog.Section sec : cat.content())
                for (int id : sec.listIds()) {
                    Catalog.TList l = Catalog.list(id);
                    if (l == null || seen.contains(id)) continue;
                    seen.add(id);
                    lists.add(m("iuxkcmfqknyk", l.params(origin), "vyfuttiuvarc", l.templates(origin), "qoxyaisxxkon", id));
                }
        return m("tcpjcfzlglef", m("atirgewsivfb", tab.name(), "arwbfwsievkw", tab.tips(),
                "lggbtvoituzb", seen.isEmpty() ? null : origin + "/api/img/" + Catalog.list(seen.get(0)).colour() + ".png"),
                "twdhrczrjikj", lists);
    }

    private Object templateList(Call c) {
        JsonElement e = c.body().get("qoxyaisxxkon");
        List<Integer> ids = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> ids.add(x.getAsInt()));
        else if (e != null && e.isJsonPrimitive()) ids.add(e.getAsInt());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : ids) {
            Catalog.TList l = Catalog.list(id);
            if (l != null) out.add(m("jiuobhlluitw", l.params(origin), "wnqmqntfpugf", l.templates(origin)));
        }
        return out;
    }

    private Object globalMessages(Call c) {
        int type = i(c.body(), "nsatgftwqozy", 0);
        return Catalog.globalMessages(origin).stream().filter(x -> type == 0 || x.get("itajbhxaocvv").equals(type)).toList();
    }

    private Object rechargeConfigs(Call c) {
        int type = i(c.body(), "tlomtlsjlcfp", -1);
        return m("nhrvrceiavab", Catalog.TIERS.stream().filter(t -> t.payType() == type).map(Tier::json).toList());
    }

    // ---- uploads and tasks

    private Object upload(Call c, String extKey, String uploadKey, String fileKey) {
        String ext = String.valueOf(s(c.body(), extKey)).toLowerCase().replaceFirst("^\\.", "");
        if (!ext.matches("[a-z0-9]{1,8}")) throw new Refusal(0, "A file extension is required");
        String name = "u" + seq++ + "-" + newToken().substring(0, 12) + "." + ext;
        uploadSlots.put(name, true);
        return m(uploadKey, origin + "/api/upload/" + name, fileKey, origin + "/api/files/" + name);
    }

    /** The stored file's name for one of this server's file URLs, or null. */
    String fileName(String url) {
        String prefix = origin + "/api/files/";
        return url != null && url.startsWith(prefix) && files.containsKey(url.substring(prefix.length())) ? url.substring(prefix.length()) : null;
    }

    private Object createTask(Call c) {
        Account a = c.account();
        Template t = Catalog.template(i(c.body(), "xahmxqnvvnah", 0));
        if (t == null) throw new Refusal(0, "Unknown template");
        JsonObject p = obj(c.body(), "jyyqwiwzidqs");
        List<String> images = strings(p, "ljamdoudlhke");
        if (images.isEmpty()) throw new Refusal(0, "Please add a photo");
        for (String url : images) if (fileName(url) == null) throw new Refusal(0, "A photo was not uploaded: " + url);
        int modelId = i(obj(p, "ydqgslcfyehw"), "balzbpgfzhqx", t.modelIds().get(0));
        int mi = t.modelIds().indexOf(modelId);
        if (mi < 0) throw new Refusal(0, "This model is not available for the template");
        Integer duration = p.has("sflzbhfbamim") ? i(p, "sflzbhfbamim", 0) : null;
        int di = duration == null ? 0 : t.durations().indexOf(duration);
        if (t.video() && di < 0) throw new Refusal(0, "This duration is not available for the template");
        double cost = t.cost(mi, di);
        if (a.balance < cost) throw new Refusal(0, "Not enough credits: this costs " + fmt(cost) + ", your balance is " + fmt(a.balance));
        a.balance -= cost;
        Task k = new Task();
        k.uid = "G" + seq++ + newToken().substring(0, 8);
        k.account = a.id; k.template = t; k.modelId = modelId; k.created = now(); k.images = images; k.cost = cost;
        k.duration = t.video() ? t.durations().get(di) : duration;
        k.quantity = p.has("aaqrojkkwyqn") ? i(p, "aaqrojkkwyqn", 1) : null;
        k.ratio = s(p, "huzxscixunse");
        k.texts = strings(p, "tqqnarxqpmca");
        k.debitRecord = addRecord(a, "-" + fmt(cost), t.name());
        tasks.put(k.uid, k);
        return m("ghepnubivecj", k.uid);
    }

    /** The stand-in AI engine: each status poll moves a task on (1, 4, then 2 done with its result). */
    private void advance(Task k) {
        if (k.status == 1) {
            k.status = 4;
        } else if (k.status == 4) {
            k.status = 2;
            if (k.template.video()) {
                files.put(k.uid + ".mp4", placeholderMp4);
                k.result = List.of(origin + "/api/files/" + k.uid + ".mp4");
            } else {
                k.result = k.images;
            }
        }
    }

    private List<Map<String, Object>> result(Task k) {
        if (k.status != 2) return null;
        return List.of(m("wamdjrxwgclv", true, "klzsowzbdsva", k.uid + "-1", "afxalkzpcrbw",
                k.template.video() ? m("ziwzrhocglgg", k.result) : m("xmijzuvlfnsk", k.result)));
    }

    private Task task(Call c, String key) {
        Task k = tasks.get(s(c.body(), key));
        if (k == null || k.account != c.account().id) throw new Refusal(0, "Order not found");
        return k;
    }

    private Object taskStatus(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String uid : strings(c.body(), "cjhliiqisotu")) {
            Task k = tasks.get(uid);
            if (k == null || k.account != c.account().id) continue;
            advance(k);
            out.add(m("dxporeqgwlsb", k.uid, "axxzmyivqfmu", result(k), "fmauuegmlrdk", k.status));
        }
        return out;
    }

    private Object history(Call c) {
        JsonObject f = obj(c.body(), "nxckiyviikla");
        Integer status = f.has("ldampjigbfrj") ? i(f, "ldampjigbfrj", 0) : null;
        String uid = s(f, "suzmpucmabak");
        List<String> jobTypes = strings(f, "xdudbtp");
        List<Task> mine = tasks.values().stream().filter(k -> k.account == c.account().id)
                .filter(k -> uid == null || k.uid.equals(uid))
                .filter(k -> jobTypes.isEmpty() || jobTypes.contains(String.valueOf(k.template.jobType())))
                .filter(k -> status == null || (status == 2 ? k.status == 2 : status == 1 ? k.status != 2 && k.status != 3 : k.status == status))
                .sorted(Comparator.comparingLong((Task k) -> k.created).reversed()).toList();
        if (!(status != null && status == 1) && uid == null)
            mine = page(mine, i(c.body(), "vzdclvsuvara", 1), i(c.body(), "qvbopdgqmnfy", 20));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Task k : mine) {
            out.add(m("zhxxkcmcqefn", fmt(k.cost), "iqqhlsklalsz", k.created, "meggfmqvhjsx", k.template.jobType(), "ynecjzdrxetd", k.uid,
                    "inbixclzwapj", m("vrjqheavbril", m("rjkvcqywcmmn", k.modelId), "qyvvzmlusjeb", k.images,
                            "hxwuufhgxsrv", k.duration, "kmjdkajvnnfv", k.quantity, "dncxamotpncx", k.ratio,
                            "qglumpbagzzh", k.texts.isEmpty() ? null : k.texts),
                    "kxbtrvxhdroh", result(k), "zmvqwkettrws", k.status, "cshkycwwjprf", k.template.id(),
                    "efphgkolfcyn", k.template.historyParams(origin)));
        }
        return out;
    }

    private Object rate(Call c) {
        Task k = task(c, "tndzadccuomd");
        if (k.status != 2) throw new Refusal(0, "Only a finished order can be rated");
        record("rating", c, null);
        return true;
    }

    private Object complain(Call c) {
        Task k = task(c, "lyxhlhjifylr");
        int type = i(c.body(), "ixygndlajyok", 0);
        if (Catalog.COMPLAINT_TYPES.stream().noneMatch(x -> x.get("dtcadmbzhowy").equals(type)))
            throw new Refusal(0, "Choose a reason for the complaint");
        if (type == 4 && blank(s(c.body(), "eusoxgsylyco"))) throw new Refusal(0, "Please describe the problem");
        if (k.complained) throw new Refusal(0, "A complaint for this order has already been submitted");
        k.complained = true;
        record("complaint", c, null);
        return true;
    }

    /** 1: no complaint yet; 0: under review; 2: reviewed (StubServer.reviewComplaint), with the order's charge record. */
    private Object complaintStatus(Call c) {
        Task k = task(c, "akowerzzkdej");
        if (!k.complained) return m("lfjvqzaggzbo", 1, "ugkviqkatlfd", "No complaint has been submitted for this order.");
        if (!k.complaintReviewed)
            return m("lfjvqzaggzbo", 0, "ugkviqkatlfd", "Your complaint has been received and is under review.", "khsubglyrgjn", "OK");
        return m("lfjvqzaggzbo", 2, "ugkviqkatlfd", "Your complaint has been reviewed. The charge for this order is in your fund history.",
                "khsubglyrgjn", "View", "qdxahrqjpglh", k.debitRecord);
    }

    // ---- payments

    private Object initPayment(Call c) {
        int configId = i(c.body(), "laqtwcwqcave", 0);
        Tier tier = Catalog.TIERS.stream().filter(t -> t.configId() == configId).findFirst()
                .orElseThrow(() -> new Refusal(0, "Unknown recharge option"));
        Payment p = new Payment();
        p.tradeNo = "P" + seq++ + newToken().substring(0, 8);
        p.account = c.account().id; p.tier = tier; p.created = now();
        payments.put(p.tradeNo, p);
        String deposit = tier.payType() == 0 ? tier.productId() : GSON.toJson(m("zygddjmtdedt", "cs_" + p.tradeNo,
                "msroftfojydk", origin + "/api/pay/" + p.tradeNo, "jetlijgddjsa", 0));
        return m("btwqlgptkbcb", tier.price(), "yfcdjmoxzrxw", deposit, "qeeyauvtnomb", p.tradeNo);
    }

    private Payment payment(Call c) {
        Payment p = payments.get(s(c.body(), "wjzqenbpazgt"));
        if (p == null || p.account != c.account().id) throw new Refusal(0, "Order not found");
        if (p.status < 2 && now() - p.created > orderTimeoutMillis) setFailed(p);
        return p;
    }

    void setFailed(Payment p) {
        if (p.status < 2) { p.status = 3; p.finished = now(); }
    }

    /** Credits the paid order's account once. */
    void credit(Payment p) {
        Account a = accounts.get(p.account);
        if (p.credited || a == null) return;
        p.credited = true;
        a.balance += p.tier.credits();
        a.totalRecharge += p.tier.price();
        addRecord(a, String.valueOf(p.tier.credits()), "Purchased " + p.tier.credits() + " credits");
    }

    private Object orderStatus(Call c) {
        Payment p = payment(c);
        return m("niaurxeopxmk", p.tradeNo, "fzxxhowubgbe", p.status, "nfnbvalgpzth", p.tier.price(),
                "ofnlbbpqjzor", p.created / 1000, "wqkvhtjygmfm", p.finished / 1000);
    }

    private Object verifyPayment(Call c) {
        Payment p = payment(c);
        if (p.status == 2) credit(p);
        return m("sgzzlmvgeovf", p.status == 2 ? 1 : 0);
    }

    private int addRecord(Account a, String amount, String title) {
        Rec r = new Rec(seq++, amount, now() / 1000, title);
        a.records.add(r);
        return r.id();
    }

    private Object transactions(Call c) {
        List<Rec> all = new ArrayList<>(c.account().records);
        java.util.Collections.reverse(all);
        return page(all, i(c.body(), "zfvqiamdjjvd", 1), i(c.body(), "cscgmrbyltkv", 20)).stream()
                .map(r -> m("lrlntdsuasyi", r.amount(), "ixunouscwcry", r.time(), "vqnatguxjgee", r.title(), "daeucijigini", r.id())).toList();
    }

    // ---- messages and support

    private Object pushMessages(Call c) {
        JsonObject b = c.body();
        List<Push> list = c.account().pushes.stream()
                .filter(p -> !b.has("igzakisbdffe") || p.status == i(b, "igzakisbdffe", 0))
                .filter(p -> !b.has("khjcyhpcwcej") || p.time >= b.get("khjcyhpcwcej").getAsLong())
                .filter(p -> !b.has("ogvijymygsqv") || p.time <= b.get("ogvijymygsqv").getAsLong())
                .sorted(Comparator.comparingLong((Push p) -> p.time).reversed()).toList();
        return page(list, i(b, "cusbwmjvlvem", 1), i(b, "dasaktbgdjru", 20)).stream()
                .map(p -> m("ofnypoifpxjq", p.id, "wdyizqjrayvy", p.title, "vfigulypwamb", p.content, "rakfhrjzxbqo", p.time,
                        "hwjbswdcaewh", p.jumpParams, "rpxamupknxpi", p.jumpType, "votjlxijrxek", p.status)).toList();
    }

    private Object setRead(Call c) {
        int id = i(c.body(), "awecmrlobfkh", 0);
        Push p = c.account().pushes.stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> new Refusal(0, "Message not found"));
        p.status = 1;
        record("read", c, null);
        return true;
    }

    private Object chatHistory(Call c) {
        List<Chat> all = new ArrayList<>(c.account().chat);
        java.util.Collections.reverse(all);
        return page(all, i(c.body(), "mwvxbbpggxph", 1), i(c.body(), "nnmzllpizhxl", 20)).stream()
                .map(x -> m("lzvzctpokhgq", x.id, "dsmxlfsbrcng", x.chatType, "lncvqqvyryek", x.content,
                        "evxfomvdslrz", x.attachments, "lamnlpwvnmni", x.time)).toList();
    }

    private Object sendChat(Call c) {
        String content = s(c.body(), "nhqfnhkjcrbl");
        List<String> attachments = strings(c.body(), "xeccgteijxud");
        if (blank(content) && attachments.isEmpty()) throw new Refusal(0, "Please write a message or attach a file");
        record("chat", c, null);
        Chat mine = chat(c.account(), 0, content, attachments.isEmpty() ? null : attachments);
        mine.read = true;
        return m("lzvzctpokhgq", mine.id);
    }

    Chat chat(Account a, int chatType, String content, List<String> attachments) {
        Chat x = new Chat();
        x.id = seq++; x.chatType = chatType; x.content = content; x.attachments = attachments; x.time = now() / 1000;
        a.chat.add(x);
        return x;
    }

    /** Keeps a received request for the test hooks; refuses it when the required key is blank. */
    private Object record(String kind, Call c, String required) {
        if (required != null && blank(s(c.body(), required))) throw new Refusal(0, required + " is required");
        JsonObject copy = c.body().deepCopy();
        if (c.account() != null) copy.addProperty("account", c.account().id);
        received.computeIfAbsent(kind, k -> new ArrayList<>()).add(copy);
        return true;
    }

    // ---- helpers

    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int size = pageSize > 0 ? pageSize : 20, from = (Math.max(pageNum, 1) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static int i(JsonObject o, String k, int def) {
        try {
            return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : def;
        } catch (RuntimeException e) {
            throw new Refusal(0, k + " must be a number");
        }
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e instanceof JsonArray a) a.forEach(x -> { if (x.isJsonPrimitive()) out.add(x.getAsString()); });
        return out;
    }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    static long now() { return System.currentTimeMillis(); }

    static String newToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return java.util.HexFormat.of().formatHex(b);
    }
}
