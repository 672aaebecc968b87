/*
 * Returns a new bitmap with the source's width, height and config, with the source drawn unscaled
 * at its top-left corner. The result is a separate bitmap, so drawing on it leaves the input
 * untouched.
 */
package com.QUARIZO.men.face.changer.imagecommandsFAG;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class SampleCommand implements ImageProcessingCommand {


    private static final String ID = "com.creatiosoft.imagecommands.SampleCommand";

    public SampleCommand(String text,int blue,int i,int j) { }


    @Override
    public Bitmap process(Bitmap source) {

        int w = source.getWidth();
        int h = source.getHeight();

        Bitmap dest = Bitmap.createBitmap(w, h, source.getConfig());

        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, 0, 0, null);
        Paint paint = new Paint();

        //write your image processing code here


        return dest;
    }


    public String getId() {
        return ID;
    }
}//end of class
