// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerToggleFlightEvent extends PlayerEvent implements Cancellable {
    public PlayerToggleFlightEvent(Player player) { super(player); }
}
