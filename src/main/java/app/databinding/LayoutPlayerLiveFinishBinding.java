/*
 * Binds the eight views of the live-finish player layout. inflate builds the view tree and hands
 * it to bind, which finds each required view by id, and the constructor stores the results. bind
 * stops at the first lookup that fails and throws with that view's resource name, so a caller gets
 * either a complete binding or an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.kakao.playball.R;

/**
 * The views of layout_player_live_finish, looked up by id (a view binding).
 */
public final class LayoutPlayerLiveFinishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerInform;

    @NonNull
    public final ImageView imageDown;

    @NonNull
    public final ImageView imageFavorite;

    @NonNull
    public final ImageView imageThumb;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textComplete;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textVideoList;

    public LayoutPlayerLiveFinishBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerInform,
            @NonNull ImageView imageDown,
            @NonNull ImageView imageFavorite,
            @NonNull ImageView imageThumb,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView textComplete,
            @NonNull TextView textName,
            @NonNull TextView textVideoList) {
        this.rootView = rootView;
        this.containerInform = containerInform;
        this.imageDown = imageDown;
        this.imageFavorite = imageFavorite;
        this.imageThumb = imageThumb;
        this.recyclerView = recyclerView;
        this.textComplete = textComplete;
        this.textName = textName;
        this.textVideoList = textVideoList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlayerLiveFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent's layout params are applied but the root is
        // not added yet. Passing true for attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_player_live_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlayerLiveFinishBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path. id is set
        // before every findViewById, so it always names the view that was not found.
        missingId: {
            id = R.id.container_inform;
            LinearLayout containerInform = rootView.findViewById(id);
            if (containerInform == null) {
                break missingId;
            }
            id = R.id.image_down;
            ImageView imageDown = rootView.findViewById(id);
            if (imageDown == null) {
                break missingId;
            }
            id = R.id.image_favorite;
            ImageView imageFavorite = rootView.findViewById(id);
            if (imageFavorite == null) {
                break missingId;
            }
            id = R.id.image_thumb;
            ImageView imageThumb = rootView.findViewById(id);
            if (imageThumb == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.text_complete;
            TextView textComplete = rootView.findViewById(id);
            if (textComplete == null) {
                break missingId;
            }
            id = R.id.text_name;
            TextView textName = rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }
            id = R.id.text_video_list;
            TextView textVideoList = rootView.findViewById(id);
            if (textVideoList == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new LayoutPlayerLiveFinishBinding((LinearLayout) rootView, containerInform, imageDown, imageFavorite, imageThumb, recyclerView, textComplete, textName, textVideoList);
        }
        // Example: if image_favorite is absent, id still holds R.id.image_favorite, and the
        // message ends with its full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
