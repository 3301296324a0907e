/*
 * Implemented by exceptions that expose an ErrorLabel; LabelFactory reads labels through it.
 */
package app.error;

public interface ErrorCarrier {
    ErrorLabel getLabel();
}
