/*
 * Supplies the rounded mask drawable for the stored context, one new instance per call.
 */
package app.player.ui.factory;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.kakao.playball.R;

import kotlin.jvm.internal.Lambda;

public final class MaskDrawableProvider extends Lambda<Drawable> implements kotlin.jvm.functions.Function0<Drawable> {
    public final Context context;

    public MaskDrawableProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Drawable invoke() {
        Drawable drawable = this.context.getDrawable(R.drawable.ktv_mask_squarecle);
        if (drawable != null) {
            // mutate gives this drawable its own state, so changing its alpha or tint does not
            // affect other users of the same resource; a null from getDrawable is passed through.
            return drawable.mutate();
        }
        return null;
    }
}
