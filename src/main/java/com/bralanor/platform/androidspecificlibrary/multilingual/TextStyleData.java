/*
 * Holds the style for one drawing pass of ScreenShotTextView, which reads it through the getters.
 * Defaults are wrap-content size, 10 px text, centred, fill style and no shadow. Colours come in
 * as strings and are stored as parsed ints. Bold and italic are separate flags that getTextStyle
 * folds into one Typeface style. The gradient direction is a string that the view tests by
 * substring, which is why DIAGONAL is just the two other names joined.
 */
package com.bralanor.platform.androidspecificlibrary.multilingual;

import android.graphics.Color;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class TextStyleData {

    public static final String VERTICAL = "vertical";
    public static final String HORIZONTAL = "horizontal";
    /**
     * Equals "horizontalvertical", so contains() matches both HORIZONTAL and VERTICAL.
     */
    public static final String DIAGONAL = HORIZONTAL + VERTICAL;

    private String fontFamily = "";
    private int textWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
    private int textHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
    private int textSize = 10;
    private boolean bold = false;
    private boolean italic = false;
    private String gradientDirection = HORIZONTAL;
    /**
     * Empty until a setGradientColors overload runs, after which it holds exactly two colours read
     * by index 0 and 1.
     */
    private List<Integer> gradientColors = new ArrayList<Integer>();
    private int shadowColor = 0;
    private float shadowDX = 0;
    private float shadowDY = 0;
    /**
     * The three-argument setShadow reuses this value, so after a four-argument call later
     * three-argument calls keep the last radius given.
     */
    private int shadowRadius = 2;
    /**
     * Set only by setShadow and never cleared in this class.
     */
    private boolean hasShadow = false;
    private float strokeWidth = 0;
    private Style colorFillStyle = Style.FILL;
    private int textAlignment = Gravity.CENTER;

    public String getFontFamily() {
        return fontFamily;
    }
    public void setFontFamily(String font) {
        this.fontFamily = font;
    }

    /**
     * The values go straight into RelativeLayout.LayoutParams, so they are pixels or the
     * WRAP_CONTENT and MATCH_PARENT constants.
     */
    public void setTextDimension(int width, int height) {
        textWidth = width;
        textHeight = height;
    }

    public int getTextWidth() {
        return textWidth;
    }

    public int getTextHeight() {
        return textHeight;
    }

    public int getTextSize() {
        return textSize;
    }
    /**
     * The view applies this size in pixels, not scaled units.
     */
    public void setTextSize(int size) {
        this.textSize = size;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    /**
     * Bold and italic is tested first; otherwise the bold branch would win and a bold italic entry
     * would come out just bold.
     */
    public int getTextStyle() {

        int style = Typeface.NORMAL;
        if(bold && italic) {
            style = Typeface.BOLD_ITALIC;
        } else if(bold) {
            style = Typeface.BOLD;
        } else if(italic) {
            style = Typeface.ITALIC;
        }
        return style;
    }

    public int getGradientColor1() {
        return gradientColors.get(0);
    }

    public int getGradientColor2() {
        return gradientColors.get(1);
    }

    /**
     * Using the same colour at both ends gives a solid fill, and the direction becomes VERTICAL
     * even though the field's default is HORIZONTAL.
     */
    public void setGradientColors(String color) {
        setGradientColors(color, color, VERTICAL);
    }

    public void setGradientColors(String startColor, String endColor) {
        setGradientColors(startColor, endColor, VERTICAL);
    }

    /**
     * Clearing first keeps the list at two colours. Color.parseColor throws on an unknown string,
     * and since clear has already run, a bad start colour leaves the list empty and a bad end
     * colour leaves one entry. The direction is stored as given, without checking it.
     */
    public void setGradientColors(String startColor, String endColor, String direction) {

        gradientColors.clear();
        gradientColors.add(Color.parseColor(startColor));
        gradientColors.add(Color.parseColor(endColor));

        gradientDirection = direction;
    }

    public String getGradientDirection() {
        return gradientDirection;
    }

    public void setShadow(String color, float dx, float dy) {
        setShadow(color, dx, dy, shadowRadius);
    }

    /**
     * The shadow colour is parsed here, so a bad colour string throws before any shadow field
     * changes.
     */
    public void setShadow(String color, float dx, float dy, int radius) {

        shadowColor = Color.parseColor(color);
        shadowDX = dx;
        shadowDY = dy;
        shadowRadius = radius;
        hasShadow = true;
    }

    public float getShadowDX() {
        return shadowDX;
    }

    public float getShadowDY() {
        return shadowDY;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public boolean hasShadow() {
        return hasShadow;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setColorFillStyle(Style style) {
        colorFillStyle = style;
    }

    public Style getColorFillStyle() {
        return colorFillStyle;
    }

    public int getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(int textAlignment) {
        this.textAlignment = textAlignment;
    }
}
