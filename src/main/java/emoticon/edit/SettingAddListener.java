/*
 * Receives additions from the download list and mirrors them into the edit fragment of the hosting
 * settings activity. The emoticon is flagged as shown and the edit fragment is marked changed. An
 * emoticon not yet in its list is placed at the front and its adapter refreshed. Nothing happens
 * if the activity or edit fragment is absent.
 */
package emoticon.edit;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.emoticon.activity.EmoticonSettingActivity;
import com.kakao.emoticon.net.response.Emoticon;

import emoticon.adapter.EmoticonDownloadAdapter;

public final class SettingAddListener implements EmoticonDownloadAdapter.EmoticonAddListener {
    public final EmoticonDownloadFragment fragment;

    public SettingAddListener(EmoticonDownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    @Override
    public final void onEmoticonAdded(Emoticon emoticon) {
        EmoticonEditFragment emoticonEditFragment;
        EmoticonSettingActivity emoticonSettingActivity = (EmoticonSettingActivity) this.fragment.getActivity();
        if (emoticonSettingActivity != null && (emoticonEditFragment = emoticonSettingActivity.editFragment) != null) {
            emoticonEditFragment.changed = true;
            emoticon.setShow(true);
            if (!emoticonEditFragment.emoticons.contains(emoticon)) {
                emoticonEditFragment.emoticons.add(0, emoticon);
                RecyclerView.Adapter recyclerAdapter = emoticonEditFragment.adapter;
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }
}
