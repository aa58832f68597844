package eltazo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

//List view that can expand to the full height of its items
public class ExpandableHeightListview extends ListView {
    boolean expanded = false;
    public ExpandableHeightListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Measure with the largest possible height so all rows are laid out
            int expandSpec = MeasureSpec.makeMeasureSpec(
                    View.MEASURED_SIZE_MASK,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            // Set correct height parameters
            ViewGroup.LayoutParams params = getLayoutParams();
            // The layout height is pinned to the full measured height. This needs the view to
            // already have layout params, so it must be attached to a parent.
            params.height = getMeasuredHeight();
        } else {
            // Use standard measurement for non-expanded state
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
