// Stands in for the app's backend HTTP servers (which can't be had here): the house endpoints that answer from the data file and the store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A building's blocks (栋座), units and house numbers come from options.json's seed "Ridgepole":
 * a unit's house numbers are its floors StartFloor..EndFloor times HouseHolds a floor ("1801",
 * "1802"), each with a code of its unit (RidgepoleUnitCode * 10000 + its place in the unit). A
 * house's rights (options.json "houseRights") are held by its maintainer and by the agent who
 * added it; its owner's contacts are the ContactWayListJson it was added with, kept as ContactWay;
 * its follow-ups are the stored PropertyFollow records, with the files they were added with; a
 * call or look at its owner's number owes a follow-up where its setting forces one, until one is
 * written for it.
 * What its detail shows beyond the stored values is computed from options.json's "houseDetail":
 * the names of its coded values, its number, units and unit price, its labels, roles, survey
 * state and history, its records' summaries and the maintainer's follow-up items (WHFollowJson).
 */
final class HouseAnswers {
    private HouseAnswers() {}

    /** GetRidgepoleAndUnitByBuildingCode: the building's blocks, each with its units. */
    static JsonObject ridgepoles(BackendServer s, Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject ridgepole : s.store.list("Ridgepole")) {
            if (Store.same(ridgepole.get("BuildingCode"), r.param("BuildingCode"))) out.add(ridgepole);
        }
        return BackendServer.ok(out);
    }

    /** GetHouseNumByUnitAndFloor: the unit's house numbers, on the sent Floor only when one is sent (not 0). */
    static JsonObject houseNums(BackendServer s, Request r) {
        JsonObject unit = unit(s, r.intParam("RidgepoleUnitCode", 0));
        if (unit == null) return BackendServer.fail("单元不存在");
        int floor = r.intParam("Floor", 0);
        JsonArray out = new JsonArray();
        for (JsonObject num : houseNums(unit)) if (floor == 0 || num.get("Floor").getAsInt() == floor) out.add(num);
        return BackendServer.ok(out);
    }

    /**
     * GetHouseNumByHouseNumCode: a house number already stored as a house of the sent Trade answers
     * 2005 with that house (ExistsPropertyInfo); a free one answers its block, unit and floors.
     */
    static JsonObject houseNum(BackendServer s, Request r) {
        int code = r.intParam("HouseNumCode", 0);
        JsonObject unit = unit(s, code / 10000);
        JsonObject num = null;
        if (unit != null) for (JsonObject n : houseNums(unit)) if (n.get("HouseNumCode").getAsInt() == code) num = n;
        if (num == null) return BackendServer.fail("房号不存在");
        for (JsonObject p : s.store.list("Property")) {
            if (!Store.same(p.get("HouseNumCode"), String.valueOf(code)) || !Store.same(p.get("Trade"), r.param("Trade"))) continue;
            JsonObject exists = new JsonObject();
            exists.addProperty("ExistsType", 1);
            exists.add("PropertyCode", p.get("PropertyCode"));
            exists.addProperty("PropertyNo", "FY" + p.get("PropertyCode").getAsString());
            exists.addProperty("HasPermissions", holds(s, r, p) ? 1 : 0);
            JsonObject d = new JsonObject();
            d.add("ExistsPropertyInfo", exists);
            JsonObject o = BackendServer.ok(d, "该房号已有房源");
            o.addProperty("Code", 2005);
            return o;
        }
        JsonObject d = num.deepCopy();
        for (String key : new String[]{"RidgepoleCode", "RidgepoleUnitCode", "RidgepoleUnitName", "SumFloor"}) d.add(key, unit.get(key));
        for (JsonObject ridgepole : s.store.list("Ridgepole")) {
            if (!Store.same(ridgepole.get("RidgepoleCode"), unit.get("RidgepoleCode").getAsString())) continue;
            d.add("RidgepoleName", ridgepole.get("RidgepoleName"));
            d.add("BuildingCode", ridgepole.get("BuildingCode"));
        }
        return BackendServer.ok(d);
    }

    static JsonObject unit(BackendServer s, int unitCode) {
        for (JsonObject ridgepole : s.store.list("Ridgepole")) {
            for (JsonElement u : BackendServer.array(ridgepole, "Unit")) {
                if (u.getAsJsonObject().get("RidgepoleUnitCode").getAsInt() == unitCode) return u.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> houseNums(JsonObject unit) {
        List<JsonObject> out = new ArrayList<>();
        int unitCode = unit.get("RidgepoleUnitCode").getAsInt(), households = unit.get("HouseHolds").getAsInt();
        for (int floor = unit.get("StartFloor").getAsInt(); floor <= unit.get("EndFloor").getAsInt(); floor++) {
            if (floor == 0) continue;
            for (int i = 1; i <= households; i++) {
                JsonObject num = new JsonObject();
                String name = floor + String.format("%02d", i);
                int code = unitCode * 10000 + out.size() + 1;
                num.addProperty("Floor", floor);
                num.addProperty("HouseNum", name);
                num.addProperty("HouseNumCode", code);
                num.addProperty("Text", name);
                num.addProperty("Value", code);
                out.add(num);
            }
        }
        return out;
    }

    /** GetEditShangQuanDeptEmpList: the signed-in agent as the default maintainer, the departments with their employees to pick from. */
    static JsonObject maintainers(BackendServer s, Request r) {
        JsonObject emp = s.currentEmployee(r);
        JsonObject d = new JsonObject();
        JsonObject chosen = new JsonObject();
        chosen.add("DepartCode", emp.get("DepartCode"));
        chosen.add("DepartName", emp.get("DepartName"));
        chosen.add("EmpCode", emp.get("EmpCode"));
        chosen.add("EmpName", emp.get("Name"));
        d.add("Default", chosen);
        d.add("DepartList", s.deptEmployees().get("Data"));
        return BackendServer.ok(d);
    }

    /** Whether the signed-in agent holds the house's rights: its maintainer or the agent who added it. */
    static boolean holds(BackendServer s, Request r, JsonObject house) {
        String emp = s.currentEmployee(r).get("EmpCode").getAsString();
        return Store.same(house.get("WHEmpCode"), emp) || Store.same(house.get("Creator"), emp);
    }

    static JsonObject house(BackendServer s, String propertyCode) {
        return s.store.find("Property", "PropertyCode", propertyCode);
    }

    /**
     * GetPermission: each house right with IsPermit false where the agent holds it and true where
     * not, the form the app reads (it keeps the codes whose IsPermit is false as held).
     */
    static JsonObject permissions(BackendServer s, Request r) {
        JsonObject house = house(s, r.param("Property"));
        if (house == null) return BackendServer.fail("数据不存在");
        boolean held = holds(s, r, house);
        JsonArray list = new JsonArray();
        for (JsonElement code : BackendServer.array(BackendServer.object(s.data, "houseRights"), "Permissions")) {
            JsonObject p = new JsonObject();
            p.add("Code", code);
            p.addProperty("IsPermit", !held);
            list.add(p);
        }
        JsonObject d = new JsonObject();
        d.add("Permissions", list);
        return BackendServer.ok(d);
    }

    /** GetProDetail's PropertyPrivilegeView: every right of options.json's list, Value 1 where the agent holds it. */
    static JsonObject privileges(BackendServer s, Request r, JsonObject house) {
        boolean held = holds(s, r, house);
        JsonObject view = new JsonObject();
        for (JsonElement name : BackendServer.array(BackendServer.object(s.data, "houseRights"), "Privileges")) {
            JsonObject right = new JsonObject();
            right.addProperty("Text", held ? "" : "无权限操作");
            right.addProperty("Value", held ? 1 : 0);
            view.add(name.getAsString(), right);
        }
        return view;
    }

    /**
     * A house as added: its number (PropertyNo, "FY" and its code), its 录入人 (KPEmpName, KPDepartName:
     * the employee who added it) and its contacts; the answer adds whether the agent may edit it (EditPrivilege).
     */
    static JsonObject added(BackendServer s, Request r, JsonObject house) {
        house.addProperty("PropertyNo", "FY" + house.get("PropertyCode").getAsString());
        JsonObject creator = s.store.find("Employee", "EmpCode", BackendServer.string(house, "Creator"));
        if (creator != null) {
            house.add("KPEmpName", creator.get("Name"));
            house.add("KPDepartName", creator.get("DepartName"));
        }
        contacts(s, house);
        JsonObject answer = house.deepCopy();
        answer.add("EditPrivilege", privileges(s, r, house).get("EditProperty"));
        return BackendServer.ok(answer, "添加成功");
    }

    /** A house as added: the contacts sent as ContactWayListJson become ContactWay records of it, each valid and with a token for its number. */
    static void contacts(BackendServer s, JsonObject house) {
        for (JsonElement w : BackendServer.jsonArray(BackendServer.string(house, "ContactWayListJson"))) {
            JsonObject way = w.getAsJsonObject().deepCopy();
            way.add("PropertyCode", house.get("PropertyCode"));
            way.addProperty("IsValid", 1);
            way.addProperty("EncryptTel", Long.toHexString(s.random.nextLong()));
            s.store.add("ContactWay", way, s.idNames("ContactWay"));
        }
    }

    /** GetProDetail's ContactWayViewList: the house's contacts with their numbers masked and their relation named. */
    static JsonArray contactViews(BackendServer s, JsonObject house) {
        JsonArray relations = new JsonArray();
        for (JsonElement o : BackendServer.object(s.data, "options").getAsJsonArray("GetAddPropertyOptions")) {
            if ("Relation".equals(BackendServer.string(o.getAsJsonObject(), "Value"))) relations = o.getAsJsonObject().getAsJsonArray("SubParam");
        }
        JsonArray out = new JsonArray();
        for (JsonObject way : s.store.list("ContactWay")) {
            if (!Store.same(way.get("PropertyCode"), house.get("PropertyCode").getAsString())) continue;
            JsonObject view = way.deepCopy();
            String tel = BackendServer.string(way, "Tel");
            view.addProperty("Tel", CustomerAnswers.masked(tel));
            for (JsonElement rel : relations) {
                if (Store.same(way.get("Relation"), BackendServer.string(rel.getAsJsonObject(), "Value"))) view.add("RelationName", rel.getAsJsonObject().get("Text"));
            }
            out.add(view);
        }
        return out;
    }

    /**
     * CallORLookPropertyTel: the call or look is recorded; the answer is the number of the house's contact whose token was
     * sent, and whether the look forces a follow-up.
     */
    static JsonObject tel(BackendServer s, Request r) {
        s.store.add("CallRecord", s.withCreator(r, "CallRecord", r.fields), s.idNames("CallRecord"));
        for (JsonObject way : s.store.list("ContactWay")) {
            if (!Store.same(way.get("PropertyCode"), r.param("ForeignCode")) || !Store.same(way.get("EncryptTel"), r.param("EncryptTel"))) continue;
            JsonObject d = new JsonObject();
            d.add("Tel", way.get("Tel"));
            forceFollow(s, house(s, r.param("ForeignCode")), d);
            return BackendServer.ok(d);
        }
        return BackendServer.fail("联系方式不存在");
    }

    /** Whether a look forces a follow-up (ForceWriteFollow, IsOpenForceWriteFollow), put in [d]: the house's own, else houseDetail's. */
    static void forceFollow(BackendServer s, JsonObject house, JsonObject d) {
        JsonObject force = BackendServer.object(houseDetail(s), "ForceWriteFollow");
        for (String key : new String[]{"ForceWriteFollow", "IsOpenForceWriteFollow"}) {
            d.add(key, house != null && Request.get(house, key) != null ? Request.get(house, key) : force.get(key));
        }
    }

    /**
     * CheckForceWriteFollow: the forced follow-ups the signed-in agent still owes, one for each of its calls and looks
     * (CallRecord) at the number of a house whose setting forces them (IsOpenForceWriteFollow and ForceWriteFollow 1),
     * until a follow-up is stored with the record's code as its ForceCode. Each names the house (BusinessType 1,
     * ObjCode), the call's or look's Type and purpose, the record's code (ForceCode, and the call's in JsonObjInfo) and date.
     */
    static JsonObject forcedFollows(BackendServer s, Request r) {
        String emp = s.currentEmployee(r).get("EmpCode").getAsString();
        JsonArray out = new JsonArray();
        for (JsonObject call : s.store.list("CallRecord")) {
            JsonObject house = house(s, BackendServer.string(call, "ForeignCode")), force = new JsonObject();
            if (house == null || !Store.same(call.get("Creator"), emp)) continue;
            forceFollow(s, house, force);
            String code = call.get("CallRecordCode").getAsString();
            if (!Store.same(force.get("IsOpenForceWriteFollow"), "1") || !Store.same(force.get("ForceWriteFollow"), "1")
                || s.store.find("PropertyFollow", "ForceCode", code) != null) continue;
            JsonObject row = new JsonObject(), info = new JsonObject();
            row.addProperty("BusinessType", 1);
            row.add("ObjCode", house.get("PropertyCode"));
            row.addProperty("Type", intOf(call, "Type"));
            row.addProperty("FollowPurpose", intOf(call, "FollowPurpose"));
            row.addProperty("ForceCode", Long.parseLong(code));
            info.addProperty("CallFollowCode", code);
            row.addProperty("JsonObjInfo", info.toString());
            row.add("CreateDate", call.get("CreateDate"));
            out.add(row);
        }
        return BackendServer.ok(out);
    }

    /** LookPropertyDetailAddress: the house's block, unit, number and floors shown, and whether the look forces a follow-up. */
    static JsonObject address(BackendServer s, Request r) {
        JsonObject house = house(s, r.param("ForeignCode"));
        if (house == null) return BackendServer.fail("数据不存在");
        JsonObject d = new JsonObject();
        String[][] parts = {{"RidgepoleBase", "RidgepoleName"}, {"RidgepoleUnitBase", "RidgepoleUnitName"}, {"HouseNumBase", "HouseNum"},
            {"FloorBase", "Floor"}, {"SumFloorBase", "SumFloor"}};
        for (String[] part : parts) {
            String value = BackendServer.string(house, part[1]);
            JsonObject shown = new JsonObject();
            shown.addProperty("Show", value == null ? "" : value);
            shown.addProperty("Encrypt", value == null ? "" : value.replaceAll(".", "*"));
            d.add(part[0], shown);
        }
        forceFollow(s, house, d);
        return BackendServer.ok(d);
    }

    /** SetBambooshoot (设为优选, 取消优选): the application is stored; its Data is the flow's answer (Code, Msg), which the form reads. */
    static JsonObject optimization(BackendServer s, Request r) {
        s.store.add("Bambooshoot", s.withCreator(r, "Bambooshoot", r.fields), s.idNames("Bambooshoot"));
        return BackendServer.ok(BackendServer.ok(null, "申请已提交"), "申请已提交");
    }

    /**
     * Flow/Apply* (转资料盘, 转资料申诉, 变更维护人, 私特封盘, 淘房): the application's approval step (options.json
     * "houseFlow", by the sent Code). Sent without an auditor, the answer is the step to choose one for: the
     * applicant's city and department, the step and the positions (NextSelectRange) its auditors hold. Sent
     * with the auditor of that step, the application is stored (FlowApply) and the house takes what it
     * applies for: its maintainer (WHEmp*), its status (PropertyStatus) or its private state (Private).
     */
    static JsonObject apply(BackendServer s, Request r) {
        JsonObject step = BackendServer.object(BackendServer.object(s.data, "houseFlow"), r.param("Code"));
        if (step.size() == 0) return BackendServer.fail("审批流程不存在");
        JsonObject emp = s.currentEmployee(r);
        if (BackendServer.ignored("SetAuditEmpCode", r.param("SetAuditEmpCode"))) {
            JsonObject d = new JsonObject();
            d.add("CityID", emp.get("CityID"));
            d.add("DepartCode", emp.get("DepartCode"));
            JsonObject dept = s.store.find("Department", "DepartCode", emp.get("DepartCode").getAsString());
            if (dept != null) d.add("DepartType", dept.get("DepartType"));
            d.add("NextSelectRange", step.get("SelectRange"));
            d.add("NextStepID", step.get("StepID"));
            d.add("SystemTag", emp.get("OSystemTag"));
            return BackendServer.ok(d, "请设置审核人");
        }
        JsonObject auditor = s.store.find("Employee", "EmpCode", r.param("SetAuditEmpCode"));
        if (!Store.same(step.get("StepID"), r.param("NextStepID")) || auditor == null
            || !BackendServer.string(step, "SelectRange").contains(auditor.get("PositionCode").getAsString())) return BackendServer.fail("审核人不在本步骤");
        JsonObject comment = JsonParser.parseString(String.valueOf(r.param("Comment"))).getAsJsonObject();
        JsonArray info = BackendServer.array(comment, "PropertyInfo");
        // the application's house: its ApplyEmpCode (of PropertyInfo's first, or of the comment itself for 申诉), PropertyCode for 私特封盘
        JsonObject property = info.size() > 0 ? info.get(0).getAsJsonObject() : comment;
        String code = property.has("ApplyEmpCode") ? BackendServer.string(property, "ApplyEmpCode") : BackendServer.string(comment, "PropertyCode");
        JsonObject house = house(s, code);
        if (house == null) return BackendServer.fail("数据不存在");
        JsonObject application = s.withCreator(r, "FlowApply", r.fields);
        application.addProperty("PropertyCode", code);
        application.add("StepName", step.get("Name"));
        JsonObject changed = new JsonObject();
        for (String[] field : new String[][]{{"WHEmpCode", "WHEmpCode"}, {"WHEmpName", "WHEmpName"}, {"WHDepartCode", "WHDepartCode"},
            {"WHDepartName", "WHDepartName"}, {"PropertyStatus", "Status"}, {"Private", "Private"}}) {
            if (comment.has(field[0])) changed.add(field[1], comment.get(field[0]));
        }
        s.store.merge(house, changed, List.of());
        return BackendServer.ok(s.store.add("FlowApply", application, s.idNames("FlowApply")), "申请已提交");
    }

    /** GetApplyPrivateOptions: the data file's choices, with the sent house's address (its building, block, unit and number). */
    static JsonObject privateOptions(BackendServer s, Request r) {
        JsonObject house = house(s, r.param("PropertyCode"));
        if (house == null) return BackendServer.fail("数据不存在");
        JsonObject d = BackendServer.object(BackendServer.object(s.data, "options"), "GetApplyPrivateOptions").deepCopy();
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{"BuildingName", "RidgepoleName", "RidgepoleUnitName", "HouseNum"}) {
            if (BackendServer.string(house, part) != null) address.append(BackendServer.string(house, part));
        }
        d.addProperty("Address", address.toString());
        return BackendServer.ok(d);
    }

    /** Flow/GetEmployeeQueryList: a step's auditors, the employees of the sent department whose position is in its range (SelPositionCode). */
    static JsonObject auditors(BackendServer s, Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject emp : s.store.list("Employee")) {
            if (!Store.same(emp.get("DepartCode"), r.param("DepartCode"))) continue;
            if (!List.of(String.valueOf(r.param("SelPositionCode")).split(",")).contains(emp.get("PositionCode").getAsString())) continue;
            JsonObject e = emp.deepCopy();
            e.add("Text", emp.get("Name"));
            e.add("Value", emp.get("EmpCode"));
            out.add(e);
        }
        return BackendServer.ok(out);
    }

    /** GetPropertyKeyDetail: the stored key with its status named (houseDetail's KeyStatus). */
    static JsonObject key(BackendServer s, Request r) {
        JsonObject key = s.store.find("PropertyKey", "KeyCode", r.param("KeyCode"));
        if (key == null) return BackendServer.fail("数据不存在");
        JsonObject d = key.deepCopy();
        for (JsonElement status : BackendServer.array(houseDetail(s), "KeyStatus")) {
            if (Store.same(key.get("KeyStatus"), BackendServer.string(status.getAsJsonObject(), "Value"))) d.add("KeyStatusName", status.getAsJsonObject().get("Text"));
        }
        return BackendServer.ok(d);
    }

    /**
     * GetPropertyFollowQueryList: a page of the stored follow-ups that match the query; one stored with
     * files (PropertyAccessoryList) has IsLookOver 2, which the list reads to offer its detail.
     */
    static JsonObject follows(BackendServer s, Request r) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject follow : s.filtered("PropertyFollow", r)) {
            JsonObject copy = follow.deepCopy();
            if (BackendServer.array(follow, "PropertyAccessoryList").size() > 0) copy.addProperty("IsLookOver", 2);
            shown.add(copy);
        }
        return s.page(shown, r);
    }

    /** GetPropertyFollowDetail: the stored follow-up with its files, each shown large from its own URL. */
    static JsonObject follow(BackendServer s, Request r) {
        for (JsonObject follow : s.store.list("PropertyFollow")) {
            if (!Store.same(follow.get("FollowCode"), r.param("FollowCode"))) continue;
            JsonObject d = follow.deepCopy();
            for (JsonElement file : BackendServer.array(d, "PropertyAccessoryList")) {
                file.getAsJsonObject().add("LargeAccessoryUrl", file.getAsJsonObject().get("AccessoryUrl"));
            }
            return BackendServer.ok(d);
        }
        return BackendServer.fail("数据不存在");
    }

    // ---- the detail's computed values ----

    static JsonObject houseDetail(BackendServer s) {
        return BackendServer.object(s.data, "houseDetail");
    }

    static JsonObject trade(BackendServer s, JsonElement trade) {
        for (JsonElement t : BackendServer.array(houseDetail(s), "Trades")) {
            if (trade != null && Store.same(trade, BackendServer.string(t.getAsJsonObject(), "Trade"))) return t.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** The option lists of the add and edit forms (options.json), each by the field it codes. */
    static List<JsonObject> optionLists(BackendServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (String endpoint : new String[]{"GetAddPropertyOptions", "GetEditPropertyOptions"}) {
            for (JsonElement o : BackendServer.array(BackendServer.object(s.data, "options"), endpoint)) out.add(o.getAsJsonObject());
        }
        // the 状态 (Status) names: those of 改状态's groups and of 转资料盘's statuses
        JsonObject status = new JsonObject();
        JsonArray names = new JsonArray();
        for (JsonElement g : BackendServer.array(BackendServer.object(s.data, "options"), "GetChangeStatusOptions")) names.addAll(BackendServer.array(g.getAsJsonObject(), "SubParam"));
        names.addAll(BackendServer.array(BackendServer.object(BackendServer.object(s.data, "options"), "GetToDataPropertyForApply"), "PropertyStatus"));
        status.addProperty("Value", "Status");
        status.add("SubParam", names);
        out.add(status);
        return out;
    }

    /** The Text of a coded value: the trade's name, else that of the option list of the field (or of houseDetail's OptionOf for it). */
    static String nameOf(BackendServer s, String field, JsonElement value) {
        if (value == null || !value.isJsonPrimitive()) return null;
        if (field.equals("Trade")) return BackendServer.string(trade(s, value), "TradeName");
        String list = BackendServer.string(BackendServer.object(houseDetail(s), "OptionOf"), field);
        for (JsonObject o : optionLists(s)) {
            if (!(list == null ? field : list).equals(BackendServer.string(o, "Value"))) continue;
            for (JsonElement sub : BackendServer.array(o, "SubParam")) {
                if (Store.same(value, BackendServer.string(sub.getAsJsonObject(), "Value"))) return BackendServer.string(sub.getAsJsonObject(), "Text");
            }
        }
        return null;
    }

    /** The fields the option lists code, by their own names (Private for PropertyPrivate...), and Trade. */
    static List<String> codedFields(BackendServer s) {
        List<String> out = new ArrayList<>(List.of("Trade"));
        for (JsonObject o : optionLists(s)) out.add(BackendServer.string(o, "Value"));
        out.addAll(BackendServer.object(houseDetail(s), "OptionOf").keySet());
        return out;
    }

    /** A stored number as the form typed it: 268.0 becomes "268". */
    static String plain(JsonElement value) {
        if (value == null || !value.isJsonPrimitive()) return "";
        try {
            return new BigDecimal(value.getAsString()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value.getAsString();
        }
    }

    /** A stored whole number, 0 where the field is absent or no whole number. */
    static int intOf(JsonObject o, String field) {
        String value = plain(Request.get(o, field));
        return value.matches("-?\\d+") ? Integer.parseInt(value) : 0;
    }

    /**
     * The stored house with what its detail reads computed: the names of its coded values (XName,
     * where not stored), its number (PropertyNo, "FY" and its code), its trade's price unit, the area
     * unit, the unit price, its labels (the feature labels it was added with, its orientation and
     * decoration), its latest key (PropertyKey) and the state of its picture, video and VR surveys.
     */
    static JsonObject named(BackendServer s, JsonObject house) {
        JsonObject d = house.deepCopy();
        for (String field : codedFields(s)) {
            String name = nameOf(s, field, Request.get(house, field));
            if (name != null && Request.get(house, field + "Name") == null) d.addProperty(field + "Name", name);
        }
        JsonObject trade = trade(s, house.get("Trade"));
        d.addProperty("PropertyNo", "FY" + house.get("PropertyCode").getAsString());
        if (Request.get(house, "PriceUnit") == null && trade.has("PriceUnit")) d.add("PriceUnit", trade.get("PriceUnit"));
        if (Request.get(house, "MJUnit") == null) d.add("MJUnit", houseDetail(s).get("MJUnit"));
        d.addProperty("Price", plain(Request.get(house, "Price")));
        d.addProperty("MJ", plain(Request.get(house, "MJ")));
        try {
            BigDecimal mj = new BigDecimal(d.get("MJ").getAsString()), price = new BigDecimal(d.get("Price").getAsString());
            if (mj.signum() > 0 && price.signum() > 0 && trade.has("PriceFactor")) {
                d.addProperty("UnitPrice", price.multiply(trade.get("PriceFactor").getAsBigDecimal())
                    .divide(mj, trade.get("UnitPriceDigits").getAsInt(), RoundingMode.HALF_UP).toPlainString());
                d.add("UnitPriceUnit", trade.get("UnitPriceUnit"));
            }
        } catch (NumberFormatException e) {
            // no unit price for a price or area that is not a number
        }
        JsonArray labels = new JsonArray();
        int features = intOf(house, "FeatureLabel");
        for (JsonObject o : optionLists(s)) {
            if (!"FeatureLabel".equals(BackendServer.string(o, "Value"))) continue;
            for (JsonElement sub : BackendServer.array(o, "SubParam")) {
                if ((features & sub.getAsJsonObject().get("Value").getAsInt()) != 0) labels.add(sub.getAsJsonObject().get("Text"));
            }
        }
        for (String name : new String[]{"OrientationName", "DecorateName"}) if (d.has(name)) labels.add(d.get(name));
        d.add("LabelList", labels);
        JsonObject key = null;
        for (JsonObject k : s.store.list("PropertyKey")) if (Store.same(k.get("PropertyCode"), house.get("PropertyCode").getAsString())) key = k;
        for (String field : new String[]{"KeyCode", "KeyNo", "KeyStatus", "KeyStoreName", "KeyType", "KeyCabinet"}) if (key != null && key.has(field)) d.add(field, key.get(field));
        String[][] types = {{"1", "ExplorationAddType", "ExplorationCode"}, {"2", "VideoExplorationAddType", "VideoExplorationCode"},
            {"3", "VRExplorationAddType", "VRExplorationCode"}};
        for (String[] type : types) {
            JsonObject latest = null;
            for (JsonObject e : surveys(s, house.get("PropertyCode").getAsString())) if (Store.same(e.get("ExplorationType"), type[0])) latest = e;
            d.addProperty(type[1], surveyAddType(latest));
            d.addProperty(type[2], latest == null ? 0 : latest.get("ExplorationCode").getAsInt());
        }
        return d;
    }

    /**
     * What the detail offers for the latest survey of a type, as the survey's detail reads its Status:
     * none yet 1 (录), a draft (0) 4 (修改), one under review (1, also when sent without a status) 3
     * (申诉), a refused one (2) 2 (重新上传).
     */
    static int surveyAddType(JsonObject survey) {
        if (survey == null) return 1;
        JsonElement status = Request.get(survey, "Status");
        if (Store.same(status, "0")) return 4;
        if (Store.same(status, "2")) return 2;
        return 3;
    }

    /** The stored surveys (InsertPropertyExploration) of a house, oldest first, without deleted ones. */
    static List<JsonObject> surveys(BackendServer s, String propertyCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : s.store.list("PropertyExploration")) {
            if (Store.same(e.get("PropertyCode"), propertyCode) && !Store.same(Request.get(e, "IsDel"), "1")) out.add(e);
        }
        return out;
    }

    static JsonObject sentHouse(BackendServer s, Request r) {
        return house(s, r.param("PropertyCode"));
    }

    /**
     * GetPropertyExplorationHistory: the pictures of the house's surveys grouped by their SubType
     * (named by options.json's GetPropertyExplorationImageTypeList), pictures, videos and VR apart, each
     * with its survey's code and date.
     */
    static JsonObject explorationHistory(BackendServer s, Request r) {
        String[] lists = {"ImageList", "VideoList", "VRList"}, buttons = {"ImageButton", "VideoButton", "VRButton"};
        JsonObject view = new JsonObject(), d = new JsonObject();
        for (int t = 0; t < lists.length; t++) {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject survey : surveys(s, r.param("PropertyCode"))) {
                if (!Store.same(survey.get("ExplorationType"), String.valueOf(t + 1))) continue;
                for (JsonElement i : BackendServer.array(survey, "ImageList")) {
                    JsonObject image = i.getAsJsonObject().deepCopy();
                    for (String key : new String[]{"ExplorationCode", "CreateDate", "Creator"}) image.add(key, survey.get(key));
                    for (String key : new String[]{"LargeImageUrl", "BigImageUrl"}) if (!image.has(key)) image.add(key, image.get("ImageUrl"));
                    group(s, groups, image).getAsJsonArray("ClassifyList").add(image);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : groups) {
                g.addProperty("Number", g.getAsJsonArray("ClassifyList").size());
                out.add(g);
            }
            view.add(lists[t], out);
            d.addProperty(buttons[t], out.size() > 0 ? 1 : 0);
        }
        d.add("HistoryView", view);
        return BackendServer.ok(d);
    }

    /** The group of the image's SubType among [groups], added (with the type's name) when it is the first of it. */
    static JsonObject group(BackendServer s, List<JsonObject> groups, JsonObject image) {
        for (JsonObject g : groups) if (Store.same(g.get("SubType"), BackendServer.string(image, "SubType"))) return g;
        JsonObject g = new JsonObject();
        g.add("SubType", image.get("SubType"));
        g.addProperty("SubTypeName", "");
        g.addProperty("Sort", groups.size() + 1);
        for (JsonElement type : BackendServer.array(BackendServer.object(s.data, "options"), "GetPropertyExplorationImageTypeList")) {
            if (Store.same(type.getAsJsonObject().get("SubType"), BackendServer.string(image, "SubType"))) g.add("SubTypeName", type.getAsJsonObject().get("SubTypeName"));
        }
        g.add("ClassifyList", new JsonArray());
        groups.add(g);
        return g;
    }

    /** GetPropertyRoleList: houseDetail's Roles, each held by the stored employee its field of the house names. */
    static JsonObject roles(BackendServer s, Request r) {
        JsonObject house = sentHouse(s, r);
        if (house == null) return BackendServer.fail("数据不存在");
        JsonArray out = new JsonArray();
        for (JsonElement e : BackendServer.array(houseDetail(s), "Roles")) {
            JsonObject role = e.getAsJsonObject();
            for (JsonObject emp : s.store.list("Employee")) {
                if (!Store.same(emp.get("EmpCode"), BackendServer.string(house, BackendServer.string(role, "EmpField")))) continue;
                JsonObject held = new JsonObject();
                held.add("RoleType", role.get("RoleType"));
                held.add("RoleTypeCode", role.get("RoleTypeCode"));
                held.addProperty("IsRole", 1);
                held.add("RoleCode", emp.get("EmpCode"));
                held.add("Name", emp.get("Name"));
                held.add("Mobile", emp.get("Mobile"));
                held.add("RoleDepartCode", emp.get("DepartCode"));
                held.add("DepartName", emp.get("DepartName"));
                held.add("DepartBrand", emp.get("DepartBrandName"));
                out.add(held);
            }
        }
        return BackendServer.ok(out);
    }

    /** The stored viewings (BeltWatch) whose houses (BeltWatchInfo) include this one, oldest first. */
    static List<JsonObject> viewings(BackendServer s, JsonObject house) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : s.store.list("BeltWatch")) {
            for (JsonElement p : BackendServer.jsonArray(BackendServer.string(b, "BeltWatchInfo"))) {
                if (Store.same(Request.get(p.getAsJsonObject(), "PropertyCode"), house.get("PropertyCode").getAsString())) {
                    out.add(b);
                    break;
                }
            }
        }
        return out;
    }

    /** A stored record's date (its CreateDate, "yyyy-MM-dd HH:mm:ss"), or null. */
    static Date date(JsonObject record, String field) {
        String d = BackendServer.string(record, field);
        try {
            return d == null || d.isEmpty() ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(d);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    static int lastWeek(List<JsonObject> records) {
        long since = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        int n = 0;
        for (JsonObject record : records) {
            Date d = date(record, "CreateDate");
            if (d != null && d.getTime() >= since) n++;
        }
        return n;
    }

    /** GetProBeltWatchList: the house's viewings, newest first, with the agents who led them, and how many there were in all and in the last 7 days. */
    static JsonObject viewingList(BackendServer s, Request r) {
        JsonObject house = sentHouse(s, r);
        if (house == null) return BackendServer.fail("数据不存在");
        List<JsonObject> viewings = viewings(s, house);
        JsonArray list = new JsonArray();
        for (int i = viewings.size() - 1; i >= 0; i--) {
            JsonObject b = viewings.get(i);
            JsonObject row = new JsonObject();
            row.add("CreateDate", b.get("CreateDate"));
            row.add("Name", b.get("EmpName"));
            row.add("DepartName", b.get("DeptName"));
            for (JsonObject emp : s.store.list("Employee")) {
                if (!Store.same(emp.get("EmpCode"), BackendServer.string(b, "Creator"))) continue;
                row.add("Mobile", emp.get("Mobile"));
                row.add("DepartBrandStr", emp.get("DepartBrandName"));
            }
            list.add(row);
        }
        JsonObject d = new JsonObject();
        d.addProperty("SumBeltWatchNum", viewings.size());
        d.addProperty("HebdomadBeltWatchNum", lastWeek(viewings));
        d.add("ProBeltWatche", list);
        return BackendServer.ok(d);
    }

    /** "最近 DATE NAME[what]" of the latest of [records], or [none]. */
    static String latest(List<JsonObject> records, String what, String none) {
        if (records.isEmpty()) return none;
        JsonObject last = records.get(records.size() - 1);
        String date = BackendServer.string(last, "CreateDate"), name = BackendServer.string(last, "EmpName");
        return "最近 " + (date == null ? "" : date.split(" ")[0]) + " " + (name == null ? "" : name) + what;
    }

    static List<JsonObject> ofHouse(BackendServer s, String resource, String field, JsonObject house) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.store.list(resource)) if (Store.same(Request.get(o, field), house.get("PropertyCode").getAsString())) out.add(o);
        return out;
    }

    /**
     * GetPropertyTrends: the summaries of the house's stored follow-ups (the latest one's date,
     * agent and words), viewings, calls and certificates, the latest owner visit sign-in, and the
     * maintainer's follow-up items (its WHFollowJson).
     */
    static JsonObject trends(BackendServer s, Request r) {
        JsonObject house = sentHouse(s, r);
        if (house == null) return BackendServer.fail("数据不存在");
        JsonObject d = new JsonObject();
        List<JsonObject> follows = ofHouse(s, "PropertyFollow", "PropertyCode", house);
        if (follows.isEmpty()) {
            d.addProperty("FollowText", "暂无跟进");
        } else {
            JsonObject last = follows.get(follows.size() - 1);
            String date = BackendServer.string(last, "FollowDate");
            d.addProperty("FollowText", (date == null ? "" : date.split(" ")[0]) + " " + BackendServer.string(last, "FollowEmpName")
                + "：" + (BackendServer.string(last, "Remark") == null ? "" : BackendServer.string(last, "Remark")));
        }
        List<JsonObject> viewings = viewings(s, house);
        d.addProperty("BeltWatchText", latest(viewings, "带看", "暂无带看"));
        d.addProperty("BeltTimes", viewings.size());
        d.addProperty("LastBeltTimes", lastWeek(viewings));
        List<JsonObject> calls = ofHouse(s, "CallRecord", "ForeignCode", house);
        d.addProperty("CallText", calls.isEmpty() ? "暂无通话" : "共" + calls.size() + "次，" + latest(calls, "", ""));
        int certificates = ofHouse(s, "PropertyAccessory", "PropertyCode", house).size();
        d.addProperty("CertificateText", certificates == 0 ? "暂无证件" : "已上传" + certificates + "份");
        List<JsonObject> signs = ofHouse(s, "EmployeeInterviewSign", "PropertyCode", house);
        if (!signs.isEmpty()) {
            JsonObject last = signs.get(signs.size() - 1), sign = new JsonObject();
            sign.add("SignCode", last.get("EmployeeInterviewSignCode"));
            sign.add("PropertyCode", house.get("PropertyCode"));
            sign.add("Name", last.get("EmpName"));
            sign.add("DepartName", last.get("DeptName"));
            sign.add("SignTime", last.get("CreateDate"));
            d.add("EmployeeSign", sign);
        }
        JsonArray items = BackendServer.jsonArray(BackendServer.string(house, "WHFollowJson"));
        d.addProperty("IsOpen", items.size() > 0 ? 1 : 0);
        d.add("WHFollow", items);
        return BackendServer.ok(d);
    }

    /** GetWHFollowUpdateModel: houseDetail's follow-up items of the sent Trade, each with the value of the sent item (WHFollowJson) of its name. */
    static JsonObject followModel(BackendServer s, Request r) {
        JsonArray sent = BackendServer.jsonArray(r.param("WHFollowJson"));
        JsonArray out = new JsonArray();
        for (JsonElement e : BackendServer.array(BackendServer.object(houseDetail(s), "WHFollow"), String.valueOf(r.intParam("Trade", 2)))) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            for (JsonElement v : sent) {
                if (Store.same(item.get("C"), BackendServer.string(v.getAsJsonObject(), "C"))) item.add("V", v.getAsJsonObject().get("V"));
            }
            out.add(item);
        }
        return BackendServer.ok(out);
    }

    /** UpdateWHPropertyFollow: the house keeps the sent follow-up items (WHFollowJson), which its detail then shows. */
    static JsonObject updateFollow(BackendServer s, Request r) {
        JsonObject house = sentHouse(s, r);
        if (house == null) return BackendServer.fail("数据不存在");
        JsonObject kept = new JsonObject();
        kept.addProperty("WHFollowJson", r.param("WHFollowJson"));
        s.store.merge(house, kept, List.of());
        return BackendServer.ok(null, "保存成功");
    }

    /**
     * GetOwnerPropertyList (业主资产): a page of the stored houses, newest first, whose owner's contacts hold one of the
     * numbers behind the sent cipher phones (MobileList), each as its detail names it, with its unit price as the
     * average price and Type 1 with its code (ForeignCode), which the list reads to open its detail.
     */
    static JsonObject ownerHouses(BackendServer s, Request r) {
        List<String> tels = new ArrayList<>();
        for (String cipher : String.valueOf(r.param("MobileList")).split(",")) {
            JsonObject way = CustomerAnswers.contact(s, cipher);
            if (way != null) tels.add(BackendServer.string(way, "Tel"));
        }
        Set<String> owned = new HashSet<>();
        for (JsonObject way : s.store.list("ContactWay")) {
            if (way.has("PropertyCode") && tels.contains(BackendServer.string(way, "Tel"))) owned.add(BackendServer.string(way, "PropertyCode"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject house : s.store.list("Property")) {
            if (!owned.contains(BackendServer.string(house, "PropertyCode"))) continue;
            JsonObject row = named(s, house);
            if (row.has("UnitPrice")) row.add("PriceAverage", row.get("UnitPrice"));
            if (row.has("UnitPriceUnit")) row.add("PriceAverageUnit", row.get("UnitPriceUnit"));
            row.addProperty("Type", 1);
            row.add("ForeignCode", house.get("PropertyCode"));
            out.add(0, row);
        }
        return s.page(out, r);
    }

    /** The pairs GetEditPropertyData sends as {Text, Value}, and the lists of tags it sends as the chosen ones (EditPropertyResultBean). */
    static final String[] EDIT_PAIRS = {"Private", "AirCondition", "Basement", "BearFees", "Certificate", "CountF", "CountT", "CountW", "CountY",
        "CurrentSituation", "Decorate", "District", "Expenses", "Grade", "Status", "HouseSource", "IsCanteen", "IsDorm", "IsLoan", "IsOnlyHouse",
        "IsWC", "LookHouse", "OfficeFloorType", "Orientation", "PayWay", "PropertyType", "Purpose", "RentType", "RentWay", "Trade", "Nature"};
    static final String[] EDIT_TAGS = {"CrowdSource", "FeatureLabel", "Furniture", "HomeAppliances", "OfficeFeature", "TransLabel"};

    /**
     * GetEditPropertyData: the stored house as its edit form reads it: each coded value as
     * {Text, Value} (named as in its detail), each tag field as the options whose bit it holds, its
     * contacts with their relation as {Text, Value}.
     */
    static JsonObject editData(BackendServer s, Request r) {
        JsonObject house = sentHouse(s, r);
        if (house == null) return BackendServer.fail("数据不存在");
        JsonObject d = named(s, house);
        for (String field : EDIT_PAIRS) {
            JsonObject pair = new JsonObject();
            String name = nameOf(s, field, Request.get(house, field));
            pair.addProperty("Text", name == null ? "" : name);
            pair.addProperty("Value", intOf(house, field));
            d.add(field, pair);
        }
        for (String field : EDIT_TAGS) {
            int bits = intOf(house, field);
            JsonArray tags = new JsonArray();
            for (JsonObject o : optionLists(s)) {
                if (!field.equals(BackendServer.string(o, "Value"))) continue;
                for (JsonElement sub : BackendServer.array(o, "SubParam")) {
                    if ((bits & sub.getAsJsonObject().get("Value").getAsInt()) == 0) continue;
                    JsonObject tag = new JsonObject();
                    tag.add("Text", sub.getAsJsonObject().get("Text"));
                    tag.addProperty("Value", sub.getAsJsonObject().get("Value").getAsInt());
                    tags.add(tag);
                }
            }
            d.add(field, tags);
        }
        JsonArray contacts = new JsonArray();
        for (JsonObject way : s.store.list("ContactWay")) {
            if (!Store.same(way.get("PropertyCode"), house.get("PropertyCode").getAsString())) continue;
            JsonObject c = way.deepCopy(), relation = new JsonObject();
            String name = nameOf(s, "Relation", way.get("Relation"));
            relation.addProperty("Text", name == null ? "" : name);
            relation.addProperty("Value", intOf(way, "Relation"));
            c.add("RelationModel", relation);
            contacts.add(c);
        }
        d.add("ContactWayList", contacts);
        return BackendServer.ok(d);
    }
}
