// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
    boolean isQueued(int taskId);
    BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}
