// Stand-in for RongCloud IM kit 2.x's DefaultExtensionModule (not served): the module registered at
// start. This stand-in ships no stock plugins, so the list it returns starts empty; it is a new,
// modifiable list on each call, so subclasses may add their own.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }
}
