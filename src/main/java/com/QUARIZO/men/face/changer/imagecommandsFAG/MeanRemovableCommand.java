/*
 * Performs mean removal with a kernel that has 9 at the centre and -1 on each of the eight
 * neighbours, so the weights sum to 9-8 = 1. It runs through a new ConvolutionMatrix with Factor 1
 * and Offset 0 on each call.
 */
package com.QUARIZO.men.face.changer.imagecommandsFAG;

import android.graphics.Bitmap;

//used for mean removal



public class MeanRemovableCommand implements ImageProcessingCommand {

    private static final String ID = "com.creatiosoft.imagecommands.MeanRemovableCommand";


    private double[][] config =
            {{-1, -1, -1},
             {-1, 9, -1},
             {-1, -1, -1}};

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
