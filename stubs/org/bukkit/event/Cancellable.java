// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();
    void setCancelled(boolean cancel);
}
