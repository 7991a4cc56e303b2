/*
 * Receives each drag move as a source and a target adapter position.
 */
package app.ui.reorder;

public interface OnItemMoveListener {
    public void onItemMoved(int from, int to);
}
