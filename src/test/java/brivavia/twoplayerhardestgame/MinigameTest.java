/*
 * Each test saves settings with a single game enabled and plays it, in Training or with two
 * players for the together games. It reads the screen's labels, drawables and stage text to work
 * out which button a player should touch. seen() answers the single-pick games and order() the
 * sequence games, while touch() clicks and checks the score and the score label background. Games
 * that wait for their answer are held still by pushing the screen's timer far ahead, and
 * Harness.hurry cuts the wait until the answer appears.
 */
package brivavia.twoplayerhardestgame;

import static brivavia.twoplayerhardestgame.Harness.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * Plays each minigame alone in Training and touches what a player would pick from what the screen
 * shows.
 */
public class MinigameTest {
	/**
	 * Button order for the three colour buttons: 0 red, 1 yellow, 2 blue, so indexOf maps a colour
	 * to its button.
	 */
	static final List<Color> RYB = Arrays.asList(Color.RED, Color.YELLOW, Color.BLUE);
	/**
	 * NAMED and NAMES line up index by index, so a colour maps to the word the stage label uses.
	 */
	static final List<Color> NAMED = Arrays.asList(Color.BLACK, Color.BLUE, Color.GRAY, Color.GREEN, Color.RED, Color.YELLOW);
	static final List<String> NAMES = Arrays.asList("BLACK", "BLUE", "GRAY", "GREEN", "RED", "YELLOW");

	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	static String text(Label label) {
		return label.getText().toString();
	}

	static Drawable bg(GameScreen s, int i) {
		return s.itemLabelsLS.get(i).background;
	}

	/**
	 * Identity search giving d's index among the drawables, or -1 if absent; the index doubles as
	 * a face or button number.
	 */
	static int in(Array<SpriteDrawable> drawables, Drawable d) {
		for (int i = 0; i < drawables.size; i++) if (drawables.get(i) == d) return i;
		return -1;
	}

	/**
	 * Index of the first of player 1's three buttons whose text equals text, or -1 when none does.
	 */
	static int button(GameScreen s, String text) {
		for (int i = 0; i < 3; i++) if (s.players.get(0).buttons.get(i).getText().toString().equals(text)) return i;
		return -1;
	}

	/**
	 * x stands for multiply, and any other operator divides, e.g. 6 and 4 with "/" give 1.5.
	 */
	static float calc(String a, String op, String b) {
		float x = Float.parseFloat(a), y = Float.parseFloat(b);
		return op.equals("+") ? x + y : op.equals("-") ? x - y : op.equals("x") ? x * y : x / y;
	}

	/**
	 * Ties keep the earlier index, e.g. {3, 5, 5} with biggest gives 1.
	 */
	static int extreme(float[] values, boolean biggest) {
		int best = 0;
		for (int i = 1; i < values.length; i++) if (biggest ? values[i] > values[best] : values[i] < values[best]) best = i;
		return best;
	}

	static float centre(Label l, boolean y) {
		return y ? l.getY() + l.getHeight() / 2 : l.getX() + l.getWidth() / 2;
	}

	/** The button a player picks from what the screen shows now, or -1 when nothing is to be touched. */
	static int seen(GameScreen s, Color[] before, float[] xBefore) {
		Array<Label> l = s.itemLabels;
		// Split on spaces; for game 0, tokens 0 to 2 and 4 to 6 are the two expressions compared.
		String[] t = text(s.stageLabel).split(" ");
		float[] sum = new float[3];
		switch (s.currentGame) {
		case 0:
			// E.g. 3 + 4 against 2 x 5 gives 7 < 10, so the "<" button.
			float a = calc(t[0], t[1], t[2]), b = calc(t[4], t[5], t[6]);
			return button(s, a < b ? "<" : a > b ? ">" : "=");
		case 1:
			return RYB.indexOf(s.stageLS.fontColor);
		case 2: case 27:
			return RYB.indexOf(l.get(0).getColor());
		case 3:
			return Arrays.asList("RED", "YELLOW", "BLUE").indexOf(t[0]);
		case 5:
			for (int i = 0; i < 3; i++) if (l.get(i).getX() != xBefore[i]) return Arrays.asList(s.redFrogSD, s.yellowFrogSD, s.blueFrogSD).indexOf(bg(s, i));
			return -1;
		case 7: case 8:
			// Each die's face, its index in diceSD plus one, adds to the total of its label's
			// colour; game 7 wants the biggest total and game 8 the smallest.
			for (int i = 0; i < 6; i++) sum[RYB.indexOf(l.get(i).getColor())] += in(s.diceSD, bg(s, i)) + 1;
			return extreme(sum, s.currentGame == 7);
		case 9:
			for (int i = 0; i < 6; i++) if (in(s.moleSD, bg(s, i)) >= 0) return in(s.moleSD, bg(s, i));
			return -1;
		case 11:
			int stars = 0;
			// Counts the visible cells among 25 whose background is the star sprite; the button
			// reading that count is the answer.
			for (int i = 0; i < 25; i++) if (l.get(i).isVisible() && bg(s, i) == s.starSD) stars++;
			return button(s, "" + stars);
		case 14:
			for (int i = 0; i < 3; i++) if (!l.get(i).isVisible()) return in(s.candySD, bg(s, i));
			return -1;
		case 15:
			for (int i = 0; i < 9; i++) if (in(s.candySD, bg(s, i)) >= 0) sum[in(s.candySD, bg(s, i))]++;
			// A candy type shown at least five times among the nine cells names the button;
			// otherwise there is nothing to touch yet.
			return sum[extreme(sum, true)] >= 5 ? extreme(sum, true) : -1;
		case 16:
			// The two labels overlap on x when each one starts left of the other's right edge.
			return l.get(0).getX() < l.get(1).getRight() && l.get(1).getX() < l.get(0).getRight() ? button(s, "O") : -1;
		case 17:
			return NAMES.get(NAMED.indexOf(l.get(0).getColor())).equals(t[0]) ? button(s, "O") : -1;
		case 18:
			return l.get(1).getWidth() > l.get(0).getWidth() ? button(s, "O") : -1;
		case 19:
			for (int i = 0; i < 25; i++) if (bg(s, i) == s.diceSD.get(5)) return RYB.indexOf(l.get(i).getColor());
			return -1;
		case 21: case 22: case 23:
			for (int i = 0; i < 25; i++) if (l.get(i).isVisible() && l.get(i).getColor().equals(Color.WHITE)) return RYB.indexOf(before[i]);
			return -1;
		case 24:
			// 2 (?) 2 = 4 holds for + and x alike; the game's own choice is taken when it holds.
			for (int i : new int[] {s.answer, 0, 1, 2}) {
				if (calc(t[0], s.players.get(0).buttons.get(i).getText().toString(), t[2]) == Float.parseFloat(t[4])) return i;
			}
			return -1;
		case 25: case 26:
			// Distance from the centres of labels 0 to 2 to the centre of label 3; game 25 picks
			// the farthest and game 26 the nearest.
			for (int i = 0; i < 3; i++) sum[i] = (float) Math.hypot(centre(l.get(i), false) - centre(l.get(3), false), centre(l.get(i), true) - centre(l.get(3), true));
			return RYB.indexOf(l.get(extreme(sum, s.currentGame == 25)).getColor());
		case 28:
			int[] shape = tShape(s);
			return shape[0] == shape[1] ? button(s, "O") : -1;
		default: // Mario: a stair at 480 joins floors 0 and 1, one at 640 floors 1 and 2.
			int floor = 1;
			for (int i = 3; i < 9; i++) {
				if (!l.get(i).isVisible()) continue;
				// Each visible stair moves the floor reached, e.g. floor 1 with a stair at 480
				// becomes 0, and a later stair at 640 leaves it at 0.
				if (l.get(i).getY() == 480 && floor < 2) floor = 1 - floor;
				else if (l.get(i).getY() == 640 && floor > 0) floor = 3 - floor;
			}
			// The mushroom on the reached floor's label, 9 plus floor, gives the button.
			return in(s.mushroomSD, bg(s, 9 + floor));
		}
	}

	/** The T shown: the bar's width and the stem's height, both counting the centre block. */
	static int[] tShape(GameScreen s) {
		// Labels 0 to 6 count toward the bar and 7 to 12 toward the stem, which starts at 1 for
		// the centre block.
		int[] shape = {0, 1};
		for (int i = 0; i < 13; i++) if (s.itemLabels.get(i).isVisible()) shape[i < 7 ? 0 : 1]++;
		return shape;
	}

	/** The buttons to touch in order, from what the screen shows. */
	static int[] order(GameScreen s) {
		Array<Label> l = s.itemLabels;
		if (s.currentGame == 4) {
			// Game 4 lists the sequence as initials separated by ", ", e.g. "R, B, Y" gives
			// buttons 0, 2, 1.
			String[] t = text(s.stageLabel).split(", ");
			int[] order = new int[t.length];
			for (int i = 0; i < t.length; i++) order[i] = "RYB".indexOf(t[i]);
			return order;
		}
		// Game 6 takes three touches, matched to the labels reading I, II and III; game 10 takes
		// five, read from labels 5 down to 1.
		int[] order = new int[s.currentGame == 6 ? 3 : 5];
		for (int n = 0; n < order.length; n++) {
			if (s.currentGame == 10) order[n] = RYB.indexOf(l.get(5 - n).getColor()); // burger, top slice first
			else for (int i = 0; i < 3; i++) if (text(l.get(i)).equals(new String[] {"I", "II", "III"}[n])) order[n] = i;
		}
		return order;
	}

	static boolean freeze(GameScreen s) {
		// Holds the current item still while the test reads and clicks; returning true lets it end
		// an until condition.
		s.seconds = Long.MAX_VALUE / 2;
		return true;
	}

	/**
	 * Clicks player 1's button, then expects the score up by one with the correct sprite, or
	 * unchanged with the wrong sprite.
	 */
	static void touch(GameScreen s, int button, boolean right) throws Exception {
		Player p = s.players.get(0);
		int score = gdx(() -> p.score);
		// A -1 from seen or button means the screen showed nothing to pick.
		assertTrue("game " + s.currentGame + " shows nothing to touch", button >= 0);
		click(p.buttons.get(button));
		assertEquals("game " + s.currentGame, score + (right ? 1 : 0), gdx(() -> p.score).intValue());
		assertSame("game " + s.currentGame, right ? s.correctSD.get(0) : s.wrongSD, p.scoreLabelStyle.background);
	}

	@Test
	public void oneRightButtonGamesScoreTheButtonShown() throws Exception {
		// These games are answered from one look once the round is live; 200 wins keeps the match
		// from ending.
		for (int g : new int[] {0, 1, 2, 3, 7, 8, 11, 24, 25, 26, 29, 30, 31}) {
			GameScreen s = play(1, 200, g);
			touch(s, gdx(() -> seen(s, null, null)), true);
		}
	}

	@Test
	public void orderGamesScoreOnceEveryButtonIsTouchedInOrder() throws Exception {
		for (int g : new int[] {4, 6, 10}) {
			GameScreen s = play(1, 200, g);
			int[] order = gdx(() -> order(s));
			// Every touch but the last raises conNum by one without scoring; touch checks the last
			// one.
			for (int i = 0; i < order.length - 1; i++) {
				click(s.players.get(0).buttons.get(order[i]));
				assertEquals(i + 1, s.players.get(0).conNum);
			}
			touch(s, order[order.length - 1], true);
		}
	}

	@Test
	public void waitGamesTakeATouchOnlyOnceTheAnswerShows() throws Exception {
		for (int g : new int[] {5, 9, 14, 15, 16, 17, 18, 19, 21, 22, 23, 27, 28}) {
			GameScreen s = play(1, 200, g);
			// First a touch before the answer shows: button 1 must count as wrong.
			until(() -> live(s) && !s.hasAnswer && freeze(s));
			touch(s, 1, false);
			until(() -> live(s) && !s.hasAnswer && freeze(s));
			// Colours and x positions are captured before the answer so that games 5 and 21 to 23
			// can spot what changed.
			Color[] before = new Color[25];
			float[] xBefore = new float[3];
			gdx(() -> {
				for (int i = 0; i < 25; i++) before[i] = new Color(s.itemLabels.get(i).getColor());
				for (int i = 0; i < 3; i++) xBefore[i] = s.itemLabels.get(i).getX();
				return null;
			});
			// While hurry is set, until zeroes the wait timer so the answer comes quickly; it is
			// cleared before clicking.
			hurry = true;
			until(() -> live(s) && s.hasAnswer && freeze(s));
			hurry = false;
			touch(s, gdx(() -> seen(s, before, xBefore)), true);
		}
	}

	@Test
	public void togetherGamesRankThePlayersWhenTheTimeIsUp() throws Exception {
		for (int g : new int[] {12, 13, 20}) {
			// Ranking needs two players, so mode 2 is used.
			GameScreen s = play(2, 200, g);
			Player p1 = s.players.get(0), p2 = s.players.get(1);
			// Fastest Touch ranks more taps higher; the dynamite and the balloon a later tap.
			click(p1.buttons.get(1));
			click(p2.buttons.get(1));
			if (g == 12) click(p1.buttons.get(0));
			// Setting the timer to now ends the together round without waiting.
			gdx(() -> s.seconds = TimeUtils.millis());
			until(() -> s.rTransitionBool);
			// In game 12, player 1 tapped twice and player 2 once, giving 2 against 1; games 13
			// and 20 reward player 2's later tap instead.
			assertEquals("game " + g, g == 12 ? 2 : 1, p1.score);
			assertEquals("game " + g, g == 12 ? 1 : 2, p2.score);
			if (g == 12) {
				// Tied players share the higher rank.
				until(() -> live(s) && s.isTiming);
				click(p1.buttons.get(2));
				click(p2.buttons.get(0));
				gdx(() -> s.seconds = TimeUtils.millis());
				until(() -> s.rTransitionBool);
				// One tap each is a tie, so both gain 2: 2 + 2 = 4 and 1 + 2 = 3.
				assertEquals(4, p1.score);
				assertEquals(3, p2.score);
			}
		}
	}

	@Test
	public void tShapeCountsOnlyBarAndStemOfEqualLength() throws Exception {
		GameScreen s = play(1, 200, 28);
		int[] checked = {0};
		until(() -> {
			// For each shape shown, hasAnswer must be set exactly when bar and stem match; zeroing
			// the timer moves on to the next shape.
			if (live(s) && s.isTiming) {
				int[] shape = tShape(s);
				assertEquals(shape[0] + " wide, " + shape[1] + " tall", shape[0] == shape[1], s.hasAnswer);
				checked[0]++;
				// The next shape is drawn on the next frame.
				s.seconds = 0;
			}
			// Ends after more than 300 shapes have been checked.
			return checked[0] > 300;
		});
	}
}
