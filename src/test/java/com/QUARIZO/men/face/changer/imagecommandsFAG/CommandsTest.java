/*
 * Robolectric tests of the image commands on tiny bitmaps. A grey two-level edge checks the
 * expected values of each convolution, a half-transparent fill checks that alpha is kept, and
 * small images check mirroring, rotation, the empty command and sampling.
 */
package com.QUARIZO.men.face.changer.imagecommandsFAG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandsTest {

    /** 8x4, the left half grey at level left, the right half at level right; flat when both are the same. */
    private static Bitmap edge(int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 4; y++)
            for (int x = 0; x < 8; x++)
                bitmap.setPixel(x, y, x < 4 ? Color.rgb(left, left, left) : Color.rgb(right, right, right));
        return bitmap;
    }

    /**
     * Reads row 1. The rows of edge are identical and neighbours past the border repeat the edge
     * pixel, so any row gives the same value. Red stands for all three grey channels.
     */
    private static int grey(Bitmap bitmap, int x) {
        return Color.red(bitmap.getPixel(x, 1));
    }

    @Test
    public void convolutionsFollowTheirWeights() {
        Bitmap source = edge(60, 200);
        Bitmap blurred = new GaussianBlurCommand().process(source);
        // column 3 weighs 60 by 12 and 200 by 4 of 16; column 4 the other way round
        assertEquals(95, grey(blurred, 3));
        assertEquals(165, grey(blurred, 4));
        assertEquals(60, grey(blurred, 0));

        Bitmap sharpened = new MeanRemovableCommand().process(source);
        // The values 0 and 255 are the ends of the range that ConvolutionMatrix.channel holds sums
        // to. Columns 1 and 6 lie in flat areas and keep their levels.
        assertEquals(0, grey(sharpened, 3));
        assertEquals(255, grey(sharpened, 4));
        assertEquals(60, grey(sharpened, 1));
        assertEquals(200, grey(sharpened, 6));

        Bitmap flat = edge(120, 120);
        // On a flat image, emboss leaves the level as it was and engraving gives 0.
        assertEquals(120, grey(new EmbossCommand().process(flat), 2));
        assertEquals(0, grey(new EngravingCommand().process(flat), 2));
        // The source still holds its 60, because the commands return new bitmaps.
        assertEquals(Color.rgb(60, 60, 60), source.getPixel(3, 1));
    }

    @Test
    public void convolutionKeepsAlpha() {
        Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.argb(128, 100, 100, 100));
        // The blur must keep the source alpha of 128 rather than any mix of neighbours.
        assertEquals(128, Color.alpha(new GaussianBlurCommand().process(source).getPixel(1, 1)));
    }

    @Test
    public void mirrorFlipsByType() {
        Bitmap source = edge(60, 200);
        // The default mirror is horizontal: column 0 now holds the right half's 200.
        assertEquals(200, grey(new MirrorCommand().process(source), 0));
        Bitmap vertical = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        vertical.setPixel(0, 0, Color.RED);
        assertEquals(Color.RED, new MirrorCommand(MirrorCommand.FLIP_VERTICAL).process(vertical).getPixel(0, 1));
        // Type 3 is neither flip constant, and the expected result is null.
        assertNull(new MirrorCommand(3).process(source));
    }

    @Test
    public void rotateEmptyAndSample() {
        Bitmap wide = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        Bitmap turned = new RotateFlyCommand(90).process(wide);
        // A 90-degree turn swaps width and height, so 100x50 becomes 50x100.
        assertEquals(50, turned.getWidth());
        assertEquals(100, turned.getHeight());

        assertSame(wide, new EmptyCommand().process(wide));

        Bitmap source = edge(60, 200);
        Bitmap copy = new SampleCommand("", 0, 0, 0).process(source);
        // Sampling gives a distinct bitmap whose pixels match the source.
        assertNotSame(source, copy);
        assertTrue(copy.sameAs(source));
    }
}
