/*
 * Links all players on a server into one pool of health, food and saturation, and also shares
 * damage, armor wear and experience. A per-tick check copies any player's changed values into the
 * shared fields and pushes them to every living player. The damage handler subtracts the same
 * amount from the other players, a totem drops everyone to low health with effects, and joining
 * loads the shared values. The isSyncing flag is raised around the loops that change other
 * players, and the damage and XP handlers return early while it is set.
 */
package com.brilarel.brilarel.events;

import java.util.List;
import java.util.Random;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingUseTotemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Shared values live only in these instance fields, so a new handler starts at 20 health, 20 food
 * and 5 saturation.
 */
public class SharedEventHandler {

    // --- MÉMOIRE PARTAGÉE ---
    private float globalHealth = 20.0f;
    private int globalFood = 20;
    private float globalSaturation = 5.0f;

    /**
     * Set true only inside onPlayerDamage, onUseTotem and onPlayerPickupXP while they loop over
     * players.
     */
    private boolean isSyncing = false;

    /**
     * The section sign starts a Minecraft formatting code, and every broadcast message begins with
     * this prefix.
     */
    private final String PREFIX = "§2[Vie] ";
    private final Random random = new Random();

    // --- LISTE DES MESSAGES ---
    private final String[] DAMAGE_MESSAGES = {
            "§b%s §ca perdu %s coeur%s (tout le monde aussi...)",
            "Aïe ! §b%s §cencaisse %s coeur%s fait un effort...",
            "Merci §b%s §cpour les %s coeur%s de dégâts !",
            "§b%s §ca glissé... On partage la douleur (%s coeur%s).",
            "§b%s §ca pris un abonnement à la douleur (%s coeur%s offert pour tous !)",
            "§b%s §ca confondu un monstre avec un ami... Résultat : -%s coeur%s.",
            "§b%s §ca fait un don de sang involontaire de %s coeur%s.",
            "Alerte ! §b%s §cest en train de nous tuer à petit feu (%s coeur%s) !",
            "Bravo §b%s§c, on a tous mal maintenant ! (-%s)"
    };

    /**
     * Each template takes one %s, the eater's name.
     */
    private final String[] EAT_MESSAGES = {
            "§b%s §6se régale pour nous tous !",
            "Miam ! §b%s §6remplit nos estomacs.",
            "§b%s §6mange... et on n'a plus faim !",
            "L'estomac de §b%s §6est lié au nôtre, quel régal.",
            "Applaudissez §b%s§6, le sauveur de nos estomacs !",
            "§b%s §6a trouvé un truc comestible (enfin !).",
            "Régime terminé ! §b%s §6a décidé qu'on mangeait tous.",
            "Merci §b%s§6, on est calés !"
    };

    /**
     * The first player whose values differ from the pool becomes the source: for example, if one
     * player falls to 14 health while the pool holds 20, the difference exceeds 0.01, so
     * globalHealth becomes 14 and everyone is set to 14.
     */
    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {
        // On vérifie que c'est bien un ServerPlayer
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Sécurité maximum
        if (player.getServer() == null || player.level().isClientSide) return;
        // Skipping dead players keeps a health of 0 from being copied into the pool and pushed
        // onto the living.
        if (!player.isAlive() || player.getHealth() <= 0) return;

        FoodData foodData = player.getFoodData();
        float currentHealth = player.getHealth();

        // Food and saturation are compared exactly, and health allows 0.01 of float drift.
        if (foodData.getFoodLevel() != globalFood ||
                foodData.getSaturationLevel() != globalSaturation ||
                Math.abs(currentHealth - globalHealth) > 0.01f) {

            globalFood = foodData.getFoodLevel();
            globalSaturation = foodData.getSaturationLevel();
            globalHealth = currentHealth;

            // On passe directement la liste
            syncAll(player.getServer().getPlayerList().getPlayers());
        }
    }

    /**
     * Dead players are left untouched; food and saturation are always written, and health only
     * when it differs.
     */
    private void syncAll(List<ServerPlayer> players) {
        for (ServerPlayer p : players) {
            if (p.isAlive()) {
                p.getFoodData().setFoodLevel(globalFood);
                p.getFoodData().setSaturation(globalSaturation);
                if (p.getHealth() != globalHealth) {
                    p.setHealth(globalHealth);
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerDamage(LivingDamageEvent.Post event) {
        if (isSyncing) return;

        if (event.getEntity() instanceof ServerPlayer damagedPlayer) {

            // Post reports the final damage taken by the hurt player, and the same raw amount is
            // applied to the others.
            float amount = event.getNewDamage();
            // Conversion dmg -> coeurs (1 dmg = 0.5 coeur)
            double heartsLost = Math.round((amount / 2.0f) * 2.0f) / 2.0;
            if (heartsLost == 0 && amount > 0) heartsLost = 0.5;

            // Exactly 1.0 heart stays singular.
            String s = (heartsLost > 1) ? "s" : "";
            // Arguments are the name, the hearts and the plural suffix; a template with fewer %s
            // ignores the extra ones.
            String template = DAMAGE_MESSAGES[random.nextInt(DAMAGE_MESSAGES.length)];
            String formatted = String.format(template,
                    damagedPlayer.getName().getString(),
                    heartsLost,
                    s
            );
            Component msg = Component.literal(PREFIX + formatted);

            isSyncing = true;

            if (damagedPlayer.getServer() != null) {
                for (ServerPlayer player : damagedPlayer.getServer().getPlayerList().getPlayers()) {
                    // true sends the message to the action bar; the damaged player sees it too.
                    player.displayClientMessage(msg, true);

                    if (player != damagedPlayer) {
                        // Health is set directly, so armor and resistance do not reduce it, and it
                        // is clamped at 0.
                        player.setHealth(Math.max(0, player.getHealth() - amount));
                        // The cast truncates, so 3.7 damage wears armor by 3.
                        damageArmor(player, (int)amount);
                    }
                }
            }
            isSyncing = false;
        }
    }

    /**
     * Each worn damageable armor piece loses at least 1 durability and may break.
     */
    private void damageArmor(ServerPlayer player, int amount) {
        EquipmentSlot[] slots = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};
        for (EquipmentSlot slot : slots) {
            ItemStack stack = player.getItemBySlot(slot);
            if (!stack.isEmpty() && stack.isDamageableItem()) {
                stack.hurtAndBreak(Math.max(1, amount), player, slot);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerEat(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Only announces; the new food values reach others through the tick sync.
            if (event.getItem().has(DataComponents.FOOD)) {
                String template = EAT_MESSAGES[random.nextInt(EAT_MESSAGES.length)];
                String formatted = String.format(template, player.getName().getString());
                Component msg = Component.literal(PREFIX + formatted);

                if (player.getServer() != null) {
                    for (ServerPlayer p : player.getServer().getPlayerList().getPlayers()) {
                        p.displayClientMessage(msg, true);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer newPlayer) {
            // A pool left at 0 would set the newcomer's health to 0, so it is restored to full;
            // food is not reset.
            if (globalHealth <= 0.0f) globalHealth = 20.0f;

            newPlayer.setHealth(globalHealth);
            newPlayer.getFoodData().setFoodLevel(globalFood);
            newPlayer.getFoodData().setSaturation(globalSaturation);

            newPlayer.displayClientMessage(Component.literal(PREFIX + "§aLien vital établi !"), true);
        }
    }

    @SubscribeEvent
    public void onUseTotem(LivingUseTotemEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            isSyncing = true;

            Component msg = Component.literal(PREFIX + "§b" + player.getName().getString() + " §d§lA UTILISÉ UN TOTEM ! LE GROUPE EST SAUVÉ !");

            if (player.getServer() != null) {
                // The pool is set first so the next tick check finds players already matching.
                this.globalHealth = 2.0f;
                for (ServerPlayer p : player.getServer().getPlayerList().getPlayers()) {
                    p.displayClientMessage(msg, true);
                    p.setHealth(2.0f);
                    // Durations are in ticks (20 per second): Regeneration II for 45 s, Absorption
                    // II for 5 s, Fire Resistance for 40 s.
                    p.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 900, 1));
                    p.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 100, 1));
                    p.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 800, 0));
                }
            }
            isSyncing = false;
        }
    }

    @SubscribeEvent
    public void onPlayerPickupXP(PlayerXpEvent.PickupXp event) {
        if (isSyncing) return;

        if (event.getEntity() instanceof ServerPlayer player) {
            // The picker receives the orb normally, and every other player gets the same value
            // added.
            int xpAmount = event.getOrb().getValue();
            // Empty orbs are ignored before the flag is raised.
            if (xpAmount <= 0) return;

            isSyncing = true;

            // On utilise getPlayerList().getPlayers() directement
            if (player.getServer() != null) {
                for (ServerPlayer p : player.getServer().getPlayerList().getPlayers()) {
                    if (p != player) {
                        p.giveExperiencePoints(xpAmount);
                    }
                }
            }
            isSyncing = false;
        }
    }
}
