// Stand-in de Minecraft.
package net.minecraft.world.effect;

public enum MobEffects {
    REGENERATION, ABSORPTION, FIRE_RESISTANCE
}
