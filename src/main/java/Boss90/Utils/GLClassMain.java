/*
 * Plug-in entry point: onEnable publishes the instance through the static getInstance accessor and
 * writes the bundled default config when none exists. It then loads the Vault chat provider into
 * the public chat field, binds the ManagerServer and admins commands, and registers the Blocker
 * listener.
 */
package Boss90.Utils;

import Boss90.Commands.Admins;
import Boss90.Commands.Submand;
import Boss90.Events.Blocker;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.plugin.java.JavaPlugin;

public class GLClassMain extends JavaPlugin {

	private static GLClassMain instance;
	public Chat chat;

	public static GLClassMain getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		// Set first: Blocker's constructor and the /ms sampler schedule their tasks through it.
		instance = this;
		saveDefaultConfig();
		chat = getServer().getServicesManager().load(Chat.class);
		getCommand("ManagerServer").setExecutor(new Submand(this));
		getCommand("admins").setExecutor(new Admins(this));
		getServer().getPluginManager().registerEvents(new Blocker(this), this);
	}
}
