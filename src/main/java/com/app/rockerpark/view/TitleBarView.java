/*
 * Builds its children in code on the primary colour: at the left an arrow as wide as the minimum
 * bar height, and a single-line title centred in the layout. Tapping the arrow walks the context's
 * wrapper chain to the hosting activity and finishes it. Window insets set a matching top padding,
 * and onMeasure adds that padding to an exact height so the content area keeps its full height.
 */
package com.app.rockerpark.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.rockerpark.R;

/**
 * The title bar every screen draws itself: a centred title and a back arrow on the left that
 * finishes the screen. When the screen draws under the status bar, the bar grows by the status
 * bar's height so its content stays below it.
 */
public class TitleBarView extends RelativeLayout {
    private ImageView mLeftImage;
    private TextView mTitle;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels, used both as the minimum height and as the arrow's width; at density
        // 2.0 this is 96 px.
        int barSize = (int) (48 * getResources().getDisplayMetrics().density);
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        setMinimumHeight(barSize);

        mLeftImage = new ImageView(context);
        mLeftImage.setImageResource(R.mipmap.ic_title_back);
        mLeftImage.setScaleType(ImageView.ScaleType.CENTER);
        mLeftImage.setContentDescription("返回");
        LayoutParams leftParams = new LayoutParams(barSize, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftImage, leftParams);
        mLeftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's context may wrap the activity instead of being it, hence the search;
                // if no activity is found, the tap does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        mTitle = new TextView(context);
        mTitle.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleParams);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The back arrow; by default a tap finishes the hosting activity.
     */
    public ImageView getLeftImage() {
        return mLeftImage;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Only the top inset is used, and this call also sets the left, right and bottom padding
        // to zero, replacing any set in XML.
        setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
        // The insets are returned unconsumed, so later views in the dispatch still receive them.
        return insets;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an exact height is enlarged. With a 48 dp layout height and a 24 dp inset, the bar
        // is measured at 72 dp, leaving 48 dp below the padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && getPaddingTop() > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec) + getPaddingTop(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static Activity findActivity(Context context) {
        // Stops at the first Activity, or at the first context that is not a ContextWrapper, which
        // ends the chain.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
