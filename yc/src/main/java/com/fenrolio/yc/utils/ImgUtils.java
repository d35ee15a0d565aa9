/*
 * Writes a bitmap as a JPEG into a directory and asks the media scanner to index it. It also
 * builds a new bitmap that stacks a resource image above a vertically flipped, fading copy of that
 * image's lower part. The two static methods share no state.
 */
package com.fenrolio.yc.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {

    /**
     * 把图片保存到相册
     */
    public static boolean saveImageToGallery(Context context, String dir, Bitmap bmp) {

        // 首先保存图片
        File storePictureFile = new File(dir);
        // If the directory cannot be created, the FileOutputStream below throws
        // FileNotFoundException, an IOException, so the method returns false.
        if (!storePictureFile.exists()) {
            LogUtils.e("++++++","------------不存在-----------");
            storePictureFile.mkdirs();
        } else {
            LogUtils.e("++++++","------------存在-----------");
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(storePictureFile, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 60 of 100 trades detail for size; compress returns false when the bitmap
            // could not be written, and that becomes the return value.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent after the stream is closed, and is sent even when
            // compress returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 将图片及倒影生成BitMap
     *
     * @param bitmapId 图片资源id
     * @param ratio    倒影占原图高度的比例
     * @return 原图下方带渐隐倒影的图片
     */
    public static Bitmap getReverseBitmapById(Context context, int bitmapId, float ratio) {
        Bitmap originBitmap = BitmapFactory.decodeResource(context.getResources(),
                bitmapId);
        Matrix matrix = new Matrix();
        matrix.setScale(1, -1);
        // With height 400 and ratio 0.25, the source rectangle starts at y=300 and is 100 tall,
        // and the -1 y-scale mirrors it; ratio 0 or above 1 gives a zero height or a negative y,
        // and createBitmap throws.
        Bitmap reverseBitmap = Bitmap.createBitmap(originBitmap, 0,
                (int) (originBitmap.getHeight() * (1 - ratio)),
                originBitmap.getWidth(),
                (int) (originBitmap.getHeight() * ratio),
                matrix,
                false);
        // A 20-pixel band is left undrawn between image and reflection, so with the numbers above
        // the result is 400+100+20 = 520 tall.
        int offset = 20;
        Bitmap bitmap = Bitmap.createBitmap(originBitmap.getWidth(),
                originBitmap.getHeight()
                        + reverseBitmap.getHeight() + offset,
                originBitmap.getConfig()
        );
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(originBitmap, 0, 0, null);
        canvas.drawBitmap(reverseBitmap, 0, originBitmap.getHeight() + offset, null);
        Paint paint = new Paint();
        LinearGradient linearGradient = new LinearGradient(0,
                originBitmap.getHeight() + offset,
                0,
                bitmap.getHeight(), 0xFF000000, 0x00000000,
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // DST_IN keeps the drawn reflection pixels scaled by the gradient's alpha, which runs from
        // opaque at the reflection's top to transparent at the bottom edge.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0,
                originBitmap.getHeight() + offset,
                originBitmap.getWidth(),
                bitmap.getHeight(), paint);
        return bitmap;
    }

}
