// Bukkit stand-in.
package org.bukkit;

public interface World {
	String getName();

	boolean createExplosion(Location loc, float power);
}
