package com.app.rockerpark;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.app.rockerpark.utils.SharedPreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.github.xudaojie.qrcodelib.CaptureActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server runs in this JVM, the app's requests and Glide's image
 * loads are pointed at it, and the screens are driven as a user would, waiting in bounded loops for
 * replies to reach the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubServer server;

    private static final OkHttpClient HTTP = new OkHttpClient();

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("stubs.server", server.url());
    }

    /** Steps a test runs; they may throw. */
    protected interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps with the network down: each request they send fails to connect. */
    protected static void offline(Steps steps) throws Exception {
        System.setProperty("stubs.server", "http://127.0.0.1:1");
        try {
            steps.run();
        } finally {
            System.setProperty("stubs.server", server.url());
        }
    }

    @Before
    public void pointGlideAtServer() throws Exception {
        // A fresh Glide for each test: a load left unfinished when the last test's main looper was
        // reset would otherwise hold every later load of the same image.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        pointGlide(RuntimeEnvironment.getApplication());
    }

    /** Has Glide fetch each image from the stub server, as the app's requests are. */
    public static void pointGlide(Context context) {
        Glide.get(context).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context c, GenericLoaderFactory factories) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                        LazyHeaders.Builder headers = new LazyHeaders.Builder();
                        for (Map.Entry<String, String> header : model.getHeaders().entrySet()) {
                            headers.addHeader(header.getKey(), header.getValue());
                        }
                        return new HttpUrlFetcher(new GlideUrl(OkHttpUtils.redirect(model.toStringUrl()), headers.build()));
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    /** Lets the main looper run, in step with real time, until the condition holds (at most 10 s). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(20);
        }
    }

    /** Runs the main looper for the given milliseconds of real and simulated time. */
    public static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the app locate the user at the venues' city: location allowed, the fix at 30.27,120.15. */
    protected static void allowLocation() {
        System.setProperty("stubs.location", "30.27,120.15");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Logs the user in with the server's SMS code, as LoginModifyActivity does, and stores the
     * session the way it does; returns the token.
     */
    protected static String loginAs(String mobile) {
        try {
            call(null, "/common/sendCode", "mobile", mobile, "storeId", "3");
            JSONObject data = call(null, "/passport/lkStore/login", "mobile", mobile,
                    "code", server.lastSmsCode(mobile), "storeId", "3").getJSONObject("data");
            JSONObject user = data.getJSONObject("userModel");
            SharedPreferenceUtils.createSP(RuntimeEnvironment.getApplication(), user.getString("id"),
                    user.getString("userName"), data.getString("token"), String.valueOf(user.getBoolean("flag")));
            return data.getString("token");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Calls a server path under /V2 as the user of the token (null: no login), as the app's other
     * jobs, the venue's till and gate or WeChat's notification do: a GET, or with name/value pairs
     * a POST of them as a form. Returns the reply's text.
     */
    protected static String reply(String token, String path, String... kv) {
        Request.Builder request = new Request.Builder().url(server.url() + "/V2" + path);
        if (kv.length > 0) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
            request.post(form.build());
        }
        if (token != null) request.header("Authorization", "Bearer " + token);
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** {@link #reply}, read as JSON. */
    protected static JSONObject call(String token, String path, String... kv) {
        try {
            return new JSONObject(reply(token, path, kv));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** The reply, checked to be OK. */
    protected static JSONObject ok(JSONObject reply) {
        if (!"OK".equals(reply.optString("code"))) throw new AssertionError(reply.toString());
        return reply;
    }

    /** A recharge of the option, paid and notified by WeChat. */
    protected static void recharge(String token, int option) {
        String no = ok(call(token, "/u/pay", "id", "" + option)).optJSONObject("data").optString("out_trade_no");
        ok(call(null, "/pay/notify", "out_trade_no", no));
    }

    /** The stored order of the account with this id. */
    protected static JSONObject storedOrder(String mobile, String id) {
        try {
            JSONArray orders = new JSONArray(server.ordersJson(mobile));
            for (int i = 0; i < orders.length(); i++) {
                if (orders.getJSONObject(i).optString("id").equals(id)) return orders.getJSONObject(i);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        throw new AssertionError("no order " + id);
    }

    /** The balance of the account's card at the app's store. */
    protected static double balance(String mobile) {
        try {
            JSONArray cards = new JSONObject(server.userJson(mobile)).getJSONArray("cards");
            for (int i = 0; i < cards.length(); i++) {
                JSONObject card = cards.getJSONObject(i);
                if (card.getInt("storeId") == 3) {
                    return card.getDouble("rechargeAmount") + card.getDouble("giveAmount");
                }
            }
            return 0;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** Waits until the activity starts another one, which must be the expected; returns its intent. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits until the activity starts another one and opens that, as the system would. */
    protected static Activity follow(Activity from, Class<? extends Activity> expected) {
        return launch(expected, started(from, expected));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(20);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Waits until a dialog shows, and returns it. */
    protected static Dialog shownDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the shown view with exactly this text, or the nearest parent that takes taps. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(20);
    }

    /** Taps the row with this text in the last popup shown (drop-down filters). */
    protected static void clickPopupItem(String text) {
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /**
     * The scanner, opened from the screen for a result, reads the code; its result goes back. The
     * screen is not paused and resumed around it as in {@link #returnResult}: MyQRCodeActivity's
     * resume starts requests whose replies would outlive the test.
     */
    protected static void scan(Activity from, String code) {
        System.setProperty("stubs.qrcode", code);
        try {
            Intent asked = started(from, CaptureActivity.class);
            Activity scanner = Robolectric.buildActivity(CaptureActivity.class, asked).create().get();
            shadowOf(from).receiveResult(asked, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            idle(20);
        } finally {
            System.clearProperty("stubs.qrcode");
        }
    }

    /**
     * Waits until the screen finishes, then hands the result it set back to the screen that started
     * it for a result, which pauses and resumes around it, as the system does.
     */
    protected static void returnResult(Activity caller, Activity finished) {
        waitUntil(finished::isFinishing);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(caller);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        instrumentation.callActivityOnResume(caller);
        idle(20);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitToast(String text) {
        waitUntil(() -> text.equals(lastToast()));
    }

    /** Whether the screen shows this text. */
    protected static boolean shows(Activity activity, String text) {
        return visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
