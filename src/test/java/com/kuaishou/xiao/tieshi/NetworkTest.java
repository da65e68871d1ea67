/*
 * Runs screens that make HTTP calls against a local HttpServer from StubServer, pointed to by the
 * okgo.server system property. setUp starts the server on a free port and loads
 * content.properties, whose article. and video. entries keyed by ID are what the screens must
 * show. tearDown clears the property and stops the server, so each test gets its own. Answers are
 * not handled synchronously, so waitFor alternates sleeping with idling the main looper until a
 * condition holds.
 */
package com.kuaishou.xiao.tieshi;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;
import com.kuaishou.xiao.tieshi.activity.*;
import com.kuaishou.xiao.tieshi.utils.RxSPTool;
import com.kuaishou.xiao.tieshi.view.RxDialogAgreement;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The screens that go through the stand-in server (stubs/server) via okgo.server, and a failed call. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private HttpServer mServer;
    private final Properties mData = new Properties();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress.
        mServer = StubServer.start(0);
        // Set before any activity is built in a test.
        System.setProperty("okgo.server", "http://localhost:" + mServer.getAddress().getPort());
        // The path is relative to the working directory, so the tests must run from the directory
        // containing stubs.
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/content.properties"))) {
            mData.load(in);
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("okgo.server");
        mServer.stop(0);
    }

    /** Runs the main looper until the answer has been handled, for at most 10 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 × 50 ms. The condition is checked before each sleep, so an answer already
        // handled returns at once. After the limit, the final assert fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent clickFirstRow(Class<? extends Activity> list, Class<?> detail) {
        // type "1" selects the first category.
        Activity a = Robolectric.buildActivity(list, new Intent().putExtra("type", "1")).setup().get();
        ListView lv = a.findViewById(R.id.list_view);
        // The row view comes from the adapter's getView instead of a laid-out child, so the click
        // works even if the list was never laid out.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void infoRowShowsItsArticle_unknownIdToasts() throws Exception {
        Intent intent = clickFirstRow(SportInfoActivity.class, SportInfoDetailActivity.class);
        TextView tv = Robolectric.buildActivity(SportInfoDetailActivity.class, intent).setup().get()
                .findViewById(R.id.tv_content);
        // The expected text is the article's HTML converted with Html.fromHtml in legacy mode, so
        // the comparison is on the text as it is shown.
        String html = mData.getProperty("article." + intent.getStringExtra("ID"));
        String want = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        waitFor(() -> tv.getText().toString().equals(want));

        // ID "9" has no article entry; the screen must answer with this toast.
        Robolectric.buildActivity(SportInfoDetailActivity.class, new Intent().putExtra("ID", "9")).setup();
        waitFor(() -> "请求数据频率过快".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videoRowSetsUpThePlayerWithItsUrl() throws Exception {
        Intent intent = clickFirstRow(SportVideoInfoActivity.class, SportVideoPlayActivity.class);
        JzvdStd player = Robolectric.buildActivity(SportVideoPlayActivity.class, intent).setup().get()
                .findViewById(R.id.videoplay);
        String want = mData.getProperty("video." + intent.getStringExtra("ID"));
        // jzDataSource stays null until the player is given a URL, so both checks are needed.
        waitFor(() -> player.jzDataSource != null && want.equals(player.jzDataSource.getCurrentUrl()));
    }

    @Test
    public void smsCodeRegisters() throws Exception {
        RegisterActivity r = Robolectric.setupActivity(RegisterActivity.class);
        // RegisterActivity opens an agreement dialog on start; its checkbox must be ticked before
        // tv_sure.
        RxDialogAgreement agreement = (RxDialogAgreement) ShadowDialog.getLatestDialog();
        agreement.getCheckBox().setChecked(true);
        agreement.findViewById(R.id.tv_sure).performClick();
        ((EditText) r.findViewById(R.id.et_phone)).setText("13800138000");

        // The stand-in prints each SMS; the code is read from there.
        Matcher sms = Pattern.compile("SMS to 13800138000: .*验证码是：(\\d+)\\R").matcher("");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The server runs in this JVM, so its prints go into the buffer; finally restores
        // System.out even if waitFor fails.
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            r.findViewById(R.id.tv_getcode).performClick();
            waitFor(() -> sms.reset(printed.toString(UTF_8)).find());
        } finally {
            System.setOut(out);
        }

        ((EditText) r.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) r.findViewById(R.id.et_password2)).setText(sms.group(1));
        r.findViewById(R.id.bt_login).performClick();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800138000", RxSPTool.getString(r, "phone"));
        // The saved pwd must not contain the plain password.
        assertFalse(RxSPTool.getString(r, "pwd").contains("abc123"));

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedCallClosesTheLoadingDialog() throws Exception {
        // Nothing listens on port 1, so every call fails; this overrides setUp's value and
        // tearDown clears it.
        System.setProperty("okgo.server", "http://localhost:1");
        for (Class<? extends Activity> detail : List.of(SportVideoPlayActivity.class, SportInfoDetailActivity.class)) {
            Robolectric.buildActivity(detail, new Intent().putExtra("ID", "1")).setup();
            // The latest dialog right after setup is the one waited on, and it must close after
            // the failure.
            Dialog dialog = ShadowDialog.getLatestDialog(); // the screen's loading dialog
            waitFor(() -> !dialog.isShowing());
        }
    }
}
