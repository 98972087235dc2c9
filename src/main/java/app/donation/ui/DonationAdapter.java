/*
 * Presents donation items as a recycler section: each entry of normalItems becomes a content row,
 * and one footer row holds direct input. The owner replaces the item lists. getContentCount sizes
 * the rows from normalItems, and bindContent reads the item at each position to style its row as
 * selected or not and to load its image. The footer holder receives both normal and special lists
 * on bind and is kept in headerHolder. Holder creation hands the injected listeners and image
 * loader to the row classes.
 */
package app.donation.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads.LoadingHolders;
import g.a.b.recycler.lifecycle.BindableViewHolder;
import app.ui.recycler.section.SectionItem;
import app.util.PlayBallUtils;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.donation.Donation;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class DonationAdapter extends SectionItem {

    /**
     * Handed to the footer input holder so that input changes reach the owner.
     */
    public final CookieInputViewHolder.InputListener changeListener;

    public final LoadingHolders imageLoadingDelegator;

    /**
     * Handed to every content row holder to report item selection.
     */
    public final CookieItemViewHolder.ItemSelectCallback itemListener;

    /**
     * Backs the content rows. Its size is the row count, and bindContent indexes it by position,
     * so replace it before the section is bound again.
     */
    public List<Donation.Companion.NormalItem> normalItems;

    public List<Donation.Companion.NormalItem> selectedItems;

    /**
     * Passed to the footer holder together with normalItems on each footer bind.
     */
    public List<Donation.Companion.SpacialItem> specialItems;

    public DonationAdapter(LoadingHolders imageLoader, CookieItemViewHolder.ItemSelectCallback itemListener, CookieInputViewHolder.InputListener changeListener) {
        super();
        this.imageLoadingDelegator = imageLoader;
        this.itemListener = itemListener;
        this.changeListener = changeListener;

        // Lists start empty so counting and binding work before data arrives; getContentCount
        // returns 0 until then.
        this.specialItems = CollectionsKt.emptyList();
        this.normalItems = CollectionsKt.emptyList();
        this.selectedItems = CollectionsKt.emptyList();

        // Cookie items are the content rows, the direct input row is the footer.
        contentLayoutRes = R.layout.viewholder_cookie_item;
        setFooterLayoutRes(R.layout.viewholder_cookie_direct_input_item);
    }

    @Override
    public int getContentCount() {
        return this.normalItems.size();
    }

    @Override
    public BindableViewHolder createFooterViewHolder(View view) {
        CookieInputViewHolder inputHolder = new CookieInputViewHolder(view, this.changeListener);
        // Keeps the created footer holder so the owner can reach the live input row; each new
        // footer creation overwrites the previous one.
        this.headerHolder = inputHolder;
        return inputHolder;
    }

    @Override
    public BindableViewHolder createContentViewHolder(View view) {
        return new CookieItemViewHolder(view, this.imageLoadingDelegator, this.itemListener);
    }

    /**
     * Latest footer input holder from createFooterViewHolder; null until the footer is first
     * created.
     */
    public CookieInputViewHolder headerHolder;

    @Override
    public void bindFooter(BindableViewHolder holder) {
        // The cast relies on createFooterViewHolder having built this holder.
        CookieInputViewHolder cookieInputViewHolder = (CookieInputViewHolder) holder;
        List<Donation.Companion.NormalItem> normalItems = this.normalItems;
        List<Donation.Companion.SpacialItem> specialItems = this.specialItems;
        // The holder receives the same list objects held here, not copies, so it sees the lists
        // that were current at bind time.
        cookieInputViewHolder.normalItems = normalItems;
        cookieInputViewHolder.spacialItems = specialItems;
    }

    @Override
    public void bindContent(BindableViewHolder holder, int position) {
        CookieItemViewHolder cookieItemViewHolder = (CookieItemViewHolder) holder;
        // get throws if position is outside normalItems, so positions must stay within
        // getContentCount.
        Donation.Companion.NormalItem normalItem = this.normalItems.get(position);

        // The holder records which item and row it currently shows, since recycled holders move
        // between positions.
        cookieItemViewHolder.selectedItem = normalItem;
        cookieItemViewHolder.itemPosition = position;
        if (normalItem != null) {
            // Selection drives all styling below: a selected row shows the right image, grows both
            // icons to their max sizes and sets the title to 17sp instead of 14sp.
            cookieItemViewHolder.cookieItemBinding.rightImage.setVisibility(normalItem.getSelected() ? View.VISIBLE : View.INVISIBLE);
            cookieItemViewHolder.cookieItemBinding.leftImage.setSelected(normalItem.getSelected());
            LinearLayout.LayoutParams leftImageParams = (LinearLayout.LayoutParams) cookieItemViewHolder.cookieItemBinding.leftImage.getLayoutParams();
            if (leftImageParams != null) {
                // For a selected item, width and height both become identityIconMaxSize; otherwise
                // both become identityIconDefaultSize.
                leftImageParams.height = normalItem.getSelected() ? cookieItemViewHolder.identityIconMaxSize : cookieItemViewHolder.identityIconDefaultSize;
                leftImageParams.width = normalItem.getSelected() ? cookieItemViewHolder.identityIconMaxSize : cookieItemViewHolder.identityIconDefaultSize;
            }
            // Setting the params again makes the view lay out with the new size.
            cookieItemViewHolder.cookieItemBinding.leftImage.setLayoutParams(leftImageParams);
            cookieItemViewHolder.cookieItemBinding.titleText.setSelected(normalItem.getSelected());
            cookieItemViewHolder.cookieItemBinding.titleText.setTextSize(normalItem.getSelected() ? 17.0f : 14.0f);
            FrameLayout.LayoutParams topImageParams = (FrameLayout.LayoutParams) cookieItemViewHolder.cookieItemBinding.topImage.getLayoutParams();

            if (topImageParams != null) {
                topImageParams.height = normalItem.getSelected() ? cookieItemViewHolder.iconMaxSize : cookieItemViewHolder.iconDefaultSize;
                topImageParams.width = normalItem.getSelected() ? cookieItemViewHolder.iconMaxSize : cookieItemViewHolder.iconDefaultSize;
            }
            cookieItemViewHolder.cookieItemBinding.topImage.setLayoutParams(topImageParams);
            String itemImage = normalItem.getItemImage();
            // An empty URL still goes through the loader with a null source, so the earlier
            // request on this recycled view is replaced and the error drawable is shown.
            if (!StringUtils.isEmpty(itemImage)) {
                PlayBallUtils.getViewImageManager(cookieItemViewHolder.itemView)
                        .load(itemImage)
                        .centerCrop()
                        .placeholder(cookieItemViewHolder.adapterListener.errorThumbDrawable)
                        .error(cookieItemViewHolder.adapterListener.errorThumbDrawable)
                        .into(cookieItemViewHolder.cookieItemBinding.topImage);
            } else {
                PlayBallUtils.getViewImageManager(cookieItemViewHolder.itemView)
                        .load((String) null)
                        .placeholder(cookieItemViewHolder.adapterListener.errorThumbDrawable)
                        .error(cookieItemViewHolder.adapterListener.errorThumbDrawable)
                        .into(cookieItemViewHolder.cookieItemBinding.topImage);
            }
            // The title shows the item count as a locale-formatted integer, e.g. count 100 gives
            // "100".
            cookieItemViewHolder.cookieItemBinding.titleText.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(normalItem.getItemCount())));
        }
    }
}
