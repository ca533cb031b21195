// Stand-in de Minecraft.
package net.minecraft.world.entity;

public record ExperienceOrb(int value) {
    public int getValue() { return value; }
}
