// Stand-in de Minecraft.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ServerPlayer extends LivingEntity {
    private final MinecraftServer server;
    private final Component name;
    private final Level level = new Level();
    private final FoodData foodData = new FoodData();
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private float health = 20;
    public Component actionBar = Component.literal("");
    public int totalExperience;

    public ServerPlayer(MinecraftServer server, String name) {
        this.server = server;
        this.name = Component.literal(name);
    }

    public MinecraftServer getServer() { return server; }
    public Level level() { return level; }
    public Component getName() { return name; }
    public boolean isAlive() { return health > 0; }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(20, health)); }
    public FoodData getFoodData() { return foodData; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); }
    public void addEffect(MobEffectInstance effect) { effects.add(effect); }
    public List<MobEffectInstance> getActiveEffects() { return effects; }
    /**
     * Only totalExperience grows here, while Minecraft also updates the level and level progress.
     */
    public void giveExperiencePoints(int points) { totalExperience += points; }
    /**
     * The overlay flag is ignored, so every message lands in actionBar, whereas Minecraft sends
     * non-overlay messages to chat.
     */
    public void displayClientMessage(Component message, boolean overlay) { actionBar = message; }
}
