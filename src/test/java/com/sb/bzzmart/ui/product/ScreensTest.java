/*
 * Robolectric tests that drive the product details, description and search screens against the
 * in-process shop server, checking both what the screens show and what the server stored for each
 * token. setUp starts a fresh server seeded with two keywords for alice, signs in as alice and
 * subscribes this instance to EventBus; tearDown reverses that and resets Glide and the RxJava
 * plugins. Replies arrive off the main thread, so checks poll with idleUntil, which runs the main
 * looper in 10 ms steps until a condition holds or the time limit passes.
 */
package com.sb.bzzmart.ui.product;

import static com.sb.bzzmart.stub.Launcher.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sb.bzzmart.R;
import com.sb.bzzmart.stub.Launcher;
import com.sb.bzzmart.stub.ShopServer;
import com.sb.bzzmart.ui.product.presenter.JmiProductListPresenter_Factory;
import com.sb.bzzmart.ui.product.presenter.ProductFragmentPresenter_Factory;
import com.sb.bzzmart.utils.EventBusHelper;
import com.sb.bzzmart.widget.pull.BaseViewHolder;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private ShopServer shop;

    /**
     * Bumped by onAddCart on each posted event; JUnit builds a new instance for each test, so the
     * count starts at 0.
     */
    private int addCartEvents;

    @Subscribe
    public void onAddCart(EventBusHelper.AddCartEvent event) {
        addCartEvents++;
    }

    @Before
    public void setUp() throws Exception {
        shop = new ShopServer(RuntimeEnvironment.getApplication());
        shop.searchLogs.put("alice", Arrays.asList("green tea", "rice cooker"));
        Launcher.signIn("alice");
        // The default EventBus outlives this instance, so tearDown must unregister it or stale
        // instances would keep counting events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        Glide.tearDown();
        // Drops the error handler that one test installs, so it cannot catch errors from later
        // tests.
        RxJavaPlugins.reset();
        // Frees the base_url port so the next test's server can bind it again.
        shop.server.shutdown();
    }

    private static ActivityController<ProductDetailsActivity> open(String productId) {
        // setup() runs create, start and resume, so the presenter is attached before any click.
        return Robolectric.buildActivity(ProductDetailsActivity.class, new Intent().putExtra("productId", productId)).setup();
    }

    private static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static String text(ProductDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void addCart() throws Exception {
        open("1").get().findViewById(R.id.add_cart).performClick();
        assertTrue(idleUntil(() -> toastIs("Added to cart"), 5000));
        // Product 1 exists, so alice's cart ends up holding one unit of id 1.
        assertEquals(Collections.singletonMap("1", 1), shop.carts.get("alice"));
        assertEquals(1, addCartEvents);
    }

    @Test
    public void closingTheScreenCancelsItsRequests() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that no subscriber is left to receive, such as a reply that arrives after
        // disposal, go into this list instead of crashing.
        RxJavaPlugins.setErrorHandler(crashes::add);
        ActivityController<ProductDetailsActivity> controller = open("1");
        controller.get().findViewById(R.id.add_cart).performClick();
        // Destroying the screen at once detaches the presenter before the reply comes; the
        // one-second idle gives that reply time to arrive.
        controller.destroy();
        idleUntil(() -> false, 1000);
        assertEquals(0, crashes.size());
    }

    @Test
    public void likeThenUnlike() throws Exception {
        ProductDetailsActivity activity = open("1").get();
        activity.findViewById(R.id.like).performClick();
        // The second tap needs the button already selected, since the selected state makes a tap
        // unlike rather than like.
        assertTrue(idleUntil(() -> text(activity, R.id.like).equals("Liked") && toastIs("like success"), 5000));
        activity.findViewById(R.id.like).performClick();
        assertTrue(idleUntil(() -> text(activity, R.id.like).equals("Like") && toastIs("unlike success"), 5000));
    }

    @Test
    public void groupBuy() throws Exception {
        ProductDetailsActivity activity = open("1").get();
        activity.findViewById(R.id.group_buy).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        // The server records each group buy as the id, a space, x and the amount.
        assertEquals(Collections.singletonList("1 x1"), shop.groupBuys.get("alice"));
        assertEquals("Group buy order placed", text(activity, R.id.status));
    }

    @Test
    public void refusalsAreToastedAndChangeNothing() throws Exception {
        // An empty token makes the server refuse every call with 401 and the sign-in message.
        Launcher.signIn("");
        ProductDetailsActivity activity = open("1").get();
        for (int id : new int[]{R.id.add_cart, R.id.like, R.id.group_buy})
            activity.findViewById(id).performClick();
        // Three refusals give three toasts, and the loading dialog that group buy opened must be
        // closed again.
        assertTrue(idleUntil(() -> ShadowToast.shownToastCount() == 3 && !ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertTrue(toastIs("Please sign in first"));
        assertEquals("Like", text(activity, R.id.like));
        assertEquals(0, addCartEvents);
    }

    private RecyclerView rows(String productId) throws Exception {
        // The fragment's RecyclerView is read as the first child of the description container.
        RecyclerView rows = (RecyclerView) ((ViewGroup) open(productId).get().findViewById(R.id.description)).getChildAt(0);
        // Waits for the first request to reach the server, then 300 ms more for the reply to fill
        // the adapter.
        assertTrue(idleUntil(() -> shop.server.getRequestCount() > 0, 5000));
        idleUntil(() -> false, 300);
        return rows;
    }

    private static ImageView image(RecyclerView rows, int row) throws Exception {
        // Scrolling lays out the row so that it has a holder; the wait then runs until that row's
        // image has a drawable.
        rows.scrollToPosition(row);
        assertTrue(idleUntil(() -> rows.findViewHolderForAdapterPosition(row) != null
                && ((ImageView) rows.findViewHolderForAdapterPosition(row).itemView).getDrawable() != null, 5000));
        return (ImageView) rows.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void descriptionImagesFillTheScreenWidth() throws Exception {
        // red.png, at row 1 after the header, is served one second late.
        shop.lateImage = "red.png";
        RecyclerView rows = rows("1");
        // blue.png is 400x200; the screen is 320 pixels wide
        ImageView blue = image(rows, 2);
        // Fitted to the 320-pixel width, 400x200 becomes 320x(200*320/400) = 320x160.
        assertEquals(320, blue.getDrawable().getIntrinsicWidth());
        assertEquals(160, blue.getDrawable().getIntrinsicHeight());
        assertEquals(3, rows.getAdapter().getItemCount());
        // a reused row shows its last image, not a late one
        BaseViewHolder row = (BaseViewHolder) rows.getChildViewHolder(blue);
        // Binding row 1 starts the slow red.png load, and binding row 2 right after replaces it;
        // once the delay has passed, the height must still be 160.
        row.onBindViewHolder(1);
        row.onBindViewHolder(2);
        idleUntil(() -> false, 1500);
        assertEquals(160, blue.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void productWithoutImagesShowsTheHeaderAlone() throws Exception {
        RecyclerView rows = rows("2");
        // Product 2 lists no images, which leaves only the header row.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Product details", ((TextView) rows.getChildAt(0)).getText().toString());
    }

    @Test
    public void tappingAnImagePreviewsIt() throws Exception {
        // Row 1 holds red.png, so the preview must show that image's aspect.
        image(rows("1"), 1).performClick();
        ImageView preview = (ImageView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(idleUntil(() -> preview.getDrawable() != null, 5000));
        // red.png's 2:3, not blue.png's 2:1
        assertEquals(preview.getDrawable().getIntrinsicHeight() * 2 / 3, preview.getDrawable().getIntrinsicWidth());
    }

    private String history(int requests) throws Exception {
        TextView history = Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.history);
        // The wait ends after two seconds even when no text comes, so in signed-out runs the
        // request count, not the text, settles the result.
        idleUntil(() -> history.length() > 0, 2000);
        assertEquals(requests, shop.server.getRequestCount());
        return history.getText().toString();
    }

    @Test
    public void searchHistory() throws Exception {
        assertEquals("green tea\nrice cooker", history(1));
    }

    @Test
    public void signedOutSearchAsksNothing() throws Exception {
        Launcher.signIn("");
        assertEquals("", history(0));
    }

    @Test
    public void eachFactoryGetBuildsANewPresenter() {
        JmiProductListPresenter_Factory list = JmiProductListPresenter_Factory.create(() -> null, () -> null);
        ProductFragmentPresenter_Factory product = ProductFragmentPresenter_Factory.create(() -> null, () -> null);
        // assertNotSame shows that each get() builds a new presenter rather than reusing one.
        assertNotSame(list.get(), list.get());
        assertNotSame(product.get(), product.get());
    }
}
