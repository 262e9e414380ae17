package com.cyrinex.cabletricks_store.Softland;

import android.graphics.Bitmap;

public class PrinterLib {
    /**
     * Converts a bitmap into rows of 1-bit pixels, each row led by a 4-byte header, with the
     * height padded up to whole blocks of 24 rows. Returns null when bmp is null. The bitmap is
     * recycled here, so the caller must not use it afterwards.
     */
    public static byte[] getBitmapData(Bitmap bmp)
    {
        int width, height;
        byte[] data;

        data = null;
        width = height = 0;
        if(bmp != null)
        {
            width = bmp.getWidth();
            height = bmp.getHeight();
            int[] pixels = new int[width * height];
            bmp.getPixels(pixels, 0, width, 0, 0, width, height);
            // Recycling is safe at this point only because the pixels have already been copied
            // into the int array.
            bmp.recycle();

            byte[] bits = encodeYUV420SP(pixels, width, height);

            // pack one bit per pixel, most significant bit first, each row on whole bytes
            data = new byte[(width + 7) / 8 * height];
            int i = 0;
            int j = 7;
            byte d = 0;
            for(int k = 0; k < bits.length; ++k)
            {
                d += (byte) (bits[k] << j);

                --j;
                if(j < 0)
                    j = 7;

                // A byte is stored after every 8th pixel of a row and after the row's last pixel,
                // so that the next row starts on a fresh byte.
                if(j == 7 || k % width == width - 1) {
                    data[i++] = d;
                    d = 0;
                    j = 7;
                }
            }

            // Stores a final byte that is only partly filled; as every row ends on a stored byte,
            // j is back at 7 here.
            if(j != 7) {
                data[i] = d;
            }

            // pad the image up to a multiple of 24 rows
            int pad = (24 -(height % 24)) % 24;
            // From here on, width counts bytes per row, the last one partly filled when the pixel
            // width is not a multiple of 8.
            width = (width + 7) / 8;
            // The padding rows are left zero-filled.
            byte[] padding = new byte[pad * width];

            byte[] padded = new byte[data.length + padding.length];
            System.arraycopy(data,0,padded,0,data.length);
            System.arraycopy(padding,0,padded,data.length,padding.length);
            data = padded;

            // every row is prefixed with a 4-byte raster header
            width += 4;
            height += pad;
            int total=width*height;
            byte[] arrFinal = new byte[total];
            // The third header byte carries the byte count of one row, so it only holds its value
            // when a row is at most 255 bytes.
            byte[] header = new byte[]{31, 16, (byte) (width - 4), 0};
            for(i = 0;i < height;i++) {
                System.arraycopy(header,0,arrFinal,width*i,4);
                // Each source row starts at (width - 4) * i in the padded data, matching the
                // packed stride.
                System.arraycopy(data,(width-4)*i,arrFinal,width*i+4,(width-4));
            }
            data=arrFinal;
        }

        return data;

    }

    /**
     * Returns one byte per pixel, holding 1 or 0, in row-major order. The input must hold at least
     * width * height pixels.
     */
    public static byte[] encodeYUV420SP(int[] rgba, int width, int height)
    {
        byte[] bits = new byte[width * height];

        int r;
        int g;
        int b;

        int y = 0;
        int index = 0;
        for (int j = 0; j < height; j ++)
        {
            for (int i = 0; i < width; i ++)
            {
                r = (rgba[index] & 0xff0000) >> 16;
                g = (rgba[index] & 0xff00) >> 8;
                b = rgba[index] & 0xff;

                // BT.601 luminance of the red, green and blue bytes, 16 for black to 235 for white.
                y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                // Clamps the weighted value to the 0..255 byte range before it is reduced to a
                // bit.
                if(y < 0)
                {
                    y = 0;
                }
                else if(y > 255)
                {
                    y = 255;
                }
                // luminance reduced to a single bit: (byte) y is positive below 128, so a dark
                // pixel becomes 1, a printed dot
                bits[index++] = (byte) y > 0?(byte) 1:(byte) 0;
            }
        }
        return bits;
    }
}
