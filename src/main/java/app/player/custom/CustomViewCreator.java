package app.player.custom;

import android.content.Context;
import android.view.View;

import app.view.Named;

/**
 * Makes a custom view (a cover of the player, such as the purchase cover) for the player view,
 * which finds it by its name.
 */
public abstract class CustomViewCreator implements Named {
    public abstract View createView(Context context);
}
