package app.tormetor.form;

/**
 * Changed part of a form field row: IdError, LabelError or Order.
 */
public abstract class FormFieldEvent {
}
