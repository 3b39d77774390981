/*
 * Adds card shadows and optional enlargement to a ViewPager as the user swipes. The constructor
 * registers this object as the pager's page-change listener. Each onPageScrolled call reads cards
 * from the CardAdapter and blends elevation and, when scaled, size between the card being left and
 * the card being approached. Elevation runs from the base value up to eight times the base, and
 * scale runs from 1.0 up to 1.1. setScaled animates only the current card when the flag flips, and
 * transformPage and the other callbacks do nothing.
 */
package app.android.qluework.polisi110.utils.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public class CardShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private ViewPager viewPager;
    private CardAdapter adapter;
    /**
     * Offset from the last scroll callback that was applied; comparing it with the new offset
     * gives the swipe direction.
     */
    private float lastOffset;
    /**
     * Starts false, so no card is scaled until setScaled(true) is called.
     */
    private boolean scaled;


    public CardShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.adapter = adapter;
    }

    public void setScaled(boolean scaled) {
        // Animates only when the flag actually changes; passing the same value again just stores
        // it.
        if (this.scaled && !scaled) {
            CardView cardView = adapter.getCardViewAt(this.viewPager.getCurrentItem());
            if (cardView != null) {
                cardView.animate().scaleY(1.0F);
                cardView.animate().scaleX(1.0F);
            }
        } else if (!this.scaled && scaled) {
            CardView cardView = adapter.getCardViewAt(this.viewPager.getCurrentItem());
            if (cardView != null) {
                cardView.animate().scaleY(1.1F);
                cardView.animate().scaleX(1.1F);
            }
        }
        this.scaled = scaled;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float realOffset;
        float baseElevation = adapter.getBaseElevation();
        // A falling offset means the swipe is moving back toward the page at position.
        boolean goingLeft = lastOffset > positionOffset;
        int currentPosition;
        int nextPosition;
        // Going left from position 2, an offset of 0.7 after 0.8 gives current card 3, next card 2
        // and realOffset 0.3. In both branches realOffset measures progress toward nextPosition.
        if (goingLeft) { //Going left
            currentPosition = position + 1;
            nextPosition = position;
            realOffset = 1F-positionOffset;
        } else { //Going right
            currentPosition = position;
            nextPosition = position + 1;
            realOffset = positionOffset;
        }
        // Skips cards past the end: on the last page going right, nextPosition equals getCount(),
        // and lastOffset is then left unchanged.
        if (nextPosition <= adapter.getCount() - 1 &&
                currentPosition <= adapter.getCount() - 1) {
            // With realOffset 0.25, the current card gets elevation base*6.25 and scale 1.075, and
            // the next card gets base*2.75 and 1.025. The two elevations always add up to nine
            // times the base.
            CardView currentCard = adapter.getCardViewAt(currentPosition);
            if (currentCard != null) {
                if (scaled) {
                    currentCard.setScaleX((float) (1 + 0.1 * (1 - realOffset)));
                    currentCard.setScaleY((float) (1 + 0.1 * (1 - realOffset)));
                }
                currentCard.setCardElevation((baseElevation + baseElevation
                        * 7 * (1 - realOffset)));
            }
            CardView nextCard = adapter.getCardViewAt(nextPosition);
            if (nextCard != null) {
                if (scaled) {
                    nextCard.setScaleX((float) (1 + 0.1 * (realOffset)));
                    nextCard.setScaleY((float) (1 + 0.1 * (realOffset)));
                }
                nextCard.setCardElevation((baseElevation + baseElevation
                        * 7 * (realOffset)));
            }
            lastOffset = positionOffset;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
