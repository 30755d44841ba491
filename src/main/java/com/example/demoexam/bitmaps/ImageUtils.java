package com.example.demoexam.bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

public class ImageUtils {

    /**
     * Blurs a mutable copy of the overlay and draws the source scaled into an opacity x
     * overlaysCount box on top; the caller's overlay bitmap is never modified.
     */
    public static Bitmap applyOverlay(
            Bitmap resultBmp,
            Bitmap overlayBitmap,
            int opacity, int overlaysCount, float xOffset, float yOffset) {

        // fetch mutable overlay
        Bitmap overlayCopy = overlayBitmap.copy(overlayBitmap.getConfig(), true);

        // blur the overlay and draw onto it
        Canvas comboCanvas = new Canvas(BlurUtils.blur(overlayCopy, 25, true));
        Paint paint = new Paint();
        Rect srcR = new Rect(0, 0, opacity, overlaysCount);
        // draw the source image scaled and centered
        Bitmap resultScaledBmp = drawCentered(
                resultBmp,
                opacity, overlaysCount,
                xOffset, yOffset
        );

        // Drawn at the origin, so the scaled image covers the top-left opacity x overlaysCount
        // pixels of the overlay.
        comboCanvas.drawBitmap(resultScaledBmp, 0, 0, paint);

        paint.setColor(0x88ffffff);
        paint.setStrokeWidth(120);
        paint.setTextSize(120);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        return overlayCopy;
    }

    /**
     * Decodes the file at full size and rotates it by its EXIF orientation tag; returns null when
     * the EXIF data cannot be read.
     */
    public static Bitmap loadRotatedBitmap(String path) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        Bitmap b = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
        try {
            ExifInterface ei = new ExifInterface(path);
            String orientString = ei.getAttribute(ExifInterface.TAG_ORIENTATION);
            // A missing tag counts as 1, which maps to no rotation.
            int orientation = orientString != null ? Integer.parseInt(orientString) : 1;
            // 8 = Rotation 270
            // 3 = Rotation 180
            // 6 = Rotation 90
            // other = Rotation 0
            int rotationAngle = 0;
            if (orientation == 8) {
                rotationAngle = 270;
            } else if (orientation == 3) {
                rotationAngle = 180;
            } else if (orientation == 6) {
                rotationAngle = 90;
            }
            Matrix matrix = new Matrix();
            // Pivoting at the centre keeps the rotated content around the middle; createBitmap
            // with filtering then sizes the output to the rotated bounds.
            matrix.setRotate(rotationAngle, (float) b.getWidth() / 2, (float) b.getHeight() / 2) ;
            // The crop size comes from the bounds pass and so matches b's own width and height.
            return Bitmap.createBitmap(b, 0, 0, opts.outWidth, opts.outHeight, matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // scales the bitmap to fit width x height, centered; xF multiplies the X offset, yF is added to the Y offset
    private static Bitmap drawCentered(Bitmap bitmap, int width, int height, float xF, float yF)
    {

        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();

        //recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resizedBitmap);

        float xScale = ((float) width)/bitmapWidth;
        float yScale = ((float) height)/bitmapHeight;// calculate the new scaled width and height of the image.

        // Fit to width first: a 100x50 image into 200x200 gives xScale 2, scaled height 100, so
        // yTranslation is (200-100)/2 = 50.
        float numer = height - (xScale * bitmapHeight);
        float yTranslation = numer/2.0f; // calculate the new Y position
        float xTranslation = 0.0f; // set no translation on X
        // A negative offset means the width-fitted image is taller than the box.
        if(yTranslation < 0) {
            // scaled to the width the image is too tall, so fit the height and center horizontally
            float num = width - (yScale * bitmapWidth);
            xTranslation = num/2.0f;
            yTranslation = 0;
            xScale = yScale;
        }

        Matrix bitmapTransform = new Matrix();
        // xF scales the horizontal centring offset while yF is added to the vertical one; with
        // width fitting xTranslation is 0, so xF then has no effect.
        bitmapTransform.postTranslate(xF * xTranslation, yTranslation + yF); // position the image
        Log.d("translation", "xTranslation :" + xTranslation + " yTranslation :" + yTranslation);
        // preScale applies the scale before the translation, so the offsets are in destination
        // pixels.
        bitmapTransform.preScale(xScale, xScale); // scale the image can also set the yScale to some other value to stretch it.
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        //draw the original bitmap on the new bitmap, with the new position and scale values provided in matrix
        canvas.drawBitmap(bitmap, bitmapTransform, paint);

        return resizedBitmap;
    }

    /**
     * Scales the source to cover newWidth x newHeight and crops the overflow equally from both
     * sides; a null source throws at the unguarded getWidth call.
     */
    public static Bitmap centerCrop(final Bitmap source, final int newWidth, final int newHeight) {

        if(source != null) {
            int sourceWidth = source.getWidth();
            int sourceHeight = source.getHeight();
        }

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // The same size returns the source object itself rather than a copy.
        if (sourceWidth == newWidth && sourceHeight == newHeight) return source;

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        final float xScale = (float) newWidth / sourceWidth;
        final float yScale = (float) newHeight / sourceHeight;
        // Example: 400x200 into 100x100 gives scales 0.25 and 0.5; 0.5 makes it 200x100, so left
        // is -50 and 50 pixels are cut from each side.
        final float scale = Math.max(xScale, yScale);

        // Now get the size of the source bitmap when scaled
        final float scaledWidth = scale * sourceWidth;
        final float scaledHeight = scale * sourceHeight;

        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        final float left = (newWidth - scaledWidth) / 2;
        final float top = (newHeight - scaledHeight) / 2;

        // The target rectangle for the new, scaled version of the source bitmap will now
        // be
        final RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // Finally, we create a new bitmap of the specified size and draw our new,
        // scaled bitmap onto it.
        final Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
        final Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, null, targetRect, null);

        return dest;
    }
}
