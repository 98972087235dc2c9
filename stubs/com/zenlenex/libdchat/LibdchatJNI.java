/*
 * Stand-in for the chat library's native part (libdchat, behind JNI), which no registry serves. It
 * keeps one chat: JoinChat enters the room with the entry key the room request gave, on the chat
 * server that request named (the stand-in API server's /chat/socket/ endpoints, over HTTP instead of
 * the native socket), and a thread hands every event of that session to the manager's
 * OnChatMessage, as the native code does; LeaveChat leaves the room. Kicks and reactions are sent
 * nowhere.
 */
package com.zenlenex.libdchat;

import com.zenlenex.libdchat.model.livechat.nativechat.ChatCreateItem;
import com.zenlenex.libdchat.model.livechat.nativechat.NativeChatManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class LibdchatJNI {
    private static NativeChatManager manager;
    private static volatile Thread reader;

    private LibdchatJNI() {
    }

    public static synchronized long CreateChat(NativeChatManager chatManager) {
        manager = chatManager;
        return 1L;
    }

    public static synchronized void DestroyChat() {
        LeaveChat();
        manager = null;
    }

    /** Enters the room: 1 when the server knows the entry key, 0 otherwise. */
    public static synchronized int JoinChat(ChatCreateItem item) {
        LeaveChat();
        String base = "http://" + item.host + ":" + item.port + "/chat/socket/";
        String key = item.key;
        try {
            if (!new JSONObject(request("GET", base + "events?key=" + key + "&after=0")).getBoolean("open")) {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
        NativeChatManager target = manager;
        Thread thread = new Thread(() -> read(target, base, key), "libdchat-stand-in");
        thread.setDaemon(true);
        reader = thread;
        thread.start();
        return 1;
    }

    public static synchronized void LeaveChat() {
        Thread thread = reader;
        reader = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    public static void KickUser(String myId, String roomId, String domain, String action, String targetId, String email) {
    }

    public static void Reaction(String symbol) {
    }

    private static void read(NativeChatManager target, String base, String key) {
        int next = 0;
        try {
            while (reader == Thread.currentThread()) {
                JSONArray events = new JSONObject(request("GET", base + "events?key=" + key + "&after=" + next)).getJSONArray("events");
                for (int i = 0; i < events.length() && reader == Thread.currentThread(); i++, next++) {
                    JSONObject e = events.getJSONObject(i);
                    target.OnChatMessage(e.getInt("event"), e.getString("param"), e.getString("paramVal"), e.getString("param1"),
                            e.getString("param2"), e.getInt("param3"), e.getInt("req"), e.getInt("userCount"));
                }
                Thread.sleep(200L);
            }
        } catch (InterruptedException e) {
            // left
        } catch (Exception e) {
            // the connection dropped: the native code reports it as event 9300
            if (reader == Thread.currentThread()) {
                target.OnChatMessage(9300, "", "", "", "", 0, 0, 0);
            }
        } finally {
            try {
                request("POST", base + "leave?key=" + key);
            } catch (Exception e) {
                // the server is gone
            }
        }
    }

    private static String request(String method, String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        // a socket of its own each time, as the native library's socket is: a kept connection would go on to the server it was opened to
        conn.setRequestProperty("Connection", "close");
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            conn.disconnect();
        }
    }
}
