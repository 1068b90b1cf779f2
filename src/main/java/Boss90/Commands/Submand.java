/*
 * Handles one administrator command for a Bukkit server, with subcommands for worlds, server and
 * player info, config block lists, operators, the whitelist and plugins. All work happens in
 * onCommand. After the permission check, every call makes sure a repeating TPS sampler task is
 * running, gathers the plugin, whitelist and operator name lists, and then tests each subcommand
 * in turn by argument count and a case-insensitive first word. The sampler task writes the tps and
 * second fields, and the sinfo subcommand reads tps. The block lists live in the plugin config and
 * are saved to disk on each change.
 */
package Boss90.Commands;

import Boss90.Utils.GLClassMain;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Statistic;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Registered as both a command executor and an event listener, but only the command method is
 * defined here.
 */
public class Submand  implements Listener, CommandExecutor{
	
	/**
	 * Plugin instance used for config reads, writes and saves. Other calls such as scheduling and
	 * reloading go through GLClassMain.getInstance() instead.
	 */
	private GLClassMain plugin;
	private int i;
	public Submand(GLClassMain plugin){
		this.plugin = plugin;
	}
	
    /**
     * Running TPS estimate. It is written by the scheduled task and printed by sinfo, and it stays
     * 0 until the task finishes its first whole second.
     */
    private double tps = 0;
    /**
     * Wall-clock second, in epoch seconds, that the sampler is currently counting ticks for. It is
     * shared with the anonymous task.
     */
    private long second = 0;
    /**
     * Id of the scheduled sampler task, or -1 before the first command call. It lets later calls
     * avoid starting a second task.
     */
    private int tpsTaskId = -1;

	/**
	 * Always returns true, whether or not the arguments matched a subcommand. Unknown or malformed
	 * input therefore prints nothing, and Bukkit shows no usage text. Several branches return
	 * early after an error message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{

		// Checked before anything else, so a sender without the permission never starts the
		// sampler and never triggers the clear loops below.
		if(!sender.hasPermission("ManagerServer.Admin"))
		{
			sender.sendMessage("§cError");
			return true;
		}
		
		 // Names of all loaded plugins, built on every call. Only sinfo uses them.
		 List<String> plugins = Stream.of(Bukkit.getServer().getPluginManager().getPlugins()).map(
		            pl -> pl.getName()).collect(Collectors.toList());
		
		
		// Start the TPS sampler only if it is not already running
		if (tpsTaskId == -1 || !Bukkit.getScheduler().isQueued(tpsTaskId)) {
		// The task runs on the main thread every tick after an initial 20-tick delay. It is
		// scheduled again if it is no longer queued, for example after a plugin disable cancelled
		// it.
		tpsTaskId = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(GLClassMain.getInstance(), new Runnable() {
            // Per-task counters. ticks holds the ticks seen in the current second, and sec is
            // scratch space for the current time.
            long sec;
            int ticks;

            public void run() {
                // Ticks are counted while the whole second stays the same. The tick that crosses
                // into a new second starts a fresh count of 1, so a full 20-tick second records 20.
                sec = (System.currentTimeMillis() / 1000L);
                if (second == sec) {
                    ticks += 1;
                } else {
                    second = sec;
                    // The first nonzero sample is taken as is, and later ones are averaged with the
                    // previous value. For example, a previous tps of 20 and 19 counted ticks give
                    // (20 + 19) / 2, 19.5.
                    tps = (tps == 0.0D ? ticks : (tps + ticks) / 2.0D);
                    ticks = 1;
                }
            }
        },  20L, 1L);
		}
		
		
		// Prefix for most replies, run through '&' colour-code translation together with each
		// message.
		String prefix = plugin.getConfig().getString("Messages.Prefix");
		
		// The whitelist loop always collects names for sinfo. With the single argument
		// clearWhiteList, it also removes each player from the whitelist inside the same loop.
		List<String> whitelist = new ArrayList<>();
        for (OfflinePlayer whitelisted : Bukkit.getWhitelistedPlayers()) {
            whitelist.add(whitelisted.getName());
            // The clear runs once per whitelisted player, so the confirmation is sent once per
            // player. An empty whitelist sends no message at all.
            if(args.length == 1)
            {
            	if(args[0].equalsIgnoreCase("clearWhiteList"))
            	{
            		whitelisted.setWhitelisted(false);
            		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " You sucess clear all players is white list."));
            	}
            }
        }
        
        // Same pattern as the whitelist loop. Names are collected for sinfo, and with clearOP each
        // operator is de-opped, with one confirmation per operator.
        List<String> oplist = new ArrayList<>();
        for (OfflinePlayer op : Bukkit.getOperators()) {
            oplist.add(op.getName());
            if(args.length == 1)
            {
            	if(args[0].equalsIgnoreCase("clearOP"))
            	{
            		op.setOp(false);
            		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " You sucess clear all operators."));
            	}
            }
        }
        
		// Null for the console and other non-player senders. The tp and setspawn subcommands
		// refuse such senders.
		Player senderPlayer = sender instanceof Player ? (Player) sender : null;
		
		
		// With no arguments, sends two clickable entries that run "/ms help 1" and "/ms help 2".
		// This needs the spigot chat API on the sender.
		if(args.length == 0)
		{
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&eYou select page:"));
			TextComponent message = new TextComponent(ChatColor.translateAlternateColorCodes('&',"&a[1]  "));
			
			message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/ms help 1"));
			message.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("1 page.").create()));
			
			TextComponent message1 = new TextComponent(ChatColor.translateAlternateColorCodes('&',"&c  [2]"));
			message1.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/ms help 2"));
			message1.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("2 page.").create()));
			sender.spigot().sendMessage(message,message1);
		}
		
		
		// The type argument is matched by case-sensitive substring. "FLAT" or "SUPERFLAT" picks a
		// flat world, "normal" matches neither, and an argument containing both words creates the
		// world twice, once per type.
		if(args.length == 3)
		{
			if(args[0].equalsIgnoreCase("createworld"))
			{
				if (args[2].contains("FLAT")) {

					WorldCreator world = new WorldCreator(args[1]);
					world.type(WorldType.FLAT);
					Bukkit.createWorld(world);
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " create world, name: " + args[1]));
				}
				
				if (args[2].contains("NORMAL")) {
					WorldCreator world = new WorldCreator(args[1]);
					world.type(WorldType.NORMAL);
					Bukkit.createWorld(world);
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " create world, name: " + args[1]));
				}
			}
		}
		
		if(args.length == 2)
		{
			// The world is unloaded with save set to false, so changes made since its last save
			// are dropped. unloadWorld returns false when the unload fails, for example when no
			// world has that name.
			if(args[0].equalsIgnoreCase("deleteworld"))
			{
				if(Bukkit.unloadWorld(args[1], false))
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " delete world, name: " + args[1]));
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " could not delete world, name: " + args[1]));
				}
			}
		}
		
		if(args.length == 2)
		{
			if(args[0].equalsIgnoreCase("saveworld"))
			{
				// The loaded-world check comes first, because getWorld returns null for an unknown
				// or unloaded name.
				if(Bukkit.getWorld(args[1]) == null)
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " This world not loaded."));
					return true;
				}
				Bukkit.getWorld(args[1]).save();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " you succes save world, name: " + args[1]));
			}
		}
		
		if(args.length == 1)
		{
			if(args[0].equalsIgnoreCase("sinfo"))
			{
				sender.sendMessage("§9Name: §e" + Bukkit.getServerName());
				// Runtime byte counts are divided by 1048576 (1024 × 1024) to get whole MB. For
				// example, 2147483648 bytes prints as 2048 MB, and any remainder is truncated.
				sender.sendMessage("§9max memory: §e" + (Runtime.getRuntime().maxMemory() / 1048576L) + "§9 MB");
				sender.sendMessage("§9total memory: §e" + (Runtime.getRuntime().totalMemory() / 1048576L) + " §9MB");
				sender.sendMessage("§9free memory: §e" + (Runtime.getRuntime().freeMemory() / 1048576L) + " §9MB");
				sender.sendMessage("§9Bukkit Version: §e" + Bukkit.getServer().getBukkitVersion());
				sender.sendMessage("§9OP players: §e" + oplist);
				// Shows the sampler's running average. It reads 0.0 if the task has not yet
				// finished its first second.
				sender.sendMessage("§9TPS: §e" + tps);
				sender.sendMessage("§9WhiteList players: §e" + whitelist);
				sender.sendMessage("§9IP: §e" + Bukkit.getIp());
				sender.sendMessage("§9Port: §e" +Bukkit.getPort());
				sender.sendMessage("§9Default GameMode: §e" + Bukkit.getDefaultGameMode());
				sender.sendMessage("§9Motd: §e" + Bukkit.getMotd());
				sender.sendMessage("§9Online: §e" + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers());
				sender.sendMessage("§9Plugins: §e"+ plugins + "§9, total: §a["+Bukkit.getPluginManager().getPlugins().length + "]");
			}
		}
		
		if(args.length == 2)
		{
			if(args[0].equalsIgnoreCase("pinfo"))
			{
				// Bukkit.getPlayer matches online players only, so offline names stop here. Each
				// later line looks the player up again by name.
				if(Bukkit.getPlayer(args[1]) == null)
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " This player not online."));
					return true;
				}
				sender.sendMessage("§aInfo: " + args[1]);
				sender.sendMessage("§9NickName: §e" + args[1]);
				sender.sendMessage("§9UUID: §e" + Bukkit.getPlayer(args[1]).getUniqueId());
				sender.sendMessage("§9IP: §e" + Bukkit.getPlayer(args[1]).getAddress().getHostName());
				sender.sendMessage("§9OP: §e" + Bukkit.getPlayer(args[1]).isOp());
				sender.sendMessage("§9HP: §e" + Bukkit.getPlayer(args[1]).getHealth() + "/" + Bukkit.getPlayer(args[1]).getHealthScale());
				sender.sendMessage("§9GameMode: §e" + Bukkit.getPlayer(args[1]).getGameMode());
				sender.sendMessage("§9Location: §e"+  " World: " + Bukkit.getPlayer(args[1]).getWorld().getName() + ", " + "X: " + Bukkit.getPlayer(args[1]).getLocation().getX() + " Y: " + Bukkit.getPlayer(args[1]).getLocation().getY() + " " + Bukkit.getPlayer(args[1]).getLocation().getZ());
				// Last-join values come from config keys named after the typed nickname, such as
				// "<name>.JoinHour". A missing key prints as null.
				sender.sendMessage("§9LastJoin: §e" + plugin.getConfig().getString(args[1] + ".JoinHour") + " Hour " + plugin.getConfig().getString(args[1] + ".JoinMinute") + " Minute.");
				// Time played is counted in ticks: 1200 ticks make a minute and 72000 make an
				// hour. For example, 144000 ticks print as 120 Minute (2 Hour).
				sender.sendMessage("§9TotalTime: §e"+ Bukkit.getPlayer(args[1]).getStatistic(Statistic.PLAY_ONE_MINUTE) / 1200 + " Minute (" + Bukkit.getPlayer(args[1]).getStatistic(Statistic.PLAY_ONE_MINUTE) / 72000 + " Hour)" + ".");
			}
		}

		
		
		if(args.length == 1)
		{
			// The order is to disable this plugin, reread the config file, then enable the plugin
			// again.
			if(args[0].equalsIgnoreCase("reload"))
			{
				Bukkit.getPluginManager().disablePlugin(GLClassMain.getInstance());
				plugin.reloadConfig();
				Bukkit.getPluginManager().enablePlugin(GLClassMain.getInstance());
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " " + "&aPlugin succesfly reload."));
			}
		}
		
		
		
		if(args.length == 3)
		{
			if(args[0].equalsIgnoreCase("setPVP"))
			{
				// Applies only to a loaded world. The value is matched by substring, so "true",
				// "untrue" and "truefalse" all count as true, and an argument containing both
				// words sets PVP twice, with false applied last.
				if(Bukkit.getWorld(args[1]) == null)
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " This world not loaded."));
					return true;
				}
				if (args[2].contains("true")) {
					Bukkit.getWorld(args[1]).setPVP(true);
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " you succes set pvp world, name: " + args[1] + ", true"));
				}
				if (args[2].contains("false")) {
					Bukkit.getWorld(args[1]).setPVP(false);
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " you succes set pvp world, name: " + args[1] + ", false"));
				}
			}
		}
		
		
		
		if(args.length == 3)
		{
			// Same pattern as setPVP. Here false is checked before true, so an argument containing
			// both words leaves AutoSave on.
			if(args[0].equalsIgnoreCase("AutoSaveWorld"))
			{
				if(Bukkit.getWorld(args[1]) == null)
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " This world not loaded."));
					return true;
				}
				
				if (args[2].contains("false")) {
					Bukkit.getWorld(args[1]).setAutoSave(false);
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " you succes set AutoSave world, name: " + args[1] + ", false"));
				}
				
				if (args[2].contains("true")) {
					Bukkit.getWorld(args[1]).setAutoSave(true);
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " you succes set AutoSave world, name: " + args[1] + ", true"));
				}
				
			}
		}
		
		if(args.length == 1)
		{
			if(args[0].equalsIgnoreCase("Worlds"))
			{
				for (i = 0; i < Bukkit.getWorlds().size(); ++i) {
					
					sender.sendMessage("§9" + Bukkit.getWorlds().remove(i).getName() + ": " + "§e" + "Loaded Chunks:" + Bukkit.getWorlds().remove(i).getLoadedChunks().length +" Type: " + Bukkit.getWorlds().remove(i).getWorldType() + " " + "Seed: " + Bukkit.getWorlds().remove(i).getSeed() + " " + "PVP: " + Bukkit.getWorlds().remove(i).getPVP() + 
							" AutoSave: " + Bukkit.getWorlds().remove(i).isAutoSave() + " UUID: " + Bukkit.getWorlds().remove(i).getUID());
				}
			}
		}
		
		
		if(args.length == 2)
		{
			if(args[0].equalsIgnoreCase("tp"))
			{
				// Teleporting needs a player sender, so the console and command blocks are
				// rejected before the world lookup.
				if(senderPlayer == null)
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " This command only for players."));
					return true;
				}
				if(Bukkit.getWorld(args[1]) == null)
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " This world not loaded."));
					return true;
				}
				// The target is built from the spawn's block coordinates only. The fractional part
				// and the yaw and pitch are not carried over, so the player arrives at the block
				// corner facing the default direction.
				senderPlayer.teleport(new Location(Bukkit.getWorld(args[1]),Bukkit.getWorld(args[1]).getSpawnLocation().getBlockX(), Bukkit.getWorld(args[1]).getSpawnLocation().getBlockY(), Bukkit.getWorld(args[1]).getSpawnLocation().getBlockZ()));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " you teleport is world: " + args[1]));
			}
		}
		
		
		
		if(args.length == 2)
		{
			if(args[0].equalsIgnoreCase("setspawn"))
			{
				if(senderPlayer == null)
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " This command only for players."));
					return true;
				}
				if(Bukkit.getWorld(args[1]) == null)
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " This world not loaded."));
					return true;
				}
				// The spawn is set to the sender's current location, even when the sender stands
				// in a different world from the one named.
				Bukkit.getWorld(args[1]).setSpawnLocation(senderPlayer.getLocation());
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " you set spawn is world, name: " + args[1]));
			}
		}
		
		
		
		if(args.length == 1)
		{
			if(args[0].equalsIgnoreCase("disablePlugin"))
			{
				// The warning is sent before the call, because disablePlugins also disables this
				// plugin.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " &a&lWARNING. &7You disable ALL plugins."));
				Bukkit.getPluginManager().disablePlugins();
			}
		}
		

		
		if(args.length == 2)
		{
			if(args[0].equalsIgnoreCase("addCMD"))
			{
				// getStringList yields an empty list for a missing key, so the first add creates
				// the DisableCMD entry. Nothing checks for duplicates, so adding "spawn" twice
				// stores it twice.
				List<String> commands = plugin.getConfig().getStringList("DisableCMD");
				commands.add(args[1]);
				plugin.getConfig().set("DisableCMD", commands);
				plugin.saveConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " You sucess add blocking command."));
			}
		}
		
		
		
		if(args.length == 2)
		{
			if(args[0].equalsIgnoreCase("removeCMD"))
			{
				List<String> commands = plugin.getConfig().getStringList("DisableCMD");
				// List.remove(Object) drops only the first exact, case-sensitive match. After two
				// adds of "spawn", one "spawn" remains, and an unknown name leaves the list
				// unchanged.
				commands.remove(args[1]);
				plugin.getConfig().set("DisableCMD", commands);
				plugin.saveConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " You sucess remove blocking command."));
			}
		}
		
	
		
		if(args.length == 2)
		{
			if(args[0].equalsIgnoreCase("addNick"))
			{
				
				// In the kick message, "||" becomes a line break, so "Banned||Bye" shows as two
				// lines.
				String message = plugin.getConfig().getString("Messages.KickMessage");
				
				message=message.replace("||", "\n");
				
				// The nickname is stored exactly as typed and saved before any kick, so offline
				// names can be blocked too.
				List<String> players = plugin.getConfig().getStringList("DisableNickName");
				players.add(args[1]);
				plugin.getConfig().set("DisableNickName", players);
				plugin.saveConfig();
				
				Player player = Bukkit.getPlayer(args[1]);
				
				// The nickname may belong to a player who is not online
				if (player != null) {
					player.kickPlayer(ChatColor.translateAlternateColorCodes('&',message));
				}
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " You sucess add blocking nickname."));
			}
		}
		
		
		
		if(args.length == 2)
		{
			if(args[0].equalsIgnoreCase("removeNick"))
			{
				
				// Removes the first exact match, as with removeCMD.
				List<String> players = plugin.getConfig().getStringList("DisableNickName");
				players.remove(args[1]);
				plugin.getConfig().set("DisableNickName", players);
				plugin.saveConfig();
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " You sucess remove blocking nickname."));
			}
		}
		
		
		if(args.length == 2)
		{ 
			if(args[0].equalsIgnoreCase("addBlock"))
			{
				// Stores the typed block name as given, with no check that it names a real block.
				// Duplicates follow the same rule as addCMD.
				List<String> blocks = plugin.getConfig().getStringList("DisableBlock");
				blocks.add(args[1]);
				plugin.getConfig().set("DisableBlock", blocks);
				plugin.saveConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " You sucess add blocking block."));
			}
		}
		
		if(args.length == 2)
		{
			if(args[0].equalsIgnoreCase("removeBlock"))
			{
				// Removes the first exact match from DisableBlock.
				List<String> blocks = plugin.getConfig().getStringList("DisableBlock");
				blocks.remove(args[1]);
				plugin.getConfig().set("DisableBlock", blocks);
				plugin.saveConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " You sucess remove blocking block."));
			}
		}
		
		if(args.length == 2)
		{
			if(args[0].equalsIgnoreCase("addIP"))
			{
				// The address can only be taken from an online player, so this subcommand takes a
				// nickname, not an address.
				if(Bukkit.getPlayer(args[1]) == null)
				{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " Player is not online"));
					return true;
				}
				List<String> addresses = plugin.getConfig().getStringList("DisableIP");
				
				
				String messageIP = plugin.getConfig().getString("Messages.KickIPMessage");
				
				messageIP=messageIP.replace("||", "\n");
				
				// The value stored is the target's host name from getAddress, and removeIP must
				// later be given that same string.
				addresses.add(Bukkit.getPlayer(args[1]).getAddress().getHostName());
				plugin.getConfig().set("DisableIP", addresses);
				plugin.saveConfig();
				
				for(Player player: Bukkit.getOnlinePlayers())
				{
					// Every online player whose host name equals the target's is kicked,
					// including the target.
					if(player.getAddress().getHostName().equals(Bukkit.getPlayer(args[1]).getAddress().getHostName()))
					{
						player.kickPlayer(ChatColor.translateAlternateColorCodes('&',messageIP));
					}
				}
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " You sucess add blocking IP."));
			}
		}
		
		
		if(args.length == 2)
		{
			if(args[0].equalsIgnoreCase("removeIP"))
			{
				List<String> addresses = plugin.getConfig().getStringList("DisableIP");
				// The argument must equal a stored host name exactly. Otherwise the list is saved
				// unchanged and the success message is still sent.
				addresses.remove(args[1]);
				plugin.getConfig().set("DisableIP", addresses);
				plugin.saveConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',prefix + " You sucess remove blocking IP."));
			}
		}
		
		
		
		if(args.length == 2)
		{
			// Page numbers other than 1 and 2 print nothing.
			if(args[0].equalsIgnoreCase("help"))
			{
			if(args[1].equalsIgnoreCase("1"))
				{
						sender.sendMessage("§aHelp the plugin[1]:");
						sender.sendMessage("§e/ManagerServer §6createworld [Name] [FLAT/NORMAL]§7 - create world.");
						sender.sendMessage("§e/ManagerServer §6deleteworld [Name]§7 - delete world.");
						sender.sendMessage("§e/ManagerServer §6saveworld [Name]§7 - save world.");
						sender.sendMessage("§e/ManagerServer §6pinfo [NickName]§7 - info that player.");
						sender.sendMessage("§e/ManagerServer §6sinfo§7 - info that server.");
						sender.sendMessage("§e/ManagerServer §6reload§7 - reload config.");
						sender.sendMessage("§e/ManagerServer §6setPVP [Name] [true/false]§7 - set PVP is world.");
						sender.sendMessage("§e/ManagerServer §6AutoSaveWorld [Name] [true/false]§7 - set AutoSave is world.");
						sender.sendMessage("§e/ManagerServer §6Worlds§7 - list all worlds.");
						sender.sendMessage("§e/ManagerServer §6tp§7 - teleport is world.");
						sender.sendMessage("§e/ManagerServer §6setspawn§7 - set spawn is world.");
						sender.sendMessage("§e/ManagerServer §6disablePlugin§7 - disable all plugins.");
						sender.sendMessage("§cNext list help: /ms help 2");
						sender.sendMessage("§aAbbreviated command: /ms.");
				}
				
				if(args[1].equalsIgnoreCase("2"))
				{
					sender.sendMessage("§aHelp the plugin[2]:");
					sender.sendMessage("§e/ManagerServer §6addBlock [Block]§7 - add blocking block.");
					sender.sendMessage("§e/ManagerServer §6removeBlock [Block]§7 - remove blocking block.");
					sender.sendMessage("§e/ManagerServer §6addIP [NickName]§7 - add blocking IP.");
					sender.sendMessage("§e/ManagerServer §6removeIp [IP]§7 - remove blocking IP.");
					sender.sendMessage("§e/ManagerServer §6addNick [NickName]§7 - add blocking nickname.");
					sender.sendMessage("§e/ManagerServer §6removeNick [NickName]§7 - remove blocking nickname.");
					sender.sendMessage("§e/ManagerServer §6addCMD [Command]§7 - add blocking command.");
					sender.sendMessage("§e/ManagerServer §6removeCMD [Command]§7 - remove blocking command.");
					sender.sendMessage("§e/ManagerServer §6clearOP§7 - clear all opped players.");
					sender.sendMessage("§e/ManagerServer §6clearWhiteList§7 - clear add players is whitelist");
					sender.sendMessage("§e/admins§7 - check online admins.");
					sender.sendMessage("§cPrevious list help: /ms help 1");
					sender.sendMessage("§aAbbreviated command: /ms.");
				}
			}
		}
		
		
		
		
		return true;
	}

	
	
}
