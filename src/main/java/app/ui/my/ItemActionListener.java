/*
 * Callback that receives a MyFragment to act on; it has a single abstract method.
 */
package app.ui.my;

public interface ItemActionListener {
    void onItemAction(MyFragment myFragment);
}
