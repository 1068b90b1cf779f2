// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.event;

/** The stand-in keeps the cancelled flag here; only the events that implement Cancellable offer it to handlers. */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
