// Stand-in for dookay.dklibrary.view.overlap_img.PileLayout (the app's base library, not available
// here): lays its children out in one row from the left, each one overlapping the previous by a
// quarter of its width, later children on top. No attributes, no wrapping to a second row.
package dookay.dklibrary.view.overlap_img;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PileLayout extends ViewGroup {

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int left = getPaddingLeft();
        int right = left;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            right = left + child.getMeasuredWidth();
            left += step(child);
            height = Math.max(height, child.getMeasuredHeight());
        }
        int width = right + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
            left += step(child);
        }
    }

    private static int step(View child) {
        return child.getMeasuredWidth() - child.getMeasuredWidth() / 4;
    }
}
