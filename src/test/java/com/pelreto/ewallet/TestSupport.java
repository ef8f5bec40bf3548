package com.pelreto.ewallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.pelreto.ewallet.api.CommunicationManager;
import com.sun.net.httpserver.HttpServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import stubserver.Backend;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Shared by the tests: one stub backend per test JVM, pointed at before the app's classes load,
 * and waits for the backend's answers to reach the main thread.
 */
public class TestSupport {

    public static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            System.setProperty("ewallet.backend", server.url());
        }
        return server;
    }

    public static Backend backend() {
        return server().backend;
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ends the app's image loader after a test that showed pictures, before Robolectric resets the
     * loopers between tests: a load cut in two by that reset crashes Picasso's statistics thread.
     */
    public static void shutDownPicasso() {
        try {
            java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            com.squareup.picasso.Picasso picasso = (com.squareup.picasso.Picasso) singleton.get(null);
            if (picasso != null) {
                singleton.set(null, null);
                picasso.shutdown();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the steps while a server answers each of the app's calls with this HTTP status and body
     * (say an error page), as a failing backend does.
     */
    public static void whileCallsAnswer(int status, String body, Runnable steps) {
        HttpServer failing;
        try {
            failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        failing.createContext("/", exchange -> {
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        failing.start();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setProxy("127.0.0.1", failing.getAddress().getPort());
        client.setMaxRetriesAndTimeout(0, 0);
        CommunicationManager.getInstance(RuntimeEnvironment.getApplication()).setAsyncHttpClient(client);
        try {
            steps.run();
        } finally {
            CommunicationManager.getInstance(RuntimeEnvironment.getApplication()).setAsyncHttpClient(null);
            failing.stop(0);
        }
    }

    /** Turns the screen, checks that the given number of calls it makes are for this user, and waits for their answers. */
    public static void turnAndCheckCalls(ActivityController<?> controller, String userId, int calls) {
        int from = server().calls.size();
        controller.recreate();
        waitForCalls(from + calls);
        for (StubServer.Request call : server().calls.subList(from, from + calls)) {
            assertEquals(userId, call.get("userid"));
        }
        waitFor(() -> !progressShowing());
    }

    /** True while a progress dialog is up. */
    public static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Waits until the server has received the given number of calls in all. */
    public static void waitForCalls(final int count) {
        waitFor(() -> server().calls.size() >= count);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the alert shown last, or null. */
    public static String alertMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : Shadows.shadowOf(dialog).getMessage().toString();
    }

    /** A received SMS as the telephony layer delivers it: a GSM SMS-DELIVER PDU in 7-bit text. */
    public static byte[] smsPdu(String sender, String body) {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        pdu.write(0x00);                       // no SMSC address
        pdu.write(0x04);                       // SMS-DELIVER
        pdu.write(sender.length());
        pdu.write(0x81);                       // unknown numbering plan
        for (int i = 0; i < sender.length(); i += 2) {
            int low = sender.charAt(i) - '0';
            int high = i + 1 < sender.length() ? sender.charAt(i + 1) - '0' : 0xF;
            pdu.write((high << 4) | low);
        }
        pdu.write(0x00);                       // protocol
        pdu.write(0x00);                       // GSM 7-bit default alphabet
        byte[] timestamp = {0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00};
        pdu.write(timestamp, 0, timestamp.length);
        pdu.write(body.length());
        int bits = 0;
        int value = 0;
        for (int i = 0; i < body.length(); i++) {
            value |= (body.charAt(i) & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                pdu.write(value & 0xFF);
                value >>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) {
            pdu.write(value & 0xFF);
        }
        return pdu.toByteArray();
    }

    /** The title of the alert shown last, or null. */
    public static String alertTitle() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : Shadows.shadowOf(dialog).getTitle().toString();
    }

    /** Writes a device picture for the image selector (noise, so the PNG is over its 100000-byte minimum). */
    public static String picture(String name) {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(name.hashCode());
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try {
            ImageIO.write(image, "png", file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }
}
