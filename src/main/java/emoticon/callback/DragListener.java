/*
 * Callbacks fired by ItemDragCallback: once per accepted move with both adapter positions, and
 * once when a drag clears.
 */
package emoticon.callback;

public interface DragListener {
   void onItemMoved(int fromPosition, int toPosition);

   void onDragFinished();
}
