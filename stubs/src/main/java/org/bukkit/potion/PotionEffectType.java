// Stand-in for the server API: the potion effect types the server knows, by name.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW, FAST_DIGGING, SLOW_DIGGING, INCREASE_DAMAGE, HEAL, HARM, JUMP, CONFUSION, REGENERATION, DAMAGE_RESISTANCE,
	FIRE_RESISTANCE, WATER_BREATHING, INVISIBILITY, BLINDNESS, HUNGER, WEAKNESS, POISON, WITHER, HEALTH_BOOST,
	ABSORPTION, SATURATION, GLOWING, LEVITATION, LUCK, UNLUCK, NIGHT_VISION;

	public static PotionEffectType getByName(String name) {
		for (PotionEffectType t : values()) {
			if (t.name().equalsIgnoreCase(name)) {
				return t;
			}
		}
		return null;
	}
}
