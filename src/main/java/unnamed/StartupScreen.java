/*
 * Runs a startup sequence and a few exit or promotion dialogs, all drawn through MIDP Graphics.
 * Construction reads the promotion address, star count and activation address from application
 * properties with fixed fallbacks, loads splash images laid out for Screen.size, and reads a saved
 * activation flag from a record store. drawByState draws one step per call according to
 * screenState. The intro logo switches the state to 2 after 20 calls; the animation then walks the
 * frames table one row per call until it frees its images and moves GameCanvas to state 2.
 * drawDialog and handleAction share showMoreGame and GameCanvas.running to draw the dialogs and
 * react to their keys.
 */
package unnamed;

import game.CMIDlet;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class StartupScreen
{
	/**
	 * Row of frames drawn on the next drawFrames call; releaseImages sets it back to 0.
	 */
	public static int frameIndex = 0;
	public static String gameUrl; // 游戏推广URL
	public static int screenState; // 0－－开场logo画面  1－－空白画面 2－－logo动画
    public static int starCount = 0;

	private static Image bgImage;
    private static Image tempImage; // ：临时图片
    private static Image[] logoImages;
    private static Image gameLogoImage;
    private static Image extraImage;
    private static Image starImage;
    private static Image logo51Image;
    private static Image logo52Image;

    private static int logoX; // 图片起始显示X
    private static int logoY; // 图片起始显示Y；
    private static int logoSpacing;// 图片间隔
      /**
       * Extra vertical shift for the animated images drawn at 100 plus an offset; stays 0 unless
       * loadImages picks a screen size that sets it.
       */
      private static int textOffsetY; // 文字偏移量
    /**
     * Extra vertical shift for logo51 and logo52, set only for the 320 and 360 sizes.
     */
    private static int logoOffset;

    public long unusedTime = 0;

    // 定义每一个Frame的持续时间
    private static int defaultDuration = 40;
    
    /**
     * loadImages overwrites these defaults for screen sizes 208, 240, 320 and 360; other sizes
     * keep them.
     */
    public static int[] columnX = { 35, 88, 140 };  //每个文字图片显示的X轴
    
    /**
     * drawFrames adds these to 100 plus textOffsetY for image indices other than 5; the value at
     * index 2 also marks the columns where it pauses.
     */
    public static int[] logoYOffsets = { 16, 14, 5, 1, -3, -2, 2 };// logo图片的纵向偏移
    public static int[] yOffsets = { 16, 12, 2, -8, -12 };

    // 类型5的帧使用的取值
    public static int[] frameKinds = { 18, 15, -2, 0 };

    public int baseY=72 ;

    // 每帧格式为｛图片1，偏移1，图片2，偏移2，图片3，偏移3，持续时间［，标记］｝，图片为-1时不画
    public static int[][] frames = {
            { 2, logoYOffsets[6], 0, logoYOffsets[6], 1, logoYOffsets[6], 500 },
                    
           { 2, logoYOffsets[2], 0, logoYOffsets[2], 1, logoYOffsets[2], defaultDuration },

            { 2, logoYOffsets[1], 0, logoYOffsets[1], 1, logoYOffsets[1], defaultDuration },

            { 2, logoYOffsets[0], 0, logoYOffsets[0], 1, logoYOffsets[0], defaultDuration, 2 },

            { -1, frameKinds[0], -1, frameKinds[0], -1, frameKinds[0],
                    defaultDuration },

            { -1, frameKinds[0], 5, frameKinds[0], -1, frameKinds[0],
                    defaultDuration },
            { -1, frameKinds[0], 5, frameKinds[1], -1, frameKinds[0],
                    defaultDuration },
            { -1, frameKinds[0], 5, frameKinds[2], -1, frameKinds[0],
                    defaultDuration },
            { -1, frameKinds[0], 5, frameKinds[3], -1, frameKinds[0],
                    defaultDuration },
            { -1, frameKinds[0], 5, frameKinds[0], -1, frameKinds[0],
                    defaultDuration },
            { -1, frameKinds[0], 5, frameKinds[1], 5, frameKinds[0],
                    defaultDuration, 1 },
            { -1, frameKinds[0], 5, frameKinds[2], 5, frameKinds[1],
                    defaultDuration },

            { 5, frameKinds[0], 5, frameKinds[3], 5, frameKinds[2],
                    defaultDuration },
            { 5, frameKinds[1], 5, frameKinds[0], 5, frameKinds[3],
                    defaultDuration },
            { 5, frameKinds[2], 5, frameKinds[1], 5, frameKinds[0],
                    defaultDuration },
            { 5, frameKinds[3], 5, frameKinds[2], 5, frameKinds[1],
                    defaultDuration },
            { 5, frameKinds[0], 5, frameKinds[3], 5, frameKinds[2],
                    defaultDuration },
            { 5, frameKinds[1], 5, frameKinds[0], 5, frameKinds[3],
                    defaultDuration },
            { 5, frameKinds[2], 2, logoYOffsets[0], 5, frameKinds[0],
                    defaultDuration },
            { 5, frameKinds[3], 2, logoYOffsets[1], 5, frameKinds[1],
                    defaultDuration },
            { 5, frameKinds[0], 2, logoYOffsets[2], 5, frameKinds[2],
                    defaultDuration },
            { 5, frameKinds[1], 2, logoYOffsets[3], 5, frameKinds[3],
                    defaultDuration },
            { 5, frameKinds[2], 2, logoYOffsets[4], 5, frameKinds[0],
                    defaultDuration },
            { 5, frameKinds[3], 2, logoYOffsets[5], 5, frameKinds[1],
                    defaultDuration },
            { 3, logoYOffsets[0], 2, logoYOffsets[6], 5, frameKinds[2],
                    defaultDuration },
            { 3, logoYOffsets[1], 2, logoYOffsets[6], 5, frameKinds[3],
                    defaultDuration },
            { 3, logoYOffsets[2], 2, logoYOffsets[6], 5, frameKinds[0],
                    defaultDuration },
            { 3, logoYOffsets[3], 2, logoYOffsets[6], 5, frameKinds[1],
                    defaultDuration },
            { 3, logoYOffsets[4], 2, logoYOffsets[6], 5, frameKinds[2],
                    defaultDuration },
            { 3, logoYOffsets[5], 2, logoYOffsets[6], 5, frameKinds[3],
                    defaultDuration },
            { 4, logoYOffsets[0], 2, logoYOffsets[6], 3, logoYOffsets[6],
                    defaultDuration },
            { 4, logoYOffsets[1], 2, logoYOffsets[6], 3, logoYOffsets[6],
                    defaultDuration },
            { 4, logoYOffsets[2], 2, logoYOffsets[6], 3, logoYOffsets[6],
                    defaultDuration },
            { 4, logoYOffsets[6], 2, logoYOffsets[6], 3, logoYOffsets[6],1000 }, };
    // 开场画面已显示的帧数
    public static int introFrames = 0;

    /**
     * Promotion image shown by drawDialog; loadMoreGame loads it lazily and releaseMoreGame drops
     * it.
     */
    public static Image moreGameImage = null;
    /**
     * Switches the non-link dialog from the exit prompt to the promotion panel; handleAction sets
     * it.
     */
    public static boolean showMoreGame = false;

    public static int unusedCounter = 0;

    public static int panelWidth = 210; // 对话框大小
    public static int panelHeight = 250;
    
    /**
     * Screen.size is read once, when the class initialises; loadImages switches on it.
     */
    public static final int screenSize=Screen.size;
   
    public static int menuIndex = 0; //菜单索引
    public static int timer = 0;

    private static String[] buttonLabels = { "确定" ,"返回" };
    private static String pendingText = null;
    public static String statusText = "";
    public static String activeUrl = ""; // 激活请求地址
    private static boolean unusedFlag = false;
    public static boolean activated = false;
    public static boolean secondaryFlag = false;
    public static boolean dialogShown = false;
    public static boolean extraFlag = false;
    public static boolean pendingFlag = false;
   
    public static int delayFrames = 50;
public static String paidMessage = "游戏激活成功，已扣费6元！";
    public static String freeMessage = "游戏激活成功，本次激活免费，感谢您的支持！！";
    public static String failMessage = "游戏激活失败！请检查网络设置后尝试重新激活！";
    /**
     * Record store holding the activation flag in record 1, read by loadActivation.
     */
    private static String recordStoreName = "ACTIVE";
    private static Player musicPlayer = null;
    
    public StartupScreen()
    {
        // Falls back to a fixed address when the property is absent or only whitespace.
        gameUrl = CMIDlet.instance.getAppProperty("midlet-url");
        if (gameUrl == null || gameUrl.trim().length() == 0)
        {
            gameUrl = "http://portal.example/gamecms/go/jpgd";
        }
        System.out.println("urlStr:"+gameUrl);
        try
        {
        // A missing or non-numeric property makes parseInt throw, which is swallowed, so starCount
        // keeps its previous value; a 0 from either path is then replaced by 3.
        starCount = Integer.parseInt(CMIDlet.instance.getAppProperty("midlet-star"));
        }
        catch (Exception e)
        {
        }
        if( starCount == 0 )
            starCount = 3;
        System.out.println("m_iStar:"+starCount);
        
     // Same fallback rule as gameUrl: a blank or missing property uses the built-in address.
     activeUrl = ((MIDlet) CMIDlet.instance).getAppProperty("active-url");
     if(activeUrl == null||activeUrl.trim().length()== 0 )
     {
         activeUrl = "http://10.0.0.172:80/bizcontrol/OrderSingleGame?sender=202&cpId=CP_ID_PLACEHOLDER&cpServiceId=SERVICE_ID_PLACEHOLDER&channelId=1000";
     }
     System.out.println("activeUrl:"+activeUrl);
     // The images must be loaded before drawByState is first called, since drawIntro and
     // drawFrames read them.
     loadImages();
      
     //从记录存储读取激活状态
    
     loadActivation();
     
    }

    /**
     * Sets activated from the first boolean stored in record 1. The store is opened without
     * creating it, so a missing store makes the open throw, leaves rs null and yields activated
     * false. A read failure after that leaves activated unchanged.
     */
    private static void loadActivation()
    {
    RecordStore rs = null;
        try
        {
            rs = RecordStore.openRecordStore(recordStoreName,
                    false);
        }
        catch (Exception e)
        {
        }
        if (rs == null)
        {
            activated = false;
            return;
        }
        try
        {
            byte[] Record = rs.getRecord(1);
            ByteArrayInputStream bais = null;
            DataInputStream dis = null;
            bais = new ByteArrayInputStream(Record);
            dis = new DataInputStream(bais);
            activated = dis.readBoolean();
            
            dis.close();
            Record = null;
            rs.closeRecordStore();
            rs = null;
            bais = null;
            dis = null;
     
        }
        catch (Exception e)
        {
            // 读取失败时忽略
        }
        
    }

    /**
     * Draws according to screenState; values other than 0, 1 and 2 draw nothing.
     */
    public static void drawByState(Graphics g)
    {
        switch (screenState)
        {
        case 0:
            drawIntro(g);
            break;
        case 1:
            drawBlank(g);
            break;
        case 2:
            drawSequence(g);
            break;
        default:
            break;
        }

    }

    /**
     * Clears KeyInput state and GameCanvas.lastKeyCode; the key argument is not read.
     */
    public static void onSoftKey(int key)
    {
    	KeyInput.reset();
    	GameCanvas.lastKeyCode = 0;
    }
    
    // 加载图片
    public  void loadImages()
    {
        // Loads every splash image, then adjusts column positions and offsets for the screen size.
        // An exception from any load skips the rest, including the layout switch, and is only
        // printed.
        try
        {
            logoImages = new Image[6];
            gameLogoImage = Image.createImage("/bin/sp/gamelogo.png");
            starImage = Image.createImage("/bin/sp/star.png");
            for (int i = 0; i < logoImages.length; i++)
            {
                logoImages[i] = Image.createImage("/bin/sp/logo" + i + ".png");
            }
            bgImage = Image.createImage("/bin/sp/bg.png");
            logo51Image = Image.createImage("/bin/sp/logo51.png");
            logo52Image = Image.createImage("/bin/sp/logo52.png");
            switch( screenSize )
            {
            case 208:
            	columnX[0]=23;
            	columnX[1]=89;
            	columnX[2]=150;
            	break;
            case 240:
            	columnX[0]=90;
            	columnX[1]=160;
            	columnX[2]=230;
            	textOffsetY=20;
            	break;
            case 320:
            	columnX[0]=49;
            	columnX[1]=120;
            	columnX[2]=190;
            	textOffsetY=58;
            	logoOffset=38;
            	break;
            case 360:
            	columnX[0]=110;
            	columnX[1]=180;
            	columnX[2]=250;
            	textOffsetY=88;
            	logoOffset=88;
            	break;
            	
            }
            
            
            logoX = ( 240-( ( ( starImage.getWidth()/2 + logoSpacing )*5  )
            		+ logoImages[2].getWidth() + logoSpacing   ) )>>1 ;
            // Places the intro screen's second image at y 180 (logoY + 20).
            logoY =160;
            logoSpacing = 2;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // 画帧
    private static void drawFrames(Graphics g)
    {
        // Draws one row of frames: the centred background, then up to three images, one per column
        // j, whose image index and offset sit at positions 2j and 2j+1 of the row. Each call
        // advances frameIndex by one, so the animation moves one row per draw call.
        g.drawImage(bgImage, Screen.centerX, Screen.centerY, Graphics.HCENTER | Graphics.VCENTER);
        for (int j = 0; j < 3; j++)
        {

            try
            {
                // Sleeps 500 ms before drawing any column whose image index is 0 or 1 with offset
                // logoYOffsets[2]. The second row has two such columns, so drawing it blocks the
                // calling thread for about one second.
                if ((frames[frameIndex][j * 2 + 0] == 0
                        || frames[frameIndex][j * 2 + 0] == 1)
                        && frames[frameIndex][j * 2 + 1] == logoYOffsets[2])
                {
                    Thread.sleep(500);
                }
            } catch (Exception e)
            {

            }

            // Index -1 leaves the column empty.
            if (frames[frameIndex][j * 2 + 0] != -1)
            {
                int dx = columnX[j];
                // Image 3 always takes the first column's x and image 4 the third's, whatever
                // column the row lists them in.
                if (frames[frameIndex][j * 2 + 0] == 3)
                {
                    dx = columnX[0];
                } 
                else if (frames[frameIndex][j * 2 + 0] == 4)
                {
                    dx = columnX[2];
                }
                // Image index 5 picks its picture from the offset value: frameKinds[0] draws
                // logo51, frameKinds[1] draws logoImages[5], frameKinds[2] draws logo52, and
                // frameKinds[3] draws nothing in that column.
                if (frames[frameIndex][j * 2 + 0] == 5)
                {

                    // Per-column x nudge for logo51 and logo52: none for column 0, one pixel left
                    // for columns 1 and 2.
                    int[] fix = { 0, -1, -1 };
                    if (frames[frameIndex][j * 2 + 1] == frameKinds[0])
                    {
                        g.drawImage(logo51Image, dx + fix[j], 73+logoOffset, Graphics.TOP | Graphics.HCENTER);
                    } else if (frames[frameIndex][j * 2 + 1] == frameKinds[1])
                    {
                        g.drawImage(logoImages[frames[frameIndex][j * 2 + 0]],
                                dx, 100+textOffsetY, Graphics.HCENTER | Graphics.VCENTER);
                    } else if (frames[frameIndex][j * 2 + 1] == frameKinds[2])
                    {
                        g.drawImage(logo52Image, dx + fix[j], 72+logoOffset, Graphics.TOP | Graphics.HCENTER);
                    }
                } 
                else
                {
                    // Other indices are centred at y = 100 + offset + textOffsetY; for example,
                    // the first row draws logoImages[2] in column 0 at 100 + 2 + 0 = 102 when no
                    // screen-size offset applies.
                    g.drawImage(
                            logoImages[frames[frameIndex][j * 2 + 0]],
                            dx,
                                    100 + frames[frameIndex][j * 2 + 1]+textOffsetY,
                            Graphics.HCENTER | Graphics.VCENTER);
				}
			}
		}

        frameIndex++;
        // After the last row the images are released, which also resets frameIndex to 0;
        // GameCanvas then moves to state 2 and the thread pauses one second.
        if (frameIndex >= frames.length)
        {
        	releaseImages();
            GameCanvas.setState(2);
            try
            {
            	Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
            }
            
        }
    }
    /**
     * Drops the image references and the music player and rewinds frameIndex. loadImages must run
     * again before drawFrames or drawIntro, since both read these images.
     */
    public static void releaseImages()
    {
    	gameLogoImage = null;
        extraImage = null;
        starImage = null;
        bgImage = null;
        for(int i = 0; i<logoImages.length;i++)
        	logoImages[i] = null;
        logoImages = null;
        logo51Image = null;
        logo52Image = null;
        tempImage = null;
        frameIndex = 0;
        musicPlayer = null;
    }

    // 画开场logo画面
    public static void drawIntro(Graphics g)
    {
        // Clears a fixed 240 by 320 area, centres the game logo horizontally in 240 and vertically
        // in 160, and draws logoImages[2] at logoY + 20.
        g.setColor(0x000000);
        g.fillRect(0,0,240,320);
        g.drawImage(gameLogoImage, ( 240-gameLogoImage.getWidth())>>1, ( 160-gameLogoImage.getHeight())>>1, Graphics.TOP| Graphics.LEFT);
        g.drawImage(logoImages[2], Screen.centerX, logoY+20, Graphics.VCENTER| Graphics.HCENTER);
        // introFrames counts calls, not time; after the 20th call the next drawByState shows the
        // animation. Nothing in this class resets it, so a later return to state 0 switches again
        // at once.
        introFrames++;
        if (introFrames >= 20)
        {
            screenState = 2;
        }
    }

    // 空白画面，不绘制任何内容
    public static void drawBlank(Graphics g)
    {
    }

    // 显示logo动画
    public static void drawSequence(Graphics g)
    {

        // Clears the same fixed 240 by 320 area before each animation row.
        g.setColor(0x000000);

        g.fillRect(0, 0, 240, 320);
        drawFrames(g);
    }
    
    public static void loadMoreGame()
    {
    	// Loads the promotion image only once; later calls keep it until releaseMoreGame clears
    	// it, and a failed load leaves it null.
    	if(moreGameImage == null)
    	{
    	    try
            {
                moreGameImage = Image.createImage("/bin/sp/moreGame.png");
           
            } catch (Exception e)
            {
            }
    	}
    }
    public static void releaseMoreGame()
    {
    	 moreGameImage = null;
    }
    /**
     * Draws one of three panels over GameCanvas.drawBackground: the link confirmation when
     * confirmLink is true, otherwise the promotion panel while showMoreGame is set, or else the
     * plain exit prompt. Nothing is drawn once GameCanvas.running is false.
     */
    public static void drawDialog(Graphics g,int screenWidth, int screenHeight, boolean confirmLink)
    {
        if (!GameCanvas.running)
            return;

        GameCanvas.drawBackground(g, 0);

        String[] des = new String[3];
        int row = 0; // 行数
        int startY = 0;// 起始位置
        g.setColor(0xffffff);
        if (confirmLink)
        {
            // Needs moreGameImage from loadMoreGame. The three lines are bottom-anchored from the
            // screen centre downward, one font height plus a pixel apart: with a 16-pixel font and
            // centre 160, their bottoms fall at 160, 177 and 194.
            g.drawImage(moreGameImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

            des[row++] = "你确定访问";
            des[row++] = "游戏频道";
            des[row++] = " 并退出游戏？";
            startY = screenHeight / 2;

            for (int i = 0; i < des.length; i++)
            {
                g.drawString(des[i], screenWidth / 2, startY + i
                        * (g.getFont().getHeight() + 1),
                        Graphics.BOTTOM | Graphics.HCENTER);
            }

            g.drawString(buttonLabels[0], 5, screenHeight - 5, Graphics.BOTTOM
					| Graphics.LEFT);

			g.drawString(buttonLabels[1], screenWidth - 5, screenHeight - 5, Graphics.BOTTOM
					| Graphics.RIGHT);
        }
        else
        {
        	if( showMoreGame )
        	{
        		g.drawImage(moreGameImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        		
        		des[row++] = "更多精彩游戏";
            	des[row++] = "尽在游戏频道";
                des[row++] = "wap.games.example";
                startY = screenHeight / 2;

                for (int i = 0; i < des.length; i++)
                {
                    g.drawString (des[i], screenWidth / 2, startY + i
                            * (g.getFont().getHeight() + 1),
                            Graphics.BOTTOM | Graphics.HCENTER);
                }
                
                // Corner labels sit 5 pixels in from the bottom corners; handleAction gives the
                // key values their meaning.
                drawOutlinedText(g, "确认", 5, screenHeight - 5, Graphics.BOTTOM|Graphics.LEFT, 0, 0xff0000);
                drawOutlinedText(g, "退出", screenWidth - 5, screenHeight - 5, Graphics.BOTTOM|Graphics.RIGHT, 0, 0x00ff00);
        	}
        	else
        	{
        	// This branch draws the background a second time, then the exit prompt.
        	GameCanvas.drawBackground(g, 0);
            drawOutlinedText(g, "确认退出",screenWidth/2,screenHeight/2,Graphics.BOTTOM | Graphics.HCENTER, 0, 0xffffff);

			// Here "是" sits on the right and "否" on the left, the reverse of the button order in
			// the link panel.
			drawOutlinedText(g, "是", screenWidth - 5, screenHeight - 5, Graphics.BOTTOM
					| Graphics.RIGHT, 0, 0xff0000);

			drawOutlinedText(g, "否", 5, screenHeight - 5, Graphics.BOTTOM
					| Graphics.LEFT, 0, 0x00ff00);
        	}
        }
    }
    /**
     * Outlines text by drawing it in outlineColor shifted one pixel left, right, up and down, then
     * in textColor on top, and restores the caller's colour afterwards. Only the BASELINE|HCENTER
     * anchor gets the Screen.baselineOffset shift.
     */
    public static final void drawOutlinedText(Graphics g, String s, int screen_x, int screen_y, int anchor, int textColor, int outlineColor)
	{
		int colour = g.getColor();
    	if( anchor == (Graphics.BASELINE| Graphics.HCENTER ) )
			screen_y += Screen.baselineOffset;
		
		g.setColor( outlineColor );
		g.drawString( s, screen_x - 1, screen_y, anchor );
		g.drawString( s, screen_x + 1, screen_y, anchor );
		g.drawString( s, screen_x, screen_y - 1, anchor );
		g.drawString( s, screen_x, screen_y + 1, anchor );

		g.setColor( textColor );
		g.drawString( s, screen_x, screen_y, anchor );
		
		g.setColor( colour );
	}
    /**
     * Handles a key code for the panels drawn by drawDialog: 0 is ignored, and negative codes are
     * folded with Math.abs, so -6 and 6 act the same.
     */
    public static void handleAction( int keyCode, boolean confirmLink )
    {
    	if( keyCode == 0)
    		return;
    	int key =   Math.abs( keyCode);	
    	// Clears input state before acting, so the same press is not read again by whatever state
    	// follows.
    	KeyInput.reset();
    	GameCanvas.lastKeyCode = 0;
    	if( confirmLink )
    	{
    		
    		// In the link panel, 6 stops GameCanvas.running, asks the platform to open gameUrl and
    		// waits 500 ms; 7 re-enters the current state through GameCanvas.setState.
    		if( key == 6 )
    		{
    			GameCanvas.running = false;
    			
            try
            {
                 CMIDlet.instance.platformRequest(gameUrl);
                 Thread.sleep(500);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
    		}
    		if( key == 7 )
    		{
    			GameCanvas.setState( GameCanvas.currentState );
    		}
    	}
    	else
    	{
    		// Before the promotion panel is shown, 7 turns it on and 6 re-enters the current
    		// state.
    		if(  !showMoreGame )
    		{
    	    	if( key == 7 )
        		{
        			showMoreGame = true;
        			
        			
        		}
    	    	if( key == 6 )
        		{
    	    		GameCanvas.setState( GameCanvas.currentState );
        		}
        	} 
        	else
        	{
        		
        		// In the promotion panel both keys stop GameCanvas.running, and only 6 also opens
        		// gameUrl; exceptions from platformRequest or the sleep are printed.
        		if( key == 7 )
        		{
        			GameCanvas.running = false;
        			
        		}
        		if( key == 6 )
        		{
        			GameCanvas.running = false;
        			
                try
                {
                     CMIDlet.instance.platformRequest(gameUrl);
                     Thread.sleep(500);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
        		}
        	}
    	}
    }
}
