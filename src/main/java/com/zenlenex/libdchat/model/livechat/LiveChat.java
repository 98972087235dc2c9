/*
 * Connects an app to one live chat room at a time, using HTTP calls to the chat service and a
 * native chat connection. init must run first: it sets the main-thread handler, the User-Agent
 * suffix and the upper-cased app name. create or join then starts JoinChatTask, which fetches room
 * data into nativeChatInfo and chatRoomInfo, connects through NativeChatManager and loads the
 * prohibited-keyword list. The native manager calls back into this object, which keeps the room's
 * user map and myUserInfo up to date and forwards each event to the registered listeners. input
 * and reportBadUser only send requests once onJoin has set doneJoin, and every error is delivered
 * to listeners on the main thread through handleError.
 */
package com.zenlenex.libdchat.model.livechat;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.zenlenex.libdchat.common.LiveChatPhaseConfig;
import com.zenlenex.libdchat.model.info.AppInfo;
import com.zenlenex.libdchat.model.info.ChatMessage;
import com.zenlenex.libdchat.model.info.ChatRoomInfo;
import com.zenlenex.libdchat.model.info.ChatUserInfo;
import com.zenlenex.libdchat.model.livechat.nativechat.ChatCreateItem;
import com.zenlenex.libdchat.model.livechat.nativechat.INativeChatManagerListener;
import com.zenlenex.libdchat.model.livechat.nativechat.NativeChatManager;
import com.zenlenex.libdchat.util.Action1;
import com.zenlenex.libdchat.util.HttpRequest;
import com.zenlenex.libdchat.util.L;
import com.zenlenex.libdchat.util.NameValue;
import com.zenlenex.libdchat.util.StringUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the public chat API and the native manager's listener; join registers it with
 * chatManager and leave removes it again.
 */
public class LiveChat implements ILiveChat, INativeChatManagerListener {
    public static final String PERMISSION_FROM_PD = "BY_PD";
    public static final String PERMISSION_FROM_REPORT = "BY_REPORT";
    private static final String APP_NAME_DAUM_APP = "DAUM_APP";
    private static final String HEADER_KEY_USER_AGENT = "User-Agent";
    private static final String HEADER_KEY_AUTH = "Authorization";
    private static final String HEADER_KEY_COOKIE = "Cookie";
    private static final String POST_KEY_TYPE = "type";
    private static final String POST_KEY_MSG = "msg";
    private static final String POST_KEY_TARGET_SID = "targetsid";
    private static final String POST_KEY_OB_VALUE = "obvalue";
    private static final String POST_KEY_OWNER_KEY = "ownerkey";
    private static final String POST_KEY_PASSWORD = "password";
    private static final String POST_KEY_GROUP_ID = "groupid";
    private static final String POST_KEY_ROOM_ID = "roomid";
    private static final String RESPONSE_JSON_KEY_CODE = "code";
    private static final String RESPONSE_JSON_KEY_MSG = "msg";
    private static final String RESPONSE_JSON_KEY_DATA = "data";
    private static final String RESPONSE_JSON_KEY_ROOM_INFO = "roomInfo";
    private static final String RESPONSE_JSON_KEY_ENTER = "enter";
    private static final String RESPONSE_JSON_KEY_IP = "serverip";
    private static final String RESPONSE_JSON_KEY_PORT = "port";
    private static final String RESPONSE_JSON_KEY_REPORT_COUNT = "reportcount";
    private static final String RESPONSE_JSON_KEY_ROOM_ID = "roomid";
    private static final String RESPONSE_JSON_KEY_CH_ID = "channelid";
    private static final String RESPONSE_JSON_KEY_MODE = "mode";
    private static final String RESPONSE_JSON_KEY_FREEZE = "freeze";
    private static final String RESPONSE_JSON_KEY_STATUS = "status";
    private static final String POST_VALUE_TYPE_NORMAL = "NORMAL";
    private static final String POST_VALUE_TYPE_EMOTICON = "EMOTICON";
    /**
     * Set by init and cleared by finalizeLib; while it is null, handleError drops every error
     * without telling anyone.
     */
    private Handler mainHandler;
    /**
     * Taken from NativeChatManager.instance(), so connection state lives in that shared manager
     * rather than in this object.
     */
    private NativeChatManager chatManager = NativeChatManager.instance();
    /**
     * Connection data filled by makeNativeChatInfo and passed to chatManager.join; its
     * sessionCookie is refreshed from set-cookie headers and sent as the Cookie header on later
     * requests.
     */
    private ChatCreateItem nativeChatInfo = new ChatCreateItem();
    /**
     * Copy-on-write lets callbacks iterate over listeners while another thread adds or removes
     * one.
     */
    private CopyOnWriteArrayList<ILiveChatListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Null until onJoin runs and again after finalizeLib; canInputState only dereferences it after
     * checking doneJoin.
     */
    private ChatUserInfo myUserInfo = null;
    private ChatRoomInfo chatRoomInfo = new ChatRoomInfo();
    private String additionalUserAgent = "";
    private String accessToken;
    /**
     * Four-digit key made by create, copied into nativeChatInfo during the following join and
     * cleared when the join task's background work ends.
     */
    private String ownerKey = "";
    private String appName = "";
    /**
     * Written by the join task, by leave and by the native onJoin callback, so volatile makes each
     * write visible to the other threads.
     */
    private volatile boolean doneJoin = false;
    /**
     * Non-null while a join is running; join calls leave first if one exists, and onPostExecute
     * clears it.
     */
    private AsyncTask joinChatTask = null;
    private boolean guestMode = false;
    /**
     * True when the room info reports mode 0 or less; passed to listeners in onJoinedChat.
     */
    private boolean relayRoom = false;
    /**
     * Filled on the join task's thread and read by input, so every access locks on the list
     * itself.
     */
    private ArrayList<String> prohibitKeywordList = new ArrayList<>();
    /**
     * Allows sending only when not a guest, joined, holding a token, not at level 4 or 5, and in a
     * room that is enabled unless the user is an admin. Example: a level-2 user in a frozen room
     * passes, while a level-4 user never does.
     */
    private boolean canInputState() {
        return !guestMode && doneJoin && !StringUtils.isEmpty(accessToken) && myUserInfo.getUserLevel() != 5
                && myUserInfo.getUserLevel() != 4
                && (!chatRoomInfo.disabled || isAdmin(myUserInfo));
    }

    /**
     * Builds a string of len random decimal digits. Example: len 4 gives a value like "0375", and
     * leading zeros are kept because each digit is appended as a character.
     */
    private String getOwnerKey(int len) {
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        char keyValue;
        int num = len;
        while (num > 0) {
            // Adding a remainder from 0 to 9 to '0' gives the matching digit character.
            keyValue = (char) ('0' + (Math.abs(random.nextInt()) % 10));
            key.append(keyValue);
            num--;
        }
        return key.toString();
    }

    /**
     * Delegates with an empty message so the error's internal message is left unchanged.
     */
    private void handleError(final LiveChatError error) {
        handleError(error, StringUtils.EMPTY);
    }

    /**
     * Levels 1, 2 and 3 count as admin; this picks the admin input endpoint and lets admins post
     * in a frozen room.
     */
    private boolean isAdmin(ChatUserInfo userInfo) {
        return userInfo.getUserLevel() == 1
                || userInfo.getUserLevel() == 3
                || userInfo.getUserLevel() == 2;
    }

    /**
     * Only the message is upper-cased; keywords are compared exactly as they were stored. A null
     * or empty message never matches.
     */
    private boolean isIncludeProhibitKeyword(String message) {
        if (!StringUtils.isEmpty(message)) {
            final String upperCaseMessage = message.toUpperCase();
            synchronized (prohibitKeywordList) {
                for (String keyword : prohibitKeywordList) {
                    if (upperCaseMessage.contains(keyword)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs synchronously on the join task's thread. It posts the group id and optional password,
     * and on an "OK" reply fills nativeChatInfo and the room ids and flags, then returns true. The
     * error argument is an output: it gets the server code, "JoinNeedLogin" for "NeedLogin", or
     * "JoinError" for an empty body. JoinChatTask reports it later.
     */
    private boolean makeNativeChatInfo(final String groupId, String encodedPassword, LiveChatError error) {
        Map<String, Object> params = new LinkedHashMap<>();
        boolean ret = false;

        // Header 설정
        List<NameValue<String, String>> headers = new ArrayList<>();
        headers.add(new NameValue(HEADER_KEY_USER_AGENT, additionalUserAgent));
        headers.add(new NameValue(HEADER_KEY_AUTH, accessToken));
        // Before any server reply has set a cookie, this sends whatever sessionCookie holds, empty
        // by default.
        headers.add(new NameValue(HEADER_KEY_COOKIE, nativeChatInfo.sessionCookie));

        // 채팅방 파라메터
        params.put(POST_KEY_GROUP_ID, groupId);
        // The password key is omitted entirely when no password is given, as happens on the join
        // that create starts.
        if (!StringUtils.isEmpty(encodedPassword)) {
            params.put(POST_KEY_PASSWORD, encodedPassword);
        }
        String url;
        // init upper-cases appName, so this matches the constant whatever case the app name was
        // given in.
        if (StringUtils.equals(appName, APP_NAME_DAUM_APP)) {   // 게스트 전용 앱일 경우 게스트 방 정보 요청
            url = LiveChatPhaseConfig.ChatGuestRoomInfo;
        } else {
            url = LiveChatPhaseConfig.ChatRoomInfo;
        }
        try {
            Pair<String, Map<String, List<String>>> response = HttpRequest.post(url, params, headers);
            // An empty body fails without calling handleError; the "JoinError" type is reported by
            // onPostExecute instead.
            if (StringUtils.isEmpty(response.first)) {
                error.setErrorType("JoinError");
                return false;
            }
            JSONObject rootJson = new JSONObject(response.first);
            String resultCode = rootJson.getString(RESPONSE_JSON_KEY_CODE);
            // Setting the type to the server code means a successful reply leaves "OK" here, which
            // is what tells onPostExecute not to report anything.
            error.setErrorType(resultCode);
            if (resultCode.equals("OK")) {
                String enterNum = rootJson.getString(RESPONSE_JSON_KEY_ENTER);
                JSONObject dataJson = rootJson.getJSONObject(RESPONSE_JSON_KEY_ROOM_INFO);
                nativeChatInfo.host = dataJson.getString(RESPONSE_JSON_KEY_IP);
                nativeChatInfo.port = dataJson.getInt(RESPONSE_JSON_KEY_PORT);
                nativeChatInfo.key = enterNum;
                nativeChatInfo.hide = 0;
                nativeChatInfo.ownerKey = ownerKey;

                // Only the first value under the exact lower-case key "set-cookie" is kept; if the
                // header is missing, the stored cookie is cleared to empty.
                if (response.second == null || response.second.isEmpty() || !response.second.containsKey("set-cookie") || response.second.get("set-cookie").isEmpty()) {
                    nativeChatInfo.sessionCookie = "";
                } else {
                    nativeChatInfo.sessionCookie = response.second.get("set-cookie").get(0);
                }
                L.d("sessionCookie : %s", StringUtils.isEmpty(nativeChatInfo.sessionCookie) ? "empty" : "set");
                chatRoomInfo.chatJoinInfo.roomInfo.roomId = dataJson.getString(RESPONSE_JSON_KEY_ROOM_ID);
                chatRoomInfo.chatJoinInfo.roomInfo.channelId = dataJson.getString(RESPONSE_JSON_KEY_CH_ID);
                try {
                    // The count arrives as a string; non-numeric text gives 0, but a missing key
                    // throws JSONException to the outer catch and fails the join.
                    chatRoomInfo.chatJoinInfo.roomInfo.reportCount = Integer.parseInt(dataJson.getString(RESPONSE_JSON_KEY_REPORT_COUNT));
                } catch (NumberFormatException e) {
                    chatRoomInfo.chatJoinInfo.roomInfo.reportCount = 0;
                }
                try {
                    // Only the value "1" freezes the room; a missing or unreadable field leaves
                    // the room enabled rather than failing the join.
                    chatRoomInfo.disabled = StringUtils.equals(dataJson.getString(RESPONSE_JSON_KEY_FREEZE), "1");
                } catch (Exception e) {
                    e.printStackTrace();
                    chatRoomInfo.disabled = false;
                }
                // Unlike freeze, a missing mode is not caught here and fails the whole join.
                relayRoom = dataJson.getInt(RESPONSE_JSON_KEY_MODE) <= 0;
                ret = true;
            } else {
                // A non-OK reply without a msg field throws and is reported as "JsonFormat".
                String errorMsg = rootJson.getString(RESPONSE_JSON_KEY_MSG);
                if (!StringUtils.isEmpty(errorMsg)) {
                    error.setInternalErrorMsg(errorMsg);
                }
                if (resultCode.equals("NeedLogin")) {
                    error.setErrorType("JoinNeedLogin");
                }
            }
        } catch (Exception e) {
            // Errors thrown here are reported at once with the URL. If the throw came after the
            // code was stored, the error object keeps that type, so an "OK" already set there
            // prevents a second report from onPostExecute.
            if (e instanceof TimeoutException) {
                this.handleError(new LiveChatError("TimeOut", url));
            } else if (e instanceof JSONException) {
                this.handleError(new LiveChatError("JsonFormat", url));
            } else {
                this.handleError(new LiveChatError("JoinError", url));
            }
            return false;
        }
        return ret;
    }

    /**
     * Returns true without fetching for guests. Otherwise it replaces the list only when the
     * reply's status is 200, and returns false for an empty body, any other status or any
     * exception. Timeout and JSON errors are also reported here, while a false result makes
     * JoinChatTask report "ProhibitList" as well.
     */
    private boolean makeProhibitKeywordList() {
        if (this.guestMode) {   // 게스트 채팅일경우 금칙어 없음
            return true;
        }
        try {
            String url = "http://cdn.example/chat/prohibit_words.json";
            final Pair<String, Map<String, List<String>>> response = HttpRequest.get(url);
            L.d("makeProhibitKeywordList : %s", response.first);
            if (StringUtils.isEmpty(response.first)) {
                return false;
            }
            JSONObject rootJson = new JSONObject(response.first);
            int status = rootJson.getInt(RESPONSE_JSON_KEY_STATUS);
            if (status == 200) {    // 금칙어 응답코드 200
                JSONArray dataKeywordList = rootJson.getJSONArray(RESPONSE_JSON_KEY_DATA);
                synchronized (prohibitKeywordList) {
                    // Clearing and refilling under the lock keeps input from seeing a half-filled
                    // list.
                    prohibitKeywordList.clear();
                    for (int i = 0; i < dataKeywordList.length(); i++) {
                        prohibitKeywordList.add(dataKeywordList.getString(i));
                    }
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            if (e instanceof TimeoutException) {
                this.handleError(new LiveChatError("TimeOut", "http://cdn.example/chat/prohibit_words.json"));
            } else if (e instanceof JSONException) {
                this.handleError(new LiveChatError("JsonFormat", "http://cdn.example/chat/prohibit_words.json"));
            }
            return false;
        }
        return true;
    }

    /**
     * A listener that is already registered is not added again, so each one gets each event once.
     */
    @Override
    public void addListener(ILiveChatListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Requires a token, makes a fresh owner key and posts the create request asynchronously. On
     * "OK" it joins the new room with no password, so the owner key travels in that join's room
     * data; any other outcome goes to handleError, which works on any thread.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void create(final String groupId, final String accessToken) {
        if (StringUtils.isEmpty(accessToken)) {
            handleError(new LiveChatError("NeedAccessToken"));
            return;
        }

        // Header set
        List<NameValue<String, String>> headers = new ArrayList<>();
        headers.add(new NameValue(HEADER_KEY_USER_AGENT, additionalUserAgent));
        headers.add(new NameValue(HEADER_KEY_AUTH, accessToken));
        headers.add(new NameValue(HEADER_KEY_COOKIE, nativeChatInfo.sessionCookie));

        // Stored in the field rather than sent only here, so that makeNativeChatInfo can copy it
        // into nativeChatInfo during the join that follows.
        ownerKey = getOwnerKey(4);

        // 파라메터 설정
        Map<String, Object> params = new LinkedHashMap<>();
        params.put(POST_KEY_GROUP_ID, groupId);
        params.put(POST_KEY_OWNER_KEY, ownerKey);
        String url = LiveChatPhaseConfig.ChatRoomCreate;
        HttpRequest.post(url, params, headers, new Action1<Pair<String, Map<String, List<String>>>>() {
            @Override
            public void call(Pair<String, Map<String, List<String>>> response) {
                L.d("create : %s", response.first);
                LiveChatError error = new LiveChatError();
                try {
                    JSONObject rootJson = new JSONObject(response.first);
                    String resultCode = rootJson.getString(RESPONSE_JSON_KEY_CODE);
                    error.setErrorType(resultCode);
                    if (resultCode.equals("OK")) {
                        // The null password still fills the second task argument, so the
                        // params.length > 1 check in doInBackground passes.
                        LiveChat.this.join(groupId, accessToken, null);
                    } else {
                        // A missing msg throws into the catch below, which reports the error
                        // already typed with the server code.
                        String errorMsg = rootJson.getString(RESPONSE_JSON_KEY_MSG);
                        handleError(error, errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Dropping the key means a later join does not send a key for a room that was
                    // never confirmed.
                    ownerKey = "";
                    handleError(error);
                }
            }
        }, new Action1<Exception>() {
            @Override
            public void call(Exception e) {
                if (e instanceof TimeoutException) {
                    handleError(new LiveChatError("TimeOut", url));
                } else if (e instanceof JSONException) {
                    handleError(new LiveChatError("JsonFormat", url));
                } else {
                    handleError(new LiveChatError("FailCreateRoom", url));
                }
            }
        });
    }

    /**
     * leave runs first so listeners get onChatClose before the list is emptied; clearing
     * mainHandler afterwards turns later handleError calls into no-ops until init is called again.
     */
    @Override
    public void finalizeLib() {
        leave();
        myUserInfo = null;
        chatManager.destroy();
        listeners.clear();
        mainHandler = null;
    }

    @Override
    public ChatRoomInfo getChatRoomInfo() {
        // Returns the live object that the callbacks keep changing, so callers see later updates
        // to users and flags.
        return chatRoomInfo;
    }

    @Override
    public ChatUserInfo getMyUserInfo() {
        return myUserInfo;
    }

    /**
     * Must run before any other call. Example: appName "MyApp" and version "1.2" give the suffix "
     * MyApp/1.2", with a leading space, and the app name "MYAPP".
     */
    @Override
    public void init(AppInfo appInfo) {
        // 멤버 변수 초기화
        mainHandler = new Handler(Looper.getMainLooper());
        additionalUserAgent = String.format(" %s/%s", appInfo.appName, appInfo.appVersion);
        appName = appInfo.appName.toUpperCase();
    }

    /**
     * Returns "OK" once the request is sent, otherwise a reason code. The keyword check runs
     * before the state check. Of the reasons, only "JoinError" and "NeedAccessToken" are also
     * passed to listeners; "ProhibitKeyword", "ChatRoomDisabled" and "NoChat" are only returned.
     * The server's own answer arrives later through handleError.
     */
    @Override
    public String input(String message, boolean isEmoticon) {
        String rootUrl;
        if (!StringUtils.isEmpty(message)) {
            // Angle brackets are escaped before sending, for example "a<b" becomes "a&lt;b". The
            // receive handlers undo this, so keyword checks see the escaped text.
            message = message.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
        }
        if (isIncludeProhibitKeyword(message)) {
            rootUrl = "ProhibitKeyword";
        } else if (!canInputState() || StringUtils.isEmpty(message)) {
            // The frozen-room reason is checked before the level-5 reason, so a level-5 user in a
            // frozen room gets "ChatRoomDisabled".
            if (chatRoomInfo.disabled) {
                rootUrl = "ChatRoomDisabled";
            } else if (myUserInfo != null && myUserInfo.getUserLevel() == 5) {
                rootUrl = "NoChat";
            } else {
                rootUrl = (!doneJoin ? "JoinError" : "NeedAccessToken");
                handleError(new LiveChatError(rootUrl));
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put(POST_KEY_ROOM_ID, chatRoomInfo.chatJoinInfo.roomInfo.roomId);
            // Admins post through a separate endpoint; every other level uses the normal one.
            if (isAdmin(myUserInfo)) {
                rootUrl = LiveChatPhaseConfig.InputChatAdmin;
            } else {
                rootUrl = LiveChatPhaseConfig.InputChat;
            }
            params.put(POST_KEY_TYPE, isEmoticon ? POST_VALUE_TYPE_EMOTICON : POST_VALUE_TYPE_NORMAL);
            params.put(POST_KEY_MSG, message);
            List<NameValue<String, String>> headers = new ArrayList<>();
            headers.add(new NameValue(HEADER_KEY_USER_AGENT, additionalUserAgent));
            headers.add(new NameValue(HEADER_KEY_AUTH, accessToken));
            headers.add(new NameValue(HEADER_KEY_COOKIE, nativeChatInfo.sessionCookie));
            // A final copy is needed inside the callbacks, and rootUrl itself is overwritten with
            // "OK" before the method returns.
            final String requestUrl = rootUrl;
            HttpRequest.post(rootUrl, params, headers, new Action1<Pair<String, Map<String, List<String>>>>() {

                @Override
                public void call(Pair<String, Map<String, List<String>>> response) {
                    L.d("input : %s", response.first);
                    try {
                        JSONObject rootJson = new JSONObject(response.first);
                        String resultCode = rootJson.getString(RESPONSE_JSON_KEY_CODE);
                        // Every input reply refreshes the session cookie; a reply without
                        // set-cookie clears it.
                        if (response.second == null || response.second.isEmpty() || !response.second.containsKey("set-cookie") || response.second.get("set-cookie").isEmpty()) {
                            nativeChatInfo.sessionCookie = "";
                        } else {
                            nativeChatInfo.sessionCookie = response.second.get("set-cookie").get(0);
                        }
                        LiveChatError error = new LiveChatError(resultCode, requestUrl);
                        if (!resultCode.equals("OK")) {
                            // Renaming this code lets listeners tell message rate limits apart
                            // from the report limit, which reportBadUser maps to
                            // "TooManyRequestReport".
                            if (resultCode.equals("TooManyRequest")) {
                                error.setErrorType("TooManyRequestMsg");
                            }
                            String errorMsg = rootJson.getString(RESPONSE_JSON_KEY_MSG);
                            handleError(error, errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handleError(new LiveChatError("JsonFormat", requestUrl));
                    }
                }
            }, new Action1<Exception>() {
                @Override
                public void call(Exception e) {
                    if (e instanceof TimeoutException) {
                        handleError(new LiveChatError("TimeOut", requestUrl));
                    } else {
                        handleError(new LiveChatError("Connection", requestUrl));
                    }
                }
            });
            // "OK" here means only that the request was sent, not that the server accepted it.
            rootUrl = "OK";
        }
        return rootUrl;
    }

    @Override
    public boolean isJoined() {
        return doneJoin;
    }

    /**
     * The token decides guest mode: the guest-only app, or a missing token, always joins as a
     * guest with no token. If already joined, only these two fields change and no new task starts.
     * A pending task is cancelled through leave, which also fires onChatClose, before the user
     * count and user map are reset.
     */
    @Override
    public void join(final String groupId, String accessToken, String encodedPassword) {
        if (StringUtils.equals(appName, APP_NAME_DAUM_APP) || StringUtils.isEmpty(accessToken)) {    // 게스트 전용 앱이거나 엑세스 토큰이 없을시에는 게스트모드로 접속
            guestMode = true;
            this.accessToken = null;
        } else {
            guestMode = false;
            this.accessToken = accessToken;
        }
        if (!doneJoin) {
            if (joinChatTask != null) {
                leave();
            }
            chatManager.setListener(this);
            chatRoomInfo.userCnt = 0;
            chatRoomInfo.users.clear();
            // The thread pool executor lets the join run alongside other AsyncTasks; the argument
            // order matches params[0] and params[1] in doInBackground.
            joinChatTask = new JoinChatTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, groupId, encodedPassword);
        }
    }

    @Override
    public void kick(String targetSid) {
        // The user map is keyed by uuid, so targetSid must be a user's uuid; an unknown id reports
        // "NotExistTargetInfo". myUserInfo must already be set by onJoin.
        ChatUserInfo userInfo = chatRoomInfo.users.get(targetSid);
        if (userInfo != null) {
            chatManager.kick(userInfo.getUuid(), userInfo.getNickName(), userInfo.getUuid(), myUserInfo.getUuid(), myUserInfo.getNickName(), myUserInfo.getUuid());
        } else {
            this.handleError(new LiveChatError("NotExistTargetInfo"));
        }
    }

    /**
     * doneJoin is cleared first so canInputState fails at once. Listeners get onChatClose even
     * when no join had finished, and the native listener is only reset after that notice.
     */
    @Override
    public void leave() {
        doneJoin = false;
        if (joinChatTask != null && !joinChatTask.isCancelled()) {
            joinChatTask.cancel(true);
        }
        joinChatTask = null;
        chatManager.leave();
        for (ILiveChatListener listener : listeners) {
            listener.onChatClose();
        }
        chatManager.resetListener();
    }

    @Override
    public void onChangedNickName(String uuid, String nickName) {
        // Renames for users missing from the map are dropped without notifying listeners.
        if (!chatRoomInfo.users.containsKey(uuid)) {
            return;
        }
        ChatUserInfo userInfo = chatRoomInfo.users.get(uuid);
        userInfo.setNickName(nickName);
        for (ILiveChatListener listener : listeners) {
            listener.onChangedNickname(userInfo);
        }
    }

    @Override
    public void onChangedUserCnt(int newUserCnt) {
        chatRoomInfo.userCnt = newUserCnt;
        for (ILiveChatListener listener : listeners) {
            listener.onChangedUserCnt(newUserCnt);
        }
    }

    /**
     * A known sender's nickname and level are refreshed in the map; an unknown sender gets a fresh
     * ChatUserInfo that is attached to the message but not stored.
     */
    @Override
    public void onChatDialogMessage(ChatMessage message, int userLevel) {
        if (!StringUtils.isEmpty(message.getMessage())) {
            // Reverses the escaping done by input, so listeners see the original angle brackets.
            message.setMessage(message.getMessage().replaceAll("&lt;", "<").replaceAll("&gt;", ">"));
        }
        // 방에 있는 유저면 닉네임과 등급을 갱신하고, 없으면 새 유저정보로 메시지 보정
        if (chatRoomInfo.users.containsKey(message.getUuid())) {
            ChatUserInfo userInfo = chatRoomInfo.users.get(message.getUuid());
            userInfo.setNickName(message.getNickName());
            userInfo.setUserLevel(userLevel);
            message.setChatUserInfo(userInfo);
        } else {
            message.setChatUserInfo(new ChatUserInfo(message.getUuid(), message.getNickName(), userLevel));
        }
        for (ILiveChatListener listener : listeners) {
            listener.onMessage(message);
        }
    }

    @Override
    public void onChatMessage(ChatMessage message) {
        if (!StringUtils.isEmpty(message.getMessage())) {
            message.setMessage(message.getMessage().replaceAll("&lt;", "<").replaceAll("&gt;", ">"));
        }
        // 기존에 방에 있던 유저가 들어오거나 닉네임이 변경되어 닉네임이 변경된 유저의 메시지를 수신할 시, 메시지 정보(채팅유저정보) 보정
        if (chatRoomInfo.users.containsKey(message.getUuid())) {
            chatRoomInfo.users.get(message.getUuid()).setNickName(message.getNickName());
            // A user info that the message already carries is kept; the map entry is only attached
            // when none is set, and unknown senders pass through unchanged.
            if (message.getChatUserInfo() == null) {
                message.setChatUserInfo(chatRoomInfo.users.get(message.getUuid()));
            }
        }
        for (ILiveChatListener listener : listeners) {
            listener.onMessage(message);
        }
    }

    @Override
    public void onError(LiveChatError error) {
        // leave runs first, so listeners see onChatClose before onError.
        leave();
        handleError(error);
    }

    @Override
    public void onChatRoomDisabled(boolean disabled) {
        chatRoomInfo.disabled = disabled;
        for (ILiveChatListener listener : listeners) {
            listener.onChatRoomDisabled(disabled);
        }
    }

    @Override
    public void onExitUser(String uuid) {
        if (uuid != null && chatRoomInfo.users.containsKey(uuid)) {
            // Listeners are told before the entry is removed; a null or unknown uuid causes no
            // notice.
            for (ILiveChatListener listener : listeners) {
                listener.onExitUser(chatRoomInfo.users.get(uuid));
            }
            chatRoomInfo.users.remove(uuid);
        }
    }

    @Override
    public void onJoin(ChatUserInfo userInfo) {
        // myUserInfo is set before doneJoin becomes true, so canInputState never sees a joined
        // state with a null user. If the uuid is already in the map, the older map entry stays.
        myUserInfo = userInfo;
        if (!chatRoomInfo.users.containsKey(myUserInfo.getUuid())) {
            chatRoomInfo.users.put(myUserInfo.getUuid(), myUserInfo);
        }
        doneJoin = true;
        for (ILiveChatListener listener : listeners) {
            listener.onJoinedChat(relayRoom, chatRoomInfo.disabled, chatRoomInfo.chatJoinInfo.roomInfo.reportCount);
        }
    }

    @Override
    public void onKick(String targetNickName, String adminUUID, String targetUUID) {
        // With the target in the map, listeners get it and it is removed. Otherwise a known admin
        // is still reported: a missing target uuid or nickname means the kicked user is taken to
        // be this user, else a temporary user is built. With both unknown, no listener is told.
        ChatUserInfo admin = null;
        if (adminUUID != null && chatRoomInfo.users.containsKey(adminUUID)) {
            admin = chatRoomInfo.users.get(adminUUID);
        }
        if (targetUUID != null && chatRoomInfo.users.containsKey(targetUUID)) {
            ChatUserInfo target = chatRoomInfo.users.get(targetUUID);
            for (ILiveChatListener listener : listeners) {
                listener.onKick(admin, target);
            }
            chatRoomInfo.users.remove(targetUUID);
        } else if (admin != null) {
            if (targetUUID == null || targetNickName == null) {
                for (ILiveChatListener listener : listeners) {
                    listener.onKick(admin, myUserInfo);
                }
            } else {
                for (ILiveChatListener listener : listeners) {
                    listener.onKick(admin, new ChatUserInfo(targetUUID, targetNickName));
                }
            }
        }
        // Being the kicked user closes the native connection.
        if (myUserInfo != null && myUserInfo.getUuid() != null && targetUUID != null) {
            if (myUserInfo.getUuid().equals(targetUUID)) {
                chatManager.leave();
            }
        }
    }

    @Override
    public void onNativeEvent(int event, String uuid, String arg1, String arg2, int jsRet, int exData1, int exData2) {
        for (ILiveChatListener listener : listeners) {
            listener.onNativeEvent(event, uuid, arg1, arg2, jsRet, exData1, exData2);
        }
    }

    @Override
    public void onNewChatMessage(String message) {
        if (!StringUtils.isEmpty(message)) {
            message = message.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        }
        for (ILiveChatListener listener : listeners) {
            listener.onNewMessage(message);
        }
    }

    @Override
    public void onNewUser(ChatUserInfo userInfo, boolean enterStealth) {
        if (!chatRoomInfo.users.containsKey(userInfo.getUuid())) {
            chatRoomInfo.users.put(userInfo.getUuid(), userInfo);
            if (!enterStealth) {
                for (ILiveChatListener listener : listeners) {
                    listener.onNewUser(userInfo);
                }
            }
        }
    }

    @Override
    public void onPermissionChanged(String userId, String userNickName, int permission, String permissionFrom) {
        // An unknown user is reported with previous level 0 through a temporary object that is not
        // stored. myUserInfo must be set, since its uuid is compared at the end.
        ChatUserInfo userInfo;
        int prevPermission;
        if (chatRoomInfo.users.containsKey(userId)) {
            userInfo = chatRoomInfo.users.get(userId);
            prevPermission = userInfo.getUserLevel();
        } else {
            prevPermission = 0;
            userInfo = new ChatUserInfo(userId, userNickName);
        }
        userInfo.setUserLevel(permission);
        for (ILiveChatListener listener : listeners) {
            listener.onPermissionChanged(userInfo, prevPermission, permissionFrom);
        }
        if (myUserInfo.getUuid().equals(userId)) {
            myUserInfo.setUserLevel(permission);
        }
    }

    /**
     * Reactions from the native layer are ignored and reach no listener.
     */
    @Override
    public void onReaction(String alias, String msg) {

    }
    @Override
    public void onReport(String nickName, String uuid, String adminNickName, int adminLevel, int reportCount) {
        String reportedUUID = null;
        for (String userId : chatRoomInfo.users.keySet()) {
            if (chatRoomInfo.users.get(userId).getNickName().equals(nickName)) {
                reportedUUID = userId;
                break;
            }
        }
        ChatUserInfo reportedUserInfo = reportedUUID != null ? chatRoomInfo.users.get(reportedUUID) : new ChatUserInfo("", nickName);
        ChatUserInfo litTargetUserInfo = chatRoomInfo.users.containsKey(uuid) ? chatRoomInfo.users.get(uuid) : new ChatUserInfo(uuid, adminNickName);
        for (ILiveChatListener listener : listeners) {
            listener.onReport(reportedUserInfo, litTargetUserInfo, adminLevel, reportCount);
        }
    }

    @Override
    public void onReward(int rewardId, String rewardName, String targetNickName) {
        String targetUUID = null;
        for (String userId : chatRoomInfo.users.keySet()) {
            if (chatRoomInfo.users.get(userId).getNickName().equals(targetNickName)) {
                targetUUID = userId;
                break;
            }
        }
        ChatUserInfo target = targetUUID != null ? chatRoomInfo.users.get(targetUUID) : new ChatUserInfo("", targetNickName);
        for (ILiveChatListener listener : listeners) {
            listener.onReward(target, rewardId, rewardName);
        }
    }

    @Override
    public void removeListener(ILiveChatListener listener) {
        listeners.remove(listener);
    }

    @Override
    public String reportBadUser(String targetSid) {
        String url;
        if (canInputState() && !StringUtils.isEmpty(targetSid)) {
            Map<String, Object> params = new HashMap<>();
            params.put(POST_KEY_ROOM_ID, chatRoomInfo.chatJoinInfo.roomInfo.roomId);
            params.put(POST_KEY_TARGET_SID, targetSid);

            List<NameValue<String, String>> headers = new ArrayList<>();
            headers.add(new NameValue(HEADER_KEY_USER_AGENT, additionalUserAgent));
            headers.add(new NameValue(HEADER_KEY_AUTH, this.accessToken));
            headers.add(new NameValue(HEADER_KEY_COOKIE, nativeChatInfo.sessionCookie));

            url = LiveChatPhaseConfig.ReportChat;
            final String requestUrl = url;
            HttpRequest.post(url, params, headers, new Action1<Pair<String, Map<String, List<String>>>>() {
                @Override
                public void call(Pair<String, Map<String, List<String>>> response) {
                    L.d("input : %s", response.first);
                    try {
                        JSONObject rootJson = new JSONObject(response.first);
                        String resultCode = rootJson.getString(RESPONSE_JSON_KEY_CODE);
                        // Unlike input, server errors here carry no URL.
                        LiveChatError liveChatError = new LiveChatError(resultCode);
                        if (!resultCode.equals("OK")) {
                            if (resultCode.equals("TooManyRequest")) {
                                liveChatError.setErrorType("TooManyRequestReport");
                            }
                            String errorMsg = rootJson.getString(RESPONSE_JSON_KEY_MSG);
                            handleError(liveChatError, errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handleError(new LiveChatError("JsonFormat", requestUrl));
                    }
                }
            }, new Action1<Exception>() {
                @Override
                public void call(Exception e) {
                    if (e instanceof TimeoutException) {
                        handleError(new LiveChatError("TimeOut", requestUrl));
                    } else {
                        handleError(new LiveChatError("Connection", requestUrl));
                    }
                }
            });
            url = "OK";
        } else if (chatRoomInfo.disabled) {
            url = "ChatRoomDisabled";
        } else if (myUserInfo != null && myUserInfo.getUserLevel() == 5) {
            url = "NoChat";
        } else {
            url = (!doneJoin ? "JoinError" : "NeedAccessToken");
            handleError(new LiveChatError(url));
        }
        return url;
    }

    /**
     * Errors are dropped before init and after finalizeLib. On the main thread listeners are
     * called directly; from any other thread the call is posted, so listeners always run on the
     * main thread.
     */
    private void handleError(final LiveChatError error, final String internalErrorMsg) {
        if (mainHandler == null) {
            return;
        }
        if (!StringUtils.isEmpty(internalErrorMsg)) {
            error.setInternalErrorMsg(internalErrorMsg);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (ILiveChatListener listener : listeners) {
                listener.onError(error);
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ILiveChatListener listener : listeners) {
                        listener.onError(error);
                    }
                }
            });
        }
    }

    /**
     * Profile changes are accepted and ignored.
     */
    @Override
    public void changeProfile(String newName, String newProfileURL) {

    }

    /**
     * Built only by join. Its background work does blocking network calls, and its results reach
     * listeners on the main thread.
     */
    public class JoinChatTask extends AsyncTask<String, Void, LiveChatError> {
        private JoinChatTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work, so no earlier join state
            // survives a new attempt.
            doneJoin = false;
        }

        @Override
        public LiveChatError doInBackground(String... params) {
            LiveChatError error = new LiveChatError();
            // The steps stop at the first failure, and the error keeps the type set by the last
            // step that ran. A successful native join does not set doneJoin; that happens only
            // when the native layer later calls onJoin.
            if (params.length > 1
                    && chatManager.createChat()
                    && makeNativeChatInfo(params[0], params[1], error)) {    // 채팅방정보 생성
                if (!chatManager.join(nativeChatInfo)) {    // 채팅 서버로 접속 요청
                    error.setErrorType("JoinError");
                } else if (!makeProhibitKeywordList()) {    // 채널별 금지 키워드 요청
                    error.setErrorType("ProhibitList");
                }
            }
            // Cleared whatever the outcome, so only the join started by create carries an owner
            // key.
            ownerKey = "";
            return error;
        }

        @Override
        public void onPostExecute(LiveChatError liveChatError) {
            super.onPostExecute(liveChatError);
            if (!liveChatError.getErrorType().equals("OK")) {
                handleError(liveChatError);
            }
            joinChatTask = null;
        }
    }
}
