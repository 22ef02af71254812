/*
 * Supplies four tab fragments to a FragmentNavigator. Position 0 is the IM kit's conversation
 * fragment and positions 1 to 3 are the post, search and mine screens. Each tab is tagged by its
 * position as a string.
 */
package com.pelvirio.job91company.adapter;

import android.support.v4.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;
import com.pelvirio.job91company.HXFragmentMine;
import com.pelvirio.job91company.HXFragmentPost;
import com.pelvirio.job91company.HXFragmentSearch;
import com.pelvirio.job91company.im.IMHelper;

public class MainFragmentAdapter implements FragmentNavigatorAdapter {

    @Override
    public Fragment onCreateFragment(int position) {
        Fragment fragment = null;
        // A position outside 0 to 3 falls through and returns null; getCount keeps the navigator
        // within that range.
        switch (position){
        	case 0:
        		fragment = IMHelper.getInstance().getIMKit().getConversationFragment();
        		break;
            case 1:
                fragment = HXFragmentPost.newInstance();
                break;

            case 2:
                fragment = HXFragmentSearch.newInstance();
                break;

            case 3:
                fragment = HXFragmentMine.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public String getTag(int position) {
        // For example, position 2 is tagged "2".
        return String.valueOf(position);
    }

    @Override
    public int getCount() {
        return 4;
    }
}
