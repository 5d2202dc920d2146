/*
 * The stand-in backend's chat server (the chat library's server, which can't be had here; see
 * app.image2.ChatSdk): the chats and their messages kept in Store, answered in the library's
 * envelope ({"result": ...}) as app.net.result.ChatApi asks, the devices registered for chat pushes,
 * and the messages that the library's stand-in sends.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class ChatEndpoints {
    private ChatEndpoints() {
    }

    static void register(StubBackend backend) {
        Store store = backend.store;
        backend.route("POST", "chat/devices/register", call -> {
            JsonObject device = call.json();
            store.chatDevices.put(device.get("user_id").getAsString(), device.get("token").getAsString());
            return result(true);
        });
        backend.route("GET", "chat/management/list", call -> result(new ArrayList<>(store.chats.values())));
        backend.route("GET", "chat/management/get", call -> {
            Map<String, Object> chat = store.chats.get(Long.parseLong(call.param("chat_id")));
            if (chat == null) throw new IllegalArgumentException("no chat " + call.param("chat_id"));
            return result(Store.row("chat", chat));
        });
        // A shop's service chat with its partner: the one kept for the pair, else a new one with no messages.
        backend.route("GET", "chat/management/get_service_chat", call -> {
            String storeId = call.param("store_id");
            String partnerCode = call.param("partner_code");
            Map<String, Object> chat = store.chats.values().stream()
                    .filter(c -> Objects.equals(storeId, c.get("store_id")) && Objects.equals(partnerCode, c.get("partner_code")))
                    .findFirst().orElse(null);
            if (chat == null) {
                long id = store.chats.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
                chat = Store.row("id", id, "name", "Чат магазина", "store_id", storeId, "partner_code", partnerCode);
                store.chats.put(id, chat);
                store.chatMessages.put(id, new ArrayList<>());
            }
            return result(Store.row("chat", chat));
        });
        // A page of a chat's messages: the last page_size ones before message_id (all when it's not
        // given), or the first page_size ones after it when look_forward.
        backend.route("GET", "chat/management/messages/history", call -> {
            List<Map<String, Object>> messages = store.chatMessages.getOrDefault(Long.parseLong(call.param("chat_id")), List.of());
            int size = Integer.parseInt(call.param("page_size"));
            String from = call.param("message_id");
            boolean forward = Boolean.parseBoolean(call.param("look_forward"));
            List<Map<String, Object>> page = messages.stream().filter(m -> from == null
                    || (forward ? (long) m.get("id") > Long.parseLong(from) : (long) m.get("id") < Long.parseLong(from))).toList();
            return result(forward ? page.subList(0, Math.min(size, page.size())) : page.subList(Math.max(0, page.size() - size), page.size()));
        });
        // A message sent: stored at the end of its chat with the next id, and given back so.
        backend.route("POST", "chat/management/messages/send", call -> {
            JsonObject sent = call.json();
            long chatId = sent.get("chat_id").getAsLong();
            List<Map<String, Object>> messages = store.chatMessages.get(chatId);
            if (messages == null) throw new IllegalArgumentException("no chat " + chatId);
            Map<String, Object> message = Store.row("id", (long) store.chatMessages.values().stream().mapToInt(List::size).sum() + 1,
                    "chat_id", chatId, "sender_id", sent.get("sender_id").getAsString(),
                    "client_id", sent.has("client_id") ? sent.get("client_id").getAsString() : null, "text", sent.get("text").getAsString());
            messages.add(message);
            return result(message);
        });
        // The user's name: reminded while the server knows none, kept once given.
        backend.route("GET", "chat/contacts/name_reminder", call -> result(!store.chatUserNames.containsKey(call.param("user_id"))));
        backend.route("POST", "chat/contacts/name", call -> {
            JsonObject name = call.json();
            store.chatUserNames.put(name.get("user_id").getAsString(), name.get("name").getAsString());
            return result(true);
        });
        // The chats whose name holds the search string; no contacts are kept here.
        backend.route("GET", "chat/management/search", call -> {
            String query = call.param("search_string").toLowerCase();
            return result(Store.row("chats", store.chats.values().stream()
                    .filter(chat -> String.valueOf(chat.get("name")).toLowerCase().contains(query)).toList(), "contacts", List.of()));
        });
    }

    private static Map<String, Object> result(Object result) {
        return Store.row("result", result);
    }
}
