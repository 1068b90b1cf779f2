// Stand-in for the Bukkit/Spigot API (the host).
package org.bukkit.command;

import net.md_5.bungee.api.chat.BaseComponent;

public interface CommandSender {
    void sendMessage(String message);
    boolean hasPermission(String name);

    default Spigot spigot() { return new Spigot(this); }

    /** Prints each component as its text, followed by the command that clicking it runs. */
    class Spigot {
        private final CommandSender sender;

        public Spigot(CommandSender sender) { this.sender = sender; }

        public void sendMessage(BaseComponent... components) {
            StringBuilder line = new StringBuilder();
            for (BaseComponent component : components) {
                line.append(component.toLegacyText());
                if (component.getClickEvent() != null) line.append(" (").append(component.getClickEvent().getValue()).append(")");
            }
            sender.sendMessage(line.toString());
        }
    }
}
