// Part of the backend server stand-in: one request's parameters and caller, with the checks handlers share.
package standin;

import com.google.gson.JsonObject;

import java.util.Map;

/** One request: form and query parameters (a JSON body is under "body"), the caller's token, and the state. */
public final class Call {
    public final State state;
    public final String path;
    public final Map<String, String> params;
    public final String token;

    Call(State state, String path, Map<String, String> params, String token) {
        this.state = state;
        this.path = path;
        this.params = params;
        this.token = token;
    }

    /** A parameter, or null when absent or empty. */
    public String str(String key) {
        String v = params.get(key);
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    public String str(String key, String def) {
        String v = str(key);
        return v == null ? def : v;
    }

    /** A parameter the path cannot work without. */
    public String need(String key) {
        String v = str(key);
        if (v == null) throw new StandInServer.Fail(400, "缺少参数" + key);
        return v;
    }

    public int integer(String key, int def) {
        String v = str(key);
        try {
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long lng(String key, long def) {
        String v = str(key);
        try {
            return v == null ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user, or null for a guest. */
    public JsonObject userOrNull() {
        String id = token == null ? null : state.tokens.get(token);
        return id == null ? null : state.users.get(id);
    }

    /** The signed-in user; a guest gets code 302, which the app treats as logged out. */
    public JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new StandInServer.Fail(302, "登录已失效，请重新登录");
        return u;
    }

    public String userId() {
        return J.s(user(), "dkaUserId");
    }

    /** A page of a list: pageNum from 1, pageSize (default 10). */
    public <T> java.util.List<T> page(java.util.List<T> all) {
        int size = Math.max(1, integer("pageSize", 10));
        int from = Math.max(0, (integer("pageNum", 1) - 1) * size);
        return from >= all.size() ? new java.util.ArrayList<>() : new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
