package com.QUARIZO.men.face.changer.imagegraphicsFAG;

import android.graphics.Bitmap;

/**
 * ImageProcessor listener interface for providing hooks at start and end of processing stages
 * so that external components can respond accordingly, for e.g. show a progress dialog.
 */
public interface ImageProcessorListener {


    /**
     * When the processor starts any processing commands, do some work.
     */
    void onProcessStart();



    /**
     * When the processor has executed all Image Processing commands, it invokes the callback on this function
     * and passes the resulting bitmap object.
     * @param result Final Resultant of all the processing done in the ImageProcessor stage.
     */
    void onProcessEnd(Bitmap result);

}//end of interface
