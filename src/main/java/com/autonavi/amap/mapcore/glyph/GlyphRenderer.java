/*
 * Draws one character at a time into a square buffer holding one alpha byte per pixel, using a
 * Paint kept between calls, and reports advance widths for characters. renderGlyph rebuilds the
 * paint and its baseline offsets whenever the requested cell size changes. measureWidths therefore
 * uses the size from the most recent renderGlyph call.
 */
package com.autonavi.amap.mapcore.glyph;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.nio.ByteBuffer;

public class GlyphRenderer {
	static final int MARGIN = 2;
	static final int BASE_OFFSET = 7;
	/**
	 * -1 never equals a real cell size, so the first renderGlyph call always rebuilds the paint;
	 * until then the constructor's paint has a text size of -1 - 2 = -3.
	 */
	private int size = -1;
	private int textSize = -1;
	private static final int ALIGN_LEFT = 49;
	private static final int ALIGN_RIGHT = 50;
	private static final int ALIGN_CENTER = 51;

	private float baseY = 0;
	private float baseX = 0;

	private Paint paint = null;

	public static final int MAX_SIZE = 256;
	public static final int PIXEL_STRIDE = 4;

	public GlyphRenderer() {
		initPaint();
	}

	private void initPaint() {
		textSize = size - MARGIN;

		paint = createPaint(null, textSize, ALIGN_LEFT);
		// Always MARGIN / 2 = 1.0, because textSize is size - MARGIN.
		baseX = (size - textSize) / 2.0f;
		// These locals hold font metrics, and these values apply if
		// getFontMetrics throws.
		float ascent = -27.832031f;
		float descent = 7.3242188f;

		try {
			FontMetrics fontMetrics = paint.getFontMetrics();
			ascent = fontMetrics.ascent;
			descent = fontMetrics.descent;
		} catch (Exception e) {
		}
		// vertical baseline that centres the glyph inside the cell
		baseY = ((textSize - (descent + ascent)) / 2.0f) + baseX + 0.5f;
	}

	public byte[] renderGlyph(int unicode, int size) {

		if (this.size != size) {
			this.size = size;
			initPaint();
		}

		try {
			char[] chr = new char[1];
			chr[0] = (char) unicode;

			float x = baseX;
			float y = baseY;
			Bitmap bitmap = Bitmap.createBitmap(this.size, this.size,
					Bitmap.Config.ALPHA_8);
			Canvas canvas = new Canvas(bitmap);
			// ALPHA_8 uses one byte per pixel, so size * size bytes holds the whole bitmap for
			// copyPixelsToBuffer.
			byte[] buffer = new byte[this.size * this.size];
			ByteBuffer byteBuf = ByteBuffer.wrap(buffer);

			float measureWidth = paint.measureText(String.valueOf(chr));
			// characters in the 0x01-0xFF range are drawn slightly higher
			if (chr[0] > 0 && chr[0] < 256) {
				y -= 1.5;
			}
			Align align = paint.getTextAlign();
			float diffWidth = measureWidth - textSize;
			// glyphs much wider than the cell are shrunk and centred
			if (align != Align.CENTER && diffWidth >= 4) {
				float savedTextSize = paint.getTextSize();
				paint.setTextAlign(Align.CENTER);
				// Example: textSize 30 and width 36 give diffWidth 6, so the glyph is drawn at
				// size 24, centred on x = 12. Alignment and size are restored afterwards because
				// the same paint serves later calls.
				paint.setTextSize(textSize - diffWidth);

				canvas.drawText(chr, 0, 1, (textSize - diffWidth) / 2.0f, y,
						paint);
				paint.setTextAlign(align);
				paint.setTextSize(savedTextSize);
			} else {
				canvas.drawText(chr, 0, 1, x, y, paint);
			}

			bitmap.copyPixelsToBuffer(byteBuf);

			bitmap.recycle();
			return buffer;
		} catch (OutOfMemoryError er) {
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	public byte[] measureWidths(int[] codes) {
		int length = codes.length;
		byte[] advances = new byte[length];

		float[] width = new float[1];
		for (int i = 0; i < length; i++) {
			width[0] = paint.measureText("" + (char) codes[i]);
			// Adds the MARGIN of 2 to each measured width, and the byte cast keeps only the low 8
			// bits.
			advances[i] = (byte) (width[0] + (size - textSize));
		}
		return advances;
	}

	private static Paint createPaint(String font, int size, int labelAlign) {
		final TextPaint p = new TextPaint();
		p.setColor(Color.WHITE);
		p.setTextSize(size);
		p.setAntiAlias(true);
		p.setFilterBitmap(true);

		Typeface typeFace = Typeface.DEFAULT;

		p.setTypeface(typeFace);

		switch (labelAlign) {
		case ALIGN_LEFT:
			p.setTextAlign(Align.LEFT);
			break;
		case ALIGN_RIGHT:
			p.setTextAlign(Align.RIGHT);
			break;
		case ALIGN_CENTER:
			p.setTextAlign(Align.CENTER);
			break;
		default:
			p.setTextAlign(Align.LEFT);
		}

		return p;
	}

	public static float measureText(Paint textPaint, String text) {
		return textPaint.measureText(text);
	}

	public static float getTextHeight(Paint textPaint) {
		FontMetrics fontMetrics = textPaint.getFontMetrics();
		return fontMetrics.descent - fontMetrics.ascent;
	}

	/**
	 * 获得 >= value 的一个2的n次方数
	 */
	public static int nextPowerOfTwo(int value) {
		// Example: 20 gives 32, 32 stays 32, and any value up to 1 gives 1.
		int power = 1;
		while (power < value) {
			power = power << 1;
		}
		return power;
	}
}
