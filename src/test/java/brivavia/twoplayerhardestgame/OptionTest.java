/*
 * Drives OptionScreen's plus, minus, toggle, select-all, deselect-all and save buttons with the
 * mouse. It checks the shown values, a new Save and the GameScreen that reads them. The last test
 * clears the stored preferences and reads them back, including from the file on disk. Helpers read
 * labels and texts on the render thread.
 */
package brivavia.twoplayerhardestgame;

import static brivavia.twoplayerhardestgame.Harness.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/** The settings screen and the settings that Save keeps. */
public class OptionTest {
	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	/**
	 * A fresh OptionScreen shows whatever Save holds at that moment.
	 */
	static OptionScreen options() throws Exception {
		return gdx(() -> {
			OptionScreen o = new OptionScreen(game);
			game.setScreen(o);
			return o;
		});
	}

	static int[] shown(OptionScreen o) throws Exception {
		return gdx(() -> {
			int[] values = new int[5];
			// The five value labels in the order save() takes them: wins, rounds, timer, cpu level
			// and helper delay.
			for (int i = 0; i < 5; i++) values[i] = Integer.parseInt(o.valueLabelArray.get(i).getText().toString());
			return values;
		});
	}

	/** Scrolls the list so the actor shows, then clicks it. */
	static void scrollAndClick(Actor actor) throws Exception {
		gdx(() -> {
			// The actor sits two levels inside the ScrollPane; updateVisualScroll jumps there at
			// once instead of animating.
			ScrollPane pane = (ScrollPane) actor.getParent().getParent();
			pane.scrollTo(actor.getX(), actor.getY(), actor.getWidth(), actor.getHeight());
			pane.updateVisualScroll();
			return null;
		});
		// Gives the frame time to lay out before the mouse moves to the actor.
		Thread.sleep(100);
		click(actor);
	}

	static String marks(OptionScreen o) throws Exception {
		return gdx(() -> {
			String marks = "";
			// Each game button's text followed by 1 or 0 for its flag, e.g. "O1X0" for game 0 on
			// and game 1 off.
			for (int i = 0; i < 32; i++) marks += o.buttonGameArray.get(i).getText() + (o.gameArray[i] ? "1" : "0");
			return marks;
		});
	}

	@Test
	public void plusAndMinusStepWithinBoundsAndSavedValuesReachTheNextScreens() throws Exception {
		save(new int[] {195, 10, 10, 2, 5});
		OptionScreen o = options();
		// From 195 one plus reaches 200 and the second stays there; the other values already sit
		// at their upper bounds.
		for (int i = 0; i < 5; i++) click(o.plusButtonArray.get(i));
		click(o.plusButtonArray.get(0));
		assertArrayEquals(new int[] {200, 10, 10, 2, 5}, shown(o));
		save(new int[] {10, 1, 2, 1, 1});
		o = options();
		// At the lower bounds minus does nothing; then one plus each shows wins stepping by 5 and
		// the rest by 1.
		for (int i = 0; i < 5; i++) click(o.minusButtonArray.get(i));
		assertArrayEquals(new int[] {10, 1, 2, 1, 1}, shown(o));
		for (int i = 0; i < 5; i++) click(o.plusButtonArray.get(i));
		assertArrayEquals(new int[] {15, 2, 3, 2, 2}, shown(o));
		click(o.saveButton);
		assertArrayEquals(new int[] {15, 2, 3, 2, 2}, shown(options()));
		GameScreen s = show(1);
		// GameScreen keeps the timer in milliseconds, so 3 becomes 3000.
		assertArrayEquals(new int[] {15, 2, 3000, 2, 2}, new int[] {s.saveWins, s.saveRounds, (int) s.roundTimeC, s.cpuLvl, s.saveInstructions});
	}

	@Test
	public void gameTogglesSelectAllDeselectAllAndSavingNoGameTurnsAllOn() throws Exception {
		save(new int[] {25, 3, 6, 1, 2});
		OptionScreen o = options();
		String allOn = marks(o), allOff = allOn.replace("O1", "X0");
		click(o.buttonGameArray.get(0));
		assertEquals("X0" + allOn.substring(2), marks(o));
		click(o.buttonGameArray.get(0));
		assertEquals(allOn, marks(o));
		scrollAndClick(o.deselectAllButton);
		assertEquals(allOff, marks(o));
		// Saving with no game on turns every game back on, both on screen and in a new Save.
		click(o.saveButton);
		assertEquals(allOn, marks(o));
		boolean[] all = new boolean[32];
		Arrays.fill(all, true);
		assertArrayEquals(all, gdx(() -> new Save().games));
		scrollAndClick(o.deselectAllButton);
		scrollAndClick(o.buttonGameArray.get(20));
		click(o.saveButton);
		// Only game 20 was saved, so the new GameScreen's list holds just 20.
		assertEquals(Arrays.asList(20), show(1).gameArray);
		o = options();
		// Each game takes two characters in marks, so characters 40 and 41 belong to game 20.
		assertEquals(allOff.substring(0, 40) + "O1" + allOff.substring(42), marks(o));
		scrollAndClick(o.selectAllButton);
		assertEquals(allOn, marks(o));
	}

	@Test
	public void savedSettingsHaveDefaultsAndAreReadBackAfterARestart() throws Exception {
		gdx(() -> {
			Save s = new Save();
			s.save.clear();
			s.save.flush();
			return null;
		});
		Save d = gdx(() -> new Save());
		assertArrayEquals(new int[] {25, 3, 6, 1, 2}, new int[] {d.wins, d.rounds, d.timer, d.cpu, d.instructions});
		boolean[] games = new boolean[32];
		Arrays.fill(games, true);
		assertArrayEquals(games, d.games);
		games[7] = false;
		gdx(() -> {
			new Save().setSave(new int[] {40, 4, 8, 2, 3}, games);
			return null;
		});
		Save r = gdx(() -> new Save());
		assertArrayEquals(new int[] {40, 4, 8, 2, 3}, new int[] {r.wins, r.rounds, r.timer, r.cpu, r.instructions});
		assertArrayEquals(games, r.games);
		// A restart reads the file that Save flushed.
		Properties file = new Properties();
		// The desktop backend keeps preferences under .prefs in the user's home; the test expects
		// one file there.
		file.loadFromXML(new FileInputStream(new File(System.getProperty("user.home"), ".prefs").listFiles()[0]));
		assertEquals("40", file.getProperty("wins"));
		assertEquals("false", file.getProperty("game7"));
	}
}
