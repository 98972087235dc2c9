/*
 * Builds one selectable item row of the donation list. It reads four icon pixel sizes from
 * dimension resources, binds the identity icon, check mark, count text and item icon into an
 * ItemBinding, and makes the title text bold. Clicks on the container go through ItemClickHandler
 * to an ItemSelectCallback, which reports selectedItem and itemPosition as they stand at click
 * time, so whoever binds the row must set both fields first.
 */
package app.donation.ui;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.donation.Donation;

import app.databinding.ItemBinding;
import g.a.b.recycler.lifecycle.BindableViewHolder;
import app.ads.LoadingHolders;
import app.coroutine.ViewHelper;

public class CookieItemViewHolder extends BindableViewHolder {
    public interface ItemSelectCallback {
        void onItemSelected(View v, Donation.Companion.NormalItem item, int position);
    }

    public ItemBinding cookieItemBinding;

    /**
     * Adapter position reported on click; it is not updated here, so a rebind must refresh it.
     */
    public int itemPosition;

    public LoadingHolders adapterListener;

    /**
     * Pixel sizes read once at construction from the default and maximum identity-icon and
     * item-icon dimensions; a configuration change does not update them.
     */
    public int identityIconDefaultSize;
    public int identityIconMaxSize;
    public int iconDefaultSize;
    public int iconMaxSize;

    public Donation.Companion.NormalItem selectedItem;

    public CookieItemViewHolder(View itemView, LoadingHolders adapterListener, ItemSelectCallback listener) {
        super(itemView);
        this.adapterListener = adapterListener;
        Resources res = itemView.getContext().getResources();
        this.identityIconDefaultSize = res.getDimensionPixelSize(R.dimen.cookie_identity_icon_default_size);
        this.identityIconMaxSize = res.getDimensionPixelSize(R.dimen.cookie_identity_icon_max_size);
        this.iconDefaultSize = res.getDimensionPixelSize(R.dimen.cookie_icon_default_size);
        this.iconMaxSize = res.getDimensionPixelSize(R.dimen.cookie_icon_max_size);
        ImageView cookieIdentity = requireView(itemView, R.id.cookie_identity);
        // The row root must be a LinearLayout, or the cast throws ClassCastException.
        LinearLayout rootLayout = (LinearLayout) itemView;
        ImageView cookieItemCheck = requireView(itemView, R.id.cookie_item_check);
        TextView cookieItemCount = requireView(itemView, R.id.cookie_item_count);
        ImageView cookieItemIcon = requireView(itemView, R.id.cookie_item_icon);
        cookieItemBinding = new ItemBinding(rootLayout, cookieIdentity, rootLayout, cookieItemCheck, cookieItemCount, cookieItemIcon);

        cookieItemBinding.titleText.setTypeface(Typeface.DEFAULT_BOLD);

        // The handler keeps a reference to this holder rather than copying its fields, so values
        // assigned after construction are the ones reported.
        ViewHelper.setDebouncedClickListener(cookieItemBinding.containerLayout, new ItemClickHandler(this, listener, itemView));
    }

    // Looks up a required child view, failing with its resource name when it is absent.
    private static <T extends View> T requireView(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    public void bind2(Object data) {

    }
}
