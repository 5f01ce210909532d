// PermissionsEx stand-in.
package ru.tehkode.permissions;

import org.bukkit.entity.Player;

public class PermissionManager {
	public PermissionUser getUser(Player player) {
		// Defers to Player.hasPermission, while PermissionsEx answers from its own permission
		// data.
		return player::hasPermission;
	}
}
