/*
 * Base list adapter that lets every row swipe unless a subclass overrides the check.
 */
package com.pelvirio.job91.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {
		public boolean getSwipEnableByPosition(int position){
			return true;
		}
}
