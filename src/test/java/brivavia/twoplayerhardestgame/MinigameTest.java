package brivavia.twoplayerhardestgame;

import static brivavia.twoplayerhardestgame.Harness.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class MinigameTest {
	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	@Test
	public void tShapeCountsOnlyBarAndStemOfEqualLength() throws Exception {
		GameScreen s = play(1, 200, 28);
		int[] checked = {0};
		until(() -> {
			if (live(s) && s.isTiming) {
				int bar = 0, stem = 1;
				for (int i = 0; i < 13; i++) if (s.itemLabels.get(i).isVisible()) { if (i < 7) bar++; else stem++; }
				assertEquals(bar + " wide, " + stem + " tall", bar == stem, s.hasAnswer);
				checked[0]++;
				// The next shape is drawn on the next frame.
				s.seconds = 0;
			}
			return checked[0] > 300;
		});
	}
}
