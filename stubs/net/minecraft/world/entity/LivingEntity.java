// Stand-in de Minecraft.
package net.minecraft.world.entity;

/**
 * Concrete here; Minecraft's is abstract.
 */
public class LivingEntity {
}
