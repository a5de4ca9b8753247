// Stand-in for the server API: an effect of a type, for a number of ticks, at an amplifier (level - 1).
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	public String toString() {
		return type + " amplifier " + amplifier + " for " + duration + " ticks";
	}
}
