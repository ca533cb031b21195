// Stand-in de NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public abstract class LivingDamageEvent extends LivingEvent {
    public static class Post extends LivingDamageEvent {
        private final float newDamage;

        public Post(LivingEntity entity, float newDamage) {
            this.entity = entity;
            this.newDamage = newDamage;
        }

        public float getNewDamage() { return newDamage; }
    }
}
