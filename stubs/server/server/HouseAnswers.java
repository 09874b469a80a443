// Stands in for the app's backend HTTP servers (which can't be had here): the house endpoints that answer from the data file and the store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A building's blocks (栋座), units and house numbers come from options.json's seed "Ridgepole":
 * a unit's house numbers are its floors StartFloor..EndFloor times HouseHolds a floor ("1801",
 * "1802"), each with a code of its unit (RidgepoleUnitCode * 10000 + its place in the unit). A
 * house's rights (options.json "houseRights") are held by its maintainer and by the agent who
 * added it; its owner's contacts are the ContactWayListJson it was added with, kept as ContactWay;
 * its follow-ups are the stored PropertyFollow records, with the files they were added with.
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
        for (JsonObject p : s.store.list("Property")) if (Store.same(p.get("PropertyCode"), propertyCode)) return p;
        return null;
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
            view.addProperty("Tel", tel == null || tel.length() < 7 ? "****" : tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4));
            for (JsonElement rel : relations) {
                if (Store.same(way.get("Relation"), BackendServer.string(rel.getAsJsonObject(), "Value"))) view.add("RelationName", rel.getAsJsonObject().get("Text"));
            }
            out.add(view);
        }
        return out;
    }

    /** CallORLookPropertyTel: the call or look is recorded; the answer is the number of the house's contact whose token was sent. */
    static JsonObject tel(BackendServer s, Request r) {
        s.store.add("CallRecord", s.withCreator(r, "CallRecord", r.fields), s.idNames("CallRecord"));
        for (JsonObject way : s.store.list("ContactWay")) {
            if (!Store.same(way.get("PropertyCode"), r.param("ForeignCode")) || !Store.same(way.get("EncryptTel"), r.param("EncryptTel"))) continue;
            JsonObject d = new JsonObject();
            d.add("Tel", way.get("Tel"));
            d.addProperty("ForceWriteFollow", 0);
            d.addProperty("IsOpenForceWriteFollow", 0);
            return BackendServer.ok(d);
        }
        return BackendServer.fail("联系方式不存在");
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
}
