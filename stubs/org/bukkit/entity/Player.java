// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Statistic;
import org.bukkit.World;

/**
 * Declares only a few of Bukkit's Player methods, as its parent interfaces here do.
 */
public interface Player extends Entity, OfflinePlayer, AnimalTamer {
    UUID getUniqueId();
    InetSocketAddress getAddress();
    double getHealth();
    double getHealthScale();
    GameMode getGameMode();
    void setGameMode(GameMode mode);
    World getWorld();
    Location getLocation();
    /** PLAY_ONE_MINUTE counts the ticks played. */
    int getStatistic(Statistic statistic);
    boolean teleport(Location location);
    void kickPlayer(String message);
    boolean isFlying();
    void setFlying(boolean value);
}
