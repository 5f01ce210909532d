// Bukkit stand-in.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	Plugin getPlugin(String name);

	void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin);

	void callEvent(Event event);
}
