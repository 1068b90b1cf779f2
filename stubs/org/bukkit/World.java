// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit;

import java.util.UUID;

/**
 * Declares only a few of Bukkit's World methods.
 */
public interface World {
    String getName();
    void save();
    void setPVP(boolean pvp);
    boolean getPVP();
    void setAutoSave(boolean value);
    boolean isAutoSave();
    Chunk[] getLoadedChunks();
    WorldType getWorldType();
    long getSeed();
    UUID getUID();
    Location getSpawnLocation();
    boolean setSpawnLocation(Location location);
}
