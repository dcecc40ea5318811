/*
 * Routes clicks on a card, but only while the rank board is hidden. A card outside the discard
 * pile moves to the pile, and any pending selection is lowered and dropped first. Inside the pile,
 * one tap selects and raises a card, and a second tap on the same card deselects it. A tap on
 * another card swaps the two, and a double tap returns the card to the draw row.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.game.PokerTable;

class CardClickListener extends ClickListener {

	final Card card;
	private final PokerTable table;


    CardClickListener(Card card , PokerTable table) {
        this.card = card;
        this.table = table;
        
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        
        	


            if (!this.table.rankBoardVisible) {
            	
                try {
                    	(GameState.app.game.getAssets()).tickCardSound.play();
                }
                catch (Exception e) {
                    // the click sound is optional
                }
            	
                
            	if (card.inPlay){
                
            	// A double tap first arrives as a count-1 click that selects and raises the card.
            	// It then arrives as count 2, which sends the card back and clears that selection.
            	if (this.getTapCount() == 1){
            		if (GameState.firstSelectedCard == null){
            			GameState.firstSelectedCard = (Card) event.getTarget();
                            
                        this.card.raise();
                            
                            
                       }else{
                        if (GameState.firstSelectedCard == (Card) event.getTarget()){
                           	GameState.firstSelectedCard = null;
                            this.card.lower();
                        }else{
                           	// secondSelectedCard holds the target only while the swap runs and is
                           	// cleared right after.
                           	GameState.secondSelectedCard =  (Card) event.getTarget();
                            this.card.swapWith(GameState.firstSelectedCard);
                           	GameState.firstSelectedCard = null;
                           	GameState.secondSelectedCard = null;
                        }
            		}
            	}else{
            		this.card.moveToSource();
            		GameState.firstSelectedCard = null;
                    GameState.secondSelectedCard = null;
            		
            	}
                
            }else{
                        // The pending selection is lowered before the move, so it is not left
                        // raised once the pile changes.
                        if (GameState.firstSelectedCard != null) {
                           	GameState.firstSelectedCard.lower();
                           	GameState.firstSelectedCard = null;
                        }
            		this.card.moveToPile();
            	}    
        			
            
                
            }
        }
    }
