package com.kakao.emoticon.task;

import android.text.TextUtils;

import com.kakao.emoticon.EmoticonManager;
import com.kakao.emoticon.KakaoEmoticon;
import com.kakao.emoticon.controller.EmoticonPreference;
import com.kakao.emoticon.db.model.Emoticon;
import com.kakao.emoticon.db.model.EmoticonDAO;
import com.kakao.emoticon.net.Api;
import com.kakao.emoticon.net.request.MyItemsRequest;
import com.kakao.emoticon.net.response.MyItemsResponse;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.network.tasks.KakaoResultTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class EmoticonSyncTask extends KakaoResultTask<MyItemsResponse> {
    public MyItemsRequest.Include includeOption;

    public EmoticonSyncTask(ResponseCallback<MyItemsResponse> requestCallback, MyItemsRequest.Include includeOption) {
        super(requestCallback);
        this.includeOption = includeOption;
    }

    @Override
    public MyItemsResponse call() throws Exception {
        MyItemsResponse myItemsResponse = null;
        try {
            myItemsResponse = Api.requestMyItems(includeOption);
        } catch (Exception e) {
            // 카카오 연결상태에서 에러가 나면 만료된 유료아이템을 제거한다. 이벤트 아이템은 남긴다.
            if (KakaoEmoticon.isConnectedKakaoAccount()) {
                List<Emoticon> localData = EmoticonDAO.instance().getAll();
                for (Emoticon emoticon : localData) {
                    // Event items and items with no expiry (0 or less) are kept. Expiry is in
                    // seconds, hence the multiplication by 1000 before comparing with
                    // milliseconds.
                    if (!emoticon.isEventItem() && emoticon.getExpiredAt() > 0
                            && emoticon.getExpiredAt() * 1000L < System.currentTimeMillis()) {
                        EmoticonDAO.instance().remove(emoticon.getItemId());
                    }
                }
                EmoticonManager.INSTANCE.reloadLocalEmoticons();
            }
            // The cleanup runs first, but the caller still sees the original failure.
            throw e;
        }
        if (KakaoEmoticon.isConnectedKakaoAccount()) {
            // 로컬에 저장된 UID를 얻어온다.
            String uid = EmoticonPreference.getInstance().getUID();
            // 서버로 부터 받은 UID를 얻어온다.
            String serverUID = myItemsResponse.getUID();

            // 로컬에 저장된 계정이 있고, 서버로 부터 받은 계정과 다를경우 TalkTab 옵션으로 다시 요청한다.
            if (!TextUtils.isEmpty(uid) && !uid.equals(serverUID) && includeOption == MyItemsRequest.Include.Normal) {
                // The field keeps TalkTab, so the recursive call cannot take this branch again.
                // There is at most one retry.
                includeOption = MyItemsRequest.Include.TalkTab;
                return call();
            }
            // 로컬에 로그인한 계정이 없거나 서버로 부터 받은 계정과 동일하지 않을경우 tabIndex를 초기화 한다.
            if (TextUtils.isEmpty(uid) || !uid.equals(serverUID)) {
                EmoticonPreference.getInstance().resetTabIndex();
            }

            List<Emoticon> localData = EmoticonDAO.instance().getAll();
            // Drops duplicate items but keeps the server's order.
            List<Emoticon> serverData = new ArrayList<Emoticon>(new LinkedHashSet<Emoticon>(
                    myItemsResponse.getMyItemList()));
            // 로컬에 로그인한 계정이 없거나 서버로 부터 받은 계정과 동일하지 않을경우 DB Table을 초기화 한다.
            if (TextUtils.isEmpty(uid) || !uid.equals(serverUID)) {
                // 기존에 저장하고 있던 emoticon 전부를 클리어 한다.
                for (Emoticon emoticon : localData) {
                    EmoticonDAO.instance().remove(emoticon.getItemId());
                }
                // On account change, items listed in tab_item_ids take their tab position and are
                // shown. The others are hidden and placed after them. Example: tabs [a,b] with
                // items a,c,b,d give a=0, b=1, c=2, d=3.
                if (myItemsResponse.getTabItemIds() != null) {
                    HashMap<String, Integer> tabItemIds = myItemsResponse.getTabItemIds();
                    int TabIndex = tabItemIds.size();
                    for (Emoticon emoticon : serverData) {
                        if (tabItemIds.containsKey(emoticon.getItemId())) {
                            emoticon.setOredrIndex(tabItemIds.get(emoticon.getItemId()));
                            emoticon.setShow(true);
                        } else {
                            emoticon.setOredrIndex(TabIndex);
                            emoticon.setShow(false);
                            TabIndex++;
                        }
                    }
                }
            } else {
                // 기존에 저장하고 있지만 서버에 없는 emoticon을 삭제 한다.
                for (Emoticon emoticon : localData) {
                    // Uses equals, while the matching loop below compares item ids.
                    if (!serverData.contains(emoticon)) {
                        EmoticonDAO.instance().remove(emoticon.getItemId());
                    }
                }
                // Re-read so localData holds only items that are still on the server.
                localData = EmoticonDAO.instance().getAll();

                /*
                 * 기존 아이템 순서 보존 구현 : newBoundaryIdx = 서버로 부터 받아온 리스트 개수 - 남은 저장 아이템 개수 (새로 추가된 아이템 개수).
                 * 새로 추가된 아이템은 0 부터 순서를 정하고, 기존 아이템은 저장된 순서에 newBoundaryIdx 를 더한 순서를 가진다.
                 */
                int newBoundaryIdx = serverData.size() > localData.size() ? serverData.size() - localData.size() : 0;
                int idx = 0; // 새로운 아이템이 추가된경우 추가된 아이템들부터 순서를 정한다.
                for (Emoticon serverEmoticon : serverData) {
                    if (!localData.contains(serverEmoticon)) {
                        serverEmoticon.setOredrIndex(idx++);
                    }
                }

                for (Emoticon localEmoticon : localData) {
                    for (Emoticon serverEmoticon : serverData) {
                        if (serverEmoticon.getItemId().equals(localEmoticon.getItemId())) {
                            serverEmoticon.setOredrIndex(localEmoticon.getOrderIndex() + newBoundaryIdx);
                            // Keeps the user's existing show setting for items already stored.
                            serverEmoticon.setShow(localEmoticon.isShow());// 탭에 표시할지 여부를 유지한다.
                            if (localEmoticon.getVersion() < serverEmoticon.getVersion()) {
                                // 버전 비교 결과는 사용하지 않는다.
                            }
                            break;
                        }
                    }
                }

            }
            EmoticonDAO.instance().insertOrUpdate(serverData);
            EmoticonManager.INSTANCE.reloadLocalEmoticons();
            // The UID is saved only after the DB write, so a failure above leaves the old UID and
            // the next sync repeats the account-change handling.
            EmoticonPreference.getInstance().setUID(serverUID);
        }
        return myItemsResponse;
    }

}
