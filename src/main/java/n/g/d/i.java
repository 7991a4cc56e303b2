package n.g.d;

import com.google.gson.Gson;

/** Gson (a final class) under its short name: b(json, type) is fromJson. */
public final class i {
    private final Gson gson = new Gson();

    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
