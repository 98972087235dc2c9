/*
 * One row of the selection list: it shows an ItemSelect's name and reflects its checked flag
 * through the text view's selected state, which drives the check drawable. A tap on the row sends
 * the holder's adapter position to the listener the section passed in.
 */
package com.kakao.playball.ui.camera.setting.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kakao.playball.R;
import com.kakao.playball.ui.camera.model.ItemSelect;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;

public class ItemSelectViewHolder extends GenericViewHolder {

    @BindView(R.id.text_name)
    public TextView textName;
    public ItemSelectDialogFragment.OnItemClickListener onItemClickListener;

    public ItemSelectViewHolder(@NonNull View itemView,
                                @NonNull ItemSelectDialogFragment.OnItemClickListener onItemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.onItemClickListener = onItemClickListener;

        // The check selector sits at the end of the text, so toggling selected shows or hides the
        // mark.
        textName.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.selector_button_check_blue, 0);
    }

    @Override
    public void bind(@Nullable Object data) {
        // Data of any other type is ignored and the row keeps what it showed before.
        if (data instanceof ItemSelect) {
            textName.setText(((ItemSelect) data).getName());
            textName.setSelected(((ItemSelect) data).getSelected());
        }
    }

    @OnClick(R.id.root_layout)
    public void onItemClick(View view) {
        if (onItemClickListener == null) return;
        // Sends the position the adapter currently reports, so the fragment indexes its list with
        // it.
        onItemClickListener.onItemClick(getAdapterPosition());
    }

}
