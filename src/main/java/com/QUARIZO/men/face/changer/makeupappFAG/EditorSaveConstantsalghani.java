package com.QUARIZO.men.face.changer.makeupappFAG;

/**
 * Helper constants class with global static constant values.
 */
public class EditorSaveConstantsalghani {

    //state 0 = restore the saved bitmap
    public static final int RESTORE_SAVED_BITMAP = 0;

    //state 1 = restore the preview bitmap
    public static final int RESTORE_PREVIEW_BITMAP = 1;
}
