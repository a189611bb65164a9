/*
 * Runs a fixed-rate loop on its own thread: each pass updates key state, picks a sleep time,
 * routes soft keys to the dialog or opens one, then repaints synchronously. Key events from the UI
 * thread fold into a held-key bitmask that is queued for the loop. Paint chooses the dialog, the
 * startup drawing or a plain fill from the shared static state. When running turns false, the loop
 * ends and the MIDlet is told it is destroyed.
 */
package unnamed;

import game.CMIDlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas implements Runnable
{
    public static boolean running = true;
    public static int currentState = 0; // 0－－开场画面  2－－开场之后
    public static int lastKeyCode = 0;
    private static boolean link = false; // 对话框：true－－游戏频道链接  false－－退出
    private static int frameTime = 50; // 每帧时间（毫秒）

    public GameCanvas()
    {
        setFullScreenMode(true);
        new StartupScreen();
    }

    public void run()
    {
        while (running)
        {
            KeyInput.update();
            // logo动画时等待当前帧的持续时间
            int wait = frameTime;
            if (currentState == 0 && StartupScreen.screenState == 2)
            {
                // During the logo animation, the current frame's seventh column supplies the sleep
                // time in place of the fixed frame time.
                wait = StartupScreen.frames[StartupScreen.frameIndex][6];
            }
            // 左软键－－游戏频道链接  右软键－－退出
            boolean left = KeyInput.isPressed(KeyInput.mapPhoneKey(-6));
            if (StartupScreen.dialogShown)
            {
                StartupScreen.handleAction(lastKeyCode, link);
            }
            else if (currentState == 2
                    && (left || KeyInput.isPressed(KeyInput.mapPhoneKey(-7))))
            {
                // Remembers which soft key opened the dialog; later passes send all input to
                // handleAction until dialogShown is cleared, as setState does.
                link = left;
                StartupScreen.loadMoreGame();
                StartupScreen.onSoftKey(lastKeyCode);
                StartupScreen.dialogShown = true;
            }
            repaint();
            // serviceRepaints blocks until paint has run, so drawing finishes before the sleep.
            serviceRepaints();
            try
            {
                Thread.sleep(wait);
            }
            catch (InterruptedException e)
            {
            }
        }
        CMIDlet.instance.notifyDestroyed();
    }

    protected void paint(Graphics g)
    {
        if (StartupScreen.dialogShown)
        {
            StartupScreen.drawDialog(g, getWidth(), getHeight(), link);
        }
        else if (currentState == 0)
        {
            StartupScreen.drawByState(g);
        }
        else
        {
            drawBackground(g, 0);
        }
    }

    // 切换状态并关闭对话框
    public static void setState(int state)
    {
        currentState = state;
        StartupScreen.dialogShown = false;
        StartupScreen.showMoreGame = false;
        StartupScreen.releaseMoreGame();
    }

    public static void drawBackground(Graphics g, int colour)
    {
        g.setColor(colour);
        g.fillRect(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
    }

    protected void keyPressed(int keyCode)
    {
        lastKeyCode = keyCode;
        // 队列为空时保持按住的键
        KeyInput.emptyValue |= KeyInput.mapPhoneKey(keyCode);
        KeyInput.enqueue(KeyInput.emptyValue);
    }

    protected void keyReleased(int keyCode)
    {
        // Clearing only this key's bit keeps any other held keys in the queued mask.
        KeyInput.emptyValue &= ~KeyInput.mapPhoneKey(keyCode);
        KeyInput.enqueue(KeyInput.emptyValue);
    }
}
