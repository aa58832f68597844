/*
 * Draws a thin divider after each visible child of a RecyclerView, using the theme's
 * android:listDivider drawable. getItemOffsets reserves room below each child in a vertical list,
 * or to the right of it in a horizontal one, and onDraw paints the drawable into that room, inset
 * at both ends by the dp padding. The orientation given to the constructor picks which branch both
 * methods take, and setOrientation accepts only the two RecyclerView constants.
 */
package app.history;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds a single attribute, so the resolved divider is read from index 0 of the styled
     * attributes.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    private int orientation;
    private Context context;
    private int dividerPadding;

    public DividerItemDecoration(Context context, int orientation, int dividerPadding) {
        this.context = context;
        this.dividerPadding = dividerPadding;
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // The TypedArray goes back to its pool once the drawable is read, and must not be touched
        // after this.
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    /**
     * Converts density-independent pixels to whole pixels for the current screen; at density 2.0,
     * a padding of 8 dp gives 16 px.
     */
    private int dpToPx(int dp) {
        Resources r = context.getResources();
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // The gap equals the drawable's own height, so the strip painted in onDraw fits
            // exactly under the child.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            drawHorizontalDividers(c, parent);
        } else {
            drawVerticalDividers(c, parent);
        }
    }

    /**
     * Used for a horizontal list: each strip starts at the child's right edge plus its right
     * margin and spans the parent's height inside its padding, shortened by the padding at top and
     * bottom.
     */
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top + dpToPx(dividerPadding), right, bottom - dpToPx(dividerPadding));
            divider.draw(c);
        }
    }

    /**
     * Used for a vertical list: each strip starts at the child's bottom plus its bottom margin and
     * runs across the parent's inner width, inset by the padding on both sides.
     */
    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left + dpToPx(dividerPadding), top, right - dpToPx(dividerPadding), bottom);
            divider.draw(c);
        }
    }

    public void setOrientation(int orientation) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
