/*
 * Convolves the image with a 3x3 kernel whose only non-zero weights are -2 at the top-left and 2
 * at the centre, so the weights sum to 0. A fresh ConvolutionMatrix with Factor 1 and Offset 0 is
 * used on each call.
 */
package com.QUARIZO.men.face.changer.imagecommandsFAG;

import android.graphics.Bitmap;

public class EngravingCommand implements ImageProcessingCommand {

    private static final String ID = "com.creatiosoft.imagecommands.EngravingCommand";

    private double[][] config =
            {{-2,0, 0},
             {0,2,0},
             {0,0,0}};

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
