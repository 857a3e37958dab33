/*
 * Starts the game on the desktop LWJGL backend, handing a new MainGame and these window settings
 * to LwjglApplication.
 */
package mivotra.twoplayerhardestgame;

import brivavia.twoplayerhardestgame.MainGame;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Desktop start: a portrait window in the game's 800x1280 proportions.
 */
public class Main {
	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Party Minigames";
		// 480 by 768 is 800 by 1280 scaled by 0.6.
		config.width = 480;
		config.height = 768;
		new LwjglApplication(new MainGame(), config);
	}
}
