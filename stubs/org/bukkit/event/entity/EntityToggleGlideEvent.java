// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * There is no gliding flag here, while Bukkit's event also tells whether gliding starts or stops.
 */
public class EntityToggleGlideEvent extends Event implements Cancellable {
    private final Entity entity;

    public EntityToggleGlideEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
