// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.Host;
import standin.StandInPlayer;
import standin.StandInWorld;

public final class Bukkit {
    private static Host server;

    public static void setServer(Host host) { server = host; }

    public static Server getServer() { return server; }

    public static PluginManager getPluginManager() { return server; }

    public static BukkitScheduler getScheduler() { return server; }

    public static Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(server.players.values()); }

    public static Player getPlayer(String name) { return server.players.get(name); }

    public static Set<OfflinePlayer> getWhitelistedPlayers() { return offlinePlayers(server.whitelist); }

    public static Set<OfflinePlayer> getOperators() { return offlinePlayers(server.ops); }

    private static Set<OfflinePlayer> offlinePlayers(Set<String> names) {
        Set<OfflinePlayer> players = new LinkedHashSet<>();
        for (String name : names) players.add(server.players.getOrDefault(name, new StandInPlayer(name, null, null)));
        return players;
    }

    /**
     * Only the name and type are used here, while Bukkit's creator also carries environment, seed
     * and other settings for generation.
     */
    public static World createWorld(WorldCreator creator) {
        return server.worlds.computeIfAbsent(creator.name, name -> new StandInWorld(name, creator.type));
    }

    /** Refuses the default (first) world and a world with players in it, as a server does. */
    public static boolean unloadWorld(String name, boolean save) {
        World world = server.worlds.get(name);
        if (world == null || world == getWorlds().get(0) || getOnlinePlayers().stream().anyMatch(player -> player.getWorld() == world)) return false;
        if (save) world.save();
        server.worlds.remove(name);
        return true;
    }

    public static World getWorld(String name) { return server.worlds.get(name); }

    /** A new list on every call, as the real API gives. */
    public static List<World> getWorlds() { return new ArrayList<>(server.worlds.values()); }

    public static String getServerName() { return "Stand-in server"; }

    public static String getIp() { return ""; }

    public static int getPort() { return 25565; }

    /**
     * Game mode, message of the day and player limit are fixed values in this stub; a real server
     * reads them from its settings.
     */
    public static GameMode getDefaultGameMode() { return GameMode.SURVIVAL; }

    public static String getMotd() { return "A Minecraft Server"; }

    public static int getMaxPlayers() { return 20; }

    /** Sends to the console and to every online player holding the permission; returns how many got it. */
    public static int broadcast(String message, String permission) {
        server.console.sendMessage(message);
        int count = 1;
        for (Player player : getOnlinePlayers()) {
            if (player.hasPermission(permission)) {
                player.sendMessage(message);
                count++;
            }
        }
        return count;
    }

    public static int broadcastMessage(String message) {
        server.console.sendMessage(message);
        getOnlinePlayers().forEach(player -> player.sendMessage(message));
        return getOnlinePlayers().size() + 1;
    }
}
