// Stands in for the app's backend HTTP servers (house/api/personnel/agent-api/messages hosts and the fixed IP), which can't be had here.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers every endpoint of the app in its envelope {"Code":2000,"Msg":..,"Data":..,"PM":..}
 * (2000 = success, 5000 = failure with a message). Requests come as a proxy's absolute URIs or as
 * plain paths; routing goes by the path's last segment only, whatever the host. What the app adds
 * is kept in a {@link Store} by resource (AddProperty, GetPropertyList, GetPropertyDetail and
 * UpdateProperty all act on "Property"); choice lists, accounts and name rules come from
 * options.json beside this file.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String SESSION_COOKIE = "AgentToken";

    enum Verb { CREATE, LIST, DETAIL, COUNT, UPDATE, DELETE, OPTIONS, ACTION }

    /** Verb prefixes of endpoint names, longest first where one starts another. */
    static final String[] PREFIXES = {"QuickUpdate", "MuitUpdate", "Canceled", "Cancel", "Insert", "Inser",
        "Delete", "Remove", "Select", "Search", "Create", "Update", "Updata", "Modify", "Change", "Query", "Alter",
        "Active", "Find", "Edit", "Save", "Mark", "Add", "Get", "Del", "Set"};
    static final String[] SUFFIXES = {"Options", "Option", "QueryList", "List", "Page", "Details", "Detail",
        "EditInfo", "Info", "Data", "Query", "Count"};

    final HttpServer http;
    final Front front;
    final ExecutorService executor = Executors.newCachedThreadPool();
    final Store store = new Store();
    public final JsonObject data;
    final Path fileDir;
    final SecureRandom random = new SecureRandom();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();

    private BackendServer(int port, JsonObject data) throws IOException {
        this.data = data;
        this.fileDir = Files.createTempDirectory("backend-files");
        for (JsonElement account : array(data, "accounts")) {
            store.put("Employee", account.getAsJsonObject().getAsJsonObject("Employee").deepCopy());
        }
        JsonObject seed = object(data, "seed");
        for (String resource : seed.keySet()) {
            for (JsonElement item : seed.getAsJsonArray(resource)) store.put(resource, item.getAsJsonObject().deepCopy());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
        front = new Front(port, http.getAddress().getPort(), new ImSocket(store), executor); // the port: HTTP and the IM web socket
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, loadData());
    }

    public int port() {
        return front.port();
    }

    public void stop() {
        front.close();
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("backend stand-in on 127.0.0.1:" + server.port());
    }

    /** options.json: -Dbackend.data=FILE, else stubs/server/options.json under the working directory, else the class path. */
    static JsonObject loadData() throws IOException {
        String property = System.getProperty("backend.data");
        for (String candidate : new String[]{property, "stubs/server/options.json", "../stubs/server/options.json"}) {
            if (candidate != null && Files.isRegularFile(Paths.get(candidate))) {
                return JsonParser.parseString(Files.readString(Paths.get(candidate))).getAsJsonObject();
            }
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/options.json")) {
            if (in == null) throw new IOException("options.json not found (set -Dbackend.data=...)");
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        try {
            Request r = new Request(ex);
            if (r.path.equalsIgnoreCase("/__sms")) {
                JsonObject o = new JsonObject();
                String phone = r.param("phone");
                o.addProperty("phone", phone);
                o.addProperty("code", phone == null ? null : smsCodes.get(phone));
                send(ex, 200, GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            } else if (r.method.equals("GET") && r.path.toLowerCase().contains("/files/")) {
                serveFile(ex, r);
            } else {
                send(ex, 200, GSON.toJson(answer(r, ex)).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(fail("服务异常: " + e)).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    void serveFile(HttpExchange ex, Request r) throws IOException {
        String key = r.path.substring(r.path.toLowerCase().indexOf("/files/") + 7);
        Path file = fileDir.resolve(key).normalize();
        if (!file.startsWith(fileDir) || !Files.isRegularFile(file)) {
            send(ex, 404, new byte[0], "text/plain");
            return;
        }
        String type = Files.probeContentType(file);
        send(ex, 200, Files.readAllBytes(file), type == null ? "application/octet-stream" : type);
    }

    // ---- routing ----

    JsonObject answer(Request r, HttpExchange ex) throws IOException {
        if (r.name.equalsIgnoreCase("PublishVideo")) return VodAnswers.publish(this, r);
        if (!r.uploads.isEmpty()) return upload(r);
        switch (r.name.toLowerCase()) {
            case "loginformobile": return login(r, ex);
            case "employeefaciallogin": return faceLogin(r, ex);
            case "checkemployeefacial": return addFace(r);
            case "getemployeefacialconfig": return faceConfig(r);
            case "sendsms": return sendSms(r);
            case "checksmscode": return checkSms(r);
            case "getempmobileforempno": return mobileForEmpNo(r);
            case "getempnoformobile": return empNoForMobile(r);
            case "editemppwd": return editPassword(r);
            case "generatesignature": return signature(r);
            case "cloudsignature": return VodAnswers.signature(this, r);
            case "cloudconvertvodfile": return VodAnswers.convert(this, r);
            case "getcloudconvertvodmediainfos": return VodAnswers.mediaUrl(this, r);
            case "interestdetail": return loan(r, "LoanMoney", "Rate");
            case "businesscombinationfund": return loan(r, "BusinessLoanMoney", "BusinessRate", "FundLoanMoney", "FundRate");
            case "getfieldrecordsinfo": return fieldRecord(r);
            case "updatemsgisread": return markRead("MsgCode", r.param("ID"));
            case "muitupdatemsgisread": return markRead("MsgType", r.param("MsgType"));
            case "getdeptemployeelist": return deptEmployees();
            case "getprodetail": return proDetail(r);
            case "getbuildingbylocation": return buildingsNear(r);
            case "getbuildingbyname": return buildingsNamed(r.param("BuildingName"));
            case "gethousebrowsinghistorypage": return LandingAnswers.browsingHistory(this, r);
            case "getvisitingrecordspage": return LandingAnswers.visitingRecords(this, r);
            case "getvisitmaxinquirypage": return LandingAnswers.visitorsByVisits(this, r);
            case "getvisitmaxhousepage": return LandingAnswers.housesByVisits(this, r, r.intParam("Type", 2) != 2);
            case "gettranspondmaxhousepage": return LandingAnswers.housesByVisits(this, r, true);
            case "getinquiryoption": return LandingAnswers.controllerOptions(this, r);
            case "getpropertyexplorationorderdetails": return LandingAnswers.orderDetails(this, r);
            case "updatapropertyexplorationorder": return LandingAnswers.cancelOrder(this, r);
            case "propertyexplorationvrshootagain": return LandingAnswers.shootAgain(this, r);
            case "register": return LandingAnswers.register(this, r, ex);
            case "joinonlinestore": return LandingAnswers.joinStore(this, r);
            case "getpropertylist": if (r.controller.equalsIgnoreCase("OnLineStore")) return LandingAnswers.storeHouses(this, r); break;
            case "getridgepoleandunitbybuildingcode": return HouseAnswers.ridgepoles(this, r);
            case "gethousenumbyunitandfloor": return HouseAnswers.houseNums(this, r);
            case "gethousenumbyhousenumcode": return HouseAnswers.houseNum(this, r);
            case "geteditshangquandeptemplist": return HouseAnswers.maintainers(this, r);
            case "getpermission": return HouseAnswers.permissions(this, r);
            case "callorlookpropertytel": return HouseAnswers.tel(this, r);
            case "getpropertyfollowquerylist": return HouseAnswers.follows(this, r);
            case "getpropertyfollowdetail": return HouseAnswers.follow(this, r);
            case "getpropertykeydetail": return HouseAnswers.key(this, r);
            case "lookpropertydetailaddress": return HouseAnswers.address(this, r);
            case "setbambooshoot": return HouseAnswers.optimization(this, r);
            case "applytransformdata": case "applytransformdataappeal": case "applychangemaintainer": case "applyprivate": case "applytaoroom": return HouseAnswers.apply(this, r);
            case "getemployeequerylist": return HouseAnswers.auditors(this, r);
            case "getapplyprivateoptions": return HouseAnswers.privateOptions(this, r);
            case "getinquiryeditinfo": return CustomerAnswers.editInfo(this, r);
            case "editinquiry": return CustomerAnswers.edit(this, r);
            case "getinqueryrepeatlist": return CustomerAnswers.repeats(this, r);
            case "postinquerymerge": return CustomerAnswers.merge(this, r);
            case "inserinquirycontactwaylist": return CustomerAnswers.insertContacts(this, r);
            case "markinvalidcontactway": return CustomerAnswers.markContact(this, r);
            case "initiateapply": return CustomerAnswers.apply(this, r);
            case "modifystatus": return CustomerAnswers.apply(this, r);
            case "addabouttosee": return CustomerAnswers.addAbout(this, r);
            case "editabouttosee": return CustomerAnswers.rescheduleAbout(this, r);
            case "canceledabouttosee": return CustomerAnswers.cancelAbout(this, r);
            case "changemaintainer": return CustomerAnswers.changeMaintainer(this, r);
            case "decryptiontel": return CustomerAnswers.decrypt(this, r);
            case "callup": return CustomerAnswers.callUp(this, r);
            case "addbeltwatch": return CustomerAnswers.addBelt(this, r);
            case "getgoingoutlist": return PluginAnswers.fieldRecords(this, r);
            case "revokefieldrecords": return PluginAnswers.revokeFieldRecord(this, r);
            case "esftaxes": return PluginAnswers.esfTaxes(r);
            case "selectlistbylayer": return PluginAnswers.mapHouses(this, r);
            case "circleselecthouse": return PluginAnswers.mapHouses(this, r);
            case "getpropertytrends": return HouseAnswers.trends(this, r);
            case "getpropertyrolelist": return HouseAnswers.roles(this, r);
            case "getpropertyexplorationhistory": return HouseAnswers.explorationHistory(this, r);
            case "getprobeltwatchlist": return HouseAnswers.viewingList(this, r);
            case "geteditpropertydata": return HouseAnswers.editData(this, r);
            case "getwhfollowupdatemodel": return HouseAnswers.followModel(this, r);
            case "updatewhpropertyfollow": return HouseAnswers.updateFollow(this, r);
            case "checkforcewritefollow": return HouseAnswers.forcedFollows(this, r);
            case "getownerpropertylist": return HouseAnswers.ownerHouses(this, r);
            default: break;
        }
        JsonElement fixed = Request.get(object(data, "options"), r.name);
        if (fixed != null) return ok(fixed.deepCopy());
        JsonElement count = Request.get(object(data, "counts"), r.name);
        if (count != null) return countBy(r, count.getAsJsonObject());

        String resource = resource(r.name, r.controller);
        List<String> ids = idNames(resource);
        String shape = string(object(data, "answers"), r.name);
        if ("items".equals(shape)) {
            JsonArray all = new JsonArray();
            filtered(resource, r).forEach(all::add);
            return ok(all);
        }
        switch (verb(r)) {
            case CREATE: {
                JsonObject item = store.add(resource, withCreator(r, resource, r.fields), ids);
                if (resource.equals("Inquiry")) inquiryContacts(item);
                if (resource.equals("Property")) return HouseAnswers.added(this, r, item);
                return shaped(item, shape, ids, "添加成功");
            }
            case UPDATE: {
                List<JsonObject> found = byId(resource, r, ids);
                JsonObject item;
                if (found.isEmpty()) {
                    // An entity of options.json's "ids" must exist; other names keep a record per id sent.
                    if (Request.get(object(object(data, "resources"), "ids"), resource) != null) return fail("数据不存在");
                    item = store.add(resource, withCreator(r, resource, r.fields), ids);
                } else {
                    item = store.merge(found.get(0), pascal(r.fields), ids);
                }
                return shaped(item, shape, ids, "操作成功");
            }
            case DELETE: {
                List<JsonObject> found = byId(resource, r, ids);
                if (found.isEmpty()) return fail("数据不存在");
                for (JsonObject item : found) store.remove(resource, item);
                return ok(null, "删除成功");
            }
            case DETAIL: {
                List<JsonObject> found = hasAnyId(r, ids) ? byId(resource, r, ids) : filtered(resource, r);
                if (!found.isEmpty()) return shaped(found.get(0), shape, ids, "查询成功");
                return store.has(resource) && hasAnyId(r, ids) ? fail("数据不存在") : ok(null, "查询成功");
            }
            case LIST: return page(filtered(resource, r), r);
            case COUNT: return ok(GSON.toJsonTree(filtered(resource, r).size()));
            case OPTIONS: return ok(new JsonObject());
            default: {
                store.add(resource, withCreator(r, resource, r.fields), ids);
                return ok(null, "操作成功");
            }
        }
    }

    Verb verb(Request r) {
        String n = r.name.toLowerCase();
        if (n.endsWith("options") || n.endsWith("option")) return Verb.OPTIONS;
        if (starts(n, "add", "insert", "inser", "save", "create")) return Verb.CREATE;
        if (starts(n, "delete", "del", "remove")) return Verb.DELETE;
        if (starts(n, "get", "select", "search", "query", "find")) {
            if (n.contains("list") || n.endsWith("page") || r.param("PageIndex") != null) return Verb.LIST;
            if (n.endsWith("count")) return Verb.COUNT;
            return Verb.DETAIL;
        }
        if (starts(n, "edit", "update", "updata", "quickupdate", "muitupdate", "set", "modify", "change", "cancel",
            "alter", "active", "mark")) return Verb.UPDATE;
        return Verb.ACTION;
    }

    static boolean starts(String s, String... prefixes) {
        for (String p : prefixes) if (s.startsWith(p)) return true;
        return false;
    }

    /** "GetPropertyFollowQueryList" -> "PropertyFollow", "GetEditPropertyData" -> "Property", then the aliases of options.json. */
    String resource(String name, String controller) {
        JsonObject aliases = object(object(data, "resources"), "aliases");
        if (string(aliases, name) != null) return string(aliases, name);
        // the marketing API names its endpoints in lower camel case ("getUserMarkList"): the same verbs
        String r = name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String p : PREFIXES) {
            if (r.startsWith(p) && r.length() > p.length()) {
                r = r.substring(p.length());
                break;
            }
        }
        if (r.startsWith("Edit") && r.length() > 4) r = r.substring(4);
        r = r.replaceFirst("By[A-Z][A-Za-z]*$", "");
        boolean changed = true;
        while (changed) {
            changed = false;
            for (String s : SUFFIXES) {
                if (r.endsWith(s)) {
                    r = r.substring(0, r.length() - s.length());
                    changed = true;
                }
            }
        }
        if (r.isEmpty()) r = controller;
        String alias = string(aliases, r);
        return alias != null ? alias : r;
    }

    List<String> idNames(String resource) {
        JsonElement names = Request.get(object(object(data, "resources"), "ids"), resource);
        List<String> out = new ArrayList<>();
        if (names != null) names.getAsJsonArray().forEach(e -> out.add(e.getAsString()));
        else out.add(resource + "Code");
        return out;
    }

    // ---- store queries ----

    static boolean ignored(String key, String value) {
        String k = key.toLowerCase();
        return value == null || value.isEmpty() || value.equals("-1") || value.equals("0") || value.equals("null")
            || k.equals("pageindex") || k.equals("pagesize") || k.equals("keyword") || k.equals("keywords");
    }

    /** null when the item has no such field (the filter then does not apply), else whether it matches. */
    static Boolean matches(JsonObject item, String key, String value) {
        JsonElement stored = Request.get(item, key);
        if (stored == null && key.length() > 3 && (key.startsWith("Min") || key.startsWith("Max"))) {
            JsonElement field = Request.get(item, key.substring(3));
            if (field == null || !value.matches("-?\\d+(\\.\\d+)?")) return null;
            int c = compare(field, value);
            return key.startsWith("Min") ? c >= 0 : c <= 0;
        }
        for (String suffix : new String[]{"Str", "List", "Arr", "s"}) {
            if (stored == null && key.endsWith(suffix)) stored = Request.get(item, key.substring(0, key.length() - suffix.length()));
        }
        if (stored == null) return null;
        for (String piece : value.split(",")) {
            if (Store.same(stored, piece.trim())) return true;
        }
        if (value.matches("\\d+(\\.\\d+)?-\\d+(\\.\\d+)?")) {
            String[] range = value.split("-");
            return compare(stored, range[0]) >= 0 && compare(stored, range[1]) <= 0;
        }
        return false;
    }

    /** Compares a stored number with a sent one; a stored non-number sorts first. */
    static int compare(JsonElement stored, String sent) {
        try {
            return new java.math.BigDecimal(stored.getAsString()).compareTo(new java.math.BigDecimal(sent));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static boolean idLike(String key) {
        return key.matches(".*(Code|ID|Id|No|CodeStr|CodeList|IDs|Ids)$");
    }

    boolean hasOwnId(Request r, List<String> ids) {
        for (String id : ids) if (!ignored(id, r.param(id))) return true;
        return false;
    }

    boolean hasAnyId(Request r, List<String> ids) {
        if (hasOwnId(r, ids)) return true;
        for (String key : r.fields.keySet()) if (idLike(key) && !ignored(key, r.param(key))) return true;
        return false;
    }

    /** Items picked by the resource's own id fields if sent, else by any other id-like field sent. */
    List<JsonObject> byId(String resource, Request r, List<String> ids) {
        List<String> keys = new ArrayList<>();
        for (String id : ids) if (!ignored(id, r.param(id))) keys.add(id);
        if (keys.isEmpty()) {
            for (String key : r.fields.keySet()) if (idLike(key) && !ignored(key, r.param(key))) keys.add(key);
        }
        List<JsonObject> out = new ArrayList<>();
        if (keys.isEmpty()) return out;
        for (JsonObject item : store.list(resource)) {
            boolean applied = false, all = true;
            for (String key : keys) {
                Boolean m = matches(item, key, r.param(key));
                if (m == null) continue;
                applied = true;
                all &= m;
            }
            if (applied && all) out.add(item);
        }
        return out;
    }

    /** Items whose fields equal every sent field they have, containing the KeyWord if sent; newest first. */
    List<JsonObject> filtered(String resource, Request r) {
        String keyword = null;
        for (String key : r.fields.keySet()) if (key.equalsIgnoreCase("KeyWord") || key.equalsIgnoreCase("KeyWords")) keyword = r.param(key);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : store.list(resource)) {
            boolean keep = true;
            for (String key : r.fields.keySet()) {
                String value = r.param(key);
                if (ignored(key, value)) continue;
                if (Boolean.FALSE.equals(matches(item, key, value))) keep = false;
            }
            if (keep && keyword != null && !keyword.isEmpty() && !item.toString().contains(keyword)) keep = false;
            if (keep) out.add(0, item);
        }
        return out;
    }

    JsonObject page(List<JsonObject> items, Request r) {
        int size = Math.max(1, r.intParam("PageSize", 10));
        int index = Math.max(1, r.intParam("PageIndex", 1));
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(items.size(), index * size); i++) list.add(items.get(i));
        JsonObject pm = new JsonObject();
        pm.addProperty("PageCount", (items.size() + size - 1) / size);
        pm.addProperty("PageIndex", index);
        pm.addProperty("PageSize", size);
        pm.addProperty("TotalCount", items.size());
        JsonObject o = ok(list);
        o.add("PM", pm);
        return o;
    }

    /** counts entry: {"resource":..,"by":field,"each":[{field:value,...}]} -> each entry with the number of matching items as "Count". */
    JsonObject countBy(Request r, JsonObject spec) {
        String by = spec.get("by").getAsString();
        List<JsonObject> items = filtered(spec.get("resource").getAsString(), r);
        JsonArray out = new JsonArray();
        for (JsonElement e : spec.getAsJsonArray("each")) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            String value = entry.get(by).getAsString();
            entry.addProperty("Count", items.stream().filter(i -> Boolean.TRUE.equals(matches(i, by, value))).count());
            out.add(entry);
        }
        return ok(out);
    }

    /**
     * The stored copy of what the app sent: names in the servers' PascalCase (the result beans read
     * "Remark" where a request bean sent "remark"), plus the resource's defaults from options.json
     * ("$now", "$emp.Field" of the signed-in employee) where absent.
     */
    JsonObject withCreator(Request r, String resource, JsonObject fields) {
        JsonObject item = pascal(fields);
        JsonObject emp = currentEmployee(r);
        JsonObject defaults = object(object(data, "resources"), "defaults");
        for (JsonObject d : new JsonObject[]{object(defaults, resource), object(defaults, "*")}) {
            for (Map.Entry<String, JsonElement> e : d.entrySet()) {
                if (Request.get(item, e.getKey()) != null) continue;
                String t = e.getValue().getAsString();
                if (t.equals("$now")) {
                    item.addProperty(e.getKey(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                } else if (t.startsWith("$emp.")) {
                    JsonElement v = emp == null ? null : Request.get(emp, t.substring(5));
                    if (v != null) item.add(e.getKey(), v.deepCopy());
                } else {
                    item.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        return item;
    }

    static JsonObject pascal(JsonObject fields) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            String k = e.getKey();
            out.add(k.isEmpty() ? k : Character.toUpperCase(k.charAt(0)) + k.substring(1), e.getValue());
        }
        return out;
    }

    JsonObject shaped(JsonObject item, String shape, List<String> ids, String msg) {
        if ("none".equals(shape)) return ok(null, msg);
        if ("true".equals(shape)) return ok(new com.google.gson.JsonPrimitive(true), msg);
        if ("id".equals(shape)) return ok(item.get(ids.get(0)), msg);
        if ("list".equals(shape)) {
            JsonArray a = new JsonArray();
            a.add(item);
            return ok(a, msg);
        }
        return ok(item, msg);
    }

    // ---- sign-in stand-in ----

    JsonObject account(String field, String value) {
        if (value == null) return null;
        for (JsonElement e : array(data, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (value.equals(string(a, field))) return a;
        }
        return null;
    }

    JsonObject currentEmployee(Request r) {
        if (r.cookie != null) {
            for (String part : r.cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(SESSION_COOKIE) && sessions.containsKey(kv[1])) {
                    return employee(sessions.get(kv[1]));
                }
            }
        }
        JsonArray accounts = array(data, "accounts");
        return accounts.size() == 0 ? null : employee(accounts.get(0).getAsJsonObject());
    }

    /** The stored employee of an account (edits through the store show here). */
    JsonObject employee(JsonObject account) {
        JsonObject stored = store.find("Employee", "EmpCode", account.getAsJsonObject("Employee").get("EmpCode").getAsString());
        return stored != null ? stored : account.getAsJsonObject("Employee");
    }

    JsonObject login(Request r, HttpExchange ex) {
        String empNo = r.param("EmpNo");
        JsonObject a = account("EmpNo", empNo);
        if (a == null) a = account("Mobile", empNo);
        if (a == null || !java.util.Objects.equals(string(a, "Pwd"), r.param("Pwd"))) return fail("账号或密码错误");
        String sms = r.param("SmsCode");
        boolean smsSent = sms != null && !sms.isEmpty() && !sms.equals("0");
        String mobile = string(a, "Mobile");
        if (smsSent) {
            if (!sms.equals(smsCodes.get(mobile))) return fail("验证码错误");
            smsCodes.remove(mobile);
        } else if (a.has("SmsLogin") && a.get("SmsLogin").getAsInt() == 1) {
            JsonObject d = new JsonObject();
            d.addProperty("Mobile", mobile);
            JsonObject o = ok(d, "请输入短信验证码");
            o.addProperty("Code", 4002);
            return o;
        }
        return session(a, ex);
    }

    JsonObject session(JsonObject account, HttpExchange ex) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly");
        return ok(employee(account).deepCopy(), "登录成功");
    }

    /** Face login: the app sends the URL of the photo it uploaded; the stand-in accepts a photo this server stored. */
    JsonObject faceLogin(Request r, HttpExchange ex) {
        String url = r.param("FacialUrl");
        if (url == null || !url.contains("/files/")) return fail("人脸验证失败");
        Path file = fileDir.resolve(url.substring(url.indexOf("/files/") + 7)).normalize();
        if (!file.startsWith(fileDir) || !Files.isRegularFile(file)) return fail("人脸验证失败");
        JsonObject a = array(data, "accounts").get(0).getAsJsonObject();
        JsonObject emp = currentEmployee(r);
        for (JsonElement e : array(data, "accounts")) {
            if (Store.same(e.getAsJsonObject().getAsJsonObject("Employee").get("EmpCode"), emp.get("EmpCode").getAsString())) {
                a = e.getAsJsonObject();
            }
        }
        return session(a, ex);
    }

    /** CheckEmployeeFacial: an enrolment (IsAdd 1) keeps the uploaded face on the signed-in agent's stored employee. */
    JsonObject addFace(Request r) {
        if ("1".equals(r.param("IsAdd"))) {
            JsonObject face = new JsonObject();
            face.addProperty("FacialUrl", r.param("FacialUrl"));
            face.addProperty("IsHaveFacialUrl", 1);
            store.merge(currentEmployee(r), face, List.of());
        }
        return ok(null, "操作成功");
    }

    /** GetEmployeeFacialConfig: the data file's face switch (facialIsOpen), and whether the signed-in agent has a face enrolled. */
    JsonObject faceConfig(Request r) {
        JsonObject d = new JsonObject();
        d.add("FacialIsOpen", data.get("facialIsOpen"));
        d.addProperty("IsHaveUrl", Store.same(currentEmployee(r).get("IsHaveFacialUrl"), "1"));
        return ok(d);
    }

    JsonObject sendSms(Request r) {
        String mobile = r.param("Mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[sms] " + mobile + " code " + code);
        return ok(null, "发送成功");
    }

    JsonObject checkSms(Request r) {
        String code = smsCodes.get(String.valueOf(r.param("Mobile")));
        if (code == null || !code.equals(r.param("SmSCode"))) return fail("验证码错误");
        return ok(null, "验证成功");
    }

    JsonObject mobileForEmpNo(Request r) {
        JsonObject a = account("EmpNo", r.param("EmpNo"));
        if (a == null) return fail("账号不存在");
        JsonObject d = new JsonObject();
        d.addProperty("Mobile", string(a, "Mobile"));
        d.addProperty("StrEmpCode", string(a, "StrEmpCode"));
        return ok(d);
    }

    JsonObject empNoForMobile(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(data, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!java.util.Objects.equals(string(a, "Mobile"), r.param("Mobile"))) continue;
            JsonObject info = new JsonObject();
            info.addProperty("EmpNo", string(a, "EmpNo"));
            info.addProperty("StrEmpCode", string(a, "StrEmpCode"));
            info.addProperty("Name", employee(a).get("Name").getAsString());
            info.addProperty("DepartName", employee(a).get("DepartName").getAsString());
            list.add(info);
        }
        JsonObject d = new JsonObject();
        d.add("EmpInfo", list);
        return list.size() == 0 ? fail("该手机号未绑定账号") : ok(d);
    }

    JsonObject editPassword(Request r) {
        JsonObject a = account("StrEmpCode", r.param("StrEmpCode"));
        String pwd = r.param("Pwd");
        if (a == null) return fail("账号不存在");
        if (pwd == null || pwd.length() < 6) return fail("密码至少6位");
        synchronized (this) {
            a.addProperty("Pwd", pwd);
        }
        return ok(null, "修改成功");
    }

    // ---- calculator and field work ----

    /** Loan schedules computed from the sent amounts (万), yearly rates (fractions) and term (Year). */
    JsonObject loan(Request r, String... moneyAndRate) {
        int loans = moneyAndRate.length / 2;
        double[] wan = new double[loans], rates = new double[loans];
        try {
            for (int l = 0; l < loans; l++) {
                wan[l] = Double.parseDouble(r.param(moneyAndRate[2 * l]));
                rates[l] = Double.parseDouble(r.param(moneyAndRate[2 * l + 1]));
            }
            int years = (int) Double.parseDouble(r.param("Year"));
            if (years <= 0 || years > 30) return fail("贷款年限须在1到30年之间");
            for (int l = 0; l < loans; l++) if (wan[l] < 0 || rates[l] < 0 || rates[l] >= 1) return fail("贷款金额或利率有误");
            return ok(Loans.detail(wan, rates, years));
        } catch (NullPointerException | NumberFormatException e) {
            return fail("贷款参数有误");
        }
    }

    /** GetBuildingByName: the stored buildings whose name contains the sent one (all when none is sent). */
    JsonObject buildingsNamed(String name) {
        JsonArray out = new JsonArray();
        for (JsonObject b : store.list("Building")) {
            String n = string(b, "BuildingName");
            if (name == null || name.isEmpty() || (n != null && n.contains(name))) out.add(b);
        }
        return ok(out);
    }

    /** GetBuildingByLocation: the stored buildings within 3 km of the sent Lat/Lng, nearest first, with Distance in metres. */
    JsonObject buildingsNear(Request r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.param("Lat"));
            lng = Double.parseDouble(r.param("Lng"));
        } catch (NullPointerException | NumberFormatException e) {
            return fail("定位参数有误");
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject b : store.list("Building")) {
            if (!b.has("Lat") || !b.has("Lng")) continue;
            double dLat = Math.toRadians(b.get("Lat").getAsDouble() - lat), dLng = Math.toRadians(b.get("Lng").getAsDouble() - lng);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(b.get("Lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
            long metres = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
            if (metres > 3000) continue;
            JsonObject copy = b.deepCopy();
            copy.addProperty("Distance", metres);
            near.add(copy);
        }
        near.sort(java.util.Comparator.comparingLong(b -> b.get("Distance").getAsLong()));
        JsonArray out = new JsonArray();
        near.forEach(out::add);
        return ok(out);
    }

    /**
     * GetProDetail: the stored house (Property by PropertyCode) in the detail's sections. Its flat
     * fields, with the values HouseAnswers.named computes, fill the info, base, trade, look and outer-net (title) views; the address parts come as Show/Encrypt pairs,
     * the owner's contacts and the agent's rights on the house with them, the floor count (FloorNum) of the base view
     * from its total floors where it was added without one.
     */
    JsonObject proDetail(Request r) {
        JsonObject item = HouseAnswers.house(this, r.param("PropertyCode"));
        if (item == null) return fail("数据不存在");
        JsonObject named = HouseAnswers.named(this, item);
        JsonObject info = named.deepCopy();
        String[][] parts = {{"RidgepoleBase", "RidgepoleName"}, {"RidgepoleUnitBase", "RidgepoleUnitName"},
            {"HouseNumBase", "HouseNum"}, {"FloorBase", "Floor"}, {"SumFloorBase", "SumFloor"}};
        for (String[] part : parts) {
            String value = string(item, part[1]);
            JsonObject shown = new JsonObject();
            shown.addProperty("Show", value == null ? "" : value);
            shown.addProperty("Encrypt", value == null ? "" : value.replaceAll(".", "*"));
            info.add(part[0], shown);
        }
        info.add("ContactWayViewList", HouseAnswers.contactViews(this, item));
        JsonObject base = named.deepCopy();
        if (!base.has("FloorNum") && base.has("SumFloor")) base.add("FloorNum", base.get("SumFloor"));
        JsonObject d = new JsonObject();
        d.add("ProInfoView", info);
        d.add("ProBaseInfoView", base);
        d.add("ProTradeInfoView", named.deepCopy());
        d.add("ProLookInfoView", named.deepCopy());
        d.add("ProOuterNetInfoView", named.deepCopy());
        d.add("PropertyPrivilegeView", HouseAnswers.privileges(this, r, item));
        return ok(d);
    }

    /** Push-message records (MsgRecord) whose field equals the sent value are marked read (IsRead 1); one message by its MsgCode must exist. */
    JsonObject markRead(String field, String value) {
        JsonObject read = new JsonObject();
        read.addProperty("IsRead", 1);
        int marked = 0;
        for (JsonObject item : store.list("MsgRecord")) {
            if (!Store.same(Request.get(item, field), value)) continue;
            store.merge(item, read, List.of());
            marked++;
        }
        return marked == 0 && field.equals("MsgCode") ? fail("数据不存在") : ok(null, "操作成功");
    }

    /** A field-work record with its sign-ins, as the detail reads them: State 1 (外勤签到) as workCheck, State 2 (回店签到) as storeCheck. */
    JsonObject fieldRecord(Request r) {
        String id = r.param("RecordID");
        JsonObject d = new JsonObject();
        for (JsonObject item : store.list("FieldRecords")) if (Store.same(item.get("RecordID"), id)) d.add("goingout", PluginAnswers.fieldRecordView(this, item));
        if (!d.has("goingout")) return fail("数据不存在");
        for (JsonObject sign : store.list("FieldSignIn")) {
            if (!Store.same(sign.get("RecordID"), id)) continue;
            d.add(Store.same(sign.get("State"), "2") ? "storeCheck" : "workCheck", PluginAnswers.signInView(this, sign));
        }
        return ok(d);
    }

    /**
     * A customer as its detail reads it: its number, the contacts sent as InquiryContactWayStr (each with a code,
     * its cipher phone, relation name and validity, kept from before by code; its number kept as ContactWay and
     * shown masked until 看, a kept contact's taken from there), the first one's name, the labels.
     */
    void inquiryContacts(JsonObject item) {
        String code = string(item, "InquiryCode");
        item.addProperty("InquiryNo", "KY" + code);
        String sent = string(item, "InquiryContactWayStr");
        JsonArray ways = sent == null || sent.isEmpty() ? new JsonArray() : JsonParser.parseString(sent).getAsJsonArray();
        JsonArray before = array(item, "ContactWayList");
        for (JsonElement w : ways) {
            JsonObject way = w.getAsJsonObject();
            JsonObject kept = store.find("ContactWay", "ContactWayCode", string(way, "ContactWayCode"));
            if (kept != null) way.add("Tel", kept.get("Tel"));
            way.addProperty("InquiryCode", Long.parseLong(code));
            way.addProperty("EncryptTel", CustomerAnswers.cipher(string(way, "Tel")));
            JsonObject relation = CustomerAnswers.choice(this, "Relation", way.get("Relation"));
            if (relation != null) way.addProperty("RelationName", string(relation, "Text"));
            for (JsonElement b : before) {
                if (!way.has("IsValid") && Store.same(b.getAsJsonObject().get("ContactWayCode"), string(way, "ContactWayCode"))) way.add("IsValid", b.getAsJsonObject().get("IsValid"));
            }
            if (!way.has("IsValid")) way.addProperty("IsValid", 1);
            if (kept == null) way.addProperty("ContactWayCode", store.add("ContactWay", way, idNames("ContactWay")).get("ContactWayCode").getAsLong());
            way.addProperty("Tel", CustomerAnswers.masked(string(way, "Tel")));
        }
        item.add("ContactWayList", ways);
        if (ways.size() > 0 && string(ways.get(0).getAsJsonObject(), "Name") != null) item.addProperty("Name", string(ways.get(0).getAsJsonObject(), "Name"));
        item.add("LabelNameArray", new JsonArray());
        item.add("InfoText", inquiryInfoText(item));
        CustomerAnswers.label(this, item);
    }

    /** The demand as the detail lists it: districts with their sent business areas (by the options' Area tree), estates, rooms. */
    JsonObject inquiryInfoText(JsonObject item) {
        JsonObject info = new JsonObject();
        JsonArray areas = new JsonArray(), builds = new JsonArray();
        JsonArray tree = object(object(data, "options"), "GetAddInquiryOption").getAsJsonArray("Area");
        for (JsonElement a : jsonArray(string(item, "AreaStr"))) {
            JsonObject area = new JsonObject();
            area.addProperty("Text", string(a.getAsJsonObject(), "Text"));
            JsonArray sub = new JsonArray();
            for (JsonElement t : tree == null ? new JsonArray() : tree) {
                if (!Store.same(t.getAsJsonObject().get("Value"), string(a.getAsJsonObject(), "Value"))) continue;
                for (JsonElement q : jsonArray(string(item, "ShangQuanStr"))) {
                    for (JsonElement o : t.getAsJsonObject().getAsJsonArray("SubParam")) {
                        if (Store.same(o.getAsJsonObject().get("Value"), string(q.getAsJsonObject(), "Value"))) sub.add(string(q.getAsJsonObject(), "Text"));
                    }
                }
            }
            area.add("Sub", sub);
            areas.add(area);
        }
        for (JsonElement b : jsonArray(string(item, "BuildingStr"))) builds.add(string(b.getAsJsonObject(), "Text"));
        info.add("AreaShangQuanList", areas);
        info.add("Build", builds);
        for (String n : new String[]{"CountF", "CountW"}) {
            JsonArray counts = new JsonArray();
            String sent = string(item, n + "Str");
            if (sent != null) for (String c : sent.split(",")) if (c.trim().matches("\\d+")) counts.add(Integer.parseInt(c.trim()));
            info.add(n, counts);
        }
        String t = string(item, "CountT");
        info.addProperty("CountT", t == null || t.equals("0") ? "" : t);
        return info;
    }

    static JsonArray jsonArray(String sent) {
        if (sent == null || !sent.trim().startsWith("[")) return new JsonArray();
        return JsonParser.parseString(sent).getAsJsonArray();
    }

    /** The departments as options (Text name, Value code), each with its stored employees as SubParam. */
    JsonObject deptEmployees() {
        JsonArray out = new JsonArray();
        for (JsonObject dept : store.list("Department")) {
            JsonObject d = new JsonObject();
            d.addProperty("Text", string(dept, "DepartName"));
            d.addProperty("Value", string(dept, "DepartCode"));
            JsonArray emps = new JsonArray();
            for (JsonObject emp : store.list("Employee")) {
                if (!Store.same(emp.get("DepartCode"), string(dept, "DepartCode"))) continue;
                JsonObject e = new JsonObject();
                e.addProperty("Text", string(emp, "Name"));
                e.addProperty("Value", string(emp, "EmpCode"));
                emps.add(e);
            }
            d.add("SubParam", emps);
            out.add(d);
        }
        return ok(out);
    }

    // ---- uploads ----

    /** OSS form policy for uploads: the app then posts its files to Host (this server's /files) under key Dir/name. */
    JsonObject signature(Request r) {
        JsonObject sig = new JsonObject();
        sig.addProperty("Accessid", "stand-in");
        sig.addProperty("Policy", "stand-in");
        sig.addProperty("Signature", "stand-in");
        sig.addProperty("Host", "http://" + r.host + "/files");
        sig.addProperty("Acl", "public-read");
        sig.addProperty("Expire", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        sig.addProperty("Key", "upload");
        JsonObject bucket = new JsonObject();
        bucket.addProperty("Dir", "scene" + r.intParam("Scene", r.intParam("Type", 0)));
        JsonObject limit = new JsonObject();
        limit.addProperty("MaxWidth", 4096);
        limit.addProperty("MaxHeight", 4096);
        JsonObject d = new JsonObject();
        d.add("SignatureInfo", sig);
        d.add("BucketInfo", bucket);
        d.add("ImageLimit", limit);
        return ok(d);
    }

    JsonObject upload(Request r) throws IOException {
        JsonArray urls = new JsonArray();
        String key = r.param("key");
        for (Request.Upload u : r.uploads) {
            // An OSS-style form names the object in "key" (Dir/name); other forms get a fresh name.
            boolean keyed = key != null && !key.isEmpty() && (r.uploads.size() == 1 || u.field().equals("file"));
            String name = keyed ? key
                : UUID.randomUUID().toString().substring(0, 8) + "_" + u.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
            Path file = fileDir.resolve(name).normalize();
            if (!file.startsWith(fileDir)) return fail("文件名无效");
            Files.createDirectories(file.getParent());
            Files.write(file, u.bytes());
            urls.add("http://" + r.host + "/files/" + name);
        }
        return ok(urls.size() == 1 ? urls.get(0) : urls, "上传成功");
    }

    // ---- envelope ----

    static JsonObject ok(JsonElement data) {
        return ok(data, "成功");
    }

    static JsonObject ok(JsonElement data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", 2000);
        o.addProperty("Msg", msg);
        if (data != null && !data.isJsonNull()) o.add("Data", data);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", 5000);
        o.addProperty("Msg", msg);
        return o;
    }

    static JsonObject object(JsonObject o, String key) {
        JsonElement e = o == null ? null : Request.get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = Request.get(o, key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String string(JsonObject o, String key) {
        JsonElement e = Request.get(o, key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
