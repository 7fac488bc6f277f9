package app.database.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the Room DAOs: the insert-or-update pair that every DAO inherits. The DAO members of the
 * merged entity.store.BaseEntityDao, under the same names: getIdOf/getIds insert with an ignored
 * conflict (-1 for a row that is already there), insertEntity/insertEntities update by key.
 */
public abstract class BaseEntityDao<T> {

    public BaseEntityDao() {}

    public BaseEntityDao(int i) {}

    /** Inserts the entity, or updates it when its row already exists. */
    public void insertIfMissing(T entity) {
        if (getIdOf(entity) == -1) {
            insertEntity(entity);
        }
    }

    /** Inserts the entities, then updates those whose rows already existed. */
    public void insertNewEntities(List<T> entityList) {
        List<Long> ids = getIds(entityList);
        ArrayList<T> entitiesToUpdate = new ArrayList<>();
        for (int i = 0, size = ids.size(); i < size; i++) {
            if (ids.get(i) == -1) {
                entitiesToUpdate.add(entityList.get(i));
            }
        }
        if (!entitiesToUpdate.isEmpty()) {
            insertEntities(entitiesToUpdate);
        }
    }

    public abstract void insertEntity(T entity);

    public abstract void insertEntities(ArrayList<T> entities);

    public abstract List<Long> getIds(List<T> entityList);

    public abstract long getIdOf(T entity);
}
