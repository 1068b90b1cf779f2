/*
 * Lists online players who hold a permission named in config to senders who have
 * ManagerServer.Admins: first a header with their count, then one line per player.
 */
package Boss90.Commands;

import Boss90.Utils.GLClassMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Admins implements CommandExecutor {

    private GLClassMain plugin;

    public Admins(GLClassMain plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Without the permission, the sender gets only an error; returning true stops Bukkit from
        // showing a usage message.
        if (!sender.hasPermission("ManagerServer.Admins")) {
            sender.sendMessage("§cError");
            return true;
        }

        String format = plugin.getConfig().getString("Messages.AdminsMessage");
        String pex = plugin.getConfig().getString("Admins.Permission");

        // The '&' codes in the config text become colours; with three matching players the header
        // ends "(3):".
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', format + "(" + Bukkit.getOnlinePlayers().stream().filter(p -> p.hasPermission(pex)).count() + "):"));
        Bukkit.getOnlinePlayers().stream().filter(p -> p.hasPermission(pex)).forEach(p -> {
            // Each line has the player's prefix, their name in white, then their suffix.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.chat.getPlayerPrefix(p) + " &f" + p.getName() + " " + plugin.chat.getPlayerSuffix(p)));
        });

        return true;
    }
}
