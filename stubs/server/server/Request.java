// Stands in for the app's backend HTTP servers (which can't be had here): one parsed request (query, form, JSON or multipart body).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the handler needs of one request: method, path, the fields sent and any files. */
final class Request {
    /** One uploaded file of a multipart body. */
    record Upload(String field, String fileName, byte[] bytes) {}

    final String method;
    final String path;
    /** Last path segment, e.g. "GetPropertyList". */
    final String name;
    /** The segment before it, e.g. "Property". */
    final String controller;
    final String host;
    final String cookie;
    /** Query, form and JSON fields together, in the names the app sent them. */
    final JsonObject fields = new JsonObject();
    final List<Upload> uploads = new ArrayList<>();

    Request(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase();
        String p = ex.getRequestURI().getPath();
        path = p == null || p.isEmpty() ? "/" : p;
        String[] segments = path.replaceAll("/+$", "").split("/+");
        name = segments.length > 0 ? segments[segments.length - 1] : "";
        controller = segments.length > 1 ? segments[segments.length - 2] : "";
        String h = ex.getRequestHeaders().getFirst("Host");
        if (h == null || h.isEmpty()) h = ex.getRequestURI().getAuthority();
        host = h == null ? "127.0.0.1" : h;
        cookie = ex.getRequestHeaders().getFirst("Cookie");

        addForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            addMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.contains("json") || looksLikeJson(body)) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) fields.add(e.getKey(), e.getValue());
            } else {
                fields.add("List", json);
            }
        } else {
            addForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The value of a field whatever the case of its name, or null. */
    String param(String key) {
        JsonElement e = get(fields, key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    int intParam(String key, int fallback) {
        try {
            String v = param(key);
            return v == null || v.isEmpty() ? fallback : new BigDecimal(v).intValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonElement get(JsonObject o, String key) {
        if (o.has(key)) return o.get(key);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        }
        return null;
    }

    /** Form values are kept as numbers when they read as plain numbers, so beans parse them as numbers or strings. */
    static JsonElement value(String s) {
        if (s.matches("-?(0|[1-9]\\d{0,15})(\\.\\d+)?")) return new JsonPrimitive(new BigDecimal(s));
        return new JsonPrimitive(s);
    }

    private void addForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            fields.add(k, value(v));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static boolean looksLikeJson(byte[] body) {
        for (byte b : body) {
            if (b == ' ' || b == '\r' || b == '\n' || b == '\t') continue;
            return b == '{' || b == '[';
        }
        return false;
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private void addMultipart(byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
            String disposition = "";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) disposition = line.substring(20);
            }
            Matcher n = NAME.matcher(disposition);
            Matcher f = FILE.matcher(disposition);
            String field = n.find() ? n.group(1) : "";
            if (f.find()) {
                uploads.add(new Upload(field, f.group(1), content));
            } else {
                fields.add(field, value(new String(content, StandardCharsets.UTF_8)));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
