/*
 * Field-less UI model event whose shared object is INSTANCE.
 */
package app.pelravan.person;

public final class FiltersReset extends PelraVanChoosePersonUIModel {

    public static final FiltersReset INSTANCE = new FiltersReset();
}
