/*
 * Rotates the whole source by rotationdegree degrees, using a Matrix passed to Bitmap.createBitmap
 * with filtering on.
 */
package com.QUARIZO.men.face.changer.imagecommandsFAG;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * RotateFlyCommand rotates an image by the given number of degrees.
 */
public class RotateFlyCommand implements ImageProcessingCommand
{

    //the command name
    private static final String ID = "com.creatiosoft.imagecommands.RotateFlyCommand";

    float rotationdegree;

    public RotateFlyCommand(float rotationdegree){
        this.rotationdegree = rotationdegree;
    }

    @Override
    public Bitmap process(Bitmap source)
    {
        int width = source.getWidth();
        int height = source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationdegree);
        // The output takes the bounding box of the rotated image, so a 100x50 source turned 90
        // degrees comes back 50x100, and a 45-degree turn is larger than either side.
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
    }

    @Override
        public String getId() {
            return ID;
        }

}//end of  class
