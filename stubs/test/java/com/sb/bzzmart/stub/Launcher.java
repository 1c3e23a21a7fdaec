// Stand-in for the Android host: runs a screen under Robolectric against the shop server (see the README).
package com.sb.bzzmart.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sb.bzzmart.R;
import com.sb.bzzmart.ui.product.ProductDetailsActivity;
import com.sb.bzzmart.ui.product.SearchActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Unlike a device, where the main looper runs on its own, queued main-thread work here runs
     * only while this method advances it in 10 ms steps. It stops early once done holds, so the
     * always-false suppliers in launch idle for the full span: 2000 ms is 200 steps.
     */
    public static boolean idleUntil(BooleanSupplier done, int millis) throws InterruptedException {
        for (int i = 0; i < millis / 10 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    public static void signIn(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("token", token).commit();
    }

    @Test
    public void launch() throws Exception {
        ShopServer shop = new ShopServer(RuntimeEnvironment.getApplication());
        shop.searchLogs.put("alice", Arrays.asList("green tea", "rice cooker"));
        signIn(System.getProperty("token", "alice"));
        Class<? extends Activity> screen = System.getProperty("screen", "details").equals("details") ? ProductDetailsActivity.class : SearchActivity.class;
        Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("productId", System.getProperty("product", "1"))).setup().get();
        idleUntil(() -> false, 2000);
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (tap.startsWith("row"))
                ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.description)).getChildAt(0)).getChildAt(Integer.parseInt(tap.substring(3))).performClick();
            else if (!tap.isEmpty())
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
            idleUntil(() -> false, 1000);
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
        print(shown);
        Bitmap picture = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(picture));
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
        shop.server.shutdown();
    }

    private static void print(View view) {
        if (view instanceof TextView)
            System.out.println(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
