package app.android.qluework.polisi110.utils.view.circlepageindicator;

/**
 * Where CirclePageIndicator draws its filled dot: the page and how far it is scrolled towards the
 * next one.
 */
class IndicatorState {
    int currentPage;
    float pageOffset;
}
