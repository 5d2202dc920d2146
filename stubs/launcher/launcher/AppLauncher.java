/*
 * The launcher: it does the Android host's part, and no more, for the README's start command. Under
 * Robolectric it creates the app's Application from the manifest, starts the stand-in backend and
 * points the app's base URL setting at it, starts the launcher activity of the manifest, starts each
 * activity that the app asks for (as the system does), lets time and background work run, and
 * leaves what the screen shows in target/: start-screen.txt (the view tree, with the texts shown)
 * and start-screen.png. Not a test: its name keeps it out of surefire's default run.
 */
package launcher;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class AppLauncher {

    /** How long the launcher lets the app run, in seconds of app time, before it takes the screen. */
    private static final long RUN_SECONDS = Long.getLong("launcher.seconds", 30);

    @Test
    public void start() throws Exception {
        try (StubBackend backend = StubBackend.start()) {
            Application app = ApplicationProvider.getApplicationContext();
            pointAppAt(app, backend.baseUrl());
            // The person allows notifications when the system asks (the splash asks on SDK 33+).
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            // The app's process is named after its package, as on a device (WorkManager runs work only there).
            app.getApplicationInfo().processName = app.getPackageName();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = run(app, intent);
            write(screen, new File("target"));
        }
    }

    /** Runs the app, starting each activity it asks for, until its time is up; the screen shown last. */
    static Activity run(Application app, Intent intent) throws Exception {
        Activity shown = start(intent);
        long end = System.nanoTime() + Duration.ofSeconds(RUN_SECONDS).toNanos();
        while (System.nanoTime() < end) {
            // Background threads (network, database) run in real time; the main looper and its
            // animations get the same time.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                try {
                    shown = start(next);
                } catch (ClassNotFoundException e) {
                    // The system would fail to start it; the screen shown stays.
                    System.out.println("Launcher: " + e.getMessage() + " asked for, not in the build");
                }
            }
        }
        return shown;
    }

    /** The base URL setting (PreferencesStorage's "base_url" in "system_table_name"). */
    static void pointAppAt(Context context, String baseUrl) {
        context.getSharedPreferences("system_table_name", Context.MODE_PRIVATE).edit()
                .putString("base_url", baseUrl).commit();
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The view tree (and a dialog shown over it) as text, and the screen as a PNG. */
    static void write(Activity activity, File dir) throws Exception {
        dir.mkdirs();
        StringBuilder text = new StringBuilder(activity.getClass().getName()).append('\n');
        View root = activity.getWindow().getDecorView();
        dump(root, "  ", text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("dialog:\n");
            dump(dialog.getWindow().getDecorView(), "  ", text);
        }
        Files.write(new File(dir, "start-screen.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (OutputStream out = new FileOutputStream(new File(dir, "start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launcher: " + activity.getClass().getSimpleName() + " shown; see "
                + new File(dir, "start-screen.txt").getAbsolutePath() + " and start-screen.png");
        System.out.print(text);
    }

    static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewRootForTest) {
            dump(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent + "  ", out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
        }
    }

    /** A Compose node: its texts and content description, then its children. */
    static void dump(SemanticsNode node, String indent, StringBuilder out) {
        SemanticsConfiguration config = node.getConfig();
        StringBuilder line = new StringBuilder();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            line.append(" text=").append(config.get(SemanticsProperties.INSTANCE.getText()));
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            line.append(" description=").append(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
        }
        String next = indent;
        if (line.length() > 0) {
            out.append(indent).append("compose").append(line).append('\n');
            next = indent + "  ";
        }
        for (SemanticsNode child : node.getChildren()) dump(child, next, out);
    }
}
