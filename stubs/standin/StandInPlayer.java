// Stand-in host: a connected (or, without an address, an offline) player. Ops hold every permission,
// others none. What is sent to the player is printed, marked with its name.
package standin;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class StandInPlayer implements Player {
    private final String name;
    private final InetSocketAddress address;
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean flying;
    boolean kicked;

    public StandInPlayer(String name, String ip, Location location) {
        this.name = name;
        this.address = ip == null ? null : address(ip);
        this.location = location;
    }

    /** The address's host name is its IP text: no name look-up, as a server with look-ups off. */
    private static InetSocketAddress address(String ip) {
        try {
            return new InetSocketAddress(InetAddress.getByAddress(ip, InetAddress.getByName(ip).getAddress()), 50000);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("Not an IP address: " + ip, e);
        }
    }

    private Host host() { return (Host) Bukkit.getServer(); }

    public String getName() { return name; }

    public void sendMessage(String message) { Host.print("[" + name + "] " + message); }

    public boolean hasPermission(String permission) { return isOp(); }

    public boolean isOp() { return host().ops.contains(name); }

    public void setOp(boolean value) {
        if (value) host().ops.add(name); else host().ops.remove(name);
    }

    public void setWhitelisted(boolean value) {
        if (value) host().whitelist.add(name); else host().whitelist.remove(name);
    }

    /** The offline-mode id a server derives from the name. */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }

    public InetSocketAddress getAddress() { return address; }

    public double getHealth() { return 20; }

    public double getHealthScale() { return 20; }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode mode) { gameMode = mode; }

    public World getWorld() { return location.getWorld(); }

    public Location getLocation() { return location; }

    /** Ticks played over all the player's visits. */
    public int getStatistic(Statistic statistic) { return host().played.getOrDefault(name, 0); }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public void kickPlayer(String message) {
        sendMessage("Kicked: " + message);
        kicked = true;
    }

    public boolean isFlying() { return flying; }

    public void setFlying(boolean value) { flying = value; }
}
