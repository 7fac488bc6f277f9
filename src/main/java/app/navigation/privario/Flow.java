package app.navigation.privario;

/** The statement that entity.store.BaseEntityDao.bindEntity binds an entity to. */
public interface Flow {
}
