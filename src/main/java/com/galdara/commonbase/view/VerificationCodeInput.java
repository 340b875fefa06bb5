/*
 * An EditText that accepts at most six digits and hides its own text and background. Its onDraw
 * paints six rounded boxes with one digit centred in each. The selection is pinned to the end, so
 * digits can only be added or deleted at the tail. A TextWatcher calls the InputCompleteListener
 * whenever a change leaves exactly six characters. The field width and height decide the box size.
 */
package com.galdara.commonbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.galdara.commonbase.R;

/**
 * 验证码/密码输入框：一排方格，每格一位数字（六位）。
 * 输满最后一位时回调 InputCompleteListener。
 */
public class VerificationCodeInput extends AppCompatEditText {

    /**
     * The box count sets the length filter, the completion check and the number of boxes drawn, so
     * changing it changes all three together.
     */
    private final int box = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int boxColor;
    private final int focusColor;
    private final int digitColor;
    private InputCompleteListener listener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxColor = getResources().getColor(R.color.base_code_box);
        focusColor = getResources().getColor(R.color.primary_blue);
        digitColor = getResources().getColor(R.color.text_black);
        // The filter cuts off typed or pasted input past six characters, so the watcher and onDraw
        // never see more than six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(box)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundDrawable(null);
        // 文字由 onDraw 画在格子里
        setTextColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        // The 2 dp stroke width is converted to pixels with density. For example, a density of 3
        // gives a 6 px stroke.
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The 22 sp text size is converted with scaledDensity, so it follows the user's font-size
        // setting.
        textPaint.setTextSize(22 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(digitColor);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every change that ends at length six, not only the first. Deleting
                // the last digit and typing it again calls the listener again, and so does setText
                // with six digits.
                if (s.length() == box && listener != null) {
                    listener.onInputComplete(VerificationCodeInput.this, s.toString());
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // 光标始终在末尾，只能从后面输入和删除
        int end = getText() == null ? 0 : getText().length();
        // A selection anywhere but the end is replaced by setSelection(end). That call comes back
        // here with (end, end), and only then does super see it. The return keeps the rejected
        // selection from reaching super.
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        // Each box is shrunk by half the stroke width on every side, so the whole stroke stays
        // inside the square's bounds.
        float inset = boxPaint.getStrokeWidth() / 2;
        // The side is the smaller of the width share after five gaps and the height minus the
        // stroke. For a 600 x 100 px view at density 2: gap = 16, inset = 2, (600 - 80) / 6 =
        // 86.67 and 100 - 4 = 96, so size = 86.67.
        float size = Math.min((getWidth() - gap * (box - 1)) / box, getHeight() - 2 * inset);
        // Any spare width is split evenly to centre the row. In the example, 600 - 520 - 80 = 0,
        // so left = 0 and top = (100 - 86.67) / 2 = 6.67.
        float left = (getWidth() - size * box - gap * (box - 1)) / 2;
        float top = (getHeight() - size) / 2;
        CharSequence text = getText() == null ? "" : getText();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < box; i++) {
            rect.set(left + inset, top + inset, left + size - inset, top + size - inset);
            // The box at index text.length() is the next one to fill and is highlighted only while
            // focused. At six digits that index is 6, so no box is highlighted.
            boxPaint.setColor(i == text.length() && isFocused() ? focusColor : boxColor);
            canvas.drawRoundRect(rect, 4 * density, 4 * density, boxPaint);
            if (i < text.length()) {
                // ascent is negative and descent positive, so subtracting their average from the
                // centre puts the middle of the glyphs on the box's centre line.
                float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), rect.centerX(), baseline, textPaint);
            }
            // Moves to the next box: one side plus one gap to the right.
            left += size + gap;
        }
    }

    public interface InputCompleteListener {
        void onInputComplete(VerificationCodeInput view, String content);
    }
}
