package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import java.text.DecimalFormat;

class StakeKeyListener extends InputListener
{
	final CreateRoomDialog dialog;

	StakeKeyListener(CreateRoomDialog dialog)
	{
		super();
		this.dialog = dialog;
	}

	// Shows the minimum amount: the typed stake times 200.
	@Override
	public boolean keyTyped(InputEvent event, char character)
	{
		try
		{
			int stake = Integer.parseInt(this.dialog.stakeField.getText().toString());
			// For example, a stake of 5 gives 1000, shown as "Min: $1,000".
			float minStake = stake * 200.0F;
			String currency = new DecimalFormat("$###,###").format(minStake);
			this.dialog.minStakeLabel.setText("Min: " + currency);
			return true;
		}
		catch (Exception e) {
			// An empty or non-numeric field is emptied and shows a minimum of $0.
			this.dialog.stakeField.setText("");
			String currency = new DecimalFormat("$###,###").format(0.0F);
			this.dialog.minStakeLabel.setText("Min: " + currency);
			return false;
		}
	}
}
