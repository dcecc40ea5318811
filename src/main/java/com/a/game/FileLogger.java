/*
 * Writes the values of each log call to info.txt in libGDX external storage, appending rather than
 * overwriting; nothing but the trailing " , " separates one call's text from the next.
 */
package com.a.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class FileLogger {

    public static Console logger = new Console();

    // appends the values, each followed by " , ", to the external file info.txt
    public static void log (Object... message) {
        StringBuilder sb = new StringBuilder();
        // An empty call returns without touching the file.
        if ( message.length > 0 ) {
            for ( int ii =0; ii < message.length; ii++) {
                sb.append( message[ii]);
                sb.append(" , ");
            }

            try {
                FileHandle file = Gdx.files.external("info.txt");
                file.writeString( sb.toString(), true );
            } catch ( Exception ex ) {
                ex.printStackTrace();
            }


        }
    }
}
