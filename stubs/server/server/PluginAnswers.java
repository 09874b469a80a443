// Stands in for the app's backend HTTP servers (which can't be had here): the plug-in's field records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers of the plug-in's endpoints that are computed from the store or the request, each called
 * from one case of {@link BackendServer#answer}.
 */
final class PluginAnswers {
    private PluginAnswers() {}

    /** State of a revoked field record (names of the states: GetGoingoutListOption's GoingoutState). */
    static final int REVOKED = 2;

    // ---- field records (HouseApi/Goingout) ----

    /** GetGoingoutList: the stored field records (FieldRecords) with the request's filters, a page of them as the list reads them. */
    static JsonObject fieldRecords(BackendServer s, Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : s.filtered("FieldRecords", r)) out.add(fieldRecordView(s, item));
        return s.page(out, r);
    }

    /** RevokeFieldRecords: the record by RecordID is kept as revoked. */
    static JsonObject revokeFieldRecord(BackendServer s, Request r) {
        for (JsonObject item : s.store.list("FieldRecords")) {
            if (!Store.same(item.get("RecordID"), r.param("RecordID"))) continue;
            JsonObject state = new JsonObject();
            state.addProperty("State", REVOKED);
            s.store.merge(item, state, List.of("RecordID"));
            return BackendServer.ok(null, "撤销成功");
        }
        return BackendServer.fail("数据不存在");
    }

    /**
     * A stored field record in the names the list (FieldRecord) and the detail (FieldDetails.Goingout)
     * read: its id, the building's name as the address, the day (the one sent by a change, else the day
     * it was added) and times, who went out, the state's name and whether each sign-in was made.
     */
    static JsonObject fieldRecordView(BackendServer s, JsonObject item) {
        JsonObject o = item.deepCopy();
        String id = BackendServer.string(item, "RecordID");
        o.add("ID", item.get("RecordID"));
        o.add("BuildingCode", item.get("BuildingID"));
        for (JsonObject b : s.store.list("Building")) {
            if (Store.same(b.get("BuildingID"), BackendServer.string(item, "BuildingID"))) o.add("Address", b.get("BuildingName"));
        }
        String day = BackendServer.string(item, "Date");
        if (day == null || day.isEmpty()) day = String.valueOf(BackendServer.string(item, "CreateDate")).split(" ")[0];
        day = day.replace('-', '/');
        String start = String.valueOf(BackendServer.string(item, "StartTime")), end = String.valueOf(BackendServer.string(item, "EndTime"));
        o.addProperty("CreateTime", day);
        o.addProperty("STime", start);
        o.addProperty("ETime", end);
        o.addProperty("GoingoutTimeStr", day + " " + start + "-" + end);
        o.add("Name", item.get("EmpName"));
        o.add("DepartName", item.get("DeptName"));
        String stateName = "";
        for (JsonElement group : BackendServer.array(BackendServer.object(s.data, "options"), "GetGoingoutListOption")) {
            if (!"GoingoutState".equals(BackendServer.string(group.getAsJsonObject(), "Value"))) continue;
            for (JsonElement st : group.getAsJsonObject().getAsJsonArray("SubParam")) {
                if (Store.same(item.get("State"), BackendServer.string(st.getAsJsonObject(), "Value"))) stateName = BackendServer.string(st.getAsJsonObject(), "Text");
            }
        }
        o.addProperty("StateName", stateName);
        o.addProperty("StateRemark", stateName);
        boolean out = false, back = false;
        for (JsonObject sign : s.store.list("FieldSignIn")) {
            if (!Store.same(sign.get("RecordID"), id)) continue;
            if (Store.same(sign.get("State"), "2")) back = true;
            else out = true;
        }
        o.addProperty("SignInOutState", out ? "已签到" : "待签到");
        o.addProperty("SignInBackState", back ? "已签到" : "待签到");
        return o;
    }

    /** A stored sign-in as the detail reads it: its photo (ImageUrl as sent) as AccessoryUrl and LargeAccessoryUrl. */
    static JsonObject signInView(JsonObject sign) {
        JsonObject o = sign.deepCopy();
        o.add("AccessoryUrl", sign.get("ImageUrl"));
        o.add("LargeAccessoryUrl", sign.get("ImageUrl"));
        return o;
    }
}
