/*
 * Lets the player edit five numeric settings and choose which mini-games are enabled, then writes
 * them back through Save. show loads a Save, copies its numbers into optionArray and takes its
 * games array directly. It then builds a vertically scrolling table with minus/value/plus rows,
 * one O/X toggle per game, and select-all and deselect-all buttons, with Save and Back fixed
 * above. render polls the buttons on each new touch. Edits change only the in-memory arrays and
 * labels until Save is pressed, and Back leaves without writing.
 */
package brivavia.twoplayerhardestgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;

public class OptionScreen implements Screen {
	MainGame game;
	OrthographicCamera camera;
	SpriteBatch batch;
	Stage stage;
	Skin skin;
	Texture background;
	TextButton saveButton;
	TextButton backButton;
	Drawable buttonUp;
	Drawable buttonDown;
	/**
	 * The same index i in valueLabelArray, nameLabelArray, plusButtonArray, minusButtonArray,
	 * optionArray and nameArray refers to one setting.
	 */
	Array<Label> valueLabelArray;
	Array<Label> nameLabelArray;
	Array<TextButton> plusButtonArray;
	Array<TextButton> minusButtonArray;
	/**
	 * buttonGameArray, labelGameArray and gameArray are parallel by game index.
	 */
	Array<TextButton> buttonGameArray;
	Array<Label> labelGameArray;
	/**
	 * Settings are kept in the fixed order wins, rounds, timer, CPU level, helper delay;
	 * Save.setSave reads them back by these same indices.
	 */
	int optionArray[];
	int optionNum = 5;
	Save save;
	String nameArray[];
	boolean gameArray[];
	TextButton selectAllButton;
	TextButton deselectAllButton;

	public OptionScreen(MainGame game) {
		this.game = game;
	}
	
	@Override
	public void show() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		batch = new SpriteBatch();
		stage = new Stage(800, 1280, true);
		
		stage.setCamera(camera);
		Gdx.input.setInputProcessor(stage);
		
		skin = new Skin(Gdx.files.internal("data/uiskin.json"));
		
		// Load saves
		save = new Save();
		optionArray = new int[optionNum];
		optionArray[0] = save.wins;
		optionArray[1] = save.rounds;
		optionArray[2] = save.timer;
		optionArray[3] = save.cpu;
		optionArray[4] = save.instructions;
		// This is the Save's own array, not a copy, so toggling a game here also changes
		// save.games before anything is written.
		gameArray = save.games;
		nameArray = new String[optionNum];
		nameArray[0] = "Wins";
		nameArray[1] = "Rounds";
		nameArray[2] = "Timer";
		nameArray[3] = "CPU Level";
		nameArray[4] = "Helper Delay";

		// background texture
		background = new Texture(Gdx.files.internal("data/woodtexture.jpg"));

		// set button - up and down
		skin.add("buttonUp", background);
		buttonUp = skin.getDrawable("buttonUp");
		buttonDown = skin.newDrawable(buttonUp, Color.GRAY);
		BitmapFont font = skin.getFont("default");
		Label.LabelStyle style = new Label.LabelStyle(font, Color.WHITE);
		// Labels use the plain wood texture as background, so they match the buttons' unpressed
		// look.
		style.background = buttonUp;
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(skin.get(TextButton.TextButtonStyle.class));
		buttonStyle.up = buttonUp;
		buttonStyle.down = buttonDown;
		
		// all buttons
		saveButton = new TextButton("Save", buttonStyle);
		// Save and Back share the strip from y 1180 to the 1280 top edge, each taking half the 800
		// width, outside the scrolling area.
		saveButton.setBounds(400, 1180, 400, 100);
		backButton = new TextButton("Back", buttonStyle);
		backButton.setBounds(0, 1180, 400, 100);
		
		// select all & deselect all buttons
		selectAllButton = new TextButton("Select All Games", buttonStyle);
		// The tint colours the wood background, cyan for selecting and red for clearing, matching
		// the toggle colours for enabled and disabled.
		selectAllButton.setColor(Color.CYAN);
		deselectAllButton = new TextButton("Deselect All Games", buttonStyle);
		deselectAllButton.setColor(Color.RED);

		// Label order defines the game index: the row for label i toggles gameArray[i], so this
		// list must keep the same length and order as the games Save stores.
		labelGameArray = new Array<Label>();
		labelGameArray.add(new Label("Math Test", style));
		labelGameArray.add(new Label("Touch The COLOR", style));
		labelGameArray.add(new Label("Changed COLOR", style));
		labelGameArray.add(new Label("Touch The TEXT", style));
		labelGameArray.add(new Label("Left to Right Order", style));
		labelGameArray.add(new Label("Which Frog Jumps?", style));
		labelGameArray.add(new Label("Tap Frogs in Order", style));
		labelGameArray.add(new Label("Dice Biggest Sum", style));
		labelGameArray.add(new Label("Dice Smallest Sum", style));
		labelGameArray.add(new Label("Hit The Mole", style));
		labelGameArray.add(new Label("Burger Game", style));
		labelGameArray.add(new Label("Count The Stars", style));
		labelGameArray.add(new Label("Fastest Touch", style));
		labelGameArray.add(new Label("Stop The Dynamite", style));
		labelGameArray.add(new Label("OmNom Likes Candy", style));
		labelGameArray.add(new Label("Match 5 Candies", style));
		labelGameArray.add(new Label("Despicable Me", style));
		labelGameArray.add(new Label("Match Text & Color", style));
		labelGameArray.add(new Label("Flower Gets Bigger", style));
		labelGameArray.add(new Label("Dice With Number 6", style));
		labelGameArray.add(new Label("Balloon Game", style));
		labelGameArray.add(new Label("Memory Game 3x3", style));
		labelGameArray.add(new Label("Memory Game 4x4", style));
		labelGameArray.add(new Label("Memory Game 5x5", style));
		labelGameArray.add(new Label("Simple Math Game", style));
		labelGameArray.add(new Label("Furthest Football", style));
		labelGameArray.add(new Label("Nearest Football", style));
		labelGameArray.add(new Label("Lipstick Game", style));
		labelGameArray.add(new Label("T Shape Game", style));
		labelGameArray.add(new Label("Mario Game (Easy)", style));
		labelGameArray.add(new Label("Mario Game (Med)", style));
		labelGameArray.add(new Label("Mario Game (Hard)", style));
		
		buttonGameArray = new Array<TextButton>();
		valueLabelArray = new Array<Label>();
		nameLabelArray = new Array<Label>();
		plusButtonArray = new Array<TextButton>();
		minusButtonArray = new Array<TextButton>();

		Table menuTable = new Table();
		menuTable.setBounds(50, 50, 700, 1080);
		
		int i;	
		// game options
		for (i = 0; i < optionNum; i++) {
			valueLabelArray.add(new Label("" + optionArray[i], style));
			valueLabelArray.get(i).setAlignment(Align.center);
			nameLabelArray.add(new Label(nameArray[i], style));
			nameLabelArray.get(i).setAlignment(Align.center);
			plusButtonArray.add(new TextButton("+", buttonStyle));
			minusButtonArray.add(new TextButton("-", buttonStyle));

			// The last settings row gets 80 padding instead of 10, setting the settings apart from
			// the game list.
			if (i == optionNum - 1) menuTable.row().size(700, 100).padBottom(80);
			else menuTable.row().size(700, 100).padBottom(10);
			// Column widths 400 + 100 + 100 + 100 add up to the 700-wide row.
			menuTable.add(nameLabelArray.get(i)).width(400);
			menuTable.add(minusButtonArray.get(i)).width(100);
			menuTable.add(valueLabelArray.get(i)).width(100);
			menuTable.add(plusButtonArray.get(i)).width(100);
		}
		
		// games
		for (i = 0; i < labelGameArray.size; i++) {
			// An enabled game shows O on cyan and a disabled one shows X on red; setGame,
			// selectAll and deselectAll keep that pairing.
			if (gameArray[i]) {
				buttonGameArray.add(new TextButton("O", buttonStyle));
				buttonGameArray.get(i).setColor(Color.CYAN);
			} else {
				buttonGameArray.add(new TextButton("X", buttonStyle));
				buttonGameArray.get(i).setColor(Color.RED);
			}
			labelGameArray.get(i).setAlignment(Align.center);
			menuTable.row().size(700, 90).padBottom(20);
			// Spanning three columns lets the game label cover the name, minus and value columns
			// (600 wide) and puts the toggle under the plus column.
			menuTable.add(labelGameArray.get(i)).width(600).colspan(3);
			menuTable.add(buttonGameArray.get(i)).width(100);
		}
		
		menuTable.row().size(700, 90).padBottom(20).padTop(50);
		// colspan 4 stretches these buttons across all four columns.
		menuTable.add(selectAllButton).width(700).colspan(4);
		
		menuTable.row().size(700, 90).padBottom(20);
		menuTable.add(deselectAllButton).width(700).colspan(4);
		
		ScrollPane sp = new ScrollPane(menuTable);
		sp.pack();
		// The first flag turns off horizontal scrolling; the second leaves vertical scrolling on.
		sp.setScrollingDisabled(true, false);
		
		Table tableFrame = new Table();
		// The frame spans y 50 to 1130, leaving a 50 gap below the Save and Back strip.
		tableFrame.setBounds(0, 50, 800, 1080);
		tableFrame.row();
		tableFrame.add(sp).fill().expand();
		tableFrame.row();
		
		stage.addActor(tableFrame);
		stage.addActor(saveButton);
		stage.addActor(backButton);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// The gray-tinted wood fills the screen before the stage draws on top.
		buttonDown.draw(batch, 0, 0, 800, 1280);
		batch.end();
		
		// act advances the stage's actors, which the scroll pane needs for dragging to move the
		// list.
		stage.act(delta);
		stage.draw();

		if (Gdx.input.justTouched()) {
			// Save writes the settings but stays on this screen; only Back switches screens.
			if (saveButton.isPressed()) {
				game.changeGameSound.play();
				boolean hasGameTmp = false;
				int i;
				// Stops at the first enabled game.
				for (i = 0; i < gameArray.length; i++) {
					if (gameArray[i]) {
						hasGameTmp = true;
						break;
					}
				}
				// no game selected: turn every game on before saving
				if (!hasGameTmp) {
					for (i = 0; i < gameArray.length; i++) {
						// Clearing first makes setGame's toggle land on true for each game.
						gameArray[i] = false;
						setGame(i);
					}
				}
				// Because save.games is the same array as gameArray, the Save object and the
				// screen stay in step after writing.
				save.setSave(optionArray, gameArray);
			} else if (backButton.isPressed()) {
				game.changeGameSound.play();
				game.setScreen(new MenuScreen(game));
			} else if (selectAllButton.isPressed()) {
				game.changeGameSound.play();
				selectAll();
			} else if (deselectAllButton.isPressed()) {
				game.changeGameSound.play();
				deselectAll();
			}
			// Arguments are setting index, step, minimum and maximum: wins moves by 5 within 10 to
			// 200, rounds by 1 within 1 to 10, timer 2 to 10, CPU level 1 to 2 and helper delay 1
			// to 5. The calls run on every new touch but change a value only when that setting's
			// own plus or minus button is pressed.
			setButton(0, 5, 10, 200);
			setButton(1, 1, 1, 10);
			setButton(2, 1, 2, 10);
			setButton(3, 1, 1, 2);
			setButton(4, 1, 1, 5);
			// Each pressed toggle flips its game and plays the pop sound.
			for (int i = 0; i < buttonGameArray.size; i++) {
				if (buttonGameArray.get(i).isPressed()) {
					game.popSound.play();
					setGame(i);
				}
			}
		}
	}

	/**
	 * Loops over the toggle buttons but writes gameArray, so both must have the same length.
	 */
	private void selectAll() {
		for (int i = 0; i < buttonGameArray.size; i++) {
			gameArray[i] = true;
			buttonGameArray.get(i).setColor(Color.CYAN);
			buttonGameArray.get(i).setText("O");
		}
	}
	
	private void deselectAll() {
		for (int i = 0; i < buttonGameArray.size; i++) {
			gameArray[i] = false;
			buttonGameArray.get(i).setColor(Color.RED);
			buttonGameArray.get(i).setText("X");
		}
	}
	
	/**
	 * Flips the game's flag and redraws its button to match the new state.
	 */
	private void setGame(int i) {
		gameArray[i] = !gameArray[i];
		if (gameArray[i]) {
			buttonGameArray.get(i).setColor(Color.CYAN);
			buttonGameArray.get(i).setText("O");
		} else {
			buttonGameArray.get(i).setColor(Color.RED);
			buttonGameArray.get(i).setText("X");
		}
	}

	/**
	 * Minus uses the same step negated; when neither button is pressed, nothing changes and no
	 * sound plays.
	 */
	private void setButton(int arrayNum, int value, int min, int max) {
		if (plusButtonArray.get(arrayNum).isPressed()) {
			setValue(arrayNum, value, min, max);
		} else if (minusButtonArray.get(arrayNum).isPressed()) {
			setValue(arrayNum, -value, min, max);
		}
	}
	
	/**
	 * Adds the step, clamps the result into min..max, then shows it. For example, wins at 200 plus
	 * 5 gives 205, clamped back to 200, and rounds at 1 minus 1 gives 0, raised to 1. The pop
	 * sound plays even when clamping leaves the value unchanged.
	 */
	private void setValue(int arrayNum, int value, int min, int max) {
		game.popSound.play();
		optionArray[arrayNum] += value;
		if (optionArray[arrayNum] < min) optionArray[arrayNum] = min;
		else if (optionArray[arrayNum] > max) optionArray[arrayNum] = max;
		valueLabelArray.get(arrayNum).setText("" + optionArray[arrayNum]);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		background.dispose();
		skin.dispose();
		stage.dispose();
		batch.dispose();
	}
}
