// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    Plugin[] getPlugins();
    void disablePlugin(Plugin plugin);
    void enablePlugin(Plugin plugin);
    void disablePlugins();
    void registerEvents(Listener listener, Plugin plugin);
}
