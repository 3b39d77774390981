/*
 * Supplies the cards, their count and the base shadow elevation to a card shadow transformer.
 */
package app.android.qluework.polisi110.utils.view;

import androidx.cardview.widget.CardView;

public interface CardAdapter {
    float getBaseElevation();
    CardView getCardViewAt(int position);
    int getCount();
}
