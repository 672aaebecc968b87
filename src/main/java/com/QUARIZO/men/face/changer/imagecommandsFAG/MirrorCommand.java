package com.QUARIZO.men.face.changer.imagecommandsFAG;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Causes the image to be flipped/mirrored, depending on the value provided in the type field.
 * Can be FLIP_HORIZONTAL or FLIP_VERTICAL.
 */
public class MirrorCommand implements ImageProcessingCommand {

    private static final String ID = "com.creatiosoft.imagecommands.MirrorCommand";
    public static final int FLIP_VERTICAL = 1;
    public static final int FLIP_HORIZONTAL = 2;
    private int type;

    //default is horizontal flip
    public MirrorCommand(){
        this.type = FLIP_HORIZONTAL;
    }

    /**
     * Parametrised constructor.
     * @param type
     */
    public MirrorCommand(int type){
        this.type = type;
    }

    @Override
    public Bitmap process(Bitmap source) {
        Matrix matrix = new Matrix();

        if(type == FLIP_VERTICAL){
            // A -1 y scale flips top to bottom; a -1 x scale below flips left to right.
            matrix.preScale(1.0f, -1.0f);
        }
        else if(type == FLIP_HORIZONTAL) {
            matrix.preScale(-1.0f,1.0f);
        }else{
            // Any type other than the two constants returns null, so callers passing a raw int
            // must check the result.
            return null;
        }
        // Filtering smooths the copy; the output keeps the size of source.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public String getId() {
        return ID;
    }
}
