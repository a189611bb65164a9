/*
 * Drives the real MIDlet inside a headless MicroEmulator with in-memory record stores, sending key
 * presses through the canvas's own handlers and polling shared static state. Setup launches the
 * emulator on its own thread, waits for the splash to end and takes the current canvas. Tests run
 * in name order because they share that one live MIDlet, and the last one ends it.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.CMIDlet;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// 在MicroEmulator中启动MIDlet，按程序本身的方式驱动画布
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CMIDletTest
{
    private static GameCanvas canvas;

    private interface Condition
    {
        boolean met();
    }

    private static void waitFor(Condition c) throws InterruptedException
    {
        // Polls every 20 ms and fails the test once 30 seconds pass without the condition holding.
        long end = System.currentTimeMillis() + 30000;
        while (!c.met())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static void press(int keyCode, Condition then) throws InterruptedException
    {
        canvas.keyPressed(keyCode);
        // Press then release queue the key's bit and then an empty mask as separate entries, so
        // the loop sees a single press.
        canvas.keyReleased(keyCode);
        waitFor(then);
    }

    private static final Condition DIALOG = new Condition()
    {
        public boolean met()
        {
            // The image check waits until the dialog's image is present, not only the flag.
            return StartupScreen.dialogShown && StartupScreen.moreGameImage != null;
        }
    };

    private static final Condition SPLASH_DONE = new Condition()
    {
        public boolean met()
        {
            return GameCanvas.currentState == 2 && !StartupScreen.dialogShown;
        }
    };

    @BeforeClass
    public static void startMidletAndWaitForSplash() throws Exception
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                Headless.main(new String[] { "--appclassloader", "system", "--rms", "memory", "game.CMIDlet" });
            }
        }).start();
        waitFor(SPLASH_DONE);
        canvas = (GameCanvas) Display.getDisplay(CMIDlet.instance).getCurrent();
    }

    @Test
    public void a_activationFlagComesFromRecordStore() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new DataOutputStream(bytes).writeBoolean(true);
        RecordStore rs = RecordStore.openRecordStore("ACTIVE", true);
        // Writing one true boolean record makes a fresh StartupScreen read activated as true;
        // deleting the store makes it false.
        rs.addRecord(bytes.toByteArray(), 0, bytes.size());
        rs.closeRecordStore();
        new StartupScreen();
        assertTrue(StartupScreen.activated);

        RecordStore.deleteRecordStore("ACTIVE");
        new StartupScreen();
        assertFalse(StartupScreen.activated);
    }

    @Test
    public void b_exitDialogNoAndLinkDialogBackReturnToGame() throws Exception
    {
        // The right soft key opens the exit dialog and the left answers it back to the game; then
        // the left soft key's dialog is closed with the right.
        press(-7, DIALOG);
        press(-6, SPLASH_DONE);
        press(-6, DIALOG);
        press(-7, SPLASH_DONE);
        assertTrue(GameCanvas.running);
    }

    @Test
    public void c_exitYesShowsMoreGamesAndConfirmEndsMidlet() throws Exception
    {
        press(-7, DIALOG);
        press(-7, new Condition()
        {
            public boolean met()
            {
                return StartupScreen.showMoreGame;
            }
        });
        press(-6, new Condition()
        {
            public boolean met()
            {
                return MIDletBridge.getCurrentMIDlet() != CMIDlet.instance;
            }
        });
        assertFalse(GameCanvas.running);
    }
}
