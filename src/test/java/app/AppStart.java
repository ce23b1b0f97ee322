/*
 * Picks an activity, either from -Dactivity or by resolving the app's MAIN/LAUNCHER intent, and
 * gives it typed extras from -Dextras. It drives the activity through Robolectric's setup and
 * idles the main looper. Then it draws the decor view into a bitmap and writes it to
 * target/screens under the activity's simple class name. The speed-test server is up from just
 * before the activity is built until the PNG is written.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import speedtest.SpeedTestServer;

/**
 * The start command (README): starts the app the way Android does, the Application from the manifest, then
 * the activity of its MAIN/LAUNCHER filter, or the activity named by -Dactivity with -Dextras=key=value,...
 * (whole numbers as int, true/false as boolean, else text), and renders the screen it shows to a PNG.
 * The speed-test stand-in server runs first, so that the app's speed test is pointed at this machine.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
            // get(0) throws if nothing resolves. If several activities match, the first one
            // returned is used.
            name = found.get(0).activityInfo.name;
            intent = launcher.setClassName(context, name);
        } else {
            intent = new Intent().setClassName(context, name);
        }
        // Entries are split on commas, so a value cannot contain one. Entries with no '=' are
        // skipped, including the single empty entry an unset property gives. For example,
        // count=3,on=true,label=x puts int 3, boolean true and String "x".
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (!pair.contains("=")) continue;
            // Only the first '=' splits, so a=b=c gives key a and value b=c.
            String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
            // A run of digits too large for an int makes parseInt throw NumberFormatException.
            if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        SpeedTestServer.start();
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Each side is at least 1 because createBitmap rejects a zero width or height, which an
        // unmeasured view would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + type.getSimpleName() + ".png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SpeedTestServer.stop();
        System.out.println("Started " + name + "; screen: " + png);
    }
}
