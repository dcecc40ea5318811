/*
 * Builds the statement date-range header: two date fields separated by a "To" label, a calendar
 * icon button inside each field, and three toggle buttons for a custom filter, this week and last
 * week. Both fields start at today's date in dd/MM/yyyy form. The constructor at once converts
 * that date to yyyyMMdd and asks the statement screen for the range. Later requests come from the
 * listeners attached to the toggle buttons, which read the package-visible fields and both date
 * formats directly, so those members are shared state. GameState.app must exist before
 * construction, and so must its statement screen when the initial date passes validation.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.b.a.f.widgets.ToggleButtonFactory;
import com.b.a.f.widgets.ToggleImageButton;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melsaro.util.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateRangeHeader extends DialogFlags {
    private Label toLabel;
    private GameLayout parent;
    TextField fromField;
    TextField toField;
    public Image background;
    /**
     * Text typed by the user is parsed with this pattern, also by DateRangeTapListener; its ten
     * characters match the fields' maximum length.
     */
    SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Form sent to requestStatements: display text is parsed with displayFormat, then reformatted
     * with this pattern.
     */
    SimpleDateFormat queryFormat = new SimpleDateFormat("yyyyMMdd");
    private ImageButton fromButton;
    private ImageButton toButton;
    /**
     * Reused for each toggle button below, so after construction these hold the last-week regions;
     * each button gets freshly built TextureRegion copies.
     */
    private TextureRegion iconRegion;
    private TextureRegion iconPressedRegion;
    
    ToggleImageButton filterButton;
    ToggleImageButton thisWeekButton;
    ToggleImageButton lastWeekButton;

    public DateRangeHeader(GameLayout panel) {
        parent = panel;

        // The cast applies to getHeight before dividing, so this is integer division: a parent 725
        // high gives a header 90 high.
        setHeight((int) parent.getHeight() / 8);
        setWidth(parent.getWidth());
        // Pins the header to the parent's top and one pixel higher: with a parent 720 high and a
        // header 90 high, y is 631 and the top reaches 721.
        setPosition(0, parent.getHeight() - getHeight() + 1);

        Drawable b = GameState.app.game.getAssets().getDrawable("contentJ3");
		background = new Image(b);
		background.setName("bg");
        background.setFillParent(true);
        
        LabelStyle lStyle = GameState.app.game.getAssets().joinLabelStyle;
        toLabel = new Label("To", lStyle);
        // The label anchors the row: it sits at one third of the width, vertically centred, and
        // both date fields are placed relative to it.
        toLabel.setPosition(getWidth() / 3, (int) (getHeight() / 2 - toLabel.getHeight() / 2));

        Date date = new Date();
        String fromDate = displayFormat.format(date);
        TextFieldStyle textFieldStyle = GameState.app.game.getAssets().chatSearchFieldStyle;
        this.fromField = new TextField(fromDate,textFieldStyle);
        fromField.setMaxLength(10);
        fromField.setWidth((int) (getWidth() / 5));
        fromField.setHeight((int) (getHeight() / 2));
        // The field is a fifth of the header wide and half as tall, and its right edge ends 20
        // pixels left of the label.
        fromField.setPosition(toLabel.getX() - fromField.getWidth() - 20, (int)((getHeight() / 2)- fromField.getHeight() / 2));
        fromField.setMessageText("From date");   
        
        String toDate = displayFormat.format(date);
        TextFieldStyle toFieldStyle = GameState.app.game.getAssets().chatSearchFieldStyle;
        this.toField = new TextField(toDate ,toFieldStyle);
        toField.setMaxLength(10);
        toField.setWidth((int) (getWidth() / 5));
        toField.setHeight((int) (getHeight() / 2));
        // Mirrors the from field, starting 20 pixels past the label's right edge.
        toField.setPosition(toLabel.getX() + toLabel.getWidth() + 20, (int)((getHeight() / 2)- toField.getHeight() / 2));
        toField.setMessageText("To date");   

	    fromButton = new ImageButton(new TextureRegionDrawable(GameState.app.game.getAssets().calendarRegion));
	    // The calendar icon sits inside the field's right end, 10 pixels in from its edge; no
	    // listener is attached to it here.
	    fromButton.setPosition(fromField.getX() + fromField.getWidth() - fromButton.getWidth() - 10, getHeight() / 2 - fromButton.getHeight() / 2);

	    toButton = new ImageButton(new TextureRegionDrawable(GameState.app.game.getAssets().calendarRegion));
	    toButton.setPosition(toField.getX() + toField.getWidth() - fromButton.getWidth() - 10, getHeight() / 2 - toButton.getHeight() / 2);
        
	    iconRegion = new TextureRegion(GameState.app.game.getAssets().filterRegion);

		iconPressedRegion = new TextureRegion(GameState.app.game.getAssets().filterPressRegion);
	    
		filterButton = ToggleButtonFactory.create(GameState.app.game.getAssets().moneyFont, iconPressedRegion, iconRegion, false);
		// The three toggle buttons form a row right of the to field, each starting 20 pixels after
		// the previous one's right edge.
		filterButton.setPosition(toField.getX() + toField.getWidth() + 20, (int) (getHeight() / 2 - filterButton.getHeight() / 2));
	    
	    iconRegion = new TextureRegion(GameState.app.game.getAssets().twRegion);
		
		iconPressedRegion = new TextureRegion(GameState.app.game.getAssets().twPressRegion);
		thisWeekButton = ToggleButtonFactory.create(GameState.app.game.getAssets().moneyFont, iconPressedRegion, iconRegion, false);
		thisWeekButton.setPosition(filterButton.getX() + filterButton.getWidth() + 20, (int) (getHeight() / 2 - thisWeekButton.getHeight() / 2));
	    
	    iconRegion = new TextureRegion(GameState.app.game.getAssets().lwRegion);
		
		iconPressedRegion = new TextureRegion(GameState.app.game.getAssets().lwPressRegion);
		lastWeekButton = ToggleButtonFactory.create(GameState.app.game.getAssets().moneyFont, iconPressedRegion, iconRegion, false);
		lastWeekButton.setPosition(thisWeekButton.getX() + thisWeekButton.getWidth() + 20, (int) (getHeight() / 2 - lastWeekButton.getHeight() / 2));
		
		// Request the statements for the initial date range
	    String from = fromField.getText().trim();
		String to = toField.getText().trim();

		// Both fields hold the same date formatted just above, so from and to are equal in this
		// request.
		boolean valid = TextUtils.isValidDate(from, displayFormat);
		if (valid) {
			try {
				Date fromDay = displayFormat.parse(from);
				String fromText = queryFormat.format(fromDay);
				Date toDay = displayFormat.parse(to);
				String toText = queryFormat.format(toDay);
				GameState.app.statementScreen.requestStatements(fromText, toText);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	    // Each listener receives this header so it can read the fields and formats when its button
	    // is used.
	    filterButton.addListener(new DateRangeTapListener(this));
	    thisWeekButton.addListener(new CurrentWeekListener(this));
	    lastWeekButton.addListener(new PreviousWeekListener(this));

        // Add order is draw order: the background goes first so the label, fields and buttons draw
        // over it.
        addActor(background);
        addActor(toLabel);
        addActor(fromField);
        addActor(toField);
        addActor(fromButton);
        addActor(toButton);
        addActor(filterButton);
        addActor(thisWeekButton);
        addActor(lastWeekButton);
    }
}
