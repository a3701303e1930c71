/*
 * Choice between a progress-bar indicator and a text indicator.
 */
package app.helper;

public enum IndicatorType {
    ProgressBar,
    Text
}
