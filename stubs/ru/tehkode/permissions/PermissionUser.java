// PermissionsEx stand-in.
package ru.tehkode.permissions;

public interface PermissionUser {
	boolean has(String node);
}
