// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {
	private final Entity entity;

	public EntityExplodeEvent(Entity entity) {
		super(Type.ENTITY_EXPLODE);
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	/**
	 * Taken from the entity in this stub, whereas Bukkit keeps the explosion's own location.
	 */
	public Location getLocation() {
		return entity.getLocation();
	}
}
