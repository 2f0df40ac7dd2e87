package com.multi.deneme;

/**
 * A screen registered with EventBus: reloadTexts runs on each language change.
 */
public interface Refreshable {

    void reloadTexts();
}
