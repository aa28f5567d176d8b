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
import core.GameContext;

/**
 * The game: loads the assets behind LoadingScreen, then shows SplashScreen. Every screen reaches the
 * platform, the ads, the assets, the 440x740 viewport, the batch and the fonts through it.
 */
public class MainGame extends Game {
    public static final String ATLAS = "images/game.atlas";

    public GameActivity activity;
    public RewardedVideoListener adService;
    public c.c.a.m.d_2 assets;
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
        GameContext.game = a.a.a.a.a_2.c_4;
        GameContext.graphics = a.a.a.a.a_2.d;
        GameContext.input = a.a.a.a.a_2.f_3;
        GameContext.files = a.a.a.a.a_2.g;

        assets = new c.c.a.m.d_2();
        assets.load(ATLAS, TextureAtlas.class);
        for (String sound : new String[] {"nextButton", "backButton", "referee-whistle", "37159__soundauthor__soccer-knee-02"}) {
            assets.load("audio/" + sound + ".wav", c.c.a.n.b_2.class);
        }
        assets.load("audio/game-music.mp3", c.c.a.n.a_2.class);
        assets.load("audio/cheer.mp3", c.c.a.n.a_2.class);
        for (int i = 1; i <= 6; i++) {
            assets.load("images/net" + i + ".png", c.c.a.q.j.class);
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
        if (atlas == null && assets.update()) {
            atlas = assets.i(ATLAS, TextureAtlas.class);
            setScreen(new SplashScreen(this));
        }
        super.render();
    }
}
