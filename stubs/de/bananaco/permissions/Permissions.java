// bPermissions stand-in.
package de.bananaco.permissions;

import de.bananaco.permissions.info.InfoReader;
import de.bananaco.permissions.worlds.WorldPermissionsManager;

public class Permissions {
	public static InfoReader getInfoReader() {
		return new InfoReader();
	}

	public static WorldPermissionsManager getWorldPermissionsManager() {
		return new WorldPermissionsManager();
	}
}
