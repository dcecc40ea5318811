/*
 * A playing-card actor whose image and placement come from a server SFSObject, and which moves
 * between two shared lists in GameState. drawPile is laid out as one row along the bottom;
 * discardPile is laid out as rows of five in pileGroupA to C. CardClickListener drives the moves:
 * moveToPile and moveToSource carry a card between the lists, and swapWith exchanges two discard
 * cards. Every move then reorders actor z-indexes through the table's swapActor. The position
 * field is the card's slot in whichever list holds it, inPlay tells which list that is, and
 * returnToDeck relies on position still being the discard slot.
 */
package com.melsaro.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.framework.core.ui.PopupFlags;
import com.framework.core.settings.ScreenScale;
import com.melsaro.game.PokerTable;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.a.game.FileLogger;

import java.util.List;

public class Card extends PopupFlags implements Comparable{
	
    
	/**
	 * Server description of the card; the constructor reads its rank, suit, color and index keys.
	 */
	public SFSObject data;
    public PokerTable table;
    public   short rank;
    public  short suit;
    public  short color;
    /**
     * Server-given index read from data; the -1 default holds only until the constructor
     * overwrites it. In layout 0 with zone 1 it decides the card's x.
     */
    public  int index;
    /**
     * Seat passed to the constructor; in layout 0, zone 1 lays the card into the group by index
     * and zone 0 centres it on screen.
     */
    public int zone;
    /**
     * Slot in the list the card is in now: its draw-row slot until moveToPile, then its discard
     * slot. returnToDeck uses it to find the discard entry to clear.
     */
    public int position;
    public int fanOffset;
    public int stackOffset;
    
    /**
     * True while the card sits in discardPile; CardClickListener uses it to choose between
     * selecting the card and moving it to the pile.
     */
    public boolean inPlay;
    boolean locked;
    boolean faceDown;
    boolean flipped;
    private int layout;
    

	/**
	 * Region drawn by draw and used for the actor's size; set by loadRegion.
	 */
	public TextureRegion cardRegion;

    public Card(SFSObject data, PokerTable table, Group groupOfCards, int seat, int layout, int index) {
        // Defaults come first; zone, layout, position and index are then overwritten from the
        // arguments and data below.
        this.index = -1;
        this.zone = 0;
        this.position = 0;
        this.fanOffset = 0;
        this.stackOffset = 0;
        this.inPlay = false;
        this.locked = false;
        this.faceDown = false;
        this.flipped = false;
        this.layout = 0;
        this.data = data;
        this.table = table;
        this.zone = seat;
        this.layout = layout;
        this.position = index;
        this.rank = data.getShort("rank");
        this.suit = data.getShort("suit");
        this.color = data.getShort("color");
        this.index = data.getInt("index");
        // Every operand is a number, so they are summed before the empty string is appended. For
        // example, rank 5, layout 0, suit 2, color 1 and index 3 give the name "11", and different
        // cards can share a name.
        this.setName(rank + this.layout + suit + color + this.index+"");
        // Must run before the size is set, because width and height come from the region. A suit
        // or layout that matches no case leaves the region null, and getRegionWidth then throws
        // NullPointerException.
        this.loadRegion(layout);
        this.setWidth(this.cardRegion.getRegionWidth());
        this.setHeight(this.cardRegion.getRegionHeight());
        this.layoutIn(groupOfCards);
        this.addListener(new CardClickListener(this , this.table));


    }

    /**
     * Layout 1 cards sit in three rows by position: 0-2, 3-7 and 8 up. Each row starts again at
     * column 0 with a step of width minus 10, and these cards are not touchable. For width 60,
     * position 5 gives x = group x + 2 * 50 = group x + 100.
     */
    private void layoutIn(Group groupOfCards) {
    	
    	
     if (layout == 1 ){
    	 // The first row starts at x 0 rather than at the group's x, unlike the other two rows.
    	 if (this.position < 3) {
             setX(this.position * (this.getWidth() - 10));
         }

         if (this.position >= 3 && this.position < 8) {
             setX(groupOfCards.getX() + (this.position - 3) * (this.getWidth() - 10));
         }
         if (this.position >= 8) {
             setX(groupOfCards.getX() + (this.position - 8) * (this.getWidth() - 10));
         }
         this.setTouchable(Touchable.disabled);
         
         

         groupOfCards.addActor(this);
         
     }else{
    	 // Layout 0 cards in zone 1 that have a server index are placed by that index and made
    	 // touchable.
    	 if (this.index >= 0 && zone == 1){
             this.setX(groupOfCards.getX() + (this.index) * (this.getWidth() - 10));
             this.setY(0);
             this.setTouchable(Touchable.enabled);
             groupOfCards.addActor(this);
             
    	 }else if (zone == 0){
        		 // Zone 0 cards are centred on the screen and made touchable, but they are not
        		 // added to groupOfCards here.
        		 this.setOrigin(ScreenScale.screenWidth/2, ScreenScale.screenHeight/2);
         	 	this.setX(ScreenScale.screenWidth/2 - getWidth()/2 );
             this.setY(ScreenScale.screenHeight/2- getHeight()/2);
    	         this.setTouchable(Touchable.enabled);
    	     }
        
    	  
    	 	 }
     
    }

    /**
     * Picks the region named rank plus a suit letter: from the path atlas for layout 0 and from
     * the extra atlas for layout 1. For example, rank 12 with suit 3 looks up "12b".
     */
    private void loadRegion(int cardLayout) {

    	switch(cardLayout){
    	case 0 :
    	   switch (this.suit) {
    	        case 1: {
    	            this.cardRegion = GameState.app.game.getAssets().getPathAtlas().findRegion(this.rank + "c");
    	            break;
    	        }
    	        case 2: {
    	        		this.cardRegion = GameState.app.game.getAssets().getPathAtlas().findRegion(this.rank + "r");
                break;
    	        }
    	        case 3: {
    	        		this.cardRegion = GameState.app.game.getAssets().getPathAtlas().findRegion(this.rank + "b");
                break;
    	        }
    	        case 4: {
    	        		this.cardRegion = GameState.app.game.getAssets().getPathAtlas().findRegion(this.rank + "t");
                break;
    	        }
    	    }
    	   break;
    	case 1 :
    		  switch (this.suit) {
    	        case 1: {
    	            this.cardRegion = GameState.app.game.getAssets().getExtraAtlas().findRegion(this.rank + "c");
    	            break;
    	        }
    	        case 2: {
    	        		this.cardRegion = GameState.app.game.getAssets().getExtraAtlas().findRegion(this.rank + "r");
               break;
    	        }
    	        case 3: {
    	        		this.cardRegion = GameState.app.game.getAssets().getExtraAtlas().findRegion(this.rank + "b");
               break;
    	        }
    	        case 4: {
    	        		this.cardRegion = GameState.app.game.getAssets().getExtraAtlas().findRegion(this.rank + "t");
               break;
    	        }
    	    }
    	}

    	
    }



    

    



    @Override
    public String toString() {
        return "Card [rank=" + this.rank + ", index=" + this.index + ", currentIndex=" +this.position + ", name=" + getName() + "]";
    }

    /**
     * Casts its argument, so comparing with anything but a Card throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return this.compareRank((Card)o);
    }

    /**
     * Orders by rank alone, so two cards of equal rank and different suits compare as equal.
     */
    public int compareRank(Card c) {
        if (this.rank < c.rank) {
            return -1;
        }
        if (this.rank == c.rank) {
            return 0;
        }
        return 1;
    }

    /**
     * Moves the card 10 down at once; raise is the inverse, and a raised selection is lowered
     * again by the same amount.
     */
    public void lower() {
        this.setY(this.getY() - 10);
    }

    public void raise() {
        this.setY(this.getY() + 10);
    }

    

	/**
	 * first is expected to be the raised first selection, so 10 is taken off its y to get
	 * its resting spot. Z-index and position swap at once, while the moves run as actions.
	 */
	public void swapWith(Card first) {

		
		
		    // Both cards' places are read before any change, because the moves and swaps below
		    // overwrite them.
		    float firstX = first.getX();
		    float firstY = first.getY() - 10;
		    int firstZ = first.getZIndex();
		    int firstI = first.position;
		    float origX = this.getX();
		    float origY = this.getY();
		    int origZ = this.getZIndex();
		    int origI = this.position;
		    
		    // moveTo without a duration completes on the next act, so neither move animates.
		    this.addAction(Actions.moveTo(firstX, firstY ));
		    first.addAction(Actions.moveTo(origX, origY));
		    
		    this.setZIndex(firstZ);
		    first.setZIndex(origZ);
		    this.position = firstI;
		    first.position = origI;
		    
		    // swap the two cards' places in the discard pile
		    for (int j = 0 ; j < GameState.discardPile.size() ;j++ ){
		    	
		    	for (int k =  j + 1 ; k < GameState.discardPile.size() ;k++ ){
		    		
		    		// If either card is missing from discardPile, no pair matches and the list is
		    		// left as it is.
		    		if (GameState.discardPile.get(j) == first && GameState.discardPile.get(k) == this){
		    			GameState.discardPile.set(k, first);
		    			GameState.discardPile.set(j, this);
		    			
		    		}else if (GameState.discardPile.get(j) == this && GameState.discardPile.get(k) == first){
		    			GameState.discardPile.set(k, this);
		    			GameState.discardPile.set(j, first);
		    			
		    		}
		    	
		    		
		    	}
		    	
		    	
		    	
		    }
		    
		   
		   first.lower();
		   this.lower();
		    
			 {
			 sortZDescending(GameState.discardPile , GameState.discardPile.size());

		    }
		    

	}

	public void setSlot(int slot) {
		
		// scale is the overlap that fits 13 cards into screenWidth - 10. For example, width 100
		// and screen 1210 give (1300-1200)/12 = 8, a step of 92, and card 12 at x = 1107. When the
		// cards already fit, scale is 0 or less and they spread out. This method uses the asset
		// deckWidth instead of the card width.
		int scale = (int) (GameState.app.game.getAssets().deckWidth * 13 - (ScreenScale.screenWidth -  10)) / 12;
		this.position = slot;
		this.setX(3 + (this.getWidth() - scale) * slot);
		this.setY(-3);
	}

	/**
	 * Same row formula as setSlot but with the card's own width; moveToPile uses it to close the
	 * gap left in the draw row.
	 */
	private void placeInRow(int index) {
		int scale = (int) (getWidth() * 13 - (ScreenScale.screenWidth -  10)) / 12;
		this.setX(3 + (this.getWidth() - scale) * index);
		this.setY(-3);
		
	}

	/**
	 * Fills a null hole left by returnToDeck, or overwrites the slot. If slot equals the size,
	 * get throws and the card is appended. Either way the card then leaves the draw pile.
	 */
	private void insertIntoDiscards(int slot) {
		try{
			if (GameState.discardPile.get(slot) == null){
				GameState.discardPile.add(slot, this);
				// The add pushes the null hole to slot + 1, and this removal drops it, so the list
				// keeps its size.
				GameState.discardPile.remove(slot + 1);
			}else{
				GameState.discardPile.set(slot, this);
			}
		}catch(Exception e){
			GameState.discardPile.add(slot, this);
		}
		// Removing by object takes the card out of the draw row; the caller then re-lays the cards
		// that shifted left.
		GameState.drawPile.remove(this);
	}

	
	/**
	 * Moves the card to discard slot k, where k counts the leading non-null entries, so a hole
	 * left by moveToSource is refilled before the list grows. Slots 0-4 go in pileGroupA, 5-9 in
	 * pileGroupB and 10 up in pileGroupC, each step being width minus 5. For width 60 and k = 7
	 * the target is pileGroupB x + 2 * 55, reached in 0.1 s.
	 */
	public void moveToPile() {
		
		int k = this.countDiscards();
		insertIntoDiscards(k);
		if (k < 5) {
		this.addAction(Actions.moveTo( (GameState.pileGroupA.getX() + (this.getWidth() - 5 )* k), GameState.pileGroupA.getY(), 0.1f));
		}
		if (k >= 5 && k < 10 ) {
			this.addAction(Actions.moveTo( (GameState.pileGroupB.getX() + (this.getWidth() - 5)* (k - 5 )), GameState.pileGroupB.getY(), 0.1f));
		}
		if (k >= 10) {
			this.addAction(Actions.moveTo( (GameState.pileGroupC.getX() + (this.getWidth() - 5)* (k - 10 )), GameState.pileGroupC.getY(), 0.1f));
		}
		
		this.inPlay = true;
		
		sortZDescending(GameState.discardPile , GameState.discardPile.size());
		
		
		// position still holds the old draw slot here, so only the cards after it, which each
		// shifted left by one, are re-placed and renumbered.
		for (int j = this.position ; j < GameState.drawPile.size() ; j++) {
			GameState.drawPile.get(j).placeInRow(j);
			GameState.drawPile.get(j).position = j;
		}
		
		
		

		
		// Set last, because the loop above needs the old draw slot.
		this.position = k;
		
	}
	

	/**
	 * Animates the card over 0.1 s to draw-row slot index with the placeInRow formula; position is
	 * left unchanged.
	 */
	public void slideToIndex(int index) {
		
		int scale = (int) (getWidth() * 13 - (ScreenScale.screenWidth - 10)) / 12;
		this.addAction(Actions.moveTo((int)( 3 + (this.getWidth() - scale) * index) , -3, 0.1f));
		
	}

	/**
	 * k is counted before returnToDeck appends the card, so with three cards in the row the card
	 * lands at slot 3. Setting y to -3 also drops any raise left from selection.
	 */
	public void moveToSource() {
		int k = this.countSource();
		this.returnToDeck();
		int scale = (int) (getWidth() * 13 - (ScreenScale.screenWidth - 10)) / 12;
		this.setX( 3 + (this.getWidth() - scale) * k);
		this.setY(-3);
		
		// Ascending z along the row, so later slots draw over earlier ones.
		sortZAscending(GameState.drawPile ,GameState.drawPile.size() );
		
		inPlay = false;
		
		FileLogger.logger.print("Source Cards : " + GameState.drawPile.size());
		FileLogger.logger.print("Des Cards : " + GameState.discardPile.size());
		
		this.position = k;
		
	}

	/**
	 * Leaves null in the card's discard slot instead of removing it, so the discard cards after it
	 * keep their slots and moveToPile can refill the hole. position must still be that discard
	 * slot when this runs.
	 */
	private void returnToDeck() {
		
		GameState.drawPile.add(this);
		
		if (GameState.discardPile.contains(this)){
			GameState.discardPile.set(this.position, null);
			
			FileLogger.logger.printInt(this.position);
			FileLogger.logger.print(GameState.discardPile.toString() );
		}
		
	}

	/**
	 * Same as placeInRow, but public and with x truncated to a whole number.
	 */
	public void placeAtSlot(int index) {
		int scale = (int) (getWidth() * 13 - (ScreenScale.screenWidth - 10)) / 12;
		this.setX((int) (3 + (this.getWidth() - scale) * index));
		this.setY(-3);
	}

	// bubble sort over the first size cards, swapping actors so z-indexes ascend
	public void sortZAscending(List<Card> list, int size) {
		int i;
		int j;
		for (i = size - 1 ; i > 0 ; i-- ){
			
			for (j = 0; j < i ; j++ ){
				
				// Null holes are skipped, so the two neighbours of a hole are never compared.
				if (list.get(j) != null && list.get(j + 1) != null) {
					if (list.get(j).getZIndex() > list.get(j + 1).getZIndex()){
						// Only the actors are swapped through the table; the list itself is never
						// reordered.
						table.swapActor(list.get(j), list.get(j + 1));
					}
				}
			}
		}
		
	}

	// number of leading non-null cards in the discard pile
	public int countDiscards() {
		
		int i = -1;
		for (Card card :GameState.discardPile){
			
			// Stops at the first null, so [a, b, null, c] gives 2 and an empty pile gives 0.
			if (card != null ){ i++;}else{ break; }
			
		}
		
		return i+1;
	}

	/**
	 * Same count over drawPile: the cards before its first null, or its full size when it holds no
	 * null.
	 */
	public int countSource() {
		
		int i = -1;
		for (Card card :GameState.drawPile){
			
			if (card != null ){ i++;}else{ break; }
			
		}
		
		return i+1;
	}
	
	/**
	 * Bubble sort over the first size entries that swaps actors until z-indexes descend along the
	 * list, so earlier discard slots draw above later ones. Null holes are skipped here as in
	 * sortZAscending.
	 */
	public void sortZDescending(List<Card> list, int size ) {

		int i;
		int j;

		for (i = 0 ; i < size - 1; i++) {
			for (j = 0; j < size - 1 - i ; j++) {
				if (list.get(j) != null && list.get(j + 1) != null) {
					
					if (list.get(j).getZIndex() < list.get(j + 1).getZIndex()){
					table.swapActor(list.get(j), list.get(j + 1));
					}

				}
			}
		}
	}
	    
	/**
	 * Draws the region at its natural size at the actor's x and y, with alpha multiplied by the
	 * parent's; actor scale and rotation are not applied.
	 */
	@Override
	public void draw (Batch batch,float parentAlpha ){
	 Color childAlpha = this.getColor();
	 batch.setColor(childAlpha.r, childAlpha.g, childAlpha.b, childAlpha.a*parentAlpha);
	 batch.draw(this.cardRegion,this.getX(),this.getY());
	}

}
