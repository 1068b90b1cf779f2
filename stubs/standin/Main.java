// Stand-in host: the console that does the server's part. It makes the server with one world, loads
// the plug-in that plugin.yml names, ticks 20 times a second and runs each typed line on that thread.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.WorldCreator;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {
    public static Host host;
    private static boolean running;

    /** Makes the server, loads the plug-in from plugin.yml (data folder under pluginsFolder) and enables it. */
    public static void start(File pluginsFolder) throws ReflectiveOperationException {
        host = new Host();
        Bukkit.setServer(host);
        Bukkit.createWorld(new WorldCreator("world"));
        Map<String, Object> description = new Yaml().load(Main.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        String name = (String) description.get("name");
        plugin.init(name, new File(pluginsFolder, name));
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
        commands.forEach((label, settings) -> {
            PluginCommand command = new PluginCommand(plugin);
            // Only the label and its aliases are registered, while a server also accepts each one
            // prefixed with the plug-in name and a colon.
            host.commands.put(label.toLowerCase(), command);
            if (settings != null && settings.get("aliases") instanceof List<?> aliases) {
                aliases.forEach(alias -> host.commands.put(alias.toString().toLowerCase(), command));
            }
        });
        host.plugins.add(plugin);
        host.enablePlugin(plugin);
        running = true;
    }

    /** Runs one console line: see the README for what each does. */
    public static void line(String line) {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "stop" -> {
                // Only the plug-ins are disabled, while a server that stops also saves its worlds
                // and disconnects its players.
                host.disablePlugins();
                running = false;
            }
            case "join" -> host.join(words[1], words[2]);
            case "quit" -> {
                if (host.players.containsKey(words[1])) host.quit(words[1]);
                else Host.print(words[1] + " is not online");
            }
            case "op" -> host.ops.add(words[1]);
            case "whitelist" -> host.whitelist.add(words[1]);
            default -> {
                if (words[0].endsWith(":")) {
                    String name = words[0].substring(0, words[0].length() - 1);
                    StandInPlayer player = host.players.get(name);
                    if (player == null) Host.print(name + " is not online");
                    else host.say(player, line.substring(line.indexOf(':') + 1).trim());
                } else {
                    host.dispatch(host.console, line);
                }
            }
        }
        host.disconnectKicked();
    }

    public static void main(String[] args) throws Exception {
        start(new File("plugins"));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        Host.print("Server started; type a line, or stop.");
        while (running) {
            long next = System.currentTimeMillis() + 50;
            host.tick();
            for (String line; running && (line = lines.poll()) != null; ) {
                if (line.isBlank()) continue;
                try {
                    line(line);
                } catch (RuntimeException e) {
                    e.printStackTrace(System.out);
                }
            }
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
    }
}
