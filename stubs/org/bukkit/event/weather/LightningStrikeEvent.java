// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.event.weather;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class LightningStrikeEvent extends Event implements Cancellable {}
