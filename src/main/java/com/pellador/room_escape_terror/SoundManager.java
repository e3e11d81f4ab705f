/*
 * Loads sounds and music from sfx/<id>.<format> as soon as each is registered and finds them by id
 * with a linear search. The first entry with a matching id wins, and an unknown id returns null,
 * so callers that chain calls on the result rely on the id being registered.
 */
package com.pellador.room_escape_terror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

public class SoundManager {
	
	private ArrayList<GameSound> sounds = new ArrayList<GameSound>();
	private ArrayList<GameMusic> musics = new ArrayList<GameMusic>();
	
	public void addSound(String id, String format) {
		sounds.add(new GameSound(id, format));
	}
	
	public void addMusic(String id, String format, boolean isLooping) {
		musics.add(new GameMusic(id, format, isLooping));
	}

	public Sound getSound(String id) {
		for(int i=0; i<sounds.size(); i++) {
			if(sounds.get(i).id.equals(id))
				return sounds.get(i).sound;
		}
		return null;
	}
	
	public Music getMusic(String id) {
		for(int i=0; i<musics.size(); i++) {
			if(musics.get(i).id.equals(id))
				return musics.get(i).music;
		}
		return null;
	}
	
	private class GameSound {
		
		String id;
		Sound sound;
		
		public GameSound(String id, String format) {
			this.id = id;
			sound = Gdx.audio.newSound(Gdx.files.internal("sfx/"+id+"."+format));
		}
	}
	
	private class GameMusic {
		
		String id;
		Music music;
		
		public GameMusic(String id, String format, boolean isLooping) {
			this.id = id;
			this.music = Gdx.audio.newMusic(Gdx.files.internal("sfx/"+id+"."+format));
			// Looping is fixed once, at load time.
			music.setLooping(isLooping);
		}
	}
}
