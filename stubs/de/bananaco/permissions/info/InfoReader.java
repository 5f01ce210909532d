// bPermissions stand-in.
package de.bananaco.permissions.info;

import org.bukkit.entity.Player;

public class InfoReader {
	public String getValue(Player player, String node) {
		return player.hasPermission(node) ? "true" : null;
	}
}
