/*
 * Callback for list item clicks that receives the position of the tapped item.
 */
package com.garleria.android;

public interface RecycleViewInterface {
    void onItemClick(int position);
}
