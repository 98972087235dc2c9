/*
 * Handles a click on an emoticon view. It logs the emoticon id and type, marks the view selected,
 * plays sound for sound sticker or sound emoticon types, then forwards to the wrapped listener. A
 * null viewParam makes the click do nothing at all.
 */
package app.emoticon.view;

import android.view.View;

import app.media.support.EmoticonLogger;

import com.kakao.emoticon.model.EmoticonViewParam;
import com.kakao.emoticon.net.response.ItemSubType;
import com.kakao.emoticon.ui.widget.EmoticonView;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a click on an {@link EmoticonView}.
 */
public final class EmoticonClickListener implements View.OnClickListener {
    public final EmoticonView emoticonView;
    public final EmoticonViewParam viewParam;
    public final View.OnClickListener clickListener;

    public EmoticonClickListener(EmoticonView emoticonView, EmoticonViewParam viewParam, View.OnClickListener clickListener) {
        this.emoticonView = emoticonView;
        this.viewParam = viewParam;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(final View view) {
        EmoticonView emoticonView = EmoticonClickListener.this.emoticonView;
        EmoticonViewParam viewParam = EmoticonClickListener.this.viewParam;
        View.OnClickListener clickListener = EmoticonClickListener.this.clickListener;

        if (viewParam != null) {
            JSONObject extras = new JSONObject();

            try {
                // Pads the resource id to three digits, e.g. emoticon 4412 with resource 7 gives
                // "4412_007". Longer ids are kept whole.
                extras.put("id", String.format(Locale.US, "%s_%03d", viewParam.getEmoticonId(), viewParam.getResourceId()));
                extras.put("t", viewParam.getEmoticonType().getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EmoticonLogger.log("A003", "01", extras);

            emoticonView.notifySelected();

            if (viewParam.getEmoticonType() == ItemSubType.SOUND_STICKER || viewParam.getEmoticonType() == ItemSubType.SOUND_EMOTICON) {
                emoticonView.playSound();
            }
            // The wrapped listener receives the emoticon view, not the view passed to onClick.
            if (clickListener != null)
                clickListener.onClick(emoticonView);
        }
    }
}
