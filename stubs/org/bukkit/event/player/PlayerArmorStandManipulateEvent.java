// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerArmorStandManipulateEvent extends PlayerEvent implements Cancellable {
    public PlayerArmorStandManipulateEvent(Player player) { super(player); }
}
