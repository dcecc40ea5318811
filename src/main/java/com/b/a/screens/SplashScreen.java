/*
 * Shows a splash background and centered logo, requests the jackpot value in the background, then
 * after about four seconds fades the logo out and moves to the login screen. The back key is
 * enabled here but only exits the app after two seconds have elapsed.
 */
package com.b.a.screens;

import com.framework.core.app.GameApp;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.melsaro.ui.BoundedTable;
import com.melsaro.ui.GameState;

/**
 * Game splash screen.
 * 
 *
 */
public class SplashScreen extends BaseScreen {

    private BoundedTable logo;
    private GameApp game;

    public SplashScreen(GameApp game, String name) {
        super(game, name);
        // Any exception from stopping the hall music is ignored so the splash is still built.
        try {
            GameState.app.game.getAssets().hallMusic.stop();
        } catch (Exception e) {

        }
        this.game = game;
        fetchJackpot();
        // The background is added before the logo so the logo draws on top of it.
        setUpBackground();
        addLogo();

    }

    private void fetchJackpot() {
        Gdx.app.postRunnable(new JackpotFetcher(this));
    }

    private void addLogo() {
        // Centers the logo; region sizes are ints, so halving them truncates: a 301 px wide logo
        // on an 800 px stage lands at x = 400 - 150 = 250.
        logo = new BoundedTable(getStage().getWidth() / 2 - game.getAssets().logoRegion.getRegionWidth() / 2, getStage().getHeight() / 2 - game.getAssets().logoRegion.getRegionHeight() / 2, game.getAssets().logoRegion.getRegionWidth(), game.getAssets().logoRegion.getRegionHeight());
        logo.setImage(game.getAssets().logoRegion, true);
        try {
            game.getAssets().logoSound.play();
        } catch (Exception e) {

        }
        getStage().addActor(logo);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // More than 2 elapsed seconds means at least three ticks have passed, so an early press
        // does nothing.
        if (getElapsedSeconds() > 2) {
            Gdx.app.exit();
        }
    }

    public void setUpBackground() {
        try {
            setBackgroundImage(game.getAssets().splashRegion);
        } catch (Exception e) {
        }
        setBackKeyEnabled(true);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // auto advance to the login screen
        if (getElapsedSeconds() > 3) {
            // More than 3 means the fourth tick has passed; the logo fades over 0.8 s and then the
            // transition action replaces this screen.
            logo.addAction(Actions.sequence(Actions.fadeOut(0.8f), new LoginTransitionAction(this)));

        }
    }


}
