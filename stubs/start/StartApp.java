/*
 * The app's start command (see README): brings up the backend stand-in, launches the manifest's
 * launcher activity under Robolectric (the app's host here), lets the splash's 5 s pass, and
 * writes a PNG of each screen it reaches under target/. It is not part of the test run.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's native graphics mode makes drawing a view into a bitmap produce real pixels, which
 * the PNG shots depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend is started before any activity, so screens that call it while being created
        // find it running; the finally block stops it even when a screen throws.
        Backend backend = Backend.start();
        try {
            String packageName = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
            Activity screen = open(intent);
            for (int step = 1; screen != null; step++) {
                ShadowLooper.idleMainLooper();
                String name = screen.getClass().getSimpleName();
                shot(screen, "target/start-" + step + "-" + name + ".png");
                System.out.println("start: screen " + step + " is " + name);
                // Moving the looper clock 5 seconds ahead runs delayed posts, such as the splash
                // timer, which may start the next activity.
                ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
                Intent next = shadowOf(screen).getNextStartedActivity();
                // The walk ends when nothing new was started or after screen 5; for example,
                // splash then login gives start-1-… and start-2-… files.
                screen = next == null || step >= 5 ? null : open(next);
            }
        } finally {
            backend.stop();
        }
    }

    /**
     * The intent must name an explicit component, since the activity class is loaded by that name;
     * setup() takes it through create, start and resume.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void shot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the laid-out decor view's size; PNG is lossless, so quality 100 has
        // no effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
