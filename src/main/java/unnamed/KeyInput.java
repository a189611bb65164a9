/*
 * Turns raw input into per-frame key bitmasks. Each frame's mask comes either from a small
 * circular queue filled by enqueue, or from a script of four-number commands that loadSequence
 * stores and update replays. Each update derives keyPressed and keyReleased by comparing the new
 * mask with keyState, then tracks quick double presses in keyTapped. isHeld, isPressed, isTapped
 * and hasPressed read these fields, so they reflect the latest update call; reset clears the masks
 * and empties the queue.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

public class KeyInput
{
    /**
     * Bitmask of keys held as of the last update; the press and release masks are derived by
     * comparing the next mask against it.
     */
    public static int keyState;
    public static int keyPressed;
    public static int keyReleased;
    public static int keyTapped; // 短时间内连按的键
    public static int repeatKey; // 上一次新按下的键
    public static int repeatCount; // 距上一次按键的帧数
    public static int emptyValue; // 队列为空时返回的值
    /**
     * Circular buffer of six slots; one slot is kept empty to tell full from empty, so at most
     * five masks wait at once.
     */
    private static int[] keyQueue = new int[6];
    private static int queueTail;
    private static int queueFront = 0;
    public static Vector pendingCommands = new Vector();
    public static boolean sequenceActive = false;
    public static int frameCounter = 0;

    public static void reset()
    {
        keyState = 0;
        keyPressed = 0;
        keyReleased = 0;
        keyTapped = 0;
        repeatKey = 0;
        repeatCount = 0;
        emptyValue = 0;
        frameCounter = 0;
        for (int i = 0; i < 6; i++)
        {
            keyQueue[i] = 0;
        }
        queueFront = 0;
        queueTail = 0;
    }

    // 入队，队列已满时返回false
    public static boolean enqueue(int key)
    {
        // Full when advancing the tail would land on the front: with front 0 and tail 5, (5+1)%6
        // == 0, so the mask is refused and nothing changes.
        if (((queueTail + 1) % 6) == queueFront)
        {

            return false;
        }

        keyQueue[queueTail] = key;
        queueTail = (queueTail + 1) % 6;
        return true;
    }

    public static int dequeue()
    {
        if (queueTail == queueFront)
        {

            // With nothing queued, update sees emptyValue, which reset sets to 0, so all held keys
            // then read as released.
            return emptyValue;
        }
        int i = keyQueue[queueFront];
        queueFront = (queueFront + 1) % 6;
        return i;
    }

    // 映射键值
    public static int mapKeyCode(int key)
    {
        // Converts a script key index 0 to 11 into the bitmask used by keyState; any other index
        // gives -1.
        switch (key)
        {
        case 0:
            return 16;

        case 1:
            return 32;

        case 2:
            return 1;

        case 3:
            return 64;

        case 4:
            return 4;

        case 5:
            return 16384;

        case 6:
            return 8;

        case 7:
            return 256;

        case 8:
            return 2;

        case 9:
            return 512;

        case 10:
            return 1024;

        case 11:
            return 2048;

        default:
            return -1;
        }
    }

    /**
     * Appends each value as a string to pendingCommands, after any entries already pending. update
     * reads them four at a time as key index, type, hold counter and repeat count, so the array
     * length should be a multiple of four.
     */
    public static void loadSequence(int[] sequence)
    {
        sequenceActive = true;
        for (int i = 0; i < sequence.length; i++)
        {
            pendingCommands.addElement(String.valueOf(sequence[i]));
        }
    }

    public static void update()
    {
        int keys;

        // Replay mode: the head command decides the mask instead of the queue, and it stays at the
        // front until its counter and repeat count are used up.
        if (sequenceActive)
        {
            if (pendingCommands.size() == 0)
            {
                sequenceActive = false;
                // With the script finished, the current state is re-entered through
                // GameCanvas.setState when it is 16.
                if (GameCanvas.currentState == 16)
                {
                    GameCanvas.setState(GameCanvas.currentState);
                }
                return;
            }
            int counter = Integer.parseInt((String) pendingCommands
                    .elementAt(2));
            int type = Integer.parseInt((String) pendingCommands
                    .elementAt(1));
            int times = Integer.parseInt((String) pendingCommands.elementAt(3));
            int key = Integer.parseInt((String) pendingCommands.elementAt(0));

            keys = mapKeyCode(key);

            int dest = keys;
            // Type 2 drops the key from keyState first, so the comparison below reports it as
            // newly pressed on every frame it is held, not only the first.
            if (type == 2)
            {
                keyState = keyState & (~keys);
            }

            // Counter 0 ends the hold: dest becomes 0, so this frame reports the key released.
            if (counter == 0)
            {
                dest = dest & (~keys);

                // While times is positive, each frame calls reset and counts times down instead of
                // releasing, leaving the command in place. For example, times 2 gives two frames
                // of cleared state before the command's four entries are removed. These frames
                // return early and skip the repeat timer.
                if (times > 0)
                {
                    reset();
                    times--;

                    pendingCommands.removeElementAt(3);
                    pendingCommands.insertElementAt(String.valueOf(times), 3);
                    return;
                }
                pendingCommands.removeElementAt(3);
                pendingCommands.removeElementAt(2);
                pendingCommands.removeElementAt(1);
                pendingCommands.removeElementAt(0);

            } else if (counter > 0)
            {
                // A positive counter is decremented in place at index 2: a counter of 3 keeps the
                // key held for three frames, and the fourth frame releases it. A negative counter
                // matches neither branch, so the key stays held and the command stays queued.
                counter--;
                pendingCommands.removeElementAt(2);
                pendingCommands.insertElementAt(String.valueOf(counter), 2);

            }
            keys = dest;
            keyPressed = (~keyState) & keys;
            keyReleased = keyState & (~keys);
            keyState = keys;
        } else
        {

            keys = dequeue();

            // 本帧新按下的键
            keyPressed = (~keyState) & keys;
            // 本帧松开的键
            keyReleased = keyState & (~keys);

            keyState = keys;

        }

        // repeat timer
        ++repeatCount;

        // A new press of the same mask fewer than four updates after the last one counts as a tap.
        // The first press sets repeatCount to 0, and each update adds one before this test, so a
        // second press three updates later sees 3 and sets keyTapped. repeatKey is then cleared,
        // so a third press starts a new pair.
        if (keyPressed != 0)
        {

            if (repeatKey != 0 && repeatCount < 4 && repeatKey == keyPressed)
            {
                keyTapped = keyPressed;
                repeatKey = 0;

            } else
            {

                repeatCount = 0;
                keyTapped = 0;
                repeatKey = keyPressed;

            }
        } else if (keyTapped != 0)
        {

            // keyTapped lasts one update: the next update without a new press clears it.
            keyTapped = 0;
        }
    }

    // 键是否处于按下状态
    public static boolean isHeld(int key)
    {
        return (keyState & key) != 0;
    }

    // 本帧是否有新按下的键
    public static boolean hasPressed()
    {
        return (keyPressed != 0);
    }

    // 键是否被连按
    public static boolean isTapped(int key)
    {
        return (keyTapped & key) != 0;
    }

    // 键是否在本帧新按下
    public static boolean isPressed(int key)
    {
        return (keyPressed & key) != 0;
    }

    /**
     * Converts a device key code into the same bitmask space. Negative codes are first folded to
     * their absolute value, so -3 and 3 both give 4, while the Canvas digit, star and pound
     * constants map directly. Codes not listed give 0, which sets no bits.
     */
    public static int mapPhoneKey(int key)
    {
        if (key < 0)
        {
            key = -key;
        }

        switch (key)
        {
        case -1:
            return 32768;

        case 1: // fall throughs
        case Canvas.KEY_NUM2:
            return 1;

        case 2:
        case Canvas.KEY_NUM8:
            return 2;

        case 3:
        case Canvas.KEY_NUM4:
            return 4;

        case 4:
        case Canvas.KEY_NUM6:
            return 8;

        case Canvas.KEY_NUM0:
            return 16;

        case 5:
        case Canvas.KEY_NUM5:
            return 16384;

        case 6:
            return 4096;

        case Canvas.KEY_NUM1:
            return 32;

        case 7:
            return 8192;

        case Canvas.KEY_NUM3:
            return 64;

        case Canvas.KEY_NUM7:
            return 256;

        case Canvas.KEY_NUM9:
            return 512;

        case Canvas.KEY_POUND:
            return 2048;

        case Canvas.KEY_STAR:
            return 1024;

        default:
            return 0;
        }
    }
}
