/*
 * Extends Rong's default extension panel by appending an HXPlugin to the plugin list the base
 * module returns for a conversation type.
 */
package com.pelvirio.job91company.message.rong;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class HXExtensionModule extends DefaultExtensionModule {
    private HXPlugin hxPlugin;
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> moduleList = super.getPluginModules(conversationType);
        // A new HXPlugin is created on every call and added for every conversation type; the field
        // keeps only the latest one.
        hxPlugin = new HXPlugin();
        moduleList.add(hxPlugin);
        return moduleList;
    }
}
