// Stand-in de NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;

public abstract class PlayerXpEvent extends PlayerEvent {
    public static class PickupXp extends PlayerXpEvent {
        private final ExperienceOrb orb;

        public PickupXp(LivingEntity entity, ExperienceOrb orb) {
            this.entity = entity;
            this.orb = orb;
        }

        public ExperienceOrb getOrb() { return orb; }
    }
}
