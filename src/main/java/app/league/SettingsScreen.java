/*
 * Builds a settings screen on its own stage: a top bar with a back button and a zero-padded coin
 * count, then a window of music, sound and vibration checkboxes. Each checkbox starts from its
 * stored preference, defaulting to on. Its listener writes the checkbox state back and commits at
 * once, and the music one also starts or stops the game music. The back button plays a click sound
 * when sound is enabled and fades to a new main menu. All layout happens in the constructor, and
 * show must run before the stage receives touches.
 */
package app.league;

import android.opengl.GLES20;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SettingsScreen implements Screen {
	
	/**
	 * Owned by this screen; show makes it the input processor, and render acts and draws it every
	 * frame.
	 */
	public Stage stage;

    public SettingsScreen(final MainGame game) {
    	
    	stage = new Stage();
    	// Uses the game's shared viewport, so resize below updates that same object.
    	stage.viewport = game.viewport;    
    	
    	// Added to the root before the table so it is drawn behind it, since scene2d draws
    	// children in the order they were added.
    	Image background = new Image(game.atlas.findRegion("background-menu"));
    	stage.root.addActor(background);
    	 
    	Table rootTable = new Table(null);
    	// Sized to the whole stage, with top() pushing the rows to the upper edge instead of
    	// centring them.
    	rootTable.fillParent = true;
        rootTable.top();
        stage.root.addActor(rootTable);

        Table buttonsTable = new Table(null);
        buttonsTable.setBackground((new TextureRegionDrawable(game.atlas.findRegion("tableButtons"))));
        
        TextureRegionDrawable backUpIcon = new TextureRegionDrawable(game.atlas.findRegion("backBtn1"));
        TextureRegionDrawable backDownIcon = new TextureRegionDrawable(game.atlas.findRegion("backBtn2"));
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = backUpIcon;
        style.down = backDownIcon;
        Actor mainMenuButton = new ImageButton(style);
        Cell cellMainMenu = buttonsTable.add(mainMenuButton);
        cellMainMenu.left();
        cellMainMenu.padLeft(-140);

        mainMenuButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                   int pointer, int button) {
                if(((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                	game.assets.get("audio/backButton.wav", Sound.class).play();
                }
                // A fresh MainMenuScreen is built on every press, and FadeTransition receives both
                // the outgoing and the incoming screen.
                game.setScreen(new FadeTransition(game.currentScreen, new MainMenuScreen(game)));
                // False leaves the touch unclaimed, so no touchUp is routed to this listener.
                return false;
            }
        });

        Cell cellButtons = rootTable.add(buttonsTable);
        cellButtons.left();
        cellButtons.padLeft(-16);
        cellButtons.padRight(23);

        Table coinTable = new Table(null);
        coinTable.setBackground((new TextureRegionDrawable(game.atlas.findRegion("tableCoin"))));
        
        // Pad the coin count with leading zeros to six digits
        String coinText = String.valueOf(((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0));
        // Example: 42 has length 2 and becomes "000042", while counts of six digits or more pass
        // through unchanged.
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
        
        Cell coinCell = rootTable.add(coinTable);
        coinCell.expandX();
        coinCell.right();
        
		// Each channel is divided by 255 because Color takes components in the 0–1 range.
		Label coinLabel = new Label(coinText, new Label.LabelStyle(game.font, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
		coinLabel.setFontScale(0.9f);
		coinTable.addActor(coinLabel);
        
		coinLabel.y(41,6);
		 
		// Ends the top-bar row; the window added next spans both of its columns through
		// colspan(2).
		rootTable.row();
		
        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.background = (new TextureRegionDrawable(game.atlas.findRegion("settingsWindow")));
        windowStyle.titleFont = game.titleFont;
        
        Window settingsWindow = new Window("", windowStyle);
        settingsWindow.top();  
        settingsWindow.setSize(370, 509);
                
        // Centres the window on (220, 370): with the size set above, x = 220 − 370/2 = 35 and y =
        // 370 − 509/2 = 115.5.
        settingsWindow.setPosition((220 - settingsWindow.width/2), (370 - settingsWindow.height/2));
        
        Cell windowCell = rootTable.add(settingsWindow);
        windowCell.colspan(2);
        windowCell.padTop(110);
        
        // The title label has empty text and only reserves the 35-unit gap above the checkbox
        // rows.
        Label windowTitle = new Label("", new Label.LabelStyle(game.labelFont, new Color(203f/255f, 195f/255f, 220f/255f, 1f)));
        Cell titleCell = settingsWindow.add(windowTitle);
        titleCell.colspan(2);
        titleCell.padTop(35);
        
        // Row break before the music row; each later row() starts a new label and checkbox row.
        Cell breakLineCheckBox = settingsWindow.row();
        breakLineCheckBox.padTop(20);
        breakLineCheckBox.padBottom(30);
        
        // One style object is shared by all three checkboxes, so changing it changes them all.
        CheckBox.CheckBoxStyle checkBoxStyle = new CheckBox.CheckBoxStyle();
        checkBoxStyle.checkboxOn = new TextureRegionDrawable(game.atlas.findRegion("checkRadioOn"));
        checkBoxStyle.checkboxOff = new TextureRegionDrawable(game.atlas.findRegion("checkRadioOff"));
        checkBoxStyle.font = game.mediumFont;
                
        Label musicLabel = new Label("MÚSICA", new Label.LabelStyle(game.mediumFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
        Cell musicLabelCell = settingsWindow.add(musicLabel);
        musicLabelCell.padLeft(-30);
        
        final CheckBox musicCheckBox = new CheckBox("", checkBoxStyle);
        // Starts from the stored value, which is on when nothing is stored yet.
        musicCheckBox.setChecked(((AndroidLauncher) game.activity).prefs.getBoolean("music.enabled", true), musicCheckBox.programmaticChangeEvents);
        
        // handle runs for the events the checkbox receives and writes its current checked state
        // each time. It commits so the value is stored before the music check below.
        musicCheckBox.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
            	AndroidLauncher launcher = (AndroidLauncher) game.activity;
            	launcher.prefsEditor.putBoolean("music.enabled", musicCheckBox.isChecked);
            	launcher.prefsEditor.commit();
            	
            	// Reads back the value just committed, so playback follows the checkbox: checked
            	// plays the music asset, unchecked stops it.
            	if(((AndroidLauncher) game.activity).prefs.getBoolean("music.enabled", true)) {
            		// The music must already be loaded in the asset manager, because get fails for
            		// an asset that is not loaded.
            		game.assets.get("audio/game-music.mp3", Music.class).play();
            	}else{
            		game.assets.get("audio/game-music.mp3", Music.class).stop();
            	}
            	
                return false;
            }
        });
        
        Cell musicCheckBoxCell = settingsWindow.add(musicCheckBox);
        musicCheckBoxCell.padLeft(-5);
		
        Cell breakLineCheckBox2 = settingsWindow.row();
        breakLineCheckBox2.padBottom(30);
		
        Label soundLabel = new Label("SOM", new Label.LabelStyle(game.mediumFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
        Cell soundLabelCell = settingsWindow.add(soundLabel);
        soundLabelCell.padLeft(-30);
        
		final CheckBox soundCheckBox = new CheckBox("", checkBoxStyle);
		// This is the flag that BuyItemListener and the back button check before playing their
		// click sounds.
		soundCheckBox.setChecked(((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true), soundCheckBox.programmaticChangeEvents);
		
		soundCheckBox.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                AndroidLauncher launcher = (AndroidLauncher) game.activity;
                // The value is only stored here; it takes effect the next time a click sound is
                // about to play.
                launcher.prefsEditor.putBoolean("sound.enabled", soundCheckBox.isChecked);
                launcher.prefsEditor.commit();
                
                return false;
            }
        });
		
		Cell soundCheckBoxCell = settingsWindow.add(soundCheckBox);
        soundCheckBoxCell .padLeft(-5);
        
		settingsWindow.row();
		
		Label vibrationLabel = new Label("VIBRAÇÃO", new Label.LabelStyle(game.mediumFont, new Color(242f/255f, 203f/255f, 53f/255f, 1f)));
        Cell vibrationLabelCell = settingsWindow.add(vibrationLabel);
        vibrationLabelCell.padRight(30);
        
		final CheckBox vibrationCheckBox = new CheckBox("", checkBoxStyle);
		vibrationCheckBox.setChecked(((AndroidLauncher) game.activity).prefs.getBoolean("vibration.enabled", true), vibrationCheckBox.programmaticChangeEvents);
		
		vibrationCheckBox.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                AndroidLauncher launcher = (AndroidLauncher) game.activity;
                launcher.prefsEditor.putBoolean("vibration.enabled", vibrationCheckBox.isChecked);
                launcher.prefsEditor.commit();
                
                return false;
            }
        });
		
		Cell vibrationCheckBoxCell = settingsWindow.add(vibrationCheckBox);
        vibrationCheckBoxCell.padRight(5);
    }
    
    @Override
    public void show() {
    	((AndroidInput) Gdx.input).setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
    	// Clears to opaque black each frame, then act updates the actors before draw renders them.
    	GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
    	GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    	stage.act();
    	stage.draw();
    }

    @Override
    public void pause() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void resume() {
    	
    }

	@Override
	public void resize(int width, int height) {
		// false keeps the camera where it is instead of recentring it on the new size.
		stage.viewport.update(width, height, false);
	}
}
