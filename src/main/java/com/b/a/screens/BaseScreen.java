/*
 * Base for game screens: each builds its own scene2d stage over a stretch viewport sized from the
 * ScreenScale settings, makes that stage the input processor, and draws it every frame after
 * clearing to a set color. render advances a whole-second counter that subclasses read through
 * getElapsedSeconds. A back-key listener on the stage forwards Back or Escape to onBackPressed
 * once setBackKeyEnabled(true) has been called. The lifecycle callbacks other than render only
 * log.
 */
package com.b.a.screens;

import com.framework.core.app.GameApp;
import com.framework.core.settings.DebugLog;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Super class for all game screens.
 *
 */
public abstract class BaseScreen implements Screen {

    public static boolean logEnabled = true;
	private String name = "Untitled Screen";
	private long lastSecondMillis = System.currentTimeMillis();
	private long elapsedSeconds = 0;
	private float totalTime = 0;
	private final Stage stage;
	private OrthographicCamera camera;
	private StretchViewport viewport;
	private GameApp game;
	/**
	 * Package-private so BackKeyListener can read it directly; false until
	 * setBackKeyEnabled(true).
	 */
	boolean backKeyEnabled = false;

    /**
	 * Class Constructor
	 * @param game the game
	 * @param name name for screen
	 */
	public BaseScreen(GameApp game, String  name) {
		this.game = game;
        this.name = name;
        // Only warns; construction carries on with whatever sizes ScreenScale currently holds.
        if (!ScreenScale.initialized) {
            DebugLog.logIfEnabled(logEnabled, true, "MtxScreenLog", "WARNING!: AppSettings.setUp() not called anywhere, Stage size will be 0,0");
        }
		camera = new OrthographicCamera();
		viewport = new StretchViewport(ScreenScale.screenWidth, ScreenScale.screenHeight, camera);
		stage = new Stage(viewport);
		// Centering the camera on half the screen size puts world (0,0) at the bottom-left corner,
		// so actor coordinates run from 0 to screenWidth and screenHeight.
		stage.getCamera().position.set(ScreenScale.screenWidth/2.0f, ScreenScale.screenHeight/2.0f, 0);
		// Every constructed screen takes over input, so the most recently built screen's stage
		// receives events even before it is shown.
		Gdx.input.setInputProcessor(stage);
        DebugLog.logIfEnabled(logEnabled, true, "MtxScreenLog", "Scene2D Stage Constructed: " + ScreenScale.screenWidth+" - "+ScreenScale.screenHeight);
        DebugLog.logIfEnabled(logEnabled, true, "MtxScreenLog", "SCREEN CONSTRUCTED: " + getName());
		// The default clear color is red; subclasses change it by calling setClearColor after this
		// constructor.
		setClearColor(1f, 0f, 0f, 1.0f);
		addBackKeyListener();
	}

    private void addBackKeyListener() {
		stage.addListener(new BackKeyListener(this));
	}

	
	public void onBackPressed() {
		
	}
	
	/**
	 * Read every frame by render when clearing the color buffer.
	 */
	private float clearR = 0.0f, clearG = 0.0f, clearB = 0.0f, clearA = 1.0f;
	public void setClearColor(float r, float g, float b, float a) {
		this.clearR = r;
		this.clearG = g;
		this.clearB = b;
		this.clearA = a;
	}

	/**
	 * The image fills the stage and is added as an ordinary actor, so it sits behind only actors
	 * added after it; call this before adding other content.
	 */
	public void setBackgroundImage(final TextureRegion bgTexture) {
		TextureRegionDrawable background = new TextureRegionDrawable(bgTexture);
		Image bgImage = new Image(background, Scaling.stretch);
		bgImage.setFillParent( true );
		stage.addActor(bgImage);
        DebugLog.logIfEnabled(logEnabled, true, "MtxScreenLog", "SCREEN BG IMAGE SET: " + getName());
	}
	
	public void setBackKeyEnabled(boolean enabled) {
		// Catching the back key keeps the platform from handling it itself, so the stage listener
		// receives it.
		Gdx.input.setCatchBackKey(enabled);
		backKeyEnabled = enabled;
        DebugLog.logIfEnabled(logEnabled, true, "MtxScreenLog", "SCREEN BACK BUTTON SET: " + getName());
	}
	
	/**
	 * Returns the game this screen is part of
	 * @return GameApp
	 */
	public GameApp getGame() {
		return game;
	}

	/**
	 * Returns the name of this screen
	 * @return String
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the number of seconds this screen has been running
	 * @return long
	 */
	public long getElapsedSeconds() {
		return elapsedSeconds;
	}

    @Override
    public void dispose() {
        DebugLog.logIfEnabled(logEnabled, true, "MtxScreenLog", "SCREEN DISPOSE: " + getName());
    }

    public Stage getStage() {
        return stage;
    }

    @Override
    public void hide() {
        DebugLog.logIfEnabled(logEnabled, true, "MtxScreenLog", "SCREEN HIDE: " + getName());
    }

	@Override
	public void pause() {
        DebugLog.logIfEnabled(logEnabled, true, "MtxScreenLog", "SCREEN PAUSE: " + getName());
	}

	@Override
	public void render(float delta) {
		// Adds at most one second per frame and restarts timing from the current moment, so
		// lateness accumulates: a tick at 1016 ms means the next needs 2016 ms or later.
		if (System.currentTimeMillis() - lastSecondMillis >= 1000) {
			elapsedSeconds = elapsedSeconds + 1;
			lastSecondMillis = System.currentTimeMillis();
		}
		totalTime += delta;
        Gdx.gl.glClearColor(clearR, clearG, clearB, clearA);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Acting before drawing lets actions update actors before they are rendered in this frame.
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
        DebugLog.logIfEnabled(logEnabled, true, "MtxScreenLog", "SCREEN RESIZE: " + getName());
	}

	@Override
	public void resume() {
        DebugLog.logIfEnabled(logEnabled, true, "MtxScreenLog", "SCREEN RESUME: " + getName());
	}

	@Override
	public void show() {
        DebugLog.logIfEnabled(logEnabled, true, "MtxScreenLog", "SCREEN SHOW: " + getName());
	}

}
