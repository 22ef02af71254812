/*
 * No-op HXDialogInterface, so callers override only the clicks they need.
 */
package com.pelvirio.job91.listener;

public class HXDialogListener implements HXDialogInterface{

	@Override
	public void onClick() {
		
	}

	@Override
	public void onLeftClick() {
		
	}

	@Override
	public void onRightClick() {
		
	}
	
}
