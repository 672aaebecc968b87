package com.QUARIZO.men.face.changer.imagecommandsFAG;

import android.graphics.Bitmap;

/**
 * ImageProcessingCommand is an interface specifying the public methods to be implemented.
 */
public interface ImageProcessingCommand {
    /**
     * Function Process - Pass source as a parameter and the modified bitmap is returned
     * after the command has been executed.
     * @param source
     * @return
     */
     Bitmap process(Bitmap source);

    /**
     * Returns the name of the command. Commands should override the function and assign a name.
     * @return
     */
    String getId();
}
