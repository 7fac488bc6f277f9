package app.tormetor.options;

/**
 * Changed part of a lead form row: DefaultOption, TitleOption or FieldsCountOption.
 */
public abstract class FormOption {
}
