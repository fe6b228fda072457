// Stand-in for the Firebase Realtime Database behind com.firebaseDB.FirebaseDBHelper: keeps the rows synced under each path (as JSON, like a remote copy) and returns them.
package remotedb;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RemoteDatabase {

    public static final RemoteDatabase instance = new RemoteDatabase();
    public final Map<String, List<String>> nodes = new HashMap<>();
    public final Gson gson = new Gson();

    public synchronized void add(String path, List rows) {
        List<String> node = nodes.computeIfAbsent(path, p -> new ArrayList<>());
        for (Object row : rows) node.add(gson.toJson(row));
    }

    public synchronized <T> List<T> read(String path, Class<T> type) {
        List<T> rows = new ArrayList<>();
        for (String json : nodes.getOrDefault(path, new ArrayList<>())) rows.add(gson.fromJson(json, type));
        return rows;
    }
}
