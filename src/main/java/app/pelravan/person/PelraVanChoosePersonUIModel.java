package app.pelravan.person;

/**
 * The states the choose-a-person screen of business matching is told of by its view model.
 */
public abstract class PelraVanChoosePersonUIModel {
}
