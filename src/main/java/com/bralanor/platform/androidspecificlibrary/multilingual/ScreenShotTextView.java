/*
 * Draws one text several times on the same canvas, once per style entry, so the passes stack on
 * top of each other. Each pass in onDraw resets the view and its shared Paint, applies one entry's
 * size, gravity, typeface, layout size, shadow, paint style, stroke and gradient, then lets
 * TextView draw. The gradient end point is read from the view's current width and height, so it
 * only spans the text once layout has given the view a size. The stored Context is used to load
 * each entry's font from the app assets.
 */
package com.bralanor.platform.androidspecificlibrary.multilingual;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class ScreenShotTextView extends TextView {

    private List<TextStyleData> textStyleDatas = null;
    private String textMessage = null;
    private Context context = null;

    public ScreenShotTextView(Context context, List<TextStyleData> textStyleDatas, String textMessage) {

        super(context);
        this.context = context;
        this.textStyleDatas = textStyleDatas;
        this.textMessage = textMessage;
        setText(textMessage);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // List order is drawing order, so later entries paint over earlier ones; an empty list
        // means the text is never drawn.
        for(TextStyleData data : textStyleDatas) {

            // The Paint is shared by every pass, so without this reset one entry's shader, stroke
            // or fill style would carry into the next.
            resetStyle();
            setTextStyle(data);
            super.onDraw(canvas);
        }
    }

    private void resetStyle() {

        setBackgroundColor(Color.TRANSPARENT);
        setPadding(0, 0, 0, 0);
        setTextSize(0, 0);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#000000"));
        // Paint.reset() returns the shader, stroke width and style to Paint defaults before
        // setTextStyle applies the entry's own values.
        getPaint().reset();
    }

    private void setTextStyle(TextStyleData data) {

        // Setting text size and alignment
        setTextSize(TypedValue.COMPLEX_UNIT_PX, data.getTextSize());
        setGravity(data.getTextAlignment());

        // Setting text font style
        Typeface customTypeface = Typeface.createFromAsset(context.getAssets(), data.getFontFamily());
        setTypeface(customTypeface, data.getTextStyle());

        // Setting text dimensions
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(data.getTextWidth(), data.getTextHeight());
        setLayoutParams(layoutParams);

        if(data.hasShadow()) {

            // Setting text shadow
            setShadowLayer(data.getShadowRadius(), data.getShadowDX(), data.getShadowDY(), data.getShadowColor());
        }

        getPaint().setStyle(data.getColorFillStyle());
        // Setting text stroke width
        getPaint().setStrokeWidth(data.getStrokeWidth());

        // Setting text color gradient
        float endX = (data.getGradientDirection().contains(TextStyleData.HORIZONTAL)) ? getWidth() : 0;
        float endY = (data.getGradientDirection().contains(TextStyleData.VERTICAL)) ? getHeight() : 0;

        // REPEAT restarts the two-colour ramp past the end point instead of clamping to the last
        // colour.
        getPaint().setShader(new LinearGradient(0, 0, endX, endY, data.getGradientColor1(), data.getGradientColor2(), Shader.TileMode.REPEAT));
    }
}
