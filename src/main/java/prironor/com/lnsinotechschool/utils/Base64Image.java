/*
 * Compresses the bitmap as JPEG at quality 100 into memory, then encodes the bytes with the
 * project's Base64 class. A null bitmap yields an empty string.
 */
package prironor.com.lnsinotechschool.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import prironor.com.lnsinotechschool.common.Base64;

/**
 * 位图转 Base64（JPEG）。
 */
public class Base64Image {

    public static String GetImageByByte(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encode(out.toByteArray());
    }
}
