package app.navigation.privario;

import entity.store.BaseEntityDao;

/**
 * A DAO seen as one of its statements: entity.store.BaseEntityDao.asDeleter gives kind 0,
 * asInserter kind 1.
 */
public final class EntityStatement {
    public final BaseEntityDao dao;
    public final int kind;

    public EntityStatement(BaseEntityDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }
}
