/*
 * Limits typed buy-in input to digits while the field holds nine characters or fewer, so typed
 * amounts stay at most 999,999,999, within int range for submit()'s parse.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class BuyInDigitsFilter extends TextField.TextFieldFilter.DigitsOnlyFilter {

    final BuyInDialog dialog;

    BuyInDigitsFilter(BuyInDialog buyInDialog) {
        dialog = buyInDialog;
    }
        
    @Override
    public boolean acceptChar(TextField textField, char c) {
        boolean ok = false;
        try{
                // Parsing a one-character string succeeds only for a digit; a letter, a space, or
                // "-" or "+" on its own throws and leaves ok false.
                Integer.parseInt(c + "");
                ok = true;
                // at most 9 digits in the field
                if(textField.getText().length() <= 8){
                    ok &= true;
                }
                else{
                    ok &= false;
                }
            }
        catch(Exception e){}
        
        return ok;
    }
    
}
