/*
 * Keeps a picture placed under a fixed crop frame and cuts out what the frame holds. All placement
 * lives in one Matrix. fit() sets it once the view size and the picture are both known. Drags and
 * pinches post changes to it, and cover() corrects each change so that no part of the frame is
 * left bare. Drawing and cropping read the same matrix.
 */
package com.zhy.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * The crop screen's picture. A frame of the output's proportions stands in the middle, MARGIN
 * pixels inside the view's sides (or its top and bottom, for a tall output); the picture under it
 * moves with one finger and scales with two, and always covers the frame. The picture starts
 * centred, just large enough to cover it.
 */
public class CropImageView extends View {
	private int margin;
	private int outputX, outputY;
	private Bitmap bitmap;
	/** Where the picture's pixels are drawn in the view. */
	private final Matrix matrix = new Matrix();
	private final RectF frame = new RectF();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Paint shade = new Paint();
	private final Paint line = new Paint();
	private final ScaleGestureDetector scaleDetector;
	private float lastX, lastY;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		shade.setColor(0x99000000);
		line.setColor(Color.WHITE);
		line.setStyle(Paint.Style.STROKE);
		line.setStrokeWidth(2);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
								detector.getFocusX(), detector.getFocusY());
						cover();
						return true;
					}
				});
	}

	/**
	 * fit() reads the margin and output size only when it runs, so set these before the picture
	 * and the layout arrive.
	 */
	public void setMARGIN(int margin) {
		this.margin = margin;
	}

	/** The size of the crop, in pixels; its proportions are the frame's. */
	public void setOutput(int outputX, int outputY) {
		this.outputX = outputX;
		this.outputY = outputY;
	}

	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	/** Places the frame and the picture, once both the view's size and the picture are known. */
	private void fit() {
		if (bitmap == null || getWidth() == 0) {
			return;
		}
		// Example: a 1080×1920 view, margin 40 and a 300×300 output give a 1000×1000 frame at (40,
		// 460, 1040, 1460). The height is capped, and the width derived from it, only for outputs
		// taller than the space.
		float width = getWidth() - 2 * margin;
		float height = width * outputY / outputX;
		if (height > getHeight() - 2 * margin) {
			height = getHeight() - 2 * margin;
			width = height * outputX / outputY;
		}
		frame.set((getWidth() - width) / 2, (getHeight() - height) / 2,
				(getWidth() + width) / 2, (getHeight() + height) / 2);
		// The larger of the two ratios makes the picture cover the frame on both sides. A
		// 2000×1000 picture gets max(0.5, 1.0) = 1.0 and is moved by (-460, 460) to centre it.
		float scale = Math.max(width / bitmap.getWidth(), height / bitmap.getHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2,
				frame.centerY() - bitmap.getHeight() * scale / 2);
		invalidate();
	}

	/** Scales the picture up and moves it back where it left part of the frame uncovered. */
	private void cover() {
		RectF shown = shown();
		if (shown.width() < frame.width() || shown.height() < frame.height()) {
			float scale = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
			matrix.postScale(scale, scale, frame.centerX(), frame.centerY());
			shown = shown();
		}
		// After the scaling above, a gap can't open on both sides, so only one term per axis acts.
		// With shown.left at 100 and frame.left at 40, the picture moves 60 left.
		matrix.postTranslate(Math.min(0, frame.left - shown.left) + Math.max(0, frame.right - shown.right),
				Math.min(0, frame.top - shown.top) + Math.max(0, frame.bottom - shown.bottom));
		invalidate();
	}

	private RectF shown() {
		RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		matrix.mapRect(shown);
		return shown;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) {
			return false;
		}
		scaleDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
			// One finger pans by the step since the last event; two fingers are left to the scale
			// detector.
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			cover();
		}
		// the finger that stays when the first of two lifts becomes the first
		int stays = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
				&& event.getActionIndex() == 0 ? 1 : 0;
		lastX = event.getX(stays);
		lastY = event.getY(stays);
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null) {
			return;
		}
		canvas.drawBitmap(bitmap, matrix, paint);
		canvas.drawRect(0, 0, getWidth(), frame.top, shade);
		canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
		canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
		canvas.drawRect(frame, line);
	}

	/** What the frame holds, scaled to the output size; null without a picture. */
	public Bitmap getCroppedImageBitmap() {
		if (bitmap == null) {
			return null;
		}
		Matrix toPicture = new Matrix();
		matrix.invert(toPicture);
		RectF area = new RectF(frame);
		// Maps the frame back into the picture's pixels. In the example, the frame (40, 460, 1040,
		// 1460) becomes (500, 0, 1500, 1000), which is then drawn scaled into outputX by outputY.
		toPicture.mapRect(area);
		Rect source = new Rect();
		area.round(source);
		Bitmap cropped = Bitmap.createBitmap(outputX, outputY, Bitmap.Config.ARGB_8888);
		new Canvas(cropped).drawBitmap(bitmap, source, new Rect(0, 0, outputX, outputY), paint);
		return cropped;
	}
}
