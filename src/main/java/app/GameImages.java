/*
 * Loads every image the game draws from the application's resources into static fields, which
 * canvases such as ScoreCanvas then read directly as GameImages.field. Nothing is loaded until an
 * instance is constructed, so every field stays null until then. All loads share one try block, so
 * the first resource that fails to load stops the rest and leaves every later field null; this is
 * why ScoreCanvas checks background and transparentImage for null before drawing them. Animated
 * elements are held as frame arrays, and single graphics such as buttons and backgrounds are held
 * as single images.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class GameImages {

	/**
	 * Frame arrays are filled from numbered resources "/<folder>/<n>.png", with the array length
	 * equal to the number of files read; for example stoneFrames reads 0.png through 15.png.
	 */
	protected static Image[] stoneFrames;
	protected static Image[] frogWithFlyFrames;
	protected static Image[] fishLeftFrames;
	protected static Image[] fishRightFrames;
	protected static Image[] pauseMenuFrames;
	protected static Image[] levelCompleteMenuFrames;
	protected static Image[] gameCompleteMenuFrames;
	protected static Image[] scoreSubmitMenuFrames;
	protected static Image[] levelFailedMenuFrames;

	/**
	 * The public images are read by other classes; ScoreCanvas uses yesImage and noImage as
	 * soft-key images while its menu overlay is open.
	 */
	public static Image yesImage = null;
	public static Image noImage = null;

	public static Image optionImage = null;
	public static Image retryImage = null;

	protected static Image transparentImage = null;
	protected static Image pauseTransImage = null;
	protected static Image frogUpImage = null;
	protected static Image frogDownImage = null;
	protected static Image frogLeftImage = null;
	protected static Image frogRightImage = null;
	public static Image bubbleImage = null;
	public static Image backButton = null;
	public static Image homeButton = null;
	protected static Image pauseButton = null;
	protected static Image flySprite = null;
	protected static Image gameBackground = null;
	protected static Image levelFailedSprite = null;
	public static Image lockImage = null;
	public static Image nextImage = null;
	public static Image prevImage = null;
	public static Image unlockImage = null;
	public static Image menuBarTop = null;
	public static Image menuBar = null;
	public static Image background = null;
	public static Image levelAlertImage = null;
	/**
	 * Holds the 10 loading-animation frames that ScoreCanvas cycles through while a score list is
	 * being fetched.
	 */
	protected static Image[] animationFrames = null; 

	/**
	 * Each call reloads every resource and replaces all the static references, so creating a
	 * second instance re-reads the same files rather than reusing them.
	 */
	protected GameImages() {

		try {
			System.out.println("Testing ...");
			// Each loop reads files numbered from 0 up to the array length minus one, so the
			// number of files must match the array size.
			stoneFrames = new Image[16];
			for (int i = 0; i < 16; i++) {
				stoneFrames[i] = Image.createImage("/stone/" + i + ".png");
			}

			frogWithFlyFrames = new Image[4];
			for (int i = 0; i < 4; i++) {
				frogWithFlyFrames[i] = Image.createImage("/frogWithFly/" + i + ".png");
			}

			fishLeftFrames = new Image[7];
			for (int i = 0; i < 7; i++) {
				fishLeftFrames[i] = Image.createImage("/fishLeft/" + i + ".png");
			}

			fishRightFrames = new Image[7];
			for (int i = 0; i < 7; i++) {
				fishRightFrames[i] = Image.createImage("/fishRight/" + i + ".png");
			}

			pauseMenuFrames = new Image[3];
			for (int i = 0; i < 3; i++) {
				pauseMenuFrames[i] = Image.createImage("/pauseMenu/" + i + ".png");
			}

			levelCompleteMenuFrames = new Image[3];
			for (int i = 0; i < 3; i++) {
				levelCompleteMenuFrames[i] = Image.createImage("/levelCompleteMenu/" + i + ".png");
			}

			gameCompleteMenuFrames = new Image[2];
			for (int i = 0; i < 2; i++) {
				gameCompleteMenuFrames[i] = Image.createImage("/gameCompleteMenu/" + i + ".png");
			}

			scoreSubmitMenuFrames = new Image[2];
			for (int i = 0; i < 2; i++) {
				scoreSubmitMenuFrames[i] = Image.createImage("/scoreSubmitMenu/" + i + ".png");
			}

			levelFailedMenuFrames = new Image[2];
			for (int i = 0; i < 2; i++) {
				levelFailedMenuFrames[i] = Image.createImage("/levelFailedMenu/" + i + ".png");
			}

			// Single images follow; the order of these lines sets which fields are still null if
			// one resource is absent.
			backButton = Image.createImage("/back.png");
			Image.createImage("/selection.png");
			pauseButton = Image.createImage("/pause.png");
			yesImage = Image.createImage("/yes.png");
			noImage = Image.createImage("/no.png");
			retryImage = Image.createImage("/retry.png");
			optionImage = Image.createImage("/option.png");
			homeButton = Image.createImage("/home.png");
			levelAlertImage = Image.createImage("/levelAlert.png");

			bubbleImage = Image.createImage("/bubble.png");
			frogUpImage = Image.createImage("/frog/frogUp.png");
			frogDownImage = Image.createImage("/frog/frogDown.png");
			frogLeftImage = Image.createImage("/frog/frogLeft.png");
			frogRightImage = Image.createImage("/frog/frogRight.png");
			flySprite = Image.createImage("/flySprite.png");
			
			menuBarTop = Image.createImage("/menubar1.png");
			menuBar = Image.createImage("/menubar.png");
			levelFailedSprite = Image.createImage("/levelFailedSprite.png");
			Image.createImage("/level_text.png");
			background = Image.createImage("/background.png");
			gameBackground = Image.createImage("/gameBackground.jpg");

			System.out.println("Testing 22222...");
			System.out.println("Testing ########## ...");
			transparentImage = Image.createImage("/trans.png");
			pauseTransImage = Image.createImage("/pauseTrans.png");
			Image.createImage("/LevelSelection.png");
			lockImage = Image.createImage("/levelsImage/lock.png");
			unlockImage = Image.createImage("/levelsImage/unlock.png");
			nextImage = Image.createImage("/levelsImage/next.png");
			prevImage = Image.createImage("/levelsImage/prev.png");
			System.out.println("Testing 000");
			// Unlike the other folders, the animation resources are numbered 1 to 10, so file i is
			// stored at index i-1 to fill slots 0 to 9.
			animationFrames = new Image[10];
			for (int i = 1; i <= 10; i++) {
				animationFrames[i-1] = Image
						.createImage("/animation/" + i + ".png");
			}

			System.out.println("Testing 222");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
