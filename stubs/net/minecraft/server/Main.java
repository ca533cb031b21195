// Stand-in du serveur Minecraft : charge le mod, puis joue les lignes lues comme le jeu.
package net.minecraft.server;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

import java.util.*;

import com.brilarel.brilarel.BrilaRelMod;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Unlike Minecraft's server entry point, which boots a dedicated server, this class only keeps a
 * player list and turns text commands into NeoForge events posted straight to the event bus.
 */
public class Main {
    private final MinecraftServer server = new MinecraftServer();
    private final List<ServerPlayer> players = server.getPlayerList().getPlayers();

    public static void main(String[] args) {
        new BrilaRelMod(BusBuilder.builder().build());
        Main main = new Main();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                main.run(in.nextLine());
            } catch (RuntimeException e) {
                System.out.println("usage : tick | join|hurt|eat|set|armor|xp|totem NOM [NOMBRES]");
                continue;
            }
            for (ServerPlayer p : main.players) {
                System.out.printf("%s : vie %s, faim %s, saturation %s, xp %s, armure %s, effets %s, « %s »%n",
                        p.getName().getString(), p.getHealth(), p.getFoodData().getFoodLevel(),
                        p.getFoodData().getSaturationLevel(), p.totalExperience,
                        Arrays.stream(EquipmentSlot.values()).map(p::getItemBySlot).toList(),
                        p.getActiveEffects(),
                        p.actionBar.getString().replaceAll("§.", ""));
            }
        }
    }

    public ServerPlayer player(String name) {
        return players.stream().filter(p -> p.getName().getString().equals(name)).findFirst().orElseThrow();
    }

    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        if (w[0].equals("tick")) {
            players.forEach(p -> EVENT_BUS.post(new PlayerTickEvent.Post(p)));
            return;
        }
        ServerPlayer p = w[0].equals("join") ? new ServerPlayer(server, w[1]) : player(w[1]);
        float n = w.length > 2 ? Float.parseFloat(w[2]) : 0;
        switch (w[0]) {
            case "join" -> {
                players.add(p);
                EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
            }
            case "hurt" -> {
                // Health is lowered here before the Post event, with no armour, Pre event or death
                // handling as in the game.
                p.setHealth(p.getHealth() - n);
                EVENT_BUS.post(new LivingDamageEvent.Post(p, n));
            }
            case "eat" -> {
                p.getFoodData().setFoodLevel(Math.min(20, p.getFoodData().getFoodLevel() + (int) n));
                EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(p, new ItemStack(n > 0, 0)));
            }
            case "set" -> {
                p.setHealth(n);
                p.getFoodData().setFoodLevel(Integer.parseInt(w[3]));
                p.getFoodData().setSaturation(Float.parseFloat(w[4]));
            }
            case "armor" -> {
                for (EquipmentSlot slot : EquipmentSlot.values()) p.setItemSlot(slot, new ItemStack(false, (int) n));
            }
            case "xp" -> {
                EVENT_BUS.post(new PlayerXpEvent.PickupXp(p, new ExperienceOrb((int) n)));
                p.giveExperiencePoints((int) n);
            }
            case "totem" -> EVENT_BUS.post(new LivingUseTotemEvent(p));
            default -> throw new IllegalArgumentException();
        }
    }
}
