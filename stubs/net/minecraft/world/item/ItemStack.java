// Stand-in de Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(false, 0);
    private final boolean food;
    private final int maxDamage;
    private int damage;

    public ItemStack(boolean food, int maxDamage) {
        this.food = food;
        this.maxDamage = maxDamage;
    }

    public boolean isEmpty() { return this == EMPTY || isDamageableItem() && damage >= maxDamage; }
    public boolean isDamageableItem() { return maxDamage > 0; }
    public boolean has(DataComponents type) { return food; }
    public int getDamageValue() { return damage; }
    /**
     * Only adds to damage, while Minecraft also applies Unbreaking and breaks the stack at max
     * damage.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) { damage += amount; }

    public String toString() { return this == EMPTY ? "-" : isEmpty() ? "cassé" : damage + "/" + maxDamage; }
}
