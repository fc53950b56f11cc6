/*
 * Callback receiving the integer position of a selected item.
 */
package com.aa.creditcardbonus.ui.listener;

public interface OnIndexSelectedListener {
    void onIndexSelected(int position);
}
