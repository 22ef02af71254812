/*
 * One callback that delivers a single string through onResule.
 */
package com.pelvirio.job91.listener;

public interface HXValueInterface {
	void onResule(String resule);
}
