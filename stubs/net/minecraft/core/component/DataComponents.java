// Stand-in de Minecraft.
package net.minecraft.core.component;

public enum DataComponents {
    FOOD
}
