package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of an edit item layout. All fields are final and set once, and getRoot() returns the
 * root.
 */
public final class EditItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final LinearLayout containerLayout;
    public final ImageView imageEmoji;
    public final EditText textEdit;
    public final TextView textEmoji;

    public EditItemBinding(LinearLayout root, LinearLayout containerLayout,
                            ImageView imageEmoji, EditText textEdit,
                            TextView textEmoji) {
        this.root = root;
        this.containerLayout = containerLayout;
        this.imageEmoji = imageEmoji;
        this.textEdit = textEdit;
        this.textEmoji = textEmoji;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
