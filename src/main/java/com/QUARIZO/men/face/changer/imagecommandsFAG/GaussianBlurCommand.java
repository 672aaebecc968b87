/*
 * Blurs by convolving with a 3x3 Gaussian kernel, using a fresh ConvolutionMatrix on each call.
 */
package com.QUARIZO.men.face.changer.imagecommandsFAG;

import android.graphics.Bitmap;

public class GaussianBlurCommand implements ImageProcessingCommand {

    private static final String ID = "com.creatiosoft.imagecommands.GaussianBlurCommand";

    private double[][] GaussianBlurConfig =
            {{1, 2, 1},
             {2, 4, 2},
             {1, 2, 1}};

    @Override
    public Bitmap process(Bitmap source) {

        ConvolutionMatrix convMatrix = new ConvolutionMatrix(3);
        convMatrix.applyConfig(GaussianBlurConfig);
        // 16 is the sum of the nine weights (1+2+1+2+4+2+1+2+1).
        convMatrix.Factor = 16;
        convMatrix.Offset = 0;

        return ConvolutionMatrix.computeConvolution(source, convMatrix);
    }


    public final String getId() {
        return ID;
    }

}//end of class
