/*
 * Four-slot variant of the code-entry field: it draws an underline per slot in the primary colour
 * and each typed character in white just above it, with a smaller gap and text lift. The sizes are
 * given in dp and converted by screen density in init, and onDraw splits the padded width into
 * equal slots. A click always moves the cursor to the end before the caller's listener runs,
 * because the real listener on the superclass wraps the one stored by the overridden
 * setOnClickListener.
 */
package com.garleria.android.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.garleria.android.R;

public class OtpEditTextFour extends AppCompatEditText {

    private Paint mLinesPaint;
    /**
     * With density 2 this becomes 28px between slots.
     */
    private float mSpace = 14; //14 dp by default, space between the lines
    private float mNumChars = 4;
    private float mLineSpacing = 4; //4dp by default, height of the text from our lines
    /**
     * Becomes mNumChars in init, so exactly four slots are drawn whatever the text length.
     */
    private int mMaxLength = 4;
    private float mLineStroke = 2; //2dp by default
    /**
     * Holds the caller's listener, which the wrapper installed in init calls after moving the
     * cursor.
     */
    private View.OnClickListener mClickListener;

    public OtpEditTextFour(Context context) {
        super(context);
        init(context, null);
    }

    public OtpEditTextFour(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OtpEditTextFour(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float multi = displayMetrics.density;
        // Scales the dp sizes by density, e.g. at density 2: stroke 4px, gap 28px, text lift 8px.
        mLineStroke = mLineStroke * multi;
        mLinesPaint = new Paint(getPaint());
        mLinesPaint.setStrokeWidth(mLineStroke);
        mLinesPaint.setColor(getResources().getColor(R.color.colorPrimary));
        // Clears the background so the default underline does not compete with the slot lines.
        setBackgroundResource(0);
        mSpace = mSpace * multi;
        mLineSpacing = mLineSpacing * multi;
        mNumChars = mMaxLength;
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the cursor to the end of the text on each click, before forwarding to
                // mClickListener if one is set.
                OtpEditTextFour.this.setSelection(OtpEditTextFour.this.getText().length());
                if (OtpEditTextFour.this.mClickListener != null) {
                    OtpEditTextFour.this.mClickListener.onClick(v);
                }
            }
        });

    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mClickListener = l;
    }

    /**
     * Discards any selection action mode callback instead of passing it to the superclass.
     */
    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        float charSize;
        if (mSpace < 0) {
            // A negative gap makes gaps as wide as slots: n slots and n - 1 gaps give width / (2n
            // - 1), e.g. 7 units for 4 slots.
            charSize = (availableWidth / (mNumChars * 2 - 1));
        } else {
            // Otherwise the fixed gaps are removed first, e.g. 400px wide with 28px gaps gives
            // (400 - 84) / 4 = 79px per slot.
            charSize = (availableWidth - (mSpace * (mNumChars - 1))) / mNumChars;
        }

        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();
        Editable text = getText();

        int[] textLengths = new int[text.length()];
        float[] w = new float[textLengths.length];
        getPaint().getTextWidths(getText(), 0, textLengths.length, w);

        // The shared text paint is set to white on every draw, before any characters are painted.
        getPaint().setColor(Color.WHITE);

        for (int i = 0; i < mNumChars; i++) {
            canvas.drawLine(startX, bottom, startX + charSize, bottom, mLinesPaint);
            // Only slots that have a typed character get text; the rest show just the underline.
            if (getText().length() > i) {
                float middle = startX + charSize / 2;
                float bottomforOtp = bottom - mLineSpacing;
                canvas.drawText(text, i, i + 1, middle - w[0] / 2, bottomforOtp, getPaint());
            }
            // Steps to the next slot start, e.g. 79 + 28 = 107px, giving starts at 0, 107, 214 and
            // 321 plus the left padding.
            startX += mSpace < 0 ? charSize * 2 : charSize + mSpace;
        }
    }

}
