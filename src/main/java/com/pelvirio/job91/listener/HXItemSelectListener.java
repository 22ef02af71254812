/*
 * One callback that reports the selected position as an int.
 */
package com.pelvirio.job91.listener;

public interface HXItemSelectListener {
	
	public void onSelected(int position);
}
