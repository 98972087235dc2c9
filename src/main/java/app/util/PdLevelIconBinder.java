/*
 * Sets the icon for a PD level on an ImageView, treating a null level as PDLevel.C.
 */
package app.util;

import com.kakao.playball.R;
import android.view.View;
import android.widget.ImageView;

import com.kakao.playball.domain.model.user.PDLevel;

import kotlin.jvm.internal.Intrinsics;

public final class PdLevelIconBinder {
    public static final void setLevelIcon(ImageView imageView, PDLevel pDLevel) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        if (pDLevel == null) {
            pDLevel = PDLevel.C;
        }
        // Ordinals 0 to 2 make the view visible with their own drawable, and ordinal 3 hides it
        // with GONE. Any other ordinal leaves the view as it was.
        int ordinal = pDLevel.ordinal();
        if (ordinal == 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.level_s);
        } else if (ordinal == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.level_p);
        } else if (ordinal == 2) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.level_r);
        } else if (ordinal == 3) {
            imageView.setVisibility(View.GONE);
        }
    }
}
