/*
 * Full-screen high-score table with four views chosen by mode: 0 lists the local ScoreStore
 * arrays, while 1, 2 and 3 request a day, month or year ranking over HTTP and list the names,
 * scores and countries held by the StatusParser. The left soft key opens a menu overlay (paused),
 * and choosing an item there runs selectMode. For the remote views, selectMode sets the shared
 * fetching flag and starts a LoaderTask thread. While fetching is true, key input is ignored and
 * paint shows a loading animation in place of the table. handleScoreResponse fetches a URL through
 * HttpFetcher, hands a reply that starts with <Root> to the parser or otherwise falls back to mode
 * 0 with an error alert, and closes the overlay.
 */
package app;

import java.util.Calendar;
import java.util.Timer;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScoreCanvas extends Canvas {
	private MainMenuCanvas menu;
	private HttpFetcher fetcher;
	private StatusParser parser;
	/**
	 * View selector: it picks the data source in paint and also indexes
	 * AppResources.headingMenuItems for the title bar. It is volatile because handleScoreResponse
	 * can reset it outside the UI thread.
	 */
	volatile int mode = 0;
	private int frameIndex = 0;
        /**
         * Static, so it is shared by every ScoreCanvas. While it is true, keyPressed ignores all
         * keys, tapping never reaches selectMode, and paint draws the animation instead of the
         * table.
         */
        public static volatile boolean fetching = false;
        /**
         * True while the menu overlay is shown. In that state the soft keys show the yes and no
         * images, and taps are passed to the menu.
         */
        private volatile boolean paused = false;
	/**
	 * Created by startClock and cancelled and set to null when the right soft key leaves the
	 * screen, so a later startClock builds a fresh Timer.
	 */
	private Timer clock;
	private int ticks = 0;

        public ScoreCanvas(MainMenuCanvas menu){
                this.menu = menu;
                setFullScreenMode(true);
                getWidth();
                getHeight();
                fetcher = new HttpFetcher();
		parser = new StatusParser(this);
        }

	public final void paint(Graphics g){
		try {
                g.setFont(AppResources.fontRegular);
                g.setColor(0xffffff);
                g.fillRect(0, 0, getWidth(), getHeight());
		if (GameImages.background != null) g.drawImage(GameImages.background, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);

	
		if (GameImages.transparentImage != null) {
			g.drawImage(GameImages.transparentImage, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);			
                        g.drawImage(GameImages.transparentImage, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);			
		}
		// The table starts two row heights down, leaving room for the title bar. Example: with a
		// font height of 14, lh is 16 and heading_height is 32; at a width of 240, colwidth is
		// (240-4)/3 = 78.
		int heading_height = (AppResources.fontRegular.getHeight() + 2) << 1;
		int heading_margin = 2;
		int colwidth = (getWidth() - 2 * heading_margin) / 3;
                
		g.setColor(0x993399);
		if (fetching == false) {
	
			// The local view counts the ScoreStore arrays, and the remote views count the names
			// parsed from the server reply.
			int entrycount = 0;

			if (mode == 0) {
				entrycount = ScoreStore.scores.length;
			} else {
				entrycount = parser.names.size();
			}
			
			g.setColor(0);
			int cols = 3;
			int le;
			int lh = (AppResources.fontRegular.getHeight() + 2);
			// Draws entrycount+2 horizontal rules, which bound the header row and every entry row.
			// With 10 entries and lh 16, that gives 12 lines from y=32 down to y=32+11*16=208.
			for(le = 0;le <= entrycount + 1;le++)
				g.drawLine(heading_margin, heading_height + (le * lh), heading_margin + (colwidth * cols), heading_height + (le * lh));
			// Draws cols+1 vertical rules down to (entrycount+3)*lh. Because heading_height equals
			// 2*lh, this ends on the last horizontal rule; with 10 entries both end at 208.
			for(le = 0;le <= cols;le++)
				g.drawLine(heading_margin + (le * colwidth), heading_height, heading_margin + (le * colwidth), ((entrycount + 3) * lh));
			
			try {
				String title = "";
                                                g.setFont(AppResources.fontRegular);
                                                title = AppResources.headingMenuItems[mode];
                                                // A title bar in the bold font is drawn across the
                                                // top only when the menu item text for the current
                                                // mode is non-empty, and the title is centred by
                                                // half its string width.
                                                if (title.length() > 0) {
                                                    g.setFont(AppResources.fontBold);
                                                    g.setColor(0x6F4DB2);
						    g.fillRect(0, 0, getWidth(), (AppResources.fontBold.getHeight() + 2));
						    g.setColor(255, 255, 255);
                                                    g.setFont(AppResources.fontBold);
                                                    g.setColor(0xffffff);
						    g.drawString(title, (getWidth() / 2) - (AppResources.fontBold.stringWidth(title) / 2), 0, Graphics.TOP | Graphics.LEFT);
                                                    g.setFont(AppResources.fontRegular);
                                                }
						g.setColor(255, 255, 255);
			// Row 0 holds the three column labels and rows 1 to entrycount hold the data. Each
			// row's text sits 1 pixel below its rule, at heading_height + i*lh, and is centred in
			// its column.
			for (int i = 0; i <= entrycount; i++) {
				if (i == 0) {
					g.drawString(AppResources.headingNameLabel,
					        heading_margin + (colwidth / 2), heading_height
							+ (i * lh) + 1,
							Graphics.TOP | Graphics.HCENTER);
					g.drawString(AppResources.headingScoreLabel,
							heading_margin + colwidth + (colwidth / 2),
							heading_height + (i * lh) + 1,
							Graphics.TOP | Graphics.HCENTER);
					g.drawString(AppResources.headingCountryLabel,
							heading_margin + (colwidth * 2)
									+ (colwidth / 2), heading_height
									+ (i * lh) + 1,
							Graphics.TOP | Graphics.HCENTER);
				} else {
					if (mode == 0) {
						if (ScoreStore.scores == null)
							continue;
						if (ScoreStore.names == null)
							continue;
						// A local row with a null name is left blank. The third column always
						// shows N/A because local records store no country.
						if(ScoreStore.names[i - 1] != null){
							g.drawString(ScoreStore.names[i - 1],
									heading_margin + (colwidth / 2),
									heading_height + (i * lh) + 1,
									Graphics.TOP | Graphics.HCENTER);
							g.drawString("" + ScoreStore.scores[i - 1],
									heading_margin + colwidth
											+ (colwidth / 2),
									heading_height + (i * lh) + 1,
									Graphics.TOP | Graphics.HCENTER);
							g.drawString("N/A", heading_margin + 2
									* colwidth + (colwidth / 2),
									heading_height + (i * lh) + 1,
									Graphics.TOP | Graphics.HCENTER);
						}
					} else {
						// Each remote row has its own try block, so an exception while reading one
						// row is printed and the loop goes on to the next row.
						try {
							if (parser.names == null)
								continue;
							if (parser.scores == null)
								continue;
							if (parser.countries == null)
								continue;
							g.drawString(parser.names.elementAt(i - 1).toString(),
									heading_margin + (colwidth / 2),
									heading_height + (i * lh) + 1,
									Graphics.TOP | Graphics.HCENTER);
							g.drawString(parser.scores
											.elementAt(i - 1).toString(),
									heading_margin + colwidth
											+ (colwidth / 2),
									heading_height + (i * lh) + 1,
									Graphics.TOP | Graphics.HCENTER);
							g.drawString(parser.countries
											.elementAt(i - 1).toString(),
									heading_margin + 2 * colwidth
											+ (colwidth / 2),
									heading_height + (i * lh) + 1,
									Graphics.TOP | Graphics.HCENTER);
						} catch (Exception es) {
							es.printStackTrace();
						}
					}
				}
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			
			    // The overlay is drawn after the table so the menu sits on top of the dimmed list.
			    if (paused) {
					g.drawImage(GameImages.transparentImage, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
					menu.menuScreen.drawMenu(g);
					
                                         }
			
                // Restores a full-screen clip so that any clip left by earlier drawing cannot cut
                // the animation or the soft-key images.
                g.setClip(0, 0, getWidth(), getHeight());
		// loading animation while scores are fetched
		if (fetching) {
			// frameIndex runs from 0 to 9, matching the 10 animation frames, and advances by one
			// on each paint. The animation speed therefore follows the repaint rate.
			if (frameIndex > 9) {
				frameIndex = 0;
			}			
			g.drawImage(GameImages.transparentImage, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
			g.drawImage(GameImages.animationFrames[frameIndex],
					getWidth() / 2,
					getHeight() / 2,
					Graphics.VCENTER | Graphics.HCENTER);						
			frameIndex++;
		}
		// The soft-key images reflect the state: option and back in normal view, yes and no while
		// the menu is open.
		if(!paused)
                    drawMenuButtons(g, GameImages.optionImage, GameImages.backButton);
                else drawMenuButtons(g, GameImages.yesImage, GameImages.noImage);
                g.setFont(AppResources.fontRegular);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
	}

           /**
            * Anchors the left image to the bottom-left corner and the right image to the
            * bottom-right corner; a null image is simply not drawn.
            */
           private void drawMenuButtons(Graphics g, Image softkeyLeft, 
                                         Image softkeyRight) {
            if ((softkeyLeft != null) || (softkeyRight != null)) 
               {
		if (softkeyLeft != null) {
			g.drawImage(softkeyLeft, 0, getHeight(), Graphics.BOTTOM | Graphics.LEFT);
                }

                	if (softkeyRight != null) {
				g.drawImage(softkeyRight,
						getWidth(), 
						getHeight(),
						Graphics.BOTTOM | Graphics.RIGHT);
                                }
                g.setFont(AppResources.fontRegular);
            }
            
            return;
        }
		 
		/**
		 * Maps a menu index to a view. Index 0 shows the local table at once, and indices 1 to 3
		 * start a remote fetch. Any other index changes nothing.
		 */
		private void selectMode(int keyCode) {
			Calendar cal = Calendar.getInstance();
			System.out.println("Date: "
					+ cal.getTime());
			long dd = cal.get(Calendar.DAY_OF_MONTH);
			long mm = cal.get(Calendar.MONTH);
			// Calendar.MONTH counts from 0, so 1 is added. No zero padding is applied, so month
			// index 2 becomes 3 in the yy-mm-dd string.
			mm = mm + 1;
			long yy = cal.get(Calendar.YEAR);
			String date = yy + "-" + mm + "-" + dd;
			System.out.println("dd: " + dd + " mm: " + mm + " yy: " + yy);
			// Only the local choice clears paused here. For the remote choices, the overlay stays
			// open until handleScoreResponse clears it.
			if (keyCode == 0) {
				fetching = false;
				mode = keyCode;
				paused = false;
			} else if (keyCode == 1) {
				mode = keyCode;
				fetching = true;
				// The remote views differ only in the sort parameter (day, month or year); each
				// asks for 10 records for the current date.
				String url = "http://www.scoreboard.example/misc/getscore.aspx?date=" + date + "&Pid=" + "YOUR_PID" + "&sort=day&totalRec=" + 10;
				System.out.println("URL: " + url);
				fetchScores(url);
			} else if (keyCode == 2) {
				mode = keyCode;
				fetching = true;
				String url = "http://www.scoreboard.example/misc/getscore.aspx?date=" + date + "&Pid=" + "YOUR_PID" + "&sort=month&totalRec=" + 10;
				System.out.println("URL: " + url);
				fetchScores(url);
			} else if (keyCode == 3) {
				mode = keyCode;
				fetching = true;
				String url = "http://www.scoreboard.example/misc/getscore.aspx?date=" + date + "&Pid=" + "YOUR_PID" + "&sort=year&totalRec="
						+ 10;
				System.out.println("URL: " + url);
				fetchScores(url);
			}
		}
		
		/**
		 * Runs the request on a separate thread through LoaderTask, so the UI thread keeps
		 * painting the animation. A failure to start the thread is only printed.
		 */
		private void fetchScores(String url) {
			try {
				Thread cthread = new Thread(new LoaderTask(this, url));
				cthread.start();
			} catch (Exception e) {
				
				System.out.println("Tinvokeapp: Exception Found = " + e);
			}
		}

		/**
		 * A touch is passed to the menu only while the overlay is shown, so the menu can update
		 * its highlight before the release applies it.
		 */
		protected final void pointerPressed(int x, int y) {
			if(paused)menu.menuScreen.setTouch(x, y);	
			repaint();
		}
		
		/**
		 * Taps inside the left or right softkey image area act as the -6 and -7 keys; the left
		 * zone extends 10 pixels past the image width. Any other tap applies the highlighted menu
		 * item, but only while paused and no list is loading.
		 */
		protected final void pointerReleased(int x, int y) {			
			if (x > 0
					&& x < 10 + GameImages.optionImage.getWidth()
					&& y > getHeight() - GameImages.optionImage.getHeight()
					&& y < getHeight()) {
				keyPressed(-6);
			} else if (x > getWidth() - (10 + GameImages.backButton.getWidth())
					&& x < getWidth()
					&& y > getHeight() - GameImages.backButton.getHeight()
					&& y < getHeight()) {

				keyPressed(-7);
			} else {
				if(paused && !fetching)
				selectMode(menu.menuScreen.selectedIndex);
			}

			repaint();
                }
                
                /**
                 * Left soft key (-6): opens the menu with the heading items, or applies the
                 * highlighted item if the menu is already open. Right soft key (-7): closes the
                 * menu, or resets mode to 0, stops the clock and returns to the main menu. Centre
                 * key (-5 or 5): applies the selection only while the menu is open. A repaint
                 * always follows, even when a fetch makes the key be ignored.
                 */
                public final void keyPressed(int action) {
		    if(!fetching){
					switch (action) {
					case -6: // left soft key
					    if(!paused){
						menu.menuScreen.setItems(AppResources.headingMenuItems, GameImages.menuBarTop,
								GameImages.menuBar, 0, getWidth(), 0, getHeight());
						paused = true;
					    }
					    else if(paused)
						selectMode(menu.menuScreen.selectedIndex);
						break;
					case -7: // right soft key
						if (!paused) {
						    mode = 0;
                                                    
	            				    if(clock != null){
	            					clock.cancel();
	            					clock = null;
	            				    }
						    menu.showMainMenu();
						}
						else if (paused) {
						    paused = false;	
						}

						break;
					case -5:
					case Canvas.KEY_NUM5:
					    if(paused)
						selectMode(menu.menuScreen.selectedIndex);
						break;
					}
		    }
			repaint();
		}
		/**
		 * Does nothing if a Timer already exists. Otherwise the ActionTimerTask first fires after
		 * 100 ms and then every 1000 ms.
		 */
		public final void startClock() {
			if (clock == null) {
				clock = new Timer();
				clock.schedule(new ActionTimerTask(this), 100L, 1000L);
			}
		}

		/**
		 * Each tick forces a repaint, which also steps the loading animation by one frame.
		 */
		public final void tick() {
			ticks++;
			repaint();			
		}

		/**
		 * Blocks on the HTTP fetch, so it must run off the UI thread. A reply starting with <Root>
		 * goes to the parser unchanged. Any other reply switches to the local view, clears
		 * fetching and shows an error alert for 2000 ms.
		 */
		static void handleScoreResponse(ScoreCanvas canvas, String url) {
			String response = canvas.fetcher.fetchUrl(url.trim());
			System.out.println("Score Response: " + response);
			if (response.startsWith("<Root>")) {
				canvas.parser.setXml(response);
			} else {
				canvas.mode = 0;
				fetching = false;
				String message = "No record found. Please try again later.";
				String title = "";
				try {
					Alert alert = new Alert(title, message, null, AlertType.ERROR);
					alert.setTimeout(2000);
					canvas.menu.splash.midlet.showScreen(alert);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			// This runs after either branch, so the menu overlay is closed whether the fetch
			// succeeded or failed.
			canvas.paused = false;
		}		
		
}
