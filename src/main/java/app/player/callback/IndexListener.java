package app.player.callback;

/**
 * A listener to get the position changed or position clicked
 */

public interface IndexListener {

    /**
     * @param position : Clicked position
     */
    void onItemSelected(int position);

    /**
     * @param prevPos  : Previously selected position
     * @param currPos: Modified position
     */
    void onItemChanged(int prevPos, int currPos);
}
