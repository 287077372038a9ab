/*
 * Draws an int sample array as one vertical bar per pixel column, each bar centered on the view's
 * middle row. setData only stores the array. onDraw measures the view, draws through
 * drawHistogramFromByteData and then calls invalidate, so new frames keep following. clearCanvas
 * drops the array, and later frames draw no bars.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveformView extends View {

	private final int MARGIN = 3;
	/**
	 * 3 * 2 + 1 = 7; onDraw takes it off both top and bottom, so the bar scale uses height - 14.
	 */
	private final int MARGIN_HEGIHT = MARGIN * 2 + 1;
	private int[] grpBuffer;
	private final int HISTOGRAM_WIDTH = 1;
	private final int MAX_VALUE = 16384;

	public WaveformView(Context context) {
		super(context);
	}
	public WaveformView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void clearCanvas() {
		grpBuffer = null;
		invalidate();
	}

	public void setData(int[] bb) {
		// Stores the caller's array itself, so later changes the caller makes to it show in the
		// next frame.
		grpBuffer = bb;
	}

	public void drawHistogramFromByteData(Canvas canvas, int pixelCountX, int pixelCountY, int centerY,
			Paint paint) {
		if (pixelCountX == 0)
			pixelCountX = 1;

		if (grpBuffer != null) {
			// Columns 0 to 3 are never drawn, so a count of 4 or less draws nothing. Column idx
			// reads sample idx*250/pixelCountX, so the array needs at least 250 entries; with
			// pixelCountX 500, column 100 reads sample 50.
			for (int idx = 4; idx < pixelCountX; idx ++) {
				// Scale the sample (in integer arithmetic) to half the drawable height
				float gain = grpBuffer[idx * 250 / pixelCountX] * pixelCountY / MAX_VALUE / 2 + 1;
				// Example: pixelCountY 200 and sample 8192 give 8192*200/16384/2+1 = 51, above the
				// threshold 200/4.0 = 50, so the first color is used.
				if(gain > pixelCountY/4.0)
					paint.setColor(Color.parseColor("#2c9d00"));
				else
					paint.setColor(Color.parseColor("#e03028"));  
				canvas.drawLine(idx, centerY - gain, idx, centerY + gain, paint);
			}
		}
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int height = this.getHeight();
		int width = this.getWidth();
		int centerY = height/2;
		int pixelCountX = (width - 9) / HISTOGRAM_WIDTH;
		int pixelCountY = height - MARGIN_HEGIHT * 2;

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(Color.rgb(241, 45, 45));

		drawHistogramFromByteData(canvas, pixelCountX, pixelCountY, centerY, paint);

		// Requests the next frame from inside this one, so drawing repeats without any other
		// redraw call.
		invalidate();
	}
}
