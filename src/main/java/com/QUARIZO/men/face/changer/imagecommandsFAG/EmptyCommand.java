/*
 * Pass-through command whose process returns the very Bitmap instance it receives, with no copy,
 * for use as a no-op step.
 */
package com.QUARIZO.men.face.changer.imagecommandsFAG;

import android.graphics.Bitmap;

public class EmptyCommand implements ImageProcessingCommand {
    public static final String ID = "com.creatiosoft.imagecommands.EmptyCommand";

    @Override
    public Bitmap process(Bitmap source) {
        return source;
    }


    public String getId() {
        return ID;
    }

}//end of class
