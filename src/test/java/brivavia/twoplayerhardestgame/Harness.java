package brivavia.twoplayerhardestgame;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.lwjgl.opengl.Display;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Runs the real game once per test JVM on the LWJGL backend (under Xvfb) and plays it with the
 * mouse through java.awt.Robot, so every touch reaches the screens as a player's does.
 */
public class Harness {
	static MainGame game;
	/** The screen that MainGame.create showed. */
	static Screen first;
	static Robot robot;
	/** While set, a timing game's wait for its answer is cut short. */
	static boolean hurry;

	static synchronized void start() throws Exception {
		if (game != null) return;
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 480;
		config.height = 768;
		config.forceExit = false;
		game = new MainGame();
		new LwjglApplication(game, config);
		robot = new Robot();
		until(() -> game.getScreen() != null);
		first = game.getScreen();
	}

	/** Runs the task on the render thread, between two frames, and returns its result. */
	static <T> T gdx(Callable<T> task) throws Exception {
		FutureTask<T> future = new FutureTask<T>(task);
		Gdx.app.postRunnable(future);
		return future.get(10, TimeUnit.SECONDS);
	}

	/** Waits for the condition, checked between frames; transitions and pauses run one tick a frame. */
	static void until(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!gdx(() -> {
			if (game.getScreen() instanceof GameScreen) {
				GameScreen s = (GameScreen) game.getScreen();
				if (s.transitionBool || s.rTransitionBool || hurry && s.isTiming && !s.hasAnswer && !s.isTogether) s.seconds = 0;
			}
			return condition.call();
		})) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			Thread.sleep(5);
		}
	}

	/** Presses the mouse on the middle of the actor, holds it a moment and lets go. */
	static void click(final Actor actor) throws Exception {
		int[] at = gdx(() -> {
			Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			return new int[] {Display.getX() + (int) (v.x * Gdx.graphics.getWidth() / 800),
					Display.getY() + (int) ((1280 - v.y) * Gdx.graphics.getHeight() / 1280)};
		});
		robot.mouseMove(at[0], at[1]);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		Thread.sleep(150);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		Thread.sleep(100);
	}

	/** Saves the options (wins, rounds, timer, cpu, helper delay) and turns on only the games given, or all. */
	static void save(int[] options, int... games) throws Exception {
		final boolean[] on = new boolean[32];
		for (int i = 0; i < 32; i++) on[i] = games.length == 0;
		for (int g : games) on[g] = true;
		gdx(() -> { new Save().setSave(options, on); return null; });
	}

	/** True while a round takes touches from player 1. */
	static boolean live(GameScreen s) {
		return s.isPlaying && !s.transitionBool && !s.rTransitionBool && s.players.get(0).canTouch;
	}

	/** Starts the mode with the given wins and only game g on, readies every human with yellow and waits for the first round. */
	static GameScreen play(int mode, int wins, int g) throws Exception {
		save(new int[] {wins, 10, 10, 1, 1}, g);
		GameScreen s = show(mode);
		// Index loops: a libGDX Array's iterator is shared with the render thread.
		for (int i = 0; i < s.players.size; i++) if (!s.players.get(i).ready) click(s.players.get(i).buttons.get(1));
		until(() -> live(s));
		return s;
	}

	/** Shows a new GameScreen as the menu does, for mode 1 to 4 players or 5 against the CPU. */
	static GameScreen show(int mode) throws Exception {
		return gdx(() -> {
			GameScreen s = new GameScreen(game, mode);
			game.setScreen(s);
			return s;
		});
	}
}
