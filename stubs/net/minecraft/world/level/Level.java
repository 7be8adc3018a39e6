package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

/**
 * Stand-in for the game's level: the entities in it, and a search among them.
 */
public class Level {
    private final List<LivingEntity> entities = new ArrayList<>();

    public void addFreshEntity(LivingEntity entity) {
        entities.add(entity);
    }

    /**
     * The entities of that class whose position is inside the box and that pass the filter.
     */
    public <T extends LivingEntity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.contains(e.position())).filter(filter).toList();
    }

    public <T extends LivingEntity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return getEntitiesOfClass(type, box, filter);
    }
}
