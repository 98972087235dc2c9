/*
 * Single callback receiving the view holder of a selected item.
 */
package emoticon.callback;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderListener {
   void onItemSelected(RecyclerView.ViewHolder viewHolder);
}
