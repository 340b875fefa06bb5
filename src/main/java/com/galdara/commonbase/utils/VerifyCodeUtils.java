/*
 * Draws image captchas. A builder instance collects the style, and into() makes a random code and
 * draws it onto an ImageView. into() also records that code per type in a shared static map, and
 * forType() later reads it back so the caller can compare it with the user's input. Each
 * getInstance() is a new object, so style settings are never shared between calls.
 */
package com.galdara.commonbase.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.ImageView;

import java.security.SecureRandom;
import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

/**
 * 图形验证码: getInstance() 设置样式, into() 生成新码并画到 ImageView 上;
 * forType(type).getCode() 取该类型最近一次画出的码(小写), 用于比对用户输入.
 */
public class VerifyCodeUtils {

    public enum VerifyCodeType {
        /** 小写字母和数字 */
        CHARS
    }

    /**
     * There are 32 characters, so each position of the code is drawn from 32 choices.
     */
    private static final String CHARS = "abcdefghijkmnpqrstuvwxyz23456789";
    /**
     * This map is shared by all instances and is read and written only while holding its own lock.
     * A newer into() for the same type overwrites the stored code.
     */
    private static final Map<VerifyCodeType, String> LAST_CODES = new EnumMap<>(VerifyCodeType.class);
    private static final Random RANDOM = new SecureRandom();

    private int backgroundColor = Color.WHITE;
    private int codeLength = 4;
    private int fontSize = 20;
    private int lineNumber = 2;
    private VerifyCodeType type = VerifyCodeType.CHARS;
    private String code = "";

    public static VerifyCodeUtils getInstance() {
        return new VerifyCodeUtils();
    }

    /**
     * 该类型最近一次画出的验证码; 还没画过时为空串.
     */
    public static VerifyCodeUtils forType(VerifyCodeType type) {
        // The returned object holds a copy taken at this moment. A later into() does not change
        // its code.
        VerifyCodeUtils utils = new VerifyCodeUtils();
        utils.type = type;
        synchronized (LAST_CODES) {
            String last = LAST_CODES.get(type);
            utils.code = last == null ? "" : last;
        }
        return utils;
    }

    /** 背景色, RGB(不含透明度, 如 0xffffff 为白色) */
    public VerifyCodeUtils backgroundColor(int rgb) {
        // OR-ing with Color.BLACK forces the alpha to full, so 0x00ff00 becomes opaque green
        // 0xff00ff00.
        this.backgroundColor = Color.BLACK | rgb;
        return this;
    }

    public VerifyCodeUtils codeLength(int length) {
        this.codeLength = length;
        return this;
    }

    /** 字号(sp) */
    public VerifyCodeUtils fontSize(int sp) {
        this.fontSize = sp;
        return this;
    }

    /** 干扰线条数 */
    public VerifyCodeUtils lineNumber(int lines) {
        this.lineNumber = lines;
        return this;
    }

    public VerifyCodeUtils type(VerifyCodeType type) {
        this.type = type;
        return this;
    }

    /**
     * The code is replaced and stored before drawing, so the stored code and the displayed image
     * always match.
     */
    public void into(ImageView imageView) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        code = sb.toString();
        synchronized (LAST_CODES) {
            LAST_CODES.put(type, code);
        }
        // The font size is converted from sp to pixels using the ImageView's display metrics, so
        // the image scales with the user's font setting.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize,
                imageView.getResources().getDisplayMetrics());
        imageView.setImageBitmap(draw(textSize));
    }

    public String getCode() {
        return code;
    }

    private Bitmap draw(float textSize) {
        // For example, with textSize 40 px the character width is 48, the width is 48 × 4 + 24 =
        // 216 and the height is 80.
        int charWidth = Math.round(textSize * 1.2f);
        int width = charWidth * codeLength + charWidth / 2;
        int height = Math.round(textSize * 2);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomDarkColor());
            // Each character gets its own slot plus a quarter-width margin and a random shift of 0
            // to charWidth/4. With charWidth 48 the shift is 0 to 12 px.
            float x = charWidth / 4f + i * charWidth + RANDOM.nextInt(charWidth / 4 + 1);
            // Math.max keeps the bound at least 1, because nextInt(0) throws. With height 80 the
            // shift is nextInt(13) minus about 6.7, so roughly −6.7 to +5.3 px.
            float y = height / 2f + textSize / 3f + RANDOM.nextInt(Math.max(1, height / 6)) - height / 12f;
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < lineNumber; i++) {
            paint.setColor(randomDarkColor());
            // The interference lines use random endpoints anywhere in the bitmap, so they can
            // cross the characters.
            canvas.drawLine(RANDOM.nextInt(width), RANDOM.nextInt(height),
                    RANDOM.nextInt(width), RANDOM.nextInt(height), paint);
        }
        return bitmap;
    }

    private static int randomDarkColor() {
        // Keeping each channel below 160 keeps the text and lines dark against the white default
        // background.
        return Color.rgb(RANDOM.nextInt(160), RANDOM.nextInt(160), RANDOM.nextInt(160));
    }
}
