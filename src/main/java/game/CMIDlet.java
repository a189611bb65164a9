/*
 * Starts the game once: the first startApp creates the canvas, makes it current and runs its loop
 * on a new thread, while destroyApp clears the loop flag so that loop ends.
 */
package game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;

public class CMIDlet extends MIDlet
{
    public static CMIDlet instance;

    protected void startApp()
    {
        // 只在第一次启动时创建画布并启动游戏线程
        if (instance == null)
        {
            instance = this;
            GameCanvas canvas = new GameCanvas();
            Display.getDisplay(this).setCurrent(canvas);
            new Thread(canvas).start();
        }
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
        GameCanvas.running = false;
    }
}
