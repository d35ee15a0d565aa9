/*
 * Draws the view's text by hand, reusing the line breaks TextView has already computed in its
 * Layout but placing each glyph itself. Each line that is not the last and does not end in a
 * newline is stretched to the measured view width by adding equal space between characters, with
 * any leading indentation drawn unstretched. onDraw walks the lines top to bottom and keeps the
 * current baseline in mliney, which drawscaledtext reads for the line it draws.
 */
package com.fenrolio.yc.view.diyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

//自动文本适配
public class AutoStyleTextView extends AppCompatTextView {

    public static final String two_chinese_blank = " ";//半角空格，


    public AutoStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measured width captured on each onDraw; stretched lines are filled out to this width.
     */
    private int mviewwidth;
    /**
     * Baseline y of the line being drawn, shared with drawscaledtext.
     */
    private int mliney;

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so this loop is the only text drawing; the paint takes the
        // current state color first.
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        mviewwidth = getMeasuredWidth();

        String text1 = getText().toString();

        mliney = 0;
        mliney += getTextSize();//第一行的间隔是字体高度

        Layout layout = getLayout();
        if (layout == null)
            return;

        Paint.FontMetrics fm = paint.getFontMetrics();
        int linespace = (int) Math.ceil(fm.descent - fm.ascent);
        float spacingmultiplier = layout.getSpacingMultiplier();
        float spacingadd = layout.getSpacingAdd();
        // The line step mirrors the layout's spacing: font height rounded up, times the
        // multiplier, plus the extra, so 25.3px, 1.2 and 4 give 26 * 1.2 + 4 = 35.2, truncated to
        // 35.
        linespace = (int) (linespace * spacingmultiplier + spacingadd);
        int linecount = layout.getLineCount();
        for (int i = 0; i < linecount; ++i) {
            int linestart = layout.getLineStart(i);
            int lineend = layout.getLineEnd(i);

            //测试pos位置结尾的文本大小
            float linewidth = StaticLayout.getDesiredWidth(text1, linestart, lineend, getPaint());
            String line = text1.substring(linestart, lineend);

            // The final line is never stretched, so a paragraph's short last line keeps its
            // natural spacing.
            if (i < linecount - 1) {
                if (needscale(line)) {
                    drawscaledtext(canvas, linestart, line, linewidth);
                } else {
                    canvas.drawText(line, 0, mliney, paint);
                }
            } else {
                canvas.drawText(line, 0, mliney, paint);
            }
            mliney += linespace;
        }

    }


    private void drawscaledtext(Canvas canvas, int linestart, String line, float linewidth) {
        float x1 = 0;
        float gap;//如果是行头要空两格
        if (isfirstlineofparagraph(linestart, line)) {
            String blanks = two_chinese_blank;
            canvas.drawText(blanks, 0, mliney, getPaint());
            float gapw = StaticLayout.getDesiredWidth(blanks, getPaint());
            gap = gapw;
            x1 += gap;
            line = line.substring(2); // 移除空格
        }

        int length = line.length() - 1;

        int skip = 0;

        // Two leading full-width spaces are drawn as one unstretched block and left out of the gap
        // count.
        if (line.length() > 2 && line.charAt(0) == '　' && line.charAt(1) == '　') {
            skip = 2;
            String twoblanks = line.substring(0, 2);
            float w = StaticLayout.getDesiredWidth(twoblanks, getPaint());
            canvas.drawText(twoblanks, x1, mliney, getPaint());
            x1 += w;
        }

        // There is one gap per pair of neighbouring characters after the skipped block. For
        // example, a 300px view, a 280px line and 11 characters give 20 / 10 = 2px per gap.
        float extraspace = (mviewwidth - linewidth) / (length - skip);

        for (int i = skip; i < line.length(); i++) {
            String character = String.valueOf(line.charAt(i));
            float w = StaticLayout.getDesiredWidth(character, getPaint());
            canvas.drawText(character, x1, mliney, getPaint());
            x1 += w;
            x1 += extraspace;
        }
    }

    /**
     * 判断行是否是段落的第一行
     */
    private boolean isfirstlineofparagraph(int linestart, String line) {
        // Needs more than three characters and two leading ASCII spaces; linestart is not
        // consulted.
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    private boolean needscale(String line) {
        if (line == null || line.length() == 0) {
            return false;
        } else {
            // A line ending in a newline closes its paragraph and is left unstretched; a null or
            // empty line also returns false.
            return line.charAt(line.length() - 1) != '\n';
        }
    }

}
