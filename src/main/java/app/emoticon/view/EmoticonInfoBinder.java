/*
 * Coroutine-style block that takes a loaded EmoticonInfo and fills the emoticon detail screen. a
 * and f each build a fresh binder carrying the received info, and f then runs l on it at once. l
 * stores the info on the fragment, sets the title and artist texts, and builds viewParams with the
 * current emoticon first followed by other resource ids. It starts a download for each other
 * emoticon, stops at five entries, and then refreshes the fragment's items.
 */
package app.emoticon.view;

import android.widget.TextView;

import app.data.DownloadEmoticonCoroutine;
import app.data.EmoticonLoadFailure;
import app.data.EmoticonLoadLauncher;
import app.data.EmoticonLoadSuccess;
import app.data.EmoticonResourceLoader;
import app.ui.binding.EmoticonDetailBinding;

import com.kakao.emoticon.model.DrawType;
import com.kakao.emoticon.model.EmoticonLoadParam;
import com.kakao.emoticon.model.EmoticonViewParam;
import com.kakao.emoticon.net.response.EmoticonInfo;

import h2.n.b.p;

import java.util.List;

/**
 * Shows the loaded emoticon info and starts loading further emoticons of the set.
 */
public final class EmoticonInfoBinder extends h2.k.j.a.i implements p<EmoticonInfo, h2.k.d<? super h2.g_2>, Object> {
    public EmoticonInfo emoticonInfo;
    public final EmoticonCallback fragment;

    public EmoticonInfoBinder(h2.k.d continuation, EmoticonCallback fragment)  {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final h2.k.d<h2.g_2> a(Object object, h2.k.d<?> continuation) {
        h2.n.c.k.e(continuation, "completion");
        // A new instance carries the argument, so the binder this is called on keeps its own
        // emoticonInfo.
        EmoticonInfoBinder binder = new EmoticonInfoBinder(continuation, EmoticonInfoBinder.this.fragment);
        binder.emoticonInfo = (EmoticonInfo) object;
        return (h2.k.d<h2.g_2>) (h2.k.d) binder;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        h2.k.d continuation = (h2.k.d) obj2;
        h2.n.c.k.e(continuation, "completion");
        EmoticonInfoBinder binder = new EmoticonInfoBinder(continuation, EmoticonInfoBinder.this.fragment);
        binder.emoticonInfo = (EmoticonInfo) obj;
        h2.g_2 unit = h2.g_2.a;
        // The unit value is returned whatever l returns.
        binder.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object p0) {
        f2.a.u.a.j0(p0);
        EmoticonInfo emoticonInfo = EmoticonInfoBinder.this.emoticonInfo;
        EmoticonCallback fragment = EmoticonInfoBinder.this.fragment;
        // Stored on the fragment first, because the texts below read it back from there. A null
        // info leaves both texts empty.
        fragment.emoticonInfo = emoticonInfo;
        EmoticonDetailBinding binding = fragment.binding;
        // A null binding ends the method here with an exception, before any view is touched.
        if (binding == null) {
            h2.n.c.k.l("binding");
            throw null;
        }

        TextView titleText = binding.tvEmoticonTitle;
        h2.n.c.k.d(titleText, "binding.tvEmoticonTitle");
        EmoticonInfo info = fragment.emoticonInfo;
        titleText.setText(info != null ? info.getTitle() : null);
        EmoticonDetailBinding artistBinding = fragment.binding;
        if (artistBinding == null) {
            h2.n.c.k.l("binding");
            throw null;
        }

        TextView artistText = artistBinding.tvEmoticonArtist;
        h2.n.c.k.d(artistText, "binding.tvEmoticonArtist");
        EmoticonInfo artistInfo = fragment.emoticonInfo;
        artistText.setText(artistInfo != null ? artistInfo.getEditorName() : null);
        // Entries are appended to whatever the list already holds, and the size check below counts
        // those earlier entries too.
        List<EmoticonViewParam> viewParams = fragment.viewParams;
        EmoticonViewParam currentParam = fragment.currentParam;
        h2.n.c.k.c(currentParam);
        // The current emoticon always comes first and is not downloaded here. A null currentParam
        // fails the check before this point.
        viewParams.add(fragment.createViewParam(currentParam.getResourceId()));
        EmoticonInfo countInfo = fragment.emoticonInfo;
        h2.n.c.k.c(countInfo);

        int count = countInfo.getCount();
        int resourceId = 1;
        // A count of zero or less skips the loop, leaving only the current emoticon in the list.
        if (1 <= count) {
            // Collect view params of the other emoticons, at most five in total
            while (true) {
                EmoticonViewParam selectedParam = fragment.currentParam;
                h2.n.c.k.c(selectedParam);
                // The current resource id is skipped because it was added above.
                if (resourceId != selectedParam.getResourceId()) {
                    EmoticonViewParam viewParam = fragment.createViewParam(resourceId);
                    fragment.viewParams.add(viewParam);
                    EmoticonResourceLoader loader = EmoticonResourceLoader.instance;
                    h2.n.c.k.c(viewParam);
                    h2.n.c.k.e(viewParam, "viewParam");
                    EmoticonLoadParam loadParam = new EmoticonLoadParam(viewParam, DrawType.EMOTICON);
                    EmoticonLoadLauncher.launch(EmoticonLoadLauncher.INSTANCE, new DownloadEmoticonCoroutine(loadParam, null),
                            new EmoticonLoadSuccess(null, null), new EmoticonLoadFailure(null, null), null, 8);
                    // E.g. a count of 10 with current resource 3 yields 3, 1, 2, 4, 5 and then
                    // stops. A count of 3 with current 2 yields 2, 1, 3.
                    if (fragment.viewParams.size() == 5) {
                        break;
                    }
                }

                // The loop otherwise ends after trying the last resource id, count itself.
                if (resourceId == count) {
                    break;
                }

                resourceId++;
            }
        }

        // Called once the list is built, including when it was cut off at five entries.
        fragment.refreshItems();
        return h2.g_2.a;
    }
}
