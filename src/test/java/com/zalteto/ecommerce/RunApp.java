/*
 * Drives the app interactively from a terminal inside a Robolectric test. launch starts the
 * launcher activity, then loops: it reads one command per line, runs it through run, lets settle
 * process activities that were started or finished, and prints the screen with show. The stack of
 * activity controllers is the shared state, and its last entry is the activity in front; top, root
 * and topDialog read it, while start and settle change it. find and first walk the view tree to
 * locate targets, and writePng draws each screen, with any dialog over it, to an image.
 */
package com.zalteto.ecommerce;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as a user would: `mvn -q` (pom: test-compile exec:exec@run) launches the manifest's
 * launcher activity under Robolectric, the app's host here, and reads commands from standard input,
 * one a line:
 *   tap TEXT | tap @id        click the view with that text (or id), or its clickable parent
 *   tap @id X Y               touch that view at X,Y pixels from its top left
 *   type @id TEXT             put TEXT into a field
 *   enter @id                 press Enter (or the keyboard's action) in a field
 *   select @id N              choose item N of a spinner or list
 *   scroll down|up            scroll the screen's scrolling view by a page
 *   pull                      pull the screen's list down (pull-to-refresh)
 *   back | wait | shot NAME | quit
 * After each command it prints the screen's texts, any new toast or dialog, and writes
 * target/screenshots/step-N.png. Activities the app starts come to the front; finished ones go.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    /**
     * Controllers of the activities this runner started, oldest first. The last one is in front,
     * and an empty list means the app has closed.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * How many of the shown toasts have already been printed, so show prints only the ones added
     * since.
     */
    private int toastsSeen;
    private int step;

    public static void main(String[] args) {
        // JUnitCore runs launch under the RobolectricTestRunner named on the class, so the Android
        // environment exists before app code runs. The process exits with 0 on success, and
        // otherwise with 1 after printing the traces on standard error.
        Result result = new JUnitCore().run(RunApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager picks the activity in this app's package that answers MAIN with the
        // LAUNCHER category, and its class name is written into the same intent before start
        // builds it.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        start(intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name));
        settle();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        // Input ends at end of file or at a line reading quit. Blank lines are skipped, and a
        // runtime exception from a command is printed so the session carries on with the next
        // line.
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line.trim());
            try {
                run(line.trim());
            } catch (RuntimeException e) {
                System.out.println("[error] " + e);
            }
            settle();
            show();
            if (stack.isEmpty()) break;
        }
    }

    private void run(String line) throws IOException {
        // split with limit 3 keeps everything after the second word whole: "type @ed_name Ann Lee"
        // gives part = [type, @ed_name, Ann Lee], while arg, everything after the first word, is
        // "@ed_name Ann Lee".
        String[] part = line.split(" ", 3);
        String arg = part.length > 1 ? line.substring(part[0].length() + 1) : "";
        switch (part[0]) {
            case "tap":
                // An @id argument is split on spaces, so "tap @img_back 10 20" yields three pieces
                // and a touch; plain text is kept whole, so "tap Sign up" looks for the text "Sign
                // up".
                String[] at = arg.startsWith("@") ? arg.split(" ") : new String[]{arg};
                View view = find(at[0]);
                if (at.length == 3) {
                    for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                        // The coordinates go straight to the view's own dispatchTouchEvent, so
                        // they are relative to its top left; the down and up events both carry
                        // time 0.
                        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, Float.parseFloat(at[1]), Float.parseFloat(at[2]), 0));
                    }
                    break;
                }
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                // performClick goes to the first clickable view found by climbing from the match,
                // or to the top of the tree if none is clickable, so tapping a label inside a
                // clickable row clicks the row.
                view.performClick();
                break;
            case "type":
                // As a keyboard types: through the field's input connection, which hides an error shown before.
                TextView typed = (TextView) find(part[1]);
                // Selecting the whole current text before commitText makes the new text replace
                // it, and with no text given the field is emptied.
                InputConnection keyboard = typed.onCreateInputConnection(new EditorInfo());
                keyboard.setSelection(0, typed.length());
                keyboard.commitText(part.length > 2 ? part[2] : "", 1);
                break;
            case "enter":
                // A field that listens for keys gets the Enter key, any other the keyboard's action.
                TextView field = (TextView) find(arg);
                field.requestFocus();
                // mListenerInfo and its mOnKeyListener are private View fields, read by reflection
                // because there is no public way to learn whether a key listener was set.
                Object listeners = ReflectionHelpers.getField(field, "mListenerInfo");
                if (listeners != null && ReflectionHelpers.getField(listeners, "mOnKeyListener") != null) {
                    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                } else {
                    int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                }
                break;
            case "select":
                ((AdapterView<?>) find(part[1])).setSelection(Integer.parseInt(part[2]));
                break;
            case "scroll":
                View scroller = first(root(), v -> v instanceof ScrollView || v instanceof NestedScrollView
                        || v instanceof RecyclerView || v instanceof AbsListView);
                if (scroller == null) throw new IllegalStateException("nothing scrolls here");
                // The scroll distance is three quarters of the view's height, with the sign
                // applied first: a scroller 1000 px tall moves 750 px down, or 750 px up for "up".
                // Any word other than "up" scrolls down.
                scroller.scrollBy(0, (arg.equals("up") ? -1 : 1) * scroller.getHeight() * 3 / 4);
                break;
            case "pull":
                View list = first(root(), v -> v instanceof SwipeRefreshLayout);
                if (list == null) throw new IllegalStateException("nothing to pull here");
                pull((SwipeRefreshLayout) list);
                break;
            case "back":
                // An open dialog takes the back press first. Otherwise the dispatcher gives
                // registered back callbacks their turn before the activity's own default handling.
                Dialog dialog = topDialog();
                if (dialog != null) dialog.cancel();
                else top().getOnBackPressedDispatcher().onBackPressed();
                break;
            case "wait":
                break;
            case "shot":
                System.out.println("screenshot: " + writePng(new File("target/screenshots/" + arg + ".png")));
                break;
            default:
                System.out.println("commands: tap TEXT|@id [X Y], type @id TEXT, enter @id, select @id N, scroll down|up, pull, back, wait, shot NAME, quit");
        }
    }

    private androidx.fragment.app.FragmentActivity top() {
        // The cast to FragmentActivity is needed because back uses getOnBackPressedDispatcher, so
        // each activity run here has to be one.
        return (androidx.fragment.app.FragmentActivity) stack.get(stack.size() - 1).get();
    }

    private View root() {
        Dialog dialog = topDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The newest dialog shown over the front activity (those of finished activities are gone). */
    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && context == top()) return dialogs.get(i);
        }
        return null;
    }

    /** A shown view by "@id" or by its text: an exact match first, else one that contains it. */
    private View find(String what) {
        View root = root();
        if (what.startsWith("@")) {
            // getIdentifier maps the name after @ to the app's id value, e.g. @tv_name to
            // R.id.tv_name, and only a shown view with that id matches.
            int id = top().getResources().getIdentifier(what.substring(1), "id", top().getPackageName());
            View view = first(root, v -> v.getId() == id && v.isShown());
            if (view != null) return view;
        } else {
            // An exact case-insensitive match wins over any partial one, so "tap Login" picks a
            // view reading exactly Login even when a longer text containing "login" comes earlier
            // in the tree.
            View view = first(root, v -> v instanceof TextView && v.isShown() && what.equalsIgnoreCase(text(v)));
            if (view == null) view = first(root, v -> v instanceof TextView && v.isShown()
                    && text(v).toLowerCase().contains(what.toLowerCase()));
            if (view != null) return view;
        }
        throw new IllegalArgumentException("not on the screen: " + what);
    }

    private static String text(View v) {
        return String.valueOf(((TextView) v).getText());
    }

    private interface Match {
        boolean test(View v);
    }

    private static View first(View v, Match match) {
        // Pre-order search: a view is tested before its children, and the first hit in tree order
        // is returned, or null if nothing matches.
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What a finger's pull does once past the threshold: the spinner shows and the listener runs. */
    private void pull(SwipeRefreshLayout view) {
        // setRefreshing(true) alone shows the spinner without notifying anyone, so the listener,
        // read from the private mListener field, is called directly.
        view.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(view, "mListener")).onRefresh();
    }

    private void start(Intent intent) {
        // The current front activity is paused and stopped first, as when a new one covers it;
        // setup then takes the new one through create, start and resume.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the app until its calls are done, brings started activities up and drops finished ones. */
    private void settle() {
        Application app = RuntimeEnvironment.getApplication();
        // At most ten rounds, each ending early once nothing was started or removed, so an app
        // that keeps starting activities cannot hold the loop forever.
        for (int round = 0; round < 10; round++) {
            TestSupport.awaitCalls();
            Intent next = shadowOf(app).getNextStartedActivity();
            boolean changed = false;
            while (next != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    boolean clearTask = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
                    boolean clearTop = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
                    boolean clearing = clearTask;
                    for (ActivityController<? extends Activity> c : stack) {
                        // clearing latches on. With CLEAR_TOP it turns on at the first activity of
                        // the target class and stays on, so that activity and every one above it
                        // finish; with CLEAR_TASK it is on from the start. Example: a stack of A,
                        // B, C with CLEAR_TOP to B finishes B and C, then starts a new B.
                        clearing |= clearTop && c.get().getClass().getName().equals(next.getComponent().getClassName());
                        if (clearing) c.get().finish();
                    }
                    start(next);
                    changed = true;
                } else {
                    System.out.println("[opens outside the app] " + next.getAction() + " " + next.getData());
                }
                next = shadowOf(app).getNextStartedActivity();
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).pause().stop().destroy();
                    changed = true;
                    // i equals the new size only when the removed activity was the front one; the
                    // activity below it is then restarted and resumed. Example: in a stack of Main
                    // and Login, Login finishing removes index 1, the size becomes 1, and Main
                    // comes back.
                    if (i == stack.size() && i > 0) stack.get(i - 1).restart().resume();
                }
            }
            if (!changed) return;
        }
    }

    private void show() throws IOException {
        if (stack.isEmpty()) {
            System.out.println("== the app has closed ==");
            return;
        }
        System.out.println("== " + top().getClass().getSimpleName() + " ==");
        List<String> icons = new ArrayList<>();
        print(top().getWindow().getDecorView(), icons);
        if (!icons.isEmpty()) System.out.println("(icons: " + String.join(" ", icons) + ")");
        Dialog dialog = topDialog();
        if (dialog != null) {
            System.out.println("-- dialog --");
            icons.clear();
            print(dialog.getWindow().getDecorView(), icons);
            if (!icons.isEmpty()) System.out.println("(icons: " + String.join(" ", icons) + ")");
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // toastsSeen only grows, so each toast is printed once across all steps. The text is read
        // by reflection from the toast's Robolectric shadow.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            System.out.println("[toast] " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
        }
        writePng(new File("target/screenshots/step-" + (step++) + ".png"));
    }

    private void print(View v, List<String> icons) {
        // A hidden or fully off-screen view is skipped together with its whole subtree.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        // Only app-defined ids get an @ label, because their top byte is 0x7f: 0x7f0a0123 >>> 24
        // gives 0x7f. Framework ids have a different top byte, and views without an id have -1,
        // which the > 0 test excludes.
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? "@" + v.getResources().getResourceEntryName(v.getId()) : "";
        if (v instanceof EditText) {
            TextView field = (TextView) v;
            // An empty field shows its hint in parentheses, and any error set on it is appended,
            // so validation messages appear in the printout.
            System.out.println("[" + id + ": " + (field.getText().length() > 0 ? field.getText() : "(" + field.getHint() + ")") + "]"
                    + (field.getError() != null ? " error: " + field.getError() : ""));
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        } else if (v instanceof AdapterView && ((AdapterView<?>) v).getSelectedItem() != null) {
            System.out.println("[" + id + ": " + ((AdapterView<?>) v).getSelectedItem() + "]");
        } else if (v.isClickable() && !id.isEmpty() && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0)) {
            // A clickable leaf with an app id but no text is listed by id, so it can still be
            // reached with tap @id.
            icons.add(id);
        }
        // The children of an AdapterView are not walked, so a list or spinner shows at most its
        // selected item.
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), icons);
        }
    }

    /** Software-draws the screen, and a shown dialog over it, into a PNG (needs NATIVE graphics). */
    private File writePng(File file) throws IOException {
        View screen = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // A translucent black wash, alpha 120 of 255, dims the activity before the dialog is
            // drawn over it.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            // Dialogs are centred horizontally; a BottomSheetDialog sits on the bottom edge, and
            // others sit midway. Example: a 720x1280 screen and a 600x400 dialog give x 60 and y
            // 1280-400-440 = 440, while a 720x500 bottom sheet gives y 780.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, screen.getHeight() - window.getHeight()
                    - (dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog ? 0 : (screen.getHeight() - window.getHeight()) / 2f));
            window.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
