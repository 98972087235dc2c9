/*
 * Refreshes both settings lists after emoticon data is reloaded. It first pushes the fragment's
 * fetched emoticons and the repository's banner URL into the download adapter. Then, if the
 * hosting activity is still alive and has an edit fragment, it prepends any repository emoticons
 * missing from that fragment's list and refreshes its adapter. The body has no suspension points,
 * so it runs straight through in one call.
 */
package emoticon.edit;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.data.EmoticonRepository;
import com.kakao.emoticon.activity.EmoticonSettingActivity;
import com.kakao.emoticon.net.response.Emoticon;

import emoticon.adapter.EmoticonDownloadAdapter;
import emoticon.adapter.EmoticonEditAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.kakao.emoticon.activity.fragment.EmoticonDownloadFragment$reloadEmoticonList$1", f = "EmoticonDownloadFragment.kt", l = {}, m = "invokeSuspend")
public final class EmoticonReloadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The scope handed over by create or invoke; the body does not read it.
    public CoroutineScope scope;
    public final EmoticonDownloadFragment fragment;

    public EmoticonReloadCoroutine(EmoticonDownloadFragment emoticonDownloadFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = emoticonDownloadFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // create builds a fresh instance bound to the same fragment, so each start gets its own
        // instance.
        EmoticonReloadCoroutine coroutine = new EmoticonReloadCoroutine(this.fragment, completion);
        coroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> completion) {
        // invoke runs the body directly on a fresh instance and returns Unit.
        EmoticonReloadCoroutine coroutine = new EmoticonReloadCoroutine(this.fragment, completion);
        coroutine.scope = obj;
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EmoticonEditFragment emoticonEditFragment;
        EmoticonDownloadAdapter downloadAdapter = this.fragment.downloadAdapter;
        if (downloadAdapter != null) {
            List<Emoticon> fetchedEmoticons = this.fragment.fetchedEmoticons;
            EmoticonRepository instance = EmoticonRepository.instance;
            // The banner URL comes from a static repository field. It is assigned together with
            // the list so the adapter's banner offset is consistent before notifyDataSetChanged.
            String bannerUrl = EmoticonRepository.bannerUrl;
            downloadAdapter.emoticons = fetchedEmoticons;
            downloadAdapter.bannerUrl = bannerUrl;
            downloadAdapter.notifyDataSetChanged();
        }

        Activity activity = this.fragment.getActivity();
        // Skips the edit list when the activity is gone or finishing; the cast assumes the host is
        // EmoticonSettingActivity.
        if (!(activity == null || activity.isFinishing())) {
            EmoticonSettingActivity emoticonSettingActivity = (EmoticonSettingActivity) this.fragment.getActivity();
            if ((emoticonSettingActivity != null ? emoticonSettingActivity.editFragment : null) != null) {
                EmoticonSettingActivity emoticonSettingActivity2 = (EmoticonSettingActivity) this.fragment.getActivity();
                if (!(emoticonSettingActivity2 == null || (emoticonEditFragment = emoticonSettingActivity2.editFragment) == null)) {

                    // The contains check relies on Emoticon equality; entries already in the edit
                    // list keep the position the user gave them.
                    List<Emoticon> emoticons = EmoticonRepository.instance.getEmoticons(true);
                    ArrayList arrayList = new ArrayList();
                    for (Object item : emoticons) {
                        Emoticon it = (Emoticon) item;
                        if (!emoticonEditFragment.emoticons.contains(it)) {
                            arrayList.add(item);
                        }
                    }
                    // newly found emoticons go to the front, in their original order
                    Iterator iterator = arrayList.iterator();
                    // Example: missing A and B are inserted at indexes 0 and 1, giving A, B, then
                    // the existing edit order.
                    int i = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = i + 1;
                        Emoticon emoticon = (Emoticon) next;
                        emoticonEditFragment.emoticons.add(i, emoticon);
                        i = nextIndex;
                    }

                    EmoticonEditAdapter emoticonEditAdapter = emoticonEditFragment.adapter;
                    // The adapter is given the fragment's own list object, so adapter moves and
                    // fragment additions act on the same list.
                    emoticonEditAdapter.emoticons = emoticonEditFragment.emoticons;
                    emoticonEditAdapter.notifyDataSetChanged();

                    RecyclerView.Adapter recyclerAdapter = emoticonEditFragment.adapter;
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
