/*
 * Loads seven loading placeholders and seven profile placeholders, each wrapped in a Holder, plus
 * error drawables for thumbnails and profiles, all in the constructor. nextProfileHolder hands out
 * the profile holders in round-robin order through profileIndex, which persists between calls and
 * wraps back to the first holder after the seventh.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.kakao.playball.R;

import java.util.ArrayList;
import java.util.List;

public class LoadingHolders {
    public Context context;
    public int count;
    public Drawable errorProfileDrawable;
    public Drawable errorThumbDrawable;
    public List<Holder> loadingDrawables;
    public List<Holder> profileDrawables;
    /**
     * Position of the next profile holder; nextProfileHolder keeps it between 0 and the list size
     * inclusive.
     */
    public int profileIndex;

    /**
     * Each holder keeps the Drawable instance that getDrawable returned for its resource, and
     * callers receive that same instance.
     */
    public static class Holder {
        public Drawable drawable;

        public Holder(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    /**
     * Context.getDrawable(int) needs API 21 or later and throws Resources.NotFoundException for an
     * unknown resource ID.
     */
    public LoadingHolders(Context context) {
        this.loadingDrawables = new ArrayList();
        this.profileDrawables = new ArrayList();
        this.context = context;
        this.count = 0;

        // The lists are new, so the add order alone fixes the contents: index 0 holds image 1 and
        // index 6 holds image 7.
        this.loadingDrawables.clear();
        this.loadingDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_holder_1)));
        this.loadingDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_holder_2)));
        this.loadingDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_holder_3)));
        this.loadingDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_holder_4)));
        this.loadingDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_holder_5)));
        this.loadingDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_holder_6)));
        this.loadingDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_holder_7)));

        this.profileDrawables.clear();
        this.profileDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_profile_holder_1)));
        this.profileDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_profile_holder_2)));
        this.profileDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_profile_holder_3)));
        this.profileDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_profile_holder_4)));
        this.profileDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_profile_holder_5)));
        this.profileDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_profile_holder_6)));
        this.profileDrawables.add(new Holder(this.context.getDrawable(R.drawable.image_loading_profile_holder_7)));

        this.context.getDrawable(R.drawable.image_error_thumb);
        this.errorProfileDrawable = this.context.getDrawable(R.drawable.image_error_profile);
        this.errorThumbDrawable = this.context.getDrawable(R.drawable.image_error_thumb);
    }

    /**
     * The wrap check runs before the read, so profileIndex equals the size right after the last
     * holder is handed out. With seven holders, calls return indices 0 to 6, then the eighth call
     * resets to 0. An empty list would throw IndexOutOfBoundsException on the first call.
     */
    public Holder nextProfileHolder() {
        if (this.profileIndex == this.profileDrawables.size()) {
            this.profileIndex = 0;
        }
        List<Holder> list = this.profileDrawables;
        int i = this.profileIndex;
        this.profileIndex = i + 1;
        return list.get(i);
    }
}
