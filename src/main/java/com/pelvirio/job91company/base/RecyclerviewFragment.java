package com.pelvirio.job91company.base;

import valvilix.pelvirio.com.framelib.base.BaseLazyFragment;

/**
 * Base of the fragments shown as pages of the detail and image pagers. Each page loads its data
 * (initData) when it first becomes the page on screen, as {@link BaseLazyFragment} does.
 */
public abstract class RecyclerviewFragment extends BaseLazyFragment {
}
