package app.league;

import android.opengl.GLES20;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.MainGame;

/**
 * Settings screen: a full-screen stage with a back button, the six-digit coin counter and a window
 * with music, sound and vibration checkboxes, each read from and written straight back to the
 * launcher's preferences.
 */
public class SettingsScreen implements c.c.a.l {
	
	public c.c.a.v.a.h stage;

    public SettingsScreen(final MainGame game) {
    	
    	stage = new c.c.a.v.a.h();
    	stage.a_5 = game.viewport;    
    	
    	c.c.a.v.a.k.f background = new c.c.a.v.a.k.f(game.atlas.d("background-menu"));
    	stage.d.L(background);
    	 
    	c.c.a.v.a.k.j here = new c.c.a.v.a.k.j(null);
    	here.x = true;
        here.u0();
        stage.d.L(here);

        c.c.a.v.a.k.j window1 = new c.c.a.v.a.k.j(null);
        window1.t0((new c.c.a.v.a.l.m(game.atlas.d("tableButtons"))));
        
        c.c.a.v.a.l.m icon1 = new c.c.a.v.a.l.m(game.atlas.d("backBtn1"));
        c.c.a.v.a.l.m icon2 = new c.c.a.v.a.l.m(game.atlas.d("backBtn2"));
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = icon1;
        style.down = icon2;
        c.c.a.v.a.b_2 mainMenuButton = new ImageButton(style);
        c.c.a.v.a.k.b_2 cellMainMenu = window1.a0(mainMenuButton);
        cellMainMenu.e();
        cellMainMenu.h(-140);

        mainMenuButton.m(new c.c.a.v.a.g() {
            @Override
            public boolean i(c.c.a.v.a.f event, float x, float y,
                                   int pointer, int button) {
                // Click feedback is played only while "sound.enabled" is on; a missing key counts
                // as on.
                if(((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                	game.assets.i("audio/backButton.wav", c.c.a.n.b_2.class).K();
                }
                // Returning false leaves the event unhandled after the fade to the main menu has
                // been started.
                game.setScreen(new FadeTransition(game.currentScreen, new MainMenuScreen(game)));
                return false;
            }
        });

        c.c.a.v.a.k.b_2 cellButtons = here.a0(window1);
        cellButtons.e();
        cellButtons.h(-16);
        cellButtons.i(23);

        c.c.a.v.a.k.j window3 = new c.c.a.v.a.k.j(null);
        window3.t0((new c.c.a.v.a.l.m(game.atlas.d("tableCoin"))));
        
        // Pad the coin count with leading zeros to six digits
        String coinText = String.valueOf(((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0));
        // Pads to six digits, e.g. 42 becomes "000042"; a count of six or more digits is shown
        // unchanged.
        if(coinText.length() == 1){
        	coinText = "00000"+coinText;
		}else if(coinText.length() == 2){
			coinText = "0000"+coinText;
    	}else if(coinText.length() == 3){
    		coinText = "000"+coinText;
    	}else if(coinText.length() == 4){
			coinText = "00"+coinText;
    	}else if(coinText.length() == 5){
			coinText = "0"+coinText;
    	}
        
        c.c.a.v.a.k.b_2 cell3 = here.a0(window3);
        cell3.n();
        cell3.k();
        
		Label number = new Label(coinText, new Label.LabelStyle(game.font, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
		number.P(0.9f);
		window3.L(number);
        
		number.y(41,6);
		 
		// Ends the top row so the settings window is laid out on a row of its own.
		here.s0();
		
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = (new c.c.a.v.a.l.m(game.atlas.d("settingsWindow")));
        windowStyle.titleFont = game.titleFont;
        
        Window window2 = new Window("", windowStyle);
        window2.u0();  
        window2.H(370, 509);
                
        // Centres the 370x509 window on the point (220, 370), so the size must be set before this
        // line.
        window2.F((220 - window2.k_2/2), (370 - window2.l/2));
        
        c.c.a.v.a.k.b_2 cell4 = here.a0(window2);
        cell4.b(2);
        cell4.j(110);
        
        Label windowTitle = new Label("", new Label.LabelStyle(game.labelFont, new Color(203f/255f, 195f/255f, 220f/255f, 1f)));
        c.c.a.v.a.k.b_2 cell5 = window2.a0(windowTitle);
        cell5.b(2);
        cell5.j(35);
        
        // Row break before the music row; every later s0 call starts a new label and checkbox row.
        c.c.a.v.a.k.b_2 breakLineCheckBox = window2.s0();
        breakLineCheckBox.j(20);
        breakLineCheckBox.g(30);
        
        CheckBox.CheckBoxStyle checkBoxStyle = new CheckBox.CheckBoxStyle();
        checkBoxStyle.checkboxOn = new c.c.a.v.a.l.m(game.atlas.d("checkRadioOn"));
        checkBoxStyle.checkboxOff = new c.c.a.v.a.l.m(game.atlas.d("checkRadioOff"));
        checkBoxStyle.font = game.mediumFont;
                
        Label musicLabel = new Label("MÚSICA", new Label.LabelStyle(game.mediumFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
        c.c.a.v.a.k.b_2 cell12 = window2.a0(musicLabel);
        cell12.h(-30);
        
        final CheckBox musicCheckBox = new CheckBox("", checkBoxStyle);
        // Sets the checkbox from the stored preference without firing its change listener, so
        // opening the screen never restarts or stops the music.
        musicCheckBox.y0(((AndroidLauncher) game.activity).prefs.getBoolean("music.enabled", true), musicCheckBox.q0);
        
        musicCheckBox.m(new c.c.a.v.a.d_2() {
            @Override
            public boolean a(c.c.a.v.a.c_2 event) {
            	AndroidLauncher launcher = (AndroidLauncher) game.activity;
            	// Commits at once so the choice survives even if the app is closed before the
            	// screen is left.
            	launcher.prefsEditor.putBoolean("music.enabled", musicCheckBox.o0);
            	launcher.prefsEditor.commit();
            	
            	// Reads the value just committed, so music starts or stops to match the checkbox.
            	if(((AndroidLauncher) game.activity).prefs.getBoolean("music.enabled", true)) {
            		game.assets.i("audio/game-music.mp3", c.c.a.n.a_2.class).K();
            	}else{
            		game.assets.i("audio/game-music.mp3", c.c.a.n.a_2.class).M();
            	}
            	
                return false;
            }
        });
        
        c.c.a.v.a.k.b_2 cell10 = window2.a0(musicCheckBox);
        cell10.h(-5);
		
        c.c.a.v.a.k.b_2 breakLineCheckBox2 = window2.s0();
        breakLineCheckBox2.g(30);
		
        Label label = new Label("SOM", new Label.LabelStyle(game.mediumFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
        c.c.a.v.a.k.b_2 cell11 = window2.a0(label);
        cell11.h(-30);
        
		final CheckBox soundCheckBox = new CheckBox("", checkBoxStyle);
		soundCheckBox.y0(((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true), soundCheckBox.q0);
		
		soundCheckBox.m(new c.c.a.v.a.d_2() {
            @Override
            public boolean a(c.c.a.v.a.c_2 event) {
                AndroidLauncher launcher = (AndroidLauncher) game.activity;
                launcher.prefsEditor.putBoolean("sound.enabled", soundCheckBox.o0);
                launcher.prefsEditor.commit();
                
                return false;
            }
        });
		
		c.c.a.v.a.k.b_2 cell7 = window2.a0(soundCheckBox);
        cell7 .h(-5);
        
		window2.s0();
		
		Label label2 = new Label("VIBRAÇÃO", new Label.LabelStyle(game.mediumFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
        c.c.a.v.a.k.b_2 cell13 = window2.a0(label2);
        cell13.i(30);
        
		final CheckBox vibrationCheckBox = new CheckBox("", checkBoxStyle);
		vibrationCheckBox.y0(((AndroidLauncher) game.activity).prefs.getBoolean("vibration.enabled", true), vibrationCheckBox.q0);
		
		vibrationCheckBox.m(new c.c.a.v.a.d_2() {
            @Override
            public boolean a(c.c.a.v.a.c_2 event) {
                AndroidLauncher launcher = (AndroidLauncher) game.activity;
                launcher.prefsEditor.putBoolean("vibration.enabled", vibrationCheckBox.o0);
                launcher.prefsEditor.commit();
                
                return false;
            }
        });
		
		c.c.a.v.a.k.b_2 cell8 = window2.a0(vibrationCheckBox);
        cell8.i(5);
    }
    
    @Override
    public void V() {
    	((c.c.a.o.a.x) a.a.a.a.a_2.f_3).f(stage);
    }

    @Override
    public void W(float delta) {
    	// Clears to opaque black each frame before the stage is updated and drawn.
    	GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
    	GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    	stage.v();
    	stage.z();
    }

    @Override
    public void Y() {
    }

    @Override
    public void e() {
    }

    @Override
    public void l() {
    	
    }

	@Override
	public void X(int width, int height) {
		// Keeps the viewport matched to the new surface size; false leaves the camera where it is.
		stage.a_5.d(width, height, false);
	}
}
