// Stand-in for the app's backend (text generation, assistants/threads/messages, Claude chat): a local HTTP server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers every call of api.ApiService on 127.0.0.1, computing each reply from the request, and keeps
 * assistants, threads and their messages in memory. start() sets the "backend.url" system property
 * that api.ApiClient reads.
 */
public final class BackendStandIn {
    static HttpServer server;
    static final Map<String, JsonObject> assistants = new LinkedHashMap<>();
    static final Map<String, List<JsonObject>> threads = new LinkedHashMap<>();
    static final AtomicInteger ids = new AtomicInteger();

    /** Starts the server (port from "backend.port", else a free one) once; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.port", 0)), 0);
            server.createContext("/", BackendStandIn::handle);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("backend.url", url);
        return url;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String[] parts = path.substring(1).split("/");
        JsonObject answer;
        synchronized (BackendStandIn.class) {
            if (path.equals("/chat")) {
                answer = chat(request);
            } else if (parts.length == 2 && parts[0].equals("assistants")) {
                // Any id gets an assistant, made and kept on its first request, whereas the public
                // Assistants API answers an unknown id with not found.
                answer = assistants.computeIfAbsent(parts[1], BackendStandIn::assistant);
            } else if (path.equals("/threads")) {
                answer = thread();
            } else if (path.equals("/threads/messages")) {
                answer = message(request);
            } else if (parts.length == 3 && parts[0].equals("threads") && threads.containsKey(parts[1])) {
                answer = list(threads.get(parts[1]));
            } else if (path.equals("/claude/messages")) {
                answer = claude(request);
            } else {
                answer = null;
            }
        }
        byte[] out = (answer == null ? "{\"error\":\"not found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** A reply built from the words of the text it answers. */
    static String reply(String text) {
        String[] words = text.trim().split("[^\\p{L}\\p{N}']+");
        Set<String> terms = new LinkedHashSet<>();
        for (String word : words) {
            if (word.length() > 3 && terms.size() < 5) terms.add(word.toLowerCase());
        }
        String first = text.trim().split("\n")[0];
        return "About \"" + first + "\"\n" + "Your text has " + words.length + " words. Key terms: "
                + String.join(", ", terms) + ".\n" + "In short: " + String.join(" ", terms).toUpperCase() + ".";
    }

    static int count(String text) {
        return text.trim().isEmpty() ? 0 : text.trim().split("\\s+").length;
    }

    static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    static JsonObject chat(JsonObject request) {
        String prompt = text(request, "prompt");
        String content = reply(prompt);
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", content);
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.add("message", message);
        choice.addProperty("finish_reason", "stop");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject usage = new JsonObject();
        // These counts are whitespace-separated words, not the model tokens that the public chat
        // API reports; for example, "hi there" counts as 2.
        usage.addProperty("prompt_tokens", count(prompt));
        usage.addProperty("completion_tokens", count(content));
        usage.addProperty("total_tokens", count(prompt) + count(content));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", "chat_" + ids.incrementAndGet());
        answer.add("choices", choices);
        answer.add("usage", usage);
        return answer;
    }

    static JsonObject assistant(String id) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("object", "assistant");
        answer.addProperty("name", "Assistant " + id);
        answer.addProperty("description", "");
        answer.addProperty("model", "stand-in");
        answer.addProperty("instructions", "");
        answer.addProperty("created_at", System.currentTimeMillis() / 1000);
        return answer;
    }

    static JsonObject thread() {
        String id = "thread_" + ids.incrementAndGet();
        threads.put(id, new ArrayList<>());
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("object", "thread");
        answer.addProperty("created_at", System.currentTimeMillis() / 1000);
        return answer;
    }

    static JsonObject threadMessage(String threadId, String assistantId, String role, String value) {
        JsonObject text = new JsonObject();
        text.addProperty("value", value);
        JsonObject content = new JsonObject();
        content.addProperty("type", "text");
        content.add("text", text);
        JsonArray contents = new JsonArray();
        contents.add(content);
        JsonObject message = new JsonObject();
        message.addProperty("id", "msg_" + ids.incrementAndGet());
        message.addProperty("object", "thread.message");
        message.addProperty("created_at", System.currentTimeMillis() / 1000);
        message.addProperty("thread_id", threadId);
        message.addProperty("assistant_id", assistantId);
        message.addProperty("role", role);
        message.add("content", contents);
        return message;
    }

    /** Adds the user's message and the computed reply to the thread; answers both, newest first. */
    static JsonObject message(JsonObject request) {
        String threadId = text(request, "threadId");
        List<JsonObject> messages = threads.get(threadId);
        if (messages == null) return null;
        String assistantId = text(request, "assistantId");
        String message = text(request, "message");
        messages.add(threadMessage(threadId, assistantId, "user", message));
        messages.add(threadMessage(threadId, assistantId, "assistant",
                reply(message) + "\nMessage " + (messages.size() + 1) / 2 + " of thread " + threadId + "."));
        return list(messages.subList(messages.size() - 2, messages.size()));
    }

    static JsonObject list(List<JsonObject> messages) {
        JsonArray data = new JsonArray();
        for (int i = messages.size() - 1; i >= 0; i--) data.add(messages.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("object", "list");
        answer.add("data", data);
        answer.addProperty("first_id", messages.isEmpty() ? "" : text(messages.get(messages.size() - 1), "id"));
        answer.addProperty("last_id", messages.isEmpty() ? "" : text(messages.get(0), "id"));
        // Every message comes back in one page, so has_more is always false, whereas the public
        // Assistants API splits lists into pages by a limit.
        answer.addProperty("has_more", false);
        return answer;
    }

    static JsonObject claude(JsonObject request) {
        JsonArray turns = request.has("messages") ? request.getAsJsonArray("messages") : new JsonArray();
        // Only the last turn shapes the reply, whereas the public Messages API answers with the
        // whole conversation in view; earlier turns only set the turn number, so 3 turns give (3 +
        // 1) / 2 = 2.
        String prompt = turns.size() == 0 ? text(request, "prompt") : text(turns.get(turns.size() - 1).getAsJsonObject(), "content");
        String value = reply(prompt) + "\nTurn " + (turns.size() + 1) / 2 + " of this conversation.";
        JsonObject content = new JsonObject();
        content.addProperty("type", "text");
        content.addProperty("text", value);
        JsonArray contents = new JsonArray();
        contents.add(content);
        JsonObject usage = new JsonObject();
        usage.addProperty("input_tokens", count(prompt));
        usage.addProperty("output_tokens", count(value));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", "msg_" + ids.incrementAndGet());
        answer.addProperty("type", "message");
        answer.addProperty("role", "assistant");
        answer.addProperty("model", "stand-in");
        answer.add("content", contents);
        answer.addProperty("stop_reason", "end_turn");
        answer.add("usage", usage);
        return answer;
    }
}
