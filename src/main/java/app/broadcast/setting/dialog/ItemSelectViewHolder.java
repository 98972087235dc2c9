/*
 * Holds one row of the item-select list, a name text with a check drawable on its right. It keeps
 * the dialog's row click listener for the click listener attached to the row's root layout.
 */
package app.broadcast.setting.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import g.a.b.recycler.lifecycle.BindableViewHolder;
import app.video.model.ItemSelect;
import com.kakao.playball.R;

public class ItemSelectViewHolder extends BindableViewHolder {
    private final TextView nameText;
    final ItemSelectDialog.OnItemClickListener itemClickListener;

    public ItemSelectViewHolder(View view,
                                ItemSelectDialog.OnItemClickListener clickListener) {
        super(view);
        nameText = view.findViewById(R.id.text_name);
        itemClickListener = clickListener;
        nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_button_check_blue, 0);
        view.findViewById(R.id.root_layout)
            .setOnClickListener(new TermsClickListener(this));
    }

    @Override
    public void bind2(@NonNull Object object) {
        // Objects other than ItemSelect leave the row unchanged; the selected flag sets the text's
        // selected state, which the check drawable can reflect.
        if (object instanceof ItemSelect) {
            nameText.setText(((ItemSelect) object).name);
            nameText.setSelected(((ItemSelect) object).selected);
        }
    }
}
