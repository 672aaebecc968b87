package com.QUARIZO.men.face.changer.imagecommandsFAG;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * A square matrix of weights applied to each pixel's neighbourhood: the weighted sum of red, green
 * and blue is divided by Factor, Offset is added and the result is held to 0..255.
 */
public class ConvolutionMatrix {

    public double[][] Matrix;
    public double Factor = 1;
    public double Offset = 0;

    public ConvolutionMatrix(int size) {
        Matrix = new double[size][size];
    }

    public void applyConfig(double[][] config) {
        for (int row = 0; row < Matrix.length; row++) {
            System.arraycopy(config[row], 0, Matrix[row], 0, Matrix.length);
        }
    }

    /**
     * Returns a new bitmap; source is left as it was. Each pixel keeps its alpha, and neighbours
     * past the edge repeat the edge pixel.
     */
    public static Bitmap computeConvolution(Bitmap source, ConvolutionMatrix matrix) {
        int width = source.getWidth();
        int height = source.getHeight();
        int size = matrix.Matrix.length;
        int[] pixels = new int[width * height];
        int[] result = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double red = 0, green = 0, blue = 0;
                for (int row = 0; row < size; row++) {
                    int ny = Math.max(0, Math.min(height - 1, y + row - size / 2));
                    for (int col = 0; col < size; col++) {
                        int nx = Math.max(0, Math.min(width - 1, x + col - size / 2));
                        int pixel = pixels[ny * width + nx];
                        double weight = matrix.Matrix[row][col];
                        red += Color.red(pixel) * weight;
                        green += Color.green(pixel) * weight;
                        blue += Color.blue(pixel) * weight;
                    }
                }
                result[y * width + x] = Color.argb(Color.alpha(pixels[y * width + x]), channel(red, matrix),
                        channel(green, matrix), channel(blue, matrix));
            }
        }
        return Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int channel(double sum, ConvolutionMatrix matrix) {
        return (int) Math.max(0, Math.min(255, sum / matrix.Factor + matrix.Offset));
    }
}
