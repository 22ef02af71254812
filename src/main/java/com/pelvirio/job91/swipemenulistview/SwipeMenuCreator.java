/*
 * Callback handed a SwipeMenu to build; implementations decide what goes into it.
 */
package com.pelvirio.job91.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
    
}
