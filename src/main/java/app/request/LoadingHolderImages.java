/*
 * Hands out placeholder drawable resource ids in round-robin order, using a static index shared by
 * every caller of the singleton.
 */
package app.request;

import androidx.annotation.NonNull;

import com.kakao.playball.R;

public final class LoadingHolderImages {

    @NonNull
    public static final LoadingHolderImages INSTANCE = new LoadingHolderImages();

    public static final Integer[] LOADING_HOLDERS = new Integer[] {
            R.drawable.image_loading_holder_1,
            R.drawable.image_loading_holder_2,
            R.drawable.image_loading_holder_3,
            R.drawable.image_loading_holder_4,
            R.drawable.image_loading_holder_5,
            R.drawable.image_loading_holder_6,
            R.drawable.image_loading_holder_7
    };

    public static final Integer[] PROFILE_LOADING_HOLDERS = new Integer[] {
            R.drawable.image_loading_profile_holder_1,
            R.drawable.image_loading_profile_holder_2,
            R.drawable.image_loading_profile_holder_3,
            R.drawable.image_loading_profile_holder_4,
            R.drawable.image_loading_profile_holder_5,
            R.drawable.image_loading_profile_holder_6,
            R.drawable.image_loading_profile_holder_7
    };

    public static int drawableIndex = 0;

    public static int profileIndex = 0;

    public final int nextLoadingHolder() {
        // Both the bound and the source are the profile array. Wrapping before the read keeps the
        // index within its seven entries: the first seven calls return entries 0 to 6 and leave
        // the index at 7, and the eighth call resets it to 0 and returns the first entry again.
        if(drawableIndex >= PROFILE_LOADING_HOLDERS.length) {
            drawableIndex = 0;
        }
        return PROFILE_LOADING_HOLDERS[drawableIndex++];
    }

}
