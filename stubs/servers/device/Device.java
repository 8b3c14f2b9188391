// Stands in for the phone. Robolectric (the host) creates the app and starts its launcher activity; the user's
// taps and the system's calls come as commands on standard input (README, "The device stand-in"). Run by ./run.
package device;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import com.android.internal.view.menu.MenuPopupHelper;
import com.calldorado.SdkRun;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import servers.insight.ShadowSSLCertificateSocketFactory;
import servers.mail.ShadowPictureWebView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPictureWebView.class, ShadowSSLCertificateSocketFactory.class})
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Device {

    /**
     * The stand-in servers of the app's outside ends, by class name: each is a Runnable whose run() starts it on
     * 127.0.0.1 and sets the settings (system properties) that lead the app to it. Each issue adds its own here,
     * and the host names it answers for to stubs/device/hosts.
     */
    static final String[] SERVERS = {"servers.browser.WebServer", "servers.mail.ImapServer", "device.Servers$Sdk",
            "device.Servers$Insight"};

    public static void main(String[] args) throws Exception {
        for (String server : SERVERS) {
            ((Runnable) Class.forName(server).getDeclaredConstructor().newInstance()).run();
        }
        if (args.length > 0) {
            System.setProperty("device.activity", args[0]);
        }
        Result result = new JUnitCore().run(Device.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** An activity on the back stack, with the intent and request code that started it. */
    private final Map<WebView, String> loaded = new WeakHashMap<>();

    private static class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode;
    }

    /** A command that the screen does not allow, told to the user. */
    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private Application app;
    private long[] loopbackAtStart;
    private int toasts;
    private long toastShown;
    private String callNumber;
    private int startId;

    @Test
    public void session() throws Exception {
        // installing an app of target 22 grants what its manifest asks for, before the app first runs
        NodeList asked = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(System.getProperty("device.manifest")).getElementsByTagName("uses-permission");
        String[] permissions = new String[asked.getLength()];
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = ((Element) asked.item(i)).getAttribute("android:name");
        }
        ReflectionHelpers.callInstanceMethod(Shadow.extract(ShadowInstrumentation.getInstrumentation()),
                "grantPermissions", ClassParameter.from(String[].class, permissions));
        // for a target below 23 that covers drawing over other apps too (the overlay's app op)
        ShadowSettings.setCanDrawOverlays(Arrays.asList(permissions).contains("android.permission.SYSTEM_ALERT_WINDOW"));
        // the phone has been on for a while when the app starts (the host's clock starts near zero)
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // the phone's language (and screen) as set in its settings, e.g. -Ddevice.qualifiers=da
        if (System.getProperty("device.qualifiers") != null) {
            RuntimeEnvironment.setQualifiers(System.getProperty("device.qualifiers"));
        }
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(DeviceData.class, "com.android.contacts");
        Robolectric.setupContentProvider(DeviceData.class, "sms");
        // the phone's mail app (the saved PDFs' e-mail item looks for it)
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.google.android.gm";
        mail.activityInfo.name = "com.google.android.gm.ComposeActivityGmail";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/html"), mail);
        // the phone names its networks (Robolectric's have no type name)
        SdkRun.nameNetworks(app);
        // a PDF viewer (the saved PDFs' "Open in" offers its chooser only when an app views PDFs)
        ComponentName viewer = new ComponentName("com.google.android.apps.pdfviewer",
                "com.google.android.apps.viewer.PdfViewerActivity");
        IntentFilter pdf = IntentFilter.create(Intent.ACTION_VIEW, "application/pdf");
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        // its mobile network (LTE, of the test network code 001 01), which carries all its traffic
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperator("00101");
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        loopbackAtStart = loopback();
        countTraffic();
        // the files on the phone's storage
        Path storage = Paths.get(System.getProperty("device.data"), "storage");
        try (Stream<Path> files = Files.walk(storage)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path copy = Environment.getExternalStorageDirectory().toPath().resolve(storage.relativize(file).toString());
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy);
            }
        }

        String name = System.getProperty("device.activity");
        name = name != null && name.startsWith(".") ? app.getPackageName() + name : name;
        Intent launch = name != null ? new Intent(Intent.ACTION_MAIN).setClassName(app, name)
                : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("The manifest has no launcher activity: ./run <activity class>");
            return;
        }
        start(launch, -1);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            if (System.console() == null) {
                System.out.println("> " + line.trim());
            }
            if (words[0].equals("quit")) {
                break;
            }
            try {
                command(words);
                settle();
            } catch (Refused e) {
                System.out.println(e.getMessage());
            } catch (Exception | Error e) {
                e.printStackTrace(System.out);
            }
        }
    }

    private void command(String[] w) throws Exception {
        switch (w[0]) {
            case "tap":
                tap(view(w.length > 2 ? w[1] + " " + w[2] : w[1]));
                break;
            case "type":
                ((TextView) view(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "enter": // the keyboard's action key (Go, Search, Done) on a text field, as the field tells the keyboard
                TextView field = (TextView) view(w[1]);
                EditorInfo keyboard = new EditorInfo();
                field.onCreateInputConnection(keyboard);
                field.onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
                break;
            case "copy": // text onto the phone's clipboard, as another app would put it there
                ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("text", w.length > 2 ? w[1] + " " + w[2] : w[1]));
                break;
            case "item":
                AdapterView<?> list = (AdapterView<?>) view(w[1]);
                int position = Integer.parseInt(w[2]);
                if (list instanceof AbsSpinner) {
                    list.setSelection(position);
                } else {
                    View row = list.getChildAt(position - list.getFirstVisiblePosition());
                    row = row != null ? row : list.getAdapter().getView(position, null, list);
                    if (row.hasOnClickListeners()) {
                        row.performClick(); // a row that takes its own clicks gets the touch, as on the phone
                    } else {
                        list.performItemClick(row, position, list.getAdapter().getItemId(position));
                    }
                }
                break;
            case "menu":
                int item = id(w[1]);
                PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
                boolean done = popup != null && ReflectionHelpers.<MenuPopupHelper>getField(popup, "mPopup").isShowing()
                        ? popup.getMenu().performIdentifierAction(item, 0)
                        : top().getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
                if (!done) {
                    throw new Refused("no menu item " + w[1]);
                }
                break;
            case "scroll": // finger strokes up the view until its end shows
                View scrolled = view(w[1]);
                for (int i = 0; i < 50 && scrolled.canScrollVertically(1); i++) {
                    drag(scrolled, scrolled.getHeight() * 3 / 4f, scrolled.getHeight() / 4f);
                    shadowOf(getMainLooper()).idle();
                }
                break;
            case "pull": // a finger's stroke down from the view's top
                View pulled = view(w[1]);
                drag(pulled, pulled.getHeight() / 10f, pulled.getHeight() * 9 / 10f);
                break;
            case "back":
                View window = front();
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                // the clock runs as on a phone: background threads get the same time in real time, and what the
                // app starts meanwhile runs
                for (long ms = (long) (Double.parseDouble(w[1]) * 1000); ms > 0; ms -= 50) {
                    Thread.sleep(Math.min(ms, 50));
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 50)));
                    settle();
                }
                break;
            case "screen": // the windows down to the first that takes the keys and holds the touches outside it
                for (View shown : windows()) {
                    System.out.println(!stack.isEmpty() && shown == top().getWindow().getDecorView()
                            ? "activity " + top().getClass().getName()
                            : "window " + title((WindowManager.LayoutParams) shown.getLayoutParams()));
                    print(shown, "  ");
                    if ((((WindowManager.LayoutParams) shown.getLayoutParams()).flags
                            & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                        break;
                    }
                }
                // the last toast, on the screen for its duration (2 s, long ones 3.5 s) unless cancelled
                Toast toast = ShadowToast.getLatestToast();
                if (toast != null && !shadowOf(toast).isCancelled() && SystemClock.uptimeMillis()
                        < toastShown + (toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000)) {
                    System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
                }
                break;
            case "shot":
                shot(w[1]);
                break;
            case "ring":
                call(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.EXTRA_STATE_RINGING, w.length > 1 ? w[1] : null);
                break;
            case "answer":
                call(TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_OFFHOOK, callNumber);
                break;
            case "hangup":
                call(TelephonyManager.CALL_STATE_IDLE, TelephonyManager.EXTRA_STATE_IDLE, callNumber);
                callNumber = null;
                break;
            case "dial":
                // the dialer's ordered broadcast first: a receiver may change the number or cancel the call
                Intent dial = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, w[1]);
                app.sendOrderedBroadcast(dial, null, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (getResultData() != null) {
                            call(TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_OFFHOOK,
                                    getResultData());
                        }
                    }
                }, null, Activity.RESULT_OK, w[1], null);
                break;
            case "broadcast": // as the system or another app sends it: an action, then a data address, string extras
                Intent broadcast = new Intent(w[1]);
                for (String word : w.length > 2 ? w[2].split("\\s+") : new String[0]) {
                    int is = word.indexOf('=');
                    if (is > 0) {
                        broadcast.putExtra(word.substring(0, is), word.substring(is + 1));
                    } else {
                        broadcast.setData(Uri.parse(word));
                    }
                }
                app.sendBroadcast(broadcast);
                // Robolectric gives the manifest's receivers their actions only: one whose filter asks for data (a
                // package's broadcasts) gets it where the package manager matches the whole filter, as the system does
                if (broadcast.getData() != null) {
                    for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(broadcast, 0)) {
                        app.sendBroadcast(new Intent(broadcast).setClassName(app, receiver.activityInfo.name));
                    }
                }
                break;
            default:
                System.out.println("commands: tap <id>, type <id> <text>, item <list id> <position>, menu <item id>, "
                        + "scroll <id>, pull <id>, back, wait <seconds>, screen, shot <file.png>, ring <number>, "
                        + "answer, hangup, dial <number>, broadcast <action> [<data>] [<name>=<value> ...], quit");
        }
    }

    /**
     * A finger's down and up on the middle of the view. A view that takes no touch (a disabled one that is clickable
     * does) leaves it to its parent, under the same point, as on the phone's screen.
     */
    private static void tap(View view) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View at = view;
        // The touch is handed to the named view itself, not passed down from the window's root as
        // on Android, so a view covered by another one still gets it.
        while (!at.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))) {
            if (!(at.getParent() instanceof View)) {
                return;
            }
            View parent = (View) at.getParent();
            x += at.getLeft() - parent.getScrollX();
            y += at.getTop() - parent.getScrollY();
            at = parent;
        }
        at.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger's stroke on the view, from one height to another in its middle, over ten frames. */
    private static void drag(View view, float from, float to) {
        float x = view.getWidth() / 2f;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 16 * i, MotionEvent.ACTION_MOVE, x,
                    from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 160, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** The call state as the telephony system spreads it: to listeners and as the PHONE_STATE broadcast. */
    private void call(int state, String extraState, String number) {
        callNumber = number;
        shadowOf((TelephonyManager) app.getSystemService(TelephonyManager.class)).setCallState(state, number);
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, extraState);
        if (number != null) {
            intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        }
        app.sendBroadcast(intent);
    }

    /**
     * Runs the main looper, then does what the system does with the alarms that have come due and the activities
     * and services the app started.
     */
    private void settle() throws Exception {
        countTraffic();
        shadowOf(getMainLooper()).idle();
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            toastShown = SystemClock.uptimeMillis();
        }
        // Alarms that are due go off only when the device settles, after each command and every 50
        // ms of a wait. On the phone the alarm manager sends them on its own.
        alarms();
        List<IntentForResult> started = new ArrayList<>();
        for (IntentForResult s; (s = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            started.add(s);
        }
        Collections.reverse(started);
        for (IntentForResult s : started) {
            start(s.intent, s.requestCode);
        }
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            ResolveInfo info = app.getPackageManager().resolveService(s, 0);
            String name = s.getComponent() != null ? s.getComponent().getClassName()
                    : info != null ? info.serviceInfo.name : null;
            if (name == null) {
                continue;
            }
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(app.getClassLoader().loadClass(name)
                        .asSubclass(Service.class), s).create());
            }
            // Start ids count across all services together here, while Android numbers each
            // service's starts on their own, from 1.
            services.get(name).withIntent(s).startCommand(0, ++startId);
        }
        for (Screen screen : new ArrayList<>(stack)) {
            if (screen.controller.get().isFinishing()) {
                finish(screen);
            } else {
                loadPages(screen.controller.get().getWindow().getDecorView());
            }
        }
        shadowOf(getMainLooper()).idle();
        if (!started.isEmpty()) {
            settle();
        }
    }

    /** The alarm manager's part: it sends the alarms that have come due, each by its clock (wall or since boot). */
    private void alarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            boolean wall = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
            if (alarm.getTriggerAtMs() <= (wall ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) {
                alarms.fireAlarm(alarm);
            }
        }
    }

    /** The phone's traffic counters, all mobile: the bytes the loopback interface has carried since the start. */
    private void countTraffic() throws IOException {
        long[] carried = loopback();
        int rx = (int) (carried[0] - loopbackAtStart[0]);
        int tx = (int) (carried[1] - loopbackAtStart[1]);
        ShadowTrafficStats.setMobileRxBytes(rx);
        ShadowTrafficStats.setTotalRxBytes(rx);
        ShadowTrafficStats.setMobileTxBytes(tx);
        ShadowTrafficStats.setTotalTxBytes(tx);
    }

    /** The loopback interface's bytes received and sent, of this process's network namespace (not /sys's). */
    private static long[] loopback() throws IOException {
        for (String line : Files.readAllLines(Paths.get("/proc/net/dev"))) {
            String[] counts = line.trim().split("[:\\s]+");
            if (counts[0].equals("lo")) {
                // After the name, /proc/net/dev gives eight receive fields and then the transmit
                // ones, so the byte counts are fields 1 and 9. Loopback counts each byte as both
                // sent and received, so the two come out equal, unlike a phone's separate download
                // and upload counts.
                return new long[]{Long.parseLong(counts[1]), Long.parseLong(counts[9])};
            }
        }
        return new long[2];
    }

    /** The web engine's part: a page a WebView was told to load (not a script) is reported loaded to its client. */
    private void loadPages(View view) {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            // A URL is reported started and finished at once, with no loading in between. Loading
            // the URL a WebView last reported a second time is not reported again, unlike a real
            // WebView, which reports each load.
            if (url != null && !url.startsWith("javascript:") && !url.equals(loaded.put(web, url))
                    && shadowOf(web).getWebViewClient() != null) {
                shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
                shadowOf(web).getWebViewClient().onPageFinished(web, url);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            loadPages(((ViewGroup) view).getChildAt(i));
        }
    }

    private void start(Intent intent, int requestCode) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : info != null ? info.activityInfo.name : null;
        Class<?> type = null;
        try {
            type = name == null ? null : app.getClassLoader().loadClass(name);
        } catch (ClassNotFoundException e) {
            // another app's activity
        }
        if (type == null || !Activity.class.isAssignableFrom(type)) {
            System.out.println("started outside the app: " + intent);
            return;
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.controller.pause();
        }
        Screen screen = new Screen();
        screen.intent = intent;
        screen.requestCode = requestCode;
        // Each start pushes a new screen. Launch modes and intent flags such as clear top or
        // single top are not applied as Android applies them.
        screen.controller = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
        stack.add(screen);
        if (below != null && !below.controller.get().isFinishing()) {
            below.controller.stop();
            below.controller.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
        }
    }

    private void finish(Screen screen) {
        boolean wasTop = screen == stack.get(stack.size() - 1);
        Activity activity = screen.controller.get();
        IBinder window = activity.getWindow().getDecorView().getWindowToken();
        screen.controller.pause().stop().destroy();
        View decor = activity.getWindow().getDecorView();
        if (decor.isAttachedToWindow()) {
            activity.getWindowManager().removeViewImmediate(decor);
        }
        // the windows it still shows go with it, as the system closes them: popups over its window, its dialogs
        if (window != null) {
            WindowManagerGlobal.getInstance().closeAll(window, activity.getClass().getName(), "Activity");
        }
        WindowManagerGlobal.getInstance().closeAll(activity.getActivityToken(), activity.getClass().getName(),
                "Activity");
        stack.remove(screen);
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1).controller;
            below.restart();
            if (screen.requestCode >= 0) {
                shadowOf(below.get()).receiveResult(screen.intent, shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            below.resume();
            below.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    /**
     * The shown windows, front first: as the window manager stacks them, an activity's own window lowest, then its
     * dialogs, then popups, then system windows (the SDK's TYPE_PHONE overlays); newest first within each.
     */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()) {
                shown.add(0, root);
            }
        }
        shown.sort(Comparator.comparingInt(root -> -layer(((WindowManager.LayoutParams) root.getLayoutParams()).type)));
        return shown;
    }

    private static String title(WindowManager.LayoutParams params) {
        return params.getTitle().length() > 0 ? params.getTitle().toString() : "of type " + params.type;
    }

    private static int layer(int type) {
        return type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0
                : type <= WindowManager.LayoutParams.LAST_APPLICATION_WINDOW ? 1
                : type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ? 2 : 3;
    }

    /** The window the keys go to: the front one that takes focus (an overlay that takes none lets them through). */
    private View front() {
        List<View> shown = windows();
        if (shown.isEmpty()) {
            throw new Refused("no window shown: the app is closed");
        }
        for (View window : shown) {
            if ((((WindowManager.LayoutParams) window.getLayoutParams()).flags
                    & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                return window;
            }
        }
        return shown.get(0);
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        id = id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
        if (id == 0) {
            throw new Refused("no id " + name);
        }
        return id;
    }

    /**
     * The shown view of an id name (or #number, an id made in code); a name that is no id is a text. As a finger
     * reaches them, one whose middle is on the screen comes before one scrolled off it.
     */
    private View view(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        id = id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
        id = id == 0 && name.matches("#\\d+") ? Integer.parseInt(name.substring(1)) : id; // an id made in code
        List<View> found = new ArrayList<>();
        for (View window : windows()) {
            shown(window, id, name, found);
        }
        for (View view : found) {
            Rect seen = new Rect();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.getGlobalVisibleRect(seen)
                    && seen.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2)) {
                return view;
            }
        }
        if (!found.isEmpty()) {
            return found.get(0);
        }
        throw new Refused("no view " + name + " on the screen");
    }

    /** Adds the shown views under view with the id, or with the text where the id is 0, in the tree's order. */
    private static void shown(View view, int id, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (id != 0 ? view.getId() == id : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), id, text, found);
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = null;
        if (view.getId() > 0) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + view.getId(); // an id made in code
            }
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        CharSequence hint = view instanceof TextView && text.length() == 0 ? ((TextView) view).getHint() : null;
        if (id != null || (text != null && text.length() > 0) || hint != null) {
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " " + id : "")
                    + (text != null ? " \"" + text + "\"" : "") + (hint != null ? " hint \"" + hint + "\"" : "")
                    + (view instanceof Checkable && ((Checkable) view).isChecked() ? " [x]" : "")
                    + (view.isEnabled() ? "" : " (disabled)"));
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** Draws the shown windows, oldest first, each where the window manager places it. */
    private void shot(String file) throws Exception {
        DisplayMetrics display = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        List<View> windows = windows();
        Collections.reverse(windows);
        for (View window : windows) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect place = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, display.widthPixels, display.heightPixels), params.x, params.y, place);
            canvas.save();
            canvas.translate(place.left, place.top);
            window.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(Paths.get(System.getProperty("device.cwd", "")).resolve(file).toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
