// Stands in for the app's backend HTTP servers (which can't be had here): the plug-in's field records, second-hand house taxes and map search.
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

    /**
     * A stored sign-in as the detail reads it: its photo (ImageUrl as sent) as AccessoryUrl and LargeAccessoryUrl;
     * LinearDistance, the metres from its Lat/Lng to the record's building, for a return sign-in (State 2) to the
     * store (Department) of the agent who made it; IsInTimeRange, 1 when it was made
     * (CreateTime) on the record's day between its StartTime and EndTime.
     */
    static JsonObject signInView(BackendServer s, JsonObject sign) {
        JsonObject o = sign.deepCopy();
        o.add("AccessoryUrl", sign.get("ImageUrl"));
        o.add("LargeAccessoryUrl", sign.get("ImageUrl"));
        JsonObject record = s.store.find("FieldRecords", "RecordID", BackendServer.string(sign, "RecordID"));
        if (record == null) return o;
        JsonObject place = s.store.find("Building", "BuildingID", BackendServer.string(record, "BuildingID"));
        if (Store.same(sign.get("State"), "2")) {
            JsonObject emp = s.store.find("Employee", "EmpCode", BackendServer.string(sign, "Creator"));
            place = emp == null ? null : s.store.find("Department", "DepartCode", BackendServer.string(emp, "DepartCode"));
        }
        if (place != null && place.has("Lat") && o.has("Lat")) {
            o.addProperty("LinearDistance", Math.round(distance(o.get("Lat").getAsDouble(), o.get("Lng").getAsDouble(),
                    place.get("Lat").getAsDouble(), place.get("Lng").getAsDouble())));
        }
        JsonObject view = fieldRecordView(s, record);
        String[] at = String.valueOf(BackendServer.string(sign, "CreateTime")).replace('-', '/').split(" ");
        String time = at.length > 1 ? at[1].substring(0, Math.min(5, at[1].length())) : "";
        boolean inRange = at[0].equals(BackendServer.string(view, "CreateTime")) && time.length() == 5
                && time.compareTo(BackendServer.string(view, "STime")) >= 0 && time.compareTo(BackendServer.string(view, "ETime")) <= 0;
        o.addProperty("IsInTimeRange", inRange ? 1 : 0);
        return o;
    }

    /** Metres between two points on the earth (the app's getDistanceMeter). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1) - Math.toRadians(lat2), b = Math.toRadians(lng1) - Math.toRadians(lng2);
        return 2 * 6378137.0 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(b / 2), 2)));
    }

    // ---- calculator ----

    /**
     * EsfTaxes: the taxes of a second-hand house sale (LoansResultTaxBean), in 元, from the sent
     * TotalPrice and OriginalPrice (万), Area (㎡), CalculatorWay (1 on the total price, 2 on the
     * difference), TenementType (1 ordinary, 2 non-ordinary, 3 economical housing),
     * CertificateAgeLimit (years held), First (the buyer's first home, 1) and Unique (the seller's only
     * home, 1): deed tax 1% up to 90㎡, above that 1.5% on a first home and 2% otherwise; value-added
     * tax with its surcharges 5.6% when held under 2 years, after that only on a non-ordinary house (on
     * the difference when so computed); income tax none on an only home held 5 years, else 1% of the
     * total or 20% of the difference; stamp duty 0.05%; the certificate's stamp 5 元; land price 10% on
     * economical housing.
     */
    static JsonObject esfTaxes(Request r) {
        double total, original, area;
        int way, type, years;
        boolean first, unique;
        try {
            total = Double.parseDouble(r.param("TotalPrice")) * 10000;
            original = Double.parseDouble(r.param("OriginalPrice")) * 10000;
            area = Double.parseDouble(r.param("Area"));
            way = (int) Double.parseDouble(r.param("CalculatorWay"));
            type = (int) Double.parseDouble(r.param("TenementType"));
            years = (int) Double.parseDouble(r.param("CertificateAgeLimit"));
            first = (int) Double.parseDouble(r.param("First")) == 1;
            unique = (int) Double.parseDouble(r.param("Unique")) == 1;
        } catch (NullPointerException | NumberFormatException e) {
            return BackendServer.fail("计算参数有误");
        }
        if (total <= 0 || area <= 0) return BackendServer.fail("房屋总价和面积须大于0");
        if (way == 2 && original <= 0) return BackendServer.fail("房屋原价须大于0");
        double base = way == 2 ? Math.max(0, total - original) : total;
        double deed = total * (area <= 90 ? 0.01 : first ? 0.015 : 0.02);
        double vat = years < 2 ? total * 0.056 : type == 1 ? 0 : base * 0.056;
        double income = years >= 5 && unique ? 0 : way == 2 ? base * 0.2 : total * 0.01;
        double stamp = total * 0.0005, stampCost = 5, land = type == 3 ? total * 0.1 : 0;
        JsonObject d = new JsonObject();
        d.addProperty("TotalMoney", round(total / 10000));
        d.addProperty("TotalMoneyUnit", "万");
        d.addProperty("Contract", round(deed));
        d.addProperty("BusinessTax", round(vat));
        d.addProperty("IndividualsTax", round(income));
        d.addProperty("StampDuty", round(stamp));
        d.addProperty("StampDutyCost", stampCost);
        d.addProperty("LandTax", round(land));
        d.addProperty("TotalTaxes", round(deed + vat + income + stamp + stampCost + land));
        d.addProperty("Unit", "元");
        return BackendServer.ok(d);
    }

    // ---- map search ----

    /**
     * SelectListByLayer and CircleSelectHouse: the stored houses (Property) of the sent HouseType
     * (their Trade: 2 on sale, 3 for rent) that pass the request's filters, placed at their building
     * (BuildingCode, a stored Building with Lat/Lng) and kept when it lies in the sent box
     * (MinLat..MaxLat, MinLon..MaxLon) or Polygon ("lng lat,lng lat,.."); grouped by LayerId (1 the
     * district AreaID, 2 the business area ShangQuanID, else the building) as the map reads them
     * (MapFindHouse): name, mean place, counts on sale and for rent, mean price with its unit.
     */
    static JsonObject mapHouses(BackendServer s, Request r) {
        int layer = r.intParam("LayerId", 5);
        String[] key = layer == 1 ? new String[]{"AreaID", "AreaName"} : layer == 2 ? new String[]{"ShangQuanID", "ShangQuanName"} : new String[]{"BuildingID", "BuildingName"};
        double minLat = number(r.param("MinLat")), maxLat = number(r.param("MaxLat")), minLon = number(r.param("MinLon")), maxLon = number(r.param("MaxLon"));
        List<double[]> polygon = new ArrayList<>();
        String sent = r.param("Polygon");
        if (sent != null) for (String p : sent.split(",")) if (p.trim().contains(" ")) polygon.add(new double[]{number(p.trim().split(" +")[0]), number(p.trim().split(" +")[1])});
        java.util.Map<String, List<JsonObject[]>> groups = new java.util.LinkedHashMap<>();
        for (JsonObject house : s.filtered("Property", r)) {
            if (!Store.same(house.get("Trade"), r.param("HouseType"))) continue;
            for (JsonObject b : s.store.list("Building")) {
                if (!Store.same(b.get("BuildingID"), BackendServer.string(house, "BuildingCode")) || !b.has("Lat") || !b.has("Lng")) continue;
                double lat = b.get("Lat").getAsDouble(), lng = b.get("Lng").getAsDouble();
                if (minLat != 0 && (lat < minLat || lat > maxLat || lng < minLon || lng > maxLon)) continue;
                if (polygon.size() >= 3 && !inside(polygon, lng, lat)) continue;
                groups.computeIfAbsent(BackendServer.string(b, key[0]), k -> new ArrayList<>()).add(new JsonObject[]{house, b});
            }
        }
        JsonArray out = new JsonArray();
        for (java.util.Map.Entry<String, List<JsonObject[]>> g : groups.entrySet()) {
            JsonObject b = g.getValue().get(0)[1];
            double lat = 0, lng = 0, price = 0;
            int sale = 0, rent = 0, priced = 0;
            String unit = "";
            for (JsonObject[] hb : g.getValue()) {
                lat += hb[1].get("Lat").getAsDouble() / g.getValue().size();
                lng += hb[1].get("Lng").getAsDouble() / g.getValue().size();
                if (Store.same(hb[0].get("Trade"), "2")) sale++;
                else rent++;
                if (hb[0].has("Price")) {
                    price += number(BackendServer.string(hb[0], "Price"));
                    priced++;
                    unit = String.valueOf(BackendServer.string(hb[0], "PriceUnit")).replace("null", "");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("Code", g.getKey());
            o.addProperty("Name", BackendServer.string(b, key[1]));
            o.addProperty("BuildingCode", layer == 1 || layer == 2 ? 0 : b.get("BuildingID").getAsInt());
            o.add("AreaName", b.get("AreaName"));
            o.add("ShangQuanName", b.get("ShangQuanName"));
            o.addProperty("Latitude", lat);
            o.addProperty("Longitude", lng);
            o.addProperty("EsfNum", sale);
            o.addProperty("CzfNum", rent);
            o.addProperty("HouseCount", g.getValue().size());
            double avg = priced == 0 ? 0 : round(price / priced);
            o.addProperty("AvgPrice", avg);
            o.addProperty("Unit", unit);
            o.addProperty("AvgPriceStr", priced == 0 ? "" : new java.math.BigDecimal(String.valueOf(avg)).stripTrailingZeros().toPlainString() + unit);
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    private static double number(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the point lies in the polygon (corners as lng, lat), by the crossings of a ray. */
    private static boolean inside(List<double[]> polygon, double lng, double lat) {
        boolean in = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double[] a = polygon.get(i), b = polygon.get(j);
            if ((a[1] > lat) != (b[1] > lat) && lng < (b[0] - a[0]) * (lat - a[1]) / (b[1] - a[1]) + a[0]) in = !in;
        }
        return in;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
