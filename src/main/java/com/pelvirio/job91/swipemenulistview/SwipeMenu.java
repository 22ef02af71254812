package com.pelvirio.job91.swipemenulistview;

/**
 * The menu that a SwipeMenuCreator is handed to fill. No list of the app shows one, so it holds no
 * items.
 */
public class SwipeMenu {
}
