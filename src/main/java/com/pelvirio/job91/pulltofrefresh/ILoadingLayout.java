/*
 * Setters for a loading layout's appearance: separate labels for the pull, release and refreshing
 * states, plus a last-updated label, a text typeface and a loading drawable.
 */
package com.pelvirio.job91.pulltofrefresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public interface ILoadingLayout {

	public void setPullLabel(CharSequence pullLabel);
	public void setRefreshingLabel(CharSequence refreshingLabel);
	public void setReleaseLabel(CharSequence releaseLabel);
	public void setTextTypeface(Typeface tf);
	public void setLoadingDrawable(Drawable drawable);
	public void setLastUpdatedLabel(CharSequence label);

}
