/*
 * Adapts one emoticon set to a RecyclerView. For each cell it makes an EmoticonView whose size
 * comes from the emoticon_width dimension. On bind it loads that cell's thumbnail and sets a click
 * handler built from the callback and the cell's parameters. The set and the callback are fixed at
 * construction and shared by every cell.
 */
package app.emoticon.view;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.emoticon.model.EmoticonViewParam;
import com.kakao.emoticon.net.response.Emoticon;
import com.kakao.emoticon.ui.widget.EmoticonView;
import com.kakao.playball.R;

/**
 * The emoticons of one set, one cell each, numbered from 1 to the set's resource count.
 */
public class EmoticonGridAdapter extends RecyclerView.Adapter<EmoticonGridAdapter.Holder> {
    public interface Callback {
        void onEmoticonClick(EmoticonViewParam viewParam);

        void onEmoticonDoubleClick(EmoticonViewParam viewParam);
    }

    public final Emoticon emoticon;
    public final Callback callback;

    public EmoticonGridAdapter(Emoticon emoticon, Callback callback) {
        this.emoticon = emoticon;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // The item count is the set's resourceCount, so a count of zero gives an empty grid.
        return emoticon.resourceCount;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        EmoticonView view = new EmoticonView(parent.getContext(), null);
        int size = parent.getResources().getDimensionPixelSize(R.dimen.emoticon_width);
        // Width and height come from the same dimension, so every cell is square.
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setChildOfRecyclerView(true);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Resource numbers start at 1, so adapter position 0 shows emoticon 1 and position 4 shows
        // emoticon 5.
        EmoticonViewParam param = new EmoticonViewParam(emoticon.getId(), emoticon.getItemSubType(),
                emoticon.getVersion(), position + 1);
        holder.view.loadThumbnail(param, null);
        // A new listener is set on every bind and replaces the one left from the holder's previous
        // position. A recycled cell therefore carries the parameters of its current position.
        holder.view.setOnClickListener(new EmoticonTabItem(callback, param));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final EmoticonView view;

        public Holder(EmoticonView view) {
            super(view);
            this.view = view;
        }
    }
}
