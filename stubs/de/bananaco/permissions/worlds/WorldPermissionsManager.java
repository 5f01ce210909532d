// bPermissions stand-in.
package de.bananaco.permissions.worlds;

public class WorldPermissionsManager {
}
