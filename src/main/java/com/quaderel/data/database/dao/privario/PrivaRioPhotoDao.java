package com.quaderel.data.database.dao.privario;

import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;

import java.util.List;

import app.database.dao.BaseEntityDao;

/**
 * DAO for photo booth photos.
 */
public abstract class PrivaRioPhotoDao extends BaseEntityDao {
    /** Stores the given photos, updating the rows that are already there. */
    public void replacePhotos(List<PrivaRioPhotoDB> list) {
        insertNewEntities(list);
    }

    public abstract void deletePhotos(List idList);

    protected PrivaRioPhotoDao() {
        // The constructor passes 0 to the base DAO.
        super(0);
    }
}
