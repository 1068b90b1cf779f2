// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.event.entity;

import org.bukkit.entity.AnimalTamer;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's event, this one carries only the owner, with no tamed entity and no getEntity.
 */
public class EntityTameEvent extends Event implements Cancellable {
    private final AnimalTamer owner;

    public EntityTameEvent(AnimalTamer owner) { this.owner = owner; }

    public AnimalTamer getOwner() { return owner; }
}
