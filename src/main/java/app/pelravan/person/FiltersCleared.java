/*
 * Field-less UI model event whose shared object is INSTANCE.
 */
package app.pelravan.person;

public final class FiltersCleared extends PelraVanChoosePersonUIModel {

    public static final FiltersCleared INSTANCE = new FiltersCleared();
}
