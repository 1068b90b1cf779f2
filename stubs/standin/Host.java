// Stand-in host: a plain replacement for the Minecraft server that loads this plug-in. It keeps the
// worlds, players, ops and whitelist, dispatches commands, delivers events and runs tasks on ticks.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class Host implements Server, PluginManager, BukkitScheduler, ServicesManager {
    public final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    public final Map<String, org.bukkit.World> worlds = new LinkedHashMap<>();
    public final Set<String> ops = new LinkedHashSet<>();
    public final Set<String> whitelist = new LinkedHashSet<>();
    final Map<String, Integer> played = new HashMap<>();
    final Map<String, PluginCommand> commands = new HashMap<>();
    final List<Plugin> plugins = new ArrayList<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    /**
     * Only Chat is offered, fixed when the host is made, while a server's ServicesManager hands
     * out whatever providers plug-ins registered.
     */
    private final Map<Class<?>, Object> services = Map.of(Chat.class, new Chat());
    private int lastTaskId;
    private long ticks;

    /** The console holds every permission. */
    public final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { print(message); }

        public boolean hasPermission(String name) { return true; }
    };

    /** Prints a line with the colour codes taken out, as a plain terminal shows it. */
    static void print(String line) {
        System.out.println(line.replaceAll("§.", ""));
    }

    public PluginManager getPluginManager() { return this; }

    public BukkitScheduler getScheduler() { return this; }

    public ServicesManager getServicesManager() { return this; }

    /**
     * This is a fixed text, where a server reports its API version.
     */
    public String getBukkitVersion() { return "stand-in"; }

    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

    public <T> T load(Class<T> service) { return service.cast(services.get(service)); }

    /** Runs a command line (without its slash) by name or alias, as the sender. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null || !command.getPlugin().isEnabled()) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Connects a player: the login event, then (unless it was refused) the join event. */
    public void join(String name, String ip) {
        StandInPlayer player = new StandInPlayer(name, ip, worlds.values().iterator().next().getSpawnLocation());
        PlayerLoginEvent login = new PlayerLoginEvent(player);
        callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            print(name + " could not log in: " + login.getKickMessage());
            return;
        }
        players.put(name, player);
        print(name + " joined the game");
        callEvent(new PlayerJoinEvent(player));
    }

    public void quit(String name) {
        callEvent(new PlayerQuitEvent(players.get(name)));
        players.remove(name);
        print(name + " left the game");
    }

    /** A kicked player leaves after the current tick or line, as a server drops a connection. */
    void disconnectKicked() {
        for (StandInPlayer player : new ArrayList<>(players.values())) {
            if (player.kicked) quit(player.getName());
        }
    }

    /** A player's line: a command (after the pre-process event) or chat shown to everyone. */
    public void say(StandInPlayer player, String text) {
        if (text.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
            callEvent(event);
            if (!event.isCancelled()) dispatch(player, text.substring(1));
        } else {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
            // The event is fired on the caller's thread, while a server fires player chat off the
            // main thread.
            callEvent(event);
            if (!event.isCancelled()) Bukkit.broadcastMessage("<" + player.getName() + "> " + text);
        }
    }

    /** Hands the event to each registered handler whose parameter type it is. */
    public void callEvent(Event event) {
        // Handlers run in registration order, while a server sorts them by EventPriority and skips
        // cancelled events for ignoreCancelled handlers.
        for (Map.Entry<Listener, Plugin> entry : new ArrayList<>(listeners.entrySet())) {
            for (Method method : entry.getKey().getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(entry.getKey(), event);
                    } catch (InvocationTargetException e) {
                        // A failing handler stops the event here, while a server logs the error
                        // and goes on to the next handler.
                        throw new RuntimeException("Could not pass " + event.getClass().getSimpleName() + " to " + entry.getValue().getName(), e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

    public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }

    public void enablePlugin(Plugin plugin) { ((JavaPlugin) plugin).setEnabled(true); }

    /** Disables the plug-in, cancels its tasks and drops its listeners. */
    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
        tasks.values().removeIf(task -> task.plugin == plugin);
        listeners.values().removeIf(plugin::equals);
    }

    public void disablePlugins() { plugins.forEach(this::disablePlugin); }

    private static class Task implements BukkitTask {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long next;

        Task(int id, Plugin plugin, Runnable runnable, long next, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        public int getTaskId() { return id; }
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        Task scheduled = new Task(++lastTaskId, plugin, task, ticks + Math.max(1, delay), Math.max(1, period));
        tasks.put(scheduled.id, scheduled);
        return scheduled;
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    public boolean isQueued(int taskId) { return tasks.containsKey(taskId); }

    /** One server tick: players' time goes on, due tasks run, kicked players leave. */
    public void tick() {
        ticks++;
        players.keySet().forEach(name -> played.merge(name, 1, Integer::sum));
        for (Task task : new ArrayList<>(tasks.values())) {
            if (task.next <= ticks && tasks.containsKey(task.id)) {
                task.next += task.period;
                task.runnable.run();
            }
        }
        disconnectKicked();
    }
}
