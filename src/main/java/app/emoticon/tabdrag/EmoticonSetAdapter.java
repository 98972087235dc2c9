/*
 * Backs the horizontal strip of tab icons above the emoticon keyboard and keeps it in step with
 * the keyboard's page pager. It holds the ordered tab list and the index of the highlighted tab.
 * Drag callbacks move, select or remove entries, update that index and save the order through the
 * repository. When a sync listener is set, they also push the list to the pager adapter and turn
 * the pager to the matching page. Binding draws each icon in its on or off state, depending on
 * whether its position is the selected one.
 */
package app.emoticon.tabdrag;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;

import app.data.EmoticonRepository;
import app.emoticon.core.keyboard.KeyboardTabSync;
import app.media.support.EmoticonLogger;

import java.util.List;

public class EmoticonSetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EmoticonSetListener {
    /**
     * Cast to KeyboardTabSync wherever it is used, to reach the pager and its adapter.
     */
    public TabSyncListener listener;
    /**
     * May be null; getItemCount and getItem treat null as an empty list.
     */
    public List<TabMenuItem> items;
    /**
     * onItemSelected does not drive the pager again when the selection lands on this position; -1
     * means none is pending.
     */
    public int pendingPosition = -1;
    /**
     * Index of the highlighted tab, starting at the first entry.
     */
    public int selectedPosition = 0;

    @Override
    public int getItemCount() {
        List<TabMenuItem> list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The stable id is the hash of the item's string id; positions out of range give 0.
        return getItem(position) == null ? 0 : (long) getItem(position).getItemId().hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EmoticonViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        // The payload variant ignores its payloads and rebinds fully, so the range updates from
        // NotifyItemsRunnable redraw the whole row.
        bindItem((EmoticonViewHolder) holder, position);
    }

    public static class EmoticonViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout background;
        public ImageView icon;

        public EmoticonViewHolder(View view) {
            super(view);
            this.background = (FrameLayout) view.findViewById(R.id.fl_emoticon_set_bg);
            this.icon = (ImageView) view.findViewById(R.id.img_emoticon_set_icon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new EmoticonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emoticon_set_item, viewGroup, false));
    }

    public TabMenuItem getItem(int position) {
        List<TabMenuItem> list = this.items;
        // Returns null for a negative index, an index past the end or a missing list, instead of
        // throwing.
        if (position < 0 || list == null || position > list.size() - 1) {
            return null;
        }
        return this.items.get(position);
    }

    public TabMenuItem getSelectedItem() {
        return getItem(this.selectedPosition);
    }

    public void bindItem(EmoticonViewHolder emoticonViewHolder, int position) {
        // The item is looked up by the holder's current adapter position, while the selected check
        // below uses the passed position.
        TabMenuItem item = getItem(emoticonViewHolder.getAdapterPosition());
        // A new listener is attached on each bind so it refers to the item currently in this
        // holder.
        emoticonViewHolder.icon.setOnClickListener(new SetItemClickListener(this, emoticonViewHolder, item));
        emoticonViewHolder.icon.setContentDescription(item.getTitle());
        // The selected tab gets the on icon and a selected background; every other tab gets the
        // off icon.
        if (this.selectedPosition == position) {
            emoticonViewHolder.background.setSelected(true);
            item.drawIconOn(emoticonViewHolder.icon);
        } else {
            emoticonViewHolder.background.setSelected(false);
            item.drawIconOff(emoticonViewHolder.icon);
        }
        emoticonViewHolder.background.setSelected(this.selectedPosition == position);
    }

    /**
     * Removes the entry, saves the shortened list, moves the selection so it still points at a
     * tab, then resyncs the pager. Example: with selection 5, removing 2 moves the selection to 4.
     * Removing 5 itself searches back from 4 for the first emoticon set tab, down to index 1, and
     * uses 1 if none is found.
     */
    public void removeItem(int position) {
        this.items.remove(position);
        notifyItemRangeRemoved(position, 1);
        // Saved before the selection changes; only order and membership are saved here.
        EmoticonRepository.instance.saveTabItems(this.items);
        int selected = this.selectedPosition;
        int newSelected = 1;
        // A removal before the selection shifts every later tab left by one, so the index follows
        // its tab.
        if (position < selected) {
            this.selectedPosition = selected - 1;
        } else if (selected == position) {
            // select the nearest emoticon set before the removed one
            for (int index = position - 1; index > 0; index--) {
                TabMenuItem tabMenuItem = this.items.get(index);
                if ((tabMenuItem instanceof EmoticonItem) || (tabMenuItem instanceof ExpiredEmoticonItem)) {
                    newSelected = index;
                    break;
                }
            }
            this.selectedPosition = newSelected;
            if (newSelected != -1) {
                notifyItemChanged(newSelected);
            }
        }
        TabSyncListener tabSyncListener = this.listener;
        if (tabSyncListener != null) {
            List<TabMenuItem> tabMenuItems = this.items;
            int current = this.selectedPosition;
            KeyboardTabSync keyboardTabSync = (KeyboardTabSync) tabSyncListener;
            // The pager gets the new list first, so the page index set next refers to the
            // shortened list.
            keyboardTabSync.owner.pagerAdapter.setItems(tabMenuItems);
            keyboardTabSync.viewPager.setCurrentItem(current);
        }
    }

    @Override // app.emoticon.tabdrag.EmoticonSetListener
    public void onItemMoved(int from, int to) {
        TabMenuItem item = this.items.get(from);
        if (item != null) {
            this.items.remove(from);
            this.items.add(to, item);
        }
        int selected = this.selectedPosition;
        if (from == selected) {
            this.selectedPosition = to;
        } else if (from < selected && to >= selected) {
            this.selectedPosition = selected - 1;
        } else if (from > selected && to <= selected) {
            this.selectedPosition = selected + 1;
        }
        // Sent after the list has changed, so the RecyclerView animates the move from the updated
        // data.
        notifyItemMoved(from, to);
    }

    @Override // app.emoticon.tabdrag.EmoticonSetListener
    public void onItemSelected(int position) {
        EmoticonLogger.logEvent("A001", "13", null);
        int previous = this.selectedPosition;
        if (previous != position) {
            this.selectedPosition = position;
            // Both rows are refreshed later, on the calling thread's looper, rather than inside
            // the current callback.
            new Handler().post(new NotifyItemsRunnable(this, position, previous));
        }
        if (this.listener != null && this.pendingPosition != position) {
            List<TabMenuItem> tabMenuItems = this.items;
            KeyboardTabSync keyboardTabSync = (KeyboardTabSync) this.listener;
            keyboardTabSync.owner.pagerAdapter.setItems(tabMenuItems);
            // ViewPager fires no page change when set to the page it already shows, so the
            // page-selected callback is called directly to run the same handling.
            if (keyboardTabSync.viewPager.getCurrentItem() != position) {
                keyboardTabSync.viewPager.setCurrentItem(position);
            } else {
                keyboardTabSync.owner.pageChangeListener.onPageSelected(position);
            }
        }
        EmoticonRepository.instance.saveTabItems(this.items);
    }

    @Override
    public void setPendingPosition(int position) {
        this.pendingPosition = position;
    }

    @Override
    public void onItemRemoved(int index) {
        removeItem(index);
        // The event is logged only after the removal and pager resync have finished.
        EmoticonLogger.logEvent("A001", "14", null);
    }

    /**
     * Declares no methods; the adapter casts it to KeyboardTabSync to reach the pager.
     */
    public interface TabSyncListener {
    }
}
