// Stand-in for the GL driver, which does not run here: a GL10 that draws nothing. It hands out
// texture names and keeps, for each glDrawArrays, the texture then bound (0 while texturing is
// off) and the texture coordinates then pointed at, so a run can see what each frame drew.
package gl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class StandInGL implements InvocationHandler {
    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, this);
    public final List<Integer> drawnTextures = new ArrayList<>();
    public final List<float[]> drawnTexCoords = new ArrayList<>();
    private int nextTexture = 1;
    private int boundTexture;
    private boolean texturing;
    private FloatBuffer texCoords;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "glGenTextures":
                // Names count up from 1; glDeleteTextures is ignored, so none are freed.
                for (int i = 0; i < (Integer) args[0]; i++) ((int[]) args[1])[(Integer) args[2] + i] = nextTexture++;
                break;
            case "glBindTexture": boundTexture = (Integer) args[1]; break;
            case "glEnable": if ((Integer) args[0] == GL10.GL_TEXTURE_2D) texturing = true; break;
            case "glDisable": if ((Integer) args[0] == GL10.GL_TEXTURE_2D) texturing = false; break;
            case "glTexCoordPointer": texCoords = (FloatBuffer) args[3]; break;
            case "glDrawArrays":
                float[] coords = new float[texCoords == null ? 0 : texCoords.limit()];
                if (texCoords != null) texCoords.duplicate().get(coords);
                drawnTextures.add(texturing ? boundTexture : 0);
                drawnTexCoords.add(coords);
                break;
            default: break;
        }
        Class<?> type = method.getReturnType();
        if (type == int.class) return 0;
        // glIsEnabled answers false even after glEnable, unlike a real GL.
        if (type == boolean.class) return false;
        // Every glGetString query, vendor or version alike, gets this one text.
        if (type == String.class) return "StandInGL";
        return null;
    }
}
