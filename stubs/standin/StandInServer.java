// Stand-in for a Bukkit server: loads the plug-in from plugin.yml and reads console lines (README).
package standin;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final Map<String, Plugin> installed = new HashMap<>();
	private final List<Object[]> listeners = new ArrayList<>();
	private final Map<String, StandInPlayer> players = new HashMap<>();
	private final Map<String, Map<String, List<String>>> commands;
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public StandInServer(File plugins, String... permissionPlugins) throws Exception {
		for (String name : permissionPlugins)
			installed.put(name, new JavaPlugin());
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, List<String>>>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(this, new PluginDescriptionFile("" + yml.get("version")), new File(plugins, (String) yml.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"), args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			try {
				server.line(line);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		server.plugin.onDisable();
	}

	public void line(String line) {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
		case "player" -> {
			Set<String> nodes = new HashSet<>(Arrays.asList(w).subList(2, w.length));
			players.put(w[1], new StandInPlayer(nodes.remove("op"), nodes, null));
		}
		case "as" -> command(players.get(w[1]), Arrays.copyOfRange(w, 2, w.length));
		case "explode" -> report(new EntityExplodeEvent(entity(w[1], new Location(world(w[2]), Double.parseDouble(w[3])))), "Explosion went off.");
		case "damage" -> {
			Location at = new Location(world("world"), Double.parseDouble(w[2]));
			StandInPlayer p = players.get(w[1]);
			Entity who = p == null ? entity(w[1], at) : new StandInPlayer(p.isOp(), p.nodes(), at);
			report(new EntityDamageEvent(who, EntityDamageEvent.DamageCause.valueOf(w[3])), "Damage taken.");
		}
		default -> command(System.out::println, w);
		}
	}

	private void report(Event event, String otherwise) {
		callEvent(event);
		System.out.println(event.isCancelled() ? "Cancelled." : otherwise);
	}

	private void command(CommandSender sender, String[] w) {
		String label = w[0].toLowerCase();
		for (Map.Entry<String, Map<String, List<String>>> c : commands.entrySet())
			if (c.getKey().equals(label) || c.getValue().get("aliases").contains(label)) {
				plugin.onCommand(sender, new Command(), w[0], Arrays.copyOfRange(w, 1, w.length));
				return;
			}
		System.out.println("Unknown command: " + w[0]);
	}

	private static Entity entity(String kind, Location at) {
		return switch (kind) {
		case "tnt" -> (TNTPrimed) () -> at;
		case "creeper" -> (Creeper) () -> at;
		case "fireball" -> (Fireball) () -> at;
		default -> () -> at;
		};
	}

	private static World world(String name) {
		return new World() {
			public String getName() {
				return name;
			}

			public boolean createExplosion(Location loc, float power) {
				System.out.println("Explosion effect in " + name + " at Y " + loc.getY() + ", power " + power);
				return true;
			}
		};
	}

	public PluginManager getPluginManager() {
		return this;
	}

	/**
	 * Each name passed to the constructor maps to a plain JavaPlugin, so only whether the plugin
	 * is present can be checked; Bukkit returns the loaded plugin's own instance.
	 */
	public Plugin getPlugin(String name) {
		return installed.get(name);
	}

	/**
	 * The plugin argument is ignored here, while Bukkit uses it when registering the listener.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		listeners.add(new Object[] { type, listener, priority });
		listeners.sort(Comparator.comparing(l -> (Event.Priority) l[2]));
	}

	public void callEvent(Event event) {
		for (Object[] l : listeners)
			if (l[0] == event.getType() && l[1] instanceof EntityListener el)
				if (event instanceof EntityExplodeEvent e)
					el.onEntityExplode(e);
				else
					el.onEntityDamage((EntityDamageEvent) event);
	}

	private record StandInPlayer(boolean isOp, Set<String> nodes, Location getLocation) implements Player {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			return nodes.contains(name);
		}
	}
}
