/*
 * Runs a match in which two pucks knock a ball toward two goal lines, using libGDX for drawing and
 * input and Box2D with box2dLights for physics and lighting. The constructor reads the fixture
 * from preferences and builds the world, pucks, ball, lights and start overlay. render calls
 * update and then draws the frame, while the InputProcessor callbacks drive puck dragging in
 * normal play or aiming and kicking in penalty mode. update advances the clock, cards, goals and
 * penalty turns through shared flags such as waitingStart, paused, matchEnded, penaltyMode and
 * homeTurn, and once matchEnded is set it counts frames before calling finishMatch, which pays
 * coins and builds the result menu. The quit, retry and extra-time ConfirmDialogs are built with
 * codes 0, 5 and 6, the cases onItemSelected handles; rewarded videos set pendingAction, which
 * update applies once the ad service raises rewardedRequested, and showResults saves home-leg
 * scores that a later away-leg constructor reads back.
 */
package app.league;

import android.opengl.GLES20;

import com.belmerio.aircampeonato.AndroidLauncher;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;

import app.MainGame;
import app.audio.AudioHolder;
import app.game.AltPlayerPickCallback;
import app.game.AltShadowPlayer;
import app.game.Bridge;
import app.game.FieldBuilder;
import app.game.OpponentAi;
import app.game.Ball;
import app.game.PlayerPickCallback;
import app.game.Puck;
import app.game.ShadowPlayer;
import app.game.AimingPath;
import app.game.TeamData;
import app.game.ScoreboardPanel;
import app.game.FieldBounds;
import box2dLight.DirectionalLight;
import box2dLight.Light;
import box2dLight.LightMap;
import box2dLight.RayHandler;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import app.shared.util.text.FixtureKeys;

public class MatchScreen extends BaseScreen implements InputProcessor {
    /**
     * Coins paid by finishMatch for this result; when a reward video for pendingAction 1
     * completes, update adds this amount a second time, or 1 coin when it is 0.
     */
    public int rewardCoins;
    /**
     * Pixel rectangle where the player's penalty touch counts: the 76 × 76 aiming square on home
     * turns and the wide lower strip on away turns, where the touch steers the home keeper.
     */
    public FieldBounds playerZone;
    /**
     * Counterpart rectangle: the upper strip the away keeper moves across on home turns, and on
     * away turns the square around the away kicker, whose top edge the computer aims along.
     */
    public FieldBounds opponentZone;
    public AimingPath aimingPath;
    /**
     * Kick in pixels shared by computeAimPoint, kickBall and aimingPath.velocity; it only exists
     * once startPenalties has allocated it.
     */
    public Vector2 kickVector;
    public Vector2 touchPoint;
    public Vector2 aimPoint;
    /**
     * Random 1, 2 or 3 drawn at each penalty release, choosing the left, centre or right option
     * for the keeper or the computer's aim.
     */
    public int pickedShot;
    /**
     * Raised by update when time runs out level in a PK setting and lowered once a winner is
     * known; finishMatch reads it to offer the penalties button.
     */
    public boolean penaltyShootout;
    public boolean homeYellow;
    public boolean awayYellow;
    public boolean homeRed;
    public boolean awayRed;
    public int homePenaltiesScored;
    /**
     * Whole seconds in a row the ball has spent in the lower half (below 370 px); a goal or a
     * second in the other half resets it, and above 13 the home side is carded.
     */
    public long homeInTicks;
    public int awayPenaltiesScored;
    /**
     * Same count for the upper half, carding the away side when it passes 13.
     */
    public long awayInTicks;
    /**
     * Guards the three-goal award in update, so only the first red card of a match changes the
     * score.
     */
    public boolean bonusApplied;
    /**
     * Set when both sides have used their kicks level; the same update adds one kick to each side
     * and clears it again.
     */
    public boolean penaltyRoundOver;
    /**
     * Frames the ball has spent past a goal line during normal play; the cheer and vibration fire
     * when it reaches 8, and the goal restart sets it back to 0.
     */
    public int cheerCount;
    public TextureRegion handTexture;
    /**
     * Set after the end-of-match interstitial is run at frame 300; update calls finishMatch on a
     * later frame where interstitialReady is true while this is still set.
     */
    public boolean endPending;
    public TextureRegion zoneTexture;
    /**
     * While true, render rebuilds the overlay as a wait label each frame; update sets it at end
     * frame 60 when an interstitial is ready and clears it at frame 300.
     */
    public boolean waitMessage;
    public Vector2 handPosition;
    /**
     * Current size of the pulsing highlight drawn around the hand; render shrinks both sizes by 1
     * px per frame and resets them to 26 once they drop below 2.
     */
    public int zonePulseWidth;
    public int zonePulseHeight;
    /**
     * Which rewarded-video outcome update applies: 0 restarts the match, 1 grants the result
     * bonus, 2 adds 30 seconds of extra time.
     */
    public int pendingAction;
    /**
     * Counts extra-time grants and is also bumped by a home red card; any value of 1 or more stops
     * finishMatch paying coins and hides the video and extra-time buttons.
     */
    public int extraTimeUsed;
    /**
     * Set by the first touch, which builds the pause menu; while it is true during play, render
     * skips stage.act and stage.draw and draws only pauseButton through the batch.
     */
    public boolean paused;
    public ImageButton pauseButton;
    /**
     * Seconds carried toward the next clock tick; it grows only while play runs.
     */
    public float frameAccum;
    /**
     * Time in milliseconds when the ball first crossed a goal line; the goal is counted one second
     * after this.
     */
    public long cheerStart;
    public long nowMillis;
    /**
     * Clock shown on the scoreboard and compared against matchLength to end normal play.
     */
    public int elapsedSeconds = 0;
    public boolean cheerTimerRunning = false;
    public boolean waitingStart = false;
    public boolean matchEnded = false;
    public boolean homeScored = false;
    public boolean awayScored = false;
    /**
     * Frames since matchEnded was raised; update holds it at 0 during play and uses frames 1, 30,
     * 60 and 300 as milestones for whistles, finishMatch and the interstitial.
     */
    public int endFrameCount = 0;
    /**
     * Shows an interstitial when run; onItemSelected uses it before quitting and update uses it at
     * end frame 300.
     */
    public RunnableAction adRunner = Actions.run(new Runnable() {
        @Override
        public void run() {
            ((AndroidLauncher) MatchScreen.this.game.adService).showInterstitial();
        }
    });
    /**
     * Whose penalty it is; it also gates the aiming dots in render, which only draw on home turns.
     */
    public boolean homeTurn = true;
    /**
     * Set once the current penalty kicker moves, so a kicker still at rest before its kick does
     * not end the turn.
     */
    public boolean wasMoving = false;
    public boolean shotTaken = false;
    /**
     * Tells update to lay out pucks and ball for the current penalty turn on its next frame; it
     * starts true, so the first turn is laid out without extra setup.
     */
    public boolean resetPositions = true;
    public boolean penaltyMode = false;
    /**
     * Sweep direction of the hand hint; update switches both flags together when the hand passes
     * an edge of playerZone.
     */
    public boolean handMovesLeft = true;
    public boolean handMovesRight = false;
    /**
     * Kicks still owed in the current round, counting down from 5; sudden death adds one to each
     * side whenever both reach 0 level.
     */
    public int homePenaltiesLeft = 5;
    public int awayPenaltiesLeft = 5;
    /**
     * Lets the penalty goal check fire once per kick; it is cleared at the first frame the ball is
     * past a line and set again when the next turn is laid out.
     */
    public boolean cheerReady = true;
    /**
     * Hint mode in which the hand slides down toward the aiming square; the first penalty drag
     * clears it.
     */
    public boolean handFollowsBall = true;
    /**
     * Draws the pulsing highlight and sweeps the hand across playerZone; update sets it on the
     * first away turn.
     */
    public boolean handActive = false;
    /**
     * Makes the hand sweep setup run only on the first away turn of the shoot-out.
     */
    public boolean firstHandSetup = true;
    public String opponentType;
    public String stadiumName;
    public String ballName;
    public String matchTimeName;
    public String timeOfDay;
    public String levelName;
    public String netName;
    /**
     * How a level score after time is treated, as checked in update: Normal ends the match, PK
     * leads to penalties, M.Súbita holds the clock until the tie breaks.
     */
    public String endMatchMode;
    public boolean isPlayerAtHome;
    public boolean playCopa;
    public boolean isAwayBrazilCup;
    public boolean playSuperCopa;
    public boolean playLibertadores;
    public boolean isAwayLibertadores;
    public boolean isPlayerInLIB;
    public int roundLibertadores;
    public int roundSudamericana;
    public boolean playSudamericana;
    public boolean isAwaySudamericana;
    public boolean playRecopa;
    public boolean playWorldCup;
    public boolean playLigaD4;
    public boolean isAwayLigaD4;
    /**
     * First-leg goals loaded on an away leg; they feed the aggregate in update and the forfeit
     * score in onItemSelected.
     */
    public int lastScoreTeam1;
    public int lastScoreTeam2;
    public ShaderProgram shader;
    public World world;
    public RayHandler lights;
    public DirectionalLight light;
    public Bridge bottomBridge;
    public Bridge topBridge;
    public FieldBuilder field;
    public TextureRegion stadiumTexture;
    public Ball ball;
    public Puck homePuck;
    public Puck awayPuck;
    public AudioHolder audio;
    public TextureRegion yellowCard;
    public TextureRegion redCard;
    public ScoreboardPanel teamPanel;
    /**
     * Seconds of normal play, from the names 150 s, 120 s or 90 s; any other name leaves it at 0,
     * so time runs out at the first counted second. Each extra time adds 30.
     */
    public int matchLength;
    public Table resultTable;
    public Image bannerImage;
    /**
     * Overlay text reused by update as the continue prompt after extra time is granted.
     */
    public Label startLabel;

    /**
     * Loads the fixture, builds the physics scene, lights and both pucks, and shows the start
     * overlay with waitingStart set; a true playPenalties preference goes straight to
     * startPenalties.
     */
    public MatchScreen(MainGame game) {
        super(game);
        AndroidLauncher gameActivity = (AndroidLauncher) game.activity;
        opponentType = gameActivity.prefs.getString("component", "");
        // Friendly settings come from plain preference keys and always put the player at home.
        if (gameActivity.prefs.getString("playMode", "").equals("Friendly")) {
            stadiumName = gameActivity.prefs.getString("nameStadium", "");
            ballName = gameActivity.prefs.getString("nameBall", "");
            matchTimeName = gameActivity.prefs.getString("nameMatchTime", "");
            timeOfDay = gameActivity.prefs.getString("nameTime", "");
            levelName = gameActivity.prefs.getString("nameLevel", "");
            netName = gameActivity.prefs.getString("nameNet", "");
            endMatchMode = gameActivity.prefs.getString("endMatchMode", "");
            isPlayerAtHome = true;
        } else {
            // Other modes read keys suffixed with the current liga index, so liga 2 reads
            // nameStadium2; the competition flags use the same index through FixtureKeys.
            int liga = gameActivity.prefs.getInt("liga", 0);
            stadiumName = gameActivity.loadString("nameStadium" + liga);
            ballName = gameActivity.loadString("nameBall" + liga);
            matchTimeName = gameActivity.loadString("nameMatchTime" + liga);
            timeOfDay = gameActivity.loadString("nameTime" + liga);
            levelName = gameActivity.loadString("nameLevel" + liga);
            netName = gameActivity.loadString("nameNet" + liga);
            endMatchMode = gameActivity.loadString("endMatchMode" + liga);
            playCopa = FixtureKeys.indexedBoolean("playCopa", liga, gameActivity, false);
            isAwayBrazilCup = FixtureKeys.indexedBoolean("isAwayBrazilCup", liga, gameActivity, false);
            playSuperCopa = FixtureKeys.indexedBoolean("playSuperCopa", liga, gameActivity, false);
            playLibertadores = FixtureKeys.indexedBoolean("playLibertadores", liga, gameActivity, false);
            isAwayLibertadores = FixtureKeys.indexedBoolean("isAwayLibertadores", liga, gameActivity, false);
            isPlayerInLIB = FixtureKeys.indexedBoolean("isPlayerInLIB", liga, gameActivity, false);
            roundLibertadores = FixtureKeys.indexedInt("roundLibertadores", liga, gameActivity);
            roundSudamericana = FixtureKeys.indexedInt("roundSudamericana", liga, gameActivity);
            playSudamericana = FixtureKeys.indexedBoolean("playSudamericana", liga, gameActivity, false);
            isAwaySudamericana = FixtureKeys.indexedBoolean("isAwaySudamericana", liga, gameActivity, false);
            isPlayerAtHome = FixtureKeys.indexedBoolean("isPlayerAtHome", liga, gameActivity, false);
            playRecopa = FixtureKeys.indexedBoolean("playRecopa", liga, gameActivity, false);
            playWorldCup = FixtureKeys.indexedBoolean("playWorldCup", liga, gameActivity, false);
            playLigaD4 = FixtureKeys.indexedBoolean("playLigaD4", liga, gameActivity, false);
            isAwayLigaD4 = FixtureKeys.indexedBoolean("isAwayLigaD4", liga, gameActivity, false);
            // On an away leg the first-leg score saved by showResults on the home leg is loaded;
            // the first matching competition wins, and Libertadores also needs isPlayerInLIB.
            if (playLibertadores && isAwayLibertadores && isPlayerInLIB) {
                lastScoreTeam1 = FixtureKeys.indexedInt("lastScoreTeam1Libertadores", liga, gameActivity);
                lastScoreTeam2 = FixtureKeys.indexedInt("lastScoreTeam2Libertadores", liga, gameActivity);
            } else if (playSudamericana && isAwaySudamericana) {
                lastScoreTeam1 = FixtureKeys.indexedInt("lastScoreTeam1Sudamericana", liga, gameActivity);
                lastScoreTeam2 = FixtureKeys.indexedInt("lastScoreTeam2Sudamericana", liga, gameActivity);
            } else if (playCopa && isAwayBrazilCup) {
                lastScoreTeam1 = FixtureKeys.indexedInt("lastScoreTeam1Copa", liga, gameActivity);
                lastScoreTeam2 = FixtureKeys.indexedInt("lastScoreTeam2Copa", liga, gameActivity);
            } else if (playLigaD4 && isAwayLigaD4) {
                lastScoreTeam1 = FixtureKeys.indexedInt("lastScoreTeam1LigaD4", liga, gameActivity);
                lastScoreTeam2 = FixtureKeys.indexedInt("lastScoreTeam2LigaD4", liga, gameActivity);
            }
            // Marks this liga's match as not completed yet; showResults saves isMatchCompleted as
            // true when the result is kept.
            gameActivity.saveInt("modeTable" + liga, 2);
            gameActivity.saveBoolean("isMatchCompleted" + liga, false);
        }

        ((AndroidLauncher) game.adService).handler.sendEmptyMessage(0);

        // Menu music is stopped for the match; finishMatch starts it again if music.enabled is
        // true.
        game.assets.get("audio/game-music.mp3", Music.class).stop();

        FileHandle vertexFile = Gdx.files.internal("vertex.glsl");
        FileHandle fragmentFile = Gdx.files.internal("fragment.glsl");
        String vertexShader = vertexFile.readString();
        String fragmentShader = fragmentFile.readString();

        // Shader pair read from internal files, bound in render for the two bridge meshes.
        shader = new ShaderProgram(vertexShader, fragmentShader);
        // Sets the constant a_color value to opaque white; GL uses this constant for that
        // attribute whenever its vertex array is disabled.
        GLES20.glVertexAttrib4f(shader.getAttributeLocation("a_color"), 1.0F, 1.0F, 1.0F, 1.0F);

        // Zero-gravity world, so bodies move only through joints, set velocities and collisions;
        // the false argument turns off body sleeping.
        world = new World(new Vector2(0.0F, 0.0F), false);
        RayHandler.gammaCorrection = true;
        RayHandler.isDiffuse = true;
        lights = new RayHandler(world);
        // Every known time of day sets ambient light and a blur of 3; only Tarde and Dia create a
        // directional light, so for Noite light stays null and FieldBuilder receives null.
        if (timeOfDay.equals("Tarde")) {
            lights.setAmbientLight(0.5f, 0.5f, 0.5f, 0.5f);
            lights.blurNum = 3;
            light = new DirectionalLight(lights, 512, new Color(1, 1, 1, 1), 180);
            light.d(6f);
            light.soft = true;
            // A static light is only recomputed when marked dirty, so this forces its first
            // update.
            if (light.staticLight) {
                light.dirty = true;
            }
        }
        if (timeOfDay.equals("Noite")) {
            lights.setAmbientLight(1f, 1f, 1f, 0.5f);
            lights.blurNum = 3;
        }
        if (timeOfDay.equals("Dia")) {
            lights.setAmbientLight(0.5f, 0.5f, 0.5f, 0.5f);
            lights.blurNum = 3;
            light = new DirectionalLight(lights, 512, new Color(0.8f, 0.8f, 0.8f, 1), 90);
            light.d(6f);
            light.soft = true;
            if (light.staticLight) {
                light.dirty = true;
            }
            // The filter object is attached before its fields are set; since it is the same
            // object, the values set below still apply to the light.
            Filter filter = new Filter();
            light.filterA = filter;
            filter.categoryBits = 0;
            filter.groupIndex = 1;
            filter.maskBits = 0;
        }
        // Light rendering follows the game's viewport area
        Viewport viewport = this.game.viewport;
        lights.customViewport = true;
        lights.viewportX = viewport.screenX;
        lights.viewportY = viewport.screenY;
        lights.viewportWidth = viewport.screenWidth;
        lights.viewportHeight = viewport.screenHeight;

        TextureAtlas atlas = game.atlas;

        // Bridges at the bottom and top of the field; update counts a goal when the ball is below
        // bottomBridge.getY() + 1.75 or above topBridge.getY().
        bottomBridge = new Bridge(world, 120f, 10f, true, netName);

        topBridge = new Bridge(world, 120f, 684f, false, netName);

        field = new FieldBuilder(world, light, timeOfDay);

        stadiumTexture = atlas.findRegion(stadiumName);
        // Linear filtering keeps the stadium image smooth when the viewport scales it.
        stadiumTexture.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // The ball is created at pixel (220, 370) and then moved to (6.875, 11.5625) m, the same
        // point at the 32 px per metre used throughout this class.
        ball = new Ball(world, ballName, 220, 370);
        ball.timeOfDay = timeOfDay;
        ball.setTransform(6.875f, 11.5625f, 0);

        (homePuck = new ShadowPlayer(world, 220, 185, field)).timeOfDay = timeOfDay;

        // player2 gives a second touch-controlled puck; com builds the computer opponent with its
        // own mouse joint.
        switch (opponentType) {
            case "player2":
                awayPuck = new AltShadowPlayer(world, 220, 616.6666F, field);
                break;
            case "com":
                OpponentAi opponent = new OpponentAi(world, 220, 616.6666F);
                awayPuck = opponent;
                opponent.label = levelName;
                // Joint force scales with body mass and team strength, so a stronger team pushes
                // harder; mass 2 and strength 1.2 give 2 × 5000 × 1.2 = 12000.
                opponent.jointForce = opponent.body.getMass() * 5000.0F * opponent.team.strength;
                opponent.jointFrequency = 5.0F;
                // Each level raises both speeds and shortens the aiming interval by team strength;
                // at Médio with strength 1.2, slow is 4.5, fast is 6.3 and the interval is 1250
                // ms. Other labels leave the defaults.
                if (opponent.label.equals("Fácil")) {
                    float strength = opponent.team.strength;
                    opponent.slowSpeed = 1.5F * strength;
                    opponent.fastSpeed = 2.5F * strength;
                    opponent.aimIntervalMs = 2000.0F / strength;
                } else if (opponent.label.equals("Médio")) {
                    float strength = opponent.team.strength;
                    opponent.slowSpeed = 3.75F * strength;
                    opponent.fastSpeed = 5.25F * strength;
                    opponent.aimIntervalMs = 1500.0F / strength;
                } else if (opponent.label.equals("Difícil")) {
                    float strength = opponent.team.strength;
                    opponent.slowSpeed = 6.0F * strength;
                    opponent.fastSpeed = 8.0F * strength;
                    opponent.aimIntervalMs = 1000.0F / strength;
                }
                // The computer opponent is driven through a mouse joint anchored to the field
                MouseJointDef jointDef = new MouseJointDef();
                jointDef.bodyA = field.ground;
                Body opponentBody = jointDef.bodyB = opponent.body;
                jointDef.collideConnected = true;
                jointDef.maxForce = opponent.jointForce;
                jointDef.frequencyHz = opponent.jointFrequency;
                jointDef.dampingRatio = 0.9F;
                // Target and body both start at (6.875, 19.270832) m, the spot update also uses
                // for the away puck after each goal, so the joint does not pull when created.
                Vector2 jointTarget = jointDef.target;
                jointTarget.x = 6.875F;
                jointTarget.y = 19.270832F;
                opponentBody.setTransform(6.875F, 19.270832F, 0.0F);
                opponent.mouseJoint = (MouseJoint) opponent.world.createJoint(jointDef);
                opponent.lastKickTime = 0L;
                break;
        }

        audio = new AudioHolder(this.game.assets);
        // The audio holder also receives the world's contact callbacks.
        world.contactListener = audio;

        yellowCard = atlas.findRegion("yellowCard");
        redCard = atlas.findRegion("redCard");

        // Scoreboard takes both pucks and the side the player is on.
        teamPanel = new ScoreboardPanel(homePuck, awayPuck, isPlayerAtHome);

        // Exact string match; see matchLength for what happens with any other name.
        if (matchTimeName.equals("150 s")) {
            matchLength = 150;
        } else if (matchTimeName.equals("120 s")) {
            matchLength = 120;
        } else if (matchTimeName.equals("90 s")) {
            matchLength = 90;
        }

        // Reused by finishMatch for the score and reward text and by update for the doubled-reward
        // message.
        resultTable = new Table(null);
        bannerImage = new Image(game.atlas.findRegion("bannerAd"));

        // Full-screen dark overlay with the start prompt; touchDown replaces it with the pause
        // menu on the first touch.
        rootTable = new Table(null);
        rootTable.fillParent = true;
        rootTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("Black-Rectangle")));
        rootTable.visible = true;

        startLabel = new Label("Clique para\ncomeçar", new Label.LabelStyle(game
                .titleFont, new Color(242 / 255.0f, 203 / 255.0f, 53 / 255.0f, 1.0f)));
        startLabel.setAlignment(1);
        rootTable.add(startLabel).align = Cell.centeri;
        stage.root.addActor(rootTable);
        waitingStart = true;
        // Penalties can start straight away, skipping normal play.
        if (((AndroidLauncher) game.activity).prefs.getBoolean("playPenalties", false)) {
            startPenalties();
        }
    }

    @Override
    public void show() {
        // Stage is added first, so UI widgets get touches before this class's puck and aiming
        // handlers.
        InputMultiplexer multiplexer = new InputMultiplexer();
        Stage currentStage = stage;
        if (currentStage == null) {
            // Same null check the multiplexer applies when a processor is added.
            throw new NullPointerException("processor cannot be null");
        }
        multiplexer.processors.add(currentStage);
        multiplexer.processors.add(this);
        AndroidInput input = (AndroidInput) Gdx.input;
        // Assigned while holding the input object's lock, so the change is not interleaved with
        // other code that synchronizes on it.
        synchronized (input) {
            input.processor = multiplexer;
        }
    }

    /**
     * Runs update first so the frame shows the stepped state, then draws stadium, scoreboard,
     * flags, home puck, ball, away puck, cards, aim dots, bridge meshes and sprites, hand hint,
     * pause button, light pass and, last, the stage.
     */
    @Override
    public void render(final float delta) {
        update(delta);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        game.batch.begin();
        game.batch.draw(stadiumTexture, 0, 0);

        // Score board: penalty slots during shoot-outs, names, goals and time otherwise
        ScoreboardPanel panel = teamPanel;
        SpriteBatch batch = game.batch;
        // During penalties each side gets five slots rotated 90 degrees, 29 px apart: away from y
        // 514 (514, 485, 456, 427, 398) and home from y 320; a result of 0 draws a cross and
        // anything else a circle.
        if (panel.showPenalties) {
            panel.game.hudFont.draw(panel.game.batch, panel.awayPuck.team.name, 10.0F, 567.0F);
            for (int slot = 0; slot < 5; slot++) {
                float slotY = 514 - slot * 29;
                TextureRegion slotRegion = panel.emptyCircleTexture;
                batch.draw(slotRegion.texture, 70.0F, slotY, slotRegion.regionWidth / 2, slotRegion.regionHeight / 2, slotRegion.regionWidth, slotRegion.regionHeight,
                        1.0F, 1.0F, 90.0F, slotRegion.getRegionX(), slotRegion.getRegionY(), slotRegion.regionWidth, slotRegion.regionHeight, false, false);
                // Only slots that already have a recorded kick get a mark over the empty circle.
                if (!panel.awayResults.isEmpty() && slot < panel.awayResults.size()) {
                    TextureRegion shot = panel.awayResults.get(slot).intValue() == 0 ? panel.whiteCrossTexture : panel.whiteCircleTexture;
                    batch.draw(shot.texture, 70.0F, slotY, shot.regionWidth / 2, shot.regionHeight / 2, shot.regionWidth, shot.regionHeight,
                            1.0F, 1.0F, 90.0F, shot.getRegionX(), shot.getRegionY(), shot.regionWidth, shot.regionHeight, false, false);
                }
            }
            // In sudden death a sixth slot at x 100 shows the latest kick, but only while that
            // side holds exactly six results.
            if (panel.suddenDeath) {
                TextureRegion slotRegion = panel.emptyCircleTexture;
                batch.draw(slotRegion.texture, 100.0F, 514.0F, slotRegion.regionWidth / 2, slotRegion.regionHeight / 2, slotRegion.regionWidth, slotRegion.regionHeight,
                        1.0F, 1.0F, 90.0F, slotRegion.getRegionX(), slotRegion.getRegionY(), slotRegion.regionWidth, slotRegion.regionHeight, false, false);
                if (panel.awayResults.size() == 6) {
                    TextureRegion shot = panel.awayResults.get(panel.awayResults.size() - 1).intValue() == 0
                            ? panel.whiteCrossTexture : panel.whiteCircleTexture;
                    batch.draw(shot.texture, 100.0F, 514.0F, shot.regionWidth / 2, shot.regionHeight / 2, shot.regionWidth, shot.regionHeight,
                            1.0F, 1.0F, 90.0F, shot.getRegionX(), shot.getRegionY(), shot.regionWidth, shot.regionHeight, false, false);
                }
            }
            panel.game.hudFont.draw(panel.game.batch, panel.homePuck.team.name, 10.0F, 183.0F);
            for (int slot = 0; slot < 5; slot++) {
                float slotY = 320 - slot * 29;
                TextureRegion slotRegion = panel.emptyCircleTexture;
                batch.draw(slotRegion.texture, 70.0F, slotY, slotRegion.regionWidth / 2, slotRegion.regionHeight / 2, slotRegion.regionWidth, slotRegion.regionHeight,
                        1.0F, 1.0F, 90.0F, slotRegion.getRegionX(), slotRegion.getRegionY(), slotRegion.regionWidth, slotRegion.regionHeight, false, false);
                if (!panel.homeResults.isEmpty() && slot < panel.homeResults.size()) {
                    TextureRegion shot = panel.homeResults.get(slot).intValue() == 0 ? panel.whiteCrossTexture : panel.whiteCircleTexture;
                    batch.draw(shot.texture, 70.0F, slotY, shot.regionWidth / 2, shot.regionHeight / 2, shot.regionWidth, shot.regionHeight,
                            1.0F, 1.0F, 90.0F, shot.getRegionX(), shot.getRegionY(), shot.regionWidth, shot.regionHeight, false, false);
                }
            }
            if (panel.suddenDeath) {
                TextureRegion slotRegion = panel.emptyCircleTexture;
                batch.draw(slotRegion.texture, 100.0F, 320.0F, slotRegion.regionWidth / 2, slotRegion.regionHeight / 2, slotRegion.regionWidth, slotRegion.regionHeight,
                        1.0F, 1.0F, 90.0F, slotRegion.getRegionX(), slotRegion.getRegionY(), slotRegion.regionWidth, slotRegion.regionHeight, false, false);
                if (panel.homeResults.size() == 6) {
                    TextureRegion shot = panel.homeResults.get(panel.homeResults.size() - 1).intValue() == 0
                            ? panel.whiteCrossTexture : panel.whiteCircleTexture;
                    batch.draw(shot.texture, 100.0F, 320.0F, shot.regionWidth / 2, shot.regionHeight / 2, shot.regionWidth, shot.regionHeight,
                            1.0F, 1.0F, 90.0F, shot.getRegionX(), shot.getRegionY(), shot.regionWidth, shot.regionHeight, false, false);
                }
            }
        } else {
            // Outside penalties, names are centred on x 220 and each score in a 22 px box starting
            // at x 209.52; a score 10 px wide lands at (22 − 10) / 2 + 209.52 = 215.52. The shared
            // textLayout and offset fields are overwritten for each text.
            panel.textLayout.setText(panel.game.hudFont, panel.awayPuck.team.name);
            GlyphLayout awayNameLayout = panel.textLayout;
            float awayNameX = panel.offsetX = 220.0F - awayNameLayout.width / 2.0F;
            float awayNameY = panel.offsetY = awayNameLayout.height / 2.0F + 477.41937F;
            BitmapFont awayNameFont = panel.game.hudFont;
            // Clearing the font cache before each addText stops earlier text from being drawn
            // again with this one.
            awayNameFont.cache.clear();
            awayNameFont.cache.addText(awayNameLayout, awayNameX, awayNameY);
            awayNameFont.cache.draw(batch);

            panel.textLayout.setText(panel.game.hudFont, panel.homePuck.team.name);
            GlyphLayout homeNameLayout = panel.textLayout;
            float homeNameX = panel.offsetX = 220.0F - homeNameLayout.width / 2.0F;
            float homeNameY = panel.offsetY = homeNameLayout.height / 2.0F + 264.2857F;
            BitmapFont homeNameFont = panel.game.hudFont;
            homeNameFont.cache.clear();
            homeNameFont.cache.addText(homeNameLayout, homeNameX, homeNameY);
            homeNameFont.cache.draw(batch);

            panel.textLayout.setText(panel.game.hudFont, String.valueOf(panel.awayPuck.team.goals));
            GlyphLayout awayGoalsLayout = panel.textLayout;
            float awayGoalsX = panel.offsetX = (22.0F - awayGoalsLayout.width) / 2.0F + 209.52382F;
            float awayGoalsY = panel.offsetY = awayGoalsLayout.height / 2.0F + 400.0F;
            BitmapFont awayGoalsFont = panel.game.hudFont;
            awayGoalsFont.cache.clear();
            awayGoalsFont.cache.addText(awayGoalsLayout, awayGoalsX, awayGoalsY);
            awayGoalsFont.cache.draw(batch);

            panel.textLayout.setText(panel.game.hudFont, String.valueOf(panel.homePuck.team.goals));
            GlyphLayout homeGoalsLayout = panel.textLayout;
            float homeGoalsX = panel.offsetX = (22.0F - homeGoalsLayout.width) / 2.0F + 209.52382F;
            float homeGoalsY = panel.offsetY = homeGoalsLayout.height / 2.0F + 344.18604F;
            BitmapFont homeGoalsFont = panel.game.hudFont;
            homeGoalsFont.cache.clear();
            homeGoalsFont.cache.addText(homeGoalsLayout, homeGoalsX, homeGoalsY);
            homeGoalsFont.cache.draw(batch);

            // timeText is built by update each frame of play.
            panel.game.hudFont.draw(batch, panel.timeText, 20.0F, 400.0F);
        }
        if (panel.flagSprites != null) {
            for (int index = 0; index < panel.flagSprites.length; index++) {
                Sprite sprite = panel.flagSprites[index];
                float alpha = sprite.getColor().a;
                // Alpha is halved only for this draw and restored afterwards, so the sprite's
                // stored colour stays as it was.
                sprite.setAlpha(alpha * 0.5F);
                sprite.draw(panel.game.batch);
                sprite.setAlpha(alpha);
            }
        }

        homePuck.draw(game.batch);

        // Ball: limit its speed, push it off the side walls when stuck, then draw it
        Ball ballRef = ball;
        // speedScale is 1 above 60 fps and deltaTime × 60 otherwise, so the caps rise at low frame
        // rates: at 30 fps it is 2, allowing 100 upward and 50 sideways.
        float deltaTime = ((AndroidGraphics) Gdx.graphics).deltaTime;
        if (1.0F / deltaTime > 60.0F) {
            ballRef.speedScale = 1.0F;
        } else {
            ballRef.speedScale = deltaTime * 60.0F;
        }
        // Only positive components are checked, against 50 × speedScale for y and 25 × speedScale
        // for x.
        if (ballRef.body.getLinearVelocity().y > ballRef.speedScale * 50.0F) {
            Body ballBody = ballRef.body;
            ballBody.jniSetLinearVelocity(ballBody.addr, ballBody.getLinearVelocity().x, ballRef.speedScale * 50.0F);
        }
        float velocityX = ballRef.body.getLinearVelocity().x;
        float maxVelocityX = ballRef.speedScale * 25.0F;
        if (velocityX > maxVelocityX) {
            Body ballBody = ballRef.body;
            ballBody.jniSetLinearVelocity(ballBody.addr, maxVelocityX, ballBody.getLinearVelocity().y);
        }
        // A ball stopped against a side wall is pushed back in: 0.46875 m is 15 px, half the 30 px
        // drawn ball, so the left check fires at x ≤ 0.5625 m and the right at x ≥ 13.1875 m, and
        // only while x velocity is exactly zero.
        if (ballRef.body.getPosition().x - 0.46875F <= 0.09375F && ballRef.body.getLinearVelocity().x == 0.0F) {
            Body ballBody = ballRef.body;
            ballBody.jniSetLinearVelocity(ballBody.addr, 2.0F, ballBody.getLinearVelocity().y);
        }
        if (ballRef.body.getPosition().x + 0.46875F >= 13.65625F && ballRef.body.getLinearVelocity().x == 0.0F) {
            Body ballBody = ballRef.body;
            ballBody.jniSetLinearVelocity(ballBody.addr, -2.0F, ballBody.getLinearVelocity().y);
        }
        // Pixel position of the ball centre, reused for the shadow and sprite below.
        ballRef.screenX = ballRef.body.getPosition().x * 32.0F;
        ballRef.screenY = ballRef.body.getPosition().y * 32.0F;
        // The shadow is drawn only in Dia and only when shadowX + 15 is beyond 169.23077.
        if (ballRef.timeOfDay.equals("Dia")) {
            float shadowX = ballRef.screenX;
            if (shadowX + 15.0F > 169.23077F) {
                game.batch.draw(ballRef.shadowSprite, shadowX - 15.0F, ballRef.screenY - 15.0F - 2.0F, 35.0F, 35.0F);
            }
        }
        ballRef.sprite.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Body ballBody = ballRef.body;
        // Draws the 30 px ball centred on its body, rotated by the body angle converted from
        // radians to degrees.
        game.batch.draw(ballRef.sprite.texture, ballRef.screenX - 15.0F, ballRef.screenY - 15.0F, 15.0F, 15.0F, 30.0F, 30.0F,
                1.0F, 1.0F, ballBody.jniGetAngle(ballBody.addr) * 57.295776F, ballRef.sprite.getRegionX(),
                ballRef.sprite.getRegionY(), 30, 30, false, false);

        awayPuck.draw(game.batch);
        // Card icons sit 20 px right of and above the puck's pixel position; update clears a
        // yellow when it turns red, so one icon per side shows.
        if (homeYellow) {
            game.batch.draw(yellowCard, (homePuck.getPosition().x * 32.0f) + 20,
                    (homePuck.getPosition().y * 32.0f) + 20);
        }
        if (homeRed) {
            game.batch.draw(redCard, (homePuck.getPosition().x * 32.0f) + 20,
                    (homePuck.getPosition().y * 32.0f) + 20);
        }
        if (awayYellow) {
            game.batch.draw(yellowCard, (awayPuck.getPosition().x * 32.0f) + 20,
                    (awayPuck.getPosition().y * 32.0f) + 20);
        }
        if (awayRed) {
            game.batch.draw(redCard, (awayPuck.getPosition().x * 32.0f) + 20,
                    (awayPuck.getPosition().y * 32.0f) + 20);
        }

        // Aiming path while the player drags inside the shooting zone
        if (aimingPath != null && playerZone != null && touchPoint != null && playerZone.contains(touchPoint) && homeTurn) {
            // Dots are sampled every 20 of the 1440 steps, 72 dots, each at start + velocity ×
            // step / 60; the gravity term is multiplied by zero, so all dots lie on one line. With
            // velocity (0, -38), step 20 is 12.67 px below start.
            AimingPath path = aimingPath;
            for (int step = 0; step < path.stepCount; step += 20) {
                Vector2 start = path.start;
                Vector2 velocity = path.velocity;
                float time = step;
                float stepX = velocity.x * 0.016666668F;
                float stepY = velocity.y * 0.016666668F;
                float pointX = stepX * time + start.x;
                float gravity = (time * time + time) * 0.5F * 0.0F;
                float pointY = time * stepY + start.y + gravity;
                TextureRegion dot = path.crossSprite;
                game.batch.draw(dot, pointX + gravity, pointY, dot.regionWidth / 4, dot.regionHeight / 4);
            }
        }
        // The batch is ended so the bridge meshes can be drawn with the custom shader, then
        // restarted for sprites.
        game.batch.end();
        shader.bind();
        Matrix4 projection = game.camera.combined;
        // Scaled by 32, the pixels-per-metre factor used for every body-to-screen conversion in
        // this class.
        projection.scl(32.0f);
        shader.setUniformMatrix("u_projTrans", projection);
        shader.setUniformi("u_texture", 0);
        bottomBridge.render(shader);
        topBridge.render(shader);
        game.batch.begin();
        topBridge.renderSprite(game.batch);
        bottomBridge.renderSprite(game.batch);
        // The highlight is centred by (26 − size) / 2, so size 20 sits 3 px in from the 26 px box;
        // the pulse keeps counting whenever the hand shows, even when the highlight itself is not
        // drawn.
        if (handTexture != null && (handFollowsBall || handActive)) {
            if (handActive) {
                game.batch.draw(zoneTexture,
                        (handPosition.x) + (26 - zonePulseWidth) / 2,
                        handPosition.y + handTexture.regionHeight - (zoneTexture.regionHeight / 1.8f) + (26 - zonePulseHeight) / 2 - 20,
                        zonePulseWidth, zonePulseHeight);
            }

            if (zonePulseWidth < 2) {
                zonePulseWidth = 26;
                zonePulseHeight = 26;
            } else {
                zonePulseWidth--;
                zonePulseHeight--;
            }

            game.batch.draw(handTexture, handPosition.x, handPosition.y - 20);
        }

        // The pause button is drawn by the batch here because render skips the stage while paused
        // is true during play.
        if (!waitingStart && !matchEnded && paused) {
            pauseButton.draw(game.batch, 1.0F);
        }
        game.batch.end();
        // Lights render only while play runs, after the batch, so they blend over the sprites.
        if (!waitingStart && !matchEnded) {
            // Light pass: rays into the light map, optional blur, then the ambient/diffuse composite
            lights.lightRenderedLastFrame = 0;
            GLES20.glDepthMask(false);
            GLES20.glEnable(GLES20.GL_BLEND);
            lights.simpleBlendFunc.apply();
            // A light map is used only when shadows or blur are on; otherwise each light draws
            // straight to the screen.
            lights.useLightMap = lights.shadows || lights.blur;
            if (lights.useLightMap) {
                lights.lightMap.frameBuffer.begin();
                GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
            // A custom light shader takes priority over the built-in one.
            lights.shader = lights.customLightShader != null ? lights.customLightShader : lights.lightShader;
            lights.shader.bind();
            lights.shader.setUniformMatrix("u_projTrans", lights.combined);

            // Each light's mesh is drawn as a triangle strip, plus its soft shadow edge when soft
            // and not xray; lightRenderedLastFrame counts the lights drawn.
            Array.ArrayIterator<Light> lightIterator = lights.lightList.iterator();
            while (lightIterator.hasNext()) {
                Light current = lightIterator.next();
                RayHandler owner = current.rayHandler;
                owner.lightRenderedLastFrame++;
                current.lightMesh.render(owner.lightShader, GLES20.GL_TRIANGLE_STRIP, 0, current.vertexNum);
                if (current.soft && !current.xray) {
                    current.softShadowMesh.render(current.rayHandler.lightShader, GLES20.GL_TRIANGLE_STRIP, 0, current.vertexNum);
                }
            }

            if (lights.useLightMap) {
                if (lights.customViewport) {
                    // With a custom viewport the frame buffer hands back the game's viewport area
                    // rather than the full screen.
                    lights.lightMap.frameBuffer.end(lights.viewportX, lights.viewportY, lights.viewportWidth, lights.viewportHeight);
                } else {
                    lights.lightMap.frameBuffer.end();
                }
                lights.needed = lights.lightRenderedLastFrame > 0;
                // Each blur pass draws horizontally into the ping-pong buffer and then vertically
                // back into the light map; the constructor sets blurNum to 3, so three passes run.
                if (lights.needed && lights.blur) {
                    LightMap lightMap = lights.lightMap;
                    GLES20.glDisable(GLES20.GL_BLEND);
                    for (int i = 0; i < lightMap.rayHandler.blurNum; i++) {
                        lightMap.frameBuffer.getColorBufferTexture().bind(0);

                        lightMap.pingPongBuffer.begin();
                        lightMap.blurShader.bind();
                        ShaderProgram blurShader = lightMap.blurShader;
                        blurShader.checkManaged();
                        GLES20.glUniform2f(blurShader.fetchUniformLocation("dir"), 1.0F, 0.0F);
                        lightMap.lightMapMesh.render(lightMap.blurShader, GLES20.GL_TRIANGLE_FAN, 0, 4);
                        lightMap.pingPongBuffer.end();

                        lightMap.pingPongBuffer.getColorBufferTexture().bind(0);

                        lightMap.frameBuffer.begin();
                        lightMap.blurShader.bind();
                        ShaderProgram blurShader2 = lightMap.blurShader;
                        blurShader2.checkManaged();
                        GLES20.glUniform2f(blurShader2.fetchUniformLocation("dir"), 0.0F, 1.0F);
                        lightMap.lightMapMesh.render(lightMap.blurShader, GLES20.GL_TRIANGLE_FAN, 0, 4);
                        RayHandler owner = lightMap.rayHandler;
                        if (owner.customViewport) {
                            lightMap.frameBuffer.end(owner.viewportX, owner.viewportY, owner.viewportWidth, owner.viewportHeight);
                        } else {
                            lightMap.frameBuffer.end();
                        }
                    }
                    GLES20.glEnable(GLES20.GL_BLEND);
                }
            }

            LightMap lightMap = lights.lightMap;
            lightMap.needed = lightMap.rayHandler.lightRenderedLastFrame > 0;
            lightMap.frameBuffer.getColorBufferTexture().bind(0);
            RayHandler lightRenderer = lightMap.rayHandler;
            // With shadows the light map is composited using either the diffuse shader with the
            // raw ambient colour or the shadow shader with premultiplied ambient and 1 − alpha;
            // ambient (0.5, 0.5, 0.5, 0.5) gives (0.25, 0.25, 0.25, 0.5) there. The constructor
            // sets isDiffuse, so the diffuse path is taken.
            if (lightRenderer.shadows) {
                Color ambientColor = lightRenderer.ambientLight;
                ShaderProgram ambientShader = lightMap.shader = lightMap.shadowShader;
                if (RayHandler.isDiffuse) {
                    (lightMap.shader = lightMap.diffuseShader).bind();
                    lightMap.rayHandler.diffuseBlendFunc.apply();
                    ShaderProgram diffuseShader = lightMap.shader;
                    diffuseShader.checkManaged();
                    GLES20.glUniform4f(diffuseShader.fetchUniformLocation("ambient"), ambientColor.r, ambientColor.g, ambientColor.b, ambientColor.a);
                } else {
                    ambientShader.bind();
                    lightMap.rayHandler.shadowBlendFunc.apply();
                    ShaderProgram shadowShader = lightMap.shader;
                    float alpha = ambientColor.a;
                    float red = ambientColor.r * alpha;
                    float green = ambientColor.g * alpha;
                    float blue = ambientColor.b * alpha;
                    float remaining = 1.0F - alpha;
                    shadowShader.checkManaged();
                    GLES20.glUniform4f(shadowShader.fetchUniformLocation("ambient"), red, green, blue, remaining);
                }

                lightMap.lightMapMesh.render(lightMap.shader, GLES20.GL_TRIANGLE_FAN);
            } else if (lightMap.needed) {
                lightRenderer.simpleBlendFunc.apply();
                lightMap.withoutShadowShader.bind();
                lightMap.lightMapMesh.render(lightMap.withoutShadowShader, GLES20.GL_TRIANGLE_FAN);
            }

            GLES20.glDisable(GLES20.GL_BLEND);
        }
        // The stage draws whenever play is not paused and also on the start and end overlays.
        if (!paused || waitingStart || matchEnded) {
            stage.act();
            stage.draw();
        }
        // The wait label replaces the overlay contents every frame until update clears
        // waitMessage.
        if (waitMessage) {
            rootTable.clearChildren();
            rootTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("Black-Rectangle")));
            rootTable.add(new Label("Por favor espere...", new Label.LabelStyle(game.mediumFont, new Color(242 / 255.0f, 203 / 255.0f, 53 / 255.0f, 1.0f))));
            rootTable.visible = true;
        }
    }

    /**
     * Dialog codes: 0 shows an interstitial and, in Tour, records a 0–3 forfeit before
     * showResults, otherwise returns to the main menu; 5 and 6 request a rewarded video with
     * pendingAction 0 (retry) or 2 (extra time).
     */
    @Override
    public void onItemSelected(final int positionIndex) {
        switch (positionIndex) {
            case 0:
                adRunner.run();
                if (((AndroidLauncher) game.activity).prefs
                        .getString("playMode", "").equals("Tour")) {
                    homePuck.team.goals = 0;
                    // On a second leg the forfeit also covers the first-leg goals: a saved
                    // lastScoreTeam1 of 2 makes this result 0–5.
                    if (isAwayLibertadores || isAwaySudamericana || isAwayBrazilCup || isAwayLigaD4) {
                        awayPuck.team.goals = lastScoreTeam1 + 3;
                    } else {
                        awayPuck.team.goals = 3;
                    }
                    showResults();
                } else {
                    game.setScreen(new FadeTransition(game.currentScreen, new MainMenuScreen(game)));
                }
                break;
            case 5:
                pendingAction = 0;
                ((AndroidLauncher) game.adService).showRewardedVideo(false);
                break;
            case 6:
                pendingAction = 2;
                ((AndroidLauncher) game.adService).showRewardedVideo(false);
                break;
        }
    }

    /**
     * The first touch while paused is false starts play and builds the pause overlay; later
     * touches grab pucks in normal play or start an aim in penalty mode.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (!paused) {
            // The start overlay is hidden, not removed, and a new hidden root takes over to hold
            // the pause menu.
            paused = true;
            rootTable.removeActor(startLabel);
            rootTable.visible = false;
            rootTable = new Table(null);
            rootTable.fillParent = true;
            rootTable.top();
            rootTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("Black-Rectangle")));
            rootTable.visible = false;
            Table titleTable = new Table(null);
            titleTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableButtons")));
            Cell titleCell = titleTable.add(new Label("JOGO PAUSADO", new Label.LabelStyle(game
                    .mediumFont, new Color(242 / 255.0f, 203 / 255.0f, 53 / 255.0f, 1.0f))));
            titleCell.align = Cell.centeri;
            titleCell.padTop(-2);
            rootTable.add(titleTable).left().padLeft(-16).padRight(23);
            updateCoinLabel();
            rootTable.row();
            pauseButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("pause")));
            // Places the pause button against the right edge of a 440 px width and centres it on a
            // 740 px height.
            pauseButton.setPosition(440 - pauseButton.width, (740 - pauseButton.height) / 2.0f);
            pauseButton.addListener(new PauseMatchListener(this));
            stage.root.addActor(pauseButton);
            stage.root.addActor(rootTable);
            Table buttonsTable = new Table(null);
            buttonsTable.fillParent = true;
            rootTable.addActor(buttonsTable);
            ImageButton.ImageButtonStyle resumeBtnStyle = new ImageButton
                    .ImageButtonStyle();
            resumeBtnStyle.up = new TextureRegionDrawable(game.atlas.findRegion("resumBtn1"));
            resumeBtnStyle.down = new TextureRegionDrawable(game.atlas.findRegion("resumBtn2"));
            ImageButton resumMatchBtn = new ImageButton(resumeBtnStyle);
            resumMatchBtn.addListener(new ResumeMatchListener(this));
            buttonsTable.add(resumMatchBtn);
            buttonsTable.row();
            // Code 5 reaches onItemSelected's retry case.
            ConfirmDialog retryMatchDialog = new ConfirmDialog(this,
                    "retryMatchText",
                    "Assista a um anúncio em\nvídeo para repeticao a\npartida  novamente.",
                    5, false);
            ImageButton.ImageButtonStyle retryBtnStyle = new ImageButton.ImageButtonStyle();
            retryBtnStyle.up = new TextureRegionDrawable(game.atlas.findRegion("retryBtn1"));
            retryBtnStyle.down = new TextureRegionDrawable(game.atlas.findRegion("retryBtn2"));
            ImageButton retryMatchBtn = new ImageButton(retryBtnStyle);
            retryMatchBtn.addListener(new RetryMatchListener(this, retryMatchDialog));
            buttonsTable.add(retryMatchBtn).padTop(10);
            buttonsTable.row();
            final Table settingsTable = buildSettingsTable(buttonsTable);
            stage.root.addActor(settingsTable);

            ImageButton.ImageButtonStyle configBtnStyle = new ImageButton
                    .ImageButtonStyle();
            configBtnStyle.up = new TextureRegionDrawable(game.atlas.findRegion("configBtn1"));
            configBtnStyle.down = new TextureRegionDrawable(game.atlas.findRegion("configBtn2"));
            ImageButton openConfigBtn = new ImageButton(configBtnStyle);
            openConfigBtn.addListener(new OpenSettingsListener(this, buttonsTable, settingsTable));
            buttonsTable.add(openConfigBtn).padTop(10);
            buttonsTable.row();

            ConfirmDialog quitMatchDialog = new ConfirmDialog(this, "quitMatchText", "Tem certeza de que\ndeseja " +
                    "sair da partida ?\n", 0, false);
            ImageButton.ImageButtonStyle quitMatchBtnStyle = new ImageButton
                    .ImageButtonStyle();
            quitMatchBtnStyle.up = new TextureRegionDrawable(game.atlas.findRegion("quitBtn1"));
            quitMatchBtnStyle.down = new TextureRegionDrawable(game.atlas.findRegion("quitBtn2"));
            ImageButton quitMatchBtn = new ImageButton(quitMatchBtnStyle);
            quitMatchBtn.addListener(new QuitMatchListener(this, quitMatchDialog));
            buttonsTable.add(quitMatchBtn).padTop(10);
            // The banner is added hidden behind the menu.
            bannerImage.setPosition(0, 0);
            bannerImage.visible = false;
            stage.root.addActor(bannerImage);
            // Clearing waitingStart lets update run the clock and step physics.
            waitingStart = false;
        }

        if (!penaltyMode) {
            // Grab a player puck when the touch lands on it (home half for the home player)
            ShadowPlayer home = (ShadowPlayer) homePuck;
            Viewport homeViewport = home.game.viewport;
            Vector3 homeTouch = home.target;
            float touchX = screenX;
            float touchY = screenY;
            homeTouch.set(touchX, touchY, 0.0F);
            homeViewport.unproject(homeTouch);
            // Only touches in the lower half (y below 370 px) can grab the home puck, and only
            // within 38 px of its centre on each axis; the point is converted to metres for a
            // zero-size box query whose callback receives any fixture there.
            if (home.target.y < 370.0F) {
                PlayerPickCallback callback = new PlayerPickCallback(home);
                Vector3 position = home.target;
                float positionX = position.x;
                float centerX = home.screenX;
                if (positionX >= centerX - 38.0F && positionX <= centerX + 38.0F) {
                    float positionY = position.y;
                    float centerY = home.screenY;
                    if (positionY >= centerY - 38.0F && positionY <= centerY + 38.0F) {
                        // The pointer is stored so drags and releases from the same finger move or
                        // free only this puck.
                        home.pointer = pointer;
                        World homeWorld = home.world;
                        float queryX = positionX / 32.0F;
                        float queryY = positionY / 32.0F;
                        homeWorld.queryCallback = callback;
                        homeWorld.jniQueryAABB(homeWorld.addr, queryX, queryY, queryX, queryY);
                    }
                }
            }
            // A second human player grabs the away puck the same way in the upper half.
            if (awayPuck instanceof AltShadowPlayer) {
                AltShadowPlayer away = (AltShadowPlayer) awayPuck;
                Viewport awayViewport = away.game.viewport;
                Vector3 awayTouch = away.target;
                awayTouch.set(touchX, touchY, 0.0F);
                awayViewport.unproject(awayTouch);
                if (away.target.y > 370.0F) {
                    AltPlayerPickCallback callback = new AltPlayerPickCallback(away);
                    Vector3 position = away.target;
                    float positionX = position.x;
                    float centerX = away.screenX;
                    if (positionX >= centerX - 38.0F && positionX <= centerX + 38.0F) {
                        float positionY = position.y;
                        float centerY = away.screenY;
                        if (positionY >= centerY - 38.0F && positionY <= centerY + 38.0F) {
                            away.pointer = pointer;
                            World awayWorld = away.world;
                            float queryX = positionX / 32.0F;
                            float queryY = positionY / 32.0F;
                            awayWorld.queryCallback = callback;
                            awayWorld.jniQueryAABB(awayWorld.addr, queryX, queryY, queryX, queryY);
                        }
                    }
                }
            }
        } else {
            // The first touch of a kick stores where it landed; any touch after the shot clears
            // touchPoint, so touchDragged and touchUp then ignore it.
            if (!shotTaken) {
                Vector2 point = new Vector2(screenX, screenY);
                game.viewport.unproject(point);
                touchPoint = point;
                if (playerZone.contains(touchPoint)) {
                    shotTaken = true;
                    // A hand already sweeping stops once the player starts a shot.
                    if (!handFollowsBall) {
                        handActive = false;
                    }
                }
            } else {
                touchPoint = null;
            }
        }
        return true;
    }

    /**
     * Builds a coin box for rootTable, padding the stored count with zeros to six digits, so 42
     * shows as 000042 and counts of six or more digits stay as they are. It assigns coinsLabel,
     * whose text update refreshes every frame.
     */
    public final void updateCoinLabel() {
        Table coinTable = new Table(null);
        coinTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableCoin")));
        String coins = String.valueOf(((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0));
        if (coins.length() == 1) {
            coins = "00000" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        } else if (coins.length() == 2) {
            coins = "0000" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        } else if (coins.length() == 3) {
            coins = "000" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        } else if (coins.length() == 4) {
            coins = "00" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        } else if (coins.length() == 5) {
            coins = "0" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        }
        coinsLabel = new Label(coins, new Label.LabelStyle(game.smallFont, new Color(242 / 255.0f, 203 / 255.0f, 53 / 255.0f, 1f)));
        coinsLabel.setFontScale(0.9f);
        coinTable.addActor(coinsLabel);

        coinsLabel.y(41, 6);

        // Coin box is pushed to the right of the title with a fixed 116 px width.
        rootTable.add(coinTable).expandX().right().width(116);
    }

    /**
     * Moves the grabbed puck's mouse-joint target to the finger in metres; a home drag at or above
     * 370 px, or an away drag at or below it, leaves the target where it was, keeping each puck in
     * its own half.
     */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (!penaltyMode) {
            // Move the grabbed puck's joint target, each player within their own half
            ShadowPlayer home = (ShadowPlayer) homePuck;
            // Only the finger that grabbed the puck moves it, and only while its joint exists.
            if (home.pointer == pointer && home.mouseJoint != null) {
                Viewport homeViewport = home.game.viewport;
                Vector3 homeTouch = home.target;
                homeTouch.set(screenX, screenY, 0.0F);
                homeViewport.unproject(homeTouch);
                Vector3 position = home.target;
                float positionY = position.y;
                if (positionY < 370.0F) {
                    MouseJoint joint = home.mouseJoint;
                    Vector2 target = home.jointTarget;
                    float targetX = position.x / 32.0F;
                    float targetY = positionY / 32.0F;
                    target.x = targetX;
                    target.y = targetY;
                    joint.jniSetTarget(joint.addr, targetX, targetY);
                }
            }
            if (awayPuck instanceof AltShadowPlayer) {
                AltShadowPlayer away = (AltShadowPlayer) awayPuck;
                if (away.pointer == pointer && away.mouseJoint != null) {
                    Viewport awayViewport = away.game.viewport;
                    Vector3 awayTouch = away.target;
                    awayTouch.set(screenX, screenY, 0.0F);
                    awayViewport.unproject(awayTouch);
                    Vector3 position = away.target;
                    float positionY = position.y;
                    if (positionY > 370.0F) {
                        MouseJoint joint = away.mouseJoint;
                        Vector2 target = away.jointTarget;
                        float targetX = position.x / 32.0F;
                        float targetY = positionY / 32.0F;
                        target.x = targetX;
                        target.y = targetY;
                        joint.jniSetTarget(joint.addr, targetX, targetY);
                    }
                }
            }
        } else {
            // Penalty drags recompute the aim only while touchPoint holds a start point; any drag
            // also stops the hand from sliding toward the zone.
            if (touchPoint != null) {
                Vector2 point = new Vector2(screenX, screenY);
                game.viewport.unproject(point);
                computeAimPoint(homePuck, point, playerZone);
                handFollowsBall = false;
            }
        }
        return true;
    }

    /**
     * Inside the zone the drag point becomes the aim; outside it, the segment from the drag point
     * to the shooter's pixel position is clipped against the zone edges, and the crossing found
     * becomes the aim. The aim then gives kickVector as shooter minus aim, in pixels.
     */
    public final void computeAimPoint(Puck shooter, Vector2 mouse, FieldBounds destination) {
        if (destination.contains(mouse)) {
            aimPoint = mouse;
        } else {
            // Clip the drag line (mouse -> shooter) against the zone edges: top, bottom, left, right
            Vector2 lineP1 = shooter.getPosition();
            lineP1.scl(32.0F);
            Vector2 lineP2 = new Vector2();

            float left = destination.x;
            float top = destination.y + destination.height;
            float right = destination.width + destination.x;
            float bottom = destination.y;

            float x1 = mouse.x;
            float y1 = mouse.y;
            float lineDx = lineP1.x - x1;
            float lineDy = lineP1.y - y1;

            // ta is the position along the drag-to-shooter segment and tb along the edge; both
            // must lie in [0, 1] for a real crossing, and a zero denominator means the lines are
            // parallel. With zone (182, 377, 76, 76), shooter (220, 415) and drag (220, 500), the
            // top edge at y 453 gives denom 6460, ta ≈ 0.553 and tb = 0.5, so the aim is (220,
            // 453).
            float x3 = left;
            float y3 = top;
            float x4 = right;
            float y4 = top;

            float edgeDx = x4 - x3;
            float edgeDy = y4 - y3;
            float denom = edgeDy * lineDx - edgeDx * lineDy;
            boolean intersect = false;
            if (denom != 0) {
                float ta = (edgeDx * (y1 - y3) - edgeDy * (x1 - x3)) / denom;
                if (!(ta < 0 || ta > 1)) {
                    float tb = ((y1 - y3) * lineDx - (x1 - x3) * lineDy) / denom;
                    if (!(tb < 0 || tb > 1)) {
                        intersect = true;
                        lineP2.x = lineDx * ta + x1;
                        lineP2.y = lineDy * ta + y1;
                    }
                }
            }
            // Edges are tried in the fixed order top, bottom, left, right, and the first crossing
            // found is kept even if another edge is closer to the shooter.
            if (intersect == false) {
                x3 = left;
                y3 = bottom;
                x4 = right;
                y4 = bottom;
                edgeDx = x4 - x3;
                edgeDy = y4 - y3;
                denom = edgeDy * lineDx - edgeDx * lineDy;
                if (denom != 0) {
                    float ta = (edgeDx * (y1 - y3) - edgeDy * (x1 - x3)) / denom;
                    if (!(ta < 0 || ta > 1)) {
                        float tb = ((y1 - y3) * lineDx - (x1 - x3) * lineDy) / denom;
                        if (!(tb < 0 || tb > 1)) {
                            intersect = true;
                            lineP2.x = lineDx * ta + x1;
                            lineP2.y = lineDy * ta + y1;
                        }
                    }
                }
            }
            if (intersect == false) {
                x3 = left;
                y3 = top;
                x4 = left;
                y4 = bottom;
                edgeDx = x4 - x3;
                edgeDy = y4 - y3;
                denom = edgeDy * lineDx - edgeDx * lineDy;
                if (denom != 0) {
                    float ta = (edgeDx * (y1 - y3) - edgeDy * (x1 - x3)) / denom;
                    if (!(ta < 0 || ta > 1)) {
                        float tb = ((y1 - y3) * lineDx - (x1 - x3) * lineDy) / denom;
                        if (!(tb < 0 || tb > 1)) {
                            intersect = true;
                            lineP2.x = lineDx * ta + x1;
                            lineP2.y = lineDy * ta + y1;
                        }
                    }
                }
            }
            if (intersect == false) {
                x3 = right;
                y3 = top;
                x4 = right;
                y4 = bottom;
                edgeDx = x4 - x3;
                edgeDy = y4 - y3;
                denom = edgeDy * lineDx - edgeDx * lineDy;
                if (denom != 0) {
                    float ta = (edgeDx * (y1 - y3) - edgeDy * (x1 - x3)) / denom;
                    if (!(ta < 0 || ta > 1)) {
                        float tb = ((y1 - y3) * lineDx - (x1 - x3) * lineDy) / denom;
                        if (!(tb < 0 || tb > 1)) {
                            intersect = true;
                            lineP2.x = lineDx * ta + x1;
                            lineP2.y = lineDy * ta + y1;
                        }
                    }
                }
            }

            // When the drag line crosses no zone edge, aimPoint becomes null and kickVector
            // keeps its previous value.
            aimPoint = intersect != false ? lineP2 : null;
        }

        if (aimPoint != null) {
            // The kick vector points from the drag point back to the shooter, in pixels. For
            // example, a shooter at (6.875, 12.96875) m sits at (220, 415) px, so an aim
            // point of (220, 390) gives a kick of (0, 25).
            kickVector.x = (shooter.getPosition().x * 32) - aimPoint.x;
            kickVector.y = (shooter.getPosition().y * 32) - aimPoint.y;
        }
        // aimingPath shares the kickVector instance, so later scaling of kickVector also changes the
        // aiming path.
        aimingPath.velocity = kickVector;
    }

    /**
     * Releasing a grabbed puck destroys its mouse joint so the puck is no longer pulled; in
     * penalty mode a release takes the kick for whichever side's turn it is.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (!penaltyMode) {
            ShadowPlayer home = (ShadowPlayer) homePuck;
            // Only the finger that grabbed the puck frees it; another finger lifting leaves the
            // joint in place.
            if (home.pointer == pointer) {
                MouseJoint joint = home.mouseJoint;
                if (joint != null) {
                    home.world.destroyJoint(joint);
                    home.mouseJoint = null;
                }
            }
            if (awayPuck instanceof AltShadowPlayer) {
                AltShadowPlayer away = (AltShadowPlayer) awayPuck;
                if (away.pointer == pointer) {
                    MouseJoint joint = away.mouseJoint;
                    if (joint != null) {
                        away.world.destroyJoint(joint);
                        away.mouseJoint = null;
                    }
                }
            }
        } else {
            // A release counts only if the touch started inside playerZone; touchDown sets
            // shotTaken on that start, so a later touch clears touchPoint and cannot kick again on
            // this turn.
            if (touchPoint != null && playerZone.contains(touchPoint)) {
                if (homeTurn) {
                    kickBall(homePuck);
                    // MathUtils.random(1, 3) is inclusive, so each of the three spots can be
                    // drawn; the keeper gets a horizontal velocity of 8 × (target x − home puck x
                    // in pixels), or is stopped when its x is within 0.01 of the target.
                    pickedShot = MathUtils.random(1, 3);
                    // The away keeper moves to one of three spots
                    if (pickedShot == 1) {
                        float targetX = opponentZone.x + 38.0F;
                        if (Math.abs(awayPuck.getPosition().x - targetX) > 0.01f) {
                            awayPuck.setLinearVelocity((targetX - (homePuck.getPosition().x * 32)) * 8, 0);
                        } else {
                            awayPuck.setLinearVelocity(0, 0);
                        }
                    } else if (pickedShot == 2) {
                        if (Math.abs(awayPuck.getPosition().x - 220) > 0.01f) {
                            awayPuck.setLinearVelocity((220 - (homePuck.getPosition().x * 32)) * 8,
                                    0);
                        } else {
                            awayPuck.setLinearVelocity(0, 0);
                        }
                    } else {
                        float targetX = opponentZone.x + opponentZone.width - 38.0F;
                        if (Math.abs(awayPuck.getPosition().x - targetX) > 0.01f) {
                            awayPuck.setLinearVelocity((targetX - (homePuck.getPosition().x * 32)) * 8, 0);
                        } else {
                            awayPuck.setLinearVelocity(0, 0);
                        }
                    }
                } else {
                    // On the away turn the computer aims at the top edge of opponentZone near the
                    // left, centre or right, then kicks. The home keeper is steered toward the
                    // player's touch.
                    pickedShot = MathUtils.random(1, 3);
                    if (pickedShot == 1) {
                        computeAimPoint(awayPuck, new Vector2(
                                        opponentZone.x + MathUtils.random(19, 20),
                                        opponentZone.y + opponentZone.height),
                                opponentZone);
                    } else if (pickedShot == 2) {
                        computeAimPoint(awayPuck, new Vector2(
                                        220,
                                        opponentZone.y + opponentZone.height),
                                opponentZone);
                    } else {
                        computeAimPoint(awayPuck, new Vector2(
                                        opponentZone.x + opponentZone.width -
                                                MathUtils.random(19, 20),
                                        opponentZone.y + opponentZone.height),
                                opponentZone);
                    }
                    // The computer's kick uses the kickVector just set by computeAimPoint; when no
                    // edge crossing was found, the previous vector is used.
                    kickBall(awayPuck);
                    // The home keeper follows the x of the touch that started this turn.
                    steerToward(homePuck, touchPoint);
                }
            }
        }
        return true;
    }

    /**
     * Builds the end-of-match overlay: settles second-leg red-card results, starts or stops music
     * per preference, pays the coin reward, and lays out the score, reward text and the buttons
     * allowed by mode, penaltyShootout and extraTimeUsed.
     */
    public final void finishMatch() {
        // A red card in a second leg decides the tie by one goal
        if ((playCopa && isAwayBrazilCup) || (playLibertadores && isAwayLibertadores) || (playSudamericana && isAwaySudamericana)
                || (playLigaD4 && isAwayLigaD4)) {
            // For a home red with the player at home, home injuries of 2 make the away side's
            // goals and injuries 3.
            if (homeRed) {
                if (isPlayerAtHome) {
                    TeamData away = awayPuck.team;
                    away.injuries = away.goals = homePuck.team.injuries + 1;
                } else {
                    TeamData away = awayPuck.team;
                    away.cards = away.goals = homePuck.team.cards + 1;
                }
            } else if (awayRed) {
                if (isPlayerAtHome) {
                    TeamData home = homePuck.team;
                    home.cards = home.goals = awayPuck.team.cards + 1;
                } else {
                    TeamData home = homePuck.team;
                    home.injuries = home.goals = awayPuck.team.injuries + 1;
                }
            }
        }

        // Music resumes only when the music preference is on.
        if (((AndroidLauncher) game.activity).prefs.getBoolean("music.enabled",
                true)) {
            game.assets.get("audio/game-music.mp3", Music.class).play();
        } else {
            game.assets.get("audio/game-music.mp3", Music.class).stop();
        }
        // The current root, the pause menu if one was built, is cleared and reused for the result
        // menu.
        rootTable.clearChildren();
        rootTable.top();
        rootTable.visible = true;
        Table titleTable = new Table(null);
        titleTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableButtons")));
        Cell titleCell = titleTable.add(new Label("JOGO ENCERRADO", new Label.LabelStyle(game
                .mediumFont, new Color(242 / 255.0f, 203 / 255.0f, 53 / 255.0f, 1.0f))));
        titleCell.align = Cell.centeri;
        titleCell.padTop(-2);
        rootTable.add(titleTable).left().padLeft(-16).padRight(23);
        updateCoinLabel();
        rootTable.row();
        final Table buttonsTable = new Table(null);
        buttonsTable.fillParent = true;
        rootTable.addActor(buttonsTable);

        String text;
        // Coins are paid only while extraTimeUsed is below 1: against the computer a draw pays 1,
        // 2 or 3 and a win 2, 3 or 4 by level, with any level other than Fácil or Médio taking the
        // top amount, and a loss pays 0; against a second player every result pays 1.
        if (extraTimeUsed < 1) {
            if (awayPuck instanceof OpponentAi) {
                if (homePuck.team.goals == awayPuck.team.goals) {
                    if (levelName.equals("Fácil")) {
                        rewardCoins = 1;
                        text = "Parabéns! Você ganhou uma moeda," + "\nAssista" +
                                " a um vídeo para" +
                                "\nrecompensar em dobro.";
                    } else if (levelName.equals("Médio")) {
                        rewardCoins = 2;
                        text = "Parabéns! Você ganhou 2 moedas,"
                                + "\nAssista a um vídeo para" +
                                "\nrecompensar em dobro.";
                    } else {
                        rewardCoins = 3;
                        text = "Parabéns! Você ganhou 3 moedas,"
                                + "\nAssista a um vídeo para" +
                                "\nrecompensar em dobro.";
                    }
                } else if
                        (homePuck.team.goals > awayPuck.team.goals) {
                    if (levelName.equals("Fácil")) {
                        rewardCoins = 2;
                        text = "Parabéns! Você ganhou 2 moedas,"
                                + "\nAssista a um vídeo" +
                                " para" +
                                "\nrecompensar em dobro.";
                    } else if (levelName.equals("Médio")) {
                        rewardCoins = 3;
                        text = "Parabéns! Você ganhou 3 moedas,"
                                + "\nAssista a um vídeo para" +
                                "\nrecompensar em dobro.";
                    } else {
                        rewardCoins = 4;
                        text = "Parabéns! Você ganhou 4 moedas,"
                                + "\nAssista a um vídeo para" +
                                "\nrecompensar em dobro.";
                    }
                } else {
                    rewardCoins = 0;
                    text = "Você não ganhou nenhuma moeda,"
                            + "\nAssista a um vídeo para"
                            + "\nreceber uma recompensa.";
                }
            } else {
                rewardCoins = 1;
                text = "Parabéns! Você ganhou uma moeda,"
                        + "\nAssista a um vídeo para" +
                        "\nrecompensar em dobro.";
            }

            AndroidLauncher gameActivity = (AndroidLauncher) game.activity;
            // The reward is committed at once, so leaving after this keeps the coins; 40 stored
            // plus a 3-coin win stores 43.
            int numberOfCoins = gameActivity.prefs.getInt("numberOfCoins", 0) + rewardCoins;
            gameActivity.prefsEditor.putInt("numberOfCoins", numberOfCoins);
            gameActivity.prefsEditor.commit();
        } else {
            text = "O serviço de recompensas expirou,"
                    + "\ntente novamente mais " +
                    "tarde quando" +
                    "\ntiver a chance";
        }

        Table scoreTable = new Table(null);
        scoreTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableResult")));
        scoreTable.add(new Label(homePuck.team.name, new Label.LabelStyle(game
                .smallFont, Color.e)));
        scoreTable.add(new Label("  " + homePuck.team.goals +
                " - " + awayPuck.team.goals + "  ", new Label.LabelStyle(game.smallFont, Color.e)));

        scoreTable.add(new Label(awayPuck.team.name, new Label.LabelStyle(game
                .smallFont, Color.e)));

        scoreTable.row();

        this.resultTable.clearChildren();
        // Without the reward rows the score gets extra padding above and below.
        if (extraTimeUsed < 1) {
            this.resultTable.add(scoreTable).colspan(3);
        } else {
            this.resultTable.add(scoreTable).colspan(3).padTop(30).padBottom(40);
        }
        Label rewardLabel = new Label(text, new Label.LabelStyle(game.smallFont, new Color(242 / 255.0f, 203 / 255.0f, 53 / 255.0f, 1.0f)));
        rewardLabel.setAlignment(1);
        this.resultTable.add(rewardLabel).colspan(3).padTop(20).height(95);
        this.resultTable.row();

        ImageButton.ImageButtonStyle watchVideoBtnStyle = new ImageButton.ImageButtonStyle(null,
                null, null, new TextureRegionDrawable(game.atlas.findRegion("watchVideoBtn1")),
                new TextureRegionDrawable(game.atlas.findRegion("watchVideoBtn2")), null);

        ImageButton watchVideoBtn = new ImageButton(watchVideoBtnStyle);
        // Returning false means this listener gets no later events for the press; pendingAction 1
        // tells update to grant the bonus once the video reports its reward.
        watchVideoBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("audio/backButton.wav", Sound.class).play();
                }
                pendingAction = 1;
                ((AndroidLauncher) game.adService).showRewardedVideo(true);
                return false;
            }
        });

        // The video button appears only when a reward was paid.
        if (extraTimeUsed < 1) {
            this.resultTable.add(watchVideoBtn).colspan(3).padBottom(-5);
        }
        buttonsTable.add(this.resultTable).padBottom(20).padTop(50);
        buttonsTable.row();

        ImageButton.ImageButtonStyle extraTimeBtnStyle = new ImageButton.ImageButtonStyle();
        final ConfirmDialog extraTimeMessage =
                new ConfirmDialog(this, "extraTimeText",
                        "Assista a um anúncio em " +
                                "\nvídeo para obter 30 " +
                                "\nsegundos de tempo extra.", 6, false);
        extraTimeBtnStyle.up = new TextureRegionDrawable(game.atlas.findRegion("extraTimeBtn1"));
        extraTimeBtnStyle.down = new TextureRegionDrawable(game.atlas.findRegion("extraTimeBtn2"));
        ImageButton extraTimeBtn = new ImageButton(extraTimeBtnStyle);
        // The extra-time dialog uses code 6, which onItemSelected turns into a rewarded video with
        // pendingAction 2.
        extraTimeBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                }
                game.assets.get("audio/game-music.mp3", Music.class).stop();
                showBackground();
                extraTimeMessage.dialog.show(stage);
                return true;
            }
        });
        // Extra time is offered once, and never after a shoot-out started.
        if (!penaltyMode && extraTimeUsed < 1) {
            buttonsTable.add(extraTimeBtn);
        }
        buttonsTable.row();

        ImageButton.ImageButtonStyle nextBtnStyle =
                new ImageButton.ImageButtonStyle();
        // Tour matches offer Results unless a shoot-out is due, when Penalties takes its place;
        // other modes show Penalties only when a shoot-out is due.
        if (homePuck.playMode.equals("Tour")) {
            if (!penaltyShootout) {
                nextBtnStyle.up = new TextureRegionDrawable(game.atlas.findRegion("resultsBtn1"));
                nextBtnStyle.down = new TextureRegionDrawable(game.atlas.findRegion("resultsBtn2"));
                ImageButton resultsBtn = new ImageButton(nextBtnStyle);
                resultsBtn.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                            game.assets.get("audio/nextButton.wav", Sound.class).play();
                        }
                        showResults();
                        return true;
                    }
                });
                buttonsTable.add(resultsBtn).padTop(10);
            } else {
                nextBtnStyle.up = new TextureRegionDrawable(game.atlas.findRegion("penaltiesBtn1"));
                nextBtnStyle.down = new TextureRegionDrawable(game.atlas.findRegion("penaltiesBtn2"));
                ImageButton penaltiesBtn = new ImageButton(nextBtnStyle);
                penaltiesBtn.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                            game.assets.get("audio/nextButton.wav", Sound.class).play();
                        }
                        // Starting penalties from the end overlay: startPenalties sets
                        // penaltyMode, and clearing matchEnded and waitingStart lets update step
                        // physics and reset endFrameCount.
                        pauseButton.visible = false;
                        game.assets.get("audio/game-music.mp3", Music.class).stop();
                        startPenalties();
                        waitingStart = false;
                        matchEnded = false;
                        rootTable.visible = false;
                        return true;
                    }
                });
                buttonsTable.add(penaltiesBtn).padTop(10);
            }
        } else if (penaltyShootout) {
            nextBtnStyle.up = new TextureRegionDrawable(game.atlas.findRegion("penaltiesBtn1"));
            nextBtnStyle.down = new TextureRegionDrawable(game.atlas.findRegion("penaltiesBtn2"));
            ImageButton penaltiesBtn = new ImageButton(nextBtnStyle);
            penaltiesBtn.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                        game.assets.get("audio/nextButton.wav", Sound.class).play();
                    }
                    startPenalties();
                    game.assets.get("audio/game-music.mp3", Music.class).stop();
                    waitingStart = false;
                    matchEnded = false;
                    pauseButton.visible = false;
                    rootTable.visible = false;
                    return true;
                }
            });
            buttonsTable.add(penaltiesBtn).padTop(10);
        }
        buttonsTable.row();

        // The retry dialog uses code 5, which onItemSelected turns into a rewarded video with
        // pendingAction 0.
        final ConfirmDialog retryMatchDialog = new ConfirmDialog(this,
                "retryMatchText",
                "Assista a um anúncio em\nvídeo para repeticao a\npartida  novamente.",
                5, false);

        ImageButton.ImageButtonStyle retryBtnStyle = new ImageButton.ImageButtonStyle();
        retryBtnStyle.up = new TextureRegionDrawable(game.atlas.findRegion("retryBtn1"));
        retryBtnStyle.down = new TextureRegionDrawable(game.atlas.findRegion("retryBtn2"));
        ImageButton retryMatchBtn = new ImageButton(retryBtnStyle);
        retryMatchBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                }
                showBackground();
                retryMatchDialog.dialog.show(stage);
                return true;
            }
        });
        buttonsTable.add(retryMatchBtn).padTop(10);
        buttonsTable.row();

        // The settings panel starts hidden; the config button swaps it in for the button column.
        final Table settings = buildSettingsTable(buttonsTable);
        stage.root.addActor(settings);

        final ImageButton.ImageButtonStyle configBtnStyle = new ImageButton
                .ImageButtonStyle();
        configBtnStyle.up = new TextureRegionDrawable(game.atlas.findRegion("configBtn1"));
        configBtnStyle.down = new TextureRegionDrawable(game.atlas.findRegion("configBtn2"));
        ImageButton openConfigBtn = new ImageButton(configBtnStyle);
        openConfigBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                }
                buttonsTable.visible = false;
                settings.visible = true;
                return true;
            }
        });
        buttonsTable.add(openConfigBtn).padTop(10);
        buttonsTable.row();

        final ConfirmDialog quitMatchDialog = new ConfirmDialog(this, "quitMatchText", "Tem certeza de que\ndeseja " +
                "sair da partida ?\n", 0, false);

        ImageButton.ImageButtonStyle quitBtnStyle = new ImageButton.ImageButtonStyle();
        quitBtnStyle.up = new TextureRegionDrawable(game.atlas.findRegion("quitBtn1"));
        quitBtnStyle.down = new TextureRegionDrawable(game.atlas.findRegion("quitBtn2"));
        ImageButton quitMatchBtn = new ImageButton(quitBtnStyle);
        quitMatchBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                }
                // Tour quits go through the code 0 dialog, which records a forfeit; other modes
                // return to the main menu directly.
                if (homePuck.playMode.equals("Tour")) {
                    showBackground();
                    quitMatchDialog.dialog.show(stage);
                } else {
                    game.setScreen(new FadeTransition(game.currentScreen, new MainMenuScreen(game)));
                }
                return true;
            }
        });
        // Quit is offered only when a shoot-out is due or in Friendly mode.
        if (penaltyShootout || homePuck.playMode.equals("Friendly")) {
            buttonsTable.add(quitMatchBtn).padTop(10);
        }
    }

    /**
     * This builds the hidden settings panel. Its back button hides the panel and shows menuTable
     * again.
     */
    public final Table buildSettingsTable(final Table menuTable) {
        // The panel starts hidden and is added to the stage root here; its back button restores
        // menuTable.
        final Table settings = new Table(null);
        settings.fillParent = true;
        settings.visible = false;
        settings.top();

        stage.root.addActor(settings);

        Table headerTable = new Table(null);
        headerTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableButtons")));

        ImageButton.ImageButtonStyle backBtnStyle = new ImageButton
                .ImageButtonStyle();
        backBtnStyle.up = new TextureRegionDrawable(game.atlas.findRegion("backBtn1"));
        backBtnStyle.down = new TextureRegionDrawable(game.atlas.findRegion("backBtn2"));
        ImageButton backBtn = new ImageButton(backBtnStyle);
        headerTable.add(backBtn).left().padLeft(-140);
        backBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("audio/backButton.wav", Sound.class).play();
                }
                // Returning false means this listener gets no later events for the press.
                settings.visible = false;
                menuTable.visible = true;
                return false;
            }
        });
        settings.add(headerTable).left().padLeft(-16).padRight(23);

        Table coinTable = new Table(null);
        coinTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("tableCoin")));
        // Same six-digit zero padding as updateCoinLabel, but in a local label that update does
        // not refresh.
        String coins = String.valueOf(((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0));
        if (coins.length() == 1) {
            coins = "00000" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        } else if (coins.length() == 2) {
            coins = "0000" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        } else if (coins.length() == 3) {
            coins = "000" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        } else if (coins.length() == 4) {
            coins = "00" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        } else if (coins.length() == 5) {
            coins = "0" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        }
        Label coinsLabel = new Label(coins, new Label.LabelStyle(game
                .smallFont, new Color(242 / 255.0f, 203 / 255.0f, 53 / 255.0f, 1f)));
        coinsLabel.setFontScale(0.9f);
        coinTable.addActor(coinsLabel);
        coinsLabel.y(41, 6);
        settings.add(coinTable).expandX().right();

        settings.row();

        Window.WindowStyle configBoxStyle = new Window.WindowStyle();
        configBoxStyle.background = new TextureRegionDrawable(game.atlas.findRegion("settingsWindow"));
        configBoxStyle.titleFont = game.titleFont;
        Window configBox = new Window("", configBoxStyle);
        configBox.top();
        // setPosition centres the 370 × 509 box on a 440 × 740 area at (35, 115.5); as a table
        // cell its layout is then set by the table.
        configBox.setSize(370, 509);
        configBox.setPosition(440 / 2.0f -
                configBox.width / 2.0f, 740 / 2.0f - configBox.height / 2.0f);

        settings.add(configBox).colspan(2).padTop(110);
        configBox.add(new Label("", new Label.LabelStyle(game
                .labelFont, new Color(203 / 255.0f, 195 / 255.0f, 220 / 255.0f, 1.0f)))).colspan(2).padTop(35);
        configBox.row().padTop(20).padBottom(30);

        final CheckBox.CheckBoxStyle checkBoxStyle = new CheckBox
                .CheckBoxStyle();

        checkBoxStyle.checkboxOn =
                new TextureRegionDrawable(game.atlas.findRegion("checkRadioOn"));
        checkBoxStyle.checkboxOff =
                new TextureRegionDrawable(game.atlas.findRegion("checkRadioOff"));
        checkBoxStyle.font = game.mediumFont;

        configBox.add(new Label("MÚSICA", new Label.LabelStyle(game
                .mediumFont, new Color(242 / 255.0f, 203 / 255.0f, 53 / 255.0f, 1.0f)))).padLeft(-30);

        final CheckBox musicCheckBox = new CheckBox("", checkBoxStyle);
        // The initial state comes from the preference, defaulting to on.
        musicCheckBox.setChecked(((AndroidLauncher) game.activity).prefs.getBoolean("music.enabled", true), musicCheckBox.programmaticChangeEvents);
        // Each event the box receives writes its current checked state to music.enabled and then
        // plays or stops the music to match.
        musicCheckBox.addListener(new EventListener() {
            @Override
            public boolean handle(final Event event) {
                AndroidLauncher gameActivity = (AndroidLauncher) game.activity;
                gameActivity.prefsEditor.putBoolean("music.enabled",
                        musicCheckBox.isChecked);
                gameActivity.prefsEditor.commit();
                if (((AndroidLauncher) game.activity).prefs.getBoolean("music.enabled", true)) {
                    game.assets.get("audio/game-music.mp3", Music.class).play();
                } else {
                    game.assets.get("audio/game-music.mp3", Music.class).stop();
                }
                return false;
            }
        });
        configBox.add(musicCheckBox).padLeft(-5);

        configBox.row().padBottom(30);
        configBox.add(new Label("SOM", new Label.LabelStyle(game
                .mediumFont, new Color(242 / 255.0f, 203 / 255.0f, 53 / 255.0f, 1.0f)))).padLeft(-30);

        final CheckBox soundCheckBox = new CheckBox("", checkBoxStyle);
        soundCheckBox.setChecked(((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true), soundCheckBox.programmaticChangeEvents);
        // Writes sound.enabled, which every sound in this class checks before playing.
        soundCheckBox.addListener(new EventListener() {
            @Override
            public boolean handle(final Event event) {
                AndroidLauncher gameActivity = (AndroidLauncher) game.activity;
                gameActivity.prefsEditor.putBoolean("sound.enabled",
                        soundCheckBox.isChecked);
                gameActivity.prefsEditor.commit();
                return false;
            }
        });
        configBox.add(soundCheckBox).padLeft(-5);
        configBox.row();

        configBox.add(new Label("VIBRAÇÃO", new Label.LabelStyle
                (game.mediumFont, new Color(242 / 255.0f, 203 / 255.0f, 53 / 255.0f, 1.0f)))).padRight(30);

        final CheckBox vibrationCheckBox = new CheckBox("", checkBoxStyle);
        vibrationCheckBox.setChecked(((AndroidLauncher) game.activity).prefs.getBoolean("vibration.enabled", true), vibrationCheckBox.programmaticChangeEvents);
        // Writes vibration.enabled, which the goal checks in update read before vibrating.
        vibrationCheckBox.addListener(new EventListener() {
            @Override
            public boolean handle(final Event event) {
                AndroidLauncher gameActivity = (AndroidLauncher) game.activity;
                gameActivity.prefsEditor.putBoolean("vibration.enabled",
                        vibrationCheckBox.isChecked);
                gameActivity.prefsEditor.commit();
                return false;
            }
        });
        configBox.add(vibrationCheckBox).padRight(5);
        return settings;
    }

    /**
     * Gives moving a horizontal velocity of 8 × (target.x − home puck x in pixels), or stops it
     * when its x is within 0.01 of target.x; a target x of 250 with the home puck at 6.875 m (220
     * px) gives 240.
     */
    public final void steerToward(Puck moving, Vector2 target) {
        if (Math.abs(moving.getPosition().x - target.x) > 0.01f) {
            moving.setLinearVelocity(((target.x) - (homePuck.getPosition().x * 32)) * 8, 0);
        } else {
            moving.setLinearVelocity(0, 0);
        }
    }

    /**
     * Switches the kicker's gravity scale back to 1 (startPenalties set the home body to 0),
     * launches it from kickVector, and clears aimPoint; a kickVector of (0, -38) gives the body
     * (0, -30.4).
     */
    public final void kickBall(Puck attacker) {
        Body attackerBody = attacker.body;
        attackerBody.jniSetGravityScale(attackerBody.addr, 1.0F);
        // The puck is launched with 80% of the aim vector. The 1.25 factor below restores
        // kickVector exactly, since 0.8 × 1.25 = 1.
        kickVector.scl(0.8f);
        attackerBody.jniSetLinearVelocity(attackerBody.addr,
                kickVector.x, kickVector.y);
        kickVector.scl(1.25f);
        // Clearing the aim point means the next drag must recompute an aim before a kick vector
        // changes.
        aimPoint = null;
    }

    /**
     * Saves both teams under liga-suffixed keys, marks the match completed, stores the score as
     * the first-leg result for each competition played at home, then fades to the league menu; an
     * away-leg constructor reads those lastScore keys back.
     */
    public final void showResults() {
        int selectedLeague = ((AndroidLauncher) game.activity).prefs.getInt("liga", 0);
        AndroidLauncher gameActivity = (AndroidLauncher) game.activity;
        gameActivity.saveObject("teamSelected" + selectedLeague, homePuck.team);
        gameActivity.saveObject("team_2" + selectedLeague, awayPuck.team);
        gameActivity.saveInt("modeTable" + selectedLeague, 2);
        gameActivity.saveBoolean("isMatchCompleted" + selectedLeague, true);
        if (playLibertadores && !isAwayLibertadores) {
            gameActivity.saveInt("lastScoreTeam1Libertadores" + selectedLeague, homePuck.team.goals);
            gameActivity.saveInt("lastScoreTeam2Libertadores" + selectedLeague, awayPuck.team.goals);
        }

        if (playSudamericana && !isAwaySudamericana) {
            gameActivity.saveInt("lastScoreTeam1Sudamericana" + selectedLeague, homePuck.team.goals);
            gameActivity.saveInt("lastScoreTeam2Sudamericana" + selectedLeague, awayPuck.team.goals);
        }

        if (playCopa && !isAwayBrazilCup) {
            gameActivity.saveInt("lastScoreTeam1Copa" + selectedLeague, homePuck.team.goals);
            gameActivity.saveInt("lastScoreTeam2Copa" + selectedLeague, awayPuck.team.goals);
        }

        if (playLigaD4 && !isAwayLigaD4) {
            gameActivity.saveInt("lastScoreTeam1LigaD4" + selectedLeague, homePuck.team.goals);
            gameActivity.saveInt("lastScoreTeam2LigaD4" + selectedLeague, awayPuck.team.goals);
        }
        game.setScreen(new FadeTransition(this, new LeagueMenuScreen(game)));
    }

    /**
     * Switches to penalty mode: allocates kickVector, loads the hand hint, shows penalty slots on
     * the scoreboard, sets the home-turn zones, stops gravity on the home body and creates the
     * aiming path. update lays out pucks and ball on its next frame, since resetPositions and
     * homeTurn start true.
     */
    public final void startPenalties() {
        kickVector = new Vector2();
        handTexture = game.atlas.findRegion("hand");
        zoneTexture = game.atlas.findRegion("zoneClicked");

        // The pulse starts at the highlight's own size; render then counts it down and resets it
        // to 26.
        zonePulseWidth = zoneTexture.regionWidth;
        zonePulseHeight = zoneTexture.regionHeight;
        handPosition = new Vector2(208, 377);

        penaltyMode = true;
        teamPanel.showPenalties = true;
        // With this joint gone nothing pulls the away puck toward a target, so update's
        // setTransform and setLinearVelocity calls place and move it.
        world.destroyJoint(awayPuck.mouseJoint);
        playerZone = new FieldBounds(182, 377, 76, 76);
        opponentZone = new FieldBounds(125, 652, 182.40001F, 76);
        Body homeBody = homePuck.body;
        homeBody.jniSetGravityScale(homeBody.addr, 0.0F);
        // The aiming path starts at the centre of playerZone, 76 × 76 at (182, 377), which is (220,
        // 415) px.
        aimingPath = new AimingPath(1440, new Vector2(playerZone
                .width / 2 + playerZone.x, playerZone.height / 2 + playerZone.y), new Vector2(0, 0));
    }

    /**
     * Runs once per frame before drawing: applies a finished rewarded video, refreshes the coin
     * label, advances either the shoot-out or normal play, runs the end-of-match countdown, steps
     * the physics world and updates the light camera.
     */
    public void update(float delta) {
        MainGame currentGame = game;
        AndroidLauncher act = (AndroidLauncher) currentGame.adService;
        // rewardedRequested is a one-shot flag from the ad service; clearing it first makes the
        // action below run once per reward.
        if (act.rewardedRequested) {
            act.rewardedRequested = false;
            if (pendingAction == 0) {
                // A retry replaces this screen with a freshly built match.
                currentGame.setScreen(new FadeTransition(currentGame.currentScreen, new MatchScreen(currentGame)));
            } else if (pendingAction == 1) {
                resultTable.clearChildren();
                // A paid reward is doubled by adding rewardCoins again, so 3 becomes 6 in total; a
                // zero reward gives 1 coin instead.
                if (rewardCoins > 0) {
                    resultTable.add(new Label("Parabéns, você dobrou" +
                                    "\nsua recompensa" + "\n",
                            new Label.LabelStyle(game.smallFont, new Color(242 / 255.0f, 203 / 255.0f, 53 / 255.0f, 1.0f)))).height(95).padTop(60).padBottom(20);
                    AndroidLauncher gameActivity = (AndroidLauncher) game.activity;
                    int numberOfCoins = gameActivity.prefs.getInt("numberOfCoins", 0) + rewardCoins;
                    gameActivity.prefsEditor.putInt("numberOfCoins", numberOfCoins);
                    gameActivity.prefsEditor.commit();
                } else {
                    resultTable.add(new Label("Parabéns, você recebeu" +
                                    "\nsua recompensa" + "\n",
                            new Label.LabelStyle(game.smallFont, new Color(242 / 255.0f, 203 / 255.0f, 53 / 255.0f, 1.0f)))).height(95).padTop(60).padBottom(20);
                    AndroidLauncher gameActivity = (AndroidLauncher) game.activity;
                    int numberOfCoins = gameActivity.prefs.getInt("numberOfCoins", 0) + 1;
                    gameActivity.prefsEditor.putInt("numberOfCoins", numberOfCoins);
                    gameActivity.prefsEditor.commit();
                }

            } else if (pendingAction == 2) {
                // Extra time adds 30 s, so 120 becomes 150, and shows the continue prompt; with
                // paused false, the next touch rebuilds the pause menu and restarts play.
                matchLength += 30;
                extraTimeUsed++;
                paused = false;
                matchEnded = false;
                rootTable.clearChildren();
                rootTable.visible = true;
                startLabel.setText("Clique para\nContinuar");
                rootTable.add(startLabel).align = Cell.centeri;
                waitingStart = true;
            }
        }

        // Six-digit zero padding as in updateCoinLabel, applied every frame so coins granted
        // elsewhere show at once.
        String coins = String.valueOf(((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0));
        if (coins.length() == 1) {
            coins = "00000" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        } else if (coins.length() == 2) {
            coins = "0000" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        } else if (coins.length() == 3) {
            coins = "000" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        } else if (coins.length() == 4) {
            coins = "00" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        } else if (coins.length() == 5) {
            coins = "0" + ((AndroidLauncher) game.activity).prefs.getInt("numberOfCoins", 0);
        }

        if (coinsLabel != null) {
            coinsLabel.setText(coins);
        }

        // Shoot-out: each turn lays out the kicker and keeper, waits for the kicked puck to stop,
        // records the result, then checks whether either side is out of reach.
        if (penaltyMode) {
            if (homeTurn) {
                // Home-turn layout: away keeper at 21.5625 m, ball at 16.25 m, home kicker at
                // 12.96875 m (415 px, the centre of playerZone), all at rest.
                if (resetPositions) {
                    awayPuck.setTransform(6.875f, 21.5625f, 0);
                    ball.setTransform(6.875f, 16.25f, 0);
                    ball.setLinearVelocity(0, 0);
                    ball.setAngularVelocity(0);
                    homePuck.setTransform(6.875f, 12.96875f, 0);
                    homePuck.setLinearVelocity(0, 0);
                    awayPuck.setLinearVelocity(0, 0);
                    playerZone.set(182, 377, 76, 76);
                    opponentZone.set(125, 652, 182.40001F, 76);
                    resetPositions = false;
                    shotTaken = false;
                    cheerReady = true;
                }

                // The turn ends once the kicked puck has come to rest
                if (wasMoving && (homePuck.getVelocity().x >= -0.01f &&
                        homePuck.getVelocity().x <= 0.01f) && (homePuck.getVelocity().y >=
                        -0.01f && homePuck.getVelocity().y <= 0.01f)) {
                    // The turn passes to the other side and the next frame lays out the new
                    // positions.
                    homeTurn = !homeTurn;
                    wasMoving = false;
                    resetPositions = true;

                    // homeScored was set by the goal check below on an earlier frame; a score
                    // records 1, a miss 0.
                    if (!homeScored) {
                        teamPanel.homeResults.add(0);
                    } else {
                        teamPanel.homeResults.add(1);
                        homePuck.team.goals++;
                        homePenaltiesScored++;

                        homeScored = false;
                        awayScored = false;
                    }
                    homePenaltiesLeft--;
                }
                // wasMoving is set after the rest check, so the frame the kick starts only marks
                // motion and the turn ends on a later frame.
                if (homePuck.getVelocity().x < -0.01f || homePuck.getVelocity().x >
                        0.01f || homePuck.getVelocity().y < -0.01f || homePuck.getVelocity().y > 0.01f) {
                    wasMoving = true;
                }
            } else {
                // Away-turn layout: away kicker at 10.15625 m (325 px, the centre of the 287–363
                // opponentZone), ball at 6.875 m, home keeper at 1.5625 m.
                if (resetPositions) {
                    awayPuck.setTransform(6.875f, 10.15625f, 0);
                    ball.setTransform(6.875f, 6.875f, 0);
                    ball.setLinearVelocity(0, 0);
                    ball.setAngularVelocity(0);
                    homePuck.setTransform(6.875f, 1.5625f, 0);
                    homePuck.setLinearVelocity(0, 0);
                    awayPuck.setLinearVelocity(0, 0);
                    playerZone.set(125, 12, 182.40001F, 76);
                    opponentZone.set(182, 287, 76, 76);
                    resetPositions = false;
                    shotTaken = false;
                    cheerReady = true;
                    // The hand sweep starts centred in the wide playerZone, 38 px above its
                    // bottom.
                    if (firstHandSetup) {
                        handActive = true;
                        firstHandSetup = false;
                        handPosition.x =
                                (playerZone.x + playerZone.width / 2);
                        handPosition.y = playerZone.y + 38.0F;
                    }
                }
                // The away turn ends the same way once the away puck comes to rest after moving.
                if (wasMoving && (awayPuck.getVelocity().x >= -0.01f &&
                        awayPuck.getVelocity().x <= 0.01f) && (awayPuck.getVelocity().y >=
                        -0.01f && awayPuck.getVelocity().y <= 0.01f)) {
                    homeTurn = !homeTurn;
                    wasMoving = false;
                    resetPositions = true;
                    if (!awayScored) {
                        teamPanel.awayResults.add(0);
                    } else {
                        teamPanel.awayResults.add(1);
                        awayPuck.team.goals++;
                        awayPenaltiesScored++;
                        awayScored = false;
                        homeScored = false;
                    }
                    awayPenaltiesLeft--;
                }
                if (awayPuck.getVelocity().x < -0.01f || awayPuck.getVelocity().x >
                        0.01f || awayPuck.getVelocity().y < -0.01f || awayPuck.getVelocity().y > 0.01f) {
                    wasMoving = true;
                }
            }
            // A side is out of reach when its goals plus kicks left cannot reach the other side's
            // goals; home 3 scored against away 0 scored with 2 left ends the shoot-out, since 0 +
            // 2 < 3.
            if (homePenaltiesScored + homePenaltiesLeft >= awayPenaltiesScored) {
                if (awayPenaltiesScored + awayPenaltiesLeft >= homePenaltiesScored) {
                    // Both sides used their kicks and are level: continue with sudden death
                    if (homePenaltiesLeft == 0 && awayPenaltiesLeft == 0) {
                        penaltyRoundOver = true;
                        teamPanel.suddenDeath = true;
                        // When both sides hold six results, the sixth is dropped, so each
                        // sudden-death kick is again shown as the sixth.
                        if (teamPanel.awayResults.size() == 6 && teamPanel.homeResults.size() == 6) {
                            teamPanel.homeResults.remove(5);
                            teamPanel.awayResults.remove(5);
                        }
                    }
                } else {
                    matchEnded = true;
                    penaltyShootout = false;
                }
            } else {
                matchEnded = true;
                penaltyShootout = false;
            }
            // Sudden death grants one more kick to each side per level round.
            if (penaltyRoundOver) {
                homePenaltiesLeft++;
                awayPenaltiesLeft++;
                penaltyRoundOver = false;
            }
            // cheerReady limits this to the first frame the ball is past a line; the flag set here
            // is recorded when the kicker stops.
            if ((ball.getPosition().y < bottomBridge.getY() + 1.75f || ball.getPosition().y >
                    topBridge.getY()) && cheerReady) {
                if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("audio/cheer.mp3", Music.class).play();
                }
                if (((AndroidLauncher) game.activity).prefs.getBoolean("vibration.enabled", true)) {
                    ((AndroidInput) Gdx.input).vibrate(100);
                }
                if (ball.getPosition().y < bottomBridge.getY() + 1.75f) {
                    awayScored = true;
                }
                if (ball.getPosition().y > topBridge.getY()) {
                    homeScored = true;
                }
                cheerReady = false;
            }

            // The hand slides down 1 px per frame to y 246, then jumps to the bottom of
            // playerZone.
            if (handFollowsBall) {
                if (handPosition.y > 246) {
                    handPosition.y -= 1;
                } else {
                    handPosition.y = playerZone.y;
                }
            }

            // The hand bounces 1 px per frame between playerZone.x and its right edge minus the
            // hand width, 48 px above the zone bottom.
            if (handActive) {
                if (playerZone != null && handTexture != null) {
                    if (handMovesRight) {
                        handPosition.x += 1;
                        handPosition.y = playerZone.y + 38.0F + 10.0F;
                    }

                    if (handMovesLeft) {
                        handPosition.x -= 1;
                        handPosition.y = playerZone.y + 38.0F + 10.0F;
                    }

                    if (handPosition.x < playerZone.x) {
                        handMovesRight = true;
                        handMovesLeft = false;
                    } else if (handPosition.x > playerZone.x +
                            playerZone.width - handTexture.regionWidth) {
                        handMovesRight = false;
                        handMovesLeft = true;
                    }
                }
            }
        } else {
            // After time runs out M.Súbita holds the clock at matchLength and play runs on until a
            // branch below sets matchEnded; a level Friendly ends in Normal, goes to penalties in
            // PK, and keeps playing in any other mode.
            if (elapsedSeconds > matchLength) {
                if (endMatchMode.equals("M.Súbita")) {
                    elapsedSeconds = matchLength;
                }

                // Any playMode other than Friendly or Tour sets no end here.
                switch (homePuck.playMode) {
                    case "Friendly":
                        if (homePuck.team.goals == awayPuck.team.goals) {
                            switch (endMatchMode) {
                                case "Normal":
                                    matchEnded = true;
                                    break;
                                case "PK":
                                    matchEnded = true;
                                    penaltyShootout = true;
                                    break;
                            }
                        } else {
                            matchEnded = true;
                            penaltyShootout = false;
                        }
                        break;
                    case "Tour":
                        // Finals and single-match competitions: a level score leads to penalties
                        // only in PK mode and otherwise play continues.
                        if ((playLibertadores && roundLibertadores == 18) ||
                                (playSudamericana && roundSudamericana == 10) || playWorldCup || playSuperCopa || playRecopa) {
                            if (homePuck.team.goals == awayPuck.team.goals) {
                                if (endMatchMode.equals("PK")) {
                                    matchEnded = true;
                                    penaltyShootout = true;
                                }
                            } else {
                                matchEnded = true;
                                penaltyShootout = false;
                            }
                        } else if ((playLibertadores && isAwayLibertadores)
                                || (playSudamericana && isAwaySudamericana)
                                || (playCopa && isAwayBrazilCup)
                                || (playLigaD4 && isAwayLigaD4)) {
                            // This leg's goals and the saved first-leg goals are copied into cards
                            // and injuries before the aggregate is compared; which field gets
                            // which depends on isPlayerAtHome.
                            if (isPlayerAtHome) {
                                homePuck.team.cards = homePuck.team.goals;
                                awayPuck.team.injuries = awayPuck.team.goals;

                                homePuck.team.injuries = lastScoreTeam1;
                                awayPuck.team.cards = lastScoreTeam2;
                            } else {
                                homePuck.team.injuries = homePuck.team.goals;
                                awayPuck.team.cards = awayPuck.team.goals;

                                homePuck.team.cards = lastScoreTeam1;
                                awayPuck.team.injuries = lastScoreTeam2;
                            }

                            // Aggregate over both legs; an empty team means the tie is still level
                            TeamData team1 = homePuck.team;
                            TeamData team2 = awayPuck.team;
                            // When both pairs match, the side with fewer cards is chosen, or an
                            // empty-name team when the counts are equal.
                            if ((team1.cards == team2.injuries) && (team1.injuries == team2.cards)) {
                                if (team1.cards > team2.cards) {
                                    team1 = team2;
                                } else if (team1.cards < team2.cards) {
                                    team1 = team1;
                                } else {
                                    team1 = new TeamData
                                            ("", "", 0, 0.0F);
                                }
                            } else {
                                // team2Difference is always the negative of team1Difference. Cards
                                // 2 and injuries 0 against injuries 1 and cards 1 give 0 and 0, so
                                // the weighted check below decides: 2 + 0 against 1 + 2 picks
                                // team2.
                                int team1Difference = team1.cards +
                                        team1.injuries - team2.injuries - team2.cards;
                                int team2Difference = team2.cards + team2.injuries -
                                        team1.injuries - team1.cards;
                                if (team1Difference > team2Difference) {
                                    team1 = team1;
                                } else if (team1Difference < team2Difference) {
                                    team1 = team2;
                                } else {
                                    if (team1.cards == team2.cards &&
                                            team1.injuries == team2.injuries) {
                                        team1 = new TeamData
                                                ("", "", 0, 0.0F);
                                    } else {
                                        // On level aggregate, away goals count double; the
                                        // stored leg goals stay as played.
                                        int team1Away = team1.injuries * 2;
                                        int team2Away = team2.injuries * 2;
                                        if ((team1.cards + team1Away) > (team2.cards +
                                                team2Away)) {
                                            team1 = team1;
                                        } else {
                                            team1 = team2;
                                        }
                                    }
                                }
                            }
                            // An empty name goes to penalties in PK mode and otherwise lets play
                            // continue.
                            if (team1.name.equals("")) {
                                if (endMatchMode.equals("PK")) {
                                    matchEnded = true;
                                    penaltyShootout = true;
                                }
                            } else {
                                matchEnded = true;
                                penaltyShootout = false;
                            }
                        } else {
                            matchEnded = true;
                            penaltyShootout = false;
                        }
                }

            }

            // Keeping the ball in one half for too long earns a card
            if (homeInTicks > 13 &&
                    !((AndroidLauncher) game.activity).prefs.getBoolean("isRemoveCardsUnlocked", false)) {
                if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("audio/referee-whistle.wav", Sound.class).play();
                }
                homeInTicks = 0;
                // A second card gives red and ends the match, and a home red also bumps
                // extraTimeUsed; the card check for home is skipped when isRemoveCardsUnlocked is
                // true, while away cards always apply.
                if (homeYellow) {
                    homeRed = true;
                    extraTimeUsed++;
                    homeYellow = false;
                    matchEnded = true;
                } else {
                    homeYellow = true;
                }
            }
            // The away side is carded the same way, without the preference check.
            if (awayInTicks > 13) {
                if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("audio/referee-whistle.wav", Sound.class).play();
                }
                awayInTicks = 0;
                if (awayYellow) {
                    awayYellow = false;
                    awayRed = true;
                    matchEnded = true;
                } else {
                    awayYellow = true;
                }
            }
            // The opponent of the first red-carded side is put three goals ahead; bonusApplied
            // blocks any later red from changing it.
            if (homeRed) {
                if (!bonusApplied) {
                    awayPuck.team.goals = homePuck.team.goals + 3;
                    bonusApplied = true;
                }
            }
            if (awayRed) {
                if (!bonusApplied) {
                    homePuck.team.goals = awayPuck.team.goals + 3;
                    bonusApplied = true;
                }
            }
            if (!waitingStart && !matchEnded) {
                // Time beyond a whole second carries over, so 0.98 + 0.05 gives a tick and keeps
                // 0.03; each tick also counts that second for the half holding the ball.
                frameAccum += ((AndroidGraphics) Gdx.graphics).deltaTime;
                if (frameAccum >= 1.0f) {
                    elapsedSeconds++;
                    frameAccum -= 1.0f;
                    if ((ball.getPosition().y * 32) < 370) {
                        homeInTicks++;
                        awayInTicks = 0;
                    } else {
                        awayInTicks++;
                        homeInTicks = 0;
                    }
                }

                ScoreboardPanel panel = teamPanel;
                panel.timeText = "Tempo: ";
                // Single digits are padded: 7 shows as Tempo: 07, while 120 shows as Tempo: 120.
                if (elapsedSeconds < 10) {
                    panel.timeText += Integer.toString(0);
                }
                panel.timeText += Integer.toString(elapsedSeconds);
            }
            if (!waitingStart && !matchEnded) {
                if (ball.getPosition().y < bottomBridge.getY() + 1.75f || ball.getPosition().y > topBridge.getY()) {
                    // cheerCount is checked before it rises, so sound and vibration fire on the
                    // ninth frame past the line, once per goal.
                    if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true) && cheerCount == 8) {
                        game.assets.get("audio/cheer.mp3", Music.class).play();
                    }
                    if (((AndroidLauncher) game.activity).prefs.getBoolean("vibration.enabled", true) && cheerCount == 8) {
                        ((AndroidInput) Gdx.input).vibrate(100);
                    }
                    cheerCount++;
                    if (ball.getPosition().y < bottomBridge.getY() + 1.75f) {
                        awayScored = true;
                    }
                    if (ball.getPosition().y > topBridge.getY()) {
                        homeScored = true;
                    }
                    // The timer starts only once per goal, so later frames past the line do not
                    // push the restart back.
                    if (!cheerTimerRunning) {
                        cheerStart = System.currentTimeMillis();
                        cheerTimerRunning = true;
                    }
                    // Clearing both counts stops time spent on a goal from leading to a card.
                    homeInTicks = 0;
                    awayInTicks = 0;
                }
                nowMillis = System.currentTimeMillis();
                // One second after a goal: count it and restart from kick-off positions
                if (cheerTimerRunning && nowMillis > cheerStart + 1000) {
                    if (awayScored) {
                        awayPuck.team.goals += 1;
                        awayScored = false;
                        // The conceding side's half gets the ball: after an away goal it restarts
                        // at 6.78125 m (217 px, the lower half), after a home goal at 16.416668 m
                        // (525 px, the upper half).
                        ball.setTransform(6.875f, 6.78125f, 0);
                    }
                    if (homeScored) {
                        homePuck.team.goals += 1;
                        homeScored = false;
                        ball.setTransform(6.875f, 16.416668f, 0);
                    }

                    homePuck.setTransform(6.875f, 4.625f, 0);
                    awayPuck.setTransform(6.875f, 19.270832f, 0);
                    ball.setLinearVelocity(0, 0);
                    ball.setAngularVelocity(0);
                    cheerCount = 0;
                    if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                        game.assets.get("audio/referee-whistle.wav", Sound.class).play();
                    }
                    cheerTimerRunning = false;
                }
                // The computer keeps chasing the ball except while a home goal is waiting to be
                // counted.
                if (awayPuck instanceof OpponentAi && !homeScored) {
                    ((OpponentAi) awayPuck).updateTarget(ball);
                }
            }
        }

        // The whistle plays on end frames 1 and 30; the counter rises once per frame after
        // matchEnded.
        if (matchEnded) {
            if (endFrameCount == 1 || endFrameCount == 30) {
                pauseButton.visible = false;
                if (((AndroidLauncher) game.activity).prefs.getBoolean("sound.enabled", true)) {
                    game.assets.get("audio/referee-whistle.wav", Sound.class).play();
                }
            }
            endFrameCount++;

            // At frame 60 finishMatch runs at once unless an interstitial is ready; then the wait
            // label shows until frame 300 runs the ad and sets endPending.
            if (endFrameCount == 60) {
                if (((AndroidLauncher) game.adService).interstitialReady) {
                    waitMessage = true;
                } else {
                    finishMatch();
                }
            }
            if (((AndroidLauncher) game.adService).interstitialReady) {
                if (endPending) {
                    finishMatch();
                    endPending = false;
                }
            }
        }

        // Frame 300 is only reached when an interstitial was ready at frame 60, since otherwise
        // finishMatch has already run.
        if (endFrameCount == 300) {
            if (waitMessage) {
                waitMessage = false;
                adRunner.run();
                endPending = true;
            }
        }

        // Physics steps with 6 velocity and 2 position iterations while play runs and for the
        // first 59 end frames, then freezes behind the overlay.
        if (!waitingStart && endFrameCount < 60) {
            world.jniStep(world.addr, delta, 6, 2);
            world.jniClearForces(world.addr);
        }
        // Holding the count at 0 during play makes every new end start its milestones from frame
        // 1.
        if (!waitingStart && !matchEnded) {
            endFrameCount = 0;
        }

        // Light camera: the game camera scaled to world units
        RayHandler handler = lights;
        // A copy is scaled, so the camera's own matrix is left as it was.
        Matrix4 projection = new Matrix4(game.camera.combined);
        projection.scl(32.0F);
        System.arraycopy(projection.val, 0, handler.combined.val, 0, 16);
        float[] values = projection.val;
        // For an orthographic camera val[0] is 2 / width, so a 440 px view scaled by 32 gives 1 /
        // val[0] = 6.875 m of half-width; x1 to x2 and y1 to y2 are the visible bounds in metres
        // handed to the lights.
        float halfWidth = 1.0F / values[0];
        float centerX = -halfWidth * values[12];
        handler.x1 = centerX - halfWidth;
        handler.x2 = centerX + halfWidth;
        float halfHeight = 1.0F / values[5];
        float centerY = -halfHeight * values[13];
        handler.y1 = centerY - halfHeight;
        handler.y2 = centerY + halfHeight;
        // Each light recomputes its geometry for this frame before render draws it.
        Array.ArrayIterator<Light> lightIterator = lights.lightList.iterator();
        while (lightIterator.hasNext()) {
            lightIterator.next().update();
        }
    }

    /**
     * The remaining InputProcessor callbacks return false, leaving keys, hover and scrolling to
     * any other processor.
     */
    @Override
    public boolean mouseMoved(final int screenX, final int screenY) {
        return false;
    }

    @Override
    public boolean keyDown(final int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(final char character) {
        return false;
    }

    @Override
    public boolean keyUp(final int keycode) {
        return false;
    }

    @Override
    public boolean scrolled(final float amountX, final float amountY) {
        return false;
    }
}
