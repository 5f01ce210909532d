/*
 * Turns qualifying explosions into harmless effects. onEntityExplode cancels explosions from
 * primed TNT, creepers and fireballs whose type switch is on, whose world is not in the ignore
 * list and whose Y is at or above Allowed, optionally replaying a zero-power explosion for its
 * sound. onEntityDamage separately cancels explosion damage to players at or above that height
 * when NoDamage is set. Both read the settings fields that SafeExplosions loads.
 */
package me.Belnorex.SafeExplosions;

import org.bukkit.Location;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityListener;

public class SEEntityListener extends EntityListener{
	
	private SafeExplosions plugin;
	
	public void onEntityDamage(EntityDamageEvent event) {
        Entity ent = event.getEntity();
                
        if(!(ent instanceof Player))
        	return;
        
        // Players below Allowed keep the damage, matching the depth where onEntityExplode leaves
        // explosions alone.
        if(ent.getLocation().getY() < plugin.Allowed){
        	return; //wait for explosion event
        }
       
        if(event.getCause().equals(EntityDamageEvent.DamageCause.BLOCK_EXPLOSION) || event.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_EXPLOSION))
        	if(plugin.NoDamage)
        		event.setCancelled(true);
        
	}
	
	public void onEntityExplode(EntityExplodeEvent event) {
		if(event.isCancelled()){ //if already cancel, means another plugin canceled it.
			System.out.println("[SafeExplosions] Unable to make explosion effect as a plugin already disabled it!");
			return;
		}
		Location loc = event.getLocation();
        if(plugin.Ignore.contains(loc.getWorld().getName()))
        	return;
		if(loc.getY() < plugin.Allowed){
			return;
		}

        
		Entity ent = event.getEntity();
        if(!plugin.TNT && ent instanceof TNTPrimed)
        	return;
        if(!plugin.Creep && ent instanceof Creeper)
        	return;
        if(!plugin.Ball && ent instanceof Fireball)
        	return; 
        // Every other explosion source, even with all three switches on, is left untouched.
        if(!(ent instanceof TNTPrimed) && !(ent instanceof Creeper) && !(ent instanceof Fireball))
        	return; //if it's not tnt / creeper / fireball, then return.
        // A power of 0 gives the explosion effect without breaking blocks, after which the real
        // event is cancelled.
        if(!plugin.NoSound)
        	loc.getWorld().createExplosion(loc, 0.0F); 
		
		event.setCancelled(true);
	}
	
	public SEEntityListener(SafeExplosions pl){
		plugin = pl;
	}
}
