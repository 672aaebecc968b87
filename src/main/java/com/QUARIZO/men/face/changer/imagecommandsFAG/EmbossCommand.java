/*
 * Applies a 3x3 emboss kernel through ConvolutionMatrix and returns the result. The weights sum to
 * 1 (-2-1-1+1+1+1+2), Factor is 1 and Offset is 0, and a new matrix is built on each call.
 */
package com.QUARIZO.men.face.changer.imagecommandsFAG;

import android.graphics.Bitmap;

public class EmbossCommand implements ImageProcessingCommand {

    private static final String ID = "com.creatiosoft.imagecommands.EmbossCommand";

    private double[][] config =
            {{-2, -1, 0},
             {-1, 1, 1},
             {0, 1, 2}};

    @Override
    public Bitmap process(Bitmap source) {

        ConvolutionMatrix convMatrix = new ConvolutionMatrix(3);
        convMatrix.applyConfig(config);
        convMatrix.Factor = 1;
        convMatrix.Offset = 0;

        return ConvolutionMatrix.computeConvolution(source, convMatrix);
    }


    public String getId() {
        return ID;
    }

}//end of class
