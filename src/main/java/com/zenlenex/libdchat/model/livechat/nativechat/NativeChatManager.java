/*
 * Connects a native chat engine to one Java listener. The native layer reports everything through
 * OnChatMessage as an event code plus loosely typed string and int parameters. That call is moved
 * onto the main thread and first handed whole to the listener's onNativeEvent. A switch then
 * routes known codes to handlers that parse numbers or key/value text, rewrite nicknames and call
 * a typed listener method, while unknown codes reach only onNativeEvent. Session control goes
 * createChat, join, leave, destroy, gated by the native handle kept here, and one shared instance
 * comes from instance().
 */
package com.zenlenex.libdchat.model.livechat.nativechat;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.Keep;

import com.zenlenex.libdchat.LibdchatJNI;
import com.zenlenex.libdchat.model.info.ChatMessage;
import com.zenlenex.libdchat.model.info.ChatUserInfo;
import com.zenlenex.libdchat.model.livechat.LiveChatError;
import com.zenlenex.libdchat.util.CommonUtil;
import com.zenlenex.libdchat.util.L;
import com.zenlenex.libdchat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeChatManager {
    private static NativeChatManager singleton;

    /**
     * A kick whose paramVal equals this is treated as a disconnect in onKick; it is also the last
     * character of the "&;@" delimiter used by getValue and onReport.
     */
    private final String TARGET_ALL = "@";

    /**
     * Ordered regex/replacement pairs that replaceNickname applies to each nickname before it
     * reaches the listener; the constructor adds the only entry.
     */
    private final List<Pair<String, String>> nicknameReplacements = new ArrayList<Pair<String, String>>();


    private INativeChatManagerListener listener;

    /**
     * Handle returned by LibdchatJNI.CreateChat, where zero means no chat exists; it decides
     * whether join, leave and destroy call the native layer and whether internal errors are
     * reported.
     */
    private long nativeChatHandle = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Decodes native bytes as UTF-8; every Java platform must support UTF-8, so the empty fallback
     * is not expected for non-null input.
     */
    public static String convertNativeString(byte[] buf) {
        String val = "";
        try {
            val = new String(buf, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        return val;
    }

    private NativeChatManager() {
        // As a Java regex this matches a literal backslash followed by 's', so an escaped "\s" in
        // a nickname becomes a real space.
        nicknameReplacements.add(new Pair<String, String>("\\\\s", " "));
    }

    private String getValue(String param, String key, String endSep) {
        String val = "";
        int sPos = param.indexOf(key);
        if (sPos >= 0) {
            int ePos = param.indexOf(endSep, sPos + 1);
            if (ePos < 0)
                ePos = param.length();
            val = param.substring(sPos + key.length(), ePos);
        }
        return val;
    }

    public static NativeChatManager instance() {
        if (singleton == null) {
            singleton = new NativeChatManager();
        }
        return singleton;
    }

    private void onChangedUserCnt(int userCnt) {
        if (listener != null) {
            listener.onChangedUserCnt(userCnt);
        }
    }

    /**
     * Only a paramVal of "NICKNAME" is acted on; with dataParam set, param1 is a delimited payload
     * and only its data= value becomes the nickname.
     */
    private void onChangedUserInfo(String userId, String paramVal, String param1, boolean dataParam) {
        if (paramVal.equals("NICKNAME")) {
            if (dataParam) {
                param1 = getValue(param1, "data=", "&;" + TARGET_ALL);
            }
            if (listener != null) {
                listener.onChangedNickName(userId, replaceNickname(param1));
            }
        }
    }

    /**
     * Runs on the main thread. Every event goes to onNativeEvent first (without param2), then the
     * switch dispatches the codes it knows.
     */
    private void onChatMessage(int nativeEvent, String param, String paramVal, String param1, String param2,
                               int param3, int req, final int userCount) {
        if (listener != null) {
            listener.onNativeEvent(nativeEvent, param, paramVal, param1, param3, req, userCount);
        }
        switch (nativeEvent) {
            // param3 picks the path: 1 goes to onJoin, any other value to onNewUser with isResume
            // true.
            case 9100:
                if (param3 == 1) {
                    //isJoin
                    onJoin(param, param2, param1);
                } else {
                    onNewUser(param, param2, param1, userCount, true);
                }
                break;
            case 9003:
                onNewUser(param, param2, param1, userCount, false);
                onChangedUserCnt(userCount);
                break;
            case 9102:
                onChangedUserCnt(userCount);
                break;
            case 9002:
                onExitUser(param);
                onChangedUserCnt(userCount);
                break;
            case 9004:
                onMessage(param, param2, param1);
                break;
            case 9001:
            case 9012:
                onKick(param, param1, paramVal);
                break;
            case 9300:
                onNetWorkError();
                break;
            case 9010:
                onReport(paramVal);
                break;
            case 9200:
                onInternalError(param3, param1);
                break;
            case 9005:
            case 9015:
                // 채팅방 비활성화 알림
                if (StringUtils.equals(paramVal, "NOCHATROOM")) {
                    onChatRoomDisabled(StringUtils.equals(param1, "1"));
                    return;
                }

                //닉네임 변경
                onChangedUserInfo(param, paramVal, param1, nativeEvent == 9015);
                break;
            case 9008:
                if (listener != null) {
                    try {
                        // A non-numeric paramVal prints the stack trace and the listener gets no
                        // callback.
                        listener.onPermissionChanged(param, param1, Integer.parseInt(paramVal), param2);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 9023:
                onReaction(param, paramVal);
                break;
            case 9105:
                onNewMessage(param);
                break;
            case 9201:
                // After reporting the kick the manager also leaves the native chat itself.
                onKick(param, null, paramVal);
                leave();
                break;
            case 9019:
                onMessage(param, param2, param1);
                break;
            case 9021:
                try {
                    // Reward status comes from paramVal; a non-numeric value drops the event.
                    onReward(Integer.parseInt(paramVal), param1, param);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // TODO : defaut error 처리
                }
                break;
            case 9030:
                onDialogMessage(param, param2, paramVal, param1);
                break;
        }
    }

    private void onChatRoomDisabled(boolean disabled) {
        if (listener != null)
            listener.onChatRoomDisabled(disabled);
    }

    /**
     * Needs a listener and a non-empty targetUserNick; roomId is parsed as the dialog type, so "3"
     * gives 3 and "abc" falls back to 0.
     */
    private void onDialogMessage(String param, String targetUserNick, String roomId, String msg) {
        if (listener != null && !StringUtils.isEmpty(targetUserNick)) {
            int dialogType = 0;
            try {
                dialogType = Integer.parseInt(roomId);
            } catch (NumberFormatException e) {
                // do nothing
            }
            listener.onChatDialogMessage(new ChatMessage(param, msg, replaceNickname(targetUserNick), null), dialogType);
        }
    }

    private void onExitUser(String param) {
        if (listener != null) {
            listener.onExitUser(param);
        }
    }

    private void onInternalError(int param3, String param1) {
        // Errors arriving after destroy has zeroed the handle, such as ones already posted to the
        // main thread, are dropped.
        if (nativeChatHandle == 0) {
            return;
        }

        LiveChatError errorInfo = new LiveChatError("InternalError");
        errorInfo.setInternalErrorMsg(param1);
        errorInfo.rawErrorCode = param3;

        if (listener != null) {
            listener.onError(errorInfo);
        }
    }

    private void onJoin(String param, String param2, String param1) {
        if (listener != null) {
            // A null or non-numeric grade falls back to 0; onNewUser parses the same way.
            int grade = 0;
            try {
                grade = Integer.parseInt(param2);
            } catch (NumberFormatException e) {
            }
            listener.onJoin(new ChatUserInfo(param, replaceNickname(param1), grade));
        }
    }

    private void onKick(String param, String param1, String paramVal) {
        // Here param, not param1, is the value run through replaceNickname.
        if (StringUtils.equals(paramVal, TARGET_ALL)) {
            onNetWorkError();
        } else if (listener != null) {
            listener.onKick(replaceNickname(param), param1, paramVal);
        }
    }

    private void onMessage(String param, String param2, String param1) {
        // 채팅 메시지
        if (listener == null)
            return;

        listener.onChatMessage(new ChatMessage(param, param1, replaceNickname(param2), null));
    }

    private void onNetWorkError() {
        // Error reported for the network-error event and for kicks aimed at TARGET_ALL: type
        // "Disconnected" with an empty internal message.
        LiveChatError errorInfo = new LiveChatError();
        errorInfo.setInternalErrorMsg("");
        errorInfo.setErrorType("Disconnected");
        if (listener != null) {
            listener.onError(errorInfo);
        }
    }

    private void onNewMessage(String msg) {
        if (listener == null)
            return;

        listener.onNewChatMessage(msg);
    }

    private void onNewUser(String param, String param2, String param1, int userCount, boolean isResume) {
        if (listener != null) {
            int grade = 0;
            try {
                grade = Integer.parseInt(param2);
            } catch (NumberFormatException e) {
            }
            listener.onNewUser(new ChatUserInfo(param, replaceNickname(param1), grade), isResume);
        }
    }

    private void onReaction(String userId, String symbol) {
        if (userId == null)
            return;
        if (listener != null) {
            listener.onReaction(userId, symbol);
        }
    }

    /**
     * Reports only when at least eight pairs were parsed. args0 and args1 become ints, and a
     * missing or non-numeric one aborts the report, since parseInt also rejects null. snick and
     * uidd must be present, while a null nick is passed on as null.
     */
    private void onReport(String params) {
        HashMap<String, String> linkDic = new HashMap<>();
        CommonUtil.tokenlize(linkDic, params, "&;" + TARGET_ALL);
        String nicNm = "";
        String uidd = "";
        String nick = "";
        int args0 = 0;
        int type = 0;
        if (linkDic.size() >= 8) {
            nicNm = linkDic.get("snick");
            nick = linkDic.get("nick");
            uidd = linkDic.get("uidd");
            try {
                args0 = Integer.parseInt(linkDic.get("args0"));
                type = Integer.parseInt(linkDic.get("args1"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }
            if (nicNm != null && uidd != null && this.listener != null) {
                listener.onReport(replaceNickname(nicNm), uidd, replaceNickname(nick), args0, type);
            }
        }
    }

    private void onReward(int status, String data, String param) {
        if (listener != null) {
            listener.onReward(status, data, replaceNickname(param));
        }
    }

    /**
     * Null or empty names are returned unchanged; otherwise each pair is applied in list order
     * with replaceAll, so "a\sb" becomes "a b".
     */
    private String replaceNickname(String nickname) {
        if (!StringUtils.isEmpty(nickname)) {
            for (Pair<String, String> replacePair : nicknameReplacements) {
                nickname = nickname.replaceAll(replacePair.first, replacePair.second);
            }
        }
        return nickname;
    }

    /**
     * Called from native code; events are handled on the main thread.
     */
    @Keep
    public void OnChatMessage(final int nativeEvent, final String param, final String paramVal, final String param1,
                              final String param2, final int param3, final int req, final int userCount) {
        L.d("OnChatMessage: event:%d, param:%s, errorCode:%s, message:%s, ext:%s, param1:%d, param2:%d, param3:%d",
            nativeEvent, param, paramVal, param1, param2, param3, req, userCount);
        // Native threads post the event to the main looper, so handlers and listener callbacks
        // always run on the main thread; a call already there is handled at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onChatMessage(nativeEvent, param, paramVal, param1, param2, param3, req, userCount);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onChatMessage(nativeEvent, param, paramVal, param1, param2, param3, req, userCount);
                }
            });
        }
    }

    /**
     * Creates the native chat only once, handing it this manager, and later calls reuse the
     * handle; false means the native side returned 0.
     */
    public synchronized boolean createChat() {
        if (nativeChatHandle == 0) {
            nativeChatHandle = LibdchatJNI.CreateChat(this);
        }
        return nativeChatHandle != 0;
    }

    /**
     * leave must run while the handle is still non-zero, since it checks it; zeroing afterwards
     * lets a later createChat build a new chat.
     */
    public synchronized void destroy() {
        if (nativeChatHandle != 0) {
            leave();

            LibdchatJNI.DestroyChat();
            nativeChatHandle = 0;
        }
    }

    @Override
    public void finalize() {
        L.d("NativeChatManager finalize");
        try {
            super.finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * True only when a chat exists and JoinChat returns a positive value.
     */
    public synchronized boolean join(ChatCreateItem chatCreateItem) {
        if (nativeChatHandle != 0) {
            if ( LibdchatJNI.JoinChat(chatCreateItem) > 0) {
                return true;
            }
        }

        return false;
    }

    public synchronized void kick(String myID, String roomID, String domain, String action, String targetID, String email) {
        LibdchatJNI.KickUser(myID, roomID,  domain, action, targetID, email);
    }

    public synchronized void leave() {
        if (nativeChatHandle != 0) {
            LibdchatJNI.LeaveChat();
        }
    }

    public synchronized void reaction(String symbol) {
        LibdchatJNI.Reaction(symbol);
    }

    public synchronized void resetListener() {
        listener = null;
    }
    public synchronized void setListener(INativeChatManagerListener listener_) {
        listener = listener_;
    }

}
