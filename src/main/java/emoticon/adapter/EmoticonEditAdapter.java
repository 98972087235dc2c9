/*
 * Backs the reorderable edit list: position 0 is a guide row and each later position p shows
 * emoticons[p - 1]. Tapping a row toggles its selection by id through EmoticonToggleClickListener.
 * Touching a row's handle starts a drag through DragTouchListener and dragCallback. Moves come
 * back through onItemMoved, and onDragFinished clears the dragging flag that suppresses toggles
 * during a drag. changed records that the order was edited.
 */
package emoticon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.EmoticonResourceLoader;

import com.kakao.emoticon.net.response.Emoticon;
import com.kakao.playball.R;

import emoticon.callback.DragListener;
import emoticon.callback.ViewHolderListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EmoticonEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragListener {
    public final ViewHolderListener dragCallback;
    public List<Emoticon>           emoticons;
    public final LayoutInflater     inflater;
    /**
     * Holds the ids of selected emoticons, so toggling the same id twice deselects it. Because it
     * is keyed by id rather than position, selection survives rebinds and moves.
     */
    public final Set<String>        selectedIds = new HashSet<String>();
    public boolean changed = false;
    /**
     * True from a handle touch-down until onDragFinished; while it is true, row clicks are
     * ignored.
     */
    public boolean dragging = false;

    public EmoticonEditAdapter(Context context, List<Emoticon> emoticons, ViewHolderListener dragCallback) {
        this.emoticons = emoticons;
        this.dragCallback = dragCallback;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //드래그가 끝나면 드래그 상태를 해제
    @Override
    public void onDragFinished() {
        dragging = false;
    }

    //fromPosition의 항목을 toPosition으로 옮기고 변경 여부를 표시
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        //맨 앞의 안내 항목을 빼고 position - 1 위치의 이모티콘을 꺼낸다
        Emoticon emoticon = this.emoticons.remove(fromPosition - 1);

        //꺼낸 이모티콘을 새 위치에 넣는다
        this.emoticons.add(toPosition - 1, emoticon);
        // Example: fromPosition 3 and toPosition 1 move list index 2 to index 0. The flag is set
        // on every call, including when from equals to.
        changed = true;

        //옵저버에 fromPosition에서 toPosition으로의 이동을 알린다
        notifyItemMoved(fromPosition, toPosition);
    }

    //emoticons가 null이면 0을 리턴, 아니면 emoticons의 size+1리턴
    @Override
    public int getItemCount() {
        if (this.emoticons == null) {
            return 0;
        }
        // The extra row is the guide at position 0, so an empty list still yields 1.
        return this.emoticons.size() + 1;
    }

    //편집 항목에 이모티콘 정보를 바인딩
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof EditViewHolder) {
            EditViewHolder editViewHolder = (EditViewHolder) viewHolder;
            // Subtracting one skips the guide row; this branch runs only for positions above 0.
            Emoticon emoticon = this.emoticons.get(viewHolder.getAdapterPosition() - 1);
            editViewHolder.nameView.setText(emoticon.getTitle());

            if (this.selectedIds.contains(emoticon.getId())) {
                editViewHolder.layoutView.setBackgroundResource(R.drawable.bar_select);
            } else {
                editViewHolder.layoutView.setBackgroundResource(R.drawable.bar_default);
            }
            //tag가 이모티콘의 id와 다를 때만 tag를 바꾸고 아이콘을 다시 불러온다
            if (editViewHolder.iconView.getTag() == null || !editViewHolder.iconView.getTag().equals(emoticon.getId())) {
                editViewHolder.iconView.setTag(emoticon.getId());
                // Skipping the reload when the tag already matches avoids fetching the same icon
                // again on selection rebinds.
                EmoticonResourceLoader.instance.loadTitleEmoticon(editViewHolder.iconView, emoticon);
            }
            // Fresh listeners are set on each bind; they read the holder's current adapter
            // position when fired, so they stay correct after moves.
            viewHolder.itemView.setOnClickListener(new EmoticonToggleClickListener(this, viewHolder));
            editViewHolder.handleView.setOnTouchListener(new DragTouchListener(this, viewHolder));
        }
    }

    //viewType이 0이면 guide홀더 리턴 아니면 edit홀더 리턴
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new GuideViewHolder(inflater.inflate(R.layout.layout_list_guide, viewGroup, false));
        }
        return new EditViewHolder(inflater.inflate(R.layout.emoticon_edit_item, viewGroup, false));
    }

    //position이 0이면 0을 아니면 1
    @Override
    public int getItemViewType(int i) {
        return (i != 0) ? 1 : 0;
    }

    //목록 맨 앞의 안내 항목, 안내 문구는 숨긴다.
    public static class GuideViewHolder extends RecyclerView.ViewHolder {
        public GuideViewHolder(View view) {
            super(view);
            view.findViewById(R.id.tv_list_guide).setVisibility(View.GONE);
        }
    }

    //emoticon edit item 레이아웃의 뷰들을 바인딩한다.
    public static class EditViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutView;
        public ImageView    iconView;
        public TextView     nameView;
        public View         handleView;

        public EditViewHolder(View view) {
            super(view);
            layoutView = (LinearLayout) view.findViewById(R.id.layout_edit);
            iconView = (ImageView) view.findViewById(R.id.emoticon_icon);
            nameView = (TextView) view.findViewById(R.id.emoticon_set_name);
            handleView = view.findViewById(R.id.emoticon_handler);
        }
    }
}
