/*
 * Decides whether a player holds a permission node by asking PermissionsEx, then bPermissions,
 * then the server's own check. setupPermissions must run first: it probes the plugin manager,
 * stores the matching manager and sets one flag, and hasPermission branches on those flags. When
 * the plugin's Perms switch is off, only operator status or the caller's default decides.
 */
package me.Belnorex.SafeExplosions;

import de.bananaco.permissions.Permissions;
import de.bananaco.permissions.info.InfoReader;
import de.bananaco.permissions.worlds.WorldPermissionsManager;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PermissionsHandler {
	
	
	private SafeExplosions plugin;
	
	public PermissionsHandler(SafeExplosions pl){
		plugin = pl;
	}

		
	Boolean PEXB = false;
	public PermissionManager pexPermissions;
	
	public WorldPermissionsManager bPermS;
	public InfoReader bInfoR;
    Boolean bPermB = false;
	
	/**
	 * With Perms on, def is never consulted; e.g. a non-op on the built-in branch without the node
	 * gets false even if def is true.
	 */
	public boolean hasPermission(Player p, String perm, boolean def){
		if(plugin.Perms == true){
	    	if (PEXB == true)
				return pexPermissions.getUser(p).has(perm);
	    	else if (bPermB == true){
    			// bPermissions is read through its info value: any non-empty string counts as
    			// granted, null or empty as denied.
    			String bPerm = bInfoR.getValue(p, perm);
				if (bPerm == null || bPerm.isEmpty())
					return false;
				else
					return true;
			}
			else
				if (p.isOp() || p.hasPermission(perm))
					return true;
				else 
					return false;
		}else{
			if (p.isOp() || def)
				return true;
			else
				return false;
		}
	}
    
    /**
     * PermissionsEx wins when both plugins are installed, because its check comes first and the
     * else-if then skips bPermissions.
     */
    public void setupPermissions(){
        
        //check for perm plugins
        if (plugin.getServer().getPluginManager().getPlugin("PermissionsEx") != null){
        	pexPermissions =  PermissionsEx.getPermissionManager();
        	PEXB = true;
        	System.out.println("[BelnorexPermHandler] Listening to PermissionsEX.");
        } else if (plugin.getServer().getPluginManager().getPlugin("bPermissions") != null){
        	bInfoR = Permissions.getInfoReader();
        	bPermS = Permissions.getWorldPermissionsManager();
        	bPermB = true;
        	System.out.println("[BelnorexPermHandler] Listening to bPermissions.");
        } else System.out.println("[BelnorexPermHandler] No custom permission plugins found, using original permissions.");
        
    }
	
}
