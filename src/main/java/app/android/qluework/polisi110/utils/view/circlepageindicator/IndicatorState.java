package app.android.qluework.polisi110.utils.view.circlepageindicator;

/**
 * Package-private type with no members.
 */
class IndicatorState {
}
