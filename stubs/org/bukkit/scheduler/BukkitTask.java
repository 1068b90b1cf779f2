// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();
}
