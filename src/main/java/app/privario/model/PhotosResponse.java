package app.privario.model;

/**
 * Result of loading one page of PrivaRio photos (PrivaRioStorage.loadPhotoPage); its receivers only
 * take it as the sign that the page arrived and was stored.
 */
public final class PhotosResponse {
}
