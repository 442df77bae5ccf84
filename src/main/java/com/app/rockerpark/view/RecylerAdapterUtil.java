package com.app.rockerpark.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.app.rockerpark.R;
import com.github.library.BaseRecyclerAdapter;

/**
 * Attaches a BaseRecyclerAdapter to a RecyclerView with a layout manager and the gaps between
 * rows, and gives adapters their "nothing here" text. Gap sizes are in pixels. Each call replaces
 * the gaps a previous call set on the same list.
 */
public class RecylerAdapterUtil {

    /**
     * Vertical list without gaps.
     */
    public static void SetAdapter(Context context, RecyclerView recyclerView, BaseRecyclerAdapter adapter) {
        SetAdapter(context, recyclerView, adapter, 0);
    }

    /**
     * Vertical list with an empty gap of the given size below each row.
     */
    public static void SetAdapter(Context context, RecyclerView recyclerView, BaseRecyclerAdapter adapter, int space) {
        attach(recyclerView, adapter, new LinearLayoutManager(context), new GapDecoration(0, space, null));
    }

    /**
     * Vertical list with a divider line of the given thickness below each row (0: none).
     */
    public static void listuitl(Context context, RecyclerView recyclerView, BaseRecyclerAdapter adapter, int divider) {
        attach(recyclerView, adapter, new LinearLayoutManager(context),
                new GapDecoration(0, divider, ContextCompat.getColor(context, R.color.color_divider)));
    }

    /**
     * One row whose items share its width equally, so that each stands over its own column of a
     * grid of as many columns (listuitlGridLayoutManager3) below it, also after the data changes
     * its count. The grid below has no gaps, so the space is not applied.
     */
    public static void listuitlHorizontal(Context context, RecyclerView recyclerView, BaseRecyclerAdapter adapter, int space) {
        attach(recyclerView, adapter, new GridLayoutManager(context, 1) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                setSpanCount(Math.max(getItemCount(), 1));
                super.onLayoutChildren(recycler, state);
            }
        }, new GapDecoration(0, 0, null));
    }

    /**
     * Grid of spanCount columns; the gaps right of and below each cell show the given colour.
     */
    public static void listuitlGridLayoutManager3(Context context, RecyclerView recyclerView, BaseRecyclerAdapter adapter,
                                                  int spanCount, int space, int colorRes) {
        attach(recyclerView, adapter, new GridLayoutManager(context, Math.max(spanCount, 1)),
                new GapDecoration(space, space, ContextCompat.getColor(context, colorRes)));
    }

    /**
     * When the list is empty (size 0), the adapter shows the text centred in the list's space.
     */
    public static void setEmptyView(Context context, BaseRecyclerAdapter adapter, int size, String emptyText) {
        if (size == 0) {
            adapter.setEmptyView(emptyTextView(context, emptyText, Gravity.CENTER));
        }
    }

    /**
     * Like setEmptyView, for lists inside a scrolling page: the text sits at the top with some
     * padding instead of filling the list.
     */
    public static void setEmptyViewSecond(Context context, BaseRecyclerAdapter adapter, int size, String emptyText) {
        if (size == 0) {
            adapter.setEmptyView(emptyTextView(context, emptyText, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        }
    }

    private static TextView emptyTextView(Context context, String text, int gravity) {
        TextView textView = new TextView(context);
        int padding = (int) (32 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(gravity);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_grey_a));
        return textView;
    }

    private static void attach(RecyclerView recyclerView, BaseRecyclerAdapter adapter,
                               RecyclerView.LayoutManager layoutManager, GapDecoration decoration) {
        recyclerView.setLayoutManager(layoutManager);
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        if (decoration.mRight > 0 || decoration.mBottom > 0) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Leaves a gap right of and below each item, painted with a colour when one is given.
     */
    private static class GapDecoration extends RecyclerView.ItemDecoration {
        private final int mRight;
        private final int mBottom;
        private final Paint mPaint;

        GapDecoration(int right, int bottom, Integer color) {
            mRight = right;
            mBottom = bottom;
            if (color != null) {
                mPaint = new Paint();
                mPaint.setColor(color);
            } else {
                mPaint = null;
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, mRight, mBottom);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (mPaint == null) {
                return;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mRight, child.getBottom() + mBottom, mPaint);
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mBottom, mPaint);
            }
        }
    }
}
