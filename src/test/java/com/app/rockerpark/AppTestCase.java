package com.app.rockerpark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

import org.json.JSONObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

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

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("stubs.server", server.url());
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

    /**
     * Logs the user in with the server's SMS code, as LoginModifyActivity does, and stores the
     * session the way it does; returns the token.
     */
    protected static String loginAs(String mobile) {
        try {
            OkHttpClient client = new OkHttpClient();
            post(client, "/V2/common/sendCode", new FormBody.Builder().add("mobile", mobile).add("storeId", "3").build());
            JSONObject reply = new JSONObject(post(client, "/V2/passport/lkStore/login", new FormBody.Builder()
                    .add("mobile", mobile).add("code", server.lastSmsCode(mobile)).add("storeId", "3").build()));
            JSONObject data = reply.getJSONObject("data");
            JSONObject user = data.getJSONObject("userModel");
            SharedPreferenceUtils.createSP(RuntimeEnvironment.getApplication(), user.getString("id"),
                    user.getString("userName"), data.getString("token"), String.valueOf(user.getBoolean("flag")));
            return data.getString("token");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String post(OkHttpClient client, String path, RequestBody body) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(server.url() + path).post(body).build()).execute()) {
            return response.body().string();
        }
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** Waits until the activity starts another one and opens that, as the system would. */
    protected static Activity follow(Activity from, Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertTrue("started " + next[0].getComponent(), next[0].getComponent().getClassName().equals(expected.getName()));
        return launch(expected, next[0]);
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

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Activity finished) {
        assertTrue("not finished", finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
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
