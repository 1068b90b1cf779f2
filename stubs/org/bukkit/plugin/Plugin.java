// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.plugin;

public interface Plugin {
    String getName();
    boolean isEnabled();
    void onEnable();
    void onDisable();
}
