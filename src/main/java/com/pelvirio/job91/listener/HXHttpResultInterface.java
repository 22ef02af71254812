/*
 * Result pair: onSuccess gets the response text, and onFailure takes no argument.
 */
package com.pelvirio.job91.listener;

public interface HXHttpResultInterface {

	public void onSuccess(String object);
	public void onFailure();
}
