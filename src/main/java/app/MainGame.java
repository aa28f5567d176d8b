/*
 * Boots the game and serves as the shared hub that every screen reads. create queues all assets on
 * an AssetManager without blocking, builds the camera, viewport, batch and twelve default
 * BitmapFonts, and then shows LoadingScreen. After that, each render call pumps the manager. The
 * first frame in which update reports everything loaded fetches the atlas and switches to
 * SplashScreen. Until that switch, atlas is null, so no code may look up regions before it.
 */
package app;

import app.game.core.GameActivity;
import app.game.core.RewardedVideoListener;
import app.league.LoadingScreen;
import app.league.SplashScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

/**
 * The game: loads the assets behind LoadingScreen, then shows SplashScreen. Every screen reaches the
 * platform, the ads, the assets, the 440x740 viewport, the batch and the fonts through it.
 */
public class MainGame extends Game {
    /**
     * This key is used both to queue the atlas in create and to fetch it in render, so the two
     * uses must stay identical.
     */
    public static final String ATLAS = "images/game.atlas";

    public GameActivity activity;
    public RewardedVideoListener adService;
    public AssetManager assets;
    public TextureAtlas atlas;
    public OrthographicCamera camera;
    public Viewport viewport;
    public SpriteBatch batch;
    public BitmapFont font, titleFont, labelFont, smallFont, coinFont, hudFont, mediumFont, nameFont,
            mainFont, secondaryFont, bodyFont, numberFont;

    public MainGame(GameActivity activity, RewardedVideoListener adService) {
        this.activity = activity;
        this.adService = adService;
    }

    @Override
    public void create() {
        assets = new AssetManager();
        assets.load(ATLAS, TextureAtlas.class);
        for (String sound : new String[] {"nextButton", "backButton", "referee-whistle", "37159__soundauthor__soccer-knee-02"}) {
            assets.load("audio/" + sound + ".wav", Sound.class);
        }
        assets.load("audio/game-music.mp3", Music.class);
        assets.load("audio/cheer.mp3", Music.class);
        // Queues six textures, images/net1.png through images/net6.png.
        for (int i = 1; i <= 6; i++) {
            assets.load("images/net" + i + ".png", Texture.class);
        }

        camera = new OrthographicCamera();
        viewport = new Viewport(440, 740, camera);
        batch = new SpriteBatch();
        font = new BitmapFont();
        titleFont = new BitmapFont();
        labelFont = new BitmapFont();
        smallFont = new BitmapFont();
        coinFont = new BitmapFont();
        hudFont = new BitmapFont();
        mediumFont = new BitmapFont();
        nameFont = new BitmapFont();
        mainFont = new BitmapFont();
        secondaryFont = new BitmapFont();
        bodyFont = new BitmapFont();
        numberFont = new BitmapFont();
        setScreen(new LoadingScreen(this));
    }

    @Override
    public void render() {
        // A null atlas doubles as the "still loading" flag: each frame advances loading by one
        // update call. Once update returns true the atlas is fetched and the screen switched, and
        // the null check keeps this block from ever running again.
        if (atlas == null && assets.update()) {
            atlas = assets.get(ATLAS, TextureAtlas.class);
            setScreen(new SplashScreen(this));
        }
        // Runs after the possible switch, so the new screen already renders in this same frame.
        super.render();
    }
}
