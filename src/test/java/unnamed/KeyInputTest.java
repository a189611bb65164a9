/*
 * Checks KeyInput's per-frame key state by queuing bitmasks and calling update, with each test
 * starting from reset. It covers pressed versus held versus released across frames, tap detection
 * by the gap between presses, the queue's capacity, and scripted key sequences.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class KeyInputTest
{
    private static final int FIRE = KeyInput.mapPhoneKey(Canvas.KEY_NUM5);

    @Before
    public void clear()
    {
        KeyInput.reset();
    }

    /**
     * Simulates one frame: the queued mask becomes the input for exactly one update.
     */
    private static void frame(int bits)
    {
        KeyInput.enqueue(bits);
        KeyInput.update();
    }

    @Test
    public void queuedKeyIsPressedThenHeldThenReleased()
    {
        frame(FIRE);
        assertTrue(KeyInput.isPressed(FIRE));
        assertTrue(KeyInput.isHeld(FIRE));
        frame(FIRE);
        assertFalse(KeyInput.isPressed(FIRE));
        assertTrue(KeyInput.isHeld(FIRE));
        frame(0);
        assertFalse(KeyInput.isHeld(FIRE));
        assertTrue((KeyInput.keyReleased & FIRE) != 0);
    }

    @Test
    public void quickSecondPressIsTappedSlowOneIsNot()
    {
        frame(FIRE);
        frame(0);
        frame(FIRE);
        assertTrue(KeyInput.isTapped(FIRE));
        frame(0);
        // Four idle updates plus the release frame make the gap too long for the next press to
        // count as a tap.
        for (int i = 0; i < 4; i++)
        {
            KeyInput.update();
        }
        frame(FIRE);
        assertFalse(KeyInput.isTapped(FIRE));
    }

    @Test
    public void fullQueueRefusesKey()
    {
        // Five entries fit without an update, so a sixth enqueue returns false.
        for (int i = 0; i < 5; i++)
        {
            assertTrue(KeyInput.enqueue(FIRE));
        }
        assertFalse(KeyInput.enqueue(FIRE));
    }

    @Test
    public void sequenceHoldsKeyForItsFramesThenEnds()
    {
        // ｛键，类型，帧数，重复次数｝：键2映射为1
        KeyInput.loadSequence(new int[] { 2, 0, 2, 0 });
        KeyInput.update();
        assertTrue(KeyInput.isPressed(1));
        KeyInput.update();
        assertTrue(KeyInput.isHeld(1));
        KeyInput.update();
        assertFalse(KeyInput.isHeld(1));
        KeyInput.update();
        assertFalse(KeyInput.sequenceActive);
    }
}
