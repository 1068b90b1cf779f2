// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;

public interface Player extends Entity, OfflinePlayer, AnimalTamer {
    UUID getUniqueId();
    InetSocketAddress getAddress();
    double getHealth();
    double getHealthScale();
    GameMode getGameMode();
    void setGameMode(GameMode mode);
    World getWorld();
    Location getLocation();
    long getPlayerTime();
    boolean teleport(Location location);
    void kickPlayer(String message);
    boolean isFlying();
    void setFlying(boolean value);
    Spigot spigot();

    /** Prints each component as its text, followed by the command that clicking it runs. */
    class Spigot {
        private final Player player;

        public Spigot(Player player) { this.player = player; }

        public void sendMessage(BaseComponent... components) {
            StringBuilder line = new StringBuilder();
            for (BaseComponent component : components) {
                line.append(component.toLegacyText());
                if (component.getClickEvent() != null) line.append(" (").append(component.getClickEvent().getValue()).append(")");
            }
            player.sendMessage(line.toString());
        }
    }
}
