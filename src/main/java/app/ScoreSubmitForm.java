/*
 * Form for entering a player name next to a read-only score after play. Submit with a trimmed name
 * of at least 2 characters saves the score to the local ScoreStore. It then starts a SyncRunner
 * thread and returns to the main menu. A shorter name shows a modal error alert, and dismissing it
 * returns to the form. submitScore builds the upload URL from the percent-encoded name and the
 * score, and sends it with sendRequest, ignoring the reply.
 */
package app;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class ScoreSubmitForm extends Form implements CommandListener  {
	
	private TextField nameField;
	private TextField scoreField;
	private Command submitCommand;
	private Command cancelCommand;
	/**
	 * Set by showForm and used both for the local save and for the upload URL.
	 */
	private int score = 0;
	private LevelManager owner;
        ScoreSubmitForm(LevelManager owner) {
            super("Score Submition Form");
            this.owner = owner;
        }
	
	/**
	 * Called again for each new score. It removes the previous items and commands before building
	 * fresh fields, so commands never accumulate on the reused form. The name field accepts at
	 * most 8 characters.
	 */
	public final void showForm(int score){
		this.score = score;
		try {
			deleteAll();
			if (submitCommand != null) {
				removeCommand(submitCommand);
			}
			if (cancelCommand != null) {
				removeCommand(cancelCommand);
			}
			deleteAll();

		} catch (Exception e) {
			System.out.println("In setForm: " + e);
		}
			nameField = new TextField("Enter your name:", "", 8, TextField.ANY);
			scoreField = new TextField("Your score:", "" + score, 8, TextField.UNEDITABLE);
			submitCommand = new Command("Submit", Command.OK, 5);
			cancelCommand = new Command("Cancel", Command.CANCEL, 2);
			append(nameField);
			append(scoreField);
			this.addCommand(submitCommand);
			this.addCommand(cancelCommand);
			setCommandListener(this);
			owner.host.navigator.splash.midlet.showScreen(this);
	}
	
        public final void commandAction(Command command, Displayable displayable) {
       	 if(command == submitCommand){
       		 // The trimmed name must be longer than one character; a single letter or blanks-only
       		 // input is rejected.
       		 if(nameField.getString().trim().length()>1) {
       		owner.host.navigator.scoreStore.saveScore(nameField.getString().trim(), score);
       		 try {
       			 // Upload runs on its own thread via SyncRunner so the HTTP call does not block
       			 // the command callback; the screen switches to the main menu right away.
       			 Thread cthread = new Thread(new SyncRunner(this));
       			 cthread.start();
       		 } catch (Exception e) {
       			 System.out.println("Tinvokeapp: Exception Found = " + e);
       		 }
       		owner.host.navigator.showMainMenu();
       		 }
       		 else {
       			 Alert alert = null;
       			 String message = "Please enter your name";
    	    	 String title = "Error";
    	    	 try {
    	    		 alert = new Alert(title, message, null, AlertType.ERROR);
    	    		 // A timeout of -2 is Alert.FOREVER, so the alert stays up until its dismiss
    	    		 // command is chosen. That command is then handled by this listener.
    	    		 alert.setTimeout(-2);
    	    		 alert.addCommand(Alert.DISMISS_COMMAND);   	    		 
    	    		 owner.host.navigator.splash.midlet.showScreen(alert);
                         } catch (Exception e) {
                             e.printStackTrace();
                         }
       		 }
       	 }else if(command == cancelCommand){
       		owner.host.navigator.showMainMenu();
       	 }else if(command == Alert.DISMISS_COMMAND){
       		owner.host.navigator.splash.midlet.showScreen(this);
       	 }
        }
        
	/**
	 * Returns the response body, or "Nodata" if opening the connection or stream fails or any
	 * exception occurs.
	 */
	private static String sendRequest(String url) {

                StringBuffer sb = new StringBuffer();
                
                int ch =0;
                long length =0;
                String data = "Nodata";
                HttpConnection hc = null;
                InputStream is = null;
                try{
                    System.out.println(" Score submit Url() =  "+url);
                        try {
                                hc=(HttpConnection)Connector.open(url);
                        }catch(Exception ex) {
                                data = "Nodata";
                                return data;
                        }
                        try {
                                is=hc.openInputStream();
                        }catch(IOException ex) {
                                if(hc!=null){
                                        hc.close();
                                }
                                data = "Nodata";
                                return data;
                        }
                        length=hc.getLength();
                        // When the server reports a length, exactly that many reads are made and
                        // any -1 is skipped; otherwise reading continues until end of stream. Each
                        // byte becomes one char, so a multi-byte UTF-8 character turns into
                        // several chars.
                        if(length != -1) {
                                for(int i=0; i < length; i++) {
                                        ch=is.read();
                                        if(ch!=-1)
                                                sb.append((char)ch);
                                }
                        }else {
                                while((ch=is.read())!=-1) {
                                        is.available();
                                        sb.append((char) ch);
                                }
                        }

                        is.close();
                        hc.close();

                        System.out.println("Successs ====== " +sb.toString());
                        return sb.toString();
                }catch (ConnectionNotFoundException exception) {

                        data = "Nodata";

                } catch (SecurityException exception) {

                    data = "Nodata";
                } catch (java.io.IOException ex) {
                        
                        data = "Nodata";
                }catch(Exception ex) {
                    
                    data = "Nodata";
                }
                return data;
          }

	// percent-encodes a value for use in a URL query string
	private static String encodeParam(String value) {
		byte[] bytes;
		try {
			// If UTF-8 is unavailable, the platform default encoding is used instead.
			bytes = value.getBytes("UTF-8");
		} catch (UnsupportedEncodingException ex) {
			bytes = value.getBytes();
		}
		StringBuffer sb = new StringBuffer();
		// Letters and digits pass through, and every other byte becomes %XX in upper-case hex; a
		// space gives %20, not +. For example, "a b" becomes "a%20b", and "é" (UTF-8 bytes C3 A9)
		// becomes "%C3%A9".
		for (int i = 0; i < bytes.length; i++) {
			int ch = bytes[i] & 0xff;
			if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')) {
				sb.append((char) ch);
			} else {
				sb.append('%');
				sb.append("0123456789ABCDEF".charAt(ch >> 4));
				sb.append("0123456789ABCDEF".charAt(ch & 0xf));
			}
		}
		return sb.toString();
	}
	
	  static void submitScore(ScoreSubmitForm form) {
		  // The trimmed name is encoded before it goes into the query string, while the score is
		  // appended as a plain decimal number.
		  String url = "http://www.scoreboard.example/misc/SubScore.aspx?name=" + encodeParam(form.nameField.getString().trim()) + "&score=" + form.score + "&Pid=" + "YOUR_PID";
		  ScoreSubmitForm.sendRequest(url);		 
	  }
	
}
