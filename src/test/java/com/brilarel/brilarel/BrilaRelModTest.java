/*
 * Feeds text commands to the stub server and reads each player back as health, food level,
 * saturation and action-bar text joined by spaces. The mod is registered once for the class, but
 * JUnit's default of a new test instance per method gives each test a fresh server and player
 * list.
 */
package com.brilarel.brilarel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.Main;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import org.junit.jupiter.api.*;

class BrilaRelModTest {
    private final Main server = new Main();

    @BeforeAll
    static void load() {
        new BrilaRelMod(BusBuilder.builder().build());
    }

    private void run(String... lines) {
        for (String line : lines) server.run(line);
    }

    private String state(String name) {
        var p = server.player(name);
        return p.getHealth() + " " + p.getFoodData().getFoodLevel() + " " + p.getFoodData().getSaturationLevel()
                + " " + p.actionBar.getString();
    }

    @Test
    void joiningPlayerTakesSharedValues() {
        run("join Alice", "set Alice 12 8 3", "tick", "join Bob");
        assertTrue(state("Bob").matches("12.0 8 3.0 .*Lien vital établi !"));
    }

    @Test
    void tickSpreadsChangesBetweenLivingPlayersOnly() {
        // Carl drops to zero health before Alice changes, so after the tick Bob must match Alice's
        // 9, 7, 4 while Carl keeps his own 0, 1, 1.
        run("join Alice", "join Bob", "join Carl", "set Carl 0 1 1", "set Alice 9 7 4", "tick");
        assertTrue(state("Bob").startsWith("9.0 7 4.0 "));
        assertTrue(state("Carl").startsWith("0.0 1 1.0 "));
    }

    @Test
    void damageHurtsOthersAndWearsTheirArmour() {
        // Each of Bob's four armour pieces has 10 durability, so a 5-point hit on Alice must wear
        // every piece by 5 and lower Bob from 20 to 15.
        run("join Alice", "join Bob", "set Bob 20 20 5", "armor Bob 10", "hurt Alice 5");
        var bob = server.player("Bob");
        for (EquipmentSlot slot : EquipmentSlot.values()) assertEquals(5, bob.getItemBySlot(slot).getDamageValue());
        assertTrue(state("Bob").matches("15.0 .*Alice.*2\\.5.*") && state("Alice").matches(".*Alice.*2\\.5.*"));

        run("hurt Alice 0.4");
        // A 0.4 hit must still wear the armour by one point, from 5 to 6.
        assertEquals(6, bob.getItemBySlot(EquipmentSlot.HEAD).getDamageValue());
        assertTrue(state("Bob").matches("14.6 .*Alice.*0\\.5.*"));

        // A damage event for a living entity that is not a player must leave Bob at 14.6.
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(new LivingEntity(), 4));
        assertEquals(14.6f, bob.getHealth());
    }

    @Test
    void eatingFoodIsShownToAll() {
        run("join Alice", "join Bob", "eat Bob 4");
        assertTrue(state("Alice").contains("Bob"));
        // Eating with 0 posts a non-food item, so Bob's bar must still name Bob's earlier meal.
        run("eat Alice 0");
        assertTrue(state("Bob").contains("Bob"));
    }

    @Test
    void totemSavesTheGroup() {
        run("join Alice", "join Bob", "set Alice 1 20 5", "totem Bob");
        for (String name : List.of("Alice", "Bob")) {
            assertTrue(state(name).matches("2.0 .*Bob §d§lA UTILISÉ UN TOTEM.*"));
            assertEquals("[REGENERATION, ABSORPTION, FIRE_RESISTANCE]",
                    server.player(name).getActiveEffects().stream().map(e -> e.effect()).toList().toString());
        }
    }

    @Test
    void pickedUpExperienceGoesToEveryOtherPlayer() {
        run("join Alice", "join Bob", "xp Alice 7");
        assertEquals(7, server.player("Bob").totalExperience);
    }
}
