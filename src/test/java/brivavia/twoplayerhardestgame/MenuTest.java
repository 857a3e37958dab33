/*
 * Checks the menu that the shared game starts on, then drives each menu button with the mouse
 * through Harness. Each click is followed by a check on the screen it opens, and the home or back
 * button must lead back to the menu. Both tests use the single game instance that start() creates.
 */
package brivavia.twoplayerhardestgame;

import static brivavia.twoplayerhardestgame.Harness.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class MenuTest {
	@BeforeClass
	public static void setUp() throws Exception {
		start();
	}

	/**
	 * Blocks until a home or back click's transition has shown a MenuScreen, then returns it.
	 */
	static MenuScreen menu() throws Exception {
		until(() -> game.getScreen() instanceof MenuScreen);
		return (MenuScreen) game.getScreen();
	}

	@Test
	public void startShowsTheMenuWithItsResources() throws Exception {
		MenuScreen menu = (MenuScreen) first;
		assertNotNull(game.music);
		assertNotNull(game.popSound);
		assertNotNull(menu.background);
		assertNotNull(menu.logoTexture);
		// The first stage actor must be a Group holding six children, counted on the render
		// thread.
		assertEquals(6, gdx(() -> ((Group) menu.stage.getActors().get(0)).getChildren().size).intValue());
		assertEquals("Training", gdx(() -> menu.player1Button.getText().toString()));
	}

	@Test
	public void eachMenuButtonOpensItsScreenAndHomeOrBackReturns() throws Exception {
		// Fixed settings, so each GameScreen opens the same way whatever earlier tests saved.
		save(new int[] {25, 3, 6, 1, 2});
		gdx(() -> { game.setScreen(new MenuScreen(game)); return null; });
		// Expected player counts in the order of the buttons array below: Training 1, the CPU mode
		// 2, then 2, 3 and 4.
		int[] players = {1, 2, 2, 3, 4};
		for (int i = 0; i < 5; i++) {
			MenuScreen menu = menu();
			TextButton[] buttons = {menu.player1Button, menu.playerCPUButton, menu.player2Button, menu.player3Button, menu.player4Button};
			click(buttons[i]);
			until(() -> game.getScreen() instanceof GameScreen);
			GameScreen s = (GameScreen) game.getScreen();
			assertEquals(players[i], s.players.size);
			assertEquals(i == 1, s.isCPU);
			assertEquals("Ready Up (Yellow)", gdx(() -> s.stageLabel.getText().toString()));
			for (int n = 0; n < s.players.size; n++) {
				Player p = s.players.get(n);
				// Players at the top edge read the font turned 180 degrees.
				boolean top = p.buttons.get(0).getY() > 640;
				assertSame(top ? s.font2 : s.font, p.scoreLabelStyle.font);
			}
			// A scale of -1 on x together with the flip on y turns font2's text by 180 degrees.
			assertEquals(-1f, s.font2.getScaleX(), 0);
			assertTrue(s.font2.isFlipped());
			click(s.homeButton);
		}
		click(menu().optionButton);
		until(() -> game.getScreen() instanceof OptionScreen);
		OptionScreen o = (OptionScreen) game.getScreen();
		assertEquals(5, o.nameLabelArray.size);
		assertEquals(32, o.buttonGameArray.size);
		click(o.backButton);
		menu();
	}
}
