// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.plugin;

public interface ServicesManager {
    <T> T load(Class<T> service);
}
