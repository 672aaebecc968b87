package com.QUARIZO.men.face.changer.imagecommandsFAG;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Gives the image one colour: each pixel becomes that colour at the pixel's own lightness, and keeps
 * its alpha, so a wig keeps its shape, light and dark.
 */
public class HairColorCommand implements ImageProcessingCommand {

    private static final String ID = "com.QUARIZO.men.face.changer.imagecommandsFAG.HairColorCommand";

    private int color;

    public HairColorCommand(int color) {
        this.color = color;
    }

    @Override
    public Bitmap process(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // luma, 0 for black to 255 for white
            int light = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
            pixels[i] = Color.argb(Color.alpha(pixel), Color.red(color) * light / 255,
                    Color.green(color) * light / 255, Color.blue(color) * light / 255);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public String getId() {
        return ID;
    }

}//end of class
