// Stand-in for the droidflakes sample view (not served by any reachable registry): a few flakes
// that fall and wrap to the top, moved by a nineoldandroids ValueAnimator while it is attached.
package com.jakewharton.nineoldandroids.sample.droidflakes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

import java.util.Random;

/**
 * Unlike the sample's view, which draws droid images whose count can change, this stub draws
 * twelve fixed white circles, each falling 50 to 149 pixels per second by elapsed uptime and
 * wrapping to a random top spot.
 */
public class FlakeView extends View {
	private static final int COUNT = 12;
	private final float[] flakeX = new float[COUNT];
	private final float[] flakeY = new float[COUNT];
	private final float[] speed = new float[COUNT];
	private final float radius = 8;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Random random = new Random();
	private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
	private long lastTime;

	public FlakeView(Context context) {
		super(context);
		paint.setColor(Color.WHITE);
		for (int i = 0; i < COUNT; i++) {
			speed[i] = 50 + random.nextInt(100);
		}
		animator.setDuration(1000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				long now = SystemClock.uptimeMillis();
				float seconds = (now - lastTime) / 1000f;
				lastTime = now;
				for (int i = 0; i < COUNT; i++) {
					flakeY[i] += speed[i] * seconds;
					if (flakeY[i] > getHeight() + radius) {
						flakeY[i] = -radius;
						flakeX[i] = random.nextInt(Math.max(getWidth(), 1));
					}
				}
				invalidate();
			}
		});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		for (int i = 0; i < COUNT; i++) {
			flakeX[i] = random.nextInt(Math.max(w, 1));
			flakeY[i] = random.nextInt(Math.max(h, 1));
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		lastTime = SystemClock.uptimeMillis();
		animator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		animator.cancel();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < COUNT; i++) {
			canvas.drawCircle(flakeX[i], flakeY[i], radius, paint);
		}
	}
}
