// Stand-in for RongCloud IM kit 2.x's IExtensionModule (not served): contributes plugins to the
// conversation screen's input bar; registered through RongExtensionManager.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
