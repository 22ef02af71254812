// Stand-in for FragmentNavigator's FragmentNavigatorAdapter (not served): the fragment, tag and
// count of each tab that the app's adapter implements.
package com.aspsine.fragmentnavigator;

import android.support.v4.app.Fragment;

public interface FragmentNavigatorAdapter {

    Fragment onCreateFragment(int position);

    String getTag(int position);

    int getCount();
}
