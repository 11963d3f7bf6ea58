/*
 * Decodes an image resource into a new OpenGL ES texture with linear filtering. It records the
 * resource-to-texture id pair in IntMapStore and returns the texture id, or 0 when decoding fails.
 * It also copies float arrays into direct, native-order buffers for GL calls.
 */
package com.melrario.SimpleHelicopterCave;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class TextureLoader
{
    private final static BitmapFactory.Options DEFAULT_OPTIONS;
    
    static
    {
        DEFAULT_OPTIONS = new BitmapFactory.Options();
        // inScaled false keeps the bitmap at its pixel size instead of scaling it for screen
        // density, and ARGB_8888 keeps the alpha channel.
        DEFAULT_OPTIONS.inScaled = false;
        DEFAULT_OPTIONS.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }
    
    public final static int loadTexture(GL10 gl, Resources res, int id)
    {
        int[] textures = new int[1];
        
        final Bitmap bitmap = BitmapFactory.decodeResource(res, id, DEFAULT_OPTIONS);

        if (bitmap == null)
        {
            return 0;
        }
        
        gl.glGenTextures(1, textures, 0);
        
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);        
        
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

        gl.glTexParameterf(GL10.GL_TEXTURE_2D,
            GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            
        gl.glTexParameterf(GL10.GL_TEXTURE_2D,
            GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        
        // Unbinding leaves no texture bound for whatever draws next.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);

        // texImage2D has already uploaded the pixels, so the bitmap's memory can be released.
        bitmap.recycle();
        
        IntMapStore.put(id, textures[0]);
        return textures[0];
    }
    
    public final static FloatBuffer toFloatBuffer(float[] a)
    {
        // Four bytes per float, in native byte order so GL reads the values correctly.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(a.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(a);
        ((Buffer) floatBuffer).position(0);
        return floatBuffer;
    }
}
