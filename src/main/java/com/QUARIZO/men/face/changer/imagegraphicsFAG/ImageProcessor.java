package com.QUARIZO.men.face.changer.imagegraphicsFAG;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.QUARIZO.men.face.changer.imagecommandsFAG.ImageProcessingCommand;

/**
 * Runs image commands on the bitmap it holds, off the main thread, and hands each result to its
 * listener on the main thread. The bitmap it holds stays the source, so every command starts again
 * from the same picture.
 */
public class ImageProcessor {

    private static final ImageProcessor instance = new ImageProcessor();

    private Bitmap bitmap;
    private Context context;
    private ImageProcessorListener listener;

    public static ImageProcessor getInstance() {
        return instance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setApplicationContext(Context context) {
        this.context = context;
    }

    public void setProcessListener(ImageProcessorListener listener) {
        this.listener = listener;
    }

    public void runCommand(final ImageProcessingCommand command) {
        final Bitmap source = bitmap;
        final ImageProcessorListener processListener = listener;
        final Handler mainThread = new Handler(context.getMainLooper());
        processListener.onProcessStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap result = command.process(source);
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        processListener.onProcessEnd(result);
                    }
                });
            }
        }).start();
    }
}
