package app.tracking;

/**
 * The type of entity.store.BaseEntityDao.helper and of the first argument of
 * app.parsing.JsonMapper.parse; neither reaches a member of it.
 */
public class BannerActivityTag {
}
