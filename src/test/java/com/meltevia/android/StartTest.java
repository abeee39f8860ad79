/*
 * Starts the activity that the package's launch intent names, with a MaterialsServer running for
 * the whole class. It draws the decor view into a bitmap saved as start.png and prints every
 * visible text. It then checks that the main views are shown and that the menu button opens the
 * drawer. The server starts in @BeforeClass and its setting is cleared in @AfterClass, so every
 * test in the class shares one server.
 */
package com.meltevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltevia.android.gui.input.AlgebraInputField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obnenex.server.MaterialsServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start run: launches the manifest's launcher activity with the stand-in server running,
 * saves the screen to target/start.png and prints the texts that it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest {

    private static MaterialsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Files.createTempDirectory makes a new empty directory, so the server starts with no
        // materials from earlier runs.
        server = StandIn.startServer(Files.createTempDirectory("materials").toFile());
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stopServer(server);
    }

    @Test
    public void theProgramOpensItsGraphingScreen() throws Exception {
        // The launcher is looked up through the package manager instead of being named, so the
        // test follows whichever activity the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and becoming visible; idling
        // the main looper then runs posted work before anything is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // The bitmap is sized from the decor view after layout, which the w360dp-h640dp qualifier
        // sets. With NATIVE graphics mode, drawing fills in real pixels.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The buildDir system property picks the directory, with "target" as the default. PNG is
        // lossless, so the quality value of 100 has no effect.
        File out = new File(System.getProperty("buildDir", "target"), "start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen saved to " + out + "; texts shown: " + texts);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_button).getVisibility());
        assertTrue(activity.findViewById(R.id.layout_tab_buttons).isShown());
        assertTrue(find(root, AlgebraInputField.class).isShown());
        assertTrue(activity.findViewById(R.id.euclideanFragmentContainer).isShown());

        // The drawer slides while frames are drawn.
        activity.findViewById(R.id.menu_button).performClick();
        // Sixty steps of 16 ms move the looper clock forward by 960 ms and draw each frame, so the
        // drawer's slide animation runs to its end before the open state is checked.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(screen));
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.main_menu)));
    }

    /**
     * Depth-first search that returns the first match in child order, or null if none matches; the
     * caller then calls isShown on the result.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A view that isn't shown is skipped with its whole subtree. A TextView adds its text, or its
     * hint when the text is empty, and is not searched further.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
