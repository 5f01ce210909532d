// PermissionsEx stand-in.
package ru.tehkode.permissions.bukkit;

import ru.tehkode.permissions.PermissionManager;

public class PermissionsEx {
	public static PermissionManager getPermissionManager() {
		// A new manager per call here, unlike PermissionsEx, which returns its loaded plugin's
		// single manager.
		return new PermissionManager();
	}
}
