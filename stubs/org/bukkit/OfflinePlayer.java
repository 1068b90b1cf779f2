// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit;

public interface OfflinePlayer {
    String getName();
    boolean isOp();
    void setOp(boolean value);
    void setWhitelisted(boolean value);
}
