// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	/**
	 * Bukkit's DamageCause has many more causes than these four.
	 */
	public enum DamageCause { BLOCK_EXPLOSION, ENTITY_EXPLOSION, FALL, FIRE }

	private final Entity entity;
	private final DamageCause cause;

	public EntityDamageEvent(Entity entity, DamageCause cause) {
		super(Type.ENTITY_DAMAGE);
		this.entity = entity;
		this.cause = cause;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}
}
