/*
 * No-op HXValueInterface, so callers override onResule only when they need it.
 */
package com.pelvirio.job91.listener;

public class HXValueResultListener implements HXValueInterface{

	@Override
	public void onResule(String resule) {
		
	}
}
