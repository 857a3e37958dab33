/*
 * Plays game 1 through whole rounds and matches in every mode. It checks readying, the title
 * sequence, scoring order, round timeouts, the game cycle, the winner screen with replay and the
 * CPU's timing. Each test saves its own settings before showing a GameScreen and sets the screen's
 * timers on the render thread to skip waits.
 */
package brivavia.twoplayerhardestgame;

import static brivavia.twoplayerhardestgame.Harness.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.utils.TimeUtils;

/** The modes, the round flow and the match end, played on "Touch the COLOR" (game 1). */
public class PlayTest {
	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	static String text(GameScreen s) throws Exception {
		return gdx(() -> s.stageLabel.getText().toString());
	}

	@Test
	public void trainingReadiesWithYellowThenShowsTitleReadyAndGo() throws Exception {
		save(new int[] {200, 10, 10, 1, 1}, 1);
		GameScreen s = show(1);
		Player p = s.players.get(0);
		// Red, button 0, does not ready the player; yellow, button 1, does, and that starts
		// Training at once.
		click(p.buttons.get(0));
		assertFalse(p.ready);
		click(p.buttons.get(1));
		assertTrue(s.isPlaying);
		List<String> shown = new ArrayList<String>();
		until(() -> {
			String t = s.stageLabel.getText().toString();
			if (!shown.contains(t)) shown.add(t);
			return live(s);
		});
		// The title alone, then READY?! and then GO!! below it, each recorded once, in the order
		// first seen.
		assertEquals(Arrays.asList(s.gameTitle + "\n\n\n", s.gameTitle + "\n\nREADY?!", s.gameTitle + "\n\nGO!!"), shown.subList(0, 3));
	}

	@Test
	public void fourPlayersReadyThenScoreInTurnAndAWrongTouchLocksThePlayer() throws Exception {
		save(new int[] {200, 10, 10, 1, 1}, 1);
		GameScreen s = show(4);
		for (int i = 0; i < 4; i++) {
			assertFalse(s.isPlaying);
			click(s.players.get(i).buttons.get(1));
			assertTrue(s.players.get(i).ready);
		}
		until(() -> live(s));
		// In game 1 the next index mod 3 is always wrong, e.g. answer 2 gives 0.
		int right = s.answer, wrong = (right + 1) % 3;
		Player p3 = s.players.get(2);
		click(p3.buttons.get(wrong));
		assertSame(s.wrongSD, p3.scoreLabelStyle.background);
		click(p3.buttons.get(right));
		// The earlier wrong touch locks player 3, so this right touch scores nothing.
		assertEquals(0, p3.score);
		// Players 2, 4 and 1 answer in turn and get 4, 3 and 2 points; the round ends only after
		// the third.
		int[] order = {1, 3, 0};
		for (int i = 0; i < 3; i++) {
			assertFalse(s.rTransitionBool);
			click(s.players.get(order[i]).buttons.get(right));
			assertEquals(4 - i, s.players.get(order[i]).score);
		}
		assertTrue(s.rTransitionBool);
	}

	@Test
	public void theRoundBarEndsARoundThatNobodyAnswers() throws Exception {
		GameScreen s = play(1, 200, 1);
		assertTrue(s.roundTimeLabel.isVisible());
		// roundTime holds the round's end in milliseconds; with timer 10 it is about ten seconds
		// ahead.
		long left = gdx(() -> s.roundTime - TimeUtils.millis());
		assertTrue("left " + left, left > 9000 && left <= 10000);
		int rounds = s.loopNum;
		// Moves the end 200 ms ahead so the bar runs out soon; loopNum drops by one per round.
		gdx(() -> s.roundTime = TimeUtils.millis() + 200);
		until(() -> s.rTransitionBool);
		until(() -> live(s));
		assertEquals(0, s.players.get(0).score);
		assertEquals(rounds - 1, s.loopNum);
	}

	@Test
	public void eachEnabledGameComesOncePerCycle() throws Exception {
		// Only games 0, 2 and 3 are on, so six live rounds span two cycles of three.
		save(new int[] {200, 1, 10, 1, 1}, 0, 2, 3);
		GameScreen s = show(1);
		click(s.players.get(0).buttons.get(1));
		List<Integer> played = new ArrayList<Integer>();
		boolean[] wasLive = {false};
		until(() -> {
			boolean live = live(s);
			if (live && !wasLive[0]) {
				played.add(s.currentGame);
				// Records each round once as it goes live, then ends it by zeroing roundTime.
				s.roundTime = 0;
			}
			wasLive[0] = live;
			return played.size() == 6;
		});
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 2, 3)), new HashSet<Integer>(played.subList(0, 3)));
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 2, 3)), new HashSet<Integer>(played.subList(3, 6)));
	}

	@Test
	public void reachingTheWinsShowsTheWinnerAndReplayRestartsTheSameMode() throws Exception {
		for (int mode : new int[] {2, 5}) {
			GameScreen s = play(mode, 2, 1);
			// With two players the first right answer scores 2, which reaches 2 wins at once;
			// player 2 wins mode 2 and player 1 beats the CPU in mode 5.
			int winner = mode == 2 ? 1 : 0;
			click(s.players.get(winner).buttons.get(s.answer));
			assertEquals("Player " + (winner + 1) + " Wins!!!", text(s));
			assertTrue(s.replayButton.isVisible());
			click(s.replayButton);
			until(() -> game.getScreen() != s);
			GameScreen replay = (GameScreen) game.getScreen();
			assertEquals(2, replay.players.size);
			assertEquals(mode == 5, replay.isCPU);
			assertEquals("Ready Up (Yellow)", text(replay));
		}
		// After replaying mode 5, readying player 1 is enough to start the round against the CPU.
		GameScreen s = (GameScreen) game.getScreen();
		click(s.players.get(0).buttons.get(1));
		until(() -> live(s));
		click(s.homeButton);
		until(() -> game.getScreen() instanceof MenuScreen);
	}

	@Test
	public void cpuReadiesItselfIgnoresTouchesAndAnswersAfterItsLevelsDelay() throws Exception {
		for (int level = 1; level <= 2; level++) {
			save(new int[] {200, 10, 10, level, 1}, 1);
			GameScreen s = show(5);
			Player cpu = s.players.get(1);
			until(() -> cpu.ready);
			assertEquals("OK", gdx(() -> cpu.scoreLabel.getText().toString()));
			// Level 2 answers within 350 to 1000 ms and level 1 within 600 to 1600 ms.
			assertEquals(level == 2 ? 350 : 600, s.cpuMin);
			assertEquals(level == 2 ? 1000 : 1600, s.cpuMax);
			click(s.players.get(0).buttons.get(1));
			until(() -> live(s));
			long roundStart = TimeUtils.millis();
			// A click on the CPU's buttons is ignored, so no wrong sprite appears.
			click(cpu.buttons.get((s.answer + 1) % 3));
			assertNotSame(s.wrongSD, cpu.scoreLabelStyle.background);
			until(() -> cpu.score > 0);
			long took = TimeUtils.millis() - roundStart;
			assertEquals(2, cpu.score);
			// Allows 50 ms early and 500 ms late for the time the clicks and frames take.
			assertTrue("took " + took, took >= s.cpuMin - 50 && took <= s.cpuMax + 500);
		}
	}
}
