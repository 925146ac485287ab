// Stand-in for the app's backend, which cannot be had: the catalogue that the stub server holds
// (tabs, categories, template lists, templates, price tiers, payment channels, messages, tutorials),
// written with the wire keys of the app's net/response classes.
package stubserver;

import static stubserver.Api.fmt;
import static stubserver.Api.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Catalog {
    static final String EMAIL = "support@example.com";
    static final String VIDEO_PATH = "/api/media/placeholder.mp4";
    static final String MODEL_KEY = "hekemjnevvfs", DURATION_KEY = "rznhzyhqvxpz";
    static final List<Integer> DURATIONS = List.of(5, 10);
    static final List<Double> MODEL_FACTORS = List.of(1.0, 2.0), DURATION_FACTORS = List.of(1.0, 2.0);
    static final int VIDEO_LIST = 21;

    /** A template: what TemplateInfo carries, and what the server needs to price and run it. */
    record Template(int id, int listId, String name, String description, double baseCost, int photos,
                    String colour, boolean video) {
        int jobType() { return video ? 2 : 1; }
        int tutorialType() { return video ? 2 : 1; }
        List<Integer> modelIds() { return video ? List.of(1, 2) : List.of(1); }
        List<Integer> durations() { return video ? DURATIONS : List.of(); }
        List<Integer> nextStep() { return video ? List.of() : List.of(VIDEO_LIST); }

        /** The same sum the app's calculateCost does with the formula below. */
        double cost(int modelIndex, int durationIndex) {
            return video ? baseCost * MODEL_FACTORS.get(modelIndex) * DURATION_FACTORS.get(durationIndex) : baseCost;
        }

        List<Map<String, Object>> models() {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int id : modelIds()) {
                out.add(m("nwnyjgltwkxf", id, "jafnjhdmnhfs", id == 1 ? "Standard" : "Pro",
                        "mshrnhnqbtic", id == 1 ? "Good for most photos" : "Finer detail, costs more",
                        "sikfnyxghcsr", List.of(m("plhkyqrvqhmj", video ? "video" : "image"))));
            }
            return out;
        }

        String cover(String origin) { return origin + "/api/img/" + colour + ".png"; }

        /** TemplateInfo. */
        Map<String, Object> info(String origin) {
            List<String> samples = new ArrayList<>();
            for (int i = 0; i < photos; i++) samples.add(origin + "/api/img/" + (i == 0 ? "d9d9d9" : "bfbfbf") + ".png");
            Object formula = !video ? null : m(
                    "kllcghpavgoi", m("mmgtfhheycix", MODEL_FACTORS, "mqvwrctpgnxt", DURATION_FACTORS),
                    "ibqnnbytflud", List.of(m("lkoostsnjwct", "*", "fnwuxyanspsv", MODEL_KEY),
                            m("lkoostsnjwct", "*", "fnwuxyanspsv", DURATION_KEY)));
            return m("nxypsjzbzlrt", fmt(baseCost), "aucsctddxrgj", formula, "mgpmmzamzqku", jobType(),
                    "hzzddxcwpzji", tutorialType(), "adeomyomooap", 0, "smkttmzinzgl", id,
                    "jojlvoblbaae", m(DURATION_KEY, video ? DURATIONS : null, MODEL_KEY, models(),
                            "mvxvlnxtmicm", List.of(1), "ivpsrnajadke", List.of(video ? "9:16" : "1:1"),
                            "dvglcbclsvsu", cover(origin), "ljtzijfqwobq", video ? origin + VIDEO_PATH : null,
                            "ilbwbpqmhocb", description, "wmlbvcithuuc", name, "fbcsgnswcdgr", name,
                            "clvclyyohxxm", "Generate", "owzuopcagafo", samples,
                            "mqeectxcmogm", m("wteyihhjxqjg", video ? 2 : 1),
                            "rmfgkwuziuxk", m("vsqbbpurphoe", 2, "kfwnkdruyylw", 2)));
        }

        /** HistoryTemplateParams. */
        Map<String, Object> historyParams(String origin) {
            return m("bnlkrnznpnlb", models(), "uszxqmbbgjxw", cover(origin),
                    "yggmqwbgcbnx", video ? origin + VIDEO_PATH : null, "tgufrybvcpnv", description,
                    "ugxbkbojthtr", name, "pwsqxtzqedca", nextStep());
        }
    }

    record TList(int id, String title, String tips, String colour) {
        /** TemplateListParams. */
        Map<String, Object> params(String origin) {
            return m("himrummpplwb", tips, "vtlplcpecdfb", title, "epcetjhurgsf", origin + "/api/img/" + colour + ".png",
                    "kuivhuzbqyqd", id == VIDEO_LIST ? origin + VIDEO_PATH : null);
        }

        List<Map<String, Object>> templates(String origin) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Template t : TEMPLATES) if (t.listId() == id) out.add(t.info(origin));
            return out;
        }
    }

    /** A home tab; each of its categories shows template lists in a layout type (1 row with More, 2 grid, 3 banner). */
    record Section(int type, List<Integer> listIds) {}
    record Category(String name, List<Section> content) {}
    record Tab(int categoryId, String name, String key, String tips, List<Category> categories) {}

    static final List<TList> LISTS = List.of(
            new TList(11, "Art Portraits", "Turn one selfie into art", "c0504d"),
            new TList(12, "Together", "Two photos, one picture", "8064a2"),
            new TList(VIDEO_LIST, "Photo to Video", "Make your photo move", "4bacc6"));

    static final List<Template> TEMPLATES = List.of(
            new Template(1001, 11, "Oil Painting", "A classic oil portrait from your photo.", 2, 1, "c0504d", false),
            new Template(1002, 11, "Anime Style", "Your portrait drawn as an anime character.", 2, 1, "4f81bd", false),
            new Template(1003, 11, "Vintage Film", "A warm, grainy film look.", 3, 1, "9bbb59", false),
            new Template(1004, 12, "Couple Portrait", "Two photos joined in one portrait.", 4, 2, "8064a2", false),
            new Template(2001, VIDEO_LIST, "Bring to Life", "A short clip made from one photo.", 10, 1, "4bacc6", true),
            new Template(2002, VIDEO_LIST, "Slow Zoom", "A gentle zoom into your photo.", 8, 1, "f79646", true));

    static final List<Tab> TABS = List.of(
            new Tab(1, "Discover", "discover", "Pick a template to start",
                    List.of(new Category("Featured", List.of(new Section(3, List.of(VIDEO_LIST)))),
                            new Category("Popular", List.of(new Section(1, List.of(11, 12)))))),
            new Tab(2, "Photo", "photo", "Photo templates",
                    List.of(new Category("Photo", List.of(new Section(2, List.of(11, 12)))))),
            new Tab(3, "Video", "video", "Video templates",
                    List.of(new Category("Video", List.of(new Section(2, List.of(VIDEO_LIST)))))));

    static final List<String> REPORT_REASONS =
            List.of("Inappropriate content", "Copyright infringement", "Misleading result", "Other");

    /** ComplaintType: typeId 4 needs a text. */
    static final List<Map<String, Object>> COMPLAINT_TYPES = List.of(
            m("dtcadmbzhowy", 1, "hhupthzkxxjn", "The result does not look like me"),
            m("dtcadmbzhowy", 2, "hhupthzkxxjn", "Poor quality"),
            m("dtcadmbzhowy", 3, "hhupthzkxxjn", "The result is incomplete"),
            m("dtcadmbzhowy", 4, "hhupthzkxxjn", "Other"));

    /** Recharge tiers; configIds are unique across pay types (0 Play, 2 web). */
    record Tier(int configId, int payType, int credits, double price, double originPrice, String productId) {
        Map<String, Object> json() {
            return m("cnegbiyzluzi", configId, "okqvnetpyzde", Math.round((1 - price / originPrice) * 1000) / 10.0,
                    "cjhvgdvxasnq", credits, "cbzizkrtcnex", originPrice, "hlftmtxkmhga", price);
        }
    }

    static final List<Tier> TIERS = List.of(
            new Tier(101, 0, 100, 4.99, 4.99, "credits_100"),
            new Tier(102, 0, 300, 12.99, 14.97, "credits_300"),
            new Tier(103, 0, 1000, 39.99, 49.90, "credits_1000"),
            new Tier(201, 2, 100, 4.99, 4.99, null),
            new Tier(202, 2, 300, 12.99, 14.97, null),
            new Tier(203, 2, 1000, 39.99, 49.90, null));

    static List<Map<String, Object>> channels(String origin) {
        return List.of(
                m("bomnrngmesxl", origin + "/api/img/34a853.png", "vhcrchcrjmla", "Google Play", "ihizazilkidd", 0,
                        "dwgbocpytcxv", "USD", "fchtrhuuxphb", m("otmdjsgtjvwj", 3)),
                m("bomnrngmesxl", origin + "/api/img/635bff.png", "vhcrchcrjmla", "Card", "ihizazilkidd", 2,
                        "dwgbocpytcxv", "USD", "fchtrhuuxphb", m("otmdjsgtjvwj", 3)));
    }

    /** GlobalMessageItem. */
    static List<Map<String, Object>> globalMessages(String origin) {
        return List.of(m("nfzgcxueaxuw", 1, "itajbhxaocvv", 1, "pjvtocvrqaum", "New video templates",
                "kldagspqruny", "Turn a photo into a short clip in the Video tab.",
                "yvyvckjfdnie", origin + "/api/img/4bacc6.png", "cfeinrqyhcal", 1));
    }

    /** TutorialItem per tutorialType. */
    static List<Map<String, Object>> tutorials(String origin) {
        return List.of(
                m("yjexhmmpcfom", 1, "rienriwnlvmh", List.of(origin + "/api/img/70ad47.png", origin + "/api/img/ff0000.png")),
                m("yjexhmmpcfom", 2, "rienriwnlvmh", List.of(origin + "/api/img/70ad47.png")));
    }

    static Template template(int id) {
        for (Template t : TEMPLATES) if (t.id() == id) return t;
        return null;
    }

    static TList list(int id) {
        for (TList l : LISTS) if (l.id() == id) return l;
        return null;
    }

    static Tab tab(int categoryId) {
        for (Tab t : TABS) if (t.categoryId() == categoryId) return t;
        return null;
    }

    /** ConfigTabItem list of the layout. */
    static List<Map<String, Object>> tabs() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Tab t : TABS) {
            List<Map<String, Object>> cats = new ArrayList<>();
            for (Category c : t.categories()) {
                List<Map<String, Object>> content = new ArrayList<>();
                for (Section s : c.content()) content.add(m("bV6cS9dF2gH5", s.type(), "qW4eR7tY9uI3", s.listIds()));
                cats.add(m("kS9dF3gH6jL2", c.name(), "rT5yU8iO1pA3", content));
            }
            out.add(m("B7vN2mS5dF8g", t.categoryId(), "tR9sD2fG5hJ7", t.name(), "pL5kF8sD3aR6", t.key(), "nM8bV5cS2dF7", cats));
        }
        return out;
    }

    private Catalog() {}
}
