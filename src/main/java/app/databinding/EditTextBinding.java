/*
 * Holds the views of a text-entry layout for view binding: a title, an edit field, a submit
 * button, close and search icons and two separators. getRoot returns the ConstraintLayout passed
 * first.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class EditTextBinding implements androidx.viewbinding.ViewBinding {
    public final EditText editText;
    public final ImageView closeIcon;
    public final ImageView searchIcon;
    public final Button submitButton;
    public final TextView titleText;
    public final View separatorTop;
    public final View separatorBottom;
    public final ConstraintLayout rootView;

    /**
     * Keeps eight of the eleven arguments: the two guidelines and the TextView linear are accepted
     * but not stored, while linear1 and linear2 become separatorTop and separatorBottom.
     */
    public EditTextBinding(ConstraintLayout rootView, EditText editText, Guideline startGuideline, Guideline endGuideline, ImageView closeIcon, ImageView searchIcon, Button submitButton, TextView titleText, TextView linear, View linear1, View linear2) {
        super();
        this.rootView = rootView;
        this.editText = editText;
        this.closeIcon = closeIcon;
        this.searchIcon = searchIcon;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.separatorTop = linear1;
        this.separatorBottom = linear2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
