package app.emoticon.listener;

import app.emoticon.view.EmoticonGridAdapter;

/** Told when an emoticon of the keyboard is tapped once, or twice in quick succession. */
public interface EmoticonClickHandler extends EmoticonGridAdapter.Callback {
}
