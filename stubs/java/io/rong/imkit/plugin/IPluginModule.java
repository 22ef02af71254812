// Stand-in for RongCloud IM kit 2.x's IPluginModule (not served): one entry of the conversation
// screen's plugin row (icon, title, tap action).
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension);

    /** The conversation screen passes every activity result on to its plugins. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
