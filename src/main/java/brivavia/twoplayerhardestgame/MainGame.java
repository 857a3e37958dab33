/*
 * Loads the shared audio for the whole game and opens the menu. create fills public fields with
 * one looping music track and seven short sound effects, which screens play through their game
 * reference, then shows MenuScreen. dispose releases each of them before handing over to the base
 * class.
 */
package brivavia.twoplayerhardestgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class MainGame extends Game {
	public Music music;
	public Sound correctSound;
	public Sound wrongSound;
	public Sound nextSound;
	public Sound changeGameSound;
	public Sound readySound;
	public Sound goSound;
	public Sound popSound;

	@Override
	public void create() {
		music = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/song.mp3"));
		// Looping is set once here, so a later play keeps the track repeating until it is stopped.
		music.setLooping(true);
		correctSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/correct.mp3"));
		wrongSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/wrong.mp3"));
		nextSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/next.mp3"));
		changeGameSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/change-game.mp3"));
		readySound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/ready.mp3"));
		goSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/go.mp3"));
		popSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/pop.mp3"));
		// The menu gets this Game so it can reach the sounds and switch screens.
		setScreen(new MenuScreen(this));
	}

	public void dispose() {
		music.dispose();
		correctSound.dispose();
		wrongSound.dispose();
		nextSound.dispose();
		changeGameSound.dispose();
		readySound.dispose();
		goSound.dispose();
		popSound.dispose();
		super.dispose();
	}
	
	
}
