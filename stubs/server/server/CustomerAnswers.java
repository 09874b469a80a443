// Stands in for the app's backend HTTP servers (which can't be had here): the customer (inquiry) answers
// that the store's plain verbs can't give: labels, edit form, maintainer change, duplicates and merges,
// applications, contact marks, the numbers behind cipher phones and calls, viewing appointments and viewings.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Customers are the store's "Inquiry" items, their contacts the ContactWayList that
 * BackendServer.inquiryContacts keeps. Choice fields (Grade, Source, Trade ...) are stored as the
 * values the form sent; their names come from options.json (GetAddInquiryOption, and the Status
 * list of GetInquiryQueryOption).
 */
final class CustomerAnswers {
    private CustomerAnswers() {}

    // ---- labels ----

    /** The option groups (GetAddInquiryOption's, each trade's, the query options' Status) that name a stored field; empty when none does. */
    static List<JsonArray> choices(BackendServer s, String field) {
        JsonObject options = BackendServer.object(s.data, "options"), add = BackendServer.object(options, "GetAddInquiryOption");
        List<JsonArray> out = new ArrayList<>();
        if (field.equals("Trade")) out.add(BackendServer.array(add, "Trade"));
        List<JsonArray> groups = new ArrayList<>();
        groups.add(BackendServer.array(add, "Options"));
        for (JsonElement t : BackendServer.array(add, "Trade")) groups.add(BackendServer.array(t.getAsJsonObject(), "SubParam"));
        groups.add(BackendServer.array(BackendServer.object(options, "GetInquiryQueryOption"), "Options"));
        for (JsonArray list : groups) {
            for (JsonElement g : list) {
                if (field.equals(BackendServer.string(g.getAsJsonObject(), "Value"))) out.add(BackendServer.array(g.getAsJsonObject(), "SubParam"));
            }
        }
        return out;
    }

    /** {Text, Value} of a stored choice, or null when the field is unset or not among its options. */
    static JsonObject choice(BackendServer s, String field, JsonElement value) {
        if (value == null || !value.isJsonPrimitive()) return null;
        for (JsonArray list : choices(s, field)) {
            for (JsonElement o : list) {
                if (Store.same(o.getAsJsonObject().get("Value"), value.getAsString())) return o.getAsJsonObject();
            }
        }
        return null;
    }

    static String cipher(String tel) {
        return tel == null ? "" : Base64.getUrlEncoder().withoutPadding().encodeToString(tel.getBytes(StandardCharsets.UTF_8));
    }

    /** A number as the contact rows show it before 看 (as a house's owner rows): its first 3 and last 4 digits. */
    static String masked(String tel) {
        return tel == null || tel.length() < 7 ? "****" : tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4);
    }

    /**
     * What the detail reads beside the stored fields: each choice's name (TradeName, GradeName,
     * StatusName ...), the units of its trade's option and of the room counts' options, the
     * intention codes joined (BuildingCode, ShangQuanID, AreaID), the recommender's, creator's and
     * maintainer's name, store and phone (from the stored employees; no recommender: none), the first
     * contact's cipher phone, and, for a valid customer (有效), the call buttons shown
     * (TelBtnShowStatus) and the status change offered (IsChangeState).
     */
    static void label(BackendServer s, JsonObject item) {
        for (String field : new ArrayList<>(item.keySet())) {
            JsonObject c = choice(s, field, item.get(field));
            if (c != null && !field.endsWith("Name")) item.addProperty(field + "Name", BackendServer.string(c, "Text"));
        }
        String[][] codes = {{"BuildingCode", "BuildingStr"}, {"ShangQuanID", "ShangQuanStr"}, {"AreaID", "AreaStr"}};
        for (String[] code : codes) {
            List<String> values = new ArrayList<>();
            for (JsonElement e : BackendServer.jsonArray(BackendServer.string(item, code[1]))) values.add(BackendServer.string(e.getAsJsonObject(), "Value"));
            item.addProperty(code[0], String.join(",", values));
        }
        JsonObject trade = choice(s, "Trade", item.get("Trade"));
        for (String unit : new String[]{"PriceUnit", "InitialUnit"}) {
            if (trade != null && trade.has(unit)) item.add(unit, trade.get(unit));
        }
        for (JsonElement g : BackendServer.array(BackendServer.object(BackendServer.object(s.data, "options"), "GetAddInquiryOption"), "Options")) {
            String field = BackendServer.string(g.getAsJsonObject(), "Value");
            if (field.matches("Count[FTW]")) item.addProperty(field + "Unit", BackendServer.string(g.getAsJsonObject(), "Text"));
        }
        JsonElement initial = item.get("InitialPayment");
        if (initial != null && initial.isJsonPrimitive() && initial.getAsString().matches("-?\\d+(\\.\\d+)?")) {
            item.addProperty("InitialPayment", new java.math.BigDecimal(initial.getAsString()).stripTrailingZeros().toPlainString());
        }
        item.addProperty("TJEmpName", "");
        item.addProperty("TJDepartName", "");
        for (JsonObject e : s.store.list("Employee")) {
            if (Store.same(e.get("EmpCode"), BackendServer.string(item, "TJEmpCode"))) {
                item.add("TJEmpName", e.get("Name"));
                item.add("TJDepartName", e.get("DepartName"));
                item.add("TJEmpMobile", e.get("Mobile"));
            }
            if (Store.same(e.get("EmpCode"), BackendServer.string(item, "Creator"))) {
                item.add("CreatorEmpName", e.get("Name"));
                item.add("CreatorDepartName", e.get("DepartName"));
                item.add("CreatorEmpMobile", e.get("Mobile"));
            }
            if (Store.same(e.get("EmpCode"), BackendServer.string(item, "WHEmpCode"))) {
                item.add("WHEmpName", e.get("Name"));
                item.add("WHDepartName", e.get("DepartName"));
                item.add("WHDepartCode", e.get("DepartCode"));
                item.add("WHEmpMobile", e.get("Mobile"));
            }
        }
        JsonArray ways = BackendServer.array(item, "ContactWayList");
        item.addProperty("EncryptTel", ways.size() == 0 ? "" : BackendServer.string(ways.get(0).getAsJsonObject(), "EncryptTel"));
        int valid = Store.same(item.get("Status"), "1") ? 1 : 0;
        item.addProperty("TelBtnShowStatus", valid);
        item.addProperty("IsChangeState", valid);
    }

    static JsonObject inquiry(BackendServer s, String code) {
        return s.store.find("Inquiry", "InquiryCode", code);
    }

    // ---- edit ----

    /**
     * GetInquiryEditInfo: the stored customer with each choice as the {Text, Value} the edit form
     * reads, the intention lists as sent, the room counts as lists of their options.
     */
    static JsonObject editInfo(BackendServer s, Request r) {
        JsonObject item = inquiry(s, r.param("InquiryCode"));
        if (item == null) return BackendServer.fail("数据不存在");
        JsonObject d = item.deepCopy();
        for (String field : item.keySet()) {
            if (choices(s, field).isEmpty()) continue;
            JsonObject c = choice(s, field, item.get(field));
            d.add(field, c == null ? new JsonObject() : c.deepCopy());
        }
        String[][] lists = {{"AreaList", "AreaStr"}, {"ShangQuanList", "ShangQuanStr"}, {"BuildingList", "BuildingStr"}};
        List<String> areas = new ArrayList<>();
        for (String[] list : lists) d.add(list[0], BackendServer.jsonArray(BackendServer.string(item, list[1])));
        for (JsonElement a : d.getAsJsonArray("AreaList")) areas.add(BackendServer.string(a.getAsJsonObject(), "Text"));
        d.addProperty("AreaText", String.join(",", areas));
        for (String n : new String[]{"CountF", "CountW"}) {
            JsonArray picked = new JsonArray();
            String sent = BackendServer.string(item, n + "Str");
            if (sent != null) for (String v : sent.split(",")) {
                JsonObject c = choice(s, n, new JsonPrimitive(v.trim()));
                if (c != null) picked.add(c.deepCopy());
            }
            d.add(n + "List", picked);
        }
        return BackendServer.ok(d);
    }

    /** EditInquiry: the sent fields over the stored customer (its maintainer changes only through ChangeMaintainer), contacts and labels again. */
    static JsonObject edit(BackendServer s, Request r) {
        JsonObject item = inquiry(s, r.param("InquiryCode"));
        if (item == null) return BackendServer.fail("数据不存在");
        JsonObject fields = BackendServer.pascal(r.fields);
        for (String wh : new String[]{"WHDepartCode", "WHDepartName", "WHEmpCode", "WHEmpName"}) fields.remove(wh);
        s.store.merge(item, fields, s.idNames("Inquiry"));
        s.inquiryContacts(item);
        return BackendServer.ok(item, "修改成功");
    }

    /** ChangeMaintainer: the customer's maintainer becomes the sent employee; the labels name them and their department again. */
    static JsonObject changeMaintainer(BackendServer s, Request r) {
        JsonObject item = inquiry(s, r.param("InquiryCode"));
        if (item == null) return BackendServer.fail("数据不存在");
        if (s.store.find("Employee", "EmpCode", r.param("WHEmpCode")) == null) return BackendServer.fail("请选择变更维护人");
        item.addProperty("WHEmpCode", r.param("WHEmpCode"));
        label(s, item);
        return BackendServer.ok(null, "变更成功");
    }

    // ---- numbers: a customer's or a house's contact, found by its cipher phone ----

    /** The stored contact (ContactWay: a customer's or a house's) whose cipher phone was sent, or null. */
    static JsonObject contact(BackendServer s, String encryptTel) {
        return s.store.find("ContactWay", "EncryptTel", encryptTel);
    }

    /** DecryptionTel: the number behind the cipher phone sent as Tel. */
    static JsonObject decrypt(BackendServer s, Request r) {
        JsonObject way = contact(s, r.param("Tel"));
        return way == null ? BackendServer.fail("联系方式不存在") : BackendServer.ok(way.get("Tel"));
    }

    /**
     * CallUp: the number to dial (TelX) for the contact whose cipher phone was sent as ToMobile,
     * the customer's or the house owner's; CallType 1 (直呼) dials it directly (CallingMode 3),
     * otherwise through the number handed out (CallingMode 1).
     */
    static JsonObject callUp(BackendServer s, Request r) {
        JsonObject way = contact(s, r.param("ToMobile"));
        if (way == null) return BackendServer.fail("联系方式不存在");
        JsonObject d = new JsonObject();
        d.add("TelX", way.get("Tel"));
        d.addProperty("CallingMode", "1".equals(r.param("CallType")) ? 3 : 1);
        return BackendServer.ok(d);
    }

    // ---- contacts, duplicates, merges ----

    /** The full number of a customer's contact (its row shows it masked): its stored ContactWay's. */
    static String number(BackendServer s, JsonElement way) {
        JsonObject kept = s.store.find("ContactWay", "ContactWayCode", BackendServer.string(way.getAsJsonObject(), "ContactWayCode"));
        return kept == null ? null : BackendServer.string(kept, "Tel");
    }

    static Set<String> phones(BackendServer s, JsonObject item) {
        Set<String> out = new HashSet<>();
        for (JsonElement w : BackendServer.array(item, "ContactWayList")) out.add(number(s, w));
        out.remove(null);
        return out;
    }

    /** GetInqueryRepeatList: the other stored customers that share a contact phone with this one. */
    static JsonObject repeats(BackendServer s, Request r) {
        JsonObject item = inquiry(s, r.param("InquiryCode"));
        if (item == null) return BackendServer.fail("数据不存在");
        Set<String> mine = phones(s, item);
        JsonArray out = new JsonArray();
        for (JsonObject other : s.store.list("Inquiry")) {
            if (other == item) continue;
            Set<String> shared = phones(s, other);
            shared.retainAll(mine);
            if (shared.isEmpty()) continue;
            JsonObject o = new JsonObject();
            for (String f : new String[]{"InquiryCode", "InquiryNo", "Name", "Trade", "TradeName", "FlagPrivate", "FlagPrivateName", "CreateDate"}) {
                if (other.has(f)) o.add(f, other.get(f));
            }
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    /** Adds contacts to a customer: those whose phone it already has are left out; each new one gets its code. */
    static void addContacts(BackendServer s, JsonObject item, JsonArray ways) {
        JsonArray all = BackendServer.array(item, "ContactWayList").deepCopy();
        Set<String> have = phones(s, item);
        for (JsonElement w : ways) {
            if (have.add(BackendServer.string(w.getAsJsonObject(), "Tel"))) all.add(w);
        }
        item.addProperty("InquiryContactWayStr", all.toString());
        s.inquiryContacts(item);
    }

    /** PostInqueryMerge: MergeInquiryCode's contacts move to InquiryCode's customer, and the merged customer goes. */
    static JsonObject merge(BackendServer s, Request r) {
        JsonObject item = inquiry(s, r.param("InquiryCode")), merged = inquiry(s, r.param("MergeInquiryCode"));
        if (item == null || merged == null || item == merged) return BackendServer.fail("数据不存在");
        JsonArray ways = new JsonArray();
        for (JsonElement w : BackendServer.array(merged, "ContactWayList")) {
            JsonObject way = w.getAsJsonObject().deepCopy();
            way.addProperty("Tel", number(s, w));
            way.remove("ContactWayCode");
            ways.add(way);
        }
        addContacts(s, item, ways);
        s.store.remove("Inquiry", merged);
        return BackendServer.ok(new JsonPrimitive(true), "合并成功");
    }

    /** InserInquiryContactWayList: the sent contacts (InquiryContactWayStr) join the customer's. */
    static JsonObject insertContacts(BackendServer s, Request r) {
        JsonObject item = inquiry(s, r.param("InquiryCode"));
        if (item == null) return BackendServer.fail("请选择目标客户");
        addContacts(s, item, BackendServer.jsonArray(r.param("InquiryContactWayStr")));
        return BackendServer.ok(new JsonPrimitive(true), "合并录客成功");
    }

    /** MarkInvalidContactWay: the app sends the contact's present IsValid; the mark turns it over. */
    static JsonObject markContact(BackendServer s, Request r) {
        JsonObject item = inquiry(s, r.param("InquiryCode"));
        if (item == null) return BackendServer.fail("数据不存在");
        for (JsonElement w : BackendServer.array(item, "ContactWayList")) {
            JsonObject way = w.getAsJsonObject();
            if (!Store.same(way.get("ContactWayCode"), r.param("ContactWayCode"))) continue;
            boolean valid = "1".equals(r.param("IsValid"));
            way.addProperty("IsValid", valid ? 0 : 1);
            return BackendServer.ok(null, valid ? "已标记为无效" : "已标记为有效");
        }
        return BackendServer.fail("联系方式不存在");
    }

    // ---- applications ----

    /**
     * InitiateApply (ApplyType 1 激活, 2 删除) and ModifyStatus (状态变更): the application is stored,
     * and the answer names who approves it next (Text, Value: the highest position in the
     * maintainer's department) with the customer's maintainer (IsLeave: no longer among the
     * employees) and creator.
     */
    static JsonObject apply(BackendServer s, Request r) {
        JsonObject item = inquiry(s, r.param("InquiryCode"));
        if (item == null) return BackendServer.fail("数据不存在");
        String type = r.name.equalsIgnoreCase("ModifyStatus") ? "状态变更" : "2".equals(r.param("ApplyType")) ? "删除申请" : "激活申请";
        JsonObject emp = s.currentEmployee(r), approver = null;
        JsonElement dept = item.has("WHDepartCode") && !Store.same(item.get("WHDepartCode"), "0") ? item.get("WHDepartCode") : emp.get("DepartCode");
        for (JsonObject e : s.store.list("Employee")) {
            if (!Store.same(e.get("DepartCode"), dept.getAsString())) continue;
            if (approver == null || e.get("PositionCode").getAsInt() > approver.get("PositionCode").getAsInt()) approver = e;
        }
        if (approver == null) return BackendServer.fail("未找到审批人");
        JsonObject d = new JsonObject();
        d.addProperty("Text", BackendServer.string(approver, "Name"));
        d.addProperty("Value", BackendServer.string(approver, "EmpCode"));
        d.addProperty("TypeName", type);
        boolean left = s.store.list("Employee").stream().noneMatch(e -> Store.same(e.get("EmpCode"), BackendServer.string(item, "WHEmpCode")));
        d.addProperty("IsLeave", left ? "1" : "0");
        d.addProperty("WHEmpCode", item.has("WHEmpCode") ? item.get("WHEmpCode").getAsInt() : 0);
        d.addProperty("WHEmpName", BackendServer.string(item, "WHEmpName"));
        d.addProperty("CreatorEmpCode", item.has("Creator") ? item.get("Creator").getAsInt() : 0);
        d.addProperty("CreatorEmpName", BackendServer.string(item, "CreatorEmpName"));
        JsonObject record = d.deepCopy();
        record.addProperty("InquiryCode", BackendServer.string(item, "InquiryCode"));
        record.addProperty("ApplyType", r.param("ApplyType"));
        s.store.add("InquiryApply", s.withCreator(r, "InquiryApply", record), s.idNames("InquiryApply"));
        return BackendServer.ok(d, "申请已发起");
    }

    // ---- viewing appointments (约看) ----

    static final String[] ABOUT_STATUS = {"未确认", "已确认", "已取消", "已失效"};

    static JsonObject record(BackendServer s, Request r, int type, String content) {
        JsonObject emp = s.currentEmployee(r);
        JsonObject o = new JsonObject();
        o.addProperty("Type", type);
        o.addProperty("Content", content);
        o.addProperty("CreatorName", BackendServer.string(emp, "Name"));
        o.addProperty("CreatorDepartName", BackendServer.string(emp, "DepartName"));
        o.addProperty("CreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return o;
    }

    static void status(JsonObject about, int status) {
        about.addProperty("Status", status);
        about.addProperty("StrStatus", ABOUT_STATUS[status]);
    }

    /**
     * The houses sent (a JSON list), each joined with the stored house; a viewed house's intention
     * named (options.json's viewing Intention) with the price unit of the house's trade.
     */
    static JsonArray houses(BackendServer s, String sent) {
        JsonArray houses = new JsonArray();
        for (JsonElement h : BackendServer.jsonArray(sent)) {
            JsonObject house = h.getAsJsonObject();
            JsonObject stored = HouseAnswers.house(s, BackendServer.string(house, "PropertyCode"));
            JsonObject joined = stored == null ? new JsonObject() : stored.deepCopy();
            for (String k : house.keySet()) joined.add(k, house.get(k));
            for (JsonElement o : BackendServer.array(BackendServer.object(s.data, "viewing"), "Intention")) {
                if (!Store.same(house.get("Intention"), BackendServer.string(o.getAsJsonObject(), "Value"))) continue;
                joined.add("IntentionName", o.getAsJsonObject().get("Text"));
                joined.add("IntentionPriceUnit", HouseAnswers.trade(s, joined.get("Trade")).get("PriceUnit"));
            }
            houses.add(joined);
        }
        return houses;
    }

    /** Into an appointment or viewing: the customer's [fields] it has, its name, number, trade and maintainer as the lists show them. */
    static void customerOf(JsonObject customer, JsonObject into, String... fields) {
        for (String f : fields) if (customer.has(f)) into.add(f, customer.get(f));
        into.addProperty("InquiryName", BackendServer.string(customer, "Name"));
        into.addProperty("StrInquiryNo", BackendServer.string(customer, "InquiryNo"));
        into.addProperty("StrTrade", BackendServer.string(customer, "TradeName"));
        into.addProperty("WHName", BackendServer.string(customer, "WHEmpName"));
        into.addProperty("WHDepartName", BackendServer.string(customer, "WHDepartName"));
    }

    /**
     * AddAboutToSee: the appointment with its houses (AboutToSeeInfo, each joined with the stored
     * house), the customer's name, labels and maintainer, the booking employee, status 未确认 and
     * its first record (录入约看).
     */
    static JsonObject addAbout(BackendServer s, Request r) {
        JsonObject customer = inquiry(s, r.param("InquiryCode"));
        if (customer == null) return BackendServer.fail("客源不存在");
        JsonArray houses = houses(s, r.param("AboutToSeeInfo"));
        if (houses.size() == 0) return BackendServer.fail("请选择约看房源");
        JsonObject about = BackendServer.pascal(r.fields);
        about.add("AboutToSeeInfo", houses);
        about.add("PropertyList", houses);
        customerOf(customer, about, "InquiryNo", "Trade", "TradeName", "PurposeName", "GradeName", "StatusName", "CityID", "SystemTag", "EncryptTel");
        JsonObject emp = s.currentEmployee(r);
        about.add("AboutToSeeEmpCode", emp.get("EmpCode"));
        about.addProperty("AboutToSeePerson", BackendServer.string(emp, "Name"));
        about.addProperty("AboutToSeeDepartName", BackendServer.string(emp, "DepartName"));
        about.addProperty("DepartName", BackendServer.string(emp, "DepartName"));
        about.addProperty("AboutToSeePersonTel", BackendServer.string(emp, "Mobile"));
        status(about, 0);
        JsonArray records = new JsonArray();
        records.add(record(s, r, 1, BackendServer.string(about, "Remark")));
        about.add("RecordList", records);
        s.store.add("AboutToSee", s.withCreator(r, "AboutToSee", about), s.idNames("AboutToSee"));
        return BackendServer.ok(null, "约看录入成功");
    }

    static JsonObject about(BackendServer s, Request r) {
        return s.store.find("AboutToSee", "AboutToSeeCode", r.param("AboutToSeeCode"));
    }

    /** EditAboutToSee: a new time for an unconfirmed appointment, with its reason as a 改期 record. */
    static JsonObject rescheduleAbout(BackendServer s, Request r) {
        JsonObject about = about(s, r);
        if (about == null) return BackendServer.fail("约看不存在");
        if (!Store.same(about.get("Status"), "0")) return BackendServer.fail("该约看已" + BackendServer.string(about, "StrStatus"));
        for (String f : new String[]{"AboutToSeeDate", "ReminderTime", "ReminderContent"}) about.addProperty(f, r.param(f));
        about.getAsJsonArray("RecordList").add(record(s, r, 2, r.param("Remark")));
        return BackendServer.ok(null, "改期成功");
    }

    /** CanceledAboutToSee: the appointment is cancelled (已取消), its reason kept as a 取消约看 record. */
    static JsonObject cancelAbout(BackendServer s, Request r) {
        JsonObject about = about(s, r);
        if (about == null) return BackendServer.fail("约看不存在");
        String reason = r.param("Remark");
        if (reason == null || reason.isEmpty()) return BackendServer.fail("请选择取消原因");
        if (!Store.same(about.get("Status"), "0")) return BackendServer.fail("该约看已" + BackendServer.string(about, "StrStatus"));
        status(about, 2);
        about.getAsJsonArray("RecordList").add(record(s, r, 3, reason));
        return BackendServer.ok(null, "取消成功");
    }

    // ---- viewings (带看) ----

    /**
     * AddBeltWatch: the viewing as sent (its houses in BeltWatchInfo, its time as CreateDate), with
     * its houses joined with the stored ones (PropertyList), the customer's name, number and labels, its first
     * contact's cipher phone (InquiryTel, which 核实 calls through CallUp),
     * the agent who led it and the escort picked (from the stored employees), and which of the
     * customer's viewings it is (BeltWatchTimes; 首看 or 复看), its check state 未核实; refused without houses.
     */
    static JsonObject addBelt(BackendServer s, Request r) {
        JsonObject customer = inquiry(s, r.param("InquiryCode"));
        if (customer == null) return BackendServer.fail("客源不存在");
        JsonArray houses = houses(s, r.param("BeltWatchInfo"));
        if (houses.size() == 0) return BackendServer.fail("请选择带看房源");
        JsonObject belt = s.withCreator(r, "BeltWatch", r.fields);
        belt.add("PropertyList", houses);
        customerOf(customer, belt, "InquiryNo", "Trade", "PurposeName", "GradeName", "StatusName", "FlagPrivate", "FlagPrivateName", "CityID", "SystemTag");
        belt.addProperty("PsychoNewHouse", customer.has("PsychoNewHouse") ? BackendServer.string(customer, "PsychoNewHouse") : ""); // the detail reads it
        JsonArray ways = BackendServer.array(customer, "ContactWayList");
        belt.addProperty("InquiryTel", ways.size() == 0 ? "" : BackendServer.string(ways.get(0).getAsJsonObject(), "EncryptTel"));
        belt.add("BeltWatchDate", belt.get("CreateDate"));
        JsonObject emp = s.currentEmployee(r);
        belt.addProperty("BeltWatchPerson", BackendServer.string(emp, "Name"));
        belt.addProperty("BeltWatchDepartName", BackendServer.string(emp, "DepartName"));
        belt.addProperty("BeltWatchPersontTel", BackendServer.string(emp, "Mobile"));
        JsonObject escort = s.store.find("Employee", "EmpCode", r.param("EscortEmpCode"));
        if (escort != null) {
            belt.add("EscortName", escort.get("Name"));
            belt.add("EscortEmpName", escort.get("Name"));
            belt.add("EscortDepartName", escort.get("DepartName"));
            belt.add("EscortPersontTel", escort.get("Mobile"));
        }
        int times = 1;
        for (JsonObject b : s.store.list("BeltWatch")) if (Store.same(b.get("InquiryCode"), r.param("InquiryCode"))) times++;
        belt.addProperty("BeltWatchTimes", times);
        belt.addProperty("StrBeltWatchTwoTimes", times == 1 ? "首看" : "复看");
        belt.addProperty("CheckStatus", 0);
        belt.addProperty("StrCheckStatus", "未核实");
        s.store.add("BeltWatch", belt, s.idNames("BeltWatch"));
        return BackendServer.ok(null, "带看录入成功");
    }
}
