/*
 * Keeps the frame and touch plumbing shared by the test classes. World coordinates put 0 at the
 * surface centre with y up. A 320 by 470 surface is fixed at construction, so touch conversions
 * always use those sizes.
 */
package com.melrario.SimpleHelicopterCave;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import gl.StandInGL;

/**
 * Runs the app as Android would: launches MainActivity, hands its renderer the surface and each
 * frame through the GL stand-in, and sends touches at world coordinates as the surface's pixels.
 */
class Play {
    /**
     * setup() takes the activity through create, start and resume.
     */
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity activity = controller.get();
    final StandInGL gl = new StandInGL();
    final SoundController renderer = new SoundController(activity);

    Play() {
        renderer.onSurfaceCreated(gl.gl, null);
        renderer.onSurfaceChanged(gl.gl, 320, 470);
    }

    /** Draws n frames, keeping what the last one drew, and runs what they posted to the UI thread. */
    void frames(int n) {
        for (int i = 0; i < n; i++) {
            gl.drawnTextures.clear();
            gl.drawnTexCoords.clear();
            renderer.onDrawFrame(gl.gl);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void touch(int action, double x, double y) {
        // x 0 maps to 160 px, and x = worldWidth / 2 maps to the right edge, 320.
        float px = (float) (Game.viewWidth * 0.5 * (1 + x / (Game.worldWidth * 0.5)));
        // y is flipped: y = worldHeight / 2 gives pixel row 0, the top.
        float py = (float) (Game.viewHeight * 0.5 * (1 - y / (Game.worldHeight * 0.5)));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, px, py, 0));
        // Runs whatever the touch posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(HitBox button) {
        touch(MotionEvent.ACTION_DOWN, button.centerX, button.centerY);
        touch(MotionEvent.ACTION_UP, button.centerX, button.centerY);
    }
}
