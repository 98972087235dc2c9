/*
 * Routes a String LiveData value to one PlayerControllerView setter chosen by index: 0 sets the
 * content description, 1 the subtitle and 2 the title. The target must be a PlayerControllerView,
 * and indexes outside 0 to 2 throw a NullPointerException.
 */
package syrinia.player.controller;

import androidx.lifecycle.Observer;

public final class StringObserver<T> implements Observer {
    public final int index;
    public final Object target;

    public StringObserver(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (index) {
            case 0:
                String str = (String) o;
                if (str != null) {
                    ((PlayerControllerView) target).setContentDescription(str);
                }
                break;
            case 1:
                // Unlike indexes 0 and 2, a null value is passed on to setSubtitle.
                String subtitle = (String) o;
                ((PlayerControllerView) target).setSubtitle(subtitle);
                break;
            case 2:
                String title = (String) o;
                if (title != null) {
                    ((PlayerControllerView) target).setTitle(title);
                }
                break;
            default:
                throw null;
        }
    }
}
