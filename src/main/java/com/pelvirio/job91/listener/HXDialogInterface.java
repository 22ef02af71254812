/*
 * Three no-argument callbacks: one general click plus separate left and right clicks.
 */
package com.pelvirio.job91.listener;

public interface HXDialogInterface {
	
	public void onClick();
	public void onLeftClick();
	public void onRightClick();
}
