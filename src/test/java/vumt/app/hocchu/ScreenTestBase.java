package vumt.app.hocchu;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;

import com.nineoldandroids.animation.ValueAnimator;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Opens screens as the app does and records which assets the MediaPlayers were given, each by
 * its offset in the packed resources.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
	protected final List<DataSource> played = new ArrayList<DataSource>();

	@Before
	public void recordSounds() throws Exception {
		// nineoldandroids keeps its animations and their Handler per thread, which outlive a test's
		// main Looper: start each test without them, as the app starts.
		ValueAnimator.clearAllAnimations();
		Field handler = ValueAnimator.class.getDeclaredField("sAnimationHandler");
		handler.setAccessible(true);
		((ThreadLocal<?>) handler.get(null)).remove();
		// Frames come with the looper's clock, not ahead of it, so an animation takes its time.
		ShadowChoreographer.setPaused(true);
		DataSource.setFileDescriptorTransform((fd, offset) -> "" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(60000, 0);
		});
	}

	protected DataSource asset(String path) throws IOException {
		AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getAssets().openFd(path);
		DataSource source = DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		afd.close();
		return source;
	}

	/** Taps a button and starts the screen it asks for, checking that it is the expected one. */
	protected <T extends Activity> T open(Activity from, int buttonId, Class<T> expected) {
		from.findViewById(buttonId).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return start(expected, intent);
	}

	/** Starts a screen and lets it lay out. */
	protected <T extends Activity> T start(Class<T> screen, Intent intent) {
		return launch(screen, intent).get();
	}

	/** Starts a screen, lets it lay out, and returns its controller to pause or destroy it. */
	protected <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		pass(100);
		return controller;
	}

	/** Lets time pass frame by frame, as on a device. */
	protected void pass(long milliseconds) {
		for (long t = 0; t < milliseconds; t += 10) {
			ShadowLooper.idleMainLooper(10, MILLISECONDS);
		}
	}
}
