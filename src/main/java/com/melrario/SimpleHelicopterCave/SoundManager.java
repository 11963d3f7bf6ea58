/*
 * Gives each of ten sound slots its own one-stream pool, so a new play cuts off only that slot's
 * previous sound. Only slot 0 has a clip loaded.
 */
package com.melrario.SimpleHelicopterCave;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.melrario.TestApp.R;

public class SoundManager {
    private SoundPool soundPools[];
    private int soundIds[];
    public SoundManager(Context context){
    	soundPools = new SoundPool[10];
    	soundIds = new int[10];
    	
    	for(int i=0; i<soundPools.length; i++){
    		soundPools[i] = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    	}

    	soundIds[0] = soundPools[0].load(context, R.raw.hit50, 1);
    }
    public void playSound(int soundId){
        // soundId is a slot index from 0 to 9, not a SoundPool id. It plays at full volume on both
        // sides, with no loop and at normal rate.
        soundPools[soundId].play(soundIds[soundId], 1, 1, 0, 0, 1);
    }
}
