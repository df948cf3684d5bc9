/*
 * Method-free type that OptionSource.find returns for a named option.
 */
package app.core.lib.config.settings.source.option;

public interface Option {
}
