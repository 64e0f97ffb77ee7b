/*
 * Runs one level of a grid puzzle on a full-screen canvas. It places the player and target from a
 * per-level table, turns swipes into moves on the shared 8×8 board, animates the cells that shift
 * afterwards, and draws every overlay: pause menu, stuck alert, failed, level complete, game
 * complete and score sharing. pointerReleased only starts a move by setting flags such as
 * slideDown, pushUpPending or slideUpChain. slideBlocks, pushBlocks, settleBlocks and moveChains
 * then advance those flags by at most one cell per call, and each finishing branch moves cellIndex
 * to the player's new cell. paint reads the same flags and counters to step the splash, explosion
 * and eating animations and to switch into the end screens, so painting also changes game state; a
 * java.util.Timer from startTimer runs a GameTickTask every 100 ms and is cancelled while an
 * overlay is shown or the canvas is hidden.
 */
package app;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;
import unnamed.GameEngine;

public final class LevelManager extends Canvas {

    /**
     * Owning canvas; its navigator is used both to save settings and to return to the main menu.
     */
    public LevelSelectCanvas host;
    /**
     * Form opened from the score-sharing screen with lastScore as the value to submit.
     */
    private ScoreSubmitForm scoreSubmitter;
    private Font font;
    /**
     * Size of one stone image; cellIndex is derived by dividing the player's pixel position by
     * these, so they must match the 30-pixel steps the move code uses for the player to stay on
     * the cell it names.
     */
    private int blockWidth, blockHeight;
    /**
     * Board dimensions. Every flat cell index in this class is row * columns + column, so the row
     * is index / columns and the column is index % columns, and a vertical step changes an index
     * by columns.
     */
    private int rows = 8;
    private int columns = 8;
    /**
     * Moves made in the current level, shown at the top right. Every path that calls
     * calculateScore increments it first, so the score divisor is at least 1 there.
     */
    private int moveCount;
    /**
     * Score earned by the level just finished, kept so the replay button can take it back out of
     * totalScore.
     */
    private int  levelScore= 0;
    /**
     * Frame index shared by the splash animation and the explosion animation in paint; both
     * advance and reset it, so they interfere when they run on the same paint.
     */
    private int  frameCounter= 0;
    /**
     * Paint counter shared by the eating sequence and the failed screen. The level-complete and
     * game-complete panels only draw when it equals 5, and startLevel sets it back to 0.
     */
    private int  stepCounter= 0;
    /**
     * Paints since trapped was set; the stuck alert waits for this to reach 5.
     */
    private int  trapCounter;
    /**
     * Overlay and end-state flags. startLevel clears them all, and while any of them (or trapped)
     * is set, pointerReleased only handles that screen's buttons instead of turning releases into
     * moves.
     */
    private boolean levelDone= false;
    private boolean menuOpen= false;
    private boolean scoreScreen= false;
    private boolean failedScreen= false;
    private boolean gameComplete= false;
    /**
     * trapped is set by the neighbour check in paint; animating runs the two-frame splash after
     * each step.
     */
    private boolean trapped, animating;
    /**
     * Plain slide in progress. The direction names where the cell the player just left moves,
     * which is opposite to the player's step: an upward step sets slideDown.
     */
    private boolean slideRight, slideLeft, slideUp, slideDown;
    /**
     * Shared 8×8 cell grid indexed [row][column]. It is static and public, so every instance and
     * any outside code see the same board, and values such as -1, 1, 2, 12 and 15 drive the move
     * rules below.
     */
    public static int[][] board= new int[8][8];
    /**
     * Current level, 1 to 60 in the tables of this class. Static, so it keeps its value between
     * instances and can be set before startLevel runs.
     */
    public static int level= 1;
    /**
     * Screen position of the explosion animation. Only ten table entries set it; every other level
     * keeps whatever the last such level stored.
     */
    private static int explosionX, explosionY;
    /**
     * Position of the sprite drifting right along the lower screen; reset to the left edge with a
     * new type once it leaves the right edge.
     */
    private static int fishRightX, fishRightY;
    /**
     * Position of the sprite drifting left; reset to x 240 once it passes -50.
     */
    private static int fishLeftX, fishLeftY;
    private Sprite flySprite, explosionSprite;
    /**
     * One sprite per type for each drift direction; the type fields pick the entry.
     */
    private Sprite[] fishRightSprites, fishLeftSprites;
    private Sprite splashSprite;
    /**
     * Sum of level scores since the last reset. finishLevel compares it with 2000 to decide
     * between the score screen and the main menu.
     */
    private int totalScore= 0;
    /**
     * Running total captured when a target cell is reached or a level is replayed; this is what
     * the panels show and what the form submits.
     */
    private int lastScore;
    /**
     * Flat index of the player's cell. While a slide or chain runs it still names the cell the
     * player left, and the branch that ends the animation moves it to the new cell.
     */
    private int cellIndex;
    /**
     * Number of cells in the group that settleBlocks shifts after a push; it counts the cells the
     * player crossed.
     */
    private int pushCount;
    /**
     * Index into the fish sprite arrays for the current pass of each drifting sprite.
     */
    private int fishRightType, fishLeftType;
    /**
     * Random vertical offset added to 230 for each drifting sprite.
     */
    private int fishRightHeight,fishLeftHeight;
    /**
     * Settle in progress after a push. Named for the direction the group moves, which is opposite
     * to the push: pushRightPending ends by setting settleLeft.
     */
    private boolean settleRight, settleLeft, settleUp, settleDown;  
    /**
     * Unlock flags indexed level - 1. It is the same array object as RecordSettings.settings, so
     * writes here change that static array too.
     */
    private boolean levelUnlocked[];
    /**
     * Which player image paint draws. Move code sets one at a time; with all false no player image
     * is drawn, which the explosion uses.
     */
    private boolean faceLeft, faceRight, faceUp, faceDown;
    /**
     * showFly hides the target sprite once its cell is reached; showExplosion starts the
     * three-frame explosion in paint.
     */
    private boolean showFly, showExplosion;
    /**
     * Push waiting for pushBlocks. The player does not move until pushBlocks runs.
     */
    private boolean pushRightPending, pushLeftPending, pushUpPending, pushDownPending;
    /**
     * Set by moves that start on or end on cells holding 3, 4, 5, 6, 13 or 14; moveChains resolves
     * them.
     */
    private boolean slideRightChain, slideLeftChain, slideDownChain, slideUpChain;
    /**
     * Eating sequence in progress; paint shows the matching frame and counts stepCounter up to the
     * end of the level.
     */
    private boolean eatingRight, eatingLeft, eatingUp, eatingDown;
    /**
     * Top-left of the drawn board, centred by startLevel.
     */
    private int boardX, boardY;
    /**
     * Player anchor in pixels (bottom-right of the image). Moves always change it by exactly 30.
     */
    private int playerX, playerY;
    /**
     * Where the target sprite is drawn. The cell value 12 on the board, not this position, decides
     * when eating starts.
     */
    private int flyX, flyY;
    /**
     * Offset in cells from cellIndex to the cell that is sliding: ±1 per horizontal step, ±columns
     * per vertical step, back to 0 when the slide stops.
     */
    private int slide=0;
    /**
     * Offset from the player's cell to the lead stone during a push and settle: ±1 per cell
     * sideways, ±columns per cell vertically.
     */
    private int moveOffset;
    /**
     * Number of one-cell shifts made by the current chain; the tracked cell is cellIndex offset by
     * chain (times columns for vertical chains). Reset to 0 when the chain is blocked.
     */
    private int chain=0;
    /**
     * Where the current touch started; pointerReleased compares the release point with it to
     * choose a direction.
     */
    private int pressX, pressY;
    private Random random;
    /**
     * Null while stopped. startTimer only creates one when this is null, so at most one tick task
     * runs at a time.
     */
    private Timer timer;
    /**
     * Call counter for updateAds.
     */
    private int adTicks = 0; 

    /**
     * Loads the sprites and the stage for the static level. Player position, counters, flags and
     * the timer are set up only by startLevel, which has to run before play.
     */
    public LevelManager(LevelSelectCanvas host) {
        this.host = host;
        // Full screen so getWidth and getHeight cover the whole display used by the centring maths
        // in paint.
        setFullScreenMode(true);
        font = AppResources.fontRegular;
        scoreSubmitter = new ScoreSubmitForm(this);
        // A RecordSettings is constructed and discarded before RecordSettings.settings is read at
        // the end of this constructor, so whatever that constructor prepares is in place first.
        new RecordSettings(null);
        // Each sprite image is cut into equal frames by dividing its width: two frames for the
        // fly, the splash and each fish, four for the explosion (paint uses frames 0 to 2).
        flySprite = new Sprite(GameImages.flySprite, GameImages.flySprite.getWidth()/2, GameImages.flySprite.getHeight());
        explosionSprite = new Sprite(GameImages.levelFailedSprite, GameImages.levelFailedSprite.getWidth()/4, GameImages.levelFailedSprite.getHeight());
        splashSprite = new Sprite(GameImages.bubbleImage, GameImages.bubbleImage.getWidth()/2, GameImages.bubbleImage.getHeight());
        // Seven types in each direction; the random type picks in startLevel and paint must stay
        // below this length.
        fishRightSprites = new Sprite[7];
        fishLeftSprites = new Sprite[7];

        for (int i = 0; i < 7; i++) {
            fishRightSprites[i] = new Sprite(GameImages.fishRightFrames[i], GameImages.fishRightFrames[i].getWidth() / 2, GameImages.fishRightFrames[i].getHeight());
            fishLeftSprites[i] = new Sprite(GameImages.fishLeftFrames[i], GameImages.fishLeftFrames[i].getWidth() / 2, GameImages.fishLeftFrames[i].getHeight());
        }

        // Loads the stage for the current static level once at construction; startLevel loads it
        // again.
        LevelData.loadStage(level);
        // Array assignment shares the object, so unlocking through levelUnlocked and saving
        // through saveProgress act on the settings array itself.
        levelUnlocked = RecordSettings.settings; 
    }

    /**
     * Resets and starts the current level. It centres the board, unlocks and saves the level, and
     * places the player, target and explosion from the table. It then clears every state flag and
     * counter, reloads the stage and restarts the timer. Retry, restart, next level, play again
     * and the first start all go through here, so any new per-level field must be reset in this
     * method.
     */
    protected final void startLevel() {

        // Centres eight stone widths horizontally: on a 240-pixel-wide canvas with 30-pixel stones
        // that is 120 - 8*30/2 = 0. boardY uses the stone width as well, which matches only while
        // stones are square.
        boardX = getWidth() / 2 - columns * GameImages.stoneFrames[1].getWidth() / 2 ;
        boardY = getHeight()/2 - rows * GameImages.stoneFrames[1].getWidth() / 2 ;
          // Unlock index is level - 1, so level 1 sets levelUnlocked[0]; the save below writes the
          // array at once.
          levelUnlocked[level - 1] = true;
        saveProgress(level);
       
        System.out.println("blockx=============="+boardX);
        System.out.println("blockY=============="+boardY);	
		// All facings are cleared first because each table entry sets exactly one of them; every
		// entry from 1 to 60 does.
		faceRight = false;
        faceLeft = false;
        faceUp = false;
        faceDown = false;
        
        // Level position data 
        	 
        if(level==1){
        // Per-level start data: player anchor (x a multiple of 30, y 10 more than a multiple of
        // 30), target sprite position, first facing, and for levels 11, 16, 18, 20, 27, 38, 39,
        // 47, 55 and 57 an explosion position. cellIndex is computed from the player anchor
        // further down, so an entry that disagrees with the stage puts the logical cell and the
        // drawn player in different places. A level outside 1 to 60 matches no entry and keeps the
        // previous positions.
        playerX = 180;  playerY = 220;
        flyX = 33; flyY= 68; faceUp=true;
        } 
        if(level==2){
        playerX = 120;  playerY = 220;
        flyX = 93; flyY= 68; faceUp=true;
        } 
        if(level==3){
        playerX = 120;  playerY = 220;
        flyX = 93; flyY= 68; faceRight=true;
        } 
        if(level==4){
        playerX = 180;  playerY = 220;
        flyX = 63; flyY= 98; faceLeft=true;
        } 
        if(level==5){
        playerX = 180;  playerY = 220;
        flyX = 33; flyY= 98; faceLeft=true;
        } 
        if(level==6){
        playerX = 90;  playerY = 220;
        flyX = 33; flyY= 158; faceRight=true;
        } 
        if(level==7){
        // Level 7 starts high on the board: with 30-pixel blocks, 70 / 30 - 1 = 1 puts the player
        // in row 1.
        playerX = 180;  playerY = 70;
        flyX = 93; flyY= 98; faceRight=true;
        } 
        if(level==8){
        playerX = 90;  playerY = 220;
        flyX = 63; flyY= 38; faceRight=true;
        } 
        if(level==9){
        playerX = 210;  playerY = 220;
        flyX = 63; flyY= 38; faceRight=true;
        } 
        if(level==10){
        playerX = 210;  playerY = 220;
        flyX = 63; flyY= 38; faceRight=true;
        } 
        if(level==11){
        playerX = 60;  playerY = 220;
        flyX = 123; flyY= 188; 
        // The explosion position is only where the animation is drawn; the explosion itself is
        // started by stepping onto a cell holding 15.
        explosionX=90; explosionY=190; faceRight=true;
        } 
        if(level==12){
        playerX = 180;  playerY = 220;
        flyX = 63; flyY= 68; faceUp=true;
        } 
        if(level==13){
        playerX = 180;  playerY = 220;
        flyX = 93; flyY= 38; faceUp=true;
        } 
        if(level==14){
        playerX = 60;  playerY = 220;
        flyX = 93; flyY= 68; faceRight=true;
        } 
        if(level==15){
        playerX = 60;  playerY = 160;
        flyX = 153; flyY= 38; faceUp=true;
        } 
        if(level==16){
        playerX = 60;  playerY = 220;
        flyX = 123; flyY= 98; explosionX=30; explosionY=130; faceUp=true;
        } 
        if(level==17){
        playerX = 210;  playerY = 220;
        flyX = 33; flyY= 38; faceUp=true;
        } 
        if(level==18){
        playerX = 60;  playerY = 220;
        flyX = 33; flyY= 98; explosionX=90; explosionY=70; faceUp=true;
        } 
        if(level==19){
        playerX = 210;  playerY = 70;
        flyX = 33; flyY= 188; faceDown=true;
        } 
        if(level==20){
        playerX = 60;  playerY = 220;
        flyX = 93; flyY= 128; explosionX=60; explosionY=100; faceUp=true;
        } 
        if(level==21){
        playerX = 120;  playerY = 190;
        flyX = 123; flyY= 38; faceDown=true;
        } 
        if(level==22){
        playerX = 90;  playerY = 130;
        flyX = 33; flyY= 158; faceRight=true;
        } 
        if(level==23){
        playerX = 60;  playerY = 220;
        flyX = 183; flyY= 38; faceUp=true;
        } 
        if(level==24){
        playerX = 60;  playerY = 220;
        flyX = 123; flyY= 128; faceUp=true;
        } 
        if(level==25){
        playerX = 60;  playerY = 220;
        flyX = 93; flyY= 38; faceUp=true;
        } 
        if(level==26){
        playerX = 60;  playerY = 220;
        flyX = 93; flyY= 38; faceUp=true;
        } 
        if(level==27){
        playerX = 60;  playerY = 70;
        flyX = 183; flyY= 188; 
        explosionX=150; explosionY=40; faceRight=true;
        } 
        if(level==28){
        playerX = 60;  playerY = 220;
        flyX = 63; flyY= 98; faceUp=true;
        } 
        if(level==29){
        playerX = 210;  playerY = 220;
        flyX = 123; flyY= 128; faceUp=true;
        } 
        if(level==30){
        playerX = 210;  playerY = 220;
        flyX = 63; flyY= 38; faceUp=true;
        } 
        if(level==31){
        playerX = 90;  playerY = 190;
        flyX = 63; flyY= 68; faceUp=true;
        } 
        if(level==32){
        playerX = 60;  playerY = 220;
        flyX = 63; flyY= 68; faceUp=true;
        } 
        if(level==33){
        playerX = 60;  playerY = 220;
        flyX = 33; flyY= 38; faceUp=true;
        } 
        if(level==34){
        playerX = 60;  playerY = 220;
        flyX = 123; flyY= 38; faceUp=true;
        } 
        if(level==35){
        playerX = 60;  playerY = 220;
        flyX = 123; flyY= 98; faceUp=true;
        } 
        if(level==36){
        playerX = 60;  playerY = 220;
        flyX = 123; flyY= 98; faceUp=true;
        } 
        if(level==37){
        playerX = 210;  playerY = 100;
        flyX = 33; flyY= 38; faceUp=true;
        } 
        if(level==38){
        playerX = 150;  playerY = 220;
        flyX = 123; flyY= 38; 
        explosionX=90; explosionY=160; faceUp=true;
        } 
        if(level==39){
        playerX = 150;  playerY = 220;
        flyX = 183; flyY= 38; 
        explosionX=150; explosionY=190; faceUp=true;
        } 
        if(level==40){
        playerX = 150;  playerY = 220;
        flyX = 123; flyY= 98; faceUp=true;
        } 
        if(level==41){
        playerX = 60;  playerY = 220;
        flyX = 183; flyY= 38; faceUp=true;
        } 
        if(level==42){
        playerX = 150;  playerY = 190;
        flyX = 123; flyY= 38; faceDown=true;
        } 
        if(level==43){
        playerX = 150;  playerY = 130;
        flyX = 33; flyY= 198; faceDown=true;
        } 
        if(level==44){
        playerX = 60;  playerY = 220;
        flyX = 183; flyY= 98; faceUp=true;
        } 
        if(level==45){
        playerX = 60;  playerY = 160;
        flyX = 183; flyY= 98; faceUp=true;
        } 
        if(level==46){
        playerX = 60;  playerY = 160;
        flyX = 93; flyY= 38; faceUp=true;
        } 
        if(level==47){
        playerX = 60;  playerY = 220;
        flyX = 93; flyY= 128; 
        explosionX=60; explosionY=190; faceUp=true;
        } 
        if(level==48){
        playerX = 210;  playerY = 220;
        flyX = 183; flyY= 68; faceUp=true;
        } 
        if(level==49){
        playerX = 150;  playerY = 160;
        flyX = 63; flyY= 38; faceUp=true;
        } 
        if(level==50){
        playerX = 150;  playerY = 220;
        flyX = 153; flyY= 38; faceUp=true;
        } 
        if(level==51){
        playerX = 90;  playerY = 190;
        flyX = 183; flyY= 38; faceUp=true;
        } 
        if(level==52){
        playerX = 180;  playerY = 220;
        flyX = 93; flyY= 38; faceUp=true;
        } 
        if(level==53){
        playerX = 90;  playerY = 160;
        flyX = 183; flyY= 38; faceUp=true;
        } 
        if(level==54){
        playerX = 90;  playerY = 190;
        flyX = 93; flyY= 38; faceLeft=true;
        } 
        if(level==55){
        playerX = 60;  playerY = 220;
        flyX = 123; flyY= 128; 
        explosionX=120; explosionY=190; faceRight=true;
        } 
        if(level==56){
        playerX = 210;  playerY = 220;
        flyX = 93; flyY= 38; faceUp=true;
        } 
        if(level==57){
        playerX = 210;  playerY = 220;
        flyX = 93; flyY= 68; 
        explosionX=60; explosionY=70; faceUp=true;
        } 
        if(level==58){
        playerX = 60;  playerY = 190;
        flyX = 153; flyY= 158; faceRight=true;
        } 
        if(level==59){
        playerX = 60;  playerY = 190;
        flyX = 123; flyY= 128; faceRight=true;
        } 
        if(level==60){
        playerX = 150;  playerY = 130;
        flyX = 63; flyY= 188; faceUp=true;
        } 

           
        // A new Random per level start; the first fish types below are drawn from 0 to 5, later
        // ones in paint from 0 to 6.
        random = new Random();
        // Heights 0 to 49 put each drifting sprite between y 230 and 279.
        fishRightHeight = random.nextInt(50);
        fishLeftHeight = random.nextInt(50);    
        fishRightType = random.nextInt(6);
        fishLeftType = random.nextInt(6);
        // Both sizes come from the same stone image that the board is drawn with.
        blockWidth= GameImages.stoneFrames[1].getWidth();
        blockHeight= GameImages.stoneFrames[1].getHeight();
        // The right-moving sprite starts 50 pixels off the left edge and the left-moving one at x
        // 240, so each drifts in from outside.
        fishRightX = -50;                     	     
        fishLeftX = 240;                 	   
        fishRightY = 230 + fishRightHeight;	    
        fishLeftY = 230 + fishLeftHeight;       	     
        // Every move, push, settle, chain, overlay and animation flag is cleared, so a restart
        // from any state begins clean. A slide, push or settle flag left true would block every
        // swipe, because pointerReleased refuses moves while any of them is set.
        moveCount= 0;
        levelScore= 0;
        slide= 0;
        stepCounter= 0;
        trapCounter= 0;
        animating= false;
        trapped= false;
        scoreScreen= false;
        levelDone= false;
        failedScreen= false;
        menuOpen= false;
        gameComplete= false;
        showFly= true;
        eatingLeft= false;
        eatingRight= false;
        eatingUp= false;
        eatingDown= false;
        slideRightChain= false;
        slideLeftChain= false;
        slideDownChain= false;
        slideUpChain= false;
        pushLeftPending= false;
        pushRightPending= false;
        pushUpPending= false;
        pushDownPending= false;
        slideRight= false;
        slideLeft= false;
        slideDown= false;
        slideUp= false;
        settleRight= false;
        settleLeft= false;
        settleUp= false;
        settleDown= false;
        // moveOffset, pushCount and chain are the offsets the running animations use; zeroing them
        // keeps a cut-off push or chain from shifting cells after the restart.
        moveOffset= 0;
        pushCount= 0;
        chain= 0;
        showExplosion= false;
        frameCounter= 0;
        // Reloads the stage after the counters are reset, replacing cells changed by the last
        // attempt before play resumes.
        LevelData.loadStage(level);
        // Converts the pixel anchor to a flat index, with the row and column each taken one lower
        // than the plain quotient. With 30-pixel blocks, level 1's 180, 220 gives 8*(220/30 - 1) +
        // 180/30 - 1 = 8*6 + 5 = 53, which is row 6, column 5.
        cellIndex = columns * ((playerY / blockHeight) - 1) + (playerX / blockWidth) - 1;
        	   	
        // Creates a timer only if none runs, so calling startLevel while playing does not schedule
        // a second tick task.
        startTimer();
        // Clears any ad press left over from the previous screen so the next release does not open
        // an ad.
        GameEngine.setTopPressed(false);
        GameEngine.setBottomPressed(false);
        System.gc();
    }

    /**
     * Draws one frame and also advances state. The splash, explosion and eating counters, the
     * stuck check and the switch into each end screen all happen here, so those sequences run at
     * the repaint rate. Layers go background, board, drifting sprites, target, player, ad bars,
     * stuck alert, labels, pause menu and explosion, then at most one of the failed, score,
     * level-complete or game-complete panels, which return once drawn.
     */
    public final void paint(Graphics g) {
    	
        // A RuntimeException anywhere in the frame is printed and ends this paint; state changes
        // made before it stay, and the next repaint starts from the top.
        try {
        	
             // ** background clear
            g.setColor(255, 255, 255);
            // Widens the clip to the whole canvas before the full white clear.
            g.setClip(0, 0, getWidth(), getHeight());
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setFont(font);
            // ** level background
            g.drawImage(GameImages.gameBackground, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
            
            // ** filling the animation interval             
            if (this.animating) {
                // Two-frame splash drawn 40 pixels up and left of the player anchor: frame 0 on
                // one paint, frame 1 on the next, then the counter resets and animating ends. The
                // explosion below uses the same frameCounter.
                if (this.frameCounter <= 1) {
                    this.splashSprite.setRefPixelPosition(this.playerX - 40, this.playerY - 40);
                    this.splashSprite.setFrame(this.frameCounter);
                    this.splashSprite.paint(g);
                    this.frameCounter++;
                }
                if (this.frameCounter > 1) {
                    this.frameCounter = 0;
                    this.animating = false;
                }
            }
            
            // **board creation with stones
            for (int i = 0; i < this.rows; i++) {
                // Row-major walk over the shared board; i is the row and j the column.
                for (int j = 0; j < this.columns; j++) {
                    // Cells holding -1, 0, 7, 8, 9, 10 or 11 are not drawn. Any other value v is
                    // drawn with stoneFrames[v], so a new drawable value needs an image at that
                    // index. Row i is drawn at boardY - 30 + i * blockHeight and column j at
                    // boardX + j * blockWidth.
                    if ((board[i][j] != -1) && (board[i][j] != 0) && (board[i][j] != 7) && (board[i][j] != 8) && (board[i][j] != 9) &&
                        (board[i][j] != 10) && (board[i][j] != 11)) {
                        g.drawImage(GameImages.stoneFrames[board[i][j]],
                                this.boardX + j * this.blockWidth, this.boardY - 30 + i * this.blockHeight, 
                                Graphics.TOP | Graphics.LEFT);
                    }
                }
            }
            
            if ((!gameComplete) && (!scoreScreen)) {
            	
                // ** side fish painting
                this.fishRightSprites[this.fishRightType].setRefPixelPosition(this.fishRightX, this.fishRightY);
                // Drifting sprites, target, player, ad bars and the stuck check run only while
                // neither the game-complete nor the score screen is up; nextFrame cycles the
                // sprite's two frames on each paint.
                this.fishRightSprites[this.fishRightType].nextFrame();
                this.fishRightSprites[this.fishRightType].paint(g);
                
                // Moves 2 pixels per paint; once more than 50 pixels past the right edge it
                // restarts at -50 with a type from 0 to 6 and a new height, so the switch happens
                // off screen.
                this.fishRightX=this.fishRightX + 2;
                if (fishRightX > getWidth() + 50) {
                    this.fishRightX = -50;
                    this.fishRightType = this.random.nextInt(7);
                    this.fishRightHeight = this.random.nextInt(50);
                    this.fishRightY = 230 + this.fishRightHeight;
                    System.out.println("randHeight 1 :" + this.fishRightHeight);
                    System.out.println("FishYCoord 1 :" + this.fishRightY);
                }
                
                this.fishLeftSprites[this.fishLeftType].setRefPixelPosition(this.fishLeftX, this.fishLeftY);
                this.fishLeftSprites[this.fishLeftType].nextFrame();
                this.fishLeftSprites[this.fishLeftType].paint(g);
                
                // Mirror of the right-moving sprite: 2 pixels left per paint, restarting at x 240
                // after it passes -50.
                this.fishLeftX = this.fishLeftX - 2;
                if (this.fishLeftX < -50) {
                    this.fishLeftX = 240;
                    this.fishLeftType = this.random.nextInt(7);
                    this.fishLeftHeight = this.random.nextInt(50);
                    this.fishLeftY = 230 + this.fishLeftHeight;
                    System.out.println("randHeight 2 :" + this.fishLeftHeight);
                    System.out.println("fishYCoord 2 :" + this.fishLeftY);
                }
                
                // ** fly paint
                if (this.showFly) {
                    // Hidden once the player reaches the 12 cell, when showFly is cleared.
                    this.flySprite.setRefPixelPosition(this.flyX, this.flyY);
                    this.flySprite.nextFrame();
                    this.flySprite.paint(g);
                }
                
                // ** painting frog 
                if ((!gameComplete) && (!scoreScreen) && (!failedScreen) && (!this.menuOpen) && (!this.levelDone)) {
                    // The player image is drawn only outside every overlay. The eating frames are
                    // inside this block, so eating, and with it the end of the level, pauses while
                    // the pause menu is open.
                    if (this.faceUp) {
                        // playerX/playerY mark the bottom-right corner of the frog image.
                        g.drawImage(GameImages.frogUpImage, this.playerX, this.playerY - 3, Graphics.BOTTOM | Graphics.RIGHT);
                    } else if (this.faceDown) {
                        g.drawImage(GameImages.frogDownImage, this.playerX, this.playerY - 3, Graphics.BOTTOM | Graphics.RIGHT);
                    } else if (this.faceRight) {
                        g.drawImage(GameImages.frogRightImage, this.playerX - 2, this.playerY - 3, Graphics.BOTTOM | Graphics.RIGHT);
                    } else if (this.faceLeft) {
                        g.drawImage(GameImages.frogLeftImage, this.playerX - 3, this.playerY, Graphics.BOTTOM | Graphics.RIGHT);
                    }
                    // The eating frame is shown on each paint until stepCounter reaches 5. Then
                    // levels 1 to 59 finish and level 60 ends the game. The increment stops once
                    // levelDone is set, and the whole block is skipped once gameComplete is set, so
                    // stepCounter stays at 5 for the checks further down.
                    if (this.eatingLeft) {
                        if (!levelDone)
                            stepCounter++;
                        g.drawImage(GameImages.frogWithFlyFrames[0], this.playerX - 3, this.playerY, Graphics.BOTTOM | Graphics.RIGHT);
                        if (stepCounter == 5)                     	
                            if (level >= 1 && level <= 59)
                                levelDone= true;                            	
                            else
                                gameComplete= true;
                    } else if (this.eatingRight) {
                        if (!levelDone)
                            stepCounter++;
                        g.drawImage(GameImages.frogWithFlyFrames[2], this.playerX + 3, this.playerY - 3, Graphics.BOTTOM | Graphics.RIGHT);
                        if (stepCounter == 5)                     	
                            if (level >= 1 && level <= 59)
                                levelDone= true;
                            else
                                gameComplete= true;
                    } else if (this.eatingUp) {
                        if (!levelDone)
                            stepCounter++;
                        g.drawImage(GameImages.frogWithFlyFrames[1], this.playerX, this.playerY - 3, Graphics.BOTTOM | Graphics.RIGHT);
                        if (stepCounter == 5)                     	
                            if (level >= 1 && level <= 59)
                                levelDone= true;
                            else
                                gameComplete= true;
                    } else if (this.eatingDown) {
                        if (!levelDone)
                            stepCounter++;
                        g.drawImage(GameImages.frogWithFlyFrames[3], this.playerX, this.playerY, Graphics.BOTTOM | Graphics.RIGHT);
                        if (stepCounter == 5)                     	
                            if (level >= 1 && level <= 59)
                                levelDone= true;
                            else 
                                gameComplete= true;
                    }
                }

                // The pause button and ad bars are drawn only during play and are hidden while the
                // player is stuck; GameEngine draws both bars after the layout and colour are set.
                if ((!menuOpen) && (!levelDone) && (!trapped)) {
                    g.drawImage(GameImages.pauseButton, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
                    GameEngine.setLayout(getWidth(), getHeight(), 0, getHeight() - 2 - GameImages.optionImage.getHeight());
                    GameEngine.setBackground(0x6F4DB2);
                    GameEngine.drawBottom(g);
                    GameEngine.drawTop(g);
                }
                
                // ** trap validation
                if ((((this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == -1) ||
                    (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 0) ||
                    (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 7) ||
                    (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 8) ||
                    (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 9) ||
                    (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 10) ||
                    (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 11))) &&
                    (((this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == -1) ||
                    (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 0) ||
                    (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 7) ||
                    (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 8) ||
                    (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 9) ||
                    (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 10) ||
                    (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 11))) &&
                    (((this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == -1) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 0) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 7) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 8) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 9) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 10) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 11))) &&
                    (((this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == -1) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 0) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 7) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 8) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 9) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 10) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 11))) &&
                    (!this.levelDone) &&
                    (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] != 12)) {
                    // Declared stuck when all four neighbours hold one of the values the board
                    // loop does not draw (-1, 0, 7, 8, 9, 10, 11), the level is not done, and the
                    // player's own cell is not 12. The check reads the rows above and below and
                    // the columns left and right of cellIndex on every paint, so it needs the
                    // player off the board's outer ring. Once set, trapped stays true until
                    // startLevel.
                    this.trapped= true;
                }

                // ** after trap declaration providing the Restart option and Alert
                if (this.trapped) {
                    // Shows the alert only from the fifth paint after the trap is found. That lets
                    // the last move's animation finish first. trapCounter is reset only in
                    // startLevel.
                    this.trapCounter++;
                    // The alert is centred on the canvas; the retry image sits at height/2 + retry
                    // height + 15, the same rectangle pointerReleased tests for the retry tap.
                    if (this.trapCounter >= 5) {
                        // Stops ticks on each alert paint; calling stopTimer again while stopped
                        // does nothing, and retry restarts the timer through startLevel.
                        stopTimer();
                        g.setColor(255, 255, 255);
                        g.drawImage(GameImages.transparentImage, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
                        g.drawImage(GameImages.levelAlertImage, this.getWidth() / 2, this.getHeight() / 2, 
                                   Graphics.HCENTER | Graphics.VCENTER);
                        g.setFont(AppResources.fontBold);
                        // Two bold lines centred horizontally, starting half a retry-image height
                        // above the centre, the second one regular-font line lower.
                        g.drawString(AppResources.noMoreMovesText, (this.getWidth() / 2) - (AppResources.fontBold.stringWidth(AppResources.noMoreMovesText) / 2), (this.getHeight() / 2) - (GameImages.retryImage.getHeight() / 2), 
                                   Graphics.TOP | Graphics.LEFT);  
                        g.drawString(AppResources.tryAgainText, (this.getWidth() / 2) - (AppResources.fontBold.stringWidth(AppResources.tryAgainText) / 2), (this.getHeight() / 2) - (GameImages.retryImage.getHeight() / 2) + font.getHeight(),
                                     Graphics.TOP | Graphics.LEFT);
                        g.drawImage(GameImages.retryImage, (this.getWidth() / 2) - (GameImages.retryImage.getWidth() / 2), this.getHeight() / 2 + GameImages.retryImage.getHeight() + 15, Graphics.TOP | Graphics.LEFT);
                    }
                }
            }
            // Level and move labels are drawn on every frame that gets this far, below the top ad
            // bar, and so also under the panels drawn after them.
            g.setColor(0);
            g.setFont(AppResources.fontRegular);
            g.drawString(AppResources.levelLabel  + " " + level, 10,GameEngine.getTopHeight(), Graphics.TOP | Graphics.LEFT);
            g.drawString(AppResources.movesLabel+ " " + moveCount, getWidth() - 10, GameEngine.getTopHeight(), Graphics.TOP | Graphics.RIGHT);

            // ** pause menu
            if (this.menuOpen) {
                // Stops ticks on every paint while the menu is open; the resume button restarts
                // them. Three buttons go at x = 35 + i*10 + i*w, vertically centred: for 50-pixel
                // buttons that is 35, 95 and 155. pointerReleased tests the same formula, so both
                // must change together.
                stopTimer();
                g.drawImage(GameImages.transparentImage, getWidth() / 2 - GameImages.transparentImage.getWidth()/2, this.getHeight() / 2 - GameImages.transparentImage.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                g.drawImage(GameImages.pauseTransImage, (this.getWidth() / 2) - (GameImages.pauseTransImage.getWidth()/2), this.getHeight() / 2 - (GameImages.pauseTransImage.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
                g.setColor(0x571B7E);
                
                for (int i = 0; i < 3; i++) 
                    g.drawImage(GameImages.pauseMenuFrames[i], ((35 + i * 10) + GameImages.pauseMenuFrames[0].getWidth() * i), (this.getHeight() / 2 - (GameImages.pauseMenuFrames[0].getHeight() / 2)), Graphics.TOP | Graphics.LEFT);
                // The overlay layout and yellow background replace the play layout for the ad bars
                // while the menu is shown.
                GameEngine.setLayout(getWidth(), getHeight(), 10, getHeight() - GameImages.optionImage.getHeight());
                GameEngine.setBackground(0xFDFC37);
                GameEngine.drawTop(g); 
                GameEngine.drawBottom(g);
            }

            // ** explosion
            if (this.showExplosion) {
                // Clears all facings so no player image is drawn while or after the explosion
                // plays.
                faceRight = false;
                faceLeft = false;
                faceUp = false;
                faceDown = false;
                // Three frames, 0 to 2, on consecutive paints, then the failed screen takes over.
                // Because frameCounter is shared with the splash, a step onto a 15 cell shows
                // frames 1, 0, 1 and 2 over four paints: the splash and the explosion both advance
                // the counter on the first paint, then the splash resets it to 0 on the second.
                if (this.frameCounter <= 2) {
                    this.explosionSprite.setRefPixelPosition(this.explosionX, this.explosionY);
                    this.explosionSprite.setFrame(this.frameCounter);  
                    this.explosionSprite.paint(g);
                    this.frameCounter++;
                }
                if (this.frameCounter > 2) {
                    this.frameCounter = 0;
                    this.showExplosion = false; 
                    this.failedScreen = true;
                }
            }

            // ** failed screen
            if (failedScreen) {
                // stepCounter counts paints since the failed state began, so the panel appears
                // from the fifth; until then only the ad bars are added. The method returns here,
                // so no later panel is drawn over the failed screen.
                stepCounter++;
                if (stepCounter >= 5) {
                    stopTimer();
                    g.setColor(255, 255, 255);
                    g.drawImage(GameImages.background, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
                    g.drawImage(GameImages.levelAlertImage, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
                    g.setFont(AppResources.fontBold);
                    g.drawString(AppResources.levelFailedText, (this.getWidth() / 2) - (AppResources.fontBold.stringWidth(AppResources.levelFailedText) / 2), (this.getHeight() / 2) - (GameImages.levelFailedMenuFrames[0].getHeight() / 2), Graphics.TOP | Graphics.LEFT);
                    // Two buttons at x = 20 + i*100 + i*w and y = height/2 + button height - 15;
                    // the failed-screen hit test in pointerReleased uses the same numbers.
                    for (int i = 0; i < 2; i++) 
                        g.drawImage(GameImages.levelFailedMenuFrames[i], (20 + i * 100) + GameImages.levelFailedMenuFrames[1].getWidth() * i, (this.getHeight() / 2 + GameImages.levelFailedMenuFrames[1].getHeight() - 15), Graphics.TOP | Graphics.LEFT);
                }
                GameEngine.setLayout(getWidth(), getHeight(), 10, getHeight() - GameImages.optionImage.getHeight());
                GameEngine.setBackground(0xFDFC37);
                GameEngine.drawTop(g); 
                GameEngine.drawBottom(g);
                return;
            }

            // ** score submit screen
            if (scoreScreen) {
                // Shows lastScore with the submit and menu buttons, laid out like the failed
                // screen, and returns so the level-complete panel cannot draw over it.
                stopTimer();
                g.setColor(255, 255, 255);
                g.drawImage(GameImages.background, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(GameImages.levelAlertImage, this.getWidth() / 2, this.getHeight() / 2 - 30, Graphics.HCENTER | Graphics.VCENTER);
                g.setFont(AppResources.fontBold);
                // The heading sits one button height above the centre and the score line half a
                // button height above it, both centred by string width.
                g.drawString(AppResources.shareOnlineText, (this.getWidth() / 2) - (AppResources.fontBold.stringWidth(AppResources.shareOnlineText) / 2), this.getHeight() / 2 - (GameImages.scoreSubmitMenuFrames[0].getHeight()), Graphics.TOP | Graphics.LEFT);
                g.setFont(AppResources.fontRegular);
                g.drawString(AppResources.totalScoreText + " " + lastScore, (this.getWidth() / 2) - (AppResources.fontRegular.stringWidth(AppResources.totalScoreText + " " + lastScore) / 2), this.getHeight() / 2 - (GameImages.scoreSubmitMenuFrames[0].getHeight() / 2), Graphics.TOP | Graphics.LEFT);
                
                for (int i = 0; i < 2; i++) 
                    g.drawImage(GameImages.scoreSubmitMenuFrames[i], (20 + i * 100) + GameImages.scoreSubmitMenuFrames[1].getWidth() * i, (this.getHeight() / 2 + GameImages.scoreSubmitMenuFrames[1].getHeight() - 15), Graphics.TOP | Graphics.LEFT);           
                return;
            } 
            
            // **level complete Alert
            if (levelDone) {
                // stepCounter reaches 5 only through the eating sequence, so the panel waits for
                // those paints; it then stops the ticks and shows the level number with the
                // running total in lastScore.
                if (stepCounter == 5) {
                    drawPanel(g, AppResources.levelCompleteText, AppResources.levelLabel + " " + level, AppResources.totalScoreText + " " + lastScore, "");
                    stopTimer();
                    return;
                }
            } else {
                // ** game completed
                if ((gameComplete) && (stepCounter == 5)) {
                    // Level 60 ends here instead of the level-complete panel; the same wait on
                    // stepCounter applies.
                    drawGameCompletePanel(g, AppResources.gameCompleteText, AppResources.totalScoreText + " " + lastScore, AppResources.playAgainText, "");
                    stopTimer();
                    return;
                }
            }
        } catch (RuntimeException e) {
            System.out.println("error in paint()............");
            e.printStackTrace();
        }
    }

    /**
     * Records where the touch began, for the swipe test in pointerReleased, and marks a press on
     * an ad bar. The top bar spans y from 10 to 10 + top height; the bottom bar ends just above
     * the option image. The ad itself is opened on release.
     */
    protected final void pointerPressed(int x, int y) {
        this.pressX = x;
        this.pressY = y;
        System.out.println("Pressed X :" + this.pressX);
        System.out.println("Pressed Y :" + this.pressY);

        // ** Picking the ad Bounds ** /
        if ((!failedScreen) && (!scoreScreen) && (!menuOpen) && (!levelDone)) {
            // During play, and also on the game-complete panel, which this test does not exclude,
            // the press is handled here and the method returns after the repaint.
            if ((y > 10) && (y < 10 + GameEngine.getTopHeight())) {
                if (GameEngine.hasTopAd()) {
                    GameEngine.setTopPressed(true);
                    GameEngine.setBottomPressed(false);
                }
            } else if ((y > getHeight() - (GameEngine.getBottomHeight() + GameImages.optionImage.getHeight())) && (y < getHeight() - GameImages.optionImage.getHeight())) {
                System.out.println("Bottom ads==========================================");
                if (GameEngine.hasBottomAd()) {
                    GameEngine.setBottomPressed(true);
                    GameEngine.setTopPressed(false);
                }
            }
            repaint();
            return;
        }
        if (((menuOpen) && (!scoreScreen)) || (failedScreen)) {
            // The pause menu and failed screen also show ad bars, so presses there are checked the
            // same way; on the score and level-complete screens a press is only recorded.
            if ((y > 10) && (y < 10 + GameEngine.getTopHeight())) {
                if (GameEngine.hasTopAd()) {
                    GameEngine.setTopPressed(true);
                    GameEngine.setBottomPressed(false);
                }
            } else if ((y > getHeight() - (GameEngine.getBottomHeight() + GameImages.optionImage.getHeight())) && (y < getHeight() - GameImages.optionImage.getHeight()) && GameEngine.hasBottomAd()) {
                GameEngine.setBottomPressed(true);
                GameEngine.setTopPressed(false);
            }
            repaint();
        }
    }
       
    /**
     * Acts on a release according to the current screen, checked in order: the pause button, then
     * the pause menu, stuck alert, score screen, failed screen, level-complete and game-complete
     * panels, and only then play. Button hit boxes repeat the drawing formulas in paint and the
     * panel methods, so layout changes belong in both places. In play, a release within 35 pixels
     * of the press horizontally counts as up or down, tested first; otherwise one within 35 pixels
     * vertically counts as left or right. A release 30 pixels right and 5 up counts as up, and one
     * at the press point or 35 or more away on both axes matches nothing.
     */
    protected final void pointerReleased(int x, int y) {
        
        // ** Pause position
        if ((!gameComplete) && (!failedScreen) && (!scoreScreen) && (!levelDone) && (x > getWidth() - GameImages.pauseButton.getWidth()) && (x < getWidth()) && (y > getHeight() - GameImages.pauseButton.getHeight()) && (y < getHeight())) {
            // The pause button is the image rectangle in the bottom-right corner, where paint
            // draws it.
            this.menuOpen = true;
        } else if (this.menuOpen) {
            // Pause buttons from left to right: resume, restart and quit, tested with the same x
            // formula paint uses.
            for (int i = 0; i < 3; i++) {
                if ((x > ((35 + i * 10) + GameImages.pauseMenuFrames[0].getWidth() * i)) && (x < ((35 + i * 10) + GameImages.pauseMenuFrames[0].getWidth() * i + GameImages.pauseMenuFrames[0].getWidth())) && (y > (this.getHeight() / 2 - GameImages.pauseMenuFrames[0].getHeight() / 2)) && (y < ((this.getHeight() / 2 - GameImages.pauseMenuFrames[0].getHeight() / 2) + GameImages.pauseMenuFrames[0].getHeight())))                   
                    if (i == 0) {                   
                        // Resume restarts the tick task that paint stopped when the menu opened.
                        startTimer();
                        this.menuOpen= false;
                        break;
                    } else if (i == 1) {
                        // Restart goes through startLevel, which also clears menuOpen.
                        startLevel();
                        break;
                    } else if (i == 2) {
                        // startLevel resets the flags and restarts the timer, then finishLevel
                        // stops it and either opens the score screen or returns to the main menu.
                        // totalScore is zeroed only after finishLevel has compared it with 2000.
                        startLevel();
                        finishLevel();
                        this.totalScore= 0;
                        break;
                    }                    
            }
            // ** Pause menu ad selection
            if (GameEngine.topPressed) {
                // A press on an ad bar recorded by pointerPressed opens that ad on release.
                // Whenever no bottom press is pending, both flags are cleared, so neither press
                // flag is still set after this release.
                System.out.println("top ad selectedd=====================");
                GameEngine.openTopAd();
                GameEngine.setTopPressed(false);
                repaint();
            }
            if (GameEngine.bottomPressed) {
                GameEngine.openBottomAd();
                GameEngine.setBottomPressed(false);
                repaint();
            } else {
                GameEngine.setTopPressed(false);
                GameEngine.setBottomPressed(false);   
            }
        } else if (this.trapped) {
            // Matches the retry image drawn at width/2 - w/2 and height/2 + h + 15: the box is one
            // image wide and one image tall.
            if ((x > (this.getWidth() / 2) - (GameImages.retryImage.getWidth() / 2)) && (x < (this.getWidth() / 2) + (GameImages.retryImage.getWidth() / 2)) && (y > this.getHeight() / 2 + GameImages.retryImage.getHeight() + 15) && (y < this.getHeight() / 2 + GameImages.retryImage.getHeight() * 2 + 15)) {
                startLevel();
            }
        } else if (this.scoreScreen) {
            for (int i = 0; i < 2; i++) {
                // Score-screen buttons at x = 20 + i*w + i*100 and y = height/2 + h - 15, the
                // layout paint uses.
                if ((x > (20 + GameImages.scoreSubmitMenuFrames[0].getWidth() * i + i * 100)) && (x < (20 + GameImages.scoreSubmitMenuFrames[0].getWidth() * i + i * 100 + GameImages.scoreSubmitMenuFrames[0].getWidth())) && (y > (this.getHeight() / 2 + GameImages.scoreSubmitMenuFrames[0].getHeight() - 15)) && (y < (this.getHeight() / 2 + GameImages.scoreSubmitMenuFrames[0].getHeight() - 15 + GameImages.scoreSubmitMenuFrames[0].getHeight()))) { 
                    if (i == 0) {
                        System.out.println("isscoresubmit working");                          
                        // Submit passes lastScore, the total shown on this screen, to the form;
                        // both buttons then reset totalScore.
                        scoreSubmitter.showForm(lastScore);
                        this.scoreScreen = false;
                        this.totalScore= 0;
                        this.menuOpen = false; 
                        break;
                    } else if (i == 1) {
                        this.totalScore= 0;
                        // The menu button leaves for the main menu without submitting.
                        this.host.navigator.showMainMenu();  
                        this.scoreScreen = false;
                        break;
                    } 
                }
            }  
        } else if (this.failedScreen) {
            for (int i = 0; i < 2; i++) {
                // Retry restarts the level; quit runs startLevel and then finishLevel, as the
                // pause menu does.
                if ((x > (20 + i * 100) + GameImages.levelFailedMenuFrames[0].getWidth() * i) && (x < (20 + i * 100) + GameImages.levelFailedMenuFrames[0].getWidth() * i + GameImages.levelFailedMenuFrames[0].getWidth()) && (y > (this.getHeight() / 2 + GameImages.levelFailedMenuFrames[0].getHeight() - 15)) && (y < ((this.getHeight() / 2 + GameImages.levelFailedMenuFrames[0].getHeight() - 15) + GameImages.levelFailedMenuFrames[0].getHeight())))
                    if (i == 0) {
                        this.startLevel();
                        break;
                    } else if (i == 1) {
                        this.startLevel();
                        finishLevel();
                        this.totalScore= 0;
                        break;
                    }                     
            }
            
            // ** Result Screen ad selection 
            if (GameEngine.topPressed) {
                // Same ad handling as the pause menu.
                System.out.println("top ad selectedd=====================");
                GameEngine.openTopAd();
                GameEngine.setTopPressed(false);
                repaint();
            }
            if (GameEngine.bottomPressed) {
                GameEngine.openBottomAd();
                GameEngine.setBottomPressed(false);
                repaint();
            } else {
                GameEngine.setTopPressed(false);
                GameEngine.setBottomPressed(false);   
            }
        } else if (this.levelDone) {
            for (int i = 0; i < 3; i++) {
                // Three buttons at x = 20 + i*25 + i*w from y = height/2 + h, the layout drawPanel
                // uses: next level, replay and quit.
                if ((x > (20 + i * 25) + GameImages.levelCompleteMenuFrames[0].getWidth() * i) && (x < (20 + i * 25) + (GameImages.levelCompleteMenuFrames[0].getWidth()) * i + GameImages.levelCompleteMenuFrames[0].getWidth()) && (y > (this.getHeight() / 2 + GameImages.levelCompleteMenuFrames[0].getHeight())) && (y < ((this.getHeight() / 2 + GameImages.levelCompleteMenuFrames[0].getHeight()) + GameImages.levelCompleteMenuFrames[0].getHeight())))
                    if (i == 0) {
                        // Only levels 1 to 59 reach the level-complete screen; level 60 ends in
                        // gameComplete instead. So level is at most 60 after this increment.
                        LevelData.loadStage(++level); // to move on the next level
                        // The new level is unlocked at index level - 1 and saved before startLevel
                        // places the player; startLevel repeats the same unlock and save.
                        levelUnlocked[level - 1] = true;
                        saveProgress(level);
                        startLevel();
                        break;
                    } else if (i == 1) { 
                        // Replay takes this level's score back out of totalScore before the same
                        // level restarts, so finishing it again adds it only once. For example a
                        // total of 2500 with levelScore 1250 drops to 1250. It also unlocks the
                        // next level, index level, and saves.
                        this.totalScore -= this.levelScore;
                        this.lastScore = this.totalScore;
                        levelUnlocked[level] = true;
                        saveProgress(level);
                        startLevel();
                        break;
                    } else if (i == 2) {
                        // Quit follows the same startLevel-then-finishLevel order as the pause
                        // menu, unlocks the next level, and only then resets the total.
                        startLevel();
                        finishLevel();
                        levelUnlocked[level] = true;
                        saveProgress(level);
                        this.totalScore= 0;
                        break;
                    }
            }
        } else if (gameComplete) {
            for (int i = 0; i < 2; i++) {
                // Two buttons at x = 20 + i*100 + i*w and y = height/2 + h - 15, as
                // drawGameCompletePanel lays them out.
                if ((x > (20 + i * 100) + GameImages.gameCompleteMenuFrames[0].getWidth() * i) && (x < (20 + i * 100) + GameImages.gameCompleteMenuFrames[0].getWidth() * i + GameImages.gameCompleteMenuFrames[0].getWidth()) && (y > (this.getHeight() / 2 + GameImages.gameCompleteMenuFrames[0].getHeight() - 15)) && (y < ((this.getHeight() / 2 + GameImages.gameCompleteMenuFrames[0].getHeight() - 15) + GameImages.gameCompleteMenuFrames[0].getHeight())))
                    if (i == 0) {
                        System.out.println("lsk game completed");
                        // Play again returns to level 1 with the total cleared; startLevel loads
                        // the stage for the new level value.
                        level = 1;
                        this.totalScore= 0;
                        this.startLevel();
                        break;
                    } else if (i == 1) {
                        System.out.println("Game Completed");
                        // finishLevel runs before the reset, so a total above 2000 still reaches
                        // the score screen.
                        finishLevel();
                        this.moveCount= 0;
                        this.totalScore= 0;
                        break;
                    }
                }
        } else if ((!levelDone) && (!menuOpen)) {
            
            // ** up
            if ((x > this.pressX - 35) && (x < this.pressX + 35) && (y < this.pressY) && (y > 0)) {
                // Up swipe. No new move starts while a slide, push or settle is still running; the
                // overlay checks repeat the branch test.
                if ((!levelDone) && (!gameComplete) && (!menuOpen) && (!failedScreen) && (!scoreScreen)) {
                    if (!settleLeft && !settleRight && !settleUp && !settleDown && !pushLeftPending && !pushRightPending && !pushUpPending && !pushDownPending && !slideRight && !slideLeft && !slideDown && !slideUp) {
                        // Plain step: the cell above holds 1, 12 or 15 and the player stands on 1
                        // or 2. Reading the row above needs the player below the top row.
                        if (((this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 1) ||
                            (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 12) ||
                            (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 15)) &&
                            ((this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 1) ||
                            (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 2))) {                            
                            // The player moves one cell at once; slideDown then makes the cell
                            // just left slide down, away from the step. slideBlocks starts from
                            // the old cellIndex and moves it up one row when the slide stops.
                            this.playerY -= 30;
                            this.animating = true;
                            this.faceRight = false;
                            this.faceLeft = false;
                            this.faceUp = true;
                            this.faceDown = false;
                            this.moveCount++;
                            slideDown = true;
                            // A 12 target hides the target sprite, adds 10000 / moveCount to the
                            // total, and starts the eating frames that finish the level.
                            if (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 12) {
                                faceUp = false;
                                showFly = false;
                                this.lastScore = calculateScore();
                                this.eatingUp = true;
                            } else if (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 15) {
                                this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] = 1;
                                showExplosion = true;
                            }
                        } else if (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 2) {
                            // A 2 above starts a push. The player does not move yet, and
                            // pushBlocks moves them one cell per call and counts the move when the
                            // push ends.
                            this.faceRight = false;
                            this.faceLeft = false;
                            this.faceUp = true;
                            this.faceDown = false; 
                            pushUpPending = true;

                        } else if ((this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 3) ||
                            (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 4) ||
                            (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 5) ||
                            (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 6) ||
                            (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 13) ||
                            (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 14) ||
		                    (((this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 1) ||
		                    (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 2) ||
		                    (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 12)) &&
		                    ((this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 3) ||
		                    (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 4) ||
		                    (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 14) ||
		                    (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 13)))) {
                            // Chain step: the target holds 3, 4, 5, 6, 13 or 14, or the player
                            // leaves a 3, 4, 13 or 14 cell for a 1, 2 or 12 cell. The player moves
                            // now; moveChains decides later what shifts and where cellIndex ends.
                            this.faceRight = false;
                            this.faceLeft = false;
                            this.faceUp = true;
                            this.faceDown = false;  
                            this.playerY -= 30;
                            this.animating = true;
                            this.moveCount++;
                            this.slideUpChain = true;
                            // Reaching a 12 cell through a chain step scores and starts eating
                            // just as a plain step does.
                            if (this.board[(this.cellIndex / this.columns) - 1][this.cellIndex % this.columns] == 12) {
                                this.faceUp = false;
                                this.showFly = false;
                                this.lastScore = calculateScore();
                                this.eatingUp = true;
                            }
                            System.out.println("Current index :" + this.cellIndex);
                        }
                    }
                }
            } else if ((x > this.pressX - 35) && (x < this.pressX + 35) && (y > this.pressY) && (y < getHeight())) {
                
                // ** down
                if ((!levelDone) && (!gameComplete) && (!menuOpen) && (!failedScreen) && (!scoreScreen)) {
                    // Down swipe, with the same gate on running slides, pushes and settles.
                    if (!settleLeft && !settleRight && !settleUp && !settleDown && !pushLeftPending && !pushRightPending && !pushUpPending && !pushDownPending && !slideRight && !slideLeft && !slideDown && !slideUp) {
                        // Mirror of the upward plain step: the cell below holds 1, 12 or 15 and
                        // the player stands on 1 or 2. Reading the row below needs the player
                        // above the bottom row.
                        if (((this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 1) ||
                            (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 12) ||
                            (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 15)) && 
                            ((this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 1) ||
                            (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 2))) {                      	
                            // slideUp moves the cell just left upward, and slideBlocks then moves
                            // cellIndex down one row.
                            this.playerY += 30;
                            this.animating = true;
                            this.faceRight = false;
                            this.faceLeft = false;
                            this.faceUp = false;
                            this.faceDown = true;
                            slideUp = true;
                            this.moveCount++;
                            if (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 12) {
                                faceDown = false;
                                showFly = false;
                                this.lastScore = calculateScore();
                                this.eatingDown = true;

                            } else if (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 15) {
                                this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] = 1;
                                showExplosion = true;
                            }
                        } else if ((this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 2)) {
                            // A 2 below starts a downward push handled by pushBlocks.
                            this.faceRight = false;
                            this.faceLeft = false;
                            this.faceUp = false;
                            this.faceDown = true;
                            pushDownPending= true;
                        } else if ((this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 3) ||
                            (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 4) ||
                            (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 5) ||
                            (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 6) ||
                            (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 13) ||
                            (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 14) || 
		                    ((((this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 1) ||
		                    (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 2) ||
		                    (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 12))) &&
		                    ((this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 5) ||
		                    (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 6) ||
		                    (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 14) ||
		                    (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 13))) ||
		                    ((this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 15) &&
		                    ((this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 13) ||
		                    (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 14)))) {
                            // Chain step downward. The leaving set here is 5, 6, 13 and 14, and a
                            // 15 cell below is also accepted from a 13 or 14 cell, which triggers
                            // the explosion.
                            this.faceRight = false;
                            this.faceLeft = false;
                            this.faceUp = false;
                            this.faceDown = true;  
                            this.playerY += 30;
                            this.animating = true;
                            this.moveCount++;
                            slideDownChain= true;
                            if (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 12) {
                                this.faceDown = false;
                                this.showFly = false;
                                this.lastScore = calculateScore();
                                this.eatingDown = true;
                            } else if (this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] == 15) {
                                this.board[(this.cellIndex / this.columns) + 1][this.cellIndex % this.columns] = 1;
                                this.showExplosion = true;
                            }
                            System.out.println("Current index :" + this.cellIndex);
                        }
                    }
                }
            } else if ((x < this.pressX) && (x > 0) && (y > this.pressY - 35) && (y < this.pressY + 35)) {          
                // ** left 
                if ((!levelDone) && (!gameComplete) && (!menuOpen) && (!failedScreen) && (!scoreScreen)) {
                    // Left swipe, with the same gate on running slides, pushes and settles.
                    if (!settleLeft && !settleRight && !settleUp && !settleDown && !pushLeftPending && !pushRightPending && !pushUpPending && !pushDownPending && !slideRight && !slideLeft && !slideDown && !slideUp) {
                        // Plain step to the left: the cell to the left holds 1, 12 or 15 and the
                        // player stands on 1 or 2; this needs the player off the first column.
                        if (((this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 1) ||
                            (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 12) ||
                            (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 15)) &&
                            ((this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 1) ||
                            (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 2))) {
                            // slideRight moves the cell just left to the right, opposite to the
                            // step; slideBlocks then moves cellIndex one cell left.
                            this.playerX -= 30;
                            this.animating = true;
                            this.faceUp = false;
                            this.faceDown = false;
                            this.faceRight = false;
                            this.faceLeft = true;
                            slideRight = true;
                            this.moveCount++;
                            if (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 12) {
                                this.faceLeft = false;
                                this.showFly = false;
                                this.lastScore = calculateScore();
                                this.eatingLeft = true;
                            } else if (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 15) {
                                this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] = 1;
                                showExplosion = true;
                            }
                        } else if (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 2) {
                            // A 2 to the left starts a leftward push handled by pushBlocks.
                            this.faceUp = false;
                            this.faceDown = false;
                            this.faceRight = false;
                            this.faceLeft = true;
                            pushLeftPending= true;
                        } else if (((this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 3) ||
                            (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 4) ||
                            (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 5) ||
                            (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 6) ||
                            (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 13) ||
                            (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 14)) ||
                            (((this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 1) ||
                            (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 2) ||
                            (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 12)) &&
                            ((this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 3) ||
                            (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 6) ||
                            (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 13) ||
                            (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 14)))) {
                            // Chain step left; the leaving set here is 3, 6, 13 and 14.
                            this.faceUp = false;
                            this.faceDown = false;
                            this.faceRight = false;
                            this.faceLeft = true;                        	
                            this.playerX -= 30;
                            this.animating = true; 
                            this.moveCount++;
                            System.out.println("Current index :" + this.cellIndex);
                            slideLeftChain= true;
                            if (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) - 1] == 12) {
                                this.faceLeft = false;
                                this.showFly = false;
                                this.lastScore = calculateScore();
                                this.eatingLeft = true;
                            }
                        }
                    }
                }
            } else if ((x > this.pressX) && (x < getWidth()) && (y > this.pressY - 35) && (y < this.pressY + 35)&& (!levelDone) && (!gameComplete) && (!menuOpen) && (!failedScreen) && (!scoreScreen)
                    && !settleLeft && !settleRight && !settleUp && !settleDown && !pushLeftPending && !pushRightPending && !pushUpPending && !pushDownPending && !slideRight && !slideLeft && !slideDown && !slideUp){
                
                // ** right
            	 System.out.println(" ******* Control is in game play **********");
                // Plain step to the right. For this direction the gate is part of the branch test
                // itself, so a rightward swipe during a running slide, push or settle matches no
                // branch and changes nothing.
                if (((this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 1) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 12) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 15)) &&
                    ((this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 1) ||
                    (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 2))) {                             
                    // The player moves right and slideLeft, not slideRight, is set, because the
                    // cell left behind moves opposite to the step.
                    this.playerX += 30;
                    this.animating = true;
                    this.faceUp = false;
                    this.faceDown = false;
                    this.faceRight = true;
                    this.faceLeft = false;
                    slideLeft = true; 
                    this.moveCount++;
                    if (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 12) {
                        this.faceRight = false;
                        this.showFly = false;
                        this.lastScore = calculateScore();
                        this.eatingRight = true;
                    } else if (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 15) {
                        this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] = 1;
                        showExplosion = true;

                    }

                } else if (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 2) {
                    // A 2 to the right starts a rightward push handled by pushBlocks.
                    this.faceUp = false;
                    this.faceDown = false;
                    this.faceRight = true;
                    this.faceLeft = false;
                    pushRightPending = true;
                } else if (((this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 3) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 4) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 5) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 6) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 13) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 14)) ||
                    (((this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 1) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 2) ||
                    (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 12)) &&
                    ((this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 4) ||
                    (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 5) ||
                    (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 13) ||
                    (this.board[this.cellIndex / this.columns][this.cellIndex % this.columns] == 14)))) {
                    // Chain step right; the leaving set here is 4, 5, 13 and 14.
                    this.faceUp = false;
                    this.faceDown = false;
                    this.faceLeft = false;
                    this.faceRight = true;
                    this.playerX += 30;
                    this.animating = true;
                    this.moveCount++;
                    slideRightChain= true;
                    if (this.board[this.cellIndex / this.columns][(this.cellIndex % this.columns) + 1] == 12) {
                        this.faceRight = false;
                        this.showFly = false;
                        this.lastScore = calculateScore();
                        this.eatingRight = true;
                    }
                    System.out.println("Current index :" + this.cellIndex);
                }
            }
            // An ad press made during play opens its ad on this release whatever the swipe did; at
            // most one ad opens per release, top first.
            if (GameEngine.topPressed) {
                System.out.println("top ad selectedd=====================");
                GameEngine.openTopAd(); 
                GameEngine.setTopPressed(false);
            } else if (GameEngine.bottomPressed) {
                GameEngine.openBottomAd();  
                GameEngine.setBottomPressed(false);
            }
        }
    }

    /**
     * Draws a centred text panel with the three level-complete buttons. Text is laid out from topY
     * = height/2 - 3 bold line heights: the header one bold line above topY, then subText,
     * textLine1 and textLine2 one bold line apart. With a 15-pixel bold font on a 320-pixel
     * canvas, topY = 160 - 45 = 115, so the lines start at 100, 115, 130 and 145.
     */
    private void drawPanel(Graphics g, String header, String subText, String textLine1, String textLine2) {
        int height = AppResources.fontBold.getHeight() * 6;
        int topY = this.getHeight() / 2 - height / 2;
        g.setColor(0xFFFFFF);        
        // The dimming image covers the play field first, then the alert frame is drawn 30 pixels
        // above centre.
        g.drawImage(GameImages.transparentImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(GameImages.levelAlertImage, getWidth() / 2, getHeight() / 2 - 30, Graphics.HCENTER | Graphics.VCENTER);
        g.setFont(AppResources.fontRegular);
        g.setColor(255, 255, 255);
        // Each string is centred by subtracting half its width in the font it is drawn with.
        g.drawString(textLine2, this.getWidth() / 2 - AppResources.fontRegular.stringWidth(textLine2) / 2, topY + AppResources.fontBold.getHeight() * 2, Graphics.TOP | Graphics.LEFT);
        g.drawString(textLine1, this.getWidth() / 2 - AppResources.fontRegular.stringWidth(textLine1) / 2, topY + AppResources.fontBold.getHeight(), Graphics.TOP | Graphics.LEFT);
        g.drawString(subText, this.getWidth() / 2 - AppResources.fontRegular.stringWidth(subText) / 2, topY, Graphics.TOP | Graphics.LEFT);                
        g.setFont(AppResources.fontBold);       
        // The header is measured and drawn in the bold font set just above.
        g.drawString(header, this.getWidth() / 2 - AppResources.fontBold.stringWidth(header) / 2, topY - AppResources.fontBold.getHeight(), Graphics.TOP | Graphics.LEFT);
        // Buttons at x = 20 + i*25 + i*w and y = height/2 + h; the level-complete hit test in
        // pointerReleased repeats this layout.
        for (int i = 0; i < 3; i++) 
            g.drawImage(GameImages.levelCompleteMenuFrames[i], (20 + i * 25) + GameImages.levelCompleteMenuFrames[0].getWidth() * i, (getHeight() / 2 + GameImages.levelCompleteMenuFrames[0].getHeight()), Graphics.TOP | Graphics.LEFT);        
        // The colour ends as white for anything drawn after the panel in this frame.
        g.setColor(255, 0, 0);
        g.setColor(0xFFFFFF);       
    }

    /**
     * Same layout with the two game-complete buttons. Errors here are printed, and the rest of the
     * frame still paints.
     */
    private void drawGameCompletePanel(Graphics g, String header, String subText, String textLine1, String textLine2) {
        try {
	        // Same text layout as drawPanel: six bold line heights centred on the canvas.
	        int height = AppResources.fontBold.getHeight() * 6;
	        int topY = this.getHeight() / 2 - height / 2;
	        g.setColor(0xFFFFFF);        
	        g.drawImage(GameImages.transparentImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
	        g.drawImage(GameImages.levelAlertImage, getWidth() / 2, getHeight() / 2 - 30, Graphics.HCENTER | Graphics.VCENTER);
	        g.setFont(AppResources.fontRegular);
	        g.setColor(255, 255, 255);
	        g.drawString(textLine2, this.getWidth() / 2 - AppResources.fontRegular.stringWidth(textLine2) / 2, topY + AppResources.fontBold.getHeight() * 2, Graphics.TOP | Graphics.LEFT);
	        g.drawString(textLine1, this.getWidth() / 2 - AppResources.fontRegular.stringWidth(textLine1) / 2, topY + AppResources.fontBold.getHeight(), Graphics.TOP | Graphics.LEFT);
	        g.drawString(subText, this.getWidth() / 2 - AppResources.fontRegular.stringWidth(subText) / 2, topY, Graphics.TOP | Graphics.LEFT);                
	        g.setFont(AppResources.fontBold);
	        
	        g.drawString(header, this.getWidth() / 2 - AppResources.fontBold.stringWidth(header) / 2, topY - AppResources.fontBold.getHeight(), Graphics.TOP | Graphics.LEFT);
	        // Two buttons at x = 20 + i*100 + i*w and y = height/2 + h - 15, the rectangles tested
	        // in the game-complete branch of pointerReleased.
	        for (int i = 0; i < 2; i++) 
	            g.drawImage(GameImages.gameCompleteMenuFrames[i], (20 + i * 100) + GameImages.gameCompleteMenuFrames[1].getWidth() * i, (getHeight() / 2 + GameImages.gameCompleteMenuFrames[1].getHeight() - 15), Graphics.TOP | Graphics.LEFT);        
	        g.setColor(255, 0, 0);
	        g.setColor(0xFFFFFF);
        } catch (RuntimeException e) {
	            System.out.println("error in alerttt......................");
	            e.printStackTrace();
        } 
    }

    /**
     * Stores the given level together with the whole unlock array through the host navigator's
     * record settings; each unlock in this class is followed by a call here.
     */
    private void saveProgress(int currentLevel) {
    	host.navigator.recordSettings.saveSettings(true, currentLevel, levelUnlocked);
    }

    /**
     * Ends the session after a quit. It stops the ticks, then opens the score-sharing screen when
     * totalScore is above 2000 and otherwise returns to the main menu. Every caller resets
     * totalScore after this call, so the comparison sees the accumulated total.
     */
    private void finishLevel(){
        stopTimer();
        this.levelDone= false;
        // Two levels finished in 8 moves each give 1250 + 1250 = 2500, which opens the score
        // screen; one such level alone, at 1250, does not.
        if(totalScore > 2000){      	 
      	   scoreScreen= true; 
      	   menuOpen= false;
      	   levelDone = false;
      	   // The timer is stopped, so this repaint is what brings the score screen up.
      	   repaint();
      }else {
    	  scoreScreen= false;
    	  menuOpen= false;
    	  System.gc();
    	  levelDone= false;
    	  // All overlay flags are cleared before leaving, so this canvas holds no open overlay if
    	  // it is shown again.
    	  host.navigator.showMainMenu(); 
      }
    }

    /**
     * Adds this level's score to totalScore and returns the new total, which callers store in
     * lastScore. Levels outside 1 to 60 add 0.
     */
    private int calculateScore() {
        this.levelScore= 0;
        if ((level >= 1) && (level <= 60)) {
            this.levelScore= 10000;
            // Integer division rounds down: 7 moves give 10000 / 7 = 1428, 10000 moves or more
            // give 1 or 0. Every caller increments moveCount first, so the divisor is at least 1.
            this.levelScore= this.levelScore / moveCount;  // Logic calculate the Score  
            System.out.println("score in first level :" + this.levelScore);
        }
        System.out.println("score :" + this.levelScore);
        System.out.println("calculated score" + this.levelScore);
        // levelScore is kept separately so the replay button can subtract exactly this amount
        // again.
        this.totalScore= this.levelScore + totalScore;
        System.out.println("total score :" + this.totalScore);
        return totalScore;
    }

    /**
     * Moves the cell the player stepped off by one cell per call in the flagged direction, for as
     * long as the next cell holds -1; slide records how far it has gone. On the call that finds
     * the way blocked, the flag clears, slide returns to 0 and cellIndex steps to the player's new
     * cell, one cell against the slide. Example: the player at 53 steps left to 52; with -1 at 54
     * and 55 but not at 56, the cell moves to 54, then 55, and the third call sets cellIndex to
     * 52.
     */
    public final void slideBlocks() {
        if (this.slideRight) {
            // The value is copied into the empty cell first and the old cell set to -1 afterwards,
            // so it is never lost.
            if (this.board[(cellIndex + slide) / columns][(cellIndex + slide) % columns + 1] == -1) {
                this.board[(cellIndex + slide) / columns][(cellIndex + slide) % columns + 1] = this.board[(cellIndex + slide) / columns][(cellIndex + slide) % columns];
                this.board[(cellIndex + slide) / columns][(cellIndex + slide) % columns] = -1;
                this.slide += 1;
            } else {
                this.slideRight = false;
                // cellIndex goes down by one because the player stepped left, opposite to this
                // slide.
                cellIndex--;
                this.slide= 0;
            }
        }
        if (this.slideLeft) {
            if (this.board[(cellIndex + slide) / columns][(cellIndex + slide) % columns - 1] == -1) {
                this.board[(cellIndex + slide) / columns][(cellIndex + slide) % columns - 1] = this.board[(cellIndex + slide) / columns][(cellIndex + slide) % columns];
                this.board[(cellIndex + slide) / columns][(cellIndex + slide) % columns] = -1;
                // slide counts down for a leftward slide, so cellIndex + slide is always the
                // sliding cell.
                this.slide -= 1;
            } else {
                this.slideLeft = false;
                cellIndex++;
                this.slide= 0;
            }
        }
        // Vertical slides step slide by a whole row, columns cells, so the sliding cell stays in
        // its column.
        if (this.slideUp) {
            if (this.board[(cellIndex + slide) / columns - 1][(cellIndex + slide) % columns] == -1) {
                this.board[(cellIndex + slide) / columns - 1][(cellIndex + slide) % columns] = this.board[(cellIndex + slide) / columns][(cellIndex + slide) % columns];
                this.board[(cellIndex + slide) / columns][(cellIndex + slide) % columns] = -1;
                this.slide -= columns;
            } else {
                this.slideUp = false;
                // The player stepped down, so the new cell is one row below the old one.
                cellIndex += columns;
                this.slide= 0;
            }
        }
        if (this.slideDown){
	        if (this.board[(cellIndex + slide) / columns + 1][(cellIndex + slide) % columns] == -1) {
	            this.board[(cellIndex + slide) / columns + 1][(cellIndex + slide) % columns] = this.board[(cellIndex + slide) / columns][(cellIndex + slide) % columns];
	            this.board[(cellIndex + slide) / columns][(cellIndex + slide) % columns] = -1;
	            this.slide += columns;
	        } else {
	            this.slideDown = false;
		        // The player stepped up, so cellIndex moves one row up.
		        cellIndex -= columns;
		        this.slide= 0;
	        }
        }
    }

    /**
     * Advances a push one cell per call. While the next cell holds 2, the player walks onto it,
     * cellIndex follows, moveOffset grows back toward the starting cell and pushCount counts the
     * cells crossed. The first cell not holding 2 ends the walk: a 1, 15 or 12 cell is entered
     * like a plain step, anything else leaves the player on the last 2. Either way one move is
     * counted and the opposite settle starts. Example: from 53 with 2 at 54 and 55 and 1 at 56,
     * three calls leave cellIndex 56, moveOffset -3, pushCount 3 and settleLeft set.
     */
    public final void pushBlocks() {
        if (this.pushRightPending) {
            if (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 2) {
                this.playerX += 30;
                cellIndex++;
                // moveOffset moves opposite to cellIndex, so cellIndex + moveOffset always stays
                // the cell the push started from.
                moveOffset--;
                this.pushCount += 1;
            } else if ((this.board[cellIndex / columns][(cellIndex % columns) + 1] == 1) ||
                       (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 15) ||
                       (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 12)) {
                // Entering the end cell is counted as a move, just like a plain step.
                this.playerX += 30;
                animating = true;
                moveCount++;
                // A 15 end cell explodes and a 12 end cell scores and starts eating, as in
                // pointerReleased.
                if (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 15) {
                    this.board[cellIndex / columns][(cellIndex % columns) + 1] = 1;
                    showExplosion = true;
                } else if (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 12) {
                    this.faceRight = false;
                    this.showFly = false;
                    this.lastScore = calculateScore();
                    this.eatingRight = true;
                }
                // The cell entered here joins pushCount as well, so the group settleBlocks moves
                // runs from the starting cell up to the cell before the player.
                cellIndex++;
                moveOffset--;
                this.pushCount += 1;
                this.pushRightPending = false;
                settleLeft= true;
            } else {
                // Blocked: the player stays on the last 2, cellIndex and pushCount keep the walk
                // so far, and the settle still runs.
                this.pushRightPending = false;
                settleLeft= true;
                moveCount++;
            }
        } 
        if (this.pushLeftPending){
	        // Mirror of the rightward push; moveOffset counts up while cellIndex counts down.
	        if (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 2) {
	            this.playerX -= 30;
	            cellIndex--;
	            moveOffset++;
	            this.pushCount += 1;
	        } else if ((this.board[cellIndex / columns][(cellIndex % columns) - 1] == 1) ||
	                   (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 15) ||
	                   (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 12)) {
	            this.playerX -= 30;
	            animating = true;
	            moveCount++;
	            if (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 15) {
	                this.board[cellIndex / columns][(cellIndex % columns) - 1] = 1;
	                showExplosion = true;
	            } else if (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 12) {
	                this.faceLeft = false;
	                this.showFly = false;
	                this.lastScore = calculateScore();
	                this.eatingLeft = true;
	            }
	            cellIndex--;
	            moveOffset++;
	            this.pushCount += 1;
	            this.pushLeftPending = false;
	            settleRight= true;
	        } else {
	            this.pushLeftPending = false;
	            settleRight= true;
	            moveCount++;
	        }
        }
        // Vertical pushes step moveOffset by one row, columns cells.
        if (this.pushUpPending) {
            // Upward push: each cell crossed moves cellIndex up a row and moveOffset down a row's
            // worth, keeping their sum on the starting cell.
            if (this.board[cellIndex / columns - 1][cellIndex % columns] == 2) {
                this.playerY -= 30;
                cellIndex -= columns;
                moveOffset += columns;
                this.pushCount += 1;
            } else if ((this.board[(cellIndex / columns) - 1][cellIndex % columns] == 1) ||
            		   (this.board[(cellIndex  / columns) - 1][cellIndex % columns] == 15) ||
                       (this.board[(cellIndex / columns) - 1][cellIndex % columns] == 12)) {
                this.playerY -= 30;
                animating = true;
                moveCount++;
                if (this.board[(cellIndex / columns) - 1][cellIndex % columns] == 15) {
                    this.board[(cellIndex / columns) - 1][cellIndex % columns] = 1;
                    showExplosion = true;
                } else if (this.board[(cellIndex / columns) - 1][cellIndex % columns] == 12) {
                    this.faceUp = false;
                    this.showFly = false;
                    this.lastScore = calculateScore();
                    this.eatingUp = true;
                }
                cellIndex -= columns;
                moveOffset += columns;
                this.pushCount += 1;
                this.pushUpPending = false;
                settleDown= true;
            } else {
                this.pushUpPending = false;
                moveCount++;
                settleDown = true;
            }
        }
        if (this.pushDownPending) {
            // Downward push, the mirror of the upward one; it ends by setting settleUp.
            if (this.board[cellIndex / columns + 1][cellIndex % columns] == 2) {
                this.playerY += 30;
                cellIndex += columns;
                moveOffset -= columns;
                this.pushCount += 1;
            } else if ((this.board[cellIndex / columns + 1][cellIndex % columns] == 1) ||
            		   (this.board[cellIndex / columns + 1][cellIndex % columns] == 15) ||
                       (this.board[cellIndex / columns + 1][cellIndex % columns] == 12)) {
                this.playerY += 30;
                animating = true;
                moveCount++;
                if (this.board[cellIndex / columns + 1][cellIndex % columns] == 15) {
                    this.board[cellIndex / columns + 1][cellIndex % columns] = 1;
                    showExplosion = true;
                } else if (this.board[cellIndex / columns + 1][cellIndex % columns] == 12) {
                    this.faceDown = false;
                    this.showFly = false;
                    this.lastScore = calculateScore();
                    this.eatingDown = true;
                }
                cellIndex += columns;
                this.pushDownPending = false;
                moveOffset -= columns;
                this.pushCount += 1;
                settleUp = true;
            } else {
                this.pushDownPending = false;
                moveCount++;
                settleUp = true;
            }
        }
    }

    /**
     * Shifts the group left behind by a push one cell per call, opposite to the push, while the
     * cell beyond its lead holds -1. The lead is cellIndex + moveOffset, which starts as the
     * push's starting cell, and the group is pushCount cells from there toward the player, so the
     * player's own cell never moves. When blocked it clears the flag and resets moveOffset and
     * pushCount. Continuing the pushBlocks example: the lead is 53; with -1 at 52, cells 53, 54
     * and 55 move to 52, 53 and 54 and moveOffset becomes -5 + 1 = -4.
     */
    public final void settleBlocks() {
        if (this.settleRight) { 
            // The group moves right here; the lead is its rightmost cell.
            if (this.board[(cellIndex + moveOffset) / columns][(cellIndex + moveOffset)% columns + 1] == -1) {
                // The loop starts at the lead and works toward the player, so each value goes into
                // a cell already emptied and nothing is overwritten.
                for (int i = 0; i < this.pushCount; i++) {
                    this.board[(cellIndex + (moveOffset - i)) / columns][(cellIndex + (moveOffset - i)) % columns + 1] = this.board[(cellIndex + (moveOffset - i)) / columns][(cellIndex + (moveOffset - i)) % columns];
                    this.board[(cellIndex + (moveOffset - i)) / columns][(cellIndex + (moveOffset - i)) % columns] = -1;
                }
                // The lead moves one cell right, so the next call tests the cell beyond its new
                // position.
                moveOffset++;
            } else {
                // Blocked: resetting moveOffset and pushCount leaves both at 0 for the next push.
                this.settleRight = false;
                moveOffset = 0;
                this.pushCount = 0;
            }
        }
        if (this.settleLeft) { 
            // The group moves left, with the lead as its leftmost cell; the loop again starts at
            // the lead.
            if (this.board[(cellIndex + moveOffset) / columns][(cellIndex + moveOffset) % columns - 1] == -1) {
                for (int i = 0; i < this.pushCount; i++) { 
                    this.board[(cellIndex + (moveOffset + i)) / columns][(cellIndex + (moveOffset + i)) % columns - 1] = this.board[(cellIndex + (moveOffset + i)) / columns][(cellIndex + (moveOffset + i)) % columns];
                    this.board[(cellIndex + (moveOffset + i)) / columns][(cellIndex + (moveOffset + i)) % columns] = -1;
                }
                moveOffset--;
            } else {
                this.settleLeft = false;
                moveOffset = 0;
                this.pushCount = 0;
            }
        }
        if (this.settleUp) {
            // Upward settle after a downward push: the lead is the group's top cell, and each loop
            // step moves one row further down the group.
            if (this.board[(cellIndex + moveOffset) / columns - 1][(cellIndex + moveOffset) % columns] == -1) {
                for (int i = 0; i < this.pushCount; i++) { 
                    // i * columns steps one row per stone, so the stones stay in one column.
                    this.board[(cellIndex + (moveOffset + i * columns)) / columns - 1][(cellIndex + (moveOffset + i * columns)) % columns] = this.board[(cellIndex + (moveOffset + i * columns)) / columns][(cellIndex + (moveOffset + i * columns)) % columns];
                    this.board[(cellIndex + (moveOffset + i * columns)) / columns][(cellIndex + (moveOffset + i * columns)) % columns] = -1;
                }
                moveOffset -= columns;
            } else {
                this.settleUp = false;
                moveOffset = 0;
                this.pushCount = 0;
            }
        }
        // Downward settle after an upward push: the lead is the group's bottom cell and the loop
        // walks up the column from it.
        if (this.settleDown) { 
            if (this.board[(cellIndex + moveOffset) / columns + 1][(cellIndex + moveOffset) % columns] == -1) { 
                for (int i = 0; i < this.pushCount; i++) {
                    this.board[(cellIndex + (moveOffset - i * columns)) / columns + 1][(cellIndex + (moveOffset - i * columns)) % columns] = this.board[(cellIndex + (moveOffset - i * columns)) / columns][(cellIndex + (moveOffset - i * columns)) % columns];
                    this.board[(cellIndex + (moveOffset - i * columns)) / columns][(cellIndex + (moveOffset - i * columns)) % columns] = -1;
                }
                moveOffset += columns;
            } else {
                this.settleDown = false;
                moveOffset = 0;
                this.pushCount = 0;
            }
        }
    }
    
    /**
     * Resolves a chain flag, one call per step. Each direction first checks the cells at
     * cellIndex: a 1 or 2 cell beside certain values falls back to an ordinary slide, and certain
     * matching pairs only move cellIndex onto the player's new cell. Otherwise a group of cells
     * beside the tracked cell (cellIndex offset by chain) is shifted one cell per call opposite to
     * the player's step while the cells ahead of it hold -1. When blocked, chain returns to 0, the
     * flag clears and cellIndex moves to the player's new cell.
     */
    public final void moveChains() {
        // The player stepped left, so groups here shift right; the tracked cell is cellIndex +
        // chain.
        if (this.slideLeftChain) {	
            if (((this.board[cellIndex / columns][(cellIndex % columns) - 1] == 4) ||
                (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 5) ||
                (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 13) ||
                (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 14)) &&
                ((this.board[cellIndex / columns][cellIndex % columns] == 1) ||
                (this.board[cellIndex / columns][cellIndex % columns] == 2))) {
	            // The player has left a 1 or 2 cell for a 4, 5, 13 or 14 cell: slideBlocks moves
	            // the old cell right and later sets cellIndex.
	            slideRight = true;
	            this.slideLeftChain = false;
	        } else if (((this.board[cellIndex / columns][(cellIndex % columns) - 1] == 3) &&
	            (this.board[cellIndex / columns][cellIndex % columns] == 4)) ||
	            ((this.board[cellIndex / columns][(cellIndex % columns) - 1] == 6) &&
	            (this.board[cellIndex / columns][cellIndex % columns] == 5)) ||
	            ((this.board[cellIndex / columns][(cellIndex % columns) - 1] == 13) &&
	            (this.board[cellIndex / columns][cellIndex % columns] == 13))) {
	            // Matching pairs (3 left of 4, 6 left of 5, 13 beside 13): nothing moves, and
	            // cellIndex just steps left to the player's cell.
	            cellIndex--;
	            slideLeftChain = false;
	        } else if (((this.board[cellIndex / columns][(cellIndex % columns) - 1] == 1) ||
	            (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 12) ||
	            (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 2)) &&
	            (this.board[((cellIndex + chain) / columns) - 1][(cellIndex + chain) % columns] == 3)) { 
	            // A 3 above the tracked cell: the tracked cell and its right neighbour, in this
	            // row and the row above, move right together when both cells two columns over hold
	            // -1.
	            if ((this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 2] == -1) &&
	                (this.board[((cellIndex + chain) / columns) - 1][((cellIndex + chain) % columns) + 2] == -1)) {
	                // Each row copies from the far end first, c+1 into c+2 and then c into c+1, so
	                // no value is overwritten before it moves.
	                this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 2] = this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 1];
	                this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 1] = this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns)];
	                this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns)] = -1;
	                this.board[((cellIndex + chain) / columns) - 1][((cellIndex + chain) % columns) + 2] = this.board[((cellIndex + chain) / columns) - 1][((cellIndex + chain) % columns) + 1];
	                this.board[((cellIndex + chain) / columns) - 1][((cellIndex + chain) % columns) + 1] = this.board[((cellIndex + chain) / columns) - 1][((cellIndex + chain) % columns)];
	                this.board[((cellIndex + chain) / columns) - 1][((cellIndex + chain) % columns)] = -1;
	                // chain grows by one per shift, keeping the tracked cell on the group's left
	                // edge as it moves right.
	                chain++;
	            } else {
	                // Blocked: the chain is over and cellIndex steps left onto the cell the player
	                // moved to.
	                this.chain = 0;
	                this.slideLeftChain = false;
	                cellIndex--;
	            }
	        } else if (((this.board[cellIndex / columns][(cellIndex % columns) - 1] == 1) ||
                (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 12) ||
                (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 2)) &&
                (this.board[((cellIndex + chain) / columns) + 1][(cellIndex + chain) % columns] == 6)) { 
                // A 6 below the tracked cell: the same two-column shift, using this row and the
                // row below.
                if ((this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 2] == -1) &&
                    (this.board[((cellIndex + chain) / columns) + 1][((cellIndex + chain) % columns) + 2] == -1)) {
                    this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 2] = this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 1];
                    this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 1] = this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns)];
                    this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns)] = -1;
                    this.board[((cellIndex + chain) / columns) + 1][((cellIndex + chain) % columns) + 2] = this.board[((cellIndex + chain) / columns) + 1][((cellIndex + chain) % columns) + 1];
                    this.board[((cellIndex + chain) / columns) + 1][((cellIndex + chain) % columns) + 1] = this.board[((cellIndex + chain) / columns) + 1][((cellIndex + chain) % columns)];
                    this.board[((cellIndex + chain) / columns) + 1][((cellIndex + chain) % columns)] = -1;
                    chain++;
                } else {
                    this.chain = 0;
                    this.slideLeftChain = false;
                    cellIndex--;
                }
            } else if (((this.board[cellIndex / columns][(cellIndex % columns) - 1] == 1) ||
                (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 12) ||
                (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 2)) &&
                (this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 1] == 13)) { 
	            // A 13 right of the tracked cell: only the tracked cell and its right neighbour in
	            // this row move, when the cell two columns over holds -1.
	            if ((this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 2] == -1)) {                    
                    this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 2] = this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 1];
                    this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 1] = this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns)];
                    this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns)] = -1;
                    chain++;
                } else {
                    this.chain = 0;
                    this.slideLeftChain = false;
                    cellIndex--;
                }
            } else if (((this.board[cellIndex / columns][(cellIndex % columns) - 1] == 1) ||
                (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 12)) &&
                (this.board[((cellIndex + chain) / columns) - 1][(cellIndex + chain) % columns] == 14)) { 
                // A 14 above: a single column, this row and the row above, moves right when the
                // cells to its right in both rows hold -1.
                if ((this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 1] == -1) &&
                    (this.board[((cellIndex + chain) / columns) - 1][((cellIndex + chain) % columns) + 1] == -1)) {
                    this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 1] = this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns)];
                    this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns)] = -1;
                    this.board[((cellIndex + chain) / columns) - 1][((cellIndex + chain) % columns) + 1] = this.board[((cellIndex + chain) / columns) - 1][((cellIndex + chain) % columns)];
                    this.board[((cellIndex + chain) / columns) - 1][((cellIndex + chain) % columns)] = -1;
                    chain++;
                } else {
                    this.chain = 0;
                    this.slideLeftChain = false;
                    cellIndex--;
                }
            } else if (((this.board[cellIndex / columns][(cellIndex % columns) - 1] == 1) ||
                (this.board[cellIndex / columns][(cellIndex % columns) - 1] == 12)) &&
                (this.board[((cellIndex + chain) / columns) + 1][(cellIndex + chain) % columns] == 14)) {                  	
                // A 14 below: the same single-column shift with this row and the row below.
                if ((this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 1] == -1) &&
                    (this.board[((cellIndex + chain) / columns) + 1][((cellIndex + chain) % columns) + 1] == -1)) {
                    this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns) + 1] = this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns)];
                    this.board[(cellIndex + chain) / columns][((cellIndex + chain) % columns)] = -1;
                    this.board[((cellIndex + chain) / columns) + 1][((cellIndex + chain) % columns) + 1] = this.board[((cellIndex + chain) / columns) + 1][((cellIndex + chain) % columns)];
                    this.board[((cellIndex + chain) / columns) + 1][((cellIndex + chain) % columns)] = -1;
                    chain++;
                } else {
                    this.chain = 0;
                    this.slideLeftChain = false;
                    cellIndex--;
                }            
            }
        }
        // The player stepped right, so groups here shift left; the tracked cell is cellIndex -
        // chain, on the group's right edge.
        if (this.slideRightChain){
	        if (((this.board[cellIndex / columns][(cellIndex % columns) + 1] == 3) ||
	            (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 6) ||
	            (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 13) ||
	            (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 14)) &&
	            ((this.board[cellIndex / columns][cellIndex % columns] == 1) ||
	            (this.board[cellIndex / columns][cellIndex % columns] == 2))) {
	            // Falls back to a plain slide: slideBlocks moves the old cell left and then sets
	            // cellIndex.
	            slideLeft = true;
	            this.slideRightChain = false;
	        } else if (((this.board[cellIndex / columns][(cellIndex % columns) + 1] == 4) &&
	            (this.board[cellIndex / columns][cellIndex % columns] == 3)) ||
	            ((this.board[cellIndex / columns][(cellIndex % columns) + 1] == 5) &&
	            (this.board[cellIndex / columns][cellIndex % columns] == 6)) ||
	            ((this.board[cellIndex / columns][(cellIndex % columns) + 1] == 13) &&
	            (this.board[cellIndex / columns][cellIndex % columns] == 13))) {
	            // Matching pairs (4 right of 3, 5 right of 6, 13 beside 13): nothing moves, and
	            // cellIndex steps right.
	            cellIndex++;
	            this.slideRightChain = false;
	        } else if (((this.board[cellIndex / columns][(cellIndex % columns) + 1] == 1) ||
	            (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 12) ||
	            (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 2)) &&
	            (this.board[((cellIndex - chain) / columns) - 1][(cellIndex - chain) % columns] == 4)) { 
	            // A 4 above: the tracked cell and its left neighbour, in this row and the row
	            // above, move left when both cells two columns to the left hold -1; each row
	            // copies from its far left end first.
	            if ((this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 2] == -1) &&
	                (this.board[((cellIndex - chain) / columns) - 1][((cellIndex - chain) % columns) - 2] == -1)) {
	                this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 2] = this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 1];
	                this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 1] = this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns)];
	                this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns)] = -1;
	                this.board[((cellIndex - chain) / columns) - 1][((cellIndex - chain) % columns) - 2] = this.board[((cellIndex - chain) / columns) - 1][((cellIndex - chain) % columns) - 1];
	                this.board[((cellIndex - chain) / columns) - 1][((cellIndex - chain) % columns) - 1] = this.board[((cellIndex - chain) / columns) - 1][((cellIndex - chain) % columns)];
	                this.board[((cellIndex - chain) / columns) - 1][((cellIndex - chain) % columns)] = -1;
	                chain++;
	            } else {
	                this.chain = 0;
	                this.slideRightChain = false;
	                cellIndex++;
	            }
	        }else if (((this.board[cellIndex / columns][(cellIndex % columns) + 1] == 1) ||
	        		     (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 12) ||
	        		     (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 2)) &&
                       (this.board[((cellIndex - chain) / columns) + 1][(cellIndex - chain) % columns] == 5)) { 
                // A 5 below: the same two-column leftward shift with this row and the row below.
                if ((this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 2] == -1) &&
                    (this.board[((cellIndex - chain) / columns) + 1][((cellIndex - chain) % columns) - 2] == -1)) {
                    this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 2] = this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 1];                        
                    this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 1] = this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns)];
                    this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns)] = -1;
                    this.board[((cellIndex - chain) / columns) + 1][((cellIndex - chain) % columns) - 2] = this.board[((cellIndex - chain) / columns) + 1][((cellIndex - chain) % columns) - 1];
                    this.board[((cellIndex - chain) / columns) + 1][((cellIndex - chain) % columns) - 1] = this.board[((cellIndex - chain) / columns) + 1][((cellIndex - chain) % columns)];
                    this.board[((cellIndex - chain) / columns) + 1][((cellIndex - chain) % columns)] = -1;
                    chain++;
                } else {
                    this.chain = 0;
                    this.slideRightChain = false;
                    cellIndex++;
                }
            } else if (((this.board[cellIndex / columns][(cellIndex % columns) + 1] == 1) ||
                (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 12) ||
                (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 2)) &&
                (this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 1] == 13)) { 
	            // A 13 left of the tracked cell: only that pair in this row moves left.
	            if ((this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 2] == -1)) {                    
                    this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 2] = this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 1];
                    this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 1] = this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns)];
                    this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns)] = -1;
                    chain++;
                } else {
                    this.chain = 0;
                    this.slideRightChain = false;
                    cellIndex++;
                }
            } else if (((this.board[cellIndex / columns][(cellIndex % columns) + 1] == 1) ||
                (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 12)) &&
                (this.board[((cellIndex - chain) / columns) - 1][(cellIndex - chain) % columns] == 14)) { 
                // A 14 above: a single column, this row and the row above, moves left.
                if ((this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 1] == -1) &&
                    (this.board[((cellIndex - chain) / columns) - 1][((cellIndex - chain) % columns) - 1] == -1)) {
                    this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 1] = this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns)];
                    this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns)] = -1;
                    this.board[((cellIndex - chain) / columns) - 1][((cellIndex - chain) % columns) - 1] = this.board[((cellIndex - chain) / columns) - 1][((cellIndex - chain) % columns)];
                    this.board[((cellIndex - chain) / columns) - 1][((cellIndex - chain) % columns)] = -1;
                    chain++;
                } else {
                    this.chain = 0;
                    this.slideRightChain = false;
                    cellIndex++;
                }
            } else if (((this.board[cellIndex / columns][(cellIndex % columns) + 1] == 1) ||
                (this.board[cellIndex / columns][(cellIndex % columns) + 1] == 12)) &&
                (this.board[((cellIndex - chain) / columns) + 1][(cellIndex - chain) % columns] == 14)) { 
                // A 14 below: the same single-column shift with the row below.
                if ((this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 1] == -1) &&
                    (this.board[((cellIndex - chain) / columns) + 1][((cellIndex - chain) % columns) - 1] == -1)) {
                    this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns) - 1] = this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns)];
                    this.board[(cellIndex - chain) / columns][((cellIndex - chain) % columns)] = -1;
                    this.board[((cellIndex - chain) / columns) + 1][((cellIndex - chain) % columns) - 1] = this.board[((cellIndex - chain) / columns) + 1][((cellIndex - chain) % columns)];
                    this.board[((cellIndex - chain) / columns) + 1][((cellIndex - chain) % columns)] = -1;
                    chain++;
                } else {
                    this.chain = 0;
                    this.slideRightChain = false;
                    cellIndex++;
                }
            }
        }
        // The player stepped down, so groups shift up. The tracked cell is cellIndex - chain *
        // columns, which stays on the group's lower row as it rises.
        if (this.slideDownChain) {
            if (((this.board[cellIndex / columns + 1][cellIndex % columns] == 3) ||
                (this.board[cellIndex / columns + 1][cellIndex % columns] == 4) ||
                (this.board[cellIndex / columns + 1][cellIndex % columns] == 13) ||
                (this.board[cellIndex / columns + 1][cellIndex % columns] == 14)) &&
			    ((this.board[cellIndex / columns][cellIndex % columns] == 1) ||
			    (this.board[cellIndex / columns][cellIndex % columns] == 2))) {
			    // Falls back to a plain upward slide of the old cell.
			    slideUp = true;
			    this.slideDownChain = false;   	
	        } else if (((this.board[cellIndex / columns + 1][cellIndex % columns] == 6) &&
			    (this.board[cellIndex / columns][cellIndex % columns] == 3)) ||
			    ((this.board[cellIndex / columns + 1][cellIndex % columns] == 5) &&
			    (this.board[cellIndex / columns][cellIndex % columns] == 4)) ||
			    ((this.board[cellIndex / columns +1][cellIndex % columns] == 14) &&
			    (this.board[cellIndex / columns][cellIndex % columns] == 14))) {
			    // Matching pairs (6 below 3, 5 below 4, 14 on 14): nothing moves, and cellIndex
			    // steps down one row.
			    cellIndex += columns;
			    this.slideDownChain = false;
			} else if (((this.board[cellIndex / columns + 1][cellIndex % columns] == 1) ||
			    (this.board[cellIndex / columns + 1][cellIndex % columns] == 12) ||
			    (this.board[cellIndex / columns + 1][cellIndex % columns] == 2)) &&
			    (this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns) + 1] == 5)) { 
			    // A 5 right of the tracked cell: the tracked cell, its right neighbour and the two
			    // cells above them move up one row when both cells two rows above hold -1. The
			    // upper row is copied first so nothing is overwritten.
			    if ((this.board[((cellIndex - chain * columns) / columns) - 2][((cellIndex - chain * columns) % columns)] == -1) &&
			        (this.board[((cellIndex - chain * columns) / columns) - 2][((cellIndex - chain * columns) % columns) + 1] == -1)) {			    	
			        this.board[((cellIndex - chain * columns) / columns) - 2][((cellIndex - chain * columns) % columns)] = this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns)];
			        this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns)] = this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns)];
			        this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns)] = -1;
			        this.board[((cellIndex - chain * columns) / columns) - 2][((cellIndex - chain * columns) % columns) + 1] = this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns) + 1];
			        this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns) + 1] = this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns) + 1];
			        this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns) + 1] = -1;
			        chain++;
			    } else {
			        this.chain = 0;
			        this.slideDownChain = false;
			        cellIndex += columns;
			    }
			} else if (((this.board[cellIndex / columns + 1][cellIndex % columns] == 1) ||
			    (this.board[cellIndex / columns + 1][cellIndex % columns] == 12) ||
			    (this.board[cellIndex / columns + 1][cellIndex % columns] == 2)) &&
			    (this.board[((cellIndex - chain * columns) / columns)][((cellIndex + chain * columns) % columns) - 1] == 6)) { 
			    // A 6 left of the tracked cell: the same two-row shift using the tracked column
			    // and the one to its left.
			    if ((this.board[((cellIndex - chain * columns) / columns) - 2][((cellIndex - chain * columns) % columns)] == -1) &&
			        (this.board[((cellIndex - chain * columns) / columns) - 2][((cellIndex - chain * columns) % columns) - 1] == -1)) {
			        this.board[((cellIndex - chain * columns) / columns) - 2][((cellIndex - chain * columns) % columns)] = this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns)];
			        this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns)] = this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns)];
			        this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns)] = -1;
			        this.board[((cellIndex - chain * columns) / columns) - 2][((cellIndex - chain * columns) % columns) - 1] = this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns) - 1];
			        this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns) - 1] = this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns) - 1];
			        this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns) - 1] = -1;
			        chain++;
			    } else {
			        this.chain = 0;
			        this.slideDownChain = false;
			        cellIndex += columns;
			    }
			} else if (((this.board[cellIndex / columns + 1][cellIndex % columns] == 1) ||
			    (this.board[cellIndex / columns + 1][cellIndex % columns] == 12) ||
			    (this.board[cellIndex / columns + 1][cellIndex % columns] == 2)) &&
			    (this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns)] == 14)) { 
			    // A 14 above: only the tracked column, this row and the one above, moves up, when
			    // the cell two rows up holds -1.
			    if ((this.board[((cellIndex - chain * columns) / columns) - 2][((cellIndex - chain * columns) % columns)] == -1)) {
			        this.board[((cellIndex - chain * columns) / columns) - 2][((cellIndex - chain * columns) % columns)] = this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns)];
			        this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns)] = this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns)];
			        this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns)] = -1;
			        chain++;
			    } else {
			        this.chain = 0;
			        this.slideDownChain = false;
			        cellIndex += columns;
			    }
			} else if (((this.board[cellIndex / columns + 1][cellIndex % columns] == 1) ||
			    (this.board[cellIndex / columns + 1][cellIndex % columns] == 12) ||
			    (this.board[cellIndex / columns + 1][cellIndex % columns] == 15)) &&
			    (this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns) - 1] == 13)) { 
			    // A 13 left of the tracked cell (reached from a 1, 12 or 15 cell below): that
			    // one-row pair moves up a row when both cells above hold -1.
			    if ((this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns)] == -1) &&
			        (this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns) - 1] == -1)) {
			        this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns)] = this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns)];
			        this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns)] = -1;
			        this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns) - 1] = this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns) - 1];
			        this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns) - 1] = -1;
			        chain++;
			    } else {
			        this.chain = 0;
			        this.slideDownChain = false;
			        cellIndex += columns;
			    }
			} else if (((this.board[cellIndex / columns + 1][cellIndex % columns] == 1) ||
                (this.board[cellIndex / columns + 1][cellIndex % columns] == 12) ||
                (this.board[cellIndex / columns + 1][cellIndex % columns] == 15)) &&
			    (this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns) + 1] == 13)) { 
		        // A 13 right of the tracked cell: the same one-row pair shift up, using the column
		        // to the right.
		        if ((this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns)] == -1) &&
		            (this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns) + 1] == -1)) {
		            this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns)] = this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns)];
		            this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns)] = -1;
			        this.board[((cellIndex - chain * columns) / columns) - 1][((cellIndex - chain * columns) % columns) + 1] = this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns) + 1];
		            this.board[((cellIndex - chain * columns) / columns)][((cellIndex - chain * columns) % columns) + 1] = -1;
		            this.chain++;
		        } else {
			        this.chain = 0;
			        this.slideDownChain = false;
			        cellIndex += columns;
		        }
            }
        }
        // The player stepped up, so groups shift down. The tracked cell is cellIndex + chain *
        // columns, which stays on the group's upper row as it sinks.
        if (this.slideUpChain) {
            if ((this.board[cellIndex / columns - 1][cellIndex % columns] == 6 ||
                 this.board[cellIndex/ columns - 1][cellIndex % columns] == 5 ||
                 this.board[cellIndex / columns - 1][cellIndex % columns] == 13 ||
                 this.board[cellIndex / columns - 1][cellIndex % columns] == 14) &&
                 (this.board[cellIndex / columns][cellIndex % columns] == 1 ||
                 this.board[cellIndex / columns][cellIndex % columns] == 2)) {
                // Falls back to a plain downward slide of the old cell.
                slideDown= true;
                this.slideUpChain= false;
            } else {
                if (((this.board[cellIndex / columns - 1][cellIndex % columns] == 3) &&
                     (this.board[cellIndex / columns][cellIndex % columns] == 6)) ||
                    ((this.board[cellIndex / columns - 1][cellIndex % columns] == 4) &&
                    (this.board[cellIndex / columns][cellIndex % columns] == 5)) ||
                    ((this.board[cellIndex / columns - 1][cellIndex % columns] == 14) &&
                    (this.board[cellIndex / columns][cellIndex % columns] == 14))) {
                    // Matching pairs (3 above 6, 4 above 5, 14 on 14): nothing moves, and
                    // cellIndex steps up one row.
                    cellIndex -= columns;
                    this.slideUpChain= false;
                } else if (((this.board[cellIndex / columns - 1][cellIndex % columns] == 1) ||
                    (this.board[cellIndex / columns - 1][cellIndex % columns] == 12) ||
                    (this.board[cellIndex / columns - 1][cellIndex % columns] == 2)) &&
                    (this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns + 1] == 4)) {
                    // A 4 right of the tracked cell: the tracked column and the one to its right,
                    // this row and the row below, move down when both cells two rows below hold
                    // -1; the lower row is copied first.
                    if ((this.board[(cellIndex + chain * columns) / columns + 2][(cellIndex + chain * columns) % columns] == -1) &&
                        (this.board[(cellIndex + chain * columns) / columns + 2][(cellIndex + chain * columns) % columns + 1] == -1)) {
                        this.board[(cellIndex + chain * columns) / columns + 2][(cellIndex + chain * columns) % columns] = this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns];
                        this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns] = this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns];
                        this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns] = -1;
                        this.board[(cellIndex + chain * columns) / columns + 2][(cellIndex + chain * columns) % columns + 1] = this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns + 1];
                        this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns + 1] = this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns + 1];
                        this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns + 1] = -1;
                        chain++;
                    } else {
                        this.chain= 0;
                        this.slideUpChain= false;
                        cellIndex -= columns;
                    }
                } else if (((this.board[cellIndex / columns - 1][cellIndex % columns] == 1) ||
                    (this.board[cellIndex / columns - 1][cellIndex % columns] == 12) ||
                    (this.board[cellIndex / columns - 1][cellIndex % columns] == 2)) &&
                    (this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns - 1] == 3)) {
                    // A 3 left of the tracked cell: the same two-row downward shift using the
                    // column to the left.
                    if ((this.board[(cellIndex + chain * columns) / columns + 2][(cellIndex + chain * columns) % columns] == -1) &&
                        (this.board[(cellIndex + chain * columns) / columns + 2][(cellIndex + chain * columns) % columns - 1] == -1)) {
                        this.board[(cellIndex + chain * columns) / columns + 2][(cellIndex + chain * columns) % columns] = this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns];
                        this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns] = this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns];
                        this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns] = -1;
                        this.board[(cellIndex + chain * columns) / columns + 2][(cellIndex + chain * columns) % columns - 1] = this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns - 1];
                        this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns - 1] = this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns - 1];
                        this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns - 1] = -1;
                        chain += 1;
                    } else {
                        this.chain= 0;
                        this.slideUpChain= false;
                        cellIndex -= columns;
                    }
                } else if (((this.board[cellIndex / columns - 1][cellIndex % columns] == 1) ||
                    (this.board[cellIndex / columns - 1][cellIndex % columns] == 12) ||
                    (this.board[cellIndex / columns - 1][cellIndex % columns] == 2)) &&
                    (this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns] == 14)) {
                    // A 14 below: only the tracked column, this row and the one below, moves down
                    // when the cell two rows down holds -1.
                    if ((this.board[(cellIndex + chain * columns) / columns + 2][(cellIndex + chain * columns) % columns] == -1)) {
                        this.board[(cellIndex + chain * columns) / columns + 2][(cellIndex + chain * columns) % columns] = this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns];
                        this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns] = this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns];
                        this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns] = -1;
                        chain++;
                    } else {
                        this.chain = 0;
                        this.slideUpChain = false;
                        cellIndex -= columns;
                    }
                }else if (((this.board[cellIndex / columns - 1][cellIndex % columns] == 1) ||
                    (this.board[cellIndex / columns - 1][cellIndex % columns] == 12) ||
                    (this.board[cellIndex / columns - 1][cellIndex % columns] == 15)) &&
                    (this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns - 1] == 13)) {
                    // A 13 left of the tracked cell (with a 1, 12 or 15 cell above): that one-row
                    // pair moves down a row when both cells below hold -1.
                    if ((this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns] == -1) &&
                        (this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns - 1] == -1)) {
                        this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns] = this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns];
                        this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns] = -1;
                        this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns - 1] = this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns - 1];
                        this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns - 1] = -1;
                        chain += 1;
                    } else {
                        this.chain= 0;
                        this.slideUpChain = false;
                        cellIndex -= columns;
                    }
                } else if (((this.board[cellIndex / columns - 1][cellIndex % columns] == 1) ||
                    (this.board[cellIndex / columns - 1][cellIndex % columns] == 12) ||
                    (this.board[cellIndex / columns - 1][cellIndex % columns] == 15)) &&
                    (this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns + 1] == 13)) {
                    // A 13 right of the tracked cell: the same one-row pair shift down, using the
                    // column to the right.
                    if ((this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns] == -1) &&
                        (this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex  + chain * columns) % columns + 1] == -1)) {
                        this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns] = this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns];
                        this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns] = -1;
                        this.board[(cellIndex + chain * columns) / columns + 1][(cellIndex + chain * columns) % columns + 1] = this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns + 1];
                        this.board[(cellIndex + chain * columns) / columns][(cellIndex + chain * columns) % columns + 1] = -1;
                        chain++;
                    } else {
                        this.chain = 0;
                        this.slideUpChain = false;
                        cellIndex -= columns;
                    }
                }
            }
        }
    }

    /**
     * Creates and schedules a new Timer only when none exists; its GameTickTask first runs after
     * 100 ms and then every 100 ms. A cancelled java.util.Timer cannot schedule again, which is
     * why stopTimer drops the reference and this method builds a new one.
     */
    private void startTimer() {
        if (this.timer == null) {
            this.timer = new Timer();
            this.timer.schedule(new GameTickTask(this), 100L, 100L);
        }
    }

    /**
     * Cancels the tick task and clears the reference. Calling it while already stopped does
     * nothing, so paint can call it on every overlay frame.
     */
    public final void stopTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Stops ticks whenever the canvas leaves the screen.
     */
    protected final void hideNotify() {
        stopTimer();
        super.hideNotify();
    }

    /**
     * Restarts ticks whenever the canvas is shown, even if an overlay had stopped them; paint
     * stops them again on the overlay's next frame.
     */
    protected final void showNotify() {
        startTimer();
        super.showNotify();
    }

    /**
     * Counts calls and asks GameEngine for fresh ads on the 300th call and every 300th call after
     * that.
     */
    public final void updateAds() {
        this.adTicks++;
        if (this.adTicks > 50 && this.adTicks % 300 == 0) {
            System.out.println("---In Game Requesting for updated Ads----");
            GameEngine.requestAds();
        }
    }
}
