// Bukkit stand-in.
package org.bukkit.event;

public abstract class Event {
	/**
	 * Bukkit's Event.Type lists many more types than these two.
	 */
	public enum Type { ENTITY_EXPLODE, ENTITY_DAMAGE }

	public enum Priority { Lowest, Low, Normal, High, Highest, Monitor }

	private final Type type;
	private boolean cancelled;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
