// Stands in for the app's backend HTTP servers (which can't be had here): the in-memory store of what the app adds.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** Items by resource name (case-insensitive), each a JSON object with its generated id fields. */
final class Store {
    private final Map<String, List<JsonObject>> items = new LinkedHashMap<>();
    private final AtomicLong sequence = new AtomicLong(1000);

    synchronized JsonObject add(String resource, JsonObject fields, List<String> idNames) {
        JsonObject item = fields.deepCopy();
        long id = sequence.incrementAndGet();
        for (String idName : idNames) {
            removeKey(item, idName);
            item.addProperty(idName, id);
        }
        all(resource).add(item);
        return item;
    }

    /** Keeps a seeded item with the ids it already has. */
    synchronized void put(String resource, JsonObject item) {
        all(resource).add(item);
    }

    synchronized List<JsonObject> list(String resource) {
        return new ArrayList<>(all(resource));
    }

    /** The first item whose field holds the sent value, or null. */
    synchronized JsonObject find(String resource, String field, String value) {
        for (JsonObject item : all(resource)) if (same(item.get(field), value)) return item;
        return null;
    }

    synchronized boolean has(String resource) {
        return items.containsKey(resource.toLowerCase()) && !items.get(resource.toLowerCase()).isEmpty();
    }

    synchronized boolean remove(String resource, JsonObject item) {
        return all(resource).remove(item);
    }

    /** Copies every field into the item, keeping the item's own spelling of names it already has. */
    synchronized JsonObject merge(JsonObject item, JsonObject fields, List<String> idNames) {
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (idNames.stream().anyMatch(e.getKey()::equalsIgnoreCase)) continue;
            removeKey(item, e.getKey());
            item.add(e.getKey(), e.getValue());
        }
        return item;
    }

    private List<JsonObject> all(String resource) {
        return items.computeIfAbsent(resource.toLowerCase(), k -> new ArrayList<>());
    }

    private static void removeKey(JsonObject o, String key) {
        for (String k : new ArrayList<>(o.keySet())) {
            if (k.equalsIgnoreCase(key)) o.remove(k);
        }
    }

    /** True when a stored value equals a sent one, numbers compared as numbers. */
    static boolean same(JsonElement stored, String sent) {
        if (stored == null || stored.isJsonNull() || sent == null) return false;
        if (!stored.isJsonPrimitive()) return stored.toString().equals(sent);
        String s = stored.getAsString();
        if (s.equals(sent)) return true;
        try {
            return new BigDecimal(s).compareTo(new BigDecimal(sent)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
