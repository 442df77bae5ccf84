package com.app.rockerpark.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its font (down to a third of the set size) when the text would not fit
 * its width on one line. The size set from XML or setTextSize is the largest it uses.
 */
public class AutoScaleTextView extends TextView {
    private float mMaxTextSize;
    private final Paint mMeasurePaint = new Paint();

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        mMaxTextSize = getTextSize();
        refitText(getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(w);
        }
    }

    private void refitText(int width) {
        // Called from TextView's constructor too, before this class has its fields.
        if (width <= 0 || mMaxTextSize <= 0 || mMeasurePaint == null) {
            return;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        String text = getText().toString();
        mMeasurePaint.set(getPaint());
        float size = mMaxTextSize;
        float minSize = mMaxTextSize / 3;
        mMeasurePaint.setTextSize(size);
        while (size > minSize && mMeasurePaint.measureText(text) > available) {
            size -= 1;
            mMeasurePaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
