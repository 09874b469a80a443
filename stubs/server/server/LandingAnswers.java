// Stands in for the app's backend HTTP servers (which can't be had here): the answers of the push landings'
// screens (a visitor's browsing history, the online store's houses and visit rankings, survey orders and their
// operation log, the survey screens' options) and of registering by SMS code, in the shapes their beans read.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints whose bean the generic handler can't serve. The online store's visit log is the resource
 * "HouseBrowsingHistory": one record a visit of a WeChat user (UnionID, WeChatUserName, WeChatUserImg),
 * of a house (PropertyCode/PropertyID, or a new house's StoreURL, with the row's fields and VisitType)
 * or, naming none, of the store page; ActionTypeName "转发" marks a forward, IsFocus 1 a favourite.
 */
final class LandingAnswers {
    static final String VISITS = "HouseBrowsingHistory";
    static final String SHELF = "OnLineStoreHouse";
    static final String ORDER = "PropertyExplorationOrder";
    static final String ORDER_LOG = "PropertyExplorationOrderLog";

    private LandingAnswers() {}

    // ---- online store: visits ----

    /** The visit log, newest first. */
    static List<JsonObject> visits(BackendServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : s.store.list(VISITS)) out.add(0, v);
        return out;
    }

    static boolean ofHouse(JsonObject visit) {
        for (String k : new String[]{"PropertyCode", "PropertyID", "StoreURL"}) {
            String v = BackendServer.string(visit, k);
            if (v != null && !v.isEmpty() && !v.equals("0")) return true;
        }
        return false;
    }

    static String houseKey(JsonObject visit) {
        String code = BackendServer.string(visit, "PropertyCode");
        return code != null && !code.isEmpty() && !code.equals("0") ? code
            : BackendServer.string(visit, "PropertyID") != null ? BackendServer.string(visit, "PropertyID") : BackendServer.string(visit, "StoreURL");
    }

    /** The beans of these pages read PM as a string: the paging model's JSON text. */
    static JsonObject pmText(JsonObject page) {
        page.addProperty("PM", page.get("PM").toString());
        return page;
    }

    /** A visitor's counts: SumPV all visits, HousePV those of a house, ShopPV those of the store page. */
    static JsonObject visitor(JsonObject first, List<JsonObject> own) {
        JsonObject d = new JsonObject();
        d.add("UnionID", first.get("UnionID"));
        d.add("WeChatUserName", first.get("WeChatUserName"));
        d.add("WeChatUserImg", first.get("WeChatUserImg"));
        long houses = own.stream().filter(LandingAnswers::ofHouse).count();
        d.addProperty("SumPV", own.size());
        d.addProperty("HousePV", houses);
        d.addProperty("ShopPV", own.size() - houses);
        return d;
    }

    /** GetHouseBrowsingHistoryPage: one visitor (UnionID) with counts and a page of the houses visited (IsFocus 1: the favourites). */
    static JsonObject browsingHistory(BackendServer s, Request r) {
        String union = r.param("UnionID");
        List<JsonObject> own = new ArrayList<>(), houses = new ArrayList<>(), focused = new ArrayList<>();
        for (JsonObject v : visits(s)) {
            if (!Store.same(v.get("UnionID"), union)) continue;
            own.add(v);
            if (!ofHouse(v)) continue;
            houses.add(v);
            if (Store.same(v.get("IsFocus"), "1")) focused.add(v);
        }
        JsonObject page = pmText(s.page(r.intParam("IsFocus", 0) == 1 ? focused : houses, r));
        JsonObject d = own.isEmpty() ? new JsonObject() : visitor(own.get(0), own);
        d.addProperty("FocusNum", focused.size());
        d.add("PropertyInfo", page.get("Data"));
        page.add("Data", d);
        return page;
    }

    /** GetVisitingRecordsPage: the visit log, newest first. */
    static JsonObject visitingRecords(BackendServer s, Request r) {
        return pmText(s.page(visits(s), r));
    }

    /** GetVisitMaxInquiryPage: the visitors, most visits first. */
    static JsonObject visitorsByVisits(BackendServer s, Request r) {
        Map<String, List<JsonObject>> byVisitor = new LinkedHashMap<>();
        for (JsonObject v : visits(s)) byVisitor.computeIfAbsent(BackendServer.string(v, "UnionID"), k -> new ArrayList<>()).add(v);
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> own : byVisitor.values()) rows.add(visitor(own.get(0), own));
        rows.sort((a, b) -> b.get("SumPV").getAsInt() - a.get("SumPV").getAsInt());
        return pmText(s.page(rows, r));
    }

    /**
     * GetVisitMaxHousePage (Type 2 most visited, 3 most forwarded) and GetTranspondMaxHousePage: the houses
     * visited, each its latest visit's row with VisitsNum and ForwardNum, in PropertyInfo.
     */
    static JsonObject housesByVisits(BackendServer s, Request r, boolean forwards) {
        Map<String, List<JsonObject>> byHouse = new LinkedHashMap<>();
        for (JsonObject v : visits(s)) if (ofHouse(v)) byHouse.computeIfAbsent(houseKey(v), k -> new ArrayList<>()).add(v);
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> own : byHouse.values()) {
            JsonObject row = own.get(0).deepCopy();
            row.addProperty("VisitsNum", own.size());
            row.addProperty("ForwardNum", own.stream().filter(v -> "转发".equals(BackendServer.string(v, "ActionTypeName"))).count());
            if (!forwards || row.get("ForwardNum").getAsInt() > 0) rows.add(row);
        }
        String by = forwards ? "ForwardNum" : "VisitsNum";
        rows.sort((a, b) -> b.get(by).getAsInt() - a.get(by).getAsInt());
        JsonObject page = pmText(s.page(rows, r));
        JsonObject d = new JsonObject();
        d.add("PropertyInfo", page.get("Data"));
        page.add("Data", d);
        return page;
    }

    /** JoinOnLineStore: OperateType 0 puts a house (PropertyCode) on the online store's StoreType shelf, 1 takes it off. */
    static JsonObject joinStore(BackendServer s, Request r) {
        String code = r.param("PropertyCode"), type = r.param("StoreType");
        for (JsonObject h : s.store.list(SHELF)) {
            if (Store.same(h.get("PropertyCode"), code) && Store.same(h.get("StoreType"), type)) s.store.remove(SHELF, h);
        }
        if (r.intParam("OperateType", 0) != 0) return BackendServer.ok(null, "操作成功");
        JsonObject h = new JsonObject();
        h.add("PropertyCode", r.fields.get("PropertyCode"));
        h.add("StoreType", r.fields.get("StoreType"));
        s.store.add(SHELF, h, s.idNames(SHELF));
        return BackendServer.ok(null, "操作成功");
    }

    /** OnLineStore/GetPropertyList: the houses on the StoreType shelf, newest first, each with the stored house's (Property) fields. */
    static JsonObject storeHouses(BackendServer s, Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : s.store.list(SHELF)) {
            if (!Store.same(h.get("StoreType"), r.param("StoreType"))) continue;
            JsonObject row = h.deepCopy();
            for (JsonObject p : s.store.list("Property")) {
                if (!Store.same(p.get("PropertyCode"), BackendServer.string(h, "PropertyCode"))) continue;
                for (Map.Entry<String, JsonElement> e : p.entrySet()) if (!row.has(e.getKey())) row.add(e.getKey(), e.getValue());
            }
            rows.add(0, row);
        }
        return pmText(s.page(rows, r));
    }

    // ---- survey orders ----

    /** GetInquiryOption of PropertyExploration and of PropertyExplorationOrder: options.json's "Controller/GetInquiryOption". */
    static JsonObject controllerOptions(BackendServer s, Request r) {
        JsonElement o = Request.get(BackendServer.object(s.data, "options"), r.controller + "/" + r.name);
        return BackendServer.ok(o == null ? new JsonObject() : o.deepCopy());
    }

    static JsonObject order(BackendServer s, String code) {
        return s.store.find(ORDER, "ExplorationOrderCode", code);
    }

    /** GetPropertyExplorationOrderDetails: the stored order in the bean's names (imageLists, recordList, statuses...), its log newest first. */
    static JsonObject orderDetails(BackendServer s, Request r) {
        JsonObject stored = order(s, r.param("ExplorationOrderCode"));
        if (stored == null) return BackendServer.fail("数据不存在");
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonElement> e : stored.entrySet()) {
            String k = e.getKey();
            for (String named : new String[]{"imageLists", "statuses", "statusesLists"}) if (k.equalsIgnoreCase(named)) k = named;
            d.add(k, e.getValue());
        }
        JsonArray log = new JsonArray();
        for (JsonObject entry : s.store.list(ORDER_LOG)) {
            if (Store.same(entry.get("ExplorationOrderCode"), r.param("ExplorationOrderCode"))) log.add(entry);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = log.size() - 1; i >= 0; i--) newestFirst.add(log.get(i));
        d.remove("RecordList");
        d.add("recordList", newestFirst);
        return BackendServer.ok(d, "查询成功");
    }

    /** One line of an order's operation log, by the signed-in employee. */
    static void logOrder(BackendServer s, Request r, JsonObject order, int subType, String name, String content) {
        JsonObject emp = s.currentEmployee(r);
        JsonObject entry = new JsonObject();
        entry.add("ExplorationOrderCode", order.get("ExplorationOrderCode"));
        entry.addProperty("LogSubType", subType);
        entry.addProperty("LogTypeSubName", name);
        entry.addProperty("CreatorName", emp == null ? "" : BackendServer.string(emp, "Name"));
        entry.addProperty("CreatorDepartName", emp == null ? "" : BackendServer.string(emp, "DepartName"));
        entry.addProperty("CreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        entry.addProperty("LogContent", content == null ? "" : content);
        s.store.add(ORDER_LOG, entry, s.idNames(ORDER_LOG));
    }

    /**
     * UpdataPropertyExplorationOrder: cancels the order (CancelType 1 取消, 2 强制取消) with its reason: the fields
     * sent are kept, the status becomes the order options' "已取消", and the log gets the line.
     */
    static JsonObject cancelOrder(BackendServer s, Request r) {
        JsonObject order = order(s, r.param("ExplorationOrderCode"));
        if (order == null) return BackendServer.fail("数据不存在");
        JsonObject fields = BackendServer.pascal(r.fields);
        for (JsonElement o : BackendServer.array(BackendServer.object(BackendServer.object(s.data, "options"),
            "PropertyExplorationOrder/GetInquiryOption"), "OrderStatus")) {
            if (!"已取消".equals(BackendServer.string(o.getAsJsonObject(), "Text"))) continue;
            fields.add("OrderStatus", o.getAsJsonObject().get("Value"));
            fields.add("OrderStatusName", o.getAsJsonObject().get("Text"));
        }
        s.store.merge(order, fields, s.idNames(ORDER));
        int type = r.intParam("CancelType", 1);
        logOrder(s, r, order, type, type == 2 ? "强制取消" : "取消订单", r.param("CancelRemark"));
        return BackendServer.ok(null, "操作成功");
    }

    /** PropertyExplorationVrShootAgain: the order's VR is to be shot again; the log gets the line. */
    static JsonObject shootAgain(BackendServer s, Request r) {
        JsonObject order = order(s, r.param("ExplorationOrderCode"));
        if (order == null) return BackendServer.fail("数据不存在");
        logOrder(s, r, order, 3, "VR重新拍摄", "");
        return BackendServer.ok(null, "操作成功");
    }

    // ---- register ----

    /**
     * Register (注册登录): the request carries only the SMS code; a code this server sent (SendSMS) and not yet used
     * signs in the account of its mobile, and a mobile without one gets a new account.
     */
    static JsonObject register(BackendServer s, Request r, HttpExchange ex) {
        String code = r.param("SmsCode");
        String mobile = null;
        for (Map.Entry<String, String> e : s.smsCodes.entrySet()) if (e.getValue().equals(code)) mobile = e.getKey();
        if (mobile == null || !s.smsCodes.remove(mobile, code)) return BackendServer.fail("验证码错误");
        JsonObject account;
        synchronized (s) {
            account = s.account("Mobile", mobile);
            if (account == null) {
                JsonObject emp = new JsonObject();
                emp.addProperty("EmpNo", mobile);
                emp.addProperty("StrEmpNo", mobile);
                emp.addProperty("Name", mobile);
                emp.addProperty("Mobile", mobile);
                emp.addProperty("DepartName", "");
                emp = s.store.add("Employee", emp, s.idNames("Employee"));
                emp.addProperty("ID", emp.get("EmpCode").getAsString());
                emp.addProperty("StrEmpCode", "E" + emp.get("EmpCode").getAsString());
                account = new JsonObject();
                account.addProperty("EmpNo", mobile);
                account.addProperty("Mobile", mobile);
                account.add("StrEmpCode", emp.get("StrEmpCode"));
                account.add("Employee", emp);
                BackendServer.array(s.data, "accounts").add(account);
            }
        }
        return s.session(account, ex);
    }
}
