/*
 * Enforces a set of config-driven server restrictions as a Bukkit listener and also watches server
 * health. The constructor starts two scheduled tasks. The first counts ticks per wall-clock second
 * into the shared tps field. The second, every 6000 ticks, checks free heap and that tps against
 * configured minimums and warns permission holders. Each handler reads the plugin config on every
 * event. Most return early unless their "<Feature>.enable" flag is true, then cancel the event,
 * some also sending a prefixed '&'-coloured message. Join handling also records join times,
 * applies an IP block list and checks operators against a saved IP.
 */
package Boss90.Events;

import Boss90.Utils.GLClassMain;

import java.util.Calendar;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityCombustByEntityEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.entity.EntityToggleGlideEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.event.world.WorldSaveEvent;

public class Blocker implements Listener{

/**
 * Last wall-clock second (epoch milliseconds divided by 1000) seen by the tick counter; a change
 * in this value marks the end of a one-second window.
 */
private long second = 0;
/**
 * Running TPS estimate; 0 until the first completed window, which the average code treats as "no
 * value yet".
 */
private double tps = 0;
private GLClassMain plugin;

/**
 * Both tasks run on the main thread. The monitor lambda reads this.plugin only when it fires, 6000
 * ticks later, so the assignment at the end of the constructor has happened by then.
 */
public Blocker(GLClassMain plugin){
    // Counts ticks per wall-clock second and keeps a running average as the TPS estimate
    Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(GLClassMain.getInstance(), new Runnable(){
      long sec;
      int ticks;
      public void run() {
        // The task runs once per tick after a 20-tick delay, so the number of runs inside one
        // wall-clock second is the measured tick rate.
        this.sec = (System.currentTimeMillis() / 1000L);
        if (Blocker.this.second == this.sec) {
          this.ticks += 1;
        } else {
          Blocker.this.second = this.sec;
          // Each finished second is averaged with the previous estimate, halving the weight of
          // older seconds. For example, an estimate of 20.0 followed by a window of 18 ticks gives
          // (20 + 18) / 2 = 19.0. Ticks is reset to 1 because the current run already belongs to
          // the new second.
          Blocker.this.tps = (Blocker.this.tps == 0.0D ? this.ticks : (Blocker.this.tps + this.ticks) / 2.0D);
          this.ticks = 1;
        }
      }
    }, 20L, 1L); 
    // Runs every 6000 ticks, about five minutes at 20 ticks per second. Thresholds and messages
    // are re-read each time, so config edits apply to the next check.
    Bukkit.getScheduler().runTaskTimer(GLClassMain.getInstance(), () -> {
    	int free = this.plugin.getConfig().getInt("Optimization.freeMemory");
    	int minTps = this.plugin.getConfig().getInt("Optimization.freeTPS");
    	String prefix = this.plugin.getConfig().getString("Messages.Prefix");
    	 String pex = this.plugin.getConfig().getString("Memory.permission");
    	
        // Usable heap is the part not yet reserved (max minus total) plus the free part of the
        // reserved heap, converted from bytes to MB. For example, with 4096 MB max, 3072 MB total
        // and 512 MB free, this gives 1536 MB.
        if ((Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory()) / 1048576L < free)
        {
          System.out.println("The server is currently low on memory");
          // Bukkit.broadcast delivers only to holders of the configured permission, so ordinary
          // players never see these warnings.
          Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&', String.valueOf(prefix) + " The server is currently low on memory. Free memory: " + (Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory()) / 1048576L + " MB"), pex);
        }
        
        // Compared against the running average rather than the last second, so a single slow
        // second does not trigger the warning on its own.
        if (this.tps < minTps)
        {
          System.out.println("The server is currently low on tps");
          Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&', String.valueOf(prefix) + " The server is currently low on tps. TPS: " + this.tps), pex);
        }
    }
     , 6000L, 6000L);
    this.plugin = plugin;
}

@EventHandler
public void Chat(AsyncPlayerChatEvent e) {
	String message = this.plugin.getConfig().getString("Messages.WordsMessage");
	String prefix = this.plugin.getConfig().getString("Messages.Prefix");
	// The message is lowercased and split on single spaces, and each token must equal a list entry
	// exactly. DisableWords entries therefore need to be lowercase, and a token with punctuation
	// attached, such as "word,", does not match "word".
	if(Stream.of(e.getMessage().toLowerCase().split(" ")).anyMatch(this.plugin.getConfig().getStringList("DisableWords")::contains)) {
		// The AllowWords list holds player names, not words; a listed player may send blocked
		// words.
		if(this.plugin.getConfig().getStringList("AllowWords").contains(e.getPlayer().getName())) {
			e.setCancelled(false);
		} else {
			e.setCancelled(true);
			e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(prefix)+" " + message));
		}
	}
}

@EventHandler
public void Tab(TabCompleteEvent e) {
if(!this.plugin.getConfig().getBoolean("Tab.enable")) return;
	e.setCancelled(true);
}

@EventHandler
public void Place(BlockPlaceEvent e) {
	String message = this.plugin.getConfig().getString("Messages.BlockMessage");
	String prefix = this.plugin.getConfig().getString("Messages.Prefix");
	// Compares the placed block's material name, such as "TNT", so DisableBlock entries must use
	// the upper-case material names.
	if(this.plugin.getConfig().getStringList("DisableBlock").contains(e.getBlock().getType().toString())) {
		if(this.plugin.getConfig().getStringList("AllowBlock").contains(e.getPlayer().getName())) {
			e.setCancelled(false);
		} else {
			e.setCancelled(true);
			e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(prefix)+" " + message));
		}
	}
}

@EventHandler
public void Command(PlayerCommandPreprocessEvent e){
	String message = this.plugin.getConfig().getString("Messages.CommandMessage");
	String prefix = this.plugin.getConfig().getString("Messages.Prefix");
	// The command text keeps its leading slash and only the first token is lowercased. "/Op Steve"
	// becomes "/op", so DisableCMD entries need the slash and lowercase letters.
	if(this.plugin.getConfig().getStringList("DisableCMD").contains(e.getMessage().split(" ")[0].toLowerCase())) {
		if(this.plugin.getConfig().getStringList("AllowCMD").contains(e.getPlayer().getName())) {
			e.setCancelled(false);
		} else {
			e.setCancelled(true);
			e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(prefix)+" " + message));
		}
	} 
}

@EventHandler
public void Move(PlayerMoveEvent e){
// With the flag on, every player's movement is cancelled. Only names listed under DisableMove are
// left free to move.
if(!this.plugin.getConfig().getBoolean("Move.enable")) return;
	if(this.plugin.getConfig().getStringList("DisableMove").contains(e.getPlayer().getName())) {
		e.setCancelled(false);
	} else {
		e.setCancelled(true);
	}
}

@EventHandler
public void Login(PlayerLoginEvent e){
	String message = this.plugin.getConfig().getString("Messages.KickMessage");
	// "||" in the configured text becomes a line break on the disconnect screen.
	message = message.replace("||", "\n");
	// Matching is by exact, case-sensitive player name; the login is refused before the player
	// joins the world.
	if(this.plugin.getConfig().getStringList("DisableNickName").contains(e.getPlayer().getName())) {
		e.disallow(PlayerLoginEvent.Result.KICK_OTHER ,ChatColor.translateAlternateColorCodes('&', message));
	}
}

@EventHandler
public void Damage(EntityDamageEvent e){
if(!this.plugin.getConfig().getBoolean("Damage.enable")) return;
	e.setCancelled(true);
}

@EventHandler
public void Tame(EntityTameEvent e){
if(!this.plugin.getConfig().getBoolean("Tame.enable")) return;
	e.setCancelled(true);
	String prefix = this.plugin.getConfig().getString("Messages.Prefix");
	String message = this.plugin.getConfig().getString("Messages.TameMessage");
	// The owner is looked up again by name among online players to get something that can receive
	// a chat message.
	Bukkit.getPlayer(e.getOwner().getName()).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(prefix) + " " + message));
}

@EventHandler
public void blockerExplosion(ExplosionPrimeEvent e){
// The same Explosion.enable flag also governs the block-explosion handler below, so both kinds of
// explosion are switched together.
if(!this.plugin.getConfig().getBoolean("Explosion.enable")) return;
	e.setCancelled(true);
}

@EventHandler
public void blockerBlockExplosion(BlockExplodeEvent e){
if(!this.plugin.getConfig().getBoolean("Explosion.enable")) return;
	e.setCancelled(true);
}

@EventHandler
public void Spreading(BlockFromToEvent e){
// Covers block-to-block flow, such as liquids spreading.
if(!this.plugin.getConfig().getBoolean("Spreading.enable")) return;
	e.setCancelled(true);
}

@EventHandler
public void FoodLevelChangeEvent(FoodLevelChangeEvent e) {
if(!this.plugin.getConfig().getBoolean("FoodChange.enable")) return;
    e.setCancelled(true);
 }

@EventHandler
public void LightningStrikeEvent(LightningStrikeEvent e) {
if(!this.plugin.getConfig().getBoolean("Lighting.enable")) return;
    e.setCancelled(true);
}

@EventHandler
public void EntityCombustByEntityEvent(EntityCombustByEntityEvent e) {
if(!this.plugin.getConfig().getBoolean("DamageCombust.enable")) return;
	e.setCancelled(true);
}

@EventHandler
public void PlayerFishEvent(PlayerFishEvent e) {
if(!this.plugin.getConfig().getBoolean("Fish.enable")) return;
	e.setCancelled(true);
	String message = this.plugin.getConfig().getString("Messages.FishMessage");
	String prefix = this.plugin.getConfig().getString("Messages.Prefix");
	e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',
			String.valueOf(prefix) + " " + message));
}

@EventHandler
public void PlayerPortalEvent(PlayerPortalEvent e)
{
	if(!this.plugin.getConfig().getBoolean("Portals.enable")) return;
    e.setCancelled(true);
    String message = this.plugin.getConfig().getString("Messages.PortalsMessage");
    String prefix = this.plugin.getConfig().getString("Messages.Prefix");
    e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',
			String.valueOf(prefix) + " " + message));
}

@EventHandler
public void PlayerToggleFlightEvent(PlayerToggleFlightEvent e){
	if(!this.plugin.getConfig().getBoolean("Fly.enable")) return;
	e.setCancelled(true);
	String message = this.plugin.getConfig().getString("Messages.FlyMessage");
    String prefix = this.plugin.getConfig().getString("Messages.Prefix");
    // Besides cancelling the toggle, the player is forced out of flight in case they are already
    // airborne.
    e.getPlayer().setFlying(false);
    e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',
			String.valueOf(prefix) + " " + message));
}

@EventHandler
public void PlayerArmorStandManipulateEvent(PlayerArmorStandManipulateEvent e) {
	if(!this.plugin.getConfig().getBoolean("ArmorStand.enable")) return;
	e.setCancelled(true);
	String prefix = this.plugin.getConfig().getString("Messages.Prefix");
	String message = this.plugin.getConfig().getString("Messages.ArmorStandMessage");
	e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(prefix) + " " + message));
}

@EventHandler
public void WorldSaveEvent(WorldSaveEvent e) {
	if(!this.plugin.getConfig().getBoolean("BroadcastSaveWorld.enable")) return;
	String message = this.plugin.getConfig().getString("Messages.BroadcastSaveWorldMessage");
	// Only worlds named in the "World" list announce their saves. The message goes solely to
	// holders of the configured permission.
	if(this.plugin.getConfig().getStringList("World").contains(e.getWorld().getName())){
		String pex = this.plugin.getConfig().getString("BroadcastSaveWorld.PermissionViewBroadcastAboutSaveWorld");
		String prefix = this.plugin.getConfig().getString("Messages.Prefix");
		Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&',String.valueOf(prefix) + " " + message), pex);
		return;
	} else {
		return;
	}
}

@EventHandler
public void PotionSplashEvent(PotionSplashEvent e) {
	if(!this.plugin.getConfig().getBoolean("PotionSplash.enable")) return;
	e.setCancelled(true);
}

@EventHandler
public void EntityToggleGlideEvent(EntityToggleGlideEvent e){
	if(!this.plugin.getConfig().getBoolean("Elitry.enable")) return;
	e.setCancelled(true);
	String message = this.plugin.getConfig().getString("Messages.ElitryMessage");
	String prefix = this.plugin.getConfig().getString("Messages.Prefix");
	Bukkit.getPlayer(e.getEntity().getName()).sendMessage(ChatColor.translateAlternateColorCodes('&',String.valueOf(prefix) + " " + message));	
}

@EventHandler
public void onJoin(PlayerJoinEvent event)
{
	String prefix = this.plugin.getConfig().getString("Messages.Prefix");
// The join broadcast is gated on the joining player holding the permission stored at the literal
// key "Join..permission". Prefix and suffix come from plugin.chat for that player.
if (event.getPlayer().hasPermission(this.plugin.getConfig().getString("Join..permission")))
{
  String message = this.plugin.getConfig().getString("Join..Message");
  message = message.replace("%player%", event.getPlayer().getName());
  message = message.replace("%prefix%", this.plugin.chat.getPlayerPrefix(event.getPlayer()));
  message = message.replace("%suffix%", this.plugin.chat.getPlayerSuffix(event.getPlayer()));
  Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
}

// Hour and minute are stored under the player's name, and the config file is saved on every join,
// so each join writes to disk.
this.plugin.getConfig().set(event.getPlayer().getName() + ".JoinHour", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
this.plugin.getConfig().set(event.getPlayer().getName() + ".JoinMinute", Calendar.getInstance().get(Calendar.MINUTE));
this.plugin.saveConfig();

String messageIP = this.plugin.getConfig().getString("Messages.KickIPMessage");
messageIP = messageIP.replace("||", "\n");

// The raw IP text of the connection is used both for the block list and for the operator check
// below.
String address = event.getPlayer().getAddress().getAddress().getHostAddress();

// This check runs before the operator check, so a blocked address is kicked even for operators.
if(this.plugin.getConfig().getStringList("DisableIP").contains(address)) {
	event.getPlayer().kickPlayer(ChatColor.translateAlternateColorCodes('&', messageIP));
	return;
}


// Only operators go through address protection. An operator without a saved "<name>.IP" entry is
// only warned and stays connected.
if(event.getPlayer().isOp()) {

	String savedIP = this.plugin.getConfig().getString(event.getPlayer().getName() + ".IP");
	if (this.plugin.getConfig().getString(event.getPlayer().getName() + ".IP") == null){
		event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(prefix) + " &c&lWARNING. &fYou not security, please contact the administration to enable account protection."));
		return;
	}
	
	String messageProtection = this.plugin.getConfig().getString("Messages.KickProtectionFalseMessage");
	messageProtection = messageProtection.replace("||", "\n");
	
	// The stored IP is trimmed, so stray spaces in the config do not cause a mismatch. Any other
	// difference from the current address kicks the operator.
	if (address.equals(savedIP.trim())) {
		event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(prefix) + " &aProtection passed")); 
	} else {
		event.getPlayer().kickPlayer(ChatColor.translateAlternateColorCodes('&', messageProtection));
	} 

} 

}

@EventHandler
public void onQuit(PlayerQuitEvent e)
{
	// Mirrors the join broadcast, using the "Quit..permission" and "Quit..Message" keys with the
	// same placeholders.
	if (e.getPlayer().hasPermission(this.plugin.getConfig().getString("Quit..permission")))
	{
	  String message = this.plugin.getConfig().getString("Quit..Message");
	  message = message.replace("%player%", e.getPlayer().getName());
	  message = message.replace("%prefix%", this.plugin.chat.getPlayerPrefix(e.getPlayer()));
	  message = message.replace("%suffix%", this.plugin.chat.getPlayerSuffix(e.getPlayer()));
	  Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
}

@EventHandler
public void handle(EntityDamageByEntityEvent e)
{
	if(!this.plugin.getConfig().getBoolean("DamageIsCreative.enable")) return;
	
	// Only direct hits are covered. For an arrow or other projectile the damager is the projectile
	// entity, not a Player, so the handler returns without cancelling.
	if (!(e.getDamager() instanceof Player))
	{
		return;
	}

	// Damage dealt by players in creative mode is cancelled, and the attacker is told why.
	// Attackers in any other game mode are left alone.
	if (((Player) e.getDamager()).getGameMode().equals(GameMode.CREATIVE))
    {
		e.setCancelled(true);
		String prefix = this.plugin.getConfig().getString("Messages.Prefix");
		e.getDamager().sendMessage(ChatColor.translateAlternateColorCodes('&', String.valueOf(prefix) + " " + this.plugin.getConfig().getString("Messages.DamageIsCreativeMessage")));
		return;
	} else {
		return;
	}
}

}
