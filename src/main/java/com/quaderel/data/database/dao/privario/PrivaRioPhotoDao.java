package com.quaderel.data.database.dao.privario;

import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;

import java.util.List;

import entity.store.BaseEntityDao;

/**
 * DAO for photo booth photos. Implementations must supply replacePhotos.
 */
public abstract class PrivaRioPhotoDao extends BaseEntityDao<PrivaRioPhotoDB> {
    public abstract void replacePhotos(List<PrivaRioPhotoDB> list);

    protected PrivaRioPhotoDao() {
        // The constructor passes 0 to the base DAO.
        super(0);
    }
}
